package com.mellebex.probus.Activity.Leads;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.robolectric.Robolectric;

/**
 * Test host for the drawer's android.app.Fragment screens (Leads, TasksTabs), as the drawer shows
 * them: an AppCompatActivity whose toolbar is the action bar, with a container the fragment is
 * added to.
 */
public class FragmentHost extends AppCompatActivity {
    public static final int CONTAINER = View.generateViewId();
    public Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        toolbar = new Toolbar(this);
        root.addView(toolbar);
        FrameLayout container = new FrameLayout(this);
        container.setId(CONTAINER);
        root.addView(container, new LinearLayout.LayoutParams(-1, -1));
        setContentView(root);
        setSupportActionBar(toolbar);
    }

    /** Starts a host showing the fragment. */
    public static FragmentHost show(android.app.Fragment fragment) {
        FragmentHost host = Robolectric.buildActivity(FragmentHost.class).setup().get();
        host.getFragmentManager().beginTransaction().add(CONTAINER, fragment).commit();
        host.getFragmentManager().executePendingTransactions();
        return host;
    }

    /** A finger tap on the list's row at the position (the screens listen to the list's touches). */
    public static void tap(RecyclerView list, int position) {
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The title text of the list's row at the position. */
    public static String title(RecyclerView list, int position) {
        View row = list.getLayoutManager().findViewByPosition(position);
        return ((TextView) row.findViewById(com.mellebex.probus.R.id.tv_title)).getText().toString();
    }
}
