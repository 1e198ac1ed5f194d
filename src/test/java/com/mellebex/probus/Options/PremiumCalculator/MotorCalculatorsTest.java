/*
 * Runs the same two tests against each motor calculator screen, one parameter row per screen. The
 * premium test enters price, OD discount and NCB, then reads the premium field before and after
 * adding accessories. It then recomputes basic OD from the tprate read straight from the tariff
 * table for the row's type, band and zone, and compares that with the summary dialog's lines. The
 * other test checks that a lone "." leaves the premium unchanged. CalculatorsTest's helpers copy
 * the database before each test and settle the looper.
 */
package com.mellebex.probus.Options.PremiumCalculator;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.mellebex.probus.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collection;

/**
 * Each motor calculator, through its own code: a new vehicle priced at 100000 (IDV 95000 after
 * 5%), 10% OD discount and 20% NCB; the OD rate comes from the calculator's tariff row, and the
 * summary dialog shows basic OD, discount, NCB, and the total with 18% tax, as the screen does.
 * Electrical accessories worth 30000 then load the premium once: 4% (1200) plus tax.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class MotorCalculatorsTest {
    /**
     * Each row feeds the constructor in order, and the name pattern labels every run with its
     * screen class.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> screens() {
        // screen, tariff vehicle type, size band and zone its first spinner positions select,
        // and the capacity add-on the screen puts on basic OD for that band
        return Arrays.asList(new Object[][]{
                {ODScreenAct.class, "two_wheeler", "0", "75", "A", 0d},
                {ODPrivateCar.class, "Private_Car", "0", "1000", "A", 0d},
                {PublicCar_Taxi.class, "public_car", "0", "1000", "A", 0d},
                {PrivateCarrier.class, "Private_Carrier", "0", "7500", "C", 0d},
                {PublicCarrier.class, "Public_Carrier", "0", "7500", "C", 0d},
                {ThreeWheeler.class, "three_wheeler", "0", "6", "C", 0d},
                {PassengerCarr4Wheel.class, "Passenger_four_wheel", "0", "18", "C", 350d}});
    }

    final Class<? extends Activity> screen;
    /**
     * ccTo and ccFrom are passed as the ccto and ccfrom query arguments in that order, so each row
     * gives "0" first and the band's other bound second.
     */
    final String vehicleType, ccTo, ccFrom, zone;
    final double capacityAddOn;

    public MotorCalculatorsTest(Class<? extends Activity> screen, String vehicleType, String ccTo, String ccFrom,
                                String zone, double capacityAddOn) {
        this.screen = screen;
        this.vehicleType = vehicleType;
        this.ccTo = ccTo;
        this.ccFrom = ccFrom;
        this.zone = zone;
        this.capacityAddOn = capacityAddOn;
    }

    @Before
    public void database() throws Exception {
        CalculatorsTest.installSaibaPoint();
    }

    @Test
    public void premiumFromTariffRowAndSummaryBreakdown() {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        CalculatorsTest.settle();
        ((EditText) activity.findViewById(R.id.et_vehicle_price)).setText("100000");
        CalculatorsTest.settle();
        ((EditText) activity.findViewById(R.id.et_od_discount)).setText("10");
        ((Spinner) activity.findViewById(R.id.spnr_ncb)).setSelection(1);
        CalculatorsTest.settle();
        double withoutAccessories = shown(activity);
        ((EditText) activity.findViewById(R.id.et_add_on_electronic_access)).setText("30000");
        CalculatorsTest.settle();
        // 30000 at 4% is 1200 before tax, so with 18% tax the shown premium rises by 1416, within
        // 0.015 for rounding to paise.
        assertEquals(withoutAccessories + 1200 * 1.18, shown(activity), 0.015);

        // For example, a tariff rate of 3.0 with no add-on gives basic OD 95000 × 3.0 / 100 =
        // 2850, a discount of 285 and an NCB of (2850 − 285) × 20% = 513.
        double basicOD = 95000 * tariffRate() / 100 + capacityAddOn;
        double odDiscount = basicOD * 10 / 100;
        double ncb = (basicOD - odDiscount) * 20 / 100;

        activity.findViewById(R.id.iv_summary).performClick();
        CalculatorsTest.settle();
        // All seven motor screens are expected to show SummaryDialog under the fragment_edit_name
        // tag.
        SummaryDialog summary = (SummaryDialog) activity.getFragmentManager().findFragmentByTag("fragment_edit_name");
        assertEquals(basicOD, amount(summary, R.id.et_summary_basic_od_pre), 0.006);
        // The discount and NCB lines are shown as negative amounts.
        assertEquals(-odDiscount, amount(summary, R.id.et_summary_od_discount), 0.006);
        assertEquals(-ncb, amount(summary, R.id.et_summary_ncb), 0.006);
        assertEquals(1200, amount(summary, R.id.et_summary_elect_acces), 0.006);
        double total = amount(summary, R.id.et_summary_total_premium);
        assertEquals(total * 18 / 100, amount(summary, R.id.et_summary_service_tax), 0.01);
        double net = amount(summary, R.id.et_summary_net_premium);
        assertEquals(total * 1.18, net, 0.015);   // the shown total is rounded to paise
        // The expected text pads net to width 10 with two decimals, then trims that padding before
        // adding the "Rs." prefix.
        assertEquals("Rs." + String.format("%10.2f", net).trim(),
                ((EditText) activity.findViewById(R.id.et_premiumvalue)).getText().toString());
    }

    /** An OD discount begun with its decimal point: "." alone is no discount yet. */
    @Test
    public void odDiscountBegunWithADecimalPoint() {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        CalculatorsTest.settle();
        ((EditText) activity.findViewById(R.id.et_vehicle_price)).setText("100000");
        CalculatorsTest.settle();
        // Price alone gives the undiscounted premium that the "." case is compared against.
        double noDiscount = shown(activity);
        ((EditText) activity.findViewById(R.id.et_od_discount)).setText(".");
        CalculatorsTest.settle();
        assertEquals(noDiscount, shown(activity), 0.001);
    }

    /**
     * Strips the "Rs." prefix before parsing; any other text in the field makes parseDouble throw
     * and fails the test.
     */
    static double shown(Activity activity) {
        return Double.parseDouble(((EditText) activity.findViewById(R.id.et_premiumvalue)).getText().toString().replace("Rs.", ""));
    }

    double tariffRate() {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                RuntimeEnvironment.getApplication().getDatabasePath("SAIBA-POINT").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // Opens the copied database read-only and takes the tprate of the row for this screen's
        // type, band and zone, in the yrto '0' and yrfrom '5' age band the test uses for a new
        // vehicle.
        Cursor c = db.rawQuery("SELECT tprate FROM tariff WHERE vehicletype=? AND ccto=? AND ccfrom=? AND zone=? AND yrto='0' AND yrfrom='5'",
                new String[]{vehicleType, ccTo, ccFrom, zone});
        // With no matching row the cursor stays before the first row, and getString throws,
        // failing the test.
        c.moveToFirst();
        double rate = Double.parseDouble(c.getString(0));
        c.close();
        db.close();
        return rate;
    }

    static double amount(SummaryDialog summary, int id) {
        // Removes all spaces, including padding from fixed-width formatting, before parsing.
        return Double.parseDouble(((TextView) summary.getView().findViewById(id)).getText().toString().replace(" ", ""));
    }
}
