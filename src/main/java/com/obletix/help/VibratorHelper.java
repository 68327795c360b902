/*
 * Gives a short 25 ms haptic pulse on demand, re-reading the haptic preference on each call so a
 * changed setting applies without recreating the helper.
 */
package com.obletix.help;

import android.content.Context;
import android.os.Vibrator;

public class VibratorHelper {
	
	private Vibrator vibrator = null;
	private Context context;

	public VibratorHelper(Context context) {
		this.context = context;
        vibrator = (Vibrator) context.getSystemService
                (Context.VIBRATOR_SERVICE);                     
	}
	
	public void vibrate() {
		// getSystemService may return null, and in that case vibrate() does nothing.
		if (vibrator != null) {
			boolean doVibrate = NastavitveHelper.getHapticFeedBackOn(context);
			if (doVibrate) {
				vibrator.vibrate(25);
			}
		}		
	}

	
}
