package com.obletix.unitconvertersource2;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;

import com.obletix.help.EuDetector;
import com.obletix.help.NastavitveHelper;

/**
 * The settings that NastavitveHelper reads, a reset to defaults and the privacy notice.
 */
@SuppressWarnings("deprecation")
public class SettingsMask extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.nastavitve);
	}

	@Override
	public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
		// Keys as in R.xml.nastavitve; the converter tests click them by these names.
		if ("privzete".equals(preference.getKey())) {
			// An open ConvertActivity picks the reset up through its preference listener and
			// reapplies its settings.
			NastavitveHelper.nastaviPrivzete(this);
			// shows the defaults that the cleared settings fall back to
			recreate();
		} else if ("eu".equals(preference.getKey())) {
			EuDetector.showEuMessage(this, true);
		}
		// super still runs, so the preference's own click handling goes on.
		return super.onPreferenceTreeClick(preferenceScreen, preference);
	}
}
