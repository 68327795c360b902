/*
 * Robolectric tests that drive the app's screens and helpers and check what the user would see or
 * start: the options menu, the EU notice, ad banners, tracked category opens and dialogs. Started
 * intents, dialogs, toasts and log lines are read back from Robolectric's shadows, which record
 * the most recent one, so each check must come right after the action it tests. The EU detector's
 * static answer is cleared after every test, and klikni drains the main looper so that posted work
 * finishes before the asserts run.
 */
package com.obletix.unitconvertersource2;

import static com.obletix.unitconvertersource2.ConvertActivityTest.gumb;
import static com.obletix.unitconvertersource2.ConvertActivityTest.odpri;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import com.amazon.device.ads.AdTargetingOptions;
import com.obletix.help.EuDetector;
import com.obletix.help.GraficniHelper;
import com.obletix.help.IntentHelper;
import com.obletix.help.LicenceHelper;
import com.obletix.help.NastavitveHelper;
import com.obletix.valute.HttpHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OptionsAndNoticesTest {

	/**
	 * The application context, used to read expected string resources and to reach system
	 * services.
	 */
	private final Context app = RuntimeEnvironment.getApplication();

	/** EuDetector keeps the country it found for the whole process; each test looks anew. */
	@After
	public void pozabiDrzavo() throws Exception {
		// Looked up by its exact name, so renaming the field makes this teardown throw
		// NoSuchFieldException and fail every test.
		java.lang.reflect.Field drzava = EuDetector.class.getDeclaredField("isEuCountry");
		drzava.setAccessible(true);
		// The target argument is ignored for a static field, and storing null only works if the
		// field has a reference type.
		drzava.set(null, null);
	}

	/**
	 * Acts on whichever dialog was shown last, so it must run right after the dialog opens.
	 */
	private static void klikni(int gumb) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(gumb).performClick();
		// Without idling, a click that posts a message (such as the licence dialog's Handler
		// messages) would not be delivered before the asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void everyMenuItemDoesItsJob() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		gumb(main, "Options").performClick();
		PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
		// The listener is taken from the shadow and called directly, so no popup has to be shown
		// or touched.
		PopupMenu.OnMenuItemClickListener meni = shadowOf(popup).getOnMenuItemClickListener();
		Menu postavke = popup.getMenu();

		meni.onMenuItemClick(postavke.findItem(R.id.action_settings));
		// getNextStartedActivity hands out recorded starts oldest first, so each assert consumes
		// one intent and the clicks must stay in this order.
		assertEquals(SettingsMask.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		meni.onMenuItemClick(postavke.findItem(R.id.action_send_mail));
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivity().getAction());
		meni.onMenuItemClick(postavke.findItem(R.id.action_rate_app));
		assertEquals(IntentHelper.gPlayFreeLink, shadowOf(main).getNextStartedActivity().getDataString());
		meni.onMenuItemClick(postavke.findItem(R.id.action_remove_ads));
		assertEquals(IntentHelper.gPlayPaidLink, shadowOf(main).getNextStartedActivity().getDataString());
		meni.onMenuItemClick(postavke.findItem(R.id.action_about));
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.imageButtonGPlay).performClick();
		assertEquals(IntentHelper.gPlayPaidLink, shadowOf(main).getNextStartedActivity().getDataString());

		// with no store app on the device the links end in a toast
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		meni.onMenuItemClick(postavke.findItem(R.id.action_rate_app));
		assertEquals(app.getString(R.string.noGooglePlay), ShadowToast.getTextOfLatestToast());
		// Both links show the same text, so without this reset a missing second toast would pass
		// unnoticed.
		ShadowToast.reset();
		meni.onMenuItemClick(postavke.findItem(R.id.action_remove_ads));
		assertEquals(app.getString(R.string.noGooglePlay), ShadowToast.getTextOfLatestToast());

		// Each activity's Options button must open a fresh popup; assertNotSame compares it with
		// the one opened before.
		for (Activity activity : new Activity[] {odpri("Length"), Robolectric.setupActivity(ConvertNumberActivity.class)}) {
			gumb(activity, "Options").performClick();
			assertNotSame(popup, ShadowPopupMenu.getLatestPopupMenu());
			popup = ShadowPopupMenu.getLatestPopupMenu();
		}
	}

	@Test
	public void euNoticeShowsAtTheFirstStartOnlyAndFromSettings() {
		// A Slovenian network country code, which the test expects to be detected as an EU
		// country.
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso("si");
		Robolectric.setupActivity(MainActivity.class);
		assertEquals("MG-1", HttpHelper.getUaString());
		assertEquals(app.getString(R.string.euFreeApp) + "\n\n" + app.getString(R.string.euExtra),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// Clears the latest dialog, so the null below proves the second start showed no notice.
		ShadowAlertDialog.reset();
		Robolectric.setupActivity(MainActivity.class);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		SettingsMask settings = Robolectric.setupActivity(SettingsMask.class);
		// Called directly with a null screen; the notice opened from settings must end with the
		// euQuestions text instead.
		settings.onPreferenceTreeClick(null, settings.findPreference("eu"));
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().endsWith(app.getString(R.string.euQuestions)));
	}

	@Test
	public void failedAdsHideTheBanners() {
		ActivityController<ConvertActivity> convert = Robolectric.buildActivity(ConvertActivity.class,
				new Intent().putExtra(IntentHelper.tipEnote, "Length")).setup();
		// The banner's loadAd always reports onAdFailedToLoad to its listener, and the test
		// expects that failure to leave the banner GONE.
		assertEquals(View.GONE, convert.get().adView.getVisibility());
		// Made visible first so that a hide after destroy would show up in the assert below.
		convert.get().adView.setVisibility(View.VISIBLE);
		convert.destroy();
		convert.get().adView.loadAd(new AdTargetingOptions());
		assertEquals(View.VISIBLE, convert.get().adView.getVisibility());

		assertEquals(View.VISIBLE, Robolectric.setupActivity(MainActivity.class).adView.getVisibility());
		// With this ads switch value, a new MainActivity must start with its banner GONE.
		NastavitveHelper.setAdsSwitch(app, 1);
		assertEquals(View.GONE, Robolectric.setupActivity(MainActivity.class).adView.getVisibility());
	}

	@Test
	public void openingACategoryIsTracked() {
		odpri("Speed");
		// FlurryAgent writes each event to the Android log under this tag, where ShadowLog
		// collects it.
		assertTrue(ShadowLog.getLogsForTag("FlurryAgent").stream().anyMatch(log -> log.msg.contains("Speed")));
	}

	@Test
	public void dialogsShowTheirTextAndOfferTheAdFreeBuild() {
		Activity activity = Robolectric.setupActivity(MainActivity.class);
		GraficniHelper.alertAbout(activity);
		assertEquals(app.getString(R.string.about_1), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		GraficniHelper.alertOk("Saved", activity);
		assertEquals("Saved", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		GraficniHelper.alertPaidVersion(activity);
		klikni(AlertDialog.BUTTON_POSITIVE);
		assertEquals(IntentHelper.gPlayPaidLink, shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void licenceDialogSendsExitAndRetryToTheHandler() {
		Activity activity = Robolectric.setupActivity(MainActivity.class);
		// Collects arg1 of each message in arrival order.
		final List<Integer> kode = new ArrayList<Integer>();
		Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				kode.add(msg.arg1);
			}
		};
		LicenceHelper.showFailedDialog(activity, handler, "");
		klikni(AlertDialog.BUTTON_POSITIVE);
		LicenceHelper.showFailedDialog(activity, handler, "");
		klikni(AlertDialog.BUTTON_NEGATIVE);
		// The positive button sends 3 and the negative sends 1, in click order.
		assertEquals(Arrays.asList(3, 1), kode);
	}
}
