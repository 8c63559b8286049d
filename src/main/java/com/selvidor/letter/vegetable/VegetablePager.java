/*
 * Activity that feeds the vegetable image list, spoken names and captions from Vegetables into the
 * shared BaseActivity pager, keyed by drawable resource id.
 */
package com.selvidor.letter.vegetable;

import android.os.Bundle;

import com.selvidor.letter.BaseActivity;
import com.selvidor.letter.R;

public class VegetablePager extends BaseActivity {

    public VegetablePager() {
        super();
        loadImages();
    }

    @Override
    public void loadImages() {
        images = Vegetables.getImages();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.genericpager);

        init(3000);
    }

    @Override
    public void speech(int image) {
        try {
            // getSound throws when the id has no sound entry, and the catch leaves that image
            // silent.
            super.speakAudio(Vegetables.getSound(image));
        } catch (Exception e) {
        }

    }

    @Override
    public void setText(int image) {
        setText(Vegetables.getText(image));
    }
}
