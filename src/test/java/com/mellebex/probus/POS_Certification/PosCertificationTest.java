/*
 * Runs the POS certification flow under Robolectric against a local stub server. The options-menu
 * fragment opens the status screen, and the approval code leads to the syllabus and the study
 * pages. Their timers unlock pages and upload progress, then get-set, the ten-question quiz and
 * the result screen with its certificate or retry follow. Each test starts and resets the server
 * and clears the two preference files the flow keeps its progress in. Assertions read screen text,
 * preferences and the server's tables, and StubServer.await waits out the background calls.
 * Screens are chained by taking the intent the previous one started and building the activity it
 * names.
 */
package com.mellebex.probus.POS_Certification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.mellebex.probus.R;
import com.mellebex.probus.StubServer;
import com.mellebex.probus.Utility.BasicUtility;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The POS certification chain (seed POS 218, approved with code AP218) against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PosCertificationTest {

    /** The home screen's kind of host for the options menu's android.app.Fragment. */
    public static class Host extends AppCompatActivity {
        /**
         * Adds nothing to the base onCreate; openStatus attaches the fragment afterwards, so the
         * host only has to supply a FragmentManager and a content view.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        }
    }

    /**
     * Server handle whose tables() the tests query for the rows the app writes, such as
     * pos_status, pos_page_details and pos_exams.
     */
    private stubserver.Server server;
    private Context app;

    @Before
    public void setUp() {
        // start returns the running server and reset follows it, so each test sees the same server
        // data whatever the previous test wrote.
        server = StubServer.start();
        StubServer.reset();
        app = RuntimeEnvironment.getApplication();
        // commit rather than apply makes the clear synchronous, so screens built later in the test
        // cannot read progress left by another test.
        app.getSharedPreferences("isRegisteredPOS", 0).edit().clear().commit();
        app.getSharedPreferences("mystatus", 0).edit().clear().commit();
    }

    /**
     * Takes, and so consumes, the next intent the source activity started, checks it targets the
     * expected screen, then builds that screen from the same intent so its extras arrive. setup
     * runs create, start and resume; a second call on the same source sees the following intent,
     * or fails with a null pointer if none was started.
     */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(screen, i).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Null only when no alert has been shown yet; String.valueOf turns a missing message into the
     * text "null" instead of throwing.
     */
    private static String lastMessage() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return d == null ? null : String.valueOf(shadowOf(d).getMessage());
    }

    /**
     * Reads the standard message view of the latest dialog of any kind, for dialogs that
     * ShadowAlertDialog does not track.
     */
    private static String lastSupportMessage() {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        TextView m = d == null ? null : d.findViewById(android.R.id.message);
        return m == null ? null : m.getText().toString();
    }

    /** A back-office address where nothing answers. */
    private static final String DEAD = "http://127.0.0.1:1/SaibaAPI";

    /** Waits for an alert other than the given one showing the given message, and returns it. */
    private static AlertDialog newDialog(AlertDialog before, String message) {
        // The identity check against the earlier alert stops a screen that repeats the same
        // message from being mistaken for the new one; passing null accepts the first alert shown.
        StubServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != before && message.equals(lastMessage()));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * The fragment is added to a bare host and its pending transaction is executed before the
     * click, because until then the certification entry's view does not exist.
     */
    private POS_status_Activity openStatus() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.getFragmentManager().beginTransaction().add(android.R.id.content, new POS_Certification()).commit();
        host.getFragmentManager().executePendingTransactions();
        host.findViewById(R.id.tv_pos_certification).performClick();
        return next(host, POS_status_Activity.class);
    }

    @Test
    public void statusThenTheApprovalCodeOpensTheSyllabus() {
        POS_status_Activity status = openStatus();
        // The status arrives from a background call, so the test waits for the text instead of
        // reading it at once.
        StubServer.await(() -> text(status, R.id.tv_status).equals("Status : approved"));
        assertEquals(View.VISIBLE, status.findViewById(R.id.card_verify_POS).getVisibility());

        ((EditText) status.findViewById(R.id.et_pos_code)).setText("AP999");
        // No wait before the assertion, so the mismatch message must be shown without any server
        // round trip.
        status.findViewById(R.id.tv_pos_submit).performClick();
        assertEquals("Did not match POS Approval Code", lastMessage());

        ((EditText) status.findViewById(R.id.et_pos_code)).setText("AP218");
        status.findViewById(R.id.tv_pos_submit).performClick();
        // A matching code finishes the screen only after the server call, which sets IsSyallbus to
        // "1" on POS 218's row and the pagefinish flag in "mystatus".
        StubServer.await(status::isFinishing);
        assertEquals("1", server.tables().first("pos_status", r -> r.get("POSID").equals("218")).get("IsSyallbus"));
        assertTrue(app.getSharedPreferences("mystatus", 0).getBoolean("pagefinish", false));

        POS_Certification_Syllabus syllabus = next(status, POS_Certification_Syllabus.class);
        assertEquals("file:///android_asset/p0.html", shadowOf((WebView) syllabus.findViewById(R.id.webView)).getLastLoadedUrl());
        // Skip opens the study pages and marks the syllabus as finished in "isRegisteredPOS".
        syllabus.findViewById(R.id.tv_skip).performClick();
        next(syllabus, Activity_Study_Pages.class);
        assertTrue(app.getSharedPreferences("isRegisteredPOS", 0).getBoolean("pagefinish", false));
    }

    @Test
    public void aPendingOrUnknownPosGetsNoCodeEntry() {
        // POS 219 is pending, so its status is shown but the code card stays hidden.
        app.getSharedPreferences("isRegistered", 0).edit().putString("POSid", "219").commit();
        POS_status_Activity pending = openStatus();
        StubServer.await(() -> text(pending, R.id.tv_status).equals("Status : pending"));
        assertEquals(View.GONE, pending.findViewById(R.id.card_verify_POS).getVisibility());

        app.getSharedPreferences("isRegistered", 0).edit().putString("POSid", "999").commit();
        POS_status_Activity unknown = openStatus();
        // Idling lets the lookup for the unknown POS 999 finish, so the empty status text reflects
        // its answer rather than a call still in flight.
        StubServer.idle();
        assertEquals("", text(unknown, R.id.tv_status));
        assertEquals(View.GONE, unknown.findViewById(R.id.card_verify_POS).getVisibility());
    }

    @Test
    public void aPosStatusThatCannotReachTheServerSaysSo() {
        POS_status_Activity status = openStatus();
        StubServer.await(() -> text(status, R.id.tv_status).equals("Status : approved"));
        // Set on the activity only after the status has loaded, so just the submit call goes to
        // the address where nothing answers.
        status.service_url_web_saiba = DEAD; // the connection drops before the code is sent
        ((EditText) status.findViewById(R.id.et_pos_code)).setText("AP218");
        status.findViewById(R.id.tv_pos_submit).performClick();
        AlertDialog submit = newDialog(null, "Unable to connect. Please try again.");
        assertFalse(status.isFinishing());

        // Storing the address in preferences makes the next status screen's own fetch fail;
        // passing the first alert forces a second one to appear.
        app.getSharedPreferences("isRegistered", 0).edit().putString("service_url_web_saiba", DEAD).commit();
        POS_status_Activity offline = openStatus();
        newDialog(submit, "Unable to connect. Please try again.");
        assertEquals("", text(offline, R.id.tv_status));
    }

    @Test
    public void resumedStudyPagesGoBackAndForthFromTheLatestPage() {
        // Resumes at page 5 with most of the clock left; Next keeps p5 loaded, Back shows p4, and
        // Next returns to p5, so Next moves no further than the saved page.
        app.getSharedPreferences("isRegisteredPOS", 0).edit().putInt("currentTimer", 40000000).putInt("pageIndex", 5).commit();
        Activity_Study_Pages study = Robolectric.buildActivity(Activity_Study_Pages.class).setup().get();
        ShadowWebView web = shadowOf((WebView) study.findViewById(R.id.webView));
        study.findViewById(R.id.tv_next).performClick();
        assertEquals("file:///android_asset/p5.html", web.getLastLoadedUrl());
        study.findViewById(R.id.tv_back).performClick();
        assertEquals("file:///android_asset/p4.html", web.getLastLoadedUrl());
        study.findViewById(R.id.tv_next).performClick();
        assertEquals("file:///android_asset/p5.html", web.getLastLoadedUrl());
    }

    @Test
    public void aPageUploadsAnswerRestartsTheStudyClockOnlyWhileTheScreenLives() throws InterruptedException {
        SharedPreferences pos = app.getSharedPreferences("isRegisteredPOS", 0);
        // a page timer two seconds from its end, of a POS the server does not know: the upload is refused
        app.getSharedPreferences("isRegistered", 0).edit().putString("POSid", "999").commit();
        pos.edit().putInt("currentTimer", 40000000).putInt("pageIndex", 5).putInt("pageTimer", 2000).commit();
        ActivityController<Activity_Study_Pages> refused = Robolectric.buildActivity(Activity_Study_Pages.class).setup();
        Activity_Study_Pages study = refused.get();
        // 2100 ms covers the 2000 ms page timer plus a margin for the final tick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals("done!", text(study, R.id.tv_page_timer));
        String stopped = text(study, R.id.tv_timer_15h);
        // Each poll advances the main looper by a second, so the wait ends only once the study
        // clock shown in tv_timer_15h ticks again after the refusal.
        StubServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return !text(study, R.id.tv_timer_15h).equals(stopped);
        });
        refused.pause().stop().destroy();

        // the screen is left while an upload is under way, five seconds before the end
        app.getSharedPreferences("isRegistered", 0).edit().putString("POSid", "218").commit();
        // 5000 ms leaves five seconds on the study clock; the upload starts once the 2000 ms page
        // timer ends at 2100 ms.
        pos.edit().putInt("currentTimer", 5000).putInt("pageTimer", 2000).commit();
        ActivityController<Activity_Study_Pages> left = Robolectric.buildActivity(Activity_Study_Pages.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        // The upload runs off the main looper, so this loop polls in real time, for at most ten
        // seconds, until the first page-details row reaches the server.
        for (long end = System.currentTimeMillis() + 10_000; server.tables().rows("pos_page_details").isEmpty()
                && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
        }
        // The screen is destroyed while the upload may still be answering, and ten seconds of
        // looper time, more than the five left, then pass; no screen may be started by the clock
        // or by the answer.
        left.pause().stop().destroy();
        StubServer.idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(shadowOf(left.get()).peekNextStartedActivity());
    }

    @Test
    public void studyPagesUnlockLogSaveAndHandOverToTheTest() {
        SharedPreferences pos = app.getSharedPreferences("isRegisteredPOS", 0);
        // two ticks before the 600000 unlock point, on page 89
        pos.edit().putInt("currentTimer", 602000).putInt("pageIndex", 89).commit();
        Activity_Study_Pages study = Robolectric.buildActivity(Activity_Study_Pages.class).setup().get();
        WebView web = study.findViewById(R.id.webView);
        assertEquals("file:///android_asset/p89.html", shadowOf(web).getLastLoadedUrl());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals("file:///android_asset/p90.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(text(study, R.id.tv_timer_15h).startsWith("00:"));
        // the page visit is logged locally
        new DBHelper(study).getAllCotacts();
        assertEquals("89", DBHelper.PageNoList.get(DBHelper.PageNoList.size() - 1));

        study.findViewById(R.id.tv_save_time).performClick();
        // The exit confirmation may be either dialog kind, so both lookups are accepted; the saved
        // row is read only after it shows.
        StubServer.await(() -> "Are you sure want to exit?".equals(lastMessage()) || "Are you sure want to exit?".equals(lastSupportMessage()));
        Map<String, String> saved = server.tables().rows("pos_page_details").get(0);
        assertEquals("218", saved.get("POSID"));
        assertEquals("89", saved.get("PageIndex"));
        assertEquals("Study", saved.get("LocStatus"));

        // the last seconds of the 15 hours: p91, then the test's get-set screen
        pos.edit().putInt("currentTimer", 2000).putInt("pageIndex", 90).commit();
        Activity_Study_Pages last = Robolectric.buildActivity(Activity_Study_Pages.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals("file:///android_asset/p91.html", shadowOf((WebView) last.findViewById(R.id.webView)).getLastLoadedUrl());
        assertTrue(pos.getBoolean("pageTest", false));
        assertEquals(GetSet_details.class.getName(), shadowOf(last).getNextStartedActivity().getComponent().getClassName());
    }

    /** Runs get-set and the quiz, answering right the given number of questions, and submits. */
    private QuizTestResult takeTest(int right) {
        // Puts one visit to page 1 into the local log, which get-set uploads as the first
        // pos_reading row.
        new DBHelper(app).insertContact("1", "01-Jan-2025 10:00:00", "01-Jan-2025 10:10:00");
        GetSet_details getSet = Robolectric.buildActivity(GetSet_details.class).setup().get();
        StubServer.await(() -> server.tables().rows("pos_reading").size() >= 1);
        assertEquals("1", server.tables().rows("pos_reading").get(0).get("PageNo"));
        getSet.findViewById(R.id.btn_proceed).performClick();
        // Proceed fetches the questions into BasicUtility.QuizQID before finishing, so ten IDs
        // must be there once the screen is finishing.
        StubServer.await(getSet::isFinishing);
        assertEquals(10, BasicUtility.QuizQID.size());

        Activity_QuizTest quiz = next(getSet, Activity_QuizTest.class);
        answer(quiz, right);
        return next(quiz, QuizTestResult.class);
    }

    /** Answers the given number of questions right (the rest skipped) and submits; the bank rows shown. */
    private List<Map<String, String>> answer(Activity_QuizTest quiz, int right) {
        // The first question is shown only after the fetch, numbered as "1. ".
        StubServer.await(() -> text(quiz, R.id.tv_question).startsWith("1. "));
        List<Map<String, String>> shown = new ArrayList<>();
        int[] options = {R.id.rb_option_1, R.id.rb_option_2, R.id.rb_option_3, R.id.rb_option_4};
        for (int q = 0; q < 10; q++) {
            // Strips the "n. " numbering so the text matches the Question column of the bank and
            // identifies which row was shown.
            String asked = text(quiz, R.id.tv_question).replaceFirst("^\\d+\\. ", "");
            shown.add(server.tables().first("pos_questions", r -> r.get("Question").equals(asked)));
            if (q < right) {
                // Clicks the option whose text equals AnswerList entry q; this relies on
                // AnswerList following the order the questions are shown in, and a question past
                // the right count is left unanswered.
                for (int o : options) {
                    RadioButton rb = quiz.findViewById(o);
                    if (rb.getText().toString().equals(BasicUtility.AnswerList.get(q))) rb.performClick();
                }
            }
            quiz.findViewById(R.id.tv_next).performClick();
        }
        quiz.findViewById(R.id.tv_submit).performClick();
        return shown;
    }

    @Test
    public void quizPassedSavesTheExamAndDownloadsTheCertificate() throws Exception {
        QuizTestResult result = takeTest(10);
        // Ten of ten right gives marks "10", a pass and a visible download link.
        assertEquals("10", text(result, R.id.tv_marks));
        assertEquals("Passed", text(result, R.id.tv_status));
        assertEquals(View.VISIBLE, result.findViewById(R.id.tv_download_certificate).getVisibility());
        StubServer.await(() -> server.tables().rows("pos_exams").size() == 1);
        Map<String, String> exam = server.tables().rows("pos_exams").get(0);
        assertEquals("Passed", exam.get("Result"));
        assertEquals("1", exam.get("RStatus"));
        assertEquals("suresh.rao@example.com", exam.get("UserID"));
        // The uploaded answer list holds JSON entries marked "Correct":1.
        assertTrue(exam.get("AnswerList").contains("\"Correct\":1"));

        result.findViewById(R.id.tv_download_certificate).performClick();
        StubServer.await(() -> shadowOf(result).peekNextStartedActivity() != null);
        Intent view = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The certificate URL from the view intent is fetched directly; "%PDF" at the start is the
        // header every PDF file begins with.
        try (InputStream in = new URL(view.getDataString()).openStream()) {
            assertTrue(new String(in.readAllBytes()).startsWith("%PDF"));
        }
    }

    @Test
    public void fourRightFailsOffersARetryAndGivesNoCertificate() throws Exception {
        QuizTestResult result = takeTest(4);
        assertEquals("Failed", text(result, R.id.tv_status));
        assertEquals("Sorry !", text(result, R.id.tv_congrats_sorry));
        assertEquals(View.GONE, result.findViewById(R.id.tv_download_certificate).getVisibility());
        // A failed result stores "0" under Result in the registration preferences.
        assertEquals("0", app.getSharedPreferences("isRegistered", 0).getString("Result", ""));
        StubServer.await(() -> server.tables().rows("pos_exams").size() == 1);
        assertEquals("Failed", server.tables().rows("pos_exams").get(0).get("Result"));

        // Try again clears the progress and the visit log, fetches questions and reopens the test
        result.findViewById(R.id.tv_try_again).performClick();
        StubServer.await(() -> shadowOf(result).peekNextStartedActivity() != null);
        // Try again resets resultTest and empties the local visit log before the new quiz starts.
        assertFalse(app.getSharedPreferences("isRegisteredPOS", 0).getBoolean("resultTest", false));
        new DBHelper(app).getAllCotacts();
        assertEquals(0, DBHelper.PageNoList.size());

        // the retake is saved with its own questions and answers
        Activity_QuizTest retake = next(result, Activity_QuizTest.class);
        List<Map<String, String>> shown = answer(retake, 10);
        next(retake, QuizTestResult.class);
        StubServer.await(() -> server.tables().rows("pos_exams").size() == 2);
        JSONArray saved = new JSONArray(server.tables().rows("pos_exams").get(1).get("AnswerList"));
        // The second exam row must carry the IDs and answers of the questions this retake showed,
        // in the same order, not those of the first attempt.
        for (int q = 0; q < 10; q++) {
            assertEquals(shown.get(q).get("QID"), String.valueOf(saved.getJSONObject(q).getInt("QueId")));
            assertEquals(shown.get(q).get("Answer"), saved.getJSONObject(q).getString("Answer"));
        }
    }

    @Test
    public void aQuestionFetchThatFailsSaysSo() {
        // With the dead address in preferences, get-set, the result screen and the quiz all fail
        // their fetches; each newDialog call passes the previous alert so every screen must raise
        // its own.
        app.getSharedPreferences("isRegistered", 0).edit().putString("service_url_web_saiba", DEAD).commit();
        // get-set's Proceed stays on its screen
        GetSet_details getSet = Robolectric.buildActivity(GetSet_details.class).setup().get();
        getSet.findViewById(R.id.btn_proceed).performClick();
        AlertDialog proceed = newDialog(null, "Something went wrong!");
        assertFalse(getSet.isFinishing());

        // a failed result's Try again opens no quiz
        Intent failed = new Intent(app, QuizTestResult.class).putExtra("marks", "4").putExtra("attempted", "4")
                .putExtra("jsonArray", "[]").putExtra("status", "test");
        QuizTestResult result = Robolectric.buildActivity(QuizTestResult.class, failed).setup().get();
        result.findViewById(R.id.tv_try_again).performClick();
        AlertDialog retry = newDialog(proceed, "Something went wrong!");
        assertNull(shadowOf(result).peekNextStartedActivity());

        // the quiz says so, its clock hands in nothing, and OK closes it
        Activity_QuizTest quiz = Robolectric.buildActivity(Activity_QuizTest.class).setup().get();
        AlertDialog load = newDialog(retry, "Something went wrong!");
        // Ten minutes of looper time lets the quiz clock run out; with no questions loaded it must
        // start no result screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        assertNull(shadowOf(quiz).peekNextStartedActivity());
        load.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void aTurnedQuizHandsInOnceWhenItsTimeRunsOut() {
        ActivityController<Activity_QuizTest> quiz = Robolectric.buildActivity(Activity_QuizTest.class).setup();
        StubServer.await(() -> text(quiz.get(), R.id.tv_question).startsWith("1. "));
        // recreate replaces the activity as a turn of the phone does; the new instance loads its
        // own first question.
        quiz.recreate();
        StubServer.await(() -> text(quiz.get(), R.id.tv_question).startsWith("1. "));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        int handedIn = 0;
        // Drains every intent the current instance started; exactly one is the result screen, so
        // the replaced instance's clock does not hand in a second time.
        for (Intent i; (i = shadowOf(quiz.get()).getNextStartedActivity()) != null; ) {
            if (i.getComponent().getClassName().equals(QuizTestResult.class.getName())) handedIn++;
        }
        assertEquals(1, handedIn);
    }
}
