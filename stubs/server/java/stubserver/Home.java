// Stand-in server: the back office's routes for the home screen's loaders and LocationDetector.
// See Server.java.
package stubserver;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Home screen routes, answering from these tables (stubs/server/data/*.tsv):
 * <ul>
 * <li>users: the app's users (LoginID, Password, POSid = code, BranchCode, ...).</li>
 * <li>customers, prospects: auto_id, name, address, city, State, Pin, Mobile, Email, RMCode
 * (owner's code), BranchCode.</li>
 * <li>leads: the GetViewLead columns (auto_id, Name, Type, Business_Type, Org_Type, Address,
 * City, State, Country, Pin, Phone, Mobile, Fax, Email, Website, Remarks, ContactPerson,
 * LeadSource, pre) plus CODE (owner's code, answered as SPCode), BranchCode, UserId, Usertype,
 * as AddNewLead sends them.</li>
 * <li>eventsheet: the ActivityCallDetail columns plus RMSPCode (owner's code); Dated and
 * to_call_on stored yyyy-MM-dd or dd-MM-yyyy, answered dd-MM-yyyy as the meeting screens parse
 * them.</li>
 * <li>tasks: CallID, UserID (assigned by), ToDoAt (yyyy-MM-dd), Summary, Subject, TaskFor
 * (assigned to), response, ...</li>
 * <li>renewals (exp_date) and premiumdue (NextDueDate, inst_no): the DueRenewalReminder
 * columns plus RMCode (owner's code) and branchcode; dates yyyy-MM-dd.</li>
 * <li>locations: what LocationDetector stored (UserName, IMEINo, LocationLati, LocationLongi,
 * Dated).</li>
 * </ul>
 */
final class Home {
    private Home() {
    }

    static final String USERS = "users";
    static final String CUSTOMERS = "customers";
    static final String PROSPECTS = "prospects";
    static final String LEADS = "leads";
    static final String EVENTS = "eventsheet";
    static final String TASKS = "tasks";
    static final String RENEWALS = "renewals";
    static final String PREMIUMS = "premiumdue";
    static final String LOCATIONS = "locations";

    static final String[] CUSTOMER_COLUMNS = {"auto_id", "name", "address", "city", "RMCode", "Mobile", "Email"};
    static final String[] LEAD_COLUMNS = {"auto_id", "Name", "Type", "Business_Type", "Org_Type", "Address",
            "City", "State", "Country", "Pin", "Phone", "Mobile", "Fax", "Email", "Website", "Remarks",
            "ContactPerson", "LeadSource", "pre", "SPCode"};
    static final String[] EVENT_COLUMNS = {"auto_id", "Dated", "ActivityType", "CalledTo", "BelongsTo",
            "call_detail", "Matter", "to_call_on", "Hours", "Minutes", "Status", "paid", "Remarks",
            "InitiatedBy", "CallTo", "Caller", "phone", "email", "fax", "ImageDoc"};
    static final String[] TASK_COLUMNS = {"ToDoAt", "CallID", "UserID", "Summary", "Subject", "TaskFor", "response"};
    static final String[] RENEWAL_COLUMNS = {"control_no", "name", "address", "phone", "policy_type",
            "policy_no", "NP", "insurer", "exp_date", "ReferredBy", "RMName", "branchcode"};
    static final String[] PREMIUM_COLUMNS = {"control_no", "name", "address", "phone", "policy_type",
            "policy_no", "NP", "insurer", "NextDueDate", "inst_no", "ReferredBy", "RMName", "branchcode"};

    static void register(Server s) {
        Tables t = s.tables();

        s.soap("LocationDetector", p -> {
            Map<String, String> row = new LinkedHashMap<>();
            row.put("UserName", p.getOrDefault("UserName", ""));
            row.put("IMEINo", p.getOrDefault("IMEINo", ""));
            row.put("LocationLati", p.getOrDefault("LocationLati", ""));
            row.put("LocationLongi", p.getOrDefault("LocationLongi", ""));
            row.put("Dated", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            t.insert(LOCATIONS, row);
            return "Location Saved";
        });

        // Table = Customer / Prospect / Leads; Name = a name prefix ("" = all); Code = the owner's
        // code; BranchCode = the owner's branch.
        s.asmx("GetCustomerProspect", p -> {
            String table = p.getOrDefault("Table", "");
            String name = p.getOrDefault("Name", "");
            String code = p.getOrDefault("Code", "");
            String branch = p.getOrDefault("BranchCode", "");
            if (table.equalsIgnoreCase("Leads")) {
                List<Map<String, String>> rows = new ArrayList<>();
                for (Map<String, String> l : t.select(LEADS, r -> is(r, "CODE", code) && is(r, "BranchCode", branch)
                        && startsWith(r.get("Name"), name))) {
                    Map<String, String> m = new LinkedHashMap<>();
                    m.put("auto_id", l.get("auto_id"));
                    m.put("name", l.get("Name"));
                    m.put("Mobile", l.get("Mobile"));
                    m.put("address", l.get("Address"));
                    m.put("city", l.get("City"));
                    m.put("Pre", l.get("pre"));
                    m.put("Email", l.get("Email"));
                    m.put("State", l.get("State"));
                    m.put("ContactPerson", l.get("ContactPerson"));
                    m.put("Remarks", l.get("Remarks"));
                    m.put("Website", l.get("Website"));
                    m.put("Fax", l.get("Fax"));
                    m.put("Phone", l.get("Phone"));
                    m.put("Pin", l.get("Pin"));
                    m.put("Country", l.get("Country"));
                    m.put("RMCode", l.get("CODE"));
                    rows.add(m);
                }
                return Xml.dataSet("ForGetCustomerProspect", rows);
            }
            String source = table.equalsIgnoreCase("Customer") ? CUSTOMERS
                    : table.equalsIgnoreCase("Prospect") ? PROSPECTS : null;
            if (source == null) {
                return Xml.dataSet("ForGetCustomerProspect", List.of());
            }
            return Xml.dataSet("ForGetCustomerProspect", t.select(source, r -> is(r, "RMCode", code)
                    && is(r, "BranchCode", branch) && startsWith(r.get("name"), name)), CUSTOMER_COLUMNS);
        });

        // RMSPCode = the owner's code; BranchCode; Vertical = ALL/All or a lead type; Search = a
        // name prefix ("" = all).
        s.asmx("GetViewLeadALL", p -> {
            String code = p.getOrDefault("RMSPCode", "");
            String branch = p.getOrDefault("BranchCode", "");
            String vertical = p.getOrDefault("Vertical", "");
            String search = p.getOrDefault("Search", "");
            List<Map<String, String>> rows = t.select(LEADS, r -> is(r, "CODE", code)
                    && is(r, "BranchCode", branch)
                    && (vertical.isEmpty() || vertical.equalsIgnoreCase("ALL") || vertical.equalsIgnoreCase(r.get("Type")))
                    && startsWith(r.get("Name"), search));
            for (Map<String, String> r : rows) {
                r.put("SPCode", r.getOrDefault("CODE", ""));
            }
            return Xml.dataSet("GetViewLead", rows, LEAD_COLUMNS);
        });

        // ActivityBy = "" (all) or the BelongsTo category; RMSPCode = the owner's code.
        s.asmx("GetBmRmEventsSheetDetail", p -> {
            String by = p.getOrDefault("ActivityBy", "");
            String code = p.getOrDefault("RMSPCode", "");
            List<Map<String, String>> rows = t.select(EVENTS, r -> is(r, "RMSPCode", code)
                    && (by.isEmpty() || by.equalsIgnoreCase(r.get("BelongsTo"))));
            for (Map<String, String> r : rows) {
                r.put("Dated", screenDate(r.get("Dated")));
                r.put("to_call_on", screenDate(r.get("to_call_on")));
            }
            return Xml.dataSet("ActivityCallDetail", rows, EVENT_COLUMNS);
        });

        // UserName = the login id (tasks assigned by or to the user); GetALL = YES: all of them;
        // NO: those whose ToDoAt date lies in FromDate..ToDate (yyyy-MM-dd).
        s.asmx("GetTasksBoth", p -> {
            String user = p.getOrDefault("UserName", "");
            boolean all = p.getOrDefault("GetALL", "").equalsIgnoreCase("YES");
            String from = p.getOrDefault("FromDate", "");
            String to = p.getOrDefault("ToDate", "");
            return Xml.dataSet("ForGetTaskBoth", t.select(TASKS, r -> (user.equalsIgnoreCase(r.get("UserID"))
                    || user.equalsIgnoreCase(r.get("TaskFor")))
                    && (all || within(day(r.get("ToDoAt")), from, to))), TASK_COLUMNS);
        });

        // BranchCode, Code = the owner's code, Days: due within today..today+Days.
        s.asmx("GetDueRenewalReminder", p -> Xml.dataSet("DueRenewalReminder",
                due(t, RENEWALS, "exp_date", p), RENEWAL_COLUMNS));
        s.asmx("GetDuePremiumPaymentReminder", p -> Xml.dataSet("DueRenewalReminder",
                due(t, PREMIUMS, "NextDueDate", p), PREMIUM_COLUMNS));
    }

    private static List<Map<String, String>> due(Tables t, String table, String dateColumn, Map<String, String> p) {
        String code = p.getOrDefault("Code", "");
        String branch = p.getOrDefault("BranchCode", "");
        int days;
        try {
            days = Integer.parseInt(p.getOrDefault("Days", "").trim());
        } catch (NumberFormatException e) {
            days = 30; // the app sends "" when no setting is stored
        }
        String from = Tables.date(0);
        String to = Tables.date(days);
        return t.select(table, r -> is(r, "RMCode", code) && is(r, "branchcode", branch)
                && within(day(r.get(dateColumn)), from, to));
    }

    /** True when the wanted value is empty or equals the row's column. */
    static boolean is(Map<String, String> r, String column, String wanted) {
        return wanted == null || wanted.isEmpty() || wanted.equals(r.getOrDefault(column, ""));
    }

    /** Case-insensitive prefix match; an empty prefix matches everything. */
    static boolean startsWith(String value, String prefix) {
        return prefix == null || prefix.isEmpty()
                || value != null && value.toLowerCase().startsWith(prefix.trim().toLowerCase());
    }

    /** The yyyy-MM-dd day of a stored date or date-time. */
    static String day(String v) {
        return v == null || v.length() < 10 ? "" : v.substring(0, 10);
    }

    /** from <= day <= to, compared as yyyy-MM-dd text. */
    static boolean within(String day, String from, String to) {
        return !day.isEmpty() && day.compareTo(from) >= 0 && day.compareTo(to) <= 0;
    }

    /** yyyy-MM-dd (optionally with a time) as dd-MM-yyyy; other text unchanged. */
    static String screenDate(String v) {
        try {
            return LocalDate.parse(day(v)).format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
        } catch (Exception e) {
            return v;
        }
    }
}
