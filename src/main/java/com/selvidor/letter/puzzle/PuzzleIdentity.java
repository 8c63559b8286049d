/*
 * Runs a tap-to-pair puzzle over four pictures. The first tap selects a picture with a circle
 * background and stores it in the view field. The second tap either completes one of the fixed
 * pairs, playing a sound and fading both pictures out, or moves the selection to the newly tapped
 * picture. The round is finished once no registered picture is visible.
 */
package com.selvidor.letter.puzzle;

import android.app.Activity;
import android.content.ClipData;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.selvidor.letter.R;

import java.util.ArrayList;
import java.util.List;

public class PuzzleIdentity extends Activity {	
	final static String logTag="PuzzleIdentity";	
	/**
	 * The currently selected picture, or null when nothing is selected; every click listener
	 * shares it.
	 */
	View view=null;
	List<ImageView> list=new ArrayList<ImageView>(4);
	MediaPlayer mp;
	
	/**
	 * One player is created per activity and started on each match; onDestroy releases it.
	 */
	public void init(){
		mp = MediaPlayer.create(getApplicationContext(), R.raw.spin_jump);
	}
	
	/**
	 * Each registered picture is added to list, which isFinished scans.
	 */
	public void setListener(ImageView iv){
		list.add(iv);
		iv.setOnClickListener(new MyClickListener());
	}
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.puzzle_identity_1);
		init();
		setListener(((ImageView)findViewById(R.id.imageView1)));
		setListener(((ImageView)findViewById(R.id.imageView2)));
		setListener(((ImageView)findViewById(R.id.imageView3)));
		setListener(((ImageView)findViewById(R.id.imageView4)));		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(mp!=null){
			mp.release();
			mp=null;
		}
	}
	
	private final class MyTouchListener implements View.OnTouchListener {
		@Override
		public boolean onTouch(View view, MotionEvent motionEvent) {
			if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
				ClipData data = ClipData.newPlainText("", "");
				View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
				view.startDrag(data, shadowBuilder, view, 0);
				return true;
			} else {
				return false;
			}
		}
	}
	
	private final class MyClickListener implements View.OnClickListener {
		Drawable selectedShape = getResources().getDrawable(R.drawable.shape_circle);
		Drawable normalShape = getResources().getDrawable(R.drawable.shape);
		
		/**
		 * True when no picture in list is visible, and also true for an empty list.
		 */
		public boolean isFinished(){
			boolean flag=true;
			for(ImageView iv:list){
				if(iv.getVisibility()==View.VISIBLE){
					flag=false;
					break;
				}
			}
			if(flag){
				Log.i(logTag,"Game finished. Hurray");
			}
			return flag;
		}		
		@Override
		public void onClick(View view) {
			if(PuzzleIdentity.this.view==null){	
				Log.i(logTag,"First Selected "+getResources().getResourceEntryName(view.getId()));
				view.setBackgroundDrawable(selectedShape);
				PuzzleIdentity.this.view=view;				
			}else{	
				String ownerId=getResources().getResourceEntryName(view.getId());
				String currentId=getResources().getResourceEntryName(PuzzleIdentity.this.view.getId());
				Log.i(logTag,"Owner & Current id "+ownerId+"="+currentId);
				view.setBackgroundDrawable(selectedShape);
				// The pairs are 1 with 4 and 2 with 3, compared by resource entry name and
				// accepted in either tap order.
				if((ownerId.equals("imageView4") && currentId.equals("imageView1")) || 
				   (ownerId.equals("imageView1") && currentId.equals("imageView4")) ||
				   (ownerId.equals("imageView3") && currentId.equals("imageView2")) ||
				   (ownerId.equals("imageView2") && currentId.equals("imageView3"))){
					Log.i(logTag,"match found. Animate image first");
					mp.start(); 
					animate(view);
					animate(PuzzleIdentity.this.view);
					// The selection is cleared before the finish check, so the next tap starts a
					// new pair.
					PuzzleIdentity.this.view=null;				
					if(isFinished()){
						Toast.makeText(PuzzleIdentity.this.getApplicationContext(), "Game Finished",Toast.LENGTH_LONG).show();						
					}
				}else{
					Log.i(logTag,"Not match ");
					// Tapping the same picture twice lands here: its background is reset, then set
					// to selected again on the next line, so it stays selected.
					PuzzleIdentity.this.view.setBackgroundDrawable(normalShape);
					view.setBackgroundDrawable(selectedShape);
					PuzzleIdentity.this.view=view;	
				}
			}			
		}

		/**
		 * Visibility becomes invisible right after the fade starts, and isFinished relies on that
		 * to count the picture as gone.
		 */
		public void animate(View view){
			Animation a=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.alpha);
			a.reset();			
			view.clearAnimation();
			view.startAnimation(a);			
			view.setVisibility(View.INVISIBLE);	
		}
	}
}
