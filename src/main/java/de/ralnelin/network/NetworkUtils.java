/*
 * Static helpers that ask ConnectivityManager about the active network and the Wi-Fi network. They
 * answer connection checks as booleans and build plain-text summaries for display.
 */
package de.ralnelin.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtils {
	public static NetworkInfo getActiveNetworkInfo(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm.getActiveNetworkInfo();
	}
	
	/**
	 * Returns false for a null context or when there is no active network; otherwise it reports
	 * the active network's connected-or-connecting state.
	 */
	public static boolean isConnectedOrConnecting(Context context) {
		
		if (context == null) {
			return false;
		}
		
		NetworkInfo ni = getActiveNetworkInfo(context);
		if (ni != null && ni.isConnectedOrConnecting()) {
			return true;
		}
		
		return false;
	}

	/**
	 * Same checks, but true only once the active network is fully connected.
	 */
	public static boolean isConnected(Context context) {
		
		if (context == null) {
			return false;
		}
		
		NetworkInfo ni = getActiveNetworkInfo(context);
		if (ni != null && ni.isConnected()) {
			return true;
		}
		
		return false;
	}

	/**
	 * True whenever an active network exists, whatever its connection state.
	 */
	public static boolean isNetworkAvailable(Context context) {
		return getActiveNetworkInfo(context) != null;
	}

	/**
	 * Checks only the type of the active network, so it is false when Wi-Fi is present but another
	 * network is active.
	 */
	public static boolean isWirelessNetworkAvailable(Context context) {
		NetworkInfo ni = getActiveNetworkInfo(context);
		return ni != null && ni.getType() == ConnectivityManager.TYPE_WIFI;
	}

	/**
	 * Asks for the Wi-Fi network directly rather than the active one, so it reports Wi-Fi's own
	 * connection state.
	 */
	public static boolean isWirelessNetworkConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (ni != null) {
			return ni.isConnected();
		}
		return false;
	}

	public static String getAvailableNetworkInfoDisplayText(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		if (ni == null) {
			return "NO ACTIVE NETWORK DETECTED";
		}
		return ni.getTypeName() + " / " + ni.getExtraInfo();
	}

	public static String getWifiNetworkInfoDisplayText(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (ni == null) {
			return "NO WIFI NETWORK DETECTED";
		}
		// Header line as in the active-network text, then one labelled line per Wi-Fi state flag,
		// each ending in a newline.
		String line = ni.getTypeName() + " / " + ni.getExtraInfo() + "\n";
		line += "WIFI STATE: " + ni.getState() + "\n";
		line += "WIFI DETAILED STATE: " + ni.getDetailedState() + "\n";
		line += "WIFI AVAILABLE: " + ni.isAvailable() + "\n";
		line += "WIFI CONNECTED OR CONNECTING: " + ni.isConnectedOrConnecting() + "\n";
		line += "WIFI CONNECTED: " + ni.isConnected() + "\n";
		line += "WIFI IS FAILOVER: " + ni.isFailover() + "\n";
		return line;
	}
}
