/*
 * Sends one URL-encoded POST on AsyncTask's background thread; instead of throwing, each
 * Exception, an HTTP status of 400 or more included, is logged and kept for getException.
 */
package com.selvidor.letter.util;

import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * Posts the form fields, URL-encoded, to the URL given to execute. getException returns what
 * failed, or null.
 */
public class FormAsyncTask extends AsyncTask<String, Void, Void> {
	private final List<BasicNameValuePair> formparams;
	/**
	 * Volatile since it is written on the background thread and read by getException from another
	 * thread; it stays null after a successful post.
	 */
	private volatile Exception exception;

	public FormAsyncTask(List<BasicNameValuePair> formparams) {
		this.formparams = formparams;
	}

	@Override
	protected Void doInBackground(String... urls) {
		try {
			StringBuilder body = new StringBuilder();
			for (BasicNameValuePair pair : formparams) {
				// The ampersand goes only between pairs, so fields a="x y" and b="1&2" give
				// a=x+y&b=1%262, and an empty list gives an empty body.
				if (body.length() > 0) {
					body.append('&');
				}
				body.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
						.append(URLEncoder.encode(pair.getValue(), "UTF-8"));
			}
			// Only the first URL passed to execute is posted to.
			HttpURLConnection connection = (HttpURLConnection) new URL(urls[0]).openConnection();
			try {
				connection.setDoOutput(true);
				connection.setRequestMethod("POST");
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				OutputStream out = connection.getOutputStream();
				out.write(body.toString().getBytes("UTF-8"));
				out.close();
				// Any status below 400 counts as success.
				int code = connection.getResponseCode();
				if (code >= 400) {
					throw new IOException("Form post answered HTTP " + code);
				}
			} finally {
				connection.disconnect();
			}
		} catch (Exception e) {
			Log.e(FormAsyncTask.class.getName(), "Failed to post the form", e);
			exception = e;
		}
		return null;
	}

	public Exception getException() {
		return exception;
	}
}
