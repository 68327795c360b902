/*
 * Sends analytics events to Flurry through static methods. trackEvent initializes the agent on
 * first use, joins category and action into the event name, and passes the label as a single
 * parameter. Each step catches and prints its exceptions, so tracking exceptions do not reach the
 * caller.
 */
package com.obletix.help;

import android.content.Context;

import com.flurry.android.FlurryAgent;

import java.util.HashMap;

public class AnalitycsHelper {
    private static boolean isFlurryInitiated = false;

    private static final String String_arrrow = "->";

    private static String string_parameterMG = "parameterSUC";


    private static final String FLURRY_API_KEY = "YOUR_FLURRY_API_KEY";


    public static void flurryInit(Context context) {
        if (!isFlurryInitiated) {
            try {
                // The flag is set before init runs, so a failed init is never retried on later
                // calls.
                isFlurryInitiated = true;
                FlurryAgent.setLogEnabled(false);
                FlurryAgent.init(context, FLURRY_API_KEY);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void trackEvent(Context c, final String category, final String action, final String label) {
        try{
            flurryInit(c);
            // Example: category menu, action open and label x log the event menu->open with
            // parameterSUC = x.
            logFlurry(category + String_arrrow + action, label);
        }catch(Exception es){
            es.printStackTrace();
        }
    }

    private static void logFlurry(String eventName, String eventParameter) {
        try {
            // A null label logs the bare event name with no parameter map.
            if (eventParameter != null) {
                HashMap<String, String> hashMap = new HashMap<String, String>(1);
                hashMap.put(string_parameterMG, eventParameter);
                FlurryAgent.logEvent(eventName, hashMap);
            } else {
                FlurryAgent.logEvent(eventName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
