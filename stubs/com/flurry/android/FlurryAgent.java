// Stand-in for the Flurry analytics SDK, which no registry serves: it sends nothing and writes
// each event to the Android log under the tag FlurryAgent.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class FlurryAgent {
	private static final String TAG = "FlurryAgent";

	/**
	 * The SDK's own debug output; this stand-in has none, so it changes nothing.
	 */
	public static void setLogEnabled(boolean enabled) {
	}

	public static void init(Context context, String apiKey) {
		// The key is ignored; the real SDK sends events under it.
		Log.i(TAG, "init " + context.getPackageName());
	}

	public static void logEvent(String eventName) {
		Log.i(TAG, eventName);
	}

	public static void logEvent(String eventName, Map<String, String> parameters) {
		Log.i(TAG, eventName + " " + parameters);
	}
}
