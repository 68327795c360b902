/*
 * Runs one converter screen: the category name from the intent becomes a code through UnitHelper,
 * ConverterFactory gives the converter, and two spinners list the category's units at the
 * positions stored for it last time. Key presses, unit picks, the settings handled in
 * onSharedPreferenceChanged and arriving rates all end in pretvori, which hands the selected
 * positions and the typed text to the converter and shows the formatted result. Only the currency
 * category (code 105) starts a rate load; the handler answers it on the main thread. pretvori does
 * nothing while ConverterCurrency.poljeEnot is null, and an ad banner is loaded only in the free
 * build.
 */
package com.obletix.unitconvertersource2;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdTargetingOptions;
import com.obletix.conversions.ConverterCurrency;
import com.obletix.conversions.ConverterFactory;
import com.obletix.conversions.ConverterInterface;
import com.obletix.conversions.UnitHelper;
import com.obletix.help.AmazonAdListener;
import com.obletix.help.AnalitycsHelper;
import com.obletix.help.DoubleInt;
import com.obletix.help.GraficniHelper;
import com.obletix.help.IntentHelper;
import com.obletix.help.NastavitveHelper;
import com.obletix.help.PopUpHelper;
import com.obletix.help.TextHelper;
import com.obletix.help.VibratorHelper;
import com.obletix.valute.ValutaHttpHelper;

import java.text.DateFormat;
import java.util.Date;

/**
 * Converts the keypad's value between two units of the category named by the extra
 * IntentHelper.tipEnote.
 */
public class ConvertActivity extends Activity implements View.OnClickListener, AdapterView.OnItemSelectedListener,
		SharedPreferences.OnSharedPreferenceChangeListener, AdDataV3.ZomboBannerAdListener {

	int tipEnote;
	ConverterInterface pretvornik;
	TextView vhod;
	TextView izhod;
	TextView casValut;
	TextView namig;
	Spinner enota1;
	Spinner enota2;
	VibratorHelper vibrator;
	AdLayout adView;
	AmazonAdListener amazonAdListener;
	ValutaHttpHelper valutaHttpHelper;

	/**
	 * Told by ValutaHttpHelper: 1 new rates, 2 stored rates, 0 none.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			// With no rates a dialog is shown; its callback starts a fresh load through
			// naloziValute, which makes a new helper.
			if (msg.arg1 == 0) {
				GraficniHelper.alertOkRetry("No exchange rates: check the connection and retry.", ConvertActivity.this,
						new GraficniHelper.CallBackListener() {
							@Override
							public void call(int resultCode) {
								naloziValute();
							}
						});
			} else {
				// Both new and stored rates land here, so the time line shows when the rates in
				// use were loaded, formatted from milliseconds in the device's date and time
				// style.
				casValut.setText("Rates of " + DateFormat.getDateTimeInstance().format(new Date(ConverterCurrency.casNalaganja)));
				pretvori();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_convert);
		String velicina = getIntent().getStringExtra(IntentHelper.tipEnote);
		// The code is the name's index in the category list plus 101; a second name gives 102.
		tipEnote = UnitHelper.getTipEnote(velicina, this);
		// Only table categories come here; the numeral system (119) has no converter from
		// ConverterFactory and uses ConvertNumberActivity.
		pretvornik = ConverterFactory.getConverter(tipEnote);
		((Button) findViewById(R.id.naslov)).setText(velicina);
		AnalitycsHelper.trackEvent(this, "Category", "open", velicina);

		vhod = (TextView) findViewById(R.id.vhod);
		izhod = (TextView) findViewById(R.id.izhod);
		casValut = (TextView) findViewById(R.id.casValut);
		namig = (TextView) findViewById(R.id.namig);
		vibrator = new VibratorHelper(this);

		String[] enote = UnitHelper.getEnote(tipEnote, this);
		// A category that never stored units falls back to position 0 for both spinners.
		DoubleInt zadnji = NastavitveHelper.getLastUnit(this, tipEnote);
		enota1 = nastaviSpinner(this, R.id.enota1, enote, zadnji.enota1, this);
		enota2 = nastaviSpinner(this, R.id.enota2, enote, zadnji.enota2, this);

		// Settings are applied once here, and the listener is registered afterwards so that later
		// changes reapply them.
		nastaviNastavitve();
		NastavitveHelper.nastavitveNastavitveListener(this, this);

		adView = (AdLayout) findViewById(R.id.adView);
		if (AppVersion.isFreeVersion(this)) {
			amazonAdListener = new AmazonAdListener(this);
			adView.setListener(amazonAdListener);
			adView.loadAd(new AdTargetingOptions());
		} else {
			adView.setVisibility(View.GONE);
		}

		// 105 is the currency category; no other category uses the handler or ValutaHttpHelper.
		if (tipEnote == 105) {
			naloziValute();
		}
	}

	/**
	 * A unit spinner of a converter screen, set to the unit picked there last.
	 */
	static Spinner nastaviSpinner(Activity activity, int id, String[] enote, int izbrana, AdapterView.OnItemSelectedListener poslusalec) {
		Spinner spinner = (Spinner) activity.findViewById(id);
		// Spinner positions match the converter table's indexes because the same resource order
		// backs both.
		spinner.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_dropdown_item, enote));
		spinner.setSelection(izbrana);
		spinner.setOnItemSelectedListener(poslusalec);
		return spinner;
	}

	/**
	 * Applies the settings: decimal places, the hint line and the keypad's style.
	 */
	private void nastaviNastavitve() {
		// The decimal count goes into a static setting of TextHelper, so it holds for every screen
		// that formats through it.
		TextHelper.nastaviDecimalnaMesta(NastavitveHelper.getDecimalSpacesNumber(this));
		namig.setVisibility(NastavitveHelper.getHintsOn(this) ? View.VISIBLE : View.GONE);

		// Phone style puts 123 on top and calculator style 789; both end with point, zero, sign
		// and clear, and each character becomes one button whose text onClick reads.
		String[] vrstice = NastavitveHelper.getNumpadStyle(this).equals("phone")
				? new String[] {"123", "456", "789", ".0\u00b1C"} : new String[] {"789", "456", "123", ".0\u00b1C"};
		LinearLayout tipkovnica = (LinearLayout) findViewById(R.id.tipkovnica);
		// Clearing first lets a settings change rebuild the keypad instead of appending a second
		// one.
		tipkovnica.removeAllViews();
		for (String tipke : vrstice) {
			LinearLayout vrstica = new LinearLayout(this);
			// Zero height with weight 1 gives each row an equal share of the keypad's height; the
			// buttons split a row's width the same way.
			tipkovnica.addView(vrstica, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
			for (int i = 0; i < tipke.length(); i++) {
				Button tipka = new Button(this);
				tipka.setText(tipke.substring(i, i + 1));
				// the rows share what height the screen leaves them
				tipka.setMinHeight(0);
				tipka.setMinimumHeight(0);
				tipka.setOnClickListener(this);
				vrstica.addView(tipka, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
			}
		}
	}

	void naloziValute() {
		// Each call makes a new helper; the field holds the latest, which CurrencyTest joins on.
		valutaHttpHelper = new ValutaHttpHelper(handler, this);
		valutaHttpHelper.start();
	}

	void pretvori() {
		// Currency has nothing to convert with until rates are loaded.
		if (tipEnote == 105 && ConverterCurrency.poljeEnot == null) {
			return;
		}
		pretvornik.setVhodnaEnota(enota1.getSelectedItemPosition());
		pretvornik.setIzhodnaEnota(enota2.getSelectedItemPosition());
		// The keypad lets in one point at most and the sign only as a leading minus.
		pretvornik.setVhodnaVrednost(Double.parseDouble(vhod.getText().toString()));
		izhod.setText(TextHelper.getDecimalniFormat(pretvornik.getVrednostIzhod()));
	}

	/**
	 * A keypad key: a digit or point is typed, the sign key turns the sign, C clears.
	 */
	@Override
	public void onClick(View v) {
		vibrator.vibrate();
		String tipka = ((Button) v).getText().toString();
		String vnos = vhod.getText().toString();
		// C resets the input to 0; pressing it with 40 C to F selected shows 32.
		if (tipka.equals("C")) {
			vnos = "0";
		} else if (tipka.equals("\u00b1")) {
			// The sign key toggles a leading minus: 12 becomes -12, and -12 becomes 12.
			vnos = vnos.startsWith("-") ? vnos.substring(1) : "-" + vnos;
		} else if (!(tipka.equals(".") && vnos.contains("."))) {
			// A second point is dropped, but the key still vibrates and reconverts;
			// ostraniPrvoNulo turns 0 followed by 5 into 5 and keeps 0.5 as typed.
			vnos = TextHelper.ostraniPrvoNulo(vnos + tipka);
		}
		vhod.setText(vnos);
		pretvori();
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Both positions are stored whichever spinner changed, under the category code, so the
		// next opening restores the pair.
		NastavitveHelper.setLastUnit(this, tipEnote, enota1.getSelectedItemPosition(), enota2.getSelectedItemPosition());
		pretvori();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		// The same file holds the last units and the stored rates; only the shown settings and a
		// reset (a null key) change the screen. Haptic feedback is read on each key press.
		if (key == null || key.equals("numStylePref") || key.equals("checkNamigi") || key.equals("decSpacPref")) {
			nastaviNastavitve();
			pretvori();
		}
	}

	public void izberiVelicino(View v) {
		GraficniHelper.alertIzberiVelicino(this, true);
	}

	public void odpriMeni(View v) {
		PopUpHelper.makeOptionsPopUp(this, v);
	}

	@Override
	public void bannerAdFailed() {
		adView.setVisibility(View.GONE);
	}

	@Override
	protected void onDestroy() {
		// Only the free build created a listener, so it is null in the paid one.
		if (amazonAdListener != null) {
			amazonAdListener.removeListener();
		}
		super.onDestroy();
	}
}
