/*
 * String helpers for display: reading the app's version name, dropping a leading zero from typed
 * input, and formatting converted values with a user-chosen number of decimals. The decimal count
 * lives in a static field set through nastaviDecimalnaMesta and serves as an index into two
 * pattern arrays, so it affects every later format call.
 */
package com.obletix.help;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class TextHelper {

	/**
	 * Returns null if the package manager cannot find this package.
	 */
	public static String getVersionName(Context context){
		String s = null;
		try {
			String packageName = context.getPackageName();
			PackageInfo pinfo = context.getPackageManager().getPackageInfo(packageName, 0);
			s = pinfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return s;		
	}

	/**
	 * Drops a leading 0 unless it starts a fraction: "05" becomes "5" and "00" becomes "0", while
	 * "0.5" and "0" stay unchanged.
	 */
	public static String ostraniPrvoNulo(String text) {
		String result = text;
		if (text.length() >= 2 && text.charAt(0) == '0' && text.charAt(1) != '.') {
			result = text.substring(1);
		}
		return result;
	}
	
	/**
	 * Index k gives k+1 optional fraction digits, so the default index 4 shows up to five
	 * decimals; valid indexes run from 0 to 5.
	 */
	private static String[] decimalFormat = {
		"0.#",
		"0.##",
		"0.###",
		"0.####",
		"0.#####",
		"0.######"
	};

	private static String[] decimalFormatWithE = {
		"0.#E0",
		"0.##E0",
		"0.###E0",
		"0.####E0",
		"0.#####E0",
		"0.######E0"
	};

	/**
	 * Shared by all callers and used directly as the index into both pattern arrays.
	 */
	public static int stDecimalkStatic = 4;
	
	public static void nastaviDecimalnaMesta(int stDecimalk) {		
		stDecimalkStatic = stDecimalk;
	}
	
	public static String getDecimalniFormat(double vrednost) {
		String zaVrnit;
		
		// Double.toString switches to E notation below 1e-3 or from 1e7 up, and that string test
		// picks the branch.
		if ((""+vrednost).contains("E"))  {			
			Log.i("getDecimalniFormat", "zaVrnit.contains(E)");			
			
			// With index 4, 0.00012 prints "0.00012" here, while 12345678.0 goes to the exponent
			// pattern and prints "1.23457E7".
			if (Math.abs(vrednost) < 0.1) {    // majhne vrednosti brez eksponenta
				DecimalFormat df = new DecimalFormat(decimalFormat[stDecimalkStatic]);

				// zato da ni decimalna vejica!!!!!!!
				DecimalFormatSymbols dfs = new DecimalFormatSymbols();
			    dfs.setDecimalSeparator('.');
			    df.setDecimalFormatSymbols(dfs);
				
				zaVrnit =  df.format(vrednost);		
			}
			else {				
				DecimalFormat df = new DecimalFormat(decimalFormatWithE[stDecimalkStatic]);

				// zato da ni decimalna vejica!!!!!!!
				DecimalFormatSymbols dfs = new DecimalFormatSymbols();
			    dfs.setDecimalSeparator('.');
			    df.setDecimalFormatSymbols(dfs);
				
				zaVrnit =  df.format(vrednost);		
			}
		} else {

			DecimalFormat df = new DecimalFormat(decimalFormat[stDecimalkStatic]);

			// zato da ni decimalna vejica!!!!!!!
			DecimalFormatSymbols dfs = new DecimalFormatSymbols();
		    dfs.setDecimalSeparator('.');
		    df.setDecimalFormatSymbols(dfs);
			
			zaVrnit =  df.format(vrednost);			
		}
		return zaVrnit;
	}

	/**
	 * Unlike getDecimalniFormat, this sends every E-notation value to the exponent pattern, small
	 * ones too, so 0.00012 prints "1.2E-4".
	 */
	public static String getDecimalniFormatOLD(double vrednost) {
		String zaVrnit;
		if (("" + vrednost).contains("E")) {
			Log.i("getDecimalniFormat", "zaVrnit.contains(E)");
			DecimalFormat df = new DecimalFormat(
					decimalFormatWithE[stDecimalkStatic]);

			// zato da ni decimalna vejica!!!!!!!
			DecimalFormatSymbols dfs = new DecimalFormatSymbols();
			dfs.setDecimalSeparator('.');
			df.setDecimalFormatSymbols(dfs);

			zaVrnit = df.format(vrednost);
		} else {

			DecimalFormat df = new DecimalFormat(decimalFormat[stDecimalkStatic]);

			// zato da ni decimalna vejica!!!!!!!
			DecimalFormatSymbols dfs = new DecimalFormatSymbols();
			dfs.setDecimalSeparator('.');
			df.setDecimalFormatSymbols(dfs);

			zaVrnit = df.format(vrednost);
		}
		return zaVrnit;
	}
	
	
}
