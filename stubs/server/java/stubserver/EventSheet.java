// Stand-in server: the back office's routes for one area of the app (see Server.java).
// Event sheet and travel expenses: the RM, CSC and group lists, the call and customer statuses,
// the forward-to lists, and the travel rows and photo sent after an event is saved.
package stubserver;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class EventSheet {
    private EventSheet() {
    }

    static void register(Server s) {
        Tables t = s.tables();

        // Rows of a branch's list (the app sends its BranchCode).
        s.asmx("GetRM", p -> Xml.dataSet("ForGetRM", branch(t, "eventsheet_rm", p), "auto_id", "name", "address"));
        s.asmx("GetCSC", p -> Xml.dataSet("ForBindCSC", branch(t, "eventsheet_csc", p), "POSID", "CSCName", "CSCAddress"));
        s.asmx("GetCallForwardToSPRM", p ->
                Xml.dataSet("ForCallForwardToSPRM", branch(t, "eventsheet_sprm", p), "Auto_ID", "Name"));
        s.asmx("GetCallForwardToTeleCaller", p ->
                Xml.dataSet("ForCallForwardToTeleCaller", branch(t, "eventsheet_telecaller", p), "TcCode", "Name"));
        s.asmx("GetCallForwardToCSC", p ->
                Xml.dataSet("ForCallForwardToCSC", branch(t, "eventsheet_csc", p), "POSID", "Name"));

        // Lists without parameters.
        s.asmx("GetCustGroup", p -> Xml.dataSet("ForCustGroup", t.rows("eventsheet_cust_group"), "CustGroup"));
        s.asmx("GetCallStatus", p -> Xml.dataSet("ForCallStatus", t.rows("eventsheet_call_status"), "CallStatus"));
        s.asmx("GetCustStatus", p -> Xml.dataSet("ForCustStatus", t.rows("eventsheet_cust_status"), "CustStatus"));

        // One travel row of a saved event.
        s.soap("TravelingExp", p -> {
            t.insert("eventsheet_travel_exp", new LinkedHashMap<>(p));
            return "Travel Expense Saved...!";
        });

        // The event's photo: arrives as base64 text; only its size is kept.
        s.soap("AddTravelExpDoc", p -> {
            Map<String, String> row = new LinkedHashMap<>();
            row.put("CallID", p.getOrDefault("CallID", ""));
            row.put("Sno", p.getOrDefault("Sno", ""));
            row.put("DocFileName", p.getOrDefault("DocFileName", ""));
            row.put("RmCode", p.getOrDefault("RmCode", ""));
            row.put("ImageBase64Length", String.valueOf(p.getOrDefault("MyImageDoc", "").length()));
            t.insert("eventsheet_travel_doc", row);
            return "Document Saved...!";
        });
    }

    private static List<Map<String, String>> branch(Tables t, String table, Map<String, String> p) {
        String code = p.getOrDefault("BranchCode", "");
        return t.select(table, r -> r.get("BranchCode").equals(code));
    }
}
