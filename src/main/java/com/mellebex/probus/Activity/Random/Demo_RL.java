/*
 * Plays view animations on the second button in response to touches on the first. Pressing button1
 * starts one animation on button2, and releasing it starts another. All seven animations are
 * loaded in onCreate and share this activity as their listener. Whenever any of them ends,
 * onAnimationEnd clears the animations on both buttons and paints the root layout with
 * colorPrimaryDark.
 */
package com.mellebex.probus.Activity.Random;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.mellebex.probus.R;

public class Demo_RL extends AppCompatActivity implements Animation.AnimationListener {
    Animation animRotate, animZoom, animBlink, animMove, animBounce, animSlideUp, animSlideBot;
    RelativeLayout rl_main;
    Button button1, button2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.demo_home_rl_layou);
        rl_main = (RelativeLayout) findViewById(R.id.rl_main);
        button1 = (Button) findViewById(R.id.button1);
        button2 = (Button) findViewById(R.id.button2);


        // Each resource is loaded into its own Animation object. The touch handler below starts
        // only animRotate and animSlideUp; the other five get the listener but are not started
        // here.
        animRotate = AnimationUtils.loadAnimation(Demo_RL.this.getBaseContext(), R.anim.out_to_left_home);
        animZoom = AnimationUtils.loadAnimation(Demo_RL.this.getBaseContext(), R.anim.zoom);
        animBlink = AnimationUtils.loadAnimation(Demo_RL.this.getBaseContext(), R.anim.blink);
        animMove = AnimationUtils.loadAnimation(Demo_RL.this.getBaseContext(), R.anim.move_complete);
        animBounce = AnimationUtils.loadAnimation(Demo_RL.this.getBaseContext(), R.anim.slide_up);
        animSlideUp = AnimationUtils.loadAnimation(Demo_RL.this.getBaseContext(), R.anim.slide_in_up_anim);
        animSlideBot = AnimationUtils.loadAnimation(Demo_RL.this.getBaseContext(), R.anim.slide_out_up);

        // set animation listener
        animMove.setAnimationListener(this);
        animRotate.setAnimationListener(this);
        animZoom.setAnimationListener(this);
        animBlink.setAnimationListener(this);
        animBounce.setAnimationListener(this);
        animSlideUp.setAnimationListener(this);
        animSlideBot.setAnimationListener(this);


        button1.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Returning false below leaves the touch event unconsumed, so button1 still gets
                // its normal press and click handling after these animations start.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        button2.startAnimation(animRotate);


                        break;


                    case MotionEvent.ACTION_UP:


                        button2.startAnimation(animSlideUp);

                        break;
                }


                return false;
            }
        });
    }


    @Override
    public void onAnimationEnd(Animation animation) {

        // This runs when any of the seven animations ends, since they all share this listener, so
        // the background is set again on every end rather than only the first.
        button2.clearAnimation();
        rl_main.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        button1.clearAnimation();

    }

    @Override
    public void onAnimationRepeat(Animation animation) {


    }

    @Override
    public void onAnimationStart(Animation animation) {

    }


}
