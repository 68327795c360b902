/*
 * Drives whole screens under Robolectric: MainActivity or the category dialog starts a converter
 * through an intent, keypad buttons are found by their text and clicked, and the result is read
 * from the output view. vpisi picks both units and idles the main looper so the queued selection
 * callbacks, which store the units and reconvert, run before any key is pressed. Settings changes
 * made in SettingsMask are checked to reach an already open ConvertActivity.
 */
package com.obletix.unitconvertersource2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.obletix.help.IntentHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ConvertActivityTest {

	/** The visible button with that text, anywhere on the screen. */
	static Button gumb(View view, String besedilo) {
		// Depth-first in child order; isShown skips buttons whose text matches but that are
		// hidden.
		if (view instanceof Button && ((Button) view).getText().toString().equals(besedilo) && view.isShown()) {
			return (Button) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				Button najden = gumb(((ViewGroup) view).getChildAt(i), besedilo);
				if (najden != null) {
					return najden;
				}
			}
		}
		return null;
	}

	static Button gumb(Activity activity, String besedilo) {
		return gumb(activity.getWindow().getDecorView(), besedilo);
	}

	static ConvertActivity odpri(String velicina) {
		Intent intent = new Intent().putExtra(IntentHelper.tipEnote, velicina);
		// setup takes the activity through create, start and resume, so the keypad and spinners
		// exist.
		return Robolectric.buildActivity(ConvertActivity.class, intent).setup().get();
	}

	static void vpisi(ConvertActivity activity, int enota1, int enota2, String tipke) {
		activity.enota1.setSelection(enota1);
		activity.enota2.setSelection(enota2);
		// Without idling, the selection callbacks would still be queued and the units would not
		// yet be stored.
		shadowOf(Looper.getMainLooper()).idle();
		for (char tipka : tipke.toCharArray()) {
			gumb(activity, String.valueOf(tipka)).performClick();
		}
	}

	static String izhod(Activity activity) {
		return ((TextView) activity.findViewById(R.id.izhod)).getText().toString();
	}

	/** Picks the dialog item with that name and returns the screen it starts. */
	static Intent izberi(Activity activity, String ime) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		for (int i = 0; i < dialog.getListView().getCount(); i++) {
			// Clicks each item whose text matches; if none does, the returned intent is null.
			if (dialog.getListView().getItemAtPosition(i).equals(ime)) {
				shadowOf(dialog).clickOnItem(i);
			}
		}
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void lengthFromTheMainScreenConvertsTypedValueAndRemembersUnits() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		gumb(main, "Length").performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		ConvertActivity activity = Robolectric.buildActivity(ConvertActivity.class, intent).setup().get();
		// Kilometres (3) to metres (6): keys 1 and 2 replace the starting 0 with 12, giving 12000.
		vpisi(activity, 3, 6, "12");                           // km to m
		assertEquals("12", ((TextView) activity.findViewById(R.id.vhod)).getText().toString());
		assertEquals("12000", izhod(activity));

		// A second screen on the same intent restores units 3 and 6 from storage.
		ConvertActivity drugic = Robolectric.buildActivity(ConvertActivity.class, intent).setup().get();
		assertEquals(3, drugic.enota1.getSelectedItemPosition());
		assertEquals(6, drugic.enota2.getSelectedItemPosition());
	}

	@Test
	public void temperaturePickedFromTheTitleConvertsMinusForty() {
		ConvertActivity length = odpri("Length");
		length.findViewById(R.id.naslov).performClick();
		Intent intent = izberi(length, "Temperature");
		// Picking a category from the title dialog finishes the current screen.
		assertTrue(length.isFinishing());
		ConvertActivity activity = Robolectric.buildActivity(ConvertActivity.class, intent).setup().get();
		// 40 then the sign key gives -40 Celsius, which is -40 Fahrenheit.
		vpisi(activity, 0, 1, "40\u00b1");
		assertEquals("-40", izhod(activity));
		gumb(activity, "C").performClick();
		assertEquals("32", izhod(activity));
	}

	@Test
	public void numeralSystemFromOtherTurnsHexIntoDecimal() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		gumb(main, "Other").performClick();
		Intent intent = izberi(main, "Numeral system");
		// The numeral system starts its own screen, not ConvertActivity.
		assertEquals(ConvertNumberActivity.class.getName(), intent.getComponent().getClassName());
		ConvertNumberActivity activity = Robolectric.buildActivity(ConvertNumberActivity.class, intent).setup().get();
		activity.enota1.setSelection(2);
		activity.enota2.setSelection(1);
		shadowOf(Looper.getMainLooper()).idle();
		EditText vnos = (EditText) activity.findViewById(R.id.vnos);
		// setText fires afterTextChanged at once, so the output is ready without idling.
		vnos.setText("ff");
		assertEquals("255", izhod(activity));
		vnos.setText("fg");
		assertEquals("", izhod(activity));
	}

	@Test
	public void settingsTakeEffectInTheOpenConverter() {
		ConvertActivity activity = odpri("Length");
		// One foot is 0.3048 m at the default decimals, and the calculator keypad starts with 7.
		vpisi(activity, 1, 6, "1");                            // ft to m
		assertEquals("0.3048", izhod(activity));
		assertEquals("7", ((Button) ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.tipkovnica)).getChildAt(0)).getChildAt(0)).getText());

		// Preferences set here share the file that ConvertActivity listens on, so each change
		// reaches the open screen without restarting it.
		SettingsMask settings = Robolectric.setupActivity(SettingsMask.class);
		((ListPreference) settings.findPreference("decSpacPref")).setValue("0");
		((ListPreference) settings.findPreference("numStylePref")).setValue("phone");
		((CheckBoxPreference) settings.findPreference("checkNamigi")).setChecked(false);
		((CheckBoxPreference) settings.findPreference("checkHaptic")).setChecked(false);
		// Zero decimals show 0.3, the phone keypad starts with 1, hints are hidden, and with
		// haptics off pressing 2 does not vibrate; the input is now 12.
		assertEquals("0.3", izhod(activity));
		assertEquals("1", ((Button) ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.tipkovnica)).getChildAt(0)).getChildAt(0)).getText());
		assertEquals(View.GONE, activity.findViewById(R.id.namig).getVisibility());
		gumb(activity, "2").performClick();
		assertFalse(shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());

		// The reset restores the defaults: 12 ft shows as 3.6576 m, hints return and the next key
		// vibrates.
		settings.onPreferenceTreeClick(null, settings.findPreference("privzete"));
		assertEquals("3.6576", izhod(activity));               // 12 ft
		assertEquals(View.VISIBLE, activity.findViewById(R.id.namig).getVisibility());
		gumb(activity, "2").performClick();
		assertTrue(shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
	}
}
