/*
 * Converts between numeral systems, with the value typed as text into an edit field instead of the
 * keypad. Every text change and every unit pick run pretvori, which hands the raw text and the two
 * spinner positions to ConverterNumberSystem and shows its string result, or an empty line when
 * the text does not parse. The spinners and the stored last units are shared with ConvertActivity
 * through nastaviSpinner and NastavitveHelper.
 */
package com.obletix.unitconvertersource2;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.obletix.conversions.ConverterNumberSystem;
import com.obletix.conversions.UnitHelper;
import com.obletix.help.AnalitycsHelper;
import com.obletix.help.DoubleInt;
import com.obletix.help.GraficniHelper;
import com.obletix.help.IntentHelper;
import com.obletix.help.NastavitveHelper;
import com.obletix.help.PopUpHelper;

/**
 * Converts a typed number between binary, decimal, hex and octal.
 */
public class ConvertNumberActivity extends Activity implements AdapterView.OnItemSelectedListener, TextWatcher {

	/**
	 * The screen serves only the numeral-system category, so its code is fixed instead of read
	 * from the intent.
	 */
	private static final int tipEnote = 119;
	ConverterNumberSystem pretvornik = new ConverterNumberSystem();
	EditText vnos;
	TextView izhod;
	Spinner enota1;
	Spinner enota2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_convert_number);
		String velicina = getIntent().getStringExtra(IntentHelper.tipEnote);
		((Button) findViewById(R.id.naslov)).setText(velicina);
		AnalitycsHelper.trackEvent(this, "Category", "open", velicina);

		izhod = (TextView) findViewById(R.id.izhod);
		vnos = (EditText) findViewById(R.id.vnos);
		// The watcher's afterTextChanged runs pretvori on every edit of the field.
		vnos.addTextChangedListener(this);

		String[] enote = UnitHelper.getEnote(tipEnote, this);
		DoubleInt zadnji = NastavitveHelper.getLastUnit(this, tipEnote);
		enota1 = ConvertActivity.nastaviSpinner(this, R.id.enota1, enote, zadnji.enota1, this);
		enota2 = ConvertActivity.nastaviSpinner(this, R.id.enota2, enote, zadnji.enota2, this);
	}

	void pretvori() {
		pretvornik.setVhodnaEnota(enota1.getSelectedItemPosition());
		pretvornik.setIzhodnaEnota(enota2.getSelectedItemPosition());
		// The text is passed unparsed; the converter reads it in the system of the input unit.
		pretvornik.setVhodnaVrednost(vnos.getText().toString());
		try {
			// With position 2 as input and 1 as output, ff shows 255, while fg throws and clears
			// the output.
			izhod.setText(pretvornik.getVrednostIzhod());
		} catch (NumberFormatException e) {
			// Digits that the input system does not have give no result.
			izhod.setText("");
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Stored under 119 like any category, so the units chosen here come back on the next
		// opening.
		NastavitveHelper.setLastUnit(this, tipEnote, enota1.getSelectedItemPosition(), enota2.getSelectedItemPosition());
		pretvori();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		pretvori();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	public void izberiVelicino(View v) {
		GraficniHelper.alertIzberiVelicino(this, true);
	}

	public void odpriMeni(View v) {
		PopUpHelper.makeOptionsPopUp(this, v);
	}
}
