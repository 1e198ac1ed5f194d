/*
 * Keeps program-wide data in static lists and offers two helpers: turning an XML string into its
 * root DOM element, and listing the file names in a directory. Each private list starts null and
 * is created by its accessor on first call. After that, every caller gets the same ArrayList
 * instance, so items added in one place are seen, and cleared, everywhere. The public string lists
 * are created when the class loads and are read and written directly. getDocElement first rewrites
 * the text through filterString, then parses it, and returns null instead of throwing when parsing
 * fails.
 */
package com.mellebex.probus.Utility;

import com.mellebex.probus.PojoModel.Account_statement_pojo;
import com.mellebex.probus.PojoModel.ActiveClaim_pojo;
import com.mellebex.probus.PojoModel.Call_detail_pojo;
import com.mellebex.probus.PojoModel.Contact_us_Pojo;
import com.mellebex.probus.PojoModel.CscCode_pojo;
import com.mellebex.probus.PojoModel.Customer_list_pojo;
import com.mellebex.probus.PojoModel.Customer_main_list_pojo;
import com.mellebex.probus.PojoModel.GetEventSheet_Pojo;
import com.mellebex.probus.PojoModel.GetTravellingExpReportpojo;
import com.mellebex.probus.PojoModel.Health_claim_pojo;
import com.mellebex.probus.PojoModel.Insurer_branch_pojo;
import com.mellebex.probus.PojoModel.Leads_New_Pojo;
import com.mellebex.probus.PojoModel.Leads_Pojo;
import com.mellebex.probus.PojoModel.LifePolicyName_pojo;
import com.mellebex.probus.PojoModel.LifePolicyType_pojo;
import com.mellebex.probus.PojoModel.OutstandingReportPojo;
import com.mellebex.probus.PojoModel.Pending_Life_pojo;
import com.mellebex.probus.PojoModel.Pending_Nonlife_pojo;
import com.mellebex.probus.PojoModel.PolicyName_pojo;
import com.mellebex.probus.PojoModel.PortFolio_life_pojo;
import com.mellebex.probus.PojoModel.Profile_life_report_non_life_pojo;
import com.mellebex.probus.PojoModel.Proposal_entry_pojo;
import com.mellebex.probus.PojoModel.RmCode_pojo;
import com.mellebex.probus.PojoModel.SPRM_pojo;
import com.mellebex.probus.PojoModel.Top_5_getterSetter;
import com.mellebex.probus.PojoModel.Top_5_meeting_getterSetter;
import com.mellebex.probus.PojoModel.Upcoming_renew_life_pojo;
import com.mellebex.probus.PojoModel.Upcoming_renewal_pojo;
import com.mellebex.probus.PojoModel.Upcoming_renewls__non_life_pojo;
import com.mellebex.probus.PojoModel.View_policy_pojo;
import com.mellebex.probus.PojoModel.createCustUser_pojo;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Every member is static, so no instance carries state; all data lives as long as the class stays
 * loaded.
 */
public class BasicUtility {

    /**
     * Each private list field stays null until its accessor runs, so code inside this class that
     * reads a field directly before then sees null; the accessors are the way in.
     */
    private static ArrayList<Proposal_entry_pojo> proposalEntryList;
    private static ArrayList<Insurer_branch_pojo> insurer_branch_list;
    private static ArrayList<Customer_list_pojo> customer_list;
    private static ArrayList<Customer_main_list_pojo> customer_list_main;
    private static ArrayList<Customer_main_list_pojo> prospect_list_main;
    private static ArrayList<Leads_Pojo> leads_list;
    private static ArrayList<Customer_main_list_pojo> portfolio_main_list;
    private static ArrayList<PortFolio_life_pojo> portfolio_life_list;
    private static ArrayList<Profile_life_report_non_life_pojo> profile_non_life_list;
    private static ArrayList<GetEventSheet_Pojo> topMeetingsEventList;
    private static ArrayList<GetEventSheet_Pojo> meetingsToday;
    private static ArrayList<GetEventSheet_Pojo> meetingsTomorrow;
    private static ArrayList<GetEventSheet_Pojo> meetingsByDate;
    private static ArrayList<Top_5_meeting_getterSetter> fiveDaysmeetingsByDate;
    private static ArrayList<Top_5_getterSetter> taskTodayList;
    private static ArrayList<Top_5_getterSetter> taskTomorrowList;
    private static ArrayList<Top_5_getterSetter> taskByDateList;
    private static ArrayList<Top_5_getterSetter> fiveDaysTask;
    private static ArrayList<Top_5_getterSetter> topTaskEventList;
    private static ArrayList<Upcoming_renew_life_pojo> upcoming_renewls_life_list;
    private static ArrayList<Upcoming_renewls__non_life_pojo> upcoming_renewls_non_life_list;
    private static ArrayList<RmCode_pojo> Rm_Name_Code_List;
    private static ArrayList<CscCode_pojo> Csc_Code_Name_List;
    private static ArrayList<LifePolicyType_pojo> LifePolicyType_List;
    private static ArrayList<PolicyName_pojo> PolicyName_List;
    private static ArrayList<LifePolicyName_pojo> LifePolicyName_List;
    private static ArrayList<Upcoming_renewal_pojo> Upcoming_renewal_list_;
    private static ArrayList<Upcoming_renewal_pojo> fiveDays_Upcoming_Renewals_list_;
    private static ArrayList<Upcoming_renewal_pojo> Premium_reminder_main_list_;
    private static ArrayList<Upcoming_renewal_pojo> fiveDays_Premium_reminder_list_;
    private static ArrayList<Leads_New_Pojo> new_leads_list;
    private static ArrayList<SPRM_pojo> SPRM_list;
    private static ArrayList<Call_detail_pojo> Call_detail_list;
    private static ArrayList<ActiveClaim_pojo> Active_claim_List;
    private static ArrayList<View_policy_pojo> Active_claim_document_list;
    private static ArrayList<View_policy_pojo> View_policy_document_list;
    private static ArrayList<Account_statement_pojo> Account_statement_non_life_list;
    private static ArrayList<Health_claim_pojo> Health_claim_non_life_list;
    private static ArrayList<Pending_Nonlife_pojo> Pending_policies_NonLife_list;
    private static ArrayList<Pending_Life_pojo> Pending_policies_Life_list;
    private static ArrayList<Contact_us_Pojo> contact_list;
    private static ArrayList<GetEventSheet_Pojo> get_RmBm_Event_Reports_List;
    private static ArrayList<GetTravellingExpReportpojo> get_Travelling_Exp_Report_List;
    private static ArrayList<GetTravellingExpReportpojo> get_Travellling_Exp_Report_SubList;
    private static ArrayList<OutstandingReportPojo> get_Outstanding_Report;
    private static ArrayList<OutstandingReportPojo> get_Outstanding_Detailed_Report;
    /**
     * Created lazily like the fields above; its accessor sits right below rather than with the
     * others further down.
     */
    private static ArrayList<createCustUser_pojo> CreateCustUser_list;
    

    /**
     * Allocates the list on the first call and returns that same instance on every later call.
     * Contents therefore persist between callers, and a clear() through any reference empties it
     * for all of them.
     */
    public static ArrayList<createCustUser_pojo> CreateCustUser_list() {
        if (CreateCustUser_list == null) {
            CreateCustUser_list = new ArrayList<createCustUser_pojo>();
        }
        return CreateCustUser_list;
    }
    
    /**
     * Unlike the private lists, these are built eagerly when the class initializes and are public.
     * Callers add to, read and clear them directly without an accessor, and none is null unless
     * some code reassigns it.
     */
    public static List<String> PosState = new ArrayList<String>();
    public static List<String> PosCity = new ArrayList<String>();

    public static List<String> salutation = new ArrayList<String>();
    public static List<String> BankName = new ArrayList<String>();
    /**
     * PosState and PosStateID are separate lists; nothing in this class keeps their sizes equal,
     * so pairing a state with an id by index holds only if both were filled in the same order.
     */
    public static List<String> PosStateID = new ArrayList<String>();
    public static List<String> OptionAttempt = new ArrayList<String>();
    public static List<String> AttemptCorrect = new ArrayList<String>();
    /**
     * QuizQID, QuizQList, the four choice lists and AnswerList are independent lists; no code here
     * ties their indices together, so position-based pairing depends on whoever fills them.
     */
    public static List<String> QuizQID = new ArrayList<String>();
    public static List<String> QuizQList = new ArrayList<String>();
    public static List<String> Choice1List = new ArrayList<String>();
    public static List<String> Choice2List = new ArrayList<String>();
    public static List<String> Choice3List = new ArrayList<String>();
    public static List<String> Choice4List = new ArrayList<String>();
    public static List<String> AnswerList = new ArrayList<String>();
    /**
     * The company name and id lists are likewise separate; matching an id to a name by position
     * works only when both were appended in step.
     */
    public static List<String> perposal_comapany_name = new ArrayList<String>();
    public static List<String> perposal_comapany_id = new ArrayList<String>();

    /**
     * Same lazy pattern as every private list: the first call allocates, and later calls return
     * the stored list.
     */
    public static ArrayList<Proposal_entry_pojo> proposalEntryList() {
        if (proposalEntryList == null) {
            proposalEntryList = new ArrayList<Proposal_entry_pojo>();
        }
        return proposalEntryList;
    }

    /**
     * The four task accessors here return four distinct lists of the same element type; filling
     * one leaves the others untouched.
     */
    public static ArrayList<Top_5_getterSetter> taskTodayList() {
        if (taskTodayList == null) {
            taskTodayList = new ArrayList<Top_5_getterSetter>();
        }
        return taskTodayList;
    }

    public static ArrayList<Top_5_getterSetter> taskTomorrowList() {
        if (taskTomorrowList == null) {
            taskTomorrowList = new ArrayList<Top_5_getterSetter>();
        }
        return taskTomorrowList;
    }

    public static ArrayList<Top_5_getterSetter> taskByDateList() {
        if (taskByDateList == null) {
            taskByDateList = new ArrayList<Top_5_getterSetter>();
        }
        return taskByDateList;
    }

    public static ArrayList<Top_5_getterSetter> topTaskEventList() {
        if (topTaskEventList == null) {
            topTaskEventList = new ArrayList<Top_5_getterSetter>();
        }
        return topTaskEventList;
    }

    public static ArrayList<Insurer_branch_pojo> insurer_branch_list() {
        if (insurer_branch_list == null) {
            insurer_branch_list = new ArrayList<Insurer_branch_pojo>();
        }
        return insurer_branch_list;
    }

    /**
     * customer_list holds Customer_list_pojo. customer_list_main, prospect_list_main and
     * portfolio_main_list all hold Customer_main_list_pojo, yet they are three separate lists.
     */
    public static ArrayList<Customer_list_pojo> customer_list() {
        if (customer_list == null) {
            customer_list = new ArrayList<Customer_list_pojo>();
        }
        return customer_list;
    }

    public static ArrayList<Customer_main_list_pojo> customer_list_main() {
        if (customer_list_main == null) {
            customer_list_main = new ArrayList<Customer_main_list_pojo>();
        }
        return customer_list_main;
    }

    public static ArrayList<Customer_main_list_pojo> prospect_list_main() {
        if (prospect_list_main == null) {
            prospect_list_main = new ArrayList<Customer_main_list_pojo>();
        }
        return prospect_list_main;
    }

    /**
     * The accessor name differs from the field it returns, leads_list, so a search for the field
     * name alone will not find its callers.
     */
    public static ArrayList<Leads_Pojo> lead_list() {
        if (leads_list == null) {
            leads_list = new ArrayList<Leads_Pojo>();
        }
        return leads_list;
    }

    /**
     * Shares its element type with customer_list_main and prospect_list_main but is its own list
     * instance.
     */
    public static ArrayList<Customer_main_list_pojo> portfolio_main_list() {
        if (portfolio_main_list == null) {
            portfolio_main_list = new ArrayList<Customer_main_list_pojo>();
        }
        return portfolio_main_list;
    }

    public static ArrayList<PortFolio_life_pojo> portfolio_life_list() {
        if (portfolio_life_list == null) {
            portfolio_life_list = new ArrayList<PortFolio_life_pojo>();
        }
        return portfolio_life_list;
    }

    public static ArrayList<Profile_life_report_non_life_pojo> profile_non_life_list() {
        if (profile_non_life_list == null) {
            profile_non_life_list = new ArrayList<Profile_life_report_non_life_pojo>();
        }
        return profile_non_life_list;
    }

    public static ArrayList<Upcoming_renewls__non_life_pojo> upcoming_renewls_non_life_list() {
        if (upcoming_renewls_non_life_list == null) {
            upcoming_renewls_non_life_list = new ArrayList<Upcoming_renewls__non_life_pojo>();
        }
        return upcoming_renewls_non_life_list;
    }

    public static ArrayList<Upcoming_renew_life_pojo> upcoming_renewls_life_list() {
        if (upcoming_renewls_life_list == null) {
            upcoming_renewls_life_list = new ArrayList<Upcoming_renew_life_pojo>();
        }
        return upcoming_renewls_life_list;
    }

    /**
     * topMeetingsEventList, meetingsToday, meetingsTomorrow and meetingsByDate share one element
     * type but are four separate lists.
     */
    public static ArrayList<GetEventSheet_Pojo> topMeetingsEventList() {
        if (topMeetingsEventList == null) {
            topMeetingsEventList = new ArrayList<GetEventSheet_Pojo>();
        }
        return topMeetingsEventList;
    }

    public static ArrayList<GetEventSheet_Pojo> meetingsToday() {
        if (meetingsToday == null) {
            meetingsToday = new ArrayList<GetEventSheet_Pojo>();
        }
        return meetingsToday;
    }

    public static ArrayList<GetEventSheet_Pojo> meetingsTomorrow() {
        if (meetingsTomorrow == null) {
            meetingsTomorrow = new ArrayList<GetEventSheet_Pojo>();
        }
        return meetingsTomorrow;
    }

    public static ArrayList<GetEventSheet_Pojo> meetingsByDate() {
        if (meetingsByDate == null) {
            meetingsByDate = new ArrayList<GetEventSheet_Pojo>();
        }
        return meetingsByDate;
    }

    /**
     * The code and name lookup lists below follow the same create-on-first-call pattern and start
     * empty until some caller fills them.
     */
    public static ArrayList<RmCode_pojo> Rm_Name_Code_List() {
        if (Rm_Name_Code_List == null) {
            Rm_Name_Code_List = new ArrayList<RmCode_pojo>();
        }
        return Rm_Name_Code_List;
    }

    public static ArrayList<CscCode_pojo> Csc_Code_Name_List() {
        if (Csc_Code_Name_List == null) {
            Csc_Code_Name_List = new ArrayList<CscCode_pojo>();
        }
        return Csc_Code_Name_List;
    }

    public static ArrayList<LifePolicyType_pojo> LifePolicyType_List() {
        if (LifePolicyType_List == null) {
            LifePolicyType_List = new ArrayList<LifePolicyType_pojo>();
        }
        return LifePolicyType_List;
    }

    public static ArrayList<PolicyName_pojo> PolicyName_List() {
        if (PolicyName_List == null) {
            PolicyName_List = new ArrayList<PolicyName_pojo>();
        }
        return PolicyName_List;
    }

    public static ArrayList<LifePolicyName_pojo> LifePolicyName_List() {
        if (LifePolicyName_List == null) {
            LifePolicyName_List = new ArrayList<LifePolicyName_pojo>();
        }
        return LifePolicyName_List;
    }

    public static ArrayList<ActiveClaim_pojo> Active_claim_List() {
        if (Active_claim_List == null) {
            Active_claim_List = new ArrayList<ActiveClaim_pojo>();
        }
        return Active_claim_List;
    }

    /**
     * The non-life and life pending lists hold different element types and are filled
     * independently.
     */
    public static ArrayList<Pending_Nonlife_pojo> Pending_policies_NonLife_list() {
        if (Pending_policies_NonLife_list == null) {
            Pending_policies_NonLife_list = new ArrayList<Pending_Nonlife_pojo>();
        }
        return Pending_policies_NonLife_list;
    }

    public static ArrayList<Pending_Life_pojo> Pending_policies_Life_list() {
        if (Pending_policies_Life_list == null) {
            Pending_policies_Life_list = new ArrayList<Pending_Life_pojo>();
        }
        return Pending_policies_Life_list;
    }

    public static ArrayList<Health_claim_pojo> Health_claim_non_life_list() {
        if (Health_claim_non_life_list == null) {
            Health_claim_non_life_list = new ArrayList<Health_claim_pojo>();
        }
        return Health_claim_non_life_list;
    }

    public static ArrayList<Account_statement_pojo> Account_statement_non_life_list() {
        if (Account_statement_non_life_list == null) {
            Account_statement_non_life_list = new ArrayList<Account_statement_pojo>();
        }
        return Account_statement_non_life_list;
    }

    /**
     * View_policy_document_list and Active_claim_document_list both hold View_policy_pojo but are
     * distinct lists, so adding to one does not show in the other.
     */
    public static ArrayList<View_policy_pojo> View_policy_document_list() {
        if (View_policy_document_list == null) {
            View_policy_document_list = new ArrayList<View_policy_pojo>();
        }
        return View_policy_document_list;
    }

    public static ArrayList<View_policy_pojo> Active_claim_document_list() {
        if (Active_claim_document_list == null) {
            Active_claim_document_list = new ArrayList<View_policy_pojo>();
        }
        return Active_claim_document_list;
    }

    public static ArrayList<Call_detail_pojo> Call_detail_list() {
        if (Call_detail_list == null) {
            Call_detail_list = new ArrayList<Call_detail_pojo>();
        }
        return Call_detail_list;
    }

    public static ArrayList<SPRM_pojo> SPRM_list() {
        if (SPRM_list == null) {
            SPRM_list = new ArrayList<SPRM_pojo>();
        }
        return SPRM_list;
    }

    /**
     * Four accessors return Upcoming_renewal_pojo lists: this one, the premium reminder one, and
     * the two fiveDays ones further down. Each owns a separate list.
     */
    public static ArrayList<Upcoming_renewal_pojo> Upcoming_renewal_list_() {
        if (Upcoming_renewal_list_ == null) {
            Upcoming_renewal_list_ = new ArrayList<Upcoming_renewal_pojo>();
        }
        return Upcoming_renewal_list_;
    }

    public static ArrayList<Upcoming_renewal_pojo> Premium_reminder_main_list_() {
        if (Premium_reminder_main_list_ == null) {
            Premium_reminder_main_list_ = new ArrayList<Upcoming_renewal_pojo>();
        }
        return Premium_reminder_main_list_;
    }

    public static ArrayList<Contact_us_Pojo> contact_list() {
        if (contact_list == null) {
            contact_list = new ArrayList<Contact_us_Pojo>();
        }
        return contact_list;
    }

    public static ArrayList<GetEventSheet_Pojo> get_RmBm_Event_Reports_List() {
        if (get_RmBm_Event_Reports_List == null) {
            get_RmBm_Event_Reports_List = new ArrayList<GetEventSheet_Pojo>();
        }
        return get_RmBm_Event_Reports_List;
    }

    /**
     * The two travel expense accessors return separate lists of the same element type; clearing
     * one leaves the other intact.
     */
    public static ArrayList<GetTravellingExpReportpojo> get_Travelling_Exp_Report_List() {
        if (get_Travelling_Exp_Report_List == null) {
            get_Travelling_Exp_Report_List = new ArrayList<GetTravellingExpReportpojo>();
        }
        return get_Travelling_Exp_Report_List;
    }

    public static ArrayList<GetTravellingExpReportpojo> get_Travellling_Exp_Report_SubList() {
        if (get_Travellling_Exp_Report_SubList == null) {
            get_Travellling_Exp_Report_SubList = new ArrayList<GetTravellingExpReportpojo>();
        }
        return get_Travellling_Exp_Report_SubList;
    }

    /**
     * The summary and detailed outstanding report lists are separate instances of the same element
     * type.
     */
    public static ArrayList<OutstandingReportPojo> get_Outstanding_Report() {
        if (get_Outstanding_Report == null) {
            get_Outstanding_Report = new ArrayList<OutstandingReportPojo>();
        }
        return get_Outstanding_Report;
    }

    public static ArrayList<OutstandingReportPojo> get_Outstanding_Detailed_Report() {
        if (get_Outstanding_Detailed_Report == null) {
            get_Outstanding_Detailed_Report = new ArrayList<OutstandingReportPojo>();
        }
        return get_Outstanding_Detailed_Report;
    }

    /**
     * A fifth Top_5_getterSetter list, separate from the task lists above.
     */
    public static ArrayList<Top_5_getterSetter> fiveDaysTask() {
        if (fiveDaysTask == null) {
            fiveDaysTask = new ArrayList<Top_5_getterSetter>();
        }
        return fiveDaysTask;
    }

    public static ArrayList<Upcoming_renewal_pojo> fiveDays_Premium_reminder_list_() {
        if (fiveDays_Premium_reminder_list_ == null) {
            fiveDays_Premium_reminder_list_ = new ArrayList<Upcoming_renewal_pojo>();
        }
        return fiveDays_Premium_reminder_list_;
    }

    public static ArrayList<Upcoming_renewal_pojo> fiveDays_Upcoming_Renewals_list_() {
        if (fiveDays_Upcoming_Renewals_list_ == null) {
            fiveDays_Upcoming_Renewals_list_ = new ArrayList<Upcoming_renewal_pojo>();
        }
        return fiveDays_Upcoming_Renewals_list_;
    }

    /**
     * Holds Top_5_meeting_getterSetter, not GetEventSheet_Pojo like the other meeting lists.
     */
    public static ArrayList<Top_5_meeting_getterSetter> fiveDaysmeetingsByDate() {
        if (fiveDaysmeetingsByDate == null) {
            fiveDaysmeetingsByDate = new ArrayList<Top_5_meeting_getterSetter>();
        }
        return fiveDaysmeetingsByDate;
    }

    /**
     * Returns the field new_leads_list. This list and the one from lead_list() hold different
     * element types and are independent.
     */
    public static ArrayList<Leads_New_Pojo> leads_new_list() {
        if (new_leads_list == null) {
            new_leads_list = new ArrayList<Leads_New_Pojo>();
        }
        return new_leads_list;
    }

    /**
     * Cleans the raw text before parsing and throws NullPointerException on null. "&amp;" becomes
     * the word "and", so "A &amp; B" reads as "A and B" and no ampersand entity reaches the
     * parser. Text that meant a literal "&amp;" changes too.
     */
    private static String filterString(String str) {
        // String.replace swaps every non-overlapping match from left to right, so each of the four
        // steps removes at most one space per match.
        String str1 = str.replace("&amp;", "and");
        // Turns "< /" into "</". A closing tag written with that space is not well-formed XML and
        // would make the parse fail, so getDocElement would return null.
        String str2 = str1.replace("< /", "</");
        // Drops one space after each ">": "<a> x</a>" becomes "<a>x</a>", but "<a>  x" only loses
        // one space and leaves "<a> x". It also applies inside text, so "a > b" becomes "a >b".
        String str3 = str2.replace("> ", ">");
        // Drops one space before each "<", so "x </a>" becomes "x</a>"; a text value loses at most
        // one space next to each neighbouring tag.
        String str4 = str3.replace(" <", "<");
        return str4;
    }

    /**
     * Returns the root element of the parsed text, or null when building the parser or parsing
     * throws, so callers must null-check before walking the tree. A null xml throws
     * NullPointerException in filterString, before the try, so that case is not caught.
     */
    public static Element getDocElement(String xml) {
        String str = filterString(xml);
        DocumentBuilder db;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Coalescing merges CDATA sections into the surrounding text, so a value comes back as
            // a single text node instead of several.
            factory.setCoalescing(true);
            // No DTD validation is done, but the parser still rejects text that is not
            // well-formed.
            factory.setValidating(false);
            // A new factory and builder are made on each call, so no parser object is shared
            // between calls.
            db = factory.newDocumentBuilder();
            // getBytes() encodes with the platform default charset; the parser then decodes those
            // bytes by the encoding the XML declaration names, or UTF-8 when there is none.
            InputStream is = new ByteArrayInputStream(str.getBytes());
            Document doc = db.parse(is);
            // Only the root element is returned; its owning Document stays reachable through
            // getOwnerDocument().
            Element element = doc.getDocumentElement();
            return element;
        } catch (Exception e) {
            // Any exception, malformed XML included, is only printed; the caller learns of it
            // solely through the null result.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the bare names, not paths, of the entries directly inside the directory,
     * subdirectory names included.
     */
    public static ArrayList<String> GetFiles(String DirectoryPath) {
        ArrayList<String> MyFiles = new ArrayList<String>();
        File f = new File(DirectoryPath);
        // Creates the directory and any missing parents first, so calling this has the side effect
        // of making the folder. The boolean result is ignored, so a failure shows up only as a
        // null from listFiles().
        f.mkdirs();
        File[] files = f.listFiles();
        // listFiles() gives null when the directory could not be created or read
        if (files == null || files.length == 0) {
            // An empty directory also yields null rather than an empty list, so callers cannot
            // tell empty from unreadable and must null-check before iterating.
            return null;
        } else {
            // Names follow the order of listFiles(), which is not guaranteed to be sorted.
            for (int i = 0; i < files.length; i++)
                MyFiles.add(files[i].getName());
        }

        return MyFiles;
    }
}
