/*
 * Drives the policy-entry screens through Robolectric against the local StubServer and an
 * in-process SMTP receiver, then checks what reached the server's tables, the shadow SmsManager
 * and the captured mail. Each test builds an activity, fills it through the text and pick helpers,
 * and moves the wizard's ViewFlipper pages by clicking its buttons. Background loads and saves are
 * awaited by polling a condition with StubServer.await or settle. setUp must run before any
 * activity is built, because the server, the local database and the mail properties are all read
 * by the screens. After reset, policy_nonlife and policy_prospect are expected to hold one row, so
 * a save makes two and the new row is read at index 1.
 */
package com.mellebex.probus.Activity.Policy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.SmsManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.mellebex.probus.Activity.OldPolicy.Add_New_Policy_Fixed_Old;
import com.mellebex.probus.Activity.OldPolicy.Add_PA_Member_Old;
import com.mellebex.probus.DatabaseHelper.SaibaMobiDataHelper;
import com.mellebex.probus.R;
import com.mellebex.probus.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import stubserver.Server;
import stubserver.SmtpReceiver;

/**
 * Policy entry against the stand-in back office: the four-page new policy wizard with its PA
 * members, signature and confirmations, the PA member add/change screens, the prospect policy
 * entry, and the old screens.
 */
@RunWith(RobolectricTestRunner.class)
public class PolicyEntryTest {

    /**
     * The running stub server; its tables() are where the tests look for what each screen sent.
     */
    Server server;
    /**
     * Receiver for the mail sent after a save; a new one is started for every test, so its
     * messages() list starts empty.
     */
    SmtpReceiver smtp;

    /**
     * Runs before each test so every test starts from the same server state, database and mail
     * settings.
     */
    @Before
    public void setUp() throws Exception {
        // reset follows start on every test, so the row counts asserted below are measured from
        // the state reset leaves.
        server = StubServer.start();
        StubServer.reset();
        // Without this copy the local lookups have no database, for example the displayAllPaMember
        // query in oldPaMemberFormSavesAMember.
        new SaibaMobiDataHelper(RuntimeEnvironment.getApplication()).createDataBase(); // as the splash does
        smtp = new SmtpReceiver().start();
        // The mail code reads these properties, so they must be set before any Save click; the
        // port is read only after start because the receiver chooses it there.
        System.setProperty("probus.smtp.host", "127.0.0.1");
        System.setProperty("probus.smtp.port", String.valueOf(smtp.port()));
    }

    @After
    public void tearDown() throws Exception {
        // Stops the receiver that setUp started, one receiver per test.
        smtp.stop();
    }

    // ---- new policy ----

    @Test
    public void newPolicyIsSavedWithItsPartsAndConfirmedBySmsAndMail() {
        // The controller is kept, not just the activity, because addPaMember needs it to pause and
        // resume the wizard.
        ActivityController<Add_New_Policy_Fixed> c = Robolectric.buildActivity(Add_New_Policy_Fixed.class).setup();
        Add_New_Policy_Fixed a = c.get();
        ViewFlipper flipper = a.findViewById(R.id.viewFlipper_Policy);
        Spinner banks = a.findViewById(R.id.spinnerPaymentBank);
        // The bank list loads in the background after create; the saved Bank column is checked as
        // "State Bank" later, so the two banks must be present before page 3 is reached.
        StubServer.await(() -> banks.getAdapter() != null && banks.getAdapter().getCount() == 2);

        fillCustomer(a);
        // Next leaves page 0 only when the customer fields pass validation, which the page index
        // below confirms.
        a.findViewById(R.id.ib_New_Policy_Next).performClick();
        assertEquals(1, flipper.getDisplayedChild());

        pick(a, R.id.spr_PolDetailCategory, "Category 1");
        pick(a, R.id.spr_Add_On_Earthquake, "No");
        pick(a, R.id.spr_Additional_Workers, "Yes");
        // Two covered workers, matching the two members added just after.
        text(a, R.id.et_pp_Emp_Covered, "2");
        addPaMember(c, "Raju Kale");
        addPaMember(c, "Mohan Pawar");
        ListView members = a.findViewById(android.R.id.list);
        // Members are listed in the order they were added, so row 1 is the second one.
        assertEquals(2, members.getAdapter().getCount());
        assertEquals("Mohan Pawar", rowText(members, 1, R.id.pa_mem_name));
        text(a, R.id.et_Owner, "Ramesh Mehta");
        text(a, R.id.et_Owner_Age, "45");
        text(a, R.id.et_Owner_Nominee_Name, "Sita Mehta");
        pick(a, R.id.spr_Owner_Relation, "Spouse");
        pick(a, R.id.spr_Show_Bank, "No");
        a.findViewById(R.id.ib_New_Policy_Next).performClick();
        assertEquals(2, flipper.getDisplayedChild());
        // Category 1 is a net premium of 400; each of the two workers adds 34
        assertEquals("468", ((EditText) a.findViewById(R.id.et_Gross_Premium)).getText().toString());

        pick(a, R.id.spinnerPaymentMode, "Cash");
        // The Receipt button moves to page 3 and carries the gross premium into the total shown
        // there.
        a.findViewById(R.id.buttonReceipt).performClick();
        assertEquals(3, flipper.getDisplayedChild());
        assertEquals("468", ((TextView) a.findViewById(R.id.tv_Enter_Tot_Premium)).getText().toString());

        sign(a);
        // Item 0 of the photo chooser starts the camera for a result; the result is faked with a
        // 20 x 20 bitmap under the "data" extra, where a camera thumbnail is returned.
        a.findViewById(R.id.iv_Owner_image).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)));
        ((CheckBox) a.findViewById(R.id.cb_Terms)).setChecked(true);
        // the phone's SIM: Robolectric has no SMS service to name the default subscription
        ReflectionHelpers.setStaticField(SmsManager.class, "DEFAULT_INSTANCE", SmsManager.getSmsManagerForSubscriptionId(1));
        // a back office a moment away: each background task starts a little later, still one after another
        ExecutorService network = Executors.newSingleThreadExecutor();
        // Routes every AsyncTask onto the single network thread, so tasks still run in the order
        // they were queued, but each one only after its own 300 ms wait.
        ShadowPausedAsyncTask.overrideExecutor(r -> network.execute(() -> {
            try {
                // This delay is what lets the zero counts below be seen before the uploads land.
                Thread.sleep(300);
            } catch (InterruptedException e) {
                // Runnable cannot throw the checked InterruptedException, so it is rethrown
                // unchecked.
                throw new IllegalStateException(e);
            }
            r.run();
        }));
        a.findViewById(R.id.btn_Save_Policy).performClick();
        // the success shows at once: the owner's photo, the signature and the mail go out after it
        StubServer.await(() -> "Policy created successfully".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        // Read at the moment the success dialog shows; without the 300 ms delay these zero counts
        // could already be non-zero.
        assertEquals(0, server.tables().rows("policy_document").size());
        assertEquals(0, smtp.messages().size());

        // Two policy_nonlife rows is the row left by reset plus the new policy; the two related
        // persons are the two PA members, one row each.
        StubServer.await(() -> server.tables().rows("policy_nonlife").size() == 2
                && server.tables().rows("policy_particular").size() == 4
                && server.tables().rows("policy_related_person").size() == 2
                && server.tables().rows("policy_cust_user").size() == 1
                && smtp.messages().size() == 1);
        // Row 0 predates the test, so the new policy is row 1.
        Map<String, String> policy = server.tables().rows("policy_nonlife").get(1);
        String controlNo = policy.get("ControlNo");
        assertEquals("Mehta Hardware", policy.get("CustName"));
        assertEquals("468", policy.get("GrossPremium"));
        assertEquals("State Bank", policy.get("Bank"));
        assertEquals("1075000.0", policy.get("SI"));
        // The receipt number shown on page 3 is the ControlNo the server assigned, and the
        // particulars carry the same number.
        assertEquals(controlNo, ((TextView) a.findViewById(R.id.tv_Enter_Receipt_No)).getText().toString());
        assertEquals(controlNo, server.tables().rows("policy_particular").get(0).get("ControlNo"));
        assertEquals("Raju Kale", server.tables().rows("policy_related_person").get(0).get("EmployeeName"));
        assertEquals("Mohan Pawar", server.tables().rows("policy_related_person").get(1).get("EmployeeName"));
        List<Map<String, String>> docs = server.tables().rows("policy_document");
        // The second document row is tied to the new policy's customer code, as is the customer
        // login row.
        assertEquals(2, docs.size());
        assertEquals(policy.get("CustCode"), docs.get(1).get("CustCode"));
        assertEquals(policy.get("CustCode"), server.tables().rows("policy_cust_user").get(0).get("ForCust_Code"));

        // the customer's new login, as the back office made it, goes out in both
        Map<String, String> login = server.tables().rows("policy_cust_user").get(0);
        // The %s placeholder takes the line break: "\n" for the SMS, and "<br>" for the HTML mail
        // below.
        String credentials = "Username : " + login.get("ForCust_UserName") + "%sPassword : " + login.get("ForCust_Password");
        // getDefault now returns the subscription-1 instance installed through DEFAULT_INSTANCE.
        SmsManager sms = SmsManager.getDefault();
        // The destination is the phone typed in fillCustomer, 9822012345, with the +91 prefix
        // added.
        assertEquals("+919822012345", shadowOf(sms).getLastSentMultipartTextMessageParams().getDestinationAddress());
        // The message went out in parts, so the parts are joined before matching text that may
        // span a split.
        String smsText = String.join("", shadowOf(sms).getLastSentMultipartTextMessageParams().getParts());
        assertTrue(smsText.contains("Receipt no. is: " + controlNo));
        // smsText is also the assertion message, so a failure prints what was actually sent.
        assertTrue(smsText, smsText.contains(String.format(credentials, "\n")));
        assertEquals(1, smtp.messages().size());
        assertEquals("mehta@example.com", smtp.messages().get(0).to.get(0));
        assertTrue(smtp.messages().get(0).data.contains("Receipt no. is: " + controlNo));
        assertTrue(smtp.messages().get(0).data.contains(String.format(credentials, "<br>")));
        // Still the latest dialog after all background work, so no later dialog replaced the
        // success message.
        assertEquals("Policy created successfully", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // Stops the single network thread created for this test.
        network.shutdown();
    }

    @Test
    public void wizardRefusesAMissingNameAndAMissingSignature() {
        Add_New_Policy_Fixed a = Robolectric.buildActivity(Add_New_Policy_Fixed.class).setup().get();
        ViewFlipper flipper = a.findViewById(R.id.viewFlipper_Policy);
        fillCustomer(a);
        // Clears the name after fillCustomer, so it is the only missing field.
        text(a, R.id.et_ApplicantName, "");
        a.findViewById(R.id.ib_New_Policy_Next).performClick();
        // The wizard stays on page 0 when validation fails.
        assertEquals(0, flipper.getDisplayedChild());
        assertEquals("Enter Establishment Name.", ShadowToast.getTextOfLatestToast());
        // Besides the toast, the field's label is marked "*Empty".
        assertEquals("*Empty", ((TextView) a.findViewById(R.id.tv_ApplicantName)).getText().toString());

        ((CheckBox) a.findViewById(R.id.cb_Terms)).setChecked(true);
        // The Save button sits on page 3 but is still found and clickable, because the ViewFlipper
        // keeps every page in the view tree.
        a.findViewById(R.id.btn_Save_Policy).performClick();
        assertEquals("Customer Signature missing.", ShadowToast.getTextOfLatestToast());
        // Still the single row left by reset, so nothing was sent.
        assertEquals(1, server.tables().rows("policy_nonlife").size());
    }

    @Test
    public void categoryFiveTakesTypedSumsWithPaiseAndRoundsTheGrossOnce() {
        Add_New_Policy_Fixed a = Robolectric.buildActivity(Add_New_Policy_Fixed.class).setup().get();
        fillCustomer(a);
        a.findViewById(R.id.ib_New_Policy_Next).performClick();
        pick(a, R.id.spr_PolDetailCategory, "Category 5");
        pick(a, R.id.spr_Add_On_Earthquake, "No");
        pick(a, R.id.spr_Additional_Workers, "No");
        // Each sum-insured field opens a dialog on click; the value goes into its et_Enter_SI, and
        // idling after the positive button applies it to the page.
        for (int id : new int[]{R.id.et_firealliedSuminsured, R.id.et_BurglarySuminsured,
                R.id.et_CashinTransSuminsured, R.id.et_CashinSafeSuminsured}) {
            a.findViewById(id).performClick();
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) d.findViewById(R.id.et_Enter_SI)).setText(id == R.id.et_firealliedSuminsured ? "100000.50" : "100000");
            d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("100000.50", ((EditText) a.findViewById(R.id.et_firealliedSuminsured)).getText().toString());
        // 100000.50 x 0.00035 = 35.000175, kept unrounded for each cover, so rounding happens only
        // on the gross.
        assertEquals("35.000175", ((EditText) a.findViewById(R.id.et_firealliedRsPremium)).getText().toString());
        text(a, R.id.et_Owner, "Ramesh Mehta");
        text(a, R.id.et_Owner_Age, "45");
        text(a, R.id.et_Owner_Nominee_Name, "Sita Mehta");
        pick(a, R.id.spr_Owner_Relation, "Spouse");
        pick(a, R.id.spr_Show_Bank, "No");
        a.findViewById(R.id.ib_New_Policy_Next).performClick();
        assertEquals(2, ((ViewFlipper) a.findViewById(R.id.viewFlipper_Policy)).getDisplayedChild());
        // premiums of about 35, 5, 150 and 100: 290 plus 14.5 % plus 34 is 366.05, rounded once
        assertEquals("366", ((EditText) a.findViewById(R.id.et_Gross_Premium)).getText().toString());
        // The payment amount takes the same rounded gross.
        assertEquals("366", ((EditText) a.findViewById(R.id.et_Payment_Amount)).getText().toString());
    }

    @Test
    public void cashPolicyIsSavedWhenTheBankListDidNotLoad() {
        // Nothing listens on port 1 of the loopback address, so the bank list load fails; only
        // service_url is changed, so the save still reaches the server.
        RuntimeEnvironment.getApplication().getSharedPreferences("isRegistered", 0).edit()
                .putString("service_url", "http://127.0.0.1:1/carm.asmx").commit();
        Add_New_Policy_Fixed a = Robolectric.buildActivity(Add_New_Policy_Fixed.class).setup().get();
        // Lets the failed load finish before the adapter is checked.
        StubServer.idle();
        assertEquals(null, ((Spinner) a.findViewById(R.id.spinnerPaymentBank)).getAdapter());
        toReceipt(a);
        a.findViewById(R.id.btn_Save_Policy).performClick();

        StubServer.await(() -> server.tables().rows("policy_nonlife").size() == 2);
        Map<String, String> policy = server.tables().rows("policy_nonlife").get(1);
        assertEquals("Mehta Hardware", policy.get("CustName"));
        // With no bank list, the saved Bank column is an empty string rather than a missing save.
        assertEquals("", policy.get("Bank"));
        StubServer.await(() -> "Policy created successfully".equals(
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
    }

    @Test
    public void aSaveTheBackOfficeDoesNotAnswerSaysSoAndTakesDownItsProgressDialog() {
        // Only the save endpoint is made unreachable; service_url still works, so the bank list
        // loads and the failure comes from the save itself.
        RuntimeEnvironment.getApplication().getSharedPreferences("isRegistered", 0).edit()
                .putString("service_url_service", "http://127.0.0.1:1/saibaLive.asmx").commit();
        Add_New_Policy_Fixed a = Robolectric.buildActivity(Add_New_Policy_Fixed.class).setup().get();
        Spinner banks = a.findViewById(R.id.spinnerPaymentBank);
        StubServer.await(() -> banks.getAdapter() != null);
        toReceipt(a);
        a.findViewById(R.id.btn_Save_Policy).performClick();

        // The failure is reported in an alert dialog whose message is checked here.
        StubServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Information is not valid".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        // Any progress dialog that was shown must be dismissed by now; other dialogs pass this
        // check.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            assertTrue(!(d instanceof android.app.ProgressDialog) || !d.isShowing());
        }
    }

    // ---- PA members ----

    @Test
    public void paMembersAreAddedListedAndChanged() {
        ActivityController<Add_New_Policy_Fixed> c = Robolectric.buildActivity(Add_New_Policy_Fixed.class).setup();
        Add_New_Policy_Fixed a = c.get();
        // Set as in the full wizard before members are added.
        pick(a, R.id.spr_Additional_Workers, "Yes");
        text(a, R.id.et_pp_Emp_Covered, "2");
        addPaMember(c, "Raju Kale");
        assertEquals("PA Member added successfully", ShadowToast.getTextOfLatestToast());

        ListView list = a.findViewById(android.R.id.list);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Raju Kale", rowText(list, 0, R.id.pa_mem_name));
        // The relation column shows the "Spouse" that addPaMember picks.
        assertEquals("Spouse", rowText(list, 0, R.id.pa_mem_nomi_relation));

        // A row click opens a dialog whose neutral button is Update.
        list.performItemClick(null, 0, list.getAdapter().getItemId(0));
        // the dialog's Update button opens the change screen
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        // The change screen is started for a result with an intent that carries the chosen member.
        Intent modify = shadowOf(a).getNextStartedActivityForResult().intent;
        // Built from that intent, so its fields arrive filled with the member's data.
        Modify_PA_Members u = Robolectric.buildActivity(Modify_PA_Members.class, modify).setup().get();
        assertEquals("Raju Kale", ((EditText) u.findViewById(R.id.et_add_PA_Name)).getText().toString());
        assertEquals("Spouse", ((Spinner) u.findViewById(R.id.spn_add_PA_Nominee_Relation)).getSelectedItem());
        text(u, R.id.et_add_PA_Name, "Raju S. Kale");
        // Saving finishes the change screen.
        u.findViewById(R.id.ib_Add_PA_Member).performClick();
        assertTrue(u.isFinishing());

        // The list is read again on the way back, so the change appears only after the wizard
        // passes pause and resume.
        c.pause().resume();
        assertEquals("Raju S. Kale", rowText(list, 0, R.id.pa_mem_name));
    }

    @Test
    public void addPaMemberRefusesAnEmptyName() {
        // An age is given and the name is left empty, so the name check is the one that fails.
        Add_PA_Member m = Robolectric.buildActivity(Add_PA_Member.class).setup().get();
        text(m, R.id.et_add_PA_Age, "30");
        m.findViewById(R.id.ib_Add_PA_Member).performClick();
        assertEquals("Enter PA Name", ShadowToast.getTextOfLatestToast());
        // The screen stays open after a refused save.
        assertTrue(!m.isFinishing());
    }

    // ---- prospect policy entry ----

    @Test
    public void prospectPolicyIsStored() {
        ProspectPolicyEntry a = Robolectric.buildActivity(ProspectPolicyEntry.class).setup().get();
        Spinner types = a.findViewById(R.id.spinner_prospect_policy_type);
        // The five policy types come from the server in the background.
        StubServer.await(() -> types.getAdapter() != null && types.getAdapter().getCount() == 5);

        text(a, R.id.autoCompleteTextView_ProspectName, "Bharat");
        // The search opens a dialog list of matches; pickFromDialogList taps the first one, whose
        // code is P301.
        a.findViewById(R.id.btn_search_prospectname).performClick();
        pickFromDialogList();
        assertEquals("P301", ((EditText) a.findViewById(R.id.et_prospect_custCode)).getText().toString());

        text(a, R.id.autoCompleteTextView_InsurerName, "National");
        a.findViewById(R.id.btn_search_insurername).performClick();
        pickFromDialogList();
        AutoCompleteTextView branch = a.findViewById(R.id.autoCompleteTextView_insurerBranch);
        // Choosing the insurer loads its two branches into the autocomplete adapter.
        StubServer.await(() -> branch.getAdapter() != null && branch.getAdapter().getCount() == 2);
        // No dropdown is shown in the test, so the text is set and the item listener is called
        // directly with position 0.
        branch.setText("National Insurance - Pune");
        branch.getOnItemClickListener().onItemClick(null, null, 0, 0);

        pick(a, R.id.spinner_prospect_policy_type, "Fire");
        text(a, R.id.et_prospect_policy_no, "FIR/2024/77");
        text(a, R.id.et_Pol_part_sum_insured, "200000");
        text(a, R.id.et_Pol_part_prem_rate, "1.5");
        // 200000 x 1.5 % = 3000, plus 14 %
        assertEquals("3420.0", ((EditText) a.findViewById(R.id.et_pol_part_prem_amount)).getText().toString());
        a.findViewById(R.id.btn_save_prospect_policy_entry).performClick();

        // The prospect row left by reset plus the new one.
        StubServer.await(() -> server.tables().rows("policy_prospect").size() == 2);
        Map<String, String> p = server.tables().rows("policy_prospect").get(1);
        assertEquals("P301", p.get("cust_code"));
        assertEquals("National Insurance", p.get("insurer"));
        assertEquals("NI-PUN", p.get("insurerCode"));
        assertEquals("Fire", p.get("policy_type"));
        assertEquals("FIR/2024/77", p.get("PolicyNo"));
        assertEquals("3420.0", p.get("TotAmnt"));
        StubServer.await(() -> "Prospect Policy created successfully!!!".equals(
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
    }

    @Test
    public void nonLifeProspectPolicyIsStoredFromTheSpinnerScreen() {
        // Here the prospect, insurer and branch come from spinners that fill themselves, not from
        // a search.
        AddNewPolicyNonLifeProspect a = Robolectric.buildActivity(AddNewPolicyNonLifeProspect.class).setup().get();
        Spinner branches = a.findViewById(R.id.sp_InsurerBranch);
        Spinner types = a.findViewById(R.id.sp_PolicyType);
        // the first prospect, its first insurer and that insurer's branches load by themselves
        settle(() -> branches.getAdapter() != null && branches.getAdapter().getCount() == 2
                && types.getAdapter() != null && types.getAdapter().getCount() > 1);
        // P301 is the code of the first prospect, filled without any tap.
        assertEquals("P301", ((EditText) a.findViewById(R.id.et_Code)).getText().toString());
        pick(a, R.id.sp_PolicyType, "Fire");
        text(a, R.id.et_PolicyNo, "FIR/2024/88");
        // The same button shows the particulars first and saves on the second tap.
        a.findViewById(R.id.fab_Save).performClick();
        // the first tap opens the particulars
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_PolParticularsForm).getVisibility());
        text(a, R.id.et_SumInsured, "100000");
        text(a, R.id.et_Rate, "1");
        // The total is recomputed as sum and rate are typed, with no button.
        assertEquals("500000", ((EditText) a.findViewById(R.id.et_TotalAmount)).getText().toString());
        a.findViewById(R.id.fab_Save).performClick();

        StubServer.await(() -> server.tables().rows("policy_prospect").size() == 2);
        Map<String, String> p = server.tables().rows("policy_prospect").get(1);
        assertEquals("P301", p.get("cust_code"));
        assertEquals("National Insurance", p.get("insurer"));
        assertEquals("NI-PUN", p.get("insurerCode"));
        assertEquals("Fire", p.get("policy_type"));
        // Saved as shown on screen, as a whole number string.
        assertEquals("500000", p.get("TotAmnt"));
        // this screen's dialogs are the support library's
        StubServer.await(() -> {
            android.app.Dialog d = ShadowDialog.getLatestDialog();
            TextView m = d == null ? null : d.findViewById(android.R.id.message);
            // The message must quote the ControlNo the server stored in the new row.
            return m != null && m.getText().toString().equals("Control No. " + p.get("ControlNo"));
        });
    }

    @Test
    public void nonLifeProspectTotalFollowsASumInsuredPastTheIntRange() {
        // 3000000000 is above Integer.MAX_VALUE (2147483647), so the expected 15000000000 holds
        // only if the total is not parsed or computed as an int.
        AddNewPolicyNonLifeProspect a = Robolectric.buildActivity(AddNewPolicyNonLifeProspect.class).setup().get();
        text(a, R.id.et_SumInsured, "3000000000");
        assertEquals("15000000000", ((EditText) a.findViewById(R.id.et_TotalAmount)).getText().toString());
    }

    // ---- the old screens ----

    @Test
    public void oldScreensStart() {
        // The old wizard opens on its first page.
        Add_New_Policy_Fixed_Old old = Robolectric.buildActivity(Add_New_Policy_Fixed_Old.class).setup().get();
        assertEquals(0, ((ViewFlipper) old.findViewById(R.id.viewFlipper_Policy)).getDisplayedChild());
        Add_PA_Member_Old member = Robolectric.buildActivity(Add_PA_Member_Old.class).setup().get();
        // The old member screen shows its exit button.
        assertNotNull(member.findViewById(R.id.ib_exit_PA_Member));
    }

    @Test
    public void oldPaMemberFormSavesAMember() {
        // Works without a wizard intent; it stores the member in the local database.
        Add_PA_Member_Old m = Robolectric.buildActivity(Add_PA_Member_Old.class).setup().get();
        text(m, R.id.et_add_PA_Name, "Raju Kale");
        text(m, R.id.et_add_PA_Age, "30");
        text(m, R.id.et_add_PA_Nominee, "Meena Kale");
        m.findViewById(R.id.ib_Add_PA_Member).performClick();
        // Unlike Add_PA_Member, the old form stays open after saving.
        assertTrue(!m.isFinishing());
        // try-with-resources closes the cursor; moveToLast reaches the newest member, whose name
        // is in column 1.
        try (android.database.Cursor rows = new SaibaMobiDataHelper(m).displayAllPaMember()) {
            assertTrue(rows.moveToLast());
            assertEquals("Raju Kale", rows.getString(1));
        }
    }

    // ---- helpers ----

    /** Adds a member through the wizard's Add PA Member button and screen, then returns to the wizard. */
    private static void addPaMember(ActivityController<Add_New_Policy_Fixed> c, String name) {
        // The add screen is started without a result, so its intent comes from
        // getNextStartedActivity, and its class is checked before it is built.
        c.get().findViewById(R.id.imageButton_pp_AddPAMember).performClick();
        Intent add = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(Add_PA_Member.class.getName(), add.getComponent().getClassName());
        Add_PA_Member m = Robolectric.buildActivity(Add_PA_Member.class, add).setup().get();
        text(m, R.id.et_add_PA_Name, name);
        text(m, R.id.et_add_PA_Age, "30");
        text(m, R.id.et_add_PA_Nominee, "Meena Kale");
        pick(m, R.id.spn_add_PA_Nominee_Relation, "Spouse");
        m.findViewById(R.id.ib_Add_PA_Member).performClick();
        // A valid member finishes the add screen.
        assertTrue(m.isFinishing());
        // The wizard reloads its member list only on resume, so this is what makes the new member
        // appear.
        c.pause().resume();
    }

    /** Fills the wizard for a policy without additional workers, paid in cash, up to its signed receipt page. */
    private void toReceipt(Add_New_Policy_Fixed a) {
        fillCustomer(a);
        a.findViewById(R.id.ib_New_Policy_Next).performClick();
        pick(a, R.id.spr_PolDetailCategory, "Category 1");
        pick(a, R.id.spr_Add_On_Earthquake, "No");
        pick(a, R.id.spr_Additional_Workers, "No");
        text(a, R.id.et_Owner, "Ramesh Mehta");
        text(a, R.id.et_Owner_Age, "45");
        text(a, R.id.et_Owner_Nominee_Name, "Sita Mehta");
        pick(a, R.id.spr_Owner_Relation, "Spouse");
        pick(a, R.id.spr_Show_Bank, "No");
        a.findViewById(R.id.ib_New_Policy_Next).performClick();
        pick(a, R.id.spinnerPaymentMode, "Cash");
        a.findViewById(R.id.buttonReceipt).performClick();
        // Confirms that both Next and Receipt were accepted.
        assertEquals(3, ((ViewFlipper) a.findViewById(R.id.viewFlipper_Policy)).getDisplayedChild());
        sign(a);
        a.findViewById(R.id.iv_Owner_image).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)));
        ((CheckBox) a.findViewById(R.id.cb_Terms)).setChecked(true);
        // Installs an SmsManager, as in newPolicyIsSavedWithItsPartsAndConfirmedBySmsAndMail, so
        // the confirmation SMS can be sent.
        ReflectionHelpers.setStaticField(SmsManager.class, "DEFAULT_INSTANCE", SmsManager.getSmsManagerForSubscriptionId(1));
    }

    /**
     * The name is checked later as CustName, the phone as the SMS destination and the email as the
     * mail recipient.
     */
    private void fillCustomer(Activity a) {
        text(a, R.id.et_ApplicantName, "Mehta Hardware");
        pick(a, R.id.spinnerOccupancy, "Shop");
        text(a, R.id.et_Address, "12 Station Road");
        pick(a, R.id.spinnerState, "Maharashtra");
        text(a, R.id.et_Pin, "411001");
        text(a, R.id.et_Phone, "9822012345");
        text(a, R.id.et_Email, "mehta@example.com");
    }

    /** Signs on the real signature screen and hands its result back to the wizard. */
    private void sign(Add_New_Policy_Fixed a) {
        a.findViewById(R.id.iv_signature).performClick();
        Intent intent = shadowOf(a).getNextStartedActivityForResult().intent;
        Signature s = Robolectric.buildActivity(Signature.class, intent).setup().get();
        // The drawing view is the first child of the pad frame.
        View pad = ((android.view.ViewGroup) s.findViewById(R.id.fl_Signature_Pad)).getChildAt(0);
        long t = SystemClock.uptimeMillis();
        // A down, move and up sequence draws one stroke, so Save has something to store; all three
        // use the same time t.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 40, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 60, 10, 0));
        s.findViewById(R.id.btn_Signature_Save).performClick();
        // Checks the signature screen accepted the stroke before its result is passed on.
        assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
        // Hands Signature's own result intent back to the wizard, as the system would.
        shadowOf(a).receiveResult(intent, Activity.RESULT_OK, shadowOf(s).getResultIntent());
        // The wizard shows the returned image on its signature view.
        assertNotNull(((android.widget.ImageView) a.findViewById(R.id.iv_signature)).getDrawable());
    }

    /**
     * setText runs the field's text watchers, which is how computed totals update as values are
     * typed.
     */
    private static void text(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    /**
     * Items are matched by String.valueOf, so adapters of plain strings or of objects with a
     * fitting toString both work.
     */
    private static void pick(Activity a, int id, String value) {
        Spinner s = a.findViewById(id);
        // a frame first, so a page just shown is laid out and reports its first selections
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        for (int i = 0; i < s.getAdapter().getCount(); i++) {
            if (value.equals(String.valueOf(s.getAdapter().getItem(i)))) {
                s.setSelection(i);
                // Selection is reported through the main looper, so it is idled before the next
                // step relies on it.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                return;
            }
        }
        // Fails the test with the value that was not in the list.
        throw new AssertionError(value + " is not offered");
    }

    /** Lets frames pass (spinners report their first selection when laid out) until the condition holds. */
    private static void settle(java.util.function.BooleanSupplier condition) {
        StubServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    /** Waits for the search's pick list and taps its first row. */
    private static void pickFromDialogList() {
        StubServer.await(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            // The list is looked up inside the latest alert dialog, by the id ll.
            ListView l = d == null ? null : d.findViewById(R.id.ll);
            // Waits until the list has rows and the dialog is showing, since results arrive in the
            // background.
            return l != null && l.getAdapter() != null && l.getAdapter().getCount() > 0 && d.isShowing();
        });
        ListView l = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.ll);
        // Position 0 is the first match.
        l.performItemClick(null, 0, 0);
        // Lets whatever the pick starts in the background run before the test goes on.
        StubServer.idle();
    }

    /**
     * Asks the adapter to build the row with no recycled view, so the text can be read without the
     * ListView having laid out.
     */
    private static String rowText(ListView list, int row, int id) {
        View v = list.getAdapter().getView(row, null, list);
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
