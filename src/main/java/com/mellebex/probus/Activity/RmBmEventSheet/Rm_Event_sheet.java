/*
 * Runs an event-sheet form inside a Fragment: the user records a call or visit, may add
 * travel-expense rows that are kept in a local SQLite table and photos that are written to a
 * folder on external storage, and then submits the sheet to a SOAP service. Pick lists come from
 * HTTP POST endpoints under service_url. Their XML replies are parsed on AsyncTask background
 * threads into parallel name and code lists, and onPostExecute binds those lists to spinners,
 * autocomplete fields or a name-picker dialog. Selection listeners copy each choice into a string
 * field, and the Add handler checks those fields in a fixed order before passing them to
 * RMEventSoapAnsyc, whose reply yields a call id under which the stored travel rows and the photo
 * are then posted and the local copies deleted. onCreate has to run first, because it loads
 * service_url, the user codes and today's date, which the requests and date fields read.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.mellebex.probus.Location.LocationDetector;
import com.mellebex.probus.NewHomeScreen;
import com.mellebex.probus.PojoModel.Travelling_Exp_pojo;
import com.mellebex.probus.Utility.Circle;
import com.mellebex.probus.Utility.Constant;
import com.squareup.picasso.Picasso;
import java.text.ParseException;
import java.util.Date;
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
import org.apache.http.NameValuePair;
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
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.MarshalBase64;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import android.graphics.Rect;
import android.net.Uri;
import android.view.Gravity;
import java.util.Arrays;
import org.apache.http.protocol.HTTP;
import android.view.Window;
import android.annotation.TargetApi;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.widget.AbsListView;
import java.io.FileInputStream;

/**
 * The whole screen lives in one Fragment; its adapters, listeners and AsyncTasks are non-static
 * inner classes, so they read and write this fragment's fields directly and call getActivity() on
 * it, which returns null once the fragment is detached from its activity.
 */
public class Rm_Event_sheet extends Fragment {

    //-----2)For get the date------

    private int mYear, mMonth, mDay,mYear1, mMonth1, mDay1;

    /**
     * Request code used when btn_show_travell opens the travel-expense list screen with
     * startActivityForResult.
     */
    public static final int REQUEST_CODE = 1;
    /**
     * Photos from the camera or gallery are written as JPEG files into this folder on external
     * storage; the grid lists its files, and onCreate, onCreateView and a successful submit delete
     * its contents. The path string is built once, when the class is loaded.
     */
    public static final String SaibaMobi_ImagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/SaibaMobiImages/";
    /**
     * view holds the content inflated for the most recent name-picker dialog and viewtitle its
     * custom title; onCreateView uses its own local variable of the same name for the screen
     * layout, so the two do not clash.
     */
    private View view, viewtitle;
    private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
    public static final int MEDIA_TYPE_IMAGE = 1;
    /**
     * Request code of the camera intent; onActivityResult reads the returned bitmap from the
     * "data" extra when it sees this code.
     */
    static final int REQUEST_CAMERA = 0;
    /**
     * Request code of the gallery chooser; onActivityResult decodes the picked content URI when it
     * sees this code.
     */
    protected static final int SELECT_FILE = 1;
    private static final String IMAGE_DIRECTORY_NAME = "Hello Camera";
    private ImageView imgPreview1, imgPreview2;
    /**
     * Rows of the travel-expense form; SpentonSelected shows or hides each one according to the
     * chosen spend type, and the add button's checks ask only for fields that are visible for that
     * type.
     */
    LinearLayout ll_belongs_to, ll_visibility_travelling_exp_visit_from, ll_visibility_travelling_exp_visit_to, ll_visibility_travelling_exp_remarks,
            ll_visibility_travelling_exp_amount, ll_visibility_travelling_exp_total_amount,
            ll_visibility_travelling_exp_distance, ll_visibility_travelling_exp_rate_per_km;

    /**
     * Container of the photo section; the preview row inside it is hidden once the photo upload
     * finishes.
     */
    RelativeLayout rl_img_camera;
    /**
     * ll_codes_group is shown only for a lead whose customer status is "Prospect Now";
     * ll_forward_call_rm_csc appears when the call is forwarded to SP/RM, TeleCaller or CSC;
     * ll_belongs_to, ll_insurer and ll_insurer_branch switch with the belongs-to type;
     * ll_img_camera_preview is hidden after the photo upload.
     */
    LinearLayout ll_img_camera_preview, ll_forward_call_rm_csc, ll_travelling_exp_show, ll_travell_show,
            ll_codes_group, ll_insurer_branch, ll_insurer;

    /**
     * Database helper kept as a field so onDestroy can close it; onCreateView, the show button and
     * setTotalAmount each replace it with a new helper, so onDestroy closes whichever was assigned
     * last.
     */
    private SaibaMobiDataHelper obj;

    /**
     * Clickable labels: the two _btn views switch their field between a spinner and free text, and
     * the show and hide views open and close the travel-expense section.
     */
    TextView tv_rm_call_related_to_btn, tv_rm_pending_metter_btn, tv_travelling_exp_show, tv_trvelling_exp_hide, tv_bel_to;

    /**
     * Field labels whose right-hand compound drawable carries a green tick or a red error icon;
     * the selection listeners and the Add handler set these icons to mark each field as filled or
     * empty.
     */
    TextView tv_activity_type, tv_belongs_to, tv_call_related_to, tv_csc_name, tv_current_call_status, tv_customer_status,
            tv_event_set_namelist_spinner_title, tv_forward_call_rm_csc, tv_forward_call_to, tv_group_name,
            tv_pending_metter, tv_rm_bm_nextcontacton_time_hh, tv_rm_bm_nextcontacton_time_mm, tv_rm_name;

    /**
     * autoComplete_cust_name serves leads, customers and prospects; the insurer name field is
     * reused for insurer, TPA, surveyor and bank, with its label text changed by
     * BelongsToSelected; the branch field takes insurer, TPA or surveyor branches.
     */
    AutoCompleteTextView autoCompleteTextView_insurer_branch, autoCompleteTextView_insurer_name, autoComplete_cust_name;

    /**
     * Tapping this icon, rather than the field itself, opens the next-contact date picker.
     */
    ImageView iv_nextcontacton_date;

    int counter;
    /**
     * imei receives the Settings.Secure ANDROID_ID value in onCreateView and is sent with the
     * location; selectName holds the text typed before a search button was pressed and is sent as
     * the Search or Name parameter of the lookup requests.
     */
    String imei, selectName;

    // Fills the current date field from the picker
    private DatePickerDialog.OnDateSetListener RmDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker picker, int year, int monthOfYear, int dayOfMonth) {
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
            // Picker months count from 0, so 1 is added for display, and no zero padding is
            // applied: day 5 of the third month shows as 5-3- followed by the year. The Add
            // handler later parses this text with the dd-MM-yyyy pattern, which accepts single
            // digits.
            et_current_date.setText(new StringBuilder().append(mDay).append("-").append(mMonth + 1).append("-").append(mYear));
        }
    };

    // Fills the next contact date field from the picker
    private DatePickerDialog.OnDateSetListener nextDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker picker, int year, int monthOfYear, int dayOfMonth) {
            // This listener also writes mYear, mMonth and mDay, so once a next-contact date is
            // chosen the current-date picker opens on that date; the next-contact picker itself
            // starts from mYear1, mMonth1 and mDay1, which are set in onCreate.
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
            // The next-contact field is filled only from this picker; if it stays empty, the Add
            // handler sends an empty next-contact date instead of parsing it.
            et_next_contact_on.setText(new StringBuilder().append(mDay).append("-").append(mMonth + 1).append("-").append(mYear));
        }
    };

    /**
     * Last image taken or picked; AddDocumentType compresses and uploads this in-memory bitmap, so
     * the upload still works after the file copy has been deleted.
     */
    Bitmap bmp;
    /**
     * Info icon; tapping it shows the chosen customer's code, name, address and city.
     */
    ImageView img_question;

    /**
     * Loading dialog for the name lookups; each lookup task creates a new one in onPreExecute and
     * dismisses it in onPostExecute.
     */
    ProgressDialog progressBar;

    /**
     * Raw reply body of the latest lookup; the parsers that read with a BufferedReader write it
     * and then parse it, and because readLine drops line breaks the XML is held as one joined
     * string.
     */
    String returnedResponse;
    private final String NAMESPACE = "http://tempuri.org/";

    //--------variables---------------
    String service_url;
    /**
     * Coordinates read once in onCreateView; if the tracker cannot get a location they keep their
     * default 0.0, and lat and longs hold their text form for the location task.
     */
    double lati, longi;
    GPSTracker gps;
    /**
     * Action and method names for the three SOAP calls: the event sheet, one travel-expense row
     * and the photo document.
     */
    private final String SOAP_ACTION = "http://tempuri.org/BmRmEventSheet";
    private final String METHOD_NAME = "BmRmEventSheet";
    private final String METHOD_NAME_TRAVELLING = "TravelingExp";
    private final String SOAP_ACTION_TARVELLING = "http://tempuri.org/TravelingExp";
    private final String METHOD_NAME_IMAGE_DOC = "AddTravelExpDoc";
    private final String SOAP_ACTION_IMAGE_DOC = "http://tempuri.org/AddTravelExpDoc";
    /**
     * Spinners whose listeners copy the chosen item into the matching selection field;
     * spnr_forward_call_rm_csc is shared by the SP/RM, TeleCaller and CSC lists, each load
     * replacing its adapter and listener.
     */
    Spinner spnr_spent_on, spnr_pending_metter, spnr_customer_status, spnr_forward_call_to,
            spnr_call_related_to, spnr_current_call_status, spnr_nextcontacton_time_hh, spnr_nextcontacton_time_mm, spnr_rm_name, spnr_forward_call_rm_csc,
            spnr_csc_name;

    Spinner spnr_set_namelist, spnr_activity_type,
            spnr_group_name, spnr_belongs_to;

    /**
     * Path of the grid image last long-pressed; the context menu's Delete removes that file.
     */
    String imagePathPosition = null;
    /**
     * File object for the photo folder, handed to deleteRecursive to empty it.
     */
    File saiba_fileList = new File(SaibaMobi_ImagePath);

    /**
     * Reply of the photo upload, kept for logging.
     */
    String addTravelDocsresult = "";
    /**
     * current_date and nextDate are both today's date as dd-MM-yyyy, taken from two Calendar
     * instances created with the fragment; newFormat_Date is the next-contact date reformatted to
     * yyyy-MM-dd, or an empty string when no date was chosen.
     */
    String current_date, newFormat_Date, lat, longs, nextDate;
    /**
     * Outcome flag read in RMEventSoapAnsyc.onPostExecute: 0 after the travel rows are handed to
     * their upload tasks, 1 when reading them throws, which picks the success or the error dialog.
     */
    int i = 0;
    /**
     * Paths of the files in the photo folder; ImageListAdapter keeps a reference to this same
     * list, so removing an entry here changes what the grid shows after invalidateViews.
     */
    private List<String> listOfImagesPath;

    /**
     * addRmCall_id is cut from the event-sheet reply and becomes the CallID of each travel row and
     * of the photo upload. textPre is "G" for leads, "S" for customers and prospects and the text
     * "null" for the other belongs-to types; it is sent as txtPre. The remaining strings hold the
     * last value a parser read.
     */
    String addRmCall_id = null, addCustCode = null, textPre,
            Col = "", cust_status = "", current_call_status = "",
            insurer_name = "", groupname = "", tpa_name = "";

    Button btn_show_travell, btn_add_travell, button_cam_option, btn_rm_adds, btn_rm_exits, btn_search_insurer_name,
            btn_search_cust_name;

    /**
     * ListView inside the name-picker dialog, looked up again from the newly inflated content each
     * time a dialog is built.
     */
    ListView listViewScore;
    /**
     * Index of the chosen name in its list, found with indexOf; dialogCustomerNameSelected reads
     * the code, address and city at this same index.
     */
    int position_name_item;
    /**
     * Codes chosen in the RM and CSC spinners of the codes group, sent as RMCode and CSCCode; set
     * to the text "null" when that group is hidden.
     */
    String CscCodeSelection, RmCodeSelection;
    EditText et_current_date, et_visit_from, et_visit_to, et_talk_with, et_next_contact_on, et_remarks, et_summary,
            et_rm_pending_metter, et_amount, et_paid, et_rate_km, et_distance;

    /**
     * Total formatted with %10.2f, which pads to ten characters, e.g. 190.0 becomes four spaces
     * followed by 190.00; onResume sets it to the stored total or to "0".
     */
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
    /**
     * dialogSpnrSelectedItem is the name tapped in the picker dialog. insurerCodeSelection carries
     * the code of the chosen insurer branch, TPA branch, surveyor branch or bank and is sent as
     * insurer_Code. forwardCodeSelection is the code of the SP/RM, TeleCaller or CSC the call is
     * forwarded to, or empty when the call is not forwarded.
     */
    String dialogSpnrSelectedItem, custCodeSelection = "", insurerCodeSelection = null, addRmEventSheet = "", addsTravellingExp = "", forwardCodeSelection = null;
    /**
     * Display names of the chosen forward target, kept next to forwardCodeSelection.
     */
    String Rmname_Selection = null,CSCNAme_Selection = null,Telecaller_Selection = null;

    /**
     * Parallel lists: a parser fills a name list and its code list (and, for customers, the
     * address and city lists) in the same loop, so a name's index selects its code. The indexes
     * line up while each reply row carries every element; a row lacking one shifts the pairs after
     * it. customer_status_list starts null and is created in onCreateView before its loader runs.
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
     * Values read from shared preferences in onCreate; an absent key gives an empty string. biz
     * stays "0" and is sent as the Biz property.
     */
    String username = null, rmsp_code = null, biz = "0", service_code = null, appUsertype = "", branchCode;
    /**
     * Service base handed to LocationDetector together with the user name, device id and
     * coordinates.
     */
    String service_url_service;
    /**
     * Set from ConnectionDetector when Add is pressed; false stops the submit with an alert before
     * any field is checked.
     */
    Boolean isInternetConnection = false;
    //for gettingDate of travelling
    Calendar c_date = Calendar.getInstance(), c_next_on = Calendar.getInstance();
    /**
     * Display format for dates in the form, e.g. day 5 of month 3 shows as 05-03- and the year;
     * the date pickers write unpadded values instead of using this format.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");

    String survey_name = "";

    /**
     * Grid of photo thumbnails; a tap opens the image full screen and a long press arms the Delete
     * context menu.
     */
    private GridView grid;

    //Others initialisation
    ConnectionDetector cd;

    /**
     * Spend-type label that gets a tick once a real type is chosen.
     */
    TextView tv_spend_on;
    /**
     * Numbers parsed from the travel fields: _amount is distance times rate in the road modes or
     * the typed amount otherwise, and _total_amount is the stored total plus the current amount.
     */
    double _distance = 0, _rate_km = 0, _amount = 0, _total_amount = 0;
    /**
     * Serial number of the next travel row; it is reset when the view is built and after a submit,
     * in step with deleteTravell emptying the table, so row numbers start at 1 for each sheet.
     */
    int sr_no = 0;

    /**
     * setTotalAmount's raw and parsed copies of the stored total.
     */
    String DB_STR_SUM_AMT = null;
    double DB_INT_SUM_AMT = 0;
    //listview Adapter viewHolder
    private ArrayList<String> usernameArrLst = null;
    /**
     * ListViewAdapter lists leads, customers and prospects; the numbered adapters 1 to 4 list
     * insurers, TPAs, surveyors and banks.
     */
    private ListViewAdapter listViewAdapter = null;
    private ListViewAdapter1 listViewAdapter1 = null;
    private ListViewAdapter2 listViewAdapter2 = null;
    private ListViewAdapter3 listViewAdapter3 = null;
    private ListViewAdapter4 listViewAdapter4 = null;

    /**
     * Grid index of the image last long-pressed; deleteSingleRecursive removes this index from
     * listOfImagesPath.
     */
    private int positiontoDelete = 0;
    /**
     * Names photo files by the current second: eight date digits, an underscore and six time
     * digits. Two photos saved within the same second get the same name, and the later write
     * replaces the earlier file.
     */
    private DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");

    /**
     * Runs before onCreateView. Reads the user name, codes, user type and service addresses from
     * the "isRegistered" preferences, sets both date pickers to today and empties the photo folder
     * so a new sheet starts without old images. The lookups and the submit all build their URLs
     * from service_url, so they depend on this having run.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Together with setHasOptionsMenu this makes the activity rebuild its menu, and
        // onCreateOptionsMenu then clears it.
        getActivity().invalidateOptionsMenu();
        setHasOptionsMenu(true);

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

        // Formatted as dd-MM-yyyy; this becomes the initial text of the date field and is restored
        // by clear_rm_event_sheet.
        current_date = sdf.format(c_date.getTime());

        // Taken from a second Calendar created at the same moment, so it is also today's date;
        // clear_rm_event_sheet writes it into the next-contact field.
        nextDate = sdf.format(c_next_on.getTime());
        //**************************************Get current date to show the Current system date end*************************************************************

        //Getting list of images from folder start
        listOfImagesPath = null;
        // Returns a new list of file paths sorted by path; a folder that does not exist yields an
        // empty list.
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
     * Dialog list of insurer names: the count and row text come straight from insurerName_list, so
     * the row at a position is the name that showAlertList1 reads for that position when it is
     * tapped.
     */
    class ListViewAdapter1 extends BaseAdapter {

        @Override
        public int getCount() {

            // A null list is shown as zero rows.
            if (insurerName_list == null) {

                return 0;
            }

            return insurerName_list.size();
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

            TextView txtName = (TextView) view.findViewById(R.id.aaaa);

            txtName.setText(insurerName_list.get(position));

            return view;
        }
    }

    /**
     * Dialog list of TPA names, built the same way on TpaNAme_list; showAlertList2 reads taps from
     * the same list.
     */
    class ListViewAdapter2 extends BaseAdapter {

        @Override
        public int getCount() {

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

            TextView txtName = (TextView) view.findViewById(R.id.aaaa);

            txtName.setText(TpaNAme_list.get(position));

            return view;
        }
    }

    /**
     * Dialog list of surveyor names on surveyorNAme_list; showAlertList3 reads taps from the same
     * list.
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

            TextView txtName = (TextView) view.findViewById(R.id.aaaa);

            txtName.setText(surveyorNAme_list.get(position));

            return view;
        }
    }

    /**
     * Dialog list of bank names on BankName_list; showAlertList4 reads taps from the same list.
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

        @Override
        public View getView(int position, View view, ViewGroup parent) {

            if (view == null) {

                LayoutInflater inflater = LayoutInflater.from(getActivity());
                view = inflater.inflate(R.layout.listviewtext, parent, false);
            }

            TextView txtName = (TextView) view.findViewById(R.id.aaaa);

            txtName.setText(BankName_list.get(position));

            return view;
        }
    }

    /**
     * Builds the form: applies the blue-grey theme and bar colours, finds the views, decides from
     * the stored total whether the show-travel button appears, empties the local travel table and
     * photo folder, starts the three status-list loads, reads the location once and attaches the
     * listeners. Listeners come after the lookups because they read those fields; the spinners'
     * first onItemSelected call, made when they are laid out, sets the default values the Add
     * handler later compares.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        getActivity().setTheme(R.style.ThemeBlueGrey);
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimaryBlueGrey)));
        }
        // Status and navigation bar colours can be set only from API 21, so older devices keep
        // their theme colours.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryBlueGrey));
            getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkBlueGrey));
        }

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        final View view = inflater.inflate(R.layout.rm_bm_event_sheet, container, false);
        view.setBackgroundColor(Color.WHITE);

        grid = ((GridView) view.findViewById(R.id.grid_Rm_EventSheet_Images));
        // Shows the photo paths that onCreate collected.
        if (null != listOfImagesPath) {
            grid.setAdapter(new ImageListAdapter(getActivity().getApplicationContext(), listOfImagesPath));
        }

        btn_search_cust_name = (Button) view.findViewById(R.id.btn_search_cust_name);
        btn_search_insurer_name = (Button) view.findViewById(R.id.btn_search_insurer_name);

        tv_travelling_exp_show = (TextView) view.findViewById(R.id.tv_travelling_exp_show);
        tv_trvelling_exp_hide = (TextView) view.findViewById(R.id.tv_travelling_exp_hide);

        et_current_date = (EditText) view.findViewById(R.id.et_rm_date);
        et_current_date.setHint("Date");
        et_talk_with = (EditText) view.findViewById(R.id.et_rm_talk_with);
        et_talk_with.setHint("Talk With");
        et_summary = (EditText) view.findViewById(R.id.et_rm_summary);
        et_summary.setHint("Summary");
        et_next_contact_on = (EditText) view.findViewById(R.id.et_rm_next_contact_on);
        et_visit_from = (EditText) view.findViewById(R.id.et_rm_travelling_visit_from);
        et_visit_to = (EditText) view.findViewById(R.id.et_rm_travel_visit_to);
        et_distance = (EditText) view.findViewById(R.id.et_rm_travelling_distance);
        et_rate_km = (EditText) view.findViewById(R.id.et_rm_travelling_rate_km);
        et_amount = (EditText) view.findViewById(R.id.et_rm_travelling_amount);
        et_paid = (EditText) view.findViewById(R.id.et_rm_travelling_paid);
        et_remarks = (EditText) view.findViewById(R.id.et_rm_travelling_remarks);

        iv_nextcontacton_date = (ImageView) view.findViewById(R.id.iv_nextcontacton_date);

        spnr_spent_on = (Spinner) view.findViewById(R.id.spnr_rm_travelling_spent_on);
        spnr_nextcontacton_time_hh = (Spinner) view.findViewById(R.id.spnr_nextcontacton_time_hh);
        spnr_nextcontacton_time_mm = (Spinner) view.findViewById(R.id.spnr_nextcontacton_time_mm);

        tv_rm_bm_nextcontacton_time_hh = (TextView) view.findViewById(R.id.tv_rm_bm_nextcontacton_time_hh);
        tv_rm_bm_nextcontacton_time_mm = (TextView) view.findViewById(R.id.tv_rm_bm_nextcontacton_time_mm);

        et_rm_call_related_to = (EditText) view.findViewById(R.id.et_rm_call_related_to);
        et_rm_pending_metter = (EditText) view.findViewById(R.id.et_rm_pending_metter);
        tv_rm_call_related_to_btn = (TextView) view.findViewById(R.id.tv_rm_call_related_to_btn);
        tv_rm_pending_metter_btn = (TextView) view.findViewById(R.id.tv_rm_pending_metter_btn);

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

        // Suggestions open after one typed character in each of the three fields.
        autoComplete_cust_name.setThreshold(1);
        autoCompleteTextView_insurer_name.setThreshold(1);
        autoCompleteTextView_insurer_branch.setThreshold(1);

        btn_add_travell = (Button) view.findViewById(R.id.btn_rm_travelling_add);
        btn_rm_adds = (Button) view.findViewById(R.id.btn_rm_add);
        btn_rm_exits = (Button) view.findViewById(R.id.btn_rm_exit);
        btn_show_travell = (Button) view.findViewById(R.id.btn_rm_travelling_show);

        //Button Design
        btn_add_travell.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlueGrey));
        btn_rm_adds.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlueGrey));
        btn_rm_exits.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlueGrey));
        btn_show_travell.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlueGrey));

        obj = new SaibaMobiDataHelper(getActivity());
        // The stored total decides the show button: a result reading "null" means there are no
        // rows to show, so the button is hidden. The helper is closed on both paths.
        obj.openDataBase();
        String total_Pay = obj.updateTotalPaid();

        if (total_Pay.equals("" + null) || total_Pay.equalsIgnoreCase("" + null)) {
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

        ll_img_camera_preview=(LinearLayout)view.findViewById(R.id.ll_img_camera);

        rl_img_camera = (RelativeLayout) view.findViewById(R.id.rl_img_camera);
        img_question = (ImageView) view.findViewById(R.id.img_question);
        Picasso.with(getActivity())
                .load(R.mipmap.ic_info_grey600_18dp)
                .transform(new Circle())
                .into(img_question);

        button_cam_option=(Button)view.findViewById(R.id.button_rm_travelling_camera);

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

        // Created here rather than at declaration; Customer_Status_parsing clears and fills this
        // list, so it must exist before ShowCustomerStatusAsyncTask runs further down.
        customer_status_list = new ArrayList<String>();

        // Empties the local travel table each time the view is built, so rows from an earlier
        // visit to this screen do not attach to the new sheet; sr_no and the total are reset
        // further down to match.
        deleteTravell();

        // Deletes the photo files again, in step with the emptied travel table.
        deleteRecursive(saiba_fileList);

        // The next-contact field starts empty, so a sheet submitted without picking a date sends
        // an empty next-contact value.
        et_next_contact_on.setText("");
        et_current_date.setText(current_date);

        Typeface.createFromAsset(getActivity().getAssets(), "font/tahoma.ttf");

        // The picker opens on mYear, mMonth and mDay, which hold today's date until one of the two
        // picker listeners changes them.
        et_current_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(getActivity(), RmDateSetListener, mYear, mMonth, mDay).show();
            }
        });

        // Opens on mYear1, mMonth1 and mDay1, which onCreate sets to today.
        iv_nextcontacton_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v1) {
                new DatePickerDialog(getActivity(), nextDateSetListener, mYear1, mMonth1, mDay1).show();
            }
        });

        // Fixed lists from Constant feed four spinners; an exception in this block is logged and
        // shown as a toast, and the rest of the setup still runs.
        try {

            ArrayAdapter<String> adapter_forward_to = new ArrayAdapter<String>
                    (getActivity(), R.layout.simple_spinnr, Constant.forward_call);
            adapter_forward_to.setDropDownViewResource(R.layout.spinner_drop_down);
            spnr_forward_call_to.setAdapter(adapter_forward_to);
            // Android calls onItemSelected for the first item when a spinner is first laid out, so
            // ForwardCallToSelected runs its position-0 case and sets forwardCallSelection to
            // "None" without any user action.
            spnr_forward_call_to.setOnItemSelectedListener(new ForwardCallToSelected());

            ArrayAdapter<String> adapter_belongs_to = new ArrayAdapter<String>
                    (getActivity(), R.layout.simple_spinnr, Constant.belongs_to);
            adapter_belongs_to.setDropDownViewResource(R.layout.spinner_drop_down);
            spnr_belongs_to.setAdapter(adapter_belongs_to);
            // The same first-layout call runs BelongsToSelected with position 0, which sets
            // belongsToSelected to "Select" and hides the name rows.
            spnr_belongs_to.setOnItemSelectedListener(new BelongsToSelected());

            // Each tap swaps which of the spinner and the free-text field is visible; the Add
            // handler checks and sends whichever of the two is visible at that moment.
            tv_rm_call_related_to_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (spnr_call_related_to.getVisibility() == View.VISIBLE) {
                        spnr_call_related_to.setVisibility(View.GONE);
                        et_rm_call_related_to.setVisibility(View.VISIBLE);
                    } else if (spnr_call_related_to.getVisibility() == View.GONE) {
                        spnr_call_related_to.setVisibility(View.VISIBLE);
                        et_rm_call_related_to.setVisibility(View.GONE);
                    }
                }
            });

            // Same swap for the pending-matter field.
            tv_rm_pending_metter_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (spnr_pending_metter.getVisibility() == View.VISIBLE) {
                        spnr_pending_metter.setVisibility(View.GONE);
                        et_rm_pending_metter.setVisibility(View.VISIBLE);
                    } else if (spnr_pending_metter.getVisibility() == View.GONE) {
                        spnr_pending_metter.setVisibility(View.VISIBLE);
                        et_rm_pending_metter.setVisibility(View.GONE);
                    }
                }
            });

            // Empty input shows an alert whose OK button focuses and shakes the field; otherwise
            // the text is stored in selectName and alphbet_belongstoSelected starts the lookup
            // that matches the belongs-to spinner, which then opens the name-picker dialog.
            btn_search_cust_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (autoComplete_cust_name.getText().toString().equals("")) {

                        new AlertDialog.Builder(getActivity())
                                .setTitle("Alert")
                                .setMessage("Please type the name.")
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        autoComplete_cust_name.requestFocus();
                                        autoComplete_cust_name.requestFocusFromTouch();
                                        YoYo.with(Techniques.Shake)
                                                .duration(700)
                                                .playOn(autoComplete_cust_name);
                                    }
                                }).create().show();

                    } else {

                        selectName = autoComplete_cust_name.getText().toString();
                        alphbet_belongstoSelected();
                    }
                }
            });

            // Same flow for the shared insurer/TPA/surveyor/bank name field: the typed text
            // becomes selectName, and the belongs-to spinner chooses which lookup runs.
            btn_search_insurer_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (autoCompleteTextView_insurer_name.getText().toString().equals("")) {

                        new AlertDialog.Builder(getActivity())
                                .setTitle("Alert")
                                .setMessage("Please type the name.")
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        autoCompleteTextView_insurer_name.requestFocus();
                                        autoCompleteTextView_insurer_name.requestFocusFromTouch();
                                        YoYo.with(Techniques.Shake)
                                                .duration(700)
                                                .playOn(autoCompleteTextView_insurer_name);
                                    }
                                }).create().show();
                    } else {

                        selectName = autoCompleteTextView_insurer_name.getText().toString();
                        alphbet_belongstoSelected();
                    }
                }
            });

            // Activity types and spend types come from fixed Constant arrays; their listeners set
            // ActivitySelected and spentonselection, which stay null until the first
            // onItemSelected call.
            ArrayAdapter<String> adapter_activity_type = new ArrayAdapter<String>(getActivity(), R.layout.simple_spinnr, Constant.activity_type);
            adapter_activity_type.setDropDownViewResource(R.layout.spinner_drop_down);
            spnr_activity_type.setAdapter(adapter_activity_type);
            spnr_activity_type.setOnItemSelectedListener(new ActivityTypeSelected());

            ArrayAdapter<String> adapter_spent_on = new ArrayAdapter<String>(getActivity(), R.layout.simple_spinnr, Constant.spent_on);
            adapter_spent_on.setDropDownViewResource(R.layout.spinner_drop_down);
            spnr_spent_on.setAdapter(adapter_spent_on);
            spnr_spent_on.setOnItemSelectedListener(new SpentonSelected());

        } catch (Exception e) {
            e.printStackTrace();
            String eMsgArr = e.getMessage();
            Log.e("ARRAY ERROR", eMsgArr);
            Toast.makeText(getActivity(), "Array Error : " + eMsgArr, Toast.LENGTH_LONG).show();
        }

        //Spinner HH:MM
        try {
            ArrayAdapter<String> adapter_spnr_hh = new ArrayAdapter<String>(getActivity(), R.layout.simple_spinnr, Constant.spnr_hh);
            adapter_spnr_hh.setDropDownViewResource(R.layout.spinner_drop_down);
            spnr_nextcontacton_time_hh.setAdapter(adapter_spnr_hh);
            spnr_nextcontacton_time_hh.setOnItemSelectedListener(new HHTimeSelected());

            ArrayAdapter<String> adapter_spnr_mm = new ArrayAdapter<String>(getActivity(), R.layout.simple_spinnr, Constant.spnr_mm);
            adapter_spnr_mm.setDropDownViewResource(R.layout.spinner_drop_down);
            spnr_nextcontacton_time_mm.setAdapter(adapter_spnr_mm);
            spnr_nextcontacton_time_mm.setOnItemSelectedListener(new MMTimeSelected());

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Three independent loads start together; each fills its own list in the background and
        // binds its spinner in onPostExecute on the UI thread. ShowPendingMetterAsyncTask also
        // fills the call-related-to spinner from the same pending-matter list.
        try {
            ShowPendingMetterAsyncTask obj_paste_pending = new ShowPendingMetterAsyncTask();
            obj_paste_pending.execute();

            ShowCurrentCallStatusAsyncTask obj_paste_call = new ShowCurrentCallStatusAsyncTask();
            obj_paste_call.execute();

            ShowCustomerStatusAsyncTask obj_paste_cust = new ShowCustomerStatusAsyncTask();
            obj_paste_cust.execute();

        } catch (Exception e) {
            e.printStackTrace();
            String eMsgArr = e.getMessage();
            Log.e("ERROR ASYNC", eMsgArr);
            Toast.makeText(getActivity(), "ERROR", Toast.LENGTH_LONG).show();
        }

        /***
         *  START Travelling ONTEXT CHANGE AMOUNT,DISTANCE,RATE & TOTAL PAID
         ***/

        et_distance.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {

            }

            // Re-marks distance, visit-from and visit-to on each edit, then stores _distance and
            // recomputes the amounts. A lone "." counts as 0 so a number can be typed starting
            // with the decimal point. Example: distance 12.5 with rate 8 gives an amount of
            // 100.00.
            @Override
            public void afterTextChanged(Editable s_dist) {

                String sDis = et_distance.getText().toString();
                travelexpDistanceError();
                travelexpVisitFromError();
                travelexpVisitToError();

                if (!sDis.equalsIgnoreCase("") && !sDis.equalsIgnoreCase(null)) {
                    _distance = sDis.equals(".") ? 0 : Double.parseDouble(sDis);
                    // Calculation does its work only once both the distance and rate fields hold
                    // text.
                    Calculation();
                }
            }
        });

        et_rate_km.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {

            }

            // Same as the distance watcher, for the rate per km; typing rate 8 after distance 12.5
            // sets the amount to 100.00.
            @Override
            public void afterTextChanged(Editable s_km) {

                String sKm = et_rate_km.getText().toString();
                travelexpRateKmError();
                travelexpVisitFromError();
                travelexpVisitToError();
                travelexpDistanceError();

                if (!sKm.equalsIgnoreCase("") && !sKm.equalsIgnoreCase(null)) {
                    _rate_km = sKm.equals(".") ? 0 : Double.parseDouble(sKm);
                    Calculation();
                }
            }
        });

        et_amount.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Fires for typed amounts and also when Calculation writes the amount field, so in the
            // road modes newCalculation runs again with the amount just computed and writes the
            // same total.
            @Override
            public void afterTextChanged(Editable s_amt) {

                String sAmt = et_amount.getText().toString();
                travelexpAmountError();
                travelexpVisitFromError();
                travelexpVisitToError();
                travelexpDistanceError();
                travelexpRateKmError();

                if (!sAmt.equalsIgnoreCase("") && !sAmt.equalsIgnoreCase(null)) {
                    // The leading spaces of %10.2f text are accepted here, because
                    // Double.parseDouble ignores surrounding whitespace.
                    _amount = sAmt.equals(".") ? 0 : Double.parseDouble(sAmt);
                    newCalculation();
                }

            }
        });

        /***
         *  END Travelling Paid ONTEXT CHANGE AMOUNT,DISTANCE,RATE & TOTAL PAID
         ***/

        et_talk_with.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {

            }

            // Shows a green tick on the field while it holds text and a red icon when it is empty.
            @Override
            public void afterTextChanged(Editable s) {

                String strTalkWith = et_talk_with.getText().toString();
                if (!strTalkWith.equals("") && !strTalkWith.equalsIgnoreCase(null)) {

                    et_talk_with.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp,0);
                } else{
                    et_talk_with.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp,0);
                }
            }
        });

        et_rm_call_related_to.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {

            }

            // The icon goes on the label rather than the field; the drawables are cleared before
            // the new one is set, so one icon remains.
            @Override
            public void afterTextChanged(Editable s) {

                String strEtcallRelated = et_rm_call_related_to.getText().toString();
                if (!strEtcallRelated.equals("") && !strEtcallRelated.equalsIgnoreCase(null)) {

                    tv_call_related_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    tv_call_related_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                } else{
                    tv_call_related_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    tv_call_related_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                }
            }
        });

        et_rm_pending_metter.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {

            }

            // Same label marking for the free-text pending matter.
            @Override
            public void afterTextChanged(Editable s) {

                String strPending = et_rm_pending_metter.getText().toString();
                if (!strPending.equals("") && !strPending.equalsIgnoreCase(null)) {

                    tv_pending_metter.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    tv_pending_metter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp,0);
                } else{
                    tv_pending_metter.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    tv_pending_metter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp,0);
                }
            }
        });

        et_summary.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {

            }

            // Each summary edit re-checks talk-with (only while summary has focus), the summary
            // itself and the activity-type label, so moving on to the summary flags an empty
            // talk-with field left behind.
            @Override
            public void afterTextChanged(Editable s) {

                focusError();
                summaryaddtextError();
                spinnerActivityTypeError();
            }
        });

        et_visit_from.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {

            }

            // Re-marks visit-from on each edit.
            @Override
            public void afterTextChanged(Editable s) {

                travelexpVisitFromError();
            }
        });

        et_visit_to.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {

            }

            // Re-marks visit-to, and visit-from with it.
            @Override
            public void afterTextChanged(Editable s) {

                travelexpVisitToError();
                travelexpVisitFromError();
            }
        });

        et_remarks.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {

            }

            // Editing remarks re-marks every travel field, so the whole travel form shows its
            // state once the last field is filled.
            @Override
            public void afterTextChanged(Editable s) {

                travelexpRemarksError();
                travelexpVisitFromError();
                travelexpVisitToError();
                travelexpDistanceError();
                travelexpRateKmError();
                travelexpAmountError();
            }
        });

        et_paid.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {

            }

            // Re-marks the total field whenever its text changes, including when the calculations
            // write it.
            @Override
            public void afterTextChanged(Editable s_dist) {

                travelexpTotalAmountError();
            }
        });

        // Opens the camera-or-gallery dialog; the button is hidden after one photo is saved.
        button_cam_option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImage();
            }
        });

        // Opens the tapped photo full screen; the path comes from listOfImagesPath at the tapped
        // position, which matches the grid because the adapter shows that same list.
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                Intent intent = new Intent(getActivity(), ImageDisplayActivity.class);
                String path = listOfImagesPath.get(position);
                intent.putExtra("path", path);
                startActivity(intent);
            }
        });

        // Stores the pressed image's path and index for onContextItemSelected. Returning false
        // leaves the long press unconsumed, so the framework goes on to look for a context menu,
        // which the registration on the root view supplies through onCreateContextMenu.
        grid.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> myAdapter, View myView, int myItemInt, long mylng) {
                try {
                    imagePathPosition = listOfImagesPath.get(myItemInt);
                    Log.i("Position no onClick", (grid.getItemAtPosition(myItemInt) + ""));
                    Log.i("Size count  onClick", (grid.getChildCount() + ""));
                    Log.i("Size count  onClick", (grid.getItemAtPosition(myItemInt) + ""));
                    Log.i("PathPosonItemLongClk", imagePathPosition + "");

                    positiontoDelete = myItemInt;
                    // Registering on the root view lets onCreateContextMenu build the menu for a
                    // long press on any view beneath it, the grid included.
                    registerForContextMenu(view);
                    grid.invalidateViews();
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.i("Gridonitemlngclickerr", e.getMessage() + "");
                }
                return false;
            }
        });

        /***
         *  START Travelling Expenses ON CLICK BUTTON
         ***/

        sr_no = 0;
        // The row counter and the running total start from zero for a freshly built view, matching
        // the travel table emptied earlier.
        _total_amount = 0.0;

        // Validates and stores one travel row in the local table. The required fields depend on
        // spentonselection: Air Travel and Train need from, to and amount; Auto, Bus, Taxi and Own
        // Vehicle need the same and also store distance and rate; Food and Misc need only the
        // amount. A failed check shows an alert and marks the fields, and no row is stored.
        btn_add_travell.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // The running total is zeroed and rebuilt by setTotalAmount() first, then the last
                // parsed amount is added. The amount is zeroed only once its row is saved, so a
                // press stopped by a missing field counts it again on the next press.
                _total_amount = 0.0;
                setTotalAmount();

                _total_amount = _total_amount + _amount;
                // Example: a stored total of 150 and an amount of 40 give _total_amount 190 and
                // the text "    190.00", padded to ten characters.
                str_paid = String.format("%10.2f", _total_amount);
                et_paid.setText(str_paid);

                Log.i("_Amount", "" + _amount);
                Log.i("_total_amount", "" + _total_amount);

                // spentonselection is set by the spinner's first onItemSelected call, so it reads
                // "Select" until the user picks a type.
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
                            }).create().show();
                } else if (spentonselection.equals("Air Travel") || spentonselection.equals("Train")) {

                    // Distance and rate are hidden for air and train, so the stored row gets "0.0"
                    // for both.
                    if (et_visit_from.getText().length() == 0 || et_visit_to.getText().length() == 0 || et_amount.getText().length() == 0) {

                        new AlertDialog.Builder(getActivity())
                                .setTitle(R.string.app_name)
                                .setMessage("Kindly fill valid information")
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {

                                    // The OK button moves focus to the first empty field among
                                    // from, to and amount, in that order.
                                    public void onClick(DialogInterface dialogInterface, int i) {

                                        if (et_visit_from.getText().length() == 0) {

                                            et_visit_from.requestFocus();
                                            et_visit_from.requestFocusFromTouch();
                                            YoYo.with(Techniques.Shake)
                                                    .duration(700)
                                                    .playOn(et_visit_from);
                                        } else if (et_visit_to.getText().length() == 0) {

                                            et_visit_to.requestFocus();
                                            et_visit_to.requestFocusFromTouch();
                                            YoYo.with(Techniques.Shake)
                                                    .duration(700)
                                                    .playOn(et_visit_to);
                                        } else if (et_amount.getText().length() == 0) {

                                            et_amount.requestFocus();
                                            et_amount.requestFocusFromTouch();
                                            YoYo.with(Techniques.Shake)
                                                    .duration(700)
                                                    .playOn(et_amount);
                                        }
                                    }
                                }).create().show();

                        // Marks all travel fields with their current state, including ones hidden
                        // for this mode.
                        travelexpVisitFromError();
                        travelexpVisitToError();
                        travelexpDistanceError();
                        travelexpRateKmError();
                        travelexpAmountError();
                        travelexpRemarksError();
                        travelexpTotalAmountError();

                    } else {

                        // Incremented before the insert, so a failed insert still uses up a serial
                        // number.
                        sr_no = sr_no + 1;
                        SaibaMobiDataHelper obj = new SaibaMobiDataHelper(getActivity());

                        // The stored call id is 1; when the rows are posted after submit,
                        // RMEventSoapAnsyc sends addRmCall_id rather than this stored value. The
                        // last column stores the paid field's text, i.e. the running total
                        // computed above.
                        boolean res = obj.addTravellingExp(new Travelling_Exp_pojo(sr_no,
                                1,
                                et_visit_from.getText().toString(), et_visit_to.getText().toString(), "0.0", "0.0", et_amount.getText().toString(), spentonselection, et_remarks.getText().toString(),
                                et_paid.getText().toString()));
                        // On success the show button appears, _amount is zeroed so the next press
                        // does not count it again, and only this mode's fields are cleared; the
                        // total field keeps the new total.
                        if (res) {
                            btn_show_travell.setVisibility(View.VISIBLE);
                            custom_Toast("Travelling Expenses saved", R.layout.custom_toast);
                            counter = 0;
                            _amount = 0.0;
                            clear_travell_exp_air_train();
                            et_visit_from.requestFocus();
                            et_visit_from.requestFocusFromTouch();
                        }
                        // Each press opens its own helper and closes it here.
                        obj.close();
                    }

                } else if (spentonselection.equals("Auto") || spentonselection.equals("Bus") ||
                        spentonselection.equals("Taxi") || spentonselection.equals("Own Vehicle")) {

                    // Road modes: the same required fields, with distance and rate read from their
                    // fields; the amount is computed by Calculation and the field cannot be
                    // focused for typing.
                    if (et_visit_from.getText().length() == 0 || et_visit_to.getText().length() == 0 || et_amount.getText().length() == 0) {

                        new AlertDialog.Builder(getActivity())
                                .setTitle(R.string.app_name)
                                .setMessage("Kindly fill valid information")
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {

                                        if (et_visit_from.getText().length() == 0) {

                                            et_visit_from.requestFocus();
                                            et_visit_from.requestFocusFromTouch();
                                            YoYo.with(Techniques.Shake)
                                                    .duration(700)
                                                    .playOn(et_visit_from);
                                        } else if (et_visit_to.getText().length() == 0) {

                                            et_visit_to.requestFocus();
                                            et_visit_to.requestFocusFromTouch();
                                            YoYo.with(Techniques.Shake)
                                                    .duration(700)
                                                    .playOn(et_visit_to);

                                        } else if (et_amount.getText().length() == 0) {

                                            et_amount.requestFocus();
                                            et_amount.requestFocusFromTouch();
                                            YoYo.with(Techniques.Shake)
                                                    .duration(700)
                                                    .playOn(et_amount);

                                        }
                                    }
                                }).create().show();

                        travelexpVisitFromError();
                        travelexpVisitToError();
                        travelexpDistanceError();
                        travelexpRateKmError();
                        travelexpAmountError();
                        travelexpRemarksError();
                        travelexpTotalAmountError();
                    } else {

                        sr_no = sr_no + 1;
                        SaibaMobiDataHelper obj = new SaibaMobiDataHelper(getActivity());

                        // Every column comes from the form; et_paid holds the running total
                        // computed before the checks.
                        boolean res = obj.addTravellingExp(new Travelling_Exp_pojo(sr_no,
                                1,
                                et_visit_from.getText().toString(),
                                et_visit_to.getText().toString(),
                                et_distance.getText().toString(),
                                et_rate_km.getText().toString(),
                                et_amount.getText().toString(),
                                spentonselection,
                                et_remarks.getText().toString(),
                                et_paid.getText().toString()));

                        if (res) {
                            btn_show_travell.setVisibility(View.VISIBLE);
                            custom_Toast("Travelling Expenses saved", R.layout.custom_toast);
                            counter = 0;
                            _amount = 0.0;
                            clear_travell_exp();
                            et_visit_from.requestFocus();
                            et_visit_from.requestFocusFromTouch();
                        }
                        obj.close();
                    }
                } else if (spentonselection.equals("Food Expenses") || spentonselection.equals("Misc Expenses")) {

                    // Food and Misc need only an amount. The stored row keeps whatever text sits
                    // in the hidden visit-from field and a single space for visit-to.
                    if (et_amount.getText().length() == 0) {

                        new AlertDialog.Builder(getActivity())
                                .setTitle(R.string.app_name)
                                .setMessage("Kindly fill valid information")
                                .setPositiveButton("OK", null).create().show();

                        // Unlike the other modes, focus and shake happen at once rather than in
                        // the dialog's OK handler.
                        et_amount.requestFocus();
                        et_amount.requestFocusFromTouch();
                        YoYo.with(Techniques.Shake)
                                .duration(700)
                                .playOn(et_amount);

                        travelexpAmountError();
                        travelexpRemarksError();
                        travelexpTotalAmountError();
                    } else {
                        sr_no = sr_no + 1;
                        SaibaMobiDataHelper obj = new SaibaMobiDataHelper(getActivity());

                        boolean res = obj.addTravellingExp(new Travelling_Exp_pojo(sr_no,
                                1,
                                et_visit_from.getText().toString(), " ", "0.0", "0.0", et_amount.getText().toString(), spentonselection, et_remarks.getText().toString(),
                                et_paid.getText().toString()));
                        if (res) {
                            btn_show_travell.setVisibility(View.VISIBLE);
                            custom_Toast("Travelling Expense saved", R.layout.custom_toast);
                            counter = 0;
                            _amount = 0.0;
                            clear_travell_exp_food_misc();
                            et_amount.requestFocus();
                            et_amount.requestFocusFromTouch();
                        }
                        obj.close();
                    }
                }
            }
        });

        // Reads the stored total again; with no rows it shows an alert, otherwise it recomputes
        // _total_amount from the table and opens Show_Travelling_Exp_Data. onResume refreshes the
        // total field when that screen returns.
        btn_show_travell.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                obj = new SaibaMobiDataHelper(getActivity());
                obj.openDataBase();
                String total_Pay = obj.updateTotalPaid();
                obj.close();
                if (total_Pay.equals("" + null) || total_Pay.equalsIgnoreCase("" + null)) {

                    new AlertDialog.Builder(getActivity())
                            .setTitle(R.string.app_name)
                            .setMessage("Travelling Expenses Empty")
                            .setPositiveButton("OK", null)
                            .create().show();

                } else {
                    Intent showTravell = new Intent(getActivity().getBaseContext(), Show_Travelling_Exp_Data.class);

                    _total_amount = 0.0;
                    setTotalAmount();

                    startActivityForResult(showTravell, REQUEST_CODE);
                }
            }
        });

        /***
         *  END Travelling Expenses ON CLICK BUTTON
        ***/

        /***
         *  START Travelling Expenses Show & Hide ON CLICK TEXTVIEW
         ***/

        tv_travelling_exp_show.setPaintFlags(tv_travelling_exp_show.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        tv_travelling_exp_show.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Acts only when the label's text equals "Add Travelling Expenses"; the section's
                // hints are set when it is shown.
                if (tv_travelling_exp_show.getText().toString().equals("Add Travelling Expenses")) {

                    if (ll_travelling_exp_show.getVisibility() == View.GONE) {

                        ll_travelling_exp_show.setVisibility(View.VISIBLE);

                        et_visit_from.setHint("Visit From");
                        et_visit_to.setHint("Visit To");
                        et_distance.setHint("Distance");
                        et_rate_km.setHint("Rate/Km");
                        et_amount.setHint("Amount");
                        et_remarks.setHint("Remarks");
                        et_paid.setHint("Total Paid");
                    }

                    // The show label hides itself and the hide label takes its place, so one of
                    // the two is visible at a time.
                    if (tv_travelling_exp_show.getVisibility() == View.VISIBLE) {
                        tv_travelling_exp_show.setVisibility(View.GONE);
                    }

                    if (tv_trvelling_exp_hide.getVisibility() == View.GONE) {
                        tv_trvelling_exp_hide.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        tv_trvelling_exp_hide.setPaintFlags(tv_trvelling_exp_hide.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Reverse of the show label: hides the section and swaps the labels back, again only when
        // its text equals "Add Travelling Expenses".
        tv_trvelling_exp_hide.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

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

        /***
         *  END Travelling Expenses Show & Hide ON CLICK TEXTVIEW
         ***/

        /***
         *  START rm_add Event ON CLICK BUTTON
         ***/

        TelephonyManager _telephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);

        // The Android ID is stored under imei and sent to LocationDetector.
        imei = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);

        gps = new GPSTracker(getActivity());

        // Location is read once, when the view is built; if the tracker cannot provide it the
        // settings prompt is shown and the coordinates stay 0.0. A submit sends these values, not
        // a fresh reading.
        if (gps.canGetLocation()) {

            lati = gps.getLatitude();
            longi = gps.getLongitude();
        } else {

            gps.showSettingsAlert();
        }

        lat = String.valueOf(lati);
        longs = String.valueOf(longi);

        // Submit handler. It checks in order: connectivity, activity type, belongs-to and the
        // matching name field, talk-with, summary, call-related and pending matter (spinner or
        // text, whichever is visible), customer status, forward target, the codes group for a lead
        // made prospect, current call status and the typed branch. The first failure focuses and
        // shakes its field, marks its label and stops; when all pass, the dates are converted and
        // RMEventSoapAnsyc starts.
        btn_rm_adds.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                cd = new ConnectionDetector(getActivity());
                // Connectivity is read at press time, before any field is checked.
                isInternetConnection = cd.isConnectingToInternet();

                // branchMatched becomes true if the typed branch exactly matches any entry in the insurer,
                // TPA or surveyor branch lists. Matching is case-sensitive: "Pune" does not match
                // "pune". All three lists are scanned on every press.
                boolean branchMatched = false;
                for(int i=0;i<insurerBranch_list.size();i++){

                    if(insurerBranch_list.get(i).equals(autoCompleteTextView_insurer_branch.getText().toString())){

                        branchMatched = true;
                    }
                }

                for(int i=0;i<TpaBranch_list.size();i++){

                    if(TpaBranch_list.get(i).equals(autoCompleteTextView_insurer_branch.getText().toString())){

                        branchMatched = true;
                    }
                }

                for(int i=0;i<surverorBranch_list.size();i++){

                    if(surverorBranch_list.get(i).equals(autoCompleteTextView_insurer_branch.getText().toString())){

                        branchMatched = true;
                    }
                }

                if (!isInternetConnection) {

                    new AlertDialog.Builder(getActivity())
                            .setTitle("Alert")
                            .setMessage("Please check your internet Connection")
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }).create().show();
                } else if (ActivitySelected.equals("Select") && belongsToSelected.equals("Select") && et_talk_with.getText().toString().equals("")
                        || et_talk_with.getText().toString().equalsIgnoreCase(null) && et_summary.getText().toString().equals("") || et_summary.getText().toString().equalsIgnoreCase(null)
                        && callRelatedSelection.equals("Select") || callRelatedSelection.equals(null) && forwardCallSelection.equals("Select") && pendingMetterSelection.equals("Select") || pendingMetterSelection.equals(null) &&
                        customerStatusSelection.equals("Select") && currentCallStatusSelection.equals("Select")) {

                    new AlertDialog.Builder(getActivity())
                            .setTitle("Add New Event")
                            .setMessage("Kindly fill all fields.")
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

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
                            }).create().show();

                } else if (ActivitySelected.equals("Select Activity Type")) {

                    spnr_activity_type.requestFocus();
                    spnr_activity_type.requestFocusFromTouch();

                    tv_activity_type.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);

                    YoYo.with(Techniques.Shake)
                            .duration(700)
                            .playOn(spnr_activity_type);
                    Toast.makeText(getActivity(), "Select Activity Type.", Toast.LENGTH_SHORT).show();

                } else if (belongsToSelected.equals("Select")) {

                    spnr_belongs_to.requestFocus();
                    spnr_belongs_to.requestFocusFromTouch();

                    tv_bel_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);

                    YoYo.with(Techniques.Shake)
                            .duration(700)
                            .playOn(spnr_belongs_to);
                    Toast.makeText(getActivity(), "Select Belongs To.", Toast.LENGTH_SHORT).show();

                } else if (belongsToSelected.equals("Leads") && (autoComplete_cust_name.getText().toString().equals("Select") || autoComplete_cust_name.getText().toString().equals(""))) {

                    autoComplete_cust_name.requestFocus();
                    autoComplete_cust_name.requestFocusFromTouch();

                    tv_belongs_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);

                    YoYo.with(Techniques.Shake)
                            .duration(700)
                            .playOn(autoComplete_cust_name);
                    Toast.makeText(getActivity(), "Type Lead Name.", Toast.LENGTH_SHORT).show();

                } else if (belongsToSelected.equals("Customer") && (autoComplete_cust_name.getText().toString().equals("Select") || autoComplete_cust_name.getText().toString().equals(""))
                        || belongsToSelected.equals("Prospect") && (autoComplete_cust_name.getText().toString().equals("Select") || autoComplete_cust_name.getText().toString().equals(""))) {

                    autoComplete_cust_name.requestFocus();
                    autoComplete_cust_name.requestFocusFromTouch();

                    tv_belongs_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);

                    YoYo.with(Techniques.Shake)
                            .duration(700)
                            .playOn(autoComplete_cust_name);
                    Toast.makeText(getActivity(), "Type Cust Name.", Toast.LENGTH_SHORT).show();

                } else if (belongsToSelected.equals("Insurer") && (autoCompleteTextView_insurer_name.getText().toString().equals("Select") || autoCompleteTextView_insurer_name.getText().toString().equals(""))
                        || belongsToSelected.equals("TPA") && (autoCompleteTextView_insurer_name.getText().toString().equals("Select") || autoCompleteTextView_insurer_name.getText().toString().equals(""))
                        || belongsToSelected.equals("Surveyor") && (autoCompleteTextView_insurer_name.getText().toString().equals("Select") || autoCompleteTextView_insurer_name.getText().toString().equals(""))) {

                    autoCompleteTextView_insurer_name.requestFocus();
                    autoCompleteTextView_insurer_name.requestFocusFromTouch();

                    tv_insurer_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                    tv_insurer_branch.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);

                    YoYo.with(Techniques.Shake)
                            .duration(700)
                            .playOn(autoCompleteTextView_insurer_name);

                    Toast.makeText(getActivity(), "Type Name & Branch.", Toast.LENGTH_SHORT).show();

                } else if (belongsToSelected.equals("Bank") && (autoCompleteTextView_insurer_name.getText().toString().equals("Select") || autoCompleteTextView_insurer_name.getText().toString().equals(""))) {

                    autoCompleteTextView_insurer_name.requestFocus();
                    autoCompleteTextView_insurer_name.requestFocusFromTouch();

                    tv_insurer_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);

                    YoYo.with(Techniques.Shake)
                            .duration(700)
                            .playOn(autoCompleteTextView_insurer_name);
                    Toast.makeText(getActivity(), "Type Bank.", Toast.LENGTH_SHORT).show();

                } else if (et_talk_with.getText().toString().equals("") || et_talk_with.getText().toString().equalsIgnoreCase(null)) {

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

                } else if (spnr_call_related_to.getVisibility() == View.VISIBLE  && callRelatedSelection.equals("Select")) {

                    spnr_call_related_to.requestFocus();
                    spnr_call_related_to.requestFocusFromTouch();

                    tv_call_related_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);

                    YoYo.with(Techniques.Shake)
                            .duration(700)
                            .playOn(spnr_call_related_to);
                    Toast.makeText(getActivity(), "Select Call Related To.", Toast.LENGTH_SHORT).show();

                } else if (et_rm_call_related_to.getVisibility() == View.VISIBLE && et_rm_call_related_to.getText().toString().equals("")) {

                    et_rm_call_related_to.requestFocus();
                    et_rm_call_related_to.requestFocusFromTouch();

                    tv_call_related_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,0);
                    tv_call_related_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);

                    YoYo.with(Techniques.Shake)
                            .duration(700)
                            .playOn(et_rm_call_related_to);
                    Toast.makeText(getActivity(), "Type Call Related To.", Toast.LENGTH_SHORT).show();

                } else if (spnr_pending_metter.getVisibility() == View.VISIBLE && pendingMetterSelection.equals("Select")) {

                    spnr_pending_metter.requestFocus();
                    spnr_pending_metter.requestFocusFromTouch();

                    tv_pending_metter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);

                    YoYo.with(Techniques.Shake)
                            .duration(700)
                            .playOn(spnr_pending_metter);
                    Toast.makeText(getActivity(), "Select Pending Matter.", Toast.LENGTH_SHORT).show();

                } else if (et_rm_pending_metter.getVisibility() == View.VISIBLE && et_rm_pending_metter.getText().toString().equals("")) {

                    et_rm_pending_metter.requestFocus();
                    et_rm_pending_metter.requestFocusFromTouch();

                    tv_pending_metter.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,0);
                    tv_pending_metter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);

                    YoYo.with(Techniques.Shake)
                            .duration(700)
                            .playOn(et_rm_pending_metter);
                    Toast.makeText(getActivity(), "Type Pending Matter.", Toast.LENGTH_SHORT).show();

                } else if (customerStatusSelection.equals("Select")) {

                    spnr_customer_status.requestFocus();
                    spnr_customer_status.requestFocusFromTouch();

                    tv_customer_status.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);

                    YoYo.with(Techniques.Shake)
                            .duration(700)
                            .playOn(spnr_customer_status);
                    Toast.makeText(getActivity(), "Select Customer Status.", Toast.LENGTH_SHORT).show();

                } else if (spnr_forward_call_to.getSelectedItem().equals("SP/RM") && spnr_forward_call_rm_csc.getSelectedItem().toString().equals("Select")) {

                    spnr_forward_call_rm_csc.requestFocus();
                    spnr_forward_call_rm_csc.requestFocusFromTouch();

                    YoYo.with(Techniques.Shake)
                            .duration(700)
                            .playOn(spnr_forward_call_rm_csc);

                    tv_forward_call_rm_csc.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                    Toast.makeText(getActivity(), "Select RM Name.", Toast.LENGTH_SHORT).show();

                } else if(belongsToSelected.equals("Leads") && customerStatusSelection.equals("Prospect Now") && spnr_rm_name.getSelectedItem().toString().equals("Select") && spnr_csc_name.getSelectedItem().toString().equals("Select") && spnr_group_name.getSelectedItem().toString().equals("Select")){

                    spnr_rm_name.requestFocus();
                    spnr_rm_name.requestFocusFromTouch();

                    YoYo.with(Techniques.Shake)
                            .duration(700)
                            .playOn(spnr_rm_name);

                    tv_rm_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                    tv_csc_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                    tv_group_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                    Toast.makeText(getActivity(), "Select RM/CSC/Group Name.", Toast.LENGTH_SHORT).show();

                } else if(customerStatusSelection.equals("Prospect Now") && ll_codes_group.getVisibility() == View.VISIBLE && spnr_csc_name.getSelectedItem().toString().equals("Select")){

                    spnr_csc_name.requestFocus();
                    spnr_csc_name.requestFocusFromTouch();

                    YoYo.with(Techniques.Shake)
                            .duration(700)
                            .playOn(spnr_csc_name);

                    tv_csc_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                    Toast.makeText(getActivity(), "Select CSC Name.", Toast.LENGTH_SHORT).show();

                } else if(customerStatusSelection.equals("Prospect Now") && ll_codes_group.getVisibility() == View.VISIBLE && groupNameSelection.equals("Select")){

                    spnr_group_name.requestFocus();
                    spnr_group_name.requestFocusFromTouch();

                    YoYo.with(Techniques.Shake)
                            .duration(700)
                            .playOn(spnr_group_name);

                    tv_group_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                    Toast.makeText(getActivity(), "Select Group Name.", Toast.LENGTH_SHORT).show();

                } else if(currentCallStatusSelection.equals("Select")){

                    spnr_current_call_status.requestFocus();
                    spnr_current_call_status.requestFocusFromTouch();

                    tv_current_call_status.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);

                    YoYo.with(Techniques.Shake)
                            .duration(700)
                            .playOn(spnr_current_call_status);
                    Toast.makeText(getActivity(), "Select Current Call Status.", Toast.LENGTH_SHORT).show();

                } else if (ll_insurer_branch.getVisibility() == View.VISIBLE && !autoCompleteTextView_insurer_name.getText().toString().equals("")
                        && (insurerBranch_list.size() > 0 || TpaBranch_list.size() > 0 || surverorBranch_list.size() > 0)
                        && (autoCompleteTextView_insurer_branch.getText().toString().equals("") || branchMatched == false)) {

                    new AlertDialog.Builder(getActivity())
                            .setTitle("Alert")
                            .setMessage("Please type correct " + tv_insurer_branch.getText().toString() + ".")
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    tv_insurer_branch.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                    tv_insurer_branch.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                                    autoCompleteTextView_insurer_branch.setText("");
                                    autoCompleteTextView_insurer_branch.requestFocus();
                                    autoCompleteTextView_insurer_branch.requestFocusFromTouch();
                                    YoYo.with(Techniques.Shake)
                                            .duration(700)
                                            .playOn(autoCompleteTextView_insurer_branch);
                                }
                            }).create().show();
                } else {

                    // Location is sent only when GPS is available; that task runs on its own,
                    // independently of the submit.
                    if (gps.canGetLocation()) {

                        LocationDetector obj1Location = new LocationDetector();
                        obj1Location.execute(username, imei, lat, longs, service_url_service);
                    }

                    // The travel counter and total restart for the next sheet; the stored rows
                    // stay in the table until the reply arrives.
                    sr_no = 0;
                    _total_amount = 0.0;

                    SimpleDateFormat originalFormat = new SimpleDateFormat("dd-MM-yyyy");
                    Date date1 = null;
                    try {
                        // The date field holds dd-MM-yyyy and the service takes yyyy-MM-dd, so day
                        // 5 of month 3 becomes the year followed by -03-05.
                        date1 = originalFormat.parse(et_current_date.getText().toString());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    SimpleDateFormat targetFormat = new SimpleDateFormat("yyyy-MM-dd");
                    String dateToday = targetFormat.format(date1);

                    // An empty next-contact field is sent as an empty string rather than parsed.
                    if (et_next_contact_on.getText().toString().equals("")) {

                        newFormat_Date = "";
                    } else {

                        SimpleDateFormat originalFormat_nextcontact = new SimpleDateFormat("dd-MM-yyyy");
                        Date date_nextcontact = null;
                        try {
                            date_nextcontact = originalFormat_nextcontact.parse(et_next_contact_on.getText().toString());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        SimpleDateFormat targetFormat_nextcontact = new SimpleDateFormat("yyyy-MM-dd");
                        newFormat_Date = targetFormat_nextcontact.format(date_nextcontact);
                    }


                    // When the free-text field is the visible one, its text replaces the spinner's
                    // choice before sending; the same is done for pending matter below.
                    if (et_rm_call_related_to.getVisibility() == View.VISIBLE) {
                        callRelatedSelection = et_rm_call_related_to.getText().toString();
                    }

                    if (et_rm_pending_metter.getVisibility() == View.VISIBLE) {
                        pendingMetterSelection = et_rm_pending_metter.getText().toString();
                    }

                    // Twenty-three arguments; doInBackground reads them by position 0 to 22, so
                    // this order must match its assignments.
                    RMEventSoapAnsyc mTask = new RMEventSoapAnsyc();
                    mTask.execute(newFormat_Date, HHTimeSelection, MMTimeSelection, forwardCallSelection, forwardCodeSelection,
                            belongsToSelected, customerStatusSelection, rmsp_code, username,
                            textPre, custCodeSelection, dateToday,
                            ActivitySelected, et_summary.getText().toString(), callRelatedSelection,
                            pendingMetterSelection, currentCallStatusSelection,biz,et_talk_with.getText().toString(),insurerCodeSelection,
                            RmCodeSelection,
                            CscCodeSelection,groupNameSelection);
                }
            }
        });

        /***
         *  END rm_add Event ON CLICK BUTTON
         ***/

        img_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Built from the last selection; a value that was never set prints as the text
                // "null", because string concatenation turns null into "null".
                String selectCustomerDetail = "Id: " + custCodeSelection + "\nName: " + custNameSeletion + "\nAddress:" + customerAdressSelect + "\nCity: " + custCitySelect;
                new AlertDialog.Builder(getActivity())
                        .setTitle("Customer Details:")
                        .setMessage(selectCustomerDetail)
                        .setPositiveButton("Ok", null)
                        .create().show();

            }
        });

        // Replaces this screen with NewHomeScreen and puts the transaction on the back stack, so
        // Back returns to this form.
        btn_rm_exits.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Fragment nfragment = new NewHomeScreen();
                FragmentManager fm = getFragmentManager();
                FragmentTransaction fragmentTransaction = fm.beginTransaction();

                fragmentTransaction.setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                fragmentTransaction.replace(R.id.main_content, nfragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });

        return view;
    }

//Camera Button

	@SuppressWarnings("deprecation")
	private void selectImage() {
		// Offers camera, gallery or cancel. The camera intent carries no output location, so the
		// camera app returns a small bitmap in the "data" extra; the gallery option opens a
		// chooser for image content. onActivityResult handles both request codes.
		final CharSequence[] items = {"Camera", "Choose from Gallery","Cancel"};
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle("Add Photo");
		builder.setItems(items, new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int item) {
				if (items[item].equals("Camera")) {
					Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
					startActivityForResult(intent, REQUEST_CAMERA);  
				} else if (items[item].equals("Choose from Gallery")) {
					Intent intent = new Intent(
							Intent.ACTION_PICK,
							android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);	          
					intent.setType("image/*");
					startActivityForResult(Intent.createChooser(intent, "Select File"),SELECT_FILE);

				} else if (items[item].equals("Cancel")) {
					dialog.dismiss();
				}
			}
		});
		builder.show();
	}
	
	/**
	 * Deletes every row of the travelling_exp table; a null where clause in SQLiteDatabase.delete
	 * matches all rows.
	 */
	public void deleteTravell()
	{
		SaibaMobiDataHelper db = new SaibaMobiDataHelper(getActivity());
		SQLiteDatabase _db = db.getWritableDatabase();
		_db.delete("travelling_exp", null, null);
	}

	/**
	 * Handles only RESULT_OK. Both branches put an image into bmp, save it as a JPEG at quality 90
	 * under a timestamp name in the photo folder, reload the folder listing into a new grid
	 * adapter and hide the camera button, so another photo can be added only after Delete in the
	 * context menu shows the button again.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		FileOutputStream out = null;
		File directory;
		if (resultCode == getActivity().RESULT_OK) {
			if (requestCode == REQUEST_CAMERA)  //Camera
			{
				// The camera returns its image as a Bitmap extra named "data" when no output file
				// was given.
				bmp = (Bitmap) data.getExtras().get("data");

				String timeStamp = dateFormat.format(new Date());
				directory = new File (SaibaMobi_ImagePath);
				// Creates the folder if needed; when it already exists mkdirs does nothing.
				directory.mkdirs();
				String imgPath= SaibaMobi_ImagePath + timeStamp+ ".jpg";

				try {
					out = new FileOutputStream(imgPath);
					// Quality 90 out of 100; a failed write shows a toast and the listing is still
					// reloaded.
					bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
					out.close();
					out = null;

				} catch (FileNotFoundException e) {
					e.getMessage();

					Toast.makeText(getActivity(), "HERE 1"+e.getMessage(), Toast.LENGTH_LONG).show();
				} catch (IOException e) {

					e.printStackTrace();
					Toast.makeText(getActivity(), "HERE 2", Toast.LENGTH_SHORT).show();
				}

				listOfImagesPath = null;
				// Re-read from disk, so the grid shows the files as they now exist, sorted by name
				// and thus by timestamp.
				listOfImagesPath = RetriveCapturedImagePath();

				if (listOfImagesPath != null) {

					grid.setAdapter(new ImageListAdapter(getActivity().getApplicationContext(),listOfImagesPath));

				}
				button_cam_option.setVisibility(View.GONE);
			}
			else if (requestCode == SELECT_FILE)  //Gallery
			{
				
				
				try {
					// Opens the picked content URI and decodes it at full size into bmp.
					InputStream stream = getActivity().getContentResolver().openInputStream(data.getData());
					bmp = BitmapFactory.decodeStream(stream);
					stream.close();
				} catch (FileNotFoundException e) {

					e.printStackTrace();
					Log.e("InpStreamGalleryOpt", e.getMessage());
				} catch (IOException e) {

					e.printStackTrace();
					Log.e("2 Input Stream ", e.getMessage());
				}
				
				String timeStamp = dateFormat.format(new Date());
				directory = new File (SaibaMobi_ImagePath);
				directory.mkdirs();
				String imgPath= SaibaMobi_ImagePath + timeStamp+ ".jpg";

				try {
					out = new FileOutputStream(imgPath);
					bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
					out.close();
					out = null;

				} catch (FileNotFoundException e) {

					e.getMessage();
					Toast.makeText(getActivity(), "HERE 1"+e.getMessage(), Toast.LENGTH_LONG).show();
				} catch (IOException e) {

					e.printStackTrace();
					Toast.makeText(getActivity(), "HERE 2", Toast.LENGTH_SHORT).show();
				}

				listOfImagesPath = null;
				listOfImagesPath = RetriveCapturedImagePath();

				if (listOfImagesPath != null) {

					grid.setAdapter(new ImageListAdapter(getActivity().getApplicationContext(),listOfImagesPath));

				}
				button_cam_option.setVisibility(View.GONE);
			}
		}
	}

//Rate Calculation

	public void Calculation()
	{
		// Computes the road-mode amount and the new total: amount = distance × rate, written back
		// to the amount field as %10.2f, and total paid = that amount + the stored total. Example:
		// distance 12.5, rate 8 and a stored total of 150 give "    100.00" and a paid text of
		// "250.0", since the sum is printed in Double's own string form. A stored total of "null",
		// "0" or "" counts as 0.
		if(!et_distance.getText().toString().equalsIgnoreCase("")&&!et_rate_km.getText().toString().equalsIgnoreCase(""))
		{
			_amount=_distance*_rate_km;
			String amount_value=String.format("%10.2f", _amount);
			et_amount.setText(amount_value);
			String total_temp=new SaibaMobiDataHelper(getActivity()).updateTotalPaid();
			if (!total_temp.equals("null") && !total_temp.equals("0") && !total_temp.equals("")){_total_amount = Double.parseDouble(total_temp);}
			else{_total_amount=0;}
			str_paid=String.format("%10.2f", _total_amount);
			double dbl1 = Double.parseDouble(amount_value) + Double.parseDouble(str_paid);
			String total_paid_amt=""+(dbl1);
			et_paid.setText(total_paid_amt.trim());//total paid
		}
	}
	
	/**
	 * Same total as Calculation but with _amount as it stands, for the modes where the amount is
	 * typed: paid = stored total + _amount. Example: stored 150 and amount 40 show "190.0".
	 */
	public void newCalculation()
	{
			String total_paid=new SaibaMobiDataHelper(getActivity()).updateTotalPaid();
			if (!total_paid.equals("null") && !total_paid.equals("0") && !total_paid.equals("")){_total_amount = Double.parseDouble(total_paid);}
			else{_total_amount=0;}
			String amount_value=String.format("%10.2f", _amount);
			str_paid=String.format("%10.2f", _total_amount);
			double dbl1 = Double.parseDouble(amount_value) + Double.parseDouble(str_paid);
			String total_paid_amt=""+(dbl1);
			et_paid.setText(total_paid_amt.toString().trim());//total paid
		
	}

	
	
	/**
	 * Runs on a background thread from ShowPendingMetterAsyncTask. It posts an empty form to
	 * /GetPendingMatter, parses the XML reply and rebuilds pending_metter_list as "Select"
	 * followed by the text of the first Matter element in each ForPendingMatter row. A failure
	 * before the list is cleared leaves its earlier contents; a bad row is skipped by the inner
	 * catch.
	 */
	private void Pending_metter_parsing()
	{//For Pending Matter
		try {
			HttpClient Postclient = new DefaultHttpClient();//get instance 
			HttpContext localContex = new BasicHttpContext();

			HttpPost httpPost = new HttpPost(service_url+"/GetPendingMatter");
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			HttpResponse httpresponse_pm = Postclient.execute(httpPost,localContex);
			Log.e("getPanding ", "getPanding "+httpresponse_pm);
			InputStream re_pendingMatter= httpresponse_pm.getEntity().getContent(); 



			// The reply stream is parsed straight into a DOM document; no text copy is kept.
			DocumentBuilderFactory dbFactory_pm = DocumentBuilderFactory.newInstance();
			DocumentBuilder db_pm = dbFactory_pm.newDocumentBuilder();

			Document doc= db_pm.parse(re_pendingMatter);
			pending_metter_list.clear();
			// This leading entry is what the pending-matter and call-related checks compare with
			// "Select".
			pending_metter_list.add(0,"Select");

			if(doc != null)
			{
				NodeList nl = doc.getElementsByTagName("ForPendingMatter");
				if(nl!=null && nl.getLength() > 0)
				{
					for (int i_pm = 0; i_pm < nl.getLength(); i_pm++) 
					{
						Element rowElement = (Element) nl.item(i_pm);
						Element pendmetter= (Element)rowElement.getElementsByTagName("Matter").item(0);

						try
						{
							// A Matter element with no text node is skipped; a row without a
							// Matter element makes pendmetter null, and the inner catch skips it.
							if(pendmetter.getFirstChild()!=null)
							{
								Col=pendmetter.getFirstChild().getNodeValue();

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
		catch(Exception e) 
		{
			e.printStackTrace();
		} 		

	}

	//Customer Status

	public void Customer_Status_parsing()
	{
		// Same pattern against /GetCustStatus: customer_status_list becomes "Select" followed by
		// each CustStatus text, which CustomerSelected compares with "Select" and "Prospect Now".
		try {
			HttpClient httpClient1 = new DefaultHttpClient();//get instance 
			HttpContext localContext1 = new BasicHttpContext();

			HttpPost httpPost_custs = new HttpPost(service_url+"/GetCustStatus");
			List<NameValuePair> nameValuePairs_custs = new ArrayList<NameValuePair>();
			httpPost_custs.setEntity(new UrlEncodedFormEntity(nameValuePairs_custs));
			HttpResponse httpresponse_cust_status = httpClient1.execute(httpPost_custs,localContext1);
			Log.e("custstatus ", "custstatus "+httpresponse_cust_status);
			InputStream respo_cust_status= httpresponse_cust_status.getEntity().getContent(); 


			DocumentBuilderFactory dbFactory_custs = DocumentBuilderFactory.newInstance();
			DocumentBuilder db_custs = dbFactory_custs.newDocumentBuilder();

			Document doc= db_custs.parse(respo_cust_status);
			customer_status_list.clear();
			customer_status_list.add(0,"Select");
			if(doc != null)
			{
				NodeList Node_custs = doc.getElementsByTagName("ForCustStatus");
				if(Node_custs!=null && Node_custs.getLength() > 0)
				{
					for (int i3 = 0; i3 < Node_custs.getLength(); i3++) 
					{
						Element rowElement = (Element) Node_custs.item(i3);
						Element row = (Element)rowElement.getElementsByTagName("CustStatus").item(0);

						try
						{
							if(row.getFirstChild()!=null)
							{
								cust_status=row.getFirstChild().getNodeValue();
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
		catch(Exception e) 
		{
			e.printStackTrace();
		} 			
	}

	//Call Status


	private void Current_Call_Status_parsing()

	{
		// Same pattern against /GetCallStatus, filling current_call_status_list after a leading
		// "Select".
		try {
			HttpClient httpClient2 = new DefaultHttpClient();//get instance 
			HttpContext localContext2 = new BasicHttpContext();

			HttpPost httpPost_cs = new HttpPost(service_url+"/GetCallStatus");
			List<NameValuePair> nameValuePairs_cs = new ArrayList<NameValuePair>();
			httpPost_cs.setEntity(new UrlEncodedFormEntity(nameValuePairs_cs));
			HttpResponse httpresponse_call_status = httpClient2.execute(httpPost_cs,localContext2);
			Log.e("callstatus ", "callstatus"+httpresponse_call_status);
			InputStream respo_call_status= httpresponse_call_status.getEntity().getContent(); 



			DocumentBuilderFactory dbFactory_cs = DocumentBuilderFactory.newInstance();
			DocumentBuilder db_cs = dbFactory_cs.newDocumentBuilder();

			Document doc= db_cs.parse(respo_call_status);
			current_call_status_list.clear();
			current_call_status_list.add(0,"Select");

			if(doc != null)
			{
				NodeList Node_call_status = doc.getElementsByTagName("ForCallStatus");
				if(Node_call_status!=null && Node_call_status.getLength() > 0)
				{
					for (int i2 = 0; i2 < Node_call_status.getLength(); i2++) 
					{
						Element rowElement_call = (Element) Node_call_status.item(i2);
						Element row_call = (Element)rowElement_call.getElementsByTagName("CallStatus").item(0);

						try
						{
							if(row_call.getFirstChild()!=null)
							{
								current_call_status=row_call.getFirstChild().getNodeValue();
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
		catch(Exception e1) 
		{
			e1.printStackTrace();
		} 

	}

	//Insurer name

	private void Insurer_Name_parsing()
	{
		//Insurer Name
		try {
			// Posts the typed search text as Search to /GetInsurer and fills insurerName_list with
			// each Insurer text. No "Select" entry is added, so a dialog row's position is its
			// index in this list.
			HttpClient httpClient3 = new DefaultHttpClient();//get instance 
			HttpContext localContext3= new BasicHttpContext();

			HttpPost httpPostInsurer = new HttpPost(service_url+"/GetInsurer");
			List<NameValuePair> nameValueInsurer= new ArrayList<NameValuePair>();
			nameValueInsurer.add(new BasicNameValuePair("Search",selectName));
			httpPostInsurer.setEntity(new UrlEncodedFormEntity(nameValueInsurer));
			HttpResponse httpresponse_insurer = httpClient3.execute(httpPostInsurer,localContext3);
			Log.e("insurername ", "insurername "+httpresponse_insurer);
			InputStream respo_insurer= httpresponse_insurer.getEntity().getContent(); 


			DocumentBuilderFactory dbFactoryinsurer = DocumentBuilderFactory.newInstance();
			DocumentBuilder dbinsurer = dbFactoryinsurer.newDocumentBuilder();

			Document doc= dbinsurer.parse(respo_insurer);
			insurerName_list.clear();

			if(doc != null)
			{
				NodeList NI = doc.getElementsByTagName("ForInsurer");
				if(NI!=null && NI.getLength() > 0)
				{
					for (int i4 = 0; i4 < NI.getLength(); i4++) 
					{
						Element insurer = (Element) NI.item(i4);
						Element col_insr = (Element)insurer.getElementsByTagName("Insurer").item(0);

						try
						{
							if(col_insr.getFirstChild()!=null)
							{
								insurer_name=col_insr.getFirstChild().getNodeValue();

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
		catch(Exception e) 
		{
			e.printStackTrace();
		} 

	}

	/**
	 * Posts the chosen insurer name to /InsurerBranch, reads the whole reply into returnedResponse
	 * and parses it with BasicUtility.getDocElement. Each ForInsurerBranch row adds its
	 * InsurerBranch text to insurerBranch_list and its Branch text to insurer_code_list;
	 * InsurerBranchSelected finds a name in the first list and takes the code at the same index
	 * from the second.
	 */
	private void Insurer_Branch_parsing() 
	{
		try
		{
		

			HttpClient httpClient = new DefaultHttpClient();//get instance 
			HttpContext localContext = new BasicHttpContext();
			HttpPost httpPost_insurer_branch = new HttpPost(service_url+"/InsurerBranch");
			List<NameValuePair> nameValuePairs_insurer_branch = new ArrayList<NameValuePair>();

			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);


			nameValuePairs_insurer_branch.add(new BasicNameValuePair("Insurer",InsurerNameSelected));		
			httpPost_insurer_branch.setEntity(new UrlEncodedFormEntity(nameValuePairs_insurer_branch));
			HttpResponse httpresponse = httpClient.execute(httpPost_insurer_branch,localContext);

			 
			 // The reply is read line by line as UTF-8 and joined without line breaks before
			 // parsing.
			 BufferedReader reader = new BufferedReader(new InputStreamReader(httpresponse.getEntity().getContent(), "UTF-8"));

			 String sResponse;
			 StringBuffer s_BInsurer = new StringBuffer("");

			 while ((sResponse = reader.readLine()) != null) {
			       s_BInsurer = s_BInsurer.append(sResponse);
			 }
			 returnedResponse=s_BInsurer.toString();

			 
			 // Shared list in BasicUtility, also cleared and refilled by the TPA and surveyor
			 // branch parsers, so it holds the rows of whichever ran last.
			 BasicUtility.insurer_branch_list().clear();   

			 Element doc = BasicUtility.getDocElement(returnedResponse); 

			 NodeList nl = doc.getElementsByTagName("ForInsurerBranch");
			 insurerBranch_list.clear();
			 insurer_code_list.clear();
			 if(nl!=null && nl.getLength() > 0)
			 {
				 for (int i = 0; i < nl.getLength(); i++) 
				 {
					 Insurer_branch_pojo insurer_branch_pojo=new Insurer_branch_pojo();

					 Element rowElement = (Element) nl.item(i);
					 // InsurerBranch holds the name shown in the branch field and Branch the code
					 // paired with it by index.
					 Element rowInserbr= (Element)rowElement.getElementsByTagName("InsurerBranch").item(0);
					 Element rowInsercd = (Element)rowElement.getElementsByTagName("Branch").item(0);
					 try
					 {
						 if(rowInserbr.getFirstChild()!=null)
						 {
							 String insbranch=rowInserbr.getFirstChild().getNodeValue();
							 Log.e("InsurerBranch", "InsurerBranch  "+insbranch);

							 insurer_branch_pojo.setBranch(insbranch);
							 insurerBranch_list.add(insbranch);

						 }
					 }
					 catch (Exception e1) 
					 {
						 e1.printStackTrace();
					 }

					 try
					 { 
						 if(rowInsercd.getFirstChild()!=null)
						 {
							 String inscode=rowInsercd.getFirstChild().getNodeValue();
							 Log.e("Branch", "Branch  "+inscode);

							 insurer_branch_pojo.setBranch(inscode);
							 insurer_code_list.add(inscode);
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
		catch(Exception e) 
		{
			e.printStackTrace();
		} 		

	}

	//TPA 
	private void TPA_Name_parsing() 
	{
		// Same as the insurer name lookup but against /GetTPA, filling TpaNAme_list from each TPA
		// element.
		try {
			HttpClient httpClientTPA = new DefaultHttpClient();//get instance 
			HttpContext localContext4= new BasicHttpContext();

			HttpPost TPANamePost = new HttpPost(service_url+"/GetTPA");
			List<NameValuePair> nameValueInsurer= new ArrayList<NameValuePair>();
			nameValueInsurer.add(new BasicNameValuePair("Search",selectName));
			TPANamePost.setEntity(new UrlEncodedFormEntity(nameValueInsurer));
			HttpResponse httpresponse_TPA = httpClientTPA.execute(TPANamePost,localContext4);
			Log.e("TPA ", "TPA "+httpresponse_TPA);
			InputStream respo_TPA= httpresponse_TPA.getEntity().getContent(); 


			DocumentBuilderFactory dbFactoryTPA = DocumentBuilderFactory.newInstance();
			DocumentBuilder dbTPA = dbFactoryTPA.newDocumentBuilder();

			Document doc= dbTPA.parse(respo_TPA);
			TpaNAme_list.clear();

			if(doc != null)
			{
				NodeList TN = doc.getElementsByTagName("ForTPA");
				if(TN!=null && TN.getLength() > 0)
				{
					for (int i5 = 0; i5 < TN.getLength(); i5++) 
					{
						Element tpa = (Element) TN.item(i5);
						Element col_tpa = (Element)tpa.getElementsByTagName("TPA").item(0);

						try
						{
							if(col_tpa.getFirstChild()!=null)
							{
								tpa_name=col_tpa.getFirstChild().getNodeValue();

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
		catch(Exception e) 
		{
			e.printStackTrace();
		} 		

	}

	/**
	 * Posts the chosen TPA name to /GetTPABranch. Each ForTPABranch row adds its Auto_id text to
	 * Tpa_code_list and its Bran text to TpaBranch_list; tpaBranchSelected maps a chosen branch to
	 * the code at the same index.
	 */
	private void TPA_Branch_parsing() 

	{
		try {
			HttpClient httpClientTPA = new DefaultHttpClient();
			HttpContext localContext5= new BasicHttpContext();
			
			HttpPost httpPost_tpa_branch = new HttpPost(service_url+"/GetTPABranch");

			List<NameValuePair> nameValuePairs_tpa_branch = new ArrayList<NameValuePair>();
			
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);

			nameValuePairs_tpa_branch.add(new BasicNameValuePair("TPA",tpaNameSelections));		
			httpPost_tpa_branch.setEntity(new UrlEncodedFormEntity(nameValuePairs_tpa_branch));
			HttpResponse httpresponse_TPA = httpClientTPA.execute(httpPost_tpa_branch,localContext5);

				 BufferedReader reader = new BufferedReader(new InputStreamReader(httpresponse_TPA.getEntity().getContent(), "UTF-8"));

				 String sResponse;
				 StringBuffer stringBuffer = new StringBuffer("");

				 while ((sResponse = reader.readLine()) != null) {
				       stringBuffer = stringBuffer.append(sResponse);
				 }
				 returnedResponse=stringBuffer.toString();
			
							
			 BasicUtility.insurer_branch_list().clear();   

			 Element doc = BasicUtility.getDocElement(returnedResponse); 

			 NodeList nl = doc.getElementsByTagName("ForTPABranch");
			 TpaBranch_list.clear();
			 Tpa_code_list.clear();
			 if(nl!=null && nl.getLength() > 0)
			 {
				 for (int i7 = 0; i7 < nl.getLength(); i7++) 
				 {
					 Insurer_branch_pojo insurer_branch_pojo=new Insurer_branch_pojo();

					 Element rowElement = (Element) nl.item(i7);
					 // Auto_id is the code sent as insurer_Code; Bran is the branch name shown in
					 // the field.
					 Element rowtpabr= (Element)rowElement.getElementsByTagName("Auto_id").item(0);
					 Element rowtpacd = (Element)rowElement.getElementsByTagName("Bran").item(0);
					 try
					 {
						 if(rowtpabr.getFirstChild()!=null)
						 {
							 String tpabranch=rowtpabr.getFirstChild().getNodeValue();
							 Log.e("Auto_id", "Auto_id  "+tpabranch);
							 
							 insurer_branch_pojo.setBranch(tpabranch);
							 Tpa_code_list.add(tpabranch);
						 }
					 }
					 catch (Exception e1) 
					 {
						 e1.printStackTrace();
					 }

					 try
					 { 
						 if(rowtpacd.getFirstChild()!=null)
						 {
							 String tpacode=rowtpacd.getFirstChild().getNodeValue();
							 Log.e("Bran", "Bran  "+tpacode);
							 
							 insurer_branch_pojo.setInsurerBranch(tpacode);
							 TpaBranch_list.add(tpacode);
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

		catch(Exception e) 
		{
			e.printStackTrace();
		} 		

	}

	//Surveyor
	private void Surveyor_Name_parsing() 

	{
		//Surveyor
		try {
			// Posts Search to /GetSurveyor and fills surveyorNAme_list from the Name element of
			// each ForSurveyor row.
			HttpClient httpClientsurvey = new DefaultHttpClient();//get instance 
			HttpContext localContext6= new BasicHttpContext();

			HttpPost httpPostsurvey = new HttpPost(service_url+"/GetSurveyor");
			List<NameValuePair> namesur= new ArrayList<NameValuePair>();
			namesur.add(new BasicNameValuePair("Search",selectName));
			httpPostsurvey.setEntity(new UrlEncodedFormEntity(namesur));
			HttpResponse httpresponse_survey = httpClientsurvey.execute(httpPostsurvey,localContext6);
			Log.e("Name ", "Name "+httpresponse_survey);
			InputStream respo_survey= httpresponse_survey.getEntity().getContent(); 


			DocumentBuilderFactory factorysurvey = DocumentBuilderFactory.newInstance();
			DocumentBuilder builderSurvey= factorysurvey.newDocumentBuilder();

			Document doc_survey= builderSurvey.parse(respo_survey);
			surveyorNAme_list.clear();

			if(doc_survey != null)
			{
				NodeList V2 = doc_survey.getElementsByTagName("ForSurveyor");
				if(V2!=null && V2.getLength() > 0)
				{
					for (int i6 = 0; i6 < V2.getLength(); i6++) 
					{
						Element surveyor = (Element) V2.item(i6);
						Element col_surv = (Element)surveyor.getElementsByTagName("Name").item(0);

						try
						{
							if(col_surv.getFirstChild()!=null)
							{
								survey_name=col_surv.getFirstChild().getNodeValue();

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
		catch(Exception e) 
		{
			e.printStackTrace();
		} 		

	}


    // Reads the Surveyor branch list from the web service
    private void surveyor_Branch_parsing() {
        // Posts the chosen surveyor as Surveyor; Auto_ID texts go to Surveyorcode_list and Bran
        // texts to surverorBranch_list, paired by index in surveyBranchSelectionss.
        // getElementsByTagName is case-sensitive, so Auto_ID here and Auto_id in the TPA reply are
        // each read exactly as written.
        try {

            HttpClient httpClient = new DefaultHttpClient();
            BasicHttpContext localContext = new BasicHttpContext();
            HttpPost httpPost = new HttpPost(service_url + "/GetSurveyorBranch");

            List<NameValuePair> nameValuesPairs = new ArrayList<NameValuePair>();

            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);

            nameValuesPairs.add(new BasicNameValuePair("Surveyor", surveyorNameSelections));

            httpPost.setEntity(new UrlEncodedFormEntity(nameValuesPairs));
            HttpResponse response = httpClient.execute(httpPost, localContext);

            BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent(), "UTF-8"));
            String sResponse;
            StringBuffer s = new StringBuffer("");
            while ((sResponse = reader.readLine()) != null) {
                s = s.append(sResponse);
            }

            returnedResponse = s.toString();
            try {
                BasicUtility.insurer_branch_list().clear();
                Element doc = BasicUtility.getDocElement(returnedResponse);
                NodeList nodelist = doc.getElementsByTagName("ForSurveyorBranch");
                surverorBranch_list.clear();
                Surveyorcode_list.clear();

                if (nodelist != null && nodelist.getLength() > 0) {


                    for (int i = 0; i < nodelist.getLength(); i++) {

                        Insurer_branch_pojo insurer_branch_pojo = new Insurer_branch_pojo();

                        Element ele = (Element) nodelist.item(i);

                        Element eleauto_id = (Element) ele.getElementsByTagName("Auto_ID").item(0);

                        Element elecode = (Element) ele.getElementsByTagName("Bran").item(0);

                        try {
                            if (eleauto_id.getFirstChild() != null) {
                                String auto_id = eleauto_id.getFirstChild().getNodeValue();
                                Log.e("Auto_id", "Auto_id  " + auto_id);
                                insurer_branch_pojo.setBranch(auto_id);

                                Surveyorcode_list.add(auto_id);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            if (elecode.getFirstChild() != null) {
                                String code = elecode.getFirstChild().getNodeValue();
                                Log.e("Bran", "Bran  " + code);
                                insurer_branch_pojo.setBranch(code);

                                surverorBranch_list.add(code);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        BasicUtility.insurer_branch_list().add(insurer_branch_pojo);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Reads the SP-RM list from the web service
    private void SPRm_parsing() {
        // Posts the user's branch code to /GetCallForwardToSPRM. Names go to SpRmName_list after a
        // leading "Select" and Auto_ID codes to SpRmCode_list without one, so the name list is one
        // entry longer; sprmSelected subtracts 1 from the spinner position to reach the code.
        try {

            HttpClient httpClient = new DefaultHttpClient();
            BasicHttpContext localContext = new BasicHttpContext();
            HttpPost httpPost = new HttpPost(service_url + "/GetCallForwardToSPRM");

            List<NameValuePair> nameValuesPairs = new ArrayList<NameValuePair>();

            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);

            nameValuesPairs.add(new BasicNameValuePair("BranchCode", branchCode));

            httpPost.setEntity(new UrlEncodedFormEntity(nameValuesPairs));
            HttpResponse response = httpClient.execute(httpPost, localContext);

            BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent(), "UTF-8"));
            String sResponse;
            StringBuffer s = new StringBuffer("");
            while ((sResponse = reader.readLine()) != null) {
                s = s.append(sResponse);
            }

            returnedResponse = s.toString();
            try {
                BasicUtility.SPRM_list().clear();
                Element doc = BasicUtility.getDocElement(returnedResponse);
                NodeList nodelist = doc.getElementsByTagName("ForCallForwardToSPRM");

                SpRmName_list.clear();
                SpRmCode_list.clear();
                // The "Select" entry goes on the names only; the name at spinner position 3 pairs
                // with the code at index 2.
                SpRmName_list.add(0,"Select");
                if (nodelist != null && nodelist.getLength() > 0) {


                    for (int i = 0; i < nodelist.getLength(); i++) {

                        SPRM_pojo spRm_pojo = new SPRM_pojo();

                        Element ele = (Element) nodelist.item(i);

                        // Auto_ID becomes the forward code sent as FwdCode; Name is the text shown
                        // in the spinner.
                        Element eleauto_id = (Element) ele.getElementsByTagName("Auto_ID").item(0);

                        Element elecode = (Element) ele.getElementsByTagName("Name").item(0);

                        try {
                            if (eleauto_id.getFirstChild() != null) {
                                String auto_id = eleauto_id.getFirstChild().getNodeValue();
                                Log.e("Auto_ID", "Auto_ID  " + auto_id);
                                spRm_pojo.setAuto_ID(auto_id);

                                SpRmCode_list.add(auto_id);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            if (elecode.getFirstChild() != null) {
                                String code = elecode.getFirstChild().getNodeValue();
                                Log.e("Name", "Name  " + code);
                                spRm_pojo.setName(code);

                                SpRmName_list.add(code);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        BasicUtility.SPRM_list().add(spRm_pojo);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Reads the SP-CSC list from the web service
    private void SP_CSC_parsing() {
        // Posts the branch code to /GetCallForwardToCSC; POSID texts go to spcsc_code_code_list
        // and Name texts to spcsc_Name_list with no "Select" entry, so SpcscSelected uses the
        // spinner position directly. The code list is emptied by ForwardCallToSelected before this
        // task starts, not here.
        try {

            HttpClient httpClient = new DefaultHttpClient();
            BasicHttpContext localContext = new BasicHttpContext();
            HttpPost httpPost = new HttpPost(service_url + "/GetCallForwardToCSC");

            List<NameValuePair> nameValuesPairs = new ArrayList<NameValuePair>();

            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);

            nameValuesPairs.add(new BasicNameValuePair("BranchCode", branchCode));

            httpPost.setEntity(new UrlEncodedFormEntity(nameValuesPairs));
            HttpResponse response = httpClient.execute(httpPost, localContext);

            BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent(), "UTF-8"));
            String sResponse;
            StringBuffer s = new StringBuffer("");
            while ((sResponse = reader.readLine()) != null) {
                s = s.append(sResponse);
            }

            returnedResponse = s.toString();
            try {
                BasicUtility.SPRM_list().clear();
                Element doc = BasicUtility.getDocElement(returnedResponse);
                NodeList nodelist = doc.getElementsByTagName("ForCallForwardToCSC");

                spcsc_Name_list.clear();

                if (nodelist != null && nodelist.getLength() > 0) {


                    for (int i = 0; i < nodelist.getLength(); i++) {

                        SPRM_pojo sp_csc_pojo = new SPRM_pojo();

                        Element ele = (Element) nodelist.item(i);

                        Element eleauto_id = (Element) ele.getElementsByTagName("POSID").item(0);

                        Element elecode = (Element) ele.getElementsByTagName("Name").item(0);

                        try {
                            if (eleauto_id.getFirstChild() != null) {
                                String auto_id = eleauto_id.getFirstChild().getNodeValue();
                                Log.e("POSID", "POSID  " + auto_id);
                                sp_csc_pojo.setAuto_ID(auto_id);

                                spcsc_code_code_list.add(auto_id);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            if (elecode.getFirstChild() != null) {
                                String code = elecode.getFirstChild().getNodeValue();
                                Log.e("Name", "Name  " + code);
                                sp_csc_pojo.setName(code);

                                spcsc_Name_list.add(code);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        BasicUtility.SPRM_list().add(sp_csc_pojo);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Reads the SP-Telecaller list from the web service
    private void SP_Telecaller_parsing() {
        // Posts the branch code to /GetCallForwardToTeleCaller; TcCode texts go to
        // telecaller_code_list and Name texts to telacallerName_list, both cleared here and with
        // no "Select" entry, so TelacallerSelected indexes the code list with the spinner
        // position.
        try {

            HttpClient httpClient = new DefaultHttpClient();
            BasicHttpContext localContext = new BasicHttpContext();
            HttpPost httpPost = new HttpPost(service_url + "/GetCallForwardToTeleCaller");

            List<NameValuePair> nameValuesPairs = new ArrayList<NameValuePair>();

            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);

            nameValuesPairs.add(new BasicNameValuePair("BranchCode", branchCode));

            httpPost.setEntity(new UrlEncodedFormEntity(nameValuesPairs));
            HttpResponse response = httpClient.execute(httpPost, localContext);

            BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent(), "UTF-8"));
            String sResponse;
            StringBuffer s = new StringBuffer("");
            while ((sResponse = reader.readLine()) != null) {
                s = s.append(sResponse);
            }

            returnedResponse = s.toString();
            try {
                BasicUtility.SPRM_list().clear();
                Element doc = BasicUtility.getDocElement(returnedResponse);
                NodeList nodelist = doc.getElementsByTagName("ForCallForwardToTeleCaller");

                telacallerName_list.clear();
                telecaller_code_list.clear();

                if (nodelist != null && nodelist.getLength() > 0) {


                    for (int i = 0; i < nodelist.getLength(); i++) {

                        SPRM_pojo sp_csc_pojo = new SPRM_pojo();

                        Element ele = (Element) nodelist.item(i);

                        Element eleauto_id = (Element) ele.getElementsByTagName("TcCode").item(0);

                        Element elecode = (Element) ele.getElementsByTagName("Name").item(0);

                        try {
                            if (eleauto_id.getFirstChild() != null) {
                                String auto_id = eleauto_id.getFirstChild().getNodeValue();
                                Log.e("POSID", "POSID  " + auto_id);
                                sp_csc_pojo.setAuto_ID(auto_id);

                                telecaller_code_list.add(auto_id);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            if (elecode.getFirstChild() != null) {
                                String code = elecode.getFirstChild().getNodeValue();
                                Log.e("Name", "Name  " + code);
                                sp_csc_pojo.setName(code);

                                telacallerName_list.add(code);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        BasicUtility.SPRM_list().add(sp_csc_pojo);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Reads the Bank list from the web service
    private void Bank_parsing() {
        // Posts Search to /GetBank; each ForBank row adds AutoId to Bankcode_list and BankName to
        // BankName_list. A bank's code is found through the index of its name, in
        // dialogBankNameSelected and bankNameSelectionss.
        try {

            HttpClient httpClient = new DefaultHttpClient();
            BasicHttpContext localContext = new BasicHttpContext();

            HttpPost httpPost = new HttpPost(service_url + "/GetBank");

            List<NameValuePair> nameValuesPairs = new ArrayList<NameValuePair>();

            nameValuesPairs.add(new BasicNameValuePair("Search", selectName));

            httpPost.setEntity(new UrlEncodedFormEntity(nameValuesPairs));
            HttpResponse response = httpClient.execute(httpPost, localContext);
            Log.e("BankName ", "BankName " + response);

            InputStream inputStream = response.getEntity().getContent();
            DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder db = dbFactory.newDocumentBuilder();
            Document doc = db.parse(inputStream);

            Bankcode_list.clear();
            BankName_list.clear();

            // A null document stops here with both lists already emptied.
            if (doc == null) {
                return;
            }
            NodeList nodelist = doc.getElementsByTagName("ForBank");

            if (nodelist != null && nodelist.getLength() > 0) {

                for (int i = 0; i < nodelist.getLength(); i++) {

                    Element ele = (Element) nodelist.item(i);

                    Element eleauto_id = (Element) ele.getElementsByTagName("AutoId").item(0);

                    Element elecode = (Element) ele.getElementsByTagName("BankName").item(0);

                    try {
                        if (eleauto_id.getFirstChild() != null) {
                            String auto_id = eleauto_id.getFirstChild().getNodeValue();

                            Bankcode_list.add(auto_id);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        if (elecode.getFirstChild() != null) {
                            String code = elecode.getFirstChild().getNodeValue();

                            BankName_list.add(code);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Reads the leads list from the web service
    private void leads_list_parsing() {
        // Posts the user's code, branch, Vertical "All", the search text and the user type to
        // /GetViewLeadALL. Each GetViewLead row fills the name, code, address and city lists and
        // adds a Customer_list_pojo to BasicUtility's shared customer list; SPCode is kept in the
        // pojo only. The lists are emptied only once a reply has been read.
        try {

            HttpClient httpClient = new DefaultHttpClient();
            BasicHttpContext localContext = new BasicHttpContext();
            HttpPost httpPost = new HttpPost(service_url + "/GetViewLeadALL");

            List<NameValuePair> nameValuesPairs = new ArrayList<NameValuePair>();
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);

            nameValuesPairs.add(new BasicNameValuePair("RMSPCode", rmsp_code));
            nameValuesPairs.add(new BasicNameValuePair("BranchCode", branchCode));
            nameValuesPairs.add(new BasicNameValuePair("Vertical", "All"));
            nameValuesPairs.add(new BasicNameValuePair("Search", selectName));
            nameValuesPairs.add(new BasicNameValuePair("Usertype", appUsertype));

            httpPost.setEntity(new UrlEncodedFormEntity(nameValuesPairs));
            Log.e("custpros", "custpros  ");
            HttpResponse response = httpClient.execute(httpPost, localContext);
            Log.e("custpros", "custpros  " + response);

            BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent(), "UTF-8"));
            String sResponse;
            StringBuffer s = new StringBuffer("");
            while ((sResponse = reader.readLine()) != null) {
                s = s.append(sResponse);
            }

            System.out.println(s.toString());

            returnedResponse = s.toString();
            try {
                customer_list.clear();
                cust_code_list.clear();
                custAdress_list.clear();
                custCity_list.clear();
                BasicUtility.customer_list().clear();
                Element doc = BasicUtility.getDocElement(returnedResponse);
                NodeList nodelist = doc.getElementsByTagName("GetViewLead");

                if (nodelist != null && nodelist.getLength() > 0) {


                    for (int i = 0; i < nodelist.getLength(); i++) {

                        Customer_list_pojo customer_list_pojo = new Customer_list_pojo();

                        Element ele = (Element) nodelist.item(i);

                        Element eleauto_id = (Element) ele.getElementsByTagName("auto_id").item(0);

                        Element elecode = (Element) ele.getElementsByTagName("Name").item(0);

                        Element eleAdress = (Element) ele.getElementsByTagName("Address").item(0);

                        Element eleCity = (Element) ele.getElementsByTagName("City").item(0);

                        Element eleRMCode = (Element) ele.getElementsByTagName("SPCode").item(0);


                        try {
                            if (eleauto_id.getFirstChild() != null) {
                                String auto_id = eleauto_id.getFirstChild().getNodeValue();
                                Log.e("auto_id", "auto_id  " + auto_id);
                                customer_list_pojo.setAuto_id(auto_id);

                                cust_code_list.add(auto_id);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            if (elecode.getFirstChild() != null) {
                                String code = elecode.getFirstChild().getNodeValue();
                                Log.e("name", "name  " + code);
                                customer_list_pojo.setName(code);
                                customer_list.add(code);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            if (eleAdress.getFirstChild() != null) {
                                String Add = eleAdress.getFirstChild().getNodeValue();
                                Log.e("address", "address  " + Add);
                                customer_list_pojo.setAdress(Add);
                                custAdress_list.add(Add);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            if (eleCity.getFirstChild() != null) {
                                String citi = eleCity.getFirstChild().getNodeValue();
                                Log.e("city", "city  " + citi);
                                customer_list_pojo.setCity(citi);
                                custCity_list.add(citi);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            if (eleRMCode.getFirstChild() != null) {
                                String RMCode = eleRMCode.getFirstChild().getNodeValue();
                                Log.e("RMCode", "RMCode  " + RMCode);
                                customer_list_pojo.setRMCode(RMCode);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        BasicUtility.customer_list().add(customer_list_pojo);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Posts the current belongs-to value as Table, with the search text, user code, branch and
     * user type, to /GetCustomerProspect. A failed request returns before the lists are touched.
     * Otherwise the four customer lists and BasicUtility's list are emptied and refilled from the
     * auto_id, name, address and city elements of each ForGetCustomerProspect row, with RMCode
     * kept in the pojo only.
     */
    private void customer_list_parsing()
    {

        try {
            HttpClient httpclient = new DefaultHttpClient();
            HttpContext localContext = new BasicHttpContext();
            HttpPost httppost = new HttpPost(service_url+"/GetCustomerProspect");
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);

            // Table carries belongsToSelected, so Customer and Prospect searches share this method
            // and differ only in this value.
            nameValuePairs.add(new BasicNameValuePair("Table", belongsToSelected));
            nameValuePairs.add(new BasicNameValuePair("Name", selectName));
            nameValuePairs.add(new BasicNameValuePair("Code", rmsp_code));
            nameValuePairs.add(new BasicNameValuePair("BranchCode", branchCode));
            nameValuePairs.add(new BasicNameValuePair("Usertype", appUsertype));
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            Log.e("custpros", "custpros  ");

            HttpResponse httpresponse = httpclient.execute(httppost,
                    localContext);
            Log.e("custpros", "custpros  " + httpresponse);
            BufferedReader in = new BufferedReader(new InputStreamReader(
                    httpresponse.getEntity().getContent(), "UTF-8"));
            StringBuffer stringbuffer = new StringBuffer("");
            String line = "";
            while ((line = in.readLine()) != null) {
                stringbuffer.append(line);
            }
            System.out.println(stringbuffer.toString());
            returnedResponse = stringbuffer.toString();


        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        try {


                String strTagizeHtml = returnedResponse;
                org.w3c.dom.Element doc = null;

                customer_list.clear();
                cust_code_list.clear();
                custAdress_list.clear();
                custCity_list.clear();
                BasicUtility.customer_list().clear();

                Customer_list_pojo customer_list_pojo;
                // BasicUtility.getDocElement turns the joined reply text into a DOM element whose
                // ForGetCustomerProspect rows are read below.
                doc = BasicUtility.getDocElement(strTagizeHtml);

                NodeList node = doc.getElementsByTagName("ForGetCustomerProspect");
                if (node == null) {

                }

                else if (node.getLength() > 0) {
                    for (int a = 0; a < node.getLength(); a++) {

                        customer_list_pojo = new Customer_list_pojo();
                        Element elem = (Element) node.item(a);

                        Element id = (Element) elem.getElementsByTagName("auto_id").item(0);
                        Element name = (Element) elem.getElementsByTagName("name").item(0);
                        Element address = (Element) elem.getElementsByTagName("address").item(0);
                        Element city = (Element) elem.getElementsByTagName("city").item(0);
                        Element rmcode_ele = (Element) elem.getElementsByTagName("RMCode").item(0);


                        try {
                            if(id.getFirstChild()!=null)
                            {
                                String id_value=id.getFirstChild().getNodeValue();
                                Log.e("auto_id","auto_id  " + id_value);
                                customer_list_pojo.setAuto_id(id_value);
                                cust_code_list.add(id_value);
                            }
                        } catch (Exception e)
                        {
                            e.printStackTrace();
                        }

                        try
                        {
                            if(name.getFirstChild()!=null)
                            {
                                String name_value=name.getFirstChild().getNodeValue();
                                Log.e("name","name  " + name_value);
                                customer_list_pojo.setName(name_value);
                               customer_list.add(name_value);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try
                        {
                            if(address.getFirstChild()!=null)
                            {
                                String address_value=address.getFirstChild().getNodeValue();
                                Log.e("address","address  " + address_value);
                                customer_list_pojo.setAdress(address_value);
                                custAdress_list.add(address_value);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try
                        {
                            if(city.getFirstChild()!=null)
                            {
                                String city_value=city.getFirstChild().getNodeValue();
                                Log.e("city","city  " + city_value);
                                customer_list_pojo.setCity(city_value);
                                custCity_list.add(city_value);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try
                        {
                            if(rmcode_ele.getFirstChild().toString()!=null)
                            {
                                String rmcode_value=rmcode_ele.getFirstChild().getNodeValue();
                                Log.e("RMCode","RMCode  " + rmcode_value);
                                customer_list_pojo.setRMCode(rmcode_value);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        BasicUtility.customer_list().add(customer_list_pojo);

                    }
                }

        } catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Uploads bmp, when present, to AddTravelExpDoc. The bitmap is compressed to JPEG at quality
     * 100 and sent as bytes with the call id from the submitted sheet, Sno "1" and a generated
     * file name; the SOAP call runs in an anonymous AsyncTask whose onPostExecute hides the photo
     * preview row. With bmp null nothing is sent.
     */
    public void AddDocumentType()
    {

        if(bmp!=null)
        {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] bb = baos.toByteArray();

        
        Random rand = new Random(System.currentTimeMillis());
        // six-digit random prefix for the uploaded file name
        int randomfile = rand.nextInt(900000) + 100000;

        SimpleDateFormat df = new SimpleDateFormat("ddMMyyyy HHmmss");
        String formattedDate = df.format(Calendar.getInstance().getTime());
        // The name joins the random number, "D", the day-month-year and time digits, "R" and the
        // user's code, and ".JPEG" is appended when it is sent.
        String filename = String.valueOf(randomfile) + "D" + formattedDate + "R" + rmsp_code;

        String NAMESPACE = "http://tempuri.org/";
        String METHOD_NAME = "AddTravelExpDoc";
        String SOAP_ACTION = NAMESPACE + METHOD_NAME;

        SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

        PropertyInfo pi = new PropertyInfo();
        pi.type=PropertyInfo.STRING_CLASS;

        request.addProperty("CallID", addRmCall_id);
        request.addProperty("CustCode","");
        request.addProperty("Sno","1");
        request.addProperty("MyImageDoc",bb);
        request.addProperty("DocFileName", filename + ".JPEG");
        request.addProperty("MediaType", "");
        request.addProperty("RmCode", rmsp_code);

        new AsyncTask<Void, Void, Void>() {
        @Override
        protected Void doInBackground(Void... params) {
        try {

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            MarshalBase64 marshal = new MarshalBase64();
            // MarshalBase64 lets the envelope serialise the byte array as base64 text.
            marshal.register(envelope);

            envelope.encodingStyle = SoapEnvelope.ENC;

            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            // dotNet makes ksoap2 shape the request the way .NET web services expect it.
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            // The transport posts to service_url with ?WSDL appended, and SOAP_ACTION names the
            // method called.
            HttpTransportSE androidHttpTransport = new HttpTransportSE(service_url + "?WSDL");
            androidHttpTransport.debug=true;
            androidHttpTransport.call(SOAP_ACTION, envelope);

            SoapObject response = (SoapObject) envelope.bodyIn;

            Log.e("eeeeeeeeeeeeee", "eeeeeeeeeeeeeeeee");
            Log.e("Object response", response.toString());

            addTravelDocsresult = response.toString();
            Log.d("Rm_Event_sheet Activity", addTravelDocsresult);

            SoapObject rootss = (SoapObject) response.getProperty(0);
            System.out.println("********Count : " + rootss.getPropertyCount());
            addTravelDocsresult = rootss.getProperty("TravelingExpResult").toString();
            Log.d("TravelingExpResult", addTravelDocsresult);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
        }

        @Override
        protected void onPostExecute(Void result)
        {
            // Runs on the UI thread after the upload finishes, whether it succeeded or not.
            if(ll_img_camera_preview.getVisibility()==View.VISIBLE)
            {
                ll_img_camera_preview.setVisibility(View.GONE);
            }
        }
        }.execute();
    }
    }


    /**
     * Posts an empty name and the branch code to /GetRM. Each ForGetRM row adds auto_id to
     * Rm_Code_list and name to Rm_name_list with no "Select" entry, so RmCodeSelected indexes the
     * code list with the spinner position; address is kept only in the pojo added to
     * BasicUtility's RM list.
     */
    private void RM_Name_Code_parsing()
    {
        try {
            HttpClient httpclient = new DefaultHttpClient();
            HttpContext localContext = new BasicHttpContext();
            HttpPost httppost = new HttpPost(service_url + "/GetRM");
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
                nameValuePairs.add(new BasicNameValuePair("name", ""));
                nameValuePairs.add(new BasicNameValuePair("BranchCode", branchCode));
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));


            HttpResponse httpresponse = httpclient.execute(httppost,
                    localContext);
            BufferedReader in = new BufferedReader(new InputStreamReader(
                    httpresponse.getEntity().getContent(), "UTF-8"));
            StringBuffer stringbuffer = new StringBuffer("");
            String line = "";
            while ((line = in.readLine()) != null) {
                stringbuffer.append(line);
            }

            returnedResponse = stringbuffer.toString();

        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try
        {
                String strTagizeHtml = returnedResponse;
                org.w3c.dom.Element doc = null;

                BasicUtility.Rm_Name_Code_List().clear();
                RmCode_pojo rmcode_pojo;
                doc = BasicUtility.getDocElement(strTagizeHtml);

                NodeList node = doc.getElementsByTagName("ForGetRM");

                Rm_Code_list.clear();
                Rm_name_list.clear();

                if (node == null) {

                }

                else if (node.getLength() > 0) {
                    for (int a = 0; a < node.getLength(); a++) {

                        rmcode_pojo = new RmCode_pojo();
                        Element elem = (Element) node.item(a);

                        Element id = (Element) elem.getElementsByTagName("auto_id").item(0);
                        Element name = (Element) elem.getElementsByTagName("name").item(0);
                        Element address = (Element) elem.getElementsByTagName("address").item(0);



                        try {
                            if(id.getFirstChild()!=null)
                            {
                                String id_value=id.getFirstChild().getNodeValue();
                                Log.e("auto_id", "auto_id  " + id_value);
                                rmcode_pojo.setRMCode(id_value);
                                Rm_Code_list.add(id_value);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try
                        {
                            if(name.getFirstChild()!=null)
                            {
                                String name_value=name.getFirstChild().getNodeValue();
                                Log.e("name", "name  " + name_value);
                                rmcode_pojo.setName(name_value);
                                Rm_name_list.add(name_value);

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try
                        {
                            if(address.getFirstChild()!=null)
                            {
                                String address_value=address.getFirstChild().getNodeValue();
                                Log.e("address", "address  " + address_value);
                                rmcode_pojo.setAdress(address_value);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        BasicUtility.Rm_Name_Code_List().add(rmcode_pojo);

                    }
                }

        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern against /GetCSC: POSID codes and CSCName names fill Csc_code_list and
     * Csc_name_list with no "Select" entry, for cscCodeSelected to pair by position.
     */
    private void CSC_Name_Code_parsing()
    {
        try {
            HttpClient httpclient = new DefaultHttpClient();
            HttpContext localContext = new BasicHttpContext();
            HttpPost httppost = new HttpPost(service_url + "/GetCSC");
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("name", ""));
            nameValuePairs.add(new BasicNameValuePair("BranchCode", branchCode));
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));


            HttpResponse httpresponse = httpclient.execute(httppost,
                    localContext);
            BufferedReader in = new BufferedReader(new InputStreamReader(
                    httpresponse.getEntity().getContent(), "UTF-8"));
            StringBuffer stringbuffer = new StringBuffer("");
            String line = "";
            while ((line = in.readLine()) != null) {
                stringbuffer.append(line);
            }

            returnedResponse = stringbuffer.toString();

        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try
        {
                String strTagizeHtml = returnedResponse;
                org.w3c.dom.Element doc = null;

                BasicUtility.Csc_Code_Name_List().clear();
                CscCode_pojo csccode_pojo;
                doc = BasicUtility.getDocElement(strTagizeHtml);

                NodeList node = doc.getElementsByTagName("ForBindCSC");

                Csc_code_list.clear();
                Csc_name_list.clear();

                if (node == null) {

                }

                else if (node.getLength() > 0) {
                    for (int a = 0; a < node.getLength(); a++) {

                        csccode_pojo = new CscCode_pojo();
                        Element elem = (Element) node.item(a);

                        Element id = (Element) elem.getElementsByTagName("POSID").item(0);
                        Element name = (Element) elem.getElementsByTagName("CSCName").item(0);
                        Element address = (Element) elem.getElementsByTagName("CSCAddress").item(0);



                        try {
                            if(id.getFirstChild()!=null)
                            {
                                String id_value=id.getFirstChild().getNodeValue();
                                Log.e("POSID", "POSID  " + id_value);
                                csccode_pojo.setCscCode(id_value);
                                Csc_code_list.add(id_value);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try
                        {
                            if(name.getFirstChild()!=null)
                            {
                                String name_value=name.getFirstChild().getNodeValue();
                                Log.e("CSCName", "CSCName  " + name_value);
                                csccode_pojo.setName(name_value);
                                Csc_name_list.add(name_value);

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try
                        {
                            if(address.getFirstChild()!=null)
                            {
                                String CSCAddress_value=address.getFirstChild().getNodeValue();
                                Log.e("CSCAddress", "CSCAddress  " + CSCAddress_value);
                                csccode_pojo.setAdress(CSCAddress_value);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        BasicUtility.Csc_Code_Name_List().add(csccode_pojo);

                    }
                }

        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    /**
     * Posts an empty form to /GetCustGroup and fills group_name_list from each CustGroup element;
     * the spinner stores the chosen text itself as groupNameSelection, so no code list is kept.
     */
    public void Group_name_parsing()
    {

        try {
            HttpClient httpclient = new DefaultHttpClient();
            HttpContext localContext = new BasicHttpContext();
            HttpPost httppost = new HttpPost(service_url+"/GetCustGroup");
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse httpresponse = httpclient.execute(httppost,
                    localContext);
            Log.e("groupname ", "groupname " + httpresponse);
            InputStream inputStream = httpresponse.getEntity().getContent();
            org.w3c.dom.Document doc = null;

            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            DocumentBuilder db = dbf.newDocumentBuilder();
            doc = db.parse(inputStream);

            group_name_list.clear();

            if (doc != null) {
                NodeList node = doc.getElementsByTagName("ForCustGroup");
                if (node == null) {
                } else if (node.getLength() > 0) {
                    for (int a = 0; a < node.getLength(); a++) {
                        Element elem = (Element) node.item(a);
                        Element groupname1 = (Element) elem.getElementsByTagName("CustGroup").item(0);
                        try {
                            if(groupname1.getFirstChild()!=null)
                            {
                                groupname = groupname1.getFirstChild().getNodeValue();
                                group_name_list.add(groupname);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    Log.e("groupname", "groupname---------------------------  " + customer_status_list);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }



    }


    /**
     * Leaves this screen with an empty options menu.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        menu.clear(); // removing menu from parent's menu list.
    }


    /**
     * Builds the Delete/Cancel menu from context_main for a long-pressed photo.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo)
    {
        super.onCreateContextMenu(menu, v, menuInfo);
        MenuInflater inflater = getActivity().getMenuInflater();
        inflater.inflate(R.menu.context_main, menu);
    }


    /**
     * Delete removes the file picked by the last long press, drops its entry from
     * listOfImagesPath, refreshes the grid and shows the camera button again so another photo can
     * be added; Cancel just closes the menu.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item)
    {
        switch(item.getItemId())
        {
            case R.id.menu_Delete:
                imagePathPosition.toString().trim();
                // imagePathPosition holds the path stored by the grid's long-press handler.
                File imgFile = new File(imagePathPosition);
                deleteSingleRecursive(imgFile);
                grid.invalidateViews();
                if(button_cam_option.getVisibility()==View.GONE)
                {
                    button_cam_option.setVisibility(View.VISIBLE);
                }
                return true;

            case R.id.menu_Cancel:
                return true;

            default:
                return super.onContextItemSelected(item);
        }
    }

    /**
     * Clears the fields used by the road modes; the total field is left alone so the running total
     * stays visible.
     */
    public void clear_travell_exp()
    {
        et_visit_from.setText("");
        et_visit_to.setText("");
        et_distance.setText("");
        et_rate_km.setText("");
        et_amount.setText("");
        et_remarks.setText("");
    }

    /**
     * Clears the fields used by air and train entries; the total stays.
     */
    public void clear_travell_exp_air_train()
    {
        et_visit_from.setText("");
        et_visit_to.setText("");
        et_amount.setText("");
        et_remarks.setText("");
    }

    /**
     * Clears the fields used by food and misc entries; the total stays.
     */
    public void clear_travell_exp_food_misc()
    {
        et_amount.setText("");
        et_remarks.setText("");
    }

    /**
     * Resets the event form after a successful save. setSelection(0) on a spinner calls its
     * listener when the selection changes, so BelongsToSelected, CustomerSelected and the others
     * reset their stored values too; the two name fields get the text "0" and the next-contact
     * field today's date.
     */
    public void  clear_rm_event_sheet ()
    {
        et_current_date.setText(current_date);

        spnr_activity_type.setSelection(0);

        autoComplete_cust_name.setText("0");

        autoCompleteTextView_insurer_branch.setText("0");

        et_talk_with.setText("");

        et_summary.setText("");

        spnr_call_related_to.setSelection(0);

        et_rm_call_related_to.setText("");

        et_rm_pending_metter.setText("");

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


    // Loads the paid total from the local database into _total_amount.
    private void setTotalAmount() {

        // _total_amount is overwritten only when the helper returns something other than the text
        // "null"; callers set it to 0 first, so that case leaves 0.
        DB_INT_SUM_AMT = 0.0;
        DB_STR_SUM_AMT = null;

        obj = new SaibaMobiDataHelper(getActivity());
        obj.openDataBase();

        DB_STR_SUM_AMT = obj.updateTotalPaid();

        if (!DB_STR_SUM_AMT.equals(null + "") && !DB_STR_SUM_AMT.equalsIgnoreCase(null + "")) {

            DB_INT_SUM_AMT = Double.parseDouble(DB_STR_SUM_AMT);
            _total_amount = DB_INT_SUM_AMT;
        }

        obj.close();
    }

    /**
     * Lists the regular files in the photo folder, skipping subfolders, sorted in File order,
     * which compares paths; the timestamp names therefore sort oldest first.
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
     * Deletes each direct child of the folder and keeps the folder itself; a subfolder goes only
     * if it is empty, since File.delete does not remove contents.
     */
    private void deleteRecursive(File fileOrDirectory) {


        if (fileOrDirectory.isDirectory()) {
            Log.i("1st If is directory","I am HERE");
            if (fileOrDirectory != null) {
                for (File child : fileOrDirectory.listFiles()) {
                    Log.i("2st For loop","I am HERE");
                    child.delete();
                }
            }
        }

    }

    /**
     * Deletes one image file and removes the entry at positiontoDelete from listOfImagesPath; an
     * exception is logged, and if it comes before the removal the list is left as it was.
     */
    private void deleteSingleRecursive(File fileOrDirectory) {

        try {

            if (fileOrDirectory != null) {

                fileOrDirectory.delete();
                listOfImagesPath.remove(positiontoDelete);

            } else {
                Log.i("FileDirecSingImg","IS NULL");
            }
        } catch (Exception e) {
            Log.e("ErrSingFileDelet",""+e.getMessage());
        }
    }

    /**
     * Opens the dialer with a fixed number filled in; ACTION_DIAL only shows the number and places
     * no call.
     */
    public void call() {

        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:+910000000000"));
        startActivity(callIntent);
    }




    /**
     * Marks talk-with: empty text gets the field's error message and a red icon, otherwise a green
     * tick. The drawables are cleared before being set, so one icon remains.
     */
    private void talkwithaddtextError() {

        String talkwithError = et_talk_with.getText().toString();

        if (talkwithError.equals("") || talkwithError.equalsIgnoreCase(null)) {

            et_talk_with.setError("*Enter talk with.");
            et_talk_with.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_talk_with.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);


        } else {
            et_talk_with.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_talk_with.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);

        }
    }

    /**
     * Same marking for the summary field.
     */
    private void summaryaddtextError() {

        String summaryvisitError = et_summary.getText().toString();

        if (summaryvisitError.equals("") || summaryvisitError.equalsIgnoreCase("") || summaryvisitError.equalsIgnoreCase(null) || summaryvisitError.equals(null)) {

            et_summary.setError("*Enter summary.");
            et_summary.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_summary.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);


        } else {
            et_summary.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_summary.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);

        }
    }

    /**
     * Same marking for visit-from; these travel markers are called from the text watchers and from
     * the add button.
     */
    private void travelexpVisitFromError() {

        String travelexVisitFromError = et_visit_from.getText().toString();

        if (travelexVisitFromError.equals("") || travelexVisitFromError.equals(null) || travelexVisitFromError.equalsIgnoreCase("") || travelexVisitFromError.equalsIgnoreCase(null)) {

            et_visit_from.setError("*Enter visit from.");
            et_visit_from.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_visit_from.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);


        } else {
            et_visit_from.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_visit_from.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);

        }
    }


    /**
     * Same marking for visit-to.
     */
    private void travelexpVisitToError() {

        String travelexVisitToError = et_visit_to.getText().toString();

        if (travelexVisitToError.equals("") || travelexVisitToError.equals(null) || travelexVisitToError.equalsIgnoreCase("") || travelexVisitToError.equalsIgnoreCase(null)) {

            et_visit_to.setError("*Enter visit to.");
            et_visit_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_visit_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);


        } else {
            et_visit_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_visit_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);

        }
    }

    /**
     * Same marking for distance.
     */
    private void travelexpDistanceError() {

        String travelExpDistanError = et_distance.getText().toString();

        if (travelExpDistanError.equals("") || travelExpDistanError.equals(null) || travelExpDistanError.equalsIgnoreCase("") || travelExpDistanError.equalsIgnoreCase(null)) {

            et_distance.setError("*Enter distance.");
            et_distance.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_distance.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);


        } else {
            et_distance.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_distance.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);

        }
    }

    /**
     * Same marking for the rate per km.
     */
    private void travelexpRateKmError() {

        String travelExprateKmError = et_rate_km.getText().toString();

        if (travelExprateKmError.equals("") || travelExprateKmError.equals(null) || travelExprateKmError.equalsIgnoreCase("") || travelExprateKmError.equalsIgnoreCase(null)) {

            et_rate_km.setError("*Enter rate/km.");
            et_rate_km.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_rate_km.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);


        } else {
            et_rate_km.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_rate_km.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);

        }
    }

    /**
     * Same marking for the amount.
     */
    private void travelexpAmountError() {

        String travelExpAmountError = et_amount.getText().toString();

        if (travelExpAmountError.equals("") || travelExpAmountError.equals(null) || travelExpAmountError.equalsIgnoreCase("") || travelExpAmountError.equalsIgnoreCase(null)) {

            et_amount.setError("*Enter amount.");
            et_amount.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_amount.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);


        } else {
            et_amount.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_amount.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);

        }
    }

    /**
     * Same marking for remarks.
     */
    private void travelexpRemarksError() {

        String travelExpRemarksError = et_remarks.getText().toString();

        if (travelExpRemarksError.equals("") || travelExpRemarksError.equals(null) || travelExpRemarksError.equalsIgnoreCase("") || travelExpRemarksError.equalsIgnoreCase(null)) {

            et_remarks.setError("*Enter remarks.");
            et_remarks.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_remarks.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);


        } else {
            et_remarks.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_remarks.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);

        }
    }

    /**
     * Relabels the activity-type label: while "Select Activity Type" is chosen its text becomes
     * "*Empty" in red with an error icon, otherwise "Activity Type" in black with a tick.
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
     * The total is trimmed before testing, so padded text such as "    0.00" counts as empty and
     * is flagged.
     */
    private void travelexpTotalAmountError() {

        String travelTotaalAmountError = et_paid.getText().toString().trim();

        if (travelTotaalAmountError.equals("") || travelTotaalAmountError.equals(null) || travelTotaalAmountError.equalsIgnoreCase("") || travelTotaalAmountError.equalsIgnoreCase(null) || travelTotaalAmountError.equals("0.00") || travelTotaalAmountError.equalsIgnoreCase("0.00") || travelTotaalAmountError.equals(null+"") || travelTotaalAmountError.equalsIgnoreCase(null + "") || travelTotaalAmountError.equals(" 0.0") || travelTotaalAmountError.equalsIgnoreCase(" 0.0")) {

            et_paid.setError("*Enter total amount.");
            et_paid.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_paid.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);


        } else {

            et_paid.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_paid.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);

        }
    }

    /**
     * Flags an empty talk-with field only while summary has focus, that is, once the user has
     * moved past talk-with without filling it.
     */
    private void focusError() {

        if (et_summary.isFocused()) {

            if (et_talk_with.getText().toString().equals("") || et_talk_with.getText().toString().equals(null) || et_talk_with.getText().toString().equalsIgnoreCase("") || et_talk_with.getText().toString().equalsIgnoreCase("")) {

                talkwithaddtextError();
            }
        }
    }

    /**
     * Shows the message in the given custom layout, centred and long; the layout has to contain a
     * TextView with id text_Toast_Message.
     */
    private void custom_Toast(String toast_msg, int layout) {

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View layout1 = inflater.inflate(layout, null);

        TextView toastMessage = (TextView) layout1.findViewById(R.id.text_Toast_Message);
        toastMessage.setText(toast_msg);

        Toast toast = new Toast(getActivity());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout1);
        toast.show();

    }

    /**
     * Builds the name-picker dialog for leads, customers and prospects. spnrNameListSelectedItem
     * fills the list for the current belongs-to type and setTextViewTitle sets the title. The
     * positive button's empty label leaves it hidden, so a name is chosen by tapping a row, which
     * dismisses the dialog and applies the choice.
     */
    private void showAlertList() {

        try {

            Rect displaySize = new Rect();
            getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(displaySize);

            view = LayoutInflater.from(getActivity()).inflate(R.layout.event_set_namelist_spinner, null);
            // The content is forced to at least 90% of the visible frame, e.g. 972 by 1656 pixels
            // on a 1080 by 1840 frame.
            view.setMinimumWidth((int) (displaySize.width() * 0.9f));
            view.setMinimumHeight((int) (displaySize.height() * 0.9f));
            listViewScore = (ListView) view.findViewById(R.id.ll);

            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity());
            alertBuilder.setView(view).setCancelable(true);

            spnrNameListSelectedItem();

            alertBuilder.setPositiveButton("", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    setSpnrNameSelected();
                }
            }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });


            viewtitle = LayoutInflater.from(getActivity()).inflate(R.layout.event_set_namelist_spinner_title, null);
            tv_event_set_namelist_spinner_title = (TextView) viewtitle.findViewById(R.id.tv_event_set_namelist_spinner_title);

            setTextViewTitle();

            final AlertDialog alert = alertBuilder.create();
            alert.setCustomTitle(viewtitle);

            alert.show();

            listViewScore.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // Rows come from customer_list in order, so the tapped position indexes that
                    // same list.
                    dialogSpnrSelectedItem = customer_list.get(position);

                    alert.dismiss();
                    setSpnrNameSelected();

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the helper last assigned to obj.
     */
    @Override
    public void onDestroy() {
        obj.close();
        super.onDestroy();
    }

    /**
     * Refreshes the total field from the stored travel rows whenever the fragment resumes,
     * including after returning from the travel list screen; an empty, "0" or "null" total shows
     * 0.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {

            SaibaMobiDataHelper helper = new SaibaMobiDataHelper(getActivity());

            String sum_amt = helper.updateTotalPaid();

            Log.i("Updated", "" + sum_amt);

            if (sum_amt.equals("0") || sum_amt.equals("null") || sum_amt.equals("")) {

                et_paid.setText("0");
                str_paid = "0";

            } else {

                et_paid.setText(sum_amt);
                str_paid = sum_amt;

            }

            helper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same request and parsing as customer_list_parsing but with Table fixed to "Leads" and
     * without RMCode; ShowLeadsOldAsyncTask runs it for the lead search.
     */
    private void leadsold_list_parsing() {
        try {
            HttpClient client = new DefaultHttpClient();
            HttpContext httpContext = new BasicHttpContext();
            HttpPost post = new HttpPost(service_url + "/GetCustomerProspect");

            List<NameValuePair> postParameters = new ArrayList<NameValuePair>();

            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

            postParameters.add(new BasicNameValuePair("Table", "Leads"));
            postParameters.add(new BasicNameValuePair("Name", selectName));
            postParameters.add(new BasicNameValuePair("Code", rmsp_code));
            postParameters.add(new BasicNameValuePair("BranchCode", branchCode));
            postParameters.add(new BasicNameValuePair("Usertype", appUsertype));
            post.setEntity(new UrlEncodedFormEntity(postParameters));

            Log.e("custpros", "custpros  ");
            HttpResponse custpros = client.execute(post, httpContext);
            Log.e("custpros", "custpros  " + custpros);

            BufferedReader br = new BufferedReader(new InputStreamReader(custpros.getEntity().getContent(), HTTP.UTF_8));

            StringBuffer sb = new StringBuffer("");
            String line = "";

            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            System.out.println(sb.toString());

            returnedResponse = sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {

            customer_list.clear();
            cust_code_list.clear();
            custAdress_list.clear();
            custCity_list.clear();

            BasicUtility.customer_list().clear();

            NodeList nl = BasicUtility.getDocElement(returnedResponse).getElementsByTagName("ForGetCustomerProspect");

            if (nl != null && nl.getLength() > 0) {
                for (int i = 0; i < nl.getLength(); i++) {
                    Customer_list_pojo customer_list_pojo = new Customer_list_pojo();

                    Element e = (Element) nl.item(i);

                    Element auto_id = (Element) e.getElementsByTagName("auto_id").item(0);
                    Element name = (Element) e.getElementsByTagName("name")
                            .item(0);
                    Element address = (Element) e
                            .getElementsByTagName("address").item(0);
                    Element city = (Element) e
                            .getElementsByTagName("city").item(0);

                    try {
                        if (auto_id.getFirstChild() != null) {
                            String _id = auto_id.getFirstChild()
                                    .getNodeValue();
                            Log.e("auto_id", "auto_id  " + _id);
                            customer_list_pojo.setAuto_id(_id);
                            cust_code_list.add(_id);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    try {
                        if (name.getFirstChild() != null) {
                            String _name = name.getFirstChild().getNodeValue();
                            Log.e("name", "name  " + _name);
                            customer_list_pojo.setName(_name);
                            customer_list.add(_name);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    try {
                        if (address.getFirstChild() != null) {
                            String _address = address.getFirstChild()
                                    .getNodeValue();
                            Log.e("address", "address  " + _address);
                            customer_list_pojo.setAdress(_address);
                            custAdress_list.add(_address);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    try {
                        if (city.getFirstChild() != null) {
                            String _city = city.getFirstChild().getNodeValue();
                            Log.e("city", "city  " + _city);
                            customer_list_pojo.setCity(_city);
                            custCity_list.add(_city);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    BasicUtility.customer_list().add(customer_list_pojo);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the lookup for the belongs-to type shown in the spinner. Customer and Prospect start
     * the same task, which sends the belongs-to value as the table name; each task's onPostExecute
     * opens the matching picker dialog.
     */
    private void alphbet_belongstoSelected() {
        if (spnr_belongs_to.getSelectedItem().equals("Leads")) {

            new ShowLeadsOldAsyncTask().execute();

        } else if (spnr_belongs_to.getSelectedItem().equals("Customer")) {

            new ShowCustomerAsyncTask().execute();

        } else if (spnr_belongs_to.getSelectedItem().equals("Prospect")) {

            new ShowCustomerAsyncTask().execute();

        } else if (spnr_belongs_to.getSelectedItem().equals("Insurer")) {

            new ShowInsuerNameAsyncTask().execute();

        } else if (spnr_belongs_to.getSelectedItem().equals("TPA")) {

            new ShowTPANameAsynchTask().execute();

        } else if (spnr_belongs_to.getSelectedItem().equals("Surveyor")) {

            new ShowSurveyorNAmeAsynchTask().execute();

        } else if (spnr_belongs_to.getSelectedItem().equals("Bank")) {

            new ShowBankAsynchTask().execute();

        }
    }

    /**
     * Insurer version of showAlertList: rows come from insurerName_list and a tap reads the name
     * at the same position of that list.
     */
    private void showAlertList1() {
        try {


            Rect displayRectangle = new Rect();
            Window window = getActivity().getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);

            view = LayoutInflater.from(getActivity()).inflate(R.layout.event_set_namelist_spinner, null);
            view.setMinimumWidth((int) (displayRectangle.width() * 0.9f));
            view.setMinimumHeight((int) (displayRectangle.height() * 0.9f));

            listViewScore = (ListView) view.findViewById(R.id.ll);


            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setView(view).setCancelable(true);
            spnrNameListSelectedItem();


            builder.setPositiveButton("", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    setSpnrNameSelected();

                }
            }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });


            viewtitle = LayoutInflater.from(getActivity()).inflate(R.layout.event_set_namelist_spinner_title, null);
            tv_event_set_namelist_spinner_title = (TextView) viewtitle.findViewById(R.id.tv_event_set_namelist_spinner_title);

            setTextViewTitle();


            final AlertDialog alert = builder.create();
            alert.setCustomTitle(viewtitle);
            alert.show();


            listViewScore.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                    dialogSpnrSelectedItem = insurerName_list.get(position);

                    alert.dismiss();

                    setSpnrNameSelected();


                }

            });


        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * TPA version of the picker dialog: rows and taps both use TpaNAme_list.
     */
    private void showAlertList2() {
        try {


            Rect displayRectangle = new Rect();
            Window window = getActivity().getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);

            view = LayoutInflater.from(getActivity()).inflate(R.layout.event_set_namelist_spinner, null);
            view.setMinimumWidth((int) (displayRectangle.width() * 0.9f));
            view.setMinimumHeight((int) (displayRectangle.height() * 0.9f));

            listViewScore = (ListView) view.findViewById(R.id.ll);


            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setView(view).setCancelable(true);
            spnrNameListSelectedItem();


            builder.setPositiveButton("", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    setSpnrNameSelected();

                }
            }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });


            viewtitle = LayoutInflater.from(getActivity()).inflate(R.layout.event_set_namelist_spinner_title, null);
            tv_event_set_namelist_spinner_title = (TextView) viewtitle.findViewById(R.id.tv_event_set_namelist_spinner_title);

            setTextViewTitle();


            final AlertDialog alert = builder.create();
            alert.setCustomTitle(viewtitle);
            alert.show();


            listViewScore.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                    dialogSpnrSelectedItem = TpaNAme_list.get(position);

                    alert.dismiss();

                    setSpnrNameSelected();


                }

            });


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Surveyor version of the picker dialog: rows and taps both use surveyorNAme_list.
     */
    private void showAlertList3() {
        try {


            Rect displayRectangle = new Rect();
            Window window = getActivity().getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);

            view = LayoutInflater.from(getActivity()).inflate(R.layout.event_set_namelist_spinner, null);
            view.setMinimumWidth((int) (displayRectangle.width() * 0.9f));
            view.setMinimumHeight((int) (displayRectangle.height() * 0.9f));

            listViewScore = (ListView) view.findViewById(R.id.ll);


            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setView(view).setCancelable(true);
            spnrNameListSelectedItem();


            builder.setPositiveButton("", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    setSpnrNameSelected();

                }
            }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });


            viewtitle = LayoutInflater.from(getActivity()).inflate(R.layout.event_set_namelist_spinner_title, null);
            tv_event_set_namelist_spinner_title = (TextView) viewtitle.findViewById(R.id.tv_event_set_namelist_spinner_title);

            setTextViewTitle();


            final AlertDialog alert = builder.create();
            alert.setCustomTitle(viewtitle);
            alert.show();


            listViewScore.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                    dialogSpnrSelectedItem = surveyorNAme_list.get(position);

                    alert.dismiss();

                    setSpnrNameSelected();


                }

            });


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Bank version of the picker dialog: rows and taps both use BankName_list.
     */
    private void showAlertList4() {
        try {


            Rect displayRectangle = new Rect();
            Window window = getActivity().getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);

            view = LayoutInflater.from(getActivity()).inflate(R.layout.event_set_namelist_spinner, null);
            view.setMinimumWidth((int) (displayRectangle.width() * 0.9f));
            view.setMinimumHeight((int) (displayRectangle.height() * 0.9f));

            listViewScore = (ListView) view.findViewById(R.id.ll);


            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setView(view).setCancelable(true);
            spnrNameListSelectedItem();


            builder.setPositiveButton("", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    setSpnrNameSelected();

                }
            }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });


            viewtitle = LayoutInflater.from(getActivity()).inflate(R.layout.event_set_namelist_spinner_title, null);
            tv_event_set_namelist_spinner_title = (TextView) viewtitle.findViewById(R.id.tv_event_set_namelist_spinner_title);

            setTextViewTitle();


            final AlertDialog alert = builder.create();
            alert.setCustomTitle(viewtitle);
            alert.show();


            listViewScore.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                    dialogSpnrSelectedItem = BankName_list.get(position);

                    alert.dismiss();

                    setSpnrNameSelected();


                }

            });


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

	/* Fills the dialog list for the selected "belongs to" type */

    private void spnrNameListSelectedItem() {

        // These branches compare the spinner's visible text, while BelongsToSelected sets
        // belongsToSelected by position, so the two agree only while the texts sit in the order
        // its cases assume.
        if (spnr_belongs_to.getSelectedItem().equals("Leads")) {

            leadsSpnrNameList();

        } else if (spnr_belongs_to.getSelectedItem().equals("Customer")) {

            CustomerSpnrNameList();

        } else if (spnr_belongs_to.getSelectedItem().equals("Prospect")) {

            ProspectSpnrNameList();

        } else if (spnr_belongs_to.getSelectedItem().equals("Insurer")) {

            InsurerSpnrNameList();

        } else if (spnr_belongs_to.getSelectedItem().equals("TPA")) {

            TPASpnrNameList();

        } else if (spnr_belongs_to.getSelectedItem().equals("Surveyor")) {

            SurveyorSpnrNameList();

        } else if (spnr_belongs_to.getSelectedItem().equals("Bank")) {

            BankSpnrNameList();

        }

    }

    /**
     * Sets the dialog title from the belongs-to text; other texts leave the layout's own title.
     */
    private void setTextViewTitle() {

        if (spnr_belongs_to.getSelectedItem().equals("Leads")) {

            tv_event_set_namelist_spinner_title.setText("Select Lead Name:");

        } else if (spnr_belongs_to.getSelectedItem().equals("Customer")) {

            tv_event_set_namelist_spinner_title.setText("Select Customer Name:");

        } else if (spnr_belongs_to.getSelectedItem().equals("Prospect")) {

            tv_event_set_namelist_spinner_title.setText("Select Prospect Name:");

        } else if (spnr_belongs_to.getSelectedItem().equals("Insurer")) {

            tv_event_set_namelist_spinner_title.setText("Select Insurer Name:");

        } else if (spnr_belongs_to.getSelectedItem().equals("TPA")) {

            tv_event_set_namelist_spinner_title.setText("Select TPA Name:");

        } else if (spnr_belongs_to.getSelectedItem().equals("Surveyor")) {

            tv_event_set_namelist_spinner_title.setText("Select Surveyor Name:");

        } else if (spnr_belongs_to.getSelectedItem().equals("Bank")) {

            tv_event_set_namelist_spinner_title.setText("Select Bank Name:");

        }

    }

    /**
     * With no names a toast says so and no adapter is set, so the dialog opens empty; otherwise
     * ListViewAdapter shows each name with its address and city.
     */
    public void leadsSpnrNameList() {
        if (customer_list.isEmpty()) {
            Toast.makeText(getActivity(), "No Lead name found.", Toast.LENGTH_SHORT).show();
        } else {
            ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(), R.layout.list_view, customer_list);
            usernameArrLst = new ArrayList<String>(Arrays.asList(String.valueOf(customer_list)));
            listViewAdapter = new ListViewAdapter();
            listViewScore.setAdapter(listViewAdapter);
        }
    }

    /**
     * Same as the lead list, for customers.
     */
    public void CustomerSpnrNameList() {
        if (customer_list.isEmpty()) {
            Toast.makeText(getActivity(), "No Customer name found.", Toast.LENGTH_SHORT).show();
        } else {
            ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(), R.layout.list_view, customer_list);
            usernameArrLst = new ArrayList<String>(Arrays.asList(String.valueOf(customer_list)));
            listViewAdapter = new ListViewAdapter();
            listViewScore.setAdapter(listViewAdapter);
        }
    }

    /**
     * Same as the lead list, for prospects.
     */
    public void ProspectSpnrNameList() {
        if (customer_list.isEmpty()) {
            Toast.makeText(getActivity(), "No Prospect name found.", Toast.LENGTH_SHORT).show();
        } else {
            ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(), R.layout.list_view, customer_list);
            usernameArrLst = new ArrayList<String>(Arrays.asList(String.valueOf(customer_list)));
            listViewAdapter = new ListViewAdapter();
            listViewScore.setAdapter(listViewAdapter);
        }
    }

    /**
     * Shows insurerName_list through ListViewAdapter1, or a toast when it is empty.
     */
    public void InsurerSpnrNameList() {
        if (insurerName_list.isEmpty()) {
            Toast.makeText(getActivity(), "No Insurer name found.", Toast.LENGTH_SHORT).show();
        } else {
            ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(), R.layout.list_view, insurerName_list);
            usernameArrLst = new ArrayList<String>(Arrays.asList(String.valueOf(insurerName_list)));
            listViewAdapter1 = new ListViewAdapter1();
            listViewScore.setAdapter(listViewAdapter1);
        }
    }

    /**
     * Shows TpaNAme_list through ListViewAdapter2, or a toast when it is empty.
     */
    public void TPASpnrNameList() {
        if (TpaNAme_list.isEmpty()) {
            Toast.makeText(getActivity(), "No TPA name found.", Toast.LENGTH_SHORT).show();
        } else {
            ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(), R.layout.list_view, TpaNAme_list);
            usernameArrLst = new ArrayList<String>(Arrays.asList(String.valueOf(TpaNAme_list)));
            listViewAdapter2 = new ListViewAdapter2();
            listViewScore.setAdapter(listViewAdapter2);
        }
    }

    /**
     * Shows surveyorNAme_list through ListViewAdapter3, or a toast when it is empty.
     */
    public void SurveyorSpnrNameList() {
        if (surveyorNAme_list.isEmpty()) {
            Toast.makeText(getActivity(), "No Surveyor name found.", Toast.LENGTH_SHORT).show();
        } else {
            ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(), R.layout.list_view, surveyorNAme_list);
            usernameArrLst = new ArrayList<String>(Arrays.asList(String.valueOf(surveyorNAme_list)));
            listViewAdapter3 = new ListViewAdapter3();
            listViewScore.setAdapter(listViewAdapter3);

        }
    }

    /**
     * Shows BankName_list through ListViewAdapter4, or a toast when it is empty.
     */
    public void BankSpnrNameList() {
        if (BankName_list.isEmpty()) {
            Toast.makeText(getActivity(), "No Bank name found.", Toast.LENGTH_SHORT).show();
        } else {
            ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(), R.layout.list_view, BankName_list);
            usernameArrLst = new ArrayList<String>(Arrays.asList(String.valueOf(BankName_list)));
            listViewAdapter4 = new ListViewAdapter4();
            listViewScore.setAdapter(listViewAdapter4);
        }
    }


    /**
     * Applies a picked name: writes it to that type's name field, finds its index with indexOf and
     * calls the type's handler. indexOf returns the first match, so with two identical names the
     * first one's code is taken; a name not in the list gives -1.
     */
    public void setSpnrNameSelected() {
        autoComplete_cust_name.setText(dialogSpnrSelectedItem);

        if (spnr_belongs_to.getSelectedItem().equals("Leads")) {
            autoComplete_cust_name.setText(dialogSpnrSelectedItem);
            position_name_item = customer_list.indexOf(dialogSpnrSelectedItem);
            dialogCustomerNameSelected();
        } else if (spnr_belongs_to.getSelectedItem().equals("Customer")) {
            autoComplete_cust_name.setText(dialogSpnrSelectedItem);
            position_name_item = customer_list.indexOf(dialogSpnrSelectedItem);
            dialogCustomerNameSelected();
        } else if (spnr_belongs_to.getSelectedItem().equals("Prospect")) {
            autoComplete_cust_name.setText(dialogSpnrSelectedItem);
            position_name_item = customer_list.indexOf(dialogSpnrSelectedItem);
            dialogCustomerNameSelected();
        } else if (spnr_belongs_to.getSelectedItem().equals("Insurer")) {
            autoCompleteTextView_insurer_name.setText(dialogSpnrSelectedItem);
            position_name_item = insurerName_list.indexOf(dialogSpnrSelectedItem);
            dialogInsurerNameSelected();
        } else if (spnr_belongs_to.getSelectedItem().equals("TPA")) {
            autoCompleteTextView_insurer_name.setText(dialogSpnrSelectedItem);
            position_name_item = TpaNAme_list.indexOf(dialogSpnrSelectedItem);
            dialogTPANameSelected();
        } else if (spnr_belongs_to.getSelectedItem().equals("Surveyor")) {
            autoCompleteTextView_insurer_name.setText(dialogSpnrSelectedItem);
            position_name_item = surveyorNAme_list.indexOf(dialogSpnrSelectedItem);
            dialogSurveyorNameSelected();
        } else if (spnr_belongs_to.getSelectedItem().equals("Bank")) {
            autoCompleteTextView_insurer_name.setText(dialogSpnrSelectedItem);
            position_name_item = BankName_list.indexOf(dialogSpnrSelectedItem);
            dialogBankNameSelected();
        }
    }

    /**
     * Empties the name lists and gives both name fields an adapter on empty_name_list, so
     * suggestions from the previous belongs-to type disappear.
     */
    public void clearAllList() {

        customer_list.clear();
        insurerName_list.clear();
        TpaNAme_list.clear();
        surveyorNAme_list.clear();
        BankName_list.clear();
        ArrayAdapter empty_ex_desc = new ArrayAdapter(getActivity(), R.layout.simple_spinnr, empty_name_list);
        autoComplete_cust_name.setAdapter(empty_ex_desc);
        autoCompleteTextView_insurer_name.setAdapter(empty_ex_desc);

    }

    /**
     * Reads the code, address and city at position_name_item from the lists filled with the names.
     * If that index is -1 or past the end, the get throws, and the catch shows the message as a
     * toast while the earlier values stay.
     */
    public void dialogCustomerNameSelected() {
        try {

            if (autoComplete_cust_name.getText().toString().equals("") == false && dialogSpnrSelectedItem.equals("") == false) {

                tv_belongs_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);


                custNameSeletion = dialogSpnrSelectedItem;

                customer_list.indexOf(custNameSeletion);


                custCodeSelection = cust_code_list.get(position_name_item);

                customerAdressSelect = custAdress_list.get(position_name_item);

                custCitySelect = custCity_list.get(position_name_item);


            } else if (position_name_item != 0 && dialogSpnrSelectedItem.equals("Select")) {
                tv_belongs_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
            }

        } catch (Exception e) {
            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
            e.printStackTrace();
            Log.e("CustNameSelecerr", "" + e.getMessage());
        }
    }

    /**
     * Stores the insurer name, empties the old branch names and loads the branches for it; the
     * code is set later, when a branch is chosen.
     */
    public void dialogInsurerNameSelected() {
        tv_insurer_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);

        InsurerNameSelected = dialogSpnrSelectedItem;

        insurerBranch_list.clear();

        new ShowInsurerBranchAnsycTask().execute();

    }

    /**
     * Stores the TPA name, empties the old branch names and loads that TPA's branches.
     */
    public void dialogTPANameSelected() {
        tv_insurer_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);

        tpaNameSelections = dialogSpnrSelectedItem;

        TpaBranch_list.clear();

        new ShowTPABarnchAsynchTask().execute();

    }

    /**
     * Posts one travel row to TravelingExp. Arguments by position: call id, serial number, from,
     * to, distance, rate, amount, spent on, remarks, paid, each trimmed. onPostExecute shows
     * "Information is not Valid" unless the stored reply equals the expected saved text exactly.
     */
    private class TravellingExpencesAcsyc extends AsyncTask<String, Void, String> {
        String SrNo = null;
        String   CallId = null;
        String VisitFrom = null;
        String VisitTo = null;
        String Distance = null;
        String RateKm = null;
        String Amount = null;
        String Spent = null;
        String Remarks = null;
        String Paid = null;

        @TargetApi(Build.VERSION_CODES.GINGERBREAD)
        @Override
        protected String doInBackground(String... arg) {

            CallId = arg[0].trim();
            SrNo = arg[1].trim();
            VisitFrom = arg[2].trim();
            VisitTo = arg[3].trim();
            Distance = arg[4].trim();
            RateKm = arg[5].trim();
            Amount = arg[6].trim();
            Spent = arg[7].trim();
            Remarks = arg[8].trim();
            Paid = arg[9].trim();
            SoapObject request = new SoapObject("http://tempuri.org/", "TravelingExp");
            PropertyInfo propertyInfo = new PropertyInfo();
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            request.addProperty("CallID", CallId);
            request.addProperty("sno", SrNo);
            request.addProperty("TravelFrom", VisitFrom);
            request.addProperty("TravelTo", VisitTo);
            request.addProperty("distance", Distance);
            request.addProperty("rate", RateKm);
            request.addProperty("amount", Amount);
            request.addProperty("spentOn", Spent);
            request.addProperty("Remarks", Remarks);
            request.addProperty("paid", Paid);



            try {
                SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                soapEnvelope.dotNet = true;
                soapEnvelope.setOutputSoapObject(request);

                HttpTransportSE androidHttpTransport = new HttpTransportSE(service_url + "?WSDL");
                androidHttpTransport.debug = true;

                androidHttpTransport.call("http://tempuri.org/TravelingExp", soapEnvelope);
                SoapObject response = (SoapObject) soapEnvelope.bodyIn;
                Log.e("eeeeeeeeeeeeee","eeeeeeeeeeeeeeeee");
                Log.e("Object response", response.toString());
                addsTravellingExp = response.toString();
                Log.d("Rm_Event_sheet Activity",addsTravellingExp);
                SoapObject result = (SoapObject) response.getProperty(0);
                 addsTravellingExp = result.getProperty("TravelingExpResult").toString();
                Log.d("TravelingExpResult",addsTravellingExp);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return addsTravellingExp;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                if (addsTravellingExp.equalsIgnoreCase("TravelingExpResponse{TravelingExpResult=Travel Expense Saved...!; }")) {

                } else {
                    new AlertDialog.Builder(getActivity())
                            .setTitle(R.string.app_name)
                            .setMessage("Information is not Valid")
                            .setPositiveButton("OK", null)
                            .create()
                            .show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

    }

    /**
     * Rows for leads, customers and prospects: the name plus "Address: " with address and city,
     * all read at the same index of the parallel lists.
     */
    class ListViewAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            if(customer_list==null){
                return 0;
            }else {
                return customer_list.size();

            }
        }

        @Override
        public Object getItem(int i) {
            return usernameArrLst.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if(view==null){
                view = LayoutInflater.from(getActivity()).inflate(R.layout.event_lead_listviewtext,viewGroup, false);
            }
            TextView tv_customerName = (TextView) view.findViewById(R.id.aaaa);
            TextView tv_customerAddress = (TextView) view.findViewById(R.id.tv_custaddress);
            tv_customerName.setText(customer_list.get(i) );
            tv_customerAddress.setText("Address: "+custAdress_list.get(i)+","+custCity_list.get(i));
            return view;
        }

    }

    /**
     * Stores the surveyor name, empties the old branch names and loads that surveyor's branches.
     */
    public void dialogSurveyorNameSelected() {
        tv_insurer_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
        surveyorNameSelections=dialogSpnrSelectedItem;
        surverorBranch_list.clear();
        new ShowSurveyorBranchAsynchTask().execute();
    }

    /**
     * Looks up the bank's code through the index of its name; if the name is not found the
     * exception is swallowed and insurerCodeSelection keeps its previous value.
     */
    public void dialogBankNameSelected() {
        try {
            tv_insurer_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
            bankSelections=dialogSpnrSelectedItem;
            int n = BankName_list.indexOf(bankSelections);
            insurerCodeSelection = Bankcode_list.get(n);

        } catch (Exception e) {

        }

    }

    /**
     * Lead search: shows a cancelable progress dialog, pins the orientation, runs
     * leadsold_list_parsing, then binds the results to the name field's suggestions, opens the
     * picker dialog and releases the orientation.
     */
    private class ShowLeadsOldAsyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar = ProgressDialog.show(getActivity(), "Please wait", "Loading");
            progressBar.setCancelable(true);
            progressBar.setCanceledOnTouchOutside(true);
            lockScreenOrientation();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            {
                try {
                    leadsold_list_parsing();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                if (progressBar.isShowing() && progressBar != null) {
                    progressBar.dismiss();
                }
                ArrayAdapter<String> leadsLastCallLstAdapter = new ArrayAdapter<String>(getActivity(), R.layout.simple_spinnr, customer_list);
                autoComplete_cust_name.setAdapter(leadsLastCallLstAdapter);
                showAlertList();
                unlockScreenOrientation();
                autoComplete_cust_name.setOnItemClickListener(new CustomerNameSelected());
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("CustomerAsynonposterr ", "" + e.getMessage());
            }
        }

        /**
         * Fixes the activity in its current orientation while loading, so a rotation does not
         * recreate it while the task still refers to its views; an undefined orientation falls
         * back to NOSENSOR.
         */
        private void lockScreenOrientation() {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
            }
        }

        /**
         * Hands orientation back to the sensor.
         */
        private void unlockScreenOrientation() {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }

    }

    /**
     * Grid adapter over a list of file paths; it keeps the list it is given, so later removals
     * from that list show once the grid is invalidated.
     */
    public class ImageListAdapter extends BaseAdapter {

        private Context context;
        private List<String> imgPic;

        public ImageListAdapter(Context c, List<String> thumbs)
        {
            context = c;
            imgPic = thumbs;
        }

        @Override
        public int getCount() {
            if(imgPic!=null){
                return imgPic.size();
            }
            return 0;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        // shows the image file at the given position, reusing convertView when possible
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView;
            // Each call decodes the whole file again through its descriptor; inPurgeable and
            // inInputShareable let older Android versions reclaim the pixel memory, and the 32 KB
            // buffer is scratch space for decoding.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inDither=false;
            options.inPurgeable=true;
            options.inInputShareable=true;
            options.inTempStorage=new byte[32 * 1024];
            if (convertView == null) {
                imageView = new ImageView(context);
                imageView.setLayoutParams(new AbsListView.LayoutParams(
                        AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
                imageView.setPadding(0, 0, 0, 0);
            } else {
                imageView = (ImageView) convertView;
            }
            FileInputStream fs = null;
            try {
                fs = new FileInputStream(new File(imgPic.get(position).toString()));
                imageView.setImageBitmap(BitmapFactory.decodeFileDescriptor(fs.getFD(), null, options));
                imageView.setId(position);
                // Each thumbnail is sized to 200 by 160 pixels after decoding, replacing the
                // match-parent params set when the view was created.
                imageView.setLayoutParams(new AbsListView.LayoutParams(200, 160));
            } catch (IOException e) {
                e.printStackTrace();
            }finally{
                if(fs!=null) {
                    try {
                        fs.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return imageView;
        }

    }

    /**
     * Stores the chosen group name text, sent as GroupName.
     */
    class GroupNameSelected implements AdapterView.OnItemSelectedListener{

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

            try {
               groupNameSelection=adapterView.getItemAtPosition(i).toString();

            }catch(Exception e){
                e.printStackTrace();
                Log.e("GroupNameSelected error",""+e.getMessage());
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    }

    /**
     * Loads group names and binds them only if some came back; with none, the spinner keeps
     * whatever adapter it had.
     */
    private class ShowGroupNameAsyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... arg0) {


            try
            {
                Group_name_parsing();
            }catch(Exception e){
                e.printStackTrace();;
            }


            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            try {
                if (!group_name_list.isEmpty()) {
                    ArrayAdapter<String> groupNameAdapter = new ArrayAdapter<String>(getActivity(), R.layout.simple_spinnr, group_name_list);
                    groupNameAdapter.setDropDownViewResource(R.layout.spinner_drop_down);
                    spnr_group_name.setAdapter(groupNameAdapter);
                    spnr_group_name.setOnItemSelectedListener(new GroupNameSelected());

                }
            }catch(Exception e){
                e.printStackTrace();
                Log.e("GroupNameAsynerronpost",""+e.getMessage());
            }
        }
    }
    /**
     * Pairs the chosen CSC position with the code at the same index; a position past the end is
     * caught and logged.
     */
    private class cscCodeSelected implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

            try {
                CscCodeSelection=Csc_code_list.get(i);

            }catch(Exception e){
                e.printStackTrace();
                Log.e("cscCodeSelected error  ",""+e.getMessage());
            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    }
    /**
     * Loads CSC names and codes and binds the names only if some came back.
     */
    private class ShowCscNameCodeAsyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... arg0) {


            try
            {
                CSC_Name_Code_parsing();
            }catch(Exception e){
                e.printStackTrace();;
            }


            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            try {
                if (!Csc_name_list.isEmpty()) {

                    ArrayAdapter<String> rmNameAdapter = new ArrayAdapter<String>(getActivity(), R.layout.simple_spinnr, Csc_name_list);
                    rmNameAdapter.setDropDownViewResource(R.layout.spinner_drop_down);
                    spnr_csc_name.setAdapter(rmNameAdapter);
                    spnr_csc_name.setOnItemSelectedListener(new cscCodeSelected());

                }
            }catch(Exception e){
                e.printStackTrace();
                Log.e("CscNameCodeAsynonpost",""+e.getMessage());
            }
        }
    }

    /**
     * Pairs the chosen RM position with the code at the same index; a position past the end is
     * caught and logged.
     */
    private class RmCodeSelected implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

            try {
                RmCodeSelection=Rm_Code_list.get(i);

            }catch(Exception e){
                e.printStackTrace();
                Log.e("RmCodeSelected error",""+e.getMessage());
            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    }
    /**
     * Loads RM names and codes and binds the names only if some came back.
     */
    private class ShowRmNameCodeAsyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... arg0) {


            try
            {
                RM_Name_Code_parsing();
            }catch(Exception e){
                e.printStackTrace();;
            }


            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            try {
                if (!Rm_name_list.isEmpty()) {
                    ArrayAdapter<String> rmNameAdapter = new ArrayAdapter<String>(getActivity(), R.layout.simple_spinnr, Rm_name_list);
                    rmNameAdapter.setDropDownViewResource(R.layout.spinner_drop_down);
                    spnr_rm_name.setAdapter(rmNameAdapter);
                    spnr_rm_name.setOnItemSelectedListener(new RmCodeSelected());

                }
            }catch(Exception e){
                e.printStackTrace();
                Log.e("",""+e.getMessage());
            }
        }
    }

    /**
     * Applies a name picked from the suggestion dropdown. The position counts within the filtered
     * suggestions, so the name is taken from the adapter and looked up again in customer_list to
     * reach its code, address and city.
     */
    private class CustomerNameSelected implements AdapterView.OnItemClickListener{

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            try{

                if ((adapterView.getAdapter().getCount()!=0) && (!autoComplete_cust_name.getText().toString().equals("")))
                {
                    tv_belongs_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                    custNameSeletion =adapterView.getItemAtPosition(i).toString();
                    int custPosition=customer_list.indexOf(custNameSeletion);
                    custCodeSelection=cust_code_list.get(custPosition);
                    customerAdressSelect=custAdress_list.get(custPosition);
                    custCitySelect=custCity_list.get(custPosition);
                }else if((adapterView.getAdapter().getCount()!=0) && (autoComplete_cust_name.getText().toString().equals("")))
                {
                    tv_belongs_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                }

            }
            catch(Exception e){

                Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
                e.printStackTrace();
                Log.e("CustNameSelecerr",""+e.getMessage());
            }

        }
    }


    /**
     * Submits the sheet to BmRmEventSheet with the 23 values passed in, showing a progress dialog
     * meanwhile. onPostExecute extracts the call id from the reply, posts each stored travel row
     * under that id, shows the saved message, deletes the local rows and photos and uploads the
     * photo.
     */
    private class RMEventSoapAnsyc extends AsyncTask<String, Void, String> {

        /**
         * Created when the task is constructed, which happens on the UI thread in the Add handler.
         */
        ProgressDialog pd = new ProgressDialog(getActivity());

        String nextContact = null;
        String nextContactHours = null;
        String nextContactMinutes = null;
        String forwardTO = null;
        String forwardCode = null;
        String belongsTo = null;
        String custStatus = null;
        String  rmscode= null;
        String  username= null;
        String  textPre= null;
        String  custCode= null;
        String  dated= null;
        String  activityType= null;
        String  summary= null;
        String    relatedTo= null;
        String    pendingMetter= null;
        String currentStatus = null;
        String biz = null;
        String talkWith = null;
        String insurerCode= null;

        String rmCode = null;
        String cscCode = null;
        String groupName = null;



        @Override
        @TargetApi(Build.VERSION_CODES.GINGERBREAD)
        protected String doInBackground(String... params) {

            nextContact = params[0].trim();
            nextContactHours = params[1].trim();
            nextContactMinutes = params[2].trim();
            forwardTO = params[3].trim();
            forwardCode = params[4].trim();
            belongsTo = params[5].trim();
            custStatus = params[6].trim();
            rmscode= params[7].trim();
            username= params[8].trim();
            textPre= params[9].trim();
            custCode= params[10].trim();
            dated= params[11].trim();
            activityType= params[12].trim();
            summary= params[13].trim();
            relatedTo= params[14].trim();
            pendingMetter= params[15].trim();
            currentStatus=params[16].trim();
            biz=params[17].trim();
            talkWith=params[18].trim();

            if(insurerCode!= null){
                insurerCode=params[19].trim();;
            }else{
                insurerCode=params[19];;
            }

            rmCode=params[20].trim();
            cscCode=params[21].trim();
            groupName=params[22].trim();


            SoapObject request = new SoapObject("http://tempuri.org/", "BmRmEventSheet");

            PropertyInfo txtNextcontact = new PropertyInfo();
            txtNextcontact.type = PropertyInfo.STRING_CLASS;

            request.addProperty("txtNextcontact", nextContact);
            request.addProperty("Hours", nextContactHours);
            request.addProperty("Minutes", nextContactMinutes);
            request.addProperty("FwdTo", forwardTO);
            request.addProperty("FwdCode", forwardCode);
            request.addProperty("BelongsTo", belongsTo);
            request.addProperty("CustomerStatus", custStatus);
            request.addProperty("RMSPCode", rmscode);
            request.addProperty("UserName", username);
            request.addProperty("txtPre", textPre);
            request.addProperty("CustCode", custCode);
            request.addProperty("Dated", dated);
            request.addProperty("ActivityType", activityType);
            request.addProperty("txtSummary", summary);
            request.addProperty("Relatedto", relatedTo);
            request.addProperty("PendingMatter", pendingMetter);
            request.addProperty("Currentstatus", currentStatus);
            request.addProperty("Biz", biz);
            request.addProperty("txtTalked", talkWith);
            request.addProperty("insurer_Code", insurerCode);
            request.addProperty("RMCode", rmCode);
            request.addProperty("CSCCode", cscCode);
            request.addProperty("GroupName", groupName);


            Log.i("txtNextcontact",""+nextContact);
            Log.i("Hours",""+nextContactHours);
            Log.i("Minutes",""+nextContactMinutes);
            Log.i("FwdTo",""+forwardTO);
            Log.i("forwardCode",""+forwardCode);
            Log.i("BelongsTo",""+belongsTo);
            Log.i("CustomerStatus",""+custStatus);
            Log.i("RMSPCode",""+rmscode);
            Log.i("UserName",""+username);
            Log.i("txtPre",""+textPre);
            Log.i("CustCode",""+custCode);
            Log.i("Dated",""+dated);
            Log.i("ActivityType",""+activityType);
            Log.i("txtSummary",""+summary);
            Log.i("Relatedto",""+relatedTo);
            Log.i("PendingMatter",""+pendingMetter);
            Log.i("Currentstatus",""+currentStatus);
            Log.i("txtTalked",""+talkWith);
            Log.i("insurer_Code",""+insurerCode);
            Log.i("RMCode",""+rmCode);
            Log.i("CSCCode",""+cscCode);
            Log.i("GroupName",""+groupName);


            try {
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                // dotNet tells ksoap2 to shape the request the way .NET services expect.
                envelope.dotNet = true;
                envelope.setOutputSoapObject(request);

                HttpTransportSE androidHttpTransport = new HttpTransportSE(service_url + "?WSDL");
                androidHttpTransport.debug = true;
                androidHttpTransport.call("http://tempuri.org/BmRmEventSheet", envelope);

                // Get the SoapResult from the envelope body.
                SoapObject response = (SoapObject) envelope.bodyIn;
                Log.e("eeeeeeeeeeeeee","eeeeeeeeeeeeeeeee");
                Log.e("Object response",response.toString());

                // The whole reply object is kept as text; onPostExecute cuts the call id out of
                // this text.
                addRmEventSheet = response.toString();

                Log.d("Rm_Event_sheet Activity", addRmEventSheet);
                Log.d("BmRmEvantSheetResult", addRmEventSheet);



            } catch (Exception e) {
                e.printStackTrace();
                Log.e("RM ERROR",e.getMessage());
            }

            return addRmEventSheet;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            try {


                // The progress dialog closes before the reply is examined.
                if (pd.isShowing()) {
                    pd.dismiss();
                }


                // The call id (and customer code) sit at fixed offsets in the response text
                if (addRmEventSheet.contains("null")) {
                    addRmCall_id = addRmEventSheet.substring(105, addRmEventSheet.length() - 24);
                      int start = 116 + addRmCall_id.length();
                    addCustCode = addRmEventSheet.substring(start, addRmEventSheet.length()-9);
                } else {
                    String sub = addRmEventSheet.substring(105,addRmEventSheet.length());
                    int index = sub.indexOf(";");
                    addRmCall_id = sub.substring(0, index);
                }



                 // When the reply contains the extracted id, each row returned by getTravellingExp
                 // is posted by its own TravellingExpencesAcsyc, with addRmCall_id in place of the
                 // stored call id. The tasks receive their values as arguments, so deleting the
                 // rows below does not affect them.
                 if (addRmEventSheet.contains(addRmCall_id))
                 {
                     try{

                         SaibaMobiDataHelper saibaMobiDataHelper=new SaibaMobiDataHelper(getActivity());
                         List<Travelling_Exp_pojo> arraylist=saibaMobiDataHelper.getTravellingExp();

                         for(Travelling_Exp_pojo pojomodel:arraylist){

                             int sr_no=pojomodel.getSr_no();
                             int call_id=pojomodel.getCall_id();
                             String visit_from=pojomodel.getVisit_from();
                             String visit_to=pojomodel.getVisit_to();
                             String distance=pojomodel.getDistance();
                             String rate_km=pojomodel.getRate_km();
                             String amount=pojomodel.getAmount();
                             String spent_on=pojomodel.getSpent_on();
                             String remarks=pojomodel.getRemarks();
                             String paid=pojomodel.getPaid();

                             String convert_sr_no=String.valueOf(sr_no);
                             String callid=String.valueOf(call_id);


                             TravellingExpencesAcsyc travAc=new TravellingExpencesAcsyc();

                             travAc.execute(addRmCall_id, convert_sr_no, visit_from, visit_to, distance, rate_km, amount, spent_on, remarks, paid);

                             // Set per row; with no stored rows the loop body does not run and i
                             // keeps its earlier value, which starts at 0.
                             i=0;
                         }
                     }catch(Exception e)
                     {
                         i=1;
                     }finally {
                         if(i==0) {
                             Log.i("Call id",""+addRmCall_id);

                             // OK clears the form and returns to NewHomeScreen.
                             new AlertDialog.Builder(getActivity())
                                     .setTitle(R.string.app_name)
                                     .setMessage("Data saved successfully")
                                     .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                         @Override
                                         public void onClick(DialogInterface dialogInterface, int i) {

                                             clear_rm_event_sheet();

                                             NewHomeScreen newHomeScreen=new NewHomeScreen();
                                             FragmentTransaction fragmentTransaction=getFragmentManager().beginTransaction();
                                             fragmentTransaction.replace(R.id.main_content, newHomeScreen);
                                             fragmentTransaction.addToBackStack(null);
                                             fragmentTransaction.commit();


                                         }
                                     })
                                     .create()
                                     .show();
                             // Local rows and photo files are removed right after the dialog is
                             // shown, without waiting for the row uploads.
                             deleteTravell();
                             deleteRecursive(saiba_fileList);
                             if (ll_travelling_exp_show.getVisibility() == View.VISIBLE) {
                                 // Uploads the bitmap still held in bmp, which the file deletion
                                 // above does not touch, then empties the path list and refreshes
                                 // the grid.
                                 AddDocumentType();
                                 listOfImagesPath.clear();
                                 grid.invalidateViews();
                             }

                             // The camera button comes back for the next sheet.
                             if (button_cam_option.getVisibility() == View.GONE) {
                                 button_cam_option.setVisibility(View.VISIBLE);
                             }
                         }else{
                             new AlertDialog.Builder(getActivity())
                                     .setTitle(R.string.app_name)
                                     .setMessage("Some error occurred")
                                     .setPositiveButton("OK", null)
                                     .create()
                                     .show();
                         }
                     }
                 }

            }catch(Exception e){
                e.printStackTrace();
            }

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd.setMessage("Please wait..");
            pd.show();
        }
    }

    /**
     * Customer or prospect search: same flow as the lead search but through customer_list_parsing,
     * which sends the belongs-to value as the table.
     */
    private class ShowCustomerAsyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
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
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            try {

                if (progressBar.isShowing() && progressBar != null) {
                    progressBar.dismiss();
                }

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                        R.layout.simple_spinnr, customer_list);

                autoComplete_cust_name.setAdapter(adapter);
                showAlertList();
                unlockScreenOrientation();
                autoComplete_cust_name.setOnItemClickListener(new CustomerNameSelected());

            } catch (Exception e) {
                e.printStackTrace();
                Log.e("CustomerAsynonposterr ", "" + e.getMessage());
            }
        }

        private void lockScreenOrientation() {
            int currentOrientation = getResources().getConfiguration().orientation;
            if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
            }
        }

        private void unlockScreenOrientation() {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
    }

    /**
     * Marks the belongs-to label with a tick for a real lead name and clears the icon for
     * "Select".
     */
    private class LeadNameSelected implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            try {

                if (parent.getAdapter().getCount() != 0) {

                    leadNameSeletion = parent.getItemAtPosition(position).toString();

                    if (leadNameSeletion.equals("Select")) {
                        tv_belongs_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    } else {
                        tv_belongs_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                    }


                }

            } catch (Exception e) {
                Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
                e.printStackTrace();
                Log.e("LeadNameSelecerr", "" + e.getMessage());
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    /**
     * Loads leads into the name field's suggestions only; unlike the other searches it opens no
     * picker dialog.
     */
    private class ShowLeadsAsyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar = ProgressDialog.show(getActivity(), "Please wait", "Loading...");
            progressBar.setCancelable(true);
            progressBar.setCanceledOnTouchOutside(true);
            lockScreenOrientation();
        }

        @Override
        protected Void doInBackground(Void... params) {

            try {
                leads_list_parsing();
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

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                        R.layout.simple_spinnr, customer_list);

                autoComplete_cust_name.setAdapter(adapter);
                unlockScreenOrientation();
                autoComplete_cust_name.setOnItemClickListener(new CustomerNameSelected());

            } catch (Exception e) {
                e.printStackTrace();
                Log.e("CustomerAsynonposterr ", "" + e.getMessage());
            }
        }

        private void lockScreenOrientation() {
            int currentOrientation = getResources().getConfiguration().orientation;
            if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
            }
        }

        private void unlockScreenOrientation() {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
    }

    /**
     * Clears the previous code, then takes the code at the spinner position; the telecaller list
     * carries no "Select" entry, so the positions line up.
     */
    class TelacallerSelected implements
            AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            try {

                forwardCodeSelection = null;
                Telecaller_Selection = parent.getItemAtPosition(position).toString();
                forwardCodeSelection = telecaller_code_list.get(position);

            } catch (Exception e) {
                e.printStackTrace();
                Log.e("TelacallerSelecerror", "" + e.getMessage());
            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    /**
     * Binds telecallers to the shared forward spinner, replacing any SP/RM or CSC adapter set
     * before.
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
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            try {

                if (!telacallerName_list.isEmpty()) {

                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                            R.layout.simple_spinnr, telacallerName_list);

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

    //Sp Csc Section
    class SpcscSelected implements AdapterView.OnItemSelectedListener {

        /**
         * CSC positions index spcsc_code_code_list directly, since neither list carries a "Select"
         * entry.
         */
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            try {

                CSCNAme_Selection = parent.getItemAtPosition(position).toString();
                forwardCodeSelection = spcsc_code_code_list.get(position);

            } catch (Exception e) {
                e.printStackTrace();
                Log.e("SpcscSelected error", "" + e.getMessage());
            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    /**
     * Binds CSC names to the shared forward spinner when any came back.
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
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            try {

                if (!spcsc_Name_list.isEmpty()) {

                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                            R.layout.simple_spinnr, spcsc_Name_list);

                    adapter.setDropDownViewResource(R.layout.spinner_drop_down);
                    spnr_forward_call_rm_csc.setAdapter(adapter);
                    spnr_forward_call_rm_csc.setOnItemSelectedListener(new SpcscSelected());
                }

            } catch (Exception e) {
                e.printStackTrace();
                Log.e("SPCSCAsyncerror", "" + e.getMessage());
            }
        }
    }


    class sprmSelected implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            try {

                forwardCodeSelection = null;
                Rmname_Selection = parent.getItemAtPosition(position).toString();
                // The "Select" placeholder leaves forwardCodeSelection null and shows the error
                // icon. Any other entry takes the code one position earlier in SpRmCode_list, which
                // has no placeholder.
                if (Rmname_Selection.equals("Select")) {
                    tv_forward_call_rm_csc.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                } else {
                    // Example: the name at spinner position 3 takes the code at index 2 of
                    // SpRmCode_list.
                    forwardCodeSelection = SpRmCode_list.get(position - 1);
                    tv_forward_call_rm_csc.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("sprmSelected", "" + e.getMessage());
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }


    /**
     * Binds SP/RM names, headed by "Select", to the shared forward spinner.
     */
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
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            try {

                if (!SpRmName_list.isEmpty()) {

                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                            R.layout.simple_spinnr, SpRmName_list);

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


    /**
     * Applies a bank picked from the name field's dropdown; since the position counts within the
     * filtered list, the code is found through the name's index in BankName_list. A failed lookup
     * is ignored.
     */
    class bankNameSelectionss implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            try {
                tv_insurer_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                bankSelections = parent.getItemAtPosition(position).toString();
                int index = BankName_list.indexOf(bankSelections);
                insurerCodeSelection = Bankcode_list.get(index);
            } catch (Exception e) {

            }
        }

    }

    /**
     * Bank search: shows a progress dialog, runs Bank_parsing, binds the suggestions, opens the
     * bank picker and attaches bankNameSelectionss.
     */
    private class ShowBankAsynchTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar = ProgressDialog.show(getActivity(), "Wait", "Loading");
            progressBar.setCancelable(true);
            progressBar.setCanceledOnTouchOutside(true);
        }

        @Override
        protected Void doInBackground(Void... params) {

            try {
                Bank_parsing();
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

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                        R.layout.simple_spinnr, BankName_list);

                autoCompleteTextView_insurer_name.setAdapter(adapter);
                showAlertList4();
                autoCompleteTextView_insurer_name.setOnItemClickListener(new bankNameSelectionss());

            } catch (Exception e) {
                e.printStackTrace();
                Log.e("ShowBankAsynonpos", "" + e.getMessage());
            }
        }
    }

    //-------------------------------Surveyor Section

    class surveyBranchSelectionss implements AdapterView.OnItemClickListener {

        /**
         * Maps a picked surveyor branch to its code through the branch name's index in
         * surverorBranch_list.
         */
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            try {
                tv_insurer_branch.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                surveyorBranchSelections = parent.getItemAtPosition(position).toString();
                int index = surverorBranch_list.indexOf(surveyorBranchSelections);
                insurerCodeSelection = Surveyorcode_list.get(index);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("surveyBranSelecerr", "" + e.getMessage());
            }
        }
    }

    /**
     * Binds surveyor branches to the branch field only when some were returned.
     */
    private class ShowSurveyorBranchAsynchTask extends AsyncTask<Void, Void, Void> {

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
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            try {

                if (!surverorBranch_list.isEmpty()) {

                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                            R.layout.simple_spinnr, surverorBranch_list);


                    autoCompleteTextView_insurer_branch.setAdapter(adapter);
                    autoCompleteTextView_insurer_branch.setOnItemClickListener(new surveyBranchSelectionss());
                }

            } catch (Exception e) {
                e.printStackTrace();
                Log.e("SurvBranAsyonpost", "" + e.getMessage());
            }

        }
    }

    //Surveyor Name Section
    private class ShowSurveyorNAmeAsynchTask extends AsyncTask<Void, Void, Void> {

        /**
         * Surveyor search; picking a suggestion stores the name and reloads its branches, the same
         * as choosing it in the dialog.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar = ProgressDialog.show(getActivity(), "Wait", "Loading");
            progressBar.setCancelable(true);
            progressBar.setCanceledOnTouchOutside(true);
        }

        @Override
        protected Void doInBackground(Void... params) {

            try {
                Surveyor_Name_parsing();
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

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                        R.layout.simple_spinnr, surveyorNAme_list);

                autoCompleteTextView_insurer_name.setAdapter(adapter);
                showAlertList3();
                autoCompleteTextView_insurer_name.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        tv_insurer_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                        surveyorNameSelections = parent.getItemAtPosition(position).toString();
                        surverorBranch_list.clear();
                        new ShowSurveyorBranchAsynchTask().execute();
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
                Log.e("SurvNAmeAsynonposexeerr", "" + e.getMessage());
            }
        }
    }


    // TPA SECTION
    class tpaBranchSelected implements AdapterView.OnItemClickListener {
        /**
         * Maps a picked TPA branch to its code through the branch name's index in TpaBranch_list.
         */
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            try {
                tv_insurer_branch.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                tpaBranchSelections = parent.getItemAtPosition(position).toString();
                int index = TpaBranch_list.indexOf(tpaBranchSelections);
                insurerCodeSelection = Tpa_code_list.get(index);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("tpaBranSelecinsiderr", "" + e.getMessage());
            }
        }
    }

    /**
     * Binds TPA branches to the branch field only when some came back.
     */
    private class ShowTPABarnchAsynchTask extends AsyncTask<Void, Void, Void> {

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
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            try {

                if (!TpaBranch_list.isEmpty()) {
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                            R.layout.simple_spinnr, TpaBranch_list);
                    autoCompleteTextView_insurer_branch.setAdapter(adapter);
                    autoCompleteTextView_insurer_branch.setOnItemClickListener(new tpaBranchSelected());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }



    /**
     * TPA search: loads names, binds suggestions, opens the TPA picker; picking a suggestion
     * stores the name and reloads its branches.
     */
    private class ShowTPANameAsynchTask extends AsyncTask<Void,Void,Void>{
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar = ProgressDialog.show(getActivity(), "Wait", "Loading");
            progressBar.setCancelable( true );
            progressBar.setCanceledOnTouchOutside( true );
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                TPA_Name_parsing();
            }catch (Exception e){
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                if(progressBar.isShowing()){
                    if(progressBar!=null)
                        progressBar.dismiss();
                }
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getActivity(),R.layout.simple_spinnr,TpaNAme_list);
                autoCompleteTextView_insurer_name.setAdapter(arrayAdapter);
                showAlertList2();
                autoCompleteTextView_insurer_name.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        tv_insurer_name.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.ic_accept_green_18dp,0);
                        tpaNameSelections = parent.getItemAtPosition(position).toString();
                        TpaBranch_list.clear();
                        new ShowTPABarnchAsynchTask().execute();
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }


    /**
     * Maps a picked insurer branch to its code through the branch name's index in
     * insurerBranch_list.
     */
    class InsurerBranchSelected implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            try {
                tv_insurer_branch.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.ic_accept_green_18dp,0);
                InsurerBranchSelection = parent.getItemAtPosition(position).toString();
                int get_index_of_branch = insurerBranch_list.indexOf(InsurerBranchSelection);
                insurerCodeSelection = insurer_code_list.get(get_index_of_branch);

            }catch (Exception e){
                e.printStackTrace();
                Log.e("InsuBraSelecinerr",""+e.getMessage());
            }
        }
    }



    /**
     * Binds insurer branches to the branch field only when some came back.
     */
    private class ShowInsurerBranchAnsycTask extends AsyncTask<Void,Void,Void>{
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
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
                if (!insurerBranch_list.isEmpty()) {
                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getActivity(), R.layout.simple_spinnr, insurerBranch_list);
                    autoCompleteTextView_insurer_branch.setAdapter(arrayAdapter);
                    autoCompleteTextView_insurer_branch.setOnItemClickListener(new InsurerBranchSelected());
                } 
            }
            catch (Exception e){
                    e.printStackTrace();
                    Log.e("autotxtInsurerBranch", "" + e.getMessage());
            }
        }
    }




    /**
     * Insurer search: loads names, binds suggestions, opens the insurer picker; picking a
     * suggestion stores the name and reloads its branches.
     */
    private class ShowInsuerNameAsyncTask extends AsyncTask<Void,Void,Void>{
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar = ProgressDialog.show(getActivity(), "Please Wait", "Loading");
            progressBar.setCancelable( true );
            progressBar.setCanceledOnTouchOutside( true );
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try{
                Insurer_Name_parsing();
            }catch (Exception e){
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
                try {
                    if (progressBar.isShowing()) {
                        if (progressBar != null)
                            progressBar.dismiss();
                    }
                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getActivity(), R.layout.simple_spinnr, insurerName_list);
                    autoCompleteTextView_insurer_name.setAdapter(arrayAdapter);
                    showAlertList1();
                    autoCompleteTextView_insurer_name.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            tv_insurer_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                            InsurerNameSelected = parent.getItemAtPosition(position).toString();
                            insurerBranch_list.clear();
                            new ShowInsurerBranchAnsycTask().execute();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("autCmptTxtInsurerErr", "" + e.getMessage());
                }
        }
    }


    /**
     * Binds the call statuses; the listener stores the chosen text and shows a tick unless it is
     * the leading "Select".
     */
    private class ShowCurrentCallStatusAsyncTask extends AsyncTask<Void,Void,Void>{
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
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
                if (!current_call_status_list.isEmpty()) {
                    ArrayAdapter arrayAdapter = new ArrayAdapter<String>(getActivity(), R.layout.simple_spinnr, current_call_status_list);
                    arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spnr_current_call_status.setAdapter(arrayAdapter);
                    spnr_current_call_status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                            currentCallStatusSelection = parent.getItemAtPosition(position).toString();
                            if(currentCallStatusSelection.equals("Select")){
                                tv_current_call_status.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                            }else{
                                tv_current_call_status.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.ic_accept_green_18dp,0);
                            }
                        }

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
     * Stores the customer status. A lead set to "Prospect Now" opens the codes group and loads the
     * group, RM and CSC lists, but only when the group was hidden, so reselecting does not reload
     * them; any other combination hides the group and sets the three codes to the text "null".
     * BelongsToSelected runs the same test, so the order of the two choices does not matter.
     */
    private class CustomerSelected implements AdapterView.OnItemSelectedListener{

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
          try {
              customerStatusSelection = parent.getItemAtPosition(position).toString();

              if(customerStatusSelection.equals("Select")){
                  tv_customer_status.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
              }else{
                  tv_customer_status.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.ic_accept_green_18dp,0);
              }
              if (belongsToSelected.equals("Leads") && customerStatusSelection.equals("Prospect Now")) {
                  if (ll_codes_group.getVisibility() == View.GONE) {
                      ll_codes_group.setVisibility(View.VISIBLE);
                      new ShowGroupNameAsyncTask().execute();
                      new ShowRmNameCodeAsyncTask().execute();
                      new ShowCscNameCodeAsyncTask().execute();

                      tv_customer_status.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.ic_accept_green_18dp,0);
                  }
              } else {
                  if (ll_codes_group.getVisibility() == View.VISIBLE) {
                      ll_codes_group.setVisibility(View.GONE);
                  }
                  RmCodeSelection = "null";
                  CscCodeSelection = "null";
                  groupNameSelection = "null";
              }
          }catch (Exception e){
              e.printStackTrace();
              Log.e("Customer Selected Error",""+e.getMessage());
          }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }


    /**
     * Binds the customer statuses together with CustomerSelected.
     */
    private class ShowCustomerStatusAsyncTask extends AsyncTask<Void,Void,Void>{
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                Customer_Status_parsing();
            }catch (Exception e){
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
             try {
                 if (!customer_status_list.isEmpty()) {
                        ArrayAdapter arrayAdapter = new ArrayAdapter<String>(getActivity(), R.layout.simple_spinnr, customer_status_list);
                        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spnr_customer_status.setAdapter(arrayAdapter);
                        spnr_customer_status.setOnItemSelectedListener(new CustomerSelected());
                  }
             }catch (Exception e){
                e.printStackTrace();
             }
        }
    }



    /**
     * Stores the call-related choice; "Select" clears the label icon.
     */
    private class callRelatedSeleted implements AdapterView.OnItemSelectedListener{

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            try{
                callRelatedSelection = parent.getItemAtPosition(position).toString();
                if(callRelatedSelection.equals("Select")){
                    tv_call_related_to.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                }else{
                    tv_call_related_to.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.ic_accept_green_18dp,0);
                }

            }catch (Exception e){
                e.printStackTrace();
                Log.e("CalRelSelecErr",""+e.getMessage());
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    /**
     * Stores the pending-matter choice; "Select" clears the label icon.
     */
    private class pendingMetterSeletcetd implements AdapterView.OnItemSelectedListener{

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
          try{
              pendingMetterSelection = parent.getItemAtPosition(position).toString();
              if(pendingMetterSelection.equals("Select")){
                  tv_pending_metter.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
              }else{
                  tv_pending_metter.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.ic_accept_green_18dp,0);
              }

          }catch (Exception e){
              e.printStackTrace();
              Log.e("PendmatterselecEr",""+e.getMessage());
          }

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    /**
     * Binds the pending-matter list to both the pending-matter and call-related spinners through
     * one shared adapter, so both offer the same choices.
     */
    private class ShowPendingMetterAsyncTask extends AsyncTask<Void,Void,Void>{
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                Pending_metter_parsing();
            }catch (Exception e){
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            try {
                if (!pending_metter_list.isEmpty()) {
                    ArrayAdapter arrayAdapter = new ArrayAdapter<String>(getActivity(), R.layout.simple_spinnr, pending_metter_list);
                    arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spnr_pending_metter.setAdapter(arrayAdapter);
                    spnr_call_related_to.setAdapter(arrayAdapter);
                    spnr_pending_metter.setOnItemSelectedListener(new pendingMetterSeletcetd());
                    spnr_call_related_to.setOnItemSelectedListener(new callRelatedSeleted());
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }




    /**
     * Shows the travel rows each spend type uses: "Select" hides the rows and the add button; air
     * and train show from, to, remarks, amount and total; road modes add distance and rate and
     * stop the amount from taking focus, since Calculation fills it; food and misc show only
     * remarks, amount and total.
     */
    private class SpentonSelected implements AdapterView.OnItemSelectedListener{

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
          try{
              spentonselection = parent.getItemAtPosition(position).toString();
              if(spentonselection.equals("Select")){
                  tv_spend_on.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                  ll_visibility_travelling_exp_visit_from.setVisibility(View.GONE);
                  ll_visibility_travelling_exp_visit_to.setVisibility(View.GONE);
                  ll_visibility_travelling_exp_rate_per_km.setVisibility(View.GONE);
                  ll_visibility_travelling_exp_distance.setVisibility(View.GONE);
                  ll_visibility_travelling_exp_remarks.setVisibility(View.GONE);
                  ll_visibility_travelling_exp_amount.setVisibility(View.GONE);
                  ll_visibility_travelling_exp_total_amount.setVisibility(View.GONE);
                  btn_add_travell.setVisibility(View.GONE);

              }
              else if(spentonselection.equals("Air Travel") || spentonselection.equals("Train")){
                  ll_visibility_travelling_exp_visit_from.setVisibility(View.VISIBLE);
                  ll_visibility_travelling_exp_visit_to.setVisibility(View.VISIBLE);
                  ll_visibility_travelling_exp_rate_per_km.setVisibility(View.GONE);
                  ll_visibility_travelling_exp_distance.setVisibility(View.GONE);
                  ll_visibility_travelling_exp_remarks.setVisibility(View.VISIBLE);
                  ll_visibility_travelling_exp_amount.setVisibility(View.VISIBLE);
                  ll_visibility_travelling_exp_total_amount.setVisibility(View.VISIBLE);
                  et_amount.setFocusable(true);
                  et_amount.setFocusableInTouchMode(true);
                  btn_add_travell.setVisibility(View.VISIBLE);
                  tv_spend_on.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.ic_accept_green_18dp,0);
              }else if(spentonselection.equals("Auto") || spentonselection.equals("Bus") || spentonselection.equals("Taxi") || spentonselection.equals("Own Vehicle")){
                  ll_visibility_travelling_exp_visit_from.setVisibility(View.VISIBLE);
                  ll_visibility_travelling_exp_visit_to.setVisibility(View.VISIBLE);
                  ll_visibility_travelling_exp_rate_per_km.setVisibility(View.VISIBLE);
                  ll_visibility_travelling_exp_distance.setVisibility(View.VISIBLE);
                  ll_visibility_travelling_exp_remarks.setVisibility(View.VISIBLE);
                  ll_visibility_travelling_exp_amount.setVisibility(View.VISIBLE);
                  ll_visibility_travelling_exp_total_amount.setVisibility(View.VISIBLE);
                  btn_add_travell.setVisibility(View.VISIBLE);
                  // the amount is not typed in for these modes
                  et_amount.setFocusable(false);
                  et_amount.setFocusableInTouchMode(false);
                  tv_spend_on.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.ic_accept_green_18dp,0);
              } else if(spentonselection.equals("Food Expenses") || spentonselection.equals("Misc Expenses")){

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
                  tv_spend_on.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.ic_accept_green_18dp,0);

              }

          }catch (Exception e){

              e.printStackTrace();
              Log.e("SpentonSelected error",""+e.getMessage());
          }



        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    /**
     * Resets the name fields, the insurer code and the customer lists, then sets the belongs-to
     * state by spinner position: 0 Select, 1 Leads, 2 Customer, 3 Prospect, 4 Insurer, 5 TPA, 6
     * Surveyor, 7 Bank. Each case shows the rows it needs, sets textPre and empties the name
     * lists. Other code compares the spinner's own text, so this position order has to match the
     * texts in Constant.belongs_to.
     */
    private class BelongsToSelected implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            autoComplete_cust_name.setText("");
            autoCompleteTextView_insurer_name.setText("");
            autoCompleteTextView_insurer_branch.setText("");
            try {
                insurerCodeSelection = null;
                customer_list.clear();
                cust_code_list.clear();
                custAdress_list.clear();
                custCity_list.clear();
                // Stays the text "null" if the position matches no case.
                belongsToSelected = "null";

                switch (position) {
                    case 0:
                        if (ll_belongs_to.getVisibility()==View.VISIBLE){
                            ll_belongs_to.setVisibility(View.GONE);
                        }
                        if (ll_insurer.getVisibility()==View.VISIBLE){
                            ll_insurer.setVisibility(View.GONE);
                        }
                        if (ll_insurer_branch.getVisibility()==View.VISIBLE){
                            ll_insurer_branch.setVisibility(View.GONE);
                        }
                        // The text "null" is sent as insurer_Code for types without an insurer.
                        insurerCodeSelection = "null";
                        belongsToSelected = "Select";
                        textPre = "null";
                        tv_bel_to.setCompoundDrawablesWithIntrinsicBounds( 0,0,0,0);
                        clearAllList();
                        break;

                    case 1:
                        if (ll_belongs_to.getVisibility()==View.GONE){
                            ll_belongs_to.setVisibility(View.VISIBLE);
                        }
                        if (ll_insurer.getVisibility()==View.VISIBLE){
                            ll_insurer.setVisibility(View.GONE);
                        }
                        if (ll_insurer_branch.getVisibility()==View.VISIBLE){
                            ll_insurer_branch.setVisibility(View.GONE);
                        }
                        autoComplete_cust_name.setText("");
                        autoComplete_cust_name.setHint("type minimum two letters to select lead");
                        tv_bel_to.setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.mipmap.ic_accept_green_18dp, 0);
                        insurerCodeSelection = "null";
                        belongsToSelected = "Leads";
                        // Leads send "G" as txtPre.
                        textPre = "G";
                        clearAllList();
                        break;

                    case 2:
                        if (ll_belongs_to.getVisibility()==View.GONE){
                            ll_belongs_to.setVisibility(View.VISIBLE);
                        }
                        if (ll_insurer.getVisibility()==View.VISIBLE){
                            ll_insurer.setVisibility(View.GONE);
                        }
                        if (ll_insurer_branch.getVisibility()==View.VISIBLE){
                            ll_insurer_branch.setVisibility(View.GONE);
                        }
                        autoComplete_cust_name.setText("");
                        autoComplete_cust_name.setHint("type minimum two letters to select customer");
                        tv_bel_to.setCompoundDrawablesWithIntrinsicBounds( 0,0, R.mipmap.ic_accept_green_18dp,0);
                        insurerCodeSelection = "null";
                        belongsToSelected = "Customer";
                        // Customers and prospects send "S" as txtPre.
                        textPre = "S";
                        clearAllList();
                        break;

                    case 3:
                        if (ll_belongs_to.getVisibility()==View.GONE){
                            ll_belongs_to.setVisibility(View.VISIBLE);
                        }
                        if (ll_insurer.getVisibility()==View.VISIBLE){
                            ll_insurer.setVisibility(View.GONE);
                        }
                        if (ll_insurer_branch.getVisibility()==View.VISIBLE){
                            ll_insurer_branch.setVisibility(View.GONE);
                        }
                        autoComplete_cust_name.setText("");
                        autoComplete_cust_name.setHint("type minimum two letters to select prospect");
                        tv_bel_to.setCompoundDrawablesWithIntrinsicBounds( 0,0, R.mipmap.ic_accept_green_18dp,0);
                        insurerCodeSelection = "null";
                        belongsToSelected = "Prospect";
                        textPre = "S";
                        clearAllList();
                        break;

                    case 4:
                        if (ll_belongs_to.getVisibility()==View.VISIBLE){
                            ll_belongs_to.setVisibility(View.GONE);
                        }
                        if (ll_insurer.getVisibility()==View.GONE){
                            ll_insurer.setVisibility(View.VISIBLE);
                        }
                        if (ll_insurer_branch.getVisibility()==View.GONE){
                            ll_insurer_branch.setVisibility(View.VISIBLE);
                        }
                        autoCompleteTextView_insurer_name.setText("");
                        autoCompleteTextView_insurer_name.setHint("type minimum two letters to select insurer");
                        autoCompleteTextView_insurer_branch.setText("");
                        autoCompleteTextView_insurer_branch.setHint("type to select insurer branch");
                        tv_bel_to.setCompoundDrawablesWithIntrinsicBounds( 0,0, R.mipmap.ic_accept_green_18dp,0);
                        tv_insurer_name.setText("Insurer Name");
                        tv_insurer_branch.setText("Insurer Branch");
                        belongsToSelected = "Insurer";
                        // Insurer-like types send the text "null" as CustCode.
                        custCodeSelection = "null";
                        textPre = "null";
                        clearAllList();
                        break;

                    case 5:
                        tv_insurer_name.setText("TPA");
                        tv_insurer_branch.setText("TPA Branch");
                        if (ll_belongs_to.getVisibility()==View.VISIBLE){
                            ll_belongs_to.setVisibility(View.GONE);
                        }
                        if (ll_insurer.getVisibility()==View.GONE){
                            ll_insurer.setVisibility(View.VISIBLE);
                        }
                        if (ll_insurer_branch.getVisibility()==View.GONE){
                            ll_insurer_branch.setVisibility(View.VISIBLE);
                        }
                        autoCompleteTextView_insurer_name.setText("");
                        autoCompleteTextView_insurer_name.setHint("type minimum two letters to select TPA");
                        autoCompleteTextView_insurer_branch.setText("");
                        autoCompleteTextView_insurer_branch.setHint("type to select TPA branch");
                        tv_bel_to.setCompoundDrawablesWithIntrinsicBounds( 0,0, R.mipmap.ic_accept_green_18dp,0);
                        belongsToSelected = "TPA";
                        custCodeSelection = "null";
                        textPre = "null";
                        clearAllList();
                        break;

                    case 6:
                        if (ll_belongs_to.getVisibility()==View.VISIBLE){
                            ll_belongs_to.setVisibility(View.GONE);
                        }
                        if (ll_insurer.getVisibility()==View.GONE){
                            ll_insurer.setVisibility(View.VISIBLE);
                        }
                        if (ll_insurer_branch.getVisibility()==View.GONE){
                            ll_insurer_branch.setVisibility(View.VISIBLE);
                        }
                        autoCompleteTextView_insurer_name.setText("");
                        autoCompleteTextView_insurer_name.setHint("type minimum two letters to select surveyor");
                        autoCompleteTextView_insurer_branch.setText("");
                        autoCompleteTextView_insurer_branch.setHint("type to select surveyor branch");
                        tv_bel_to.setCompoundDrawablesWithIntrinsicBounds( 0,0, R.mipmap.ic_accept_green_18dp,0);
                        belongsToSelected = "Surveyor";
                        custCodeSelection = "null";
                        tv_insurer_name.setText("Surveyor");
                        tv_insurer_branch.setText("Surveyor Branch");
                        textPre = "null";
                        clearAllList();
                        break;

                    case 7:
                        if (ll_belongs_to.getVisibility()==View.VISIBLE){
                            ll_belongs_to.setVisibility(View.GONE);
                        }
                        if (ll_insurer.getVisibility()==View.GONE){
                            ll_insurer.setVisibility(View.VISIBLE);
                        }
                        if (ll_insurer_branch.getVisibility()==View.VISIBLE){
                            ll_insurer_branch.setVisibility(View.GONE);
                        }
                        autoCompleteTextView_insurer_name.setText("");
                        autoCompleteTextView_insurer_name.setHint("type minimum two letters to select Bank");
                        tv_bel_to.setCompoundDrawablesWithIntrinsicBounds( 0,0, R.mipmap.ic_accept_green_18dp,0);
                        belongsToSelected = "Bank";
                        custCodeSelection = "null";
                        tv_insurer_name.setText("Bank");
                        tv_insurer_branch.setText("Insurer Branch");
                        textPre = "null";
                        clearAllList();
                        break;
                }

                // A lead being turned into a prospect needs group, RM and CSC codes
                if (customerStatusSelection!=null){
                    if (belongsToSelected.equals("Leads") && customerStatusSelection.equals("Prospect Now")){
                        if (ll_codes_group.getVisibility()==View.GONE){
                            ll_codes_group.setVisibility(View.VISIBLE);
                            new ShowGroupNameAsyncTask().execute();
                            new ShowRmNameCodeAsyncTask().execute();
                            new ShowCscNameCodeAsyncTask().execute();
                        }
                    }else{
                        if (ll_codes_group.getVisibility()==View.VISIBLE) {
                            ll_codes_group.setVisibility(View.GONE);
                        }
                        RmCodeSelection = "null";
                        CscCodeSelection = "null";
                        groupNameSelection = "null";
                    }
                }

                // Called last, so it sees the new textPre and the lists already emptied above. It
                // runs in the background, so the screen does not wait for the server.
                new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected Void doInBackground(Void... params) {
                        customer_list_parsing();
                        return null;
                    }
                }.execute();
            } catch (Exception e) {
                e.printStackTrace();
                e.getMessage();
                Log.e("Belongs To Error\t", "" + e.getMessage());
                Toast.makeText(getActivity(), "Belongs To Error" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    /**
     * Stores the minute text sent as Minutes and ticks its label.
     */
    private class MMTimeSelected implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            try {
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
     * Stores the hour text sent as Hours and ticks its label.
     */
    private class HHTimeSelected implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            try {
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
     * Stores the activity type; a real choice restores the label text and colour that
     * spinnerActivityTypeError may have changed.
     */
    private class ActivityTypeSelected implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            try {
                ActivitySelected = parent.getItemAtPosition(position).toString();
                if (ActivitySelected.equals("Select Activity Type")){
                    tv_activity_type.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                }else{
                    tv_activity_type.setText("Activity Type");
                    tv_activity_type.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.ic_accept_green_18dp,0);
                    tv_activity_type.setTextColor(Color.BLACK);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("ActTypeSelectedErr",""+e.getMessage());
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    /**
     * Sets the forward target by position: 0 is None with an empty code and the person row hidden;
     * 1 SP/RM, 2 TeleCaller and 3 CSC each load their list into the shared person spinner and
     * relabel it. The CSC code list is emptied on each call because SP_CSC_parsing appends to it
     * without clearing.
     */
    private class ForwardCallToSelected implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            try {
                spcsc_code_code_list.clear();

                switch (position){
                    case 0:
                        if (ll_forward_call_rm_csc.getVisibility()==View.VISIBLE){
                            ll_forward_call_rm_csc.setVisibility(View.GONE);
                        }
                        forwardCallSelection = "None";
                        // An empty code is sent as FwdCode when the call is not forwarded.
                        forwardCodeSelection = "";
                        tv_forward_call_to.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.ic_accept_green_18dp,0);
                        break;
                    case 1:
                        // The list loads in the background; the person row is shown at once and
                        // fills when the task finishes.
                        new ShowSPRMAsynchTask().execute();
                        if (ll_forward_call_rm_csc.getVisibility()==View.GONE){
                            ll_forward_call_rm_csc.setVisibility(View.VISIBLE);
                        }
                        forwardCallSelection = "SP/RM";
                        tv_forward_call_to.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.ic_accept_green_18dp,0);
                        tv_forward_call_rm_csc.setText("RM Name");
                        break;
                    case 2:
                        new ShowTelacellersAsynchTask().execute();
                        if (ll_forward_call_rm_csc.getVisibility()==View.GONE){
                            ll_forward_call_rm_csc.setVisibility(View.VISIBLE);
                        }
                        forwardCallSelection = "TeleCaller";
                        tv_forward_call_to.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.ic_accept_green_18dp,0);
                        tv_forward_call_rm_csc.setText("TeleCaller");
                        break;
                    case 3:
                        new ShowSPCSCAsynchTask().execute();
                        if (ll_forward_call_rm_csc.getVisibility()==View.GONE){
                            ll_forward_call_rm_csc.setVisibility(View.VISIBLE);
                        }
                        forwardCallSelection = "CSC";
                        tv_forward_call_to.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.ic_accept_green_18dp,0);
                        tv_forward_call_rm_csc.setText("CSC");
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("ForwCal2Selecteder",""+e.getMessage());
                Toast.makeText(getActivity(), "ForwardCallToSelected error", Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

}
