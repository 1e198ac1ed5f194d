/*
 * Checks that the recycler-list demo fills its list from the StubServer. setUp starts and resets
 * the server and empties the lead list BasicUtility returns, so no earlier test's leads inflate
 * the count. The test builds the activity, waits until the adapter reports three rows, then reads
 * the second lead from that same list.
 */
package com.mellebex.probus.Activity.Random;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.mellebex.probus.R;
import com.mellebex.probus.StubServer;
import com.mellebex.probus.Utility.BasicUtility;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The lead list demo lists the user's leads from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RecyclerListDemoTest {

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
        BasicUtility.lead_list().clear();
    }

    @Test
    public void listsTheUsersLeads() {
        RecyclerListDemo demo = Robolectric.buildActivity(RecyclerListDemo.class).setup().get();
        RecyclerView list = demo.findViewById(R.id.list);
        // The load is asynchronous, so the adapter may be null at first; the condition checks for
        // that before counting.
        StubServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        assertEquals("Blue Star Exports", BasicUtility.lead_list().get(1).getName());
    }
}
