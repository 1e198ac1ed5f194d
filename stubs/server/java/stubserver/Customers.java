// Stand-in server: the back office's routes for one area of the app (see Server.java): customers'
// letters, contacts, call records and update; the portfolio (policies, renewals, claims, pending
// placements, account statement), policy and claim documents, and LI premium due reminders.
package stubserver;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.function.Consumer;
import java.util.function.Predicate;

final class Customers {
    private Customers() {
    }

    /** The customer table (the one Home's GetCustomerProspect reads for Table=Customer). */
    static final String CUSTOMERS = Home.CUSTOMERS;

    /** The table a request's Table field names: prospects for "Prospect", else customers. */
    static String customerTable(Map<String, String> p) {
        return "Prospect".equalsIgnoreCase(p.getOrDefault("Table", "")) ? Home.PROSPECTS : CUSTOMERS;
    }

    /** The rows the requesting user may see, as in Home's GetCustomerProspect: his code and branch. */
    static Predicate<Map<String, String>> visibleTo(Map<String, String> p) {
        String code = p.getOrDefault("Code", "");
        String branch = p.getOrDefault("BranchCode", "");
        return r -> Home.is(r, "RMCode", code) && Home.is(r, "BranchCode", branch);
    }

    static void register(Server s) {
        Tables t = s.tables();

        // First letters of the names in the Customer (or Prospect) table that this user may see.
        s.asmx("GetCustomerProspectAlphabet", p -> {
            if ("Leads".equalsIgnoreCase(p.getOrDefault("Table", ""))) {
                return LeadsTasks.customerProspectAlphabetLeads(t, p); // the Leads screen's letters
            }
            TreeSet<String> letters = new TreeSet<>();
            for (Map<String, String> r : t.select(customerTable(p), visibleTo(p))) {
                String n = r.getOrDefault("name", "").trim();
                if (!n.isEmpty()) {
                    letters.add(n.substring(0, 1).toUpperCase());
                }
            }
            StringBuilder sb = new StringBuilder("<NewDataSet>");
            for (String l : letters) {
                sb.append("<ForGetCustomerProspect>").append(Xml.el("name", l)).append("</ForGetCustomerProspect>");
            }
            return sb.append("</NewDataSet>").toString();
        });

        s.asmx("GetCustContact", p -> Xml.dataSet("ForCustContact",
                t.select("customers_contacts", by(p, "CustCode")), "name"));

        s.asmx("GetLastCallRecords", p -> Xml.dataSet("GetCallRecords",
                t.select("customers_call_records", by(p, "CustCode")), "CallID", "ActivityType", "ContactPerson",
                "Summary", "Matter", "Dated", "NextContactOn", "FarwardTo", "Status", "RmName"));

        // Changes the customer's (or prospect's) address, mobile and e-mail; an unknown code is an error.
        s.soap("UpdateCustomer", p -> {
            Consumer<Map<String, String>> change = r -> {
                r.put("address", p.getOrDefault("Address", ""));
                r.put("Mobile", p.getOrDefault("Mobile", ""));
                r.put("Email", p.getOrDefault("Email", ""));
            };
            Predicate<Map<String, String>> code = r -> r.get("auto_id").equals(p.get("CustCode"));
            int n = t.update(CUSTOMERS, code, change) + t.update(Home.PROSPECTS, code, change);
            return n == 0 ? "Error" : "Customer Update Successfully...!";
        });

        s.asmx("GetCustPortFolioCount", p -> {
            String c = p.getOrDefault("CustCode", "");
            String row = "<CustPortFolioCount>"
                    + Xml.el("GetProfileReportNonLifeIndex1Count", count(giPolicies(t, c, "Confirmed")))
                    + Xml.el("GetProfileReportLifeIndex2Count", count(liPolicies(t, c, "Confirmed")))
                    + Xml.el("GetUpComingRenewalsNonLifeIndex3Count", count(dueWithin(giPolicies(t, c, "Confirmed"), "ExpDate", RENEWAL_DAYS)))
                    + Xml.el("GetUpComingRenewalsLifeIndex4Count", count(dueWithin(liPolicies(t, c, "Confirmed"), "ExpDate", RENEWAL_DAYS)))
                    + Xml.el("GetActiveClaimsNonLifeIndex5Count", count(claims(t, c, "N")))
                    + Xml.el("GetPendingPoliciesNonLifeIndex6Count", count(giPolicies(t, c, "Pending")))
                    + Xml.el("GetPendingPoliciesLifeIndex7Count", count(liPolicies(t, c, "Pending")))
                    + Xml.el("GetPendingEndorsmentNonLifeIndex8", "0")
                    + Xml.el("GetCustomerAccountNonLifeIndex10Count", count(t.select("customers_account_statement", r -> r.get("CustCode").equals(c))))
                    + Xml.el("GetHealthActiveClaimsNonLifeIndex11Count", count(claims(t, c, "Y")))
                    + "</CustPortFolioCount>";
            return "<NewDataSet>" + row + "</NewDataSet>";
        });

        s.asmx("GetProfileReportNonLifeIndex1", p -> Xml.dataSet("ProfileReportNonLifeIndex1",
                giPolicies(t, p.get("CustCode"), "Confirmed"),
                "CNo", "CustomerName", "PolType", "CoverNo", "PolNo", "StartDate", "ExpDate", "GrossPrem", "insurer"));
        s.asmx("GetProfileReportLifeIndex2", p -> Xml.dataSet("ProfileReportLifeIndex2",
                liPolicies(t, p.get("CustCode"), "Confirmed"),
                "CNo", "ProductType", "PolNo", "CoverNo", "StartDate", "ExpDate", "InsuredAmt", "Insurer"));
        s.asmx("GetUpComingRenewalsNonLifeIndex3", p -> Xml.dataSet("UpComingRenewalsNonLifeIndex3",
                dueWithin(giPolicies(t, p.get("CustCode"), "Confirmed"), "ExpDate", RENEWAL_DAYS),
                "CNo", "CustomerName", "PolType", "PolNo", "NetPremium", "insurer", "ExpDate"));
        s.asmx("GetUpComingRenewalsLifeIndex4", p -> {
            List<Map<String, String>> rows = dueWithin(liPolicies(t, p.get("CustCode"), "Confirmed"), "ExpDate", RENEWAL_DAYS);
            for (Map<String, String> r : rows) {
                r.put("insurer", r.get("Insurer"));
                r.put("Product", r.get("ProductType"));
                r.put("PolicyNo", r.get("PolNo"));
            }
            return Xml.dataSet("UpcomingRenewalsLifeIndex4", rows,
                    "CNo", "CustomerName", "insurer", "Product", "PolicyNo", "NetPremium", "ExpDate");
        });
        s.asmx("GetActiveClaimsNonLifeIndex5", p -> Xml.dataSet("ActiveClaimsNonLifeIndex5",
                claims(t, p.get("CustCode"), "N"),
                "CNo", "CustomerName", "insurer", "PolType", "PolNo", "SumInsured", "ExpDate", "ClaimAmt",
                "ClaimDate", "ServeyorFirm", "ServeyorName", "ClaimID"));
        s.asmx("GetHealthActiveClaimsNonLifeIndex11", p -> {
            List<Map<String, String>> rows = claims(t, p.get("CustCode"), "Y");
            rows.forEach(r -> r.put("Insurer", r.get("insurer")));
            return Xml.dataSet("HealthActiveClaimsNonLifeIndex11", rows,
                    "CNo", "CustomerName", "Insurer", "PolNo", "PolType", "GrossPrem", "ExpDate", "ClaimAmt",
                    "SettleDate", "ServeyorFirm");
        });
        s.asmx("GetPendingPoliciesNonLifeIndex6", p -> {
            List<Map<String, String>> rows = giPolicies(t, p.get("CustCode"), "Pending");
            rows.forEach(r -> r.put("Insurer", r.get("insurer")));
            return Xml.dataSet("PendingPoliciesNonLifeIndex6", rows,
                "CNo", "CustomerName", "InstNo", "PolType", "CoverNo", "PolNo", "StartDate", "ExpDate", "GrossPrem", "Insurer");
        });
        s.asmx("GetPendingPoliciesLifeIndex7", p -> Xml.dataSet("PendingPoliciesLifeIndex7",
                liPolicies(t, p.get("CustCode"), "Pending"),
                "CNo", "CustomerName", "ProductType", "PolNo", "ApplNo", "StartDate", "ExpDate", "InsuredAmt", "Premium",
                "Term", "Insurer"));
        s.asmx("GetCustomerAccountNonLifeIndex10", p -> Xml.dataSet("CustomerAccountNonLifeIndex10",
                t.select("customers_account_statement", by(p, "CustCode")),
                "CNo", "CustomerName", "InstNo", "PolType", "CoverNo", "PolNo", "Insurer", "BusPropDate", "StartDate",
                "GrossPrem", "ServiceTax", "TP", "RMName"));

        // Documents of a policy (no ClaimID) or of one claim; the files lie under stubs/server/files.
        s.asmx("GetPolicyDoc", p -> Xml.dataSet("PolicyDoc",
                t.select("customers_documents", by(p, "ControlNo").and(by(p, "CustCode")).and(r -> r.get("ClaimID").isEmpty())),
                "FileName", "DocType", "FullPath", "Path"));
        s.asmx("GetClaimsDoc", p -> Xml.dataSet("PolicyDoc",
                t.select("customers_documents", by(p, "ControlNo").and(by(p, "CustCode")).and(by(p, "ClaimID"))),
                "FileName", "DocType", "FullPath", "Path"));

        // LI premiums falling due within Days of today (Home's premiumdue table), of this user.
        s.asmx("LifeGetRenewalPremiumDueReminder", p -> {
            String code = p.getOrDefault("Code", "");
            String branch = p.getOrDefault("BranchCode", "");
            String from = Tables.date(0);
            String to = Tables.date(days(p.getOrDefault("Days", "")));
            List<Map<String, String>> rows = t.select(Home.PREMIUMS, r -> Home.is(r, "RMCode", code)
                    && Home.is(r, "branchcode", branch) && Home.within(Home.day(r.get("NextDueDate")), from, to));
            for (Map<String, String> r : rows) {
                r.put("RenewalExpiryPremiumDueDate", r.get("NextDueDate"));
                r.put("PremiumRenewal", "Premium");
            }
            return Xml.dataSet("LifeRenewalDueReminder", rows, "control_no", "name", "address", "phone",
                    "policy_type", "policy_no", "NP", "insurer", "RenewalExpiryPremiumDueDate", "inst_no", "PremiumRenewal");
        });
    }

    /** A customer's own portfolio counts renewals within this many days. */
    static final int RENEWAL_DAYS = 60;

    static Predicate<Map<String, String>> by(Map<String, String> p, String column) {
        String v = p.getOrDefault(column, "");
        return r -> r.getOrDefault(column, "").equals(v);
    }

    static List<Map<String, String>> giPolicies(Tables t, String cust, String status) {
        return t.select("customers_gi_policies", r -> r.get("CustCode").equals(cust) && r.get("Status").equals(status));
    }

    static List<Map<String, String>> liPolicies(Tables t, String cust, String status) {
        return t.select("customers_li_policies", r -> r.get("CustCode").equals(cust) && r.get("Status").equals(status));
    }

    static List<Map<String, String>> claims(Tables t, String cust, String health) {
        return t.select("customers_claims", r -> r.get("CustCode").equals(cust) && r.get("Health").equals(health));
    }

    /** The rows whose date column (yyyy-MM-dd) falls from today to today + days. */
    static List<Map<String, String>> dueWithin(List<Map<String, String>> rows, String column, int days) {
        LocalDate today = LocalDate.now();
        rows.removeIf(r -> {
            LocalDate d = LocalDate.parse(r.get(column));
            return d.isBefore(today) || d.isAfter(today.plusDays(days));
        });
        return rows;
    }

    /** The Days field as a number; the app sends "" when no setting is stored (then 30). */
    static int days(String v) {
        try {
            return Integer.parseInt(v.trim());
        } catch (RuntimeException e) {
            return 30;
        }
    }

    static String count(List<?> l) {
        return String.valueOf(l.size());
    }
}
