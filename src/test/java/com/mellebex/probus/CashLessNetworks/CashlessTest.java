/*
 * Tests the cashless hospital and garage searches. openTile puts the CashLessNetworks fragment
 * into a bare Host activity, taps one tile, checks which screen was started and builds it from
 * that intent. Each test then chooses spinner entries with pick, which waits until server data has
 * filled the list. It presses the result button and reads the result dialog's RecyclerView. The
 * list is laid out at a fixed size so its rows exist as child views, and a row is opened with real
 * down and up touch events sent to the list.
 */
package com.mellebex.probus.CashLessNetworks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The cashless hospital and garage searches, from the CashLessNetworks tiles, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CashlessTest {

    /** The home screen's kind of host for the android.app.Fragment tiles. */
    public static class Host extends AppCompatActivity {
        /**
         * Only calls through, so the activity has no layout of its own and android.R.id.content is
         * an empty container for the fragment.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        }
    }

    @Before
    public void setUp() {
        // The server is reset before every test, so data from one test does not leak into the
        // next.
        StubServer.start();
        StubServer.reset();
    }

    /** Shows the tiles, taps one and starts the screen it asks for. */
    private static <T extends Activity> T openTile(int tile, Class<T> screen) {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // Uses the framework fragment manager, not the support one, because CashLessNetworks is
        // added as an android.app.Fragment.
        host.getFragmentManager().beginTransaction().add(android.R.id.content, new CashLessNetworks()).commit();
        // Runs the commit now, so the fragment's view and its tiles exist before the tile is
        // looked up.
        host.getFragmentManager().executePendingTransactions();
        host.findViewById(tile).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        // Checks that the tile opened the expected screen before that screen is built.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static void pick(Spinner s, String item) {
        // The lists are filled from server replies, and the city list only after a state is
        // picked. So the wait lasts until the adapter exists and holds the item.
        StubServer.await(() -> s.getAdapter() != null && indexOf(s, item) >= 0);
        // Idling after the selection lets any load it starts, such as the next spinner's list, run
        // before the next pick.
        s.setSelection(indexOf(s, item));
        StubServer.idle();
    }

    /**
     * Compares each item's toString with the text; returns -1 when no item matches.
     */
    private static int indexOf(Spinner s, String item) {
        for (int i = 0; i < s.getAdapter().getCount(); i++) {
            if (s.getAdapter().getItem(i).toString().equals(item)) return i;
        }
        return -1;
    }

    private static RecyclerView resultList(Dialog[] shown) {
        // Waits for the latest dialog to be the one that contains the result list.
        StubServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.list) != null);
        shown[0] = ShadowDialog.getLatestDialog();
        RecyclerView list = shown[0].findViewById(R.id.list);
        // Without a measure and layout the RecyclerView creates no child rows, so the size is
        // fixed at 480 by 800 pixels.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    private static String titles(RecyclerView list) {
        // Laid out again on every call, because filtering changes which rows exist.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        StringBuilder sb = new StringBuilder();
        // Only rows that fit in the 800-pixel height exist as children, so rows beyond it would
        // not be listed.
        for (int i = 0; i < list.getChildCount(); i++) {
            sb.append(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText()).append(';');
        }
        return sb.toString();
    }

    /** A finger tap on the row, as the screen's touch listener receives it. */
    private static void tap(RecyclerView list, int position) {
        View row = list.getChildAt(position);
        // Aims at the centre of the row, in the list's coordinates.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 40 ms after the down at the same point, which makes a short tap.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x, y, 0));
        // Running the main looper lets the details dialog that the tap opens appear.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String field(Dialog d, int id) {
        return ((EditText) d.findViewById(id)).getText().toString();
    }

    @Test
    public void hospitalsListFilterDetailsCallEmailAndShare() {
        CashlessHospitals screen = openTile(R.id.iv_cashless_hospitals, CashlessHospitals.class);
        pick(screen.findViewById(R.id.spnr_cashless_hosp_company_name), "Star Health");
        pick(screen.findViewById(R.id.spnr_cashless_hosp_state), "Maharashtra");
        // the city list is the picked state's
        Spinner city = screen.findViewById(R.id.spnr_cashless_hosp_city);
        pick(city, "Pune");
        // The count pins the city list to the picked state's entries.
        assertEquals(3, city.getAdapter().getCount());
        screen.findViewById(R.id.btn_cashless_hosp_view_result).performClick();

        Dialog[] shown = new Dialog[1];
        RecyclerView list = resultList(shown);
        assertEquals("Hospital Name : City Care Hospital;Hospital Name : Lotus Multispeciality;", titles(list));
        ((EditText) shown[0].findViewById(R.id.myFilter)).setText("lot");
        assertEquals("Hospital Name : Lotus Multispeciality;", titles(list));

        tap(list, 0);
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals("Lotus Multispeciality", field(details, R.id.et_emate_hospName));
        assertEquals("44 FC Road", field(details, R.id.et_emate_hospAddress));
        assertEquals("9820011002", field(details, R.id.et_emate_hospContactNumber));

        // The call permission is granted first, so tapping the number starts a call intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        details.findViewById(R.id.et_emate_hospContactNumber).performClick();
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9820011002", call.getDataString());

        details.findViewById(R.id.iv_hospEmail).performClick();
        // The email tap starts a chooser, so the mail intent is read from its EXTRA_INTENT; its
        // scheme-specific part is the address.
        Intent mail = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("desk@lotus.example", mail.getData().getSchemeSpecificPart());

        details.findViewById(R.id.iv_hospContactNo).performClick();
        // The messaging app this button needs is not installed, so the screen only shows a toast.
        assertEquals("WhatsApp not Installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void garagesFilterByMakeAndShowTheMake() {
        CashlessGarages screen = openTile(R.id.iv_cashless_garages, CashlessGarages.class);
        pick(screen.findViewById(R.id.spnr_cashless_garages_company_name), "ICICI Lombard");
        pick(screen.findViewById(R.id.spnr_cashless_garages_state), "Maharashtra");
        pick(screen.findViewById(R.id.spnr_cashless_garages_city), "Pune");
        pick(screen.findViewById(R.id.spnr_cashless_garages_make), "Hyundai");
        screen.findViewById(R.id.btn_cashless_garages_view_result).performClick();

        Dialog[] shown = new Dialog[1];
        RecyclerView list = resultList(shown);
        assertEquals("Garage Name : Prime Auto Works;", titles(list));
        tap(list, 0);
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals("Prime Auto Works", field(details, R.id.et_emate_hospName));
        assertEquals("Hyundai", field(details, R.id.et_emate_garagesMake));
        assertEquals("2024-02-21", field(details, R.id.et_emate_hospIdate));
    }

    @Test
    public void aSearchWithNoMatchOnlySaysSo() {
        CashlessHospitals screen = openTile(R.id.iv_cashless_hospitals, CashlessHospitals.class);
        pick(screen.findViewById(R.id.spnr_cashless_hosp_company_name), "New India Assurance");
        pick(screen.findViewById(R.id.spnr_cashless_hosp_state), "Tamil Nadu");
        pick(screen.findViewById(R.id.spnr_cashless_hosp_city), "Chennai");
        screen.findViewById(R.id.btn_cashless_hosp_view_result).performClick();
        // A search with no match must raise this toast.
        StubServer.await(() -> "No hospital found in selected state!".equals(ShadowToast.getTextOfLatestToast()));
        // Passes only if no dialog holding a result list was shown.
        assertTrue(ShadowDialog.getLatestDialog() == null || ShadowDialog.getLatestDialog().findViewById(R.id.list) == null);
    }
}
