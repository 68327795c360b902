package com.obletix.unitconvertersource2;

import android.content.Context;

/**
 * Tells the builds apart by package name: the paid one is com.obletix.unitconverterGPlayFull and
 * Amazon builds have "amazon" in theirs.
 */
public class AppVersion {

	public static boolean isFreeVersion(Context context) {
		// Any other package name, Amazon builds included, counts as free.
		return !context.getPackageName().equals("com.obletix.unitconverterGPlayFull");
	}

	public static boolean isAmazonversion(Context context) {
		// Lower-cased first, so any capitalisation of amazon matches.
		return context.getPackageName().toLowerCase().contains("amazon");
	}
}
