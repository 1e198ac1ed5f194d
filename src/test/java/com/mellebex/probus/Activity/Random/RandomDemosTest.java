/*
 * Smoke-tests three demo activities under Robolectric. The rising counter is driven by stepping
 * the paused main looper's clock in 20 ms steps until its text view reads 200. A touch-down on
 * button1 of the relative-layout demo must leave button2 with an animation. The demo activity's
 * action bar must carry its home-screen title.
 */
package com.mellebex.probus.Activity.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.widget.TextView;

import com.mellebex.probus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The demo screens start and run. */
@RunWith(RobolectricTestRunner.class)
public class RandomDemosTest {

    @Test
    public void demoScreensStartAndRun() {
        // the counter rises to 200, a step at each ended fade
        RisingNumbers rising = Robolectric.buildActivity(RisingNumbers.class).setup().get();
        // Queued animation callbacks run only when the main looper's clock moves. 500 steps of 20
        // ms give at most 10 simulated seconds before the assertion below reports whatever text
        // was reached.
        for (int i = 0; i < 500 && !"200".equals(((TextView) rising.findViewById(R.id.textView)).getText().toString()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertEquals("200", ((TextView) rising.findViewById(R.id.textView)).getText().toString());

        // pressing button1 animates button2
        Demo_RL rl = Robolectric.buildActivity(Demo_RL.class).setup().get();
        long t = SystemClock.uptimeMillis();
        // A single ACTION_DOWN at (1, 1) with no UP is enough, since the check only needs button2
        // to have an animation set.
        rl.findViewById(R.id.button1).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertNotNull(rl.findViewById(R.id.button2).getAnimation());

        demo_activity demo = Robolectric.buildActivity(demo_activity.class).setup().get();
        assertEquals("Demo Home Screen", ((AppCompatActivity) demo).getSupportActionBar().getTitle());
    }
}
