/*
 * Exercises under Robolectric the two asset-backed SQLite helpers and the date conversions the
 * screens rely on. Each database test first calls getInstance(ctx).createDataBase() and only then
 * opens a new helper on the copied file. The first test writes a travelling expense, closes the
 * helper and calls createDataBase again, which must keep that row. The long-list test reads a
 * cursor after another query has run on the same helper. The last test needs no database and
 * checks the ConversionCompression date formats in both directions.
 */
package com.mellebex.probus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import com.mellebex.probus.Database.SaibaPointDatabaseHelper;
import com.mellebex.probus.DatabaseHelper.SaibaMobiDataHelper;
import com.mellebex.probus.Options.PremiumCalculator.Customer;
import com.mellebex.probus.Options.PremiumCalculator.PolicyType;
import com.mellebex.probus.PojoModel.Global_pojo;
import com.mellebex.probus.PojoModel.State_master_pojo;
import com.mellebex.probus.PojoModel.Travelling_Exp_pojo;
import com.mellebex.probus.Utility.ConversionCompression;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/**
 * The asset databases are copied where the helpers open them (as SplashScreenPOS does it), the
 * shipped rows are read back, writes stay, and a second start keeps the file.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalDatabaseTest {

    /**
     * The Robolectric application context; the helpers locate and open their database files
     * through it.
     */
    Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void mobiAssetIsCopiedReadAndKeepsWrites() throws Exception {
        // Must run before the helper reads anything: it puts the asset database where the helper
        // opens it.
        SaibaMobiDataHelper.getInstance(ctx).createDataBase();

        SaibaMobiDataHelper helper = new SaibaMobiDataHelper(ctx);
        List<Global_pojo> days = helper.getAll_Upcoming_Renewals();
        // The day choices for upcoming renewals end with "30".
        assertEquals("30", days.get(days.size() - 1).getDays());
        List<State_master_pojo> states = helper.getAllStates();
        assertEquals("Maharashtra", states.get(0).getState_Name());
        // Cities come back for the state name given, here in the order Bengaluru, Mysuru.
        assertEquals(Arrays.asList("Bengaluru", "Mysuru"), helper.getCitiesStates("Karnataka"));

        // addTravellingExp returns true once the row is stored; it is written before close, so the
        // second createDataBase below finds a file that holds it.
        assertTrue(helper.addTravellingExp(new Travelling_Exp_pojo(1, 1, "Pune", "Mumbai", "150", "8", "1200", "Taxi", "client visit", "1200.00")));
        helper.close();

        // The next start finds the database and does not copy the asset over it again.
        SaibaMobiDataHelper.getInstance(ctx).createDataBase();
        SaibaMobiDataHelper again = new SaibaMobiDataHelper(ctx);
        // Exactly one expense: had the asset been copied over the file again, the written row
        // would be gone.
        assertEquals(1, again.getTravellingExp().size());
        assertEquals("Taxi", again.getTravellingExp().get(0).getSpent_on());
        // updateTotalPaid returns the sum as a string; the single row paid 1200.00, so it parses
        // to 1200.0.
        assertEquals(1200.0, Double.parseDouble(again.updateTotalPaid()), 0.001);
    }

    @Test
    public void aLongExpenseListStaysReadableAfterTheTotalIsRead() throws Exception {
        SaibaMobiDataHelper.getInstance(ctx).createDataBase();
        SaibaMobiDataHelper helper = new SaibaMobiDataHelper(ctx);
        // more rows than one cursor window holds
        helper.getWritableDatabase().execSQL("WITH RECURSIVE n(i) AS (SELECT 1 UNION ALL SELECT i + 1 FROM n WHERE i < 12000)"
                + " INSERT INTO travelling_exp (sr_no, call_id, visit_from, visit_to, distance, rate_km, amount, spent_on, remarks, paid)"
                + " SELECT i, 1, 'Pune', 'Mumbai', '150', '8', '1200', 'Taxi', 'client visit', '1200.00' FROM n");

        // as Show_Travelling_Exp_Data does: the list's cursor, then the total on the same helper
        Cursor list = helper.displayAllExpenses();
        // The total is read on the same helper while the list cursor is still open, and the list
        // must still work afterwards.
        helper.updateTotalPaid();
        assertTrue(list.moveToLast());
        // Column 1 of the last row must be 12000, the highest number the CTE produced.
        assertEquals(12000, list.getInt(1));
    }

    @Test
    public void pointAssetHasThePolicyTypesAndStoresCustomers() throws Exception {
        SaibaPointDatabaseHelper.getInstance(ctx).createDataBase();

        SaibaPointDatabaseHelper helper = new SaibaPointDatabaseHelper(ctx);
        List<PolicyType> types = helper.getPolicyType();
        // Five policy types with motor first; ids are not positions, since the fourth type has id
        // 5.
        assertEquals(5, types.size());
        assertEquals("motor", types.get(0).getPolicyType());
        assertEquals(5, types.get(3).getId());

        // Empty strings fill the optional fields of the customer.
        helper.addCustomer(new Customer("Ravi Kumar", "Male", "Indvidual", "01-02-1980", "married", "", "9822000011",
                "", "ravi@mail.example", "12 MG Road", "Pune", "Maharashtra", "411001", "", "", ""));
        List<Customer> customers = helper.getAllCustContacts();
        assertEquals(1, customers.size());
        assertEquals("9822000011", customers.get(0).getPhone());
        // getDuplicateCustomer looks the customer up by name, phone and email together and gives 1
        // for the one customer just added.
        assertEquals(1, (int) helper.getDuplicateCustomer("Ravi Kumar", "9822000011", "ravi@mail.example"));
    }

    @Test
    public void pointAssetGivesTheTariffRateOfAVehicle() throws Exception {
        SaibaPointDatabaseHelper.getInstance(ctx).createDataBase();

        // a 125 cc two-wheeler, three years old, in zone A
        SaibaPointDatabaseHelper helper = new SaibaPointDatabaseHelper(ctx);
        // getTPRate takes the vehicle class, zone, engine cc and age in years, and returns the
        // matching rates as strings; exactly one matches here.
        assertEquals(Arrays.asList("1.793"), helper.getTPRate("two_wheeler", "A", 125, 3));
    }

    @Test
    public void screenDatesBecomeServerDatesThatSortAsDates() {
        // getSingleDate turns the screen's day-month-year into yyyy-MM-dd and pads day and month,
        // so 5-3-2024 and 05-03-2024 both give 2024-03-05.
        assertEquals("2024-03-05", ConversionCompression.getSingleDate("5-3-2024"));
        assertEquals("2024-03-05", ConversionCompression.getSingleDate("05-03-2024"));
        // In the server form, string order is date order: 2023-12-28 sorts before 2024-01-02,
        // which the screen forms would not do.
        assertTrue(ConversionCompression.getSingleDate("28-12-2023").compareTo(ConversionCompression.getSingleDate("2-1-2024")) < 0);
        // The reverse conversions give dd-MM-yyyy, and dateTimeSelected drops the time after the
        // T.
        assertEquals("05-03-2024", ConversionCompression.dateTimeShowSingleNormalFormat("2024-03-05"));
        assertEquals("05-03-2024", ConversionCompression.dateTimeSelected("2024-03-05T10:30:00"));
    }
}
