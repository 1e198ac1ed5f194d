/*
 * Counts a TextView up from 0 to finalValue by chaining very short fade animations. Each time an
 * animation ends, onAnimationEnd increments the static count and restarts both fades, until count
 * equals finalValue and that number is shown. A Handler post 1 ms later writes the current count
 * into the text on each step.
 */
package com.mellebex.probus.Activity.Random;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import com.mellebex.probus.R;

public class RisingNumbers extends AppCompatActivity implements Animation.AnimationListener {
    AlphaAnimation fadeIn, fadeOut;
    /**
     * count is static, so it is shared across instances of this activity in the same process. It
     * is reset in onCreate, so a reopened screen counts up from 0 again.
     */
    private static int count = 0;
    private TextView textView;
    private static int finalValue = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.random_rising_numbers);
        count = 0;

        textView = (TextView) findViewById(R.id.textView);
        fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeOut = new AlphaAnimation(1.0f, 0.0f);
        // Both fades last only 1 ms, so the count advances quickly. fillAfter keeps the alpha from
        // the end of the last fade.
        fadeIn.setDuration(1);
        fadeIn.setFillAfter(true);
        fadeOut.setDuration(1);
        fadeOut.setFillAfter(true);

        fadeIn.setAnimationListener(this);
        fadeOut.setAnimationListener(this);
        textView.startAnimation(fadeIn);
        textView.startAnimation(fadeOut);
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {


        Log.i("mini", "Count:" + count);

        final Handler handler = new Handler();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Reads count when the runnable runs, not when it is posted, so it may show a
                // value already incremented below.
                textView.setText("" + count);
            }
        }, 1);


        // Stop condition: with finalValue 200, the step where count equals 200 neither increments
        // nor restarts the fades, so the chain ends there.
        if (count == finalValue) {
            textView.setText(finalValue + "");
        } else {
            count++;
            textView.startAnimation(fadeIn);
            textView.startAnimation(fadeOut);


        }

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
