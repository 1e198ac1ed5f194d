/*
 * Sets up a demo screen with a toolbar, a progress bar and a button, loads seven view animations
 * from resources and registers the activity as the listener of each, though its three listener
 * callbacks do nothing. Two public helpers drive a progress bar by posting one Runnable per step
 * to the shared handler field. The second helper replaces that handler, so any later posts from
 * either helper go to the new one. Neither helper is called from this class, and the button's
 * click listener is empty.
 */
package com.mellebex.probus.Activity.Random;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ProgressBar;

import com.mellebex.probus.R;

public class demo_activity extends AppCompatActivity implements Animation.AnimationListener
{
    private Toolbar mToolbar;
    Animation animMove,animRotate,animZoom,animBlink,animBounce,animSlideUp,animSlideBot;
    ProgressBar progressBarMain;
    Button  buttonProgress;
    Runnable runnable;
    private int mProgressStatus = 0;
    private Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls, since they look up views in it.
        setContentView(R.layout.demo_new);

        mToolbar = (Toolbar) findViewById(R.id.toolbar_home_screen);
        progressBarMain= (ProgressBar)findViewById(R.id.progressBarMain);
        buttonProgress=(Button) findViewById(R.id.buttonProgress);setSupportActionBar(mToolbar);getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Demo Home Screen");

        // Tapping the toolbar's navigation icon closes this screen.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
        buttonProgress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });


    // load the animation
        animRotate = AnimationUtils.loadAnimation(getBaseContext(),R.anim.out_to_left);
        // Each field plays the resource it loads, whatever its name says: animRotate plays
        // out_to_left and animBounce plays slide_up.
        animZoom = AnimationUtils.loadAnimation(getBaseContext(), R.anim.zoom);
        animBlink = AnimationUtils.loadAnimation(getBaseContext(),R.anim.blink);
        animMove = AnimationUtils.loadAnimation(getBaseContext(), R.anim.move_complete);
        animBounce = AnimationUtils.loadAnimation(getBaseContext(), R.anim.slide_up);
        animSlideUp= AnimationUtils.loadAnimation(getBaseContext(),   R.anim.slide_in_up_anim);
        animSlideBot= AnimationUtils.loadAnimation(getBaseContext(), R.anim.slide_out_up);

        // set animation listener
        animMove.setAnimationListener(this);
        animRotate.setAnimationListener(this);
        animZoom.setAnimationListener(this);
        animBlink.setAnimationListener(this);
        animBounce.setAnimationListener(this);
        animSlideUp.setAnimationListener(this);
        animSlideBot.setAnimationListener(this);

    }

    public void progressBarMethod()
    {
        // Resetting to 0 lets a repeated call start over; the loop then runs 101 times, for the
        // values 0 through 100.
        mProgressStatus = 0;
        while (mProgressStatus <=100) {

            // A final local copy is needed because the anonymous Runnable cannot capture the
            // changing field, so each Runnable keeps its own step value.
            final int progress = mProgressStatus;
            runnable = new Runnable() {
                @Override
                public void run() {
                    progressBarMain.setProgress(progress);
                }
            };

                // Every step is posted with the same 10-second delay, so all 101 callbacks run one
                // after another once it passes, in posting order, leaving the bar at 100.
                handler.postDelayed(runnable, 10 * 1000);

            mProgressStatus++;
        }
    }

    public void animateTextView(int initialValue, int finalValue, final ProgressBar progressBar) {
        DecelerateInterpolator interpolator = new DecelerateInterpolator(0.8f);
        int start = Math.min(initialValue, finalValue);
        int end = Math.max(initialValue, finalValue);
        int difference = Math.abs(finalValue - initialValue);

        // Callbacks already posted to the previous Handler still run; only later posts use this
        // new one.
        handler = new Handler();
        for (int count = start; count <= end; count++) {
            // The delay is the decelerated fraction of the range, scaled to 0..100, rounded, then
            // multiplied by count; for 0 to 10 at count 5, the fraction 0.5 gives about 0.67,
            // which rounds to 67 and gives 67 * 5 = 335 ms.
            int time = Math.round(interpolator.getInterpolation((float) (count - start) / (float) difference) * 100f) * count;
            // When counting down, the value is mirrored; for 10 to 0, count 0 sets 10 and count 10
            // sets 0.
            final int finalCount = ((initialValue > finalValue) ? initialValue + start - count : count);

            runnable = new Runnable() {
                @Override
                public void run() {
                    progressBar.setProgress(finalCount);
                }
            };
            handler.postDelayed(runnable,time);
        }
    }


    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

}
