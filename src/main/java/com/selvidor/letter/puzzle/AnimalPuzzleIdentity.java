/*
 * Routes a puzzle level number to that level's setup method.
 */
package com.selvidor.letter.puzzle;

import android.view.View;

public class AnimalPuzzleIdentity {
	
	public static void setImages(int level,View view){
		// Levels other than 1, 2 and 3 match no case and do nothing; only level 1 passes the view
		// on.
		switch (level)
		{
		case 1:
			setImagesLevel1(view);
			break;
		case 2:
			setImagesLevel2();
			break;
		case 3:
			setImagesLevel3();
			break;
		}		
	}
	
	public static void setImagesLevel1(View view){
	}
	
	public static void setImagesLevel2(){}
	
	public static void setImagesLevel3(){}
	
}
