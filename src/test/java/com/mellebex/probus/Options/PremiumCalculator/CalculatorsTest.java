/*
 * Drives the premium calculator screens under Robolectric against a real copy of the bundled
 * SQLite asset, then checks what their fields, dialogs and started intents hold. Each test builds
 * an activity and steers it with the static helpers, which apply pending fragment transactions and
 * idle the main looper so the screens' delayed recalculations have run. Results are read by view
 * id inside a fragment found by tag or container. The @Before method copies the database first,
 * and MotorCalculatorsTest reuses that copier and settle.
 */
package com.mellebex.probus.Options.PremiumCalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.mellebex.probus.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.time.Duration;

/**
 * The calculators' jobs through their own screens: the motor summary handed on by mail and SMS,
 * the fire flow from the menu's Fire row (section, rate/risk code or description search, sums
 * insured, premium, summary),
 * and the Motor menu reached from Grid_Menu_MainActivity's tile.
 */
@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {

    /** The SAIBA-POINT asset where the helper opens it, as SplashScreenPOS's createDataBase copies it. */
    static void installSaibaPoint() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // Writes to the path getDatabasePath gives for that name, so a screen that opens the
        // database by name finds this copy.
        File db = ctx.getDatabasePath("SAIBA-POINT");
        // The databases directory need not exist in a fresh sandbox, and FileOutputStream would
        // throw without it.
        db.getParentFile().mkdirs();
        try (InputStream in = ctx.getAssets().open("SAIBA-POINT"); FileOutputStream out = new FileOutputStream(db)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns -1; the file is overwritten each time, so
            // each test starts from the asset's contents.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
    }

    /** The screens recalculate 10 ms after each input: let those posts (and the ones they post) run. */
    static void settle() {
        // Idling in five separate steps lets a task posted while one step runs be run in a later
        // step; each step moves the clock 50 ms, well past the 10 ms delay.
        for (int i = 0; i < 5; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * Taps a row as a user would, so the list's item click listener gets a real row view, with the
     * position passed as both position and id.
     */
    static void click(Activity activity, int listId, int position) {
        // A just-committed fragment's list is not in the view tree until its transaction runs, and
        // findViewById would return null.
        activity.getFragmentManager().executePendingTransactions();
        AbsListView list = (AbsListView) activity.findViewById(listId);
        // No layout pass runs here, so the list is made to build its rows from the adapter before
        // one is clicked.
        shadowOf(list).populateItems();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        // A click that replaces a fragment commits asynchronously; running it here lets the caller
        // find the new fragment at once.
        activity.getFragmentManager().executePendingTransactions();
        settle();
    }

    /**
     * Casts to TextView, so it reads EditText fields as well; fails if the id is not under root.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * setText fires the field's text watchers, and settle then runs the recalculation they post.
     */
    static void type(View root, int id, String value) {
        ((EditText) root.findViewById(id)).setText(value);
        settle();
    }

    /**
     * Runs before every test, so each screen opens a fresh database copy.
     */
    @Before
    public void database() throws Exception {
        installSaibaPoint();
    }

    @Test
    public void motorSummaryGoesByMailAndSms() {
        // The first settle lets the screen's startup recalculation run before any input.
        Activity activity = Robolectric.buildActivity(ODScreenAct.class).setup().get();
        settle();
        type(activity.getWindow().getDecorView(), R.id.et_vehicle_price, "60000");
        activity.findViewById(R.id.iv_summary).performClick();
        settle();
        // The motor summary is a dialog fragment tagged fragment_edit_name; its net premium is
        // what the main screen shows after "Rs.".
        View summary = activity.getFragmentManager().findFragmentByTag("fragment_edit_name").getView();
        String net = text(summary, R.id.et_summary_net_premium).trim();
        assertEquals("Rs." + net, text(activity.getWindow().getDecorView(), R.id.et_premiumvalue));

        summary.findViewById(R.id.iv_sendmail).performClick();
        settle();
        // Mail and SMS forms are both shown under the tag report; the mail form labels its second
        // field "Vehicle No.".
        View mail = activity.getFragmentManager().findFragmentByTag("report").getView();
        assertEquals("Vehicle No.", text(mail, R.id.tv_vehicle_number));
        type(mail, R.id.et_send_name, "Asha");
        type(mail, R.id.et_send_vehicle_number, "MH01AB1234");
        type(mail, R.id.et_send_emailid, "not an address");
        // A rejected address raises an alert and starts nothing, so the next
        // getNextStartedActivity sees only the valid attempt.
        mail.findViewById(R.id.mail_send).performClick();
        assertEquals("Kindly enter a valid email ID", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
        type(mail, R.id.et_send_emailid, "asha@example.com");
        mail.findViewById(R.id.mail_send).performClick();
        // The mail goes out wrapped in a chooser, and the SENDTO intent itself is the chooser's
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto", email.getData().getScheme());
        assertEquals("asha@example.com", email.getData().getSchemeSpecificPart());
        String body = email.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body, body.startsWith("Dear Asha\nYour Insurance Premium detail for vehicle no. MH01AB1234"));
        assertTrue(body, body.endsWith(net));

        summary.findViewById(R.id.iv_sendmsg).performClick();
        settle();
        // The SMS form reuses the report tag and the same send button id as the mail form.
        View sms = activity.getFragmentManager().findFragmentByTag("report").getView();
        type(sms, R.id.et_send_name, "Asha");
        type(sms, R.id.et_send_sms_num, "9876543210");
        sms.findViewById(R.id.mail_send).performClick();
        Intent it = shadowOf(activity).getNextStartedActivity();
        // The SMS is started directly, not through a chooser: an smsto URI carrying the number,
        // with the text in the sms_body extra.
        assertEquals("smsto:9876543210", it.getData().toString());
        assertTrue(it.getStringExtra("sms_body").endsWith(net));
    }

    @Test
    public void fireByRateAndRiskCode() {
        Activity motors = Robolectric.buildActivity(Motors.class).setup().get();   // the Premium Calculator box's menu
        click(motors, R.id.list, 7);                // Fire
        // The menu only starts FireCalculator by intent; the test builds that activity itself from
        // the same intent.
        Intent fireIntent = shadowOf(motors).getNextStartedActivity();
        assertEquals(FireCalculator.class.getName(), fireIntent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(FireCalculator.class, fireIntent).setup().get();
        click(activity, R.id.list, 1);              // Section IV
        click(activity, R.id.list, 0);              // Search by Rate/Risk Code
        // The code prompt is a plain Dialog; filling both fields moves on with no button press.
        Dialog codes = ShadowDialog.getLatestDialog();
        ((EditText) codes.findViewById(R.id.et_riskcode)).setText("5");
        ((EditText) codes.findViewById(R.id.et_ratecode)).setText("21");   // two digits go on by themselves
        // The code lookup commits the fire calculation fragment; it is applied here, and its
        // recalculation runs in settle.
        activity.getFragmentManager().executePendingTransactions();
        settle();
        // The fire calculation is whichever fragment now sits in content_frame.
        View fire = activity.getFragmentManager().findFragmentById(R.id.content_frame).getView();
        assertEquals("1.250", text(fire, R.id.et_basic_building_rate).trim());   // Textile Mills
        assertEquals("5/21", text(fire, R.id.et_sum_insured_risk_ratecode));
        type(fire, R.id.et_sum_insured_plant_mach, "1000000");
        type(fire, R.id.et_sum_insured_tariff_discount, "10");
        type(fire, R.id.et_architects, "100000");
        // net rate (1.250 - 0.25 STFI) less 10% = 0.900 per mille: 900 + architects 90 = 990, +14.5% tax
        assertEquals("Rs.1133.55", text(fire, R.id.et_premiumvalue));

        // The fire summary is its own dialog fragment, tagged fragment_fire_dialog.
        fire.findViewById(R.id.iv_summary).performClick();
        settle();
        View summary = activity.getFragmentManager().findFragmentByTag("fragment_fire_dialog").getView();
        assertEquals("Section4", text(summary, R.id.tv_summary_fire_class));
        // 900.00 is 1000000 × 0.900 / 1000, and 90.00 is 100000 at the same rate; tax is 990 ×
        // 0.145 = 143.55.
        assertEquals("Plant & Machinery: 900.00", text(summary, R.id.et_summary_fire_plantandmac));
        assertEquals("Architects Fees: 90.00", text(summary, R.id.et_summary_fire_architect));
        assertEquals("Gross Premium: 990.00", text(summary, R.id.et_summary_fire_gross_premium));
        assertEquals("Service Tax: 143.55", text(summary, R.id.et_summary_fire_service_tax));
        assertEquals("Net Premium: 1133.55", text(summary, R.id.et_summary_fire_net_premium));

        summary.findViewById(R.id.iv_sendmsg).performClick();
        settle();
        // For fire the report form labels its second field "Company Name", and the text typed
        // there stands where a vehicle number would in the message.
        View sms = activity.getFragmentManager().findFragmentByTag("report").getView();
        assertEquals("Company Name", text(sms, R.id.tv_vehicle_number));
        type(sms, R.id.et_send_name, "Ravi");
        type(sms, R.id.et_send_vehicle_number, "Ravi Textiles");
        type(sms, R.id.et_send_sms_num, "9876543210");
        sms.findViewById(R.id.mail_send).performClick();
        Intent it = shadowOf(activity).getNextStartedActivity();
        assertEquals("smsto:9876543210", it.getData().toString());
        String body = it.getStringExtra("sms_body");
        assertTrue(body, body.contains("Your Fire Insurance Premium detail for  Ravi Textiles"));
        assertTrue(body, body.endsWith("1133.55"));
    }

    @Test
    public void fireByDescriptionAndAnUnknownCodeIsRefused() {
        // Built with no intent, the fire screen still opens on its section menu.
        Activity activity = Robolectric.buildActivity(FireCalculator.class).setup().get();
        click(activity, R.id.list, 2);              // Section V
        click(activity, R.id.list, 1);              // Search By Description
        View industries = activity.getFragmentManager().findFragmentById(R.id.content_frame).getView();
        // Typing filters the industries list, here down to exactly one row.
        type(industries, R.id.et_inputSearchIndustries, "Godown");
        AbsListView list = (AbsListView) industries.findViewById(R.id.lv_list_view_industries);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Storage of Non-hazardous Goods in Godowns", list.getAdapter().getItem(0));
        // Picking that row opens the fire calculation with the industry's rate and risk/rate code
        // filled in.
        click(activity, R.id.lv_list_view_industries, 0);
        View fire = activity.getFragmentManager().findFragmentById(R.id.content_frame).getView();
        assertEquals("0.800", text(fire, R.id.et_basic_building_rate).trim());
        assertEquals("8/31", text(fire, R.id.et_sum_insured_risk_ratecode));

        // A second activity gives the code dialog a clean start from Section IV.
        Activity other = Robolectric.buildActivity(FireCalculator.class).setup().get();
        click(other, R.id.list, 1);
        click(other, R.id.list, 0);
        Dialog codes = ShadowDialog.getLatestDialog();
        ((EditText) codes.findViewById(R.id.et_riskcode)).setText("99");
        ((EditText) codes.findViewById(R.id.et_ratecode)).setText("99");
        // Both fields hold a pair the table lacks, so an alert appears and the search screen stays
        // in content_frame.
        settle();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Invalid Risk/Rate Code", shadowOf(alert).getTitle().toString());
        assertTrue(other.getFragmentManager().findFragmentById(R.id.content_frame) instanceof SearchBy_Activity);
    }

    @Test
    public void twoWheelerAbove350ccTakesItsThirdPartyPremium() {
        Activity activity = Robolectric.buildActivity(ODScreenAct.class).setup().get();
        settle();
        ((Spinner) activity.findViewById(R.id.spnr_basic_tp_cubic_cap)).setSelection(3);   // Above 350 CC
        settle();
        // The third-party premium is read from the summary dialog, which reflects the band chosen
        // in the spinner.
        activity.findViewById(R.id.iv_summary).performClick();
        settle();
        View summary = activity.getFragmentManager().findFragmentByTag("fragment_edit_name").getView();
        assertEquals("1019.00", text(summary, R.id.et_summary_basic_tp_premium).trim());
    }

    /** A reopened code dialog looks up only what is typed in it now, not codes of an earlier attempt. */
    @Test
    public void reopenedCodeDialogForgetsEarlierCodes() {
        Activity activity = Robolectric.buildActivity(FireCalculator.class).setup().get();
        // The same manager is used throughout, so lookups see the back stack the clicks build.
        FragmentManager fm = activity.getFragmentManager();
        click(activity, R.id.list, 1);              // Section IV
        click(activity, R.id.list, 0);
        Dialog codes = ShadowDialog.getLatestDialog();
        ((EditText) codes.findViewById(R.id.et_riskcode)).setText("5");
        ((EditText) codes.findViewById(R.id.et_ratecode)).setText("21");
        // A valid pair first moves on to FireCalculation; popping returns to the search screen so
        // the dialog can open again.
        fm.executePendingTransactions();
        assertTrue(fm.findFragmentById(R.id.content_frame) instanceof FireCalculation);
        fm.popBackStackImmediate();

        click(activity, R.id.list, 0);              // only the rate code this time
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_ratecode)).setText("21");
        // With only the rate code typed, the risk code 5 from before must not be reused, so the
        // lookup finds no match and alerts.
        settle();
        assertTrue(fm.findFragmentById(R.id.content_frame) instanceof SearchBy_Activity);
        assertEquals("Invalid Risk/Rate Code", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        click(activity, R.id.list, 0);              // only the risk code, then Continue
        codes = ShadowDialog.getLatestDialog();
        ((EditText) codes.findViewById(R.id.et_riskcode)).setText("5");
        // Continue with only a risk code leaves the search screen in place as well.
        codes.findViewById(R.id.btn_riskratecode_continue).performClick();
        settle();
        assertTrue(fm.findFragmentById(R.id.content_frame) instanceof SearchBy_Activity);
    }

    @Test
    public void motorGridKeepsOneTileWhenItsViewIsRecreated() {
        // FireCalculator serves only as a host that has a content_frame container.
        Activity host = Robolectric.buildActivity(FireCalculator.class).setup().get();
        FragmentManager fm = host.getFragmentManager();
        fm.beginTransaction().replace(R.id.content_frame, new Grid_Menu_MainActivity()).commit();
        fm.executePendingTransactions();
        // Putting a blank fragment over the grid on the back stack destroys the grid's view but
        // keeps the fragment, so popping builds the view again on the same instance.
        fm.beginTransaction().replace(R.id.content_frame, new Fragment()).addToBackStack(null).commit();
        fm.executePendingTransactions();
        fm.popBackStackImmediate();                 // back: the grid's view is made again
        // The tile count is still one after the view has been built twice.
        assertEquals(1, ((AbsListView) host.findViewById(R.id.gridView1)).getAdapter().getCount());
    }

    @Test
    public void motorTileOpensTheMotorMenuWhichStartsTheCalculators() {
        Activity host = Robolectric.buildActivity(FireCalculator.class).setup().get();
        // The commit is left pending; click runs pending transactions before it looks up the grid.
        host.getFragmentManager().beginTransaction().replace(R.id.content_frame, new Grid_Menu_MainActivity()).commit();
        click(host, R.id.gridView1, 0);
        Intent motor = shadowOf(host).getNextStartedActivity();
        assertEquals(Motors.class.getName(), motor.getComponent().getClassName());

        Activity motors = Robolectric.buildActivity(Motors.class, motor).setup().get();
        // Row 6 of the Motor menu starts the four-wheel passenger carrier screen, just as row 7
        // starts FireCalculator in the fire test.
        click(motors, R.id.list, 6);
        assertEquals(PassengerCarr4Wheel.class.getName(), shadowOf(motors).getNextStartedActivity().getComponent().getClassName());
    }
}
