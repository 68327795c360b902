/*
 * The launcher builds one button per code in glavneVelicine, each starting ConvertActivity with
 * the category's name as the extra, which ConvertActivity turns back into a code. Categories left
 * out of that list are reached through a dialog opened by odpriDruge. A one-time EU notice is
 * shown and then marked as seen, and ads load in the free build only.
 */
package com.obletix.unitconvertersource2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.amazon.device.ads.AdLayout;
import com.obletix.conversions.UnitHelper;
import com.obletix.help.AmazonAdHelper;
import com.obletix.help.EuDetector;
import com.obletix.help.GraficniHelper;
import com.obletix.help.IntentHelper;
import com.obletix.help.NastavitveHelper;
import com.obletix.help.PopUpHelper;
import com.obletix.valute.HttpHelper;

/**
 * The launcher: a button per main category, the other ones behind "Other".
 */
public class MainActivity extends Activity implements AmazonAdHelper.AmazonSwithInterface {

	/**
	 * Category codes as ConverterFactory numbers them, 101 to 121; 110 is length and 105 currency.
	 */
	private static final int[] glavneVelicine = {110, 102, 103, 104, 105, 111, 112, 113, 115, 116, 118};

	AdLayout adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Set at startup so the user agent is in place before any later rate download.
		HttpHelper.setUaStringAtStartup(this);

		LinearLayout gumbi = (LinearLayout) findViewById(R.id.gumbi);
		for (int i = 0; i < glavneVelicine.length; i++) {
			// The name, not the code, goes into the intent; ConvertActivity maps it back with
			// getTipEnote.
			final String velicina = UnitHelper.getImeVelicine(glavneVelicine[i], this);
			Button gumb = new Button(this);
			gumb.setText(velicina);
			gumb.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(MainActivity.this, ConvertActivity.class);
					intent.putExtra(IntentHelper.tipEnote, velicina);
					startActivity(intent);
				}
			});
			// Inserting at index i puts the buttons first, in list order, ahead of children the
			// layout already holds.
			gumbi.addView(gumb, i);
		}

		// A stored check of 0 means the notice has not been shown; setting 1 afterwards keeps it
		// from showing on the next launch.
		if (EuDetector.isEuCountry(this) && NastavitveHelper.getEuCheck(this) == 0) {
			EuDetector.showEuMessage(this, false);
			NastavitveHelper.setEuCheck(this, 1);
		}

		adView = (AdLayout) findViewById(R.id.adView);
		if (AppVersion.isFreeVersion(this)) {
			// The stored ads switch is handed to the helper, which calls doAmazonSwithc to hide
			// the banner.
			AmazonAdHelper amazonAdHelper = new AmazonAdHelper(this, NastavitveHelper.getAdsSwithc(this));
			adView.setListener(amazonAdHelper);
			amazonAdHelper.loadAmazonAd(adView);
		} else {
			adView.setVisibility(View.GONE);
		}
	}

	public void odpriDruge(View v) {
		GraficniHelper.alertIzberiDrugoVelicino(this, false);
	}

	public void odpriMeni(View v) {
		PopUpHelper.makeOptionsPopUp(this, v);
	}

	@Override
	public void doAmazonSwithc() {
		adView.setVisibility(View.GONE);
	}
}
