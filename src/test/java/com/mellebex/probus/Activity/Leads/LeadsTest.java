/*
 * Runs the Leads list, Add_lead and Lead_update under Robolectric against the server that
 * StubServer starts in process. Each test first resets that server and the shared lead list in
 * BasicUtility, then shows the Leads fragment in FragmentHost. The helpers wait with
 * StubServer.await until the list's adapter holds an expected row count, then call StubServer.idle
 * so that all pending loads have landed before anything is asserted. Add_lead and Lead_update are
 * built from the intents that the Leads screen starts. Results are checked both on screen (row
 * titles, dialog messages, button visibility) and in the server's "leads" table.
 */
package com.mellebex.probus.Activity.Leads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.mellebex.probus.DatabaseHelper.SaibaMobiDataHelper;
import com.mellebex.probus.R;
import com.mellebex.probus.StubServer;
import com.mellebex.probus.Utility.BasicUtility;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The Leads list, Add_lead and Lead_update against the stand-in back office. */
@RunWith(RobolectricTestRunner.class)
public class LeadsTest {

    /**
     * Set by showLeads, or by a test that builds its own host, and read by clickLetter and the
     * assertions; list stays null in tests that never call showLeads.
     */
    FragmentHost host;
    RecyclerView list;

    @Before
    public void setUp() throws Exception {
        // The server and BasicUtility's lead list are reset before each test, so rows left by an
        // earlier test cannot change the counts awaited below.
        StubServer.start();
        StubServer.reset();
        BasicUtility.lead_list().clear();
        // Fixes the secure device ID, so any screen that reads it gets the same value in every
        // run.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        new SaibaMobiDataHelper(RuntimeEnvironment.getApplication()).createDataBase(); // as the splash does
    }

    /** Shows the Leads screen and waits for the first letter's leads. */
    void showLeads(int rows) {
        // rows is the count expected for the first letter shown; showLeads(1) fits the seed, where
        // user rm1 has one lead under A.
        host = FragmentHost.show(new Leads());
        list = host.findViewById(R.id.list);
        // The await needs the null check because the adapter is attached only after the first
        // reply arrives.
        StubServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
    }

    void clickLetter(int button, String letter, int rows) {
        // The new letter's rows load asynchronously after the click.
        host.findViewById(button).performClick();
        // Both conditions are needed: A and B each hold one lead in the seed, so a count of 1
        // alone would also match the old list before the B reply lands.
        StubServer.await(() -> list.getAdapter().getItemCount() == rows
                && BasicUtility.lead_list().get(0).getName().startsWith(letter));
        // Flushes the main-thread work that is still queued after the reload, so the caller reads
        // a settled list.
        StubServer.idle();
    }

    /**
     * Reads only the most recent AlertDialog, so after two dialogs the check sees the second one.
     */
    String dialogMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    List<Map<String, String>> leadsNamed(String name) {
        // Reads the server's table directly instead of the app's list, so a test can prove what
        // was actually stored; the Name match is exact.
        return StubServer.server().tables().select("leads", r -> name.equals(r.get("Name")));
    }

    @Test
    public void lettersListSearchViewModeAndRefresh() {
        showLeads(1);
        // rm1's leads start with A, B and F: only those letters show, A is chosen
        assertEquals("Arjun Mehta", FragmentHost.title(list, 0));
        assertEquals(View.VISIBLE, host.findViewById(R.id.btn_cust_F).getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.btn_cust_C).getVisibility());

        // Switching to B replaces the list with B's single seeded lead.
        clickLetter(R.id.btn_cust_B, "B", 1);
        assertEquals("Blue Star Exports", FragmentHost.title(list, 0));

        // a lead entered elsewhere shows after Refresh
        Map<String, String> row = new HashMap<>();
        // Code 218 is rm1's code, so the server lists this row among rm1's leads; it is inserted
        // behind the app's back, so only a fresh fetch can show it.
        row.put("auto_id", "9");
        row.put("Name", "Bharat Steel");
        row.put("CODE", "218");
        row.put("BranchCode", "0");
        StubServer.server().tables().insert("leads", row);
        // Refresh must reload from the server, which takes B from 1 row to 2.
        shadowOf(host).clickMenuItem(R.id.menu_Refresh);
        StubServer.await(() -> list.getAdapter().getItemCount() == 2);
        // Without this idle, a late refresh reply could overwrite the filtered list that the
        // search below produces.
        StubServer.idle(); // the refresh's loads have all landed before the search

        // The SearchView lives in the toolbar's menu, because FragmentHost makes that toolbar the
        // action bar.
        SearchView search = (SearchView) host.toolbar.getMenu().findItem(R.id.search).getActionView();
        // A lower-case query finds the name that starts with "Bh", which shows that the filter
        // ignores case and leaves 1 of the 2 B rows.
        search.setQuery("bh", false);
        StubServer.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Bharat Steel", FragmentHost.title(list, 0));
        search.setQuery("", false);
        // Asserted with no wait, which shows that clearing the query restores the list from memory
        // without a new request.
        assertEquals(2, list.getAdapter().getItemCount());

        shadowOf(host).clickMenuItem(R.id.menuViewMode);
        // The view-mode item swaps the list's layout manager for a grid.
        assertTrue(list.getLayoutManager() instanceof GridLayoutManager);
    }

    @Test
    public void lettersStayWhenTheirRequestFails() {
        // the back office cannot be reached when the Leads screen opens
        RuntimeEnvironment.getApplication().getSharedPreferences("isRegistered", 0).edit()
                .putString("service_url", "http://127.0.0.1:1/carm.asmx").commit();
        // The service URL was written to preferences beforehand because the screen reads it when
        // it opens, so the letters request already fails at this point.
        host = FragmentHost.show(new Leads());
        StubServer.await(() -> ShadowToast.getLatestToast() != null);
        StubServer.idle();
        // A and C both stay visible even though rm1 has no C leads, which shows that a failed
        // letters request leaves every letter button shown.
        assertEquals(View.VISIBLE, host.findViewById(R.id.btn_cust_A).getVisibility());
        assertEquals(View.VISIBLE, host.findViewById(R.id.btn_cust_C).getVisibility());
        assertEquals("Unable to load letters", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(R.id.text_Toast_Message)).getText().toString());
    }

    /** Add_lead as the Leads button opens it, filled as a user fills it. */
    Add_lead openAddLead() {
        // Fills every field except the name, so that each caller decides the name.
        showLeads(1);
        host.findViewById(R.id.fab).performClick();
        // The Leads button only starts an intent; Add_lead is then built from that intent, as the
        // app would do.
        Intent intent = shadowOf(host).getNextStartedActivity();
        // The permission is granted before the activity is built, so the screen's setup already
        // finds it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Add_lead add = Robolectric.buildActivity(Add_lead.class, intent).setup().get();
        Spinner vertical = add.findViewById(R.id.sp_add_lead_Vertical);
        Spinner org = add.findViewById(R.id.sp_add_lead_Org_Type);
        // All four lists arrive asynchronously; without this wait, the setSelection calls below
        // could hit an adapter that is only partly filled.
        StubServer.await(() -> vertical.getCount() == 3 && org.getCount() == 4
                && ((Spinner) add.findViewById(R.id.sp_add_lead_Industry_Segment)).getCount() == 4
                && ((Spinner) add.findViewById(R.id.sp_add_lead_add_Ref_By)).getCount() == 4);
        ((EditText) add.findViewById(R.id.et_add_lead_address)).setText("7 Mill Road");
        ((EditText) add.findViewById(R.id.et_add_lead_mobile)).setText("9822007701");
        ((EditText) add.findViewById(R.id.et_add_lead_email)).setText("bharat.steel@example.com");
        ((Spinner) add.findViewById(R.id.spnr_add_lead_state)).setSelection(1); // Maharashtra
        // Choosing a state loads its cities; this idle lets that reply land, so the city spinner
        // holds 4 entries.
        StubServer.idle();
        Spinner city = add.findViewById(R.id.spnr_add_lead_city);
        assertEquals(4, city.getCount());
        city.setSelection(2); // Pune
        vertical.setSelection(1);
        org.setSelection(1);
        ((Spinner) add.findViewById(R.id.sp_add_lead_Industry_Segment)).setSelection(1);
        // Lets the listeners that react to the selections finish before the caller types the name
        // and saves.
        StubServer.idle();
        return add;
    }

    @Test
    public void addLeadSendsItAndItShowsInTheList() {
        Add_lead add = openAddLead();
        ((EditText) add.findViewById(R.id.et_add_lead_name)).setText("Bharat Steel");
        add.findViewById(R.id.btn_add_lead_Add).performClick();
        // The save goes over the network, so the test waits until the row exists on the server
        // before it checks the dialog.
        StubServer.await(() -> leadsNamed("Bharat Steel").size() == 1);
        StubServer.idle();
        assertEquals("Lead created successfully.", dialogMessage());
        Map<String, String> lead = leadsNamed("Bharat Steel").get(0);
        // City and Type come from the spinner choices made in openAddLead.
        assertEquals("Pune", lead.get("City"));
        assertEquals("GI", lead.get("Type"));
        assertEquals("0", lead.get("LeadSource")); // Referred by: No
        // Confirming the success dialog is what finishes Add_lead.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StubServer.idle();
        assertTrue(add.isFinishing());

        // The Leads screen is still alive, and reloading B now shows 2 rows, with the new lead in
        // second place.
        clickLetter(R.id.btn_cust_B, "B", 2);
        assertEquals("Bharat Steel", FragmentHost.title(list, 1));
    }

    @Test
    public void addLeadRefusesAMissingNameAndABadEmail() {
        Add_lead add = openAddLead();
        // This may be null if AddNewLead was never called; assertEquals treats two nulls as equal,
        // so the comparison at the end still holds.
        Integer sent = StubServer.server().calls().get("AddNewLead");
        add.findViewById(R.id.btn_add_lead_Add).performClick();
        // With the name empty, the name check refuses the save first.
        assertEquals("Enter Name.", dialogMessage());
        ((EditText) add.findViewById(R.id.et_add_lead_name)).setText("Bharat Steel");
        ((EditText) add.findViewById(R.id.et_add_lead_email)).setText("bharat.steel");
        add.findViewById(R.id.btn_add_lead_Add).performClick();
        // An address with no @ or domain is refused next, even though the name is now filled.
        assertEquals("Kindly enter a valid email ID.", dialogMessage());
        StubServer.idle();
        // The call count is unchanged after idle, so neither refused click ever reached the
        // server.
        assertEquals(sent, StubServer.server().calls().get("AddNewLead"));
        assertTrue(leadsNamed("Bharat Steel").isEmpty());
    }

    @Test
    public void updateLeadShowsTheLeadAndSavesTheChange() {
        showLeads(1);
        // A tap on row 0 opens that lead's details through an intent.
        FragmentHost.tap(list, 0);
        Intent intent = shadowOf(host).getNextStartedActivity();
        Lead_update update = Robolectric.buildActivity(Lead_update.class, intent).setup().get();
        EditText city = update.findViewById(R.id.et_cust_text_city);
        assertEquals("Arjun Mehta", ((EditText) update.findViewById(R.id.et_cust_text_name)).getText().toString());
        assertEquals("Pune", city.getText().toString());
        // The edit buttons stay hidden until the Edit menu item is chosen, so the details open
        // read-only.
        assertEquals(View.GONE, update.findViewById(R.id.ll_Edit_Lead_Buttons).getVisibility());

        shadowOf(update).clickMenuItem(R.id.menu_Edit);
        assertEquals(View.VISIBLE, update.findViewById(R.id.ll_Edit_Lead_Buttons).getVisibility());
        city.setText("Nagpur");
        update.findViewById(R.id.btn_Lead_Edit_Save).performClick();
        // The server row changes only after Save is clicked, so the test waits for it to show the
        // new city.
        StubServer.await(() -> "Nagpur".equals(leadsNamed("Arjun Mehta").get(0).get("City")));
        StubServer.idle();
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Lead updated successfully", shadowOf(done).getMessage().toString());

        shadowOf(host).clickMenuItem(R.id.menu_Refresh);
        // Refresh on the Leads host refetches the list, so the shared lead list in BasicUtility
        // picks up the saved city.
        StubServer.await(() -> !BasicUtility.lead_list().isEmpty() && "Nagpur".equals(BasicUtility.lead_list().get(0).getCity()));
    }
}
