/*
 * Drives the customer, prospect, portfolio, document, renewal and reminder screens under
 * Robolectric, with StubServer.start and StubServer.reset run before each test. Fragments are
 * placed into a bare Host activity, and each screen a fragment or activity starts is read back
 * from the shadow's next started intent and built with that same intent, so the tests follow the
 * extras the app passes. Row texts are read from laid-out rows, and taps are real touch events.
 * Several tests point a screen at a port where nothing listens and check what the failed load
 * leaves on screen.
 */
package com.mellebex.probus.Activity.CustProsPort;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mellebex.probus.Activity.Documents.Active_claim_documents;
import com.mellebex.probus.Activity.Documents.View_Policy_Document;
import com.mellebex.probus.Activity.PremReminders.LIRenewalPremiumDueReminderUpdations;
import com.mellebex.probus.Activity.PremReminders.Premium_Reminders_;
import com.mellebex.probus.Activity.Portfolio.Account_statemnt;
import com.mellebex.probus.Activity.Portfolio.PortFolio_non_life_update;
import com.mellebex.probus.Activity.UpcomRenewals.Upcoming_Renewals_;
import com.mellebex.probus.R;
import com.mellebex.probus.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

/** Customers, prospects, portfolio, documents, renewals and reminders through their own screens. */
@RunWith(RobolectricTestRunner.class)
public class CustomersTest {

    /** The shell's host for the drawer fragments: a toolbar as action bar above main_content. */
    public static class Host extends AppCompatActivity {
        /**
         * Kept as a field so tests can reach the action bar's menu, for example the SearchView
         * that the customer list puts into it.
         */
        Toolbar toolbar;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so the AppCompat views built below get it;
            // AppCompatActivity needs an AppCompat theme.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            toolbar = new Toolbar(this);
            root.addView(toolbar);
            FrameLayout content = new FrameLayout(this);
            // The frame takes the id main_content because show and place replace fragments into
            // R.id.main_content.
            content.setId(R.id.main_content);
            root.addView(content);
            setContentView(root);
            // The toolbar becomes the action bar only after it is in the layout, so fragment
            // option menus land on it and menu clicks made on the host reach the fragments.
            setSupportActionBar(toolbar);
        }
    }

    /**
     * Gives the tests the stored tables, the per-method call counts and the port used in the
     * assertions.
     */
    private stubserver.Server server;
    private Host host;

    @Before
    public void setUp() throws Exception {
        // The assertions below expect the server's initial rows, such as customer C101 at 12 MG
        // Road, so start and reset both run before each test.
        server = StubServer.start();
        StubServer.reset();
        // Grants phone-state and location permissions before any screen is built, so permission
        // checks made by the screens find them granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // SplashScreenPOS copies the shipped SAIBA-MOBI database (global_upcoming_renewals) at start.
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("SAIBA-MOBI")) {
            // getDatabasePath gives the file the app opens under that name; in a fresh Robolectric
            // application its directory may not exist yet, hence mkdirs before writing.
            java.io.File db = RuntimeEnvironment.getApplication().getDatabasePath("SAIBA-MOBI");
            db.getParentFile().mkdirs();
            try (OutputStream out = new java.io.FileOutputStream(db)) {
                // The asset is copied byte for byte, so the renewals test sees the day count
                // stored in the shipped database.
                in.transferTo(out);
            }
        }
        // A fixed ANDROID_ID, so any screen that reads the device ID gets the same value on every
        // run.
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        // setup() takes the host through create, start and resume, so fragments can be committed
        // to it right away.
        host = Robolectric.buildActivity(Host.class).setup().get();
    }

    /**
     * Commits the fragment, runs the pending transaction at once so its view exists, and returns
     * the list only once its adapter has at least one row, so it suits only screens that load
     * rows; place is the variant that does not wait.
     */
    private RecyclerView show(Fragment fragment) {
        host.getFragmentManager().beginTransaction().replace(R.id.main_content, fragment).commit();
        host.getFragmentManager().executePendingTransactions();
        // getView() is non-null here only because executePendingTransactions has already run the
        // commit.
        RecyclerView list = fragment.getView().findViewById(R.id.list);
        StubServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** The texts of the recycler row at the position: title and information. */
    private static String row(RecyclerView list, int position) {
        // A RecyclerView creates row views only when it is measured and laid out; without this,
        // findViewByPosition would return null.
        layout(list);
        View v = list.getLayoutManager().findViewByPosition(position);
        return ((TextView) v.findViewById(R.id.tv_title)).getText() + " | "
                + ((TextView) v.findViewById(R.id.tv_information)).getText();
    }

    private static void layout(View v) {
        // Lays the view out at a fixed 1080 by 1800 pixels; a row that falls below that area gets
        // no view, and findViewByPosition then returns null.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1800);
    }

    /** A finger tap on the recycler row, as the screens' touch listeners read it. */
    private static void tap(RecyclerView list, int position) {
        layout(list);
        View v = list.getLayoutManager().findViewByPosition(position);
        // The touch point is the centre of the row, in the list's coordinates, so it falls inside
        // that row's bounds.
        float x = v.getLeft() + v.getWidth() / 2f, y = v.getTop() + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same point 50 ms apart read as a tap, well short of a long
        // press.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Asserts that from started an activity of exactly this class and builds it with the started
     * intent, so it gets the app's extras. getNextStartedActivity removes the intent from the
     * queue, so each started screen can be opened only once.
     */
    private static <T extends Activity> T open(Class<T> type, Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("a screen was started from " + from.getClass().getSimpleName(), next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Waits for the screen's list and returns the texts of its first row. */
    private static String firstRow(Activity a) {
        ListView lv = a.findViewById(android.R.id.list);
        StubServer.await(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0);
        // getView with no convertView inflates a fresh row from the adapter, so the text can be
        // read without laying out the ListView.
        View v = lv.getAdapter().getView(0, null, lv);
        // Portfolio rows use tv_title_port with tv_information_port, while single-line rows use
        // tv_titles_single and have no information view; in that case the result is the title
        // alone.
        TextView title = v.findViewById(R.id.tv_title_port) != null ? v.findViewById(R.id.tv_title_port) : v.findViewById(R.id.tv_titles_single);
        TextView info = v.findViewById(R.id.tv_information_port);
        return title.getText() + (info == null ? "" : " | " + info.getText());
    }

    private static void clickRow(Activity a, int position) {
        ListView lv = a.findViewById(android.R.id.list);
        // The row's position is passed both as the position and as the id to the list's item click
        // listener.
        lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, position);
    }

    /**
     * The first press of Edit makes the fields editable; its closing Snackbar needs the focused
     * view, which Robolectric's unfocused window does not report, so only that hint is skipped.
     */
    private static void editMode(Activity a) {
        try {
            shadowOf(a).clickMenuItem(R.id.menu_Edit);
        } catch (IllegalArgumentException noFocusedViewForSnackbar) {
            // edit mode is on: the fields below are editable
        }
        // The address field is focusable only in edit mode, so this shows the first press took
        // effect even when the Snackbar threw.
        assertTrue(a.findViewById(R.id.et_cust_text_address).isFocusable());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void customers_pickLetterSearchOpenProfileEditSaveAndCallDetail() {
        Customer customers = new Customer();
        RecyclerView list = show(customers);
        // The first letter with customers is selected; letters without any are hidden.
        assertEquals("Anand Traders | Pune 9822001101", row(list, 0));
        View root = customers.getView();
        assertEquals(View.GONE, root.findViewById(R.id.btn_cust_B).getVisibility());
        // Picking K reloads the list; the wait ends only when exactly one row is left and it is
        // Kumar Foods.
        root.findViewById(R.id.btn_cust_K).performClick();
        StubServer.await(() -> list.getAdapter().getItemCount() == 1 && row(list, 0).startsWith("Kumar Foods"));

        // The search view sits in the host toolbar's menu, which the fragment's options menu
        // fills.
        SearchView search = (SearchView) host.toolbar.getMenu().findItem(R.id.search).getActionView();
        // With submit false only the text-change listener fires; filtering the loaded K rows with
        // zz leaves none, and ku leaves Kumar Foods.
        search.setQuery("zz", false);
        assertEquals(0, list.getAdapter().getItemCount());
        search.setQuery("ku", false);
        assertEquals(1, list.getAdapter().getItemCount());

        // Back to A, so the profile opened below is Anand Traders, stored as auto_id C101.
        root.findViewById(R.id.btn_cust_A).performClick();
        StubServer.await(() -> row(list, 0).startsWith("Anand Traders"));
        tap(list, 0);
        // The fragment starts the profile through its host activity, so the started intent is read
        // from host.
        Cust_update profile = open(Cust_update.class, host);
        ListView calls = profile.findViewById(android.R.id.list);
        // The wait covers both the contact person field and the two-row call list, since each is
        // filled only after the screen opens.
        StubServer.await(() -> text(profile, R.id.et_cust_text_contact_person).equals("Ravi Kumar")
                && calls.getAdapter() != null && calls.getAdapter().getCount() == 2);
        assertEquals("12 MG Road", text(profile, R.id.et_cust_text_address));

        // Edit is pressed twice: editMode unlocks the fields, and the second press saves them.
        editMode(profile);
        ((EditText) profile.findViewById(R.id.et_cust_text_address)).setText("5 New Road");
        ((EditText) profile.findViewById(R.id.et_cust_text_mob)).setText("9822009999");
        shadowOf(profile).clickMenuItem(R.id.menu_Edit);
        StubServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Customer updated successfully".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        // The saved address is checked in the server's customers table as well as on screen, so a
        // save that shows the dialog but sends nothing fails here.
        Map<String, String> stored = server.tables().first("customers", r -> r.get("auto_id").equals("C101"));
        assertEquals("5 New Road", stored.get("address"));
        // The list shows the changed row after a refresh.
        shadowOf(host).clickMenuItem(R.id.menu_Refresh);
        // The row's mobile number is the one saved above, 9822009999.
        StubServer.await(() -> row(list, 0).equals("Anand Traders | Pune 9822009999"));

        // The first entry in the profile's call list opens Call_detail from the profile, here call
        // 501.
        calls.performItemClick(calls.getAdapter().getView(0, null, calls), 0, 0);
        Call_detail detail = open(Call_detail.class, profile);
        assertEquals("501", text(detail, R.id.et_call_detail_call_id));
        assertEquals("Renewal of fire policy discussed", text(detail, R.id.et_call_detail_summary));
        assertEquals("Call", text(detail, R.id.et_call_detail_activity_type));
    }

    @Test
    public void prospects_listFillsSearchesOpensProfileAndSavesAnEdit() {
        RecyclerView list = show(new Prospect_now());
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Bharat Logistics | Pune 9822003301", row(list, 0));
        // Row 1 is the second prospect, Sunita Desai, in the order the list shows them.
        tap(list, 1);
        Cust_update profile = open(Cust_update.class, host);
        assertEquals("Sunita Desai", text(profile, R.id.et_cust_text_name));
        // The prospect list passes the theme colour Blue in its intent.
        assertEquals("Blue", profile.getIntent().getStringExtra("ThemeColor"));

        editMode(profile);
        ((EditText) profile.findViewById(R.id.et_cust_text_mob)).setText("9822007777");
        shadowOf(profile).clickMenuItem(R.id.menu_Edit);
        StubServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Customer updated successfully".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        // Refresh is pressed on the host, whose menu carries the fragment's refresh item; the
        // changed prospect is expected to stay at row 1 after the reload.
        shadowOf(host).clickMenuItem(R.id.menu_Refresh);
        StubServer.await(() -> row(list, 1).equals("Sunita Desai | Mumbai 9822007777"));
    }

    @Test
    public void portfolio_sectionsWithCountsOpenListsAndDetails() {
        RecyclerView list = show(new PortFolio());
        // Tapping the first customer opens that customer's portfolio sections.
        tap(list, 0);
        PortFolio_Options options = open(PortFolio_Options.class, host);
        ListView sections = options.findViewById(android.R.id.list);
        // The labels carry counts, so the wait ends only when all nine sections are in the
        // adapter.
        StubServer.await(() -> sections.getAdapter() != null && sections.getAdapter().getCount() == 9);
        String[] labels = {"1. GI Policies (2)", "2. LI Policies (1)", "3. UpComing Renewals (1)",
                "4. Premium Reminders (1)", "5. NonHealth Claims (1)", "6. Health Claims (1)",
                "7. Unconfirmed Placements (GI) (1)", "8. Unconfirmed Placements (LI) (1)", "9. Account Statement (1)"};
        // Only the text up to each date label is compared, so the dates that follow are not
        // pinned.
        String[] rows = {"Policy Type: Fire | Expiry Date: ", "Product Type: Endowment | Expire Date: ",
                "Policy Type: Fire | Expire Date: ", "Product Type: Endowment | Expire Date: ",
                "Policy Type: Motor | Expire Date: ", "Policy Type: Health | Expire Date: ",
                "Policy Type: Marine | Expire Date: ", "Product Type: Term Plan | Expire Date: ",
                "Policy Type: Fire | Start Date: "};
        // A 0 means the section has no detail screen to open; that is the account statement at
        // index 8.
        int[] detailField = {R.id.et_portfolio_polno, R.id.et_portfolio_polno, R.id.et_renew_non_life_polno,
                R.id.et_renew_non_life_polno, R.id.et_active_non_life_claimid, R.id.et_active_non_life_claim_amt,
                R.id.et_pending_nonlife_pol_no, R.id.et_pening_life_polno, 0};
        // detailValue[i] is expected in the field detailField[i] of the detail screen; for index 5
        // that is the health claim amount, 62000.
        String[] detailValue = {"FIR/2231/01", "LIC/55012", "FIR/2231/01", "LIC/55012", "CL901", "62000",
                "MAR/0091/02", "HDF/77120", null};
        for (int i = 0; i < 9; i++) {
            assertEquals(labels[i], sections.getAdapter().getItem(i));
            // The item click passes no view, only the position; the screen each section starts has
            // its own class, so classOf reads it from the started intent.
            sections.performItemClick(null, i, i);
            Intent next = shadowOf(options).getNextStartedActivity();
            Activity section = Robolectric.buildActivity(classOf(next), next).setup().get();
            // firstRow also serves as the assert message, so a failure shows the actual row text.
            assertTrue(firstRow(section), firstRow(section).startsWith(rows[i]));
            if (detailField[i] != 0) {
                clickRow(section, 0);
                Intent d = shadowOf(section).getNextStartedActivity();
                Activity detail = Robolectric.buildActivity(classOf(d), d).setup().get();
                assertEquals(detailValue[i], text(detail, detailField[i]));
                // Index 4 is the non-health claims section, whose detail screen also opens the
                // claim's documents.
                if (i == 4) {
                    // An active claim's documents.
                    detail.findViewById(R.id.btn_active_claim_doc_policy).performClick();
                    Intent docs = shadowOf(detail).getNextStartedActivity();
                    Activity claimDocs = Robolectric.buildActivity(classOf(docs), docs).setup().get();
                    assertEquals("File Name: CL901_survey.pdf | Doc Type: Survey Report", firstRow(claimDocs));
                }
            }
        }
    }

    /**
     * Resolves the started component's class by name; a missing class fails the test as an
     * AssertionError instead of a checked exception. The cast is unchecked because Class.forName
     * returns Class<?>.
     */
    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent i) {
        try {
            return (Class<? extends Activity>) Class.forName(i.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void policyDocuments_listFillsAndDocumentOpensFromServerFolder() throws Exception {
        // The extras are the ones the policy screen reads; cno GI7001 and polno FIR/2231/01 belong
        // to Anand Traders' fire policy.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PortFolio_non_life_update.class)
                .putExtra("cno", "GI7001").putExtra("auto_id", "C101").putExtra("polno", "FIR/2231/01")
                .putExtra("ThemeColor", "Turquoise");
        PortFolio_non_life_update policy = Robolectric.buildActivity(PortFolio_non_life_update.class, i).setup().get();
        policy.findViewById(R.id.btn_portfolio__doc_policy).performClick();
        View_Policy_Document docs = open(View_Policy_Document.class, policy);
        assertEquals("File Name: FIR_2231_01.pdf | Doc Type: Policy Schedule", firstRow(docs));
        clickRow(docs, 0);
        Dialog choice = ShadowDialog.getLatestDialog();
        ((TextView) choice.findViewById(R.id.tv_download_doc)).performClick();
        Intent view = shadowOf(docs).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        String url = view.getData().toString();
        // The expected address uses the port the server got at start, so the app must build it
        // from the host and port of the running server.
        assertEquals("http://127.0.0.1:" + server.port() + "/DocPortal/docservice/Temp/rm1/FIR_2231_01.pdf", url);
        // The document is fetched over HTTP and compared with the file on disk, so the address the
        // app opens serves exactly those bytes.
        try (InputStream in = new URL(url).openStream()) {
            assertEquals(new String(Files.readAllBytes(Paths.get("stubs/server/files/DocPortal/docservice/Temp/rm1/FIR_2231_01.pdf")),
                    StandardCharsets.UTF_8), new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void renewalsAndPremiumsDue_listForStoredDaysAndOpenDetails() {
        RecyclerView renewals = show(new Upcoming_Renewals_());
        // SAIBA-MOBI's global_upcoming_renewals holds 30 days: the renewal due in 200 days is left out.
        assertEquals(3, renewals.getAdapter().getItemCount());
        // Tables.date(3) supplies the first renewal's expiry date; note the two spaces before the
        // client number in the row text.
        assertEquals("Customer Name: Anand Traders | Exp Date: " + stubserver.Tables.date(3) + "  GI7001", row(renewals, 0));
        tap(renewals, 0);
        Activity renewal = open(com.mellebex.probus.Activity.UpcomRenewals.Upcoming_renewals_updationss.class, host);
        assertEquals("FIR/2231/01", text(renewal, R.id.et_premium_reminder_polno));

        // Premium reminders use the same stored day window as renewals and also list three rows.
        RecyclerView premiums = show(new Premium_Reminders_());
        assertEquals(3, premiums.getAdapter().getItemCount());
        assertEquals("Customer Name: Anand Traders | Exp Date: " + stubserver.Tables.date(2) + "  LI8001", row(premiums, 0));
        tap(premiums, 0);
        Activity premium = open(com.mellebex.probus.Activity.PremReminders.Premium_Reminder_updationss.class, host);
        assertEquals("LIC/55012", text(premium, R.id.et_premium_reminder_polno));
        assertEquals(stubserver.Tables.date(2), text(premium, R.id.et_premium_reminder_exp_date));

        // The older LI reminder screen shows the same row's extras.
        Activity older = Robolectric.buildActivity(LIRenewalPremiumDueReminderUpdations.class,
                new Intent(premium.getIntent()).setClass(premium, LIRenewalPremiumDueReminderUpdations.class)).setup().get();
        assertEquals("LIC/55012", text(older, R.id.et_premium_reminder_polno));
    }

    @Test
    public void portfolio_failedLoadShowsNoEarlierCustomersStatement() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), Account_statemnt.class)
                .putExtra("auto_id", "C101").putExtra("name", "Anand Traders").putExtra("ThemeColor", "Turquoise");
        // The first statement loads from the reachable server, so the screen shows rows before any
        // failure.
        Account_statemnt first = Robolectric.buildActivity(Account_statemnt.class, i).setup().get();
        assertTrue(firstRow(first).startsWith("Policy Type: Fire"));
        // The back office cannot be reached when the next customer's statement opens.
        RuntimeEnvironment.getApplication().getSharedPreferences("isRegistered", 0).edit()
                .putString("service_url_service", "http://127.0.0.1:1/saibaLive.asmx").commit();
        // new Intent(i) keeps the other extras and replaces only auto_id and name, so the second
        // screen differs from the first only in its customer.
        Account_statemnt next = Robolectric.buildActivity(Account_statemnt.class,
                new Intent(i).putExtra("auto_id", "C102").putExtra("name", "Iyer Enterprises")).setup().get();
        // The failed load must show the empty-list text and no adapter, rather than the first
        // customer's statement rows.
        StubServer.await(() -> text(next, R.id.tv_list_dtat).equals("No Account Statement Found"));
        assertEquals(null, ((ListView) next.findViewById(android.R.id.list)).getAdapter());
    }

    @Test
    public void renewals_searchFindsAPolicyNumberTypedAsShown() {
        Upcoming_Renewals_ fragment = new Upcoming_Renewals_();
        RecyclerView renewals = show(fragment);
        // Called directly, as the search view would call it on typing; the policy number is typed
        // with its slash, as the rows show it.
        fragment.onQueryTextChange("MOT/5120");
        try {
            assertEquals(1, renewals.getAdapter().getItemCount());
            assertTrue(row(renewals, 0).startsWith("Customer Name: Iyer Enterprises"));
        } finally {
            // The filter is cleared even when an assert fails, so the fragment is not left
            // filtered.
            fragment.onQueryTextChange("");
        }
    }

    @Test
    public void portfolioOptionsOld_showsTheSectionsWithCounts() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PortFolio_Options_Old.class)
                .putExtra("auto_id", "C101").putExtra("name", "Anand Traders").putExtra("ThemeColor", "Turquoise");
        PortFolio_Options_Old old = Robolectric.buildActivity(PortFolio_Options_Old.class, i).setup().get();
        ListView sections = old.findViewById(android.R.id.list);
        StubServer.await(() -> sections.getAdapter() != null && sections.getAdapter().getCount() == 9);
        // Only the first label's count is checked: Anand Traders' two GI policies, as in the newer
        // options screen.
        assertTrue(String.valueOf(sections.getAdapter().getItem(0)).contains("(2)"));
    }

    @Test
    public void customerUpdate_refusesABadEmailAndReportsAnUnknownCustomerAndAFailedSave() {
        // C999 is a customer the server does not know, which is why the second save below is
        // expected to be refused.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), Cust_update.class)
                .putExtra("cust_id", "C999").putExtra("name", "Nobody").putExtra("address", "1 Road")
                .putExtra("mob", "9822000000").putExtra("email", "nobody@example.com").putExtra("ThemeColor", "Pink");
        Cust_update profile = Robolectric.buildActivity(Cust_update.class, i).setup().get();
        // The count is taken after StubServer.idle, so calls made while the screen opens are
        // already in the baseline.
        StubServer.idle();
        // updates may be null when no UpdateCustomer call has been made yet; assertEquals compares
        // two nulls as equal.
        Integer updates = server.calls().get("UpdateCustomer");
        editMode(profile);
        ((EditText) profile.findViewById(R.id.et_cust_text_email_id)).setText("not-an-email");
        shadowOf(profile).clickMenuItem(R.id.menu_Edit);
        StubServer.idle();
        // An unchanged count shows the bad email was refused on the phone, before any request went
        // out.
        assertEquals(updates, server.calls().get("UpdateCustomer"));

        ((EditText) profile.findViewById(R.id.et_cust_text_email_id)).setText("nobody@example.com");
        shadowOf(profile).clickMenuItem(R.id.menu_Edit);
        StubServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Information is not valid".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));

        // The back office cannot be reached when the edit is saved again.
        profile.service_url_service = NO_SERVER;
        // The same two presses as before, editMode and then the saving press; the failed save
        // shows its own message, different from the refusal above.
        editMode(profile);
        shadowOf(profile).clickMenuItem(R.id.menu_Edit);
        StubServer.await(() -> "Unable to update customer. Please try again".equals(
                String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
    }

    /** A service address where nothing listens, so each request fails at once. */
    private static final String NO_SERVER = "http://127.0.0.1:1/carm.asmx";

    /**
     * Like show, but without waiting for rows, for screens that load nothing or fail.
     */
    private void place(Fragment fragment) {
        host.getFragmentManager().beginTransaction().replace(R.id.main_content, fragment).commit();
        host.getFragmentManager().executePendingTransactions();
    }

    /** What a pull on the screen's SwipeRefreshLayout calls. */
    private static void pullToRefresh(View root) throws Exception {
        // SwipeRefreshLayout has no public way to fire its listener, so the field mListener is
        // read by reflection and onRefresh is called as a pull would; if the support library
        // renames the field, this helper fails with NoSuchFieldException.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(root.findViewById(R.id.activity_main_swipe_refresh_layout))).onRefresh();
    }

    @Test
    public void customersAndPortfolio_openedOfflineLoadOnAPullOnceOnline() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The original active network is kept so it can be restored after each offline placement.
        NetworkInfo online = cm.getActiveNetworkInfo();
        for (Fragment f : new Fragment[] {new Customer(), new PortFolio()}) {
            shadowOf(cm).setActiveNetworkInfo(null);
            place(f);
            // The network comes back only after placement, so the list can fill only through the
            // pull below.
            shadowOf(cm).setActiveNetworkInfo(online);
            pullToRefresh(f.getView());
            RecyclerView list = f.getView().findViewById(R.id.list);
            StubServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        }
    }

    @Test
    public void customersAndPortfolio_aFailedLetterLoadShowsNoRowsOfTheLetterBefore() {
        Customer customers = new Customer();
        RecyclerView list = show(customers);
        // service_url is switched only after the first load succeeded, so the list holds A's rows
        // when the K load fails.
        customers.service_url = NO_SERVER;
        PortFolio portfolio = new PortFolio();
        // The toast count is taken before the click, so the wait ends on a new toast from the
        // failed load.
        int toasts = ShadowToast.shownToastCount();
        customers.getView().findViewById(R.id.btn_cust_K).performClick();
        StubServer.await(() -> ShadowToast.shownToastCount() > toasts);
        // Zero rows means the failed K load cleared the earlier letter's rows instead of leaving
        // them in place.
        assertEquals(0, list.getAdapter().getItemCount());

        RecyclerView rows = show(portfolio);
        // The portfolio gets the same treatment after its own successful first load.
        portfolio.service_url = NO_SERVER;
        int shown = ShadowToast.shownToastCount();
        portfolio.getView().findViewById(R.id.btn_cust_K).performClick();
        StubServer.await(() -> ShadowToast.shownToastCount() > shown);
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    @Test
    public void customersAndPortfolio_aFailedLetterListLeavesTheLettersToPick() {
        // Stored before the fragments are placed, this address makes even the first letter list
        // fail.
        RuntimeEnvironment.getApplication().getSharedPreferences("isRegistered", 0).edit()
                .putString("service_url", NO_SERVER).commit();
        for (Fragment f : new Fragment[] {new Customer(), new PortFolio()}) {
            int toasts = ShadowToast.shownToastCount();
            place(f);
            StubServer.await(() -> ShadowToast.shownToastCount() > toasts);
            // B stays visible: with no letter list loaded, no letter is hidden, so the user can
            // still pick one.
            assertEquals(View.VISIBLE, f.getView().findViewById(R.id.btn_cust_B).getVisibility());
        }
    }

    @Test
    public void customersProspectsPortfolio_leavingDuringALoadDoesNotStopTheApp() {
        Customer customers = new Customer();
        show(customers);
        customers.getView().findViewById(R.id.btn_cust_K).performClick();
        place(new Fragment());
        // StubServer.idle is called so the pending load can finish while the fragment is detached.
        StubServer.idle();
        show(new Prospect_now());
        shadowOf(host).clickMenuItem(R.id.menu_Refresh);
        place(new Fragment());
        StubServer.idle();
        PortFolio portfolio = new PortFolio();
        show(portfolio);
        portfolio.getView().findViewById(R.id.btn_cust_K).performClick();
        place(new Fragment());
        StubServer.idle();
    }

    @Test
    public void claimAndPolicyDocuments_aFailedRefreshLeavesNoStaleRows() throws Exception {
        Intent claim = new Intent(RuntimeEnvironment.getApplication(), Active_claim_documents.class)
                .putExtra("cno", "GI7002").putExtra("auto_id", "C101").putExtra("claim_id", "CL901").putExtra("ThemeColor", "Turquoise");
        Intent policy = new Intent(RuntimeEnvironment.getApplication(), View_Policy_Document.class)
                .putExtra("cno", "GI7001").putExtra("auto_id", "C101").putExtra("ThemeColor", "Turquoise");
        for (Activity docs : new Activity[] {Robolectric.buildActivity(Active_claim_documents.class, claim).setup().get(),
                Robolectric.buildActivity(View_Policy_Document.class, policy).setup().get()}) {
            assertTrue(firstRow(docs).startsWith("File Name: "));
            // service_url is set by reflection after the first load succeeded, so the refresh
            // below fails with the old rows on screen.
            java.lang.reflect.Field url = docs.getClass().getDeclaredField("service_url");
            url.setAccessible(true);
            url.set(docs, NO_SERVER);
            // The decor view holds the SwipeRefreshLayout that pullToRefresh looks up by id.
            pullToRefresh(docs.getWindow().getDecorView());
            ListView lv = docs.findViewById(android.R.id.list);
            StubServer.await(() -> "No Document Found".equals(text(docs, R.id.tv_list_dtat)));
            // Either no adapter or an empty one is accepted, as long as the earlier document rows
            // are gone.
            assertTrue(lv.getAdapter() == null || lv.getAdapter().getCount() == 0);
            // Laying the emptied list out shows that it can still be measured and laid out without
            // throwing.
            layout(lv);
        }
    }
}
