/*
 * Tests the app's start and its shell under Robolectric against the stub server: splash, login,
 * permission prompts, the forgotten-password OTP path, the drawer, the home dashboard, settings
 * and the older MainActivity shell. setUp starts the server logged out, resets it and clears the
 * registration preferences. It grants the phone, camera, location and contacts permissions, so a
 * prompt appears only where a test denies one, and copies the bundled database before any screen
 * queries it. Helpers wait for and consume started intents, log in and build the shell, and pick
 * drawer items by title. Expected counts are read from the server's own tables.
 */
package com.mellebex.probus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.ContactsContract;
import android.support.v7.view.menu.MenuBuilder;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.mellebex.probus.Activity.Contact_Us;
import com.mellebex.probus.Activity.CustProsPort.Customer;
import com.mellebex.probus.Activity.CustProsPort.PortFolio;
import com.mellebex.probus.Activity.CustProsPort.Prospect_now;
import com.mellebex.probus.Activity.HomeScreenFragment;
import com.mellebex.probus.Activity.Leads.Leads;
import com.mellebex.probus.Activity.Meetings.MeetingsTabs;
import com.mellebex.probus.Activity.PremReminders.Premium_Reminders_;
import com.mellebex.probus.Activity.Reports.Report;
import com.mellebex.probus.Activity.RmBmEventSheet.Rm_Event_sheet;
import com.mellebex.probus.Activity.Task.TasksTabs;
import com.mellebex.probus.Activity.UpcomRenewals.Upcoming_Renewals_;
import com.mellebex.probus.Activity.Leads.Add_lead;
import com.mellebex.probus.Activity.Meetings.Add_New_Meeting;
import com.mellebex.probus.Activity.Policy.Add_New_Policy_Fixed;
import com.mellebex.probus.Activity.Policy.ProspectPolicyEntry;
import com.mellebex.probus.Activity.ProposalEntryMIS.ActivityMIS;
import com.mellebex.probus.Activity.ProposalEntryMIS.Proposal_Entry_Tabs;
import com.mellebex.probus.Activity.Task.Add_task;
import com.mellebex.probus.CashLessNetworks.CashLessNetworks;
import com.mellebex.probus.Options.PremiumCalculator.Motors;
import com.mellebex.probus.POS_Certification.POS_Certification;
import com.mellebex.probus.DatabaseHelper.SaibaMobiDataHelper;
import com.mellebex.probus.Utility.BasicUtility;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The start and the shell: splash, login, password, the drawer, the home screen, settings. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Starts with no user signed in; tests that need a registered user call StubServer.login
        // themselves.
        StubServer.startLoggedOut();
        StubServer.reset();
        app.getSharedPreferences("isRegistered", Context.MODE_PRIVATE).edit().clear().commit();
        // Granted up front so screens go straight on; individual tests deny a permission again to
        // reach its prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        try {
            // The database copy must exist before any screen queries it; an IOException fails
            // setUp as an AssertionError rather than leaving tests to fail later.
            SaibaMobiDataHelper.getInstance(app).createDataBase();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private SharedPreferences prefs() {
        return app.getSharedPreferences("isRegistered", Context.MODE_PRIVATE);
    }

    private static Intent next(Activity activity) {
        // Screens start the next activity after a background call, so this waits until one is
        // recorded and then consumes it.
        StubServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String latestDialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Returns null only when no alert has been shown yet.
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void firstStartWritesTheAddressesCopiesTheDatabasesAndOpensTheLogin() {
        SplashScreenPOS splash = Robolectric.buildActivity(SplashScreenPOS.class).setup().get();

        // On first start the splash opens the login, writes a service_url built from the
        // probus.server system property, and copies both databases into the app's database path.
        assertEquals(RegistrationActivityPOS.class.getName(), next(splash).getComponent().getClassName());
        assertTrue(prefs().getString("service_url", "").startsWith("http://" + System.getProperty("probus.server")));
        assertTrue(app.getDatabasePath("SAIBA-POINT").exists());
        assertTrue(app.getDatabasePath("SAIBA-MOBI").exists());
    }

    private RegistrationActivityPOS login(String user, String password) {
        // Fills both fields and presses Activate without waiting, so callers choose what to wait
        // for.
        RegistrationActivityPOS login = Robolectric.buildActivity(RegistrationActivityPOS.class).setup().get();
        ((EditText) login.findViewById(R.id.et_new_saibapoint_username)).setText(user);
        ((EditText) login.findViewById(R.id.et_new_saibapoint_password)).setText(password);
        login.findViewById(R.id.btn_activate).performClick();
        return login;
    }

    @Test
    public void loginWithTheServersUserOpensTheShell() {
        RegistrationActivityPOS login = login("rm1", "Secret@12345");

        // The server's user rm1 is registered locally with code "218" and branch_code "0".
        assertEquals(NavigationView.class.getName(), next(login).getComponent().getClassName());
        assertTrue(prefs().getBoolean("registered", false));
        assertEquals("218", prefs().getString("code", ""));
        assertEquals("0", prefs().getString("branch_code", ""));
    }

    @Test
    public void loginIsRefusedForAWrongPasswordAndAnEmptyField() {
        RegistrationActivityPOS login = login("rm1", "wrong");
        // A wrong password gets the server's refusal, starts nothing and leaves registered false.
        StubServer.await(() -> "Invalid User Details!".equals(latestDialogMessage()));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertTrue(!prefs().getBoolean("registered", false));

        login("rm1", "");
        // Asserted with no wait, so an empty field is rejected before any server call.
        assertEquals("Kindly fill all fields.", latestDialogMessage());
    }

    @Test
    public void aLoginThatAsksForContactsOpensTheShellOnceAnsweredEvenAfterATurn() {
        String[] contacts = {Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS};
        shadowOf(app).denyPermissions(contacts);
        RegistrationActivityPOS login = login("rm1", "Secret@12345");
        // With contacts denied, the login asks for them instead of opening the shell; Robolectric
        // records the request as a started intent with ACTION_REQUEST_PERMISSIONS.
        StubServer.await(() -> shadowOf(login).getLastRequestedPermission() != null);
        assertTrue(!login.isFinishing());
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(login).getNextStartedActivity().getAction());
        shadowOf(app).grantPermissions(contacts);
        // Answers with request code 105, the code the login's handler acts on, granting both
        // permissions.
        login.onRequestPermissionsResult(105, contacts, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(NavigationView.class.getName(), next(login).getComponent().getClassName());
        // Once granted, the login writes four operations to the contacts provider before the shell
        // opens.
        assertEquals(4, shadowOf(login.getContentResolver()).getContentProviderOperations(ContactsContract.AUTHORITY).size());

        shadowOf(app).denyPermissions(contacts);
        ActivityController<RegistrationActivityPOS> controller = Robolectric.buildActivity(RegistrationActivityPOS.class).setup();
        ((EditText) controller.get().findViewById(R.id.et_new_saibapoint_username)).setText("rm1");
        ((EditText) controller.get().findViewById(R.id.et_new_saibapoint_password)).setText("Secret@12345");
        controller.get().findViewById(R.id.btn_activate).performClick();
        StubServer.await(() -> shadowOf(controller.get()).getLastRequestedPermission() != null);
        // The request is answered on the instance created after the turn, and with both denied;
        // the shell must still open.
        controller.recreate();
        controller.get().onRequestPermissionsResult(105, contacts, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals(NavigationView.class.getName(), next(controller.get()).getComponent().getClassName());
    }

    @Test
    public void aLoginThatCannotReachTheServerSaysSo() {
        // Points the login at a port where nothing answers, so the call fails and the error alert
        // shows.
        System.setProperty("probus.server", "127.0.0.1:1");
        login("rm1", "Secret@12345");
        StubServer.await(() -> "Something went wrong!! Try later.".equals(latestDialogMessage()));
    }

    @Test
    public void aPhonePermissionRequestInterruptedByATurnStillLeadsToTheLogin() {
        String[] phone = {Manifest.permission.READ_PHONE_STATE};
        shadowOf(app).denyPermissions(phone);
        ActivityController<SplashScreenPOS> controller = Robolectric.buildActivity(SplashScreenPOS.class).setup();
        // The turn makes the new instance ask again while the first prompt is open; that second
        // request is answered with empty arrays under code 101.
        controller.recreate();
        // the second request, made while the first is still open, is answered at once with no results
        controller.get().onRequestPermissionsResult(101, new String[0], new int[0]);
        shadowOf(app).grantPermissions(phone);
        // The real answer grants the phone permission, and the splash goes on to the login.
        controller.get().onRequestPermissionsResult(101, phone, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(RegistrationActivityPOS.class.getName(), next(controller.get()).getComponent().getClassName());

        shadowOf(app).denyPermissions(phone);
        // An empty answer delivered to the login screen must not throw; the test passes as long as
        // the call returns.
        Robolectric.buildActivity(RegistrationActivityPOS.class).setup().get()
                .onRequestPermissionsResult(101, new String[0], new int[0]);
    }

    @Test
    public void nextStartOfARegisteredUserOpensTheShell() {
        // Writes the registered state, so the splash skips the login.
        StubServer.login(app);
        SplashScreenPOS splash = Robolectric.buildActivity(SplashScreenPOS.class).setup().get();

        assertEquals(NavigationView.class.getName(), next(splash).getComponent().getClassName());
    }

    @Test
    public void aTrialUserIsStoppedByTheLicenceCheck() {
        StubServer.login(app);
        // A "Yes" in isTrial makes the splash show the licence alert and start nothing.
        prefs().edit().putString("isTrial", "Yes").commit();
        SplashScreenPOS splash = Robolectric.buildActivity(SplashScreenPOS.class).setup().get();

        StubServer.await(() -> latestDialogMessage() != null);
        assertTrue(latestDialogMessage().startsWith("Your trial version has been expired"));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void afterLogOutAForgottenPasswordIsChangedByOtpAndTheNewOneLogsIn() {
        NavigationView shell = shell();
        choose(shell, "Log out");
        // Confirming the log-out dialog starts the login, built here from that intent.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        RegistrationActivityPOS login = Robolectric.buildActivity(RegistrationActivityPOS.class, next(shell)).setup().get();
        login.findViewById(R.id.tv_forgot_password).performClick();
        ForgotPassword forgot = Robolectric.buildActivity(ForgotPassword.class, next(login)).setup().get();
        ((EditText) forgot.findViewById(R.id.et_email_mobile)).setText("9876500219");
        forgot.findViewById(R.id.btn_send_otp).performClick();
        Intent toChange = next(forgot);
        String otp = toChange.getStringExtra("LoginOTP");
        // The OTP travels to the change screen as the LoginOTP extra, six characters long.
        assertEquals(6, otp.length());

        ChangePassword change = Robolectric.buildActivity(ChangePassword.class, toChange).setup().get();
        ((EditText) change.findViewById(R.id.et_enter_otp)).setText("000000".equals(otp) ? "111111" : "000000");
        change.findViewById(R.id.img_confirm).performClick();
        assertEquals(View.GONE, change.findViewById(R.id.ll_change_password).getVisibility());

        ((EditText) change.findViewById(R.id.et_enter_otp)).setText(otp);
        change.findViewById(R.id.img_confirm).performClick();
        assertEquals(View.VISIBLE, change.findViewById(R.id.ll_change_password).getVisibility());

        ((EditText) change.findViewById(R.id.et_new_password)).setText("lowercaseonly1");
        change.findViewById(R.id.btn_submit).performClick();
        assertTrue(latestDialogMessage().startsWith("NOTE: Please ensure that password"));

        ((EditText) change.findViewById(R.id.et_new_password)).setText("Fresh@Pass2027");
        ((EditText) change.findViewById(R.id.et_confirm_password)).setText("Fresh@Pass2027");
        // A valid matching pair returns to the login, and the new password is then accepted for
        // rm2.
        change.findViewById(R.id.btn_submit).performClick();
        assertEquals(RegistrationActivityPOS.class.getName(), next(change).getComponent().getClassName());

        assertEquals(NavigationView.class.getName(),
                next(login("rm2", "Fresh@Pass2027")).getComponent().getClassName());
    }

    private NavigationView shell() {
        StubServer.login(app);
        NavigationView shell = Robolectric.buildActivity(NavigationView.class).setup().get();
        // Idling lets the shell's startup calls finish before a test reads its screens.
        StubServer.idle();
        return shell;
    }

    private static Fragment shown(NavigationView shell) {
        // Executes pending transactions so a fragment just committed by the drawer is found in
        // main_content.
        shell.getFragmentManager().executePendingTransactions();
        return shell.getFragmentManager().findFragmentById(R.id.main_content);
    }

    private static void choose(NavigationView shell, String title) {
        Menu menu = ((android.support.design.widget.NavigationView) shell.findViewById(R.id.nav_view)).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getTitle().toString().equals(title)) {
                ((MenuBuilder) menu).performItemAction(menu.getItem(i), 0);
                StubServer.idle();
                return;
            }
        }
        // An unknown title fails loudly, so a renamed drawer item cannot be skipped silently.
        throw new AssertionError("no drawer item " + title);
    }

    @Test
    public void everyDrawerTitleOpensItsScreenAndLogOutReturnsToTheLogin() {
        NavigationView shell = shell();
        assertTrue(shown(shell) instanceof NewHomeScreen);

        // Home comes last so the loop ends back on the home screen; each title is also the
        // assertion message, which names the failing item.
        Object[][] routes = {{"Customers", Customer.class}, {"Prospects", Prospect_now.class},
                {"Leads", Leads.class}, {"Meetings", MeetingsTabs.class}, {"Tasks", TasksTabs.class},
                {"Portfolio", PortFolio.class}, {"Reports", Report.class},
                {"GI Renewals/Premium Due", Upcoming_Renewals_.class},
                {"LI Renewals/Premium Due", Premium_Reminders_.class},
                {"Settings", SettingsFragmentClass.class}, {"New event", Rm_Event_sheet.class},
                {"Home", NewHomeScreen.class}};
        for (Object[] route : routes) {
            choose(shell, (String) route[0]);
            assertEquals((String) route[0], route[1], shown(shell).getClass());
        }

        choose(shell, "Log out");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(RegistrationActivityPOS.class.getName(), next(shell).getComponent().getClassName());
        assertTrue(!prefs().getBoolean("registered", false));
    }

    @Test
    public void aTurnedPhoneKeepsTheDrawerScreenAndBackStillReturnsHome() {
        StubServer.login(app);
        ActivityController<NavigationView> controller = Robolectric.buildActivity(NavigationView.class).setup();
        StubServer.idle();
        choose(controller.get(), "Customers");

        // After the turn the shell keeps Customers both as the shown fragment and as the action
        // bar title, and Back still returns to the home screen.
        controller.recreate();
        StubServer.idle();
        NavigationView shell = controller.get();
        assertTrue(shown(shell) instanceof Customer);
        assertEquals("Customers", shell.getSupportActionBar().getTitle().toString());

        shell.onBackPressed();
        assertTrue(shown(shell) instanceof NewHomeScreen);
    }

    @Test
    public void homeDashboardCountsComeFromTheServer() {
        NavigationView shell = shell();
        View home = shown(shell).getView();
        TextView total = home.findViewById(R.id.tv_Total_Number);
        String today = java.time.LocalDate.now().toString();
        String fifthDay = java.time.LocalDate.now().plusDays(5).toString();
        // Renewals of RM 218 expiring from today to five days ahead inclusive; the dates are ISO
        // strings, so string comparison orders them like dates.
        int dueInFiveDays = StubServer.server().tables().select("renewals", r -> "218".equals(r.get("RMCode"))
                && r.get("exp_date").compareTo(today) >= 0 && r.get("exp_date").compareTo(fifthDay) <= 0).size();
        // The seed must hold at least one such renewal, otherwise the count check below could pass
        // with nothing fetched.
        assertTrue(dueInFiveDays > 0);

        home.findViewById(R.id.cbRenewals).performClick();
        // Waits for the fetched five-day list to reach the server's count, then idles three
        // seconds so the total view is updated.
        StubServer.await(() -> BasicUtility.fiveDays_Upcoming_Renewals_list_().size() == dueInFiveDays);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(String.valueOf(dueInFiveDays), total.getText().toString());
        assertEquals("Renewals", prefs().getString("RadioButton", ""));

        // Meetings and Renewals act as one choice; switching back restores Renewals as the stored
        // selection.
        home.findViewById(R.id.cbMeetings).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(((RadioButton) home.findViewById(R.id.cbMeetings)).isChecked());
        assertTrue(!((RadioButton) home.findViewById(R.id.cbRenewals)).isChecked());
        home.findViewById(R.id.cbRenewals).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("Renewals", prefs().getString("RadioButton", ""));

        int customers = StubServer.server().tables().select("customers", r -> "218".equals(r.get("RMCode"))).size();
        // Refresh reloads the customer list, and the total then shows the server's customer count
        // for RM 218.
        home.findViewById(R.id.iv_Refresh).performClick();
        StubServer.await(() -> BasicUtility.customer_list().size() == customers);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(String.valueOf(customers), total.getText().toString());
    }

    @Test
    public void dashboardBoxesFloatingActionsAndMenuOpenTheirScreens() {
        NavigationView shell = shell();
        Object[][] boxes = {{R.id.ll_Customers, Customer.class}, {R.id.iv_ll_one_Meetings, MeetingsTabs.class},
                {R.id.ll_GI_Renewals, Upcoming_Renewals_.class}, {R.id.ll_Prospects, Prospect_now.class},
                {R.id.iv_ll_two_Tasks, TasksTabs.class}, {R.id.ll_LI_Renewals, Premium_Reminders_.class},
                {R.id.ll_Leads, Leads.class}, {R.id.iv_ll_three_Reports, Report.class},
                {R.id.ll_Portfolio, PortFolio.class}, {R.id.ll_Cashless_Networks, CashLessNetworks.class}};
        for (Object[] box : boxes) {
            // Each box replaces the home fragment, so home is chosen again before every box.
            choose(shell, "Home");
            View home = shown(shell).getView();
            // The dashboard boxes react to a touch-down rather than a click, so a bare ACTION_DOWN
            // at 0,0 is dispatched.
            home.findViewById((Integer) box[0]).dispatchTouchEvent(
                    MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(box[1], shown(shell).getClass());
            // the screen's own loading ends before the next one replaces it
            StubServer.await(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        }

        choose(shell, "Home");
        View home = shown(shell).getView();
        // The premium calculator box starts the Motors activity instead of swapping a fragment.
        home.findViewById(R.id.ll_prem_calculator).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Motors.class.getName(), shadowOf(shell).getNextStartedActivity().getComponent().getClassName());

        Object[][] actions = {{R.id.fab_nonlife_policy, ProspectPolicyEntry.class}, {R.id.fab_new_policy, Add_New_Policy_Fixed.class},
                {R.id.fab_add_new_lead, Add_lead.class}, {R.id.fab_add_meeting, Add_New_Meeting.class},
                {R.id.fab_add_task, Add_task.class}, {R.id.ll_payment_details1, ActivityMIS.class},
                {R.id.ll_proposal1, Proposal_Entry_Tabs.class}};
        for (Object[] action : actions) {
            // The floating actions and the payment and proposal entries start activities, while
            // the create-event action swaps in the event sheet.
            home.findViewById((Integer) action[0]).performClick();
            assertEquals(((Class<?>) action[1]).getName(), shadowOf(shell).getNextStartedActivity().getComponent().getClassName());
        }
        home.findViewById(R.id.fab_create_event).performClick();
        assertTrue(shown(shell) instanceof Rm_Event_sheet);

        choose(shell, "Home");
        shown(shell).getView().findViewById(R.id.ll_contacts).performClick();
        assertTrue(shown(shell) instanceof Contact_Us);

        choose(shell, "Home");
        // The options menu item shows the certification fragment in the shell.
        shadowOf(shell).clickMenuItem(R.id.pos_certification);
        assertTrue(shown(shell) instanceof POS_Certification);
    }

    @Test
    public void settingsShowTheRegistrationAndContactsAndTheHeaderOpensUserDetails() {
        NavigationView shell = shell();
        choose(shell, "Settings");
        // Settings hosts its own fragment inside fl_settings_content, where the preferences are
        // looked up.
        Settings.SettingsFragment settings = (Settings.SettingsFragment) shell.getFragmentManager()
                .findFragmentById(R.id.fl_settings_content);
        assertTrue(settings.findPreference("version").getSummary().toString().startsWith("v"));

        // Preference listeners are called directly: registration details shows an alert beginning
        // with the username, suggestion starts an ACTION_SEND intent, and contact shows Contact_Us
        // after idling.
        settings.findPreference("buttonRegDetails").getOnPreferenceClickListener()
                .onPreferenceClick(settings.findPreference("buttonRegDetails"));
        assertTrue(latestDialogMessage().startsWith("Username:  rm1\n"));
        settings.findPreference("buttonSuggestion").getOnPreferenceClickListener()
                .onPreferenceClick(settings.findPreference("buttonSuggestion"));
        assertEquals(Intent.ACTION_SEND, shadowOf(shell).getNextStartedActivity().getAction());
        settings.findPreference("buttonContact").getOnPreferenceClickListener()
                .onPreferenceClick(settings.findPreference("buttonContact"));
        StubServer.idle();
        assertTrue(shown(shell) instanceof Contact_Us);

        // The drawer header image opens the user details, built from that intent, which show the
        // signed-in username.
        shell.findViewById(R.id.circle_image).performClick();
        Intent details = shadowOf(shell).getNextStartedActivity();
        UserDetail user = Robolectric.buildActivity(UserDetail.class, details).setup().get();
        assertEquals("rm1", ((TextView) user.findViewById(R.id.tv_username)).getText().toString());
    }

    @Test
    public void olderShellShowsItsHomeAndItsDrawerOpensAScreen() {
        StubServer.login(app);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getFragmentManager().executePendingTransactions();
        // The older shell shows its home fragment in container_body at start.
        assertTrue(main.getFragmentManager().findFragmentById(R.id.container_body) instanceof HomeScreenFragment);

        android.widget.ListView drawer = main.findViewById(R.id.drawerList);
        // Clicks the third drawer entry, passing the view its adapter builds for that position,
        // which replaces the home fragment with Customer.
        drawer.performItemClick(drawer.getAdapter().getView(2, null, drawer), 2, 2);
        main.getFragmentManager().executePendingTransactions();
        assertTrue(main.getFragmentManager().findFragmentById(R.id.container_body) instanceof Customer);
    }
}
