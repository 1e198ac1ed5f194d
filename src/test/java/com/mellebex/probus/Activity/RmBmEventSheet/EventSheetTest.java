/*
 * Drives the new-event and update event-sheet fragments, and the travel-expense screens they open,
 * against the in-process StubServer, then reads back what the server stored. setUp starts and
 * resets the server, copies the SaibaMobi database into place and builds one Host that every test
 * shows its fragment in. show() swaps the fragment in and waits for the status list to load. pick,
 * forwardTo and type set spinners and fields the way a user would, and settle polls until a
 * condition holds. Assertions then read the server's tables and per-method call counts, plus
 * dialogs, toasts and started intents.
 */
package com.mellebex.probus.Activity.RmBmEventSheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.mellebex.probus.DatabaseHelper.SaibaMobiDataHelper;
import com.mellebex.probus.R;
import com.mellebex.probus.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** The event sheet's jobs, through its own screens against the in-process stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class EventSheetTest {

    /** The shell's host for the event-sheet fragments: an AppCompat activity with main_content. */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // Set before super.onCreate, the point at which a theme set in code takes effect for
            // the window and the views the fragments inflate.
            setTheme(R.style.ThemeBlueGrey);
            super.onCreate(savedInstanceState);
            FrameLayout content = new FrameLayout(this);
            content.setId(R.id.main_content);
            setContentView(content);
        }
    }

    /**
     * Returned by StubServer.start; gives the recorded tables and a per-method call count used to
     * prove a save happened or did not.
     */
    private stubserver.Server server;
    /**
     * Rebuilt in every setUp, so fragments and recorded started intents do not carry over between
     * tests.
     */
    private Host host;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        StubServer.reset();
        // Done before the host is built, so the fragments shown later find the database already
        // created.
        installSaibaMobi();
        host = Robolectric.buildActivity(Host.class).setup().get();
    }

    /** The SAIBA-MOBI asset copied into place, as SplashScreenPOS does at start. */
    static void installSaibaMobi() throws Exception {
        SaibaMobiDataHelper.getInstance(RuntimeEnvironment.getApplication()).createDataBase();
    }

    /** Shows the fragment in the host and waits until its three status lists have loaded. */
    private View show(Fragment fragment) {
        // Uses replace, not add, so showing a second fragment drops the first.
        // aSaveIsReportedWhileItsPhotoIsStillOnItsWay relies on this when it looks up the fragment
        // by main_content.
        host.getFragmentManager().beginTransaction().replace(R.id.main_content, fragment).commit();
        host.getFragmentManager().executePendingTransactions();
        View v = fragment.getView();
        Spinner status = v.findViewById(R.id.spnr_rm_current_call_status);
        // The lists load asynchronously; a count above one is taken as loaded.
        settle(() -> status.getAdapter() != null && status.getAdapter().getCount() > 1);
        return v;
    }

    private void settle(BooleanSupplier done) {
        // Waits stay uniform across the tests; polling and timeout are StubServer.await's.
        StubServer.await(done);
    }

    private static void pick(View v, int spinner, String item) {
        Spinner s = v.findViewById(spinner);
        // Matches by the item's toString.
        for (int i = 0; i < s.getAdapter().getCount(); i++) {
            if (s.getAdapter().getItem(i).toString().equals(item)) {
                s.setSelection(i);
                // Drains the main looper so the spinner's listener and what it posts finish before
                // the next step.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Names the missing item, so a changed list fails with a clear message.
        throw new AssertionError(item + " not in the list");
    }

    /**
     * Picks whom the call is forwarded to as a tap does, so its listener hears of it once, from the
     * layout: Robolectric's setSelection(int) tells the listener at once as well, which would start
     * the name list's loader twice and reset the names list under a later pick.
     */
    private static void forwardTo(View v, String target) {
        Spinner s = v.findViewById(R.id.spnr_rm_forward_call_to);
        for (int i = 0; i < s.getAdapter().getCount(); i++) {
            if (s.getAdapter().getItem(i).toString().equals(target)) {
                s.setSelection(i, false);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError(target + " not in the list");
    }

    private static void type(View v, int id, String text) {
        ((EditText) v.findViewById(id)).setText(text);
    }

    private static String latestDialogMessage() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Returns null when no dialog exists yet, so settle conditions built on it stay false
        // instead of throwing.
        return d == null ? null : shadowOf(d).getMessage().toString();
    }

    /** Fills the mandatory part of the sheet for a customer picked from the search dialog. */
    private void fillForCustomer(View v) {
        pick(v, R.id.spnr_rm_activity_type, "Meeting");
        pick(v, R.id.spnr_rm_belongs_to, "Customer");
        type(v, R.id.autoComplete_cust_name, "Anand");
        // The search opens a dialog whose name list comes from the server. The wait needs the
        // dialog, its list view and at least one name before the first entry is clicked.
        v.findViewById(R.id.btn_search_cust_name).performClick();
        settle(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.ll) != null
                && ((ListView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.ll)).getCount() > 0);
        ListView names = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.ll);
        // The first match fills the customer name field, which the first test checks.
        shadowOf(names).performItemClick(0);
        type(v, R.id.et_rm_talk_with, "Meera Kulkarni");
        type(v, R.id.et_rm_summary, "Explained the fire renewal");
        pick(v, R.id.spnr_rm_call_related_to, "Renewal");
        pick(v, R.id.spnr_rm_pending_metter, "Renewal");
        pick(v, R.id.spnr_rm_customer_status, "Hot");
        pick(v, R.id.spnr_rm_current_call_status, "Open");
    }

    private void addTravelRow(View v, String spentOn, String from, String to, String distance, String rate, String amount) {
        pick(v, R.id.spnr_rm_travelling_spent_on, spentOn);
        type(v, R.id.et_rm_travelling_visit_from, from);
        type(v, R.id.et_rm_travel_visit_to, to);
        // With a distance, the rate is typed too and the screen computes the amount. With a null
        // distance, the amount is typed directly.
        if (distance != null) {
            type(v, R.id.et_rm_travelling_distance, distance);
            type(v, R.id.et_rm_travelling_rate_km, rate);
        } else {
            type(v, R.id.et_rm_travelling_amount, amount);
        }
        // The add button is pressed once per call; whether the row is accepted depends on the
        // fields typed above.
        v.findViewById(R.id.btn_rm_travelling_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newEventIsSavedWithItsTravelRowAndPhoto() {
        View v = show(new Rm_Event_sheet());
        fillForCustomer(v);
        assertEquals("Anand Traders", ((TextView) v.findViewById(R.id.autoComplete_cust_name)).getText().toString());

        // The travel section's fields are used only after its header text is tapped.
        v.findViewById(R.id.tv_travelling_exp_show).performClick();
        // 10 km at 5 per km gives the 50.00 amount checked on the server row below.
        addTravelRow(v, "Auto", "Pune", "Hadapsar", "10", "5", null);

        // the photo: Camera in the picker, then the camera's thumbnail comes back
        v.findViewById(R.id.button_rm_travelling_camera).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent camera = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
        // The camera result carries a 40x30 bitmap under the data extra.
        Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        shadowOf(host).receiveResult(camera, Activity.RESULT_OK, photo);
        shadowOf(Looper.getMainLooper()).idle();
        // Once a photo is taken, the camera button is hidden.
        assertEquals(View.GONE, v.findViewById(R.id.button_rm_travelling_camera).getVisibility());

        v.findViewById(R.id.btn_rm_add).performClick();
        // Waits for the success dialog and for both the travel row and the photo row, which may be
        // stored after the dialog appears.
        settle(() -> "Data saved successfully".equals(latestDialogMessage())
                && !server.tables().rows("eventsheet_travel_exp").isEmpty()
                && !server.tables().rows("eventsheet_travel_doc").isEmpty());

        Map<String, String> event = server.tables().first("eventsheet", r -> "Meera Kulkarni".equals(r.get("CallTo")));
        assertNotNull(event);
        assertEquals("Customer", event.get("BelongsTo"));
        assertEquals("C101", event.get("CustCode"));
        assertEquals("Meeting", event.get("ActivityType"));
        // The event's server auto_id is what the travel and photo rows carry as CallID.
        String callId = event.get("auto_id");
        List<Map<String, String>> travel = server.tables().rows("eventsheet_travel_exp");
        assertEquals(1, travel.size());
        assertEquals(callId, travel.get(0).get("CallID"));
        assertEquals("Hadapsar", travel.get(0).get("TravelTo"));
        assertEquals("50.00", travel.get(0).get("amount"));
        Map<String, String> doc = server.tables().first("eventsheet_travel_doc", r -> callId.equals(r.get("CallID")));
        assertNotNull(doc);
        // Only the photo's encoded length is stored, so a positive length shows image data
        // arrived.
        assertTrue(Integer.parseInt(doc.get("ImageBase64Length")) > 0);
    }

    @Test
    public void pickingWhomTheEventBelongsToDoesNotWaitForTheServer() throws Exception {
        Rm_Event_sheet sheet = new Rm_Event_sheet();
        View v = show(sheet);
        // a server that takes the request and does not answer; it gives up after 3 s
        java.net.ServerSocket silent = new java.net.ServerSocket(0);
        sheet.service_url = "http://127.0.0.1:" + silent.getLocalPort() + "/carm.asmx";
        Thread giveUp = new Thread(() -> {
            try {
                Thread.sleep(3000);
                silent.close();
            } catch (Exception e) {
                // interrupted: the test closes it
            }
        });
        giveUp.start();
        // If this pick blocked on that request, the helper thread would close the socket after 3 s
        // and the check below would fail.
        pick(v, R.id.spnr_rm_belongs_to, "Customer");
        assertFalse("the screen waited for the server", silent.isClosed());
        // The helper thread is stopped and the socket closed here, and idle lets any pending
        // background work finish before the next test.
        giveUp.interrupt();
        silent.close();
        StubServer.idle();
    }

    @Test
    public void anEventWithoutActivityTypeOrTalkWithIsRefused() {
        View v = show(new Rm_Event_sheet());
        // The save count is taken before any press; it may be null, and assertEquals still passes
        // when both values are null.
        Integer saves = server.calls().get("BmRmEventSheet");
        pick(v, R.id.spnr_rm_activity_type, "Meeting");
        v.findViewById(R.id.btn_rm_add).performClick();
        // With only the activity type picked, Belongs To is the first missing field reported.
        assertEquals("Select Belongs To.", ShadowToast.getTextOfLatestToast());

        // all filled but the activity type, left on its placeholder
        fillForCustomer(v);
        // The placeholder entry counts as no activity type.
        pick(v, R.id.spnr_rm_activity_type, "Select Activity Type");
        v.findViewById(R.id.btn_rm_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Select Activity Type.", ShadowToast.getTextOfLatestToast());

        pick(v, R.id.spnr_rm_activity_type, "Meeting");
        // An empty talk-with on an otherwise complete sheet.
        type(v, R.id.et_rm_talk_with, "");
        v.findViewById(R.id.btn_rm_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Enter Talk With.", ShadowToast.getTextOfLatestToast());
        // None of the three refused attempts reached the save method.
        assertEquals(saves, server.calls().get("BmRmEventSheet"));
    }

    @Test
    public void forwardingListsFillFromTheBranch() {
        Rm_Event_sheet sheet = new Rm_Event_sheet();
        View v = show(sheet);
        // Picking TeleCaller loads the branch's telecallers into the names spinner and shows its
        // row.
        forwardTo(v, "TeleCaller");
        Spinner names = v.findViewById(R.id.spnr_rm_forward_call_to_rm_csc);
        settle(() -> names.getAdapter() != null && names.getAdapter().getCount() > 1);
        assertEquals(View.VISIBLE, v.findViewById(R.id.ll_forward_call_rm_csc).getVisibility());
        assertEquals(2, names.getAdapter().getCount());
        assertEquals("Pooja Kale", names.getAdapter().getItem(0));

        // SP/RM: the names open on "Select", and the first RM forwards with his own code
        forwardTo(v, "SP/RM");
        // The SP/RM list begins with Select. The wait confirms the reload replaced the telecaller
        // list before a name is picked.
        settle(() -> "Select".equals(names.getAdapter().getItem(0)));
        pick(v, R.id.spnr_rm_forward_call_to_rm_csc, "Amit Shah");
        settle(() -> "Amit Shah".equals(sheet.Rmname_Selection));
        assertEquals("SP01", sheet.forwardCodeSelection);

        // a new telecaller joins the branch and the list is loaded again: her own code goes with her
        server.tables().insert("eventsheet_telecaller", Map.of("TcCode", "TC03", "Name", "Anita Rao", "BranchCode", "0"));
        forwardTo(v, "TeleCaller");
        settle(() -> names.getAdapter().getCount() == 3);
        pick(v, R.id.spnr_rm_forward_call_to_rm_csc, "Anita Rao");
        settle(() -> "Anita Rao".equals(sheet.Telecaller_Selection));
        assertEquals("TC03", sheet.forwardCodeSelection);

        // a lead made a prospect now: the RM, CSC and group lists appear
        pick(v, R.id.spnr_rm_belongs_to, "Leads");
        pick(v, R.id.spnr_rm_customer_status, "Prospect Now");
        Spinner rm = v.findViewById(R.id.spnr_rm_code_name);
        Spinner group = v.findViewById(R.id.spnr_rm_group_name);
        settle(() -> rm.getAdapter() != null && group.getAdapter() != null);
        assertEquals(View.VISIBLE, v.findViewById(R.id.ll_rm_group_codes).getVisibility());
        assertEquals("Ravi Menon", rm.getAdapter().getItem(0));
        assertEquals(2, rm.getAdapter().getCount());
        assertEquals("Retail", group.getAdapter().getItem(0));
    }

    @Test
    public void travelRowsAreListedFilteredEditedAndDeleted() {
        View v = show(new Rm_Event_sheet());
        v.findViewById(R.id.tv_travelling_exp_show).performClick();
        // Auto: 10 x 5 = 50. Food is typed as 120. The paid total is 170.00.
        addTravelRow(v, "Auto", "Pune", "Hadapsar", "10", "5", null);
        addTravelRow(v, "Food Expenses", "Hadapsar", null, null, null, "120");
        assertEquals("170.00", ((EditText) v.findViewById(R.id.et_rm_travelling_paid)).getText().toString().trim());

        v.findViewById(R.id.btn_rm_travelling_show).performClick();
        // The list screen is started for a result from the host; the test builds it as its own
        // activity from that intent.
        Intent list = shadowOf(host).getNextStartedActivityForResult().intent;
        Show_Travelling_Exp_Data shown = Robolectric.buildActivity(Show_Travelling_Exp_Data.class, list).setup().get();
        ListView rows = shown.findViewById(R.id.listView1);
        assertEquals(2, rows.getAdapter().getCount());
        // This screen shows the total without decimals.
        assertEquals("170", ((EditText) shown.findViewById(R.id.et_travelling_expenses_total_paid)).getText().toString());
        ((EditText) shown.findViewById(R.id.myFilter)).setText("Food");
        // The filter is awaited rather than asserted at once.
        settle(() -> rows.getAdapter().getCount() == 1);

        // edit the Food row: Update in the row's options opens the edit screen
        shadowOf(rows).populateItems();
        shadowOf(rows).performItemClick(0);
        // In the row's options, the neutral button is Update; the positive button, used below,
        // deletes.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_NEUTRAL).performClick();
        Intent edit = shadowOf(shown).getNextStartedActivity();
        Update_Travelling_Expenses editor = Robolectric.buildActivity(Update_Travelling_Expenses.class, edit).setup().get();
        assertEquals("Food Expenses", ((Spinner) editor.findViewById(R.id.spinner_spent_On_custom)).getSelectedItem());
        ((EditText) editor.findViewById(R.id.et_amount_custom)).setText("80");
        // Food changed from 120 to 80, so the total becomes 50 + 80 = 130.
        editor.findViewById(R.id.buttonUpdate).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Update starts a fresh list screen instead of returning to the old one, so the test
        // builds it from the editor's started intent.
        Show_Travelling_Exp_Data again = Robolectric.buildActivity(Show_Travelling_Exp_Data.class,
                shadowOf(editor).getNextStartedActivity()).setup().get();
        assertEquals("130", ((EditText) again.findViewById(R.id.et_travelling_expenses_total_paid)).getText().toString());

        // delete the Auto row: the total follows
        ListView left = again.findViewById(R.id.listView1);
        shadowOf(left).populateItems();
        shadowOf(left).performItemClick(0);
        assertEquals("Delete or Update an entry.", latestDialogMessage());
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With the 50 row deleted, only the 80 row is left.
        assertEquals("80", ((EditText) again.findViewById(R.id.et_travelling_expenses_total_paid)).getText().toString());
    }

    @Test
    public void aTravelRowAddedAgainAfterAMissingFieldKeepsItsAmountInThePaidTotal() {
        View v = show(new Rm_Event_sheet());
        v.findViewById(R.id.tv_travelling_exp_show).performClick();
        EditText paid = v.findViewById(R.id.et_rm_travelling_paid);
        // each row first added without where to, then again once it is typed
        addTravelRow(v, "Auto", "Pune", "", "10", "5", null);
        type(v, R.id.et_rm_travel_visit_to, "Hadapsar");
        v.findViewById(R.id.btn_rm_travelling_add).performClick();
        assertEquals("50.00", paid.getText().toString().trim());
        // The same pattern with a typed 300: 50 + 300 = 350.00.
        addTravelRow(v, "Train", "Pune", "", null, null, "300");
        type(v, R.id.et_rm_travel_visit_to, "Mumbai");
        v.findViewById(R.id.btn_rm_travelling_add).performClick();
        assertEquals("350.00", paid.getText().toString().trim());
    }

    @Test
    public void travelRowEditorWithoutARowTakesTypedDigitsAndUpdatesNothing() {
        // with no row handed over, distance and rate open on their single-space default
        Update_Travelling_Expenses editor = Robolectric.buildActivity(Update_Travelling_Expenses.class).setup().get();
        ((EditText) editor.findViewById(R.id.et_distance_custom)).append("12");
        ((EditText) editor.findViewById(R.id.et_rate_per_Km_custom)).append("8");
        // append keeps the default in front of the digits; 12 x 8 = 96, shown without decimals.
        assertEquals("96", ((EditText) editor.findViewById(R.id.et_amount_custom)).getText().toString());

        // no row has the blank serial: Update changes nothing, so it reports nothing and stays
        editor.findViewById(R.id.buttonUpdate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No toast, no started activity and not finishing together show that Update did nothing.
        assertEquals(0, ShadowToast.shownToastCount());
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertFalse(editor.isFinishing());
    }

    @Test
    public void photoViewShowsTheCapturedPicture() throws Exception {
        View v = show(new Rm_Event_sheet());
        v.findViewById(R.id.tv_travelling_exp_show).performClick();
        v.findViewById(R.id.button_rm_travelling_camera).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent camera = shadowOf(host).getNextStartedActivityForResult().intent;
        shadowOf(host).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        shadowOf(Looper.getMainLooper()).idle();

        android.widget.GridView grid = v.findViewById(R.id.grid_Rm_EventSheet_Images);
        // One captured photo gives one grid cell; clicking it opens the display screen with the
        // file's path.
        assertEquals(1, grid.getAdapter().getCount());
        shadowOf(grid).performItemClick(0);
        Intent open = shadowOf(host).getNextStartedActivity();
        ImageDisplayActivity photo = Robolectric.buildActivity(ImageDisplayActivity.class, open).setup().get();
        String path = open.getStringExtra("path");
        // The bitmap must have been written to a non-empty .jpg, whose path the display screen
        // prints and loads.
        assertTrue(path.endsWith(".jpg") && new java.io.File(path).length() > 0);
        assertEquals(path, ((TextView) photo.findViewById(R.id.textView1)).getText().toString());
        assertNotNull(((android.widget.ImageView) photo.findViewById(R.id.imageView1)).getDrawable());
    }

    /** Fills the mandatory part of the update screen. */
    private static void fillUpdate(View v) {
        pick(v, R.id.spnr_rm_activity_type, "Phone Call");
        type(v, R.id.et_rm_talk_with, "Ravi Kumar");
        type(v, R.id.et_rm_summary, "Quote sent");
        pick(v, R.id.spnr_rm_call_related_to, "Renewal");
        pick(v, R.id.spnr_rm_pending_metter, "Renewal");
        pick(v, R.id.spnr_rm_customer_status, "Warm");
        pick(v, R.id.spnr_rm_current_call_status, "Closed");
        // Typed as dd-MM-yyyy; the server row is checked in yyyy-MM-dd form.
        type(v, R.id.et_rm_next_contact_on, "25-12-2030");
        pick(v, R.id.spnr_nextcontacton_time_hh, "10");
        pick(v, R.id.spnr_nextcontacton_time_mm, "15");
    }

    @Test
    public void anEventIsUpdated() {
        Update_Meeting_Rm_Event_sheet fragment = new Update_Meeting_Rm_Event_sheet();
        View v = showUpdateOfEvent1(fragment);
        settle(() -> "Anand Traders".equals(((TextView) v.findViewById(R.id.autoComplete_cust_name)).getText().toString()));
        assertEquals("Customer", ((Spinner) v.findViewById(R.id.spnr_rm_belongs_to)).getSelectedItem());
        v.findViewById(R.id.btn_rm_add).performClick();
        // The arguments do not fill the activity type, so saving at once is refused on it.
        assertEquals("Select Activity Type.", ShadowToast.getTextOfLatestToast());

        fillUpdate(v);
        // forwarded to the first RM under "Select": his own code goes with it
        forwardTo(v, "SP/RM");
        Spinner names = v.findViewById(R.id.spnr_rm_forward_call_to_rm_csc);
        settle(() -> names.getAdapter() != null && "Select".equals(names.getAdapter().getItem(0)));
        pick(v, R.id.spnr_rm_forward_call_to_rm_csc, "Amit Shah");
        settle(() -> "Amit Shah".equals(fragment.Rmname_Selection));
        assertEquals("SP01", fragment.forwardCodeSelection);
        // a new RM joins the branch and the RM list is loaded again: his own code goes with him
        server.tables().insert("eventsheet_sprm", Map.of("Auto_ID", "SP04", "Name", "Sunil Rane", "BranchCode", "0"));
        // Switching to TeleCaller and waiting for its first name proves the switch happened, so
        // picking SP/RM next reloads the RM list with the new row.
        forwardTo(v, "TeleCaller");
        settle(() -> "Pooja Kale".equals(names.getAdapter().getItem(0)));
        forwardTo(v, "SP/RM");
        settle(() -> names.getAdapter().getCount() == 5);
        pick(v, R.id.spnr_rm_forward_call_to_rm_csc, "Sunil Rane");
        settle(() -> "Sunil Rane".equals(fragment.Rmname_Selection));
        assertEquals("SP04", fragment.forwardCodeSelection);
        v.findViewById(R.id.btn_rm_add).performClick();
        settle(() -> "Data saved successfully".equals(latestDialogMessage()));

        // Event 1 is updated in place, found by the same auto_id passed as call_id.
        Map<String, String> event = server.tables().first("eventsheet", r -> "1".equals(r.get("auto_id")));
        assertEquals("Phone Call", event.get("ActivityType"));
        assertEquals("Quote sent", event.get("call_detail"));
        assertEquals("Closed", event.get("Status"));
        assertEquals("2030-12-25", event.get("to_call_on"));
    }

    @Test
    public void anEventMovedToAnInsurerWhoseListsDidNotLoadIsUpdated() {
        Update_Meeting_Rm_Event_sheet fragment = new Update_Meeting_Rm_Event_sheet();
        View v = showUpdateOfEvent1(fragment);
        settle(() -> "Anand Traders".equals(((TextView) v.findViewById(R.id.autoComplete_cust_name)).getText().toString()));

        // the insurer lists fail to load: the insurer is typed, and no branch list is set
        String url = fragment.service_url;
        // Only the insurer lists' load goes to the failing URL. The original is restored before
        // saving, so the save still reaches the server.
        fragment.service_url = "http://127.0.0.1:1/carm.asmx";
        pick(v, R.id.spnr_rm_belongs_to, "Insurer");
        StubServer.idle();
        fragment.service_url = url;
        type(v, R.id.autoCompleteTextView_insurer_name, "National Insurance");
        fillUpdate(v);
        v.findViewById(R.id.btn_rm_add).performClick();
        settle(() -> "Data saved successfully".equals(latestDialogMessage()));
        assertEquals("Insurer", server.tables().first("eventsheet", r -> "1".equals(r.get("auto_id"))).get("BelongsTo"));
    }

    @Test
    public void anInsurerEventIsUpdatedWithItsBranchTypedNotPicked() {
        // Seed event 4, an insurer's, with the argument keys the meetings list passes.
        Bundle args = new Bundle();
        args.putString("call_id", "4");
        args.putString("called_to", "National Insurance");
        args.putString("phone", "02026001000");
        args.putString("email", "");
        args.putString("fax", "");
        args.putString("pendingmatter", "Claim");
        args.putString("meetings_datetime", "15-06-2025 12:15");
        args.putString("belongsto", "Insurer");
        Update_Meeting_Rm_Event_sheet fragment = new Update_Meeting_Rm_Event_sheet();
        fragment.setArguments(args);
        View v = show(fragment);
        android.widget.AutoCompleteTextView branch = v.findViewById(R.id.autoCompleteTextView_insurer_branch);
        // The branch list does load here; the branch is then typed instead of picked from it.
        settle(() -> branch.getAdapter() != null && branch.getAdapter().getCount() > 1);
        assertEquals("National Insurance", ((TextView) v.findViewById(R.id.autoCompleteTextView_insurer_name)).getText().toString());

        type(v, R.id.autoCompleteTextView_insurer_branch, "National Insurance - Pune");
        fillUpdate(v);
        v.findViewById(R.id.btn_rm_add).performClick();
        settle(() -> "Data saved successfully".equals(latestDialogMessage()));

        Map<String, String> event = server.tables().first("eventsheet", r -> "4".equals(r.get("auto_id")));
        assertEquals("Insurer", event.get("BelongsTo"));
        assertEquals("Phone Call", event.get("ActivityType"));
        assertEquals("Quote sent", event.get("call_detail"));
    }

    /** Shows the update screen for the seed event 1, a customer's, as the meetings list opens it. */
    private View showUpdateOfEvent1(Update_Meeting_Rm_Event_sheet fragment) {
        Bundle args = new Bundle();
        // call_id 1 is the row later matched by auto_id in the server's eventsheet table.
        args.putString("call_id", "1");
        args.putString("called_to", "Anand Traders");
        args.putString("phone", "9822001101");
        args.putString("email", "anand.traders@example.com");
        args.putString("fax", "");
        args.putString("pendingmatter", "Renewal");
        args.putString("meetings_datetime", "20-06-2025 11:30");
        args.putString("belongsto", "Customer");
        fragment.setArguments(args);
        return show(fragment);
    }

    @Test
    public void travelFiguresTypedFromTheirDecimalPointAreReckoned() {
        // The same keystrokes run on the new-event screen and then on the update screen.
        for (int screen = 0; screen < 2; screen++) {
            View v = screen == 0 ? show(new Rm_Event_sheet()) : showUpdateOfEvent1(new Update_Meeting_Rm_Event_sheet());
            EditText distance = v.findViewById(R.id.et_rm_travelling_distance);
            EditText rate = v.findViewById(R.id.et_rm_travelling_rate_km);
            EditText amount = v.findViewById(R.id.et_rm_travelling_amount);
            TextView paid = v.findViewById(R.id.et_rm_travelling_paid);
            // typed a key at a time: the lone point is the first key of .5 and .4
            distance.append(".");
            distance.append("5");
            rate.append(".");
            rate.append("4");
            // 0.5 km at 0.4 per km gives 0.20; a lone point typed first must not stop the amount
            // being worked out.
            assertEquals("0.20", amount.getText().toString().trim());
            // The amount is cleared, so the keys typed next are all that the paid total sees.
            amount.setText("");
            amount.append(".");
            // A lone point in the amount counts as zero, shown as 0.0; adding 75 then makes 0.75.
            assertEquals("0.0", paid.getText().toString());
            amount.append("75");
            assertEquals("0.75", paid.getText().toString());
        }
    }

    private void takePhoto(View v) {
        // The picker's first item opens the camera; a 40x30 thumbnail is fed back, and idle lets
        // the preview appear.
        v.findViewById(R.id.button_rm_travelling_camera).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent camera = shadowOf(host).getNextStartedActivityForResult().intent;
        shadowOf(host).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Saves with a photo taken, the photo's upload then going to a server that takes the request
     * and does not answer: the save is reported while the upload is on its way (the preview still
     * shows), and the preview goes once the upload ends.
     */
    private void saveWithThePhotoHeld(View v, String save, java.util.function.Consumer<String> serviceUrl) throws Exception {
        v.findViewById(R.id.tv_travelling_exp_show).performClick();
        takePhoto(v);
        View preview = v.findViewById(R.id.ll_img_camera);
        // This method's call count shows when the save request has gone out.
        Integer before = server.calls().get(save);
        try (java.net.ServerSocket silent = new java.net.ServerSocket(0)) {
            v.findViewById(R.id.btn_rm_add).performClick();
            // Polls real time, up to 500 x 20 ms = 10 s, because the request runs off the main
            // thread. The URL is switched only after the save has left, so only the photo upload
            // goes to the silent socket.
            for (int t = 0; t < 500 && java.util.Objects.equals(before, server.calls().get(save)); t++) {
                Thread.sleep(20);
            }
            serviceUrl.accept("http://127.0.0.1:" + silent.getLocalPort() + "/carm.asmx");
            settle(() -> "Data saved successfully".equals(latestDialogMessage()));
            // A preview still visible means the upload is pending while success is already shown.
            assertEquals(View.VISIBLE, preview.getVisibility());
        }
        // Leaving the try block closes the socket, which ends the hung upload; the preview then
        // hides.
        settle(() -> preview.getVisibility() == View.GONE);
    }

    @Test
    public void aSaveIsReportedWhileItsPhotoIsStillOnItsWay() throws Exception {
        Rm_Event_sheet sheet = new Rm_Event_sheet();
        View v = show(sheet);
        fillForCustomer(v);
        saveWithThePhotoHeld(v, "BmRmEventSheet", url -> sheet.service_url = url);

        View u = showUpdateOfEvent1(new Update_Meeting_Rm_Event_sheet());
        // The update fragment is looked up from the host after show, so its service_url can be
        // swapped by the lambda.
        Update_Meeting_Rm_Event_sheet update = (Update_Meeting_Rm_Event_sheet) host.getFragmentManager().findFragmentById(R.id.main_content);
        fillUpdate(u);
        saveWithThePhotoHeld(u, "UpdateBmRmEventSheet", url -> update.service_url = url);
    }
}
