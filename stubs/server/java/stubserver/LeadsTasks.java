// Stand-in server: the back office's routes for one area of the app (see Server.java): the leads
// and tasks screens' lookups and their SOAP writes (AddNewLead, EditLeadEntry, AddNewTask).
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

final class LeadsTasks {
    /** The leads the list screens read (Home serves them); AddNewLead and EditLeadEntry write here. */
    static final String LEADS = Home.LEADS;
    /** The tasks GetTasksBoth (Home) reads; AddNewTask writes here. */
    static final String TASKS = Home.TASKS;

    private LeadsTasks() {
    }

    static void register(Server s) {
        Tables t = s.tables();
        s.asmx("GetIndusSegmentAll", p -> Xml.dataSet("GetIndusSegment", t.rows("leads_industry_segments"), "IndusSegment"));
        s.asmx("GetOrgTypeAll", p -> Xml.dataSet("GetOrgType", t.rows("leads_org_types"), "OrgType"));
        s.asmx("GetLeadSourceALL", p -> Xml.dataSet("GetLeadSource", t.rows("leads_lead_sources"), "LeadSourceID", "LeadSourceName"));
        s.asmx("GetVerticalByUser", p -> Xml.dataSet("GetVertical",
                t.select("leads_user_verticals", r -> r.get("UserName").equalsIgnoreCase(p.getOrDefault("UserName", ""))), "Vertical"));
        s.asmx("BindTaskSubject", p -> Xml.dataSet("ForTaskSubject", t.rows("leads_task_subjects"), "Matter"));
        s.asmx("UserBranchBind", p -> Xml.dataSet("ForUserBranch", t.rows("leads_user_branches"), "Name", "Branchcode"));
        // The users of the chosen branch (Home's users table): Name = FullName, UserName = LoginID.
        s.asmx("UserNameBind", p -> {
            List<Map<String, String>> rows = new ArrayList<>();
            for (Map<String, String> u : t.select(Home.USERS, r -> r.get("BranchCode").equals(p.getOrDefault("Branchcode", "")))) {
                rows.add(Map.of("Name", u.get("FullName"), "UserName", u.get("LoginID")));
            }
            return Xml.dataSet("ForUserName", rows, "Name", "UserName");
        });

        s.soap("AddNewLead", p -> {
            if (p.getOrDefault("Name", "").isEmpty() || p.getOrDefault("Mobile", "").isEmpty()) {
                return "Error";
            }
            Map<String, String> r = new LinkedHashMap<>();
            r.put("auto_id", t.nextId(LEADS, "auto_id"));
            r.put("Name", p.get("Name"));
            r.put("Type", p.getOrDefault("Vertical", ""));
            r.put("Business_Type", p.getOrDefault("business_type", ""));
            r.put("Org_Type", p.getOrDefault("org_type", ""));
            for (String c : List.of("Address", "City", "State", "Country", "Pin", "Phone", "Mobile", "Fax", "Email",
                    "Website", "Remarks", "ContactPerson", "LeadSource", "UserId", "BranchCode", "CODE", "Usertype")) {
                r.put(c, p.getOrDefault(c, ""));
            }
            t.insert(LEADS, r);
            return "Lead Created";
        });
        s.soap("EditLeadEntry", p -> {
            String id = p.getOrDefault("LeadID", "");
            if (id.isEmpty() || p.getOrDefault("Name", "").isEmpty()) {
                return "Error";
            }
            int n = t.update(LEADS, r -> id.equals(r.get("auto_id")), r -> {
                for (String c : List.of("Name", "Address", "City", "State", "Country", "Pin", "Phone", "Mobile", "Fax",
                        "Email", "Website", "Remarks", "ContactPerson")) {
                    r.put(c, p.getOrDefault(c, ""));
                }
            });
            return n == 0 ? "Error" : "Lead Updated...!";
        });
        s.soap("AddNewTask", p -> {
            if (p.getOrDefault("Subject", "").isEmpty() || p.getOrDefault("ToDoAt", "").isEmpty()) {
                return "Error";
            }
            Map<String, String> r = new LinkedHashMap<>();
            r.put("CallID", t.nextId(TASKS, "CallID"));
            r.put("UserID", p.getOrDefault("userID", ""));
            for (String c : List.of("Summary", "Subject", "ToDoAt", "TaskFor", "DayTime", "IsReplicate", "ReplicateType",
                    "TaskStatus")) {
                r.put(c, p.getOrDefault(c, ""));
            }
            t.insert(TASKS, r);
            return "Task Added Successfully...!";
        });
    }

    /**
     * GetCustomerProspectAlphabet for Table=Leads (Customers' route calls it): the first letters,
     * A to Z, of the names of the leads this user may see (his CODE and BranchCode, as Home's
     * GetCustomerProspect filters them).
     */
    static String customerProspectAlphabetLeads(Tables t, Map<String, String> p) {
        TreeSet<String> letters = new TreeSet<>();
        for (Map<String, String> r : t.select(LEADS, x -> Home.is(x, "CODE", p.getOrDefault("Code", ""))
                && Home.is(x, "BranchCode", p.getOrDefault("BranchCode", "")))) {
            if (!r.get("Name").isEmpty()) {
                letters.add(r.get("Name").substring(0, 1).toUpperCase(Locale.ROOT));
            }
        }
        StringBuilder sb = new StringBuilder("<NewDataSet>\n");
        for (String l : letters) {
            sb.append("  <ForGetCustomerProspect>").append(Xml.el("name", l)).append("</ForGetCustomerProspect>\n");
        }
        return sb.append("</NewDataSet>").toString();
    }
}
