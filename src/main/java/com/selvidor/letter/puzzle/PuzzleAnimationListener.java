/*
 * Completes a fly-in move in the drag-and-drop puzzle. When the move ends, it hides the source
 * picture and zooms in the target, but only for the three source-target pairs the code lists.
 */
package com.selvidor.letter.puzzle;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;

public class PuzzleAnimationListener implements Animation.AnimationListener {
	static String logTag=PuzzleAnimationListener.class.getSimpleName();
	Context context;
	View src;
	View target;
	Animation zoomAnimation;
	
	public PuzzleAnimationListener(Context context,View src,View target,Animation zoomAnimation){
		this.src=src;
		this.target=target;
		this.context=context;
		this.zoomAnimation=zoomAnimation;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		String ownerId=context.getResources().getResourceEntryName(src.getId());
		String currentId=context.getResources().getResourceEntryName(target.getId());
		Log.i(logTag,"Owner & Current id "+ownerId+"="+currentId);
		// Views are compared by resource entry name. Only 7 to 10, 8 to 11 and 9 to 12 count, in
		// that direction; any other pair leaves both views unchanged.
		if(ownerId.equals("imageView7") && currentId.equals("imageView10") ||
		   ownerId.equals("imageView8") && currentId.equals("imageView11") ||
		   ownerId.equals("imageView9") && currentId.equals("imageView12")){
			src.setVisibility(View.INVISIBLE);
			target.setVisibility(View.VISIBLE);
			// Clearing and resetting first lets the same zoom animation restart from its beginning
			// even if it has run before.
			target.clearAnimation();
			zoomAnimation.reset();
			target.startAnimation(zoomAnimation);
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {}

	@Override
	public void onAnimationStart(Animation animation) {}
}
