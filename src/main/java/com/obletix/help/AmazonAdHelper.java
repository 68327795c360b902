/*
 * Acts as the Amazon ad SDK listener for a banner. loadAmazonAd requests an ad with default
 * targeting, and the SDK reports back through the callbacks. Each callback only logs, except a
 * load failure, which can hand control to the activity through AmazonSwithInterface once.
 */
package com.obletix.help;

import android.util.Log;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdListener;
import com.amazon.device.ads.AdProperties;
import com.amazon.device.ads.AdTargetingOptions;

public class AmazonAdHelper
        implements AdListener {
    private static final String Amazon_LOG_TAG = "Amazon Ads";
    /**
     * True only while the single fallback call is still allowed; the constructor sets it from
     * doSwitch, and the first failure clears it.
     */
    boolean doCallBack = false;
    AmazonSwithInterface asiActivity;


    public AmazonAdHelper(AmazonSwithInterface asi, int doSwitch) {
        // This runs before doCallBack is assigned below, so it always logs the initial false.
        Log.w("AmazonAdHelper", "doCallBack: " + doCallBack);
        asiActivity = asi;
        if (doSwitch>0){
            doCallBack = true;
        }

    }
    public void loadAmazonAd(AdLayout amazonAdView) {
        AdTargetingOptions adOptions = new AdTargetingOptions();
        amazonAdView.loadAd(adOptions);
    }
    public void onAdFailedToLoad(Ad ad, AdError error) {
        Log.w(Amazon_LOG_TAG, "Ad failed to load. Code: " + error.getCode() + ", Message: " + error.getMessage());
        if(doCallBack){
            // Cleared before the call, so later failures never reach the activity again.
            doCallBack = false;
            asiActivity.doAmazonSwithc();
        }
    }

    public void onAdLoaded(Ad ad, AdProperties adProperties) {
        Log.d(Amazon_LOG_TAG, adProperties.getAdType().toString() + " Ad loaded successfully.");
    }

    public void onAdCollapsed(Ad arg0) {
        Log.w(Amazon_LOG_TAG, "onAdCollapsed()");
    }

    public void onAdDismissed(Ad arg0) {
        Log.w(Amazon_LOG_TAG, "onAdDismissed()");
    }

    public void onAdExpanded(Ad arg0) {
        Log.w(Amazon_LOG_TAG, "onAdExpanded()");
    }


    /**
     * Implemented by the caller that should take over when an ad fails to load.
     */
    public interface AmazonSwithInterface {
        public void doAmazonSwithc();
    }


}
