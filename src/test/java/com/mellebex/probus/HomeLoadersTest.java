/*
 * Checks under Robolectric that the home-screen AsyncTask loaders fill BasicUtility's shared lists
 * from StubServer, that a reply which is not XML leaves those lists as they were, and that a
 * position read through GPSTracker reaches the server's locations table through LocationDetector.
 * setUp starts and resets StubServer before every test. It then reads the two server addresses,
 * the user code and the branch from the "isRegistered" preferences, so every call is built for the
 * same registered user. The loaders run asynchronously, so each check first hands StubServer.await
 * a condition on a list or on a task's status.
 */
package com.mellebex.probus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;

import com.mellebex.probus.AsyncTasksMethods.CustomerProspectPortFolioHomeScreen;
import com.mellebex.probus.AsyncTasksMethods.LeadsAsyncHomeScreen;
import com.mellebex.probus.AsyncTasksMethods.MeetingsAsyncHomeScreen;
import com.mellebex.probus.AsyncTasksMethods.PremReminUpcRenewAsyncHomeScreen;
import com.mellebex.probus.AsyncTasksMethods.TaskAsyncHomeScreen;
import com.mellebex.probus.Location.GPSTracker;
import com.mellebex.probus.Location.LocationDetector;
import com.mellebex.probus.Utility.BasicUtility;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

/**
 * The home screen's loaders (run as NewHomeScreen runs them, with the logged-in user's prefs)
 * fill the shared lists from the back office, and the position a screen reads with GPSTracker
 * is sent with LocationDetector's SOAP call and stored.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeLoadersTest {

    /**
     * The app's "isRegistered" preferences, fetched again in each setUp; the tests also take the
     * user name from here.
     */
    SharedPreferences prefs;
    /**
     * carm is passed to the customer, prospect, portfolio and lead loaders, and service to the
     * meeting, task, renewal and reminder loaders and to LocationDetector; code and branch
     * identify the user.
     */
    String carm, service, code, branch;

    @Before
    public void setUp() {
        // Runs before every test, start first and then reset, so a test does not meet the server
        // writes of an earlier one.
        StubServer.start();
        StubServer.reset();
        // Taken through the application context, so these are the preferences the app's own
        // screens read.
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("isRegistered", Context.MODE_PRIVATE);
        carm = prefs.getString("service_url", "");
        service = prefs.getString("service_url_service", "");
        code = prefs.getString("code", "");
        branch = prefs.getString("branch_code", "");
    }

    @Test
    public void homeLoadersFillTheListsWithTheUsersRows() {
        // The fifth argument names the target list: portfolios are also requested with "Customer"
        // as the record type and are told apart only by a last argument of "Portfolio".
        new CustomerProspectPortFolioHomeScreen().execute(carm, "Customer", code, branch, "Customer");
        // The condition is on the shared list the loader fills, not on the task; 4 is the count of
        // customer rows expected for this user.
        StubServer.await(() -> BasicUtility.customer_list().size() == 4);
        assertEquals("Anand Traders", BasicUtility.customer_list().get(0).getName());
        assertEquals("9822001101", BasicUtility.customer_list().get(0).getMobile());

        new CustomerProspectPortFolioHomeScreen().execute(carm, "Prospect", code, branch, "Prospect");
        StubServer.await(() -> BasicUtility.prospect_list_main().size() == 3);
        assertEquals("Bharat Logistics", BasicUtility.prospect_list_main().get(0).getName());

        new LeadsAsyncHomeScreen().execute(carm, code, branch);
        StubServer.await(() -> BasicUtility.lead_list().size() == 3);
        assertEquals("Blue Star Exports", BasicUtility.lead_list().get(1).getName());

        // The meeting loader gets only the service address and the user code, with no branch.
        new MeetingsAsyncHomeScreen().execute(service, code);
        StubServer.await(() -> BasicUtility.topMeetingsEventList().size() == 4);
        assertEquals("Anand Traders", BasicUtility.topMeetingsEventList().get(0).getCalledTo());

        // tasks the user assigned or was assigned: rm2's own task is left out
        new TaskAsyncHomeScreen().execute(service, prefs.getString("username", ""));
        StubServer.await(() -> BasicUtility.topTaskEventList().size() == 4);
        assertEquals("Call Anand Traders about the fire renewal", BasicUtility.topTaskEventList().get(0).getTask_summary());

        // only what falls due within the 30 days, of this user
        new PremReminUpcRenewAsyncHomeScreen().execute(service, branch, code, "30", "Upc. Renewals");
        // "30" is the day window; three renewals of this user fall within it, and the first is
        // FIR/2231/01.
        StubServer.await(() -> BasicUtility.Upcoming_renewal_list_().size() == 3);
        assertEquals("FIR/2231/01", BasicUtility.Upcoming_renewal_list_().get(0).getPol_no());

        // The same loader class with "Prem. Reminders" as its last argument fills the premium
        // reminder list instead of the renewal list.
        new PremReminUpcRenewAsyncHomeScreen().execute(service, branch, code, "30", "Prem. Reminders");
        StubServer.await(() -> BasicUtility.Premium_reminder_main_list_().size() == 3);
        assertEquals("LI8001", BasicUtility.Premium_reminder_main_list_().get(0).getCno());
    }

    /** Runs the loader with the params and waits until it has finished. */
    private static void finish(AsyncTask<String, Void, String> loader, String... params) {
        loader.execute(params);
        // Waiting for FINISHED rather than for a list size also covers runs that are expected to
        // change nothing.
        StubServer.await(() -> loader.getStatus() == AsyncTask.Status.FINISHED);
    }

    @Test
    public void homeLoadersKeepTheirRowsWhenTheReplyIsNotXml() {
        // no .asmx in the address: the stand-in answers with its plain-text "not found" page
        String carmPage = carm.replace(".asmx", ""), servicePage = service.replace(".asmx", "");
        String user = prefs.getString("username", "");
        // Each loader runs first against the working address to fill its list, then against the
        // page address; the count afterwards must equal the first run's, e.g. 3 leads, so an
        // unreadable reply must not empty or add to the list.
        finish(new LeadsAsyncHomeScreen(), carm, code, branch);
        finish(new LeadsAsyncHomeScreen(), carmPage, code, branch);
        assertEquals(3, BasicUtility.lead_list().size());

        for (String type : new String[] {"Customer", "Prospect", "Portfolio"}) {
            // The record type is "Prospect" only for prospects; "Portfolio" is sent as a
            // "Customer" request, and the last argument picks the portfolio list.
            finish(new CustomerProspectPortFolioHomeScreen(), carm, type.equals("Prospect") ? type : "Customer", code, branch, type);
            finish(new CustomerProspectPortFolioHomeScreen(), carmPage, type.equals("Prospect") ? type : "Customer", code, branch, type);
        }
        assertEquals(4, BasicUtility.customer_list().size());
        assertEquals(3, BasicUtility.prospect_list_main().size());
        assertEquals(4, BasicUtility.portfolio_main_list().size());

        finish(new TaskAsyncHomeScreen(), service, user);
        finish(new TaskAsyncHomeScreen(), servicePage, user);
        // Four tasks, the same count as in the first test, so the failed run left the task list
        // unchanged.
        assertEquals(4, BasicUtility.topTaskEventList().size());

        for (String type : new String[] {"Upc. Renewals", "Prem. Reminders"}) {
            finish(new PremReminUpcRenewAsyncHomeScreen(), service, branch, code, "30", type);
            finish(new PremReminUpcRenewAsyncHomeScreen(), servicePage, branch, code, "30", type);
        }
        assertEquals(3, BasicUtility.Upcoming_renewal_list_().size());
        assertEquals(3, BasicUtility.Premium_reminder_main_list_().size());
    }

    @Test
    public void locationDetectorStoresTheUsersPosition() {
        // Robolectric's shadow LocationManager gets an enabled network provider and a last known
        // fix, so GPSTracker can report a position with no real location updates.
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(18.5204);
        here.setLongitude(73.8567);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        GPSTracker gps = new GPSTracker(RuntimeEnvironment.getApplication()); // as the screens read it, once
        assertTrue(gps.canGetLocation());
        assertTrue(shadowOf(lm).getLocationUpdateListeners().isEmpty()); // no updates are held after the read
        // The second value goes out as the IMEI and must come back unchanged in IMEINo; the
        // coordinates are sent as String.valueOf of the doubles, which gives "18.5204" and
        // "73.8567" back.
        new LocationDetector().execute(prefs.getString("username", ""), "356938035643809",
                String.valueOf(gps.getLatitude()), String.valueOf(gps.getLongitude()), service);
        // LocationDetector also runs asynchronously, so the test waits for a row in locations
        // before reading rows.get(0).
        StubServer.await(() -> !StubServer.server().tables().rows("locations").isEmpty());
        List<Map<String, String>> rows = StubServer.server().tables().rows("locations");
        // "rm1" must be the user name held in the preferences, since the name sent came from
        // prefs.
        assertEquals("rm1", rows.get(0).get("UserName"));
        assertEquals("356938035643809", rows.get(0).get("IMEINo"));
        assertEquals("18.5204", rows.get(0).get("LocationLati"));
        assertEquals("73.8567", rows.get(0).get("LocationLongi"));
    }
}
