/*
 * Sends a feedback entry to a Google Forms URL built from FEEDBACK_FORM_ID. submit gathers email,
 * description, reply flag and device details into form fields, runs FormAsyncTask with them and
 * waits for it.
 */
package com.selvidor.letter.util;

import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class ExcelFormUtil {
	static final String form_url = "https://docs.google.com/spreadsheet/formResponse?formkey="
			+ AppConstants.FEEDBACK_FORM_ID;

	public static void submit(String email, String desc, boolean sendResponse)
			throws Exception {		
		List<BasicNameValuePair> formparams = new ArrayList<BasicNameValuePair>();
		formparams.add(new BasicNameValuePair("entry.1.single", email));
		formparams.add(new BasicNameValuePair("entry.2.single", desc));
		formparams.add(new BasicNameValuePair("entry.4.single", sendResponse ? "Y"
				: "N"));
		// Joined with colons as manufacturer:device:model:build id:release.
		String formatted = Build.MANUFACTURER + ":" + Build.DEVICE + ":"
				+ Build.MODEL + ":" + Build.ID + ":" + Build.VERSION.RELEASE;
		formparams.add(new BasicNameValuePair("entry.6.single", formatted));
		FormAsyncTask formAsyncTask = new FormAsyncTask(formparams);		
		// get() blocks until the task finishes, so the exception check below sees its final state.
		formAsyncTask
				.execute(new String[] { form_url }).get();
		if (formAsyncTask.getException() != null) {
			// Errors from the background request reach the caller as the thrown exception.
			throw formAsyncTask.getException();
		}
	}
}
