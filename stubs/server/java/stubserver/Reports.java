// Stand-in server: the back office's routes for one area of the app (see Server.java).
// Reports and proposals: the travel-expense and outstanding reports (carm and CustAccountStatement
// services) and the life and non-life proposal entry and lists (GI_LI service). The activity
// report reads GetBmRmEventsSheetDetailDateWise (Meetings).
package stubserver;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Reports {
    private Reports() {
    }

    /** The GI_LI service's path; its GetInsurer differs from carm's (Meetings), so it is routed by path. */
    static final String GI_LI = "/SAIBAOnline/carmservice/GI_LI.asmx";

    static final String[] TRAVEL = {"auto_id", "Dated", "CallTo", "Matter", "BelongsTo", "insurer", "InsurerBranch",
            "CustName", "CustCity", "RmName", "SPCode", "TravelFrom", "TravelTo", "distance", "rate", "amount",
            "Remarks", "spentOn", "status", "branchcode", "TotalAmount"};
    static final String[] LIFE = {"AutoID", "LoginDate", "ApplicationNo", "term", "PPT", "SI", "Mode", "PolicyNo",
            "Name", "IssueDate", "StartDate", "InsuranceCompany", "GrossPremium", "Department", "Product",
            "CreatedDate", "IUser"};
    static final String[] NONLIFE = {"AutoID", "PolicyNo", "Name", "IssueDate", "StartDate", "InsuranceCompany",
            "GrossPremium", "RegistrationNo", "LOB", "Department", "CreatedDate", "IUser"};

    static void register(Server s) {
        Tables t = s.tables();

        // ---- travel expenses: the travel rows (seed rows and those the event sheet saved) of the
        // user's calls dated in the range, one record per row, with the call's total.
        s.asmx("TravelingExpenceDetails", p -> Xml.dataSet("TravelingExpenceDetail",
                travel(t, p.get("SpRmCode"), p.get("FromDate"), p.get("Todate")), TRAVEL));

        // One record per call: its first leg's start and the sum of its amounts.
        s.asmx("CallExpenceDetails", p -> {
            Map<String, Map<String, String>> calls = new LinkedHashMap<>();
            for (Map<String, String> r : travel(t, p.get("SpRmCode"), p.get("FromDate"), p.get("Todate"))) {
                Map<String, String> c = new LinkedHashMap<>();
                c.put("CallId", r.get("auto_id"));
                c.put("Dated", r.get("Dated"));
                c.put("CallTo", r.get("CallTo"));
                c.put("CallFrom", r.get("TravelFrom"));
                c.put("Expences", r.get("TotalAmount"));
                calls.putIfAbsent(r.get("auto_id"), c);
            }
            return Xml.dataSet("CallExpenceDetail", calls.values(), "CallId", "Dated", "CallTo", "CallFrom", "Expences");
        });

        // ---- outstanding statement: per currency, the balance due by the date and the unallocated money.
        s.asmx("CustomerUnAllocatedDetails", p -> {
            LocalDate by = day(p.get("Dated"));
            Map<String, Double> due = new LinkedHashMap<>();
            for (Map<String, String> r : outstanding(t, p.get("CustCode"), null, by)) {
                due.merge(r.get("Currency"), num(r.get("Amount")) - num(r.get("AmtPaid")), Double::sum);
            }
            List<Map<String, String>> rows = new ArrayList<>();
            for (Map.Entry<String, Double> e : due.entrySet()) {
                Map<String, String> u = t.first("reports_unallocated", r -> r.get("CustCode").equals(p.get("CustCode"))
                        && r.get("Currency").equals(e.getKey()));
                double unsettled = u == null ? 0 : num(u.get("UnSettled"));
                Map<String, String> row = new LinkedHashMap<>();
                row.put("AmountPaidBal", money(e.getValue()));
                row.put("Currency", e.getKey());
                row.put("UnSettled", money(unsettled));
                row.put("NetBalance", money(e.getValue() - unsettled));
                rows.add(row);
            }
            return Xml.dataSet("CustomerUnAllocated", rows, "AmountPaidBal", "Currency", "UnSettled", "NetBalance");
        });

        // The instalments of one currency due by the date that are not fully paid.
        s.asmx("CustomerOutStandingDetails", p -> Xml.dataSet("CustomerOutStanding",
                outstanding(t, p.get("CustCode"), p.get("Currency"), day(p.get("Dated"))),
                "CustName", "DueDate", "Control_no", "InstNo", "Inst", "Amount", "Policy_Type", "Currency", "AmtPaid",
                "Particulars"));

        // ---- life proposal (GI_LI): insurers, their departments and products.
        s.asmx("LifeInsurer", p -> Xml.dataSet("ForBindLifeInsurer", t.rows("reports_life_insurer"), "company", "ID"));
        s.asmx("LifeDepartment", p -> {
            Map<String, Map<String, String>> types = new LinkedHashMap<>();
            for (Map<String, String> r : t.select("reports_life_product", r -> r.get("InsurerID").equals(p.get("LifeInsurer")))) {
                types.putIfAbsent(r.get("ProductType"), r);
            }
            return Xml.dataSet("ForBindDDPolicyType_Life", types.values(), "ProductType");
        });
        s.asmx("LifeProduct", p -> Xml.dataSet("ForBindDDPolicyName_Life", t.select("reports_life_product",
                r -> r.get("InsurerID").equals(p.get("LifeInsurerID")) && r.get("ProductType").equals(p.get("PolicyTypeLife"))),
                "ProductName"));

        s.soap("LIProposalEntry", p -> {
            if (p.getOrDefault("ApplicationNo", "").isEmpty() || p.getOrDefault("Name", "").isEmpty()) {
                return "Application No. and Name are required.";
            }
            Map<String, String> row = new LinkedHashMap<>();
            for (String c : LIFE) {
                row.put(c, p.getOrDefault(c, ""));
            }
            row.put("AutoID", t.nextId("reports_life_proposal", "AutoID"));
            row.put("CreatedDate", LocalDate.now().toString());
            row.put("IUser", p.getOrDefault("UserName", ""));
            t.insert("reports_life_proposal", row);
            return "Entry saved successfuly.";
        });

        // The user's proposals whose created date (or start date) is in the range, with the insurer's
        // name, as JSON. The app parses the text after the result's last '=', so a value holding '='
        // would break it.
        s.soap("Get_LIProposal", p -> {
            String column = "Start Date".equals(p.get("SerachBy")) ? "StartDate" : "CreatedDate";
            List<Map<String, String>> rows = t.select("reports_life_proposal",
                    r -> r.get("IUser").equals(p.get("UserName")) && within(r.get(column), p.get("Fdate"), p.get("Todate")));
            for (Map<String, String> r : rows) {
                Map<String, String> insurer = t.first("reports_life_insurer", i -> i.get("ID").equals(r.get("InsuranceCompany")));
                r.put("InsuranceCompany", insurer == null ? "" : insurer.get("company"));
            }
            return Json.obj("LIProposalData", Json.raw(Json.rows(rows, LIFE)));
        });

        // ---- non-life proposal (GI_LI): answers are JSON inside the service's <string> wrapper.
        s.api(GI_LI + "/GetInsurer", p -> wrapped(Json.obj("InsurerData",
                Json.raw(values(t.rows("meetings_insurer"), "Insurer")))));
        s.asmx("GetDepartment", p -> {
            Map<String, Map<String, String>> deps = new LinkedHashMap<>();
            for (Map<String, String> r : t.rows("reports_nonlife_lob")) {
                deps.putIfAbsent(r.get("Department"), r);
            }
            return wrapped(Json.obj("DepartmentData", Json.raw(values(deps.values(), "Department"))));
        });
        s.asmx("GetPolicyType", p -> wrapped(Json.obj("PolicyTypeData", Json.raw(values(
                t.select("reports_nonlife_lob", r -> r.get("Department").equals(p.get("department"))), "LOB")))));

        s.asmx("ProposalEntry", p -> {
            if (p.getOrDefault("PolicyNo", "").isEmpty() || p.getOrDefault("Name", "").isEmpty()) {
                return wrapped("Policy No. and Name are required.");
            }
            Map<String, String> row = new LinkedHashMap<>();
            for (String c : NONLIFE) {
                row.put(c, p.getOrDefault(c, ""));
            }
            row.put("AutoID", t.nextId("reports_nonlife_proposal", "AutoID"));
            row.put("CreatedDate", LocalDate.now().toString());
            row.put("IUser", p.getOrDefault("UserName", ""));
            t.insert("reports_nonlife_proposal", row);
            return wrapped("Entry saved successfuly.");
        });

        s.asmx("GetProposalEntry", p -> wrapped(Json.obj("ProposalData", Json.raw(Json.rows(
                t.select("reports_nonlife_proposal", r -> r.get("IUser").equals(p.get("UserName"))
                        && within(r.get("CreatedDate"), p.get("Fdate"), p.get("Todate"))), NONLIFE)))));
    }

    /** The .NET string wrapper: 76 characters before the text (the app cuts exactly those). */
    static String wrapped(String text) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n<string xmlns=\"http://tempuri.org/\">" + text + "</string>";
    }

    /** [{"Value":..}, ...] of one column. */
    private static String values(java.util.Collection<Map<String, String>> rows, String column) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : rows) {
            Map<String, String> v = new LinkedHashMap<>();
            v.put("Value", r.get(column));
            out.add(v);
        }
        return Json.rows(out, "Value");
    }

    /** Travel rows of the user's calls dated from..to, joined with their call, its insurer branch and customer. */
    private static List<Map<String, String>> travel(Tables t, String code, String from, String to) {
        LocalDate start = day(from);
        LocalDate end = day(to);
        List<Map<String, String>> legs = new ArrayList<>(t.rows("reports_travel_exp"));
        legs.addAll(t.rows("eventsheet_travel_exp"));
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> leg : legs) {
            Map<String, String> call = t.first(Meetings.EVENTS, r -> r.get("auto_id").equals(leg.get("CallID"))
                    && Home.is(r, "RMSPCode", code));
            LocalDate d = call == null ? null : day(call.get("Dated"));
            if (d == null || start == null || end == null || d.isBefore(start) || d.isAfter(end)) {
                continue;
            }
            double total = 0;
            for (Map<String, String> l : legs) {
                if (l.get("CallID").equals(leg.get("CallID"))) {
                    total += num(l.get("amount"));
                }
            }
            Map<String, String> r = new LinkedHashMap<>();
            r.put("auto_id", leg.get("CallID"));
            r.put("Dated", d.toString());
            r.put("CallTo", call.getOrDefault("CallTo", ""));
            r.put("Matter", call.getOrDefault("Matter", ""));
            r.put("BelongsTo", call.getOrDefault("BelongsTo", ""));
            r.put("insurer", call.getOrDefault("insurer_Code", ""));
            Map<String, String> branch = t.first("meetings_insurer_branch", b -> b.get("Branch").equals(call.get("insurer_Code")));
            r.put("InsurerBranch", branch == null ? "" : branch.get("InsurerBranch"));
            r.put("CustName", call.getOrDefault("CalledTo", ""));
            Map<String, String> cust = t.first("Prospect".equalsIgnoreCase(call.get("BelongsTo")) ? Home.PROSPECTS : Home.CUSTOMERS,
                    c -> c.get("auto_id").equals(call.get("CustCode")));
            r.put("CustCity", cust == null ? "" : cust.get("city"));
            r.put("RmName", call.getOrDefault("Caller", ""));
            r.put("SPCode", call.getOrDefault("RMSPCode", ""));
            for (String c : new String[]{"TravelFrom", "TravelTo", "distance", "rate", "amount", "Remarks", "spentOn"}) {
                r.put(c, leg.getOrDefault(c, ""));
            }
            r.put("status", call.getOrDefault("Status", ""));
            r.put("branchcode", call.getOrDefault("BranchCode", ""));
            r.put("TotalAmount", money(total));
            out.add(r);
        }
        return out;
    }

    /** The customer's instalments (of one currency, or all) due by the date and not fully paid. */
    private static List<Map<String, String>> outstanding(Tables t, String cust, String currency, LocalDate by) {
        return t.select("reports_outstanding", r -> r.get("CustCode").equals(cust)
                && (currency == null || r.get("Currency").equals(currency))
                && by != null && !day(r.get("DueDate")).isAfter(by)
                && num(r.get("Amount")) > num(r.get("AmtPaid")));
    }

    private static boolean within(String value, String from, String to) {
        LocalDate d = day(value);
        LocalDate start = day(from);
        LocalDate end = day(to);
        return d != null && start != null && end != null && !d.isBefore(start) && !d.isAfter(end);
    }

    private static double num(String v) {
        try {
            return Double.parseDouble(v.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String money(double v) {
        return String.format(java.util.Locale.ROOT, "%.2f", v);
    }

    private static final String[] DAY_FORMATS = {"yyyy-MM-dd", "d-M-yyyy", "d/M/yyyy"};

    /** A date in the app's forms (yyyy-MM-dd, d-M-yyyy, d/M/yyyy, zero-padded or not); null if none fits. */
    static LocalDate day(String v) {
        if (v == null || v.trim().isEmpty()) {
            return null;
        }
        String d = v.trim().split("[ T]")[0];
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
