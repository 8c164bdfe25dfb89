package com.uy.islam.quran.json;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

public class JSONParser {

	/**
	 * Sends the params URL-encoded as the query string and returns the reply parsed as a JSON
	 * object, or null when the request or the parsing fails.
	 */
	public JSONObject makeHttpRequest(String url, String method,
			List<NameValuePair> params) {
		try {
			String query = "";
			for (NameValuePair pair : params) {
				query += (query.length() == 0 ? "?" : "&")
						+ URLEncoder.encode(pair.getName(), "UTF-8") + "="
						+ URLEncoder.encode(pair.getValue(), "UTF-8");
			}
			HttpURLConnection conn = (HttpURLConnection) new URL(url + query)
					.openConnection();
			conn.setRequestMethod(method);
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					conn.getInputStream(), "UTF-8"));
			StringBuilder sb = new StringBuilder();
			String line;
			while ((line = reader.readLine()) != null) {
				sb.append(line).append("\n");
			}
			reader.close();
			conn.disconnect();
			return new JSONObject(sb.toString());
		} catch (Exception e) {
			Log.e("JSON Parser", "Error making request " + e.toString());
			return null;
		}
	}
}
