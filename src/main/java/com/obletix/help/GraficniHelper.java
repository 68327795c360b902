/*
 * Builds and shows the app's modal dialogs: about screens, an ad-free upsell, plain OK and
 * OK/Retry messages, and two category pickers that open a conversion screen. The store buttons all
 * call IntentHelper.launchgPlay with the paid link. Both pickers send the chosen category name as
 * the tipEnote extra, to ConvertNumberActivity when it equals the Numeral_system string and to
 * ConvertActivity otherwise. The only shared state is the static zapri flag, which
 * alertIzberiVelicino sets and its click handler reads later. On builds AppVersion reports as
 * Amazon, the pickers call zmanjsajDialog after show() to cap the list height.
 */
package com.obletix.help;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;

import com.obletix.conversions.UnitHelper;
import com.obletix.unitconvertersource2.AppVersion;
import com.obletix.unitconvertersource2.ConvertActivity;
import com.obletix.unitconvertersource2.ConvertNumberActivity;
import com.obletix.unitconvertersource2.R;

import java.util.Arrays;

public class GraficniHelper {
	/**
	 * Written on every alertIzberiVelicino call but read only when an item is clicked, so the
	 * value from the most recent call decides whether the activity is finished.
	 */
	private static boolean zapri;
	
	/**
	 * The title is app_name plus " v" and the version name from TextHelper, and the message is the
	 * about_1 string. The Close listener is empty because an AlertDialog button already dismisses
	 * the dialog on click.
	 */
	public static void alertAbout(Context activity) {
    	final AlertDialog dialog = new AlertDialog.Builder(activity).create();
    	final Context activityTemp = activity;

    	String appName = activity.getString(R.string.app_name);
    	appName += " v" + TextHelper.getVersionName(activity);
    	dialog.setTitle(appName);

    	dialog.setIcon(R.drawable.ic_launcher);

    	String aboutString = activityTemp.getString(R.string.about_1);
    	dialog.setMessage(aboutString);
    
    	dialog.setButton("Close", new DialogInterface.OnClickListener() {
    		public void onClick(DialogInterface dialog, int which) {
    		}
    	});
    	dialog.show();
	}
	
	/**
	 * Same title and icon as alertAbout, but the body is the picture_dialog_about layout. The
	 * image button and the "Remove Ads" button (the negative button) both open the paid store
	 * page.
	 */
	public static void alertAboutFree(Activity activity) {
		final Activity activityTemp = activity;
    	final AlertDialog dialog = new AlertDialog.Builder(activity).create();    	

    	String appName = activity.getString(R.string.app_name);
    	appName += " v" + TextHelper.getVersionName(activity);
    	dialog.setTitle(appName);

    	dialog.setIcon(R.drawable.ic_launcher);

        View pictureDialogView = activityTemp.getLayoutInflater().inflate(R.layout.picture_dialog_about, null);

        ImageButton storeButton = (ImageButton)pictureDialogView.findViewById(R.id.imageButtonGPlay);
        // A click on a view inside a custom layout does not close the dialog the way a dialog
        // button does, so this listener dismisses it itself after opening the store.
        storeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				IntentHelper.launchgPlay(activityTemp, IntentHelper.gPlayPaidLink);
				dialog.dismiss();
			}
        });

    	dialog.setView(pictureDialogView);

    	dialog.setButton("Close", new DialogInterface.OnClickListener() {
    		public void onClick(DialogInterface dialog, int which) {
    		}
    	});
    	dialog.setButton2("Remove Ads", new DialogInterface.OnClickListener() {
    		public void onClick(DialogInterface dialog, int which) {
    			IntentHelper.launchgPlay(activityTemp, IntentHelper.gPlayPaidLink);
    		}
    	});

    	dialog.show();
	}
	
	/**
	 * Same pattern as alertAboutFree, using the picture_dialog layout and a fixed title. "Yes"
	 * (positive) and the image button open the paid store page, and "No" (negative) only closes
	 * the dialog.
	 */
	public static void alertPaidVersion(Activity activity) {
		final Activity activityTemp = activity;
    	final AlertDialog dialog = new AlertDialog.Builder(activity).create();  

        View pictureDialogView = activityTemp.getLayoutInflater().inflate(R.layout.picture_dialog, null);

        ImageButton storeButton = (ImageButton)pictureDialogView.findViewById(R.id.imageButtonGPlay);
        storeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				IntentHelper.launchgPlay(activityTemp, IntentHelper.gPlayPaidLink);
				dialog.dismiss();
			}
        });
        
        dialog.setTitle("Ad Free Version");
    	dialog.setIcon(R.drawable.ic_launcher);
    	dialog.setView(pictureDialogView);
    
    	dialog.setButton("Yes", new DialogInterface.OnClickListener() {
    		public void onClick(DialogInterface dialog, int which) {
    			IntentHelper.launchgPlay(activityTemp, IntentHelper.gPlayPaidLink);
    		}
    	});
    	dialog.setButton2("No", new DialogInterface.OnClickListener() {
 		   public void onClick(DialogInterface dialog, int which) {
		   }
    	});

    	dialog.show();
	}
	
	
    /**
     * The only action is to close the dialog, and no result is reported back to the caller.
     */
    public static void alertOk(String sporocilo, Activity activity) {
    	AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
    	alertDialog.setMessage(sporocilo);
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                return;
            } });
        alertDialog.show();
    }
    
    /**
     * Implemented by callers of alertOkRetry, which always passes 0 as the result code.
     */
    public interface CallBackListener {
        public void call(int resultCode);
    }
    
    /**
     * OK finishes the calling activity, while Retry leaves it open and calls callback.call(0) so
     * the caller can try again. If the dialog is cancelled with the back key, neither action runs.
     */
    public static void alertOkRetry(String sporocilo, Activity activity, final CallBackListener callback) {
    	final Activity activityTemp = activity;
    	final CallBackListener call = callback;
    	AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
    	alertDialog.setMessage(sporocilo);
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                activityTemp.finish();
            } });
        alertDialog.setButton2("Retry", new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
            call.call(0);
         } });
        alertDialog.show();
    }

    /**
     * Shows every category name from UnitHelper, sorted, and starts the matching conversion screen
     * when one is tapped. If zapriActivity is true, the calling activity is finished after that
     * screen starts.
     */
    public static void alertIzberiVelicino(Activity activity, boolean zapriActivity) {
		final Activity activityTemp = activity;
		zapri = zapriActivity;
		
		String[] seznamVelicin = UnitHelper.getSeznamVelicin(activityTemp);
		// Sorts in place by natural String order, which is case-sensitive. The click handler
		// indexes this same sorted array, so the item index it receives lines up with the label
		// shown.
		Arrays.sort(seznamVelicin);
		final String[] koncniSeznamVelicin = seznamVelicin;

		AlertDialog.Builder builder = new AlertDialog.Builder(activityTemp);
		builder.setTitle("Pick a category:");
		builder.setItems(koncniSeznamVelicin, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int item) {
		    	String velicina = koncniSeznamVelicin[item];
				Intent intent;
				String numeralSystem = activityTemp.getResources().getString(R.string.Numeral_system);
				// The names are compared with a localized resource string, so the numeral-system
				// screen is chosen by whatever that string holds in the current locale.
				if (velicina.equals(numeralSystem)) {
					intent = new Intent(activityTemp, ConvertNumberActivity.class);
					intent.putExtra(IntentHelper.tipEnote, velicina);
				} else {
					intent = new Intent(activityTemp, ConvertActivity.class);	
					intent.putExtra(IntentHelper.tipEnote, velicina);
				}
				// The new activity starts before the optional finish, so the user lands on the
				// converter and not on the screen behind this activity.
				activityTemp.startActivity(intent);
				if (zapri) {
					activityTemp.finish();
				}
		    }
		});		
		final AlertDialog alert = builder.create();
		alert.show();
		
		// This runs after show(), when the list view sits in the dialog layout and getLayoutParams
		// returns params that can be changed.
		boolean isAmazonVersion = AppVersion.isAmazonversion(activity);
		if (isAmazonVersion) {
			zmanjsajDialog(alert, activity);
		}

    }
    
    /**
     * Works like alertIzberiVelicino but with a fixed set of categories, looked up by numeric ID
     * through UnitHelper.getImeVelicine. With doSmall true the list has 13 entries (IDs 103, 118
     * and 111 added), otherwise 10. This picker never finishes the calling activity and does not
     * touch zapri.
     */
    public static void alertIzberiDrugoVelicino(Activity activity, boolean doSmall) {
		final Activity activityTemp = activity;
		String[] seznamVelicin;
		if (doSmall) {
			seznamVelicin = new String[]{
                    UnitHelper.getImeVelicine(101, activityTemp),
                    UnitHelper.getImeVelicine(106, activityTemp),
                    UnitHelper.getImeVelicine(107, activityTemp),
                    UnitHelper.getImeVelicine(108, activityTemp),
                    UnitHelper.getImeVelicine(109, activityTemp),
                    UnitHelper.getImeVelicine(114, activityTemp),
                    UnitHelper.getImeVelicine(117, activityTemp),
                    UnitHelper.getImeVelicine(103, activityTemp),
                    UnitHelper.getImeVelicine(118, activityTemp),
                    UnitHelper.getImeVelicine(111, activityTemp),
                    UnitHelper.getImeVelicine(119, activityTemp),
                    UnitHelper.getImeVelicine(120, activityTemp),
                    UnitHelper.getImeVelicine(121, activityTemp)};

			// Sorting happens after the names are resolved, so the order shown follows the
			// localized names and not the order of the IDs.
			Arrays.sort(seznamVelicin);
		} else {
			seznamVelicin = new String[]{
                    UnitHelper.getImeVelicine(101, activityTemp),
                    UnitHelper.getImeVelicine(106, activityTemp),
                    UnitHelper.getImeVelicine(107, activityTemp),
                    UnitHelper.getImeVelicine(108, activityTemp),
                    UnitHelper.getImeVelicine(109, activityTemp),
                    UnitHelper.getImeVelicine(114, activityTemp),
                    UnitHelper.getImeVelicine(117, activityTemp),
                    UnitHelper.getImeVelicine(119, activityTemp),
                    UnitHelper.getImeVelicine(120, activityTemp),
                    UnitHelper.getImeVelicine(121, activityTemp)};

			Arrays.sort(seznamVelicin);
		}

		final String[] koncniSeznamVelicin = seznamVelicin;

		AlertDialog.Builder builder = new AlertDialog.Builder(activityTemp);
		builder.setTitle("Pick a category:");
		builder.setItems(koncniSeznamVelicin, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int item) {
		    	String velicina = koncniSeznamVelicin[item];
				Intent intent;
				String numeralSystem = activityTemp.getResources().getString(R.string.Numeral_system);
				if (velicina.equals(numeralSystem)) {
					intent = new Intent(activityTemp, ConvertNumberActivity.class);
					intent.putExtra(IntentHelper.tipEnote, velicina);
				} else {
					intent = new Intent(activityTemp, ConvertActivity.class);	
					intent.putExtra(IntentHelper.tipEnote, velicina);
				}
				activityTemp.startActivity(intent);
		    }
		});		
		final AlertDialog alert = builder.create();
		alert.show();

		boolean isAmazonVersion = AppVersion.isAmazonversion(activity);
		if (isAmazonVersion) {
			zmanjsajDialog(alert, activity);
		}
    }
    
    /**
     * Sets the dialog's list to a fixed height of 70% of the default display's pixel height, cut
     * to an int by the cast. For example, an 800 px display gives (int)(800 * 0.70) = 560 px.
     */
    public static void zmanjsajDialog(AlertDialog alert, Activity activity) {
    	Log.i("GraficniHelper", "zmanjsajDialog ");
    	
		Display display = activity.getWindowManager().getDefaultDisplay(); 
		@SuppressWarnings("deprecation")
		int displayHeight = display.getHeight();
		
		ListView lv = alert.getListView();
		
		// limit the list to 70% of the screen height
		ViewGroup.LayoutParams layoutParams = lv.getLayoutParams();
		layoutParams.height = (int) (displayHeight * 0.70); 
		lv.setLayoutParams(layoutParams);
    }
    
}
