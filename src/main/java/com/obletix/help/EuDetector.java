/*
 * Decides whether the device appears to be in an EU country, and shows an informational dialog.
 * The dialog text depends on whether the build is free or paid and on where the dialog was opened.
 * isEuCountry tries the network country, then the SIM country, then the locale. It caches the
 * answer in a static field, so later calls skip every lookup.
 */
package com.obletix.help;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.telephony.TelephonyManager;
import android.util.TypedValue;
import android.widget.TextView;

import com.obletix.unitconvertersource2.AppVersion;
import com.obletix.unitconvertersource2.R;

public class EuDetector {

	private static final String newParagraph = "\n\n";

	/**
	 * Null means not yet computed; after a successful first lookup it holds the cached answer.
	 */
	private static Boolean isEuCountry = null;

	/**
	 * Two-letter ISO country codes; checkForEuCode compares them case-insensitively.
	 */
	private static final String[] euCodes = 
			new String[]{
		    "at", "be", "bg", "hr", "cy", "cz", "dk", "ee", "fi", "fr", "de", "gr", "hu", "ie", "it", "lv", "lt", "lu", "mt", "nl", "pl", "pt", "ro", "sk", "si", "es", "se", "gb"};


	public static void showEuMessage(final Context context, boolean fromOptions) {
		// All three strings load up front; the free-version text is the default and is replaced
		// below for paid builds.
		String euExtra = context.getString(R.string.euExtra);
		String euQuestions = context.getString(R.string.euQuestions);
		String msg = context.getString(R.string.euFreeApp);
		StringBuilder sb = new StringBuilder();
		if (!AppVersion.isFreeVersion(context)) {
            msg = context.getString(R.string.euPaidApp);
		}

		sb.append(msg);
		sb.append(newParagraph);
		// When opened from options, the questions text follows the first paragraph; otherwise the
		// extra text does.
		if (fromOptions) {
			sb.append(euQuestions);
		}
		else {
			sb.append(euExtra);
		}

		String finalMsg = sb.toString();
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(finalMsg);
		builder.setTitle(R.string.euTitle);
        builder.setIcon(R.drawable.ic_launcher);
		builder.setPositiveButton(R.string.Ok, new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog, int id) {}			
		});
		AlertDialog dialog = builder.create();
		dialog.show();

		// The lookup comes after show() because the dialog's message view exists only once it is
		// shown; the text size is then forced to 14dp.
		TextView textView = (TextView) dialog.findViewById(android.R.id.message);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
	}


	// The result is cached in a static field after the first lookup
	public static boolean isEuCountry(Context context) {
		boolean result = false;
		try {
			TelephonyManager mTelephonyManager;
			mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

			if (isEuCountry==null) {
				// Set to false before the lookups, so if every source fails a false answer is
				// still cached.
				isEuCountry = false;

				boolean hasValidCountryCode = false;
				try {
					String country2digit = mTelephonyManager.getNetworkCountryIso();
					// Only two-letter codes count; a null or wrong-length result falls through to
					// the SIM check.
					if ((country2digit!=null)&&(country2digit.length()==2)) {
						hasValidCountryCode = true;
						isEuCountry = checkForEuCode(country2digit);
					}
				} catch (Exception e1) {
					e1.printStackTrace();
				}

				// The SIM is consulted whenever the network code was missing or not in the list,
				// so a non-EU network with an EU SIM still counts as EU.
				if (!isEuCountry) {
					try {
						String country2digit = mTelephonyManager.getSimCountryIso();
						if ((country2digit!=null)&&(country2digit.length()==2)) {
							hasValidCountryCode = true;
							isEuCountry = checkForEuCode(country2digit);
						}
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}		

				// The locale is the last resort, used only when neither telephony source gave a
				// two-letter code; a valid non-EU code from either source blocks it.
				if (!isEuCountry && !hasValidCountryCode) {
					try {
						String country2digit = context.getResources().getConfiguration().locale.getCountry();
						if ((country2digit!=null)&&(country2digit.length()==2)) {
							isEuCountry = checkForEuCode(country2digit);
						}
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}
			}
			// If the outer block throws before the cache is set, isEuCountry stays null and result
			// stays false, so the next call retries.
			result = isEuCountry;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;

	}	

	/**
	 * Both sides are uppercased, so DE, de and De all match the entry de.
	 */
	private static boolean checkForEuCode(String country2digit) {
		String countryUpper = country2digit.toUpperCase();
		for(int i=0; i<euCodes.length; i++) {
			String tempCode = euCodes[i].toUpperCase();
			if (tempCode.equals(countryUpper)) return true;
		}
		return false;
	}


}
