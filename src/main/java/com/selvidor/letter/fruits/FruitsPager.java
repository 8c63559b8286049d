/*
 * Runs the shared paging screen over the fruit pictures, filling BaseActivity's hooks from the
 * Fruits tables: the images in table order, plus the caption and the sound of each picture.
 */
package com.selvidor.letter.fruits;

import android.os.Bundle;

import com.selvidor.letter.BaseActivity;
import com.selvidor.letter.R;

public class FruitsPager extends BaseActivity {

    public FruitsPager() {
        super();
        // Loads the image list during construction, so it is already set before onCreate runs.
        loadImages();
    }

    @Override
    public void loadImages() {
        images = Fruits.getImages();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.genericpager);
        init(3200);
    }

    @Override
    public void speech(int image) {
        // Any exception from the sound lookup or from playback is dropped, so a picture with no
        // sound entry stays silent.
        try {
            super.speakAudio(Fruits.getSound(image));
        } catch (Exception e) {
        }
    }

    @Override
    public void setText(int image) {
        setText(Fruits.getText(image));
    }
}
