package com.obletix.valute;

import android.content.Context;
import android.util.Log;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;

public class HttpHelper {
	
	private static final String LOG_TAG = "HttpHelper";

	private static String uaStringAtStartup = null;
	
	public static String getUaString() {
		return uaStringAtStartup;
	}
	
	/**
	 * Builds the agent string "MG-" plus the package version code, e.g. version code 42 gives
	 * "MG-42"; any lookup failure is only printed.
	 */
	public static void setUaStringAtStartup(Context context) {
		try {
			Integer versionCode = context.getPackageManager().getPackageInfo( context.getPackageName(), 0 ).versionCode;
			uaStringAtStartup = "MG-" + versionCode.toString();
			Log.i(LOG_TAG, "uaStringAtStartup: " + uaStringAtStartup);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	
	/**
	 * With a null agent string no User-Agent header is set and the platform default is sent.
	 */
	public static InputStream getInputStream2(String urlString, String uaString) throws Exception {
		URL url = new URL(urlString);
		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		// Connect and read each time out after 5000 ms, so a stalled server fails the call instead
		// of blocking the thread forever.
		connection.setConnectTimeout(5000);
		connection.setReadTimeout(5000);
		if (uaString != null) {
			connection.setRequestProperty("User-Agent", uaString);
		}
		connection.connect();
		// Only status 200 counts as success; redirects and other 2xx codes close the connection
		// and are thrown as exceptions carrying the code.
		int responseCode = connection.getResponseCode();
		if (responseCode != HttpURLConnection.HTTP_OK) {
			connection.disconnect();
			throw new Exception("HTTP resonse code " + responseCode);
		}
		return connection.getInputStream();
	}


	/**
	 * Network and parse exceptions are passed on to the caller; the stream is closed either way.
	 */
	public static Document getXml(String urlString) throws Exception {
		InputStream is = HttpHelper.getInputStream2(urlString, null);  // exceptions should be parsed in the client
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		try {
			// refuse DOCTYPE declarations so remote XML cannot pull in external entities
			dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		} catch (ParserConfigurationException e) {
			// feature not supported by this parser
		}
		DocumentBuilder db = dbf.newDocumentBuilder();
		try {
			return db.parse(is);
		} finally {
			is.close();
		}
	}



}
