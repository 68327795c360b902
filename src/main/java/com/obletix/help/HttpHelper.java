/*
 * Holds a user-agent string built once from the package versionCode and opens HTTP GET streams
 * that can send it. setUaStringAtStartup has to run before getUaString returns anything but null.
 * getInputStream2 sends the User-Agent header only when it is given a non-null name.
 */
package com.obletix.help;

import android.content.Context;
import android.util.Log;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpHelper {

	private static final String LOG_TAG = "HttpHelper";
	/**
	 * Stays null until setUaStringAtStartup succeeds. A versionCode of 42, for example, gives
	 * "MG-42".
	 */
	private static String uaStringAtStartup = null;
	
	public static String getUaString() {
		return uaStringAtStartup;
	}
	
	/**
	 * Any exception is printed and swallowed, and the stored string keeps its previous value,
	 * which may be null.
	 */
	public static void setUaStringAtStartup(Context context) {
		try {
			Integer versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
			uaStringAtStartup = "MG-" + versionCode.toString();
			Log.i(LOG_TAG, "uaStringAtStartup: " + uaStringAtStartup);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Any status other than 200 closes the connection and throws, including redirects; the caller
	 * owns the returned stream and must close it. Both timeouts are 5 seconds.
	 */
	public static InputStream getInputStream2(String urlString, String uaName) throws Exception {

      URL url = new URL(urlString);

      HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
      urlConnection.setConnectTimeout(5000);
      urlConnection.setReadTimeout(5000);
      // With a null name no header is set, so the connection's default user agent is used.
      if (uaName!=null) {
      	urlConnection.setRequestProperty("User-Agent", uaName);
      }

      urlConnection.connect();

      int responseCode = urlConnection.getResponseCode();
      if (responseCode != HttpURLConnection.HTTP_OK) {
          urlConnection.disconnect();
          throw new Exception("HTTP resonse code " + responseCode);
      }
	  InputStream in = urlConnection.getInputStream();
	  return in;
	}
	
}
