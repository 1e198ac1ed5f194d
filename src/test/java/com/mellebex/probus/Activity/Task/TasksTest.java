/*
 * Tests the task tab screens, the add-task screen and the task-update screen under Robolectric
 * against StubServer, checking what the screens show and the rows the server records. setUp starts
 * and resets the server and empties BasicUtility's task lists so no rows carry over between tests.
 * It then hosts TasksTabs in FragmentHost and waits for today's tab to load. awaitRows is the sync
 * point: it polls the fragments for the page of a given class until that page's list holds the
 * expected count, then drains pending work. Tests that open another screen build it from the
 * intent the host started, so it gets the extras the app passes.
 */
package com.mellebex.probus.Activity.Task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.provider.CalendarContract;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.mellebex.probus.Activity.Leads.FragmentHost;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.Map;

import stubserver.Tables;

/** The Tasks tabs, Add_task and Task_update against the stand-in back office. */
@RunWith(RobolectricTestRunner.class)
public class TasksTest {

    /**
     * The activity that holds TasksTabs; setUp sets it, and loadsThatFailSaySo replaces it with a
     * fresh one.
     */
    FragmentHost host;

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
        // These lists are static, so without clearing them, rows loaded by an earlier test would
        // still be present and every awaited row count would be off.
        BasicUtility.taskTodayList().clear();
        BasicUtility.taskTomorrowList().clear();
        BasicUtility.taskByDateList().clear();
        BasicUtility.topTaskEventList().clear();
        // Set before the tabs are shown, so anything that reads the secure ANDROID_ID setting
        // during startup finds a fixed value.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        host = FragmentHost.show(new TasksTabs());
        awaitRows(TasksToday.class, 1); // rm1's task for today
    }

    /** The list of the tab page of that class, once it has the number of rows. */
    RecyclerView awaitRows(Class<?> page, int rows) {
        // A one-element array lets the lambda, which can capture only effectively final locals,
        // hand back the list it found.
        RecyclerView[] list = new RecyclerView[1];
        StubServer.await(() -> {
            // The fragments are scanned again on every poll, because a page's fragment or its view
            // may not exist yet when the wait starts.
            for (android.support.v4.app.Fragment f : host.getSupportFragmentManager().getFragments()) {
                if (page.isInstance(f) && f.getView() != null) {
                    list[0] = f.getView().findViewById(R.id.list);
                }
            }
            // The wait ends only on an exact count, so waiting for 2 rows while 1 is shown keeps
            // polling.
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == rows;
        });
        // Drains work the load queued, such as toasts or orientation changes, before the caller
        // asserts.
        StubServer.idle();
        return list[0];
    }

    /**
     * Tab indexes as these tests use them: 0 today, 1 tomorrow, 2 by date, 3 all tasks (the Task
     * page).
     */
    void selectTab(int i) {
        ((TabLayout) host.findViewById(R.id.tabs)).getTabAt(i).select();
    }

    @Test
    public void tabsFillForTheirDates() {
        // The title carries the date of the tab's day offset: 0 days for today here, 1 for
        // tomorrow below.
        assertEquals("To Do: " + Tables.date(0), FragmentHost.title(awaitRows(TasksToday.class, 1), 0));
        selectTab(1);
        assertEquals("To Do: " + Tables.date(1), FragmentHost.title(awaitRows(TasksTomorrow.class, 2), 1));
        selectTab(3);
        awaitRows(Task.class, 4); // all of rm1's tasks, also the past one and the one assigned to him

        selectTab(2);
        // The by-date page starts with no rows until a range is confirmed through the menu dialog.
        awaitRows(TasksByDate.class, 0); // no range chosen yet
        shadowOf(host).clickMenuItem(R.id.menu_Show);
        AlertDialog range = ShadowAlertDialog.getLatestAlertDialog();
        // Only the end date is picked; the start date keeps whatever the dialog holds, and 3 rows
        // are expected up to three days ahead.
        range.findViewById(R.id.editTextToDate).performClick();
        LocalDate to = LocalDate.now().plusDays(3);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from 0 while getMonthValue counts from 1, so March (3) is
        // passed as 2.
        picker.updateDate(to.getYear(), to.getMonthValue() - 1, to.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        range.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("To Do: " + Tables.date(3), FragmentHost.title(awaitRows(TasksByDate.class, 3), 2));
    }

    @Test
    public void byDateRangeWithoutTasksLetsTheScreenTurnAgain() {
        selectTab(2);
        awaitRows(TasksByDate.class, 0);
        // The call count is read before the query, so the wait below can detect exactly one more
        // GetTasksBoth call.
        Integer loads = StubServer.server().calls().get("GetTasksBoth");
        shadowOf(host).clickMenuItem(R.id.menu_Show);
        AlertDialog range = ShadowAlertDialog.getLatestAlertDialog();
        LocalDate day = LocalDate.now().plusDays(5); // rm1 has no task that day
        // Both ends are set to the same day, which gives a one-day range.
        for (int field : new int[] {R.id.editTextFromDate, R.id.editTextToDate}) {
            range.findViewById(field).performClick();
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        range.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // One more recorded call means the query's reply has been served.
        StubServer.await(() -> loads + 1 == StubServer.server().calls().get("GetTasksBoth"));
        StubServer.idle();
        assertEquals("No Task Found", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text_Toast_Message)).getText().toString());
        // After the empty result, the screen must hand rotation back to the sensor.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, host.getRequestedOrientation());
    }

    /** The text of the toast that the action brings. */
    static String nextToast(Runnable action) {
        // Captured before the action so the wait can tell a new toast from the old one by
        // identity.
        Toast before = ShadowToast.getLatestToast();
        action.run();
        // Compares by identity, so a new toast whose text matches the previous one still counts.
        StubServer.await(() -> ShadowToast.getLatestToast() != before);
        // The toast uses a custom layout, so its text is read from that layout's message view.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text_Toast_Message)).getText().toString();
    }

    /**
     * Opens the range dialog and confirms it with whatever dates it already holds.
     */
    void showByDate() {
        shadowOf(host).clickMenuItem(R.id.menu_Show);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void loadsThatFailSaySo() {
        // Today's row is loaded; from here on the back office cannot be reached, and the tabs open again
        RuntimeEnvironment.getApplication().getSharedPreferences("isRegistered", Context.MODE_PRIVATE).edit()
                .putString("service_url_service", "http://127.0.0.1:1/carm.asmx").commit();
        // The host is rebuilt after the preference change, so the new TasksTabs reads the changed
        // service address.
        host = FragmentHost.show(new TasksTabs());
        awaitRows(TasksToday.class, 1);
        // Each trigger below (refresh, switching to tomorrow, switching to all tasks, and the
        // by-date query) starts a load that must report the same failure toast.
        assertEquals("Unable to update Tasks", nextToast(() -> shadowOf(host).clickMenuItem(R.id.menu_Refresh)));
        assertEquals("Unable to update Tasks", nextToast(() -> selectTab(1)));
        assertEquals("Unable to update Tasks", nextToast(() -> selectTab(3)));
        selectTab(2);
        assertEquals("Unable to update Tasks", nextToast(this::showByDate));
        // a reply that is not XML (the server's error page)
        for (android.support.v4.app.Fragment f : host.getSupportFragmentManager().getFragments()) {
            // Points the by-date page at a path on the StubServer port that serves no task data,
            // so the reply is not task XML; that must give the same toast.
            if (f instanceof TasksByDate) {
                ((TasksByDate) f).service_url = "http://127.0.0.1:" + StubServer.server().port() + "/none";
            }
        }
        assertEquals("Unable to update Tasks", nextToast(this::showByDate));
    }

    /** Add_task as the Tasks button opens it, filled as a user fills it up to the status. */
    Add_task openAddTask() {
        // The floating button starts Add_task; it is built from the started intent so it gets the
        // extras the tabs pass.
        host.findViewById(R.id.fab).performClick();
        Add_task add = Robolectric.buildActivity(Add_task.class, shadowOf(host).getNextStartedActivity()).setup().get();
        Spinner subject = add.findViewById(R.id.spnr_add_task_subject);
        Spinner branch = add.findViewById(R.id.spnr_add_task_assigned_to);
        Spinner person = add.findViewById(R.id.spnr_add_task_assigned_to_support);
        Spinner status = add.findViewById(R.id.spnr_add_task_Status);
        // Follow Up Call, Head Office, Priya Nair, then a status; the lists load in the background
        // (the people's again for the branch), so each is chosen again until all have settled
        BooleanSupplier chosen = () -> choose(subject, 4, 1) & choose(branch, 3, 1)
                & choose(person, 3, 2) & choose(status, status.getCount(), 1);
        // Each spinner's list loads in the background, and picking a branch reloads the person
        // list, which can undo its choice. So the wait runs, pending work drains, and the wait
        // runs again to reapply choices that were undone. The supplier joins its checks with the
        // non-short-circuit &, so every spinner is chosen on each poll, not only those before the
        // first false.
        StubServer.await(chosen);
        StubServer.idle();
        StubServer.await(chosen);
        return add;
    }

    /** Selects the position once the spinner holds its whole list; true when it is selected. */
    static boolean choose(Spinner spinner, int count, int position) {
        // A list that is not yet full, or too short for the position, is not chosen. For example,
        // subject must hold all 4 entries before position 1 is set. Status passes its own count,
        // so only the position bound applies to it.
        if (spinner.getCount() != count || count <= position) {
            return false;
        }
        // A choice that has already settled is left alone rather than set again.
        if (spinner.getSelectedItemPosition() != position) {
            spinner.setSelection(position);
        }
        return spinner.getSelectedItemPosition() == position;
    }

    List<Map<String, String>> tasksAbout(String summary) {
        // Rows of the server's tasks table whose Summary equals the given text.
        return StubServer.server().tables().select("tasks", r -> summary.equals(r.get("Summary")));
    }

    @Test
    public void addTaskSendsItAndItShowsInItsTab() {
        Add_task add = openAddTask();
        ((EditText) add.findViewById(R.id.et_add_task_summary)).setText("Renewal call to Green Farms");
        add.findViewById(R.id.btn_add_task_Add).performClick();
        // The task is sent in the background, so the test waits until the server has stored
        // exactly one matching row.
        StubServer.await(() -> tasksAbout("Renewal call to Green Farms").size() == 1);
        Map<String, String> task = tasksAbout("Renewal call to Green Farms").get(0);
        assertEquals("rm2", task.get("TaskFor"));
        assertEquals(Tables.date(0), task.get("ToDoAt"));
        assertEquals("Follow Up Call", task.get("Subject"));
        StubServer.idle();
        // Idling lets the success dialog appear; confirming it must finish Add_task.
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Task Added successfully", shadowOf(done).getMessage().toString());
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StubServer.idle();
        assertTrue(add.isFinishing());

        // A refresh on the tabs must bring the new task into today's list beside the one from
        // setUp, which makes 2 rows.
        shadowOf(host).clickMenuItem(R.id.menu_Refresh);
        awaitRows(TasksToday.class, 2);
    }

    @Test
    public void addTaskSendsTheMorningOfAPickedMorningTime() {
        Add_task add = openAddTask();
        ((EditText) add.findViewById(R.id.et_add_task_summary)).setText("Morning call to Anand Traders");
        add.findViewById(R.id.et_add_task_to_do_at_time).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 9:30 is a morning time, so the stored DayTime must be AM.
        picker.updateTime(9, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        add.findViewById(R.id.btn_add_task_Add).performClick();
        StubServer.await(() -> tasksAbout("Morning call to Anand Traders").size() == 1);
        assertEquals("AM", tasksAbout("Morning call to Anand Traders").get(0).get("DayTime"));
    }

    @Test
    public void addTaskRefusesAMissingSummary() {
        Add_task add = openAddTask();
        // The count of AddNewTask calls is read before pressing Add; it must be unchanged after
        // the empty summary is refused.
        Integer sent = StubServer.server().calls().get("AddNewTask");
        add.findViewById(R.id.btn_add_task_Add).performClick();
        assertEquals("Please mention summary.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        StubServer.idle();
        assertEquals(sent, StubServer.server().calls().get("AddNewTask"));
    }

    Task_update openTask(RecyclerView list, int row) {
        FragmentHost.tap(list, row);
        return Robolectric.buildActivity(Task_update.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    @Test
    public void viewTaskAndAddItToTheCalendar() {
        selectTab(1);
        // Row 1 of tomorrow's two tasks is the one asserted below.
        Task_update task = openTask(awaitRows(TasksTomorrow.class, 2), 1);
        assertEquals("Collect KYC papers from Bharat Logistics",
                ((EditText) task.findViewById(R.id.et_task_update_summary)).getText().toString());
        assertEquals("Documentation", ((EditText) task.findViewById(R.id.et_taskSubject)).getText().toString());
        assertEquals("rm1", ((EditText) task.findViewById(R.id.et_task_update_assigned_by)).getText().toString());
        shadowOf(task).clickMenuItem(R.id.menu_AddCalendar);
        // Adding to the calendar starts an insert intent whose title is built from the task's
        // subject.
        Intent event = shadowOf(task).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, event.getAction());
        assertEquals("Task: Documentation", event.getStringExtra(CalendarContract.Events.TITLE));
    }

    @Test
    public void calendarRefusesAPastTask() {
        // A task due today at 00:00 is already in the past when the test runs, so the calendar
        // option refuses it with a toast.
        Task_update task = openTask(awaitRows(TasksToday.class, 1), 0); // due today at 00:00
        shadowOf(task).clickMenuItem(R.id.menu_AddCalendar);
        assertEquals("Cannot set a reminder for a past date", ShadowToast.getTextOfLatestToast());
    }
}
