/*
 * Runs a drag-and-drop matching puzzle in which six pictures can be dragged and six slots receive
 * them. Pressing a picture starts a platform drag that carries the view itself as local state. The
 * drag listener accepts a drop only when the slot's String tag equals the picture's and the two
 * are different views; it then copies the picture into the slot. A static counter records accepted
 * drops, playing a chime for each one and, on the sixth, applause with all slot pictures flying
 * off upward. init resets that counter, which is shared by every instance.
 */
package com.selvidor.letter.puzzle;

import android.app.Activity;
import android.content.ClipData;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selvidor.letter.R;
import com.selvidor.letter.util.ImageUtil;

public class PuzzleDragDrop extends Activity {	
	final static String logTag=PuzzleDragDrop.class.getName();
	/**
	 * Static, so it outlives a single activity; onCreate calls init so that each round starts from
	 * zero.
	 */
	static int cnt=0;
	ViewGroup  viewGroup; 
	/**
	 * Points at the most recently created player; each playMusic call replaces it.
	 */
	MediaPlayer mp;
	public void init(){
		cnt=0;
	}
	public void addDragListner(ImageView iv){
		addDragListner(iv,false);
	}
	
	/**
	 * Slots only receive drags; they get no touch listener, so they cannot be dragged themselves.
	 */
	public void addDragListner(ImageView iv,boolean isVisible){
		iv.setOnDragListener(new MyDragListener());
		if(isVisible){
			iv.setVisibility(View.VISIBLE);
		}
	}
	
	public void addListeners(ImageView view){
		view.setOnTouchListener(new MyTouchListener());
		view.setOnDragListener(new MyDragListener());
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);		
		setContentView(R.layout.puzzle_drag_drop);
		
		viewGroup=(LinearLayout)findViewById(R.id.linearLayout);
		// The layout also listens, so drag events over the background reach onDrag, which makes
		// the dragged view visible again.
		viewGroup.setOnDragListener(new MyDragListener());
		// Reset before any listener is attached, so no count from an earlier round carries over.
		init();
		addListeners((ImageView)findViewById(R.id.imageView1));
		addListeners((ImageView)findViewById(R.id.imageView2));
		addListeners((ImageView)findViewById(R.id.imageView3));
		addListeners((ImageView)findViewById(R.id.imageView4));
		addListeners((ImageView)findViewById(R.id.imageView5));
		addListeners((ImageView)findViewById(R.id.imageView6));
		addDragListner(((ImageView)findViewById(R.id.imageView7)));
		addDragListner(((ImageView)findViewById(R.id.imageView8)));
		addDragListner(((ImageView)findViewById(R.id.imageView9)));
		addDragListner(((ImageView)findViewById(R.id.imageView10)));
		addDragListner(((ImageView)findViewById(R.id.imageView11)));
		addDragListner(((ImageView)findViewById(R.id.imageView12)));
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
				// The view is passed as local state; isMatch and onDrag read it back to find the
				// dragged picture.
				view.startDrag(data, shadowBuilder, view, 0);
				return true;
			} else {
				return false;
			}
		}
	}
	
	class MyDragListener implements View.OnDragListener {	
		/**
		 * Each listener loads its own copy of the highlight through the activity's resources when
		 * it is constructed.
		 */
		Drawable enterShape = getResources().getDrawable(R.drawable.shape_droptarget);
		/**
		 * Null, so resetting the background removes it entirely.
		 */
		Drawable normalShape = null;
		
		public void playMusic(){
			playMusic(false);
		}
		
		/**
		 * With endMusic true, this also starts all six slot fly-outs: slots 10 to 12 fly fast, and
		 * slots 7 to 9 fly slowly after being made visible. The completion listener releases each
		 * finished player.
		 */
		public void playMusic(boolean endMusic){			
			if(endMusic){
				 mp = MediaPlayer.create(getApplicationContext(), R.raw.applause_1);
				 animateFly((ImageView)findViewById(R.id.imageView10),false);
				 animateFly((ImageView)findViewById(R.id.imageView11),false);
				 animateFly((ImageView)findViewById(R.id.imageView12),false);
				 animateFly((ImageView)findViewById(R.id.imageView7),true);
				 animateFly((ImageView)findViewById(R.id.imageView8),true);
				 animateFly((ImageView)findViewById(R.id.imageView9),true);
			}else{			
				 mp = MediaPlayer.create(getApplicationContext(), R.raw.magic_chime);
			}
			if(mp!=null){
				mp.start(); 
				mp.setOnCompletionListener(new  MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						mp.release();
					}
				});
			}
		}
		
		/**
		 * A match needs equal String tags on both views and different ids, so dropping a picture
		 * back on itself fails. A null destination tag throws, which onDrag catches and answers
		 * with false. The count only rises on ACTION_DROP, so the checks during
		 * ACTION_DRAG_ENTERED never advance it. Example: with five drops already accepted, the
		 * next match makes cnt 6, and playMusic(true) plays applause.
		 */
		public boolean isMatch(View v, DragEvent event){
			boolean isMatch=true;						 
			View view = (View) event.getLocalState();
			ImageView destview = (ImageView) v;
			ImageView sourceview = (ImageView) view;
			String destTag = (String) destview.getTag();
			String sourceTag = (String) sourceview.getTag();				
			if(!(destTag.equals(sourceTag)) || destview.getId()==sourceview.getId()){
				isMatch=false;
			}else{
				if(event.getAction()==DragEvent.ACTION_DROP){
					cnt++;					
					playMusic(cnt==6);
				}
			}
			return isMatch;
		}	
			
		/**
		 * Slow mode makes the view visible first so it can be seen flying. When the animation
		 * ends, the view is passed to ImageUtil.recycle together with the layout.
		 */
		public void animateFly(final View srcView,boolean isSlowSpeed){
			Animation animation=null;			
			if(isSlowSpeed){
				srcView.setVisibility(View.VISIBLE);	
				animation=AnimationUtils.loadAnimation(getApplicationContext(),R.anim.slide_bottom_to_top_1);								
			}else{
				animation= AnimationUtils.loadAnimation(getApplicationContext(),R.anim.slide_bottom_to_top);	
			}
			animation.reset();			
			srcView.clearAnimation();
			srcView.startAnimation(animation);	
			Animation.AnimationListener listener=new Animation.AnimationListener(){
				@Override
				public void onAnimationEnd(Animation arg0) {
					ImageUtil.recycle(viewGroup, srcView);
				}
				@Override
				public void onAnimationRepeat(Animation arg0) {}
				@Override
				public void onAnimationStart(Animation arg0) {}
			};
			animation.setAnimationListener(listener);
		}
		
		/**
		 * Gives the target its own drag listener and runs the fly-in on the source.
		 * PuzzleAnimationListener then swaps visibility and zooms the target when the fly-in ends.
		 */
		public void animate(View srcView,View targetView){
			Animation animation=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.flyin);	
			Animation zoomAnimation=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
			targetView.setOnDragListener(new MyDragListener());
			PuzzleAnimationListener listener=new PuzzleAnimationListener(getApplicationContext(),srcView,targetView,
					zoomAnimation);			
			animation.setAnimationListener(listener);
			animation.reset();			
			srcView.clearAnimation();
			srcView.startAnimation(animation);			
		}	

		/**
		 * The bitmap is recycled in place, so the view must not draw it again afterwards.
		 */
		public void recycleImage(ImageView imageLevelImages){
			Drawable d=imageLevelImages.getDrawable();
			if(d!=null && d instanceof BitmapDrawable){
				Bitmap bitmap=((BitmapDrawable)d).getBitmap();
				bitmap.recycle();
			}
		}
		
		/**
		 * Returns true for events it handles on pictures, and false for the layout, a rejected
		 * drop or any exception.
		 */
		public boolean onDrag(View v, DragEvent event) {
			boolean flag=false;
			try {				
				// Only the non-image layout reaches this branch; it makes the dragged view visible
				// again and leaves flag false.
				if(!(v instanceof ImageView))	{
					View view = (View) event.getLocalState();
					view.setVisibility(View.VISIBLE);
				}else{		
					int action = event.getAction();	
					switch (action) {					
			      		case DragEvent.ACTION_DRAG_STARTED:
			      			break;	
		      			case DragEvent.ACTION_DRAG_LOCATION:
		      				break;
			      		case DragEvent.ACTION_DRAG_ENTERED:  
			      			v.invalidate();
			      			if(isMatch(v,event)){	
				      			v.setBackgroundDrawable(enterShape);
			      			}			      			
			      			break;			      		
			            // On a match, the source is passed to ImageUtil.recycle, its drawable is
			            // set on the slot, and the slot becomes visible; break then skips the
			            // reset cases below. A mismatch restores the source and returns false at
			            // once, so it never falls through to ACTION_DRAG_EXITED.
			            case DragEvent.ACTION_DROP:
			            	View view = (View) event.getLocalState();			            	
			            	if(isMatch(v,event)){				            		
			  					v.invalidate();
			  					ImageView sourceview = (ImageView) view;
			  					ImageView destview = (ImageView) v;
			  					ImageUtil.recycle(viewGroup, sourceview);			  					
			  					destview.setImageDrawable(sourceview.getDrawable());
			  					destview.setVisibility(View.VISIBLE);
			  					break;
			            	}else{
			            		view.setVisibility(View.VISIBLE);
			            		return flag;
			            	}
			            case DragEvent.ACTION_DRAG_EXITED:
			            	v.invalidate();
			            	v.setBackgroundDrawable(normalShape);
			            	break;
			            // Every listening picture receives this when the drag finishes, which
			            // clears any highlight left from ACTION_DRAG_ENTERED.
			            case DragEvent.ACTION_DRAG_ENDED:
			            	v.invalidate();
			            	v.setBackgroundDrawable(normalShape);	
			            	break;
		      		}
					flag=true;
				}      		
			} catch (Exception e) {
			}
			return flag;
		}
	}
}
