/*
 * Wraps an AdDataV3.ZomboBannerAdListener so that the SDK's failure callback can reach it. The
 * listener is kept until removeListener clears it; after that, failures are only logged.
 */
package com.obletix.help;

import android.util.Log;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdListener;
import com.amazon.device.ads.AdProperties;
import com.obletix.unitconvertersource2.AdDataV3;

/**
 * Logs the callbacks from the Amazon Ad SDK and reports load failures to the banner listener.
 */
public class AmazonAdListener implements AdListener {


    /**
     * Null after removeListener; its only use checks for null first.
     */
    private AdDataV3.ZomboBannerAdListener bannerListener;

    public AmazonAdListener(AdDataV3.ZomboBannerAdListener bannerListener) {
        this.bannerListener = bannerListener;
    }

    /**
     * Detaches the banner listener, so later failure callbacks only log.
     */
    public void removeListener() {
        this.bannerListener = null;
    }

    @Override
    public void onAdLoaded(final Ad ad, final AdProperties adProperties) {
        Log.i("AmazonAdListener", "onAdLoaded");
    }

    @Override
    public void onAdFailedToLoad(final Ad ad, final AdError adError) {
        Log.i("AmazonAdListener", "onAdFailedToLoad");
        // Guards against a failure that arrives after removeListener.
        if(bannerListener!=null) {
            bannerListener.bannerAdFailed();
        }
    }

    @Override
    public void onAdExpanded(final Ad ad) {
        Log.i("AmazonAdListener", "onAdExpanded");
    }

    @Override
    public void onAdCollapsed(final Ad ad) {
        Log.i("AmazonAdListener", "onAdCollapsed");
    }

    @Override
    public void onAdDismissed(final Ad ad) {
        Log.i("AmazonAdListener", "onAdDismissed");
    }

}
