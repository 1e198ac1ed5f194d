/*
 * Runs a four-page ViewFlipper form that records a new non-life shop policy: customer details on
 * page 0, proposal and premium on page 1, payment on page 2 and a receipt on page 3. The Next,
 * Previous and receipt buttons move between pages only after that page's checks pass. Premium
 * figures are kept only as text in the EditTexts, and several pieces rewrite them: the category
 * presets, the sum-insured dialog, the earthquake add-on and the worker count. Each piece reads
 * fields the others wrote, so the order of these steps matters. PA members and the four cover
 * particulars are staged in a local SQLite database, cleared on start and read back at save time.
 * Saving calls NonLifePolicyEntry, and the customer and control numbers in its reply drive the
 * user creation, image uploads, related-person and particular calls, and the SMS and mail.
 */
package com.mellebex.probus.Activity.Policy;

import android.app.DatePickerDialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SimpleCursorAdapter;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewFlipper;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Toast;
import com.mellebex.probus.DatabaseHelper.SaibaMobiDataHelper;
import com.mellebex.probus.R;
import java.text.ParseException;
import java.util.Date;
import java.util.GregorianCalendar;
import android.graphics.BitmapFactory;
import android.os.StrictMode;
import com.mellebex.probus.PojoModel.createCustUser_pojo;
import com.mellebex.probus.Utility.BasicUtility;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import org.apache.http.HttpEntity;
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
import android.widget.ArrayAdapter;
import com.mellebex.probus.PojoModel.City_master_pojo;
import com.mellebex.probus.PojoModel.State_master_pojo;
import com.mellebex.probus.Utility.Constant;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import com.mellebex.probus.Utility.ValidationChecks;
import java.io.File;
import java.io.FileOutputStream;
import android.os.AsyncTask;
import android.telephony.SmsManager;
import android.text.TextUtils;
import android.view.Gravity;
import com.mellebex.probus.Utility.MailSender;
import java.io.ByteArrayOutputStream;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.MarshalBase64;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import android.app.ProgressDialog;
import android.graphics.drawable.BitmapDrawable;
import com.mellebex.probus.PojoModel.AddRelatedPersonPojo;
import com.mellebex.probus.PojoModel.PolParticularMainPojo;

public class Add_New_Policy_Fixed extends AppCompatActivity implements Animation.AnimationListener {
	/**
	 * Request code for the camera intent in selectImage; onActivityResult reads the small
	 * thumbnail Bitmap from the "data" extra when a result arrives with this code.
	 */
	static final int REQUEST_CAMERA = 1;
	/**
	 * Request code for the gallery picker; onActivityResult opens the returned content Uri as a
	 * stream and decodes it into the owner image.
	 */
	protected static final int SELECT_FILE = 2;

	/**
	 * Request code 0 is shared by the signature screen and the PA member edit screen.
	 * onActivityResult acts on it only when the returned Intent carries a "Sign" byte array, so an
	 * edit-screen result without one changes nothing.
	 */
	static final int REQUEST_CODE = 0;

	/**
	 * Resolved once, when the class is loaded, from the external storage root plus a fixed folder
	 * name.
	 */
	public static final String SaibaMobi_ImagePath = Environment
			.getExternalStorageDirectory().getAbsolutePath()
			+ "/SaibaMobiImages/";

	Uri image_uri = null;

	/**
	 * Day, month and year last picked for the receipt date. The month is zero-based as Calendar
	 * gives it. onCreate seeds all three from today before setDateonCreate first reads them.
	 */
	private int mYear1;
	private int mMonth1;
	private int mDay1;
	/**
	 * Today's date; onCreate formats it with sdfDate into current_date, which becomes the default
	 * receipt date.
	 */
	Calendar c_Date = Calendar.getInstance();
	SimpleDateFormat sdfDate = new SimpleDateFormat("dd-MM-yyyy");

	LinearLayout ll_Save_Policy, ll_policy_particulars;
	LinearLayout ll_add_additional_worker, ll_Choose_Bank;
	LinearLayout ll_payment_Mode_Medium, ll_payment_Bank;
	private View alerView;


	/**
	 * Labels beside the inputs double as validation markers: listeners put a red error or green
	 * tick icon on their right, and some get their text replaced by *Empty. The tv_Enter_ views
	 * make up the receipt page; they are filled as each page is validated and read back when
	 * saving and sharing.
	 */
	TextView tv_ApplicantName, tv_Owner, tv_Owner_Relation, tv_Onwer_Nominee_Name, tv_Onwer_Age,
			tv_Address, tv_Phone, tv_Pin, tv_Email, tv_Biz_Type, tv_Alternate_No, tv_PolDetailCategory,
			tv_PolDetailDate, tv_PolDetailStartDate, tv_PolDetailEndDate, tv_owner_image, tv_CityDistrict,
			tv_State, tv_Add_On_Earthquake, tv_Title_SI, tv_Enter_Est_Name, tv_Enter_Add, tv_Enter_Occupancy,
			tv_Enter_Fire_Sum_Insured, tv_Enter_Burgulary_Sum_Insured, tv_Enter_Cash_Transit_Sum_Insured,
			tv_Enter_Cash_Counter_Sum_Insured, tv_Enter_Tot_Premium, tv_Enter_Pol_Start, tv_Enter_Pol_Exp,
			tv_Occupancy, tv_Gross_Premium, tv_Enter_Tot_No_PA_Covered, tv_Emp_Covered, tv_Additional_Workers,
			tv_Enter_Customer_Signature, tv_Show_Bank, tv_Bank, tv_Payment_Mode, tv_Payment_Amount,
			tv_Enter_Receipt_No, tv_Payment_Bank, tv_Cheque_No, tv_Enter_Date_Of_Receipt ;

	/**
	 * Inputs across the four pages. Premium and sum-insured figures exist only as text in these
	 * fields and are parsed again wherever they are needed, so any text written here must stay
	 * parseable as a number.
	 */
	EditText et_ApplicantName, et_Owner, et_Owner_Nominee_Name, et_Owner_Age, et_Address,
			et_Phone, et_Pin, et_Email, et_Alternate_No, et_PolDetailDate, et_PolDetailStartDate, et_PolDetailEndDate,
			et_Enter_SI, et_firealliedSuminsured, et_firealliedPremRate, et_firealliedRsPremium,
			et_BurglarySuminsured, et_BurglaryPremRate, et_BurglaryRsPremium, et_CashinTransSuminsured,
			et_CashinTransPremRate, et_CashinTransRsPremium, et_CashinSafeSuminsured, et_CashinSafePremRate,
			et_CashinSafeRsPremium, et_NetPremium, et_Gross_Premium, et_pp_Emp_Covered,
			et_Payment_Amount, et_Cheque_No;

	Button btn_Save_Policy, btn_Exit_Policy, btn_SMS_Policy, btn_Email_Policy;

	Spinner spr_Bank, spr_PolDetailCategory, spr_Add_On_Earthquake, spr_Biz_Type ,
			spinnerCity, spinnerState, spinnerOccupancy, spr_Owner_Relation, spr_Additional_Workers, spr_Show_Bank, spinnerPaymentBank, spinnerPaymentMode;


	ImageButton imageButton_pp_AddPAMember;
	ImageView iv_Owner_image, iv_signature;

	CheckBox  cb_Terms;

	Animation animRotate;
	Animation animRotateInfinite;
	/**
	 * Login name returned by the customer-user service; filled by create_Cust_User_Parsing and
	 * placed in the SMS and mail by sendSms and sendEMail.
	 */
	String createCustUserName;

	/**
	 * Page index 0 is customer, 1 proposal, 2 payment and 3 receipt; setToolbarTitle and both
	 * navigation buttons branch on getDisplayedChild.
	 */
	ViewFlipper viewFlipper_Policy;

	/**
	 * Shows the staged PA members from the local database through the SimpleCursorAdapter that
	 * showPAMem builds.
	 */
	ListView listPAMember;
	FloatingActionButton ib_New_Policy_Next,ib_New_Policy_Previous,buttonReceipt;
	/**
	 * Replaced on every showPAMem call; the Update choice calls notifyDataSetChanged on whichever
	 * adapter is current at that moment.
	 */
	SimpleCursorAdapter adapter;
	int list_Pos;
	int i, j;

	private final String NAMESPACE = "http://tempuri.org/";
	private final String SOAP_ACTION = "http://tempuri.org/NonLifePolicyEntry";
	private final String METHOD_NAME = "NonLifePolicyEntry";
	private final String METHOD_NAME_IMAGE_DOC = "AttachDocToPolicy";
	private final String SOAP_ACTION_IMAGE_DOC = "http://tempuri.org/AttachDocToPolicy";
	/**
	 * Last AttachDocToPolicy response text. AddDocumentType returns it, so a null bitmap or a
	 * failed call returns whatever an earlier call stored, which is null before any success.
	 */
	String addAttachDocToPolicyReponse;
	/**
	 * Body of the CreateCustUser response, joined into a single line because the reader drops line
	 * breaks.
	 */
	String returnedResponse;

	String addPolicySignDocsresult = "";

	private final String SOAP_ACTION_POL_PARTICULAR = "http://tempuri.org/AddPolicyParticular";
	private final String METHOD_NAME_POL_PARTICULAR = "AddPolicyParticular";

	private final String SOAP_ACTION_REL_PERSONS = "http://tempuri.org/AddRelatedPerson";
	private final String METHOD_NAME_REL_PERSONS = "AddRelatedPerson";

	/**
	 * Owner photo from the camera or gallery. The save path reads the bitmap back from the image
	 * view rather than from this field.
	 */
	Bitmap bmp = null;

	/**
	 * Read from the "isRegistered" preferences in onCreate; each falls back to an empty string
	 * when its key is missing, so these are not null once onCreate has run.
	 */
	String username = null;
	/**
	 * Password returned by the customer-user service for the new customer login; set in
	 * create_Cust_User_Parsing and placed in the SMS and mail.
	 */
	String Password;
	String branchCode = null;
	String code = null;

	/**
	 * Base address for the SOAP calls; "?WSDL" is appended each time a transport is built.
	 */
	String service_url = null;
	/**
	 * Latest SOAP replies as text. The three AsyncTask classes write them on background threads,
	 * and their onPostExecute methods read them on the main thread.
	 */
	String addNonLifePolicyresult = null;

	String addPolParticularResult = null;
	String addRelatedPersonsResult = null;
	/**
	 * Base address for the plain HTTP POST calls; "/GetBank" and "/CreateCustUser" are appended to
	 * it.
	 */
	String service_url_carm = null;
	String current_date = null;
	/**
	 * Set by the occupancy spinner listener. It stays null until the spinner reports a first
	 * selection, and customerCreationMethod calls equals on it.
	 */
	String occupancySelected = null;

	/**
	 * Chosen state name from the state spinner; sent as CustState and used to look up that state's
	 * cities.
	 */
	String StateSeletion = null;
	/**
	 * Chosen city name. It starts as an empty string, and that is what is sent if the city spinner
	 * never reported a selection.
	 */
	String CitySeletion = "";

	/**
	 * Customer fields copied from page 0 by customerCreationMethod; custEstname, custPhone and
	 * custEmail are later posted by create_Cust_User_Parsing.
	 */
	String custEstname = null;
	String custAddress = null;
	String custPin = null;
	String custPhone = null;
	String custAlterNo = null;
	String custEmail = null;

	/**
	 * Parallel lists: index k of State_name and state_id describe the same state, and likewise for
	 * the two city lists. onCreate creates them before GetstateInfo and GetCityInfo append to
	 * them.
	 */
	ArrayList<String> State_name = null;
	ArrayList<Integer> state_id = null;
	ArrayList<String> city_name = null;
	ArrayList<Integer> city_id = null;

	/**
	 * Filled by meeting_Bank_Parsing on a background thread and read in onPostExecute on the main
	 * thread. The two lists are appended independently, so an entry lacking an id or a name leaves
	 * them with different lengths.
	 */
	ArrayList<String> meeting_Bankcode_list = new ArrayList<String>();
	ArrayList<String> meeting_BankName_list = new ArrayList<String>();

	/**
	 * Page 1 dates as dd-MM-yyyy text, captured by polProposalPADetails and copied to the receipt
	 * page.
	 */
	String dateofReceipt = null;
	String startDate = null;
	String endDate = null;
	/**
	 * Text of the chosen category. "Category 5" switches to custom sums insured, and the text is
	 * also sent as the Remarks of each policy particular.
	 */
	String CategorySelected = null;

	SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
	Calendar c = Calendar.getInstance();

	/**
	 * Texts of the yes/no and relation spinners. Each stays null until its spinner reports a
	 * selection, and the code compares them with "Select", "Yes" and "No".
	 */
	String SelectedEarth = null;
	String AdditionalWorkersSelected = null;
	String OwnerRelationSelected = null;
	String ShowBankSelected = null;

	/**
	 * Working figures for custom sums insured: showAlert stores each sum insured, and the matching
	 * calculation method stores each premium before writing it to its field.
	 */
	float burglaryPrem = 0;
	float firePremium = 0;
	float cashTransitPrem = 0;
	float cashSafePrem = 0;
	float suminsuredFireDouble = 0;
	float sumInsuredCashTransit = 0,sumInsuredBurglaryDouble = 0;
	float sumInsuredCashSafe = 0;
	/**
	 * Which sum insured the input dialog edits: 1 fire, 2 burglary, 3 cash in transit, 4 cash in
	 * safe. The click handler of each field sets it before calling showAlert.
	 */
	float PremSelected = 0;
	/**
	 * Text chosen in the payment mode spinner; "Cheque" and "Demand Draft" make paymentDetails
	 * require a bank and an instrument number.
	 */
	String PaymentModeSelected = null;
	/**
	 * Total of the four preset sums insured, written by the category presets; the save path
	 * recomputes its total from the fields with totalSumInsured.
	 */
	float sumInsuredTotal = 0;

	/**
	 * Starts empty. paymentDetails rejects an empty value for cheque and draft payments, so a bank
	 * must be picked from the downloaded list.
	 */
	String PaymentBankSelected = "";
	String BankSelected = null;

	/**
	 * First number found in the policy-entry reply by getAlphaNumeric; used as the customer code
	 * for user creation, document uploads and file names.
	 */
	String nonLifeCustNo = null;

	/**
	 * Second number found in the policy-entry reply; shown as the receipt number and passed as
	 * ControlNo to every follow-up SOAP call.
	 */
	String nonLifeControlNo = null;

	/**
	 * Date picker callback. It writes the date as day-month-year with the month shifted by one and
	 * no zero padding, for example 5-3-Y, then recomputes the start and end dates.
	 * SimpleDateFormat's dd and MM patterns accept single digits when parsing, so setDateonCreate
	 * can read the unpadded form.
	 */
	private DatePickerDialog.OnDateSetListener receiptDateSetListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, int month,	int day) {
			mYear1 = year;
			mMonth1 = month;
			mDay1 = day;

			// Calendar months are zero-based: March arrives as 2 and is written as 3.
			et_PolDetailDate.setText(new StringBuilder().append(mDay1).append("-").append(mMonth1 + 1).append("-").append(mYear1));

			setDateonCreate();
		}
	};



    /**
     * Builds the whole form. It reads the stored login and service settings, clears staged PA
     * members and particulars, binds every view, wires the focus order and listeners, fills the
     * spinners and starts the bank download. The receipt date defaults to today, and the start and
     * end dates are derived from it before any spinner is filled.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied after super.onCreate but before setContentView, so the inflated
        // layout uses it.
        setTheme(R.style.ThemeBlueGrey);
        // Navigation and status bar colours can only be set from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryBlueGrey));
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkBlueGrey));
        }
        setContentView(R.layout.new_policy_layout);
        getWindow().getDecorView().setBackgroundColor(Color.WHITE);
        // GENERAL
        SharedPreferences prefs = getApplication().getSharedPreferences("isRegistered", android.content.Context.MODE_PRIVATE);
        username = prefs.getString("username", "");
        branchCode = prefs.getString("branch_code", "");
        code = prefs.getString("code", "");
        service_url = prefs.getString("service_url_service", "");
        service_url_carm = prefs.getString("service_url", "");
        Log.i("Bank Service", "" + service_url_carm);
        // current_date uses dd-MM-yyyy, the same pattern that setDateonCreate parses from the
        // receipt date field.
        current_date = sdfDate.format(c_Date.getTime());
        // INTITALIZING DATE VARIABLE
        mYear1 = c.get(Calendar.YEAR);
        mMonth1 = c.get(Calendar.MONTH);
        mDay1 = c.get(Calendar.DAY_OF_MONTH);
        /*
        * DELETE PAMEMBERDETAILS
        * */
        try {
            // Staged members and particulars from an earlier run are removed, so the list and the
            // save path only see rows added in this session. A failure here is logged and the form
            // still opens.
            SaibaMobiDataHelper deleteDb = new SaibaMobiDataHelper(getApplicationContext());
            deleteDb.deletePAMemberDet();
            deleteDb.deletePolPartiMain();
            deleteDb.close();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ERRDELETINGDB", "" + e.getMessage());
        }
        // Toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_activity);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The toolbar back arrow closes the form without saving; the pending transition gives the
        // exit its slide and zoom animation.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.abc_slide_in_bottom, R.anim.zoom_out);

            }
        });

        tv_ApplicantName = (TextView) findViewById(R.id.tv_ApplicantName);
        tv_Add_On_Earthquake = (TextView) findViewById(R.id.tv_Add_On_Earthquake);
        tv_Additional_Workers = (TextView) findViewById(R.id.tv_Additional_Workers);
        tv_Address = (TextView) findViewById(R.id.tv_Address);
        tv_Alternate_No = (TextView) findViewById(R.id.tv_Alternate_No);
        tv_Bank = (TextView) findViewById(R.id.tv_Bank);
        tv_Cheque_No = (TextView) findViewById(R.id.tv_Cheque_No);
        tv_CityDistrict = (TextView) findViewById(R.id.tv_CityDistrict);
        tv_Email = (TextView) findViewById(R.id.tv_Email);
        tv_Emp_Covered = (TextView) findViewById(R.id.tv_Emp_Covered);
        tv_Occupancy = (TextView) findViewById(R.id.tv_Occupancy);
        tv_Gross_Premium = (TextView) findViewById(R.id.tv_Gross_Premium);
        tv_Onwer_Age = (TextView) findViewById(R.id.tv_Onwer_Age);
        tv_State = (TextView) findViewById(R.id.tv_State);
        tv_Show_Bank = (TextView) findViewById(R.id.tv_Show_Bank);
        tv_PolDetailStartDate = (TextView) findViewById(R.id.tv_PolDetailStartDate);
        tv_PolDetailDate = (TextView) findViewById(R.id.tv_PolDetailDate);
        tv_PolDetailEndDate = (TextView) findViewById(R.id.tv_PolDetailEndDate);
        tv_PolDetailCategory = (TextView) findViewById(R.id.tv_PolDetailCategory);
        tv_Pin = (TextView) findViewById(R.id.tv_Pin);
        tv_Phone = (TextView) findViewById(R.id.tv_Phone);
        tv_Payment_Mode = (TextView) findViewById(R.id.tv_Payment_Mode);
        tv_Payment_Bank = (TextView) findViewById(R.id.tv_Payment_Bank);
        tv_Payment_Amount = (TextView) findViewById(R.id.tv_Payment_Amount);
        tv_Owner_Relation = (TextView) findViewById(R.id.tv_Owner_Relation);
        tv_Owner = (TextView) findViewById(R.id.tv_Owner);
        tv_Onwer_Nominee_Name = (TextView) findViewById(R.id.tv_Onwer_Nominee_Name);
        // ANIMATIOEBUTTON
        animRotate = AnimationUtils.loadAnimation(getBaseContext(), R.anim.rotate);
        animRotateInfinite = AnimationUtils.loadAnimation(getBaseContext(), R.anim.rotate_customedited_homescreen);
        // The activity is the listener for both animations, though its callback methods have empty
        // bodies.
        animRotate.setAnimationListener(this);
        animRotateInfinite.setAnimationListener(this);
        viewFlipper_Policy = (ViewFlipper) findViewById(R.id.viewFlipper_Policy);
        ib_New_Policy_Next = (FloatingActionButton) findViewById(R.id.ib_New_Policy_Next);
        ib_New_Policy_Previous = (FloatingActionButton) findViewById(R.id.ib_New_Policy_Previous);
        et_ApplicantName = (EditText) findViewById(R.id.et_ApplicantName);
        // Focus starts on the establishment name. hasFocusable only returns a value, which is
        // ignored here and in the similar calls below.
        et_ApplicantName.requestFocus();
        et_ApplicantName.requestFocusFromTouch();
        et_ApplicantName.hasFocusable();
        // SPINNER --> NEW POLICY OCCUPANCY
        et_Address = (EditText) findViewById(R.id.et_Address);
        et_Pin = (EditText) findViewById(R.id.et_Pin);
        et_Phone = (EditText) findViewById(R.id.et_Phone);
        et_Alternate_No = (EditText) findViewById(R.id.et_Alternate_No);
        et_Email = (EditText) findViewById(R.id.et_Email);
        spinnerOccupancy = (Spinner) findViewById(R.id.spinnerOccupancy);
        spinnerState = (Spinner) findViewById(R.id.spinnerState);
        spinnerCity = (Spinner) findViewById(R.id.spinnerCity);
        State_name = new ArrayList<>();
        state_id = new ArrayList<>();
        city_name = new ArrayList<>();
        city_id = new ArrayList<>();
        tv_Biz_Type = (TextView) findViewById(R.id.tv_Biz_Type);
        et_PolDetailDate = (EditText) findViewById(R.id.et_PolDetailDate);
        et_PolDetailStartDate = (EditText) findViewById(R.id.et_PolDetailStartDate);
        et_PolDetailEndDate = (EditText) findViewById(R.id.et_PolDetailEndDate);
        et_Owner = (EditText) findViewById(R.id.et_Owner);
        et_Owner_Age = (EditText) findViewById(R.id.et_Owner_Age);
        et_Owner_Nominee_Name = (EditText) findViewById(R.id.et_Owner_Nominee_Name);
        spr_PolDetailCategory = (Spinner) findViewById(R.id.spr_PolDetailCategory);
        spr_Add_On_Earthquake = (Spinner) findViewById(R.id.spr_Add_On_Earthquake);
        spr_Additional_Workers = (Spinner) findViewById(R.id.spr_Additional_Workers);
        spr_Owner_Relation = (Spinner) findViewById(R.id.spr_Owner_Relation);
        spr_Bank = (Spinner) findViewById(R.id.spr_Bank);
        spr_Show_Bank = (Spinner) findViewById(R.id.spr_Show_Bank);
        spr_Biz_Type = (Spinner) findViewById(R.id.spr_Biz_Type);
        ll_Choose_Bank = (LinearLayout) findViewById(R.id.ll_Choose_Bank);
        ll_policy_particulars = (LinearLayout) findViewById(R.id.ll_policy_particulars);
        ll_add_additional_worker = (LinearLayout) findViewById(R.id.ll_add_additional_worker);
        et_firealliedSuminsured = (EditText) findViewById(R.id.et_firealliedSuminsured);
        et_firealliedPremRate = (EditText) findViewById(R.id.et_firealliedPremRate);
        et_firealliedRsPremium = (EditText) findViewById(R.id.et_firealliedRsPremium);
        et_BurglarySuminsured = (EditText) findViewById(R.id.et_BurglarySuminsured);
        et_BurglaryPremRate = (EditText) findViewById(R.id.et_BurglaryPremRate);
        et_BurglaryRsPremium = (EditText) findViewById(R.id.et_BurglaryRsPremium);
        et_CashinTransSuminsured = (EditText) findViewById(R.id.et_CashinTransSuminsured);
        et_CashinTransPremRate = (EditText) findViewById(R.id.et_CashinTransPremRate);
        et_CashinTransRsPremium = (EditText) findViewById(R.id.et_CashinTransRsPremium);
        et_CashinSafeSuminsured = (EditText) findViewById(R.id.et_CashinSafeSuminsured);
        et_CashinSafePremRate = (EditText) findViewById(R.id.et_CashinSafePremRate);
        et_CashinSafeRsPremium = (EditText) findViewById(R.id.et_CashinSafeRsPremium);
        et_NetPremium = (EditText) findViewById(R.id.et_NetPremium);
        spinnerPaymentBank = (Spinner) findViewById(R.id.spinnerPaymentBank);
        et_pp_Emp_Covered = (EditText) findViewById(R.id.et_pp_Emp_Covered);
        imageButton_pp_AddPAMember = (ImageButton) findViewById(R.id.imageButton_pp_AddPAMember);
        listPAMember = (ListView) findViewById(android.R.id.list);
        et_Gross_Premium = (EditText) findViewById(R.id.et_Gross_Premium);
        et_Payment_Amount = (EditText) findViewById(R.id.et_Payment_Amount);
        et_Cheque_No = (EditText) findViewById(R.id.et_Cheque_No);
        buttonReceipt = (FloatingActionButton) findViewById(R.id.buttonReceipt);
        spinnerPaymentMode = (Spinner) findViewById(R.id.spinnerPaymentMode);
        ll_payment_Mode_Medium = (LinearLayout) findViewById(R.id.ll_payment_Mode_Medium);
        tv_Cheque_No = (TextView) findViewById(R.id.tv_Cheque_No);
        ll_payment_Bank = (LinearLayout) findViewById(R.id.ll_payment_Bank);
        // RECEIPT
        tv_Enter_Receipt_No = (TextView) findViewById(R.id.tv_Enter_Receipt_No);
        tv_Enter_Date_Of_Receipt = (TextView) findViewById(R.id.tv_Enter_Date_Of_Receipt);
        tv_Enter_Pol_Start = (TextView) findViewById(R.id.tv_Enter_Pol_Start);
        tv_Enter_Pol_Exp = (TextView) findViewById(R.id.tv_Enter_Pol_Exp);
        tv_Enter_Est_Name = (TextView) findViewById(R.id.tv_Enter_Est_Name);
        tv_Enter_Add = (TextView) findViewById(R.id.tv_Enter_Add);
        tv_Enter_Occupancy = (TextView) findViewById(R.id.tv_Enter_Occupancy);
        tv_Enter_Fire_Sum_Insured = (TextView) findViewById(R.id.tv_Enter_Fire_Sum_Insured);
        tv_Enter_Burgulary_Sum_Insured = (TextView) findViewById(R.id.tv_Enter_Burgulary_Sum_Insured);
        tv_Enter_Cash_Transit_Sum_Insured = (TextView) findViewById(R.id.tv_Enter_Cash_Transit_Sum_Insured);
        tv_Enter_Cash_Counter_Sum_Insured = (TextView) findViewById(R.id.tv_Enter_Cash_Counter_Sum_Insured);
        tv_Enter_Tot_No_PA_Covered = (TextView) findViewById(R.id.tv_Enter_Tot_No_PA_Covered);
        tv_Enter_Tot_Premium = (TextView) findViewById(R.id.tv_Enter_Tot_Premium);
        btn_Exit_Policy = (Button) findViewById(R.id.btn_Exit_Policy);
        iv_Owner_image = (ImageView) findViewById(R.id.iv_Owner_image);
        tv_owner_image = (TextView) findViewById(R.id.tv_owner_image);
        ll_Save_Policy = (LinearLayout) findViewById(R.id.ll_Save_Policy);
        btn_Save_Policy = (Button) findViewById(R.id.btn_Save_Policy);
        iv_signature = (ImageView) findViewById(R.id.iv_signature);
        btn_Email_Policy = (Button) findViewById(R.id.btn_Email_Policy);
        btn_SMS_Policy = (Button) findViewById(R.id.btn_SMS_Policy);
        /*
         * KEYLISTENERS
         * */
        et_ApplicantName.setNextFocusDownId(R.id.et_ApplicantName);
        spinnerOccupancy.setNextFocusDownId(R.id.spinnerOccupancy);
        et_Address.setNextFocusDownId(R.id.et_Address);
        spinnerState.setNextFocusDownId(R.id.spinnerState);
        spinnerCity.setNextFocusDownId(R.id.spinnerCity);
        et_Pin.setNextFocusDownId(R.id.et_Pin);
        et_Phone.setNextFocusDownId(R.id.et_Phone);
        et_Alternate_No.setNextFocusDownId(R.id.et_Alternate_No);
        et_Email.setNextFocusDownId(R.id.et_Email);
        spr_Biz_Type.setNextFocusDownId(R.id.spr_Biz_Type);
        et_PolDetailDate.setNextFocusDownId(R.id.et_PolDetailDate);
        et_PolDetailStartDate.setNextFocusDownId(R.id.et_PolDetailStartDate);
        et_PolDetailEndDate.setNextFocusDownId(R.id.et_PolDetailEndDate);
        spr_PolDetailCategory.setNextFocusDownId(R.id.spr_PolDetailCategory);
        spr_Add_On_Earthquake.setNextFocusDownId(R.id.spr_Add_On_Earthquake);
        spr_Additional_Workers.setNextFocusDownId(R.id.spr_Additional_Workers);
        et_Owner.setNextFocusDownId(R.id.et_Owner);
        et_Owner_Age.setNextFocusDownId(R.id.et_Owner_Age);
        et_Owner_Nominee_Name.setNextFocusDownId(R.id.et_Owner_Nominee_Name);
        spr_Owner_Relation.setNextFocusDownId(R.id.spr_Owner_Relation);
        spr_Show_Bank.setNextFocusDownId(R.id.spr_Show_Bank);
        spr_Bank.setNextFocusDownId(R.id.spr_Bank);
        et_pp_Emp_Covered.setNextFocusDownId(R.id.et_pp_Emp_Covered);
        tv_Enter_Customer_Signature = (TextView) findViewById(R.id.tv_Enter_Customer_Signature);
        cb_Terms = (CheckBox) findViewById(R.id.cb_Terms);
        /**************
         * KEY LISTENER
         ***************/
        // DATE OF RECEIPT
        et_PolDetailDate.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            et_PolDetailDate.clearFocus();
                            spr_PolDetailCategory.requestFocus();
                            spr_PolDetailCategory.requestFocusFromTouch();
                            spr_PolDetailCategory.hasFocusable();
                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }
        });

        // CATEGORY SPINNER
        spr_PolDetailCategory.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            spr_PolDetailCategory.clearFocus();
                            spr_Add_On_Earthquake.requestFocus();
                            spr_Add_On_Earthquake.requestFocusFromTouch();
                            spr_Add_On_Earthquake.hasFocusable();
                            spr_PolDetailCategory.performClick();
                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }
        });
        // A Spinner keeps a single item-selected listener, so spinnerCategoryList replaces this
        // one when it installs its own later in onCreate.
        spr_PolDetailCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (CategorySelected.equals("Category 5")) {
                    spr_PolDetailCategory.clearFocus();
                    et_firealliedSuminsured.requestFocus();
                    et_firealliedSuminsured.requestFocusFromTouch();
                    et_firealliedSuminsured.hasFocusable();
                } else {
                    spr_PolDetailCategory.clearFocus();
                    spr_Add_On_Earthquake.requestFocus();
                    spr_Add_On_Earthquake.requestFocusFromTouch();
                    spr_Add_On_Earthquake.hasFocusable();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // ADDON SPINNER
        spr_Add_On_Earthquake.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            spr_Add_On_Earthquake.clearFocus();
                            spr_Additional_Workers.requestFocus();
                            spr_Additional_Workers.requestFocusFromTouch();
                            spr_Additional_Workers.hasFocusable();
                            spr_Add_On_Earthquake.performClick();
                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }
        });

        // ADDITIONAL WORKING SPINNER
        spr_Additional_Workers.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            spr_Additional_Workers.performClick();
                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }
        });

        // ENTER NO.OF PA MEMBER COVERED
        et_pp_Emp_Covered.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            et_pp_Emp_Covered.clearFocus();
                            et_Owner.requestFocus();
                            et_Owner.requestFocusFromTouch();
                            et_Owner.hasFocusable();
                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }
        });

        // ENTER OWNER NAME
        et_Owner.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            et_Owner.clearFocus();
                            et_Owner_Age.requestFocus();
                            et_Owner_Age.requestFocusFromTouch();
                            et_Owner_Age.hasFocusable();
                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }
        });

        // ENTER OWNER AGE
        et_Owner_Age.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            et_Owner_Age.clearFocus();
                            et_Owner_Nominee_Name.requestFocus();
                            et_Owner_Nominee_Name.requestFocusFromTouch();
                            et_Owner_Nominee_Name.hasFocusable();
                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }
        });

        // OWNER NOMINEE NAME
        et_Owner_Nominee_Name.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            et_Owner_Nominee_Name.clearFocus();
                            spr_Owner_Relation.requestFocus();
                            spr_Owner_Relation.requestFocusFromTouch();
                            spr_Owner_Relation.hasFocusable();
                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }
        });

        // OWNER NOMINEE RELATION SPINNER
        spr_Owner_Relation.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            spr_Owner_Relation.clearFocus();
                            spr_Owner_Relation.performClick();
                            et_pp_Emp_Covered.requestFocus();
                            et_pp_Emp_Covered.requestFocusFromTouch();
                            et_pp_Emp_Covered.hasFocusable();
                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }
        });

        // SHOW BANK SPINNER
        spr_Show_Bank.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            spr_Show_Bank.clearFocus();
                            spr_Bank.requestFocus();
                            spr_Bank.requestFocusFromTouch();
                            spr_Bank.hasFocusable();
                            spr_Show_Bank.performClick();
                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }
        });

        //OCCUPANT INFORMATION
        et_ApplicantName.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            et_ApplicantName.clearFocus();
                            spinnerOccupancy.requestFocus();
                            spinnerOccupancy.requestFocusFromTouch();
                            spinnerOccupancy.hasFocusable();
                            spinnerOccupancy.performClick();
                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }
        });
        // OCCUPANCY SPINNER
        spinnerOccupancy.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            spinnerOccupancy.clearFocus();
                            spinnerOccupancy.performClick();
                            et_Address.requestFocus();
                            et_Address.requestFocusFromTouch();
                            et_Address.hasFocusable();
                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }
        });
        // Replaced by the listener set in occupancySpinnerMethod later in onCreate, because a
        // Spinner holds only one selection listener.
        spinnerOccupancy.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                spinnerOccupancy.clearFocus();
                et_Address.requestFocus();
                et_Address.requestFocusFromTouch();
                et_Address.hasFocusable();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // ADDRESS
        et_Address.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            et_Address.clearFocus();
                            spinnerState.requestFocus();
                            spinnerState.requestFocusFromTouch();
                            spinnerState.hasFocusable();
                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }
        });
        // SPINNER STATE
        spinnerState.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            spinnerState.clearFocus();
                            spinnerState.performClick();
                            spinnerCity.requestFocus();
                            spinnerCity.requestFocusFromTouch();
                            spinnerCity.hasFocusable();
                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }
        });
        // SPINNER CITY DISTRICT
        spinnerCity.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            spinnerCity.performClick();
                            spinnerCity.clearFocus();
                            et_Pin.requestFocus();
                            et_Pin.requestFocusFromTouch();
                            et_Pin.hasFocusable();
                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }
        });
        // EDITXT PIN
        et_Pin.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            et_Pin.clearFocus();
                            et_Phone.requestFocus();
                            et_Phone.requestFocusFromTouch();
                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }
        });
        // PHONE NO
        et_Phone.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            et_Phone.clearFocus();
                            et_Alternate_No.requestFocus();
                            et_Alternate_No.requestFocusFromTouch();
                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }
        });
        // ALTERNATE NO
        et_Alternate_No.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            et_Alternate_No.clearFocus();
                            et_Email.requestFocus();
                            et_Email.requestFocusFromTouch();
                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }
        });

        // FOCUS ON VIEWFLIPPER CHILD 0
        if (viewFlipper_Policy.getDisplayedChild() == 0) {
            et_ApplicantName.requestFocus();
            et_ApplicantName.requestFocusFromTouch();
            et_ApplicantName.hasFocusable();
            if (ib_New_Policy_Previous.getVisibility() == View.VISIBLE) {
                ib_New_Policy_Previous.setVisibility(View.GONE);
            }
        }
        // The default receipt date is today; setDateonCreate derives the start and end dates from
        // it, using the day and month seeded earlier in this method.
        et_PolDetailDate.setText(current_date);
        setDateonCreate();
        // OCUPPNACT SPINNER
        // SPINNER OCCUPANCY HINT
        occupancySpinnerMethod();

        // STATE CITY SPINNER
        GetstateInfo();
        GetCityInfo();
        cityStateSpinner();
        spinnerRenewalBizType();
        // Bank names are fetched in the background, so the bank spinners get their adapter only
        // when that task finishes, possibly after the user reaches page 1.
        new meetingShowBankAsynchTask().execute();
        spinnerCategoryList();
        addonAdditionalWorkersandEarthQ();
        spinnerRelationSelected();
        spinnerPaymentModeSelected();
        setToolbarTitle();
        custSecAddOnTextListeners();
        proposeDetailsAddTextListeners();
        paymentDetAddTextListeners();
        // CHOOSE IMAGE
        tv_owner_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    selectImage();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // CHOSE IMAGE
        iv_Owner_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    selectImage();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        /*
        * VIEWFLIPPER NEXT
        * */
        ib_New_Policy_Next.setOnClickListener(new View.OnClickListener() {
            // Next runs the checks for the current page. On page 0, customerCreationMethod
            // advances only if every customer field passes. On page 1, staged particulars are
            // deleted, the PA list is refreshed and polProposalPADetails validates and may
            // advance; the earthquake step then runs either way. Pages 2 and 3 hide Next, so they
            // need no branch.
            @Override
            public void onClick(View view) {
                if (viewFlipper_Policy.getDisplayedChild() == 0) {
                    customerCreationMethod();
                    setToolbarTitle();

                } else if (viewFlipper_Policy.getDisplayedChild() == 1) {
                    spr_PolDetailCategory.requestFocus();
                    spr_PolDetailCategory.requestFocusFromTouch();
                    spr_PolDetailCategory.hasFocusable();
                    // delete policyParticular
                    SaibaMobiDataHelper delFprP = new SaibaMobiDataHelper(getApplicationContext());
                    delFprP.deletePolPartiMain();
                    delFprP.close();
                    checkNumberofPa();
                    polProposalPADetails();
                    // The add-on premium is added to whatever gross premium polProposalPADetails
                    // has just written. Example: category 1 with no workers gives 400,
                    // calculateEarthCover gives 28.625 for a fire sum of 500000, and (int)(400 +
                    // 28.625 + 0.5) is 429, which becomes both the gross premium and the payment
                    // amount.
                    if (SelectedEarth.equals("Yes") || SelectedEarth.equalsIgnoreCase("Yes")) {
                        float earthval = calculateEarthCover();
                        float min = Float.parseFloat(et_Gross_Premium.getText().toString());
                        int finalgross = (int) (min + earthval + 0.5f);
                        String Grossamt = String.valueOf(finalgross);
                        et_Gross_Premium.setText(Grossamt);
                        et_Payment_Amount.setText(Grossamt);
                        Log.i("VaearthAgrossintrosamt", "" + earthval + min + finalgross);
                    } else if (SelectedEarth.equals("No") || SelectedEarth.equalsIgnoreCase("No")) {
                        float earthval = calculateEarthCover();
                        float min = Float.parseFloat(et_Gross_Premium.getText().toString());
                        // WITHOUT EARTHQUAKE COVER THE GROSS PREMIUM IS ONLY ROUNDED
                        int finalgross = (int) (0.5f + min);
                        String Grossamt = String.valueOf(finalgross);
                        et_Gross_Premium.setText(Grossamt);
                        et_Payment_Amount.setText(Grossamt);
                        Log.i("earAmtgrossintfinalgros", "" + earthval + min + finalgross);
                    }
                    // Called again because polProposalPADetails may have moved the flipper to page
                    // 2.
                    setToolbarTitle();
                }
            }
        });
        // CAPTURE SIGNATURE
        iv_signature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(getApplicationContext(), Signature.class);
                    startActivityForResult(intent, REQUEST_CODE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // CAPTURE SIGNATURE
        tv_Enter_Customer_Signature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(getApplicationContext(), Signature.class);
                    startActivityForResult(intent, REQUEST_CODE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // EMAIL POLICY
        btn_Email_Policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    final String receiptNo = tv_Enter_Receipt_No.getText().toString();
                    final String name = tv_Enter_Est_Name.getText().toString();
                    final String premium = tv_Enter_Tot_Premium.getText().toString();
                    final String smsTemplate = "Dear " + name + ",\nWe have received the payment of " +
                            "Rs. " + premium + " against your Vyapari Suraksha Bima Policy and your " +
                            "Reciept no. is: " + receiptNo + ".\n\nTeam LEADS";

                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Add_New_Policy_Fixed.this)
                            .setTitle("Send Receipt")
                            .setMessage("Receipt Type")
                            .setPositiveButton("Text Only", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog1, int which) {
                                    // SEND MAIL
                                    final Intent emailIntent = new Intent(Intent.ACTION_SENDTO,
                                            Uri.fromParts("mailto", "", null));
                                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback SAIBAMOBI");
                                    emailIntent.putExtra(Intent.EXTRA_TEXT, smsTemplate);
                                    startActivity(Intent.createChooser(emailIntent, "Send Email..."));
                                }
                            })
                            .setNeutralButton("Receipt Image", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog12, int which) {
                                    // SHARE THE IMAGE
                                    try {
                                        // The root view's drawing cache gives a bitmap of the
                                        // whole window as shown; saveBitmap writes it to a file
                                        // before destroyDrawingCache releases it.
                                        View view = getWindow().getDecorView().getRootView();
                                        view.setDrawingCacheEnabled(true);
                                        Bitmap bitmap = view.getDrawingCache();
                                        final String email = et_Email.getText().toString();
                                        Log.e("emailcust", "" + email);
                                        // nonLifeControlNo is set only after a successful save, so
                                        // before that the subject built in sendMail ends in the
                                        // text null.
                                        saveBitmap(bitmap, nonLifeControlNo, smsTemplate, email);
                                        view.destroyDrawingCache();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Log.e("ERRIMGEMAILBUT", "" + e.getMessage());
                                    }
                                }
                            })
                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("Share Receipt", "" + e.getMessage());
                }
            }
        });
        // SMS POLICY
        btn_SMS_Policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    final String receiptNo = tv_Enter_Receipt_No.getText().toString();
                    final String name = tv_Enter_Est_Name.getText().toString();
                    final String premium = tv_Enter_Tot_Premium.getText().toString();
                    final String contact_Phone = "+91" + et_Phone.getText().toString();

                    final String smsTemplate = "Dear " + name + ",\nWe have received the payment of " +
                            "Rs. " + premium + " against your Vyapari Suraksha Bima Policy and your " +
                            "Reciept no. is: " + receiptNo + ".\n\nTeam LEADS";
                    // SMS SENDING
                    Log.e("phno", "" + contact_Phone);
                    final Uri uri = Uri.parse("smsto:" + contact_Phone.trim());
                    final Intent smsint = new Intent(Intent.ACTION_SENDTO, uri);
                    smsint.setData(uri);
                    smsint.putExtra("sms_body", smsTemplate);
                    startActivity(smsint);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("ERRSHARESMS", "" + e.getMessage());
                }
            }
        });
        // CROSS BAR
        btn_Exit_Policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // VIEW FLIPPER - PREVIOUS
        ib_New_Policy_Previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewFlipper_Policy.getDisplayedChild() == 0) {
                    et_ApplicantName.requestFocus();
                    et_ApplicantName.requestFocusFromTouch();
                    et_ApplicantName.hasFocusable();
                } else {
                    if (viewFlipper_Policy.getDisplayedChild() == 1) {
                        // delete policyParticular
                        SaibaMobiDataHelper delFprP = new SaibaMobiDataHelper(getApplicationContext());
                        delFprP.deletePolPartiMain();
                        delFprP.close();
                        checkNumberofPa();
                        showPAMem();
                        et_PolDetailDate.requestFocus();
                        et_PolDetailDate.requestFocusFromTouch();
                        et_PolDetailDate.hasFocusable();
                    }
                    viewFlipper_Policy.showPrevious();
                    setToolbarTitle();
                }
            }
        });
        // ADD PA MEMBER BUTTON
        imageButton_pp_AddPAMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (et_pp_Emp_Covered.getText().toString().equals(null)
                            || et_pp_Emp_Covered.getText().toString().equals("")
                            || et_pp_Emp_Covered.getText().toString().equals("0")
                            || et_pp_Emp_Covered.getText().toString().equalsIgnoreCase("0")) {
                        Toast.makeText(getApplicationContext(), "Specify no. of Employee Covered", Toast.LENGTH_SHORT).show();
                    } else {
                        final int adptPosMem = Integer.parseInt(et_pp_Emp_Covered.getText().toString());
                        // The adapter comes from showPAMem, which onResume runs before the user
                        // can tap; if it failed, getAdapter is null and the catch logs the error.
                        if (adptPosMem == listPAMember.getAdapter().getCount()) {
                            Toast.makeText(getApplicationContext(), adptPosMem + " PA Member already added", Toast.LENGTH_SHORT).show();
                        } else {
                            Intent int_Add_PA_Member = new Intent(getApplicationContext(), Add_PA_Member.class);
                            startActivity(int_Add_PA_Member);
                        }
                    }
                } catch (Exception e) {
                    Log.e("ADDPAMEMBUTERR", "" + e.getMessage());
                    e.printStackTrace();
                }
            }
        });

        /*
        * NEW BUTTON RECEIPT
        * */
        buttonReceipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    paymentDetails();
                    setToolbarTitle();
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("ReceiptGeneERR", "" + e.getMessage());
                }
            }
        });
        // SAVE POLICY DETAILS
        btn_Save_Policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Computed before the checks; null when any sum-insured field is empty or not
                    // a number.
                    String totSumInsured = totalSumInsured();
                    try {
                        // In this class an image is set on these views only in onActivityResult,
                        // so a null drawable means that step has not happened.
                        if (iv_signature.getDrawable() == null) {
                            Toast.makeText(getApplicationContext(), "Customer Signature missing.", Toast.LENGTH_LONG).show();
                        } else if (iv_Owner_image.getDrawable() == null) {
                            Toast.makeText(getApplicationContext(), "Customer Image missing.", Toast.LENGTH_LONG).show();
                        } else if (cb_Terms.isChecked() == false) {
                            Toast.makeText(getApplicationContext(), "Please accept Terms & Conditions.", Toast.LENGTH_LONG).show();
                        } else {
                            // PARSE DATE RECEI,START AND EXP DATE
                            final SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                            Date dateReceived = null, dateStart = null, dateExp = null;
                            try {
                                dateReceived = sdf.parse(tv_Enter_Date_Of_Receipt.getText().toString());
                                dateStart = sdf.parse(tv_Enter_Pol_Start.getText().toString());
                                dateExp = sdf.parse(tv_Enter_Pol_Exp.getText().toString());
                            } catch (ParseException e) {
                                e.printStackTrace();
                                Log.e("DateParsing", "" + e.getMessage());
                            }
                            // SETTING TO NEW FORMAT
                            final SimpleDateFormat sdfNew = new SimpleDateFormat("yyyy-MM-dd");
                            final String dateReceivedString = sdfNew.format(dateReceived).toString();
                            final String dateStartString = sdfNew.format(dateStart).toString();
                            final String dateExpString = sdfNew.format(dateExp).toString();

                            // Arguments are positional and must match the indexes read in
                            // AddNonLifePolicyEntry.doInBackground: 0 name, 1 occupancy, 2
                            // address, 3 city, 4 the literal District, 5 state, 6 pin, 7 and 8
                            // phones, 9 mail, 10 to 12 dates, 13 and 14 code and branch, 15 user,
                            // 16 net, 17 gross, 18 amount, 19 mode, 20 instrument number, 21 bank,
                            // 22 dated, 23 total sum insured.
                            new AddNonLifePolicyEntry().execute(tv_Enter_Est_Name.getText().toString(),
                                    tv_Enter_Occupancy.getText().toString(), tv_Enter_Add.getText().toString(),
                                    CitySeletion, "District", StateSeletion, et_Pin.getText().toString(),
                                    et_Phone.getText().toString(), et_Alternate_No.getText().toString(),
                                    et_Email.getText().toString(), dateReceivedString, dateStartString, dateExpString,
                                    code, branchCode, username, et_NetPremium.getText().toString(),
                                    et_Gross_Premium.getText().toString(), tv_Enter_Tot_Premium.getText().toString(), PaymentModeSelected,
                                    et_Cheque_No.getText().toString(), PaymentBankSelected,
                                    dateReceivedString, totSumInsured);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("ERRORBUTSAVEPOL", "" + e.getMessage());
                }

            }
        });
        // EDIT EDITTEXT - DATE OF START DATE AND END DATE
        et_PolDetailDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(Add_New_Policy_Fixed.this, receiptDateSetListener, mYear1, mMonth1, mDay1).show();
                et_PolDetailDate.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        final Calendar calendar = new GregorianCalendar(mYear1, mMonth1 + 1, mDay1);
                        final Calendar calendar1 = new GregorianCalendar(mYear1, mMonth1, mDay1);
                        final int day = calendar.get(Calendar.DAY_OF_MONTH);
                        final int month = calendar.get(Calendar.MONTH);
                        final int year = calendar.get(Calendar.YEAR);
                        final int maxDay = calendar1.getActualMaximum(Calendar.DAY_OF_MONTH);
                        try {
                            if (day >= 1 && day < 15) {
                                // SETTING START AND END DATE
                                et_PolDetailStartDate.setText(new StringBuilder().append("15").append("-").append(month).append("-").append(year));
                                et_PolDetailEndDate.setText(new StringBuilder().append("14").append("-").append(month).append("-").append(year + 1));
                            } else if (day >= 15 && day <= 31) {
                                if (maxDay == 31) {
                                    // SETTING START DATE
                                    et_PolDetailStartDate.setText(new StringBuilder().append("01").append("-").append(month + 1).append("-").append(year));
                                    // SETTING EXP DATE
                                    et_PolDetailEndDate.setText(new StringBuilder().append("31").append("-").append(month).append("-").append(year + 1));
                                } else if (maxDay == 30) {
                                    // SETTING START DATE
                                    et_PolDetailStartDate.setText(new StringBuilder().append("01").append("-").append(month + 1).append("-").append(year));
                                    // SETTING EXP DATE
                                    et_PolDetailEndDate.setText(new StringBuilder().append("30").append("-").append(month).append("-").append(year + 1));
                                }
                            }
                            et_PolDetailDate.clearFocus();
                            spr_PolDetailCategory.requestFocus();
                            spr_PolDetailCategory.requestFocusFromTouch();
                            spr_PolDetailCategory.hasFocusable();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("Error Setting Date", "" + e.getMessage());
                        }

                    }
                });
            }
        });

        // EDIT TEXT - 1
        et_firealliedSuminsured.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PremSelected = 1.0f;
                showAlert();
            }
        });
        // EDIT TEXT - 2
        et_BurglarySuminsured.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PremSelected = 2.0f;
                showAlert();
            }
        });
        // EDIT TEXT - 3
        et_CashinTransSuminsured.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PremSelected = 3.0f;
                showAlert();
            }
        });
        // EDIT TEXT - 4
        et_CashinSafeSuminsured.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PremSelected = 4.0f;
                showAlert();
            }
        });

        //LIST ITEM CLICK LISTENER FOR UPDATE AND DELETE
        listPAMember.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int pos, long id) {
                // Connect to the database and read
                final SaibaMobiDataHelper dbHelper = new SaibaMobiDataHelper(getApplicationContext());
                dbHelper.getWritableDatabase();

                try {
                    // CURSOR TO GET LIST POSITION
                    final Cursor cursor = (Cursor) listPAMember.getItemAtPosition(pos);
                    Log.i("LIST POSITION", "" + list_Pos);
                    final int positionToRemove = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                    // GETTING DATs FROM CURSOR
                    final String PAId = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                    final String PAName = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                    final String PAAge = cursor.getString(cursor.getColumnIndexOrThrow("age"));
                    final String PANominee = cursor.getString(cursor.getColumnIndexOrThrow("nominee"));
                    final String PANomiRelation = cursor.getString(cursor.getColumnIndexOrThrow("nomi_relation"));
                    // SHARED PREFERENCE CUSTOM FOR MEMBER DETAILS PASSED TO MODIFY POLICY
                    final SharedPreferences.Editor editor = getApplication().getSharedPreferences("Modify PAMember", Context.MODE_PRIVATE).edit();
                    editor.putString("PAId Custom", PAId);
                    editor.putString("PAName Custom", PAName);
                    editor.putString("PAAge Custom", PAAge);
                    editor.putString("PANominee Custom", PANominee);
                    editor.putString("PANomiRelation Custom", PANomiRelation);
                    editor.commit();

                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Add_New_Policy_Fixed.this)
                            .setTitle("Options")
                            .setMessage("Delete or Update an entry.")
                            .setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // DELETE PA MEMBER FROM THE SQLITE DATABASE
                                    dbHelper.deletePAMember(positionToRemove);
                                    custom_Toast("Record Deleted",R.layout.custom_toast);
                                    dbHelper.close();
                                    showPAMem();
                                    et_pp_Emp_Covered.setText("" + listPAMember.getAdapter().getCount());
                                    if (et_pp_Emp_Covered.getText().toString().equals("0")
                                            || et_pp_Emp_Covered.getText().toString().equalsIgnoreCase("0")) {
                                        if (listPAMember.getVisibility() == View.VISIBLE) {
                                            listPAMember.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            })
                            .setNeutralButton("Update", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    final Intent int_Modify_PA_Members = new Intent(getApplicationContext(), Modify_PA_Members.class);
                                    // The edit screen returns with request code 0, which
                                    // onActivityResult ignores unless a "Sign" extra is present;
                                    // onResume reloads the list on return.
                                    startActivityForResult(int_Modify_PA_Members, REQUEST_CODE);
                                    adapter.notifyDataSetChanged();
                                }
                            })
                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();

                } catch (Exception e) {
                    Log.e("Error Here ", "" + e);
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Routes returned results. Request 0 with a "Sign" extra sets the signature image, request 1
     * sets the camera thumbnail and request 2 decodes the picked gallery image. Results other than
     * RESULT_OK are ignored, and any exception, such as a null Intent, is caught and logged.
     */
    @Override
    protected void onActivityResult(int requestCode,int resultCode,Intent data)
    {
        try
        {
            // Request 0 returns the captured signature as a byte array
            if(resultCode==RESULT_OK && requestCode==REQUEST_CODE)
            {
                if(data.hasExtra("Sign"))
                {
                    Bundle extras =data.getExtras();
                    byte[] imgByte = extras.getByteArray("Sign");
                    // The signature bitmap is held in a local variable, so the bmp field keeps
                    // holding the owner photo.
                    Bitmap bmp = BitmapFactory.decodeByteArray(imgByte, 0, imgByte.length);
                    iv_signature.setImageBitmap(bmp);


                }
            }
            else if(resultCode==RESULT_OK)
            {
                // Request 1: camera thumbnail
                if (requestCode == REQUEST_CAMERA)
                {
                    // The camera intent was started without an output Uri, so only a small
                    // thumbnail arrives in the "data" extra.
                    bmp = (Bitmap) data.getExtras().get("data");
                    iv_Owner_image.setImageBitmap(bmp);
                    Log.i("Owner Image", "" + iv_Owner_image);
                }
                // Request 2: image picked from the gallery
                else if (requestCode == SELECT_FILE)
                {
                    try
                    {
                        // If the stream cannot be opened, bmp keeps its previous value and that
                        // bitmap is shown again below; if decoding fails, bmp becomes null and the
                        // image is cleared.
                        InputStream inputStream = getContentResolver().openInputStream(data.getData());
                        bmp = BitmapFactory.decodeStream(inputStream);
                        inputStream.close();
                    }
                    catch (FileNotFoundException e)
                    {
                        e.printStackTrace();
                        Log.e("IpStreamGallOpt",e.getMessage());
                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                        Log.e("2 Input Stream ",e.getMessage());
                    }

                    iv_Owner_image.setImageBitmap(bmp);
                    Log.i("Owner Image", "" + iv_Owner_image);
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Log.e("ERRONACTIRESULT",""+e.getMessage());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Posts an empty form to the GetBank endpoint and parses the XML reply, appending each ForBank
     * element's AutoId and BankName text to the two bank lists. It runs on the background thread
     * of meetingShowBankAsynchTask and touches no views. Any failure is logged and leaves the
     * lists as they were at that point.
     */
    private void meeting_Bank_Parsing()
    {
        String url = service_url_carm + "/GetBank";
        InputStream isr;
        try {
            HttpClient httpClient = new DefaultHttpClient();
            HttpContext localContext = new BasicHttpContext();
            HttpPost request = new HttpPost(url);
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            request.setEntity(new UrlEncodedFormEntity(nameValuePairs));

            HttpResponse response = httpClient.execute(request, localContext);

            HttpEntity entity = response.getEntity();
            isr = entity.getContent();
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            DocumentBuilder db = dbf.newDocumentBuilder();
            Document doc = db.parse(isr);
            // The lists are cleared only after the reply has parsed, so a network or parse failure
            // keeps their earlier contents.
            meeting_Bankcode_list.clear();
            meeting_BankName_list.clear();
            if (doc == null) {
                return;

            }
            // Each ForBank element is read for its first AutoId and BankName child. A missing
            // child makes getFirstChild throw, which is caught, so only that one value is skipped.
            NodeList nodeList = doc.getElementsByTagName("ForBank");

            if (nodeList == null || nodeList.getLength() <= 0)
                return;

            for (int i = 0; i < nodeList.getLength(); i++) {
                Element employee = (Element) nodeList.item(i);
                Element id = (Element) employee.getElementsByTagName("AutoId").item(0);
                Element name = (Element) employee.getElementsByTagName("BankName").item(0);
                try {
                    String textId = id.getFirstChild().getNodeValue();
                    if (textId != null) {
                        meeting_Bankcode_list.add(textId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    String text_Name = name.getFirstChild().getNodeValue();
                    if (text_Name != null) {
                        meeting_BankName_list.add(text_Name);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Posts branch, name, customer code, mobile and mail as a form to the CreateCustUser endpoint,
     * stores the reply in returnedResponse and parses its CreateCust elements. The username and
     * password found go into createCustUserName and Password for the SMS and mail, and each
     * element also becomes a pojo in BasicUtility's shared list. It reads nonLifeCustNo, so it
     * only runs after the policy-entry reply has been parsed.
     */
    private void create_Cust_User_Parsing() {
        String url = service_url_carm + "/CreateCustUser";
        try {
            HttpClient httpClient = new DefaultHttpClient();
            HttpContext localContext = new BasicHttpContext();
            HttpPost request = new HttpPost(url);
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            // Lifts the strict-mode thread checks for the thread that runs this, which here is the
            // task's background thread.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            nameValuePairs.add(new BasicNameValuePair("BranchCode", branchCode));
            nameValuePairs.add(new BasicNameValuePair("CustName", custEstname));
            nameValuePairs.add(new BasicNameValuePair("CustCode", nonLifeCustNo));
            nameValuePairs.add(new BasicNameValuePair("Mobile", custPhone));
            nameValuePairs.add(new BasicNameValuePair("Email", custEmail));
            request.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse response = httpClient.execute(request, localContext);
            // Get Response and convert to string
            BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent(), "UTF-8"));
            String sResponse;
            StringBuilder s = new StringBuilder();
            // readLine strips line breaks, so the lines are joined end to end into one XML string
            // for getDocElement.
            while ((sResponse = reader.readLine()) != null) {
                s = s.append(sResponse);
            }

            returnedResponse = s.toString();
            // The response carries the new user's password, so only its length is printed
            System.out.println("the req RESPONSE length is: " + returnedResponse.length());


            try {
                // The shared list is cleared before parsing, so it only holds this reply's users.
                // A reply without CreateCust elements leaves it empty and the name and password
                // fields unchanged.
                BasicUtility.CreateCustUser_list().clear();
                Element doc = BasicUtility.getDocElement(returnedResponse);
                NodeList nodeList = doc.getElementsByTagName("CreateCust");

                if (nodeList == null || nodeList.getLength() <= 0)
                    return;

                for (int i = 0; i < nodeList.getLength(); i++) {
                    createCustUser_pojo createCustUserPojo = new createCustUser_pojo();
                    Element employee = (Element) nodeList.item(i);
                    Element cust_UserName = (Element) employee.getElementsByTagName("ForCust_UserName").item(0);
                    Element cust_Password = (Element) employee.getElementsByTagName("ForCust_Password").item(0);
                    Element cust_Code = (Element) employee.getElementsByTagName("ForCust_Code").item(0);
                    Element cust_Name = (Element) employee.getElementsByTagName("ForCust_Name").item(0);
                    Element cust_GlobalAcess = (Element) employee.getElementsByTagName("ForCust_GlobalAcess").item(0);


                    // Each value is read in its own try, so a missing element only skips that
                    // value; with several CreateCust elements, a later name or password overwrites
                    // an earlier one.
                    try {
                        String text_cust_UserName = cust_UserName.getFirstChild().getNodeValue();
                        if (text_cust_UserName != null) {
                            createCustUserPojo.setCust_UserName(text_cust_UserName);
                            createCustUserName = text_cust_UserName;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        String text_cust_Password = cust_Password.getFirstChild().getNodeValue();
                        if (text_cust_Password != null)
                        {
                            createCustUserPojo.setCust_UserPassword(text_cust_Password);
                            Password = text_cust_Password;
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    try {
                        String text_cust_Code = cust_Code.getFirstChild().getNodeValue();
                        if (text_cust_Code != null) {
                            createCustUserPojo.setCust_Code(text_cust_Code);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        String text_cust_Name = cust_Name.getFirstChild().getNodeValue();
                        if (text_cust_Name != null) {
                            createCustUserPojo.setCust_Name(text_cust_Name);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        if (cust_GlobalAcess.getFirstChild() != null) {
                            createCustUserPojo.setCust_GlobalAccess(cust_GlobalAcess.getFirstChild().getNodeValue());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    BasicUtility.CreateCustUser_list().add(createCustUserPojo);
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the four cover lines, fire, burglary, cash in transit and cash in safe, as staged
     * particulars with their sum insured, rate and premium text as currently shown. At save time
     * AddNonLifePolicyEntry reads these rows back and sends one AddPolicyParticular call per row.
     * It always adds four rows, so callers clear the table first.
     */
    private void addPolParticularDB()
    {
        try
        {
            String firealliedSuminsured = et_firealliedSuminsured.getText().toString();
            String BurglarySuminsured = et_BurglarySuminsured.getText().toString();
            String CashinTransSuminsured = et_CashinTransSuminsured.getText().toString();
            String CashinSafeSuminsured = et_CashinSafeSuminsured.getText().toString();
            String firealliedPremRate = et_firealliedPremRate.getText().toString();
            String BurglaryPremRate = et_BurglaryPremRate.getText().toString();
            String CashinTransPremRate = et_CashinTransPremRate.getText().toString();
            String CashinSafePremRate = et_CashinSafePremRate.getText().toString();
            String firealliedRsPremium = et_firealliedRsPremium.getText().toString();
            String BurglaryRsPremium = et_BurglaryRsPremium.getText().toString();
            String CashinTransRsPremium = et_CashinTransRsPremium.getText().toString();
            String CashinSafeRsPremium = et_CashinSafeRsPremium.getText().toString();

            SaibaMobiDataHelper saibaMobiDataHelper=new SaibaMobiDataHelper(getApplicationContext());
            saibaMobiDataHelper.addPolParticularMain("Fire",firealliedSuminsured,firealliedPremRate,firealliedRsPremium);
            saibaMobiDataHelper.addPolParticularMain("Burgulary",BurglarySuminsured,BurglaryPremRate,BurglaryRsPremium);
            saibaMobiDataHelper.addPolParticularMain("Cash in Transit",CashinTransSuminsured,CashinTransPremRate,CashinTransRsPremium);
            saibaMobiDataHelper.addPolParticularMain("Cash in Safe",CashinSafeSuminsured,CashinSafePremRate,CashinSafeRsPremium);
            saibaMobiDataHelper.close();


        }
        catch (Exception e)
        {
            e.printStackTrace();
            Log.e("ERRLOOPADDI",""+e.getMessage());

        }

    }

    /**
     * Validates page 0 and, when every check passes, copies the establishment name, address and
     * occupancy to the receipt page and shows page 1. Checks run in the order name, occupancy,
     * address, pin, state, phone; only the first failure is reported, with its label turned red
     * and marked *Empty. The alternate number and mail are copied into fields but not checked
     * here.
     */
    public void customerCreationMethod() {
        et_ApplicantName.requestFocus();
        et_ApplicantName.requestFocusFromTouch();
        et_ApplicantName.hasFocusable();

        try {

            custEstname = et_ApplicantName.getText().toString();
            custAddress = et_Address.getText().toString();
            custPin = et_Pin.getText().toString();
            custPhone = et_Phone.getText().toString();
            custAlterNo = et_Alternate_No.getText().toString();
            custEmail = et_Email.getText().toString();




            if (custEstname.equals(null)&&custEstname.equalsIgnoreCase("")&&custAddress.equals(null)&&custAddress.equalsIgnoreCase("")&&custPin.equals(null)&&custPin.equalsIgnoreCase("")&&
                    custPhone.equals(null)&&custPhone.equalsIgnoreCase("")&&occupancySelected.equals("Select")&&occupancySelected.equalsIgnoreCase("Select")) {
                Toast.makeText(getApplicationContext(), "Invalid Information", Toast.LENGTH_SHORT).show();
            }
            else if(custEstname.equals(null) || custEstname.equalsIgnoreCase("")){
                et_ApplicantName.requestFocus();
                et_ApplicantName.requestFocusFromTouch();
                Toast.makeText(getApplicationContext(),"Enter Establishment Name.",Toast.LENGTH_SHORT).show();
                tv_ApplicantName.setText("*Empty");
                tv_ApplicantName.setTextColor(Color.RED);
            }
            else if(occupancySelected.equals("Select") || occupancySelected.equalsIgnoreCase("Select")) {
                Toast.makeText(getApplicationContext(), "Select Occupancy", Toast.LENGTH_SHORT).show();
                tv_Occupancy.setText("*Empty");
                tv_Occupancy.setTextColor(Color.RED);
            }else if(custAddress.equals(null) || custAddress.equalsIgnoreCase("")){
                et_Address.requestFocus();
                et_Address.requestFocusFromTouch();
                Toast.makeText(getApplicationContext(),"Enter address.",Toast.LENGTH_SHORT).show();
                tv_Address.setText("*Empty");
                tv_Address.setTextColor(Color.RED);
            }
            else if(custPin.equals(null) || custPin.equalsIgnoreCase("") || custPin.length()>0 && custPin.length()<6){
                et_Pin.requestFocus();
                et_Pin.requestFocusFromTouch();
                Toast.makeText(getApplicationContext(),"Enter valid pincode.",Toast.LENGTH_SHORT).show();
                tv_Pin.setText("*Empty");
                tv_Pin.setTextColor(Color.RED);
            }
            else if(StateSeletion.equals("Select") || StateSeletion.equalsIgnoreCase("Select")){
                Toast.makeText(getApplicationContext(),"Select State",Toast.LENGTH_SHORT).show();
                tv_State.setText("*Empty");
                tv_State.setTextColor(Color.RED);
            }
            else if(custPhone.equals(null) || custPhone.equalsIgnoreCase("") || custPhone.length()>0 && custPhone.length()<10){
                et_Phone.requestFocus();
                et_Phone.requestFocusFromTouch();
                Toast.makeText(getApplicationContext(),"Enter a valid Mobile Number.",Toast.LENGTH_SHORT).show();
                tv_Phone.setText("*Empty");
                tv_Phone.setTextColor(Color.RED);
            }
            else {
                tv_Enter_Est_Name.setText(custEstname);
                tv_Enter_Add.setText(custAddress);
                tv_Enter_Occupancy.setText(occupancySelected);
                viewFlipper_Policy.showNext();
                Log.e("CustCreation",custEstname+" "+custAddress+" "+custPin+" "+custPhone+" "+custAlterNo+" "+custEmail);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Log.e("CustCreatValMeth",""+e.getMessage());
        }


    }

    /**
     * Validates page 1 and fills the receipt page. Fields are checked in screen order, and the
     * first missing one gets focus and usually a toast. For categories 1 to 4 it sets the gross
     * premium, stages the four particulars and shows page 2; for Category 5,
     * validationCategoryFive does the premium work, staging and page change. The receipt's PA
     * count is the employee count plus one for the owner when the worker section is visible,
     * otherwise 1.
     */
    public void polProposalPADetails() {
        try {
            int TotemployeeCovered, TotPACovered;
            dateofReceipt = et_PolDetailDate.getText().toString();
            startDate = et_PolDetailStartDate.getText().toString();
            endDate = et_PolDetailEndDate.getText().toString();

            String OwnerName = et_Owner.getText().toString();
            String OwnerAge = et_Owner_Age.getText().toString();
            String OwnerNomineeName = et_Owner_Nominee_Name.getText().toString();
            String NoOfEmployeesCovered = et_pp_Emp_Covered.getText().toString();

            // Example: with the worker section visible and 3 employees typed, the count is 4. An
            // empty count here makes parseInt throw, which the outer catch logs, so nothing
            // further happens.
            if(ll_add_additional_worker.getVisibility() == View.VISIBLE){
               TotemployeeCovered =( Integer.parseInt(NoOfEmployeesCovered) + 1 );
            }else
            {
              TotemployeeCovered =1;
            }


            TotPACovered = TotemployeeCovered;

            // If any of these six text fields is empty, the method does nothing further and shows
            // no message.
            if (!dateofReceipt.equals(null) && !dateofReceipt.equalsIgnoreCase("") &&
                    !startDate.equals(null) && !startDate.equalsIgnoreCase("") &&
                    !endDate.equals(null) && !endDate.equalsIgnoreCase("") &&
                    !OwnerName.equals(null) && !OwnerName.equalsIgnoreCase("") &&
                    !OwnerAge.equals(null) && !OwnerAge.equalsIgnoreCase("") &&
                    !OwnerNomineeName.equals(null) && !OwnerNomineeName.equalsIgnoreCase("")

                    ) {

                if (!dateofReceipt.equals(null) && !dateofReceipt.equalsIgnoreCase("")) {

                    if (!startDate.equals(null) && !startDate.equalsIgnoreCase("")) {

                        if (!endDate.equals(null) && !endDate.equalsIgnoreCase("")) {

                            if (!CategorySelected.equals("Select") && !CategorySelected.equalsIgnoreCase("Select")) {


                                if (!SelectedEarth.equals("Select") && !SelectedEarth.equalsIgnoreCase("Select")) {


                                    if (!AdditionalWorkersSelected.equals("Select") && !AdditionalWorkersSelected.equalsIgnoreCase("Select")) {


                                        if (!OwnerName.equals(null) && !OwnerName.equalsIgnoreCase("")) {


                                            if (!OwnerAge.equals(null) && !OwnerAge.equalsIgnoreCase("")) {


                                                if (!OwnerNomineeName.equals(null) && !OwnerNomineeName.equalsIgnoreCase("")) {


                                                    // A relation of "Select" only moves focus to the
                                                    // relation spinner, with no toast.
                                                    if (!OwnerRelationSelected.equals("Select") && !OwnerRelationSelected.equalsIgnoreCase("Select")) {


                                                        if (!ShowBankSelected.equals("Select") && !ShowBankSelected.equalsIgnoreCase("Select")) {


                                                            // Category 5 hands the premium work, staging and
                                                            // page change to validationCategoryFive; the receipt
                                                            // dates and PA count are set here even when its
                                                            // checks fail.
                                                            if(CategorySelected.equals("Category 5") || CategorySelected.equalsIgnoreCase("Category 5")){
                                                                validationCategoryFive();

                                                                tv_Enter_Date_Of_Receipt.setText(dateofReceipt);
                                                                tv_Enter_Pol_Start.setText(startDate);
                                                                tv_Enter_Pol_Exp.setText(endDate);
                                                                tv_Enter_Tot_No_PA_Covered.setText("" + TotPACovered);

                                                            }else {
                                                                // Without extra workers the gross premium and
                                                                // payment amount equal the net premium, for example
                                                                // 400 for category 1.
                                                                if(AdditionalWorkersSelected.equals("No") || AdditionalWorkersSelected.equalsIgnoreCase("No") ){
                                                                    tv_Enter_Date_Of_Receipt.setText(dateofReceipt);
                                                                    tv_Enter_Pol_Start.setText(startDate);
                                                                    tv_Enter_Pol_Exp.setText(endDate);
                                                                    tv_Enter_Tot_No_PA_Covered.setText("" + TotPACovered);
                                                                    et_Gross_Premium.setText(et_NetPremium.getText().toString());
                                                                    et_Payment_Amount.setText(et_NetPremium.getText().toString());

                                                                }else{

                                                                    tv_Enter_Date_Of_Receipt.setText(dateofReceipt);
                                                                    tv_Enter_Pol_Start.setText(startDate);
                                                                    tv_Enter_Pol_Exp.setText(endDate);
                                                                    tv_Enter_Tot_No_PA_Covered.setText("" + TotPACovered);

                                                                    float netPremium = Float.parseFloat(et_NetPremium.getText().toString());
                                                                    float AdditionalEmployeeCovered = Float.parseFloat(NoOfEmployeesCovered);
                                                                    // Each extra employee adds 34, and adding 0.5 before
                                                                    // the int cast rounds half up. Example: net 800 with
                                                                    // 2 employees gives 800 + 68 + 0.5 = 868.5, cast to
                                                                    // 868.
                                                                    int GrossPremium = (int) ((netPremium + (34 * AdditionalEmployeeCovered)) + .5f);

                                                                    et_Gross_Premium.setText(""+GrossPremium);
                                                                    et_Payment_Amount.setText(""+GrossPremium);
                                                                }
                                                                // Particulars are staged only after the gross
                                                                // premium is written, and the flipper moves to the
                                                                // payment page last.
                                                                addPolParticularDB();
                                                                viewFlipper_Policy.showNext();
                                                                Log.e("CustCreation", dateofReceipt + " " + startDate + " " + endDate + " " + OwnerName + " " + OwnerAge + " " + OwnerNomineeName);
                                                            }
                                                        } else {
                                                            Toast.makeText(getApplicationContext(), "Specify hypothecation", Toast.LENGTH_SHORT).show();
                                                            spr_Show_Bank.requestFocus();
                                                            spr_Show_Bank.requestFocusFromTouch();
                                                        }

                                                    } else {

                                                        spr_Owner_Relation.requestFocus();
                                                        spr_Owner_Relation.requestFocusFromTouch();
                                                    }

                                                } else {
                                                    Toast.makeText(getApplicationContext(), "Specify owner nominee name", Toast.LENGTH_SHORT).show();
                                                    et_Owner_Nominee_Name.requestFocus();
                                                    et_Owner_Nominee_Name.requestFocusFromTouch();
                                                }

                                            } else {
                                                Toast.makeText(getApplicationContext(), "Specify owner age", Toast.LENGTH_SHORT).show();
                                                et_Owner_Age.requestFocus();
                                                et_Owner_Age.requestFocusFromTouch();
                                            }

                                        } else {
                                            Toast.makeText(getApplicationContext(), "Specify owner name", Toast.LENGTH_SHORT).show();
                                            et_Owner.requestFocus();
                                            et_Owner.requestFocusFromTouch();
                                        }
                                    } else {
                                        Toast.makeText(getApplicationContext(), "Select additional workers to be covered", Toast.LENGTH_SHORT).show();
                                        spr_Additional_Workers.requestFocus();
                                        spr_Additional_Workers.requestFocusFromTouch();

                                    }


                                } else {
                                    Toast.makeText(getApplicationContext(), "Select Earthquake cover", Toast.LENGTH_SHORT).show();
                                    spr_Add_On_Earthquake.requestFocus();
                                    spr_Add_On_Earthquake.requestFocusFromTouch();
                                }


                            } else {
                                Toast.makeText(getApplicationContext(), "Select category ", Toast.LENGTH_LONG).show();
                                spr_PolDetailCategory.requestFocus();
                                spr_PolDetailCategory.requestFocusFromTouch();
                                tv_PolDetailCategory.setText("* Empty");
                                tv_PolDetailCategory.setTextColor(Color.RED);
                            }


                        } else {
                            Toast.makeText(getApplicationContext(), "Enter a valid policy end date", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(getApplicationContext(), "Enter a valid policy start date", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(getApplicationContext(), "Enter a valid date", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("POLPROPPADETERR", "" + e.getMessage());
        }
    }


    /**
     * Validates page 2 and copies the payment amount to the receipt's total premium before showing
     * page 3. Premium and amount must be non-empty. For Cheque or Demand Draft, a bank other than
     * a Select placeholder and an instrument number are also required; any other mode skips those
     * checks.
     */
    public void paymentDetails() {
        try {
            String PremiumToPay = et_Gross_Premium.getText().toString();
            String AmountToPay = et_Payment_Amount.getText().toString();
            String ChequeDDAmount = et_Cheque_No.getText().toString();

            if (!PremiumToPay.equals(null) && !PremiumToPay.equalsIgnoreCase("") &&
                    !AmountToPay.equals(null) && !AmountToPay.equalsIgnoreCase("")) {

                if (!PremiumToPay.equals(null) && !PremiumToPay.equalsIgnoreCase("")) {

                    if (!AmountToPay.equals(null) && !AmountToPay.equalsIgnoreCase("")) {

                        // PaymentModeSelected is null before the mode spinner's first callback;
                        // equals then throws, the catch logs it and the page stays.
                        if (PaymentModeSelected.equals("Cheque") || PaymentModeSelected.equalsIgnoreCase("Cheque") || PaymentModeSelected.equals("Demand Draft") || PaymentModeSelected.equalsIgnoreCase("Demand Draft")) {

                            if (!PaymentBankSelected.equals("-Select-") && !PaymentBankSelected.equalsIgnoreCase("-Select-") &&
                                    !PaymentBankSelected.equals("--Select--") && !PaymentBankSelected.equalsIgnoreCase("--Select--") &&
                                    !PaymentBankSelected.equals("") && !PaymentBankSelected.equalsIgnoreCase("") && !PaymentBankSelected.equals(null) && !PaymentBankSelected.isEmpty()
                                    ) {


                                if (!ChequeDDAmount.equals(null) && !ChequeDDAmount.equalsIgnoreCase("")) {

                                    tv_Enter_Tot_Premium.setText(AmountToPay);
                                    viewFlipper_Policy.showNext();
                                    Log.e("CustCreation", PremiumToPay + " " + AmountToPay + " " + ChequeDDAmount);


                                } else {
                                    Toast.makeText(getApplicationContext(), "Enter cheque/DD number.", Toast.LENGTH_LONG).show();
                                }

                            } else {
                                Toast.makeText(getApplicationContext(), "Select a valid bank.", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            // Only this branch makes the save panel visible; the cheque and draft
                            // branch leaves its visibility as it is.
                            if (ll_Save_Policy.getVisibility() == View.GONE) {
                                ll_Save_Policy.setVisibility(View.VISIBLE);
                            }

                            tv_Enter_Tot_Premium.setText(AmountToPay);
                            viewFlipper_Policy.showNext();
                            Log.e("CustCreation", PremiumToPay + " " + AmountToPay + " " + ChequeDDAmount);
                        }


                    } else {
                        Toast.makeText(getApplicationContext(), "Enter amount to pay.", Toast.LENGTH_LONG).show();
                    }

                } else {
                    Toast.makeText(getApplicationContext(), "Specify Total Premium.", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(getApplicationContext(), "Invalid Information.", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ERRPAYDETAILS", "" + e.getMessage());
        }
    }


    /*
    This method sets the title bar text and the navigation buttons according to the page shown in the view flipper
     */
    private void setToolbarTitle() {
        // Must be called after every page change, because the flipper itself does not update the
        // buttons: Next shows on pages 0 and 1, and Previous on pages 1 to 3.
        try {
            if (viewFlipper_Policy.getDisplayedChild() == 0) {
                getSupportActionBar().setTitle("New Policy : Customer Creation");
                ib_New_Policy_Previous.setVisibility(View.GONE);
                ib_New_Policy_Next.setVisibility(View.VISIBLE);

            } else if (viewFlipper_Policy.getDisplayedChild() == 1) {
                getSupportActionBar().setTitle("New Policy : Proposal Details");
                ib_New_Policy_Previous.setVisibility(View.VISIBLE);
                ib_New_Policy_Next.setVisibility(View.VISIBLE);

            } else if (viewFlipper_Policy.getDisplayedChild() == 2) {
                getSupportActionBar().setTitle("New Policy : Payment Details");
                ib_New_Policy_Previous.setVisibility(View.VISIBLE);
                ib_New_Policy_Next.setVisibility(View.GONE);
            } else if (viewFlipper_Policy.getDisplayedChild() == 3) {
                getSupportActionBar().setTitle("New Policy : Receipt");
                ib_New_Policy_Previous.setVisibility(View.VISIBLE);
                ib_New_Policy_Next.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends every state from the local database to State_name and state_id in the helper's
     * order, keeping the two lists index-aligned; another call would append every state again.
     */
    public void GetstateInfo() {
        SaibaMobiDataHelper dbHelper = new SaibaMobiDataHelper(getApplicationContext());
        List<State_master_pojo> State_Details = dbHelper.getAllStates();
        for (State_master_pojo sd : State_Details) {
            State_name.add(sd.getState_Name().toString());
            state_id.add(Integer.valueOf(sd.getState_ID()));
        }
        dbHelper.close();

    }

    /**
     * Loads all cities into city_name and city_id. The city spinner is filled per state by
     * cityStateSpinner through getCitiesStates, not from these lists.
     */
    public void GetCityInfo() {
        SaibaMobiDataHelper dbHelper = new SaibaMobiDataHelper(getApplicationContext());
        List<City_master_pojo> City_Details = dbHelper.getAllCities();
        // city_name and city_id must already be created, and share indexes as the state lists
        // do. Repeated calls append duplicate cities.
        for (City_master_pojo sd : City_Details) {
            city_name.add(sd.getCity_Name().toString());
            city_id.add(Integer.valueOf(sd.getCity_ID()));
        }
        dbHelper.close();

    }


    /**
     * Fills the occupancy spinner from Constant.occupancy and records each choice in
     * occupancySelected. A real choice marks the label green and moves focus to the address; the
     * item "Select" marks it red. This replaces the listener set earlier in onCreate.
     */
    public void occupancySpinnerMethod() {
        try {
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.simple_spinnr,
                    Constant.occupancy);
            dataAdapter.setDropDownViewResource(R.layout.spinner_drop_down);
            spinnerOccupancy.setAdapter(dataAdapter);
            spinnerOccupancy.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        occupancySelected = parent.getItemAtPosition(position).toString();
                        if (occupancySelected == "Select") {
                            tv_Occupancy.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                        } else {
                            // Move focus on to the address field
                            et_Address.requestFocus();
                            et_Address.requestFocusFromTouch();
                            et_Address.hasFocusable();

                            tv_Occupancy.setText("Occupancy");
                            tv_Occupancy.setTextColor(Color.GRAY);
                            tv_Occupancy.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }

                public void onNothingSelected(AdapterView<?> arg0) {

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("SpinnerAdapterMeetError", "" + e.getMessage());
        }
    }


    /**
     * Builds the state spinner from State_name. Each state pick records StateSeletion, queries
     * that state's cities by name into a fresh adapter on the city spinner, and installs a new
     * city listener that records CitySeletion. The city adapter is replaced on every state change,
     * so a new first city is reported after each one.
     */
    public void cityStateSpinner() {
        ////////////////////////Spinner for State Selection////////////////////////////////
        ArrayAdapter<String> dataAdapterStt = new ArrayAdapter<String>(getApplicationContext(), R.layout.simple_spinnr,
                State_name);
        dataAdapterStt.setDropDownViewResource(R.layout.spinner_drop_down);
        spinnerState.setAdapter(dataAdapterStt);

        spinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    StateSeletion = parent.getItemAtPosition(position).toString();
                    if (StateSeletion == "Select") {
                        tv_State.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                    } else if (StateSeletion.equals("-Select-") || StateSeletion.equals("--Select--")) {
                        tv_State.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                    } else {
                        tv_State.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                        spinnerState.clearFocus();
                        spinnerCity.requestFocus();
                        spinnerCity.requestFocusFromTouch();
                        spinnerCity.hasFocusable();
                    }
                    //now load the cities of the selected state
                    SaibaMobiDataHelper dbCityHelper = new SaibaMobiDataHelper(getApplicationContext());
                    List<String> Cities =  dbCityHelper.getCitiesStates(StateSeletion);
                    ArrayAdapter<String> dataAdapterCity = new ArrayAdapter<String>(getApplicationContext(), R.layout.simple_spinnr,Cities);
                    dataAdapterCity.setDropDownViewResource(R.layout.spinner_drop_down);
                    spinnerCity.setAdapter(dataAdapterCity);
                    dbCityHelper.close();

                    //City Selection
                    spinnerCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            CitySeletion = parent.getItemAtPosition(position).toString();
                            if (CitySeletion == "Select") {
                                tv_CityDistrict.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                            } else if (CitySeletion.equals("-Select-") || CitySeletion.equals("--Select--")) {
                                tv_CityDistrict.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                            } else {
                                tv_CityDistrict.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }

                    });

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("STATECITYSPIN", "" + e.getMessage());
                }
            }

            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

    }

    /*
    This method fills the business type spinner and marks whether a business type is selected
     */
    public void spinnerRenewalBizType() {
        // The chosen business type is not stored in a field; only the label's icon reflects it.
        try {
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.simple_spinnr,
                    Constant.new_renewal_biz_type);
            dataAdapter.setDropDownViewResource(R.layout.spinner_drop_down);
            spr_Biz_Type.setAdapter(dataAdapter);
            spr_Biz_Type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    String chosen = parent.getItemAtPosition(position).toString();
                    if (chosen.equals("Select")) {
                        tv_Biz_Type.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                    } else {
                        tv_Biz_Type.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                    }
                }

                public void onNothingSelected(AdapterView<?> arg0) {

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the category spinner. Positions 1 to 4 are fixed packages: they hide the particulars
     * panel and write preset sums insured, rates, premiums and totals into the fields and the
     * receipt page. Position 5 shows the particulars panel, clears sums and premiums and keeps the
     * rates, so the user enters each sum through showAlert. Position 0 only marks the label red
     * and leaves the fields as they were.
     */
    public void spinnerCategoryList() {
        try {
            ArrayAdapter adapter = new ArrayAdapter(getApplicationContext(), R.layout.simple_spinnr, Constant.category);
            adapter.setDropDownViewResource(R.layout.spinner_drop_down);
            spr_PolDetailCategory.setAdapter(adapter);
            spr_PolDetailCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    CategorySelected = parent.getItemAtPosition(position).toString();

                    // The cases follow adapter position, so the order of Constant.category must
                    // match them, while CategorySelected holds the item text that
                    // polProposalPADetails compares with "Category 5".
                    switch (position) {
                        case 0:
                            tv_PolDetailCategory.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                            break;
                        case 1:
                            if (ll_policy_particulars.getVisibility() == View.VISIBLE) {
                                ll_policy_particulars.setVisibility(View.GONE);
                            }
                            tv_PolDetailCategory.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);

                            // The four sums insured add up to 500000 + 500000 + 50000 + 25000 =
                            // 1075000, the value stored in sumInsuredTotal. The premiums are fixed
                            // figures, and net, gross and payment all start at 400.
                            et_firealliedSuminsured.setText("500000");
                            et_BurglarySuminsured.setText("500000");
                            et_CashinTransSuminsured.setText("50000");
                            et_CashinSafeSuminsured.setText("25000");
                            et_firealliedPremRate.setText("0.35");
                            et_BurglaryPremRate.setText("0.05");
                            et_CashinTransPremRate.setText("1.50");
                            et_CashinSafePremRate.setText("1.00");
                            et_firealliedRsPremium.setText("175");
                            et_BurglaryRsPremium.setText("25");
                            et_CashinTransRsPremium.setText("75");
                            et_CashinSafeRsPremium.setText("25");
                            et_NetPremium.setText("400");
                            et_Gross_Premium.setText("400");
                            et_Payment_Amount.setText("400");

                            tv_Enter_Fire_Sum_Insured.setText("500000");
                            tv_Enter_Burgulary_Sum_Insured.setText("500000");
                            tv_Enter_Cash_Transit_Sum_Insured.setText("50000");
                            tv_Enter_Cash_Counter_Sum_Insured.setText("25000");
                            sumInsuredTotal = 1075000.00f;
                            spr_PolDetailCategory.clearFocus();
                            spr_Add_On_Earthquake.requestFocus();
                            spr_Add_On_Earthquake.requestFocusFromTouch();
                            spr_Add_On_Earthquake.hasFocusable();
                            break;
                        case 2:
                            if (ll_policy_particulars.getVisibility() == View.VISIBLE) {
                                ll_policy_particulars.setVisibility(View.GONE);
                            }
                            tv_PolDetailCategory.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);

                            // 1000000 + 1000000 + 50000 + 50000 = 2100000, stored below; net,
                            // gross and payment start at 800.
                            et_firealliedSuminsured.setText("1000000");
                            et_BurglarySuminsured.setText("1000000");
                            et_CashinTransSuminsured.setText("50000");
                            et_CashinSafeSuminsured.setText("50000");
                            et_firealliedPremRate.setText("0.35");
                            et_BurglaryPremRate.setText("0.05");
                            et_CashinTransPremRate.setText("1.50");
                            et_CashinSafePremRate.setText("1.00");
                            et_firealliedRsPremium.setText("350");
                            et_BurglaryRsPremium.setText("50");
                            et_CashinTransRsPremium.setText("75");
                            et_CashinSafeRsPremium.setText("50");
                            et_NetPremium.setText("800");
                            et_Gross_Premium.setText("800");
                            et_Payment_Amount.setText("800");

                            tv_Enter_Fire_Sum_Insured.setText("1000000");
                            tv_Enter_Burgulary_Sum_Insured.setText("1000000");
                            tv_Enter_Cash_Transit_Sum_Insured.setText("50000");
                            tv_Enter_Cash_Counter_Sum_Insured.setText("50000");
                            sumInsuredTotal = 2100000.00f;
                            spr_PolDetailCategory.clearFocus();
                            spr_Add_On_Earthquake.requestFocus();
                            spr_Add_On_Earthquake.requestFocusFromTouch();
                            spr_Add_On_Earthquake.hasFocusable();
                            break;
                        case 3:
                            if (ll_policy_particulars.getVisibility() == View.VISIBLE) {
                                ll_policy_particulars.setVisibility(View.GONE);
                            }
                            tv_PolDetailCategory.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);

                            // 1500000 + 1500000 + 75000 + 75000 = 3150000, stored below; net,
                            // gross and payment start at 1000.
                            et_firealliedSuminsured.setText("1500000");
                            et_BurglarySuminsured.setText("1500000");
                            et_CashinTransSuminsured.setText("75000");
                            et_CashinSafeSuminsured.setText("75000");
                            et_firealliedPremRate.setText("0.35");
                            et_BurglaryPremRate.setText("0.05");
                            et_CashinTransPremRate.setText("1.50");
                            et_CashinSafePremRate.setText("1.00");
                            et_firealliedRsPremium.setText("525");
                            et_BurglaryRsPremium.setText("75");
                            et_CashinTransRsPremium.setText("112");
                            et_CashinSafeRsPremium.setText("75");
                            et_NetPremium.setText("1000");
                            et_Gross_Premium.setText("1000");
                            et_Payment_Amount.setText("1000");

                            //fill Sum Insured
                            tv_Enter_Fire_Sum_Insured.setText("1500000");
                            tv_Enter_Burgulary_Sum_Insured.setText("1500000");
                            tv_Enter_Cash_Transit_Sum_Insured.setText("75000");
                            tv_Enter_Cash_Counter_Sum_Insured.setText("75000");
                            sumInsuredTotal = 3150000.00f;
                            spr_PolDetailCategory.clearFocus();
                            spr_Add_On_Earthquake.requestFocus();
                            spr_Add_On_Earthquake.requestFocusFromTouch();
                            spr_Add_On_Earthquake.hasFocusable();
                            break;
                        case 4:
                            if (ll_policy_particulars.getVisibility() == View.VISIBLE) {
                                ll_policy_particulars.setVisibility(View.GONE);
                            }
                            tv_PolDetailCategory.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);

                            // 2000000 + 2000000 + 100000 + 100000 = 4200000, stored below; net,
                            // gross and payment start at 1200.
                            et_firealliedSuminsured.setText("2000000");
                            et_BurglarySuminsured.setText("2000000");
                            et_CashinTransSuminsured.setText("100000");
                            et_CashinSafeSuminsured.setText("100000");
                            et_firealliedPremRate.setText("0.35");
                            et_BurglaryPremRate.setText("0.05");
                            et_CashinTransPremRate.setText("1.50");
                            et_CashinSafePremRate.setText("1.00");
                            et_firealliedRsPremium.setText("700");
                            et_BurglaryRsPremium.setText("100");
                            et_CashinTransRsPremium.setText("150");
                            et_CashinSafeRsPremium.setText("100");
                            et_NetPremium.setText("1200");
                            et_Gross_Premium.setText("1200");
                            et_Payment_Amount.setText("1200");

                            //fill Sum Insured
                            tv_Enter_Fire_Sum_Insured.setText("2000000");
                            tv_Enter_Burgulary_Sum_Insured.setText("2000000");
                            tv_Enter_Cash_Transit_Sum_Insured.setText("100000");
                            tv_Enter_Cash_Counter_Sum_Insured.setText("100000");
                            sumInsuredTotal = 4200000.00f;
                            spr_PolDetailCategory.clearFocus();
                            spr_Add_On_Earthquake.requestFocus();
                            spr_Add_On_Earthquake.requestFocusFromTouch();
                            spr_Add_On_Earthquake.hasFocusable();
                            break;
                        case 5:
                            if (ll_policy_particulars.getVisibility() == View.GONE) {
                                ll_policy_particulars.setVisibility(View.VISIBLE);
                            }
                            tv_PolDetailCategory.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                            // Sums and premiums are cleared, so allPremiumsSet and
                            // validationCategoryFive see empty fields until each sum is entered.
                            // The rates shown match the constants in the calculation methods, for
                            // example 0.35 per cent is the 0.0035 used for fire.
                            et_firealliedSuminsured.setText("");
                            et_BurglarySuminsured.setText("");
                            et_CashinTransSuminsured.setText("");
                            et_CashinSafeSuminsured.setText("");
                            et_firealliedPremRate.setText("0.35");
                            et_BurglaryPremRate.setText("0.05");
                            et_CashinTransPremRate.setText("1.50");
                            et_CashinSafePremRate.setText("1.00");
                            et_firealliedRsPremium.setText("");
                            et_CashinTransRsPremium.setText("");
                            et_CashinSafeRsPremium.setText("");
                            et_BurglaryRsPremium.setText("");
                            et_NetPremium.setText("");
                            et_Gross_Premium.setText("");
                            et_Payment_Amount.setText("");
                            // Focus is not moved here, and the receipt sum-insured labels keep
                            // their earlier text until showAlert or validationCategoryFive sets
                            // them.
                            break;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

        } catch (Exception ex) {
            try {
                ex.printStackTrace();
                Log.e("SpinnerAdapterMeetError", "" + ex.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("CATEGORYSPINERR", "" + e.getMessage());
            }

        }
    }
    /**
     * Fills the payment mode spinner and shows or hides the instrument fields. Cash hides both the
     * medium and bank panels; Cheque and Demand Draft show them and relabel the number field. An
     * item that is none of these three changes nothing.
     */
    private void spinnerPaymentModeSelected() {
        try{
            ArrayAdapter<String> arrayAdapter=new ArrayAdapter<>(getApplicationContext(), R.layout.simple_spinnr, Constant.payment_mode);
            arrayAdapter.setDropDownViewResource(R.layout.spinner_drop_down);
            spinnerPaymentMode.setAdapter(arrayAdapter);

            spinnerPaymentMode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    PaymentModeSelected =parent.getItemAtPosition(position).toString();

                    tv_Payment_Mode.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);

                    // The nesting reads as follows: if not Cash, then a mode that is not Cheque
                    // but is Demand Draft gets the DD labels, and Cheque gets the cheque labels;
                    // the outer else handles Cash. Focus moves to the amount only when the medium
                    // panel was hidden.
                    if(!PaymentModeSelected.equals("Cash") && !(PaymentModeSelected.equalsIgnoreCase("Cash")) )
                    {
                            if(!PaymentModeSelected.equals("Cheque") && !(PaymentModeSelected.equalsIgnoreCase("Cheque")) )
                            {
                                if(PaymentModeSelected.equals("Demand Draft") || PaymentModeSelected.equalsIgnoreCase("Demand Draft"))
                                {
                                    if(ll_payment_Mode_Medium.getVisibility() ==View.GONE)
                                    {
                                        ll_payment_Mode_Medium.setVisibility(View.VISIBLE);

                                        // set focus
                                        et_Payment_Amount.requestFocus();
                                        et_Payment_Amount.requestFocusFromTouch();
                                        et_Payment_Amount.hasFocusable();

                                    }

                                    if(ll_payment_Bank.getVisibility() ==View.GONE)
                                    {
                                        ll_payment_Bank.setVisibility(View.VISIBLE);
                                    }

                                    tv_Cheque_No.setText("DD No.");
                                    et_Cheque_No.setHint("DD No.");
                                }
                            }
                        else
                        {
                        if(ll_payment_Mode_Medium.getVisibility() ==View.GONE)
                        {
                            ll_payment_Mode_Medium.setVisibility(View.VISIBLE);

                            // set focus
                            et_Payment_Amount.requestFocus();
                            et_Payment_Amount.requestFocusFromTouch();
                            et_Payment_Amount.hasFocusable();

                        }
                        if(ll_payment_Bank.getVisibility() ==View.GONE)
                        {
                            ll_payment_Bank.setVisibility(View.VISIBLE);
                        }

                            tv_Cheque_No.setText("Cheque No.");
                            et_Cheque_No.setHint("Cheque No.");
                        }

                    }
                    else
                    {
                            if(ll_payment_Mode_Medium.getVisibility() ==View.VISIBLE) {
                                ll_payment_Mode_Medium.setVisibility(View.GONE);
                            }

                            if(ll_payment_Bank.getVisibility() ==View.VISIBLE)
                            {
                                ll_payment_Bank.setVisibility(View.GONE);
                            }
                    }



                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

        }catch (Exception e){
            e.printStackTrace();
            Log.e("Spn Payment Mode",""+e.getMessage());
        }

    }//end of spinnerPaymentModeSelected
    /**
     * Prices a Category 5 policy from the premiums computed per cover. Each premium field must be
     * non-empty and not "0.0", checked in the order fire, burglary, cash in safe, cash in transit;
     * the first failure shows a toast and returns without advancing. On success it copies the sums
     * to the receipt page, sets net and gross premium, stages the particulars and shows page 2.
     */
    public void validationCategoryFive() {
        try {

            String spnFire = et_firealliedRsPremium.getText().toString();
            String spnBurgulary = et_BurglaryRsPremium.getText().toString();
            String spnCashInTransit = et_CashinTransRsPremium.getText().toString();
            String spnCashInCounter = et_CashinSafeRsPremium.getText().toString();
            String spnFireSum = et_firealliedSuminsured.getText().toString();
            String spnBurgulrySum = et_BurglarySuminsured.getText().toString();
            String spnCashInTransitSum = et_CashinTransSuminsured.getText().toString();
            String spnCashInCounterSum = et_CashinSafeSuminsured.getText().toString();
            String EnterPP_Emp = et_pp_Emp_Covered.getText().toString();

            // The calculation methods write float text, so a zero sum insured produces exactly
            // "0.0", which is the text matched here.
            if (spnFire.equals(null) || spnFire.equalsIgnoreCase("") || spnFire.equals("0.0") || spnFire.equalsIgnoreCase("0.0"))
            {
                Toast.makeText(getApplicationContext(), "Enter sum insured", Toast.LENGTH_SHORT).show();
                return;
            }
            else if (spnBurgulary.equals(null) || spnBurgulary.equalsIgnoreCase("") || spnBurgulary.equals("0.0") || spnBurgulary.equalsIgnoreCase("0.0"))
            {
                Toast.makeText(getApplicationContext(), "Enter sum insured", Toast.LENGTH_SHORT).show();
                return;
            }
            else if (spnCashInCounter.equals(null) || spnCashInCounter.equalsIgnoreCase("") || spnCashInCounter.equals("0.0") || spnCashInCounter.equalsIgnoreCase("0.0"))
            {
                Toast.makeText(getApplicationContext(), "Enter sum insured", Toast.LENGTH_SHORT).show();
                return;
            }

            else if(spnCashInTransit.equals(null) || spnCashInTransit.equalsIgnoreCase("") || spnCashInTransit.equals("0.0") || spnCashInTransit.equalsIgnoreCase("0.0"))
            {
                Toast.makeText(getApplicationContext(), "Select sum insured", Toast.LENGTH_SHORT).show();
                return;
            }
            else
            {
                if (AdditionalWorkersSelected.equals("No") ||AdditionalWorkersSelected.equalsIgnoreCase("No"))
                {
                    tv_Enter_Fire_Sum_Insured.setText(spnFireSum);
                    tv_Enter_Burgulary_Sum_Insured.setText(spnBurgulrySum);
                    tv_Enter_Cash_Transit_Sum_Insured.setText(spnCashInTransitSum);
                    tv_Enter_Cash_Counter_Sum_Insured.setText(spnCashInCounterSum);

                    // Receive Data from edit text
                    float float_NetPremium = (Float.parseFloat(spnFire) + Float.parseFloat(spnBurgulary) + Float.parseFloat(spnCashInTransit) + Float.parseFloat(spnCashInCounter));


                    //View edit text
                    et_NetPremium.setText(String.valueOf(float_NetPremium));

                    //calculate Gross Premium: net premium plus 14.5 % plus 34, shifted by half and truncated, which rounds half up
                    float gross_premium =
                            (float) (
                                    (float_NetPremium + (float_NetPremium * (14.50f / 100)) + 34f) + 0.5
                            );

                    // Example: net 300 gives 300 + 43.5 + 34 + 0.5 = 378.0, cast to 378.
                    int int_gross = (int) gross_premium;
                    //View
                    et_Gross_Premium.setText(String.valueOf(int_gross));
                    et_Payment_Amount.setText(String.valueOf(int_gross));

                }
                else {

                    String FireP = spnFire;

                    String BurglarRSP = spnBurgulary;

                    String CashinTransRSP = spnCashInTransit;

                    String CashinSafeRSP = spnCashInCounter;


                    tv_Enter_Fire_Sum_Insured.setText(spnFireSum);
                    tv_Enter_Burgulary_Sum_Insured.setText(spnBurgulrySum);
                    tv_Enter_Cash_Transit_Sum_Insured.setText(spnCashInTransitSum);
                    tv_Enter_Cash_Counter_Sum_Insured.setText(spnCashInCounterSum);

                    //declaration of local variables
                    float float_Fire_Premium,
                            float_Burglary_Premium,
                            float_CashInTransit_Premium,
                            float_CashCounterTransit_Premium,
                            NetPremium;

                    //parsing value for premium
                    float_Fire_Premium = Float.parseFloat(FireP);
                    // The premiums are parsed again from the same field texts as in the branch
                    // above.
                    float_Burglary_Premium = Float.parseFloat(BurglarRSP);
                    float_CashInTransit_Premium = Float.parseFloat(CashinTransRSP);
                    float_CashCounterTransit_Premium = Float.parseFloat(CashinSafeRSP);

                    //calculate Net Premium
                    NetPremium = float_Fire_Premium + float_Burglary_Premium + float_CashInTransit_Premium + float_CashCounterTransit_Premium;
                    String NPString = String.valueOf(NetPremium);

                    //print NetPremium in edit text
                    et_NetPremium.setText(NPString);

                    // net premium plus 14.5 %
                    float taxedPremium = NetPremium + (NetPremium * (14.50f / 100));
                    // An empty employee count makes parseFloat throw here; the catch logs it and
                    // the page does not advance.
                    float parsePP = Float.parseFloat(EnterPP_Emp);
                    float parsePA = (34f * parsePP);

                    //calculate Gross Premium: 34 per covered employee plus 34, shifted by half and truncated, which rounds half up
                    float gross_premim =
                            (float) (
                                    (
                                            parsePA + 34f + taxedPremium
                                    )
                                            + 0.5
                            );

                    // Example: net 300 and 2 employees give 68 + 34 + 343.5 + 0.5 = 446.0, cast to
                    // 446.
                    int int_gross = (int) gross_premim;
                    //View
                    et_Gross_Premium.setText(String.valueOf(int_gross));
                    et_Payment_Amount.setText(String.valueOf(int_gross));

                    }

                // The Next handler clears the particulars table before this runs, so four rows are
                // staged for this proposal.
                addPolParticularDB();
                viewFlipper_Policy.showNext();
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ERRVALIDCATEGFIVE", "" + e.getMessage());
        }
    }


    /**
     * Re-queries all staged PA members and installs a new SimpleCursorAdapter that maps columns 1
     * to 4 to the row's name, age, nominee and relation views. Column 0 is not shown.
     * SimpleCursorAdapter needs a column named _id, which the list click handler also reads. It
     * runs on resume, after a delete and when leaving page 1, so the list reflects the database at
     * those points.
     */
    private void showPAMem()
    {
        try
        {

            SaibaMobiDataHelper saibaMobiDataHelper=new SaibaMobiDataHelper(getApplicationContext());

            Cursor cursor=saibaMobiDataHelper.displayAllPaMember();
            // getColumnName needs no row, so an empty result still installs an adapter with no rows.

            String pp_name=cursor.getColumnName(0);
            String key_pa_mem_name=cursor.getColumnName(1);
            String key_pa_mem_age=cursor.getColumnName(2);
            String key_pa_mem_nominee=cursor.getColumnName(3);
            String key_pa_mem_nominee_relation=cursor.getColumnName(4);

            String[] columns=new String[]{key_pa_mem_name,key_pa_mem_age,key_pa_mem_nominee,key_pa_mem_nominee_relation};
            int[] views=new int[]{R.id.pa_mem_name,R.id.pa_mem_age,R.id.pa_mem_nominee,R.id.pa_mem_nomi_relation};

            // The cursor is handed to the adapter, which reads every row from it.
            adapter=new SimpleCursorAdapter(getApplicationContext(), R.layout.pa_member_list_custom, cursor, columns, views,0);
            adapter.notifyDataSetChanged();
            listPAMember.setAdapter(adapter);

        }catch (Exception e){
            e.printStackTrace();
            Log.e("ERROR CURSOR LIST",""+e.getMessage());
        }

    }//end of showPAMem
    /**
     * Fills the worker, earthquake and hypothecation spinners from the same yes/no list and
     * records their texts in AdditionalWorkersSelected, SelectedEarth and ShowBankSelected. The
     * worker spinner acts by position: 0 hides the member list, 1 hides the worker section and
     * jumps to the owner name, 2 shows the worker section and moves to the employee count.
     * polProposalPADetails reads that section's visibility to decide whether employees are
     * counted.
     */
    public void addonAdditionalWorkersandEarthQ(){
        try{
            ArrayAdapter<String> adapter=new ArrayAdapter<>(getApplicationContext(),R.layout.simple_spinnr,Constant.yesno);
            adapter.setDropDownViewResource(R.layout.spinner_drop_down);
            spr_Additional_Workers.setAdapter(adapter);

            spr_Additional_Workers.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
                {
                    AdditionalWorkersSelected= parent.getItemAtPosition(position).toString();
                    // The cases use position, while other code compares the item text with "Yes"
                    // and "No", so the list order and texts must agree.
                    switch(position)
                    {
                        case 0:
                            if (listPAMember.getVisibility()== View.VISIBLE)
                            {
                                listPAMember.setVisibility(View.GONE);
                            }
                        tv_Additional_Workers.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);

                        break;

                        case 1:
                            tv_Additional_Workers.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);

                            if (ll_add_additional_worker.getVisibility()== View.VISIBLE) {
                                ll_add_additional_worker.setVisibility(View.GONE);
                            }

                            if (listPAMember.getVisibility()== View.VISIBLE)
                            {
                                listPAMember.setVisibility(View.GONE);
                            }

                            // clear focus
                            spr_Additional_Workers.clearFocus();

                            // set focus
                            et_Owner.requestFocus();
                            et_Owner.requestFocusFromTouch();
                            et_Owner.hasFocusable();


                            break;

                        case 2:
                            tv_Additional_Workers.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);

                            if (ll_add_additional_worker.getVisibility()== View.GONE) {
                                ll_add_additional_worker.setVisibility(View.VISIBLE);
                            }

                            // getChildCount counts the views the list has laid out, which can
                            // differ from the adapter's row count.
                            if(listPAMember.getChildCount()== 0) {

                                if (listPAMember.getVisibility()== View.VISIBLE) {
                                    listPAMember.setVisibility(View.GONE);
                                }
                            }
                            else if (listPAMember.getVisibility()== View.GONE) {
                                listPAMember.setVisibility(View.VISIBLE);
                            }
                            // clear focus
                            spr_Additional_Workers.clearFocus();

                            et_pp_Emp_Covered.requestFocus();
                            et_pp_Emp_Covered.requestFocusFromTouch();
                            et_pp_Emp_Covered.hasFocusable();
                            et_pp_Emp_Covered.getEditableText();
                    break;

                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            ArrayAdapter<String> arrayAdapter=new ArrayAdapter<>(getApplicationContext(),R.layout.simple_spinnr,Constant.yesno);
            arrayAdapter.setDropDownViewResource(R.layout.spinner_drop_down);
            spr_Add_On_Earthquake.setAdapter(arrayAdapter);

            spr_Add_On_Earthquake.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
                {
                    SelectedEarth =parent.getItemAtPosition(position).toString();

                    // The earthquake choice only updates the label and focus here; the premium
                    // effect is applied by the Next handler when page 1 is submitted.
                    if (SelectedEarth.equals("Select"))
                    {
                        tv_Add_On_Earthquake.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                    }
                    else


                {
                    tv_Add_On_Earthquake.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);

                    // clearFocus
                    spr_Add_On_Earthquake.clearFocus();

                    // set request focus
                    spr_Additional_Workers.requestFocus();
                    spr_Additional_Workers.requestFocusFromTouch();
                    spr_Additional_Workers.hasFocusable();
                }

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            ArrayAdapter<String>adapter_bank=new ArrayAdapter<>(getApplicationContext(),R.layout.simple_spinnr,Constant.yesno);
            adapter_bank.setDropDownViewResource(R.layout.spinner_drop_down);
            spr_Show_Bank.setAdapter(adapter_bank);

            spr_Show_Bank.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
                {


                    ShowBankSelected =parent.getItemAtPosition(position).toString();

                    // Yes shows the bank chooser and moves focus to it, but only when it was
                    // hidden; No hides it and moves focus to the bank spinner; Select hides it and
                    // marks the label red.
                    if (ShowBankSelected.equals("Yes") || ShowBankSelected.equalsIgnoreCase("Yes"))
                    {
                        tv_Show_Bank.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);


                        if (ll_Choose_Bank.getVisibility()== View.GONE)
                        {
                            ll_Choose_Bank.setVisibility(View.VISIBLE);

                            // clearFocus
                            spr_Show_Bank.clearFocus();

                            // set request focus
                            spr_Bank.requestFocus();
                            spr_Bank.requestFocusFromTouch();

                        }
                    }



                    else
                    {
                        if (ShowBankSelected.equals("No") || ShowBankSelected.equalsIgnoreCase("No"))
                        {
                            tv_Show_Bank.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);

                            if (ll_Choose_Bank.getVisibility()== View.VISIBLE)
                            {
                                ll_Choose_Bank.setVisibility(View.GONE);
                            }
                            // clearFocus
                            spr_Show_Bank.clearFocus();

                            // set request focus
                            spr_Bank.requestFocus();
                            spr_Bank.requestFocusFromTouch();
                        }
                        else
                        {
                            if (ShowBankSelected.equals("Select") || ShowBankSelected.equalsIgnoreCase("Select"))
                            {
                                if (ll_Choose_Bank.getVisibility()== View.VISIBLE)
                                {
                                    ll_Choose_Bank.setVisibility(View.GONE);
                                }
                                tv_Show_Bank.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                            }
                        }
                    }
                }



                @Override
                public void onNothingSelected(AdapterView<?> adapterView)
                {

                }
            });




            }
        catch (Exception e)
        {
            e.printStackTrace();
            Log.e("ERRSPNREARTH", ""+e.getMessage());
        }
    }//end of addonAdditionalWorkersandEarthQ
    /**
     * Fills the nominee relation spinner from Constant.relation and records the choice in
     * OwnerRelationSelected; a real choice moves focus on to the hypothecation spinner.
     */
    public void spinnerRelationSelected()
    {
        try{
            ArrayAdapter<String> stringArrayAdapter=new ArrayAdapter<>(getApplicationContext(),R.layout.simple_spinnr, Constant.relation);
            stringArrayAdapter.setDropDownViewResource(R.layout.spinner_drop_down);
            spr_Owner_Relation.setAdapter(stringArrayAdapter);

            //On Select listener of relation spinner
            spr_Owner_Relation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
                {

                    OwnerRelationSelected =parent.getItemAtPosition(position).toString();

                    if (OwnerRelationSelected.equals("Select") || OwnerRelationSelected.equalsIgnoreCase("Select"))
                    {
                        tv_Owner_Relation.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);

                    }
                    else
                    {
                        tv_Owner_Relation.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);

                        // clearFocus
                            spr_Owner_Relation.clearFocus();

                        // set request focus
                        spr_Show_Bank.requestFocus();
                        spr_Show_Bank.requestFocusFromTouch();
                        spr_Show_Bank.hasFocusable();


                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            //end of spinner relationship
        }catch (Exception e){
            e.printStackTrace();
            Log.e("ERRRELATIONSPNR",""+e.getMessage());
        }
    }//end of spinnerRelationSelected

    /**
     * Shows the PA member list when it has rows and hides it otherwise. An empty employee count is
     * treated as zero rows without consulting the adapter. A non-numeric count, or a missing
     * adapter, throws and is logged, leaving the visibility unchanged.
     */
    private void checkNumberofPa() {
        try {
            String numberOfPaCoveredVal = et_pp_Emp_Covered.getText().toString();

            int numberOfPa;
            int listPaCount;

            if (numberOfPaCoveredVal.equals(null) || numberOfPaCoveredVal.equalsIgnoreCase("")) {
                numberOfPa = 0;
                listPaCount = 0;
            } else {
                // getting number of PA....
                numberOfPa = Integer.parseInt(numberOfPaCoveredVal);

                // get the list PA count....
                listPaCount = listPAMember.getAdapter().getCount();
            }

            Log.i("NoOFPAListITEMONRESUME", numberOfPa + " " + listPaCount);

            if (listPaCount == 0) { // if listPACount == 0 than it means there is no record of PA to show...
                // checking listPAMember visiblity..... SO we insure that list view visibility will be gone..
                if (listPAMember.getVisibility() == View.VISIBLE) {
                    // hiding the PA member
                    listPAMember.setVisibility(View.GONE);
                }
            } else if (listPAMember.getVisibility() == View.GONE) {
                // List view should be visible
                listPAMember.setVisibility(View.VISIBLE);
            }

            if (listPaCount != 0) {
                // checking listPAMember visiblity..... SO we insure that list view visibility will be visible..
                if (listPAMember.getVisibility() == View.GONE) {
                    // List view should be visible
                    listPAMember.setVisibility(View.VISIBLE);
                }

            } else if (listPAMember.getVisibility() == View.VISIBLE) {
                // hiding the PA member
                listPAMember.setVisibility(View.GONE);
            }


        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ERROR CHECKINGNOOFPA", "" + e.getMessage());
        }
    }


    // firealliedPremium....
    public void calculation() {
        // Computes the fire premium from suminsuredFireDouble as 0.35 per cent, then divides by
        // ten before writing it. Example: 500000 gives 1750 and then 175.0, the figure category 1
        // uses. The result is written as float text, so it ends in .0.
        try {
            firePremium = suminsuredFireDouble * 0.0035f;
            float firePremiumRs = firePremium / 10;

            Log.i("firePremium", "" + firePremium);

            String firePremRsString = firePremiumRs + "";

            et_firealliedRsPremium.setText(firePremRsString);
            et_firealliedSuminsured.clearFocus();
            et_BurglarySuminsured.requestFocus();
            et_BurglarySuminsured.requestFocusFromTouch();
            et_BurglarySuminsured.hasFocusable();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // burgularpremium
    public void calculationBur() {
        // Burglary premium: sum times 0.0005, divided by ten. Example: 500000 gives 250 and then
        // 25.0.
        try {
            burglaryPrem = sumInsuredBurglaryDouble * 0.0005f;
            float burglaryPremiumRs = burglaryPrem / 10;
            String burglaryPremRsString = burglaryPremiumRs + "";
            et_BurglaryRsPremium.setText(burglaryPremRsString);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Cashintransitpremium....
    public void calculationCashTrans() {
        // Cash in transit premium: sum times 0.015, divided by ten. Example: 50000 gives 750 and
        // then 75.0.
        try {
            cashTransitPrem = sumInsuredCashTransit * 0.015f;
            float transitPremiumRs = cashTransitPrem / 10;
            String transitPremRsString = transitPremiumRs + "";
            et_CashinTransRsPremium.setText(transitPremRsString);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // CashinSafesumPremium....
    public void calculationCashSafe() {
        // Cash in safe premium: sum times 0.01, divided by ten. Example: 25000 gives 250 and then
        // 25.0.
        try {
            cashSafePrem = sumInsuredCashSafe * 0.01f;
            float safePremiumRs = cashSafePrem / 10;
            String safePremRsString = safePremiumRs + "";

            et_CashinSafeRsPremium.setText(safePremRsString);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Sum All sum insured
    private String totalSumInsured() {
        // Adds the four sum-insured fields as floats and returns the total as float text; category
        // 1 gives 1075000.0. An empty or non-numeric field throws, which is caught, and null is
        // returned.
        try {

            String s_et_firealliedSuminsured = et_firealliedSuminsured.getText().toString();
            String s_et_BurglarySuminsured = et_BurglarySuminsured.getText().toString();
            String s_et_CashinTransSuminsured = et_CashinTransSuminsured.getText().toString();
            String s_et_CashinSafeSuminsured = et_CashinSafeSuminsured.getText().toString();

            float totalSum = Float.parseFloat(s_et_firealliedSuminsured) + Float.parseFloat(s_et_BurglarySuminsured) + Float.parseFloat(s_et_CashinTransSuminsured) + Float.parseFloat(s_et_CashinSafeSuminsured);

            return String.valueOf(totalSum);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Opens a dialog with one input for the sum insured chosen by PremSelected. On Show, a
     * non-empty entry is copied to the matching field and receipt label, stored as a float and
     * priced by the matching calculation method, and allPremiumsSet then recomputes net and gross.
     * An empty entry only shows a toast, and the dialog closes either way.
     */
    private void showAlert() {
        try {

            // The dialog view is inflated afresh each time and kept in fields, so et_Enter_SI
            // refers to the latest dialog when Show is pressed.
            alerView = LayoutInflater.from(Add_New_Policy_Fixed.this).inflate(R.layout.new_policy_pol_par_dialog_input, null);
            tv_Title_SI = (TextView) alerView.findViewById(R.id.tv_Title_SI);

            et_Enter_SI = (EditText) alerView.findViewById(R.id.et_Enter_SI);

            // PremSelected holds exact whole values set by the click handlers, so comparing the
            // float with == is reliable here.
            if (PremSelected == 1) {
                tv_Title_SI.setText("Fire Sum Insured");
            } else if (PremSelected == 2) {
                tv_Title_SI.setText("Burglary Sum Insured");
            } else if (PremSelected == 3) {
                tv_Title_SI.setText("Cash in Transit");
            } else if (PremSelected == 4) {
                tv_Title_SI.setText("Cash in Safe");
            }
            new AlertDialog.Builder(this)
                    .setTitle("New Policy")
                    .setView(alerView)
                    .setPositiveButton("Show", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            if (PremSelected == 1) {
                                if (et_Enter_SI.getText().toString().equals(null) || et_Enter_SI.getText().toString().equalsIgnoreCase(null) || et_Enter_SI.getText().toString().isEmpty()) {
                                    Toast.makeText(getApplicationContext(), "Please Enter Fire Sum Insured.", Toast.LENGTH_SHORT).show();
                                } else {
                                    String et_firealliedSuminsuredVal = et_Enter_SI.getText().toString();
                                    et_firealliedSuminsured.setText(et_firealliedSuminsuredVal);
                                    tv_Enter_Fire_Sum_Insured.setText(et_firealliedSuminsuredVal);
                                    // The entry may carry paise, such as "100000.50", and is
                                    // kept as the float the premium is computed from.
                                    suminsuredFireDouble = Float.parseFloat(et_firealliedSuminsuredVal);
                                    calculation();
                                    allPremiumsSet();

                                    et_firealliedSuminsured.clearFocus();
                                    et_BurglarySuminsured.requestFocus();
                                    et_BurglarySuminsured.requestFocusFromTouch();
                                    et_BurglarySuminsured.hasFocusable();
                                }


                            } else if (PremSelected == 2) {
                                if (et_Enter_SI.getText().toString().equals(null) || et_Enter_SI.getText().toString().equalsIgnoreCase(null) || et_Enter_SI.getText().toString().isEmpty()) {
                                    Toast.makeText(getApplicationContext(), "Please Enter Burglary Sum Insured.", Toast.LENGTH_SHORT).show();
                                } else {
                                    String et_BurglarySuminsuredVal = et_Enter_SI.getText().toString();
                                    et_BurglarySuminsured.setText(et_BurglarySuminsuredVal);
                                    tv_Enter_Burgulary_Sum_Insured.setText(et_BurglarySuminsuredVal);
                                    sumInsuredBurglaryDouble = Float.parseFloat(et_BurglarySuminsuredVal);
                                    calculationBur();
                                    allPremiumsSet();

                                    et_BurglarySuminsured.clearFocus();
                                    et_CashinTransSuminsured.requestFocus();
                                    et_CashinTransSuminsured.requestFocusFromTouch();
                                    et_CashinTransSuminsured.hasFocusable();
                                }


                            } else if (PremSelected == 3) {
                                if (et_Enter_SI.getText().toString().equals(null) || et_Enter_SI.getText().toString().equalsIgnoreCase(null) || et_Enter_SI.getText().toString().isEmpty()) {
                                    Toast.makeText(getApplicationContext(), "Please Enter Cash in Transit.", Toast.LENGTH_SHORT).show();
                                } else {
                                    String et_CashinTransSuminsuredVal = et_Enter_SI.getText().toString();
                                    et_CashinTransSuminsured.setText(et_CashinTransSuminsuredVal);
                                    tv_Enter_Cash_Transit_Sum_Insured.setText(et_CashinTransSuminsuredVal);
                                    sumInsuredCashTransit = Float.parseFloat(et_CashinTransSuminsuredVal);
                                    calculationCashTrans();
                                    allPremiumsSet();

                                    et_CashinTransSuminsured.clearFocus();
                                    et_CashinSafeSuminsured.requestFocus();
                                    et_CashinSafeSuminsured.requestFocusFromTouch();
                                    et_CashinSafeSuminsured.hasFocusable();
                                }

                            } else if (PremSelected == 4) {
                                if (et_Enter_SI.getText().toString().equals(null) || et_Enter_SI.getText().toString().equalsIgnoreCase(null) || et_Enter_SI.getText().toString().isEmpty()) {
                                    Toast.makeText(getApplicationContext(), "Please Enter Cash in Safe.", Toast.LENGTH_SHORT).show();
                                } else {
                                    String et_CashinSafeSuminsuredVal = et_Enter_SI.getText().toString();
                                    et_CashinSafeSuminsured.setText(et_CashinSafeSuminsuredVal);
                                    tv_Enter_Cash_Counter_Sum_Insured.setText(et_CashinSafeSuminsuredVal);
                                    sumInsuredCashSafe = Float.parseFloat(et_CashinSafeSuminsuredVal);
                                    calculationCashSafe();
                                    allPremiumsSet();
                                }

                            }

                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    }).create().show();

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ERRR ALERTVIEW", "" + e.getMessage());
        }
    }

    // All premium set final....
    private void allPremiumsSet() {
        // Recomputes net and gross once all four premium fields are non-empty; until then it does
        // nothing. Net is the sum of the four premiums; gross adds 34 per covered employee, and
        // gst is zero, so it adds nothing. Example: premiums 175, 25, 75 and 25 with 2 employees
        // give net 300.0 and gross 368.0. An empty employee count makes parseFloat throw, so the
        // net is written but the gross and payment keep their old text.
        try {
            String v_et_firealliedRsPremium = et_firealliedRsPremium.getText().toString();
            String v_et_BurglaryRsPremium = et_BurglaryRsPremium.getText().toString();
            String v_et_CashinTransRsPremium = et_CashinTransRsPremium.getText().toString();
            String v_et_CashinSafeRsPremium = et_CashinSafeRsPremium.getText().toString();

            if (!v_et_firealliedRsPremium.isEmpty() && !v_et_BurglaryRsPremium.isEmpty() && !v_et_CashinTransRsPremium.isEmpty() && !v_et_CashinSafeRsPremium.isEmpty()) {

                float TPremium = Float.parseFloat(v_et_firealliedRsPremium) + Float.parseFloat(v_et_BurglaryRsPremium) + Float.parseFloat(v_et_CashinTransRsPremium) + Float.parseFloat(v_et_CashinSafeRsPremium);

                String totalPremium = String.valueOf(TPremium);

                et_NetPremium.setText(totalPremium);

                float gst = 0 * TPremium;
                String grossPremum = String.valueOf(((Float.parseFloat(et_pp_Emp_Covered.getText().toString())) * 34) + (TPremium + gst));


                et_Gross_Premium.setText(grossPremum);
                et_Payment_Amount.setText(grossPremum);


            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("All PREMSET", "" + e.getMessage());
        }

    }

    // save screenshot to take for sharing
    private void saveBitmap(Bitmap bitmap, String receiptNo, String shareText, String senderEmail) {
        // Writes the bitmap as a PNG to a fixed file under the external Pictures folder, replacing
        // any earlier file, then passes the path to sendMail. PNG is lossless, so the quality
        // value has no effect. A failed write is logged and no mail is offered.
        try {

            String imagePath = Environment.getExternalStorageDirectory() + File.separator + "Pictures/Screenshots.png";

            File imageFile = new File(imagePath);

            try {
                FileOutputStream fos = new FileOutputStream(imageFile);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();

                sendMail(imagePath, receiptNo, shareText, senderEmail);

            } catch (Exception e) {
                e.printStackTrace();
                Log.e("ERRSAVEBITINNER", "" + e.getMessage());


            }


        } catch (Exception e) {
            e.printStackTrace();
            Log.e("EERSAVEBITMAP", "" + e.getMessage());
        }


    }

    // send generated image to mail....
    private void sendMail(String filepath, String receiptNo, String shareText, String senderEmail) {
        try {

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{senderEmail});
            intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Policy Receipt No. : " + receiptNo);
            intent.putExtra(android.content.Intent.EXTRA_TEXT, shareText);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + filepath));
            startActivity(Intent.createChooser(intent, "Send mail"));


        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ERRSENDMAIL", "" + e.getMessage());
        }


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    /**
     * Runs on first start and again after returning from the add or edit member screens, so the
     * member list is re-queried each time. checkNumberofPa comes after showPAMem because it reads
     * the new adapter's count.
     */
    @Override
    protected void onResume() {
        super.onResume();

        try {
            showPAMem();            // Show PA members...
            checkNumberofPa();      // to Show/hide PAMember List when activity resume

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ERRONRESUME", "" + e.getMessage());
        }

    }

    // select image
    private void selectImage() {
        // Offers camera, gallery or cancel. Items are matched by their text, and the results
        // arrive in onActivityResult under REQUEST_CAMERA or SELECT_FILE.
        final CharSequence[] items = {"Camera", "Choose from Gallery", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add Photo");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {
                if (items[position].equals("Camera")) {
                    // opening camera for new image
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(intent, REQUEST_CAMERA);
                } else if (items[position].equals("Choose from Gallery")) {
                    // picking an image from the gallery
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setType("image/*");
                    startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE);
                } else if (items[position].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        new SaibaMobiDataHelper(getApplicationContext()).close();
    }

    /**
     * Prices the earthquake add-on from the fire sum insured: 5 per 100000, then 14.5 per cent
     * added. Example: 500000 gives 25, plus 3.625, so 28.625. An empty or non-numeric fire sum
     * returns 0, so the add-on then adds nothing.
     */
    private float calculateEarthCover() {
        try {
            float sumInsuredEarth = Float.parseFloat((et_firealliedSuminsured.getText().toString()));
            float earthCoverPremiumWithoutTax = (sumInsuredEarth * 5) / 100000;
            float earthCoverPremiumWithTax = earthCoverPremiumWithoutTax + (0.145f * earthCoverPremiumWithoutTax);
            return earthCoverPremiumWithTax;

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ERREARTHCOVER", "" + e.getMessage());
            return 0;
        }

    }

    // text listeners
    private void custSecAddOnTextListeners() {
        // Attaches live validation to the page 0 fields. Name and address go through
        // ValidationChecks, pin and phone lengths are checked on each change, and the mail is
        // matched by checkEmail.
        try {
            final ValidationChecks vd = new ValidationChecks();

            // Applicant name
            et_ApplicantName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    vd.checkValidationError(et_ApplicantName, tv_ApplicantName, "Name of Establishment");
                }
            });


            // Address
            et_Address.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    vd.checkValidationError(et_Address, tv_Address, "Address");
                }
            });


            // Pincode
            et_Pin.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The label shows how many characters are missing as a negative number; for
                    // example, 4 digits give ( -2). Lengths above 6 leave the label as it was.
                    if (s.length() < 6) {
                        tv_Pin.setVisibility(View.VISIBLE);
                        tv_Pin.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                        int length = s.length() - 6;
                        tv_Pin.setText("Invalid Pincode  ( " + length + ")");
                        tv_Pin.setTextColor(Color.RED);
                    } else if (s.length() == 6) {
                        tv_Pin.setVisibility(View.VISIBLE);
                        tv_Pin.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                        tv_Pin.setText("Pincode");
                        tv_Pin.setTextColor(Color.GRAY);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });


            // Phone Number
            et_Phone.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The same rule applied for 10 digits: 7 typed shows ( -3), and more than 10
                    // leaves the label unchanged.
                    if (s.length() < 10) {
                        tv_Phone.setVisibility(View.VISIBLE);
                        tv_Phone.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                        int length = s.length() - 10;
                        tv_Phone.setText("Mobile No. Invalid   ( " + length + ")");
                        tv_Phone.setTextColor(Color.RED);
                    } else if (s.length() == 10) {
                        tv_Phone.setVisibility(View.VISIBLE);
                        tv_Phone.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                        tv_Phone.setText("Mobile No.");
                        tv_Phone.setTextColor(Color.GRAY);
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });


            // Alternate Phone Number
            et_Alternate_No.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The alternate number gets the same length feedback, though
                    // customerCreationMethod does not require it.
                    if (s.length() < 10) {
                        tv_Alternate_No.setVisibility(View.VISIBLE);
                        tv_Alternate_No.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                        int length = s.length() - 10;
                        tv_Alternate_No.setText("Alternate No. Invalid   ( " + length + ")");
                        tv_Alternate_No.setTextColor(Color.RED);
                    } else if (s.length() == 10) {
                        tv_Alternate_No.setVisibility(View.VISIBLE);
                        tv_Alternate_No.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                        tv_Alternate_No.setText("Alternate No.");
                        tv_Alternate_No.setTextColor(Color.GRAY);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // mail
            et_Email.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    checkEmail();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ERRADDTEXTLISTENRS", "" + e.getMessage());
        }
    }

    /**
     * Attaches the shared ValidationChecks label update to the owner name, age and nominee fields
     * on page 1.
     */
    private void proposeDetailsAddTextListeners() {
        try {
            final ValidationChecks vc = new ValidationChecks();
            et_Owner.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    vc.checkValidationError(et_Owner, tv_Owner, "Name of Owner");
                }
            });
            et_Owner_Age.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }
                @Override
                public void afterTextChanged(Editable s) {
                    vc.checkValidationError(et_Owner_Age, tv_Onwer_Age, "Age");
                }
            });
            et_Owner_Nominee_Name.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }
                @Override
                public void afterTextChanged(Editable s) {
                    vc.checkValidationError(et_Owner_Nominee_Name, tv_Onwer_Nominee_Name, "Nominee Name");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ERRPROPDETAADDTEXTLIST","" + e.getMessage());
        }
    }

    /**
     * Validates the payment amount with a labelled message and the instrument number with
     * checkValidationErrorWithoutText; spinnerPaymentModeSelected switches that field's label
     * between Cheque No. and DD No.
     */
    private void paymentDetAddTextListeners() {
        try {
            final ValidationChecks vc = new ValidationChecks();
            et_Payment_Amount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    vc.checkValidationError(et_Payment_Amount, tv_Payment_Amount, "Amount");
                }
            });
            et_Cheque_No.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    vc.checkValidationErrorWithoutText(et_Cheque_No, tv_Cheque_No);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ERRPAYDETADDTEXT","" + e.getMessage());
        }
    }

    /**
     * Fetches bank names off the main thread, then on the main thread installs one adapter on both
     * the hypothecation bank spinner and the payment bank spinner. If no names arrived, neither
     * spinner gets an adapter and PaymentBankSelected stays empty.
     */
    private class meetingShowBankAsynchTask extends AsyncTask<Void, Void, Void> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                meeting_Bank_Parsing();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            try {
                if (!meeting_BankName_list.isEmpty()) {
                    ArrayAdapter<String> meeting_BankName_Adapter = new ArrayAdapter<>(getApplicationContext(), R.layout.simple_spinnr, meeting_BankName_list);
                    meeting_BankName_Adapter.setDropDownViewResource(R.layout.spinner_drop_down);
                    spr_Bank.setAdapter(meeting_BankName_Adapter);
                    spr_Bank.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                            BankSelected = parent.getItemAtPosition(position).toString();

                            // Placeholder texts mark the label red. BankSelected is recorded, but
                            // the save path sends PaymentBankSelected as the bank.
                            if (BankSelected.equals("Select") || BankSelected.equals("-Select-") || BankSelected.equals("--Select--")) {
                                tv_Bank.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                            } else {
                                tv_Bank.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });

                    spinnerPaymentBank.setAdapter(meeting_BankName_Adapter);
                    spinnerPaymentBank.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                            PaymentBankSelected = parent.getItemAtPosition(position).toString();

                            if (PaymentBankSelected.equals("Select") || PaymentBankSelected.equals("-Select-") || PaymentBankSelected.equals("--Select--")) {
                                tv_Payment_Bank.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                            } else {
                                tv_Payment_Bank.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void checkEmail() {
        try {
            if (!et_Email.getText().toString().matches("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+")) {
                tv_Email.setVisibility(View.VISIBLE);
                tv_Email.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                tv_Email.setPadding(0, 0, 5, 0);
                tv_Email.setText("*Enter a valid Email-ID");
                tv_Email.setTextColor(Color.RED);
            } else {
                tv_Email.setVisibility(View.VISIBLE);
                tv_Email.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                tv_Email.setText("Email-ID");
                tv_Email.setTextColor(Color.BLACK);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ERREMAILCHECK","" + e.getMessage());
        }
    }

    /**
     * Uploads one image to the AttachDocToPolicy SOAP operation as JPEG bytes at quality 90, with
     * the customer code, control number and a file name made of the description plus .JPEG. It
     * blocks until the call returns, so it runs off the main thread, inside the upload task in
     * AddNonLifePolicyEntry. The reply text is stored and returned.
     */
    public String AddDocumentType(Bitmap bm, String CustCode, String ControlNo, String getDescription) {

        if (bm == null) {
            return addAttachDocToPolicyReponse;
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 90, baos);
        byte[] b = baos.toByteArray();


        SoapObject request = new SoapObject("http://tempuri.org/", "AttachDocToPolicy");

        PropertyInfo unmae = new PropertyInfo();
        unmae.setType(String.class);

        request.addProperty("MyImageDoc", b);
        request.addProperty("CustCode", CustCode);
        request.addProperty("ControlNo", ControlNo);
        request.addProperty("DocFileName", getDescription + ".JPEG");


        try {
            SoapSerializationEnvelope envelope2 = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            // Registering MarshalBase64 is what lets ksoap2 serialise the byte array property as
            // base64 text.
            new MarshalBase64().register(envelope2);

            envelope2.encodingStyle = SoapEnvelope.ENC;

            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

            // dotNet makes ksoap2 write the request in the namespace-qualified form .NET services
            // expect.
            envelope2.dotNet = true;
            envelope2.setOutputSoapObject(request);

            HttpTransportSE androidHttpTransport = new HttpTransportSE(service_url + "?WSDL");

            androidHttpTransport.debug = true;
            androidHttpTransport.call("http://tempuri.org/AttachDocToPolicy", envelope2);

            SoapObject soapObject = (SoapObject) envelope2.bodyIn;

            Log.e("eeeeeeeeeeeeee", "eeeeeeeeeeeeeeeee");
            Log.e("Object Image response", soapObject.toString());

            addAttachDocToPolicyReponse = soapObject.toString();

            Log.d("Rm_Event_sheet Activity", addAttachDocToPolicyReponse);

            Log.d("TravelingExpResult" , addAttachDocToPolicyReponse);


            return addAttachDocToPolicyReponse;


        } catch (Exception e) {
            e.printStackTrace();
        }
        return addAttachDocToPolicyReponse;
    }

    /**
     * Sends one staged particular to AddPolicyParticular. The params are, in order: control
     * number, serial, name, sum insured, rate, total, remarks, instalment number, tax and
     * extension type. The reply text goes into the shared addPolParticularResult field, and
     * onPostExecute checks that field, which holds the latest reply stored by any instance.
     */
    private class AddPolicyParticular extends AsyncTask<String, Void, String> {

        String ControlNo = null, Sno = null, Particular = null, SumInsured = null, PremRate = null, TotalAmount = null, Remarks = null,
                InstNO = null, Tax = null, ExtensionType = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {

            ControlNo = params[0];
            Sno = params[1];
            Particular = params[2];
            SumInsured = params[3];
            PremRate = params[4];
            TotalAmount = params[5];
            Remarks = params[6];
            InstNO = params[7];
            Tax = params[8];
            ExtensionType = params[9];


            try {
                SoapObject request = new SoapObject("http://tempuri.org/", "AddPolicyParticular");

                PropertyInfo unmae = new PropertyInfo();
                unmae.setType(String.class);

                request.addProperty("ControlNo", ControlNo);
                request.addProperty("Sno", Sno);
                request.addProperty("Particular", Particular);
                request.addProperty("SumInsured", SumInsured);
                request.addProperty("PremRate", PremRate);
                request.addProperty("TotalAmount", TotalAmount);
                request.addProperty("Remarks", Remarks);
                request.addProperty("InstNO", InstNO);
                request.addProperty("Tax", Tax);
                request.addProperty("ExtensionType", ExtensionType);


                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

                envelope.dotNet = true;
                envelope.setOutputSoapObject(request);

                HttpTransportSE transporte = new HttpTransportSE(service_url + "?WSDL");

                transporte.debug = true;
                transporte.call("http://tempuri.org/AddPolicyParticular", envelope);

                SoapObject response = (SoapObject) envelope.bodyIn;

                Log.e("Object response", response.toString());

                addPolParticularResult = response.toString();

                Log.d("Registration Activity", addPolParticularResult);

                Log.d("AddNewLeadResult", addPolParticularResult);


            } catch (Exception e) {
                e.printStackTrace();
                Log.e("inBackgAddPolPart","" + e.getMessage());
            }

            return addPolParticularResult;

        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            try {
                // The alert shows only when the text equals the Error reply exactly; Saved or any
                // other text passes without a message. A null result, after a failed call, makes
                // equals throw, which is logged.
                if (!addPolParticularResult.equals("AddPolicyParticularResponse{AddPolicyParticularResult=Saved; }")
                        && addPolParticularResult.equals("AddPolicyParticularResponse{AddPolicyParticularResult=Error; }")) {
                    new AlertDialog.Builder(Add_New_Policy_Fixed.this)
                            .setTitle("New Policy")
                            .setMessage("Information is not valid")
                            .setPositiveButton("OK", null)
                            .create().show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("AddPOLPARTONPOSTERR","" + e.getMessage());
            }

        }
    }

    // Takes the first two numbers in the text as customer number and control number
    private void getAlphaNumeric(String alphaNum) {
        try {
            // The pattern takes an optional minus sign and a run of digits. Example: a text
            // holding C1024 and P2048 yields 1024 and 2048. nonLifeCustNo is assigned only when at
            // least one number exists, and nonLifeControlNo only when two do; otherwise get
            // throws, the error is logged and the unassigned field keeps its old value.
            Pattern p = Pattern.compile("-?\\d+");
            Matcher m = p.matcher(alphaNum);

            ArrayList<String> alphaNumericArray = new ArrayList<>();
            while (m.find()) {
                alphaNumericArray.add(m.group());
            }

            nonLifeCustNo = alphaNumericArray.get(0);
            nonLifeControlNo = alphaNumericArray.get(1);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ERRALPHANUM","" + e.getMessage());
        }
    }

    /**
     * Builds a document file name: a six-digit number, the letter D, the current time as ddMMyyyy
     * HHmmss, the letter C and the given text. nextInt(900000) gives 0 to 899999, so adding 100000
     * keeps it between 100000 and 999999. The date pattern contains a space, which ends up in the
     * name.
     */
    private String randomName(String alphaNum) {
        try {
            int min = 100000;

            Random random = new Random(System.currentTimeMillis());
            int randomNum = random.nextInt(900000) + min;
            String newPicName = null;
            SimpleDateFormat dateFormat = new SimpleDateFormat("ddMMyyyy HHmmss");

            Calendar calendar = Calendar.getInstance();

            newPicName = String.valueOf(randomNum) + "D" + dateFormat.format(calendar.getTime()) + "C" + alphaNum;
            return newPicName;

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ERRRANDNAME","" + e.getMessage());
        }
        return null;
    }

    /**
     * Sends the receipt text and the new login directly through SmsManager. divideMessage splits
     * the text into parts, since it can exceed one SMS. No sent or delivery intents are passed, so
     * the outcome is not reported back.
     */
    private void sendSms() {
        try {
            String receiptNo = tv_Enter_Receipt_No.getText().toString();
            String estName = tv_Enter_Est_Name.getText().toString();
            String totalPremium = tv_Enter_Tot_Premium.getText().toString();
            String contactNo = et_Phone.getText().toString();

            String phoneNo = "+91" + contactNo;
            String message = "Dear " + estName + "," + "\n" + "We have received the payment of Rs. " + totalPremium + " against your Vyapari Suraksha Bima Policy and your Receipt no. is: " + receiptNo + "." + "\n"
                    + "You can login with your user credentials as :" + "\n" +
                    "Username : " + createCustUserName + "\n" +
                    "Password : " + Password + "\n" +
                    "Team LEADS";

            SmsManager smsManager = SmsManager.getDefault();
            ArrayList<String> parts = smsManager.divideMessage(message);
            smsManager.sendMultipartTextMessage(phoneNo, null, parts, null, null);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ERRSMSSENDBACK","" + e.getMessage());
        }
    }

    /**
     * Runs create_Cust_User_Parsing off the main thread; AddNonLifePolicyEntry waits for it with
     * get() before reading the credentials.
     */
    private class createCustUserAsynchTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            try {
                create_Cust_User_Parsing();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

        }
    }

    /**
     * Sends the receipt and login details as an HTML mail through MailSender. Each inserted value
     * is escaped with htmlText, so characters such as < or & in a name cannot break the markup.
     * AddNonLifePolicyEntry calls it from a background task.
     */
    public void sendEMail(String external_Email_ID) {
        MailSender m = new MailSender("sender@mail.example", "YOUR_MAIL_PASSWORD");

        String receiptNo = tv_Enter_Receipt_No.getText().toString();
        String estName = tv_Enter_Est_Name.getText().toString();
        String totalPremium = tv_Enter_Tot_Premium.getText().toString();

        String message = "Dear " + htmlText(estName) + "," + "<br>" + "<p>We have received the payment of Rs. " + htmlText(totalPremium) + " against your<b> Vyapari Suraksha Bima Policy</b> and your Receipt no. is: " + htmlText(receiptNo) + "." + "<br>"
                + "You can login with your user credentials given below :" + "<br>" +
                "Username : " + htmlText(createCustUserName) + "<br>" +
                "Password : " + htmlText(Password) + "</p>" +
                "<br>" + "<p>Team LEADS</p>";

        try {
            m.sendMail("SaibaMobi New Polciy Details", message, "sender@mail.example", external_Email_ID);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ERRSENDMAILBACK","" + e.getMessage());
        }
    }

    /**
     * Escapes HTML special characters. A null input is returned as null, which then appears as the
     * text null when concatenated.
     */
    private static String htmlText(String text) {
        return text == null ? null : TextUtils.htmlEncode(text);
    }

    /**
     * Derives the policy start and end dates from the receipt date text and the stored day and
     * month. Before the 15th, the policy runs from the 15th of the receipt month to the 14th of
     * that month a year later. From the 15th on, it runs from the 1st of the next month to the
     * last day of the receipt month a year later. A parse failure is caught and leaves both fields
     * unchanged.
     */
    private void setDateonCreate() {
        try {
            if (mDay1 < 15) {
                int addMonth = 0;
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                Calendar c = Calendar.getInstance();
                c.setTime(sdf.parse(et_PolDetailDate.getText().toString()));
                // Setting the day of year to 15 moves to 15 January of the receipt year, and
                // adding mMonth1 months lands on the 15th of the receipt month. Example: receipt
                // 10-03-Y has mMonth1 2, so 15-01-Y becomes 15-03-Y. This relies on mMonth1
                // matching the month in the text.
                c.set(Calendar.DAY_OF_YEAR, 15);
                c.add(Calendar.YEAR, 0);
                c.add(Calendar.MONTH, mMonth1);

                String outputStartDateStr = new SimpleDateFormat("dd-MM-yyyy").format(c.getTime());
                et_PolDetailStartDate.setText(outputStartDateStr);

                Calendar c2 = Calendar.getInstance();
                c2.setTime(sdf.parse(et_PolDetailDate.getText().toString()));
                // The same steps with day 14 and one year added: 14-01-Y becomes 14-01-(Y+1) and
                // then 14-03-(Y+1).
                c2.set(Calendar.DAY_OF_YEAR, 14);
                c2.add(Calendar.YEAR, 1);
                c2.add(Calendar.MONTH, mMonth1);

                String outputEndDateStr = new SimpleDateFormat("dd-MM-yyyy").format(c2.getTime());
                Log.e(" < 15 MaxDays", addMonth + "");
                et_PolDetailEndDate.setText(outputEndDateStr);

            } else if (mDay1 > 14 && mMonth1 < 11) {
                int addMonthEve = 0;
                Calendar c = Calendar.getInstance();
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                c.setTime(sdf.parse(et_PolDetailDate.getText().toString()));
                // Example: receipt 20-03-Y; day 1 gives 01-03-Y, and one month more gives 01-04-Y.
                c.set(Calendar.DAY_OF_MONTH, 1);
                c.add(Calendar.YEAR, 0);
                c.add(Calendar.MONTH, 1);

                String outputStartDateStr = new SimpleDateFormat("dd-MM-yyyy").format(c.getTime());
                et_PolDetailStartDate.setText(outputStartDateStr);

                Calendar cal = Calendar.getInstance();
                Log.e("", addMonthEve + "");
                cal.setTime(sdf.parse(et_PolDetailDate.getText().toString()));
                // The end is the receipt month's last day moved a year on, so 20-03-Y gives
                // 31-03-(Y+1). For a leap-year February the 29th becomes the 28th, because
                // Calendar clamps the day when the year is added.
                cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
                cal.add(Calendar.MONTH, 0);
                cal.add(Calendar.YEAR, 1);

                String outputEndDateStr = new SimpleDateFormat("dd-MM-yyyy").format(cal.getTime());

                et_PolDetailEndDate.setText(outputEndDateStr);
            } else if (mDay1 > 14 && mMonth1 > 10) {
                int addMonthDec = 0;
                Calendar c = Calendar.getInstance();
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                c.setTime(sdf.parse(et_PolDetailDate.getText().toString()));
                c.set(Calendar.DAY_OF_MONTH, 1);
                c.add(Calendar.YEAR, 0);
                c.add(Calendar.MONTH, 1);

                String outputStartDateStr = new SimpleDateFormat("dd-MM-yyyy").format(c.getTime());
                et_PolDetailStartDate.setText(outputStartDateStr);

                Calendar cal = Calendar.getInstance();
                Log.e("", addMonthDec + "");
                cal.setTime(sdf.parse(et_PolDetailDate.getText().toString()));
                cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
                cal.add(Calendar.MONTH, 0);
                cal.add(Calendar.YEAR, 1);

                String outputEndDateStr = new SimpleDateFormat("dd-MM-yyyy").format(cal.getTime());

                et_PolDetailEndDate.setText(outputEndDateStr);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a centred long toast built from the given layout, which must contain a TextView with
     * id text_Toast_Message for the message.
     */
    private void custom_Toast(String message, int layout_Resource) {

        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(layout_Resource, null);

        TextView text = (TextView) layout.findViewById(R.id.text_Toast_Message);

        text.setText(message);

        Toast toast = new Toast(this);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

    /**
     * Required by Animation.AnimationListener; the animations loaded in onCreate get no start, end
     * or repeat handling here.
     */
    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    /**
     * Sends one PA member to AddRelatedPerson with control number, name, age, nominee and
     * relation. The reply goes into the shared addRelatedPersonsResult field. Anything other than
     * the exact Saved text shows the invalid-information alert; a null result, after a failed
     * call, throws in equals and is logged without an alert.
     */
    private class AddRelatedPersons extends AsyncTask<String, Void, String> {

        String ControlNo = null;
        String EmployeeName = null;
        String Age = null;
        String NomineeName = null;
        String Relation = null;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... param) {
            ControlNo = param[0];
            EmployeeName = param[1];
            Age = param[2];
            NomineeName = param[3];
            Relation = param[4];
            try {
                SoapObject request = new SoapObject("http://tempuri.org/", "AddRelatedPerson");
                PropertyInfo unpwd = new PropertyInfo();
                unpwd.setType(String.class);

                request.addProperty("ControlNo", ControlNo);
                request.addProperty("EmployeeName", EmployeeName);
                request.addProperty("Age", Age);
                request.addProperty("NomineeName", NomineeName);
                request.addProperty("Relation", Relation);

                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.dotNet = true;
                envelope.setOutputSoapObject(request);

                HttpTransportSE transport = new HttpTransportSE(service_url + "?WSDL");
                transport.debug = true;
                transport.call("http://tempuri.org/AddRelatedPerson", envelope);
                SoapObject response2 = (SoapObject) envelope.bodyIn;
                Log.e("Object response", response2.toString());
                addRelatedPersonsResult = response2.toString();
                Log.d("addRelatedPersonsResult", addRelatedPersonsResult);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return addRelatedPersonsResult;
        }

        @Override
        protected void onPostExecute(String object) {
            super.onPostExecute(object);
            try {
                if (!addRelatedPersonsResult.equals("AddRelatedPersonResponse{AddRelatedPersonResult=Saved; }")) {
                    AlertDialog alertDialog = (new AlertDialog
                            .Builder(Add_New_Policy_Fixed.this))
                            .setTitle("New Policy")
                            .setMessage("Information is not valid")
                            .setPositiveButton("OK", null).create();
                    alertDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Saves the whole policy. onPreExecute shows a progress dialog. doInBackground reads the
     * positional arguments, takes the owner and signature bitmaps and calls NonLifePolicyEntry.
     * onPostExecute extracts the customer and control numbers from the reply and starts the
     * follow-up work: user creation, image uploads, related persons, particulars, SMS and mail,
     * and the success dialog. A null reply shows the invalid-information alert.
     */
    private class AddNonLifePolicyEntry extends AsyncTask<String, Void, String> {
        /**
         * Created with the activity as context when the task object is constructed on the main
         * thread.
         */
        ProgressDialog pd = new ProgressDialog(Add_New_Policy_Fixed.this);
        Bitmap ownerImage = null;
        Bitmap signatureImage = null;
        String CustName = null;
        String CustOccupancy = null;
        String CustAddress = null;
        String CustCity = null;
        String CustDistrict = null;
        String CustState = null;
        String CustPinCode = null;
        String CustMobileNo = null;
        String CustAlternateNo = null;
        String CustEMail = null;
        String PolDet_ProposalDate = null;
        String PolDet_StartDate = null;
        String PolDet_ExpiryDate = null;
        String UserID = null;
        String NetPrem = null;
        String GrossPremium = null;
        String ChqAmt = null;
        String Mode = null;
        String chno = null;
        String Bank = null;
        String Dated = null;
        String SI = null;

        @Override
        protected String doInBackground(String... param) {

            // Indexes 13 and 14 are not read, because the code and branch code come from the
            // activity's fields when the request is built.
            CustName = param[0].trim();
            CustOccupancy = param[1].trim();
            CustAddress = param[2].trim();
            CustCity = param[3].trim();
            CustDistrict = param[4].trim();
            CustState = param[5].trim();
            CustPinCode = param[6].trim();
            CustMobileNo = param[7].trim();
            CustAlternateNo = param[8].trim();
            CustEMail = param[9].trim();
            PolDet_ProposalDate = param[10].trim();
            PolDet_StartDate = param[11].trim();
            PolDet_ExpiryDate = param[12].trim();
            UserID = param[15].trim();
            NetPrem = param[16].trim();
            GrossPremium = param[17].trim();
            ChqAmt = param[18].trim();
            Mode = param[19].trim();
            chno = param[20].trim();
            Bank = param[21].trim();
            Dated = param[22].trim();
            SI = param[23].trim();


            try {

                // The casts expect both views to hold BitmapDrawables, which setImageBitmap
                // provides; a failure here is caught like a failed call and leaves the result
                // null.
                ownerImage = ((BitmapDrawable) iv_Owner_image.getDrawable()).getBitmap();
                signatureImage = ((BitmapDrawable) iv_signature.getDrawable()).getBitmap();



                SoapObject request = new SoapObject("http://tempuri.org/", "NonLifePolicyEntry");
                PropertyInfo unam = new PropertyInfo();
                unam.setType(String.class);

                request.addProperty("CustName", CustName);
                request.addProperty("CustOccupancy", CustOccupancy);
                request.addProperty("CustAddress", CustAddress);
                request.addProperty("CustCity", CustCity);
                request.addProperty("CustDistrict", CustDistrict);
                request.addProperty("CustState", CustState);


                request.addProperty("CustPinCode", CustPinCode);
                request.addProperty("CustMobileNo", CustMobileNo);
                request.addProperty("CustAlternateNo", CustAlternateNo);
                request.addProperty("CustEMail", CustEMail);
                request.addProperty("PolDet_ProposalDate", PolDet_ProposalDate);
                request.addProperty("PolDet_StartDate", PolDet_StartDate);
                request.addProperty("PolDet_ExpiryDate", PolDet_ExpiryDate);
                // RMCode and Branchcode come from the stored preferences rather than the
                // arguments.
                request.addProperty("RMCode", code);
                request.addProperty("Branchcode", branchCode);
                request.addProperty("UserID", UserID);
                request.addProperty("NetPrem", NetPrem);
                request.addProperty("GrossPremium", GrossPremium);
                request.addProperty("ChqAmt", ChqAmt);
                request.addProperty("Mode", Mode);
                request.addProperty("chno", chno);
                request.addProperty("Bank",Bank);
                request.addProperty("Dated", Dated);
                request.addProperty("SI", SI);

                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.dotNet = true;
                envelope.setOutputSoapObject(request);

                HttpTransportSE transport = new HttpTransportSE(service_url + "?WSDL");

                transport.debug = true;
                transport.call("http://tempuri.org/NonLifePolicyEntry", envelope);
                Log.e("eeeeeeeeeeeeee", "eeeeeeeeeeeeeeeee");

                SoapObject response2 = (SoapObject) envelope.bodyIn;
                Log.e("Object response", response2.toString());
                addNonLifePolicyresult = response2.toString();
                Log.d("NonLifePolicy Activity", addNonLifePolicyresult);

            } catch (Exception ex) {
                ex.printStackTrace();
                Log.e("NONLIFEPOLICYERROR", "" + ex.getMessage());
            }
            Log.e("LOG ERRORRRRRRRRR", "" + addNonLifePolicyresult);
            return addNonLifePolicyresult;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);


            try {
                if (pd.isShowing()) {
                    pd.dismiss();
                }
                Log.i("Result", "" + result);

                Log.i("AddnoNLIFERESu", "" + addNonLifePolicyresult);

                // Null means no reply has been stored from any call.
                if (addNonLifePolicyresult == null) {
                    AlertDialog alertDialog = (new AlertDialog
                            .Builder(Add_New_Policy_Fixed.this))
                            .setTitle("New Policy")
                            .setMessage("Information is not valid")
                            .setPositiveButton("OK", null).create();
                    alertDialog.show();
                } else {

                    // Both numbers must appear in the reply. If parsing found fewer, a null number
                    // makes trim throw; the catch logs it, the progress dialog is already gone and
                    // the screen stays on the receipt page.
                    getAlphaNumeric(addNonLifePolicyresult);
                    Log.i("AddnoNLIFERESu", nonLifeCustNo + " " + nonLifeControlNo);
                    if (addNonLifePolicyresult.contains(nonLifeCustNo.trim()) && addNonLifePolicyresult.contains(nonLifeControlNo.trim())) {
                        Log.i("Control no   CustCode", nonLifeControlNo + " " + nonLifeCustNo);
                        if (addNonLifePolicyresult.contains(nonLifeControlNo)) {
                            // get() waits for this task, so createCustUserName and Password are
                            // filled for the SMS and mail below; the pojo below stays empty.
                            new createCustUserAsynchTask().execute().get();
                            createCustUser_pojo user_pojo = new createCustUser_pojo();
                            Log.e("ValUn&Pass:", "" + createCustUserName);
                            String Custusername = user_pojo.getCust_UserName();
                            tv_Enter_Receipt_No.setText(nonLifeControlNo.trim());

                            Log.e("ValCustaftSucc:", "UserName :" + Custusername);


                            Bitmap[] imagearray = new Bitmap[2];
                            imagearray[0] = ownerImage;
                            imagearray[1] = signatureImage;
                            // Each image gets its own randomName call, so owner and signature are
                            // uploaded under separate names with the same customer and control
                            // numbers. The uploads run in the background, queued ahead of the related
                            // persons and particulars below.
                            new AsyncTask<Void, Void, Void>() {
                                @Override
                                protected Void doInBackground(Void... params) {
                                    for (int i = 0; i < imagearray.length; i++) {
                                        String docFileName = randomName(nonLifeCustNo.trim());
                                        AddDocumentType(imagearray[i], nonLifeCustNo.trim(),
                                                nonLifeControlNo.trim(), docFileName);
                                    }
                                    return null;
                                }
                            }.execute();

                            // One helper serves both staged-data reads and is closed in the
                            // finally block below.
                            SaibaMobiDataHelper helper = new SaibaMobiDataHelper(getApplicationContext());
                            // Related persons are sent only when workers were chosen. Each row
                            // starts its own task; j is reset to 0 after each start, or set to 1
                            // if reading the rows throws.
                            if (((AdditionalWorkersSelected.equals("Yes") || AdditionalWorkersSelected.equalsIgnoreCase("Yes")))) {

                                try {
                                    List list = helper.getRelatedPerson();
                                    for (int i = 0; i < list.size(); i++) {
                                        AddRelatedPersonPojo pojo = (AddRelatedPersonPojo) list.get(i);
                                        String employeeName = pojo.getName();
                                        String employeeAge = pojo.getAge();
                                        String employeeNomineeName = pojo.getNominee();
                                        String employeeRelationship = pojo.getNomi_relation();
                                        new AddRelatedPersons().execute(nonLifeControlNo, employeeName,
                                                employeeAge, employeeNomineeName, employeeRelationship);
                                        j = 0;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    j = 1;
                                }
                            }
                            try {
                                // Each staged particular is sent with its row id as serial,
                                // CategorySelected as remarks, the net premium as total and fixed
                                // instalment, tax and extension values; i is reset to 0 after each
                                // start, or set to 1 on a failure.
                                List list1 = helper.getPolParticularMain();
                                for (int i = 0; i < list1.size(); i++) {
                                    PolParticularMainPojo pojo = (PolParticularMainPojo) list1.get(i);
                                    String particularsSerial = String.valueOf(pojo.get_id());
                                    String particularName = pojo.getName();
                                    String particularSumInsured = pojo.getSuminsured();
                                    String particularPremium = pojo.getRate();

                                    new AddPolicyParticular().execute(nonLifeControlNo, particularsSerial,
                                            particularName, particularSumInsured, particularPremium,
                                            et_NetPremium.getText().toString(), CategorySelected, "0", "0", "PE");
                                    Add_New_Policy_Fixed.this.i = 0;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                i = 1;
                            } finally {
                                helper.close();
                                // The failure alert shows only when both loops set their flag to
                                // 1. With no workers, j keeps its earlier value, which is 0 from
                                // field initialisation on a first save.
                                if (i != 0 && j != 0) {
                                    AlertDialog alertDialog = (new AlertDialog
                                            .Builder(Add_New_Policy_Fixed.this))
                                            .setTitle("New Policy")
                                            .setMessage("Information is not valid")
                                            .setPositiveButton("OK", null).create();
                                    alertDialog.show();
                                } else {
                                    // The SMS goes out at once using the credentials obtained
                                    // above; the mail task starts only when a mail address was
                                    // typed.
                                    sendSms();
                                    if (!et_Email.getText().toString().equals(null) && !et_Email.getText().toString().equalsIgnoreCase("")) {
                                        // The mail goes out in the background, as the images do.
                                        new AsyncTask<Void, Void, Void>() {
                                            @Override
                                            protected Void doInBackground(Void... params) {
                                                // CustEMail is the trimmed address taken from the
                                                // task's arguments.
                                                sendEMail(CustEMail);
                                                return null;
                                            }
                                        }.execute();
                                    }
                                    pd.dismiss();
                                    AlertDialog finalAlertDialog = (new AlertDialog
                                            .Builder(Add_New_Policy_Fixed.this))
                                            .setTitle("New Policy")
                                            .setMessage("Policy created successfully")
                                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // Confirming success clears the staged particulars
                                                    // and members, so the next form starts empty, and
                                                    // then closes the screen.
                                                    SaibaMobiDataHelper helper = new SaibaMobiDataHelper(getApplicationContext());
                                                    helper.deletePolPartiMain();
                                                    helper.deletePAMemberDet();
                                                    helper.close();
                                                    Toast.makeText(getApplicationContext(), "Sms and Email has been sent to your respective Mobile NO. and Email Id provided.", Toast.LENGTH_LONG).show();
                                                    finish();
                                                }
                                            }).create();
                                    finalAlertDialog.show();
                                }
                            }


                            }
                        }
                    }

            } catch (Exception e) {
                e.printStackTrace();
                Log.e("ONPOSTNONLIFEERR", "" + e.getMessage());
            }

        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog covers the form while the request runs; onPostExecute dismisses it first,
            // whatever the outcome.
            pd.setMessage("Please wait..");
            pd.show();
        }
    }
}
