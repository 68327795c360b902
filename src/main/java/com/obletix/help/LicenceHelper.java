/*
 * Shows a licence-failure dialog and reports the user's choice back as a Handler message whose
 * arg1 holds the result code. Exit sends 3 and Retry sends 1, and what those codes do is up to the
 * handler's owner. "Open Google Play" sends no message and only opens the store page through
 * IntentHelper.openRateApp.
 */
package com.obletix.help;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import com.obletix.unitconvertersource2.R;

public class LicenceHelper {

	public static void showFailedDialog(Activity activity, final Handler mHandler, String showText) {
    	final Activity activityTemp = activity;
    	final Handler handlerTemp = mHandler;
    	AlertDialog dialog = new AlertDialog.Builder(activity).create();
    	dialog.setTitle("Licence problem");
    	dialog.setIcon(R.drawable.ic_launcher);
    	// The text passed in is added straight after the licenceFailed string, with no separator.
    	String msg = activityTemp.getResources().getString(R.string.licenceFailed);
    	msg = msg + showText;
    	dialog.setMessage(msg);
        // result code 3: exit
        dialog.setButton("Exit", new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
        	LicenceHelper.failedCallBack(3, handlerTemp);
         } });

        // result code 1: retry
        dialog.setButton2("Retry", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            	LicenceHelper.failedCallBack(1, handlerTemp);
             } });

        // This neutral button sends nothing to the handler, so the caller gets no result when it
        // is pressed.
        dialog.setButton3("Open Google Play", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            	IntentHelper.openRateApp(activityTemp);
             } });
        
    	// Outside touches cannot close the dialog, but the back key still can, and then no message
    	// is sent.
    	dialog.setCanceledOnTouchOutside(false);

    	dialog.show();
	}
    
    /**
     * obtainMessage ties the message to this handler, so sendMessage delivers it on the handler's
     * thread. Any exception, such as a null handler, is swallowed, and then no message is sent.
     */
    public static void failedCallBack(int resultCode, Handler mHandler) {
    	try {
        	Message oMessage = mHandler.obtainMessage();
        	oMessage.arg1 = resultCode;
			mHandler.sendMessage(oMessage);    		
    	} catch (Exception ex) {}
    }
    
}
