/*
 * Shows the loading layout, then a background thread waits about one second and opens
 * MainActivity, closing this screen first.
 */
package com.selvidor.letter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class WelcomeScreen extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loadingscreen);
		Thread splashThread = new Thread() {
			@Override
			public void run() {
				try {
					int waited = 0;
					while (waited < 1000) {
						sleep(100);
						waited += 100;
					}
				} catch (InterruptedException e) {
					// do nothing
				} finally {
					// Runs whether the ten 100 ms sleeps finish or are interrupted, so
					// MainActivity always opens after roughly one second or sooner.
					WelcomeScreen.this.finish();
					Intent i = new Intent();
					i.setClass(getApplicationContext(), MainActivity.class);
					startActivity(i);
				}
			}
		};
		splashThread.start();
	}

}
