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
import android.app.AlertDialog;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.provider.Settings;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.mellebex.probus.Location.LocationDetector;
import com.mellebex.probus.NewHomeScreen;
import com.mellebex.probus.PojoModel.Travelling_Exp_pojo;
import com.mellebex.probus.R;
import com.mellebex.probus.Utility.Circle;
import com.mellebex.probus.Utility.Constant;
import com.squareup.picasso.Picasso;
import java.text.ParseException;
import java.util.Date;
import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.os.StrictMode;
import android.provider.MediaStore;
import com.mellebex.probus.PojoModel.Insurer_branch_pojo;
import com.mellebex.probus.Utility.BasicUtility;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import com.mellebex.probus.PojoModel.Customer_list_pojo;
import com.mellebex.probus.PojoModel.SPRM_pojo;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import com.mellebex.probus.PojoModel.CscCode_pojo;
import com.mellebex.probus.PojoModel.RmCode_pojo;
import java.io.ByteArrayOutputStream;
import java.util.Random;
import org.apache.http.NameValuePair;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.Gravity;
import java.util.Arrays;
import android.annotation.TargetApi;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import java.io.FileInputStream;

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
	String update_call_id;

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



    /**
     * Builds the whole screen in one pass: theme and bars, argument reading, view lookup,
     * expense-table check, adapters, async loaders, text watchers and click handlers. It returns
     * the inflated root, which every listener captures.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        // The theme must be set before inflate() further down, so the inflated views take the
        // blue-grey styles.
        getActivity().setTheme(R.style.ThemeBlueGrey);
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();

        if (actionBar != null) {
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimaryBlueGrey)));
        }

        // Window.setStatusBarColor and setNavigationBarColor exist only from API 21, so older
        // devices keep their default bar colours.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryBlueGrey));
            getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkBlueGrey));
        }

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        final View view = inflater.inflate(R.layout.fragment_update__meeting__rm__event_sheet, container, false);
        view.setBackgroundColor(Color.WHITE);


        //Bundle Values
        Bundle bundle = this.getArguments();
        // The keys must match the ones used by whoever builds this fragment's arguments; a missing
        // key yields null for that field.
        this.update_call_id = bundle.getString("call_id");
        this.update_called_to = bundle.getString("called_to");
        this.update_phone = bundle.getString("phone");
        this.update_email = bundle.getString("email");
        this.update_fax = bundle.getString("fax");
        this.update_pendingmatter = bundle.getString("pendingmatter");
        this.update_meetings_datetime = bundle.getString("meetings_datetime");
        this.update_belongsto = bundle.getString("belongsto");

//Search the Belongs to position
        for(int belongsIndex=0;belongsIndex<Constant.belongs_to.length;belongsIndex++)
        {
                if(Constant.belongs_to[belongsIndex].equals(update_belongsto))
                {
                        position_belongs_to=belongsIndex;
            }

        }
//Images
        grid =(GridView)view.findViewById(R.id.grid_Rm_EventSheet_Images);

// Show images
        if(listOfImagesPath!=null) {
            // The adapter is set only when an image list already exists; otherwise the grid stays
            // empty.
            grid.setAdapter(new ImageListAdapter(getActivity().getApplicationContext(),listOfImagesPath));
        }

        //Travelling Expenses
        tv_travelling_exp_show = (TextView) view.findViewById(R.id.tv_travelling_exp_show);
        tv_trvelling_exp_hide = (TextView) view.findViewById(R.id.tv_travelling_exp_hide);

        et_current_date = (EditText) view.findViewById(R.id.et_rm_date);

        // display edittext value to hint
        et_current_date.setHint("Date");

        et_talk_with = (EditText) view.findViewById(R.id.et_rm_talk_with);
        et_talk_with.setHint("Talk With");

        et_summary = (EditText) view.findViewById(R.id.et_rm_summary);
        et_summary.setHint("Summary");

        et_next_contact_on = (EditText) view.findViewById(R.id.et_rm_next_contact_on);
        et_next_contact_on.setHint("Next Contact On");

        et_visit_from = (EditText) view.findViewById(R.id.et_rm_travelling_visit_from);
        et_visit_to = (EditText) view.findViewById(R.id.et_rm_travel_visit_to);
        et_distance = (EditText) view.findViewById(R.id.et_rm_travelling_distance);
        et_rate_km = (EditText) view.findViewById(R.id.et_rm_travelling_rate_km);
        et_amount = (EditText) view.findViewById(R.id.et_rm_travelling_amount);
        et_paid = (EditText) view.findViewById(R.id.et_rm_travelling_paid);
        et_remarks = (EditText) view.findViewById(R.id.et_rm_travelling_remarks);

        spnr_spent_on = (Spinner) view.findViewById(R.id.spnr_rm_travelling_spent_on);
        spnr_nextcontacton_time_hh = (Spinner) view.findViewById(R.id.spnr_nextcontacton_time_hh);
        spnr_nextcontacton_time_mm = (Spinner) view.findViewById(R.id.spnr_nextcontacton_time_mm);

        tv_rm_bm_nextcontacton_time_hh = (TextView) view.findViewById(R.id.tv_rm_bm_nextcontacton_time_hh);
        tv_rm_bm_nextcontacton_time_mm = (TextView) view.findViewById(R.id.tv_rm_bm_nextcontacton_time_mm);

        spnr_activity_type = (Spinner) view.findViewById(R.id.spnr_rm_activity_type);
        spnr_belongs_to = (Spinner) view.findViewById(R.id.spnr_rm_belongs_to);
        spnr_call_related_to = (Spinner) view.findViewById(R.id.spnr_rm_call_related_to);
        spnr_forward_call_to = (Spinner) view.findViewById(R.id.spnr_rm_forward_call_to);
        spnr_pending_metter = (Spinner) view.findViewById(R.id.spnr_rm_pending_metter);
        spnr_customer_status = (Spinner) view.findViewById(R.id.spnr_rm_customer_status);
        spnr_current_call_status = (Spinner) view.findViewById(R.id.spnr_rm_current_call_status);
        spnr_rm_name = (Spinner) view.findViewById(R.id.spnr_rm_code_name);
        spnr_csc_name = (Spinner) view.findViewById(R.id.spnr_rm_csc_code_name);
        spnr_group_name = (Spinner) view.findViewById(R.id.spnr_rm_group_name);
        spnr_forward_call_rm_csc = (Spinner) view.findViewById(R.id.spnr_rm_forward_call_to_rm_csc);

        autoComplete_cust_name = (AutoCompleteTextView) view.findViewById(R.id.autoComplete_cust_name);
        autoCompleteTextView_insurer_name = (AutoCompleteTextView) view.findViewById(R.id.autoCompleteTextView_insurer_name);
        autoCompleteTextView_insurer_branch = (AutoCompleteTextView) view.findViewById(R.id.autoCompleteTextView_insurer_branch);
        // A threshold of 1 makes suggestions drop down after the first typed character instead of
        // the default two.
        autoComplete_cust_name.setThreshold(1);
        autoCompleteTextView_insurer_name.setThreshold(1);
        autoCompleteTextView_insurer_branch.setThreshold(1);

        btn_add_travell = (Button) view.findViewById(R.id.btn_rm_travelling_add);
        btn_rm_adds = (Button) view.findViewById(R.id.btn_rm_add);
        btn_rm_exits = (Button) view.findViewById(R.id.btn_rm_exit);
        btn_show_travell = (Button) view.findViewById(R.id.btn_rm_travelling_show);

        btn_add_travell.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlueGrey));
        btn_rm_adds.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlueGrey));
        btn_rm_exits.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlueGrey));
        btn_show_travell.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlueGrey));

        obj = new SaibaMobiDataHelper(getActivity());
        obj.openDataBase();
        // Asks the helper for the stored travelling total, so the show button is visible only when
        // saved expense rows exist.
        String total_price = obj.updateTotalPaid();
        // The helper reports an empty table as the text "null"
        if (total_price.equals("null") || total_price.equalsIgnoreCase("null")) {
            // The helper is closed in both branches, so the later button handlers must open their
            // own instance.
            btn_show_travell.setVisibility(View.GONE);
            obj.close();
        } else {
            btn_show_travell.setVisibility(View.VISIBLE);
            obj.close();
        }


        tv_belongs_to = (TextView) view.findViewById(R.id.tv_belongs_to);
        ll_belongs_to = (LinearLayout) view.findViewById(R.id.ll_belongs_to);
        ll_insurer = (LinearLayout) view.findViewById(R.id.ll_insurer);
        ll_codes_group = (LinearLayout) view.findViewById(R.id.ll_rm_group_codes);
        ll_travell_show = (LinearLayout) view.findViewById(R.id.ll_rm_travell_show);
        ll_travelling_exp_show = (LinearLayout) view.findViewById(R.id.ll_rm_bm_travelling_exp_show);
        ll_forward_call_rm_csc = (LinearLayout) view.findViewById(R.id.ll_forward_call_rm_csc);
        ll_insurer_branch = (LinearLayout) view.findViewById(R.id.ll_insurer_branch);
        ll_visibility_travelling_exp_visit_from = (LinearLayout) view.findViewById(R.id.ll_visibility_travelling_exp_Visit_From);
        ll_visibility_travelling_exp_visit_to = (LinearLayout) view.findViewById(R.id.ll_visibility_travelling_exp_Visit_to);
        ll_visibility_travelling_exp_distance = (LinearLayout) view.findViewById(R.id.ll_visibility_travelling_exp_Distance);
        ll_visibility_travelling_exp_rate_per_km = (LinearLayout) view.findViewById(R.id.ll_visibility_travelling_exp_Rate_Per_Km);
        ll_visibility_travelling_exp_remarks = (LinearLayout) view.findViewById(R.id.ll_visibility_travelling_exp_Remarks);
        ll_visibility_travelling_exp_amount = (LinearLayout) view.findViewById(R.id.ll_visibility_travelling_exp_Amount);
        ll_visibility_travelling_exp_total_amount = (LinearLayout) view.findViewById(R.id.ll_visibility_travelling_exp_Total_Amount);
        ll_img_camera_preview = (LinearLayout) view.findViewById(R.id.ll_img_camera);
        rl_img_camera = (RelativeLayout) view.findViewById(R.id.rl_img_camera);

        //Tool Tip
        img_question = (ImageView) view.findViewById(R.id.img_question);
        // Picasso loads the bundled info icon, crops it with the Circle transform and places it in
        // the tooltip image.
        Picasso.with(getActivity())
                .load(R.mipmap.ic_info_grey600_18dp)
                .transform(new Circle())
                .into(img_question);


        button_cam_option = (Button) view.findViewById(R.id.button_rm_travelling_camera);


        tv_activity_type = (TextView) view.findViewById(R.id.tv_rm_activity_type);
        tv_bel_to = (TextView) view.findViewById(R.id.tv_rm_belongs_to);
        tv_insurer_name = (TextView) view.findViewById(R.id.tv_insurer_name);
        tv_insurer_branch = (TextView) view.findViewById(R.id.tv_insurer_branch);
        tv_call_related_to = (TextView) view.findViewById(R.id.tv_rm_bm_call_related_to);
        tv_forward_call_to = (TextView) view.findViewById(R.id.tv_rm_bm_forward_call_to);
        tv_pending_metter = (TextView) view.findViewById(R.id.tv_rm_bm_pending_metter);
        tv_customer_status = (TextView) view.findViewById(R.id.tv_rm_bm_customer_status);
        tv_current_call_status = (TextView) view.findViewById(R.id.tv_rm_bm_current_call_status);
        tv_rm_name = (TextView) view.findViewById(R.id.tv_rm_bm_rm_name);
        tv_csc_name = (TextView) view.findViewById(R.id.tv_rm_bm_csc_name);
        tv_group_name = (TextView) view.findViewById(R.id.tv_rm_bm_group_name);
        tv_forward_call_rm_csc = (TextView) view.findViewById(R.id.tv_rm_bm_forward_call_to_rm_csc);
        tv_spend_on = (TextView) view.findViewById(R.id.tv_travelling_spent_on);

        customer_status_list = new ArrayList<>();



        // Both run on every view creation, before any listener exists, so an update screen starts
        // with no leftover expense rows or files from an earlier session.
        deleteTravell();
        deleteRecursive(saiba_fileList);

        //Current Date
        et_current_date.setText(current_date);

        //Next Contact On
        et_next_contact_on.setText(nextDate);


//   Loading font
        Typeface.createFromAsset(getActivity().getAssets(), "font/tahoma.ttf");

        //Current date picker
        et_current_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new picker is built on each tap, starting at mYear, mMonth and mDay.
                // DatePickerDialog counts months from zero.
                new DatePickerDialog(getActivity(), RmDateSetListener, mYear, mMonth, mDay).show();
            }
        });

        //Next Contact on date picker
        et_next_contact_on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The next-contact picker keeps its own date fields, so changing one date does not
                // move the other picker.
                new DatePickerDialog(getActivity(), nextDateSetListener, mYear1, mMonth1, mDay1).show();
            }
        });


        /** Forward Call to Spinner*/
        try {
            // Each spinner gets the same item layout, drop-down layout and its own listener class.
            // The listener fills the matching selection string that validation reads later.
            ArrayAdapter<String> adapter_forward_to = new ArrayAdapter<>(getActivity(), R.layout.simple_spinnr, Constant.forward_call);
            adapter_forward_to.setDropDownViewResource(R.layout.spinner_drop_down);
            spnr_forward_call_to.setAdapter(adapter_forward_to);
            spnr_forward_call_to.setOnItemSelectedListener(new ForwardCallToSelected());
        /* Belongs to Spinner  */

            ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.simple_spinnr, Constant.belongs_to);
            adapter.setDropDownViewResource(R.layout.spinner_drop_down);
            spnr_belongs_to.setAdapter(adapter);
//Setting belong to on base of index
            spnr_belongs_to.setSelection(position_belongs_to);

            spnr_belongs_to.setOnItemSelectedListener(new BelongsToSelected());

        /* Shows Activity Type in Spinner */
            ArrayAdapter<String> adapter_activity_type = new ArrayAdapter<>(getActivity(), R.layout.simple_spinnr, Constant.activity_type);
            adapter_activity_type.setDropDownViewResource(R.layout.spinner_drop_down);
            spnr_activity_type.setAdapter(adapter_activity_type);
            spnr_activity_type.setOnItemSelectedListener(new ActivityTypeSelected());

        //Spent on Spinner
            ArrayAdapter<String> adapter_spnon = new ArrayAdapter<>(getActivity(), R.layout.simple_spinnr, Constant.spent_on);
            adapter_spnon.setDropDownViewResource(R.layout.spinner_drop_down);
            spnr_spent_on.setAdapter(adapter_spnon);
            spnr_spent_on.setOnItemSelectedListener(new SpentonSelected());

        } catch (Exception al) {
            al.printStackTrace();
            al.getMessage();

            Log.e("ARRAY ERROR", "" + al.getMessage());
            Toast.makeText(getActivity(), "Array Error : " + al.getMessage(), Toast.LENGTH_LONG).show();

        }

        //HH In Next Contact On (Time)
        try {
            // The hour and minute spinners for the next-contact time. Add validation rejects the
            // pair only when both read "00".
            ArrayAdapter<String> adapterHH = new ArrayAdapter<>(getActivity(), R.layout.simple_spinnr, Constant.spnr_hh);
            adapterHH.setDropDownViewResource(R.layout.spinner_drop_down);
            spnr_nextcontacton_time_hh.setAdapter(adapterHH);
            spnr_nextcontacton_time_hh.setOnItemSelectedListener(new HHTimeSelected());

            ArrayAdapter<String> adapterMM = new ArrayAdapter<>(getActivity(), R.layout.simple_spinnr, Constant.spnr_mm);
            adapterMM.setDropDownViewResource(R.layout.spinner_drop_down);
            spnr_nextcontacton_time_mm.setAdapter(adapterMM);
            spnr_nextcontacton_time_mm.setOnItemSelectedListener(new MMTimeSelected());

        } catch (Exception al) {
            al.printStackTrace();


        }


        try {

            // The try catches only errors thrown while starting the tasks, not failures inside
            // their background work.
            new ShowPendingMetterAsyncTask().execute();
            new ShowCurrentCallStatusAsyncTask().execute();
            new ShowCustomerStatusAsyncTask().execute();

        } catch (Exception al) {
            al.printStackTrace();
            al.getMessage();

            Log.e("ERROR ASYNC", "" + al.getMessage());
            Toast.makeText(getActivity(), "ERROR", Toast.LENGTH_LONG).show();

        }


        //Distance
        et_distance.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every keystroke re-runs the distance, visit-from and visit-to checks so their
                // error icons follow the current text.
                String distance = et_distance.getText().toString();
                travelexpDistanceError();

                travelexpVisitFromError();
                travelexpVisitToError();

                // Empty text is skipped and _distance keeps its previous value, so clearing the
                // field does not reset it to zero. Non-empty text is parsed and Calculation() runs
                // with the new value.
                if (!distance.equalsIgnoreCase("") && !distance.equalsIgnoreCase(null)) {
                    _distance = distance.equals(".") ? 0 : Double.parseDouble(distance);
                    Calculation();
                }
            }
        });
        //Rate/KM
        et_rate_km.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String rate = et_rate_km.getText().toString();
                travelexpRateKmError();
                travelexpVisitFromError();
                travelexpVisitToError();
                travelexpDistanceError();
                if (!rate.equalsIgnoreCase("") && !rate.equalsIgnoreCase(null)) {
                    // Rate changes are parsed into _rate_km and go through the same Calculation()
                    // as distance changes.
                    _rate_km = rate.equals(".") ? 0 : Double.parseDouble(rate);
                    Calculation();
                }

            }
        });
        //Amount
        et_amount.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String amount = et_amount.getText().toString();
                travelexpAmountError();
                travelexpVisitFromError();
                travelexpVisitToError();
                travelexpDistanceError();
                travelexpRateKmError();

                if (!amount.equalsIgnoreCase("") && !amount.equalsIgnoreCase(null)) {
                    // A typed amount goes through newCalculation() instead of Calculation(), so it
                    // follows a different path from the distance and rate inputs.
                    _amount = amount.equals(".") ? 0 : Double.parseDouble(amount);
                    newCalculation();
                }

            }
        });

        et_talk_with.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String talkwith = et_talk_with.getText().toString();
                // The right-hand drawable toggles between a red error icon for empty text and a
                // green tick; 0 clears the other three drawable slots.
                if (talkwith.equals("") || talkwith.equalsIgnoreCase(null)) {
                    et_talk_with.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                } else {
                    et_talk_with.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                }

            }
        });


//Summary
        et_summary.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Summary edits also re-run the activity-type check, so its error icon is
                // refreshed while the user types.
                focusError();
                summaryaddtextError();
                spinnerActivityTypeError();
            }
        });
        //Visit From
        et_visit_from.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {


                travelexpVisitFromError();

            }
        });
        //Visit To
        et_visit_to.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Editing visit-to also refreshes visit-from, since the travel rows need both ends
                // filled.
                travelexpVisitToError();
                travelexpVisitFromError();
            }
        });

//Remarks
        et_remarks.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {


                // Remarks edits refresh every travel field's error state, because remarks are
                // usually typed last.
                travelexpRemarksError();
                travelexpVisitFromError();
                travelexpVisitToError();
                travelexpDistanceError();
            travelexpRateKmError();
            travelexpAmountError();


            }
        });
//Paid
        et_paid.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {


                // et_paid is also set in code when an expense is added, so this watcher fires then
                // as well, not only on user typing.
                travelexpTotalAmountError();


            }
        });

        ////Camera Option
        button_cam_option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selectImage();


            }
        });

        //Item click event
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                // A tap opens the full-size viewer; the complete file path is passed under the key
                // "path".
                Intent intent = new Intent(getActivity(), ImageDisplayActivity.class);

                //Pass complete file to display activity to show in bitmap
                intent.putExtra("path", listOfImagesPath.get(position));
                startActivity(intent);

            }
        });
        //------------START------Image onItemLongClick----------

        grid.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View v, int position, long id) {

                // The tapped path and index are kept in fields so a later context-menu action can
                // act on that image.
                try {


                    //Taking the image path at particular position
                    imagePathPosition = listOfImagesPath.get(position);


                    Log.i("Position no onClick", "" + grid.getItemAtPosition(position));
                    Log.i("Size count  onClick", "" + grid.getChildCount());
                    Log.i("Size count  onClick", "" + grid.getItemAtPosition(position));
                    Log.i("PathPosonItemLongClk", "" + imagePathPosition);
                    //getting position of view to remove
                    positiontoDelete = position;


                    // The context menu is registered on the root view captured from onCreateView,
                    // not on the grid cell.
                    registerForContextMenu(view);

                    // invalidateViews() makes the grid redraw every visible cell.
                    grid.invalidateViews();


                } catch (Exception grde) {
                    grde.printStackTrace();
                    Log.i("Gridonitemlngclickerr", "" + grde.getMessage());
                }

                // Returning false leaves the long-click unconsumed, so the framework goes on to
                // open the context menu registered above.
                return false;
            }
        });

//---------END---------Image onItemLongClickListener---------

        sr_no = 0;
        _total_amount = 0.0;
/* Listener for Adding Travelling Expenses in Table */
        btn_add_travell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The total is zeroed and refreshed before the current amount is added. Example: a
                // total of 120.0 plus an amount of 5.5 gives 125.5, and "%10.2f" pads it to width
                // ten as "    125.50". The amount is zeroed only once its row is saved, so a tap
                // stopped by a missing field adds it again on the next tap.
                _total_amount = 0.0;
                setTotalAmount();
                _total_amount = _total_amount + _amount;
                str_paid = String.format("%10.2f", _total_amount);
                et_paid.setText(str_paid);
                Log.i("_Amount", "" + _amount);
                Log.i("_total_amount", "" + _total_amount);

                // "Select" is the placeholder item. With it chosen, the dialog's OK button focuses
                // and shakes the spent-on spinner and nothing is stored.
                if (spentonselection.equals("Select")) {

                    new AlertDialog.Builder(getActivity())
                            .setTitle("Alert")
                            .setMessage("Please select spent on.")
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    spnr_spent_on.requestFocus();
                                spnr_spent_on.requestFocusFromTouch();
                                YoYo.with(Techniques.Shake)
                                        .duration(700)
                                        .playOn(spnr_spent_on);

                                }
                            })
                            .create()
                            .show();


                }else {

//        Insert/Store Travelling Expense In Table

                    if (spentonselection.equals("Air Travel") || spentonselection.equals("Train")) {

                        if (et_visit_from.getText().length() == 0 || et_visit_to.getText().length() == 0 || et_amount.getText().length() == 0) {


                            new AlertDialog.Builder(getActivity())
                                    .setTitle(R.string.app_name)
                                    .setMessage("Kindly fill valid information")
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                            // OK focuses the first empty field, checked in the
                                            // order visit-from, visit-to, amount.
                                            if (et_visit_from.getText().length() == 0) {
                                                et_visit_from.requestFocus();
                                                et_visit_from.requestFocusFromTouch();
                                                YoYo.with(Techniques.Shake)
                                                        .duration(700)
                                                        .playOn(et_visit_from);

                                            }
                                            else if (et_visit_to.getText().length() == 0)
                                            {
                                                et_visit_to.requestFocus();
                                                et_visit_to.requestFocusFromTouch();
                                                YoYo.with(Techniques.Shake)
                                                        .duration(700)
                                                        .playOn(et_visit_to);
                                            }

                                            else if (et_amount.getText().length() == 0)
                                            {
                                                et_amount.requestFocus();
                                                et_amount.requestFocusFromTouch();
                                                YoYo.with(Techniques.Shake)
                                                        .duration(700)
                                                        .playOn(et_amount);
                                            }


                                        }
                                    })
                                    .create()
                                    .show();


                            // show() returns at once, so these icon refreshes run right away and
                            // do not wait for the user to press OK.
                            travelexpVisitFromError();
                            travelexpVisitToError();
                            travelexpDistanceError();
                            travelexpRateKmError();
                            travelexpAmountError();
                            travelexpRemarksError();
                            travelexpTotalAmountError();


                        }else {

                            // The serial number rises even if the insert that follows reports
                            // failure.
                            sr_no = sr_no + 1;


                            // A fresh helper is used for each insert and closed afterwards whether
                            // or not the insert succeeded.
                            SaibaMobiDataHelper tex = new SaibaMobiDataHelper(getActivity());

                            if (tex.addTravellingExp(new Travelling_Exp_pojo(sr_no, 1, et_visit_from.getText().toString(), et_visit_to.getText().toString(), "0.0", "0.0", et_amount.getText().toString(), spentonselection, et_remarks.getText().toString(), et_paid.getText().toString()))) {
                                // On success the show button becomes visible and the air/train
                                // fields are cleared, then focus returns to visit-from for the
                                // next row.
                                btn_show_travell.setVisibility(View.VISIBLE);
                                custom_Toast("Travelling Expenses saved", R.layout.custom_toast);
                                counter = 0;
                                _amount = 0.0;
                                clear_travell_exp_air_train();
                                et_visit_from.requestFocus();
                                et_visit_from.requestFocusFromTouch();

                            }


                            tex.close();

                        }
                    }
                    else if (spentonselection.equals("Auto") || spentonselection.equals("Bus") || spentonselection.equals("Taxi") || spentonselection.equals("Own Vehicle")) {


                        if (et_visit_from.getText().length() == 0 || et_visit_to.getText().length() == 0 || et_amount.getText().length() == 0) {


                            new AlertDialog.Builder(getActivity())
                                    .setTitle(R.string.app_name)
                                    .setMessage("Kindly fill valid information")
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                            if (et_visit_from.getText().length() == 0) {
                                                et_visit_from.requestFocus();
                                                et_visit_from.requestFocusFromTouch();
                                                YoYo.with(Techniques.Shake)
                                                        .duration(700)
                                                        .playOn(et_visit_from);

                                            }
                                            else if (et_visit_to.getText().length() == 0)
                                            {
                                                et_visit_to.requestFocus();
                                                et_visit_to.requestFocusFromTouch();
                                                YoYo.with(Techniques.Shake)
                                                        .duration(700)
                                                        .playOn(et_visit_to);
                                            }

                                            else if (et_amount.getText().length() == 0)
                                            {
                                                et_amount.requestFocus();
                                                et_amount.requestFocusFromTouch();
                                                YoYo.with(Techniques.Shake)
                                                        .duration(700)
                                                        .playOn(et_amount);
                                            }


                                        }
                                    })
                                    .create()
                                    .show();


                            travelexpVisitFromError();
                            travelexpVisitToError();
                            travelexpDistanceError();
                            travelexpRateKmError();
                            travelexpAmountError();
                            travelexpRemarksError();
                            travelexpTotalAmountError();


                        }else {

                            sr_no = sr_no + 1;


                            SaibaMobiDataHelper tex = new SaibaMobiDataHelper(getActivity());

                            // The last argument is the paid field's text, which the add handler
                            // has just rewritten with the formatted running total.
                            if (tex.addTravellingExp(new Travelling_Exp_pojo(sr_no, 1, et_visit_from.getText().toString(), et_visit_to.getText().toString(), et_distance.getText().toString(), et_rate_km.getText().toString(), et_amount.getText().toString(), spentonselection, et_remarks.getText().toString(), et_paid.getText().toString()))) {
                                btn_show_travell.setVisibility(View.VISIBLE);
                                custom_Toast("Travelling Expenses saved", R.layout.custom_toast);
                                counter = 0;
                                _amount = 0.0;
                                clear_travell_exp();
                                et_visit_from.requestFocus();
                                et_visit_from.requestFocusFromTouch();

                            }


                            tex.close();

                        }

                    }
                    else if (spentonselection.equals("Food Expenses") || spentonselection.equals("Misc Expenses")) {



                        if (et_amount.getText().length() == 0) {


                            // The OK button has no listener here, so focus and the shake move to
                            // the amount field as soon as the dialog appears.
                            new AlertDialog.Builder(getActivity())
                                    .setTitle(R.string.app_name)
                                    .setMessage("Kindly fill valid information")
                                    .setPositiveButton("OK", null)
                                    .create()
                                    .show();

                            et_amount.requestFocus();
                            et_amount.requestFocusFromTouch();
                            YoYo.with(Techniques.Shake)
                                    .duration(700)
                                    .playOn(et_amount);

                            travelexpAmountError();
                            travelexpRemarksError();
                            travelexpTotalAmountError();


                        }else {

                            sr_no = sr_no + 1;


                            SaibaMobiDataHelper tex = new SaibaMobiDataHelper(getActivity());

                            // Visit-from is still read from its field, so any text left there is
                            // saved with the food or misc row.
                            if (tex.addTravellingExp(new Travelling_Exp_pojo(sr_no, 1, et_visit_from.getText().toString(), " ", "0.0", "0.0", et_amount.getText().toString(), spentonselection, et_remarks.getText().toString(), et_paid.getText().toString()))) {
                                btn_show_travell.setVisibility(View.VISIBLE);
                                custom_Toast("Travelling Expense saved", R.layout.custom_toast);
                                counter = 0;
                                _amount = 0.0;
                                clear_travell_exp_food_misc();
                                et_amount.requestFocus();
                                et_amount.requestFocusFromTouch();

                            }


                            tex.close();

                        }

                    }
                }



            }
        });

/* Button Show Travelling Expenses */
        btn_show_travell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The total is read again on each tap, so rows saved since the view was built are
                // taken into account.
                obj = new SaibaMobiDataHelper(getActivity());
                obj.openDataBase();
                String total_price = obj.updateTotalPaid();
                obj.close();
                if (!total_price.equals("null") && !total_price.equalsIgnoreCase("null")) {

                    Intent intent = new Intent(getActivity().getBaseContext(), Show_Travelling_Exp_Data.class);
                    // The running total is reset and rebuilt by setTotalAmount() before the list
                    // opens, so it reflects what is stored.
                    _total_amount = 0.0;
                    setTotalAmount();

                    // The list is opened with request code 1, so its result comes back to this
                    // fragment under that code.
                    startActivityForResult(intent, REQUEST_CODE);

                } else {
                    // Shown when the stored total comes back as the text "null".
                    new AlertDialog.Builder(getActivity())
                            .setTitle(R.string.app_name)
                            .setMessage("Travelling Expenses Empty")
                            .setPositiveButton("OK", null)
                            .create()
                            .show();

                }


            }
        });


/* Listerner On Show Travelling Expenses */
        tv_travelling_exp_show.setPaintFlags(tv_travelling_exp_show.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tv_travelling_exp_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle acts only while the label reads exactly "Add Travelling Expenses"; if
                // that text changes, the click does nothing.
                if (tv_travelling_exp_show.getText().toString().equals("Add Travelling Expenses")) {
                    if (ll_travelling_exp_show.getVisibility() == View.GONE) {
                        // Opening the sub-form also sets the hints for every expense field.
                        ll_travelling_exp_show.setVisibility(View.VISIBLE);
                        et_visit_from.setHint("Visit From");
                        et_visit_to.setHint("Visit To");
                        et_distance.setHint("Distance");
                        et_rate_km.setHint("Rate/Km");
                        et_amount.setHint("Amount");
                        et_remarks.setHint("Remarks");

                        et_paid.setHint("Total Paid");
                    }

                    // The show label hides and the hide label appears, so only one of the two is
                    // visible at a time.
                    if (tv_travelling_exp_show.getVisibility() == View.VISIBLE) {
                        tv_travelling_exp_show.setVisibility(View.GONE);

                    }

                    if (tv_trvelling_exp_hide.getVisibility() == View.GONE) {
                        tv_trvelling_exp_hide.setVisibility(View.VISIBLE);
                    }

                }
            }

        });

/* Listener On Hide Travelling Expenses */
        tv_trvelling_exp_hide.setPaintFlags(tv_trvelling_exp_hide.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tv_trvelling_exp_hide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collapsing checks the hide label's own text against the same string, so both
                // labels must carry that exact text.
                if (tv_trvelling_exp_hide.getText().toString().equals("Add Travelling Expenses")) {
                    if (ll_travelling_exp_show.getVisibility() == View.VISIBLE) {
                        ll_travelling_exp_show.setVisibility(View.GONE);
                    }

                    if (tv_travelling_exp_show.getVisibility() == View.GONE) {
                        tv_travelling_exp_show.setVisibility(View.VISIBLE);
                    }

                    if (tv_trvelling_exp_hide.getVisibility() == View.VISIBLE) {
                        tv_trvelling_exp_hide.setVisibility(View.GONE);
                    }

                }
            }

        });

        /* Collecting Device Id */

        TelephonyManager tmanager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        // ANDROID_ID is read from secure settings; tmanager is not used further here.
        imei = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);

        gps = new GPSTracker(getActivity());

        // Coordinates are read once while the view is built. When no provider is available, the
        // settings alert is shown and both stay 0.0.
        if (gps.canGetLocation()) {

            lati = gps.getLatitude();
            longi = gps.getLongitude();

        } else {

            gps.showSettingsAlert();

        }

        // String.valueOf turns the doubles into text, for example 0.0 becomes "0.0", which is how
        // they are sent with the location update.
        lat = String.valueOf(lati);
        longs = String.valueOf(longi);


        /* Listerner On Add button */
        btn_rm_adds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                /*
               Checking availability of internet
                 */

                cd = new ConnectionDetector(getActivity());
                isInternetConnection = cd.isConnectingToInternet();

                // Without a connection the tap ends at this dialog, whose OK does nothing, and no
                // validation runs.
                if (!isInternetConnection) {

                    new AlertDialog.Builder(getActivity())
                            .setTitle("Alert")
                            .setMessage("Please check your internet Connection")
                            .setPositiveButton("OK",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                }
                            })
                            .create()
                            .show();
                } else {

                   /* Validation on Add click */



                        if (ActivitySelected.equals("Select") && belongsToSelected.equals("Select") && et_talk_with.getText().toString().equals("") || et_talk_with.getText().toString().equalsIgnoreCase(null) && et_summary.getText().toString().equals("") || et_summary.getText().toString().equalsIgnoreCase(null) && callRelatedSelection.equals("Select") && forwardCallSelection.equals("Select") && pendingMetterSelection.equals("Select") && customerStatusSelection.equals("Select") && currentCallStatusSelection.equals("Select")) {

                            new AlertDialog.Builder(getActivity())
                                    .setTitle("Add New Event")
                                    .setMessage("Kindly fill all fields.")
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                            // All the main labels get the error icon at once,
                                            // because this branch stands for a largely empty form.
                                            spnr_activity_type.requestFocus();
                                            spnr_activity_type.requestFocusFromTouch();
                                            tv_activity_type.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                                            tv_bel_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                                            et_talk_with.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                                            et_summary.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                                            tv_call_related_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                                            tv_forward_call_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                                            tv_pending_metter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                                            tv_customer_status.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                                            tv_current_call_status.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);


                                        }
                                    })
                                    .create()
                                    .show();







                        } else if (ActivitySelected.equals("Select Activity Type")) {
                            spnr_activity_type.requestFocus();
                            spnr_activity_type.requestFocusFromTouch();
                            tv_activity_type.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                            YoYo.with(Techniques.Shake)
                                    .duration(700)
                                    .playOn(spnr_activity_type);

                            Toast.makeText(getActivity(), "Select Activity Type.", Toast.LENGTH_SHORT).show();
        /* Validation on Belongs to Click */
                        } else if (belongsToSelected.equals("Select")) {
                            spnr_belongs_to.requestFocus();
                            spnr_belongs_to.requestFocusFromTouch();
                            tv_bel_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                            YoYo.with(Techniques.Shake)
                                    .duration(700)
                                    .playOn(spnr_belongs_to);

                            Toast.makeText(getActivity(), "Select Belongs To.", Toast.LENGTH_SHORT).show();

                    /* Validation on Leads Spinner */
                        } else if (belongsToSelected.equals("Leads") && (autoComplete_cust_name.getText().toString().equals("Select") || autoComplete_cust_name.getText().toString().equals(""))) {
                                autoComplete_cust_name.requestFocus();
                                autoComplete_cust_name.requestFocusFromTouch();
                                tv_belongs_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                                YoYo.with(Techniques.Shake)
                                        .duration(700)
                                        .playOn(autoComplete_cust_name);


                                Toast.makeText(getActivity(), "Type Lead Name.", Toast.LENGTH_SHORT).show();

                        /* Validation on Customer / Prospect */
                        } else if (belongsToSelected.equals("Customer") && (autoComplete_cust_name.getText().toString().equals("Select") || autoComplete_cust_name.getText().toString().equals("")) || belongsToSelected.equals("Prospect") && (autoComplete_cust_name.getText().toString().equals("Select") || autoComplete_cust_name.getText().toString().equals(""))) {
                                autoComplete_cust_name.requestFocus();
                                autoComplete_cust_name.requestFocusFromTouch();
                                tv_belongs_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                                YoYo.with(Techniques.Shake)
                                        .duration(700)
                                        .playOn(autoComplete_cust_name);


                                Toast.makeText(getActivity(), "Type Cust Name.", Toast.LENGTH_SHORT).show();

                        /* Validation on Insurer / TPA / Surveyor */
                        } else if (belongsToSelected.equals("Insurer") && (autoCompleteTextView_insurer_name.getText().toString().equals("Select") || autoCompleteTextView_insurer_name.getText().toString().equals("")) || belongsToSelected.equals("TPA") && (autoCompleteTextView_insurer_name.getText().toString().equals("Select") || autoCompleteTextView_insurer_name.getText().toString().equals("")) || belongsToSelected.equals("Surveyor") && (autoCompleteTextView_insurer_name.getText().toString().equals("Select") || autoCompleteTextView_insurer_name.getText().toString().equals(""))) {
                                autoCompleteTextView_insurer_name.requestFocus();
                                autoCompleteTextView_insurer_name.requestFocusFromTouch();
                                tv_insurer_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                                tv_insurer_branch.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                                YoYo.with(Techniques.Shake)
                                        .duration(700)
                                        .playOn(autoCompleteTextView_insurer_name);


                                Toast.makeText(getActivity(), "Type Name & Branch.", Toast.LENGTH_SHORT).show();

                        /* Validation on Bank */
                        } else if (belongsToSelected.equals("Bank") && (autoCompleteTextView_insurer_name.getText().toString().equals("Select") || autoCompleteTextView_insurer_name.getText().toString().equals(""))) {
                                autoCompleteTextView_insurer_name.requestFocus();
                                autoCompleteTextView_insurer_name.requestFocusFromTouch();
                                tv_insurer_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                                YoYo.with(Techniques.Shake)
                                        .duration(700)
                                        .playOn(autoCompleteTextView_insurer_name);


                                Toast.makeText(getActivity(), "Type Bank.", Toast.LENGTH_SHORT).show();

                        } else if ( et_talk_with.getText().toString().equals("") || et_talk_with.getText().toString().equalsIgnoreCase(null)) {


                            et_talk_with.requestFocus();
                            et_talk_with.requestFocusFromTouch();
                            et_talk_with.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                            YoYo.with(Techniques.Shake)
                                    .duration(700)
                                    .playOn(et_talk_with);


                            Toast.makeText(getActivity(), "Enter Talk With.", Toast.LENGTH_SHORT).show();

                        } else if (et_summary.getText().toString().equals("") || et_summary.getText().toString().equalsIgnoreCase(null)) {


                            et_summary.requestFocus();
                            et_summary.requestFocusFromTouch();
                            et_summary.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                            YoYo.with(Techniques.Shake)
                                    .duration(700)
                                    .playOn(et_summary);


                            Toast.makeText(getActivity(), "Enter Summary.", Toast.LENGTH_SHORT).show();


                        } else if (callRelatedSelection.equals("Select")) {
                            spnr_call_related_to.requestFocus();
                            spnr_call_related_to.requestFocusFromTouch();
                            tv_call_related_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                            YoYo.with(Techniques.Shake)
                                    .duration(700)
                                    .playOn(spnr_call_related_to);

                            Toast.makeText(getActivity(), "Select Call Related To.", Toast.LENGTH_SHORT).show();

                        } else if (pendingMetterSelection.equals("Select")) {
                            spnr_pending_metter.requestFocus();
                            spnr_pending_metter.requestFocusFromTouch();
                            tv_pending_metter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                            YoYo.with(Techniques.Shake)
                                    .duration(700)
                                    .playOn(spnr_pending_metter);

                            Toast.makeText(getActivity(), "Select Pending Matters.", Toast.LENGTH_SHORT).show();


                        } else if (customerStatusSelection.equals("Select")) {
                            spnr_customer_status.requestFocus();
                            spnr_customer_status.requestFocusFromTouch();
                            tv_customer_status.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                            YoYo.with(Techniques.Shake)
                                    .duration(700)
                                    .playOn(spnr_customer_status);


                            Toast.makeText(getActivity(), "Select Customer Status.", Toast.LENGTH_SHORT).show();

                        } else if (spnr_nextcontacton_time_hh.getSelectedItem().toString().equals("00") && spnr_nextcontacton_time_mm.getSelectedItem().toString().equals("00")) {

                            spnr_nextcontacton_time_hh.requestFocus();
                            spnr_nextcontacton_time_hh.requestFocusFromTouch();
                            YoYo.with(Techniques.Shake)
                                    .duration(700)
                                    .playOn(spnr_nextcontacton_time_hh);
                            spnr_nextcontacton_time_mm.requestFocus();
                            spnr_nextcontacton_time_mm.requestFocusFromTouch();
                            YoYo.with(Techniques.Shake)
                                    .duration(700)
                                    .playOn(spnr_nextcontacton_time_mm);


                            Toast.makeText(getActivity(), "Please select time.", Toast.LENGTH_SHORT).show();


                        }
                        else if (spnr_forward_call_to.getSelectedItem().equals("SP/RM") && spnr_forward_call_rm_csc.getSelectedItem().toString().equals("Select")) {


                            spnr_forward_call_rm_csc.requestFocus();
                            spnr_forward_call_rm_csc.requestFocusFromTouch();
                            YoYo.with(Techniques.Shake)
                                    .duration(700)
                                    .playOn(spnr_forward_call_rm_csc);
                            tv_forward_call_rm_csc.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);

                            Toast.makeText(getActivity(), "Select RM Name.", Toast.LENGTH_SHORT).show();


                        }
                        //Complete validation on all active fields
                        else if (belongsToSelected.equals("Leads") && customerStatusSelection.equals("Prospect Now") && spnr_rm_name.getSelectedItem().toString().equals("Select") && spnr_csc_name.getSelectedItem().toString().equals("Select") && spnr_group_name.getSelectedItem().toString().equals("Select")) {


                            spnr_rm_name.requestFocus();
                            spnr_rm_name.requestFocusFromTouch();
                            YoYo.with(Techniques.Shake)
                                    .duration(700)
                                    .playOn(spnr_rm_name);
                            tv_rm_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                            tv_csc_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                            tv_group_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);

                            Toast.makeText(getActivity(), "Select RM/CSC/Group Name.", Toast.LENGTH_SHORT).show();


                        }
                            /*Validation on Prospect As Codes */
                        else if (customerStatusSelection.equals("Prospect Now") && ll_codes_group.getVisibility() == View.VISIBLE && spnr_csc_name.getSelectedItem().toString().equals("Select")) {

                            spnr_csc_name.requestFocus();
                            spnr_csc_name.requestFocusFromTouch();
                            YoYo.with(Techniques.Shake)
                                    .duration(700)
                                    .playOn(spnr_csc_name);
                            tv_csc_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);

                            Toast.makeText(getActivity(), "Select CSC Name.", Toast.LENGTH_SHORT).show();
                        } else if (customerStatusSelection.equals("Prospect Now") && ll_codes_group.getVisibility() == View.VISIBLE && groupNameSelection.equals("Select")) {

                            spnr_group_name.requestFocus();
                            spnr_group_name.requestFocusFromTouch();
                            YoYo.with(Techniques.Shake)
                                    .duration(700)
                                    .playOn(spnr_group_name);
                            tv_group_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);

                            Toast.makeText(getActivity(), "Select Group Name.", Toast.LENGTH_SHORT).show();
                        } else if (currentCallStatusSelection.equals("Select")) {

                            spnr_current_call_status.requestFocus();
                            spnr_current_call_status.requestFocusFromTouch();
                            tv_current_call_status.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                            YoYo.with(Techniques.Shake)
                                    .duration(700)
                                    .playOn(spnr_current_call_status);

                            Toast.makeText(getActivity(), "Select Current Call Status.", Toast.LENGTH_SHORT).show();

                        }

                        /** Branch is required when the insurer branch row is shown and the insurer has several branches **/

                        else if (ll_insurer_branch.getVisibility() == View.VISIBLE && !autoCompleteTextView_insurer_name.getText().toString().equals("") && autoCompleteTextView_insurer_branch.getAdapter() != null && autoCompleteTextView_insurer_branch.getAdapter().getCount() > 1 && autoCompleteTextView_insurer_branch.getText().toString().equals("")) {


                            new AlertDialog.Builder(getActivity())
                                    .setTitle("Alert")
                                    .setMessage("Please type " + tv_insurer_branch.getText().toString() + ".")
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                            tv_insurer_branch.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                                            autoCompleteTextView_insurer_branch.requestFocus();
                                            autoCompleteTextView_insurer_branch.requestFocusFromTouch();
                                            YoYo.with(Techniques.Shake)
                                                    .duration(700)
                                                    .playOn(autoCompleteTextView_insurer_branch);

                                        }
                                    })
                                    .create()
                                    .show();


                        } else {


                            /*         VALIDATION COMPLETED            */


                            //   Send location
                            if (gps.canGetLocation()) {

                                new LocationDetector().execute(username, imei, lat, longs, service_url_service);

                            }

                            // Expense numbering and the running total restart for the next event.
                            sr_no = 0;
                            _total_amount = 0.0;
                            // Converts the visit date from day-month-year text to year-month-day,
                            // so DD-MM-YYYY becomes YYYY-MM-DD.
                            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                            Date d = null;
                            try {

                                d = sdf.parse(et_current_date.getText().toString());

                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            sdf.applyPattern("yyyy-MM-dd");
                            String odate = sdf.format(d).toString();


                            // A separate formatter converts the next-contact date the same way.
                            SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MM-yyyy");
                            Date d1 = null;
                            try {

                                d1 = sdf1.parse(et_next_contact_on.getText().toString());

                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            sdf1.applyPattern("yyyy-MM-dd");
                            String next_contac_on = sdf1.format(d1).toString();

//StartSaveData
                            new RMEventSoapAnsyc().execute(next_contac_on, HHTimeSelection, MMTimeSelection, update_call_id, forwardCallSelection, forwardCodeSelection, belongsToSelected, customerStatusSelection, rmsp_code, username, textPre, custCodeSelection, odate, ActivitySelected, et_summary.getText().toString(), callRelatedSelection, pendingMetterSelection, currentCallStatusSelection, biz, et_talk_with.getText().toString(), insurerCodeSelection, RmCodeSelection, CscCodeSelection, groupNameSelection);
                        }

                }


            }


        });

        /* On Tool Tip Click Show Details */
        img_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // String concatenation prints a null selection as the text "null", so the dialog
                // still opens before a customer is chosen.
                new AlertDialog.Builder(getActivity())
                        .setTitle("Customer Details:")
                        .setMessage("Id: " + custCodeSelection + "\n" +
                                "Name: " + custNameSeletion + "\n" +
                                "Address:" + customerAdressSelect + "\n" +
                                "City: " + custCitySelect)
                        .setPositiveButton("Ok", null)
                        .create()
                        .show();
            }
        });

/* Listerner On Exit button */
        btn_rm_exits.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Exit replaces the main content with the home screen. It is added to the back
                // stack, so Back returns to this form.
                NewHomeScreen bm_event = new NewHomeScreen();

                FragmentManager fragmentManager = getFragmentManager();

                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                fragmentTransaction.replace(R.id.main_content, bm_event);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();

            }
        });


        // Inflate the layout for this fragment
        return view;

    }

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent)
	{
		super.onActivityResult(requestCode, resultCode, imageReturnedIntent);

		InputStream stream = null;

		getActivity();
		switch (resultCode)
		{
			case Activity.RESULT_OK : {
				switch (requestCode)
				{
					case REQUEST_CAMERA : {
						bmp = (Bitmap) imageReturnedIntent.getExtras().get("data");

						String timeStamp = dateFormat.format(new Date());
						new File(SaibaMobi_ImagePath).mkdirs();

						String path = SaibaMobi_ImagePath + timeStamp + ".jpg";

						FileOutputStream fo = null;
						try
						{
							fo = new FileOutputStream(path);
							bmp.compress(Bitmap.CompressFormat.JPEG, 90, fo);


							fo.close();
						}
						catch (FileNotFoundException e)
						{

							String err = e.getMessage();
							Toast.makeText(getActivity(), "HERE 1" + e.getMessage(), Toast.LENGTH_LONG).show();

						}
						catch (IOException e)
						{

							e.printStackTrace();
							Toast.makeText(getActivity(), "HERE 2", Toast.LENGTH_SHORT).show();

						}

						listOfImagesPath = null;
						listOfImagesPath = RetriveCapturedImagePath();
						if (listOfImagesPath != null)
						{
							grid.setAdapter(new ImageListAdapter(getActivity().getApplicationContext(), listOfImagesPath));
						}

						button_cam_option.setVisibility(View.GONE);

					}
						break;

					case SELECT_FILE : {
						try
						{
							stream = getActivity().getContentResolver().openInputStream(imageReturnedIntent.getData());
							bmp = BitmapFactory.decodeStream(stream);
							stream.close();
						}
						catch (FileNotFoundException e)
						{
							e.printStackTrace();
							Log.e("InpStreamGalleryOpt", e.getMessage());
						}
						catch (IOException e)
						{
							e.printStackTrace();
							Log.e("2 Input Stream ", e.getMessage());

						}

						String timeStamp = dateFormat.format(new Date());
						new File(SaibaMobi_ImagePath).mkdirs();

						String path = SaibaMobi_ImagePath + timeStamp + ".jpg";

						FileOutputStream fo = null;
						try
						{
							fo = new FileOutputStream(path);
							bmp.compress(Bitmap.CompressFormat.JPEG, 90, fo);

							fo.close();
						}
						catch (FileNotFoundException e)
						{

							String err = e.getMessage();
							Toast.makeText(getActivity(), "HERE 1" + e.getMessage(), Toast.LENGTH_LONG).show();

						}
						catch (IOException e)
						{

							e.printStackTrace();
							Toast.makeText(getActivity(), "HERE 2", Toast.LENGTH_SHORT).show();

						}

						listOfImagesPath = null;
						listOfImagesPath = RetriveCapturedImagePath();
						if (listOfImagesPath != null)
						{
							grid.setAdapter(new ImageListAdapter(getActivity().getApplicationContext(), listOfImagesPath));
						}

						button_cam_option.setVisibility(View.GONE);

					}
						break;

				}

			}

		}
	}

	private void selectImage()
	{

		final CharSequence[] items = {"Camera", "Choose from Gallery", "Cancel"};

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

		builder.setTitle("Add Photo");

		builder.setItems(items, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int item)
			{

				if (items[item].equals("Camera"))
				{
					Intent takePicture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					startActivityForResult(takePicture, REQUEST_CAMERA);

				}

				else if (items[item].equals("Choose from Gallery"))
				{
					Intent pickPhoto =
							new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
					pickPhoto.setType("image/*");
					startActivityForResult(Intent.createChooser(pickPhoto, "Select File"), SELECT_FILE);

				}

				else if (items[item].equals("Cancel"))
				{

					dialog.dismiss();

				}

			}

		});

		builder.show();
	}

	public void deleteTravell()
	{

		SQLiteDatabase db;

		db = new SaibaMobiDataHelper(getActivity()).getWritableDatabase();
		db.delete("travelling_exp", null, null);

	}

	public void Calculation()
	{
		String _total_paid_amount;

		String value = et_distance.getText().toString();
		if (!value.equalsIgnoreCase("") && !et_rate_km.getText().toString().equalsIgnoreCase(""))
		{

			_amount = _distance * _rate_km;

			String str_amount = String.format("%10.2f", _amount);
			et_amount.setText(str_amount);

			_total_paid_amount = new SaibaMobiDataHelper(getActivity()).updateTotalPaid();


			if (!_total_paid_amount.equals("null") && !_total_paid_amount.equals("0") && !_total_paid_amount.equals(""))
			{
				_total_amount = Double.parseDouble(_total_paid_amount);
			}
			else
			{
				_total_amount = 0.0;
			}

			// Amount Paid Update
			str_paid = String.format("%10.2f", _total_amount);
			et_paid.setText("" + (Double.parseDouble(str_amount) + Double.parseDouble(str_paid)));

		}

	}

	public void newCalculation()
	{
		String _total_paid_amount;

		_total_paid_amount = new SaibaMobiDataHelper(getActivity()).updateTotalPaid();

		if (!_total_paid_amount.equals("null") && !_total_paid_amount.equals("0") && !_total_paid_amount.equals(""))
		{
			_total_amount = Double.parseDouble(_total_paid_amount);
		}
		else
		{
			_total_amount = 0.0;
		}


		String str_amount = String.format("%10.2f", _amount);

		// Amount Paid Update
		str_paid = String.format("%10.2f", _total_amount);
		et_paid.setText("" + (Double.parseDouble(str_amount.toString().trim()) + Double.parseDouble(str_paid)));

	}
	

	private void Pending_metter_parsing()
	{


		try
		{

			HttpClient client = new DefaultHttpClient();
			HttpContext localContext = new BasicHttpContext();
			HttpPost post = new HttpPost(service_url + "/GetPendingMatter");
			List nameValuePairs = new ArrayList();//empty 
			post.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			HttpResponse response = client.execute(post, localContext);
			Log.e("getPanding ", "getPanding "+response  );
			InputStream is = response.getEntity().getContent();
			DocumentBuilder db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
			Document doc = db.parse(is);


			pending_metter_list.clear();

			pending_metter_list.add(0, "Select");

			if (doc != null)
			{
				NodeList nl = doc.getElementsByTagName("ForPendingMatter");
				if (nl != null && nl.getLength() > 0)
				{
					for (int i = 0; i < nl.getLength(); i++)
					{

						Element e = (Element) nl.item(i);

						Element e2 = (Element) e.getElementsByTagName("Matter").item(0);
						try
						{
							if (e2.getFirstChild() != null)
							{
								Col = e2.getFirstChild().getNodeValue();
								pending_metter_list.add(Col);
								
							}

						}
						catch (Exception e1)
						{
							e1.printStackTrace();

						}

					}

				}

			}

		}
		catch (Exception e)
		{
			e.printStackTrace();

		}

	}

	public void Customer_Status_parsing()
	{


		try
		{

			HttpClient client = new DefaultHttpClient();
			HttpContext localContext = new BasicHttpContext();
			HttpPost post = new HttpPost(service_url + "/GetCustStatus");
			List nameValuePairs = new ArrayList();//empty 
			post.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			HttpResponse response = client.execute(post, localContext);
			Log.e("custstatus ", "custstatus "+response  );
			InputStream is = response.getEntity().getContent();

			DocumentBuilder db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
			Document doc = db.parse(is);


			customer_status_list.clear();

			customer_status_list.add(0, "Select");

			if (doc != null)
			{
				NodeList nl = doc.getElementsByTagName("ForCustStatus");
				if (nl != null && nl.getLength() > 0)
				{
					for (int i = 0; i < nl.getLength(); i++)
					{

						Element e = (Element) nl.item(i);

						Element e2 = (Element) e.getElementsByTagName("CustStatus").item(0);
						try
						{
							if (e2.getFirstChild() != null)
							{
								cust_status = e2.getFirstChild().getNodeValue();
								customer_status_list.add(cust_status);
								
							}

						}
						catch (Exception e1)
						{
							e1.printStackTrace();

						}

					}

				}

			}

		}
		catch (Exception e)
		{
			e.printStackTrace();

		}

	}

	private void Current_Call_Status_parsing()
	{


		try
		{

			HttpClient client = new DefaultHttpClient();
			HttpContext localContext = new BasicHttpContext();
			HttpPost post = new HttpPost(service_url + "/GetCallStatus");
			List nameValuePairs = new ArrayList();//empty 
			post.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			HttpResponse response = client.execute(post, localContext);
			Log.e("callstatus ", "callstatus"+response  );
			InputStream is = response.getEntity().getContent();

			DocumentBuilder db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
			Document doc = db.parse(is);


			current_call_status_list.clear();

			current_call_status_list.add(0, "Select");

			if (doc != null)
			{
				NodeList nl = doc.getElementsByTagName("ForCallStatus");
				if (nl != null && nl.getLength() > 0)
				{
					for (int i = 0; i < nl.getLength(); i++)
					{

						Element e = (Element) nl.item(i);

						Element e2 = (Element) e.getElementsByTagName("CallStatus").item(0);
						try
						{
							if (e2.getFirstChild() != null)
							{
								current_call_status = e2.getFirstChild().getNodeValue();
								current_call_status_list.add(current_call_status);
								
							}

						}
						catch (Exception e1)
						{
							e1.printStackTrace();

						}

					}

				}

			}

		}
		catch (Exception e)
		{
			e.printStackTrace();

		}

	}
	private void Insurer_Name_parsing()
	{


		try
		{

			HttpClient client = new DefaultHttpClient();
			HttpContext localContext = new BasicHttpContext();
			HttpPost post = new HttpPost(service_url + "/GetInsurer");
			List nameValuePairs = new ArrayList();//empty 
			post.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			HttpResponse response = client.execute(post, localContext);
			Log.e("insurername ", "insurername "+response  );
			InputStream is = response.getEntity().getContent();
			DocumentBuilder db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
			Document doc = db.parse(is);

			insurerName_list.clear();

			insurerName_list.add(0, "Select");

			if (doc != null)
			{
				NodeList nl = doc.getElementsByTagName("ForInsurer");
				if (nl != null && nl.getLength() > 0)
				{
					for (int i = 0; i < nl.getLength(); i++)
					{

						Element e = (Element) nl.item(i);

						Element e2 = (Element) e.getElementsByTagName("Insurer").item(0);
						try
						{
							if (e2.getFirstChild() != null)
							{
								insurer_name = e2.getFirstChild().getNodeValue();
								insurerName_list.add(insurer_name);
								
							}

						}
						catch (Exception e1)
						{
							e1.printStackTrace();

						}

					}

				}

			}

		}
		catch (Exception e)
		{
			e.printStackTrace();

		}

	}
	
	private void Insurer_Branch_parsing()
	{
		List nameValuePairs;

		int i = 0;
		String insurerBranchVal = null;
		String branchVal = null;

		try
		{
			HttpClient client = new DefaultHttpClient();
			HttpContext localContext = new BasicHttpContext();
			HttpPost post = new HttpPost(service_url+"/InsurerBranch");
			nameValuePairs = new ArrayList();

			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);

			nameValuePairs.add(new BasicNameValuePair("Insurer", InsurerNameSelected));

			post.setEntity(new UrlEncodedFormEntity(nameValuePairs));

			HttpResponse response = client.execute(post, localContext);
			BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent(), "UTF-8"));

			String line = null;
			StringBuffer buffer = new StringBuffer("");

			while ((line = reader.readLine()) != null)
			{
				buffer.append(line);
			}

			returnedResponse = buffer.toString();

		}
		catch (Exception e)
		{
			e.printStackTrace();
			return;
		}

		try
		{

			BasicUtility.insurer_branch_list().clear();

			NodeList nl_ = BasicUtility.getDocElement(returnedResponse).getElementsByTagName("ForInsurerBranch");

			insurerBranch_list.clear();
			insurer_code_list.clear();

			insurerBranch_list.add(0, "Select");
			insurer_code_list.add(0, "Select");
			if (nl_ != null && nl_.getLength() > 0)
			{
				for (i = 0; i < nl_.getLength(); i++)
				{
					Insurer_branch_pojo insurer_branch_pojo = new Insurer_branch_pojo();
					Element e = (Element) nl_.item(i);

					Element e2 = (Element) e.getElementsByTagName("InsurerBranch").item(0);
					Element e3 = (Element) e.getElementsByTagName("Branch").item(0);

					try
					{
						if (e2.getFirstChild() != null)
						{
							insurerBranchVal = e2.getFirstChild().getNodeValue();
							Log.e("InsurerBranch", "InsurerBranch  " + insurerBranchVal);
							insurer_branch_pojo.setBranch(insurerBranchVal);
							insurerBranch_list.add(insurerBranchVal);
						}
					}
					catch (Exception e1)
					{
						e1.printStackTrace();

					}
					try
					{
						if (e3.getFirstChild() != null)
						{
							branchVal = e3.getFirstChild().getNodeValue();
							Log.e("Branch", "Branch  " + branchVal);
							insurer_branch_pojo.setBranch(branchVal);
							insurer_code_list.add(branchVal);
						}
					}
					catch (Exception e1)
					{
						e1.printStackTrace();

					}

					BasicUtility.insurer_branch_list().add(insurer_branch_pojo);

				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}

	private void TPA_Name_parsing()
	{


		try
		{

			HttpClient client = new DefaultHttpClient();
			HttpContext localContext = new BasicHttpContext();
			HttpPost post = new HttpPost(service_url + "/GetTPA");
			List nameValuePairs = new ArrayList();//empty 
			post.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			HttpResponse response = client.execute(post, localContext);
			Log.e("TPA ", "TPA "+response  );
			InputStream is = response.getEntity().getContent();
			DocumentBuilder db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
			Document doc = db.parse(is);

			TpaNAme_list.clear();

			TpaNAme_list.add(0, "Select");

			if (doc != null)
			{
				NodeList nl = doc.getElementsByTagName("ForTPA");
				if (nl != null && nl.getLength() > 0)
				{
					for (int i = 0; i < nl.getLength(); i++)
					{

						Element e = (Element) nl.item(i);

						Element e2 = (Element) e.getElementsByTagName("TPA").item(0);
						try
						{
							if (e2.getFirstChild() != null)
							{
								tpa_name = e2.getFirstChild().getNodeValue();
								TpaNAme_list.add(tpa_name);
								
							}

						}
						catch (Exception e1)
						{
							e1.printStackTrace();

						}

					}

				}

			}

		}
		catch (Exception e)
		{
			e.printStackTrace();

		}

	}

	private void TPA_Branch_parsing()
	{
		List nameValuePairs;

		int i = 0;
		String insurerBranchVal = null;
		String branchVal = null;

		try
		{
			HttpClient client = new DefaultHttpClient();
			HttpContext localContext = new BasicHttpContext();
			HttpPost post = new HttpPost(service_url+"/GetTPABranch");
			nameValuePairs = new ArrayList();

			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);

			nameValuePairs.add(new BasicNameValuePair("TPA", tpaNameSelections));

			post.setEntity(new UrlEncodedFormEntity(nameValuePairs));

			HttpResponse response = client.execute(post, localContext);
			BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent(), "UTF-8"));

			String line = null;
			StringBuffer buffer = new StringBuffer("");

			while ((line = reader.readLine()) != null)
			{
				buffer.append(line);
			}

			returnedResponse = buffer.toString();

		}
		catch (Exception e)
		{
			e.printStackTrace();
			return;
		}

		try
		{

			BasicUtility.insurer_branch_list().clear();

			NodeList nl_ = BasicUtility.getDocElement(returnedResponse).getElementsByTagName("ForTPABranch");

			TpaBranch_list.clear();
			Tpa_code_list.clear();

			TpaBranch_list.add(0, "Select");
			Tpa_code_list.add(0, "Select");
			if (nl_ != null && nl_.getLength() > 0)
			{
				for (i = 0; i < nl_.getLength(); i++)
				{
					Insurer_branch_pojo insurer_branch_pojo = new Insurer_branch_pojo();
					Element e = (Element) nl_.item(i);

					Element e2 = (Element) e.getElementsByTagName("Auto_id").item(0);
					Element e3 = (Element) e.getElementsByTagName("Bran").item(0);

					try
					{
						if (e2.getFirstChild() != null)
						{
							insurerBranchVal = e2.getFirstChild().getNodeValue();
							Log.e("Auto_id", "Auto_id  " + insurerBranchVal);
							insurer_branch_pojo.setBranch(insurerBranchVal);
							Tpa_code_list.add(insurerBranchVal);
						}
					}
					catch (Exception e1)
					{
						e1.printStackTrace();

					}
					try
					{
						if (e3.getFirstChild() != null)
						{
							branchVal = e3.getFirstChild().getNodeValue();
							Log.e("Bran", "Bran  " + branchVal);
							insurer_branch_pojo.setInsurerBranch(branchVal);
							TpaBranch_list.add(branchVal);
						}
					}
					catch (Exception e1)
					{
						e1.printStackTrace();

					}

					BasicUtility.insurer_branch_list().add(insurer_branch_pojo);

				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}

	private void Surveyor_Name_parsing()
	{


		try
		{

			HttpClient client = new DefaultHttpClient();
			HttpContext localContext = new BasicHttpContext();
			HttpPost post = new HttpPost(service_url  + "/GetSurveyor");
			List nameValuePairs = new ArrayList();//empty 
			post.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			HttpResponse response = client.execute(post, localContext);
			Log.e("Name ", "Name "+response  );
			InputStream is = response.getEntity().getContent();
			DocumentBuilder db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
			Document doc = db.parse(is);

			surveyorNAme_list.clear();

			surveyorNAme_list.add(0, "Select");

			if (doc != null)
			{
				NodeList nl = doc.getElementsByTagName("ForSurveyor");
				if (nl != null && nl.getLength() > 0)
				{
					for (int i = 0; i < nl.getLength(); i++)
					{

						Element e = (Element) nl.item(i);

						Element e2 = (Element) e.getElementsByTagName("Name").item(0);
						try
						{
							if (e2.getFirstChild() != null)
							{
								survey_name = e2.getFirstChild().getNodeValue();
								surveyorNAme_list.add(survey_name);
								
							}

						}
						catch (Exception e1)
						{
							e1.printStackTrace();

						}

					}

				}

			}

		}
		catch (Exception e)
		{
			e.printStackTrace();

		}

	}


    /**
     * Posts surveyorNameSelections as the Surveyor field to GetSurveyorBranch, then rebuilds the
     * two surveyor lists and BasicUtility.insurer_branch_list() from the ForSurveyorBranch
     * entries.
     */
    private void surveyor_Branch_parsing() {

        try {

            HttpClient httpClient = new DefaultHttpClient();
            // A new client and context are created on every call, so each request starts without
            // state left by an earlier one.
            BasicHttpContext localContext = new BasicHttpContext();
            HttpPost httpPost = new HttpPost(service_url+"/GetSurveyorBranch");

            // The form is sent URL-encoded in the POST body.
            List nameValuePairs = new ArrayList();

            // Permits every operation, including network access, on the calling thread so the
            // blocking execute below is not rejected by StrictMode; the policy stays in force for
            // that thread after this method returns.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            nameValuePairs.add(new BasicNameValuePair("Surveyor", surveyorNameSelections));
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            // Blocks until the reply arrives; a network or encoding failure goes to the catch,
            // which returns before any list is touched, so all lists keep their earlier contents.
            HttpResponse response = httpClient.execute(httpPost, localContext);
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(response.getEntity().getContent(), "UTF-8"));
            String sResponse = "";
            StringBuffer s = new StringBuffer("");
            // readLine drops line breaks, so the reply's lines are joined with no separator
            // between them.
            while ((sResponse = reader.readLine()) != null) {
                s = s.append(sResponse);
            }
            returnedResponse = s.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        try{
            // The shared branch list is cleared before parsing, so if getDocElement throws, that
            // list is left empty while the two instance lists still hold their old values.
            BasicUtility.insurer_branch_list().clear();
            Element docele = BasicUtility.getDocElement(returnedResponse);
            NodeList nl = docele.getElementsByTagName("ForSurveyorBranch");

            surverorBranch_list.clear();
            Surveyorcode_list.clear();

            // Putting "Select" at index 0 of both lists shifts every reply entry by one: the nth
            // branch lands at index n.
            surverorBranch_list.add(0,"Select");
            Surveyorcode_list.add(0,"Select");


            if (nl != null && nl.getLength() > 0)
            {

                for (int i = 0; i < nl.getLength(); i++)
                {
                    Insurer_branch_pojo objpojo = new Insurer_branch_pojo();
                    Element selement = (Element) nl.item(i);
                    // item(0) is null when the child tag is missing; getFirstChild then throws,
                    // the inner catch logs it, and only that value is skipped.
                    Element auto_ID = (Element) selement.getElementsByTagName("Auto_ID").item(0);
                    Element Bran = (Element) selement.getElementsByTagName("Bran").item(0);



                    // Each field has its own try, so a missing code does not stop the name from
                    // being read. The two lists then drift apart: if the second of two entries
                    // lacks Bran, Surveyorcode_list becomes [Select, c1, c2] while
                    // surverorBranch_list becomes [Select, b1].
                    try {
                        if(auto_ID.getFirstChild()!=null)
                        {
                            // Only the first child node is read, so the text must be the element's
                            // first child.
                            String auto_id= auto_ID.getFirstChild().getNodeValue();
                            Log.e("Auto_id","Auto_id  "+auto_id);
                            // setBranch receives the code here and the branch name below, so when
                            // both are present the pojo keeps the branch name.
                            objpojo.setBranch(auto_id);
                            Surveyorcode_list.add(auto_id);

                        }

                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                    try {
                        if(Bran.getFirstChild()!=null){
                            String bran = Bran.getFirstChild().getNodeValue();
                            Log.e( "Bran","Bran  "+bran);
                            objpojo.setBranch(bran);
                            surverorBranch_list.add(bran);


                        }

                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }


                    // A pojo is added for every entry, even one where both fields were missing.
                    BasicUtility.insurer_branch_list().add(objpojo);

                }
            }

        }catch (Exception e){

            e.printStackTrace();
        }



    }

    /**
     * Posts branchCode to GetCallForwardToSPRM and fills the SP/RM name and code lists plus
     * BasicUtility.SPRM_list() from the ForCallForwardToSPRM entries, using the same request and
     * failure handling as surveyor_Branch_parsing.
     */
    private void SPRm_parsing() {

        try {

            HttpClient httpClient = new DefaultHttpClient();
            BasicHttpContext localContext = new BasicHttpContext();
            HttpPost httpPost = new HttpPost(service_url+"/GetCallForwardToSPRM");

            List nameValuePairs = new ArrayList();

            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            nameValuePairs.add(new BasicNameValuePair("BranchCode", branchCode));
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse response = httpClient.execute(httpPost, localContext);
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(response.getEntity().getContent(), "UTF-8"));
            String sResponse = "";
            StringBuffer s = new StringBuffer("");
            while ((sResponse = reader.readLine()) != null) {
                s = s.append(sResponse);
            }
            returnedResponse = s.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        try{
            // SP_CSC_parsing and SP_Telecaller_parsing also clear and refill this list, so
            // whichever of the three runs last decides what it holds.
            BasicUtility.SPRM_list().clear();
            Element docele = BasicUtility.getDocElement(returnedResponse);
            NodeList nl = docele.getElementsByTagName("ForCallForwardToSPRM");

            // Both lists are reset, and only the name list is given a "Select" head, so the first
            // reply entry has its name at index 1 and its code at index 0.
            SpRmName_list.clear();
            SpRmCode_list.clear();

            SpRmName_list.add(0,"Select");


            if (nl != null && nl.getLength() > 0)
            {

                for (int i = 0; i < nl.getLength(); i++)
                {
                    SPRM_pojo objpojo = new SPRM_pojo();
                    Element selement = (Element) nl.item(i);
                    Element auto_ID = (Element) selement.getElementsByTagName("Auto_ID").item(0);
                    Element Name = (Element) selement.getElementsByTagName("Name").item(0);



                    try {
                        if(auto_ID.getFirstChild()!=null)
                        {
                            String auto_id= auto_ID.getFirstChild().getNodeValue();
                            Log.e("Auto_ID","Auto_ID  "+auto_id);
                            objpojo.setAuto_ID(auto_id);
                            SpRmCode_list.add(auto_id);

                        }

                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                    try {
                        if(Name.getFirstChild()!=null){
                            String name = Name.getFirstChild().getNodeValue();
                            Log.e( "Name","Name  "+name);
                            objpojo.setName(name);
                            SpRmName_list.add(name);


                        }

                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }


                    BasicUtility.SPRM_list().add(objpojo);

                }
            }

        }catch (Exception e){

            e.printStackTrace();
        }



    }

    /**
     * Same flow as SPRm_parsing against GetCallForwardToCSC, reading POSID as the code and filling
     * the spcsc lists; it clears and refills BasicUtility.SPRM_list(), replacing whatever the
     * SP/RM or telecaller loader stored there.
     */
    private void SP_CSC_parsing() {

        try {

            HttpClient httpClient = new DefaultHttpClient();
            BasicHttpContext localContext = new BasicHttpContext();
            HttpPost httpPost = new HttpPost(service_url+"/GetCallForwardToCSC");

            List nameValuePairs = new ArrayList();

            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            nameValuePairs.add(new BasicNameValuePair("BranchCode", branchCode));
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse response = httpClient.execute(httpPost, localContext);
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(response.getEntity().getContent(), "UTF-8"));
            String sResponse = "";
            StringBuffer s = new StringBuffer("");
            while ((sResponse = reader.readLine()) != null) {
                s = s.append(sResponse);
            }
            returnedResponse = s.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        try{
            BasicUtility.SPRM_list().clear();
            Element docele = BasicUtility.getDocElement(returnedResponse);
            NodeList nl = docele.getElementsByTagName("ForCallForwardToCSC");

            // No "Select" head here, so the first name sits at index 0; spcsc_code_code_list is
            // not cleared and keeps its earlier entries.
            spcsc_Name_list.clear();


            if (nl != null && nl.getLength() > 0)
            {

                for (int i = 0; i < nl.getLength(); i++)
                {
                    SPRM_pojo objpojo = new SPRM_pojo();
                    Element selement = (Element) nl.item(i);
                    // The POSID value is stored through setAuto_ID, so for these pojos the auto ID
                    // field holds a POS ID.
                    Element auto_ID = (Element) selement.getElementsByTagName("POSID").item(0);
                    Element Name = (Element) selement.getElementsByTagName("Name").item(0);



                    try {
                        if(auto_ID.getFirstChild()!=null)
                        {
                            String auto_id= auto_ID.getFirstChild().getNodeValue();
                            Log.e("POSID","POSID  "+auto_id);
                            objpojo.setAuto_ID(auto_id);
                            spcsc_code_code_list.add(auto_id);

                        }

                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                    try {
                        if(Name.getFirstChild()!=null){
                            String name = Name.getFirstChild().getNodeValue();
                            Log.e( "Name","Name  "+name);
                            objpojo.setName(name);
                            spcsc_Name_list.add(name);


                        }

                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }


                    BasicUtility.SPRM_list().add(objpojo);

                }
            }

        }catch (Exception e){

            e.printStackTrace();
        }



    }

    /**
     * Same flow against GetCallForwardToTeleCaller, reading TcCode as the code. It again clears
     * and refills BasicUtility.SPRM_list(), so of the three loaders sharing that list, the last to
     * run wins.
     */
    private void SP_Telecaller_parsing() {

        try {

            HttpClient httpClient = new DefaultHttpClient();
            BasicHttpContext localContext = new BasicHttpContext();
            HttpPost httpPost = new HttpPost(service_url+"/GetCallForwardToTeleCaller");

            List nameValuePairs = new ArrayList();

            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            nameValuePairs.add(new BasicNameValuePair("BranchCode", branchCode));
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse response = httpClient.execute(httpPost, localContext);
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(response.getEntity().getContent(), "UTF-8"));
            String sResponse = "";
            StringBuffer s = new StringBuffer("");
            while ((sResponse = reader.readLine()) != null) {
                s = s.append(sResponse);
            }
            returnedResponse = s.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        try{
            BasicUtility.SPRM_list().clear();
            Element docele = BasicUtility.getDocElement(returnedResponse);
            NodeList nl = docele.getElementsByTagName("ForCallForwardToTeleCaller");

            // Both lists are reset; names start at index 0 with no "Select" head.
            telacallerName_list.clear();
            telecaller_code_list.clear();


            if (nl != null && nl.getLength() > 0)
            {

                for (int i = 0; i < nl.getLength(); i++)
                {
                    SPRM_pojo objpojo = new SPRM_pojo();
                    Element selement = (Element) nl.item(i);
                    Element auto_ID = (Element) selement.getElementsByTagName("TcCode").item(0);
                    Element Name = (Element) selement.getElementsByTagName("Name").item(0);



                    try {
                        if(auto_ID.getFirstChild()!=null)
                        {
                            String auto_id= auto_ID.getFirstChild().getNodeValue();
                            // The log tag reads POSID, but the value comes from the TcCode tag.
                            Log.e("POSID","POSID  "+auto_id);
                            objpojo.setAuto_ID(auto_id);
                            telecaller_code_list.add(auto_id);

                        }

                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                    try {
                        if(Name.getFirstChild()!=null){
                            String name = Name.getFirstChild().getNodeValue();
                            Log.e( "Name","Name  "+name);
                            objpojo.setName(name);
                            telacallerName_list.add(name);


                        }

                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }


                    BasicUtility.SPRM_list().add(objpojo);

                }
            }

        }catch (Exception e){

            e.printStackTrace();
        }



    }

    /**
     * Posts an empty form to GetBank and parses the reply stream directly instead of going through
     * returnedResponse and BasicUtility.getDocElement, so returnedResponse is left unchanged. It
     * sets no StrictMode policy of its own.
     */
    private void Bank_parsing(){

        try {
            HttpClient httpClient = new DefaultHttpClient();
            BasicHttpContext localContext = new BasicHttpContext();
            HttpPost httpPost = new HttpPost(service_url + "/GetBank");

            ArrayList nameValuePairs = new ArrayList();

            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse response = httpClient.execute(httpPost, localContext);

            // Logs the response object itself, not its body.
            Log.e("BankName ", "BankName " + response);
            InputStream inputStream = response.getEntity().getContent();


            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            // Keep DTDs and external entities in the server reply from being resolved
            dbf.setExpandEntityReferences(false);
            try {
                dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (Exception ignored) {
                // parser does not know this feature
            }
            DocumentBuilder db = dbf.newDocumentBuilder();

            // parse consumes the whole stream; if the reply is not well-formed XML it throws, and
            // the outer catch leaves both bank lists as they were.
            org.w3c.dom.Document doc = db.parse(inputStream);

            // The lists are reset only after a successful parse. "Select" is added before the null
            // check, so a null document leaves each list holding just that entry.
            Bankcode_list.clear();
            BankName_list.clear();

            Bankcode_list.add(0, "Select");
            BankName_list.add(0, "Select");

            if(doc==null) return;

            NodeList nl = doc.getElementsByTagName("ForBank");

            if (nl != null && nl.getLength() > 0) {

                for (int i = 0; i < nl.getLength(); i++) {
                    // With both lists sharing a "Select" head, the first bank sits at index 1 in
                    // each, and the lists stay aligned only while every entry has both AutoId and
                    // BankName text.
                    Element selement = (Element) nl.item(i);
                    Element AutoId = (Element) selement.getElementsByTagName("AutoId").item(0);
                    Element BankName = (Element) selement.getElementsByTagName("BankName").item(0);



                    try {
                        // A missing AutoId or BankName tag makes getFirstChild throw; the catch
                        // logs it and only that value is dropped.
                        if (AutoId.getFirstChild() != null) {
                            String autoid = AutoId.getFirstChild().getNodeValue();
                            Bankcode_list.add(autoid);


                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    try {
                        if (BankName.getFirstChild() != null) {
                            String bankName = BankName.getFirstChild().getNodeValue();

                            BankName_list.add(bankName);

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

        }
        catch (Exception ea) {
            ea.printStackTrace();
        }

    }

    /**
     * Posts the lead filter to GetViewLeadALL and fills the four customer lists plus
     * BasicUtility.customer_list() from the GetViewLead entries.
     */
    private void leads_list_parsing() {

        try {

            HttpClient httpClient = new DefaultHttpClient();
            BasicHttpContext localContext = new BasicHttpContext();
            HttpPost httpPost = new HttpPost(service_url+"/GetViewLeadALL");

            List nameValuePairs = new ArrayList();

            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            nameValuePairs.add(new BasicNameValuePair("RMSPCode", rmsp_code));
            nameValuePairs.add(new BasicNameValuePair("BranchCode", branchCode));
            // Vertical is fixed to "All" and Search to an empty string, so only rmsp_code,
            // branchCode and appUsertype change between calls.
            nameValuePairs.add(new BasicNameValuePair("Vertical", "All"));
            nameValuePairs.add(new BasicNameValuePair("Search", ""));
            nameValuePairs.add(new BasicNameValuePair("Usertype", appUsertype));
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

            Log.e("custpros","custpros  ");

            HttpResponse response = httpClient.execute(httpPost, localContext);

            Log.e("custpros","custpros  "+response);

            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(response.getEntity().getContent(), "UTF-8"));
            String sResponse = "";
            StringBuffer s = new StringBuffer("");
            while ((sResponse = reader.readLine()) != null) {
                s = s.append(sResponse);
            }
            // The reply is printed to standard output and also stored for parsing below.
            System.out.println(s.toString());
            returnedResponse = s.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // On a failed request the lists are left untouched, because this return comes before
            // they are cleared.
            return;
        }

        try{


            // The instance lists are cleared and given "Select" heads before the shared list is
            // cleared. If getDocElement then throws, they are left holding only "Select" while
            // BasicUtility.customer_list() is empty.
            customer_list.clear();
            cust_code_list.clear();
            custAdress_list.clear();
            custCity_list.clear();

            customer_list.add(0,"Select");
            cust_code_list.add(0,"Select");
            custAdress_list.add(0,"Select");
            custCity_list.add(0,"Select");

            BasicUtility.customer_list().clear();
            Element docele = BasicUtility.getDocElement(returnedResponse);
            NodeList nl = docele.getElementsByTagName("GetViewLead");


            if (nl != null && nl.getLength() > 0)
            {

                for (int i = 0; i < nl.getLength(); i++)
                {
                    Customer_list_pojo objpojo = new Customer_list_pojo();
                    Element selement = (Element) nl.item(i);
                    Element auto_id = (Element) selement.getElementsByTagName("auto_id").item(0);
                    Element name = (Element) selement.getElementsByTagName("Name").item(0);
                    Element address = (Element) selement.getElementsByTagName("Address").item(0);
                    Element city = (Element) selement.getElementsByTagName("City").item(0);
                    // SPCode is stored only in the pojo, through setRMCode; no instance list
                    // collects it.
                    Element RMCode = (Element) selement.getElementsByTagName("SPCode").item(0);



                    // As in the other loaders, a missing tag drops that value from its own list
                    // only, so the four lists stay index-aligned only when every entry has
                    // auto_id, Name, Address and City text.
                    try {
                        if(auto_id.getFirstChild()!=null)
                        {
                            String aut_id= auto_id.getFirstChild().getNodeValue();
                            Log.e("auto_id","auto_id  "+aut_id);
                            objpojo.setAuto_id(aut_id);
                            cust_code_list.add(aut_id);

                        }

                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                    try {
                        if(name.getFirstChild()!=null){
                            String name_ = name.getFirstChild().getNodeValue();
                            Log.e( "name","name  "+name_);
                            objpojo.setName(name_);
                            customer_list.add(name_);


                        }

                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                    try {
                        if(address.getFirstChild()!=null){
                            String adres = address.getFirstChild().getNodeValue();
                            Log.e( "address","address  "+adres);
                            objpojo.setAdress(adres);
                            custAdress_list.add(adres);


                        }

                    }catch (Exception e)

                    {
                        e.printStackTrace();
                    }


                    try {
                        if(city.getFirstChild()!=null){
                            String cty = city.getFirstChild().getNodeValue();
                            Log.e( "city","city  "+cty);
                            objpojo.setCity(cty);
                            custCity_list.add(cty);


                        }

                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }


                    try {
                        if(RMCode.getFirstChild()!=null){
                            String rmcode = RMCode.getFirstChild().getNodeValue();
                            Log.e( "RMCode","RMCode  "+rmcode);
                            objpojo.setRMCode(rmcode);


                        }

                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }


                    // When every field is present, BasicUtility.customer_list() holds one pojo per
                    // lead and each instance list holds one more item because of "Select", so the
                    // lead at pojo index k is at list index k+1.
                    BasicUtility.customer_list().add(objpojo);

                }
            }

        }catch (Exception e){

            e.printStackTrace();
        }



    }

    private void customer_list_parsing() {

        try {
            HttpClient httpclient = new DefaultHttpClient();
            HttpContext localContext = new BasicHttpContext();

            HttpPost httppost = new HttpPost(service_url + "/GetCustomerProspect");
            List<NameValuePair> postParameters = new ArrayList<NameValuePair>();


            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();

            StrictMode.setThreadPolicy(policy);

            postParameters.add(new BasicNameValuePair("Table", belongsToSelected));
            postParameters.add(new BasicNameValuePair("Name", ""));
            postParameters.add(new BasicNameValuePair("Code", rmsp_code));
            postParameters.add(new BasicNameValuePair("BranchCode",branchCode));
            postParameters.add(new BasicNameValuePair("Usertype",appUsertype));

            httppost.setEntity(new UrlEncodedFormEntity(postParameters));

            Log.e("custpros", "custpros  " );
            HttpResponse response = httpclient.execute(httppost, localContext);

            Log.e("custpros", "custpros  " + response);
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(response.getEntity().getContent(), "UTF-8"));

            String sResponse;
            StringBuffer s = new StringBuffer("");
            while ((sResponse = reader.readLine()) != null) {
                s = s.append(sResponse);
            }
            System.out.println(s.toString());
            returnedResponse = s.toString();

        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        try {

            customer_list.clear();
            cust_code_list.clear();
            custAdress_list.clear();
            custCity_list.clear();
            customer_list.add(0, "Select");
            cust_code_list.add(0, "Select");
            custAdress_list.add(0, "Select");
            custCity_list.add(0, "Select");
            BasicUtility.customer_list().clear();
            Element rootElement = BasicUtility.getDocElement(returnedResponse);

            NodeList nodeList = rootElement.getElementsByTagName("ForGetCustomerProspect");
            if (nodeList != null && nodeList.getLength() > 0) {
                for (int i = 0; i < nodeList.getLength(); i++) {
                    Customer_list_pojo customer_list_pojo = new Customer_list_pojo();
                    Element auto_id=null, name=null, address=null, city=null, RMCode=null;



                    auto_id = (Element) ((Element) nodeList.item(i)).getElementsByTagName("auto_id").item(0);
                    name = (Element) ((Element) nodeList.item(i)).getElementsByTagName("name").item(0);
                    address = (Element) ((Element) nodeList.item(i)).getElementsByTagName("address").item(0);
                    city = (Element) ((Element) nodeList.item(i)).getElementsByTagName("city").item(0);
                    RMCode = (Element) ((Element) nodeList.item(i)).getElementsByTagName("RMCode").item(0);
                    try {
                        if (auto_id.getFirstChild() != null) {
                            String nodeValue = auto_id.getFirstChild().getNodeValue();
                            Log.e("auto_id", "auto_id  " + nodeValue);
                            customer_list_pojo.setAuto_id(nodeValue);
                            cust_code_list.add(nodeValue);
                        }

                    } catch (Exception nx) {
                        nx.printStackTrace();
                    }
                    try {
                        if (name.getFirstChild() != null) {
                            String nodeValue = name.getFirstChild().getNodeValue();
                            Log.e("name", "name  " + nodeValue);
                            customer_list_pojo.setName(nodeValue);
                            customer_list.add(nodeValue);
                        }

                    } catch (Exception nx) {
                        nx.printStackTrace();
                    }
                    try {
                        if (address.getFirstChild() != null) {
                            String nodeValue = address.getFirstChild().getNodeValue();
                            Log.e("address", "address  " + nodeValue);
                            customer_list_pojo.setAdress(nodeValue);
                            custAdress_list.add(nodeValue);
                        }

                    } catch (Exception nx) {
                        nx.printStackTrace();
                    }
                    try {
                        if (city.getFirstChild()!=null){
                            String nodeValue = city.getFirstChild().getNodeValue();
                            Log.e("city", "city  " + nodeValue);
                            customer_list_pojo.setCity(nodeValue);
                            custCity_list.add(nodeValue);
                        }

                    }catch (Exception nx){
                        nx.printStackTrace();
                    }
                    try {
                        if(RMCode.getFirstChild().toString()!=null){
                            String nodeValue=RMCode.getFirstChild().getNodeValue();
                            Log.e("RMCode","RMCode  "+nodeValue);
                            customer_list_pojo.setRMCode(nodeValue);
                        }
                    }catch (Exception nx){
                        nx.printStackTrace();
                    }
                    BasicUtility.customer_list().add(customer_list_pojo);

                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void RM_Name_Code_parsing(){
        try {
            HttpClient httpclient = new DefaultHttpClient();
            HttpContext localContext = new BasicHttpContext();

            HttpPost httppost = new HttpPost(service_url + "/GetRM");
            List<NameValuePair> postParameters = new ArrayList<NameValuePair>();

            postParameters.add(new BasicNameValuePair("name", ""));
            postParameters.add(new BasicNameValuePair("BranchCode",branchCode));

            httppost.setEntity(new UrlEncodedFormEntity(postParameters));

            HttpResponse response = httpclient.execute(httppost, localContext);

            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(response.getEntity().getContent(), "UTF-8"));

            String sResponse;
            StringBuffer s = new StringBuffer("");
            while ((sResponse = reader.readLine()) != null) {
                s = s.append(sResponse);
            }
            returnedResponse = s.toString();

        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        try {

            BasicUtility.Rm_Name_Code_List().clear();
            Element rootElement = BasicUtility.getDocElement(returnedResponse);
            NodeList nodeList = rootElement.getElementsByTagName("ForGetRM");
            Rm_Code_list.clear();
            Rm_name_list.clear();
            if (nodeList != null && nodeList.getLength() > 0) {
                for (int i = 0; i < nodeList.getLength(); i++) {
                    RmCode_pojo code_pojo = new RmCode_pojo();
                    Element auto_id, name, address;

                    auto_id = (Element) ((Element) nodeList.item(i)).getElementsByTagName("auto_id").item(0);
                    name = (Element) ((Element) nodeList.item(i)).getElementsByTagName("name").item(0);
                    address = (Element) ((Element) nodeList.item(i)).getElementsByTagName("address").item(0);

                    try {
                        if (auto_id.getFirstChild() != null) {
                            String nodeValue = auto_id.getFirstChild().getNodeValue();

                            Log.e("auto_id", "auto_id  " + nodeValue);
                            code_pojo.setRMCode(nodeValue);
                            Rm_Code_list.add(nodeValue);
                        }

                    } catch (Exception nx) {
                        nx.printStackTrace();
                    }
                    try {
                        if (name.getFirstChild() != null) {
                            String nodeValue = name.getFirstChild().getNodeValue();
                            Log.e("name", "name  " + nodeValue);
                            code_pojo.setName(nodeValue);
                            Rm_name_list.add(nodeValue);
                        }

                    } catch (Exception nx) {
                        nx.printStackTrace();
                    }
                    try {
                        if (address.getFirstChild() != null) {
                            String nodeValue = address.getFirstChild().getNodeValue();
                            Log.e("address", "address  " + nodeValue);
                            code_pojo.setAdress(nodeValue);
                        }

                    } catch (Exception nx) {
                        nx.printStackTrace();
                    }
                    BasicUtility.Rm_Name_Code_List().add(code_pojo);

                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }




    }
    private void CSC_Name_Code_parsing(){

        try {
            HttpClient httpclient = new DefaultHttpClient();
            HttpContext localContext = new BasicHttpContext();

            HttpPost httppost = new HttpPost(service_url + "/GetCSC");
            List<NameValuePair> postParameters = new ArrayList<NameValuePair>();

            postParameters.add(new BasicNameValuePair("name", ""));
            postParameters.add(new BasicNameValuePair("BranchCode",branchCode));

            httppost.setEntity(new UrlEncodedFormEntity(postParameters));

            HttpResponse response = httpclient.execute(httppost, localContext);

            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(response.getEntity().getContent(), "UTF-8"));

            String sResponse;
            StringBuffer s = new StringBuffer("");
            while ((sResponse = reader.readLine()) != null) {
                s = s.append(sResponse);
            }
            returnedResponse = s.toString();

        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        try {

            BasicUtility.Csc_Code_Name_List().clear();
            Element rootElement = BasicUtility.getDocElement(returnedResponse);
            NodeList nodeList = rootElement.getElementsByTagName("ForBindCSC");
            Csc_code_list.clear();
            Csc_name_list.clear();
            if (nodeList != null && nodeList.getLength() > 0) {
                for (int i = 0; i < nodeList.getLength(); i++) {
                    CscCode_pojo code_pojo = new CscCode_pojo();
                    Element POSID, CSCName, CSCAddress;

                    POSID = (Element) ((Element) nodeList.item(i)).getElementsByTagName("POSID").item(0);
                    CSCName = (Element) ((Element) nodeList.item(i)).getElementsByTagName("CSCName").item(0);
                    CSCAddress = (Element) ((Element) nodeList.item(i)).getElementsByTagName("CSCAddress").item(0);

                    try {
                        if (POSID.getFirstChild() != null) {
                            String nodeValue = POSID.getFirstChild().getNodeValue();

                            Log.e("POSID", "POSID  " + nodeValue);
                            code_pojo.setCscCode(nodeValue);
                            Csc_code_list.add(nodeValue);
                        }

                    } catch (Exception nx) {
                        nx.printStackTrace();
                    }
                    try {
                        if (CSCName.getFirstChild() != null) {
                            String nodeValue = CSCName.getFirstChild().getNodeValue();
                            Log.e("CSCName", "CSCName  " + nodeValue);
                            code_pojo.setName(nodeValue);
                            Csc_name_list.add(nodeValue);
                        }

                    } catch (Exception nx) {
                        nx.printStackTrace();
                    }
                    try {
                        if (CSCAddress.getFirstChild() != null) {
                            String nodeValue = CSCAddress.getFirstChild().getNodeValue();
                            Log.e("CSCAddress", "CSCAddress  " + nodeValue);
                            code_pojo.setAdress(nodeValue);
                        }

                    } catch (Exception nx) {
                        nx.printStackTrace();
                    }
                    BasicUtility.Csc_Code_Name_List().add(code_pojo);

                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }




    }
    public void Group_name_parsing() {


        try {
            HttpClient httpclient = new DefaultHttpClient();
            HttpContext localContext = new BasicHttpContext();

            HttpPost httppost = new HttpPost(service_url + "/GetCustGroup");
            List<NameValuePair> postParameters = new ArrayList<NameValuePair>();

            httppost.setEntity(new UrlEncodedFormEntity(postParameters));

            HttpResponse response = httpclient.execute(httppost, localContext);
            Log.e("groupname ", "groupname " + response);

            InputStream is = response.getEntity().getContent();
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            // keep entity references unexpanded so the server response cannot pull in external entities
            dbf.setExpandEntityReferences(false);
            DocumentBuilder db = dbf.newDocumentBuilder();

            Document doc = db.parse(is);
            group_name_list.clear();

            if (doc != null) {

                NodeList nodes = doc.getElementsByTagName("ForCustGroup");
                if (nodes != null && nodes.getLength() > 0) {

                    for (int i = 0; i < nodes.getLength(); i++) {
                        Element e = (Element) nodes.item(i);
                        Element CustGroup = null;
                        CustGroup = (Element) e.getElementsByTagName("CustGroup").item(0);
                        try {
                            if (CustGroup.getFirstChild() != null) {
                                groupname = CustGroup.getFirstChild().getNodeValue();
                                group_name_list.add(groupname);
                            }

                        } catch (Exception nx) {
                            nx.printStackTrace();
                        }

                    }
                    Log.e("groupname", "groupname---------------------------  " + customer_status_list);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void AddDocumentType() {

        if (bmp != null) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            byte[] image = stream.toByteArray();

            Random rand = new Random(System.currentTimeMillis());
            int randomNum = rand.nextInt((999999 - 100000) + 1) + 100000;
            SimpleDateFormat dateFormat = new SimpleDateFormat("ddMMyyyy HHmmss");
            Calendar cal = Calendar.getInstance();

            String myImageName = String.valueOf(randomNum) + "D" + dateFormat.format(cal.getTime()) + "R" + rmsp_code;
            // image name format: 6 random digits, "D", date and time, "R", RM code

            final String METHOD_NAME = "AddTravelExpDoc";
            final String NAMESPACE = "http://tempuri.org/";
            SoapObject request_forTravelExpDocs = new SoapObject(NAMESPACE, METHOD_NAME);

            PropertyInfo propertyInfo = new PropertyInfo();
            propertyInfo.type = PropertyInfo.STRING_CLASS;

            request_forTravelExpDocs.addProperty("CallID", addRmCall_id);
            request_forTravelExpDocs.addProperty("CustCode", "");
            request_forTravelExpDocs.addProperty("Sno", "1");
            request_forTravelExpDocs.addProperty("MyImageDoc", image);
            request_forTravelExpDocs.addProperty("DocFileName", myImageName + ".JPEG");
            request_forTravelExpDocs.addProperty("MediaType", "");
            request_forTravelExpDocs.addProperty("RmCode",rmsp_code);

            new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
            try {
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

                org.ksoap2.serialization.MarshalBase64 marshal = new org.ksoap2.serialization.MarshalBase64();

                marshal.register(envelope); //serialization

                envelope.encodingStyle = "http://schemas.xmlsoap.org/soap/encoding/";

                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();

                StrictMode.setThreadPolicy(policy);

                envelope.dotNet = true;

                //Set output SOAP object
                envelope.setOutputSoapObject(request_forTravelExpDocs);

                //Create HTTP call object

                HttpTransportSE androidHttpTransport = new HttpTransportSE(service_url + "?WSDL");
                androidHttpTransport.debug = true;

                androidHttpTransport.call(NAMESPACE + METHOD_NAME, envelope);

                SoapObject soapObject_final = (SoapObject) envelope.bodyIn;


                Log.e("eeeeeeeeeeeeee", "eeeeeeeeeeeeeeeee");
                Log.e("Object response", soapObject_final.toString());
                addTravelDocsresult = soapObject_final.toString();
                Log.d("Update_Meeting_Activity", addTravelDocsresult);

                SoapObject property = (SoapObject) soapObject_final.getProperty(0);
                System.out.println("********Count : " + property.getPropertyCount());
                addTravelDocsresult = property.getProperty("TravelingExpResult").toString();
                Log.d("TravelingExpResult", addTravelDocsresult);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                if (ll_img_camera_preview.getVisibility() == View.VISIBLE) {
                    ll_img_camera_preview.setVisibility(View.GONE);


                }
            }
            }.execute();

        }


    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.clear();
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        getActivity().getMenuInflater().inflate(R.menu.context_main, menu);

    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_Cancel:
                return true;
            case R.id.menu_Delete: {
                imagePathPosition.toString().trim();
                File deleteImage = new File(imagePathPosition);
                deleteSingleRecursive(deleteImage);
                grid.invalidateViews();
                if (button_cam_option.getVisibility() == View.GONE) {
                    button_cam_option.setVisibility(View.VISIBLE);
                }

            }
            return true;

            default:
                return super.onContextItemSelected(item);

        }
    }


    public void clear_travell_exp() {
        et_visit_from.setText("");
        et_visit_to.setText("");

        et_distance.setText("");
        et_rate_km.setText("");
        et_amount.setText("");
        et_remarks.setText("");


    }

    public void clear_travell_exp_air_train() {
        et_visit_from.setText("");
        et_visit_to.setText("");


        et_amount.setText("");
        et_remarks.setText("");

    }

    public void clear_travell_exp_food_misc() {
        et_amount.setText("");
        et_remarks.setText("");
    }

    public void clear_Update_Meeting_Rm_Event_sheet() {
        et_current_date.setText(current_date);
        spnr_activity_type.setSelection(0);
        autoComplete_cust_name.setText("0");
        autoCompleteTextView_insurer_branch.setText("0");
        et_talk_with.setText("");
        et_summary.setText("");
        spnr_call_related_to.setSelection(0);
        spnr_forward_call_to.setSelection(0);
        spnr_forward_call_rm_csc.setSelection(0);
        spnr_pending_metter.setSelection(0);
        spnr_customer_status.setSelection(0);
        et_next_contact_on.setText(nextDate);
        spnr_current_call_status.setSelection(0);
        spnr_rm_name.setSelection(0);
        spnr_csc_name.setSelection(0);

        spnr_group_name.setSelection(0);
        et_paid.setText("");


    }

    /**
     * Resets the cached sum first, so a "null" result leaves DB_INT_SUM_AMT at 0.0 rather than a
     * stale value. For example, a stored sum of "150.5" parses to 150.5 and becomes _total_amount.
     */
    private void setTotalAmount() {
        DB_INT_SUM_AMT = 0.0;
        DB_STR_SUM_AMT = null;
        obj = new SaibaMobiDataHelper(getActivity());
        obj.openDataBase();
        DB_STR_SUM_AMT = obj.updateTotalPaid();
        // The stored sum comes back as the text "null" when nothing has been paid yet
        if (!DB_STR_SUM_AMT.equals("" + null) && !DB_STR_SUM_AMT.equalsIgnoreCase("" + null)) {
            DB_INT_SUM_AMT = Double.parseDouble(DB_STR_SUM_AMT);
            _total_amount = DB_INT_SUM_AMT;
        }
        obj.close();
    }

    /**
     * Returns the full paths of plain files in the image folder, sorted by path name because File
     * compares by pathname; subfolders are skipped, and a missing folder gives an empty list.
     */
    private List<String> RetriveCapturedImagePath() {
        List<String> tFileList = new ArrayList<String>();
        File f = new File(SaibaMobi_ImagePath);
        if (f.exists()) {
            File[] files = f.listFiles();
            Arrays.sort(files);
            for (int i = 0; i < files.length; i++) {
                File file = files[i];
                if (file.isDirectory())
                    continue;
                tFileList.add(file.getPath());
            }
        }
        return tFileList;
    }

    /**
     * Deletes only the direct children of a directory; nested folders are not descended into, and
     * a plain file argument does nothing.
     */
    private void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            Log.i("1st If is directory", "I am HERE");
            if (fileOrDirectory != null) {
                for (File child : fileOrDirectory.listFiles()) {
                    Log.i("2st For loop", "I am HERE");
                    child.delete();

                }
            }
        }
    }

    /**
     * Deletes the file, then drops the entry at positiontoDelete from listOfImagesPath so the list
     * matches the folder; any exception, such as an out-of-range index, is only logged.
     */
    private void deleteSingleRecursive(File fileOrDirectory) {
        try {
            if (fileOrDirectory != null) {
                fileOrDirectory.delete();
                listOfImagesPath.remove(positiontoDelete);
            } else {
                Log.i("FileDirecSingImg", "IS NULL");
            }

        } catch (Exception e) {
            Log.e("ErrSingFileDelet", "" + e.getMessage());
        }
    }

    /**
     * Opens the dialer pre-filled with a fixed number rather than placing the call, so no call
     * permission is used here.
     */
    public void call() {
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:+915550100000"));
        startActivity(callIntent);

    }

    /**
     * Same pattern as the other field checks: an empty field gets an error message and a red icon,
     * otherwise a green tick. Drawables are cleared before the new icon is set.
     */
    private void talkwithaddtextError() {
        String talk_with = et_talk_with.getText().toString();
        if (talk_with.equals("") || talk_with.equalsIgnoreCase(null)) {
            et_talk_with.setError("*Enter talk with.");
            et_talk_with.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_talk_with.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
        } else {
            et_talk_with.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_talk_with.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
        }
    }

    /**
     * Flags an empty summary with an error and red icon; any text gives the green tick.
     */
    private void summaryaddtextError() {
        String summary = et_summary.getText().toString();
        if (summary.equals("") || summary.equalsIgnoreCase("") || summary.equalsIgnoreCase(null) || summary.equals(null)) {
            et_summary.setError("*Enter summary.");
            et_summary.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_summary.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
        } else {
            et_summary.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_summary.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
        }
    }

    /**
     * Flags an empty visit-from field; the checks below for visit-to, distance, rate, amount and
     * remarks work the same way.
     */
    private void travelexpVisitFromError() {
        String visit_from = et_visit_from.getText().toString();
        if (visit_from.equals("") || visit_from.equals(null) || visit_from.equalsIgnoreCase("") || visit_from.equalsIgnoreCase(null)) {
            et_visit_from.setError("*Enter visit from.");
            et_visit_from.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_visit_from.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
        } else {
            et_visit_from.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_visit_from.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
        }
    }

    private void travelexpVisitToError() {
        String visit_to = et_visit_to.getText().toString();
        if (visit_to.equals("") || visit_to.equals(null) || visit_to.equalsIgnoreCase("") || visit_to.equalsIgnoreCase(null)) {
            et_visit_to.setError("*Enter visit to.");
            et_visit_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_visit_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
        } else {
            et_visit_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_visit_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
        }
    }

    private void travelexpDistanceError() {
        String distance = et_distance.getText().toString();
        if (distance.equals("") || distance.equals(null) || distance.equalsIgnoreCase("") || distance.equalsIgnoreCase(null)) {
            et_distance.setError("*Enter distance.");
            et_distance.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_distance.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
        } else {
            et_distance.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_distance.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
        }
    }

    private void travelexpRateKmError() {
        String rate_km = et_rate_km.getText().toString();
        if (rate_km.equals("") || rate_km.equals(null) || rate_km.equalsIgnoreCase("") || rate_km.equalsIgnoreCase(null)) {
            et_rate_km.setError("*Enter rate/km.");
            et_rate_km.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_rate_km.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
        } else {
            et_rate_km.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_rate_km.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
        }
    }

    private void travelexpAmountError() {
        String amount = et_amount.getText().toString();
        if (amount.equals("") || amount.equals(null) || amount.equalsIgnoreCase("") || amount.equalsIgnoreCase(null)) {
            et_amount.setError("*Enter amount.");
            et_amount.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_amount.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
        } else {
            et_amount.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_amount.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
        }
    }

    private void travelexpRemarksError() {
        String remarks = et_remarks.getText().toString();
        if (remarks.equals("") || remarks.equals(null) || remarks.equalsIgnoreCase("") || remarks.equalsIgnoreCase(null)) {
            et_remarks.setError("*Enter remarks.");
            et_remarks.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_remarks.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
        } else {
            et_remarks.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_remarks.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
        }
    }

    /**
     * Validates the activity-type choice through its label: the placeholder "Select Activity Type"
     * turns the label into a red "*Empty", and any other choice restores the black "Activity Type"
     * label with a tick.
     */
    private void spinnerActivityTypeError() {
        if (ActivitySelected.equals("Select Activity Type")) {
            tv_activity_type.setText("*Empty");
            tv_activity_type.setTextColor(Color.RED);
            tv_activity_type.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
        } else {
            tv_activity_type.setText("Activity Type");
            tv_activity_type.setTextColor(Color.BLACK);
            tv_activity_type.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
        }
    }

    /**
     * The paid total is trimmed first; empty text, "0.00" and the text "null" all count as no
     * amount entered.
     */
    private void travelexpTotalAmountError() {
        String str_total_paid = et_paid.getText().toString().trim();
        if (str_total_paid.equals("") || str_total_paid.equals(null) || str_total_paid.equalsIgnoreCase("") || str_total_paid.equalsIgnoreCase(null)
                || str_total_paid.equals("0.00") || str_total_paid.equalsIgnoreCase("0.00") || str_total_paid.equals("" + null + "") || str_total_paid.equalsIgnoreCase("" + null + "")||str_total_paid.equals(" 0.0") || str_total_paid.equalsIgnoreCase(" 0.0")) {
            et_paid.setError("*Enter total amount.");
            et_paid.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_paid.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
        } else {
            et_paid.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_paid.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
        }
    }

    /**
     * Once the user has moved on to the summary, this re-checks the talk-with field so an empty
     * one is marked without waiting for a submit.
     */
    private void focusError() {
        if (et_summary.isFocused()) {
            if (et_talk_with.getText().toString().equals("") || et_talk_with.getText().toString().equals(null) || et_talk_with.getText().toString().equalsIgnoreCase("")
                    || et_talk_with.getText().toString().equalsIgnoreCase("")) {
                talkwithaddtextError();
            }
        }
    }

    /**
     * The given layout must contain a TextView with id text_Toast_Message, which receives the
     * message; the toast is centred and shown for the long duration.
     */
    private void custom_Toast(String message, int layout) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View layouttoast = inflater.inflate(layout,null);
        TextView text = (TextView) layouttoast.findViewById(R.id.text_Toast_Message);
        text.setText(message);
        Toast toast = new Toast(getActivity());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layouttoast);
        toast.show();
    }

    @Override
    public void onDestroy() {
        obj.close();
        super.onDestroy();
    }

    /**
     * Runs each time the fragment returns to the foreground, so a total paid elsewhere is shown
     * again here.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            SaibaMobiDataHelper obj = new SaibaMobiDataHelper(getActivity());
            String stredt_total_paid = obj.updateTotalPaid();
            Log.i("Updated", "" + stredt_total_paid);
            // "0", the text "null" and an empty result are all shown as "0", so et_paid and
            // str_paid always hold a number-like string after this branch.
            if (stredt_total_paid.equals("0") || stredt_total_paid.equals("null") || stredt_total_paid.equals("")) {
                et_paid.setText("0");
                str_paid = "0";
            } else {
                et_paid.setText(stredt_total_paid);
                str_paid = stredt_total_paid;
            }
            obj.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the background thread of ShowLeadsOldAsyncTask. A network or read failure returns
     * early and leaves the four lists as they were, so only a successful reply rebuilds them.
     */
    private void leadsold_list_parsing() {
        HttpPost httppost_leadseachVisit;
        StringBuffer buffer_last_activity;
        String line;
        try {
            HttpClient httpclient_leadsEachVisit = new DefaultHttpClient();
            HttpContext httpContext_login = new BasicHttpContext();
            httppost_leadseachVisit = new HttpPost(service_url + "/GetCustomerProspect");
            List nameValuePairs = new ArrayList();
            // permitAll lifts StrictMode checks for the calling thread, so the blocking HTTP call
            // is not rejected by the thread policy.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            // Form fields sent to the service: the Leads table, an empty name filter, and the user
            // code, branch and user type held by this fragment.
            nameValuePairs.add(new BasicNameValuePair("Table", "Leads"));
            nameValuePairs.add(new BasicNameValuePair("Name", ""));
            nameValuePairs.add(new BasicNameValuePair("Code", rmsp_code));
            nameValuePairs.add(new BasicNameValuePair("BranchCode", branchCode));
            nameValuePairs.add(new BasicNameValuePair("Usertype", appUsertype));
            httppost_leadseachVisit.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            Log.e("custpros", "custpros  ");
            // Execute HTTP post request
            HttpResponse response_leadsEachVisit = httpclient_leadsEachVisit.execute(httppost_leadseachVisit, httpContext_login);
            Log.e("custpros", "custpros  " + response_leadsEachVisit);
            BufferedReader reader = new BufferedReader(new InputStreamReader(response_leadsEachVisit.getEntity().getContent(), "UTF-8"));
            buffer_last_activity = new StringBuffer("");
            // readLine strips line breaks, so the stored XML is the body joined into one line;
            // this is harmless for the DOM parse below.
            while ((line = reader.readLine()) != null) {
                buffer_last_activity.append(line);
            }
            System.out.println(buffer_last_activity.toString());

            returnedResponse = buffer_last_activity.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            // Clearing before re-adding "Select" at index 0 keeps a repeated load from duplicating
            // entries and keeps the placeholder at the same index in all four lists.
            customer_list.clear();
            cust_code_list.clear();
            custAdress_list.clear();
            custCity_list.clear();
            customer_list.add(0, "Select");
            cust_code_list.add(0, "Select");
            custAdress_list.add(0, "Select");
            custCity_list.add(0, "Select");
            // Shared customer list in BasicUtility is also emptied, so it holds only the objects
            // parsed from this reply.
            BasicUtility.customer_list().clear();
            NodeList nodes_for_customerdata = BasicUtility.getDocElement(returnedResponse).getElementsByTagName("ForGetCustomerProspect");
            if (nodes_for_customerdata != null) {
                if (nodes_for_customerdata.getLength() > 0) {
                    // Each ForGetCustomerProspect element gives one Customer_list_pojo. Each of
                    // its four fields is added to its list only when the child element has text,
                    // and each field has its own try so one bad field does not skip the others.
                    for (int k = 0; k < nodes_for_customerdata.getLength(); k++) {
                        Customer_list_pojo CoustomerList_element_all = new Customer_list_pojo();
                        Element element_for_customerdata = (Element) nodes_for_customerdata.item(k);
                        Element el_for_customerDetails_id = (Element) element_for_customerdata.getElementsByTagName("auto_id").item(0);
                        Element el_for_customerDetails_name = (Element) element_for_customerdata.getElementsByTagName("name").item(0);
                        Element el_for_customerDetails_address = (Element) element_for_customerdata.getElementsByTagName("address").item(0);
                        Element el_for_customerDetails_city = (Element) element_for_customerdata.getElementsByTagName("city").item(0);
                        try {
                            if (el_for_customerDetails_id.getFirstChild() != null) {
                                String str_for_autoid = el_for_customerDetails_id.getFirstChild().getNodeValue();
                                Log.e("auto_id", "auto_id  " + str_for_autoid);
                                CoustomerList_element_all.setAuto_id(str_for_autoid);
                                cust_code_list.add(str_for_autoid);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            if (el_for_customerDetails_name.getFirstChild() != null) {
                                String str_for_name = el_for_customerDetails_name.getFirstChild().getNodeValue();
                                Log.e("name", "name  " + str_for_name);
                                CoustomerList_element_all.setName(str_for_name);

                                customer_list.add(str_for_name);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            if (el_for_customerDetails_address.getFirstChild() != null) {
                                String str_for_address = el_for_customerDetails_address.getFirstChild().getNodeValue();
                                Log.e("address", "address  " + str_for_address);
                                CoustomerList_element_all.setAdress(str_for_address);

                                custAdress_list.add(str_for_address);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            if (el_for_customerDetails_city.getFirstChild() != null) {
                                String str_for_city = el_for_customerDetails_city.getFirstChild().getNodeValue();
                                Log.e("city", "city  " + str_for_city);
                                CoustomerList_element_all.setCity(str_for_city);

                                custCity_list.add(str_for_city);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The object is stored even when some of its fields were missing, so the
                        // shared list has one entry per XML element.
                        BasicUtility.customer_list().add(CoustomerList_element_all);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Loads the customer list off the UI thread and then binds it to the name field. The screen
     * orientation is locked while the dialog shows and released once binding succeeds.
     */
    private class ShowLeadsOldAsyncTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Cancelable dialog, so the user can dismiss it by back or by touching outside while
            // the request is still running.
            progressBar = ProgressDialog.show(getActivity(), "Please wait", "Loading");
            progressBar.setCancelable(true);
            progressBar.setCanceledOnTouchOutside(true);
            lockScreenOrientation();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                leadsold_list_parsing();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            try {
                if (progressBar.isShowing() && progressBar != null) {
                    progressBar.dismiss();
                }
                if (!customer_list.isEmpty()) {
                    ArrayAdapter<String> array_values_leadsOld = new ArrayAdapter<String>(getActivity(), R.layout.simple_spinnr,
                            customer_list);

                    autoComplete_cust_name.setAdapter(array_values_leadsOld);
                    autoComplete_cust_name.setText(update_called_to);
                    // Looks up the name being edited in customer_list and uses the same index for
                    // code, address and city. For example, a match at position 3 picks element 3
                    // of each of the other lists. A name that is not found gives -1, and the get
                    // call throws into the catch below.
                    int customerPosition = customer_list.indexOf(update_called_to);
                    custCodeSelection = cust_code_list.get(customerPosition);
                    customerAdressSelect = custAdress_list.get(customerPosition);
                    custCitySelect = custCity_list.get(customerPosition);

                    unlockScreenOrientation();
                    autoComplete_cust_name.setOnItemClickListener(new CustomerNameSelected());
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("CustomerAsynonposterr ", "" + e.getMessage());
            }
        }

        /**
         * Pins the activity to its current landscape or portrait orientation; any other reported
         * value falls back to NOSENSOR.
         */
        private void lockScreenOrientation() {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // This is Land Scape
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
            }
        }

        /**
         * Hands orientation control back to the sensor, ending the lock taken in onPreExecute.
         */
        private void unlockScreenOrientation() {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
    }

    /**
     * Item-selection listener that copies the text of the chosen item into groupNameSelection; if
     * reading the item throws, the error is logged and the previous value stays.
     */
    class GroupNameSelected implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view,
                                   int pos, long id) {
            try{
                // An item was selected; remember its text as the group name
                groupNameSelection = parent.getItemAtPosition(pos).toString();
            }catch(Exception e){
                e.printStackTrace();
                Log.e("GroupNameSelected error", "" + e.getMessage());
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            // Do nothing.
        }
    }
    /**
     * Adapter that turns each path in imgPic into an ImageView by decoding the file at that path;
     * the position doubles as item and id.
     */
    public class ImageListAdapter extends BaseAdapter {
        private Context context;
        private List<String> imgPic;
        public ImageListAdapter(Context c, List<String> thePic) {
            context = c;
            imgPic = thePic;
        }
        @Override
        public int getCount() {
            // A null list counts as empty, so the grid shows nothing instead of failing.
            if (imgPic != null) {
                return imgPic.size();
            } else {
                return 0;
            }
        }
        @Override
        public Object getItem(int position) {
            // Returns the position itself, boxed as an Integer, rather than the path string.
            return position;
        }
        @Override
        public long getItemId(int position) {
            return position;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView picturesView;
            FileInputStream fis = null;
            // Decoding options for this call: no dithering, purgeable and input-shareable bitmaps,
            // and a 32 KB scratch buffer (32 * 1024 bytes) for the decoder.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inDither = false; // Disable Dithering mode
            options.inPurgeable = true; // Allow the Bitmap to be cleared when memory is needed
            options.inInputShareable = true;
            options.inTempStorage = new byte[32 * 1024];
            // Reuses the recycled view when the grid offers one; only newly created views get the
            // MATCH_PARENT layout params set here.
            if (convertView == null) {
                picturesView = new ImageView(context);
                picturesView.setLayoutParams(new AbsListView.LayoutParams(
                        AbsListView.LayoutParams.MATCH_PARENT,
                        AbsListView.LayoutParams.MATCH_PARENT));
                picturesView.setPadding(0, 0, 0, 0);
            } else {
                picturesView = (ImageView) convertView;
            }
            try {
                // The file is opened and decoded through its descriptor at full resolution. A
                // missing or unreadable file raises IOException, which is printed and leaves the
                // view without a new bitmap.
                File f = new File(imgPic.get(position).toString());
                fis = new FileInputStream(f);
                Bitmap bm = BitmapFactory
                        .decodeFileDescriptor(fis.getFD(), null, options);
                picturesView.setImageBitmap(bm);
                // The view id is set to the position, and the fixed 200 by 160 pixel size replaces
                // the MATCH_PARENT size given at creation.
                picturesView.setId(position);
                picturesView.setLayoutParams(new AbsListView.LayoutParams(200,
                        160));

            } catch (IOException e) {
                e.printStackTrace();
            } finally { // Make sure the Stream is close
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return picturesView;
        }
    }
    /**
     * Posts one travelling-expense row to the TravelingExp operation and warns the user when the
     * reply does not match the expected success text.
     */
    private class TravellingExpencesAcsyc extends AsyncTask<String, Void, String> {
        String SrNo,CallId,VisitFrom,VisitTo,Distance,RateKm,Amount,Spent,Remarks,Paid;
        TravellingExpencesAcsyc(){
            SrNo = null;
            CallId = null;
            VisitFrom = null;
            VisitTo = null;
            Distance = null;
            RateKm = null;
            Amount = null;
            Spent = null;
            Remarks = null;
            Paid = null;
        }
        @TargetApi(Build.VERSION_CODES.GINGERBREAD)
        @Override
        protected String doInBackground(String... params) {
            // execute must receive exactly ten strings in this order: call id, serial number,
            // from, to, distance, rate, amount, spent on, remarks, paid. Each one is trimmed, so
            // none may be null.
            CallId = params[0].trim();
            SrNo = params[1].trim();
            VisitFrom = params[2].trim();
            VisitTo = params[3].trim();
            Distance = params[4].trim();
            RateKm = params[5].trim();
            Amount = params[6].trim();
            Spent = params[7].trim();
            Remarks = params[8].trim();
            Paid = params[9].trim();

            // The request element is TravelingExp in the tempuri.org namespace; each property name
            // must match the service's parameter name exactly.
            SoapObject request = new SoapObject("http://tempuri.org/",
                    "TravelingExp");
            SoapSerializationEnvelope envelope;
            PropertyInfo propertyInfo5 = new PropertyInfo();
            propertyInfo5.type = PropertyInfo.STRING_CLASS;
            request.addProperty("CallID",CallId);
            request.addProperty("sno",
                    SrNo);
            request.addProperty("TravelFrom",
                    VisitFrom);
            request.addProperty("TravelTo",
                    VisitTo);
            request.addProperty("distance",
                    Distance);
            request.addProperty("rate",
                    RateKm);
            request.addProperty("amount",
                    Amount);
            request.addProperty("spentOn",
                    Spent);
            request.addProperty("Remarks", Remarks);
            request.addProperty("paid",  Paid);
            try {
                // SOAP 1.1 envelope with the ksoap2 dotNet flag set, which changes how the request
                // body is namespaced and encoded.
                envelope = new SoapSerializationEnvelope(
                        SoapEnvelope.VER11);
                envelope.dotNet = true;
                envelope.setOutputSoapObject(request);
                // The transport URL is service_url with "?WSDL" appended; debug mode keeps the raw
                // request and response text on the transport object.
                HttpTransportSE androidHttpTransport = new  HttpTransportSE(service_url + "?WSDL");
                androidHttpTransport.debug = true;
                androidHttpTransport.call("http://tempuri.org/TravelingExp", envelope);
                // bodyIn is cast to SoapObject. A fault body or a network error throws and is only
                // printed, so addsTravellingExp keeps whatever value it held before.
                SoapObject response = (SoapObject)envelope.bodyIn;
                Log.e("eeeeeeeeeeeeee", "eeeeeeeeeeeeeeeee");
                Log.e("Object response", response.toString());
                // The field first receives the whole response text, then is overwritten with the
                // TravelingExpResult property of the first child when that lookup succeeds.
                addsTravellingExp = response.toString();
                Log.d("Update_Meeting_Activity", addsTravellingExp);
                SoapObject result = (SoapObject)response.getProperty(0);
                addsTravellingExp = result.getProperty("TravelingExpResult").toString();
                Log.d("TravelingExpResult", addsTravellingExp);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returns the shared field, which every instance of this task writes.
            return addsTravellingExp;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try{
                // Compares the field, not the result argument, case-insensitively against one
                // fixed response text. Any other text shows an "Information is not Valid" dialog;
                // a null field throws here and is caught.
                if (!addsTravellingExp.equalsIgnoreCase("TravelingExpResponse{TravelingExpResult=Travel Expense Saved...!; }")) {
                    new AlertDialog.Builder(getActivity()).setTitle(R.string.app_name)
                            .setMessage("Information is not Valid")
                            .setPositiveButton("OK", null).create().show();
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }
    /**
     * Sends the event-sheet update, then on the UI thread extracts the returned call id and drives
     * the expense uploads and the cleanup after saving.
     */
    private class RMEventSoapAnsyc extends AsyncTask<String, Void, String> {
        String nextContactOn, nextContactHours, nextContactMinutes, callId, forwardTO
                , forwardCode, belongsTo, custStatus, rmscode, username
                , textPre, custCode, dated, activityType, summary, relatedTo, pendingMetter
                , currentStatus, biz, talkWith, insurerCode, rmCode, cscCode,groupName;
        /**
         * The dialog is built when the task object is created, so the task must be constructed
         * while the fragment is attached to an activity.
         */
        ProgressDialog pd = new ProgressDialog(getActivity());
        RMEventSoapAnsyc() {
            nextContactOn = null;
            nextContactHours = null;
            nextContactMinutes = null;
            callId = null;
            forwardTO = null;
            forwardCode = null;
            belongsTo = null;
            custStatus = null;
            rmscode = null;
            username = null;
            textPre = null;
            custCode = null;
            dated = null;
            activityType = null;
            summary = null;
            relatedTo = null;
            pendingMetter = null;
            currentStatus = null;
            biz = null;
            talkWith = null;
            insurerCode = null;
            rmCode = null;
            cscCode = null;
            groupName=null;
        }
        @TargetApi(Build.VERSION_CODES.GINGERBREAD)
        @Override
        protected String doInBackground(String... params) {

            // execute must receive exactly twenty-four strings in the order read here, all
            // non-null but index 20, the insurer code, which is null while no branch or bank has
            // been picked from its list; index 23 is the group name.
            nextContactOn = params[0].trim();
            nextContactHours = params[1].trim();
            nextContactMinutes = params[2].trim();
            callId = params[3].trim();
            forwardTO = params[4].trim();
            forwardCode = params[5].trim();
            belongsTo = params[6].trim();
            custStatus = params[7].trim();
            rmscode = params[8].trim();
            username = params[9].trim();
            textPre = params[10].trim();
            custCode = params[11].trim();
            dated = params[12].trim();
            activityType = params[13].trim();
            summary = params[14].trim();
            relatedTo = params[15].trim();
            pendingMetter = params[16].trim();
            currentStatus = params[17].trim();
            biz = params[18].trim();
            talkWith = params[19].trim();
            insurerCode = params[20] == null ? null : params[20].trim();
            rmCode = params[21].trim();
            cscCode = params[22].trim();
            groupName = params[23].trim();
            // Each value is added under the parameter name that the UpdateBmRmEventSheet operation
            // uses, in the order of the addProperty calls.
            SoapObject request = new SoapObject("http://tempuri.org/",
                    "UpdateBmRmEventSheet");
            SoapSerializationEnvelope envelope;
            PropertyInfo propertyInfo5 = new PropertyInfo();
            propertyInfo5.type = PropertyInfo.STRING_CLASS;
            request.addProperty("txtNextcontact",
                    nextContactOn);
            request.addProperty("Hours",
                    nextContactHours);
            request.addProperty("Minutes",
                    nextContactMinutes);
            request.addProperty("CallId",
                    callId);
            request.addProperty("FwdTo",
                    forwardTO);
            request.addProperty("FwdCode",
                    forwardCode);
            request.addProperty("BelongsTo", belongsTo);
            request.addProperty("CustomerStatus",
                    custStatus);
            request.addProperty("RMSPCode",
                    rmscode);
            request.addProperty("UserName",
                    username);
            request.addProperty("txtPre", textPre);
            request.addProperty("CustCode",
                    custCode);
            request.addProperty("Dated",
                    dated);
            request.addProperty("ActivityType",
                    activityType);
            request.addProperty("txtSummary",
                    summary);
            request.addProperty("Relatedto",
                    relatedTo);
            request.addProperty("PendingMatter", pendingMetter);
            request.addProperty("Currentstatus",  currentStatus);
            request.addProperty("Biz", biz);
            request.addProperty("txtTalked",
                    talkWith);
            request.addProperty("insurer_Code",
                    insurerCode);
            request.addProperty("RMCode",
                    rmCode);
            request.addProperty("CSCCode",
                    cscCode);
            request.addProperty("GroupName",  groupName);
            Log.i("txtNextcontact", "" + nextContactOn);
            Log.i("Hours", "" + nextContactHours);
            Log.i("Minutes", "" + nextContactMinutes);
            Log.i("CallId", "" + callId);
            Log.i("FwdTo", "" + forwardTO);
            Log.i("forwardCode", "" + forwardCode);
            Log.i("BelongsTo", "" + belongsTo);
            Log.i("CustomerStatus", "" + custStatus);
            Log.i("RMSPCode", "" + rmscode);
            Log.i("UserName", "" + username);
            Log.i("txtPre", "" + textPre);
            Log.i("CustCode", "" + custCode);
            Log.i("Dated", "" + dated);
            Log.i("ActivityType", "" + activityType);
            Log.i("txtSummary", "" + summary);
            Log.i("Relatedto", "" + relatedTo);
            Log.i("PendingMatter", "" + pendingMetter);
            Log.i("Currentstatus", "" + currentStatus);
            Log.i("txtTalked", "" + talkWith);
            Log.i("insurer_Code", "" + insurerCode);
            Log.i("RMCode", "" + rmCode);
            Log.i("CSCCode", "" + cscCode);
            Log.i("GroupName", "" + groupName);
            try {
                envelope = new SoapSerializationEnvelope(
                        SoapEnvelope.VER11);
                envelope.dotNet = true;
                envelope.setOutputSoapObject(request);
                HttpTransportSE androidHttpTransport = new HttpTransportSE(service_url + "?WSDL");
                androidHttpTransport.debug = true;
                androidHttpTransport.call("http://tempuri.org/UpdateBmRmEventSheet", envelope);
                // Only the string form of the response is kept. onPostExecute parses that text by
                // position, so any change in how the response prints shifts the offsets used
                // there.
                SoapObject response = (SoapObject) envelope.bodyIn;
                Log.e("eeeeeeeeeeeeee", "eeeeeeeeeeeeeeeee");
                Log.e("Object response", response.toString());
                addRmEventSheet = response.toString();
                Log.d("Update_Meeting_Activity", addRmEventSheet);
                Log.d("BmRmEvantSheetResult", addRmEventSheet);
            } catch (Exception e) {
                e.printStackTrace();
                // On failure addRmEventSheet keeps its earlier value, which is null on first use;
                // the string calls in onPostExecute then throw into its outer catch.
                Log.e("RM ERROR", e.getMessage());
            }
            return addRmEventSheet;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shows the wait dialog before the network call starts; onPostExecute dismisses it
            // first, before any parsing that might throw.
            pd.setMessage("Please wait..");
            pd.show();
        }
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try{
                if (pd.isShowing()) {
                    pd.dismiss();
                }
                // The call id and customer code are cut out of the raw SOAP response text
                if (addRmEventSheet.contains("null")) {
                    // When the text contains "null", the call id runs from index 105 to 24
                    // characters before the end; for a 150-character response that is indices 105
                    // to 125, a 20-character id.
                    addRmCall_id = addRmEventSheet.substring(105, addRmEventSheet.length() - 24);
                    int lenOrig = addRmCall_id.length();
                    // The customer code starts 116 characters past the id's length. The
                    // 20-character id above gives a start at 136, and the code ends 9 characters
                    // before the end, at index 141.
                    int call_id_length = lenOrig + 116;
                    addCustCode = addRmEventSheet.substring(call_id_length, addRmEventSheet.length() - 9);
                } else {
                    // Otherwise the call id is everything from index 105 up to the first semicolon
                    // after it: if the text from 105 were "4512; x", the id would be "4512". Text
                    // shorter than 105 characters, or with no semicolon there, throws into the
                    // outer catch, and no dialog appears.
                    String s= addRmEventSheet.substring(105, addRmEventSheet.length());
                    int p=s.indexOf(";");
                    addRmCall_id= s.substring(0,p);
                }
                // Goes on to the expense uploads only when the response text contains the
                // extracted id.
                if (addRmEventSheet.contains(addRmCall_id)) {
                    try {
                        SaibaMobiDataHelper mobiDataHelper = new SaibaMobiDataHelper(getActivity());
                        // Reads every locally stored expense row; each row is sent under the
                        // server's call id rather than its own call_id.
                        List<Travelling_Exp_pojo> travellingExpList = mobiDataHelper.getTravellingExp();
                        for (Travelling_Exp_pojo si : travellingExpList) {
                            int sr_no= si.getSr_no();
                            int call_id=si.getCall_id();
                            String visit_from=si.getVisit_from();
                            String visit_to=si.getVisit_to();
                            String distance=si.getDistance();
                            String rate_km=si.getRate_km();
                            String amount=si.getAmount();
                            String spent_on=si.getSpent_on();
                            String remarks=si.getRemarks();
                            String paid=si.getPaid();

                            String s_no=String.valueOf(sr_no);
                            String call_id1=String.valueOf(call_id);
                            // Each task receives its values now, so the local rows can be deleted
                            // further down without changing what the tasks send.
                            new TravellingExpencesAcsyc().execute(addRmCall_id,s_no,visit_from,visit_to,distance,rate_km,amount,spent_on,remarks,paid);
                            // i is reset only inside the loop, so with no stored rows it keeps its
                            // previous value (0 on a new fragment).
                            i=0 ;
                        }
                    } catch (Exception e) {
                        // Any failure while reading or iterating the rows marks the save as
                        // failed.
                        i=1;
                    }
                    finally {
                        // Runs whether or not the loop threw; which dialog appears depends only on
                        // i.
                        if(i==0) {
                            Log.i("Call id", "" + addRmCall_id);
                            new AlertDialog.Builder(getActivity()).setTitle(R.string.app_name)
                                    .setMessage("Data saved successfully")
                                    .setPositiveButton("OK",
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog,
                                                                    int which) {
                                                    // Pressing OK finishes the hosting activity, not
                                                    // just this fragment.
                                                    getActivity().finish();
                                                }
                                            }).create().show();
                            // Cleanup starts right after the dialog is shown: deleteTravell, then
                            // deleteRecursive on saiba_fileList, then
                            // clear_Update_Meeting_Rm_Event_sheet. An exception here is caught
                            // only by the outer catch.
                            deleteTravell();
                            deleteRecursive(saiba_fileList);
                            clear_Update_Meeting_Rm_Event_sheet();
                            // Image state is reset only while the expense layout is on screen:
                            // AddDocumentType is called, the path list is emptied and the grid is
                            // redrawn from it.
                            if(ll_travelling_exp_show.getVisibility() == View.VISIBLE){
                                AddDocumentType();
                                //Remove all image path list as well as view and invalidate adapter
                                listOfImagesPath.clear();
                                grid.invalidateViews();
                            }
                            if(button_cam_option.getVisibility() == View.GONE){
                                button_cam_option.setVisibility(View.VISIBLE);
                            }
                        }else{
                            // Shown when the loop threw and set i to 1; the activity stays open,
                            // so the user can try again.
                            new AlertDialog.Builder(getActivity()).setTitle(R.string.app_name)
                                    .setMessage("Some error occurred")
                                    .setPositiveButton("OK", null).create().show();
                        }
                    }
                }
            }catch(Exception e){
                e.printStackTrace();
            }

        }
    }

    /**
     * Loads group names and binds them to spnr_group_name; it has no progress dialog and does not
     * lock orientation.
     */
    private class ShowGroupNameAsyncTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected Void doInBackground(Void... params) {
            try {
                // Any exception here is only printed, so onPostExecute still runs and finds
                // whatever the list holds.
                Group_name_parsing();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
        @Override
        protected void onPostExecute(Void aVoid)
        {
            super.onPostExecute(aVoid);
            try {
                // An empty list leaves the spinner without an adapter or listener; a null list
                // throws here and is logged by the catch below.
                if(!group_name_list.isEmpty())
                {
                    ArrayAdapter adapter = new ArrayAdapter<String>(getActivity(), R.layout.simple_spinnr, group_name_list);
                    adapter.setDropDownViewResource(R.layout.spinner_drop_down);
                    spnr_group_name.setAdapter(adapter);
                    spnr_group_name.setOnItemSelectedListener(new GroupNameSelected());
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
                Log.e("GroupNameAsynerronpost",""+e.getMessage());
            }

        }
    }

    private class ShowRmNameCodeAsyncTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                RM_Name_Code_parsing();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                // Rm_name_list supplies the labels; RmCodeSelected later reads Rm_Code_list at the
                // same position, so both lists must line up.
                if (!Rm_name_list.isEmpty()) {
                    ArrayAdapter adapter = new ArrayAdapter<String>(getActivity(), R.layout.simple_spinnr, Rm_name_list);
                    adapter.setDropDownViewResource(R.layout.spinner_drop_down);
                    spnr_rm_name.setAdapter(adapter);
                    spnr_rm_name.setOnItemSelectedListener(new RmCodeSelected());
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("", "" + e.getMessage());
            }
        }
    }

    private class RmCodeSelected implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            try {
                // Position 2 in the spinner gives Rm_Code_list.get(2); a shorter code list throws,
                // which is logged and leaves the previous RmCodeSelection in place.
                RmCodeSelection = Rm_Code_list.get(pos);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("RmCodeSelected error",""+e.getMessage());
            }
        }
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    private class ShowCscNameCodeAsyncTask extends AsyncTask<Void, Void, Void>
    {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected Void doInBackground(Void... params) {
            try {
                CSC_Name_Code_parsing();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            return null;
        }
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                // Same pattern as the RM spinner: labels from Csc_name_list, codes picked from
                // Csc_code_list by position.
                if(!Csc_name_list.isEmpty()) {
                    ArrayAdapter adapter = new ArrayAdapter<String>(getActivity(), R.layout.simple_spinnr, Csc_name_list);
                    adapter.setDropDownViewResource(R.layout.spinner_drop_down);
                    spnr_csc_name.setAdapter(adapter);
                    spnr_csc_name.setOnItemSelectedListener(new cscCodeSelected());
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
                Log.e("CscNameCodeAsynonpost",""+e.getMessage());
            }
        }
    }

    private class cscCodeSelected implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            try {
                CscCodeSelection=Csc_code_list.get(pos);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("cscCodeSelected error  ",""+e.getMessage());
            }
        }
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
    /**
     * The only loader that shows a progress dialog and locks orientation while it runs, and the
     * only one that preselects a value, taken from update_called_to.
     */
    private class ShowCustomerAsyncTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Cancelable and dismissable by an outside touch, so the dialog may already be gone
            // when onPostExecute checks isShowing.
            progressBar = ProgressDialog.show(getActivity(), "Please wait", "Loading");
            progressBar.setCancelable(true);
            progressBar.setCanceledOnTouchOutside(true);
            lockScreenOrientation();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                customer_list_parsing();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                if (progressBar.isShowing() && progressBar!= null) {
                    progressBar.dismiss();
                }
                if(!customer_list.isEmpty()) {
                    ArrayAdapter adapter = new ArrayAdapter<String>(getActivity(), R.layout.simple_spinnr, customer_list);
                    autoComplete_cust_name.setAdapter(adapter);
                    autoComplete_cust_name.setText(update_called_to);
                    // indexOf returns -1 when update_called_to is not in customer_list, and
                    // get(-1) then throws, which the catch below logs; the three selections then
                    // keep their earlier values.
                    int i = customer_list.indexOf(update_called_to);
                    custCodeSelection = cust_code_list.get(i);
                    customerAdressSelect = custAdress_list.get(i);
                    custCitySelect = custCity_list.get(i);
                    // Runs only when the list is non-empty and the lookup above succeeds; on any
                    // other path the orientation stays as lockScreenOrientation set it.
                    unlockScreenOrientation();
                    autoComplete_cust_name.setOnItemClickListener(new CustomerNameSelected());
                }

            } catch (Exception e) {
                e.printStackTrace();
                Log.e("CustomerAsynonposterr ",""+e.getMessage());
            }
        }

        /**
         * Pins the activity to its current orientation while loading, since a rotation would
         * recreate the activity under the running task; an orientation that is neither landscape
         * nor portrait maps to NOSENSOR.
         */
        private void lockScreenOrientation() {
            if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
            {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            else if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
            {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            else
            {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
            }
        }

        /**
         * SENSOR lets the device choose orientation freely again after loading.
         */
        private void unlockScreenOrientation() {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
    }


    /**
     * Handles picks from the autocomplete dropdown, where pos indexes the filtered suggestions,
     * not customer_list.
     */
    private class CustomerNameSelected implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
            try {
                // "Select" is treated as a placeholder entry: picking it shows the red icon and
                // keeps the previous customer selection.
                if(parent.getAdapter().getCount()!=0 && !parent.getItemAtPosition(pos).toString().equals("Select")) {
                    tv_belongs_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                    custNameSeletion = parent.getItemAtPosition(pos).toString();
                    // The index is recovered by name from the full list because the filtered
                    // position would not match it; for example, the first suggestion of a filtered
                    // list may sit at index 7 of customer_list, and code, address and city are
                    // then all read from index 7.
                    int i = customer_list.indexOf(custNameSeletion);
                    custCodeSelection = cust_code_list.get(i);
                    customerAdressSelect = custAdress_list.get(i);
                    custCitySelect = custCity_list.get(i);
                }
                else if(parent.getAdapter().getCount()!=0 && parent.getItemAtPosition(pos).toString().equals("Select") )
                {
                    tv_belongs_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                }
            }
            catch (Exception e)
            {
                // Unlike the other listeners, a failure here is also shown to the user as a toast.
                Toast.makeText(getActivity(),e.getMessage(),Toast.LENGTH_LONG).show();
                e.printStackTrace();
                Log.e("CustNameSelecerr",""+e.getMessage());
            }
        }
    }


    /**
     * Binds telecaller names to spnr_forward_call_rm_csc, the spinner that ShowSPRMAsynchTask and
     * ShowSPCSCAsynchTask also bind; the last task to finish sets its adapter and listener.
     */
    private class ShowTelacellersAsynchTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                SP_Telecaller_parsing();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                if (!telacallerName_list.isEmpty()) {
                    ArrayAdapter adapter = new ArrayAdapter<String>(getActivity(), R.layout.simple_spinnr, telacallerName_list);
                    adapter.setDropDownViewResource(R.layout.spinner_drop_down);
                    spnr_forward_call_rm_csc.setAdapter(adapter);
                    spnr_forward_call_rm_csc.setOnItemSelectedListener(new TelacallerSelected());
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("TelacalAsynchonpost", "" + e.getMessage());
            }
        }
    }
    class TelacallerSelected implements AdapterView.OnItemSelectedListener
    {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            try
            {
                // Cleared first so that, if the code lookup below throws, no code left over from
                // an earlier selection stays in the field.
                forwardCodeSelection = null;
                Telecaller_Selection = parent.getItemAtPosition(pos).toString();
                // Position-based, so telecaller_code_list must follow the order of
                // telacallerName_list.
                forwardCodeSelection = telecaller_code_list.get(pos);
            }
            catch (Exception e) {
                e.printStackTrace();
                Log.e("TelacallerSelecerror", "" + e.getMessage());
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    private class ShowSPRMAsynchTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                SPRm_parsing();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                // Replaces any adapter and listener the telecaller or CSC task put on the shared
                // spinner.
                if (!SpRmName_list.isEmpty()) {
                    ArrayAdapter adapter = new ArrayAdapter<String>(getActivity(), R.layout.simple_spinnr, SpRmName_list);
                    adapter.setDropDownViewResource(R.layout.spinner_drop_down);
                    spnr_forward_call_rm_csc.setAdapter(adapter);
                    spnr_forward_call_rm_csc.setOnItemSelectedListener(new sprmSelected());
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("SPRMAsynchOnPostError", "" + e.getMessage());
            }
        }
    }

    class sprmSelected implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            try
            {forwardCodeSelection = null;
                Rmname_Selection = parent.getItemAtPosition(pos).toString();
                // Choosing the "Select" entry leaves forwardCodeSelection null and shows the red
                // icon; any other entry takes the code one position earlier, as SpRmCode_list has
                // no "Select" head, e.g. pos 3 gives SpRmCode_list.get(2) and the green icon.
                if (Rmname_Selection.equals("Select")) {
                    tv_forward_call_rm_csc.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                } else {
                    forwardCodeSelection = SpRmCode_list.get(pos - 1);
                    tv_forward_call_rm_csc.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                }
            }

            catch (Exception e)
            {
                e.printStackTrace();
                Log.e("sprmSelected",""+e.getMessage());
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    /**
     * Third loader for the shared forward spinner; its listener writes the same
     * forwardCodeSelection field as the other two.
     */
    private class ShowSPCSCAsynchTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                SP_CSC_parsing();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                if (!spcsc_Name_list.isEmpty()) {
                    ArrayAdapter adapter = new ArrayAdapter<String>(getActivity(), R.layout.simple_spinnr, spcsc_Name_list);
                    adapter.setDropDownViewResource(R.layout.spinner_drop_down);
                    spnr_forward_call_rm_csc.setAdapter(adapter);
                    spnr_forward_call_rm_csc.setOnItemSelectedListener(new SpcscSelected());
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("SPCSCAsyncerror",""+e.getMessage());
            }
        }
    }

    class SpcscSelected implements AdapterView.OnItemSelectedListener
    {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            try {
                CSCNAme_Selection = parent.getItemAtPosition(pos).toString();
                // Unlike sprmSelected, there is no "Select" check and no earlier reset, so every
                // position, including a placeholder, takes the code at that index, and a failed
                // lookup keeps the previous code.
                forwardCodeSelection = spcsc_code_code_list.get(pos);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("SpcscSelected error",""+e.getMessage());
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    /**
     * Handles a bank picked from a dropdown: it marks tv_insurer_name green and stores the bank's
     * name and code.
     */
    class bankNameSelectionss implements AdapterView.OnItemClickListener
    {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
            // Failures in this block are caught and discarded without a log.
            try {
                tv_insurer_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                bankSelections = parent.getItemAtPosition(pos).toString();
                // Looked up by name, as with customers, so the index is valid in the full
                // BankName_list; -1 for a missing name makes get throw, and insurerCodeSelection
                // keeps its old value.
                int i = BankName_list.indexOf(bankSelections);
                insurerCodeSelection = Bankcode_list.get(i);
            }
            catch (Exception e)
            {
            }
        }
    }

    /**
     * Loads bank names off the UI thread, then binds them to the shared name field with the saved
     * value preset.
     */
    private class ShowBankAsynchTask extends AsyncTask<Void,Void,Void>{
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog can be dismissed by the user at any time; the load continues regardless.
            progressBar = ProgressDialog.show(getActivity(), "Wait", "Loading");
            progressBar.setCancelable(true);
            progressBar.setCanceledOnTouchOutside(true);
        }

        @Override
        protected Void doInBackground(Void... params) {
            try{
                Bank_parsing();
            }catch (Exception e ){
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                // If the user already cancelled the dialog, isShowing is false and dismiss is
                // skipped.
                if (progressBar.isShowing()&&progressBar!=null) {
                    progressBar.dismiss();
                }
                // With an empty list nothing is bound and no listener is attached, so earlier
                // adapters on the field stay in place.
                if (!BankName_list.isEmpty()){

                    ArrayAdapter<String> arrayAdapter=new ArrayAdapter<String>(getActivity(),R.layout.simple_spinnr,BankName_list);
                    autoCompleteTextView_insurer_name.setAdapter(arrayAdapter);
                    // Presets the field with the saved value; typing this text does not fire
                    // onItemClick, so the code is resolved by hand just below.
                    autoCompleteTextView_insurer_name.setText(update_called_to);
                    int index=BankName_list.indexOf(update_called_to);
                    // The previous value may not be in the list; the listener must still be set
                    if (index >= 0) {
                        insurerCodeSelection=Bankcode_list.get(index);
                    }

                    // Attached after the adapter so clicks map through the list that was just
                    // bound.
                    autoCompleteTextView_insurer_name.setOnItemClickListener(new bankNameSelectionss());
                }
            }catch (Exception e){
                e.printStackTrace();
                Log.e("ShowBankAsynonpos",""+e.getMessage());
            }
        }
    }


/*-----------------------------------SURVEYOR BRANCH----------------------------------------------*/
    class surveyBranchSelectionss implements AdapterView.OnItemClickListener{

        /**
         * Same name-to-code lookup as the bank listener, but over the surveyor branch lists; a
         * branch name that is not found throws and is logged, leaving the code unchanged.
         */
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            try {
                tv_insurer_branch.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);

                surveyorBranchSelections = parent.getItemAtPosition(position).toString();
                int indx = surverorBranch_list.indexOf(surveyorBranchSelections);
                insurerCodeSelection=Surveyorcode_list.get(indx);

            }catch (Exception e){
                e.printStackTrace();
                Log.e("surveyBranSelecerr",""+e.getMessage());
            }
        }
    }

    /**
     * Runs without a dialog, because it is started from the surveyor-name flow, which has already
     * shown and dismissed its own.
     */
    private class ShowSurveyorBranchAsynchTask extends AsyncTask<Void, Void, Void>
    {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                surveyor_Branch_parsing();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                // Binds branches to the shared branch field only when at least one was loaded.
                if (!surverorBranch_list.isEmpty()) {

                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getActivity(), R.layout.simple_spinnr, surverorBranch_list);
                    autoCompleteTextView_insurer_branch.setAdapter(arrayAdapter);
                    autoCompleteTextView_insurer_branch.setOnItemClickListener(new surveyBranchSelectionss());

                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("SurvBranAsyonpost",""+e.getMessage());
            }
        }
    }
/*-----------------------------------SURVEYOR NAME----------------------------------------------*/
    private class ShowSurveyorNAmeAsynchTask extends AsyncTask<Void,Void,Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shows the shared dialog while surveyor names load; the branch task started later
            // does not touch it.
            progressBar = ProgressDialog.show(getActivity(), "Wait", "Loading");
            progressBar.setCancelable(true);
            progressBar.setCanceledOnTouchOutside(true);
        }

        @Override
        protected Void doInBackground(Void... params) {
            try{
                Surveyor_Name_parsing();
            }catch (Exception e ){
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                if (progressBar.isShowing()&&progressBar!=null) {
                    progressBar.dismiss();
                }
                if (!surveyorNAme_list.isEmpty()){

                    ArrayAdapter<String> arrayAdapter=new ArrayAdapter<String>(getActivity(),R.layout.simple_spinnr,surveyorNAme_list);
                    autoCompleteTextView_insurer_name.setAdapter(arrayAdapter);
                    autoCompleteTextView_insurer_name.setText(update_called_to);
                    // Records the preset text as the chosen name before the branch task starts, so
                    // both match what the field shows.
                    surveyorNameSelections=update_called_to;
                    // Clearing before the branch task runs keeps branches of an earlier name out
                    // of the list, and makes the later isEmpty check reflect this load.
                    surverorBranch_list.clear();
                    new ShowSurveyorBranchAsynchTask().execute();

                    // Picking another name repeats the clear-and-reload step, so the branch field
                    // always follows the latest surveyor name. This listener sets no code; only a
                    // branch pick does.
                    autoCompleteTextView_insurer_name.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            tv_insurer_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);

                            surveyorNameSelections=parent.getItemAtPosition(position).toString();
                            surverorBranch_list.clear();
                            new ShowSurveyorBranchAsynchTask().execute();
                        }
                    });
                }
            }catch (Exception e){
                e.printStackTrace();
                Log.e("SurvNAmeAsynonposexeerr",""+e.getMessage());
            }
        }
    }

/*-----------------------------------TPA BRANCH----------------------------------------------*/
    class tpaBranchSelected implements AdapterView.OnItemClickListener{

        /**
         * Resolves the TPA branch code by position in TpaBranch_list and the same index in
         * Tpa_code_list. A missing text throws, is logged, and keeps the previous code.
         */
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            try {
                tv_insurer_branch.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                tpaBranchSelections = parent.getItemAtPosition(position).toString();
                int indx = TpaBranch_list.indexOf(tpaBranchSelections);
                insurerCodeSelection=Tpa_code_list.get(indx);
            }catch (Exception e){
                e.printStackTrace();
                Log.e("tpaBranSelecinsiderr",""+e.getMessage());
            }

        }
    }

    /**
     * Started by the TPA-name flow after TpaBranch_list is cleared; it has no dialog of its own.
     */
    private class ShowTPABarnchAsynchTask extends AsyncTask<Void,Void,Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                TPA_Branch_parsing();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                // An empty result leaves the branch field with its previous adapter and listener.
                if (!TpaBranch_list.isEmpty()){
                    ArrayAdapter<String> arrayAdapter=new ArrayAdapter<String>(getActivity(),R.layout.simple_spinnr,TpaBranch_list);
                    autoCompleteTextView_insurer_branch.setAdapter(arrayAdapter);
                    autoCompleteTextView_insurer_branch.setOnItemClickListener(new tpaBranchSelected());
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
/*-----------------------------------TPA NAME----------------------------------------------*/
    private class ShowTPANameAsynchTask extends AsyncTask<Void,Void,Void>{
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shares the progressBar field with the other name tasks, so running two at once
            // leaves only the later dialog reachable.
            progressBar = ProgressDialog.show(getActivity(), "Wait", "Loading");
            progressBar.setCancelable(true);
            progressBar.setCanceledOnTouchOutside(true);
        }

        @Override
        protected Void doInBackground(Void... params) {
            try{
                TPA_Name_parsing();
            }catch (Exception e ){
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                if (progressBar.isShowing()&&progressBar!=null) {
                    progressBar.dismiss();
                }
                if (!TpaNAme_list.isEmpty()){

                    ArrayAdapter<String> arrayAdapter=new ArrayAdapter<String>(getActivity(),R.layout.simple_spinnr,TpaNAme_list);
                    autoCompleteTextView_insurer_name.setAdapter(arrayAdapter);
                    autoCompleteTextView_insurer_name.setText(update_called_to);
                    // The saved value becomes the selected TPA name before its branches are
                    // requested.
                    tpaNameSelections=update_called_to;
                    // Cleared first so the following branch load starts from an empty list.
                    TpaBranch_list.clear();
                    new ShowTPABarnchAsynchTask().execute();

                    autoCompleteTextView_insurer_name.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            tv_insurer_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);

                            // A new TPA name replaces the selection and triggers a fresh branch
                            // load; the branch code is set only when a branch is clicked.
                            tpaNameSelections=parent.getItemAtPosition(position).toString();
                            TpaBranch_list.clear();
                            new ShowTPABarnchAsynchTask().execute();
                        }
                    });
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }



/*--------------------------------------INSURER BRANCH----------------------------------------------*/

    class InsurerBranchSelected implements AdapterView.OnItemClickListener{

        /**
         * Maps the clicked insurer branch to its code by index: branches ["X","Y"] with codes
         * ["7","9"] and a click on "Y" give code "9".
         */
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            try {
                tv_insurer_branch.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);

                InsurerBranchSelection = parent.getItemAtPosition(position).toString();
                int indx = insurerBranch_list.indexOf(InsurerBranchSelection);
                insurerCodeSelection=insurer_code_list.get(indx);

            }catch (Exception e){
                e.printStackTrace();
                Log.e("InsuBraSelecinerr",""+e.getMessage());
            }
        }
    }



    /**
     * Loads insurer branches after the insurer-name task has set InsurerNameSelected and cleared
     * insurerBranch_list.
     */
    private class ShowInsurerBranchAnsycTask extends AsyncTask<Void,Void,Void>{
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try{
                Insurer_Branch_parsing();
            }catch (Exception e){
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {

                // Only a non-empty result replaces the branch adapter and listener.
                if (!insurerBranch_list.isEmpty()){

                    ArrayAdapter<String> arrayAdapter=new ArrayAdapter<String>(getActivity(),R.layout.simple_spinnr,insurerBranch_list);
                    autoCompleteTextView_insurer_branch.setAdapter(arrayAdapter);

                    autoCompleteTextView_insurer_branch.setOnItemClickListener(new InsurerBranchSelected());

                }
            }catch (Exception e){
                e.printStackTrace();
                Log.e("autotxtInsurerBranch",""+e.getMessage());
            }
        }
    }


/*----------------------------------------------------Insurer Name ------------------------------------------------------*/

    private class ShowInsuerNameAsyncTask extends AsyncTask<Void,Void,Void>{
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Same shared dialog as the other name tasks, with a different title.
            progressBar = ProgressDialog.show(getActivity(), "Please Wait", "Loading");
            progressBar.setCancelable(true);
            progressBar.setCanceledOnTouchOutside(true);
        }

        @Override
        protected Void doInBackground(Void... params) {
            try{
                Insurer_Name_parsing();
            }catch (Exception e ){
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                if (progressBar.isShowing()&&progressBar!=null) {
                    progressBar.dismiss();
                }
                if (!insurerName_list.isEmpty()){
                    ArrayAdapter<String> arrayAdapter=new ArrayAdapter<String>(getActivity(),R.layout.simple_spinnr,insurerName_list);
                    autoCompleteTextView_insurer_name.setAdapter(arrayAdapter);
                    autoCompleteTextView_insurer_name.setText(update_called_to);
                    // The saved value stands as the chosen insurer until the user clicks another
                    // entry.
                    InsurerNameSelected=update_called_to;
                    // Clearing before the branch task keeps branches from an earlier insurer out
                    // of the new list.
                    insurerBranch_list.clear();
                    new ShowInsurerBranchAnsycTask().execute();

                    autoCompleteTextView_insurer_name.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The new insurer replaces the selection, and the branch list is
                            // cleared and reloaded to match it.
                            InsurerNameSelected=parent.getItemAtPosition(position).toString();
                            insurerBranch_list.clear();
                            new ShowInsurerBranchAnsycTask().execute();

                        }
                    });
                }
            }catch (Exception e){
                e.printStackTrace();
                Log.e("autCmptTxtInsurerErr",""+e.getMessage());
            }
        }
    }


/*---------------------------------------------------Spnr_current_call_status------------------------------------------------*/
    private class ShowCurrentCallStatusAsyncTask extends AsyncTask<Void,Void,Void>{
        /**
         * No dialog is shown for the status load.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        /**
         * Runs on a worker thread; a failure is printed and the spinner is simply left unbound.
         */
        @Override
        protected Void doInBackground(Void... params) {
            try{
                Current_Call_Status_parsing();
            }catch (Exception e){
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                // The spinner gets an adapter only when statuses were loaded.
                if (!current_call_status_list.isEmpty()){

                    ArrayAdapter<String> arrayAdapter=new ArrayAdapter<String>(getActivity(),R.layout.simple_spinnr,current_call_status_list);
                    // Uses the platform's standard dropdown row for the open list, while the
                    // closed spinner uses simple_spinnr.
                    arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spnr_current_call_status.setAdapter(arrayAdapter);

                    // Spinner selection listeners are also called for the initially selected item
                    // once the adapter is set, so the check mark reflects the first entry right
                    // away.
                    spnr_current_call_status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            currentCallStatusSelection=parent.getItemAtPosition(position).toString();
                            // The "Select" entry acts as a placeholder: choosing it removes the
                            // check mark, and any other status shows the green check.
                            if (currentCallStatusSelection.equals("Select")){
                                tv_current_call_status.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                            }
                            else {
                                tv_current_call_status.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.ic_accept_green_18dp,0);

                            }
                        }

                        // Left empty; clearing the selection keeps the last
                        // currentCallStatusSelection and check mark.
                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Listener that the pending matter task attaches to the pending matter spinner.
     */
    private class pendingMetterSeletcetd implements AdapterView.OnItemSelectedListener{

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            try {
                // The item's toString text is kept, so the comparison below only matches an item
                // whose text is exactly "Select", with the same case.
                pendingMetterSelection = parent.getItemAtPosition(position).toString();
                // Choosing "Select" clears all compound drawables on the label, removing the tick;
                // any other item puts the tick in the right slot.
                if(pendingMetterSelection.equals("Select"))
                    tv_pending_metter.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                else
                    tv_pending_metter.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.ic_accept_green_18dp,0);
            } catch (Exception e) {
                e.printStackTrace();
                // The empty-string prefix keeps the log message a non-null String even when
                // getMessage returns null.
                Log.e("PendmatterselecEr", "" + e.getMessage());
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }


    /**
     * Attached by the pending matter task as well, so it receives items from the pending matter
     * list.
     */
    private class callRelatedSeleted implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            try {
                callRelatedSelection = parent.getItemAtPosition(position).toString();
                if (callRelatedSelection.equals("Select"))
                    tv_call_related_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                else
                    tv_call_related_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
            }
            catch (Exception e){
                e.printStackTrace();
                Log.e("CalRelSelecErr",""+ e.getMessage());
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }


    /**
     * Attached to the customer status spinner once its list has loaded.
     */
    private class CustomerSelected implements AdapterView.OnItemSelectedListener{

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            try {
                customerStatusSelection = parent.getItemAtPosition(position).toString();
                if(customerStatusSelection.equals("Select"))
                    tv_customer_status.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                else
                    tv_customer_status.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.ic_accept_green_18dp,0);

                // A lead turned prospect needs group, RM and CSC codes
                if(belongsToSelected.equals("Leads") && customerStatusSelection.equals("Prospect Now")) {
                    // The GONE check means the three loading tasks start only when the group goes
                    // from hidden to shown; choosing the same status again does not start them
                    // again.
                    if (ll_codes_group.getVisibility() == View.GONE){
                        ll_codes_group.setVisibility(View.VISIBLE);
                        new ShowGroupNameAsyncTask().execute();
                        new ShowRmNameCodeAsyncTask().execute();
                        new ShowCscNameCodeAsyncTask().execute();
                        tv_customer_status.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.ic_accept_green_18dp,0);
                    }
                }
                else {
                    // Any other combination, including a non-lead with "Prospect Now", hides the
                    // group and clears the three code selections.
                    if (ll_codes_group.getVisibility() == View.VISIBLE)
                        ll_codes_group.setVisibility(View.GONE);
                    // The code selections are reset to the four-letter text "null", not to a null
                    // reference, so later equals checks on them do not throw.
                    RmCodeSelection = "null";
                    CscCodeSelection = "null";
                    groupNameSelection = "null";
                }
            }
            catch (Exception e){
                e.printStackTrace();
                Log.e("Customer Selected Error",""+ e.getMessage());
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    private class ShowCustomerStatusAsyncTask extends AsyncTask<Void,Void,Void>{

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // Any exception from parsing is printed and swallowed, so onPostExecute still runs
                // with whatever the list holds.
                Customer_Status_parsing();
            }
            catch (Exception e){
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                // An empty list leaves the spinner without an adapter or listener, so
                // customerStatusSelection keeps its earlier value. A list that was never assigned
                // throws here, and the catch below prints it.
                if (!customer_status_list.isEmpty()) {
                    // getActivity() supplies the context, so the fragment must still be attached
                    // when the task finishes.
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.simple_spinnr, customer_status_list);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spnr_customer_status.setAdapter(adapter);
                    // The listener is attached only after the adapter is in place, so selections
                    // are only handled once the list has loaded.
                    spnr_customer_status.setOnItemSelectedListener(new CustomerSelected());
                }
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
    }
    private class ShowPendingMetterAsyncTask extends AsyncTask<Void,Void,Void>{

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                Pending_metter_parsing();
            }
            catch (Exception e){
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                // As with customer status, an empty list leaves both spinners without an adapter
                // and without listeners.
                if (!pending_metter_list.isEmpty()) {
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.simple_spinnr, pending_metter_list);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spnr_pending_metter.setAdapter(adapter);
                    // The call related to spinner gets the same adapter instance, so both spinners
                    // show the same items, backed by one list.
                    spnr_call_related_to.setAdapter(adapter);
                    spnr_pending_metter.setOnItemSelectedListener(new pendingMetterSeletcetd());
                    // Each spinner gets its own listener, so the two choices are stored and ticked
                    // independently even though they share items.
                    spnr_call_related_to.setOnItemSelectedListener(new callRelatedSeleted());
                }
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
    }
    private class SpentonSelected implements AdapterView.OnItemSelectedListener{

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            try {
                spentonselection = parent.getItemAtPosition(position).toString();
                // "Select" hides every expense row and the add button. It leaves the amount
                // field's focusability as the last choice set it.
                if (spentonselection.equals("Select")) {
                    tv_spend_on.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    ll_visibility_travelling_exp_visit_from.setVisibility(View.GONE);
                    ll_visibility_travelling_exp_visit_to.setVisibility(View.GONE);
                    ll_visibility_travelling_exp_rate_per_km.setVisibility(View.GONE);
                    ll_visibility_travelling_exp_distance.setVisibility(View.GONE);
                    ll_visibility_travelling_exp_remarks.setVisibility(View.GONE);
                    ll_visibility_travelling_exp_amount.setVisibility(View.GONE);
                    ll_visibility_travelling_exp_total_amount.setVisibility(View.GONE);
                    btn_add_travell.setVisibility(View.GONE);
                }
                else if (spentonselection.equals("Air Travel") || spentonselection.equals("Train")) {
                    ll_visibility_travelling_exp_visit_from.setVisibility(View.VISIBLE);
                    ll_visibility_travelling_exp_visit_to.setVisibility(View.VISIBLE);
                    ll_visibility_travelling_exp_rate_per_km.setVisibility(View.GONE);
                    ll_visibility_travelling_exp_distance.setVisibility(View.GONE);
                    ll_visibility_travelling_exp_remarks.setVisibility(View.VISIBLE);
                    ll_visibility_travelling_exp_amount.setVisibility(View.VISIBLE);
                    ll_visibility_travelling_exp_total_amount.setVisibility(View.VISIBLE);
                    // Both focus flags must be set back to true, because a road choice may have
                    // turned them off earlier.
                    et_amount.setFocusable(true);
                    et_amount.setFocusableInTouchMode(true);
                    btn_add_travell.setVisibility(View.VISIBLE);
                    tv_spend_on.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                }
                else if (spentonselection.equals("Auto") || spentonselection.equals("Bus") || spentonselection.equals("Taxi") || spentonselection.equals("Own Vehicle")) {
                    // Amount is derived from distance and rate, so it is not editable
                    ll_visibility_travelling_exp_visit_from.setVisibility(View.VISIBLE);
                    ll_visibility_travelling_exp_visit_to.setVisibility(View.VISIBLE);
                    ll_visibility_travelling_exp_rate_per_km.setVisibility(View.VISIBLE);
                    ll_visibility_travelling_exp_distance.setVisibility(View.VISIBLE);
                    ll_visibility_travelling_exp_remarks.setVisibility(View.VISIBLE);
                    ll_visibility_travelling_exp_amount.setVisibility(View.VISIBLE);
                    ll_visibility_travelling_exp_total_amount.setVisibility(View.VISIBLE);
                    et_amount.setFocusable(false);
                    et_amount.setFocusableInTouchMode(false);
                    btn_add_travell.setVisibility(View.VISIBLE);
                    tv_spend_on.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                }
                else if (spentonselection.equals("Food Expenses") || spentonselection.equals("Misc Expenses")){
                    ll_visibility_travelling_exp_visit_from.setVisibility(View.GONE);
                    ll_visibility_travelling_exp_visit_to.setVisibility(View.GONE);
                    ll_visibility_travelling_exp_rate_per_km.setVisibility(View.GONE);
                    ll_visibility_travelling_exp_distance.setVisibility(View.GONE);
                    ll_visibility_travelling_exp_remarks.setVisibility(View.VISIBLE);
                    ll_visibility_travelling_exp_amount.setVisibility(View.VISIBLE);
                    ll_visibility_travelling_exp_total_amount.setVisibility(View.VISIBLE);
                    btn_add_travell.setVisibility(View.VISIBLE);
                    et_amount.setFocusable(true);
                    et_amount.setFocusableInTouchMode(true);
                    // A text that matches none of these branches changes nothing, so rows and the
                    // tick stay as the previous choice left them.
                    tv_spend_on.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                }
            }
            catch (Exception e){
                e.printStackTrace();
                // Failures, such as a row that was never bound, are logged, and the rest of that
                // branch's visibility changes are skipped.
                Log.e("SpentonSelected error",""+ e.getMessage());
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }





    /**
     * Resets everything tied to the previous belongs-to choice, then configures the rows and
     * loader for the new position.
     */
    @SuppressWarnings("deprecation")
    private class BelongsToSelected implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            //set complete text to blanks
            autoComplete_cust_name.setText("");
            autoCompleteTextView_insurer_name.setText("");
            autoCompleteTextView_insurer_branch.setText("");
            try {
                // Positions 0 to 3 then replace this with the string "null", but positions 4 to 7
                // leave it as Java null.
                insurerCodeSelection = null;
                //cleaning array lists of autocompletetextview.
                customer_list.clear();
                cust_code_list.clear();
                custAdress_list.clear();
                custCity_list.clear();


                // A position outside 0 to 7 matches no case, so this marker stays and no row
                // visibility changes.
                belongsToSelected = "null";



                // Example: position 2 sets "Customer", shows the belongs-to row, hides both
                // insurer rows, sets textPre to "S" and starts ShowCustomerAsyncTask. Position 3
                // does the same except that it sets "Prospect".
                switch (position) {
                    case 0:
                        if (ll_belongs_to.getVisibility() == View.VISIBLE) {
                            ll_belongs_to.setVisibility(View.GONE);
                        }

                        if (ll_insurer.getVisibility() == View.VISIBLE) {
                            ll_insurer.setVisibility(View.GONE);
                        }
                        if (ll_insurer_branch.getVisibility() == View.VISIBLE) {
                            ll_insurer_branch.setVisibility(View.GONE);
                        }
                        insurerCodeSelection = "null";

                        belongsToSelected = "Select";
                        textPre="null";
                        // Only the "Select" placeholder removes the tick; every real choice sets
                        // it.
                        tv_bel_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        break;
                    case 1:
                        if (ll_belongs_to.getVisibility() == View.GONE) {
                            ll_belongs_to.setVisibility(View.VISIBLE);
                        }

                        if (ll_insurer.getVisibility() == View.VISIBLE) {
                            ll_insurer.setVisibility(View.GONE);
                        }
                        if (ll_insurer_branch.getVisibility() == View.VISIBLE) {
                            ll_insurer_branch.setVisibility(View.GONE);
                        }

                        tv_bel_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                        insurerCodeSelection = "null";
                        belongsToSelected = "Leads";
                        textPre="G";

                        new ShowLeadsOldAsyncTask().execute();
                        break;
                    case 2:
                        if (ll_belongs_to.getVisibility() == View.GONE) {
                            ll_belongs_to.setVisibility(View.VISIBLE);
                        }
                        if (ll_insurer.getVisibility() == View.VISIBLE) {
                            ll_insurer.setVisibility(View.GONE);
                        }
                        if (ll_insurer_branch.getVisibility() == View.VISIBLE) {
                            ll_insurer_branch.setVisibility(View.GONE);
                        }
                        tv_bel_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                        insurerCodeSelection = "null";

                        belongsToSelected = "Customer";
                        textPre="S";

                        new ShowCustomerAsyncTask().execute();

                        break;

                    case 3:
                        if (ll_belongs_to.getVisibility() == View.GONE) {
                            ll_belongs_to.setVisibility(View.VISIBLE);
                        }
                        if (ll_insurer.getVisibility() == View.VISIBLE) {
                            ll_insurer.setVisibility(View.GONE);
                        }
                        if (ll_insurer_branch.getVisibility() == View.VISIBLE) {
                            ll_insurer_branch.setVisibility(View.GONE);
                        }
                        tv_bel_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                        insurerCodeSelection = "null";
                        belongsToSelected = "Prospect";
                        textPre="S";
                        new ShowCustomerAsyncTask().execute();

                        break;

                    // Positions 4 to 6 hide the belongs-to row, show both insurer rows and relabel
                    // them for their category.
                    case 4:
                        if (ll_belongs_to.getVisibility() == View.VISIBLE) {
                            ll_belongs_to.setVisibility(View.GONE);
                        }
                        if (ll_insurer.getVisibility() == View.GONE) {
                            ll_insurer.setVisibility(View.VISIBLE);
                        }
                        if (ll_insurer_branch.getVisibility() == View.GONE) {
                            ll_insurer_branch.setVisibility(View.VISIBLE);
                        }
                        tv_bel_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);

                        tv_insurer_name.setText("Insurer Name");
                        tv_insurer_branch.setText("Insurer Branch");


                        belongsToSelected = "Insurer";

                        // Clears any customer code left over from an earlier Leads, Customer or
                        // Prospect choice.
                        custCodeSelection = "null";
                        textPre="null";
                        new ShowInsuerNameAsyncTask().execute();


                        break;

                    case 5:
                        tv_insurer_name.setText("TPA");
                        tv_insurer_branch.setText("TPA Branch");
                        if (ll_belongs_to.getVisibility() == View.VISIBLE) {
                            ll_belongs_to.setVisibility(View.GONE);
                        }
                        if (ll_insurer.getVisibility() == View.GONE) {
                            ll_insurer.setVisibility(View.VISIBLE);
                        }
                        if (ll_insurer_branch.getVisibility() == View.GONE) {
                            ll_insurer_branch.setVisibility(View.VISIBLE);
                        }
                        tv_bel_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);

                        belongsToSelected = "TPA";

                        custCodeSelection = "null";
                        textPre="null";
                        new ShowTPANameAsynchTask().execute();

                        break;

                    case 6:
                        if (ll_belongs_to.getVisibility() == View.VISIBLE) {
                            ll_belongs_to.setVisibility(View.GONE);
                        }
                        if (ll_insurer.getVisibility() == View.GONE) {
                            ll_insurer.setVisibility(View.VISIBLE);
                        }
                        if (ll_insurer_branch.getVisibility() == View.GONE) {
                            ll_insurer_branch.setVisibility(View.VISIBLE);
                        }
                        tv_bel_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                        belongsToSelected = "Surveyor";
                        custCodeSelection = "null";
                        // The labels are set after the loader starts here, unlike Insurer and TPA,
                        // where they are set before it.
                        new ShowSurveyorNAmeAsynchTask().execute();
                        tv_insurer_name.setText("Surveyor");
                        tv_insurer_branch.setText("Surveyor Branch");
                        textPre="null";

                        break;

                    // Bank shows only the name row and hides the branch row, but it still resets
                    // the branch label text.
                    case 7:
                        if (ll_belongs_to.getVisibility() == View.VISIBLE) {
                            ll_belongs_to.setVisibility(View.GONE);
                        }
                        if (ll_insurer.getVisibility() == View.GONE) {
                            ll_insurer.setVisibility(View.VISIBLE);
                        }
                        if (ll_insurer_branch.getVisibility() == View.VISIBLE) {
                            ll_insurer_branch.setVisibility(View.GONE);
                        }
                        tv_bel_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                        belongsToSelected = "Bank";
                        custCodeSelection = "null";
                        new ShowBankAsynchTask().execute();
                        tv_insurer_name.setText("Bank");
                        tv_insurer_branch.setText("Insurer Branch");
                        textPre="null";

                        break;

                }

                // While the customer status is null, the codes group keeps its current visibility
                // and the three codes are not reset.
                if(customerStatusSelection!=null){

                     // Example: "Leads" with status "Prospect Now" shows the codes group and
                     // starts three loaders. This happens only if the group was hidden, so picking
                     // Leads again does not start them a second time.
                     if(belongsToSelected.equals("Leads") && customerStatusSelection.equals("Prospect Now")){
                         if(ll_codes_group.getVisibility()==View.GONE){
                             ll_codes_group.setVisibility(View.VISIBLE);

                             //Group Code & Name List
                             new ShowGroupNameAsyncTask().execute();
                             //Rm Name and code seperate
                             new ShowRmNameCodeAsyncTask().execute();

                             //Csc Name and code seperate
                             new ShowCscNameCodeAsyncTask().execute();
                         }
                     }else{
                         // Any other combination hides the group and sets the RM, CSC and group
                         // codes back to "null".
                         if(ll_codes_group.getVisibility()==View.VISIBLE){
                             ll_codes_group.setVisibility(View.GONE);
                         }
                         RmCodeSelection="null";
                         CscCodeSelection="null";
                         groupNameSelection="null";
                     }


                }


                // Called on every handled selection, right after the branch, with lists that were
                // cleared at the top of this method. It runs in the background, after the loaders
                // started above, so the screen does not wait for the server.
                new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected Void doInBackground(Void... params) {
                        customer_list_parsing();
                        return null;
                    }
                }.execute();








            } catch (Exception e) {
                // Any exception, such as one from a view that was never assigned, is logged and
                // shown in a long toast with its message. Fields already changed earlier in the
                // method keep their new values.
                e.printStackTrace();
                e.getMessage();
                Log.e("Belongs To Error\t", ""+e.getMessage());
                Toast.makeText(getActivity(), "Belongs To Error"+e.getMessage(), Toast.LENGTH_LONG).show();
            }

        }

        /**
         * Left empty, so the previous belongs-to state remains when the selection is cleared.
         */
        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }


    /**
     * Stores the minute text exactly as shown; a placeholder item would be stored the same way as
     * a real minute.
     */
    @SuppressWarnings("deprecation")
    private class MMTimeSelected implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            try {
                // If the item is null, toString throws, and the catch leaves the previous minute
                // and the tick unchanged.
                MMTimeSelection = parent.getItemAtPosition(position).toString();
                tv_rm_bm_nextcontacton_time_mm.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    /**
     * Works like MMTimeSelected but for the hour value and its label.
     */
    @SuppressWarnings("deprecation")
    private class HHTimeSelected implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            try {
                // If the item is null, the exception is printed and the previous hour value is
                // kept.
                HHTimeSelection = parent.getItemAtPosition(position).toString();
                tv_rm_bm_nextcontacton_time_hh.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }


  /**
   * Records the chosen activity type and marks its label as complete unless the placeholder was
   * chosen.
   */
  @SuppressWarnings("deprecation")
    private class ActivityTypeSelected implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            try {
                ActivitySelected = parent.getItemAtPosition(position).toString();
                // The placeholder is detected by its exact text. ActivitySelected still holds that
                // placeholder text afterwards, and only the tick is removed.
                if (ActivitySelected.equals("Select Activity Type")) {
                    tv_activity_type.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                } else {
                    // Resets the label's text and colour to black along with adding the tick.
                    tv_activity_type.setText("Activity Type");
                    tv_activity_type.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                    tv_activity_type.setTextColor(Color.BLACK);




                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("ActTypeSelectedErr", ""+e.getMessage());
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }



    /**
     * Chooses who the call is forwarded to, shows the name row for that target and starts the
     * loader for its list.
     */
    @SuppressWarnings("deprecation")
    private class ForwardCallToSelected implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            try {
                // Cleared on every selection, including "None", which starts no loader to refill
                // it.
                spcsc_code_code_list.clear();
                switch (position) {
                    case 0:
                        if (ll_forward_call_rm_csc.getVisibility() == View.VISIBLE) {
                            ll_forward_call_rm_csc.setVisibility(View.GONE);
                        }

                        // This is the only case that shows the tick and hides the target row
                        // together.
                        forwardCallSelection = "None";
                        // Only "None" resets the forward code; the other cases keep any earlier
                        // code until it is set again.
                        forwardCodeSelection = "";
                        tv_forward_call_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);

                        break;
                    case 1:
                        // Each target case starts its loader first, then shows the row and
                        // relabels it for "RM Name", "TeleCaller" or "CSC".
                        new ShowSPRMAsynchTask().execute();
                        if (ll_forward_call_rm_csc.getVisibility() == View.GONE) {
                            ll_forward_call_rm_csc.setVisibility(View.VISIBLE);
                        }
                        forwardCallSelection = "SP/RM";
                        tv_forward_call_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                        tv_forward_call_rm_csc.setText("RM Name");
                        break;
                    case 2:
                        new ShowTelacellersAsynchTask().execute();
                        if (ll_forward_call_rm_csc.getVisibility() == View.GONE) {
                            ll_forward_call_rm_csc.setVisibility(View.VISIBLE);
                        }

                        forwardCallSelection = "TeleCaller";
                        tv_forward_call_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                        tv_forward_call_rm_csc.setText("TeleCaller");

                        break;
                    case 3:
                        new ShowSPCSCAsynchTask().execute();
                        if (ll_forward_call_rm_csc.getVisibility() == View.GONE) {
                            ll_forward_call_rm_csc.setVisibility(View.VISIBLE);
                        }

                        forwardCallSelection = "CSC";
                        tv_forward_call_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                        tv_forward_call_rm_csc.setText("CSC");
                        break;

                }
            } catch (Exception e) {
                // Unlike the belongs-to listener, this toast does not include the exception
                // message.
                e.printStackTrace();
                Log.e("ForwCal2Selecteder", ""+e.getMessage());
                Toast.makeText(getActivity(), "ForwardCallToSelected error", Toast.LENGTH_LONG).show();
            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

	}
