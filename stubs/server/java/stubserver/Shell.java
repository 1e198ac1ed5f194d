// Stand-in server: the back office's routes for the start and shell of the app (login, OTP,
// password, the licence and device checks, the home screen's appointments). See Server.java.
package stubserver;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Shell routes, answering from the users table (LoginID, Password, POSid, BranchCode, Email,
 * Mobile, FullName, ...) and Home's eventsheet table.
 */
final class Shell {
    private Shell() {
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    private static final String[] LOGIN_FIELDS = {"Mobile", "userID", "POSid", "Email", "FullName",
            "UserDocuments", "Status", "Message", "IsSyallbusShow", "Result", "ApprovedPOSID",
            "IsProfileApproved", "BranchCode", "RepCode", "Reporting", "PAN", "AadhaarNo"};

    static void register(Server s) {
        Tables t = s.tables();

        // Every field is answered, a refusal too: the app reads them all before it looks at Status.
        s.api("/SaibaAPI/api/POS/UserLogin", p -> {
            Map<String, String> u = user(t, p.get("LoginID"));
            boolean ok = u != null && u.get("Password").equals(p.get("Password"));
            Map<String, String> r = new LinkedHashMap<>();
            for (String f : LOGIN_FIELDS) {
                r.put(f, ok ? u.getOrDefault(f, "") : "");
            }
            r.put("userID", ok ? u.get("LoginID") : "");
            r.put("Status", ok ? "1" : "0");
            r.put("Message", ok ? "Login Successful" : "Invalid User Details!");
            r.put("Result", ok ? "Success" : "Failed");
            return Json.row(r);
        });
        s.api("/SaibaAPI/api/POS/UserLoginOTP", p -> {
            Map<String, String> u = user(t, p.get("userID"));
            if (u == null) {
                return Json.obj("OTP", "", "Status", "0", "Message", "User not found");
            }
            return Json.obj("OTP", otp(), "Status", "1", "Message", "OTP sent to your " + p.get("type"));
        });
        s.api("/SaibaAPI/api/POS/ForgotPassword", p -> {
            Map<String, String> u = user(t, p.get("UserId"));
            if (u == null) {
                return Json.obj("Status", "0", "Message", "User not found");
            }
            String password = p.getOrDefault("Password", "");
            t.update(Home.USERS, r -> u.get("LoginID").equals(r.get("LoginID")), r -> r.put("Password", password));
            return Json.obj("Status", "1", "Message", "Password changed successfully");
        });
        s.api("/SaibaAPI/api/POS/CheckUserDetailSaiba", p -> {
            Map<String, String> u = user(t, p.get("Mobile"));
            if (u == null) {
                u = user(t, p.get("Email"));
            }
            if (u == null) {
                return Json.obj("Status", "0", "Message", "User not found", "EmailOTP", "", "OTP", "");
            }
            return Json.obj("Status", "1", "Message", "OTP sent", "EmailOTP", otp(), "OTP", otp());
        });
        s.api("/SaibaAPI/api/POS/LoginfromSaibaWithOTP", p -> {
            Map<String, String> u = user(t, p.get("Userid"));
            if (u == null) {
                return Json.obj("Status", "0", "OTP", "", "EmailOTP", "", "array", Json.raw("[]"));
            }
            return Json.obj("Status", "1", "OTP", otp(), "EmailOTP", otp(),
                    "array", Json.raw(Json.rows(List.of(u), "FullName", "Mobile", "PAN", "AadhaarNo")));
        });
        s.api("/SaibaAPI/api/POS/InsertUserDetailSaibaWithOTP", p -> {
            if (user(t, p.get("Mobile")) != null) {
                return Json.obj("Status", "0", "Message", "User is already registered", "array", Json.raw("[]"));
            }
            Map<String, String> r = new LinkedHashMap<>();
            r.put("LoginID", p.getOrDefault("Mobile", ""));
            r.put("Password", p.getOrDefault("Password", ""));
            r.put("POSid", t.nextId(Home.USERS, "POSid"));
            r.put("BranchCode", "0");
            r.put("Email", p.getOrDefault("EMail", ""));
            r.put("Mobile", p.getOrDefault("Mobile", ""));
            r.put("FullName", p.getOrDefault("FullName", ""));
            r.put("UserType", "POS");
            r.put("PAN", p.getOrDefault("PAN", ""));
            r.put("AadhaarNo", p.getOrDefault("Aadhar", ""));
            t.insert(Home.USERS, r);
            return Json.obj("Status", "1", "Message", "Registered",
                    "array", Json.raw(Json.rows(List.of(r), "POSid")));
        });

        // The older SOAP login (RegistrationActivityPOS.RegistrationSoap): a welcome text with the
        // user's details as JSON between "=" and ";", or the refusal text the app matches.
        s.soapXml("CheckPointUserAuthentication", p -> {
            Map<String, String> u = user(t, p.get("UserName"));
            String text;
            if (u == null || !u.get("Password").equals(p.get("Password"))) {
                text = "Invalid UserName Or Password, Authentication Failed.";
            } else {
                String detail = Json.obj("UserName", "Welcome " + u.get("LoginID"), "RegMobile", u.get("Mobile"),
                        "Code", u.get("POSid"), "BranchCode", u.get("BranchCode"), "UserType", u.get("UserType"),
                        "RegEmail", u.get("Email"));
                text = "Welcome " + u.get("FullName") + "=" + Json.obj("LoginUserDetail", detail) + ";";
            }
            return Xml.el("CheckPointUserAuthenticationResponse", text);
        });

        // The licence check: a device is never found valid, so the trial always counts as expired.
        s.asmx("CheckUserValidity", p -> Xml.dataSet("ForCheckUserValidity",
                List.of(Map.of("IMEINO", p.getOrDefault("IMEINO", ""), "Days", "0", "DaysActi", "0")),
                "IMEINO", "Days", "DaysActi"));
        s.asmx("GetIMEINO", p -> {
            Map<String, String> u = user(t, p.get("UserName"));
            List<Map<String, String>> rows = u == null || !Home.is(u, "POSid", p.get("Code"))
                    ? List.of() : List.of(Map.of("IEMINO", u.getOrDefault("DeviceID", "")));
            return Xml.dataSet("ForCheckUserIMEINO", rows, "IEMINO");
        });

        s.asmx("GetAppointmentsMeetingsDateWise", p -> {
            String from = p.getOrDefault("FromDate", "");
            String to = p.getOrDefault("ToDate", "");
            StringBuilder rows = new StringBuilder();
            for (Map<String, String> e : t.select(Home.EVENTS, r -> Home.is(r, "RMSPCode", p.get("RMSPCode"))
                    && Home.within(Home.day(r.get("to_call_on")), from, to))) {
                Map<String, String> m = new LinkedHashMap<>();
                m.put("CallID", e.get("auto_id"));
                m.put("CalledTo", e.get("CalledTo"));
                m.put("address", e.getOrDefault("address", ""));
                m.put("city", e.getOrDefault("city", ""));
                m.put("phone", e.get("phone"));
                m.put("email", e.get("email"));
                m.put("fax", e.get("fax"));
                m.put("PendingMatter", e.get("Matter"));
                m.put("userid", e.get("Caller"));
                rows.append(Xml.row("ForGetAppointmentsMeetings", m));
            }
            return "<NewDataSet>" + rows + "</NewDataSet>";
        });
    }

    /** The user whose login id, e-mail or mobile number is the given one. */
    private static Map<String, String> user(Tables t, String id) {
        if (id == null || id.trim().isEmpty()) {
            return null;
        }
        String v = id.trim();
        return t.first(Home.USERS, r -> v.equalsIgnoreCase(r.get("LoginID"))
                || v.equalsIgnoreCase(r.get("Email")) || v.equals(r.get("Mobile")));
    }

    private static String otp() {
        return String.valueOf(100000 + RANDOM.nextInt(900000));
    }
}
