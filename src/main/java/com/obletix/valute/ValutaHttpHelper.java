package com.obletix.valute;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.obletix.conversions.ConverterCurrency;
import com.obletix.help.NastavitveHelper;
import com.obletix.unitconvertersource2.R;

import java.util.Date;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/*
 * Pridobi valute
 */
public class ValutaHttpHelper extends Thread
 {
	private static final String centranlnaBankaUrl = "http://www.ecb.europa.eu/stats/eurofxref/eurofxref-daily.xml";

	public double[] polje_exc;

	//Just some objects we well use
	public static final String narekovaj = "\"";
	public static final String presledek = " ";
	private static final String string_prazen = "";
	
	//vse poizvedbe
	private static final String string_Cube = "Cube";
	private static final String string_rate = "rate";
	private static final String string_currency = "currency";


	private CharSequence[] kodeZaValute;

	
	
	int status = 0;
	
	//Handler that will be called when server request has been completed
	public Handler handlerKlicatelja = null;
	
	public boolean stopBit = false;
	
	//Number of currency codes
	public int stElementov = -1;

	Activity activity;
	
	public ValutaHttpHelper(Handler handlerKlicatelja, Activity activity)
	 {
		super();

		this.handlerKlicatelja = handlerKlicatelja;
		this.activity = activity;
	 }
	
	@Override
	public void run()
	 {
		status = 1;	
		
		kodeZaValute = activity.getResources().getTextArray(R.array.currency_array);

		//Pridobi najnovejse vrednosti izpisanih valut
		boolean uspeh = naloziValute();
		
		// New rates replace the shared converter data, take the current time as load time and are
		// saved before the caller is told, so the handler sees them already in place.
		if (uspeh) {
			//pridobljeni so novi podatki
			ConverterCurrency.poljeEnot = polje_exc;
			ConverterCurrency.casNalaganja = new Date().getTime();
			NastavitveHelper.shraniValute(activity, kodeZaValute, polje_exc);
			sendMessageNow(1); // novi podatki
		} else {
			//valute niso bile naložene, preverimo ce imamo stare pravilne
			boolean shranjeneOK = NastavitveHelper.getStoredOK(activity);
			// Cached rates keep their saved time, letting the caller show how old they are.
			if (shranjeneOK) {
				ConverterCurrency.poljeEnot = NastavitveHelper.getValute(activity, kodeZaValute);
				ConverterCurrency.casNalaganja = NastavitveHelper.getStoredCas(activity);//informacija o tem koliko so stare
				sendMessageNow(2); // podatki iz cacheja
			} else {
				//nobena opcija ne dela, pregledamo parnja
				sendMessageNow(0);//ni podatkov ne iz cacheja ne web
			}
		}

		//Be sure to call the super classes run method
		super.run();
	 }
		
	/**
	 * Message codes: 1 new web data, 2 cached data, 0 no data at all.
	 */
	private void sendMessageNow(final int MESSAGE) {
		
		status = 2;	
		if(handlerKlicatelja != null)
		{
			Message oMessage = handlerKlicatelja.obtainMessage();
			oMessage.arg1 = MESSAGE;
			handlerKlicatelja.sendMessage(oMessage);
		}
	}

	public boolean naloziValute() {
		Document doc = null;
		NodeList rates = null;
		boolean uspeh = false;

		//ustvari si polje za vrenosti
		stElementov=kodeZaValute.length;
		// A fresh array each call; codes missing from the feed keep 0.0.
		polje_exc = new double[stElementov];
		

		try {
			//poizvedba
			doc = HttpHelper.getXml(centranlnaBankaUrl);
			
		 } catch (Exception e) {
			// Any download or parse error returns false, so run() falls back to stored rates.
			return uspeh;
		 }

		
		break_jump:
		{
			//iteriraj cez vse zadetke
			rates = doc.getElementsByTagName(string_Cube);
			int dolzina = rates.getLength();
			
			for(int i = 0; i < dolzina; i++)
			 {
				Element curElement = (Element) rates.item(i);
				
				//Izpisi field currency
				String currency = curElement.getAttribute(string_currency);
				// True only for an empty currency attribute, since "" ends with nothing else; Cube
				// wrapper elements without a currency are skipped this way.
				if (!string_prazen.endsWith(currency)) {
					
					try {
						preveriValuto(curElement, currency);
					} catch (Exception e) {
						// A rate that fails to parse abandons the whole result: uspeh stays false
						// and the euro slot is not set.
						break break_jump;
					}
				}
			}//for

			//Assume euro currency is the default currency
			polje_exc[8] = 1.0;
			
			uspeh = true;
		}
		
		return uspeh;
	}
	
	/*
	 * 
	 * @exceptions if unable to set the kurz
	 */
	private void preveriValuto(Element curElement, String currency)
			throws Exception {
		
		// Only the first matching code is filled; currencies in the feed but not in currency_array
		// are ignored.
		for(int j = 0; j < stElementov; j++) {
			if(currency.equals(kodeZaValute[j]))
			{
				String vrednostSring = curElement.getAttribute(string_rate);
				
				double vrednost = Double.parseDouble(vrednostSring);

				polje_exc[j] = vrednost;

				break;
			}
		}//for
		
	}
	

 }
