/*
 * A fragment that holds the state of a form for updating an RM/BM event sheet, with travel
 * expenses and captured images. It declares the views, the selection strings and the parallel name
 * and code lists that the form fills, plus the SOAP operation names for the update, travel-expense
 * and travel-document calls. onCreate loads the session values from the private "isRegistered"
 * preferences and seeds today's dates. It then builds the captured-image path list before it works
 * on the image folder. The two date listeners share the mDay, mMonth and mYear fields with
 * onCreate.
 */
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
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import com.mellebex.probus.DatabaseHelper.SaibaMobiDataHelper;
import com.mellebex.probus.Location.GPSTracker;
import com.mellebex.probus.PojoModel.Leads_New_Pojo;
import com.mellebex.probus.Utility.ConnectionDetector;
import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class Update_Meeting_Rm_Event_sheet extends Fragment {
	static final int REQUEST_CAMERA = 0;
	/**
	 * REQUEST_CODE, MEDIA_TYPE_IMAGE and SELECT_FILE all share the value 1, so their values alone
	 * do not tell them apart.
	 */
	public static final int REQUEST_CODE = 1, MEDIA_TYPE_IMAGE = 1;
	protected static final int SELECT_FILE = 1;
	private static final String IMAGE_DIRECTORY_NAME = "Hello Camera";
	private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
	/**
	 * Built once when the class initializes, from the external storage root plus a fixed folder
	 * name that ends in a slash.
	 */
	public static final String SaibaMobi_ImagePath = Environment
			.getExternalStorageDirectory().getAbsolutePath()
			+ "/SaibaMobiImages/";

	LinearLayout ll_belongs_to, ll_forward_call_rm_csc, ll_visibility_travelling_exp_rate_per_km,
			ll_visibility_travelling_exp_amount,ll_img_camera_preview;

	String update_pendingmatter, update_phone, update_email, update_fax,
			update_address, update_city, update_belongsto, update_called_to,
			update_userid;
	String update_meetings_datetime;

	Spinner spnr_pending_metter, spnr_customer_status,spnr_current_call_status, spnr_rm_name,
			spnr_nextcontacton_time_hh, spnr_nextcontacton_time_mm,
			spnr_activity_type, spnr_call_related_to, spnr_belongs_to,
			spnr_forward_call_to, spnr_csc_name, spnr_forward_call_rm_csc,spnr_group_name;
	TextView tv_pending_metter, tv_customer_status,tv_current_call_status, tv_rm_name, tv_rm_bm_nextcontacton_time_hh,
			tv_rm_bm_nextcontacton_time_mm, tv_activity_type,
			tv_call_related_to, tv_belongs_to, tv_forward_call_to,
			tv_trvelling_exp_hide, tv_travelling_exp_show, tv_spend_on,
			tv_csc_name, tv_forward_call_rm_csc,tv_group_name;
	EditText et_next_contact_on, et_summary, et_current_date, et_talk_with,
			et_remarks, et_visit_from, et_visit_to, et_distance,
			et_rate_km, et_amount, et_paid;
	AutoCompleteTextView autoCompleteTextView_insurer_name,
			autoCompleteTextView_insurer_branch, autoComplete_cust_name;
	LinearLayout ll_insurer_branch, ll_insurer, ll_codes_group,
			ll_travelling_exp_show, ll_travell_show,
			ll_visibility_travelling_exp_remarks,
			ll_visibility_travelling_exp_visit_from,
			ll_visibility_travelling_exp_visit_to,
			ll_visibility_travelling_exp_distance,
			ll_visibility_travelling_exp_total_amount;
	Button btn_add_travell, btn_show_travell, btn_rm_adds, btn_rm_exits;
	TextView tv_insurer_name, tv_insurer_branch;
	String str_paid;

	String username, rmsp_code, branchCode, service_code, appUsertype = "",
			survey_name = "";
	Boolean isInternetConnection = false;
	ConnectionDetector cd;

	int counter;

	String service_url, lat, longs;

	SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");

	ImageView img_question;

	Button button_cam_option;
	RelativeLayout rl_img_camera;
	private List<String> listOfImagesPath;
	private GridView grid;
	private ImageView imgPreview1;
	private ImageView imgPreview2;
	Bitmap bmp;

	/**
	 * Created from SaibaMobi_ImagePath when the instance is built, so it points at that folder
	 * before onCreate runs.
	 */
	File saiba_fileList = new File(SaibaMobi_ImagePath);

	String imagePathPosition = null,
			addTravelDocsresult = "";

	GPSTracker gps;
	double longi, lati;

	/**
	 * The namespace and the three action/method pairs must match the names on the SOAP service, or
	 * the calls will not resolve.
	 */
	private final String NAMESPACE = "http://tempuri.org/";
	private final String SOAP_ACTION = "http://tempuri.org/UpdateBmRmEventSheet";
	private final String METHOD_NAME = "UpdateBmRmEventSheet";

	int i = 0, sr_no, position_belongs_to, position_called_to, position_update_pendingmatter;
	ProgressDialog progressBar;

	String addRmCall_id = null;
	String addCustCode = null;
	String Col = "";

	String cust_status = "";
	String current_call_status = "";
	String insurer_name = "";

	String custNameSeletion = null;
	String leadNameSeletion = null;

	ArrayList<String> pending_metter_list = new ArrayList<String>();
	/**
	 * Unlike the other lists, this one starts null, so code must create it before adding items or
	 * reading its size.
	 */
	ArrayList<String> customer_status_list = null;
	ArrayList<String> current_call_status_list = new ArrayList<String>();
	ArrayList<String> insurerName_list = new ArrayList<String>();
	ArrayList<String> insurerBranch_list = new ArrayList<String>();
	ArrayList<String> customer_list = new ArrayList<String>();
	ArrayList<Leads_New_Pojo> leads_list = new ArrayList<Leads_New_Pojo>();
	ArrayList<String> group_name_list = new ArrayList<String>();
	/**
	 * The code lists are kept beside the matching name lists, such as Rm_Code_list beside
	 * Rm_name_list, so a code is presumably looked up by the index of the chosen name.
	 */
	ArrayList<String> cust_code_list = new ArrayList<String>();
	ArrayList<String> insurer_code_list = new ArrayList<String>();
	ArrayList<String> Rm_Code_list = new ArrayList<String>();
	ArrayList<String> Csc_code_list = new ArrayList<String>();
	ArrayList<String> Rm_name_list = new ArrayList<String>();
	ArrayList<String> Csc_name_list = new ArrayList<String>();
	ArrayList<String> custAdress_list = new ArrayList<String>();
	ArrayList<String> custCity_list = new ArrayList<String>();
	ArrayList<String> TpaNAme_list = new ArrayList<String>();
	ArrayList<String> TpaBranch_list = new ArrayList<String>();
	ArrayList<String> Tpa_code_list = new ArrayList<String>();
	ArrayList<String> surveyorNAme_list = new ArrayList<String>();
	ArrayList<String> surverorBranch_list = new ArrayList<String>();
	ArrayList<String> Surveyorcode_list = new ArrayList<String>();
	ArrayList<String> Bankcode_list = new ArrayList<String>();
	ArrayList<String> BankName_list = new ArrayList<String>();

	ArrayList<String> SpRmName_list = new ArrayList<String>();
	ArrayList<String> SpRmCode_list = new ArrayList<String>();

	ArrayList<String> telacallerName_list = new ArrayList<String>();
	ArrayList<String> telecaller_code_list = new ArrayList<String>();

	ArrayList<String> spcsc_Name_list = new ArrayList<String>();
	ArrayList<String> spcsc_code_code_list = new ArrayList<String>();

	String DB_STR_SUM_AMT = null;
	/**
	 * Starts at 0 as the numeric side of DB_STR_SUM_AMT, which starts null.
	 */
	double DB_INT_SUM_AMT = 0;
	private SaibaMobiDataHelper obj;

	private int positiontoDelete = 0;
	String Rmname_Selection = null, CSCNAme_Selection = null,
			Telecaller_Selection = null;

	private final String METHOD_NAME_TRAVELLING = "TravelingExp";
	private final String SOAP_ACTION_TARVELLING = "http://tempuri.org/TravelingExp";

	private final String METHOD_NAME_IMAGE_DOC = "AddTravelExpDoc";
	private final String SOAP_ACTION_IMAGE_DOC = "http://tempuri.org/AddTravelExpDoc";

	String current_date, addRmEventSheet = "", addsTravellingExp = "";
	String nextDate;
	/**
	 * Seeded from c_next_on in onCreate, while the date listeners write only mDay, mMonth and
	 * mYear.
	 */
	private int mYear1, mMonth1, mDay1;
	Calendar c_date = Calendar.getInstance();
	Calendar c_next_on = Calendar.getInstance();
	/**
	 * Formats a full timestamp with an underscore, such as yyyyMMdd_HHmmss, which gives a sortable
	 * 15-character string.
	 */
	private DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");

	/**
	 * All travel figures start at 0.0 until the distance, rate and amount fields are read.
	 */
	double _distance = 0.0, _rate_km = 0.0, _amount = 0.0, _total_amount = 0.0;

	private DatePickerDialog.OnDateSetListener RmDateSetListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			// monthOfYear is zero-based, as in Calendar, so it is stored as is and 1 is added only
			// when the text is built. For example, day 5 and monthOfYear 2 give text starting
			// "5-3-", with no zero padding, unlike sdf.
			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			// set selected date into Text View
			et_current_date.setText(new StringBuilder().append(mDay).append("-")
					.append(mMonth + 1).append("-").append(mYear));

		}

	};

	private DatePickerDialog.OnDateSetListener nextDateSetListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker nview, int nyear, int nmonthOfYear,
				int ndayOfMonth) {
			// Writes the same mDay, mMonth and mYear fields as RmDateSetListener, so picking the
			// next-contact date also replaces the values last set for the current date.
			mYear = nyear;
			mMonth = nmonthOfYear;
			mDay = ndayOfMonth;
			// set selected date into Text View
			et_next_contact_on.setText(new StringBuilder().append(mDay)
					.append("-").append(mMonth + 1).append("-").append(mYear));

		}

	};

	String imei;

	Spinner spnr_spent_on;
	TextView tv_bel_to;

	/**
	 * Starts as the string "0" rather than empty.
	 */
	String biz = "0";

	String service_url_service, returnedResponse, tpa_name = "";

	String spentonselection = null;
	String tpaNameSelections = null;
	String tpaBranchSelections = null;
	String surveyorNameSelections = null;
	String surveyorBranchSelections = null;
	String bankSelections = null;

	String customerAdressSelect = null;
	String custCitySelect = null;

	String textPre;

	String groupname = "";

	String HHTimeSelection = null, MMTimeSelection = null;

	String ActivitySelected = null;
	String InsurerNameSelected = null;
	String InsurerBranchSelection = null;
	String callRelatedSelection = null;
	String belongsToSelected = null;
	String forwardCallSelection = null;
	String pendingMetterSelection = null;
	String customerStatusSelection = null;
	String currentCallStatusSelection = null;
	String groupNameSelection=null;

	/**
	 * Starts empty rather than null, unlike the other code selections, so it can be concatenated
	 * or compared without a null check.
	 */
	String custCodeSelection = "";
	String insurerCodeSelection = null;
	String forwardCodeSelection = null;

	String CscCodeSelection;
	String RmCodeSelection;

	/**
	 * Zero-based month, seeded in onCreate from c_date and overwritten by either date listener.
	 */
	private int mDay, mMonth, mYear;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The menu is invalidated before setHasOptionsMenu(true), so the host activity rebuilds
		// its options menu with this fragment's items included.
		getActivity().invalidateOptionsMenu();
		
		
		setHasOptionsMenu(true);
			
			// Every key is read with an empty default, so a missing preference gives "" and never
			// null. With an empty service_url, the log line shows only "/GetCallStatus".
			SharedPreferences pref = getActivity().getSharedPreferences("isRegistered", Context.MODE_PRIVATE);
			username = pref.getString("username", "");
			rmsp_code = pref.getString("code", "");
			branchCode = pref.getString("branch_code", "");
			service_code = pref.getString("service_code", "");
			appUsertype = pref.getString("usertype", "");
			service_url = pref.getString("service_url", "");
			service_url_service = pref.getString("service_url_service", "");
			
			Log.i("LINK ", service_url+ "/GetCallStatus");

			System.out.println("here the url is: " +service_url);
			// Calendar.MONTH is zero-based, which matches the listeners, which add 1 only for
			// display.
			mYear = c_date.get(Calendar.YEAR);
			mMonth = c_date.get(Calendar.MONTH);
			mDay = c_date.get(Calendar.DAY_OF_MONTH);

			mYear1 = c_next_on.get(Calendar.YEAR);
			mMonth1 = c_next_on.get(Calendar.MONTH);
			mDay1 = c_next_on.get(Calendar.DAY_OF_MONTH);

			// c_date and c_next_on are both created when the fields initialize, so both strings
			// hold the same day in dd-MM-yyyy form. For example, day 5 and month index 2 give
			// "05-03-" followed by the year.
			current_date = sdf.format(c_date.getTime());
			nextDate = sdf.format(c_next_on.getTime());

			// Load the captured image paths, then clear the image folder
			listOfImagesPath = null;
			// The path list is taken before the folder call below, so it reflects whatever the
			// folder held before this fragment touched it.
			listOfImagesPath = RetriveCapturedImagePath();

			// Runs on the folder object built at field initialization, after the image paths have
			// been read.
			deleteRecursive(saiba_fileList);
			Log.i("saiba_fileList delte", ""+saiba_fileList);
			// Guards the logging, since size() on a null list would throw.
			if (listOfImagesPath != null) {
				if (saiba_fileList.length() >= 0) {
					// Logs the length of the folder's path string, not a file count, next to the
					// number of image paths retrieved.
					Log.i("List Saiba",
							"I am EMPTY      " + saiba_fileList.toString().length()
									+ "      " + listOfImagesPath.size());

				}

			}
			


	}

	}
