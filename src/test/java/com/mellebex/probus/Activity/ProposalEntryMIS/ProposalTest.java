/*
 * Drives the life and non-life proposal entry tabs, their proposal lists and the MIS menu under
 * Robolectric, then checks what the app sent by reading the server's stored tables and call
 * counts. Each test builds an activity and finds a tab fragment with page. It fills spinners with
 * pick and text fields with type, clicks a button, and waits through StubServer.await for a
 * dialog, toast or list to reach the expected state. Navigation is followed by taking the next
 * started intent from the shadow activity and building the target activity from it. The refusal
 * tests compare call counts before and after saving, so a rejected form must not reach the server.
 */
package com.mellebex.probus.Activity.ProposalEntryMIS;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.mellebex.probus.R;
import com.mellebex.probus.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Map;

import stubserver.Server;

/** Proposal entry (life and non-life tabs), the proposal lists and the MIS menu, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProposalTest {

    /**
     * Handle whose tables() and calls() let the tests see which rows were written and which
     * services were called.
     */
    private Server server;

    @Before
    public void setUp() {
        server = StubServer.start();
        // Reset after starting, so each test begins from the same server state whatever an earlier
        // test saved.
        StubServer.reset();
    }

    /**
     * Formats today plus the given number of days as d-M-yyyy, unpadded, the form the date fields
     * take. The saved rows are compared as dd/MM/yyyy, so the tests also prove that the app
     * converts between the two formats.
     */
    private static String screenDay(int days) {
        return LocalDate.now().plusDays(days).format(DateTimeFormatter.ofPattern("d-M-yyyy"));
    }

    /**
     * Returns the first attached fragment of the requested type. If the tab was never attached it
     * throws AssertionError, failing the test rather than returning null.
     */
    private static <T extends Fragment> T page(Proposal_Entry_Tabs host, Class<T> type) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Waits until the spinner offers the item, then picks it. */
    private static void pick(Spinner s, String item) {
        // Spinner contents arrive asynchronously, and in chained spinners only after the previous
        // pick. The adapter is therefore read afresh on each poll, and the match is an exact
        // toString comparison.
        StubServer.await(() -> {
            for (int i = 0; i < s.getAdapter().getCount(); i++) {
                if (s.getAdapter().getItem(i).toString().equals(item)) {
                    s.setSelection(i);
                    return true;
                }
            }
            return false;
        });
        // the selection reaches the listener on the next layout pass; a load it starts settles
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        StubServer.idle();
    }

    /**
     * Throws ClassCastException if the id does not name an EditText.
     */
    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /**
     * A RecyclerView lays out no children until it is measured, so a fixed 480x800 pass runs
     * first. getChildAt then indexes laid-out children, not adapter positions, so this only
     * matches rows visible from the top.
     */
    private static void tap(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        View child = rv.getChildAt(position);
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        // A DOWN and an UP at the same point, 50 ms apart, count as a tap. Idling the main looper
        // runs the click that the view posts.
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int rows(RecyclerView rv) {
        // Returns -1 while no adapter is set, so waiting for 0 rows cannot pass before the list
        // has loaded.
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    /** The latest dialog's message (skipping progress dialogs). */
    private static String dialogMessage() {
        // Returns null when no dialog has been shown. String.valueOf turns the CharSequence
        // message into a String for equals.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return d == null ? null : String.valueOf(shadowOf(d).getMessage());
    }

    /**
     * Opens the life list the way a user would, through the life tab's button. The activity is
     * built from the intent that was actually started, so any extras it carries are kept.
     */
    private static Life_ViewProposalData lifeList() {
        Proposal_Entry_Tabs tabs = Robolectric.buildActivity(Proposal_Entry_Tabs.class).setup().get();
        View form = page(tabs, life_fagment_tab.class).getView();
        form.findViewById(R.id.btn_view_proposal_details).performClick();
        return Robolectric.buildActivity(Life_ViewProposalData.class, shadowOf(tabs).getNextStartedActivity()).setup().get();
    }

    @Test
    public void lifeProposalIsSavedWithTheChainedPicksAndListedWithItsDetails() {
        Proposal_Entry_Tabs tabs = Robolectric.buildActivity(Proposal_Entry_Tabs.class).setup().get();
        View form = page(tabs, life_fagment_tab.class).getView();
        // The picks run in chain order: company, department, product, then term. Each later
        // spinner is filled only once the one before it has been chosen, which is why pick waits.
        pick(form.findViewById(R.id.spnr_insurance_company), "Life Corporation");
        pick(form.findViewById(R.id.spnr_dept), "Term");
        pick(form.findViewById(R.id.spnr_product), "Secure Term 30");
        pick(form.findViewById(R.id.spnr_term), "30");
        pick(form.findViewById(R.id.spnr_pi), "20");
        pick(form.findViewById(R.id.spnr_mode), "Yearly");
        type(form, R.id.et_application_no, "APP-2002");
        type(form, R.id.et_sum_inured, "1000000");
        type(form, R.id.et_client_name, "Kiran Desai");
        type(form, R.id.et_login_date, screenDay(0));
        type(form, R.id.et_issue_date, screenDay(-1));
        type(form, R.id.et_start_date, screenDay(-1));
        type(form, R.id.et_gross_premium, "12500");
        form.findViewById(R.id.btn_save).performClick();

        // Waits for the success dialog before reading the table, since the save completes
        // asynchronously.
        StubServer.await(() -> "Entry Saved Successfully.".equals(dialogMessage()));
        Map<String, String> saved = server.tables().first("reports_life_proposal", r -> r.get("ApplicationNo").equals("APP-2002"));
        // The life row stores the company as "11" rather than its name. The non-life row below
        // stores the name.
        assertEquals("11", saved.get("InsuranceCompany"));
        assertEquals("Secure Term 30", saved.get("Product"));
        // The date typed as d-M-yyyy comes back as dd/MM/yyyy.
        assertEquals(LocalDate.now().minusDays(1).format(DateTimeFormatter.ofPattern("dd/MM/yyyy")), saved.get("IssueDate"));
        assertEquals(LocalDate.now().minusDays(1).format(DateTimeFormatter.ofPattern("dd/MM/yyyy")), saved.get("StartDate"));
        assertEquals("rm1", saved.get("IUser"));

        // the list opens on today's created proposals: the new one (the seed one is 3 days old)
        Life_ViewProposalData list = lifeList();
        RecyclerView rv = list.findViewById(R.id.recycler_list);
        // Exactly one row must appear, because the list is filtered to proposals created today.
        StubServer.await(() -> rows(rv) == 1);
        // Tapping the first row starts the details activity, which is built below from that
        // intent.
        tap(rv, 0);
        Life_ViewProposalData_Details d = Robolectric.buildActivity(Life_ViewProposalData_Details.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("Kiran Desai", ((TextView) d.findViewById(R.id.et_client_name)).getText().toString());
        assertEquals("Yearly", ((TextView) d.findViewById(R.id.et_mode)).getText().toString());
        assertEquals("Life Corporation", ((TextView) d.findViewById(R.id.et_insurance_company)).getText().toString());
        // the empty policy number's row is hidden
        assertEquals(View.GONE, d.findViewById(R.id.ll_policy_number).getVisibility());
    }

    @Test
    public void lifeListSearchesTheCreatedDateRange() {
        Life_ViewProposalData list = lifeList();
        RecyclerView rv = list.findViewById(R.id.recycler_list);
        // The default list is empty, because this test creates nothing today. Moving the from-date
        // five days back and searching by created date brings in the three-day-old seed row.
        StubServer.await(() -> rows(rv) == 0);
        ((EditText) list.findViewById(R.id.et_fromdate)).setText(screenDay(-5));
        list.findViewById(R.id.rb_createddate).performClick();
        list.findViewById(R.id.btn_search_details).performClick();
        StubServer.await(() -> rows(rv) == 1);
        // Lays the list out again so that row 0 exists as a child view before its name is read.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        assertEquals("Meena Joshi", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_proposal_name)).getText().toString());
    }

    @Test
    public void lifeSaveWithoutApplicationNumberIsRefused() {
        Proposal_Entry_Tabs tabs = Robolectric.buildActivity(Proposal_Entry_Tabs.class).setup().get();
        View form = page(tabs, life_fagment_tab.class).getView();
        // Call count before the click. An unchanged count afterwards proves that validation
        // stopped the request on the device.
        int before = server.calls().getOrDefault("LIProposalEntry", 0);
        pick(form.findViewById(R.id.spnr_insurance_company), "Life Corporation");
        type(form, R.id.et_client_name, "Kiran Desai");
        // Company and client name are filled and only the application number is blank, so the
        // refusal can only come from that field.
        form.findViewById(R.id.btn_save).performClick();
        StubServer.idle();
        assertEquals("Please Enter Application No.", ShadowToast.getTextOfLatestToast());
        assertEquals(before, (int) server.calls().getOrDefault("LIProposalEntry", 0));
    }

    @Test
    public void nonLifeMotorProposalIsSavedAndListed() {
        Proposal_Entry_Tabs tabs = Robolectric.buildActivity(Proposal_Entry_Tabs.class).setup().get();
        View form = page(tabs, non_life_fragment_tab.class).getView();
        // Hidden until a department is chosen.
        assertEquals(View.GONE, form.findViewById(R.id.ll_registration_number).getVisibility());
        pick(form.findViewById(R.id.spnr_insurance_company), "Oriental Insurance");
        pick(form.findViewById(R.id.spnr_department), "Motor");
        // the registration number row shows for Motor only
        StubServer.await(() -> form.findViewById(R.id.ll_registration_number).getVisibility() == View.VISIBLE);
        pick(form.findViewById(R.id.spnr_lob_policytype), "Two Wheeler");
        type(form, R.id.et_policy_number, "MT-3003");
        type(form, R.id.et_client_name, "Ravi Kumar");
        type(form, R.id.et_policy_issue_date, screenDay(0));
        type(form, R.id.et_policy_start_date, screenDay(1));
        type(form, R.id.et_gross_premium, "2400");
        type(form, R.id.et_registration_number, "MH12AB1234");
        form.findViewById(R.id.btn_save).performClick();

        // The non-life success message ends with "!" where the life one ends with ".", so each
        // test waits for its own text.
        StubServer.await(() -> "Entry Saved Successfully!".equals(dialogMessage()));
        Map<String, String> saved = server.tables().first("reports_nonlife_proposal", r -> r.get("PolicyNo").equals("MT-3003"));
        assertEquals("Oriental Insurance", saved.get("InsuranceCompany"));
        assertEquals("Two Wheeler", saved.get("LOB"));
        assertEquals("MH12AB1234", saved.get("RegistrationNo"));

        // The non-life tab's button opens the non-life list.
        form.findViewById(R.id.btn_view_proposal_details).performClick();
        NonLife_ViewProposalData list = Robolectric.buildActivity(NonLife_ViewProposalData.class,
                shadowOf(tabs).getNextStartedActivity()).setup().get();
        RecyclerView rv = list.findViewById(R.id.recycler_list);
        StubServer.await(() -> rows(rv) == 1);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        assertEquals("Ravi Kumar", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_proposal_name)).getText().toString());
    }

    @Test
    public void nonLifeIssueDateAfterStartDateIsRefused() {
        Proposal_Entry_Tabs tabs = Robolectric.buildActivity(Proposal_Entry_Tabs.class).setup().get();
        View form = page(tabs, non_life_fragment_tab.class).getView();
        int before = server.calls().getOrDefault("ProposalEntry", 0);
        type(form, R.id.et_policy_number, "MT-3004");
        type(form, R.id.et_client_name, "Ravi Kumar");
        // The issue date is two days after the start date. This alone must trigger the toast and
        // leave the ProposalEntry count unchanged.
        type(form, R.id.et_policy_issue_date, screenDay(2));
        type(form, R.id.et_policy_start_date, screenDay(0));
        form.findViewById(R.id.btn_save).performClick();
        StubServer.idle();
        assertEquals("Issue Date can't be greater than Start Date.", ShadowToast.getTextOfLatestToast());
        assertEquals(before, (int) server.calls().getOrDefault("ProposalEntry", 0));
    }

    @Test
    public void misMenuOpensBothProposalLists() {
        ActivityMIS mis = Robolectric.buildActivity(ActivityMIS.class).setup().get();
        // Each click is checked before the next, so each getNextStartedActivity call takes the
        // intent that click started.
        mis.findViewById(R.id.tv_nonlife_proposal_details).performClick();
        assertEquals(NonLife_ViewProposalData.class.getName(), shadowOf(mis).getNextStartedActivity().getComponent().getClassName());
        mis.findViewById(R.id.tv_life_proposal_details).performClick();
        assertEquals(Life_ViewProposalData.class.getName(), shadowOf(mis).getNextStartedActivity().getComponent().getClassName());
    }
}
