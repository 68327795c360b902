package com.obletix.unitconvertersource2;

/**
 * Holds only the listener interface that ConvertActivity implements.
 */
public class AdDataV3 {

	/**
	 * Implemented by a screen with a banner, so that a failed load can hide it.
	 */
	public interface ZomboBannerAdListener {
		void bannerAdFailed();
	}
}
