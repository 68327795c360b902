/*
 * Builds and shows a popup menu anchored to a view, with one click listener that maps menu ids to
 * actions: opening settings, composing a mail, showing the about dialog, rating the app or opening
 * the paid listing. The two AppVersion flags are read once, and together they pick both the menu
 * resource to inflate and the about dialog to show.
 */
package com.obletix.help;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.obletix.unitconvertersource2.AppVersion;
import com.obletix.unitconvertersource2.R;
import com.obletix.unitconvertersource2.SettingsMask;

public class PopUpHelper {

	public static void makeOptionsPopUp(final Activity c1, View v) {
		PopupMenu popup = new PopupMenu(c1, v);
		// Declared final so the anonymous listener can capture them.
		final boolean isFreeVersion = AppVersion.isFreeVersion(c1);
		final boolean isAmazonVersion = AppVersion.isAmazonversion(c1);
		
		popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
			public boolean onMenuItemClick(MenuItem item) {
				boolean handled = true;
				
				if (item.getItemId() == R.id.action_settings) { 
					// zacni SettingsMask aktivnost
					Intent settingsMask = new Intent(c1,SettingsMask.class);
					c1.startActivity(settingsMask);
					
				} else if (item.getItemId() == R.id.action_send_mail) {
					// send mail
					IntentHelper.sendEmail(c1, "contact@mail.example");					
					
				} else if (item.getItemId() == R.id.action_about) {
					// zacni about dialog
					if (isFreeVersion && !isAmazonVersion) {
						// Free builds without the second flag get the free about dialog, which
						// matches the main_free menu inflated below.
						GraficniHelper.alertAboutFree(c1);
					} else {
						GraficniHelper.alertAbout(c1);
					}
				} else if (item.getItemId() == R.id.action_rate_app) {
					// odpri rate app
					IntentHelper.openRateApp(c1);
				} else if (item.getItemId() == R.id.action_remove_ads) {
					IntentHelper.launchgPlay(c1, IntentHelper.gPlayPaidLink);
				} else {
					// Unknown ids return false, so the click is passed on for other handling.
					handled = false;
				}
				
				
				return handled;
			}
		});
	
		MenuInflater inflater = popup.getMenuInflater();
		// Same condition as the about-dialog choice, so the menu and dialog always agree.
		if (isFreeVersion && !isAmazonVersion) {
			inflater.inflate(R.menu.main_free, popup.getMenu());
		} else {
			inflater.inflate(R.menu.main, popup.getMenu());
		}
		popup.show();
	}
	
	
}
