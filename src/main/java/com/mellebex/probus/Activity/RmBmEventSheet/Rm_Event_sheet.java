package com.mellebex.probus.Activity.RmBmEventSheet;
import android.app.DatePickerDialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import com.mellebex.probus.DatabaseHelper.SaibaMobiDataHelper;
import com.mellebex.probus.Location.GPSTracker;
import com.mellebex.probus.PojoModel.Leads_New_Pojo;
import com.mellebex.probus.R;
import com.mellebex.probus.Utility.ConnectionDetector;
import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class Rm_Event_sheet extends Fragment {

    //-----2)For get the date------

    private int mYear, mMonth, mDay,mYear1, mMonth1, mDay1;

    public static final int REQUEST_CODE = 1;
    /**
     * Evaluated once when the class loads, so a storage change afterwards is not picked up. The
     * trailing slash lets file names be appended directly.
     */
    public static final String SaibaMobi_ImagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/SaibaMobiImages/";
    private View view, viewtitle;
    /**
     * Camera capture uses 100, while REQUEST_CAMERA is 0 and SELECT_FILE is 1. A result handler
     * must compare against the constant that was actually used to launch the intent.
     */
    private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
    public static final int MEDIA_TYPE_IMAGE = 1;
    static final int REQUEST_CAMERA = 0;
    protected static final int SELECT_FILE = 1;
    private static final String IMAGE_DIRECTORY_NAME = "Hello Camera";
    private ImageView imgPreview1, imgPreview2;
    /**
     * Travelling-expense rows are kept as separate fields so each can be shown or hidden on its
     * own.
     */
    LinearLayout ll_belongs_to, ll_visibility_travelling_exp_visit_from, ll_visibility_travelling_exp_visit_to, ll_visibility_travelling_exp_remarks,
            ll_visibility_travelling_exp_amount, ll_visibility_travelling_exp_total_amount,
            ll_visibility_travelling_exp_distance, ll_visibility_travelling_exp_rate_per_km;

    RelativeLayout rl_img_camera;
    LinearLayout ll_img_camera_preview, ll_forward_call_rm_csc, ll_travelling_exp_show, ll_travell_show,
            ll_codes_group, ll_insurer_branch, ll_insurer;

    private SaibaMobiDataHelper obj;

    TextView tv_rm_call_related_to_btn, tv_rm_pending_metter_btn, tv_travelling_exp_show, tv_trvelling_exp_hide, tv_bel_to;

    TextView tv_activity_type, tv_belongs_to, tv_call_related_to, tv_csc_name, tv_current_call_status, tv_customer_status,
            tv_event_set_namelist_spinner_title, tv_forward_call_rm_csc, tv_forward_call_to, tv_group_name,
            tv_pending_metter, tv_rm_bm_nextcontacton_time_hh, tv_rm_bm_nextcontacton_time_mm, tv_rm_name;

    AutoCompleteTextView autoCompleteTextView_insurer_branch, autoCompleteTextView_insurer_name, autoComplete_cust_name;

    ImageView iv_nextcontacton_date;

    int counter;
    String imei, selectName;

    // Fills the current date field from the picker
    private DatePickerDialog.OnDateSetListener RmDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker picker, int year, int monthOfYear, int dayOfMonth) {
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
            et_current_date.setText(new StringBuilder().append(mDay).append("-").append(mMonth + 1).append("-").append(mYear));
        }
    };

    // Fills the next contact date field from the picker
    private DatePickerDialog.OnDateSetListener nextDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker picker, int year, int monthOfYear, int dayOfMonth) {
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
            et_next_contact_on.setText(new StringBuilder().append(mDay).append("-").append(mMonth + 1).append("-").append(mYear));
        }
    };

    Bitmap bmp;
    ImageView img_question;

    ProgressDialog progressBar;

    String returnedResponse;
    /**
     * Each SOAP action below is this namespace followed by its method name. Keep the pairs in step
     * when renaming a method.
     */
    private final String NAMESPACE = "http://tempuri.org/";

    //--------variables---------------
    String service_url;
    double lati, longi;
    GPSTracker gps;
    private final String SOAP_ACTION = "http://tempuri.org/BmRmEventSheet";
    private final String METHOD_NAME = "BmRmEventSheet";
    private final String METHOD_NAME_TRAVELLING = "TravelingExp";
    private final String SOAP_ACTION_TARVELLING = "http://tempuri.org/TravelingExp";
    private final String METHOD_NAME_IMAGE_DOC = "AddTravelExpDoc";
    private final String SOAP_ACTION_IMAGE_DOC = "http://tempuri.org/AddTravelExpDoc";
    Spinner spnr_spent_on, spnr_pending_metter, spnr_customer_status, spnr_forward_call_to,
            spnr_call_related_to, spnr_current_call_status, spnr_nextcontacton_time_hh, spnr_nextcontacton_time_mm, spnr_rm_name, spnr_forward_call_rm_csc,
            spnr_csc_name;

    Spinner spnr_set_namelist, spnr_activity_type,
            spnr_group_name, spnr_belongs_to;

    String imagePathPosition = null;
    /**
     * Built from the static path at field initialisation, so it names the folder before onCreate
     * runs.
     */
    File saiba_fileList = new File(SaibaMobi_ImagePath);

    String addTravelDocsresult = "";
    String current_date, newFormat_Date, lat, longs, nextDate;
    int i = 0;
    private List<String> listOfImagesPath;

    String addRmCall_id = null, addCustCode = null, textPre,
            Col = "", cust_status = "", current_call_status = "",
            insurer_name = "", groupname = "", tpa_name = "";

    Button btn_show_travell, btn_add_travell, button_cam_option, btn_rm_adds, btn_rm_exits, btn_search_insurer_name,
            btn_search_cust_name;

    ListView listViewScore;
    int position_name_item;
    String CscCodeSelection, RmCodeSelection;
    EditText et_current_date, et_visit_from, et_visit_to, et_talk_with, et_next_contact_on, et_remarks, et_summary,
            et_rm_pending_metter, et_amount, et_paid, et_rate_km, et_distance;

    String str_paid = null;

    TextView tv_insurer_name, tv_insurer_branch;

    EditText et_rm_call_related_to;

    //-------------Dialog-----
    String pendingMetterSelection = null, HHTimeSelection = null, MMTimeSelection = null, customerStatusSelection = null,
            currentCallStatusSelection = null, ActivitySelected = null, InsurerNameSelected = null,
            InsurerBranchSelection = null, callRelatedSelection = null, belongsToSelected = null, forwardCallSelection = null,
            custNameSeletion = null, leadNameSeletion = null, groupNameSelection = null, spentonselection = null,
            tpaNameSelections = null, tpaBranchSelections = null, surveyorNameSelections = null,
            surveyorBranchSelections = null, bankSelections = null, customerAdressSelect = null, custCitySelect = null;
    String dialogSpnrSelectedItem, custCodeSelection = "", insurerCodeSelection = null, addRmEventSheet = "", addsTravellingExp = "", forwardCodeSelection = null;
    String Rmname_Selection = null,CSCNAme_Selection = null,Telecaller_Selection = null;

    /**
     * customer_status_list alone starts as null. Every other list starts empty, so code reading it
     * must handle null until it is assigned.
     */
    ArrayList<String> pending_metter_list = new ArrayList<>(), customer_status_list = null, current_call_status_list = new ArrayList<>(),
            insurerName_list = new ArrayList<>(), insurerBranch_list = new ArrayList<>(),
            customer_list = new ArrayList<>(), group_name_list = new ArrayList<>(), cust_code_list = new ArrayList<>(),
            insurer_code_list = new ArrayList<>(), Rm_Code_list = new ArrayList<>(), Csc_code_list = new ArrayList<>(),
            Rm_name_list = new ArrayList<>(), Csc_name_list = new ArrayList<>(),
            custAdress_list = new ArrayList<>(), custCity_list = new ArrayList<>(), TpaNAme_list = new ArrayList<>(),
            TpaBranch_list = new ArrayList<>(), Tpa_code_list = new ArrayList<>(), surveyorNAme_list = new ArrayList<>(),
            surverorBranch_list = new ArrayList<>(),
            Surveyorcode_list = new ArrayList<>(), Bankcode_list = new ArrayList<>(), BankName_list = new ArrayList<>(),
            SpRmName_list = new ArrayList<>(), SpRmCode_list = new ArrayList<>(), telacallerName_list = new ArrayList<>(),
            telecaller_code_list = new ArrayList<>(), spcsc_Name_list = new ArrayList<>(), spcsc_code_code_list = new ArrayList<>(),
            empty_name_list = new ArrayList<>();

    ArrayList<Leads_New_Pojo> leads_list = new ArrayList<>();

    /**
     * biz starts as "0" rather than null, so it always has a value to send.
     */
    String username = null, rmsp_code = null, biz = "0", service_code = null, appUsertype = "", branchCode;
    String service_url_service;
    Boolean isInternetConnection = false;
    //for gettingDate of travelling
    Calendar c_date = Calendar.getInstance(), c_next_on = Calendar.getInstance();
    /**
     * Pads to two digits ("05-01-" and the year). The date listeners do not pad, so a field can
     * hold either form.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");

    String survey_name = "";

    private GridView grid;

    //Others initialisation
    ConnectionDetector cd;

    TextView tv_spend_on;
    double _distance = 0, _rate_km = 0, _amount = 0, _total_amount = 0;
    int sr_no = 0;

    String DB_STR_SUM_AMT = null;
    double DB_INT_SUM_AMT = 0;
    //listview Adapter viewHolder
    private ArrayList<String> usernameArrLst = null;
    private ListViewAdapter listViewAdapter = null;
    private ListViewAdapter1 listViewAdapter1 = null;
    private ListViewAdapter2 listViewAdapter2 = null;
    private ListViewAdapter3 listViewAdapter3 = null;
    private ListViewAdapter4 listViewAdapter4 = null;

    private int positiontoDelete = 0;
    /**
     * This pattern sorts chronologically as plain text, which suits timestamped file names.
     * SimpleDateFormat is not thread-safe, so use it only on one thread.
     */
    private DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");

    /**
     * Loads the saved session values, sets both dates to today, and reads the captured-image list
     * before the image folder is passed to deleteRecursive.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setHasOptionsMenu(true) makes the host call this fragment's onCreateOptionsMenu.
        getActivity().invalidateOptionsMenu();
        setHasOptionsMenu(true);

        // Any key absent from "isRegistered" comes back as "", never null, so later checks must
        // test for empty strings.
        SharedPreferences sharedpreferences = this.getActivity().getSharedPreferences("isRegistered", Context.MODE_PRIVATE);
        username = sharedpreferences.getString("username", "");
        rmsp_code = sharedpreferences.getString("code", "");
        branchCode = sharedpreferences.getString("branch_code", "");
        service_code = sharedpreferences.getString("service_code", "");
        appUsertype = sharedpreferences.getString("usertype", "");
        service_url = sharedpreferences.getString("service_url", "");
        service_url_service = sharedpreferences.getString("service_url_service", "");
        Log.i("LINK ",service_url+"/GetCallStatus");
        System.out.println("here the url is: " + service_url);

        //**************************************Get current date to show the Current system date start*************************************************************
        mYear = c_date.get(Calendar.YEAR);
        mMonth = c_date.get(Calendar.MONTH);
        mDay = c_date.get(Calendar.DAY_OF_MONTH);

        mYear1 = c_next_on.get(Calendar.YEAR);
        mMonth1 = c_next_on.get(Calendar.MONTH);
        mDay1 = c_next_on.get(Calendar.DAY_OF_MONTH);

        // Uses sdf, so the initial value is zero-padded "dd-MM-yyyy".
        current_date = sdf.format(c_date.getTime());

        nextDate = sdf.format(c_next_on.getTime());
        //**************************************Get current date to show the Current system date end*************************************************************

        //Getting list of images from folder start
        listOfImagesPath = null;
        // Read before deleteRecursive runs, so the list reflects the folder as it was on entry.
        listOfImagesPath = RetriveCapturedImagePath();
        //Getting list of images from folder end

        deleteRecursive(saiba_fileList);

        Log.i("saiba_fileList delte", "" + saiba_fileList);

        if (listOfImagesPath != null) {

            if (saiba_fileList.length() >= 0) {

                Log.i("List Saiba", "I am EMPTY      " + saiba_fileList.toString().length() + "      " + listOfImagesPath.size());
            }
        }
    }

    /**
     * Row count and row text both come from insurerName_list, which keeps position within range
     * for getView.
     */
    class ListViewAdapter1 extends BaseAdapter {

        @Override
        public int getCount() {

            // The list is created non-null, so this guard matters only if the field is later set
            // to null.
            if (insurerName_list == null) {

                return 0;
            }

            return insurerName_list.size();
        }

        public Object getItem(int position) {
            return usernameArrLst.get(position);
        }

        /**
         * Ids are the row positions, so they do not stay attached to an item when the list
         * changes.
         */
        public long getItemId(int position) {

            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {

            // A recycled row is reused as is and only its text is replaced. Inflating only when
            // view is null avoids a new layout per row.
            if (view == null) {

                LayoutInflater inflater = LayoutInflater.from(getActivity());
                view = inflater.inflate(R.layout.listviewtext, parent, false);
            }

            TextView txtUsername = (TextView) view.findViewById(R.id.aaaa);

            // The text view must be R.id.aaaa inside R.layout.listviewtext, otherwise findViewById
            // returns null here.
            txtUsername.setText(insurerName_list.get(position));

            return view;
        }
    }

    /**
     * Same pattern as ListViewAdapter1, but it counts and displays TpaNAme_list.
     */
    class ListViewAdapter2 extends BaseAdapter {

        @Override
        public int getCount() {

            // Returning 0 on null makes the list show no rows instead of calling size() on null.
            if (TpaNAme_list == null) {

                return 0;
            }

            return TpaNAme_list.size();
        }

        public Object getItem(int position) {
            return usernameArrLst.get(position);
        }

        public long getItemId(int position) {

            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {

            if (view == null) {

                LayoutInflater inflater = LayoutInflater.from(getActivity());
                view = inflater.inflate(R.layout.listviewtext, parent, false);
            }

            TextView txtUsername = (TextView) view.findViewById(R.id.aaaa);

            txtUsername.setText(TpaNAme_list.get(position));

            return view;
        }
    }

    /**
     * Same pattern, but backed by surveyorNAme_list.
     */
    class ListViewAdapter3 extends BaseAdapter {

        @Override
        public int getCount() {

            if (surveyorNAme_list == null) {

                return 0;
            }else {



            return surveyorNAme_list.size();
        }
        }

        public Object getItem(int position) {
            return usernameArrLst.get(position);
        }

        public long getItemId(int position) {

            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {

            if (view == null) {

                LayoutInflater inflater = LayoutInflater.from(getActivity());
                view = inflater.inflate(R.layout.listviewtext, parent, false);
            }

            TextView txtUsername = (TextView) view.findViewById(R.id.aaaa);

            txtUsername.setText(surveyorNAme_list.get(position));

            return view;
        }
    }

    /**
     * Same pattern, but backed by BankName_list. The count and the text must come from the same
     * list, or get() can go out of range.
     */
    class ListViewAdapter4 extends BaseAdapter {

        @Override
        public int getCount() {

            if (BankName_list == null) {

                return 0;
            }

            return BankName_list.size();
        }

        public Object getItem(int position) {
            return usernameArrLst.get(position);
        }

        public long getItemId(int position) {

            return position;
        }

        /**
         * Every adapter here inflates the same single-text layout, so they can share recycled rows
         * only if they are attached to the same ListView one at a time.
         */
        @Override
        public View getView(int position, View view, ViewGroup parent) {

            if (view == null) {

                LayoutInflater inflater = LayoutInflater.from(getActivity());
                view = inflater.inflate(R.layout.listviewtext, parent, false);
            }

            TextView txtUsername = (TextView) view.findViewById(R.id.aaaa);

            txtUsername.setText(BankName_list.get(position));

            return view;
        }
    }

}
