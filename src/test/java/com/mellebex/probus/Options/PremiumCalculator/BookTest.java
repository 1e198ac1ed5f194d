/*
 * Drives the offline book's screens under Robolectric as a user would. Each test opens Saiba_main,
 * taps menu rows to reach a screen, types into fields, presses buttons and answers dialogs, then
 * checks both what the screen shows and what landed in the SAIBA-POINT or SAIBA-CARM database. The
 * helpers follow one pattern: the main looper is idled after each action so posted work and
 * started activities settle, and a started screen is taken from the shadow's next started intent
 * and built with setup(). Before each test the point asset database is created, so every screen
 * opens a ready file. one() reads a single value straight from a database file to check what was
 * saved.
 */
package com.mellebex.probus.Options.PremiumCalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.ActionMode;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mellebex.probus.Database.SaibaPointDatabaseHelper;
import com.mellebex.probus.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The offline book's jobs, each started from Saiba_main and walked through the screens it opens:
 * customers, policies, reports and the expiry dashboard, groups, templates and messages, export,
 * about and help. The screens work on the SAIBA-POINT and SAIBA-CARM asset databases.
 */
@RunWith(RobolectricTestRunner.class)
public class BookTest {

    /**
     * The application context, set before each test; one() resolves the database paths through it.
     */
    Context ctx;

    @Before
    public void databases() throws Exception {
        ctx = RuntimeEnvironment.getApplication();
        SaibaPointDatabaseHelper.getInstance(ctx).createDataBase(); // as SplashScreenPOS does
    }

    static void idle() {
        // Runs the tasks queued on the main looper, so clicks, dialogs and list updates take
        // effect before the test reads anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts an activity the way the system would for this intent. */
    static Activity start(Intent intent) throws Exception {
        assertNotNull("no screen was started", intent);
        // The intent's component names the activity class; asSubclass makes a name that is not an
        // activity fail here.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, resume and visible, so its views are
        // laid out and its lists are filled when it is returned.
        Activity a = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return a;
    }

    static Activity next(Activity from) throws Exception {
        // Takes whatever the last action started; start fails with "no screen was started" when
        // nothing was.
        return start(shadowOf(from).getNextStartedActivity());
    }

    /** Taps row `position` of the screen's list and returns the screen it opens (or null). */
    static Activity tapRow(Activity a, int position) throws Exception {
        AbsListView list = (AbsListView) a.findViewById(R.id.list);
        // Robolectric does not lay out list children on its own; populateItems creates them so the
        // click reaches a real row view.
        shadowOf(list).populateItems();
        // The adapter's view for the row is passed with the position as both position and id, as a
        // real tap hands them to the item listener.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
        // A tap that only shows a dialog or changes the screen in place starts no intent, and then
        // null is returned.
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : start(i);
    }

    /** Opens Saiba_main and follows the menu rows given. */
    Activity book(int... rows) throws Exception {
        Activity a = Robolectric.buildActivity(Saiba_main.class).setup().get();
        // Each row index is a position in the list of the screen reached so far: book(0, 1) taps
        // row 0 of the main menu, then row 1 of the screen that opens.
        for (int row : rows) a = tapRow(a, row);
        return a;
    }

    static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    static String text(View root, int id) {
        // Row views from an adapter belong to no activity, so this form searches a given root
        // view.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    static String dialogMessage() {
        // Only the latest dialog is read, so a test must check a message before its next action
        // opens another one.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    static void dialogButton(int which) {
        // The button's listener runs on the click, and the idle lets whatever it posts finish.
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        idle();
    }

    /** The rows' texts as a list screen shows them. */
    static List<String> rows(Activity a, int listId, int textId) {
        AbsListView list = (AbsListView) a.findViewById(listId);
        Adapter ad = list.getAdapter();
        List<String> out = new ArrayList<String>();
        // Each row's view is built afresh from the adapter, so this shows what the adapter holds
        // now, after any search filter, without laying out the list.
        for (int i = 0; i < ad.getCount(); i++) out.add(text(ad.getView(i, null, list), textId));
        return out;
    }

    /** Long-presses row `position` (the list's modal choice mode opens its action bar) and picks `itemId` there. */
    static void actionBarItem(Activity a, int position, int itemId) throws Exception {
        ListView list = (ListView) a.findViewById(R.id.list);
        // Checking an item of a list in modal choice mode starts its action mode, as a long press
        // would.
        list.setItemChecked(position, true);
        // mChoiceActionMode is the framework's private field for that action mode; reflection
        // reaches it so its menu can be used.
        Field f = AbsListView.class.getDeclaredField("mChoiceActionMode");
        f.setAccessible(true);
        ActionMode mode = (ActionMode) f.get(list);
        assertNotNull("no action bar opened", mode);
        // performIdentifierAction returns false when the menu has no item with that id, which
        // fails the test.
        assertTrue(mode.getMenu().performIdentifierAction(itemId, 0));
        idle();
    }

    /** The SearchView that the screen's toolbar "Search" item holds; typing into it filters the list. */
    static void search(Activity a, String query) {
        android.support.v7.widget.Toolbar tb = (android.support.v7.widget.Toolbar) a.findViewById(R.id.toolbar_activity);
        // The Search item must be item 0 of the toolbar menu.
        android.widget.SearchView sv = (android.widget.SearchView) tb.getMenu().getItem(0).getActionView();
        // false means no submit: the list filters on the text change alone.
        sv.setQuery(query, false);
        idle();
    }

    String one(String db, String sql, String... args) {
        // A separate read-only connection by file path, so the check sees what the screen
        // committed and changes nothing.
        SQLiteDatabase d = SQLiteDatabase.openDatabase(ctx.getDatabasePath(db).getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = d.rawQuery(sql, args)) {
            // Only the first column of the first row is returned, and null when there is no row.
            String r = c.moveToFirst() ? c.getString(0) : null;
            return r;
        } finally {
            // The cursor is closed before the database, because the try-with-resources block ends
            // before finally runs.
            d.close();
        }
    }

    Activity newCustomer(String name, String phone, String email) throws Exception {
        Activity a = book(0, 0); // Customers > New Customer
        type(a, R.id.et_new_customer_name, name);
        type(a, R.id.et_new_customer_phone, phone);
        type(a, R.id.et_new_customer_email, email);
        type(a, R.id.et_new_customer_city, "Pune");
        // The outcome (saved, refused, or the duplicate question) is left in the latest dialog for
        // the caller to check.
        click(a, R.id.btn_new_customer_Add);
        return a;
    }

    @Test
    public void customersAreCreatedListedSearchedUpdatedAndDeleted() throws Exception {
        Activity create = newCustomer("Asha Rao", "9876543210", "asha@example.com");
        assertEquals("Customer information has been saved", dialogMessage());
        // A successful save also finishes the form.
        assertTrue(create.isFinishing());
        newCustomer("Vikram Shah", "9123456780", "vikram@example.com");
        assertEquals("Pune", one("SAIBA-POINT", "select City from customer_master where Name=?", "Asha Rao"));

        Activity list = book(0, 1); // Customers > Edit Customer
        assertEquals(List.of("Asha Rao", "Vikram Shah"), rows(list, R.id.list, R.id.tv_title));
        // The search matches part of a name regardless of case: "vik" keeps only Vikram Shah.
        search(list, "vik");
        assertEquals(List.of("Vikram Shah"), rows(list, R.id.list, R.id.tv_title));
        // Clearing the query brings back the full list, so row 0 below is Asha Rao again.
        search(list, "");

        Activity update = tapRow(list, 0);
        assertEquals("Asha Rao", text(update, R.id.et_new_customer_name));
        type(update, R.id.et_new_customer_city, "Nagpur");
        click(update, R.id.btn_new_customer_Add);
        assertEquals("Nagpur", one("SAIBA-POINT", "select City from customer_master where Name=?", "Asha Rao"));

        list = book(0, 1);
        // Deletes row 1, Vikram Shah, through the action bar; he must be gone from both the list
        // and the table.
        actionBarItem(list, 1, R.id.Delete_customer_name);
        assertEquals(List.of("Asha Rao"), rows(list, R.id.list, R.id.tv_title));
        assertEquals("0", one("SAIBA-POINT", "select count(*) from customer_master where Name=?", "Vikram Shah"));
    }

    @Test
    public void aNewCustomerNeedsNameMobileAndAValidEmailAndMobile_andADuplicateIsAskedAbout() throws Exception {
        // Each bad form is refused before anything is written, as the count of 0 below shows: no
        // name, an email the screen calls invalid, and a five-digit mobile.
        newCustomer("", "9876543210", "a@example.com");
        assertEquals("Name, Mobile and Email is required", dialogMessage());
        newCustomer("Asha Rao", "9876543210", "asha-at-example");
        assertEquals("Please enter a valid email ID", dialogMessage());
        newCustomer("Asha Rao", "98765", "asha@example.com");
        assertEquals("Please enter the valid mobile number", dialogMessage());
        assertEquals("0", one("SAIBA-POINT", "select count(*) from customer_master"));

        // The second identical customer is not saved straight away: the count stays 1 until the
        // positive button confirms the duplicate, and then it is 2.
        newCustomer("Asha Rao", "9876543210", "asha@example.com");
        newCustomer("Asha Rao", "9876543210", "asha@example.com");
        assertEquals("Customer already exist.\nDo you want to register duplicate entry?", dialogMessage());
        assertEquals("1", one("SAIBA-POINT", "select count(*) from customer_master"));
        dialogButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals("2", one("SAIBA-POINT", "select count(*) from customer_master"));
    }

    @Test
    public void aCorporateDuplicateLeavesNoContactPersonForTheNextCustomer() throws Exception {
        // A first Mehta Traders makes the corporate entry below a duplicate.
        newCustomer("Mehta Traders", "9876543210", "mehta@example.com");
        Activity a = book(0, 0);
        // Position 1 of the individual/corporate spinner is the choice that takes a contact
        // person.
        pick(a, R.id.spnr_new_customer_ind_corp, 1);
        type(a, R.id.et_new_customer_name, "Mehta Traders");
        type(a, R.id.et_new_customer_phone, "9876543210");
        type(a, R.id.et_new_customer_email, "mehta@example.com");
        type(a, R.id.et_new_customer_contact_person, "Ravi Mehta");
        click(a, R.id.btn_new_customer_Add);
        dialogButton(AlertDialog.BUTTON_POSITIVE); // register the duplicate; the form stays for the next
        type(a, R.id.et_new_customer_name, "Vikram Shah");
        type(a, R.id.et_new_customer_phone, "9123456780");
        type(a, R.id.et_new_customer_email, "vikram@example.com");
        click(a, R.id.btn_new_customer_Add);
        // The next customer saved on the same form must get an empty contact person, not the one
        // typed for the duplicate.
        assertEquals("", one("SAIBA-POINT", "select contact_person from customer_master where Name=?", "Vikram Shah"));
    }

    static EditText editIn(View v) {
        // A depth-first search for the first EditText under a view, used for dialog fields the
        // test has no id for.
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                EditText e = editIn(g.getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    static void pick(Activity a, int spinnerId, int position) {
        ((android.widget.Spinner) a.findViewById(spinnerId)).setSelection(position);
        idle();
    }

    static String inDays(int days, String pattern) {
        // Today's date on the device plus the given days, in the pattern given; inDays(10,
        // "yyyy-MM-dd") is ten days ahead in the stored form.
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.add(java.util.Calendar.DAY_OF_MONTH, days);
        return new java.text.SimpleDateFormat(pattern).format(c.getTime());
    }

    /** Policies > Non-Life Policy: a motor policy for the first customer, expiring in `days` days. */
    void motorPolicy(String number, int days) throws Exception {
        // Filling and saving are kept apart so that tests can change the form before the click.
        click(motorForm(number, days), R.id.btn_new_non_life_Add);
    }

    /** The non-life form filled as motorPolicy saves it. */
    Activity motorForm(String number, int days) throws Exception {
        // Policies > Non-Life Policy, with the type spinner left at its first entry, motor.
        Activity a = book(1, 0);
        type(a, R.id.et_nonlife_policy_no, number);
        type(a, R.id.et_nonlife_policy_name, "Private Car Package");
        // The form takes the date as dd-MM-yyyy, while the saved value is checked as yyyy-MM-dd.
        type(a, R.id.et_nonlife_expiry_date, inDays(days, "dd-MM-yyyy"));
        type(a, R.id.et_motor_registration_no, "MH12AB1234");
        type(a, R.id.et_motor_make, "Maruti");
        type(a, R.id.et_motor_model, "Swift");
        type(a, R.id.et_motor_year_of_manufacturing, "2019");
        type(a, R.id.et_motor_engine_no, "EN1");
        type(a, R.id.et_motor_chassis_no, "CH1");
        type(a, R.id.et_motor_premium_amount, "8500");
        type(a, R.id.et_motor_rto, "Pune");
        return a;
    }

    /** Policies > Life Policy: LIF-1, Endowment Plus at 12000, for the first customer. */
    void lifePolicy() throws Exception {
        click(lifeForm(), R.id.btn_new_life_Add);
    }

    Activity lifeForm() throws Exception {
        // Policies > Life Policy.
        Activity life = book(1, 2);
        type(life, R.id.et_life_policy_no, "LIF-1");
        type(life, R.id.et_life_plan_no, "814");
        type(life, R.id.et_life_plan_name, "Endowment Plus");
        type(life, R.id.et_life_premium_amount, "12000");
        type(life, R.id.et_life_sun_assured, "500000");
        return life;
    }

    @Test
    public void nonLifeAndLifePoliciesAreCreatedListedSearchedUpdatedAndDeleted() throws Exception {
        newCustomer("Asha Rao", "9876543210", "asha@example.com");
        motorPolicy("MOT-1", 10);
        assertEquals("Policy information has been saved successfully", dialogMessage());
        assertEquals("8500", one("SAIBA-POINT", "select premium_amount from motor_master m join gene_master g on g.control_num=m.control_number where g.policy_num=?", "MOT-1"));
        // The screen date is saved after conversion, so the column holds yyyy-MM-dd.
        assertEquals(inDays(10, "yyyy-MM-dd"), one("SAIBA-POINT", "select expiry_date from gene_master where policy_num=?", "MOT-1"));
        motorPolicy("MOT-2", 10); // one policy of a type per customer
        assertEquals("You have already taken ths policy", dialogMessage());

        Activity fire = book(1, 0);
        pick(fire, R.id.spnr_nonlife_type_of_policy, 1); // fire
        // Choosing fire shows the fire fields, which the following lines fill.
        assertEquals(View.VISIBLE, fire.findViewById(R.id.ll_nonlife_firelayout).getVisibility());
        type(fire, R.id.et_nonlife_policy_no, "FIR-1");
        type(fire, R.id.et_nonlife_policy_name, "Standard Fire");
        type(fire, R.id.et_fire_type_of_industyr, "Textile");
        type(fire, R.id.et_fire_risk_rate_code, "12");
        type(fire, R.id.et_fire_sum_insured, "500000");
        type(fire, R.id.et_fire_add_on_cover, "none");
        click(fire, R.id.btn_new_non_life_Add);
        // Fire rows join gene_master on control_num, motor rows on control_number.
        assertEquals("500000", one("SAIBA-POINT", "select sum_insured from fire_master f join gene_master g on g.control_num=f.control_num where g.policy_num=?", "FIR-1"));

        Activity list = book(1, 1); // Edit Non-Life Policy
        // Two non-life policies are listed, MOT-1 and FIR-1; the refused MOT-2 is not.
        assertEquals(2, rows(list, R.id.list, R.id.tv_title).size());
        search(list, "zzz");
        assertEquals(0, rows(list, R.id.list, R.id.tv_title).size());
        search(list, "");
        Activity update = tapRow(list, 0);
        assertEquals("MOT-1", text(update, R.id.et_nonlife_policy_no));
        type(update, R.id.et_motor_premium_amount, "9100");
        click(update, R.id.btn_new_non_life_Add);
        assertEquals("Customer policy information has been updated successfully", dialogMessage());
        // Only one motor row exists, so the query needs no filter.
        assertEquals("9100", one("SAIBA-POINT", "select premium_amount from motor_master"));
        list = book(1, 1);
        // Row 1 is the fire policy; deleting it removes both its fire_master row and its
        // gene_master row and leaves MOT-1's.
        actionBarItem(list, 1, R.id.Delete_customer_name);
        assertEquals("0", one("SAIBA-POINT", "select count(*) from fire_master"));
        assertEquals("1", one("SAIBA-POINT", "select count(*) from gene_master"));

        lifePolicy();
        assertEquals("Policy information has been saved", dialogMessage());
        Activity lifeList = book(1, 3); // Edit Life Policy
        // The life list shows the customer's name as the row title, not the policy number.
        assertEquals(List.of("Asha Rao"), rows(lifeList, R.id.list, R.id.tv_title));
        Activity lifeUpdate = tapRow(lifeList, 0);
        assertEquals("LIF-1", text(lifeUpdate, R.id.et_life_policy_no));
        type(lifeUpdate, R.id.et_life_plan_name, "Endowment Gold");
        click(lifeUpdate, R.id.btn_new_life_Add);
        assertEquals("Endowment Gold", one("SAIBA-POINT", "select plan_name from life_gene_master where policy_num=?", "LIF-1"));
        // Deletes the only life policy straight from a freshly opened list.
        actionBarItem(book(1, 3), 0, R.id.Delete_customer_name);
        assertEquals("0", one("SAIBA-POINT", "select count(*) from life_gene_master"));
    }

    @Test
    public void updatesKeepTheStoredChoicesUntouched_andRefuseAnUnreadableExpiryDate() throws Exception {
        // The customer is built by hand here so the gender and marital status spinners can be
        // moved off their defaults.
        Activity create = book(0, 0);
        type(create, R.id.et_new_customer_name, "Asha Rao");
        type(create, R.id.et_new_customer_phone, "9876543210");
        type(create, R.id.et_new_customer_email, "asha@example.com");
        pick(create, R.id.spnr_new_customer_sex, 2); // Female
        pick(create, R.id.spnr_new_customer_maritalstatus, 1); // Unmarried
        click(create, R.id.btn_new_customer_Add);
        Activity customer = tapRow(book(0, 1), 0);
        type(customer, R.id.et_new_customer_city, "Nagpur");
        click(customer, R.id.btn_new_customer_Add);
        // The update changed only the city; the stored choices must still read Female and
        // Unmarried.
        assertEquals("Female|Unmarried", one("SAIBA-POINT", "select Gender||'|'||MaritalStatus from customer_master"));
        customer.onBackPressed();
        dialogButton(AlertDialog.BUTTON_POSITIVE); // cancel the update: this screen closes, not the app
        assertTrue(customer.isFinishing());

        Activity motor = motorForm("MOT-1", 10);
        pick(motor, R.id.spnr_motor_ncb, 3); // 35%
        pick(motor, R.id.spnr_motor_type_of_vehicle, 2); // Taxi
        click(motor, R.id.btn_new_non_life_Add);
        Activity motorUpdate = tapRow(book(1, 1), 0);
        type(motorUpdate, R.id.et_motor_premium_amount, "9100");
        click(motorUpdate, R.id.btn_new_non_life_Add);
        // Only the premium was changed; the NCB and vehicle type chosen when the policy was
        // created must stay.
        assertEquals("35%|Taxi|9100", one("SAIBA-POINT", "select ncb||'|'||vehicle_type||'|'||premium_amount from motor_master"));
        motorUpdate = tapRow(book(1, 1), 0);
        // A date with slashes is not dd-MM-yyyy and is refused with a message.
        type(motorUpdate, R.id.et_nonlife_expiry_date, "31/12/2030");
        click(motorUpdate, R.id.btn_new_non_life_Add);
        assertEquals("Please enter the expiry date as dd-MM-yyyy", dialogMessage());

        Activity life = lifeForm();
        // Spinners are moved off position 0; the check below expects insurer position 1 saved as 2
        // and payment position 2 saved as 3, while term and ppt are saved as the values shown, 15
        // and 10.
        pick(life, R.id.spnr_life_insurance_name, 1);
        pick(life, R.id.spnr_payment, 2); // Quarterly
        pick(life, R.id.spnr_life_term, 2); // 15
        pick(life, R.id.spnr_ppt, 2); // 10
        click(life, R.id.btn_new_life_Add);
        Activity lifeUpdate = tapRow(book(1, 3), 0);
        type(lifeUpdate, R.id.et_life_plan_name, "Endowment Gold");
        click(lifeUpdate, R.id.btn_new_life_Add);
        // Joining the columns with '|' checks all five in one query.
        assertEquals("2|3|15|10|Endowment Gold", one("SAIBA-POINT", "select insurar_id||'|'||payment_id||'|'||terms||'|'||ppt||'|'||plan_name from life_gene_master"));
    }

    @Test
    public void reportsShowEachCustomerWithItsPolicies_andTheDashboardRemindsTickedCustomers() throws Exception {
        newCustomer("Asha Rao", "9876543210", "asha@example.com");
        newCustomer("Vikram Shah", "9123456780", "vikram@example.com");
        // Only the first customer, Asha Rao, gets a policy; Vikram Shah has none.
        motorPolicy("MOT-1", 10);

        Activity reports = book(2);
        android.widget.ExpandableListView ev = (android.widget.ExpandableListView) reports.findViewById(R.id.lv_expand);
        android.widget.ExpandableListAdapter ad = ev.getExpandableListAdapter();
        // One group per customer, including the customer with no policies.
        assertEquals(2, ad.getGroupCount());
        assertEquals("Asha Rao", text(ad.getGroupView(0, false, null, ev), R.id.tv_policy_num));
        View child = ad.getChildView(0, 0, true, null, ev);
        assertEquals("MOT-1", text(child, R.id.tv_policy_num));
        // The child's second line is the policy type, a space and the expiry date in screen form.
        assertEquals("motor " + inDays(10, "dd-MM-yyyy"), text(child, R.id.tv_policy_information));
        // The second customer's group has no children.
        assertEquals(0, ad.getChildrenCount(1));

        Activity dash = book(3);
        ((android.widget.RadioButton) dash.findViewById(R.id.rb_seven_days)).setChecked(true);
        idle();
        // The policy expires in ten days, so the seven-day window is empty and the fifteen-day
        // window holds Asha Rao.
        assertEquals(0, rows(dash, R.id.list, R.id.tv_title_expiry).size());
        ((android.widget.RadioButton) dash.findViewById(R.id.rb_15_days)).setChecked(true);
        idle();
        assertEquals(List.of("Asha Rao"), rows(dash, R.id.list, R.id.tv_title_expiry));
        // Sending with no customer ticked is refused.
        click(dash, R.id.btn_send_message);
        assertEquals("Please select the customers", dialogMessage());

        ListView lv = (ListView) dash.findViewById(R.id.list);
        shadowOf(lv).populateItems();
        // Ticks the row's own checkbox on the laid-out child view; those child views exist only
        // after populateItems.
        lv.getChildAt(0).findViewById(R.id.chk_send_msg).performClick(); // tick
        click(dash, R.id.btn_send_message);
        dialogButton(AlertDialog.BUTTON_POSITIVE); // data charges
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // The next dialog asks for the number to call back on; its field is found by type.
        EditText number = editIn(ask.getWindow().getDecorView());
        number.setText("9000011111");
        dialogButton(AlertDialog.BUTTON_POSITIVE);
        org.robolectric.shadows.ShadowSmsManager.TextSmsParams sms =
                shadowOf(android.telephony.SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals("9876543210", sms.getDestinationAddress());
        // The SMS goes to the customer's mobile, and the text holds the days to expiry, 10, and
        // the number typed.
        assertEquals("Dear Asha Rao your policy is going to expire in 10 days please call on 9000011111 number", sms.getText());

        // Tapping the row opens the customer's policy details.
        Activity info = tapRow(dash, 0);
        assertEquals("Asha Rao", text(info, R.id.et_view_customer_name));
        assertEquals("motor", text(info, R.id.et_view_customer_policy_name));
        assertEquals("9876543210", text(info, R.id.et_view_customer_phone));
        // The sum insured field shows the motor premium, 8500.
        assertEquals("8500", text(info, R.id.et_view_customer_psum_insured));
    }

    /** Picks the toolbar's options-menu item `index` (the screens add them in code, without ids). */
    static Activity menuItem(Activity a, int index) throws Exception {
        android.support.v7.widget.Toolbar tb = (android.support.v7.widget.Toolbar) a.findViewById(R.id.toolbar_activity);
        ((android.support.v7.view.menu.MenuItemImpl) tb.getMenu().getItem(index)).invoke();
        // invoke() runs the item as a tap would, through the menu's callback.
        idle();
        // Every item used by the tests starts a screen, which is returned.
        return next(a);
    }

    static void tickRow(Activity a, int position, int checkBoxId) {
        ListView lv = (ListView) a.findViewById(R.id.list);
        shadowOf(lv).populateItems();
        // The position counts from the first laid-out child, which is the first row only while the
        // list is not scrolled.
        lv.getChildAt(position).findViewById(checkBoxId).performClick();
        idle();
    }

    @Test
    public void groupsAreCreatedRenamedFilledWithCustomersListedAndDeleted() throws Exception {
        newCustomer("Asha Rao", "9876543210", "asha@example.com");
        newCustomer("Vikram Shah", "9123456780", "vikram@example.com");

        Activity create = menuItem(book(4, 2), 1); // Settings > Groups > Add New Group
        click(create, R.id.btn_create_group_create);
        // An empty name is refused; after one save, the same name again gives the already-exist
        // message.
        assertEquals("Group name is requrired", dialogMessage());
        type(create, R.id.et_group_create, "Gold");
        click(create, R.id.btn_create_group_create);
        assertEquals("Group created successfully", dialogMessage());
        type(create, R.id.et_group_create, "Gold");
        click(create, R.id.btn_create_group_create);
        assertEquals("Group name already exist", dialogMessage());

        Activity groups = book(4, 2);
        assertEquals(List.of("Gold"), rows(groups, R.id.list, R.id.tv_simple_list));
        // Edit_group_name in the action bar starts the rename screen, which next picks up.
        actionBarItem(groups, 0, R.id.Edit_group_name);
        Activity rename = next(groups);
        assertEquals("Gold", text(rename, R.id.et_edit_template));
        type(rename, R.id.et_edit_template, "Platinum");
        click(rename, R.id.btn_change_template);
        assertEquals("Group name has been updated successfully", dialogMessage());
        groups = book(4, 2);
        assertEquals(List.of("Platinum"), rows(groups, R.id.list, R.id.tv_simple_list));

        Activity members = tapRow(groups, 0);
        // A new group starts with no members.
        assertEquals(0, ((ListView) members.findViewById(R.id.list)).getCount());
        Activity pick = menuItem(members, 0); // Add
        assertEquals(List.of("Asha Rao", "Vikram Shah"), rows(pick, R.id.list, R.id.tv_title_expiry));
        tickRow(pick, 0, R.id.chk_send_msg);
        tickRow(pick, 1, R.id.chk_send_msg);
        // Adding the two ticked customers starts the member list again, which lists both, and
        // member_grp_cus gets two rows.
        click(pick, R.id.btn_add_group_cust);
        members = next(pick);
        assertEquals(List.of("Asha Rao", "Vikram Shah"), rows(members, R.id.list, R.id.tv_simple_list));
        assertEquals("2", one("SAIBA-POINT", "select count(*) from member_grp_cus"));

        // Deleting the group from the action bar leaves group_master empty.
        actionBarItem(book(4, 2), 0, R.id.Delete_group_name);
        assertEquals("0", one("SAIBA-POINT", "select count(*) from group_master"));
    }

    @Test
    public void aGroupUnselectedByClosingTheActionBarIsNotDeletedWithTheNextOne() throws Exception {
        Activity create = menuItem(book(4, 2), 1);
        type(create, R.id.et_group_create, "Gold");
        click(create, R.id.btn_create_group_create);
        type(create, R.id.et_group_create, "Silver");
        click(create, R.id.btn_create_group_create);

        Activity groups = book(4, 2);
        ListView list = (ListView) groups.findViewById(R.id.list);
        // Row 1, Silver, is checked and then the action bar is closed, which must also drop its
        // selection.
        list.setItemChecked(1, true);
        Field f = AbsListView.class.getDeclaredField("mChoiceActionMode");
        f.setAccessible(true);
        ((ActionMode) f.get(list)).finish(); // the bar's close button
        idle();
        // Only Gold is checked now and deleted; Silver remains, so one group is left.
        actionBarItem(groups, 0, R.id.Delete_group_name);
        assertEquals("1", one("SAIBA-POINT", "select count(*) from group_master"));
    }

    @Test
    public void templatesAreCreatedListedEditedAndDeleted_andAMessageIsSentFromATemplate() throws Exception {
        Activity create = menuItem(book(4, 1), 1); // Settings > Templates > Add New Template
        type(create, R.id.et_template_create, "Renewal");
        click(create, R.id.btn_create_temp_create);
        // A name alone is not enough; the message is required too.
        assertEquals("Templete message is required.", dialogMessage());
        type(create, R.id.et_create_temp_message, "Your policy is due for renewal.");
        click(create, R.id.btn_create_temp_create);
        assertEquals("Template created successfully", dialogMessage());
        type(create, R.id.et_template_create, "Renewal");
        type(create, R.id.et_create_temp_message, "Again");
        click(create, R.id.btn_create_temp_create);
        assertEquals("Template name already exist", dialogMessage());

        Activity templates = book(4, 1);
        assertEquals(List.of("Renewal"), rows(templates, R.id.list, R.id.tv_simple_list));
        // Tapping a template opens an edit dialog holding the stored text, not a new screen.
        tapRow(templates, 0);
        EditText edit = editIn(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView());
        assertEquals("Your policy is due for renewal.", edit.getText().toString());
        edit.setText("Your policy is due for renewal. Call us.");
        dialogButton(AlertDialog.BUTTON_POSITIVE);
        // Templates are stored in SAIBA-CARM, not in SAIBA-POINT.
        assertEquals("Your policy is due for renewal. Call us.", one("SAIBA-CARM", "select temp_info from template where template=?", "Renewal"));

        newCustomer("Asha Rao", "9876543210", "asha@example.com");
        Activity message = book(4, 0);
        click(message, R.id.btn_message_send);
        assertEquals("Please enter the message", dialogMessage());
        // Choosing the template fills the message box with its text.
        pick(message, R.id.spnr_message_template, 1);
        assertEquals("Your policy is due for renewal. Call us.", text(message, R.id.et_message_text));
        click(message, R.id.btn_message_send);
        assertEquals("Please select the customers", dialogMessage());
        ((ListView) message.findViewById(R.id.list)).setItemChecked(0, true);
        // the phone's SIM: Robolectric has no SMS service to name the default subscription
        org.robolectric.util.ReflectionHelpers.setStaticField(android.telephony.SmsManager.class, "DEFAULT_INSTANCE",
                android.telephony.SmsManager.getSmsManagerForSubscriptionId(1));
        // Here the customer is chosen by checking its list item, not through a row checkbox as on
        // the dashboard.
        click(message, R.id.btn_message_send);
        org.robolectric.shadows.ShadowSmsManager.TextMultipartParams sms =
                shadowOf(android.telephony.SmsManager.getDefault()).getLastSentMultipartTextMessageParams();
        assertEquals("9876543210", sms.getDestinationAddress());
        assertEquals(List.of("Your policy is due for renewal. Call us."), sms.getParts());
        String longer = "Your policy is due for renewal. Call us. ".repeat(5); // more than one SMS holds
        type(message, R.id.et_message_text, longer);
        click(message, R.id.btn_message_send);
        sms = shadowOf(android.telephony.SmsManager.getDefault()).getLastSentMultipartTextMessageParams();
        // The long text goes out in two parts that join back into exactly the text typed.
        assertEquals(2, sms.getParts().size());
        assertEquals(longer, String.join("", sms.getParts()));

        // The template list's action bar uses the same delete id as the customer list.
        actionBarItem(book(4, 1), 0, R.id.Delete_customer_name);
        assertEquals("0", one("SAIBA-CARM", "select count(*) from template"));
    }

    @Test
    public void exportWritesTheBookAsCsv_andAboutUsAndHelpShowWhatTheyShow() throws Exception {
        newCustomer("Asha Rao", "9876543210", "asha@example.com");
        motorPolicy("MOT-1", 10);
        lifePolicy();

        Activity export = book(4, 3);
        // Each entry is a file name followed by fragments its one data line must contain; the
        // fragments expect every value in double quotes.
        String[][] files = {{"Customers.csv", "\"Asha Rao\",", "\"9876543210\",\"asha@example.com\","},
                {"NonLifePolicies.csv", "\"Asha Rao\",", "\"MOT-1\",\"motor\",\"" + inDays(10, "yyyy-MM-dd") + "\",\"8500\""},
                {"LifePolicies.csv", "\"Asha Rao\",\"9876543210\",", "\"LIF-1\",", "\"Endowment Plus\",\"12000\","}};
        int[] buttons = {R.id.btn_export_cust_info, R.id.btn_export_cust_policy_info, R.id.btn_export_cust_life_policy_info};
        for (int i = 0; i < 3; i++) {
            click(export, buttons[i]);
            // All three export buttons show the same toast text.
            assertEquals("Customer information has been saved in your SDcard", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            // Each file is read from the root of external storage and split on CRLF line ends.
            String[] csv = new String(java.nio.file.Files.readAllBytes(new java.io.File(
                    android.os.Environment.getExternalStorageDirectory(), files[i][0]).toPath())).split("\r\n");
            assertEquals(2, csv.length);   // the heading and the book's one row
            for (int j = 1; j < files[i].length; j++) assertTrue(csv[1], csv[1].contains(files[i][j]));
        }
        // About and Help are rows 4 and 5 of the Settings screen; their texts begin with the
        // headings checked.
        assertTrue(text(book(4, 4), R.id.tv_about_us).startsWith("Privacy policy\n"));
        assertTrue(text(book(4, 5), R.id.tv_help).startsWith("Contact us\n"));
    }
}
