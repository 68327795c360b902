/*
 * Checks the currency screen's three outcomes: downloaded rates, stored rates and none. A local
 * HttpServer serves a test resource on the rate path, and the helper's requests reach it through
 * the proxy port setting. pocakaj waits for the download thread and then idles the main looper so
 * the handler message is delivered. @After stops the server, points the proxy port back at 9 and
 * clears ConverterCurrency.poljeEnot, since the rates are static and would otherwise carry into
 * the next test.
 */
package com.obletix.unitconvertersource2;

import static com.obletix.unitconvertersource2.ConvertActivityTest.izhod;
import static com.obletix.unitconvertersource2.ConvertActivityTest.odpri;
import static com.obletix.unitconvertersource2.ConvertActivityTest.vpisi;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.obletix.conversions.ConverterCurrency;
import com.obletix.help.NastavitveHelper;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.InetSocketAddress;
import java.util.Arrays;

/**
 * The rates come from a server of the test's own on 127.0.0.1, reached through the JVM's HTTP
 * proxy settings; without it the proxy port is one where nothing listens.
 */
@RunWith(RobolectricTestRunner.class)
public class CurrencyTest {

	/**
	 * Positions in currency_array, which match the indexes of poljeEnot.
	 */
	private static final int USD = 29;
	private static final int GBP = 9;
	private HttpServer streznik;

	private void zazeniStreznik() throws Exception {
		byte[] xml = CurrencyTest.class.getResourceAsStream("/eurofxref-daily.xml").readAllBytes();
		// Port 0 lets the system choose a free port, read back after start.
		streznik = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		streznik.createContext("/stats/eurofxref/eurofxref-daily.xml", exchange -> {
			// The length is known up front, so the response is sent with a fixed length instead of
			// chunked.
			exchange.sendResponseHeaders(200, xml.length);
			exchange.getResponseBody().write(xml);
			exchange.close();
		});
		streznik.start();
		System.setProperty("http.proxyPort", String.valueOf(streznik.getAddress().getPort()));
	}

	@After
	public void ustavi() {
		if (streznik != null) {
			streznik.stop(0);
		}
		System.setProperty("http.proxyPort", "9");
		ConverterCurrency.poljeEnot = null;
	}

	private static void pocakaj(ConvertActivity activity) throws InterruptedException {
		// join alone is not enough: the handler runs on the main looper, which only executes when
		// idled.
		activity.valutaHttpHelper.join();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void downloadedRatesConvertAndAreStored() throws Exception {
		zazeniStreznik();
		ConvertActivity activity = odpri("Currency");
		pocakaj(activity);
		vpisi(activity, USD, GBP, "100");
		// 100 USD converted through euros into GBP with the served rates; the rates are also
		// stored, and EUR at index 8 has rate 1.0.
		assertEquals("77.27273", izhod(activity));
		assertTrue(((TextView) activity.findViewById(R.id.casValut)).getText().toString().startsWith("Rates of"));
		assertTrue(NastavitveHelper.getStoredOK(activity));
		assertEquals(1.0, ConverterCurrency.poljeEnot[8], 0);
	}

	@Test
	public void withoutServerStoredRatesAreUsed() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		CharSequence[] kode = context.getResources().getTextArray(R.array.currency_array);
		double[] tecaji = new double[kode.length];
		// Every stored rate is 1 except USD at 2, so 100 USD is 50 euros and 50 GBP.
		Arrays.fill(tecaji, 1);
		tecaji[USD] = 2;
		NastavitveHelper.shraniValute(context, kode, tecaji);
		ConvertActivity activity = odpri("Currency");
		pocakaj(activity);

		vpisi(activity, USD, GBP, "100");
		assertEquals("50", izhod(activity));
		// Stored rates bring their stored time, so the time line shows when they were saved.
		assertEquals(NastavitveHelper.getStoredCas(activity), ConverterCurrency.casNalaganja);
	}

	@Test
	public void withNoRatesOkClosesAndRetryDownloads() throws Exception {
		// With no server and nothing stored the handler gets 0 and shows the retry dialog; its
		// positive button finishes the screen.
		ConvertActivity zapri = odpri("Currency");
		pocakaj(zapri);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(zapri.isFinishing());

		ConvertActivity activity = odpri("Currency");
		pocakaj(activity);
		vpisi(activity, USD, GBP, "100");
		// Without rates pretvori returns early, so typed keys leave the output empty.
		assertEquals("", izhod(activity));
		assertFalse(activity.isFinishing());
		zazeniStreznik();
		// The negative button retries; the server now runs, so the new helper gets rates and the
		// typed 100 converts.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		pocakaj(activity);
		assertEquals("77.27273", izhod(activity));
	}
}
