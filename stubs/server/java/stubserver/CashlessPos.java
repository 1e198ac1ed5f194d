// Stand-in server: the back office's routes for one area of the app (see Server.java): cashless
// hospitals and garages, and the POS certification API.
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Cashless and POS routes, answering from these tables (stubs/server/data/*.tsv):
 * <ul>
 * <li>cashless_hospitals: Id, HospitalName, Address, City, State, Pincode, ContactNumber, Email,
 * Website, Insurer (the company the lists filter on), InsID, Iuser, Idate.</li>
 * <li>cashless_garages: the same with GarageName and Make.</li>
 * <li>pos_status: POSID (the users table's POSid), Message (pending, approved, deactive,
 * Certificate), POSApprovalCode, IsSyallbus.</li>
 * <li>pos_questions: the question bank (QID, Question, Op1..Op4, Answer = 1..4).</li>
 * </ul>
 * Written: pos_page_details (SaveSinglePageDetails), pos_reading (SaveSyallbusReadingSequence, one
 * row a page visit), pos_exams (SaveExamDetails). A certificate is served for a user with a
 * passed exam from files/SaibaAPI/Certificates/POS_Certificate_&lt;POSID&gt;.pdf.
 */
final class CashlessPos {
    private CashlessPos() {
    }

    static final String HOSPITALS = "cashless_hospitals";
    static final String GARAGES = "cashless_garages";
    static final String STATUS = "pos_status";
    static final String QUESTIONS = "pos_questions";
    static final String PAGES = "pos_page_details";
    static final String READING = "pos_reading";
    static final String EXAMS = "pos_exams";
    static final String API = "/SaibaAPI/api/POS/";

    static final String[] HOSPITAL_COLUMNS = {"Id", "HospitalName", "Address", "City", "State", "Pincode",
            "ContactNumber", "Email", "Website", "Insurer", "InsID", "Iuser", "Idate"};
    static final String[] GARAGE_COLUMNS = {"Id", "GarageName", "Address", "City", "State", "Pincode",
            "ContactNumber", "Email", "Website", "Insurer", "InsID", "Iuser", "Idate", "Make"};

    static void register(Server s) {
        Tables t = s.tables();

        // Company, state and city lists: the distinct values of the table's column, each in its
        // own record element.
        s.asmx("GetHospitalName", p -> names(t.rows(HOSPITALS), "Insurer", "Hospital", "HospitalName"));
        s.asmx("GetHospitalState", p -> names(t.rows(HOSPITALS), "State", "State", "StateName"));
        s.asmx("GetHospitalCity", p -> names(t.select(HOSPITALS, r -> is(r, "State", p.get("State"))),
                "City", "City", "CityName"));
        s.asmx("GetGarageName", p -> names(t.rows(GARAGES), "Insurer", "Garage", "GarageName"));
        s.asmx("GetGarageState", p -> names(t.rows(GARAGES), "State", "State", "StateName"));
        s.asmx("GetGarageCity", p -> names(t.select(GARAGES, r -> is(r, "State", p.get("State"))),
                "City", "City", "CityName"));
        s.asmx("GetGarageMake", p -> names(t.rows(GARAGES), "Make", "Make", "MakeName"));

        // The searches: one ForCompanyName record per match, Id first (the app's parser starts a
        // record at Id and commits it when ForCompanyName closes).
        s.asmx("GetCashLessHospital", p -> Xml.dataSet("ForCompanyName", t.select(HOSPITALS,
                r -> is(r, "Insurer", p.get("CompanyName")) && is(r, "State", p.get("State"))
                        && is(r, "City", p.get("City"))), HOSPITAL_COLUMNS));
        s.asmx("GetCashLessGarage", p -> Xml.dataSet("ForCompanyName", t.select(GARAGES,
                r -> is(r, "Insurer", p.get("CompanyName")) && is(r, "State", p.get("State"))
                        && is(r, "City", p.get("City")) && is(r, "Make", p.get("Make"))), GARAGE_COLUMNS));

        // The POS user's approval: a POSID that is not a user's POSid is refused.
        s.api(API + "POSVerify", p -> {
            String id = p.getOrDefault("POSID", "");
            Map<String, String> st = t.first(STATUS, r -> id.equals(r.get("POSID")));
            if (t.first(Home.USERS, r -> id.equals(r.get("POSid"))) == null || st == null) {
                return Json.obj("Status", "0", "Message", "POS not found", "POSApprovalCode", "");
            }
            return Json.obj("Status", "1", "Message", st.get("Message"), "POSApprovalCode", st.get("POSApprovalCode"));
        });
        s.api(API + "SyallbusStatus", p -> {
            String id = p.getOrDefault("POSID", "");
            int n = t.update(STATUS, r -> id.equals(r.get("POSID")), r -> r.put("IsSyallbus", p.getOrDefault("IsSyallbus", "1")));
            return n == 0 ? Json.obj("Status", "0", "Message", "POS not found")
                    : Json.obj("Status", "1", "Message", "Syllabus status saved");
        });
        // A page save of a POSID that is not a user's POSid is refused.
        s.api(API + "SaveSinglePageDetails", p -> {
            String id = p.getOrDefault("POSID", "");
            if (t.first(Home.USERS, r -> id.equals(r.get("POSid"))) == null) {
                return Json.obj("Status", "0", "Message", "POS not found");
            }
            Map<String, String> row = new LinkedHashMap<>();
            for (String c : new String[]{"POSID", "MainTime", "PageTime", "PageIndex", "LocStatus"}) {
                row.put(c, p.getOrDefault(c, ""));
            }
            t.insert(PAGES, row);
            return Json.obj("Status", "1", "Message", "Page details saved");
        });
        s.api(API + "SaveSyallbusReadingSequence", p -> {
            for (Map<String, String> e : objects(p.getOrDefault("SyallbusDetailsEntry", "[]"))) {
                Map<String, String> row = new LinkedHashMap<>();
                row.put("POSID", p.getOrDefault("POSID", ""));
                row.put("Locstatus", p.getOrDefault("Locstatus", ""));
                row.put("StartTime", e.getOrDefault("StartTime", ""));
                row.put("EndTime", e.getOrDefault("EndTime", ""));
                row.put("PageNo", e.getOrDefault("PageNo", ""));
                t.insert(READING, row);
            }
            return Json.obj("Status", "1", "Message", "Reading sequence saved");
        });
        // Ten questions of the bank in random order; the app's test has exactly ten.
        s.api(API + "GetRandomQuestions", p -> {
            List<Map<String, String>> q = t.rows(QUESTIONS);
            Collections.shuffle(q);
            return Json.obj("QuestionMasters", Json.raw(Json.rows(q.subList(0, Math.min(10, q.size())),
                    "QID", "Question", "Op1", "Op2", "Op3", "Op4", "Answer")), "Status", "1", "Message", "Success");
        });
        s.api(API + "SaveExamDetails", p -> {
            Map<String, String> row = new LinkedHashMap<>();
            for (String c : new String[]{"POSID", "UserID", "StartDate", "CompletionDate", "Marks", "ExamDate",
                    "Result", "RStatus", "Validdate", "AnswerList"}) {
                row.put(c, p.getOrDefault(c, ""));
            }
            t.insert(EXAMS, row);
            return Json.obj("Status", "1", "Message", "Exam details saved");
        });
        // The certificate of the user (UserID = the user's Email) once an exam of theirs passed.
        s.api(API + "GetDocumentDetailsDownload", p -> {
            String email = p.getOrDefault("UserID", "");
            Map<String, String> exam = t.first(EXAMS, r -> email.equals(r.get("UserID")) && "1".equals(r.get("RStatus")));
            if (exam == null) {
                return Json.obj("Status", "0", "Message", "No certificate", "URL", "");
            }
            return Json.obj("Status", "1", "Message", "Success", "URL", "http://127.0.0.1:" + s.port()
                    + "/SaibaAPI/Certificates/POS_Certificate_" + exam.get("POSID") + ".pdf");
        });
        s.api(API + "GetAgreementService", p -> Json.obj("Status", "1", "Message", "Agreement accepted"));
    }

    private static boolean is(Map<String, String> r, String column, String value) {
        return value != null && value.equals(r.get(column));
    }

    /** {@code <NewDataSet><record><field>v</field></record>...} of the distinct column values. */
    private static String names(List<Map<String, String>> rows, String column, String record, String field) {
        Set<String> seen = new LinkedHashSet<>();
        for (Map<String, String> r : rows) {
            seen.add(r.get(column));
        }
        List<Map<String, String>> out = new ArrayList<>();
        for (String v : seen) {
            out.add(Map.of(field, v));
        }
        return Xml.dataSet(record, out, field);
    }

    /** The objects of a JSON array text of flat objects. */
    private static List<Map<String, String>> objects(String array) {
        List<Map<String, String>> out = new ArrayList<>();
        String a = array.trim();
        int i = a.indexOf('{');
        while (i >= 0) {
            int end = a.indexOf('}', i);
            out.add(Json.parseObject(a.substring(i, end + 1)));
            i = a.indexOf('{', end);
        }
        return out;
    }
}
