package com.mellebex.probus;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.mellebex.probus.Utility.Utility;

import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.Server;

/**
 * Test helper around the stand-in back office (stubs/server).
 * <ul>
 * <li>{@link #start()}: starts the server in-process once per JVM on a free port (tables from
 * stubs/server/data), sets the system property probus.server=127.0.0.1:port (the app's fixed
 * addresses go there through Utility.serverAddress) and writes the prefs of a logged-in user
 * ({@link #login(Context)} for the test's application). Call it in each test's @Before.</li>
 * <li>{@link #startLoggedOut()}: the same without the login prefs.</li>
 * <li>{@link #reset()}: reloads every table from its seed file, dropping earlier writes.</li>
 * <li>{@link #server()}: the running server, e.g. {@code server().tables().rows("tasks")}.</li>
 * <li>{@link #login(Context)}: writes the "isRegistered" prefs as RegistrationActivityPOS's
 * login success writes them, for the seed user rm1 (code/POSid 218, branch 0, usertype POS).</li>
 * <li>{@link #await(BooleanSupplier)}: idles the main looper (AsyncTask and Volley deliver there)
 * and lets background threads run, until the condition holds; fails after about 10 s.
 * {@link #idle()}: the same for a fixed short while (about 0.5 s), for work with nothing to
 * wait on.</li>
 * </ul>
 */
public final class StubServer {

    /** The seed user that {@link #login(Context)} logs in. */
    public static final String USER = "rm1";

    private static Server server;

    private StubServer() {
    }

    /** Starts the server once, points the app at it and logs the seed user in. */
    public static synchronized Server start() {
        startLoggedOut();
        login(RuntimeEnvironment.getApplication());
        return server;
    }

    /** Starts the server once and points the app at it. */
    public static synchronized Server startLoggedOut() {
        if (server == null) {
            try {
                server = new Server(Server.dataFolder()).start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException("stand-in server did not start", e);
            }
        }
        System.setProperty("probus.server", "127.0.0.1:" + server.port());
        return server;
    }

    public static synchronized Server server() {
        return server;
    }

    /** Reloads the tables from the seed files. */
    public static void reset() {
        startLoggedOut().tables().reset();
    }

    /** The prefs RegistrationActivityPOS writes on a successful login of the seed user. */
    public static void login(Context context) {
        Map<String, String> u = startLoggedOut().tables().first("users", r -> USER.equals(r.get("LoginID")));
        SharedPreferences.Editor e = context.getSharedPreferences("isRegistered", Context.MODE_PRIVATE).edit();
        e.putString("username", u.get("LoginID"));
        e.putString("password", u.get("Password"));
        e.putString("mob_no", u.get("Mobile"));
        e.putString("email_id", u.get("Email"));
        e.putString("Mobile", u.get("Mobile"));
        e.putString("Email", u.get("Email"));
        e.putString("userID", u.get("Email"));
        e.putString("code", u.get("POSid"));
        e.putString("POSid", u.get("POSid"));
        e.putString("branch_code", u.get("BranchCode"));
        e.putString("service_code", "0");
        e.putString("usertype", "POS");
        e.putString("companyName", "contoso");
        e.putString("userKey", "YOUR_USER_KEY");
        e.putString("FullName", u.get("FullName"));
        e.putString("service_url_gi", Utility.serverAddress("http://203.0.113.10/SAIBAOnline/carmservice/GI_LI.asmx"));
        e.putString("service_url_refLive", Utility.serverAddress("http://203.0.113.10/SAIBAOnline/carmservice/refLive.asmx"));
        e.putString("service_url", Utility.serverAddress("http://203.0.113.10/SAIBAOnline/carmservice/carm.asmx"));
        e.putString("service_url_service", Utility.serverAddress("http://203.0.113.10/SAIBAOnline/carmservice/saibaLive.asmx"));
        e.putString("service_url_report", Utility.serverAddress("http://203.0.113.10/SAIBAOnline/carmservice/CustAccountStatement.asmx"));
        e.putString("service_url_web", Utility.serverAddress("http://203.0.113.10/SwapAPI"));
        e.putString("service_url_web_saiba", Utility.serverAddress("http://203.0.113.10/SaibaAPI"));
        e.putString("securityKey", "YOUR_SECURITY_KEY");
        e.putString("company", "pb");
        e.putString("isTrial", "No");
        e.putBoolean("registered", true);
        e.commit();
    }

    /** Runs the main looper and background threads for about half a second. */
    public static void idle() {
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            step();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper and background threads until the condition holds (at most ~10 s). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (holds(condition)) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s");
            }
            step();
        }
    }

    /** A condition that reads a list while a background thread refills it may throw: not yet. */
    private static boolean holds(BooleanSupplier condition) {
        try {
            return condition.getAsBoolean();
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static void step() {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
