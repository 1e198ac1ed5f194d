package com.mellebex.probus.Utility;

import com.mellebex.probus.R;

/**
 * Fixed lists of the app: spinner entries and the menu rows of the premium calculator module.
 * Callers select by position and compare the texts, so the order and the texts are part of
 * the code (see the comments at each caller).
 */
public class Constant {

    // Meetings and event sheet: 0 none, 1 Leads, 2 Customer, 3 Prospect, 4 Insurer, 5 TPA, 6 Surveyor, 7 Bank.
    public static String[] belongs_to = {"Select", "Leads", "Customer", "Prospect", "Insurer", "TPA", "Surveyor", "Bank"};

    // Event sheet: 0 no forward ("None"), 1 SP/RM, 2 TeleCaller, 3 CSC.
    public static String[] forward_call = {"None", "SP/RM", "TeleCaller", "CSC"};

    public static String[] activity_type = {"Select Activity Type", "Meeting", "Phone Call", "Visit", "E-Mail"};

    // Travelling expenses: "Select", then the modes in alphabetical order.
    public static String[] spent_on = {"Select", "Air Travel", "Auto", "Bus", "Food Expenses", "Misc Expenses", "Own Vehicle", "Taxi", "Train"};

    public static String[] spnr_hh = {"00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11",
            "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23"};

    public static String[] spnr_mm = {"00", "01", "02", "03", "04", "05", "06", "07", "08", "09",
            "10", "11", "12", "13", "14", "15", "16", "17", "18", "19",
            "20", "21", "22", "23", "24", "25", "26", "27", "28", "29",
            "30", "31", "32", "33", "34", "35", "36", "37", "38", "39",
            "40", "41", "42", "43", "44", "45", "46", "47", "48", "49",
            "50", "51", "52", "53", "54", "55", "56", "57", "58", "59"};

    public static String[] task_Status = {"Select", "Pending", "In Progress", "Completed"};

    // Policy entry.
    public static String[] occupancy = {"Select", "Shop", "Office", "Godown", "Restaurant", "Clinic"};

    public static String[] new_renewal_biz_type = {"Select", "New", "Renewal"};

    // 0 Select, 1-4 fixed plans, 5 "Category 5" entered by hand.
    public static String[] category = {"Select", "Category 1", "Category 2", "Category 3", "Category 4", "Category 5"};

    public static String[] yesno = {"Select", "No", "Yes"};

    // Positions 1-8 are selected by name in Modify_PA_Members.
    public static String[] relation = {"Select", "Father", "Mother", "Brother", "Sister", "Spouse", "Son", "Daughter", "Nephew"};

    public static String[] payment_mode = {"Cash", "Cheque", "Demand Draft"};

    // Premium calculator: customers.
    public static String[] gender = {"Select", "Male", "Female"};

    public static String[] maritalStatus = {"Select", "Unmarried", "Married"};

    public static String[] customerInd_corp = {"Individual", "Corporate"};

    // Premium calculator: policies.
    public static String[] motor_ncb = {"0%", "20%", "25%", "35%", "45%", "50%"};

    public static String[] vehicle_type = {"Two Wheeler", "Private Car", "Taxi", "Three Wheeler", "Goods Carrier", "Passenger Carrier"};

    // Compared with == against these literals: "Indvidual" hides the relation row, "Floater" shows it.
    public static String[] mediclaim_info = {"Indvidual", "Floater"};

    public static String[] mediclaim_sex = {"Male", "Female"};

    public static String[] mediclal_relation = {"Self", "Spouse", "Son", "Daughter", "Father", "Mother"};

    public static String[] terms = {"5", "10", "15", "20", "25", "30"};

    public static String[] ppt = {"1", "5", "10", "15", "20", "25"};

    // Premium calculator menus: the row positions open the screens of each menu's switch.
    public static String[] menuTitle = {"Customers", "Policies", "Reports", "Dashboard", "Settings"};
    public static String[] menuTitleInfo = {"Create, view or edit customers", "Add or edit life and non-life policies",
            "Export customers and policies", "Policies due for renewal", "Messages, templates, groups and more"};
    public static int[] menuIcon = {R.mipmap.ic_group_black_48dp, R.mipmap.ic_assignment_black_48dp, R.mipmap.ic_event_note_black_48dp,
            R.mipmap.ic_perm_contact_calendar_black_48dp, R.mipmap.ic_assignment_ind_black_48dp};

    public static String[] customerMainTitle = {"New Customer", "Edit Customer"};
    public static String[] customerMainTitleInfo = {"Create a new customer", "View, edit or delete customers"};
    public static int[] customerMainIcon = {R.mipmap.ic_person_pin_black_48dp, R.mipmap.ic_group_black_48dp};

    public static String[] policyMainTitle = {"Non-Life Policy", "Edit Non-Life Policy", "Life Policy", "Edit Life Policy"};
    public static String[] policyMainTitleInfo = {"Add a non-life policy", "View, edit or delete non-life policies",
            "Add a life policy", "View, edit or delete life policies"};
    public static int[] policyMainIcon = {R.mipmap.ic_assignment_black_48dp, R.mipmap.ic_assignment_turned_in_black_48dp,
            R.mipmap.ic_assignment_black_48dp, R.mipmap.ic_assignment_turned_in_black_48dp};

    public static String[] settingTitle = {"Message", "Templates", "Groups", "Export Contacts", "About Us", "Help"};
    public static String[] settingTitleInfo = {"Send a message to customers or groups", "Create and edit message templates",
            "Create and edit customer groups", "Export customers to the phone's contacts", "About this app", "How to use this app"};
    public static int[] settingIcon = {R.mipmap.ic_note_add_black_48dp, R.mipmap.ic_event_note_black_48dp, R.mipmap.ic_group_black_48dp,
            R.mipmap.ic_perm_contact_calendar_black_48dp, R.mipmap.ic_person_pin_black_48dp, R.mipmap.ic_alarm_black_48dp};
}
