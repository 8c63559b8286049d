/*
 * An image view that is clickable from construction and answers taps with the click listener of a
 * newly created PuzzleIdentityGeneric.
 */
package com.selvidor.letter.puzzle;

import android.content.Context;
import android.widget.ImageView;

public class MyImageView extends ImageView {

    public MyImageView(Context context) {
        super(context);
        this.setClickable(true);
        this.setOnClickListener((new PuzzleIdentityGeneric()).new MyClickListener());
    } 

}
