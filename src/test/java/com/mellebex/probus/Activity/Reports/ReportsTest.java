/*
 * Runs the report screens end to end against the in-process StubServer. Each test opens a screen,
 * either through the Report fragment's menu or directly, answers the date-range or customer-code
 * dialog the screen raises on start, and waits for the list to reach an expected row count. It
 * then taps a row and builds the detail activity from the intent that tap recorded. setUp clears
 * two BasicUtility report lists so rows from a previous test cannot shift counts or index 0. Dates
 * are computed relative to today, so the ranges move with the clock.
 */
package com.mellebex.probus.Activity.Reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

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
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/** The report screens against the in-process stand-in (seed user rm1, code 218). */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    /** The drawer's kind of host for the Report fragment (android.app.Fragment). */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The Report fragment is added into this FrameLayout by openFromReportMenu, so its id
            // must be main_content.
            FrameLayout content = new FrameLayout(this);
            content.setId(R.id.main_content);
            setContentView(content);
        }
    }

    @Before
    public void setUp() {
        StubServer.start();
        // Runs in every test, after start, so each test begins from the server's reset state.
        StubServer.reset();
        // Assertions read these lists by index, so leftovers from an earlier test would make
        // get(0) refer to another test's row.
        BasicUtility.get_RmBm_Event_Reports_List().clear();
        BasicUtility.get_Travellling_Exp_Report_SubList().clear();
    }

    private static String screenDay(int days) {
        // Today plus the given days in dd-MM-yyyy, the form typed into the range fields and shown
        // on detail screens. For example, -1 gives yesterday and 0 gives today.
        return LocalDate.now().plusDays(days).format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
    }

    /** The target of the Report menu's row with this title, as the drawer's Reports screen opens it. */
    private static Intent openFromReportMenu(String row) {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.getFragmentManager().beginTransaction().add(R.id.main_content, new Report()).commit();
        // Forces the commit to run now, so the fragment's view and its list exist before
        // findViewById.
        host.getFragmentManager().executePendingTransactions();
        ListView lv = host.findViewById(R.id.list);
        // Builds the row views so the click below can find a row by its text.
        shadowOf(lv).populateItems();
        shadowOf(lv).clickFirstItemContainingText(row);
        // The click only records the started intent in the shadow; the caller builds the activity
        // from it.
        return shadowOf(host).getNextStartedActivity();
    }

    /** Fills the range dialog that opens on start and presses Show. */
    private static void showRange(String from, String to) {
        // Takes the most recent AlertDialog, so this must run right after the screen's setup and
        // before any other dialog is shown.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) d.findViewById(R.id.editTextFromDate)).setText(from);
        ((EditText) d.findViewById(R.id.editTextToDate)).setText(to);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static int rows(RecyclerView rv) {
        // -1 stands for "no adapter yet". No awaited count equals it, so waits keep polling until
        // the load attaches an adapter.
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    private static void tap(RecyclerView rv, int position) {
        // A fixed 480x800 measure and layout makes the RecyclerView create child views; without it
        // getChildAt would return null. Position is a child index, so the row must fit on screen.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        View child = rv.getChildAt(position);
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A down and an up 50 ms later at the child's centre form a click for the list's touch
        // handling; idle then runs what the click posted.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A pull on the list: the layout starts its spinner and calls the screen's listener. */
    private static void swipe(Activity a) {
        SwipeRefreshLayout srl = a.findViewById(R.id.activity_main_swipe_refresh_layout);
        // The layout offers no public call to fire its listener, so the private mListener field is
        // read by reflection. Setting refreshing first reproduces the spinner state a real pull
        // leaves, which the screen is expected to clear.
        srl.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(srl, "mListener")).onRefresh();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean refreshing(Activity a) {
        return ((SwipeRefreshLayout) a.findViewById(R.id.activity_main_swipe_refresh_layout)).isRefreshing();
    }

    private static String toastText() {
        // Reads text_Toast_Message from the toast's custom view. If no toast has been shown,
        // getLatestToast is null and this throws, so callers that may run before a toast check for
        // null first.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text_Toast_Message)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void activityReportListsTheRangesCallsFiltersAndShowsARow() {
        // Opening through the menu also checks which activity the row starts before that intent is
        // used to build it.
        Intent open = openFromReportMenu("1. Activity Report");
        assertEquals(ActivityReport.class.getName(), open.getComponent().getClassName());
        ActivityReport report = Robolectric.buildActivity(ActivityReport.class, open).setup().get();
        // Three days ago to yesterday.
        showRange(screenDay(-3), screenDay(-1));
        RecyclerView rv = report.findViewById(R.id.list);
        // rm1's calls two and one day ago (another user's call and older/later ones are left out)
        StubServer.await(() -> rows(rv) == 2);

        Toolbar toolbar = report.findViewById(R.id.toolbar_activity);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.search_Report).getActionView();
        // setQuery with submit false still changes the query text, so the filter runs at once and
        // the count can be asserted without waiting.
        search.setQuery("bha", false);
        assertEquals(1, rows(rv));

        tap(rv, 0);
        Intent detail = shadowOf(report).getNextStartedActivity();
        ActivityReportDetail d = Robolectric.buildActivity(ActivityReportDetail.class, detail).setup().get();
        assertEquals("Bharat Logistics", text(d, R.id.et_name));
        assertEquals("New Business", text(d, R.id.et_call_related_to));
        // The detail joins the next-contact date, three spaces, the time and an hh:mm suffix. Here
        // that is tomorrow at 15:00.
        assertEquals(screenDay(1) + "   15:00 hh:mm", text(d, R.id.et_next_contact_on));
    }

    @Test
    public void activityReportRefusesARangeThatEndsBeforeItStarts() {
        // The count of date-wise service calls is compared before and after to prove the refused
        // range sent no request. getOrDefault covers a method the server has not yet seen.
        int before = StubServer.server().calls().getOrDefault("GetBmRmEventsSheetDetailDateWise", 0);
        Robolectric.buildActivity(ActivityReport.class).setup();
        // Today to two days ago ends before it starts.
        showRange(screenDay(0), screenDay(-2));
        StubServer.idle();
        // the screen's own toast layout carries the message
        assertEquals("Please select a valid date", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(R.id.text_Toast_Message)).getText().toString());
        assertEquals(before, (int) StubServer.server().calls().getOrDefault("GetBmRmEventsSheetDetailDateWise", 0));
    }

    @Test
    public void activityReportSwipeStopsOnARefusedRangeAndLoadsAValidOne() {
        ActivityReport report = Robolectric.buildActivity(ActivityReport.class).setup().get();
        // The first refusal comes on the dialog raised at start. The second comes after a swipe,
        // which must also stop the spinner even though nothing loads.
        showRange(screenDay(0), screenDay(-2));
        StubServer.idle();
        swipe(report);
        showRange(screenDay(0), screenDay(-2));
        StubServer.idle();
        assertFalse(refreshing(report));

        // the first load comes from a swipe, so no progress dialog was ever made
        swipe(report);
        // A valid range after the swipe loads both seeded calls and must leave the spinner off
        // once the rows are in.
        showRange(screenDay(-3), screenDay(-1));
        RecyclerView rv = report.findViewById(R.id.list);
        StubServer.await(() -> rows(rv) == 2);
        assertFalse(refreshing(report));
    }

    @Test
    public void travellingExpenseReportListsTheRangesExpensesAndShowsOne() {
        Intent open = openFromReportMenu("2. Travelling Expense Report");
        assertEquals(Travelling_Expense_Report_List.class.getName(), open.getComponent().getClassName());
        Travelling_Expense_Report_List report = Robolectric.buildActivity(Travelling_Expense_Report_List.class, open).setup().get();
        // Yesterday to today.
        showRange(screenDay(-1), screenDay(0));
        RecyclerView rv = report.findViewById(R.id.list);
        // only yesterday's call (Bharat Logistics) falls in the range: its one leg
        StubServer.await(() -> rows(rv) == 1);

        tap(rv, 0);
        TravellingExpensesReportDetails d = Robolectric.buildActivity(TravellingExpensesReportDetails.class,
                shadowOf(report).getNextStartedActivity()).setup().get();
        assertEquals("Branch Office", text(d, R.id.et_TravelFrom));
        assertEquals("Bharat Logistics", text(d, R.id.et_TravelTo));
        // The amount is shown with two decimals.
        assertEquals("160.00", text(d, R.id.et_TotalAmount));
        assertEquals("Pune", text(d, R.id.et_CustCity));
        // The detail's date uses the same dd-MM-yyyy form as the range.
        assertEquals(screenDay(-1), text(d, R.id.et_Dated));
    }

    @Test
    public void outstandingStatementListsBalancesPerCurrencyAndTheirInstalments() {
        Intent open = openFromReportMenu("3. Outstanding Statement");
        assertEquals(OutstandingStatement.class.getName(), open.getComponent().getClassName());
        OutstandingStatement statement = Robolectric.buildActivity(OutstandingStatement.class, open).setup().get();
        // This screen asks for a customer code on start instead of a date range.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) d.findViewById(R.id.et_CustCode)).setText("C101");
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The list uses the platform list id, not R.id.list.
        ListView lv = statement.findViewById(android.R.id.list);
        // Two rows, one per currency of the customer's balances.
        StubServer.await(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 2);
        // Creates the row views so performItemClick below has a row to click.
        shadowOf(lv).populateItems();
        // INR: 15000 of the second instalment is due, 5000 is unallocated
        assertEquals("INR", BasicUtility.get_Outstanding_Report().get(0).getCurrency());
        assertEquals("10000.00", BasicUtility.get_Outstanding_Report().get(0).getNetBal());

        shadowOf(lv).performItemClick(0);
        OutstandingStatementDetail detail = Robolectric.buildActivity(OutstandingStatementDetail.class,
                shadowOf(statement).getNextStartedActivity()).setup().get();
        ListView dl = detail.findViewById(android.R.id.list);
        StubServer.await(() -> dl.getAdapter() != null && dl.getAdapter().getCount() == 1);
        assertEquals("CN-501", BasicUtility.get_Outstanding_Detailed_Report().get(0).getControlNo());
        // The detail's title joins the code and the customer name from the chosen row.
        assertEquals("Code : C101  Cust. Name : Anand Traders", detail.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void outstandingStatementLoadsFromASwipeAfterAnEmptyCode() {
        OutstandingStatement statement = Robolectric.buildActivity(OutstandingStatement.class).setup().get();
        // The positive button is pressed with the code field untouched, so the code is empty.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StubServer.idle();
        assertEquals("Enter CustCode", toastText());
        swipe(statement);
        // The swipe must still end the refresh; the wait only passes once the spinner has stopped.
        StubServer.await(() -> !refreshing(statement));
    }

    @Test
    public void outstandingStatementTellsOfAFailedLoadInsteadOfShowingTheLastOne() {
        // Emptied first so the two rows awaited below come from this test's load.
        BasicUtility.get_Outstanding_Report().clear();
        OutstandingStatement first = Robolectric.buildActivity(OutstandingStatement.class).setup().get();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) d.findViewById(R.id.et_CustCode)).setText("C101");
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ListView lv = first.findViewById(android.R.id.list);
        StubServer.await(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 2);

        // the back office is out of reach for the next statement
        RuntimeEnvironment.getApplication().getSharedPreferences("isRegistered", 0).edit()
                .putString("service_url_report", "http://127.0.0.1:1/CustAccountStatement.asmx").commit();
        // The report URL in the isRegistered preferences is changed before the second screen is
        // built, so that screen's request goes to an address that does not answer.
        Robolectric.buildActivity(OutstandingStatement.class).setup();
        d = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) d.findViewById(R.id.et_CustCode)).setText("C102");
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The wait passes only when the failure message is the latest toast; the null check keeps
        // toastText from throwing before any toast exists.
        StubServer.await(() -> ShadowToast.getLatestToast() != null && toastText().equals("Unable to load reports"));
    }

    @Test
    public void travellingExpensesReportSumsEachCallsExpenses() {
        // Built directly, without the menu, with no intent extras.
        TravellingExpensesReport report = Robolectric.buildActivity(TravellingExpensesReport.class).setup().get();
        showRange(screenDay(-3), screenDay(0));
        RecyclerView rv = report.findViewById(R.id.list);
        StubServer.await(() -> rows(rv) == 2);
        // Each row sums one call's expense legs; the first call's legs total 192.00.
        assertEquals("192.00", BasicUtility.get_Travelling_Exp_Report_List().get(0).getTotalAmount());
    }
}
