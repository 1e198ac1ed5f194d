// Stand-in server: the back office's routes for one area of the app (see Server.java).
// Meetings: the event-sheet saves (SOAP BmRmEventSheet, UpdateBmRmEventSheet), the date-wise
// event-sheet list, and the lookups of the meeting and event-sheet forms (pending matters,
// insurers and their branches, TPAs, surveyors, banks). Used by Activity/Meetings and
// Activity/RmBmEventSheet.
package stubserver;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Meetings {
    private Meetings() {
    }

    /** The event-sheet table that GetBmRmEventsSheetDetail (Home) also reads. */
    static final String EVENTS = Home.EVENTS;

    /** The columns of an ActivityCallDetail record, as the app's parsers name them. */
    static final String[] CALL_DETAIL = {"auto_id", "Dated", "ActivityType", "CalledTo", "BelongsTo",
            "call_detail", "Matter", "to_call_on", "Hours", "Minutes", "Status", "paid", "Remarks",
            "InitiatedBy", "CallTo", "Caller", "phone", "email", "fax"};

    static void register(Server s) {
        Tables t = s.tables();

        // FromDate..Todate (inclusive, any of the app's date forms) on Dated; ActivityBy narrows to
        // one BelongsTo when given. Dates are answered dd-MM-yyyy, as GetBmRmEventsSheetDetail does.
        s.asmx("GetBmRmEventsSheetDetailDateWise", p -> {
            LocalDate from = day(p.get("FromDate"));
            LocalDate to = day(p.get("Todate"));
            String by = p.getOrDefault("ActivityBy", "");
            List<Map<String, String>> rows = t.select(EVENTS, r -> Home.is(r, "RMSPCode", p.get("RMSPCode"))
                    && (by.isEmpty() || by.equalsIgnoreCase(r.get("BelongsTo")))
                    && from != null && to != null && day(r.get("Dated")) != null
                    && !day(r.get("Dated")).isBefore(from) && !day(r.get("Dated")).isAfter(to));
            for (Map<String, String> r : rows) {
                r.put("Dated", Home.screenDate(r.get("Dated")));
                r.put("to_call_on", Home.screenDate(r.get("to_call_on")));
            }
            return Xml.dataSet("ActivityCallDetail", rows, CALL_DETAIL);
        });

        s.soap("BmRmEventSheet", p -> {
            String id = t.nextId(EVENTS, "auto_id");
            Map<String, String> row = record(p);
            row.put("auto_id", id);
            row.put("RMSPCode", p.getOrDefault("RMSPCode", ""));
            t.insert(EVENTS, row);
            return saved("BmRmEventSheet", id, p.getOrDefault("CustCode", ""));
        });

        s.soap("UpdateBmRmEventSheet", p -> {
            String id = p.getOrDefault("CallId", "");
            Map<String, String> row = record(p);
            int n = t.update(EVENTS, r -> r.getOrDefault("auto_id", "").equals(id)
                    && Home.is(r, "RMSPCode", p.get("RMSPCode")), r -> r.putAll(row));
            if (n == 0) {
                throw new IllegalArgumentException("no call " + id);
            }
            return saved("UpdateBmRmEventSheet", id, p.getOrDefault("CustCode", ""));
        });

        s.asmx("GetPendingMatter", p -> Xml.dataSet("ForPendingMatter", t.rows("meetings_pending_matter"), "Matter"));
        s.asmx("GetInsurer", p -> Xml.dataSet("ForInsurer", named(t, "meetings_insurer", "Insurer", p.get("Search")), "Insurer"));
        s.asmx("InsurerBranch", p -> Xml.dataSet("ForInsurerBranch",
                t.select("meetings_insurer_branch", r -> r.get("Insurer").equals(p.get("Insurer"))), "InsurerBranch", "Branch"));
        s.asmx("GetTPA", p -> Xml.dataSet("ForTPA", named(t, "meetings_tpa", "TPA", p.get("Search")), "TPA"));
        s.asmx("GetTPABranch", p -> Xml.dataSet("ForTPABranch",
                t.select("meetings_tpa_branch", r -> r.get("TPA").equals(p.get("TPA"))), "Auto_id", "Bran"));
        s.asmx("GetSurveyor", p -> Xml.dataSet("ForSurveyor", named(t, "meetings_surveyor", "Name", p.get("Search")), "Name"));
        s.asmx("GetSurveyorBranch", p -> Xml.dataSet("ForSurveyorBranch",
                t.select("meetings_surveyor_branch", r -> r.get("Surveyor").equals(p.get("Surveyor"))), "Auto_ID", "Bran"));
        s.asmx("GetBank", p -> Xml.dataSet("ForBank", named(t, "meetings_bank", "BankName", p.get("Search")), "AutoId", "BankName"));
    }

    /** Rows whose name column contains the search text (any case); all rows without one. */
    private static List<Map<String, String>> named(Tables t, String table, String column, String search) {
        String q = search == null ? "" : search.trim().toLowerCase(Locale.ROOT);
        return t.select(table, r -> r.getOrDefault(column, "").toLowerCase(Locale.ROOT).contains(q));
    }

    /** The stored record of a save: the list's columns from the SOAP properties, plus the codes. */
    private static Map<String, String> record(Map<String, String> p) {
        String summary = p.getOrDefault("txtSummary", "");
        String name = p.getOrDefault("txtTalked", "");
        for (String line : summary.split("\n")) {
            if (line.startsWith("Name : ")) {
                name = line.substring("Name : ".length()).trim();
            }
        }
        Map<String, String> r = new LinkedHashMap<>();
        r.put("Dated", p.getOrDefault("Dated", ""));
        r.put("ActivityType", p.getOrDefault("ActivityType", ""));
        r.put("CalledTo", name);
        r.put("BelongsTo", p.getOrDefault("BelongsTo", ""));
        r.put("call_detail", summary);
        r.put("Matter", p.getOrDefault("PendingMatter", ""));
        r.put("to_call_on", p.getOrDefault("txtNextcontact", ""));
        r.put("Hours", p.getOrDefault("Hours", ""));
        r.put("Minutes", p.getOrDefault("Minutes", ""));
        r.put("Status", p.getOrDefault("Currentstatus", ""));
        r.put("InitiatedBy", p.getOrDefault("UserName", ""));
        r.put("CallTo", p.getOrDefault("txtTalked", ""));
        r.put("Caller", p.getOrDefault("UserName", ""));
        r.put("CustCode", p.getOrDefault("CustCode", ""));
        r.put("insurer_Code", p.getOrDefault("insurer_Code", ""));
        r.put("RelatedTo", p.getOrDefault("Relatedto", ""));
        return r;
    }

    /**
     * The save's answer. The app checks for "Call Saved...!" and the event sheet cuts the call id
     * from the printed response ({@code Method}Response{{@code Method}Result=text; }) at index
     * 105, up to the next ';' or, when the text holds "null", up to the 24 characters
     * "; CustCode=null" plus the closing 9; so the id sits at 105 and the text ends with the code.
     */
    private static String saved(String method, String id, String custCode) {
        String head = "Call Saved...!";
        int at = 105 - (method + "Response{" + method + "Result=").length() - "CallId=".length();
        StringBuilder sb = new StringBuilder(head);
        while (sb.length() < at) {
            sb.append(' ');
        }
        return sb + "CallId=" + id + "; CustCode=" + custCode + "; Sent";
    }

    private static final String[] DAY_FORMATS = {"yyyy-MM-dd", "dd-MM-yyyy", "d-M-yyyy", "MM/dd/yyyy", "dd/MM/yyyy"};

    /** A date in any of the app's formats; null if none fits. */
    static LocalDate day(String v) {
        if (v == null || v.trim().isEmpty()) {
            return null;
        }
        String d = v.trim().split(" ")[0];
        for (String f : DAY_FORMATS) {
            try {
                return LocalDate.parse(d, DateTimeFormatter.ofPattern(f));
            } catch (RuntimeException e) {
                // next format
            }
        }
        return null;
    }
}
