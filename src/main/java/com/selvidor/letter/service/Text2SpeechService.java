/*
 * Bound service that wraps a TextToSpeech engine: onCreate builds the engine from the application
 * context, clients obtain the instance through the Binder returned by onBind and call speek, and
 * onDestroy shuts the engine down.
 */
package com.selvidor.letter.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.speech.tts.TextToSpeech;
import android.speech.tts.TextToSpeech.OnInitListener;
import android.util.Log;

public  class Text2SpeechService extends Service {

	private static final String LOG_TAG = "Text2SpeechService";

	/**
	 * Set by the engine's init callback whatever status it reports; speek does not check it.
	 */
	boolean isInitialized;
	TextToSpeech textToSpeech;
	private Binder binder = null;

	static Text2SpeechService text2SpeechService = new Text2SpeechService();
	public static Text2SpeechService get() {
		return text2SpeechService;
	}
	@Override
	public IBinder onBind(Intent intent) {
		if (binder == null) {
			Log.d(LOG_TAG, "Binder on Bind");
			binder = new Binder();
		}
		return binder;
	}

	@Override
	public void onCreate() {

		super.onCreate();
		init(getApplicationContext());
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (textToSpeech != null) {
			textToSpeech.shutdown();
			textToSpeech = null;
		}
	}
	
	public void speek(final String speek) {
		Log.i(LOG_TAG, "speek ..." + speek + ":" +textToSpeech);
		// Text is only queued when the engine exists and is idle, so a request made while speech
		// is playing is dropped rather than queued.
		if (textToSpeech != null && !textToSpeech.isSpeaking()) {
			textToSpeech.speak(speek, TextToSpeech.QUEUE_ADD, null);
		}
	}
	

	public class Binder extends android.os.Binder {
		public Text2SpeechService getService() {
			Log.d(LOG_TAG, "Binder getService");
			return Text2SpeechService.this;
		}
	}

	@Override
	public boolean onUnbind(Intent intent) {
		// Clearing the binder makes the next onBind build a new one.
		binder = null;
		return super.onUnbind(intent);
	}
	
	public void init(Context applicationContext) {
		Log.i(LOG_TAG, "init ..."+ isInitialized +"/"+applicationContext);
			// Guards against building a second engine if init runs again; a failing constructor
			// leaves textToSpeech null, so speek stays silent.
			if (textToSpeech == null) {
				OnInitListener listener = new OnInitListener() {

					@Override
					public void onInit(int arg0) {
						isInitialized = true;
					}
				};
				
				try {
					textToSpeech = new TextToSpeech(applicationContext, listener);
					Log.i(LOG_TAG, "textToSpeech ..." +textToSpeech);
				}
				catch (final Exception e) {
					Log.e(LOG_TAG, "Failed to initialize text2 speech", e);
				}
			}
	}
}
