package com.jalvibex.easyad.tutorial;

import androidx.annotation.DrawableRes;

/**
 * Tutorial page model with an <b>image</b>, a <b>title</b> and a <b>description</b>.
 * @see CustomTutorialAdapter
 */

public class TutorialPage {

    /**
     * Must be a drawable id, as the adapter passes it straight to setImageResource.
     */
    @DrawableRes
    private int imageRes;
    private String title;
    private String description;

    @DrawableRes
    public int getImageRes() {
        return imageRes;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

}
