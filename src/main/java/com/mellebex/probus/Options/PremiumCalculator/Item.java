package com.mellebex.probus.Options.PremiumCalculator;

import android.graphics.Bitmap;

/**
 * One tile of Grid_Menu_MainActivity's grid: an image and its title.
 */
public class Item {
    Bitmap image;
    String title;

    public Item(Bitmap image, String title) {
        this.image = image;
        this.title = title;
    }

    public Bitmap getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}
