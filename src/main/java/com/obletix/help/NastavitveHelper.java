/*
 * Static accessors read and write app state in the default SharedPreferences: ad-provider choices
 * and timestamps, a launch counter, a one-shot new-version flag, display settings, the last unit
 * pair per converter and cached exchange rates. Every method gets the preferences through
 * vrniNastavitve, so all keys live in one shared store, and a clear through nastaviPrivzete erases
 * them together. Getters return a fixed default when a key is absent. Setters write one key, or a
 * batch for rates, and return the result of a synchronous commit. Rates are written by
 * shraniValute and read back by getValute and the storedOK and storedCas getters.
 */
package com.obletix.help;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.obletix.unitconvertersource2.SettingsMask;

import java.util.Date;

public class NastavitveHelper {

	/**
	 * Key names: the values of these strings, not the field names, are what gets stored, so
	 * changing a string leaves data saved under the old key unreadable.
	 */
	private static String numStylePref = "numStylePref";
	private static String checkNamigi = "checkNamigi";
	private static String checkHaptic = "checkHaptic";
	private static String decSpacPref = "decSpacPref";
	private static final String adProvider = "adProvider";
	private static final String newVersion = "nw46";
	/**
	 * Public, unlike most keys, so code outside this class can refer to the same stored entry.
	 */
	public static final String euCheck = "euCheck";
	private static final String adProviderV2 = "adProviderV2";
	private static final String adProviderV3 = "adProviderV3";
	private static final String adTime = "adTime";
	private static final String adTimeV2 = "adTimeV2";
	private static final String stZagonov = "stZagonov";
	private static final String configTime = "configTime";
	public static final String amazonSwitch = "amazonSwitch";

	private static String adProviderSwitch = "adProviderSwitch";

	/**
	 * Every accessor goes through here, so all keys share the app-wide default preferences store.
	 */
	private static SharedPreferences vrniNastavitve(Context context) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		return settings;
	}
	public static int getAds(Context context) {
		int value = vrniNastavitve(context).getInt(adProvider, 0);
		return value;
	}

	/**
	 * commit() writes synchronously and returns false if the write failed, and each setter here
	 * passes that result back.
	 */
	public static boolean setAds(Context context, int adValue) {
		SharedPreferences settings = vrniNastavitve(context);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt(adProvider, adValue);
		return editor.commit();
	}
	public static long getAdsTime(Context context) {
		long value = vrniNastavitve(context).getLong(adTime, 0);
		return value;
	}

	public static boolean setAdsTime(Context context, long timeValue) {
		SharedPreferences settings = vrniNastavitve(context);
		SharedPreferences.Editor editor = settings.edit();
		editor.putLong(adTime, timeValue);
		return editor.commit();
	}
	
	/**
	 * Takes the count before the context, unlike the other setters.
	 */
	public static boolean setStZagonov(int stevilo, Context context) {
		SharedPreferences settings = vrniNastavitve(context);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt(NastavitveHelper.stZagonov, stevilo);
		return editor.commit();
	}

	public static int getStZagonov(Context context) {
		int stevilo = vrniNastavitve(context).getInt(NastavitveHelper.stZagonov, 0);
		return stevilo;
	}
	
	/**
	 * Defaults to true, so it reads true on a fresh install until setNewVersion stores false;
	 * after that, only clearing all preferences makes it true again.
	 */
	public static boolean getNewVersion(Context context) {
		boolean value = vrniNastavitve(context).getBoolean(newVersion, true);
		return value;
	}

	public static boolean setNewVersion(Context context) {
		SharedPreferences settings = vrniNastavitve(context);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean(newVersion, false);
		return editor.commit();
	}
	
	public static boolean getHintsOn(Context context) {
		SharedPreferences settings = vrniNastavitve(context);
		boolean value = settings.getBoolean(checkNamigi, true);
		return value;
	}

	public static boolean getHapticFeedBackOn(Context context) {
		SharedPreferences settings = vrniNastavitve(context);
		boolean value = settings.getBoolean(checkHaptic, true);
		return value;
	}

	public static String getNumpadStyle(Context context) {
		SharedPreferences settings = vrniNastavitve(context);
		String value = settings.getString(numStylePref, "calc");
		return value;
	}

	/**
	 * The value is stored as a string, so it is parsed; with nothing stored, the default "4" gives
	 * 4.
	 */
	public static int getDecimalSpacesNumber(Context context) {
		SharedPreferences settings = vrniNastavitve(context);
		String valueString = settings.getString(decSpacPref, "4");
		int value = Integer.parseInt(valueString);
		return value;
	}

	/**
	 * Saves the pair as one string under a per-converter key: unit_id 3, enota1 5 and enota2 12
	 * store "5.12" under "u_3".
	 */
	public static boolean setLastUnit(Context context, int unit_id, int enota1, int enota2) {
		SharedPreferences settings = vrniNastavitve(context);
		SharedPreferences.Editor editor = settings.edit();
		
		String unitVrednosti = enota1 + "." + enota2;
		editor.putString("u_" + unit_id, unitVrednosti);
		return editor.commit();
	}
	
	public static DoubleInt getLastUnit(Context context, int unit_id) {
		SharedPreferences settings = vrniNastavitve(context);
		DoubleInt di = new DoubleInt();
		String unitVrednosti = settings.getString("u_" + unit_id, "0.0");
		
		// split takes a regex, so the dot is escaped; an unescaped "." would match every character
		// and leave no parts. "5.12" splits into "5" and "12".
		String pika = "\\.";
		String[] polje = unitVrednosti.split(pika);
		// With no saved pair, the default "0.0" yields 0 and 0; a part that is not an integer also
		// resets both to 0.
		try {
			di.enota1 = Integer.parseInt(polje[0]);
			di.enota2 = Integer.parseInt(polje[1]);		
		} catch (NumberFormatException e) {
			di.enota1 = 0;
			di.enota2 = 0;
		}
		return di;
	}

	
	/**
	 * SharedPreferences holds registered listeners only weakly, so the caller must keep its own
	 * reference for callbacks to keep arriving.
	 */
	public static void nastavitveNastavitveListener(Context context, SharedPreferences.OnSharedPreferenceChangeListener poslusalec) {
		SharedPreferences settings = vrniNastavitve(context);
		settings.registerOnSharedPreferenceChangeListener(poslusalec);
	}

	public static void nastaviPrivzete(SettingsMask activity) {
		SharedPreferences settings = vrniNastavitve(activity);
		SharedPreferences.Editor editor = settings.edit();
		// clear() removes every key in the default preferences, not just user settings: cached
		// rates, ad state, the launch counter and saved unit pairs all go. The commit result is
		// ignored.
		editor.clear();
		editor.commit();
	}

	private static String storedOK = "storedOK";
	private static String storedCas = "storedCas";
	private static String cur = "cur";
	
	
	public static boolean getStoredOK(Context context) {
		SharedPreferences settings = NastavitveHelper.vrniNastavitve(context);
		boolean value = settings.getBoolean(storedOK, false);
		return value;
	}
	
	public static long getStoredCas(Context context) {
		SharedPreferences settings = NastavitveHelper.vrniNastavitve(context);
		long value = settings.getLong(storedCas, 0);
		return value;
	}
	
	/**
	 * kodeZaValute[i] pairs with poljeExc[i]. The loop runs over the length of the codes, so the
	 * rate array must be at least that long.
	 */
	public static boolean shraniValute(Context context, 
			CharSequence[] kodeZaValute, double[] poljeExc) {
		SharedPreferences settings = NastavitveHelper.vrniNastavitve(context);
		SharedPreferences.Editor editor = settings.edit();
		int velikost = kodeZaValute.length;
		for (int i = 0; i < velikost; i++) {
			String koda = cur  + kodeZaValute[i];
			// SharedPreferences has no double type, so rates are narrowed to float and keep about
			// seven significant digits.
			float vrednost = (float) poljeExc[i];
			editor.putFloat(koda, vrednost);
		}
		// The timestamp, in milliseconds since the epoch, and the storedOK flag go in the same
		// commit as the rates, so they are written together.
		long cas = (new Date()).getTime();
		editor.putLong(storedCas, cas);
		editor.putBoolean(storedOK, true);
		
		return  editor.commit();				
	}
	
	public static double[] getValute(Context context, CharSequence[] kodeZaValute) {
		SharedPreferences settings = vrniNastavitve(context);
		int stElementov = kodeZaValute.length;
		double[] poljeExc = new double[stElementov];
		for (int i = 0; i < stElementov; i++) {			
			String koda = cur  + kodeZaValute[i];	
			// -1 marks a code that was never saved. The float widens back to double, so a stored
			// 1.1 reads as 1.100000023841858.
			float vrednost = settings.getFloat(koda, -1);
			poljeExc[i] = vrednost;
		}
		return poljeExc;
	}
	
	public static int getAdsSwithc(Context context) {
		SharedPreferences settings = vrniNastavitve(context);
		int value = settings.getInt(adProviderSwitch, 0);
		return value;
	}

	public static boolean setAdsSwitch(Context context, int adValue) {
		SharedPreferences settings = vrniNastavitve(context);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt(adProviderSwitch, adValue);
		return editor.commit();
	}
	
	/**
	 * The V2 and V3 provider keys are strings with the same built-in default, kept apart from the
	 * integer adProvider key.
	 */
	public static String getAdsV2(Context context) {
		String value = vrniNastavitve(context).getString(adProviderV2, "admob");
		return value;
	}
	public static boolean setAdsV2(Context context, String adValue) {
		SharedPreferences settings = vrniNastavitve(context);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(adProviderV2, adValue);
		return editor.commit();
	}
	public static long getAdsTimeV2(Context context) {
		long value = vrniNastavitve(context).getLong(adTimeV2, 0);
		return value;
	}
	public static boolean setAdsTimeV2(Context context, long timeValue) {
		SharedPreferences settings = vrniNastavitve(context);
		SharedPreferences.Editor editor = settings.edit();
		editor.putLong(adTimeV2, timeValue);
		return editor.commit();
	}	
	
	public static int getEuCheck(Context context) {
		int stevilo = vrniNastavitve(context).getInt(NastavitveHelper.euCheck, 0);
		return stevilo;
	}

	public static boolean setEuCheck(Context context, int newValue) {
		SharedPreferences settings = vrniNastavitve(context);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt(NastavitveHelper.euCheck, newValue);
		return editor.commit();
	}
	
	public static long getConfigTime(Context context) {
		long value = vrniNastavitve(context).getLong(configTime, 0);
		return value;
	}
	
	public static boolean setConfigTime(Context context, long timeValue) {
		SharedPreferences settings = vrniNastavitve(context);
		SharedPreferences.Editor editor = settings.edit();
		editor.putLong(configTime, timeValue);
		return editor.commit();
	}

	public static String getAdsV3(Context context) {
		String value = vrniNastavitve(context).getString(adProviderV3, "admob");
		return value;
	}
	public static boolean setAdsV3(Context context, String adValue) {
		SharedPreferences settings = vrniNastavitve(context);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(adProviderV3, adValue);
		return editor.commit();
	}		
}
