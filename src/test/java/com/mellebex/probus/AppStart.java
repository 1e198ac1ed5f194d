/*
 * Walks through the app's first screens and prints each one, asserting nothing. start clears the
 * stored registration preferences so the app begins unregistered, and grants the permissions its
 * screens ask for. It then builds the launcher activity and follows at most four screens: each is
 * idled and printed, filled in and activated if it is the registration screen, then replaced by
 * the activity it starts. next waits up to ten seconds for a started intent and builds that
 * activity from it; print writes the title and every visible text found by collect's depth-first
 * walk of the view tree.
 */
package com.mellebex.probus;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host, as `build/start` does: the launcher SplashScreenPOS under Robolectric,
 * with the stand-in back office running and the address setting pointing at it. It follows each
 * screen the app opens, logs in as the given user (system properties user and password, default
 * the stand-in's rm1) and prints what each screen shows. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        StubServer.startLoggedOut();
        // Clearing the isRegistered preferences makes the launcher treat the device as not yet
        // registered.
        app.getSharedPreferences("isRegistered", Context.MODE_PRIVATE).edit().clear().commit();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        System.out.println("Stand-in back office on " + System.getProperty("probus.server"));

        Activity screen = Robolectric.buildActivity(SplashScreenPOS.class).setup().get();
        // Stops after four screens, or earlier once next finds that no further screen was started.
        for (int step = 0; step < 4 && screen != null; step++) {
            // Runs pending work so the screen shows its loaded text before it is printed.
            StubServer.idle();
            print(screen);
            if (screen instanceof RegistrationActivityPOS) {
                ((EditText) screen.findViewById(R.id.et_new_saibapoint_username)).setText(System.getProperty("user", "rm1"));
                ((EditText) screen.findViewById(R.id.et_new_saibapoint_password)).setText(System.getProperty("password", "Secret@12345"));
                System.out.println("  [taps Activate]");
                screen.findViewById(R.id.btn_activate).performClick();
            }
            screen = next(screen);
        }
    }

    private static Activity next(Activity screen) {
        // Ten-second deadline; idling inside the loop lets background replies start the next
        // screen.
        long end = System.currentTimeMillis() + 10_000;
        while (shadowOf(screen).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            StubServer.idle();
        }
        Intent intent = shadowOf(screen).getNextStartedActivity();
        // No started intent within the deadline ends the walk.
        if (intent == null) {
            return null;
        }
        try {
            // The intent names its target class, which is loaded and built with that same intent.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(Activity screen) {
        // An AppCompat screen with an action bar shows its title there, so that title is preferred
        // over the window's.
        CharSequence title = screen instanceof AppCompatActivity && ((AppCompatActivity) screen).getSupportActionBar() != null
                ? ((AppCompatActivity) screen).getSupportActionBar().getTitle() : screen.getTitle();
        System.out.println("== " + screen.getClass().getSimpleName() + ": " + title);
        StringBuilder texts = new StringBuilder();
        collect(screen.getWindow().getDecorView(), texts);
        System.out.println(texts);
    }

    private static void collect(View view, StringBuilder texts) {
        // Invisible or gone views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // An empty input field prints its hint in brackets, so a blank username field shows as
            // its hint text.
            if (text.length() == 0 && view instanceof EditText) {
                text = "[" + ((EditText) view).getHint() + "]";
            }
            if (text.length() > 0) {
                // Newlines are replaced so each view's text stays on one output line.
                texts.append("  ").append(text.toString().replace('\n', ' ')).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
