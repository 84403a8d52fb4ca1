/*
 * Sends a form-encoded POST and reads the whole reply as UTF-8 text; request does the same thing
 * as post.
 */
package com.solmevia.smpleoperation.common;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/** Posts form fields to the app's server and returns the reply body. */
public class HttpUtil {

	public static String post(String url, Map<String, String> params) throws IOException {
		StringBuilder body = new StringBuilder();
		// Fields are joined as key=value pairs separated by '&', with both sides URL-encoded in
		// UTF-8, in the map's iteration order. String.valueOf sends a null value as the text
		// "null".
		for (Map.Entry<String, String> entry : params.entrySet()) {
			if (body.length() > 0) {
				body.append('&');
			}
			body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
					.append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		// Connecting may take up to 10 seconds, and each read up to 20 seconds, before an
		// IOException is thrown.
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(20000);
		conn.setDoOutput(true);
		conn.setRequestMethod("POST");
		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
		try {
			OutputStream out = conn.getOutputStream();
			out.write(body.toString().getBytes("UTF-8"));
			out.close();
			// Any status other than 200 is thrown as an IOException carrying the code and the URL,
			// so callers only receive the bodies of successful replies.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + conn.getResponseCode() + " from " + url);
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) {
				reply.write(buffer, 0, n);
			}
			in.close();
			return reply.toString("UTF-8");
		} finally {
			// Runs on both success and failure.
			conn.disconnect();
		}
	}

	public static String request(String url, Map<String, String> params) throws IOException {
		return post(url, params);
	}
}
