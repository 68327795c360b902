/*
 * Wraps ACTION_VIEW and ACTION_SEND intents for a browser, an email client and store pages.
 * openRateApp picks the store link from AppVersion's free and Amazon flags. The two store
 * launchers catch ActivityNotFoundException and show the noGooglePlay toast, but launchBrowser and
 * sendEmail let that exception reach the caller.
 */
package com.obletix.help;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.obletix.unitconvertersource2.AppVersion;
import com.obletix.unitconvertersource2.R;

public class IntentHelper {
	/**
	 * An intent extra key, and unlike tipEnote it is not final.
	 */
	public static String drugeVelicine = "drugeVelicine";
	public static final String tipEnote = "tipEnote";
	public static final String gPlayFreeLink = "market://details?id=com.ikteh.unitConverter";
	public static final String gPlayPaidLink = "market://details?id=com.obletix.unitconverterGPlayFull";
	public static final String amazonStoreFreeLink = "http://www.amazon.com/gp/mas/dl/android?asin=B00HFHCA5O";
	public static void launchBrowser(Context context, String url) {
		String noviUrl = popraviUrl(url);
		Intent i = new Intent(Intent.ACTION_VIEW); 
		Uri u = Uri.parse(noviUrl); 
		i.setData(u); 
		context.startActivity(i); 
	}
	
	private static String popraviUrl(String stariUrl) {
		if (stariUrl.startsWith("http://") || stariUrl.startsWith("https://")) {
			return stariUrl;
		}
		String novUrl = "http://" + stariUrl;
		return novUrl;
	}
	
	public static void sendEmail(Context context, String email) {
		// The message/rfc822 type limits the chooser to apps that handle email, and the address
		// goes in as a one-element array because EXTRA_EMAIL expects a String array.
		Intent i = new Intent(Intent.ACTION_SEND);
		i.setType("message/rfc822");
		i.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
		i.putExtra(Intent.EXTRA_SUBJECT, "Simple Unit Converter for Android");
		i.putExtra(Intent.EXTRA_TEXT   , "");
		context.startActivity(Intent.createChooser(i, "Select email application."));
	}
	
	/**
	 * A paid build always gets the paid Google Play link whatever the Amazon flag says. Only a
	 * free build chooses between the Amazon and Google Play free links.
	 */
	public static void openRateApp(Context context) {
		Boolean isAmazonVersion = AppVersion.isAmazonversion(context);
		String url;
		//preveri ce je free, paid ali amazon verzija
		if ( AppVersion.isFreeVersion(context)) { //free version
			if (isAmazonVersion) {
				url = amazonStoreFreeLink;
			} else {
				url = gPlayFreeLink;
			}
		} else { //paid version
			url = gPlayPaidLink;
		}

		Intent i = new Intent(Intent.ACTION_VIEW); 
		Uri u = Uri.parse(url); 
		i.setData(u);
		try { 
			context.startActivity(i);
		} catch (ActivityNotFoundException e) {
			String noGPlay = context.getString(R.string.noGooglePlay);
			Toast.makeText(context, noGPlay, Toast.LENGTH_LONG).show();			
		}

	}
	
	public static void launchgPlay(Context context, String link) {
		Intent i = new Intent(Intent.ACTION_VIEW); 
		Uri u = Uri.parse(link); 
		i.setData(u); 
		try { 
			context.startActivity(i);
		} catch (ActivityNotFoundException e) {
			String noGPlay = context.getString(R.string.noGooglePlay);
			Toast.makeText(context, noGPlay, Toast.LENGTH_LONG).show();			
		}
	}

}
