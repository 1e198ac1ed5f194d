package com.mellebex.probus.Activity.RmBmEventSheet;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellebex.probus.R;

// This Activity is using to Display Captured Image
public class ImageDisplayActivity extends Activity {

    private String path;

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
 
        // The theme is set before setContentView so that the inflated layout picks up the grey
        // styling.
        setTheme(R.style.ThemeGrey);
        // Bar colours can only be set on API 21 and above; older devices keep the theme defaults.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.setNavigationBarColor(getResources().getColor(R.color.colorPrimaryGrey));
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkGrey));
        }
        setContentView(R.layout.activity_rm_grid_image_display);

        // Displaying the path of image
        Bundle extras = getIntent().getExtras();
        // The caller must supply the image file path under the "path" extra. The same path is also
        // shown as text.
        path = extras.getString("path");
        ImageView imageView = (ImageView) findViewById(R.id.imageView1);
        TextView textView = (TextView) findViewById(R.id.textView1);
        textView.setText(path);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;   // If set to true, the decoder  will return null (no bitmap), but the out... fields will still be set, allowing the caller to query the bitmap without having to allocate the memory for its pixels.    
        // For example, a 4000x3000 photo decodes to 1000x750, which keeps memory use at one
        // sixteenth.
        options.inSampleSize = 4;           // If set to a value > 1, requests the decoder to subsample the original image, returning a smaller image to save memory. The sample size is the number of pixels in either dimension that correspond to a single pixel in the decoded bitmap. For  example, inSampleSize == 4 returns an image that is 1/4 the width/height of the original, and 1/16 the number of pixels.
        options.inPurgeable = true;            //This is important. Purgable is a flag in android that indicates that your application can recover a bitmap image that was released from memory.
        // decodeFile returns null for a missing or unreadable file, which leaves the ImageView
        // empty.
        Bitmap bm = BitmapFactory.decodeFile(path, options);  // Converting File to Bitmap
        imageView.setImageBitmap(bm);
        
    }
    
}
