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

public class Add_New_Policy_Fixed extends AppCompatActivity implements Animation.AnimationListener {
	/**
	 * The request codes REQUEST_CODE, REQUEST_CAMERA and SELECT_FILE must stay distinct, or
	 * returned results cannot be told apart.
	 */
	static final int REQUEST_CAMERA = 1;
	protected static final int SELECT_FILE = 2;

	static final int REQUEST_CODE = 0;

	/**
	 * This path is fixed once, when the class loads. The trailing slash lets a file name be
	 * appended directly.
	 */
	public static final String SaibaMobi_ImagePath = Environment
			.getExternalStorageDirectory().getAbsolutePath()
			+ "/SaibaMobiImages/";

	Uri image_uri = null;

	private int mYear1;
	private int mMonth1;
	private int mDay1;
	/**
	 * Holds the moment the activity object was created. Nothing shown here moves it forward.
	 */
	Calendar c_Date = Calendar.getInstance();
	/**
	 * In the pattern, MM is the month and mm would be minutes. SimpleDateFormat is not
	 * thread-safe, so keep this instance on the thread that owns the activity.
	 */
	SimpleDateFormat sdfDate = new SimpleDateFormat("dd-MM-yyyy");

	LinearLayout ll_Save_Policy, ll_policy_particulars;
	LinearLayout ll_add_additional_worker, ll_Choose_Bank;
	LinearLayout ll_payment_Mode_Medium, ll_payment_Bank;
	private View alerView;


	TextView tv_ApplicantName, tv_Owner, tv_Owner_Relation, tv_Onwer_Nominee_Name, tv_Onwer_Age,
			tv_Address, tv_Phone, tv_Pin, tv_Email, tv_Biz_Type, tv_Alternate_No, tv_PolDetailCategory,
			tv_PolDetailDate, tv_PolDetailStartDate, tv_PolDetailEndDate, tv_owner_image, tv_CityDistrict,
			tv_State, tv_Add_On_Earthquake, tv_Title_SI, tv_Enter_Est_Name, tv_Enter_Add, tv_Enter_Occupancy,
			tv_Enter_Fire_Sum_Insured, tv_Enter_Burgulary_Sum_Insured, tv_Enter_Cash_Transit_Sum_Insured,
			tv_Enter_Cash_Counter_Sum_Insured, tv_Enter_Tot_Premium, tv_Enter_Pol_Start, tv_Enter_Pol_Exp,
			tv_Occupancy, tv_Gross_Premium, tv_Enter_Tot_No_PA_Covered, tv_Emp_Covered, tv_Additional_Workers,
			tv_Enter_Customer_Signature, tv_Show_Bank, tv_Bank, tv_Payment_Mode, tv_Payment_Amount,
			tv_Enter_Receipt_No, tv_Payment_Bank, tv_Cheque_No, tv_Enter_Date_Of_Receipt ;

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
	String createCustUserName;

	ViewFlipper viewFlipper_Policy;

	ListView listPAMember;
	FloatingActionButton ib_New_Policy_Next,ib_New_Policy_Previous,buttonReceipt;
	SimpleCursorAdapter adapter;
	int list_Pos;
	int i, j;

	private final String NAMESPACE = "http://tempuri.org/";
	/**
	 * Each SOAP action is NAMESPACE followed by its method name. Change the action and the method
	 * name together.
	 */
	private final String SOAP_ACTION = "http://tempuri.org/NonLifePolicyEntry";
	private final String METHOD_NAME = "NonLifePolicyEntry";
	private final String METHOD_NAME_IMAGE_DOC = "AttachDocToPolicy";
	private final String SOAP_ACTION_IMAGE_DOC = "http://tempuri.org/AttachDocToPolicy";
	String addAttachDocToPolicyReponse;
	String returnedResponse;

	String addPolicySignDocsresult = "";

	private final String SOAP_ACTION_POL_PARTICULAR = "http://tempuri.org/AddPolicyParticular";
	private final String METHOD_NAME_POL_PARTICULAR = "AddPolicyParticular";

	private final String SOAP_ACTION_REL_PERSONS = "http://tempuri.org/AddRelatedPerson";
	private final String METHOD_NAME_REL_PERSONS = "AddRelatedPerson";

	Bitmap bmp = null;

	String username = null;
	String Password;
	String branchCode = null;
	String code = null;

	String service_url = null;
	String addNonLifePolicyresult = null;

	String addPolParticularResult = null;
	String addRelatedPersonsResult = null;
	String service_url_carm = null;
	String current_date = null;
	String occupancySelected = null;

	String StateSeletion = null;
	String CitySeletion = null;

	String custEstname = null;
	String custAddress = null;
	String custPin = null;
	String custPhone = null;
	String custAlterNo = null;
	String custEmail = null;

	ArrayList<String> State_name = null;
	ArrayList<Integer> state_id = null;
	ArrayList<String> city_name = null;
	ArrayList<Integer> city_id = null;

	ArrayList<String> meeting_Bankcode_list = new ArrayList<String>();
	ArrayList<String> meeting_BankName_list = new ArrayList<String>();

	String dateofReceipt = null;
	String startDate = null;
	String endDate = null;
	String CategorySelected = null;

	/**
	 * This format uses the same pattern as sdfDate; keep the two in step.
	 */
	SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
	Calendar c = Calendar.getInstance();

	String SelectedEarth = null;
	String AdditionalWorkersSelected = null;
	String OwnerRelationSelected = null;
	String ShowBankSelected = null;

	float burglaryPrem = 0;
	float firePremium = 0;
	float cashTransitPrem = 0;
	float cashSafePrem = 0;
	float suminsuredFireDouble = 0;
	float sumInsuredCashTransit = 0,sumInsuredBurglaryDouble = 0;
	float sumInsuredCashSafe = 0;
	float PremSelected = 0;
	String PaymentModeSelected = null;
	float sumInsuredTotal = 0;

	String PaymentBankSelected = null;
	String BankSelected = null;

	String nonLifeCustNo = null;

	String nonLifeControlNo = null;

	/**
	 * Stores the picked date in mYear1, mMonth1 and mDay1. mMonth1 keeps the picker's zero-based
	 * month, so anything that reads it must add 1 again.
	 */
	private DatePickerDialog.OnDateSetListener dobDateSetListener2 = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, int month,	int day) {
			mYear1 = year;
			mMonth1 = month;
			mDay1 = day;

			// The picker reports months from zero, hence the +1. Nothing is zero-padded, so day 5
			// with month index 2 shows as "5-3-" plus the year, not the "05-03-" that sdfDate
			// would produce.
			et_PolDetailDate.setText(new StringBuilder().append(mDay1).append("-").append(mMonth1 + 1).append("-").append(mYear1));

			// Called only after the three fields and the text have been updated, so it sees the
			// new date.
			setDateonCreate();
		}
	};


}
