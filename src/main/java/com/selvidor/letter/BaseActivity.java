/*
 * Shared base for full-screen paging screens. init runs setup in order: it wires the home and
 * settings buttons, reads the autoplay, voice-on-start and random preferences, lets the abstract
 * loadImages fill images, shuffles them when random is set, and builds the pager. Page changes
 * update the caption and, with voice on start, speak the page. Audio plays through one MediaPlayer
 * at a time, guarded by the speech flag. A Timer drives autoplay and posts each tick to the UI
 * thread. Returning from settings either re-reads the preferences or, if the random setting
 * changed, restarts the activity.
 */
package com.selvidor.letter;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selvidor.ads.AdsActivity;
import com.selvidor.letter.pager.CustomPager;
import com.selvidor.letter.pager.CustomPagerAdapter;
import com.selvidor.letter.pref.Preferences;

import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public abstract class BaseActivity extends AdsActivity implements GameInterface {
	static String LOG_TAG= BaseActivity.class.getName();
	/**
	 * Player of the most recent clip; its completion listener releases it.
	 */
	MediaPlayer mp= null;
	boolean speech=false;
	boolean isPaused;
	/**
	 * Autoplay period in milliseconds; init replaces it with its argument.
	 */
	long time= 5000;
	int clipsLeft=0;
	int[] audioArray=null;
	Timer autoTimer=null;
	/**
	 * True until the first autoplay tick, which speaks the current page instead of advancing;
	 * stopAutoPlay sets it back to true.
	 */
	boolean firstTime= true;
	/**
	 * Resource ids, one per page, in display order after any shuffle.
	 */
	protected List<Integer> images;
	protected LinearLayout.LayoutParams lp;
	private boolean voiceOnLoad;
	private boolean autoPlay;
	private boolean random;
	protected CustomPager viewPager;
	private boolean isPlaying;
	/**
	 * Random setting captured when the settings screen opens; onActivityResult compares against
	 * it.
	 */
	boolean prevRandom;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);           		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN); 	

	}   
	
	/**
	 * The order matters: preferences must be read before randomize checks random, and loadImages
	 * must fill images before randomize and initViewPager use them.
	 */
	public void init(int time) {
		this.time= time;
		home();
		initPreferences();
		loadImages();
		randomize();
		initViewPager();
		if(autoPlay) {
			startAutoPlay();
		}
		
	}
	
	public abstract void loadImages();
		
	public void initViewPager() {
		try {
			viewPager= (CustomPager) findViewById(R.id.maincustompager);
	        PagerAdapter customPagerAdapter = new CustomPagerAdapter(this.images,this);
	        viewPager.setAdapter(customPagerAdapter);
	        this.voiceOnLoad= Preferences.isVoiceOnStart(getApplicationContext());
	        // The first page gets its caption here because onPageSelected only fires on a change
	        // of page.
	        setText(images.get(viewPager.getCurrentItem()));
	        ViewPager.OnPageChangeListener lis = new ViewPager.OnPageChangeListener(){

				@Override
				public void onPageScrolled(int arg0, float arg1, int arg2) {					
				}

				@Override
				public void onPageSelected(int pos) {
					   int resId  = images.get(viewPager.getCurrentItem());
					    setText(resId);
						if(voiceOnLoad) {
							speech(resId);
						}
				}

				@Override
				public void onPageScrollStateChanged(int arg0) {
				}};
			viewPager.setOnPageChangeListener(lis);
		} catch (Exception e) {
		}
	}
	
	public void randomize() {
		try {
			// Shuffles images in place, so the pager built afterwards shows the new order.
			if(random) {
				Collections.shuffle(this.images);
			}
		} catch (Exception e) {
			Log.e("BaseActivity", "Exception while randomizing",e);
		}
	}
	
	public void checkPreferences() {
		this.autoPlay= Preferences.isAutoPlay(getApplicationContext());
		this.voiceOnLoad= Preferences.isVoiceOnStart(getApplicationContext());
		this.random= Preferences.isRandom(getApplicationContext());       	
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any returned result compares the random setting with the prevRandom snapshot. A change
		// restarts the activity with the intent that launched it; otherwise the preferences are
		// re-read and autoplay resumes if it is enabled.
		if(prevRandom != Preferences.isRandom(getApplicationContext())) {
			System.gc();
			Intent intent = getIntent();
		    finish();
		    startActivity(intent);
		}else {
			checkPreferences();
			if(autoPlay)
		 		startAutoPlay();
		}
	}
	
	public void initPreferences() {
		try {	
			checkPreferences();    	
			ImageView imageView = (ImageView) findViewById(R.id.appsettings);
			if(imageView != null) {
			   	imageView.setClickable(true);
				imageView.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						// Autoplay stops before the settings screen opens; onActivityResult starts
						// it again when the setting still allows it.
						if(autoPlay)
							stopAutoPlay();
		            	Intent intent = new Intent(getApplicationContext(), Preferences.class);
		            	prevRandom= random;
		            	startActivityForResult(intent, 0);
					}
			   	});
		   	}
		} catch (Exception e) {
			Log.e("BaseActivity", "Exception while initializing prefecrences", e);
		}
	}
	
	public void home() {
		try {
			ImageView ib = (ImageView)findViewById(R.id.home);
		    if(ib != null) {
		    	ib.setClickable(true);	
		    	ib.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						// The click sound goes through speakAudio, so it is dropped if another
						// clip holds the speech flag.
						speakAudio(R.raw.click);
						onBackPressed();
					}
			    });
		    }
		} catch (Exception e) {
			
		}
	}

	/**
	 * Does nothing by default, so the pager shows a caption for a page id only when a subclass
	 * overrides this.
	 */
	public void setText(int resId) {
	
	}

	/**
	 * Null or empty text keeps the previous caption, and so does a layout without the imagetext
	 * view.
	 */
	public void setText(String text) {
		if(text != null) {
			try {
				TextView tv = (TextView)findViewById(R.id.imagetext);
				if(tv != null) {
					if(text.length() > 0)
						tv.setText(text);
				}
			} catch (Exception e) {
			}
		}
	}

	public void setBackGround(View view, int resId) {
			
	}
	
	public abstract void speech(int resId);
	
	public void speech(String text) {
		//to be overriden in the subclass
	}
	
	/**
	 * The speech flag acts as a busy lock: requests arriving while it is true are dropped. For
	 * {a,b,c}, a plays first and clipsLeft becomes 3. Each completion decrements clipsLeft and
	 * plays audioArray[length - clipsLeft], so the order is a, b, c. An empty array throws, and the
	 * catch leaves the flag set.
	 */
	public void speakAudio(int[] audios) {
		if(speech)
			return;
    	try {
    		this.audioArray= audios;
    		speakAudio(audios[0]);
    		// clipsLeft is set after the first start. The completion callback that reads it runs
    		// later, on the main thread.
    		this.clipsLeft= audios.length;
    	}catch(Exception e){
    		speech= true;
    	}
	  }
	
	/**
	 * Clearing the flag lets the next speakAudio call through. Outside the completion callback only
	 * this method and a failed start clear it. clipsLeft is cleared so that no clip of a stopped
	 * array follows.
	 */
	public void stopCurrentSppech() {
		try {
    		speech=false;
    		clipsLeft=0;
    		if(mp != null) {
    			mp.stop();
    			mp.release();
    		}
    	}catch(Exception e){
    	}	
	}
	
	/**
	 * Plays one raw audio resource unless another clip holds the speech flag. The flag is set
	 * before create, then kept only if a player was made. The completion listener releases that
	 * player, clears the flag and plays the next clip of audioArray while clipsLeft stays
	 * positive.
	 */
	public void speakAudio(int audio) {
		if(speech)
			return;
    	try {
    		speech=true;
    		mp= MediaPlayer.create(getApplicationContext(), audio);
    		speech= mp != null;
    		if(mp != null) {
    			mp.start();
    			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					
					@Override
					public void onCompletion(MediaPlayer mp) {
						mp.release();
						speech=false;
						// After a single clip, clipsLeft is 0 and goes to -1 here, then back to 0.
						clipsLeft--;
						if(clipsLeft>0) {
							speakAudio(audioArray[audioArray.length - clipsLeft]);
						}else
							clipsLeft=0;
						
					}
				});
    		}
    	}catch(Exception e){
    		Log.e(LOG_TAG,"Exception playing audio ",e);
    		speech= false;
    	}
	}
	
	/**
	 * The first tick comes after 100 ms and later ones every time ms. isPlaying stops a second
	 * call from making another timer, but swipe is still turned off and the toast still shown.
	 * Each tick stops the current clip, stays on the page the first time and then moves one page
	 * on, speaks that page and stops on the last one. With three pages from page 0 and time 5000,
	 * pages 0, 1 and 2 are spoken at 100, 5100 and 10100 ms, then the timer is cancelled.
	 */
	private void startAutoPlay() {
		Toast.makeText(getApplicationContext(), "Playing ",Toast.LENGTH_SHORT).show();
		viewPager.setSwipe(false);
		if(!isPlaying) {
			isPlaying=true;
			autoTimer= new Timer();
			
			TimerTask schTask= new TimerTask() {
				@Override
				public void run() {
					runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							final int currItem = viewPager.getCurrentItem();
							stopCurrentSppech();
							if(!firstTime) {
								viewPager.setCurrentItem(currItem +1);
							}else {
								viewPager.setCurrentItem(currItem);
								firstTime= false;
							}
							int res = images.get(viewPager.getCurrentItem());
							speech(res);
							
							if(images.size()-1 == viewPager.getCurrentItem()) {
								stopAutoPlay();
							}
							
						}
					});
					
				}};
				autoTimer.schedule(schTask, 100, time);
		}
	}

	public boolean isAutoPlay() {
		return this.autoPlay;
	}
	
	/**
	 * Resetting firstTime makes the next start speak the current page before it advances. cancel
	 * ends the timer's later ticks.
	 */
	private void stopAutoPlay() {
		try {
			Toast.makeText(getApplicationContext(), "Play stopped ",Toast.LENGTH_SHORT).show();
			viewPager.setSwipe(true);
			isPlaying=false;
			firstTime= true;
			if(autoTimer != null) {
				autoTimer.cancel();
			}
			autoTimer=null;
		} catch (Exception e) {
			Log.e(LOG_TAG, "Error while stopping auto play ",e);
		}
	}
	
	/**
	 * Autoplay stops while the screen is paused; isPaused lets onResume start it again.
	 */
	protected void onPause() {
		try {
			isPaused=true;
			super.onPause();
		    if(isPlaying) {stopAutoPlay();}
		} catch (Exception e) {
			Log.e(LOG_TAG, "Error while pausing ",e);
		}
	 }

	/**
	 * Restarts only after a pause, so the first resume after init does not start autoplay a second
	 * time; the autoplay preference must also still be on.
	 */
	protected void onResume() {
		try {
			if(isPaused && isAutoPlay()) {
				startAutoPlay();
			}
			super.onResume();
		}catch (Exception e) {
			Log.e(LOG_TAG, "Error while resuming ",e);
		}
		isPaused=false;
	 }


	/**
	 * Each cleanup step has its own catch, so a failure in one does not skip the timer cancel or
	 * the player release.
	 */
	protected void onDestroy() {
		System.gc();
		try {
			super.onDestroy();				
			viewPager.removeAllViews();			
		}catch (Throwable e) {
		}
		try{
			if(isPlaying) {
				stopAutoPlay();
			}
			if(autoTimer != null) {
				autoTimer.cancel();
			}
			autoTimer=null;
		}catch (Exception e) {
		}
		try{
			stopCurrentSppech();
			mp= null;
		}catch (Throwable e) {
		}
	}
}
