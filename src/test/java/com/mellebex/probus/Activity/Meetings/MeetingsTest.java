/*
 * Runs the meetings screens under Robolectric against the server that StubServer starts: the tab
 * host with its Today, Tomorrow, By date and All pages, the Edit_Meetings details, and the add and
 * update forms. setUp resets that server and the four shared meeting lists in BasicUtility, then
 * adds a bank meeting dated tomorrow beside the seeded meeting for today. Fragments are shown in
 * the bare Host activity, and list() forces a fixed layout so that shown() and tap() can reach the
 * rows as children. Tests wait with StubServer.await for a row count, a dialog message or a server
 * change, then check the screen, the eventsheet table and the server's per-method call counts.
 */
package com.mellebex.probus.Activity.Meetings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.mellebex.probus.R;
import com.mellebex.probus.StubServer;
import com.mellebex.probus.Utility.BasicUtility;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Map;

/** The meetings screens' jobs against the in-process stand-in server (seed user rm1, code 218). */
@RunWith(RobolectricTestRunner.class)
public class MeetingsTest {

    /** The shell's kind of host: an AppCompat activity that shows the fragments in its content. */
    public static class Host extends AppCompatActivity {
        /**
         * Adds nothing of its own; showOne places each fragment into android.R.id.content.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        }
    }

    /**
     * The handle returned by StubServer.start, used to insert and update rows and to read tables
     * and call counts.
     */
    private stubserver.Server server;

    @Before
    public void setUp() {
        server = StubServer.start();
        StubServer.reset();
        // These shared lists outlive a single test, so they are cleared; otherwise an earlier
        // test's meetings would change the counts awaited below.
        BasicUtility.meetingsToday().clear();
        BasicUtility.meetingsTomorrow().clear();
        BasicUtility.meetingsByDate().clear();
        BasicUtility.topMeetingsEventList().clear();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        // a bank meeting for tomorrow, besides the seed's meeting today with the lead Arjun Mehta
        Map<String, String> row = new LinkedHashMap<>();
        // auto_id 6 is the key that later tests use to find and edit this meeting.
        row.put("auto_id", "6");
        // Dated one day ahead puts the meeting on the Tomorrow tab, and RMSPCode 218 ties it to
        // rm1.
        row.put("Dated", day(1));
        row.put("ActivityType", "To Do");
        row.put("CalledTo", "State Bank");
        row.put("BelongsTo", "Bank");
        row.put("call_detail", "Meeting With : Bank");
        row.put("Matter", "New Business");
        row.put("to_call_on", day(3));
        row.put("Hours", "10");
        row.put("Minutes", "30");
        row.put("Status", "In Process");
        row.put("InitiatedBy", "rm1");
        row.put("CallTo", "Mr Rao");
        row.put("Caller", "rm1");
        row.put("RMSPCode", "218");
        row.put("CustCode", "null");
        server.tables().insert("eventsheet", row);
    }

    private static String day(int days) {
        // ISO yyyy-MM-dd, the form in which the server rows store dates.
        return LocalDate.now().plusDays(days).toString();
    }

    private static String screenDay(int days) {
        // dd-MM-yyyy, the form the screens show and accept, so a value typed into a field goes
        // through screenDay while server checks use day.
        return LocalDate.now().plusDays(days).format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
    }

    /** The fragment's list, laid out so that its rows stand as children. */
    private static RecyclerView list(Fragment f) {
        // An exact 480 by 800 layout makes the RecyclerView bind its rows as child views; shown
        // and tap read them through getChildAt and would find none without it.
        RecyclerView rv = f.getView().findViewById(R.id.list);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        return rv;
    }

    private static int rows(Fragment f) {
        RecyclerView rv = list(f);
        // -1 means that no adapter is attached yet, which keeps it apart from an empty list (0);
        // one test waits on that difference.
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    /** The called-to names the list's cards show. */
    private static String shown(Fragment f) {
        RecyclerView rv = list(f);
        // Runs pending main-looper work so that rows bound by the layout have their text set
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder sb = new StringBuilder();
        // Only attached children are read, so the string lists the visible rows in order, each
        // followed by a semicolon; for example, two meetings give "A;B;".
        for (int i = 0; i < rv.getChildCount(); i++) {
            sb.append(((TextView) rv.getChildAt(i).findViewById(R.id.tv_Name)).getText()).append(';');
        }
        return sb.toString();
    }

    private static <T extends Fragment> T page(AppCompatActivity host, Class<T> type) {
        // Searches the activity's support fragment manager; the result is null until the page
        // exists, which is why callers check for null before counting rows.
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static Host showOne(Fragment f) {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // commitNow attaches the fragment and creates its view before returning, so the caller can
        // use getView at once.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return host;
    }

    /** A tap on the list's row, as the fragments' touch listener receives it. */
    private static void tap(RecyclerView rv, int position) {
        // This is a child index, so it matches the adapter position only while the list is
        // scrolled to the top, as it is in these tests.
        View child = rv.getChildAt(position);
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down followed 50 ms later by an up at the row's centre is what the fragments' touch
        // listener treats as a tap.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the listener's queued work, so the started activity can be read right after the
        // call.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pause(long ms) {
        try {
            // This is a real sleep, used where a background thread must make progress while the
            // main looper is not being run.
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Restores the interrupt flag, so the interruption is not lost.
            Thread.currentThread().interrupt();
        }
    }

    private static void pick(Spinner s, String item) {
        for (int i = 0; i < s.getAdapter().getCount(); i++) {
            // The match is an exact comparison with toString; a list that never loaded ends in the
            // AssertionError below.
            if (s.getAdapter().getItem(i).toString().equals(item)) {
                s.setSelection(i);
                // Lets the spinner's selection listener run before the caller goes on.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError(item + " not in the list");
    }

    private static String lastMessage() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Returns null when no dialog exists, so await lambdas can call equals on a literal
        // without a null check.
        return d == null ? null : String.valueOf(shadowOf(d).getMessage());
    }

    @Test
    public void tabsFillTodayTomorrowDateAndAllAndSearchFilters() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // MeetingsTabs is a framework fragment, so it goes through getFragmentManager and is
        // flushed with executePendingTransactions.
        host.getFragmentManager().beginTransaction().add(android.R.id.content, new MeetingsTabs()).commit();
        host.getFragmentManager().executePendingTransactions();
        StubServer.await(() -> page(host, MeetingsAppointmentsToday.class) != null
                && rows(page(host, MeetingsAppointmentsToday.class)) == 1);
        assertEquals("Arjun Mehta;", shown(page(host, MeetingsAppointmentsToday.class)));
        ViewPager pager = host.findViewById(R.id.pager);
        // The Tomorrow page loads its meetings once the pager shows it; the wait below covers that
        // load.
        pager.setCurrentItem(1);
        StubServer.await(() -> rows(page(host, MeetingsAppointmentsTomorrow.class)) == 1);
        assertEquals("State Bank;", shown(page(host, MeetingsAppointmentsTomorrow.class)));

        pager.setCurrentItem(2);
        StubServer.idle();
        MeetingsAppointmentsByDate byDate = page(host, MeetingsAppointmentsByDate.class);
        // The Show item opens the date-range dialog.
        byDate.onOptionsItemSelected(new RoboMenuItem(R.id.menu_Show));
        AlertDialog range = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) range.findViewById(R.id.editTextToDate)).setText(screenDay(1));
        // With the To date set to tomorrow, the range covers today's seeded meeting and tomorrow's
        // bank meeting, which gives 2 rows.
        range.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StubServer.await(() -> rows(byDate) == 2);
        assertEquals("Arjun Mehta;State Bank;", shown(byDate));
        // The search filters the already loaded rows: "sta" keeps only the bank meeting, and an
        // empty query restores both.
        byDate.onQueryTextChange("sta");
        assertEquals("State Bank;", shown(byDate));
        byDate.onQueryTextChange("");
        assertEquals(2, rows(byDate));

        pager.setCurrentItem(3);
        StubServer.await(() -> page(host, MeetingsAppointments.class) != null
                && rows(page(host, MeetingsAppointments.class)) == 1);
        MeetingsAppointments all = page(host, MeetingsAppointments.class);
        assertEquals("Arjun Mehta;", shown(all)); // Leads, the category it opens with
        // The Insurer button switches the All page from leads to the insurer meetings in the seed,
        // and the list reloads asynchronously.
        all.getView().findViewById(R.id.btn_cust_Insurer).performClick();
        StubServer.await(() -> "National Insurance;".equals(shown(all)));
    }

    @Test
    public void tappingAMeetingShowsItsDetails() {
        MeetingsAppointmentsToday today = new MeetingsAppointmentsToday();
        Host host = showOne(today);
        // The tap below needs a bound row, so the test waits for the single meeting of today.
        StubServer.await(() -> rows(today) == 1);
        tap(list(today), 0);
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(Edit_Meetings.class.getName(), opened.getComponent().getClassName());

        Edit_Meetings details = Robolectric.buildActivity(Edit_Meetings.class, opened).setup().get();
        assertEquals("Arjun Mehta", ((EditText) details.findViewById(R.id.et_name)).getText().toString());
        assertEquals("Leads", ((EditText) details.findViewById(R.id.et_belongsTo)).getText().toString());
        assertEquals("Motor quote requested", ((EditText) details.findViewById(R.id.et_summary)).getText().toString());
        // The seeded meeting's next contact is two days ahead at 10:00; the screen shows it in
        // dd-MM-yyyy form followed by the time.
        assertEquals(screenDay(2) + "   10:00 hh:mm",
                ((EditText) details.findViewById(R.id.et_next_contact_on)).getText().toString());
        // the meeting has no remarks: that row is hidden
        assertEquals(View.GONE, details.findViewById(R.id.ll_remarks).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_phone).getVisibility());
    }

    @Test
    public void aMeetingWithNoNextContactDateHidesThatRow() {
        // This row has no next-contact date and sets hours and minutes to 00; that is the case
        // whose details row the test expects to be hidden.
        Map<String, String> row = new LinkedHashMap<>();
        row.put("auto_id", "8");
        row.put("Dated", day(0));
        row.put("CalledTo", "Canara Bank");
        row.put("BelongsTo", "Bank");
        row.put("Hours", "00");
        row.put("Minutes", "00");
        row.put("InitiatedBy", "rm1");
        row.put("RMSPCode", "218");
        server.tables().insert("eventsheet", row);
        MeetingsAppointmentsToday today = new MeetingsAppointmentsToday();
        Host host = showOne(today);
        // The new row joins the seeded one for today, and the tap on child 1 opens this one.
        StubServer.await(() -> rows(today) == 2);
        assertEquals("Arjun Mehta;Canara Bank;", shown(today));
        tap(list(today), 1);
        Edit_Meetings details = Robolectric.buildActivity(Edit_Meetings.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("Canara Bank", ((EditText) details.findViewById(R.id.et_name)).getText().toString());
        assertEquals(View.GONE, details.findViewById(R.id.ll_nextcontacton).getVisibility());
    }

    @Test
    public void updatingAMeetingSavesItAndTheListShowsTheChange() {
        // The extras copy what the list sends for auto_id 6, with the dates already in screen
        // form.
        Intent show = new Intent().putExtra("auto_id", "6").putExtra("Dated", screenDay(1))
                .putExtra("CalledTo", "State Bank").putExtra("BelongsTo", "Bank")
                .putExtra("to_call_on", screenDay(3)).putExtra("to_hours", "10").putExtra("to_minutes", "30");
        Edit_Meetings details = Robolectric.buildActivity(Edit_Meetings.class, show).setup().get();
        details.findViewById(R.id.btn_meetings_update).performClick();
        // The update button hands the meeting to the form through a new intent.
        Intent edit = shadowOf(details).getNextStartedActivity();

        Update_Add_New_Meeting form = Robolectric.buildActivity(Update_Add_New_Meeting.class, edit).setup().get();
        Spinner purpose = form.findViewById(R.id.spnr_add_Meeting_For);
        AutoCompleteTextView name = form.findViewById(R.id.autoCompleteTextViewName);
        // the type comes preselected and its list (GetBank) puts the name back; GetPendingMatter fills the purposes
        StubServer.await(() -> purpose.getAdapter() != null && purpose.getAdapter().getCount() == 4
                && "State Bank".equals(name.getText().toString()));
        // The time spinner takes the hour from the to_hours extra.
        assertEquals("10", ((Spinner) form.findViewById(R.id.spnr_nextcontacton_time_hh)).getSelectedItem());
        pick(purpose, "Renewal");
        ((EditText) form.findViewById(R.id.et_add_Meeting_Contact_Person)).setText("Mr Rao");
        ((EditText) form.findViewById(R.id.et_add_Meeting_Add_Meeting_Place)).setText("Head office");
        ((EditText) form.findViewById(R.id.et_add_Meeting_Add_Date)).setText(screenDay(5));
        form.findViewById(R.id.btn_add_Meeting_Add).performClick();
        StubServer.await(() -> "Meeting scheduled successfully.".equals(lastMessage()));

        // The save updated the existing row 6 in place, so it is looked up by that key.
        Map<String, String> saved = server.tables().first("eventsheet", r -> "6".equals(r.get("auto_id")));
        assertEquals("Renewal", saved.get("Matter"));
        assertEquals(day(5), saved.get("to_call_on"));
        assertEquals("Mr Rao", saved.get("CallTo"));

        // a second save that cannot reach the server is not reported as the first one was
        form.service_url = "http://127.0.0.1:1/SAIBAOnline/carmservice/carm.asmx";
        form.findViewById(R.id.btn_add_Meeting_Add).performClick();
        StubServer.await(() -> "Information is not valid".equals(lastMessage()));

        // A fresh Tomorrow page reads the server, so it shows the updated purpose of the meeting.
        MeetingsAppointmentsTomorrow tomorrow = new MeetingsAppointmentsTomorrow();
        showOne(tomorrow);
        StubServer.await(() -> rows(tomorrow) == 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Renewal", ((TextView) list(tomorrow).getChildAt(0).findViewById(R.id.tv_RelatedTo)).getText().toString());
    }

    @Test
    public void addingAMeetingRefusesAMissingContactAndThenAppearsToday() {
        Add_New_Meeting form = Robolectric.buildActivity(Add_New_Meeting.class).setup().get();
        Spinner purpose = form.findViewById(R.id.spnr_add_Meeting_For);
        // The form is usable only once GetPendingMatter has filled the purposes.
        StubServer.await(() -> purpose.getAdapter() != null && purpose.getAdapter().getCount() == 4);
        pick(form.findViewById(R.id.spnr_add_Meeting_Talk_With), "Bank");
        AutoCompleteTextView name = form.findViewById(R.id.autoCompleteTextViewName);
        name.setText("Can");
        form.findViewById(R.id.btn_search_name).performClick();
        // GetBank with Search=Can: the pick list offers Canara Bank only
        StubServer.await(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            ListView l = d == null ? null : d.findViewById(R.id.ll);
            return l != null && l.getAdapter() != null && l.getAdapter().getCount() == 1;
        });
        ListView names = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.ll);
        // Picking an entry puts its name into the name field.
        shadowOf(names).performItemClick(0);
        assertEquals("Canara Bank", name.getText().toString());
        pick(purpose, "New Business");
        ((EditText) form.findViewById(R.id.et_add_Meeting_Add_Meeting_Place)).setText("Branch office");

        Integer before = server.calls().get("BmRmEventSheet");
        form.findViewById(R.id.btn_add_Meeting_Add).performClick();
        // The missing contact person is caught before any request, which is why this is asserted
        // with no wait.
        assertEquals("Please mention contact person.", lastMessage());
        // An unchanged BmRmEventSheet count shows that the refused save never reached the server.
        assertEquals(before, server.calls().get("BmRmEventSheet"));

        ((EditText) form.findViewById(R.id.et_add_Meeting_Contact_Person)).setText("Ms Iyer");
        form.findViewById(R.id.btn_add_Meeting_Add).performClick();
        StubServer.await(() -> "Meeting scheduled successfully.".equals(lastMessage()));
        Map<String, String> saved = server.tables().first("eventsheet", r -> "Canara Bank".equals(r.get("CalledTo")));
        // The saved row carries the insurer_Code that the pick from the bank list set.
        assertEquals("502", saved.get("insurer_Code"));
        // No date was typed, so the form's default, today, is what is saved.
        assertEquals(day(0), saved.get("Dated"));
        assertTrue(saved.get("call_detail").endsWith("at Branch office"));

        MeetingsAppointmentsToday today = new MeetingsAppointmentsToday();
        showOne(today);
        StubServer.await(() -> rows(today) == 2);
        assertEquals("Arjun Mehta;Canara Bank;", shown(today));
    }

    @Test
    public void anInsurerBranchPickedAfterOneWithNoCodeSavesItsOwnCode() {
        // Two branches of one insurer: the first has an empty Branch code and the second has a
        // code, so an empty code can be told apart from the one picked later.
        Map<String, String> noCode = new LinkedHashMap<>();
        noCode.put("Insurer", "National Insurance");
        noCode.put("InsurerBranch", "National Insurance - Nagpur");
        noCode.put("Branch", "");
        server.tables().insert("meetings_insurer_branch", noCode);
        Map<String, String> nashik = new LinkedHashMap<>(noCode);
        nashik.put("InsurerBranch", "National Insurance - Nashik");
        nashik.put("Branch", "NI-NSK");
        server.tables().insert("meetings_insurer_branch", nashik);
        Add_New_Meeting form = Robolectric.buildActivity(Add_New_Meeting.class).setup().get();
        Spinner purpose = form.findViewById(R.id.spnr_add_Meeting_For);
        StubServer.await(() -> purpose.getAdapter() != null && purpose.getAdapter().getCount() == 4);
        pick(form.findViewById(R.id.spnr_add_Meeting_Talk_With), "Insurer");
        AutoCompleteTextView name = form.findViewById(R.id.autoCompleteTextViewName);
        name.setText("National");
        form.findViewById(R.id.btn_search_name).performClick();
        StubServer.await(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            ListView l = d == null ? null : d.findViewById(R.id.ll);
            return l != null && l.getAdapter() != null && l.getAdapter().getCount() == 1;
        });
        shadowOf((ListView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.ll)).performItemClick(0);
        AutoCompleteTextView branch = form.findViewById(R.id.autoCompleteTextViewBranchName);
        // The branch list fills from the server once the insurer is picked; the dropdown offers 4
        // entries.
        StubServer.await(() -> branch.getAdapter() != null && branch.getAdapter().getCount() == 4);
        branch.showDropDown();
        shadowOf(Looper.getMainLooper()).idle();
        // Entry 3 is the branch with a code; the assertion below proves that the completion took
        // that entry.
        branch.setListSelection(3);
        branch.performCompletion();
        assertEquals("National Insurance - Nashik", branch.getText().toString());
        pick(purpose, "New Business");
        ((EditText) form.findViewById(R.id.et_add_Meeting_Contact_Person)).setText("Mr Joshi");
        ((EditText) form.findViewById(R.id.et_add_Meeting_Add_Meeting_Place)).setText("Nashik office");
        form.findViewById(R.id.btn_add_Meeting_Add).performClick();
        StubServer.await(() -> "Meeting scheduled successfully.".equals(lastMessage()));
        // The saved code is the picked branch's own code, not the empty one from the other branch.
        assertEquals("NI-NSK", server.tables().first("eventsheet", r -> "Mr Joshi".equals(r.get("CallTo"))).get("insurer_Code"));
    }

    @Test
    public void successiveSavesFromOneFormEachCarryTheirOwnCustomerCodeAndResult() {
        // a customer record with no code, address or city comes before the one picked
        Map<String, String> bare = new LinkedHashMap<>();
        // This record has an empty auto_id and no address or city, and it is stored first, so the
        // pick list shows it at index 0 and the full record at index 1.
        bare.put("auto_id", "");
        bare.put("name", "Kapoor Mills");
        bare.put("RMCode", "218");
        bare.put("BranchCode", "0");
        server.tables().insert("customers", bare);
        Map<String, String> full = new LinkedHashMap<>(bare);
        full.put("auto_id", "C105");
        full.put("name", "Kapoor Steels");
        full.put("address", "5 Mill Road");
        full.put("city", "Ludhiana");
        server.tables().insert("customers", full);
        Add_New_Meeting form = Robolectric.buildActivity(Add_New_Meeting.class).setup().get();
        Spinner purpose = form.findViewById(R.id.spnr_add_Meeting_For);
        StubServer.await(() -> purpose.getAdapter() != null && purpose.getAdapter().getCount() == 4);
        pick(form.findViewById(R.id.spnr_add_Meeting_Talk_With), "Customer");
        AutoCompleteTextView name = form.findViewById(R.id.autoCompleteTextViewName);
        name.setText("Kapoor");
        form.findViewById(R.id.btn_search_name).performClick();
        StubServer.await(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            ListView l = d == null ? null : d.findViewById(R.id.ll);
            return l != null && l.getAdapter() != null && l.getAdapter().getCount() == 2;
        });
        ListView names = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.ll);
        // The dialog's list is laid out by hand so that its child views exist to be read.
        names.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        names.layout(0, 0, 480, 800);
        // The row text joins address and city with a comma.
        assertEquals("Address: 5 Mill Road,Ludhiana",
                ((TextView) names.getChildAt(1).findViewById(R.id.tv_custaddress)).getText().toString());
        shadowOf(names).performItemClick(1);
        EditText place = form.findViewById(R.id.et_add_Meeting_Add_Meeting_Place);
        // Picking the entry fills the place field with the address and the city on separate lines.
        assertEquals("5 Mill Road\nLudhiana", place.getText().toString());
        pick(purpose, "New Business");
        ((EditText) form.findViewById(R.id.et_add_Meeting_Contact_Person)).setText("Mr Kapoor");
        form.findViewById(R.id.btn_add_Meeting_Add).performClick();
        StubServer.await(() -> server.tables().first("eventsheet", r -> "Kapoor Steels".equals(r.get("CalledTo"))) != null);
        // The picked record's auto_id is sent as CustCode.
        assertEquals("C105", server.tables().first("eventsheet", r -> "Kapoor Steels".equals(r.get("CalledTo"))).get("CustCode"));

        // the same form, another name typed in without picking it: no customer code goes with it
        name.setText("Kapoor Sons");
        form.findViewById(R.id.btn_add_Meeting_Add).performClick();
        StubServer.await(() -> server.tables().first("eventsheet", r -> "Kapoor Sons".equals(r.get("CalledTo"))) != null);
        assertEquals("", server.tables().first("eventsheet", r -> "Kapoor Sons".equals(r.get("CalledTo"))).get("CustCode"));

        // and a third save that cannot reach the server is not reported as the second one was
        form.service_url = "http://127.0.0.1:1/SAIBAOnline/carmservice/carm.asmx";
        form.findViewById(R.id.btn_add_Meeting_Add).performClick();
        StubServer.await(() -> "Information is not valid".equals(lastMessage()));
    }

    @Test
    public void aTapWhileARefreshRunsOpensTheMeetingShown() {
        // A copy of meeting 6 under a new key gives the Tomorrow page two rows.
        Map<String, String> row = new LinkedHashMap<>(server.tables().first("eventsheet", r -> "6".equals(r.get("auto_id"))));
        row.put("auto_id", "10");
        row.put("CalledTo", "Punjab Bank");
        server.tables().insert("eventsheet", row);
        MeetingsAppointmentsTomorrow tomorrow = new MeetingsAppointmentsTomorrow();
        Host host = showOne(tomorrow);
        StubServer.await(() -> rows(tomorrow) == 2);
        assertEquals("State Bank;Punjab Bank;", shown(tomorrow));
        StubServer.idle();
        // the Punjab Bank meeting moves to another day; a refresh from the menu, and a tap on its
        // row once the refresh has read the server but before its result is shown
        server.tables().update("eventsheet", r -> "10".equals(r.get("auto_id")), r -> r.put("Dated", day(2)));
        Integer before = server.calls().get("GetBmRmEventsSheetDetailDateWise");
        tomorrow.onOptionsItemSelected(new RoboMenuItem(R.id.menu_Refresh));
        long end = System.currentTimeMillis() + 10_000;
        // Polls the server's call counter for up to 10 seconds, in 20 ms steps, until the refresh
        // request has been received.
        while (before.equals(server.calls().get("GetBmRmEventsSheetDetailDateWise")) && System.currentTimeMillis() < end) {
            pause(20);
        }
        // The main looper is not run during this sleep, so the parsed result is not yet on screen
        // when the tap lands.
        pause(500); // the reply read and parsed in the background
        // Row 1 still shows the moved meeting, and the tap must open that meeting, not whatever
        // the pending result puts at that index.
        tap(tomorrow.getView().findViewById(R.id.list), 1);
        assertEquals("Punjab Bank", shadowOf(host).getNextStartedActivity().getStringExtra("CalledTo"));
        // Once the result is shown, only the meeting still dated tomorrow remains.
        StubServer.await(() -> rows(tomorrow) == 1);
        assertEquals("State Bank;", shown(tomorrow));
    }

    @Test
    public void aLoadThatCannotReachTheServerLeavesNoStaleMeetingsShownAsUpdated() {
        MeetingsAppointmentsTomorrow tomorrow = new MeetingsAppointmentsTomorrow();
        showOne(tomorrow);
        // Successful loads first fill the shared lists for Tomorrow and By date, so stale meetings
        // exist that a failed load could show.
        StubServer.await(() -> rows(tomorrow) == 1);
        MeetingsAppointmentsByDate byDate = new MeetingsAppointmentsByDate();
        showOne(byDate);
        byDate.onOptionsItemSelected(new RoboMenuItem(R.id.menu_Show));
        AlertDialog range = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) range.findViewById(R.id.editTextToDate)).setText(screenDay(1));
        range.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StubServer.await(() -> rows(byDate) == 2);

        // from here on the back office cannot be reached; the screen is opened again
        RuntimeEnvironment.getApplication().getSharedPreferences("isRegistered", Context.MODE_PRIVATE).edit()
                .putString("service_url", "http://127.0.0.1:1/SAIBAOnline/carmservice/carm.asmx").commit();
        MeetingsAppointmentsByDate again = new MeetingsAppointmentsByDate();
        showOne(again);
        again.onOptionsItemSelected(new RoboMenuItem(R.id.menu_Show));
        range = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) range.findViewById(R.id.editTextToDate)).setText(screenDay(0));
        // The toast from before the click is kept, so the wait below can tell when a new toast
        // appears.
        Toast before = ShadowToast.getLatestToast();
        range.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StubServer.await(() -> ShadowToast.getLatestToast() != before);
        // The failed load shows no rows even though the shared list held meetings from the earlier
        // successful load.
        assertEquals(0, rows(again));
        assertTrue(toastText().startsWith("No Meetings found from "));

        MeetingsAppointmentsTomorrow tomorrowAgain = new MeetingsAppointmentsTomorrow();
        showOne(tomorrowAgain);
        // rows returns -1 until an adapter is attached, so this waits for the failed load to
        // finish showing its result.
        StubServer.await(() -> rows(tomorrowAgain) != -1);
        assertEquals(0, rows(tomorrowAgain));
        assertEquals("No Meetings for Tomorrow", toastText());
    }

    @Test
    public void leavingTheAllTabDuringItsLoadKeepsTheMeetingsAndDoesNotStopTheApp() {
        MeetingsAppointments all = new MeetingsAppointments();
        Host host = showOne(all);
        // The All page is removed right away, while its load is still running.
        host.getSupportFragmentManager().beginTransaction().remove(all).commitNow();
        // The load still finishes and fills the shared list, and the app keeps running after the
        // page is gone.
        StubServer.await(() -> !BasicUtility.topMeetingsEventList().isEmpty());
        StubServer.idle();
        assertEquals("Arjun Mehta", BasicUtility.topMeetingsEventList().get(0).getCalledTo());
    }

    private static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text_Toast_Message)).getText().toString();
    }

    @Test
    public void aDateRangeEndingBeforeItStartsIsRefused() {
        // The fragment is shown before the menu item is chosen, because the item opens a dialog on
        // the shown screen.
        MeetingsAppointmentsByDate byDate = new MeetingsAppointmentsByDate();
        showOne(byDate);
        Integer before = server.calls().get("GetBmRmEventsSheetDetailDateWise");
        byDate.onOptionsItemSelected(new RoboMenuItem(R.id.menu_Show));
        AlertDialog range = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) range.findViewById(R.id.editTextFromDate)).setText(screenDay(1));
        range.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StubServer.idle();
        assertEquals("Please select a valid date",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text_Toast_Message)).getText().toString());
        // An unchanged call count shows that the refused range sent no request.
        assertEquals(before, server.calls().get("GetBmRmEventsSheetDetailDateWise"));
    }
}
