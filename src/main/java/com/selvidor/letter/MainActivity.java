/*
 * Main menu screen. It goes full screen, picks a menu layout by platform version, and makes each
 * menu image start a category screen through processImage, which also logs a tracker page view and
 * plays a click sound. When the layout holds the main pager, the images sit on its two pages built
 * by CustomMenuPriAdapter; otherwise they are found directly in the content view. The static cnt
 * counts creations in the process. The first one raises a stored start count, loads the rating and
 * memory flags into SystemInfo and may show the rating dialog, and print sends one device event.
 * Any tracker failure sets turnOffTracker, which ends tracking.
 */
package com.selvidor.letter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;
import com.selvidor.ads.AdsActivity;
import com.selvidor.letter.alphabets.LetterPager;
import com.selvidor.letter.animals.AnimalPager;
import com.selvidor.letter.animals.SeaAnimalPager;
import com.selvidor.letter.feedback.FeedbackActivity;
import com.selvidor.letter.fruits.FruitsPager;
import com.selvidor.letter.numbers.NumbersPager;
import com.selvidor.letter.puzzle.PuzzleDragDrop;
import com.selvidor.letter.puzzle.PuzzleIdentityGeneric;
import com.selvidor.letter.shapes.ShapesPager;
import com.selvidor.letter.transport.TransportPager;
import com.selvidor.letter.util.AppConstants;
import com.selvidor.letter.util.SystemInfo;
import com.selvidor.letter.vegetable.VegetablePager;

import java.util.List;

public class MainActivity extends Activity 
{
	/**
	 * Analytics tracker; no longer used once turnOffTracker is set.
	 */
	GoogleAnalyticsTracker tracker;
	/**
	 * Shared click sound; stays null if init failed before creating it.
	 */
	MediaPlayer clickSound;
	static final String logTag= "MainActivity";
	/**
	 * Counts onCreate calls in this process, raised in print; being static, it outlives each
	 * activity instance.
	 */
	static int cnt=0;
	ViewPager viewPager;
	boolean turnOffTracker = false;
	/**
	 * Menu pages in order; the adapter's page count and per-page layout come from here.
	 */
	int[] main_layouts={R.layout.mainmenu_1,R.layout.mainmenu_2};
	
	/**
	 * Any failure here sets turnOffTracker, and all later tracking calls are skipped. clickSound may
	 * stay null, so the click handler checks it.
	 */
	public void init() {
		try {
			clickSound = MediaPlayer.create(getApplicationContext(), R.raw.click);
	           
	        tracker = GoogleAnalyticsTracker.getInstance();
	        tracker.setDebug(false);
		    tracker.startNewSession("UA-00000000-0", this);
			
		}catch (Throwable e) {
			turnOffTracker=true;
		}      

	}


	/**
	 * Raises cnt on every call but reports only on the first, so one device event is sent per
	 * process. The category is manufacturer:device:model, with the suffix (A) when the SystemInfo
	 * platform check is true, then the max heap. The action is the build id, the label the screen
	 * density, and the value the stored start count.
	 */
	private void print(Context context) {
		try {
			cnt++;			
			if(cnt == 1) {
				WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);         
		        DisplayMetrics metrics = new DisplayMetrics();
		        Display display = wm.getDefaultDisplay();
		        display.getMetrics(metrics);  
		        String device= Build.MANUFACTURER + ":" + Build.DEVICE + ":" + Build.MODEL;
		        try{
		        	if(turnOffTracker ==false ) {
		        		if(SystemInfo.isAmazon()) {
		        			device= device + "(A)";
		        		}
		        		tracker.trackEvent(device + ":" + SystemInfo.getMaxHeap(), Build.ID, ""+metrics.densityDpi, SystemInfo.getInstantiatedCnt());
			       		tracker.dispatch();
		        	}
		     	}catch (Throwable e) {
		     		// A tracking failure turns off all later tracking in this activity.
		     		turnOffTracker=true;
		     	}
			}
		}catch (Throwable e) {
		}
	}

	/**
	 * Rating prompt. Touching outside does not close it, so one of its two buttons must be used.
	 */
	public void showDialog() {	
		        final Dialog dialog = new Dialog(this);
		        dialog.setCanceledOnTouchOutside(false);
		        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
				LayoutInflater li = getLayoutInflater();
		        View view=li.inflate(R.layout.feedback_dialog, null);
		        dialog.setContentView(view);
		        Button bYes = (Button) view.findViewById(R.id.button1);
		        bYes.setOnClickListener(new View.OnClickListener() {	
					@Override
					public void onClick(View v) {						
							try
							{
								// The market search intent only probes whether any app can handle
								// market links. The details page for this package opens only if
								// one can; otherwise nothing opens.
								Intent intent = new Intent();
								intent.setAction(Intent.ACTION_VIEW);
								intent.setData(Uri.parse("market://search?q=foo"));
								List<ResolveInfo> list = getPackageManager().queryIntentActivities(intent, 0);
								if(list.size() > 0) 
								{
									for(ResolveInfo info: list) {
										Log.i(logTag, "Android package "+info);
									}
									Intent i = new Intent(Intent.ACTION_VIEW);
						            i.setData(Uri.parse("market://details?id="+getPackageName()));
						            startActivity(i);
								}
							}catch(Exception e) {
								Log.e(logTag, "Failed to open ",e);
								Toast.makeText(getApplicationContext(), "Sorry, failed to open market", Toast.LENGTH_LONG).show();
							} finally {
								// Runs whether the market opened, had no handler or failed, so
								// pressing yes always closes the dialog and stores isRated as
								// true.
								dialog.cancel();
								SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
								SharedPreferences.Editor spe = settings.edit();
								spe.putBoolean("isRated", true);
								spe.commit();
							}	
						}}
				);
		        // Not now only closes the dialog and stores nothing.
		        Button bNo = (Button) view.findViewById(R.id.button2);
		        bNo.setText(R.string.ratenotnow);
		        bNo.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
		            	dialog.cancel();
					}
				});
		       	dialog.show();
	}
	
    @Override   
    public void onCreate(Bundle savedInstanceState) 
    {  
    	try {
	        super.onCreate(savedInstanceState);  
	        requestWindowFeature(Window.FEATURE_NO_TITLE);           		
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN); 		
	       // The branch below depends on which of these layouts holds the main pager.
	       if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
	        	setContentView(R.layout.mainmenu_common_1);   
	        }else {
	        	setContentView(R.layout.mainmenu_common_2);
	        }
	        
	        // cnt is raised later in print, so the hint shows on the first three creations in a
	        // process.
	        if(cnt < 3)
	        	Toast.makeText(getApplicationContext(), "Swipe to right see more categories", Toast.LENGTH_LONG).show();
	        init();
	        // Once per process: the saved start count, rating and low-memory flag are loaded.
	        if(cnt == 0) {
	        	SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
	        	// The stored count is 0 when it was never saved, so the first launch stores 1.
	        	int instances = settings.getInt(AppConstants.APP_CONST, 0) + 1;
	        	SharedPreferences.Editor spe = settings.edit();
	        	spe.putInt(AppConstants.APP_CONST, instances);
	        	spe.commit();
	        	SystemInfo.setInstantiatedCnt(instances);
	        	SystemInfo.setRated(settings.getBoolean(AppConstants.IS_RATED, false));
	        	SystemInfo.setDeviceMemory(settings.getBoolean(AppConstants.IS_MEMORY_LOW, false));
	        	// The rating dialog is offered only here, once per process, when SystemInfo
	        	// decides from the values just loaded.
	        	if(SystemInfo.askRating()) {
	        		showDialog();
	        	}
	        }
	        // Runs after init so the tracker exists before the device event is sent.
	        print(getApplicationContext());
	        viewPager = (ViewPager) findViewById(R.id.mainviewpager);
	        if(viewPager != null) {
	            PagerAdapter viewAdapter = new CustomMenuPriAdapter();   
	            viewPager.setAdapter(viewAdapter);
	        }else {
	        	// Layout without a pager: wire the menu images directly
		        
		        processImage(new Intent(this,LetterPager.class),"LET",(ImageView) findViewById(R.id.menu_alphabets));
		        processImage(new Intent(this,AnimalPager.class),"ANI",(ImageView) findViewById(R.id.menu_animals));
		        processImage(new Intent(this,SeaAnimalPager.class),"SEA",(ImageView) findViewById(R.id.menu_sea_animals));
		        processImage(new Intent(this,FruitsPager.class),"FRU",(ImageView) findViewById(R.id.menu_fruits));
		        processImage(new Intent(this,VegetablePager.class),"VEG",(ImageView) findViewById(R.id.menu_vegetables));
		        processImage(new Intent(this,NumbersPager.class),"NUM",(ImageView) findViewById(R.id.menu_numbers));
		        processImage(new Intent(this,ShapesPager.class),"SHP",(ImageView) findViewById(R.id.menu_colors));
		        processImage(new Intent(this,TransportPager.class),"TRN",(ImageView) findViewById(R.id.menu_transport));
		        processImage(new Intent(this,PuzzleIdentityGeneric.class),"MAT",(ImageView) findViewById(R.id.menu_match_it));
		        
		        // Drag-drop is wired only when the layout has that view.
		        ImageView dragDrop = (ImageView) findViewById(R.id.menu_dragdrop);
		        if(dragDrop != null) {
		        	processImage(new Intent(this,PuzzleDragDrop.class),"DRG",dragDrop);
		        }
		        processImage(new Intent(this,FeedbackActivity.class),"FBK",(ImageView) findViewById(R.id.menu_feedback));
	        }
	        
	        
    	}catch (Throwable t)
    	{
    		Log.e(logTag,"Failed in main activity",t);
    	}	
    }	
   
    public void initNextPrev(){
    	
    }
    

    /**
     * name is the page name sent to the tracker. A null imageView is ignored.
     */
    public void processImage(final Intent intent,final String name, ImageView imageView) {
    	// The listener captures intent and name, so each click starts the same intent object.
    	if(imageView != null) {
	    	try {
			   	imageView.setClickable(true);
			   	imageView.setOnClickListener(new View.OnClickListener() {
			   		public void onClick(final View v) {
			   			// Tracking runs first and any failure in it is caught, so the animation,
			   			// sound and navigation still happen.
			   			try {
			   				if(turnOffTracker == false) {
		    					tracker.trackPageView(name);
		    					tracker.dispatch();
		    				}
		    			}catch (Throwable e) {
		    				turnOffTracker= true;
		    			}
			   			v.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.click));
			   			if(clickSound !=null) {
			   				clickSound.start();
			   			}
			   			startActivity(intent);	
		   			}
		   		});
		   	} catch (Exception e) {
		   		Log.e(logTag,"Failed to add listener ",e);
		   	}
    	}
	    }
    

    
    /**
     * Sends the ad info as one event and then resets it; skipped when no tracker was created.
     * Errors are ignored.
     */
    public void logAdInfo() {
    	try {
    		if(tracker != null) {
    			tracker.trackEvent("NEW: " + AdsActivity.getInfo(), "","",SystemInfo.getInstantiatedCnt());
    			tracker.dispatch();
    			AdsActivity.reset();
    		}
		} catch (Exception e) {
		}
    }
    @Override
    public void onBackPressed() {
    	 // Opens the home screen instead of calling super, so this activity is not finished and
    	 // stays behind it.
    	 Intent intent = new Intent();
    	 intent.setAction(Intent.ACTION_MAIN);
    	 intent.addCategory(Intent.CATEGORY_HOME);
    	 startActivity(intent);
    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	// The session is stopped only if init created a tracker.
    	if(tracker != null) {
    		tracker.stopSession();
    	}
    	if(viewPager != null) {
    		viewPager.removeAllViews();
    	}
    	if(clickSound !=null) {
    		clickSound.release();
    		clickSound= null;
    	}
    }

    
    /**
     * Two-page menu adapter. Each page view is both added to the pager and returned as its key, so
     * isViewFromObject compares identity.
     */
    private class CustomMenuPriAdapter extends PagerAdapter { 
    	public int getCount() {
    		return main_layouts.length;
    	}

    	public Object instantiateItem(View collection, int location) {
    		int resId= main_layouts[location];
    		LayoutInflater inflater = (LayoutInflater) collection.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    		View view = inflater.inflate(resId, null);
    		// Page 0 holds the first six categories plus a next arrow that switches the pager to
    		// page 1.
    		if (location == 0)
    		{
    			processImage(new Intent(MainActivity.this,LetterPager.class),"LET",(ImageView) view.findViewById(R.id.menu_alphabets));
    	        processImage(new Intent(MainActivity.this,AnimalPager.class),"ANI",(ImageView) view.findViewById(R.id.menu_animals));
    	        processImage(new Intent(MainActivity.this,SeaAnimalPager.class),"SEA",(ImageView) view.findViewById(R.id.menu_sea_animals));
    	        processImage(new Intent(MainActivity.this,FruitsPager.class),"FRU",(ImageView) view.findViewById(R.id.menu_fruits));
    	        processImage(new Intent(MainActivity.this,VegetablePager.class),"VEG",(ImageView) view.findViewById(R.id.menu_vegetables));
    	        processImage(new Intent(MainActivity.this,NumbersPager.class),"NUM",(ImageView) view.findViewById(R.id.menu_numbers));
    		
    			ImageView imageView = (ImageView) view.findViewById(R.id.nextimage);
    			if(imageView != null) {
    				imageView.setClickable(true);
    				imageView.setOnClickListener(new View.OnClickListener() {
    				public void onClick(View v) {
    					((ViewPager) collection).setCurrentItem(1);
    				}
    			  });
    			}
    		}else if(location == 1)
    		{
    			// Page 1 holds the other categories. Drag-drop is wired only from
    			// ICE_CREAM_SANDWICH up; on older versions that entry and its spacer are hidden
    			// instead.
    			processImage(new Intent(MainActivity.this,ShapesPager.class),"SHP",(ImageView) view.findViewById(R.id.menu_colors));
    			processImage(new Intent(MainActivity.this,PuzzleIdentityGeneric.class),"MAT",(ImageView) view.findViewById(R.id.menu_match_it));
                processImage(new Intent(MainActivity.this,TransportPager.class),"TRN",(ImageView) view.findViewById(R.id.menu_transport));
               	ImageView dragDrop = (ImageView) view.findViewById(R.id.menu_dragdrop);
               	ImageView dummyView = (ImageView) view.findViewById(R.id.dummy2);                               	
                processImage(new Intent(MainActivity.this,FeedbackActivity.class),"FBK",(ImageView) view.findViewById(R.id.menu_feedback));
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                	dragDrop.setVisibility(View.GONE);
                	dummyView.setVisibility(View.GONE);
                }else{
                	processImage(new Intent(MainActivity.this,PuzzleDragDrop.class),"DRG",dragDrop);
                }
                
    		}
    	
    		
    		((ViewPager)collection).addView(view,0);
    		return view;
    		}
    	/**
    	 * Removes the page view that instantiateItem added.
    	 */
    	@Override
    	public void destroyItem(View collection, int position, Object object) {
    		((ViewPager) collection).removeView((View) object);
    	}
    	@Override
    	public boolean isViewFromObject(View view, Object obj) {
    		return view == obj;
    	}
    	@Override
    	public void finishUpdate(View arg0) {	
    	}
    	@Override
    	public void restoreState(Parcelable arg0, ClassLoader arg1) {	
    	}
    	/**
    	 * No state is saved, so restoreState has nothing to restore.
    	 */
    	@Override
    	public Parcelable saveState() {
    		return null;
    	}
    	@Override
    	public void startUpdate(View arg0) {	
    	}
	}

    
}
