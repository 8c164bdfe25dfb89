/*
 * Reports the current network type by asking ConnectivityManager first about Wi-Fi, then about
 * mobile data.
 */
package com.uy.islam.quran.web;

import android.content.Context;
import android.net.ConnectivityManager;

public class WebUtils {
	public final static String WEB_SEND_OPINION = "http://www.bookmaker.example/book_reader/opinion.php";
	public final static String WEB_STA = "http://www.bookmaker.example/book_reader/123.php";

	public static final String TAG_SUCCESS = "success";
	// returns 1 for wifi, 2 for mobile, -1 when not connected
	public static int checkConnection(Context mContext){
		int netType = -1;
		try {
			ConnectivityManager con = (ConnectivityManager) mContext
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			// A null from getNetworkInfo or any other exception lands in the catch and yields -1.
			boolean wifi = con.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
					.isConnectedOrConnecting();
			
			if(wifi){
				netType = 1;
			}else{
				boolean internet = con.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
						.isConnectedOrConnecting();
				
				if(internet){
					netType = 2;
				}else{
					netType = -1;
				}
			}
			
		} catch (Exception e) {
			netType = -1;
		}
		
		return netType;
	}
}
