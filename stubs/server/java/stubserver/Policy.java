// Stand-in server: the back office's routes for one area of the app (see Server.java).
// Policy entry: the non-life policy wizard, its customer user, particulars, related persons and
// documents, the policy types, and the prospect policy entry.
package stubserver;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Policy {
    private Policy() {
    }

    static void register(Server s) {
        Tables t = s.tables();

        // Non-life policy types for the prospect policy entry (the app prepends "Select").
        s.asmx("BindDDPolicyType_NonLife", p ->
                Xml.dataSet("ForBindDDPolicyType_NonLife", t.rows("policy_type_nonlife"), "Department", "autoid"));

        // The new policy: a new customer number and control number for each entry.
        s.soap("NonLifePolicyEntry", p -> {
            Map<String, String> row = new LinkedHashMap<>(p);
            row.put("CustCode", t.nextId("policy_nonlife", "CustCode"));
            row.put("ControlNo", t.nextId("policy_nonlife", "ControlNo"));
            t.insert("policy_nonlife", row);
            return "CustCode Is = " + row.get("CustCode") + " ControlNo Is = " + row.get("ControlNo");
        });

        s.soap("AddPolicyParticular", p -> {
            t.insert("policy_particular", new LinkedHashMap<>(p));
            return "Saved";
        });

        s.soap("AddRelatedPerson", p -> {
            t.insert("policy_related_person", new LinkedHashMap<>(p));
            return "Saved";
        });

        // The image arrives as base64 text; only its size is kept.
        s.soap("AttachDocToPolicy", p -> {
            Map<String, String> row = new LinkedHashMap<>();
            row.put("CustCode", p.getOrDefault("CustCode", ""));
            row.put("ControlNo", p.getOrDefault("ControlNo", ""));
            row.put("DocFileName", p.getOrDefault("DocFileName", ""));
            row.put("ImageBase64Length", String.valueOf(p.getOrDefault("MyImageDoc", "").length()));
            t.insert("policy_document", row);
            return "Saved";
        });

        // The customer's login for the policy just entered.
        s.asmx("CreateCustUser", p -> {
            String custCode = p.getOrDefault("CustCode", "");
            List<Map<String, String>> known = t.select("policy_cust_user", r -> r.get("ForCust_Code").equals(custCode));
            Map<String, String> row;
            if (known.isEmpty()) {
                row = new LinkedHashMap<>();
                row.put("ForCust_UserName", "CUST" + custCode);
                row.put("ForCust_Password", "P" + t.nextId("policy_cust_user", "auto_id") + custCode);
                row.put("ForCust_Code", custCode);
                row.put("ForCust_Name", p.getOrDefault("CustName", ""));
                row.put("ForCust_GlobalAcess", "0");
                row.put("BranchCode", p.getOrDefault("BranchCode", ""));
                row.put("Mobile", p.getOrDefault("Mobile", ""));
                row.put("Email", p.getOrDefault("Email", ""));
                row.put("auto_id", t.nextId("policy_cust_user", "auto_id"));
                row = t.insert("policy_cust_user", row);
            } else {
                row = known.get(0);
            }
            return Xml.dataSet("CreateCust", List.of(row), "ForCust_UserName", "ForCust_Password",
                    "ForCust_Code", "ForCust_Name", "ForCust_GlobalAcess");
        });

        // A prospect's policy: stored with a new control number.
        s.soap("ProspectivePolicyEntry", p -> {
            Map<String, String> row = new LinkedHashMap<>(p);
            row.put("ControlNo", t.nextId("policy_prospect", "ControlNo"));
            t.insert("policy_prospect", row);
            return "ControlNo Is = " + row.get("ControlNo");
        });
    }
}
