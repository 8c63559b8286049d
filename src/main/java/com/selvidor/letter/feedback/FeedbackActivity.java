/*
 * Shows a feedback form and, on send, passes the typed email, description and reply checkbox state
 * to ExcelFormUtil.submit, then tells the user the outcome in a long toast; the home button just
 * closes the screen.
 */
package com.selvidor.letter.feedback;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.selvidor.letter.R;
import com.selvidor.letter.util.ExcelFormUtil;

/**
 * Feedback form. Send hands the address, the text and the reply choice to ExcelFormUtil.submit.
 */
public class FeedbackActivity extends Activity {
	static final String logTag = "FeedbackActivity";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback);
		// The three fields are looked up once and captured as finals, so every send reads their
		// text at click time.
		final EditText email = (EditText) findViewById(R.id.feedback_email);
		final EditText desc = (EditText) findViewById(R.id.feedback_desc);
		final CheckBox isResponse = (CheckBox) findViewById(R.id.feedback_isresponse);
		findViewById(R.id.feedback_send).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					ExcelFormUtil.submit(email.getText().toString(), desc.getText().toString(),
							isResponse.isChecked());
					// The thank-you shows whenever submit returns without throwing.
					Toast.makeText(getApplicationContext(), "Thank you for your feedback", Toast.LENGTH_LONG).show();
				} catch (Exception e) {
					// Any exception from submit is caught here, logged with its stack trace and
					// shown as the sorry toast; the screen stays open for another try.
					Log.e(logTag, "Failed to send feedback", e);
					Toast.makeText(getApplicationContext(), "Sorry, failed to send feedback", Toast.LENGTH_LONG).show();
				}
			}
		});
		findViewById(R.id.fhome).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}
}
