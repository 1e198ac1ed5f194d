/*
 * Ships its data as an SQLite file in the app's assets and opens it through SQLiteOpenHelper.
 * createDataBase copies the asset named DATABASE_NAME into the databases folder when no openable
 * file is there. onCreate and onUpgrade build only the non-life particulars table, so every other
 * table read here comes from that copied file. The data methods get a handle with
 * getWritableDatabase or getReadableDatabase, mostly run a single insert, update, delete or query,
 * and turn cursor rows into PremiumCalculator and PojoModel objects or into plain strings and
 * counts. Non-life policies live in gene_master with their details in motor_master, fire_master,
 * mediclaime, engg_table and misc_table, tied by the control number; life policies sit in
 * life_gene_master with their own lookup tables, while tariff, zero-depreciation and fire-rate
 * tables feed the premium lookups. DB_PATH is static state set by the constructor, and
 * createDataBase has to run before the other calls for the copied tables to exist.
 */
package com.mellebex.probus.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.mellebex.probus.Options.PremiumCalculator.Customer;
import com.mellebex.probus.Options.PremiumCalculator.CustomerPolicyName;
import com.mellebex.probus.Options.PremiumCalculator.Details;
import com.mellebex.probus.Options.PremiumCalculator.EditNonLifePolicy;
import com.mellebex.probus.Options.PremiumCalculator.Engg;
import com.mellebex.probus.Options.PremiumCalculator.Expiry_list;
import com.mellebex.probus.Options.PremiumCalculator.Export_Policy;
import com.mellebex.probus.Options.PremiumCalculator.Export_life_policy;
import com.mellebex.probus.Options.PremiumCalculator.Gene_Master;
import com.mellebex.probus.Options.PremiumCalculator.Group_pojo;
import com.mellebex.probus.Options.PremiumCalculator.Insurar;
import com.mellebex.probus.Options.PremiumCalculator.LifePolicyType;
import com.mellebex.probus.Options.PremiumCalculator.Life_Gene_Master;
import com.mellebex.probus.Options.PremiumCalculator.Life_payment_mode;
import com.mellebex.probus.Options.PremiumCalculator.Mediclaim_pojo;
import com.mellebex.probus.Options.PremiumCalculator.Member_pojo;
import com.mellebex.probus.Options.PremiumCalculator.Motor;
import com.mellebex.probus.Options.PremiumCalculator.PolicyName;
import com.mellebex.probus.Options.PremiumCalculator.PolicyType;
import com.mellebex.probus.Options.PremiumCalculator.SendGroupMessage;
import com.mellebex.probus.Options.PremiumCalculator.Temp_pojo;
import com.mellebex.probus.Options.PremiumCalculator.Template_message_pojo;
import com.mellebex.probus.PojoModel.City_master_pojo;
import com.mellebex.probus.PojoModel.Global_pojo;
import com.mellebex.probus.PojoModel.PolParticularMainPojo;
import com.mellebex.probus.PojoModel.State_master_pojo;
import com.mellebex.probus.PojoModel.Travelling_Exp_pojo;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class SaibaPointDatabaseHelper extends SQLiteOpenHelper {

	/**
	 * Log tag used by fetchFilterExpenses when it logs the search text.
	 */
	String TAG = "DB";
	/**
	 * checkDataBase, copyDataBase and openDataBase all build their path from this folder. The
	 * constructor sets it to the context's database folder, where SQLiteOpenHelper itself opens
	 * DATABASE_NAME, so the copy lands there.
	 */
	private static String DB_PATH = "/data/data/com.mellebex.probus/databases/";
	/**
	 * Serves both as the asset file name read by copyDataBase and as the database file name handed
	 * to SQLiteOpenHelper, which is why the copied file is the one the helper later opens.
	 */
	private static final String DATABASE_NAME = "SAIBA-POINT";
	/**
	 * SQLiteOpenHelper compares this with the version stored in the opened file: a stored 0 makes
	 * it call onCreate, a lower stored value makes it call onUpgrade, and the file is then stamped
	 * with this number.
	 */
	private static final int DATABASE_VERSION = 10;
	private static final String INSURAR_TYPE_TABLE = "insurar_master";
	private static final String DEPRICIATION_TABLE = "zero_depriciation";
	/**
	 * Holds the fire tariff rows (Class, RateCode, RiskCode, Description and the rate columns)
	 * read by the getFire... lookups; it is a different table from fire_master, which stores the
	 * fire details of a customer's policy.
	 */
	private static final String FIRE_TABLE = "firetable";
	private static final String CUSTOMER_TABLE = "customer_master";
	private static final String GROUP_TABLE = "group_master";
	/**
	 * Table of insured persons for mediclaim policies; "mediclaime" is the table name the joins
	 * below also use.
	 */
	private static final String Mediclaim = "mediclaime";
	/**
	 * Links customers to groups: _CustID holds the customer and auto_id holds the group's auto_id
	 * from group_master, while its group_name column receives the member's name in addMember.
	 */
	private static final String MEMBER_TABLE = "member_grp_cus";

	/**
	 * The "auto_id" column is the group id in group_master and the group reference in
	 * member_grp_cus, so the group update, delete and duplicate checks and the member lookups all
	 * key on it.
	 */
	private static final String KEY_MEMBER_ID = "auto_id";
	private static final String KEY_INSURARNAME = "insurar_name";
	/**
	 * Same column string as KEY_INSURARNAME; both constants address insurar_name, the column read
	 * from insurar_master and life_insurar_master.
	 */
	private static final String KEY_INSURAR_NAME = "insurar_name";
	private static final String KEY_DESCRIPTION = "Description";
	private static final String KEY_MEMBER_CUSTID = "_CustID";
	private static final String KEY_MEMBER_GID = "member_id";
	public static final String KEY_MEMBER_NAME = "member_name";
	private static final String KEY_TEMPLATE_MESSAGE_ID = "temp_msg_id";
	private static final String KEY_TEMPLATE_MESSAGE = "temp_msg";
	/**
	 * KEY_TEMPLATE_ID, KEY_ID and KEY_FIREID are all "_id", so template, template_message and the
	 * master tables are keyed through whichever alias a method uses.
	 */
	private static final String KEY_TEMPLATE_ID = "_id";
	private static final String KEY_ID = "_id";
	private static final String KEY_FIREID = "_id";

	/**
	 * Same string as KEY_MEMBER_CUSTID; customer_master's id column and the customer reference in
	 * member_grp_cus share the name _CustID, which the join in getGroupMessage relies on.
	 */
	private static final String KEY_CUST_ID = "_CustID";
	private static final String KEY_INSURAR_ID = "insurar_id";
	private static final String KEY_INSURAR_ID1 = "insurar_id";
	private static final String KEY_PT_ID = "_id";
	private static final String KEY_PTGENE_ID = "policy_type_id";
	private static final String KEY_POLICY_GROUP = "policy_group_name";
	private static final String KEY_POLICY_GROUP_ID = "policy_group_id";
	private static final String KEY_POLICYNUM = "policy_num";
	private static final String KEY_COVERNOTE = "covernote_num";
	private static final String KEY_IDATE = "i_date";
	private static final String KEY_EXDATE = "expiry_date";
	private static final String KEY_POLICYTYPE = "policy_type";
	/**
	 * gene_master's control number; fire_master uses the same column name, and getMaxElement reads
	 * its maximum to report the highest number in use.
	 */
	private static final String KEY_CONTROL = "control_num";
	private static final String KEY_CUSTCODE = "cust_code";
	private static final String KEY_POLICY_NAME = "policy_name";
	private static final String KEY_Count = "count";
	/**
	 * Columns from here to KEY_TAXABLE belong to Add_Policy_Particulars_Non_Life, the one table
	 * this class creates itself in onCreate.
	 */
	public static final String KEY_SNO = "sno";
	public static final String KEY_EXTENSION_TP = "extension_tp";
	public static final String KEY_EXTENSIONS = "extensions";
	public static final String KEY_SUM_INSURED = "sum_insured";
	public static final String KEY_PREM_RATE = "prem_rate";
	public static final String KEY_NET_OD_PREM = "net_od_prem";
	public static final String KEY_LOCATION_REMARKS = "location_remarks";
	public static final String KEY_TAXABLE = "taxable";
	private static final String KEY_RATE_KM = "rate_km";


	private static final String KEY_VISIT_FROM = "visit_from";
	private static final String KEY_VISIT_TO = "visit_to";
	private static final String KEY_DISTANCE = "distance";
	private static final String KEY_AMOUNT = "amount";
	private static final String KEY_PAID="paid";
	private static final String KEY_REMARKS = "remarks";
		/**
		 * Rate columns of the fire tariff table; addFireTariff, updateFire and the getFire...
		 * lookups read and write the basic, contents and building rates through them.
		 */
		private static final String KEY_BASICRATE="BRatePerMile";
		private static final String KEY_CONTENTRATE="ContentsRate";
		private static final String KEY_BUILDING_RATE="BuildingRate";

	/**
	 * Used for group_master.group_name and also for the name column of member_grp_cus, where
	 * addMember stores the member's name.
	 */
	public static final String KEY_GROUP_NAME = "group_name";

	// _id rate code risk code Description BRatePerMile STFI RSMD SectionGodwn
	// SectionOpen BuildingRate ContentsRate
	private static final String KEY_RATECODE = "RateCode";
	private static final String KEY_RISKCODE = "RiskCode";
	private static final String KEY_STFI = "STFI";
	private static final String KEY_RSMD = "RSMD";
	private static final String KEY_GODOWNS = "SectionGodwn";
	private static final String KEY_OPEN = "SectionOpen";
	private static final String KEY_DOB = "DOB";
	private static final String KEY_NAME = "Name";
	private static final String KEY_GENDER = "Gender";
	public static final String KEY_MARITIAL_STATUS = "MaritalStatus";
	private static final String KEY_PHONE = "Phone";
	private static final String KEY_PHONE_LAND = "phone_land";
	private static final String KEY_CONTACT_PERSON = "contact_person";

	private static final String KEY_ADDRESS = "Address";
	private static final String KEY_CITY = "City";
	private static final String KEY_STATE = "State";
	private static final String KEY_EMAIL = "Email";
	private static final String KEY_PINCODE = "Pincode";
	private static final String KEY_CLASS = "Class";
	private static final String KEY_TYPE = "CustType";
	private static final String KEY_PAN = "PanNum";
	private static final String KEY_REF = "Reference";
	private static final String KEY_SPENT_ON = "spent_on";
	public static final String KEY_MARITAL_DATE = "MaritalDate";
	/**
	 * mediclaime, engg_table and misc_table all share this "control_num" column, so all three are
	 * written, updated and deleted through this one constant.
	 */
	private static final String KEY_MEDICLAIM_CONTROL_NUMBER = "control_num";
	public static final String KEY_MEDICLAIM_NAME = "name";
	private static final String KEY_MEDICLAIM_TYPE = "mediclaim_type";
	private static final String KEY_MEDICLAIM_AGE = "age";
	private static final String KEY_MEDICLAIM_GENDER = "gender";
	private static final String KEY_MEDICLAIM_RELATION = "relation";
	private static final String KEY_MEDICLAIM_SUM_INSURED = "sum_insured";
	/**
	 * Matches the "Sum_Insured" alias produced by the CASE expressions in getShowPolicy,
	 * getNextExpiryDate and getExportPolicyInformation; because SQLite column names ignore case,
	 * the "Sum_Insured" written by Update_Engg and Update_Misc still reaches sum_insured.
	 */
	private static final String KEY_MEDI_SUM_INSURED = "Sum_Insured";

	private static final String KEY_COMAPNYNAME = "companyname";
	private static final String KEY_VEHICLETYPE = "vehicletype";
	private static final String KEY_VEHICLEAGE = "vehicleage";
	private static final String KEY_PALNTYPE = "plantype";
	private static final String KEY_RATE = "rate";

	private static final String KEY_TEMPLATE = "template";
	private static final String KEY_TEMPLATE_TEMP_INFO = "temp_info";
	public static final String TEMPLATE_TABLE = "template";
	private static final String TRAVELLING_EXP_TABLE = "travelling_exp";
	private static final String KEY_SR_NO = "sr_no";
	/**
	 * The tariff table's id column; getContact, updateContact and deleteContact match tariffs on
	 * it.
	 */
	private static final String KEY_TARIFF_ID = "autoid";
	private static final String KEY_TPRATE = "tprate";
	private static final String KEY_VEHICLETYPE_TARIFF = "vehicletype";

	private static final String KEY_CC_TO = "ccto";
	private static final String KEY_CC_FROM = "ccfrom";
	private static final String KEY_ZONE = "zone";
	private static final String KEY_YR_TO = "yrto";
	private static final String KEY_YR_FROM = "yrfrom";

	/**
	 * Same column names as KEY_CC_TO, KEY_CC_FROM, KEY_ZONE, KEY_YR_TO and KEY_YR_FROM; the two
	 * sets are used interchangeably on the tariff table.
	 */
	private static final String KEY_CCTO = "ccto";
	private static final String KEY_CCFROM = "ccfrom";
	private static final String KEY_ZONE_TARIFF = "zone";
	private static final String KEY_YRTO = "yrto";
	private static final String KEY_YRFROM = "yrfrom";

	private static final String TARIFF_TABLE = "tariff";

	private static final String KEY_PLANVEHICLETYPE = "vehicletype";
	/**
	 * Id column of zero_depriciation; addDepriciation writes the pojo's id into it and
	 * updateDepriciation matches on it.
	 */
	private static final String KEY_PLANID = "_planid";

	private static final String KEY_FIRE_SUM = "sum_insured";
	private static final String KEY_FIRE_ADD_ON = "add_on_cover";
	private static final String KEY_FIRE_IND_TYPE = "industry_type";
	private static final String KEY_FIRE_RATE = "ratecode";
	private static final String KEY_FIRE_RISK = "riskcode";

	private static final String CITY_MASTER_TABLE = "city_master";
	private static final String STATE_MASTER_TABLE = "state_master";

	private static final String KEY_CITY_ID = "city_id";
	private static final String KEY_STATE_ID = "state_id";
	private static final String KEY_STATE_NAME = "state_name";
	private static final String KEY_CITY_NAME = "city_name";
	/**
	 * Holds day counts as text, read by getAll_Upcoming_Renewals into Global_pojo.
	 */
	private static final String GLOBAL_UPCOMING_RENEWALS_TABLE = "global_upcoming_renewals";
	private static final String KEY_GLOBAL_UPCOMING_ID = "_id";
	private static final String KEY_GLOBAL_UPCOMING_DAYS = "days";

	private static final String POLICY_TYPE_TABLE = "policy_type_master";
	private static final String POLICY_NAME_TABLE = "policy_name_master";

	private static final String FIRE_MASTER_TABLE = "fire_master";

	/**
	 * Master row of a non-life policy: control number, customer code, insurer, policy type id,
	 * policy number, cover note, issue and expiry dates and policy name.
	 */
	private static final String GENE_MASTER_TABLE = "gene_master";
	private static final String LIFE_GENE_MASTER_TABLE = "life_gene_master";

	private static final String KEY_LIFE_CONTROL_NUM = "control_num";
	private static final String KEY_LIFE_POLICY_TYPE_ID = "policy_type_id";
	private static final String KEY_LIFE_POLICY_TYPE = "policy_type";
	private static final String KEY_LIFE_CUST_CODE = "cust_code";
	private static final String KEY_LIFE_INSURAR_ID = "insurar_id";
	private static final String KEY_LIFE_PLAN_NAME = "plan_name";
	private static final String KEY_LIFE_PLAN_NO = "plan_num";
	private static final String KEY_LIFE_POLICY_NUM = "policy_num";
	private static final String KEY_LIFE_PREMIUM_AMOUNT = "premium_amount";
	private static final String KEY_LIFE_SUM_ASSURED = "sum_assured";
	private static final String KEY_LIFE_COMMENCE_DATE = "commence_date";
	private static final String KEY_LIFE_TERMS = "terms";
	private static final String KEY_LIFE_PPT = "ppt";
	private static final String KEY_LIFE_MATURITY_DATE = "maturity_date";
	private static final String KEY_LIFE_PAYMENT_MODE = "payment_mode";
	private static final String KEY_LIFE_GENE_ID = "_id";
	private static final String KEY_LIFE_PAYMENT_ID = "payment_id";

	private static final String MOTOR_TABLE = "motor_master";

	/**
	 * motor_master names its control column "control_number", unlike the "control_num" of
	 * gene_master and the other detail tables, so joins and deletes on motor rows go through this
	 * constant.
	 */
	private static final String KEY_MOTOR_CONTROL = "control_number";
	private static final String KEY_MOTOR_ZONE = "zone";
	private static final String KEY_MOTOR_RTO = "rto";
	private static final String KEY_MOTOR_PREMIUM = "premium_amount";
	private static final String KEY_MOTOR_NCB = "ncb";
	private static final String KEY_MOTOR_CHASSIS = "chassis_number";
	private static final String KEY_MOTOR_ENGINE = "engine_number";
	private static final String KEY_MOTOR_MANUFACTURE = "man_year";
	private static final String KEY_MOTOR_MAKE = "make";
	private static final String KEY_MOTOR_MODEL = "model";
	private static final String KEY_MOTOR_VEHICLE_TYPE = "vehicle_type";
	private static final String KEY_MOTOR_REGISTRATION = "registration_number";

	/**
	 * Same table as FIRE_MASTER_TABLE; both name fire_master, the per-policy fire details, not the
	 * firetable tariff table.
	 */
	private static final String FIRE_TABLE_MASTER = "fire_master";

	private static final String KEY_FIRE_CONTROL = "control_num";
	private static final String KEY_FIRE_CLASS = "industry_type";
	private static final String KEY_FIRE_SUM_INSURED = "sum_insured";
	private static final String KEY_FIRE_ADDONCOVER = "add_on_cover";
	private static final String KEY_FIRE_RISKCODE = "riskcode";
	private static final String KEY_FIRE_RATECODE = "ratecode";

	/**
	 * engg_table and misc_table have the same shape: control_num, a policy-type column of their
	 * own and sum_insured.
	 */
	private static final String ENGG_TABLE = "engg_table";
	private static final String MISE_TABLE = "misc_table";

	private static final String KEY_ENGG_POLICY_TYPE = "type_policy_eng";
	private static final String KEY_MISC_POLICY_TYPE = "type_policy_misc";

	private static final String KEY_CALL_ID = "call_id";

	/**
	 * Name of the only table built by onCreate; the policy-particulars methods below read and
	 * write it.
	 */
	public static final String TABLE_ADD_POLICY_PARTICULARS_NON_LIFE = "Add_Policy_Particulars_Non_Life";
	private static final String LIFE_INSURAR_MASTER_TABLE = "life_insurar_master";
	private static final String LIFE_PAYMENT_MODE_TABLE = "payment_mode_master";
	private static final String POLICY_LIFE_TYPE_TABLE = "life_policy_type_master";
	/**
	 * Holds template message text in temp_msg and, in _id, the id of the template row it belongs
	 * to.
	 */
	private static final String Template_message = "template_message";

	/**
	 * Set only by openDataBase; close() shuts it before the helper's own handle. The query methods
	 * work through getWritableDatabase or getReadableDatabase instead.
	 */
	private SQLiteDatabase myDataBase;

	/**
	 * Kept for copyDataBase, which reads the bundled file through this context's assets.
	 */
	private final Context myContext;

	/**
	 * Registers DATABASE_NAME and DATABASE_VERSION with SQLiteOpenHelper and passes no cursor
	 * factory.
	 */
	public SaibaPointDatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.myContext = context;
		// Replaces the static default with the context's database folder plus a trailing slash, so
		// checkDataBase and copyDataBase use the same file SQLiteOpenHelper opens. Because DB_PATH
		// is static, the most recent construction sets it for every instance.
		DB_PATH = context.getDatabasePath(DATABASE_NAME).getParent() + "/";
	}

	/**
	 * Builds a new helper on each call rather than reusing one, so two callers get separate
	 * helpers, each with its own cached connection.
	 */
	public static SaibaPointDatabaseHelper getInstance(Context ctx) {
		return new SaibaPointDatabaseHelper(ctx);
	}

	/**
	 * Must run before the data methods so that the asset's tables are in place. When a database
	 * file already opens, nothing is copied and the existing file is kept as it is.
	 */
	public void createDataBase() throws IOException {
		boolean dbExist = checkDataBase();
		if (!dbExist) {
			// Lets SQLiteOpenHelper create the databases folder and an empty database file,
			// running onCreate on it, before the copy writes over it.
			this.getReadableDatabase();
			// Releases the helper's handle so the file is not held open while its bytes are
			// replaced.
			this.close();
			try {
				copyDataBase();
			} catch (IOException e) {
				// A failed copy is rethrown as an Error, so callers catching only the declared
				// IOException do not catch it.
				throw new Error("Error copying database");
			}
		}
	}

	/**
	 * Reports whether a database file at DB_PATH + DATABASE_NAME opens read-write; any
	 * SQLiteException, such as for an absent file, counts as no database. It checks only that the
	 * file opens, not which tables it holds.
	 */
	private boolean checkDataBase() {
		SQLiteDatabase checkDB = null;
		try {
			String myPath = DB_PATH + DATABASE_NAME;
			checkDB = SQLiteDatabase.openDatabase(myPath, null,
					SQLiteDatabase.OPEN_READWRITE);
		} catch (SQLiteException e) {

		}

		// The probe handle is closed at once so only the helper's own connections stay open.
		if (checkDB != null) {

			checkDB.close();

		}

		return checkDB != null ? true : false;
	}

	/**
	 * Streams the asset byte for byte into the database file, replacing the empty file
	 * createDataBase had the helper create.
	 */
	private void copyDataBase() throws IOException {

		// Open your local db as the input stream
		InputStream myInput = myContext.getAssets().open(DATABASE_NAME);

		// Path to the just created empty db
		String outFileName = DB_PATH + DATABASE_NAME;
		Log.d("Database", outFileName);
		// Open the empty db as the output stream
		OutputStream myOutput = new FileOutputStream(outFileName);

		// transfer bytes from the inputfile to the outputfile
		byte[] buffer = new byte[1024];
		int length;
		// read returns -1 at end of stream, which ends the loop; a 2500-byte asset is written as
		// 1024, 1024 and 452 bytes.
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}

		// Close the streams
		myOutput.flush();
		myOutput.close();
		myInput.close();

	}

	/**
	 * Opens the copied file read-write into myDataBase; a file that cannot be opened raises
	 * SQLException. The data methods below do not depend on this call.
	 */
	public void openDataBase() throws SQLException {
		// Open the database
		String myPath = DB_PATH + DATABASE_NAME;
		myDataBase = SQLiteDatabase.openDatabase(myPath, null,
				SQLiteDatabase.OPEN_READWRITE);
	}

	/**
	 * Synchronized like SQLiteOpenHelper.close; shuts the handle from openDataBase first, then the
	 * helper's cached connection.
	 */
	@Override
	public synchronized void close() {

		if (myDataBase != null)
			myDataBase.close();

		super.close();

	}

	/**
	 * Runs on a file whose stored version is 0 and adds only the particulars table, with _id as
	 * the autoincrement key and call_id as a plain integer tag that addPolParticularMain sets to
	 * 1.
	 */
	@Override
	public void onCreate(SQLiteDatabase arg0) {
		String CREATE_TABLE_NON_LIFE_PARTICULARS = "CREATE TABLE "
				+ TABLE_ADD_POLICY_PARTICULARS_NON_LIFE + "(" + KEY_CALL_ID
				+ " INTEGER, " + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ KEY_SNO + " INTEGER, " + KEY_EXTENSION_TP + " TEXT, "
				+ KEY_EXTENSIONS + " TEXT, " + KEY_SUM_INSURED + " TEXT, "
				+ KEY_PREM_RATE + " TEXT, " + KEY_NET_OD_PREM + " TEXT, "
				+ KEY_LOCATION_REMARKS + " TEXT, " + KEY_TAXABLE
				+ " INTEGER)";
		arg0.execSQL(CREATE_TABLE_NON_LIFE_PARTICULARS);

	}

	/**
	 * Called when the file's stored version is below DATABASE_VERSION; it drops and rebuilds only
	 * the particulars table, losing its rows, and leaves every other table untouched.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase arg0, int Oldversion, int Newversion) {
		arg0.execSQL("DROP TABLE IF EXISTS "
				+ TABLE_ADD_POLICY_PARTICULARS_NON_LIFE);
		onCreate(arg0);

	}
	/**
	 * Appends one particulars row; a null sno or taxable is stored as NULL. The result is true
	 * whatever insert returns, including its -1 on failure.
	 */
	public boolean addPolParticularMain(Integer sno, String extension_tp, String extension_name, String sum_insured,
										String prem_rate, String net_od_prem, String location_remarks, Integer taxable) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		// The text "1" goes into an INTEGER column, whose affinity stores it as the number 1.
		values.put(KEY_CALL_ID, "1");
		values.put(KEY_SNO, sno);
		values.put(KEY_EXTENSION_TP, extension_tp);
		values.put(KEY_EXTENSIONS, extension_name);
		values.put(KEY_SUM_INSURED, sum_insured);
		values.put(KEY_PREM_RATE, prem_rate);
		values.put(KEY_NET_OD_PREM, net_od_prem);
		values.put(KEY_LOCATION_REMARKS, location_remarks);
		values.put(KEY_TAXABLE, taxable);
		db.insert(TABLE_ADD_POLICY_PARTICULARS_NON_LIFE, null, values);
		db.close();
		return true;
	}

	/**
	 * Reads every particulars row in storage order; call_id is not copied into the pojo, and an
	 * empty table gives an empty list.
	 */
	public List<PolParticularMainPojo> getPolParticularMain() {

		List<PolParticularMainPojo> contactList = new ArrayList<>();
		// Select All Query
		String selectQuery = "select * from "
				+ TABLE_ADD_POLICY_PARTICULARS_NON_LIFE + ";";
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				PolParticularMainPojo contact = new PolParticularMainPojo();
				contact.set_id(cursor.getInt(cursor.getColumnIndex(KEY_ID)));
				contact.setSno(cursor.getInt(cursor.getColumnIndex(KEY_SNO)));
				contact.setExtensionTP(cursor.getString(cursor.getColumnIndex(KEY_EXTENSION_TP)));
				contact.setExtensions(cursor.getString(cursor.getColumnIndex(KEY_EXTENSIONS)));
				contact.setSuminsured(cursor.getString(cursor.getColumnIndex(KEY_SUM_INSURED)));
				contact.setPrem_rate(cursor.getString(cursor.getColumnIndex(KEY_PREM_RATE)));
				contact.setNet_od_prem(cursor.getString(cursor.getColumnIndex(KEY_NET_OD_PREM)));
				contact.setRemarks(cursor.getString(cursor.getColumnIndex(KEY_LOCATION_REMARKS)));
				contact.setTaxable(cursor.getInt(cursor.getColumnIndex(KEY_TAXABLE)));
				contactList.add(contact);
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();

		return contactList;
	}

	/**
	 * Removes particulars rows through the fixed call_id condition written inline with no bound
	 * arguments; how many rows went is not returned.
	 */
	public void deletePolPartiMain() {
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(TABLE_ADD_POLICY_PARTICULARS_NON_LIFE, KEY_CALL_ID
				+ "=' 1 '", null);
		db.close();
	}

	/**
	 * Returns the open cursor over all particulars columns, already moved to its first row; the
	 * caller takes the cursor and has to close it.
	 */
	public Cursor displayAllPolicyParticulars() {
		SQLiteDatabase db = this.getWritableDatabase();

		Cursor cursor = db
				.query(TABLE_ADD_POLICY_PARTICULARS_NON_LIFE, new String[] {
								KEY_CALL_ID, KEY_ID, KEY_SNO, KEY_EXTENSION_TP,
								KEY_EXTENSIONS, KEY_SUM_INSURED,
								KEY_PREM_RATE, KEY_NET_OD_PREM,
								KEY_LOCATION_REMARKS, KEY_TAXABLE },
						null, null, null, null, null);

		if (cursor != null) {
			cursor.moveToFirst();
		}
		db.close();
		return cursor;

	}

	/**
	 * Adds up sum_insured over rows whose extension_tp matches policyExtension under LIKE, so %
	 * and _ in the argument act as wildcards and ASCII letters match regardless of case. SUM
	 * converts the stored text to numbers: rows "Fire" with 100 and "fire" with 50 give "150".
	 */
	public String getSumInsuredPE(String policyExtension) {
		SQLiteDatabase db = this.getWritableDatabase();

		String countQuery = "select SUM(sum_insured) from "
				+ TABLE_ADD_POLICY_PARTICULARS_NON_LIFE
				+ " where extension_tp like  ?";

		// A null argument becomes the text "null" through String.valueOf and is matched as that
		// word.
		Cursor cursor = db.rawQuery(countQuery, new String[] { String.valueOf(policyExtension) });
		cursor.moveToFirst();
		String total = cursor.getString(0);
		cursor.close();
		db.close();

		// With no matching row SUM yields NULL, getString returns null and the concatenation turns
		// it into the text "null".
		return total + "";

	}
	/**
	 * Same LIKE-and-SUM pattern as getSumInsuredPE but over net_od_prem; a whole total comes back
	 * as "150", a fractional one as "150.5", and no matching rows as "null".
	 */
	public String getNetOdPrem(String policyExtension) {
		SQLiteDatabase db = this.getWritableDatabase();

		String countQuery = "select SUM(net_od_prem) from "
				+ TABLE_ADD_POLICY_PARTICULARS_NON_LIFE
				+ " where extension_tp like  ?";

		Cursor cursor = db.rawQuery(countQuery, new String[] { String.valueOf(policyExtension) });
		cursor.moveToFirst();
		String total = cursor.getString(0);
		cursor.close();
		db.close();

		return total + "";

	}
	/**
	 * Runs the same delete as deletePolPartiMain but prints any exception instead of passing it
	 * on.
	 */
	public void deleteCustomerSection() {
		try {
			SQLiteDatabase db = this.getWritableDatabase();
			db.delete(TABLE_ADD_POLICY_PARTICULARS_NON_LIFE, KEY_CALL_ID
					+ "=' 1 '", null);
			db.close();
		} catch (Exception e) {
			e.printStackTrace();

		}

	}

	/**
	 * Lists every state_master row with its id and name, in the table's storage order.
	 */
	public List<State_master_pojo> getAllStates() {

		List<State_master_pojo> contactList = new ArrayList<State_master_pojo>();
		// Select All Query
		String selectQuery = "SELECT  * FROM " + STATE_MASTER_TABLE;
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				State_master_pojo contact = new State_master_pojo();
				contact.setState_ID(cursor.getInt(cursor
						.getColumnIndex(KEY_STATE_ID)));
				contact.setState_Name(cursor.getString(cursor
						.getColumnIndex(KEY_STATE_NAME)));
				contactList.add(contact);
			} while (cursor.moveToNext());
		}
		db.close();
		return contactList;
	}

	/**
	 * Lists every city with its own id and the id of its state, so callers can group cities by
	 * state.
	 */
	public List<City_master_pojo> getAllCities() {
		List<City_master_pojo> contactList = new ArrayList<City_master_pojo>();
		// Select All Query
		String selectQuery = "SELECT  * FROM " + CITY_MASTER_TABLE;
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				City_master_pojo contact = new City_master_pojo();
				contact.setCity_ID(cursor.getInt(cursor
						.getColumnIndex(KEY_CITY_ID)));
				contact.setState_ID(cursor.getInt(cursor
						.getColumnIndex(KEY_STATE_ID)));
				contact.setCity_Name(cursor.getString(cursor
						.getColumnIndex(KEY_CITY_NAME)));
				contactList.add(contact);
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return contactList;
	}

	public List<String> getCitiesStates(String state) {
		List<String> contactList = new ArrayList<String>();
		// Joins each city to its state and keeps those whose state_name equals the argument
		// exactly; only the city names are returned.
		String query = "select city_master.city_name from state_master inner join city_master on state_master.state_id = city_master.state_id where state_master.state_name=?;";
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(query, new String[] { String.valueOf(state) });
		if (cursor.moveToFirst()) {
			do {
				contactList.add(cursor.getString(cursor
						.getColumnIndex(KEY_CITY_NAME)));
			} while (cursor.moveToNext());
		}
		db.close();
		return contactList;
	}

	/**
	 * Reads each row of the renewal-days table; days is kept as text and not parsed.
	 */
	public List<Global_pojo> getAll_Upcoming_Renewals() {
		List<Global_pojo> contactList = new ArrayList<>();
		// Select All Query
		String selectQuery = "SELECT  * FROM " + GLOBAL_UPCOMING_RENEWALS_TABLE;
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				Global_pojo contact = new Global_pojo();
				contact.setID(cursor.getInt(cursor
						.getColumnIndex(KEY_GLOBAL_UPCOMING_ID)));
				contact.setDays(cursor.getString(cursor
						.getColumnIndex(KEY_GLOBAL_UPCOMING_DAYS)));
				contactList.add(contact);
			} while (cursor.moveToNext());
		}
		db.close();
		return contactList;
	}

	/**
	 * Rewrites the editable fields of the expense row whose sr_no matches; sr_no, call_id and paid
	 * keep their values. The result is the number of rows changed, 0 when no sr_no matches.
	 */
	public long updateTravellingExp(String sr_no, String spentOn,
									String visitFrom, String visitTo, String distance,
									String rateKm, String amount, String remark) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();

		values.put(KEY_SPENT_ON, spentOn);
		values.put(KEY_VISIT_FROM, visitFrom);
		values.put(KEY_VISIT_TO, visitTo);
		values.put(KEY_DISTANCE, distance);
		values.put(KEY_RATE_KM, rateKm);
		values.put(KEY_AMOUNT, amount);
		values.put(KEY_REMARKS, remark);

		long check = db.update(TRAVELLING_EXP_TABLE, values, KEY_SR_NO + "=?",
				new String[] { String.valueOf(sr_no) });
		db.close();
		return check;
	}
	public String updateTotalPaid() {
		SQLiteDatabase db = this.getWritableDatabase();

		// Sums amount over rows with call_id 1, paid or not; amounts 120 and 80 give "200", and no
		// matching row gives "null".
		String countQuery = "select SUM (amount) from " + TRAVELLING_EXP_TABLE
				+ " where call_id = 1";

		Cursor cursor = db.rawQuery(countQuery, null);
		cursor.moveToFirst();
		String total = cursor.getString(0);
		cursor.close();
		db.close();

		return total + "";
	}

	/**
	 * Deletes the expense rows whose sr_no equals the given number, which is quoted into the
	 * condition text.
	 */
	public void deleteTravelExpenses(long sr_no) {
		String RN = String.valueOf(sr_no);
		SQLiteDatabase db = this.getWritableDatabase();

		db.delete(TRAVELLING_EXP_TABLE, KEY_SR_NO + "='" + RN + "'", null);
		db.close();
	}

	/**
	 * Same cursor contract as displayAllPolicyParticulars: all expense columns, moved to the first
	 * row, owned by the caller.
	 */
	public Cursor displayAllExpenses() {
		SQLiteDatabase db = this.getWritableDatabase();

		Cursor cursor = db
				.query(TRAVELLING_EXP_TABLE,
						new String[] { KEY_ID, KEY_SR_NO, KEY_CALL_ID,
								KEY_VISIT_FROM, KEY_VISIT_TO, KEY_DISTANCE,
								KEY_RATE_KM, KEY_AMOUNT, KEY_SPENT_ON,
								KEY_REMARKS,KEY_PAID }, null, null, null,
						null, null);

		if (cursor != null) {
			cursor.moveToFirst();
		}
		db.close();
		return cursor;
	}

	public Cursor fetchFilterExpenses(String inputText) throws SQLException {
		Log.w(TAG, String.valueOf(inputText));
		SQLiteDatabase db = this.getWritableDatabase();

		Cursor mCursor;
		// A null or empty search returns every row; otherwise the rows are filtered.
		if (inputText == null || inputText.length() == 0) {
			mCursor = db
					.query(TRAVELLING_EXP_TABLE,
							new String[] { KEY_ID, KEY_SR_NO, KEY_CALL_ID,
									KEY_VISIT_FROM, KEY_VISIT_TO, KEY_DISTANCE,
									KEY_RATE_KM, KEY_AMOUNT, KEY_SPENT_ON,
									KEY_REMARKS,KEY_PAID }, null, null,
							null, null, null);

		} else {
			// Wrapping the text in % makes it a substring match: "Pune" finds "Pune Station" in
			// visit_from, visit_to or spent_on. Any % or _ the user types also act as wildcards.
			String pattern = "%" + inputText + "%";
			// The leading true asks for DISTINCT rows; the unfiltered branch above does not.
			mCursor = db
					.query(true,
							TRAVELLING_EXP_TABLE,
							new String[] { KEY_ID, KEY_SR_NO, KEY_CALL_ID,
									KEY_VISIT_FROM, KEY_VISIT_TO, KEY_DISTANCE,
									KEY_RATE_KM, KEY_AMOUNT, KEY_SPENT_ON,
									KEY_REMARKS,KEY_PAID },
							KEY_VISIT_FROM + " like ?"
									+ " or " + KEY_VISIT_TO + " like ?"
									+ " or " + KEY_SPENT_ON
									+ " like ?", new String[] { pattern, pattern, pattern }, null,
							null, null, null);

		}
		if (mCursor != null) {
			mCursor.moveToFirst();
		}

		db.close();
		return mCursor;
	}

	/**
	 * Stores one expense with every field from the pojo, including the caller's sr_no and call_id;
	 * updateTravellingExp and deleteTravelExpenses later find the row by that sr_no.
	 */
	public boolean addTravellingExp(Travelling_Exp_pojo contact) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();

		values.put(KEY_SR_NO, contact.getSr_no());
		values.put(KEY_CALL_ID, contact.getCall_id());
		values.put(KEY_VISIT_FROM, contact.getVisit_from());
		values.put(KEY_VISIT_TO, contact.getVisit_to());
		values.put(KEY_DISTANCE, contact.getDistance());
		values.put(KEY_RATE_KM, contact.getRate_km());
		values.put(KEY_AMOUNT, contact.getAmount());
		values.put(KEY_SPENT_ON, contact.getSpent_on());
		values.put(KEY_REMARKS, contact.getRemarks());
		values.put(KEY_PAID, contact.getPaid());

		db.insert(TRAVELLING_EXP_TABLE, null, values);
		db.close();
		return true;
	}

	/**
	 * Builds one pojo per expense row; _id is not read, so sr_no is what callers hold for later
	 * updates and deletes.
	 */
	public List<Travelling_Exp_pojo> getTravellingExp() {

		List<Travelling_Exp_pojo> contactList = new ArrayList<Travelling_Exp_pojo>();
		// Select All Query
		String selectQuery = "select * from " + TRAVELLING_EXP_TABLE + ";";
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				Travelling_Exp_pojo contact = new Travelling_Exp_pojo();
				contact.setSr_no(cursor.getInt(cursor.getColumnIndex(KEY_SR_NO)));
				contact.setCall_id(cursor.getInt(cursor
						.getColumnIndex(KEY_CALL_ID)));
				contact.setVisit_from(cursor.getString(cursor
						.getColumnIndex(KEY_VISIT_FROM)));
				contact.setVisit_to(cursor.getString(cursor
						.getColumnIndex(KEY_VISIT_TO)));
				contact.setDistance(cursor.getString(cursor
						.getColumnIndex(KEY_DISTANCE)));
				contact.setRate_km(cursor.getString(cursor
						.getColumnIndex(KEY_RATE_KM)));
				contact.setRemarks(cursor.getString(cursor
						.getColumnIndex(KEY_REMARKS)));
				contact.setSpent_on(cursor.getString(cursor
						.getColumnIndex(KEY_SPENT_ON)));
				contact.setAmount(cursor.getString(cursor
						.getColumnIndex(KEY_AMOUNT)));
				contact.setPaid(cursor.getString(cursor
						.getColumnIndex(KEY_PAID)));

				contactList.add(contact);
			} while (cursor.moveToNext());
		}
		db.close();
		return contactList;
	}

	/**
	 * Writes the tariff's own id into autoid, so tariff ids come from the caller.
	 */
	public void addTariff(Tariff tariff) {
		SQLiteDatabase db = this.getWritableDatabase();

		// Create ContentValues to add key "column"/value
		ContentValues values = new ContentValues();
		values.put(KEY_TARIFF_ID, tariff.get_id());
		values.put(KEY_TPRATE, tariff.get_tprate());
		values.put(KEY_VEHICLETYPE_TARIFF, tariff.get_vehicleType());
		values.put(KEY_CC_TO, tariff.get_ccto());
		values.put(KEY_CC_FROM, tariff.get_ccfrom());
		values.put(KEY_ZONE_TARIFF, tariff.get_zone());
		values.put(KEY_YR_TO, tariff.get_yrto());
		values.put(KEY_YR_FROM, tariff.get_yrfrom());

		// Insert Row
		db.insert(TARIFF_TABLE, null, values);

		db.close(); // Close database connection

	}

	/**
	 * Stores one zero-depreciation rate; getZdvalue later finds it by company name, plan type,
	 * vehicle age and vehicle type together.
	 */
	public void addDepriciation(ZeroDepriciation dep) {
		SQLiteDatabase db = this.getWritableDatabase();

		// Create ContentValues to add key "column"/value
		ContentValues values = new ContentValues();
		values.put(KEY_PLANID, dep.get_id());
		values.put(KEY_COMAPNYNAME, dep.getCompanyName());
		values.put(KEY_VEHICLETYPE, dep.getVehicleType());
		values.put(KEY_VEHICLEAGE, dep.getVehicleAge());
		values.put(KEY_PALNTYPE, dep.getPlanType());
		values.put(KEY_RATE, dep.getRate());

		// Insert Row
		db.insert(DEPRICIATION_TABLE, null, values);

		db.close(); // Close database connection

	}

	/**
	 * Inserts into firetable, the tariff table read by the getFire... lookups; the four columns
	 * named by literal strings are the ones KEY_STFI, KEY_RSMD, KEY_GODOWNS and KEY_OPEN name.
	 */
	public void addFireTariff(Fire fire) {
		SQLiteDatabase db = this.getWritableDatabase();

		// Create ContentValues to add key "column"/value
		ContentValues values = new ContentValues();
		values.put(KEY_ID, fire.get_id());
		values.put(KEY_CLASS, fire.getClassType());
		values.put(KEY_RATECODE, fire.getRateCode());
		values.put(KEY_RISKCODE, fire.getRiskCode());
		values.put(KEY_DESCRIPTION, fire.getDescription());
		values.put(KEY_BASICRATE, fire.getRatePerMile());
		values.put("STFI", fire.getStfi());
		values.put("RSMD", fire.getRsmd());
		values.put("SectionGodwn", fire.getGoDowns());
		values.put("SectionOpen", fire.getOpen());
		values.put(KEY_BUILDING_RATE, fire.getBuildingRate());
		values.put(KEY_CONTENTRATE, fire.getContentRate());

		// Insert Row
		db.insert(FIRE_TABLE, null, values);

		db.close(); // Close database connection

	}

	// Runs the lookup for one tariff row but always returns null
	Tariff getContact(int id) {
		SQLiteDatabase db = this.getReadableDatabase();

		Cursor cursor = db.query(TARIFF_TABLE, new String[] { KEY_TARIFF_ID,
						KEY_VEHICLETYPE_TARIFF, KEY_TPRATE, KEY_CCTO, KEY_CCFROM,
						KEY_ZONE_TARIFF, KEY_YRTO, KEY_YRFROM }, KEY_TARIFF_ID + "=?",
				new String[] { String.valueOf(id) }, null, null, null, null);
		if (cursor != null)
			cursor.moveToFirst();

		Tariff contact = null;

		return contact;
	}

	// Getting all tariffs
	public List<Tariff> getAllContacts() {

		// Reads every tariff row by column name into Tariff objects; cc and year limits are read
		// as integers, tprate and zone as text.
		List<Tariff> contactList = new ArrayList<Tariff>();
		// Select All Query
		String selectQuery = "SELECT  * FROM " + TARIFF_TABLE;
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				Tariff contact = new Tariff();
				contact.set_id(cursor.getInt(cursor
						.getColumnIndex(KEY_TARIFF_ID)));
				contact.set_tprate(cursor.getString(cursor
						.getColumnIndex(KEY_TPRATE)));
				contact.set_vehicleType(cursor.getString(cursor
						.getColumnIndex(KEY_VEHICLETYPE_TARIFF)));
				contact.set_ccto(cursor.getInt(cursor.getColumnIndex(KEY_CC_TO)));
				contact.set_ccfrom(cursor.getInt(cursor
						.getColumnIndex(KEY_CC_FROM)));
				contact.set_zone(cursor.getString(cursor
						.getColumnIndex(KEY_ZONE)));
				contact.set_yrto(cursor.getInt(cursor.getColumnIndex(KEY_YR_TO)));
				contact.set_yrfrom(cursor.getInt(cursor
						.getColumnIndex(KEY_YR_FROM)));

				// Adding contact to list

				contactList.add(contact);
			} while (cursor.moveToNext());
		}

		// return contact list
		return contactList;
	}

	public List<ZeroDepriciation> getAllDep() {

		// Only id, rate and vehicle type are copied from each zero_depriciation row; company, age
		// and plan type stay unset. rate is read with getInt, so a stored 1.75 arrives as 1.
		List<ZeroDepriciation> contactList = new ArrayList<ZeroDepriciation>();
		// Select All Query
		String selectQuery = "SELECT  * FROM " + DEPRICIATION_TABLE;
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				ZeroDepriciation contact = new ZeroDepriciation();
				contact.set_id(cursor.getInt(cursor
						.getColumnIndex(KEY_PLANID)));
				contact.setRate(cursor.getInt(cursor.getColumnIndex(KEY_RATE)));
				contact.setVehicleType(cursor.getString(cursor
						.getColumnIndex(KEY_VEHICLETYPE)));

				contactList.add(contact);

			} while (cursor.moveToNext());
		}

		// return contact list
		return contactList;
	}

	/**
	 * Works from the vehicle type, zone, cc and age in years passed in. While vehicleType or zone
	 * is null, or ccValue is 0, no row is added and the list is empty.
	 */
	public ArrayList<String> getTPRate(String vehicleType, String zone, int ccValue, int yearValue) {
		ArrayList<String> data = new ArrayList<String>();
		// Select All Query
		String selectQuery = "SELECT  * FROM " + TARIFF_TABLE;
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {

				// Columns are read by position from SELECT *, so this depends on the tariff
				// table's physical column order; a null or non-numeric value here throws
				// NumberFormatException, which nothing in the method catches.
				Integer ccto = Integer.parseInt(cursor.getString(2));
				Integer ccfrom = Integer.parseInt(cursor.getString(3));
				Integer yrto = Integer.parseInt(cursor.getString(5));
				Integer yrfrom = Integer.parseInt(cursor.getString(6));

				if (vehicleType != null && zone != null && ccValue != 0
						&& yearValue != 0) {
					// A row matches when column 1 contains vehicleType and column 4 contains zone
					// as substrings, ccValue lies from ccto to ccfrom and yearValue from yrto to
					// yrfrom, both ranges inclusive. A row with ccto 1000 and ccfrom 1500 matches
					// ccValue 1200, and "Car" matches "Private Car"; column 7 of each match is
					// collected.
					if ((cursor.getString(1).contains(vehicleType))
							&& (cursor.getString(4).contains(zone))
							&& (ccto <= ccValue) && (ccfrom >= ccValue)
							&& (yrto <= yearValue) && (yrfrom >= yearValue)) {

						data.add(cursor.getString(7));

					}
				} else if (vehicleType != null && zone != null && ccValue != 0
						&& yearValue == 0) {
					// Reached when yearValue is 0; the test is the same, so only rows whose year
					// range spans 0 can match.
					if ((cursor.getString(1).contains(vehicleType))
							&& (cursor.getString(4).contains(zone))
							&& (ccto <= ccValue) && (ccfrom >= ccValue)
							&& (yrto <= yearValue) && (yrfrom >= yearValue)) {

						data.add(cursor.getString(7));

					}
				}

			} while (cursor.moveToNext());
		}
		return data;

	}

	// Updating single tariff
	public int updateContact(Tariff contact) {
		// Overwrites every tariff column except autoid on the row whose autoid equals the tariff's
		// id and returns the number of rows changed.
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(KEY_VEHICLETYPE_TARIFF, contact.get_vehicleType());
		values.put(KEY_TPRATE, contact.get_tprate());
		values.put(KEY_CC_TO, contact.get_ccto());
		values.put(KEY_CC_FROM, contact.get_ccfrom());
		values.put(KEY_ZONE, contact.get_zone());
		values.put(KEY_YR_TO, contact.get_yrto());
		values.put(KEY_YR_FROM, contact.get_yrfrom());

		// updating row
		return db.update(TARIFF_TABLE, values, KEY_TARIFF_ID + " = ?",
				new String[] { String.valueOf(contact.get_id()) });
	}

	// Updating single depreciation table
	public int updateDepriciation(ZeroDepriciation contact) {
		// Rewrites all columns, including _planid with the same id it is matched on, and returns
		// the count of changed rows.
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(KEY_PLANID, contact.get_id());
		values.put(KEY_COMAPNYNAME, contact.getCompanyName());
		values.put(KEY_VEHICLETYPE, contact.getVehicleType());
		values.put(KEY_VEHICLEAGE, contact.getVehicleAge());
		values.put(KEY_PALNTYPE, contact.getPlanType());
		values.put(KEY_RATE, contact.getRate());

		// updating row
		return db.update(DEPRICIATION_TABLE, values, KEY_PLANID + " = ?",
				new String[] { String.valueOf(contact.get_id()) });
	}

	// Updating single fire tariff
	public int updateFire(Fire contact) {
		// Matches the firetable row on _id and rewrites every rate column from the Fire object.
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(KEY_ID, contact.get_id());
		values.put(KEY_CLASS, contact.getClassType());
		values.put(KEY_RATECODE, contact.getRateCode());
		values.put(KEY_RISKCODE, contact.getRiskCode());
		values.put(KEY_DESCRIPTION, contact.getDescription());
		values.put(KEY_BASICRATE, contact.getRatePerMile());
		values.put("STFI", contact.getStfi());
		values.put("RSMD", contact.getRsmd());
		values.put("SectionGodwn", contact.getGoDowns());
		values.put("SectionOpen", contact.getOpen());
		values.put(KEY_BUILDING_RATE, contact.getBuildingRate());
		values.put(KEY_CONTENTRATE, contact.getContentRate());

		// updating row
		return db.update(FIRE_TABLE, values, KEY_ID + " = ?",
				new String[] { String.valueOf(contact.get_id()) });
	}

	// Deleting single tariff
	public void deleteContact(Tariff contact) {
		// Removes the tariff whose autoid equals the object's id; the object's other fields play
		// no part.
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(TARIFF_TABLE, KEY_TARIFF_ID + " = ?",
				new String[] { String.valueOf(contact.get_id()) });
		db.close();
	}

	// Getting tariff count
	public int getContactsCount() {
		// Counts tariffs by loading all rows and asking the cursor for its count.
		String countQuery = "SELECT  * FROM " + TARIFF_TABLE;
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(countQuery, null);
		int count = cursor.getCount();
		cursor.close();

		// return count
		return count;
	}

	/**
	 * Looks up tprate for an exact match on both cc limits, both year limits, vehicle type and
	 * zone. If several rows match, the loop keeps the last one's rate; if none match, null is
	 * returned.
	 */
	public String getTPvalue(String ccto, String ccfrom, String yrto,
							 String yrfrom, String vehicleType, String zone) {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		String tpvalue = null;
		try {
			db = this.getReadableDatabase();

			cursor = db.query(TARIFF_TABLE, new String[] { KEY_TPRATE },
					KEY_CC_TO + "=? AND " + KEY_CC_FROM + "=? AND " + KEY_YR_TO
							+ "=? AND " + KEY_YR_FROM + "=? AND "
							+ KEY_VEHICLETYPE_TARIFF + "=? AND " + KEY_ZONE
							+ "= ?", new String[] { ccto, ccfrom, yrto, yrfrom,
							vehicleType, zone }, null, null, null, null);

			Tariff contact = new Tariff();
			if (cursor.moveToFirst()) {
				do {
					contact.set_tprate(cursor.getString(cursor
							.getColumnIndex(KEY_TPRATE)));
					System.out.println(cursor.getString(cursor
							.getColumnIndex(KEY_TPRATE)));
					tpvalue = cursor.getString(cursor
							.getColumnIndex(KEY_TPRATE));
				} while (cursor.moveToNext());
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			cursor.close();
			db.close();
		}
		return tpvalue;

	}

	// zero dep vehicle age

	public String getZdvalue(String companyName, String planType,
							 String vehicleAge, String vehicleType) {
		SQLiteDatabase db = null;
		String RATE = null;
		Cursor cursor = null;
		try {
			db = this.getReadableDatabase();

			// Matches company, plan type, vehicle age and vehicle type exactly; the last matching
			// row's rate is returned as text, null when nothing matches.
			cursor = db.query(DEPRICIATION_TABLE,
					new String[] { KEY_RATE }, KEY_COMAPNYNAME + "=? AND "
							+ KEY_PALNTYPE + "=? AND " + KEY_VEHICLEAGE
							+ "=? AND " + KEY_VEHICLETYPE + "=?", new String[] {
							companyName, planType, vehicleAge, vehicleType },
					null, null, null, null);

			ZeroDepriciation contact = new ZeroDepriciation();
			if (cursor.moveToFirst()) {
				do {
					// Double.parseDouble throws on a non-numeric rate; the catch below prints it
					// and the method returns what an earlier row set, or null if it was the first.
					contact.setRate(Double.parseDouble(cursor.getString(cursor
							.getColumnIndex(KEY_RATE))));
					System.out.println(cursor.getString(cursor
							.getColumnIndex(KEY_RATE)));
					RATE = cursor.getString(cursor.getColumnIndex(KEY_RATE));
				} while (cursor.moveToNext());
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			cursor.close();
			db.close();
		}
		return RATE;

	}

	/**
	 * Reads BRatePerMile from firetable for the row matching class, risk code and rate code, with
	 * the same last-row and null rules as getZdvalue, including a parse that can end the loop
	 * early.
	 */
	public String getFireBasicRate(String fire, String fireRisk, String rateCode) {
		SQLiteDatabase db = null;
		String RATE = null;
		Cursor cursor = null;
		try {
			db = this.getReadableDatabase();

			cursor = db.query(FIRE_TABLE,
					new String[] { KEY_BASICRATE }, KEY_CLASS + "=? AND "
							+ KEY_RISKCODE + "=? AND " + KEY_RATECODE + "=?",
					new String[] { fire, fireRisk, rateCode }, null, null,
					null, null);

			ZeroDepriciation contact = new ZeroDepriciation();
			if (cursor.moveToFirst()) {
				do {
					contact.setRate(Double.parseDouble(cursor.getString(cursor
							.getColumnIndex(KEY_BASICRATE))));
					System.out.println(cursor.getString(cursor
							.getColumnIndex(KEY_BASICRATE)));
					RATE = cursor
							.getString(cursor.getColumnIndex(KEY_BASICRATE));
				} while (cursor.moveToNext());
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			cursor.close();
			db.close();
		}
		return RATE;

	}

	// to get the list of the description in the fire tariff table
	public ArrayList<String> getAllDescription(String classType) {

		// Collects the Description of every firetable row of the given class in storage order;
		// duplicates are kept and no match gives an empty list.
		ArrayList<String> description = new ArrayList<String>();
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = this.getReadableDatabase();
			cursor = db.query(FIRE_TABLE,
					new String[] { KEY_DESCRIPTION }, KEY_CLASS + "=?",
					new String[] { classType }, null, null, null, null);
			if (cursor.moveToFirst()) {
				do {

					description.add(cursor.getString(cursor
							.getColumnIndex(KEY_DESCRIPTION)));
					System.out.println(cursor.getString(cursor
							.getColumnIndex(KEY_DESCRIPTION)));
				} while (cursor.moveToNext());
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			cursor.close();
			db.close();
		}
		return description;

	}
	/**
	 * Finds the basic rate by class and description instead of by risk and rate codes; the value
	 * is not parsed here, so non-numeric text comes back as stored.
	 */
	public String getFireBasicRate(String fire, String description) {
		SQLiteDatabase db = null;
		String RATE = null;
		Cursor cursor = null;
		try {
			db = this.getReadableDatabase();

			cursor = db.query(FIRE_TABLE,
					new String[] { KEY_BASICRATE }, KEY_CLASS + "=? AND "
							+ KEY_DESCRIPTION + "=?",
					new String[] { fire, description }, null, null,
					null, null);

			Fire contact = new Fire();
			if (cursor.moveToFirst()) {
				do {
					contact.setRatePerMile(cursor.getString(cursor
							.getColumnIndex(KEY_BASICRATE)));
					System.out.println(cursor.getString(cursor
							.getColumnIndex(KEY_BASICRATE)));
					RATE = cursor
							.getString(cursor.getColumnIndex(KEY_BASICRATE));
				} while (cursor.moveToNext());
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			cursor.close();
			db.close();
		}
		return RATE;

	}

	/**
	 * Returns ContentsRate for the class and description pair; null when no row matches, the last
	 * row's value when several do.
	 */
	public String getFireContentRate(String fire, String description) {
		SQLiteDatabase db = null;
		String contentRate = null;
		Cursor cursor = null;
		try {
			db = this.getReadableDatabase();

			cursor = db.query(FIRE_TABLE,
					new String[] { KEY_CONTENTRATE }, KEY_CLASS + "=? AND "
							+ KEY_DESCRIPTION + "=?",
					new String[] { fire, description }, null, null,
					null, null);

			Fire contact = new Fire();
			if (cursor.moveToFirst()) {
				do {
					contact.setContentRate(cursor.getString(cursor
							.getColumnIndex(KEY_CONTENTRATE)));
					System.out.println(cursor.getString(cursor
							.getColumnIndex(KEY_CONTENTRATE)));
					contentRate = cursor.getString(cursor.getColumnIndex(KEY_CONTENTRATE));
				} while (cursor.moveToNext());
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			cursor.close();
			db.close();
		}
		return contentRate;

	}

	/**
	 * Returns BuildingRate for the class and description pair, with the same match rules as
	 * getFireContentRate.
	 */
	public String getFireBuildingRate(String fire, String description) {
		SQLiteDatabase db = null;
		String buildRate = null;
		Cursor cursor = null;
		try {
			db = this.getReadableDatabase();

			cursor = db.query(FIRE_TABLE,
					new String[] { KEY_BUILDING_RATE }, KEY_CLASS + "=? AND "
							+ KEY_DESCRIPTION + "=?",
					new String[] { fire, description }, null, null,
					null, null);

			Fire contact = new Fire();
			if (cursor.moveToFirst()) {
				do {
					contact.setBuildingRate(cursor.getString(cursor
							.getColumnIndex(KEY_BUILDING_RATE)));
					System.out.println(cursor.getString(cursor
							.getColumnIndex(KEY_BUILDING_RATE)));
					buildRate = cursor.getString(cursor.getColumnIndex(KEY_BUILDING_RATE));
				} while (cursor.moveToNext());
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			cursor.close();
			db.close();
		}
		return buildRate;

	}
	/**
	 * Building rate found by class, risk code and rate code rather than by description.
	 */
	public String getFireBuildingRate(String fire, String fireRisk, String rateCode) {
		SQLiteDatabase db = null;
		String RATE = null;
		Cursor cursor = null;
		try {
			db = this.getReadableDatabase();

			cursor = db.query(FIRE_TABLE,
					new String[] { KEY_BUILDING_RATE }, KEY_CLASS + "=? AND "
							+ KEY_RISKCODE + "=? AND " + KEY_RATECODE + "=?",
					new String[] { fire, fireRisk, rateCode }, null, null,
					null, null);

			Fire contact = new Fire();
			if (cursor.moveToFirst()) {
				do {
					contact.setBuildingRate(cursor.getString(cursor
							.getColumnIndex(KEY_BUILDING_RATE)));
					System.out.println(cursor.getString(cursor
							.getColumnIndex(KEY_BUILDING_RATE)));
					RATE = cursor
							.getString(cursor.getColumnIndex(KEY_BUILDING_RATE));
				} while (cursor.moveToNext());
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			cursor.close();
			db.close();
		}
		return RATE;

	}

	/**
	 * Contents rate found by class, risk code and rate code; null when no firetable row has all
	 * three.
	 */
	public String getFireContentRate(String fire, String fireRisk, String rateCode) {
		SQLiteDatabase db = null;
		String RATE = null;
		Cursor cursor = null;
		try {
			db = this.getReadableDatabase();

			cursor = db.query(FIRE_TABLE,
					new String[] { KEY_CONTENTRATE }, KEY_CLASS + "=? AND "
							+ KEY_RISKCODE + "=? AND " + KEY_RATECODE + "=?",
					new String[] { fire, fireRisk, rateCode }, null, null,
					null, null);

			Fire contact = new Fire();
			if (cursor.moveToFirst()) {
				do {
					contact.setContentRate(cursor.getString(cursor
							.getColumnIndex(KEY_CONTENTRATE)));
					System.out.println(cursor.getString(cursor
							.getColumnIndex(KEY_CONTENTRATE)));
					RATE = cursor
							.getString(cursor.getColumnIndex(KEY_CONTENTRATE));
				} while (cursor.moveToNext());
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			cursor.close();
			db.close();
		}
		return RATE;

	}

	/**
	 * Finds the risk code by description alone across all classes; when a description appears
	 * under several classes the last row read decides.
	 */
	public String getFireRiskCode(String description) {
		SQLiteDatabase db = null;
		String RISK = null;
		Cursor cursor = null;
		try {
			db = this.getReadableDatabase();

			cursor = db.query(FIRE_TABLE,
					new String[] { KEY_RISKCODE }, KEY_DESCRIPTION + "=?",
					new String[] { description }, null, null,
					null, null);

			Fire contact = new Fire();
			if (cursor.moveToFirst()) {
				do {

					System.out.println(cursor.getString(cursor
							.getColumnIndex(KEY_RISKCODE)));
					RISK = cursor
							.getString(cursor.getColumnIndex(KEY_RISKCODE));
				} while (cursor.moveToNext());
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			cursor.close();
			db.close();
		}
		return RISK;

	}

	/**
	 * Rate-code counterpart of getFireRiskCode, matched on description alone with the same
	 * last-row rule.
	 */
	public String getFireRateCode(String description) {
		SQLiteDatabase db = null;
		String RATECODE = null;
		Cursor cursor = null;
		try {
			db = this.getReadableDatabase();

			cursor = db.query(FIRE_TABLE,
					new String[] { KEY_RATECODE }, KEY_DESCRIPTION + "=?",
					new String[] { description }, null, null,
					null, null);

			if (cursor.moveToFirst()) {
				do {

					System.out.println(cursor.getString(cursor
							.getColumnIndex(KEY_RATECODE)));
					RATECODE = cursor.getString(cursor
							.getColumnIndex(KEY_RATECODE));
				} while (cursor.moveToNext());
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			cursor.close();
			db.close();
		}
		return RATECODE;

	}
	/**
	 * Returns the SectionGodwn column for a description, with no class filter.
	 */
	public String getSectionCode(String description) {
		SQLiteDatabase db = null;
		String GOCODE = null;
		Cursor cursor = null;
		try {
			db = this.getReadableDatabase();

			cursor = db.query(FIRE_TABLE,
					new String[] { KEY_GODOWNS }, KEY_DESCRIPTION + "=?",
					new String[] { description }, null, null,
					null, null);

			if (cursor.moveToFirst()) {
				do {

					System.out.println(cursor.getString(cursor
							.getColumnIndex(KEY_GODOWNS)));
					GOCODE = cursor.getString(cursor
							.getColumnIndex(KEY_GODOWNS));
				} while (cursor.moveToNext());
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			cursor.close();
			db.close();
		}
		return GOCODE;

	}
	/**
	 * SectionGodwn value for the class, risk code and rate code together; null when no row
	 * matches.
	 */
	public String getSectionCode(String fire, String fireRisk, String rateCode) {
		SQLiteDatabase db = null;
		String RATE = null;
		Cursor cursor = null;
		try {
			db = this.getReadableDatabase();

			cursor = db.query(FIRE_TABLE,
					new String[] { KEY_GODOWNS }, KEY_CLASS + "=? AND "
							+ KEY_RISKCODE + "=? AND " + KEY_RATECODE + "=?",
					new String[] { fire, fireRisk, rateCode }, null, null,
					null, null);

			Fire contact = new Fire();
			if (cursor.moveToFirst()) {
				do {
					contact.setGoDowns(cursor.getString(cursor
							.getColumnIndex(KEY_GODOWNS)));
					System.out.println(cursor.getString(cursor
							.getColumnIndex(KEY_GODOWNS)));
					RATE = cursor
							.getString(cursor.getColumnIndex(KEY_GODOWNS));
				} while (cursor.moveToNext());
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			cursor.close();
			db.close();
		}
		return RATE;

	}

	// ********************************************* TEMPLATE
	// **********************************************
	public boolean addTemplate(Temp_pojo contact) {
		// Inserts a template's text and info; getDuplicateTemplateCreate is the check for an
		// existing template with the same text.
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(KEY_TEMPLATE, contact.getCreate_temp());
		values.put(KEY_TEMPLATE_TEMP_INFO, contact.getTemp_info());
		db.insert(TEMPLATE_TABLE, null, values);
		db.close();
		return true;
	}

	// ********************************************** GROUP MASTER
	// *********************************************
	public boolean addGroup(Group_pojo contact) {
		// Adds a group by name only, with no id written here; getDuplicateGroup is the matching
		// name check.
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(KEY_GROUP_NAME, contact.getGroup_name());
		db.insert(GROUP_TABLE, null, values);
		db.close();
		return true;
	}

	// ********************************************* MEDICLAIM
	// **********************************************
	public boolean addMediclaim(Mediclaim_pojo contact) {
		// Stores one insured person tied to the policy by control_num, the value deleteMediclaim
		// and Update_Mediclaim also match on.
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(KEY_MEDICLAIM_CONTROL_NUMBER, contact.getControl_num());
		values.put(KEY_MEDICLAIM_NAME, contact.getNames());
		values.put(KEY_MEDICLAIM_TYPE, contact.getMediclaim_type());
		values.put(KEY_MEDICLAIM_AGE, contact.getAge());
		values.put(KEY_MEDICLAIM_GENDER, contact.getGenders());
		values.put(KEY_MEDICLAIM_RELATION, contact.getRelation());
		values.put(KEY_MEDICLAIM_SUM_INSURED, contact.getSum_insured());
		db.insert(Mediclaim, null, values);
		db.close();
		return true;
	}

	// **************************************** CUSTOMER
	// *************************************************
	public boolean addCustomer(Customer contact) {
		// No _CustID is written here; getDuplicateCustomer, getDuplicateCustomerPhone and
		// getDuplicateCustomerEmail are the checks available before this insert.
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(KEY_NAME, contact.getName());
		values.put(KEY_GENDER, contact.getGender());
		values.put(KEY_DOB, contact.getDob());
		values.put(KEY_MARITIAL_STATUS, contact.getMaritalStatus());
		values.put(KEY_MARITAL_DATE, contact.getMaritalDate());
		values.put(KEY_PHONE, contact.getPhone());
		values.put(KEY_PHONE_LAND, contact.getPhone_land());
		values.put(KEY_ADDRESS, contact.getAddress());
		values.put(KEY_CITY, contact.getCity());
		values.put(KEY_STATE, contact.getState());
		values.put(KEY_EMAIL, contact.getEmail());
		values.put(KEY_PINCODE, contact.getPinCode());
		values.put(KEY_TYPE, contact.getCustType());
		values.put(KEY_PAN, contact.getPanNum());
		values.put(KEY_REF, contact.getRef());
		values.put(KEY_CONTACT_PERSON, contact.getContact_person());
		db.insert(CUSTOMER_TABLE, null, values);
		db.close();
		return true;
	}

	// ******************************************** TEMPLATE_MESSAGE
	// ********************************************
	public boolean addTemplate_Message(Template_message_pojo contact) {
		// Writes the template's id into _id, so a template_message row points at its template;
		// deleteTemplateMessage, message_teamp and getTemplateMessage all find messages by this
		// value.
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(KEY_TEMPLATE_MESSAGE, contact.getTemp_message());
		values.put(KEY_ID, contact.getTemp_id());
		db.insert(Template_message, null, values);
		return true;
	}

	// ********************************* GENE MASTER
	// *************************************************
	public boolean addGeneMaster(Gene_Master contact) {
		// The caller supplies control_num; rows added through addMotor, addFire, addMediclaim,
		// addEngge or addmisc need the same number for the joins in getShowPolicy to attach them.
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(KEY_CONTROL, contact.getControl_num());
		values.put(KEY_CUSTCODE, contact.getCustCode());
		values.put(KEY_INSURAR_ID1, contact.getInsurarID());
		values.put(KEY_PTGENE_ID, contact.getPolicyTypeID());
		values.put(KEY_POLICYNUM, contact.getPolicyNum());
		values.put(KEY_COVERNOTE, contact.getCoverNoteNum());
		values.put(KEY_IDATE, contact.getiDate());
		values.put(KEY_EXDATE, contact.getExpDate());
		values.put(KEY_POLICY_NAME, contact.getPolicyName());
		db.insert(GENE_MASTER_TABLE, null, values);
		db.close();
		return true;

	}

	/**
	 * Removes the template row and then its messages by the same id; the messages go through
	 * deleteTemplateMessage, which gets its own handle.
	 */
	public void deleteTemplate(Temp_pojo contact) {
		SQLiteDatabase db = this.getWritableDatabase();
		System.out.println(contact.get_Id());
		db.delete(TEMPLATE_TABLE, KEY_TEMPLATE_ID + " = ?",
				new String[] { String.valueOf(contact.get_Id()) });
		deleteTemplateMessage(String.valueOf(contact.get_Id()));
		db.close();

	}

	public void deleteTemplateMessage(String id) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(Template_message, KEY_TEMPLATE_ID + " = ?", new String[] { id });
		db.close();

	}

	/**
	 * Deletes only the customer row; gene_master, life_gene_master and member_grp_cus rows that
	 * refer to the customer stay in place.
	 */
	public void deleteCustomer(Customer contact) {
		SQLiteDatabase db = this.getWritableDatabase();
		System.out.println(contact.get_id());
		db.delete(CUSTOMER_TABLE, KEY_CUST_ID + " = ?",
				new String[] { String.valueOf(contact.get_id()) });
		db.close();

	}

	/**
	 * Removes the life policy by control number; life policies have no detail tables here, so
	 * nothing else is deleted.
	 */
	public void deleteLifePolicy(Export_life_policy contact) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(LIFE_GENE_MASTER_TABLE, KEY_LIFE_CONTROL_NUM + " = ?", new String[] {
				String.valueOf(contact.getControl_num())});
		System.out.println(contact.getControl_num());
		db.close();

	}

	/**
	 * Deletes the gene_master row and then the motor, fire, mediclaim, engineering and misc rows
	 * with the same control number; a table holding no such row simply loses nothing.
	 */
	public void deletePolicy(EditNonLifePolicy contact) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(GENE_MASTER_TABLE, KEY_CONTROL + " = ?", new String[] { String.valueOf(contact.getControl_num()) });
		deleteMotor(String.valueOf(contact.getControl_num()));
		deleteFire(String.valueOf(contact.getControl_num()));
		deleteMediclaim(String.valueOf(contact.getControl_num()));
		deleteEngg(String.valueOf(contact.getControl_num()));
		deleteMisc(String.valueOf(contact.getControl_num()));
		System.out.println(contact.getControl_num());
		db.close();

	}

	public void deleteMotor(String id) {
		SQLiteDatabase db = this.getWritableDatabase();
		// motor_master matches on control_number rather than control_num.
		db.delete(MOTOR_TABLE, KEY_MOTOR_CONTROL + " = ?", new String[] { id });
		db.close();

	}

	public void deleteFire(String id) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(FIRE_TABLE_MASTER, KEY_FIRE_CONTROL + " = ?", new String[] { id });
		db.close();

	}

	public void deleteMediclaim(String id) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(Mediclaim, KEY_MEDICLAIM_CONTROL_NUMBER + " = ?",
				new String[] { id });
		db.close();

	}

	public void deleteEngg(String id) {
		SQLiteDatabase db = this.getWritableDatabase();
		// engg_table and misc_table share the control_num column name with mediclaime, hence the
		// mediclaim constant here.
		db.delete(ENGG_TABLE, KEY_MEDICLAIM_CONTROL_NUMBER + " = ?",
				new String[] { id });
		db.close();

	}

	public void deleteMisc(String id) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(MISE_TABLE, KEY_MEDICLAIM_CONTROL_NUMBER + " = ?",
				new String[] { id });
		db.close();

	}

	/**
	 * Stores the vehicle details of a motor policy under its control number; the amount goes into
	 * premium_amount, which the list queries pick for motor policies.
	 */
	public boolean addMotor(Motor contact) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(KEY_MOTOR_ZONE, contact.getZone());
		values.put(KEY_MOTOR_RTO, contact.getRTO());
		values.put(KEY_MOTOR_PREMIUM, contact.getPremiumAmount());
		values.put(KEY_MOTOR_NCB, contact.getNCB());
		values.put(KEY_MOTOR_CHASSIS, contact.getChassisNumber());
		values.put(KEY_MOTOR_ENGINE, contact.getEngineNumber());
		values.put(KEY_MOTOR_MANUFACTURE, contact.getManfactureYear());
		values.put(KEY_MOTOR_MAKE, contact.getMake());
		values.put(KEY_MOTOR_MODEL, contact.getModel());
		values.put(KEY_MOTOR_VEHICLE_TYPE, contact.getVehicleType());
		values.put(KEY_MOTOR_REGISTRATION, contact.getRegNumber());
		values.put(KEY_MOTOR_CONTROL, contact.getControlNum());
		db.insert(MOTOR_TABLE, null, values);
		db.close();
		return true;
	}

	/**
	 * Takes the PremiumCalculator Fire type, the per-policy fire details, not the tariff Fire used
	 * by addFireTariff; the row goes into fire_master.
	 */
	public boolean addFire(com.mellebex.probus.Options.PremiumCalculator.Fire contact) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(KEY_FIRE_CONTROL, contact.getControl_num());
		values.put(KEY_FIRE_CLASS, contact.getIndustType());
		values.put(KEY_FIRE_RATECODE, contact.getRateCode());
		values.put(KEY_FIRE_RISKCODE, contact.getRiskCode());
		values.put(KEY_FIRE_SUM_INSURED, contact.getSumInsured());
		values.put(KEY_FIRE_ADDONCOVER, contact.getAddOnCover());
		db.insert(FIRE_TABLE_MASTER, null, values);
		db.close();
		return true;
	}

	// ************************ ADD MEMBER ****************************************
	public boolean addMember(Member_pojo contact) {
		// The member's name goes into group_name and the group id into auto_id, so one row records
		// one customer in one group; getDuplicateCustAdd checks that pair.
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(KEY_GROUP_NAME, contact.getMember_name());
		values.put(KEY_MEMBER_CUSTID, contact.getCust_id());
		values.put(KEY_MEMBER_ID, contact.getAuto_id());
		db.insert(MEMBER_TABLE, null, values);
		db.close();
		return true;
	}

	// =======================GET MEMBER DATA =================================

	public List<Member_pojo> getMember() {

		// Reads every membership row with name, group id and customer id.
		List<Member_pojo> contactList = new ArrayList<Member_pojo>();
		// Select All Query
		String selectQuery = "select * from " + MEMBER_TABLE;
		SQLiteDatabase db = null;

		Cursor cursor = null;
		try {
			db = this.getWritableDatabase();

			cursor = db.rawQuery(selectQuery, null);
			// looping through all rows and adding to list
			if (cursor.moveToFirst()) {
				do {
					Member_pojo contact = new Member_pojo();

					contact.setMember_name(cursor.getString(cursor
							.getColumnIndex(KEY_GROUP_NAME)));
					contact.setMember_id(cursor.getInt(cursor
							.getColumnIndex(KEY_MEMBER_ID)));
					contact.setCust_id(cursor.getInt(cursor
							.getColumnIndex(KEY_MEMBER_CUSTID)));
					contactList.add(contact);
				} while (cursor.moveToNext());
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {

			// The cursor and handle are closed only when getWritableDatabase returned a handle.
			if (db != null) {
				cursor.close();
				db.close();
			}

		}
		return contactList;
	}

	/**
	 * Lists every motor_master row as EditNonLifePolicy; premium_amount lands in the sum-insured
	 * field, the same field Update_Motor writes back to it.
	 */
	public List<EditNonLifePolicy> getMotor() {

		List<EditNonLifePolicy> motor = new ArrayList<EditNonLifePolicy>();
		// Select All Query
		String selectQuery = "select * from " + MOTOR_TABLE;
		SQLiteDatabase db = null;

		Cursor cursor = null;
		try {
			db = this.getWritableDatabase();

			cursor = db.rawQuery(selectQuery, null);
			// looping through all rows and adding to list
			if (cursor.moveToFirst()) {
				do {
					EditNonLifePolicy contact = new EditNonLifePolicy();

					contact.setRegNumber(cursor.getString(cursor
							.getColumnIndex(KEY_MOTOR_REGISTRATION)));
					contact.setControl_num(cursor.getInt(cursor
							.getColumnIndex(KEY_MOTOR_CONTROL)));
					contact.setVehicleType(cursor.getString(cursor
							.getColumnIndex(KEY_MOTOR_VEHICLE_TYPE)));
					contact.setModel(cursor.getString(cursor
							.getColumnIndex(KEY_MOTOR_MODEL)));
					contact.setMake(cursor.getString(cursor
							.getColumnIndex(KEY_MOTOR_MAKE)));
					contact.setManfactureYear(cursor.getString(cursor
							.getColumnIndex(KEY_MOTOR_MANUFACTURE)));
					contact.setEngineNumber(cursor.getString(cursor
							.getColumnIndex(KEY_MOTOR_ENGINE)));
					contact.setChassisNumber(cursor.getString(cursor
							.getColumnIndex(KEY_MOTOR_CHASSIS)));
					contact.setNCB(cursor.getString(cursor
							.getColumnIndex(KEY_MOTOR_NCB)));
					contact.setSumInsured(cursor.getString(cursor
							.getColumnIndex(KEY_MOTOR_PREMIUM)));
					contact.setRTO(cursor.getString(cursor
							.getColumnIndex(KEY_MOTOR_RTO)));

					motor.add(contact);
				} while (cursor.moveToNext());
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {

			if (db != null) {
				cursor.close();
				db.close();
			}

		}
		return motor;
	}

	/**
	 * Stores an engineering policy's type and sum insured under its control number.
	 */
	public boolean addEngge(Engg eng) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(KEY_MEDICLAIM_CONTROL_NUMBER, eng.getControl_num());
		values.put(KEY_ENGG_POLICY_TYPE, eng.getPolicyType());
		values.put(KEY_MEDICLAIM_SUM_INSURED, eng.getSumInsured());
		db.insert(ENGG_TABLE, null, values);
		db.close();
		return true;
	}

	/**
	 * Takes the same Engg object as addEngge but writes to misc_table and its type_policy_misc
	 * column.
	 */
	public boolean addmisc(Engg eng) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(KEY_MEDICLAIM_CONTROL_NUMBER, eng.getControl_num());
		values.put(KEY_MISC_POLICY_TYPE, eng.getPolicyType());
		values.put(KEY_MEDICLAIM_SUM_INSURED, eng.getSumInsured());
		db.insert(MISE_TABLE, null, values);
		db.close();
		return true;
	}

	/**
	 * Returns the members of one group, matched on auto_id; member ids are not filled in the
	 * returned objects.
	 */
	public List<Member_pojo> getMembers(String id) {

		List<Member_pojo> contactList = new ArrayList<Member_pojo>();
		SQLiteDatabase db = null;

		Cursor cursor = null;
		try {
			db = this.getReadableDatabase();

			cursor = db.query(MEMBER_TABLE, new String[] { KEY_GROUP_NAME,
							KEY_MEMBER_CUSTID }, KEY_MEMBER_ID + "=?",
					new String[] { id }, null, null, null, null);

			// looping through all rows and adding to list
			if (cursor.moveToFirst()) {
				do {
					Member_pojo contact = new Member_pojo();

					contact.setMember_name(cursor.getString(cursor
							.getColumnIndex(KEY_GROUP_NAME)));
					System.out.println(cursor.getString(cursor
							.getColumnIndex(KEY_GROUP_NAME)));
					contact.setCust_id(cursor.getInt(cursor
							.getColumnIndex(KEY_MEMBER_CUSTID)));
					contactList.add(contact);
				} while (cursor.moveToNext());
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {

			if (db != null) {
				cursor.close();
				db.close();
			}

		}
		return contactList;
	}

	// Getting all customers
	public List<Customer> getAllCustContacts() {

		// Maps every customer_master column into a Customer, including _CustID as the id used by
		// Update_Customer and deleteCustomer.
		List<Customer> contactList = new ArrayList<Customer>();
		// Select All Query

		String selectQuery = "SELECT  * FROM " + CUSTOMER_TABLE;
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				Customer contact = new Customer();
				contact.set_id(cursor.getInt(cursor.getColumnIndex(KEY_CUST_ID)));
				contact.setAddress(cursor.getString(cursor
						.getColumnIndex(KEY_ADDRESS)));
				contact.setCity(cursor.getString(cursor.getColumnIndex(KEY_CITY)));
				contact.setState(cursor.getString(cursor
						.getColumnIndex(KEY_STATE)));
				contact.setPanNum(cursor.getString(cursor
						.getColumnIndex(KEY_PAN)));
				contact.setPinCode(cursor.getString(cursor
						.getColumnIndex(KEY_PINCODE)));
				contact.setDob(cursor.getString(cursor.getColumnIndex(KEY_DOB)));
				contact.setEmail(cursor.getString(cursor
						.getColumnIndex(KEY_EMAIL)));
				contact.setGender(cursor.getString(cursor
						.getColumnIndex(KEY_GENDER)));
				contact.setMaritalStatus(cursor.getString(cursor
						.getColumnIndex(KEY_MARITIAL_STATUS)));
				contact.setMaritalDate(cursor.getString(cursor
						.getColumnIndex(KEY_MARITAL_DATE)));
				contact.setName(cursor.getString(cursor.getColumnIndex(KEY_NAME)));
				contact.setCustType(cursor.getString(cursor
						.getColumnIndex(KEY_TYPE)));
				contact.setPhone(cursor.getString(cursor
						.getColumnIndex(KEY_PHONE)));
				contact.setPhone_land(cursor.getString(cursor
						.getColumnIndex(KEY_PHONE_LAND)));
				contact.setRef(cursor.getString(cursor.getColumnIndex(KEY_REF)));
				contact.setContact_person(cursor.getString(cursor
						.getColumnIndex(KEY_CONTACT_PERSON)));

				// Adding contact to list
				contactList.add(contact);
			} while (cursor.moveToNext());
		}

		// return contact list
		return contactList;
	}

	/**
	 * Counts template_message rows whose _id equals template_id, which is pasted into the SQL
	 * text; the list holds that single count, such as [3] for a template with three messages.
	 */
	public List<Integer> message_teamp(String template_id) {

		List<Integer> contactList = new ArrayList<Integer>();
		System.out.println("The ID is: " + template_id);

		String countQuery = "select  count(*) as count  from " + Template_message
				+ " where _id=" + template_id + ";";

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(countQuery, null);
		if (cursor.moveToFirst()) {
			do {
				int v = cursor.getInt(cursor.getColumnIndex("count"));

				contactList.add(v);
				System.out.println("The v is: " + v);
			} while (cursor.moveToNext());

		}
		cursor.close();
		return contactList;
	}

	// Getting All policy type
	public List<PolicyType> getPolicyType() {

		// Lists policy_type_master rows; the joins below compare these policy_type texts against
		// 'motor', 'fire', 'mediclaim', 'engineering' and 'miscellenous'.
		List<PolicyType> contactList = new ArrayList<PolicyType>();
		// Select All Query
		String selectQuery = "SELECT  * FROM " + POLICY_TYPE_TABLE;
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				PolicyType contact = new PolicyType();
				contact.setId(cursor.getInt(cursor.getColumnIndex(KEY_PT_ID)));
				contact.setPolicyType(cursor.getString(cursor
						.getColumnIndex(KEY_POLICYTYPE)));

				// Adding contact to list
				contactList.add(contact);
			} while (cursor.moveToNext());
		}

		// return contact list
		return contactList;
	}

	// Getting All Insurar Type
	public List<Insurar> getInsurar() {

		// Lists non-life insurers from insurar_master with id and name.
		List<Insurar> contactList = new ArrayList<Insurar>();
		// Select All Query

		String selectQuery = "SELECT  * FROM " + INSURAR_TYPE_TABLE;
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				Insurar contact = new Insurar();
				contact.set_id(cursor.getInt(cursor.getColumnIndex(KEY_ID)));
				contact.setInsurarName(cursor.getString(cursor
						.getColumnIndex(KEY_INSURARNAME)));

				// Adding contact to list
				contactList.add(contact);
			} while (cursor.moveToNext());
		}

		// return contact list
		return contactList;
	}

	// Geting Life insurar type
	public List<Insurar> getLife_Insurar() {

		// Same mapping as getInsurar, read from life_insurar_master.
		List<Insurar> contactList = new ArrayList<Insurar>();
		// Select All Query

		String selectQuery = "SELECT  * FROM " + LIFE_INSURAR_MASTER_TABLE;
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				Insurar contact = new Insurar();
				contact.set_id(cursor.getInt(cursor.getColumnIndex(KEY_ID)));
				contact.setInsurarName(cursor.getString(cursor
						.getColumnIndex(KEY_INSURARNAME)));

				// Adding contact to list
				contactList.add(contact);
			} while (cursor.moveToNext());
		}

		// return contact list
		return contactList;
	}

	// Geting All policy name
	public List<PolicyName> getPolicyName() {

		// Lists policy names with the group each belongs to and that group's id.
		List<PolicyName> contactList = new ArrayList<PolicyName>();
		// Select All Query

		String selectQuery = "SELECT  * FROM " + POLICY_NAME_TABLE;
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				PolicyName contact = new PolicyName();
				contact.setId(cursor.getInt(cursor.getColumnIndex(KEY_ID)));
				contact.setPolicyName(cursor.getString(cursor
						.getColumnIndex(KEY_POLICY_NAME)));
				contact.setPolicyGroup(cursor.getString(cursor
						.getColumnIndex(KEY_POLICY_GROUP)));
				contact.setPolicyGroupId(cursor.getInt(cursor
						.getColumnIndex(KEY_POLICY_GROUP_ID)));

				// Adding contact to list
				contactList.add(contact);
			} while (cursor.moveToNext());
		}

		// return contact list
		return contactList;
	}

	/**
	 * Returns the largest control number in gene_master; an empty table gives NULL, which SQLite's
	 * cursor reads as 0. With control numbers 4 and 9 stored the result is 9.
	 */
	public int getMaxElement() {
		String selectQuery = "SELECT  MAX(control_num) as max from "
				+ GENE_MASTER_TABLE;

		int max = 0;
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		if (cursor.moveToFirst()) {
			do {
				max = cursor.getInt(cursor.getColumnIndex("max"));

				System.out.println(max);
			} while (cursor.moveToNext());
		}

		return max;
	}

	/**
	 * Life-policy counterpart of getMaxElement over life_gene_master.
	 */
	public int getMaxLifeElement() {
		String selectQuery = "SELECT  MAX(control_num) as max from "
				+ LIFE_GENE_MASTER_TABLE;

		int max = 0;
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		if (cursor.moveToFirst()) {
			do {
				max = cursor.getInt(cursor.getColumnIndex("max"));

				System.out.println(max);
			} while (cursor.moveToNext());
		}

		return max;
	}

	/**
	 * Lists the policy type id, policy number and expiry date of every gene_master row for one
	 * customer code; type ids come back as text.
	 */
	public List<Details> getPolicyNum(String cust_code) {
		SQLiteDatabase db = null;

		Cursor cursor = null;
		List<Details> policy_num = new ArrayList<Details>();
		try {
			db = this.getReadableDatabase();

			cursor = db.query(GENE_MASTER_TABLE, new String[] {

							KEY_PTGENE_ID, KEY_POLICYNUM, KEY_EXDATE }, KEY_CUSTCODE + "=?",
					new String[] { cust_code }, null, null, null, null);

			if (cursor.moveToFirst()) {
				do {

					Details contact = new Details();
					contact.setPolicyID(cursor.getString(cursor
							.getColumnIndex(KEY_PTGENE_ID)));
					contact.setPolicyNum(cursor.getString(cursor
							.getColumnIndex(KEY_POLICYNUM)));
					contact.setExpiryDate(cursor.getString(cursor
							.getColumnIndex(KEY_EXDATE)));
					// Adding contact to list
					policy_num.add(contact);
				} while (cursor.moveToNext());
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			cursor.close();
			db.close();
		}
		return policy_num;
	}

	/**
	 * Turns a policy type id into its name; null when the id is absent, the last row when several
	 * match.
	 */
	public String getpolicyType(String id) {
		SQLiteDatabase db = null;

		Cursor cursor = null;
		String policyType = null;
		try {
			db = this.getReadableDatabase();

			cursor = db.query(POLICY_TYPE_TABLE,
					new String[] { KEY_POLICYTYPE }, KEY_PT_ID + "=?",
					new String[] { id }, null, null, null, null);

			if (cursor.moveToFirst()) {
				do {

					policyType = cursor.getString(cursor
							.getColumnIndex(KEY_POLICYTYPE));
					System.out.println(policyType);
				} while (cursor.moveToNext());
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			cursor.close();
			db.close();
		}
		return policyType;
	}

	// Getting all template texts
	public List<String> getTemplates() {

		// Returns every template text with leading and trailing spaces removed.
		List<String> contactList = new ArrayList<String>();
		// Select All Query

		String selectQuery = "SELECT  * FROM " + TEMPLATE_TABLE;
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				contactList.add(cursor.getString(
						cursor.getColumnIndex(KEY_TEMPLATE)).trim());
			} while (cursor.moveToNext());
		}

		return contactList;
	}

	/**
	 * Returns template objects with text, id and info; the id is read as a string.
	 */
	public List<Temp_pojo> getTemplate() {

		List<Temp_pojo> contactList = new ArrayList<Temp_pojo>();
		// Select All Query
		String selectQuery = "SELECT * FROM " + TEMPLATE_TABLE;
		SQLiteDatabase db = null;

		Cursor cursor = null;
		try {
			db = this.getWritableDatabase();

			cursor = db.rawQuery(selectQuery, null);
			// looping through all rows and adding to list
			if (cursor.moveToFirst()) {
				do {
					Temp_pojo contact = new Temp_pojo();

					contact.setCreate_temp(cursor.getString(cursor
							.getColumnIndex(KEY_TEMPLATE)));
					contact.set_Id(cursor.getString(cursor.getColumnIndex(KEY_ID)));
					contact.setTemp_info(cursor.getString(cursor
							.getColumnIndex(KEY_TEMPLATE_TEMP_INFO)));
					// Adding contact to list
					System.out.println("The temp_line is: "
							+ contact.getTemp_info());
					contactList.add(contact);
				} while (cursor.moveToNext());
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				cursor.close();
				db.close();
			}

		}
		return contactList;
	}

	// ***************************************** Life-Gene-Master
	// ************************************
	public boolean addLifeGene_Master(Life_Gene_Master contact) {
		// Inserts a life policy under the caller's control number; insurar_id, policy_type_id and
		// payment_id have to match lookup rows for getExport_Life_Policy's inner joins to return
		// it.
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(KEY_LIFE_CONTROL_NUM, contact.getControl_num());
		values.put(KEY_LIFE_CUST_CODE, contact.getCust_Code());
		values.put(KEY_LIFE_INSURAR_ID, contact.getInsurar_id());
		values.put(KEY_LIFE_POLICY_TYPE_ID, contact.getPolicyTypeID());
		values.put(KEY_LIFE_POLICY_NUM, contact.getPolicyNum());
		values.put(KEY_LIFE_PLAN_NO, contact.getPlan_num());
		values.put(KEY_LIFE_PLAN_NAME, contact.getPlan_name());
		values.put(KEY_LIFE_PREMIUM_AMOUNT, contact.getPremium_amount());
		values.put(KEY_LIFE_SUM_ASSURED, contact.getSum_assured());
		values.put(KEY_LIFE_COMMENCE_DATE, contact.getCommenceDate());
		values.put(KEY_LIFE_TERMS, contact.getTerms());
		values.put(KEY_LIFE_PPT, contact.getPpt());
		values.put(KEY_LIFE_MATURITY_DATE, contact.getMaturityDate());
		values.put(KEY_LIFE_PAYMENT_ID, contact.getPayment_id());
		db.insert(LIFE_GENE_MASTER_TABLE, null, values);
		db.close();
		return true;
	}

	// Geting All life policy types

	public List<LifePolicyType> getLifePolicyType() {

		// Life policy types come from life_policy_type_master through the same policy_type column
		// name as the non-life table.
		List<LifePolicyType> contactList = new ArrayList<LifePolicyType>();
		// Select All Query

		String selectQuery = "SELECT  * FROM " + POLICY_LIFE_TYPE_TABLE;
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				LifePolicyType contact = new LifePolicyType();
				contact.setId(cursor.getInt(cursor.getColumnIndex(KEY_ID)));
				contact.setLifePolicyType(cursor.getString(cursor
						.getColumnIndex(KEY_POLICYTYPE)));

				// Adding contact to list
				contactList.add(contact);
			} while (cursor.moveToNext());
		}

		// return contact list
		return contactList;
	}

	// Getting All payment modes
	public List<Life_payment_mode> getLifePayment_mode() {

		// Payment modes with their _id, the value life_gene_master.payment_id refers to.
		List<Life_payment_mode> contactList = new ArrayList<Life_payment_mode>();
		// Select All Query

		String selectQuery = "SELECT  * FROM " + LIFE_PAYMENT_MODE_TABLE;
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				Life_payment_mode contact = new Life_payment_mode();
				contact.setPayment_mode(cursor.getString(cursor
						.getColumnIndex(KEY_LIFE_PAYMENT_MODE)));
				contact.setId(cursor.getInt(cursor.getColumnIndex(KEY_LIFE_GENE_ID)));

				// Adding contact to list
				contactList.add(contact);
			} while (cursor.moveToNext());
		}

		// return contact list
		return contactList;
	}

	/**
	 * Returns every template message with its text and the template id stored in _id.
	 */
	public List<Template_message_pojo> getTemplatemess() {
		List<Template_message_pojo> contactList = new ArrayList<Template_message_pojo>();
		// Select All Query
		String selectQuery = "SELECT * FROM " + Template_message;
		SQLiteDatabase db = null;

		Cursor cursor = null;
		try {
			db = this.getWritableDatabase();
			cursor = db.rawQuery(selectQuery, null);
			// looping through all rows and adding to list
			if (cursor.moveToFirst()) {
				do {
					Template_message_pojo contact = new Template_message_pojo();
					contact.setTemp_message(cursor.getString(cursor
							.getColumnIndex(KEY_TEMPLATE_MESSAGE)));
					contact.setTemp_id(cursor.getInt(cursor
							.getColumnIndex(KEY_FIREID)));
					contactList.add(contact);
				} while (cursor.moveToNext());
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				cursor.close();
				db.close();
			}

		}
		return contactList;
	}

	/**
	 * Messages of one template, with index pasted into the SQL; a null index yields "_id=null",
	 * which matches no row.
	 */
	public List<Template_message_pojo> getTemplateMessage(Integer index) {
		List<Template_message_pojo> contactList = new ArrayList<Template_message_pojo>();
		String selectQuery = "select temp_msg, _id from " + Template_message
				+ " where _id=" + index + ";";
		SQLiteDatabase db = null;

		Cursor cursor = null;

		try {
			db = this.getReadableDatabase();

			cursor = db.rawQuery(selectQuery, null);
			// looping through all rows and adding to list
			if (cursor.moveToFirst()) {
				do {
					Template_message_pojo contact = new Template_message_pojo();
					contact.setTemp_message(cursor.getString(cursor
							.getColumnIndex(KEY_TEMPLATE_MESSAGE)));
					contact.setTemp_id(cursor.getInt(cursor
							.getColumnIndex(KEY_FIREID)));
					contactList.add(contact);
				} while (cursor.moveToNext());
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				cursor.close();
				db.close();
			}

		}
		return contactList;
	}

	// Updating single group
	public int Update_Group(Group_pojo pojo) {

		// Renames the group whose auto_id equals the pojo's group id and returns the number of
		// rows changed.
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(KEY_GROUP_NAME, pojo.getGroup_name());

		// updating row
		return db.update(GROUP_TABLE, values, KEY_MEMBER_ID + " = ?",
				new String[] { String.valueOf(pojo.getGroup_id()) });
	}

	// Updating single template
	public int Update_Template(Temp_pojo contact) {
		// Updates text and info of the template with the given _id; getUpdationDuplicateTemplate
		// is the matching check that skips the template being edited.
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(KEY_TEMPLATE, contact.getCreate_temp());
		values.put(KEY_TEMPLATE_TEMP_INFO, contact.getTemp_info());

		// updating row
		return db.update(TEMPLATE_TABLE, values, KEY_ID + " = ?",
				new String[] { String.valueOf(contact.get_Id()) });
	}

	// Updating single customer
	public int Update_Customer(Customer contact) {
		// Rewrites every customer field except _CustID on the row with the customer's id;
		// getDuplicateUpdation is the matching duplicate check.
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(KEY_NAME, contact.getName());
		values.put(KEY_CITY, contact.getCity());
		values.put(KEY_ADDRESS, contact.getAddress());
		values.put(KEY_DOB, contact.getDob());
		values.put(KEY_EMAIL, contact.getEmail());
		values.put(KEY_GENDER, contact.getGender());
		values.put(KEY_PAN, contact.getPanNum());
		values.put(KEY_PHONE, contact.getPhone());
		values.put(KEY_PHONE_LAND, contact.getPhone_land());
		values.put(KEY_PINCODE, contact.getPinCode());
		values.put(KEY_MARITIAL_STATUS, contact.getMaritalStatus());
		values.put(KEY_MARITAL_DATE, contact.getMaritalDate());
		values.put(KEY_STATE, contact.getState());
		values.put(KEY_REF, contact.getRef());
		values.put(KEY_TYPE, contact.getCustType());
		values.put(KEY_CONTACT_PERSON, contact.getContact_person());

		// updating row
		return db.update(CUSTOMER_TABLE, values, KEY_CUST_ID + " = ?",
				new String[] { String.valueOf(contact.get_id()) });
	}

	// Updating single life policy
	public int Update_Life_policy(Life_Gene_Master contact) {
		// Rewrites every life-policy field except control_num, which stays the key.
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(KEY_LIFE_CUST_CODE, contact.getCust_Code());
		values.put(KEY_LIFE_INSURAR_ID, contact.getInsurar_id());
		values.put(KEY_LIFE_POLICY_TYPE_ID, contact.getPolicyTypeID());
		values.put(KEY_LIFE_POLICY_NUM, contact.getPolicyNum());
		values.put(KEY_LIFE_PLAN_NO, contact.getPlan_num());
		values.put(KEY_LIFE_PLAN_NAME, contact.getPlan_name());
		values.put(KEY_LIFE_PREMIUM_AMOUNT, contact.getPremium_amount());
		values.put(KEY_LIFE_SUM_ASSURED, contact.getSum_assured());
		values.put(KEY_LIFE_COMMENCE_DATE, contact.getCommenceDate());
		values.put(KEY_LIFE_TERMS, contact.getTerms());
		values.put(KEY_LIFE_PPT, contact.getPpt());
		values.put(KEY_LIFE_MATURITY_DATE, contact.getMaturityDate());
		values.put(KEY_LIFE_PAYMENT_ID, contact.getPayment_id());
		// updating row
		return db.update(LIFE_GENE_MASTER_TABLE, values, KEY_LIFE_CONTROL_NUM
						+ " = ?", new String[]{
				String.valueOf(contact.getControl_num())});
	}

	// Updating single motor policy
	public int Update_Motor(EditNonLifePolicy contact) {
		// The sum-insured field is written to premium_amount, the column getMotor reads it from;
		// zone and control number are not changed.
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();

		values.put(KEY_MOTOR_REGISTRATION, contact.getRegNumber());
		values.put(KEY_MOTOR_VEHICLE_TYPE, contact.getVehicleType());
		values.put(KEY_MOTOR_MODEL, contact.getModel());
		values.put(KEY_MOTOR_MAKE, contact.getMake());
		values.put(KEY_MOTOR_MANUFACTURE, contact.getManfactureYear());
		values.put(KEY_MOTOR_ENGINE, contact.getEngineNumber());
		values.put(KEY_MOTOR_CHASSIS, contact.getChassisNumber());
		values.put(KEY_MOTOR_NCB, contact.getNCB());
		values.put(KEY_MOTOR_PREMIUM, contact.getSumInsured());
		values.put(KEY_MOTOR_RTO, contact.getRTO());
		System.out.println("the control num is rto: "
				+ String.valueOf(contact.getControl_num()));

		// updating row
		return db.update(MOTOR_TABLE, values, KEY_MOTOR_CONTROL + " = ?",
				new String[] { String.valueOf(contact.getControl_num()) });
	}

	// Updating single fire policy
	public int Update_Fire(EditNonLifePolicy contact) {
		// Only add-on cover, risk code, sum insured and industry type change; the value from
		// getRiskRateCode goes into riskcode, and ratecode keeps its stored value.
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();

		values.put(KEY_FIRE_ADDONCOVER, contact.getAddOnCover());
		values.put(KEY_FIRE_RISKCODE, contact.getRiskRateCode());
		values.put(KEY_FIRE_SUM_INSURED, contact.getSumInsured());
		values.put(KEY_FIRE_CLASS, contact.getIndustType());

		// updating row
		return db.update(FIRE_TABLE_MASTER, values, KEY_FIRE_CONTROL + " = ?",
				new String[] { String.valueOf(contact.getControl_num()) });
	}

	// Update GENE MASTER TABLE ****************************
	public int Update_GeneMASTER(EditNonLifePolicy contact) {
		// Updates only policy name, number and expiry date; customer, insurer, type and issue date
		// stay as stored.
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(KEY_POLICY_NAME, contact.getPolicy_name());
		values.put(KEY_POLICYNUM, contact.getPolicy_no());
		values.put(KEY_EXDATE, contact.getExpiry_date());
		// updating row
		return db.update(GENE_MASTER_TABLE, values, KEY_CONTROL + " = ?",
				new String[] { String.valueOf(contact.getControl_num()) });
	}

	// Update MEDICLAIM TABLE *******************************
	public int Update_Mediclaim(EditNonLifePolicy contact) {
		// Every mediclaime row with this control number gets the same name, age, gender, relation
		// and sum insured, since the update matches on control number alone.
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(KEY_MEDICLAIM_NAME, contact.getName());
		values.put(KEY_MEDICLAIM_AGE, contact.getAge());
		values.put(KEY_MEDICLAIM_GENDER, contact.getGenders());
		values.put(KEY_MEDICLAIM_RELATION, contact.getRelation());
		values.put(KEY_MEDICLAIM_SUM_INSURED, contact.getSumInsured());
		// updating row
		return db.update(Mediclaim, values, KEY_MEDICLAIM_CONTROL_NUMBER
				+ " = ?", new String[] { String.valueOf(contact
				.getControl_num()) });
	}

	// Update ENGG TABLE **************************************
	public int Update_Engg(EditNonLifePolicy contact) {
		// "Sum_Insured" reaches the sum_insured column because SQLite compares column names
		// without regard to case.
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(KEY_ENGG_POLICY_TYPE, contact.getType_of_policy());
		values.put("Sum_Insured", contact.getSumInsured());
		// updating row
		return db.update(ENGG_TABLE, values, KEY_MEDICLAIM_CONTROL_NUMBER
				+ " = ?", new String[] { String.valueOf(contact
				.getControl_num()) });
	}

	// Update MISC TABLE ***************************************
	public int Update_Misc(EditNonLifePolicy contact) {
		// Misc counterpart of Update_Engg, writing type_policy_misc and the sum insured on
		// misc_table.
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(KEY_MISC_POLICY_TYPE, contact.getType_policy());
		values.put("Sum_Insured", contact.getSumInsured());
		// updating row
		return db.update(MISE_TABLE, values, KEY_MEDICLAIM_CONTROL_NUMBER
				+ " = ?", new String[] { String.valueOf(contact
				.getControl_num()) });
	}

	// ********************************** TEMPLATE
	// **********************************************
	public List<String> getsTemplate() {
		// Returns only the template texts, where getTemplate also keeps ids and info.
		List<String> contactList = new ArrayList<>();
		// Select All Query
		String selectQuery = "select * from " + TEMPLATE_TABLE;
		SQLiteDatabase db = null;

		Cursor cursor = null;
		try {
			db = this.getWritableDatabase();

			cursor = db.rawQuery(selectQuery, null);
			// looping through all rows and adding to list
			if (cursor.moveToFirst()) {
				do {
					Temp_pojo contact = new Temp_pojo();
					contact.setCreate_temp(cursor.getString(cursor
							.getColumnIndex(KEY_TEMPLATE)));
					contact.setTemp_info(cursor.getString(cursor
							.getColumnIndex(KEY_TEMPLATE_TEMP_INFO)));
					contactList.add(contact.getCreate_temp().toString());

				} while (cursor.moveToNext());
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				cursor.close();
				db.close();
			}

		}
		return contactList;
	}

	/**
	 * Builds one row per gene_master policy, joining its customer and type with inner joins, so a
	 * policy without a matching customer or type row is left out. Motor, fire, mediclaim,
	 * engineering and misc details come through left joins, whose columns are null when the policy
	 * has no row there.
	 */
	public List<EditNonLifePolicy> getShowPolicy() {

		List<EditNonLifePolicy> contactList = new ArrayList<EditNonLifePolicy>();
		// The CASE takes the amount from the table matching the policy type text: premium_amount
		// for 'motor', sum_insured for the others, and NULL for a type not listed. A policy with
		// several rows in one detail table appears once per row.
		String selectQuery = "select customer_master.Name, customer_master.PanNum, customer_master.Phone, gene_master.expiry_date,gene_master.policy_num,gene_master.cust_code,gene_master.policy_name, gene_master.control_num,policy_type_master.policy_type,motor_master.rto, motor_master.ncb, motor_master.chassis_number, motor_master.engine_number, motor_master.man_year, motor_master.make, motor_master.model, motor_master.vehicle_type, motor_master.registration_number,fire_master.industry_type,fire_master.riskcode,fire_master.add_on_cover,mediclaime.name,mediclaime.age,mediclaime.gender,mediclaime.relation,engg_table.type_policy_eng,misc_table.type_policy_misc,case when policy_type_master.policy_type='motor' then motor_master.premium_amount when policy_type_master.policy_type='fire' then fire_master.sum_insured when policy_type_master.policy_type='mediclaim' then mediclaime.sum_insured when policy_type_master.policy_type='engineering' then engg_table.sum_insured when policy_type_master.policy_type='miscellenous' then misc_table.sum_insured  end Sum_Insured from gene_master  gene_master inner join customer_master on gene_master.cust_code= customer_master._CustID inner join policy_type_master on gene_master.policy_type_id= policy_type_master._id left join motor_master on gene_master.control_num=motor_master.control_number left join  fire_master on gene_master.control_num=fire_master.control_num left join mediclaime on gene_master.control_num=mediclaime.control_num Left Join  engg_table on gene_master.control_num=engg_table.control_num left join   misc_table  on gene_master.control_num=misc_table.control_num;";
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {

			do {
				System.out.println("aa");
				EditNonLifePolicy contact = new EditNonLifePolicy();
				contact.setCust_name(cursor.getString(cursor
						.getColumnIndex(KEY_NAME)));
				contact.setTypeOfPolicy(cursor.getString(cursor
						.getColumnIndex(KEY_POLICYTYPE)));
				contact.setPhone(cursor.getString(cursor
						.getColumnIndex(KEY_PHONE)));
				contact.setExpiry_date(cursor.getString(cursor
						.getColumnIndex(KEY_EXDATE)));
				contact.setSumInsured(cursor.getString(cursor
						.getColumnIndex("Sum_Insured")));
				contact.setPolicy_no(cursor.getString(cursor
						.getColumnIndex(KEY_POLICYNUM)));
				contact.setPolicy_name(cursor.getString(cursor
						.getColumnIndex(KEY_POLICY_NAME)));
				contact.setRegNumber(cursor.getString(cursor
						.getColumnIndex(KEY_MOTOR_REGISTRATION)));
				contact.setControl_num(cursor.getInt(cursor
						.getColumnIndex(KEY_CONTROL)));
				contact.setVehicleType(cursor.getString(cursor
						.getColumnIndex(KEY_MOTOR_VEHICLE_TYPE)));
				contact.setModel(cursor.getString(cursor
						.getColumnIndex(KEY_MOTOR_MODEL)));
				contact.setMake(cursor.getString(cursor
						.getColumnIndex(KEY_MOTOR_MAKE)));
				contact.setManfactureYear(cursor.getString(cursor
						.getColumnIndex(KEY_MOTOR_MANUFACTURE)));
				contact.setEngineNumber(cursor.getString(cursor
						.getColumnIndex(KEY_MOTOR_ENGINE)));
				contact.setChassisNumber(cursor.getString(cursor
						.getColumnIndex(KEY_MOTOR_CHASSIS)));
				contact.setNCB(cursor.getString(cursor
						.getColumnIndex(KEY_MOTOR_NCB)));
				contact.setRTO(cursor.getString(cursor.getColumnIndex(KEY_MOTOR_RTO)));

				contact.setIndustType(cursor.getString(cursor
						.getColumnIndex(KEY_FIRE_CLASS)));
				contact.setRiskRateCode(cursor.getString(cursor
						.getColumnIndex(KEY_FIRE_RISKCODE)));
				contact.setAddOnCover(cursor.getString(cursor
						.getColumnIndex(KEY_FIRE_ADDONCOVER)));

				contact.setNams(cursor.getString(cursor
						.getColumnIndex(KEY_MEDICLAIM_NAME)));
				contact.setAge(cursor.getString(cursor
						.getColumnIndex(KEY_MEDICLAIM_AGE)));
				contact.setGenders(cursor.getString(cursor
						.getColumnIndex(KEY_MEDICLAIM_GENDER)));
				contact.setRelation(cursor.getString(cursor
						.getColumnIndex(KEY_MEDICLAIM_RELATION)));

				contact.setType_of_policy(cursor.getString(cursor
						.getColumnIndex(KEY_ENGG_POLICY_TYPE)));
				contact.setType_policy(cursor.getString(cursor
						.getColumnIndex(KEY_MISC_POLICY_TYPE)));
				// cust_code is read as an int, so each listed policy can be traced to its
				// customer's _CustID.
				contact.setCust_code(cursor.getInt(cursor
						.getColumnIndex(KEY_CUSTCODE)));
				System.out.println("the get policy type is: "
						+ contact.getTypeOfPolicy());
				System.out.println("debug misc policy is: "
						+ contact.getType_policy());

				// Adding contact to list
				contactList.add(contact);
				System.out.println("ssss");
			} while (cursor.moveToNext());
		}

		// return contact list

		return contactList;

	}

	/**
	 * Lists policies expiring from today through dateselected days ahead, both ends included, with
	 * the same joins and amount CASE as getShowPolicy.
	 */
	public List<Expiry_list> getNextExpiryDate(int dateselected) {

		List<Expiry_list> contactList = new ArrayList<Expiry_list>();
		// date('now') gives the current UTC date as YYYY-MM-DD and BETWEEN compares text, so
		// expiry_date has to be stored in that form to match; with 30, a policy expiring today or
		// on any of the next 30 days is listed.
		String selectQuery = "select customer_master.Name,customer_master.Phone,gene_master.cust_code,gene_master.expiry_date,gene_master.control_num,policy_type_master.policy_type,(case when policy_type_master.policy_type='motor' then motor_master.premium_amount when policy_type_master.policy_type='fire' then fire_master.sum_insured  when policy_type_master.policy_type='mediclaim' then mediclaime.sum_insured when policy_type_master.policy_type='engineering' then engg_table.sum_insured  when policy_type_master.policy_type='miscellenous' then misc_table.sum_insured  end ) As Sum_Insured from gene_master  inner join customer_master  on gene_master.cust_code=customer_master._CustID inner join policy_type_master  on gene_master.policy_type_id=policy_type_master._id left join motor_master on gene_master.control_num=motor_master.control_number left join  fire_master  on gene_master.control_num=fire_master.control_num left join mediclaime on gene_master.control_num=mediclaime.control_num Left Join  engg_table  on gene_master.control_num=engg_table.control_num left join  misc_table  on gene_master.control_num=misc_table.control_num where gene_master.expiry_date between date('now') and date('now','+"
				+ dateselected + " day');";
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				System.out.println("aa");
				Expiry_list contact = new Expiry_list();
				contact.setName(cursor.getString(cursor.getColumnIndex(KEY_NAME)));
				contact.setPolicy_type(cursor.getString(cursor
						.getColumnIndex(KEY_POLICYTYPE)));
				// The Expiry_list id is the customer code; the control number is set separately
				// below.
				contact.setId(cursor.getInt(cursor.getColumnIndex(KEY_CUSTCODE)));
				contact.setPhone(cursor.getString(cursor.getColumnIndex(KEY_PHONE)));
				contact.setExpiry_date(cursor.getString(cursor
						.getColumnIndex(KEY_EXDATE)));
				contact.setSum_insured(cursor.getString(cursor
						.getColumnIndex("Sum_Insured")));
				contact.setControl_num(cursor.getInt(cursor
						.getColumnIndex(KEY_CONTROL)));
				System.out.println("ssss");
				// Adding contact to list
				contactList.add(contact);
			} while (cursor.moveToNext());
		}

		// return contact list
		return contactList;
	}

	// Customer parameter
	// =====================to check wheather the customer is duplicated or not ============================
	// this method is use in case of inserting the data of the customer form
	public Integer getDuplicateCustomer(String name, String phone, String email) {
		// Counts customers matching name, phone and email exactly together; 0 means no such
		// customer, and one differing in any of the three is not counted.
		String selectQuery = "select  count(*) as count  from "
				+ CUSTOMER_TABLE + " where Name=?" + " and Phone=?"
				+ " and Email=?;";
		int count = 0;
		SQLiteDatabase db = this.getWritableDatabase();

		// String.valueOf turns a null argument into the text "null", so an absent email is
		// compared as that word.
		Cursor cursor = db.rawQuery(selectQuery, new String[] {
				String.valueOf(name), String.valueOf(phone), String.valueOf(email) });
		if (cursor.moveToFirst()) {
			do {

				count = cursor.getInt(cursor.getColumnIndex("count"));

				System.out.println("The v is: " + count);
			} while (cursor.moveToNext());

		}
		cursor.close();
		System.out.println("Value:" + count);

		return count;
	}

	// this method is use to check the duplication for updating the existig data
	public Integer getDuplicateUpdation(String name, String phone, String email,
										int cust_id) {
		// Same count as getDuplicateCustomer but leaves out the customer being edited, whose id is
		// pasted into the query, so saving a customer unchanged does not count itself.
		String selectQuery = "select  count(*) as count  from "
				+ CUSTOMER_TABLE + " where Name=?" + " and Phone=?"
				+ " and Email=?" + " and _CustID != "
				+ cust_id + ";";
		int count = 0;
		SQLiteDatabase db = this.getWritableDatabase();

		Cursor cursor = db.rawQuery(selectQuery, new String[] {
				String.valueOf(name), String.valueOf(phone), String.valueOf(email) });
		if (cursor.moveToFirst()) {
			do {

				count = cursor.getInt(cursor.getColumnIndex("count"));

				System.out.println("The v is: " + count);
			} while (cursor.moveToNext());

		}
		cursor.close();
		System.out.println("Value:" + count);
		return count;
	}

	// ================================TEMPLATE================================================
	public Integer getDuplicateTemplateCreate(String template) {

		// Counts templates whose text equals template exactly; a different case or a trailing
		// space counts as a new template.
		String selectQuery = "select  count(*) as count  from "
				+ TEMPLATE_TABLE + " where template=? ;";
		int count = 0;
		SQLiteDatabase db = this.getWritableDatabase();

		Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(template) });
		if (cursor.moveToFirst()) {
			do {

				count = cursor.getInt(cursor.getColumnIndex("count"));

				System.out.println("The v is: " + count);
			} while (cursor.moveToNext());

		}
		cursor.close();
		System.out.println("Value:" + count);

		return count;
	}
	/**
	 * Counts member_grp_cus rows for this customer in this group; a nonzero count means the
	 * customer is already a member.
	 */
	public Integer getDuplicateCustAdd(String cust_id, String auto_id) {

		String selectQuery = "select  count(*) as count  from "
				+ MEMBER_TABLE + " where _CustID=? and auto_id=?;";
		int count = 0;
		SQLiteDatabase db = this.getWritableDatabase();

		Cursor cursor = db.rawQuery(selectQuery, new String[] {
				String.valueOf(cust_id), String.valueOf(auto_id) });
		if (cursor.moveToFirst()) {
			do {

				count = cursor.getInt(cursor.getColumnIndex("count"));

				System.out.println("The v is: " + count);
			} while (cursor.moveToNext());

		}
		cursor.close();
		System.out.println("Value:" + count);

		return count;
	}

	/**
	 * Counts other templates with the same text, leaving out the one whose _id is id, which is
	 * pasted into the SQL.
	 */
	public Integer getDuplicateTemplate(String template, String id) {
		String selectQuery = "select  count(*) as count  from "
				+ TEMPLATE_TABLE + " where template=? and _id !="
				+ id + ";";
		int count = 0;
		SQLiteDatabase db = this.getWritableDatabase();

		Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(template) });
		if (cursor.moveToFirst()) {
			do {

				count = cursor.getInt(cursor.getColumnIndex("count"));

				System.out.println("The v is: " + count);
			} while (cursor.moveToNext());

		}
		cursor.close();
		System.out.println("Value:" + count);

		return count;
	}

	/**
	 * Same query as getDuplicateTemplate apart from a space before id, so both return the same
	 * count.
	 */
	public Integer getUpdationDuplicateTemplate(String template, String id) {
		String selectQuery = "select  count(*) as count  from "
				+ TEMPLATE_TABLE + " where template=? and _id != "
				+ id + ";";
		int count = 0;
		SQLiteDatabase db = this.getWritableDatabase();

		Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(template) });
		if (cursor.moveToFirst()) {
			do {

				count = cursor.getInt(cursor.getColumnIndex("count"));

				System.out.println("The v is: " + count);
			} while (cursor.moveToNext());

		}
		cursor.close();
		System.out.println("Value:" + count);
		return count;
	}

	// ======================== GROUP =====================================
	public Integer getDuplicateGroup(String group_name) {
		// Counts groups with exactly this name.
		String selectQuery = "select  count(*) as count  from " + GROUP_TABLE
				+ " where group_name=?;";
		int count = 0;
		SQLiteDatabase db = this.getWritableDatabase();

		Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(group_name) });
		if (cursor.moveToFirst()) {
			do {

				count = cursor.getInt(cursor.getColumnIndex("count"));

				System.out.println("The v is: " + count);
			} while (cursor.moveToNext());

		}
		cursor.close();
		System.out.println("Value:" + count);

		return count;
	}

	/**
	 * Counts other groups with this name, leaving out the group whose auto_id is id.
	 */
	public Integer getUpdateDuplicateGroup(String group_name, String id) {
		String selectQuery = "select  count(*) as count  from " + GROUP_TABLE
				+ " where group_name=? and auto_id !=" + id
				+ ";";
		int count = 0;
		SQLiteDatabase db = this.getWritableDatabase();

		Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(group_name) });
		if (cursor.moveToFirst()) {
			do {

				count = cursor.getInt(cursor.getColumnIndex("count"));

				System.out.println("The v is: " + count);
			} while (cursor.moveToNext());

		}
		cursor.close();
		System.out.println("Value:" + count);

		return count;
	}

	// this method is use to check the duplication of the policy
	public int getDuplicatePolicy(int id, int policy) {

		// Counts gene_master policies of one policy type for one customer; a nonzero result means
		// the customer already holds that type. Both ids are written into the query as quoted
		// text.
		int n = 0;
		String selectQuery = "select count(*) as count from " + GENE_MASTER_TABLE
				+ " where cust_code='" + id + "' and policy_type_id='" + policy
				+ "';";
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		if (cursor.moveToFirst()) {
			do {

				n = cursor.getInt(cursor.getColumnIndex("count"));
				System.out.println(n);

				System.out.println("The v int is: " + n);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return n;

	}

	/**
	 * Life counterpart of getDuplicatePolicy over life_gene_master.
	 */
	public int getDuplicateLifePolicy(int id, int policy) {

		int n = 0;
		String selectQuery = "select count(*) as count from " + LIFE_GENE_MASTER_TABLE
				+ " where cust_code='" + id + "' and policy_type_id='" + policy
				+ "';";
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		if (cursor.moveToFirst()) {
			do {

				n = cursor.getInt(cursor.getColumnIndex("count"));
				System.out.println(n);

				System.out.println("The v int is: " + n);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return n;

	}

	// =========================== CUSTOMER =======================================
	// this method is use to check the duplication of the phone number
	public Integer getDuplicateCustomerPhone(String phone) {
		// Counts customers with exactly this phone text.
		String selectQuery = "select  count(*) as count  from " + CUSTOMER_TABLE
				+ " where Phone=?;";
		int count = 0;
		SQLiteDatabase db = this.getWritableDatabase();

		Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(phone) });
		if (cursor.moveToFirst()) {
			do {

				count = cursor.getInt(cursor.getColumnIndex("count"));

				System.out.println("The v is: " + count);
			} while (cursor.moveToNext());

		}
		cursor.close();
		System.out.println("Value:" + count);

		return count;
	}

	// this method is use to check the duplication of the email

	public Integer getDuplicateCustomerEmail(String email) {
		// Counts customers with exactly this email text.
		String selectQuery = "select  count(*) as count  from " + CUSTOMER_TABLE
				+ " where Email=?;";
		int count = 0;
		SQLiteDatabase db = this.getWritableDatabase();

		Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(email) });
		if (cursor.moveToFirst()) {
			do {

				count = cursor.getInt(cursor.getColumnIndex("count"));

				System.out.println("The v is: " + count);
			} while (cursor.moveToNext());

		}
		cursor.close();
		System.out.println("Value:" + count);

		return count;
	}

	// Getting All export Life policy
	public List<Export_life_policy> getExport_Life_Policy() {

		// Every join is inner, so a life policy is left out if its customer, insurer, type or
		// payment mode row is missing. The insurer name is taken from life_insurar_master.
		List<Export_life_policy> contactList = new ArrayList<Export_life_policy>();
		String selectQuery = "select customer_master.Name,customer_master.phone,life_insurar_master.insurar_name,life_policy_type_master.policy_type,life_gene_master.policy_num,life_gene_master.plan_num,life_gene_master.plan_name,life_gene_master.premium_amount,life_gene_master.sum_assured,life_gene_master.cust_code,life_gene_master.policy_type_id,life_gene_master.payment_id,life_gene_master.commence_date,life_gene_master.terms,life_gene_master.ppt,life_gene_master.maturity_date,payment_mode_master.payment_mode,life_gene_master.control_num from life_gene_master inner join customer_master on customer_master._CustID=life_gene_master.cust_code inner join life_insurar_master on life_insurar_master._id=life_gene_master.insurar_id inner join life_policy_type_master on life_policy_type_master._id=life_gene_master.policy_type_id inner join payment_mode_master on payment_mode_master._id=life_gene_master.payment_id;";
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {

			do {
				System.out.println("aa");
				Export_life_policy contact = new Export_life_policy();
				contact.setCust_name(cursor.getString(cursor
						.getColumnIndex(KEY_NAME)));
				contact.setPhone(cursor.getString(cursor.getColumnIndex(KEY_PHONE)));
				contact.setControl_num(cursor.getInt(cursor
						.getColumnIndex(KEY_LIFE_CONTROL_NUM)));
				contact.setCust_code(cursor.getInt(cursor
						.getColumnIndex(KEY_LIFE_CUST_CODE)));
				contact.setPolicy_type_id(cursor.getInt(cursor
						.getColumnIndex(KEY_LIFE_POLICY_TYPE_ID)));
				contact.setPayment_id(cursor.getInt(cursor
						.getColumnIndex(KEY_LIFE_PAYMENT_ID)));
				contact.setInsurar_name(cursor.getString(cursor
						.getColumnIndex(KEY_INSURARNAME)));
				contact.setPolicy_type(cursor.getString(cursor
						.getColumnIndex(KEY_POLICYTYPE)));
				contact.setPolicyNum(cursor.getString(cursor
						.getColumnIndex(KEY_LIFE_POLICY_NUM)));
				contact.setPlan_num(cursor.getString(cursor
						.getColumnIndex(KEY_LIFE_PLAN_NO)));
				contact.setPlan_name(cursor.getString(cursor
						.getColumnIndex(KEY_LIFE_PLAN_NAME)));
				// premium_amount is read as an int, so a premium of 1250.75 arrives as 1250; sum
				// assured and the dates are kept as text.
				contact.setPremium_amount(cursor.getInt(cursor
						.getColumnIndex(KEY_LIFE_PREMIUM_AMOUNT)));
				contact.setSum_assured(cursor.getString(cursor
						.getColumnIndex(KEY_LIFE_SUM_ASSURED)));
				contact.setCommenceDate(cursor.getString(cursor
						.getColumnIndex(KEY_LIFE_COMMENCE_DATE)));
				contact.setTerms(cursor.getString(cursor
						.getColumnIndex(KEY_LIFE_TERMS)));
				contact.setPpt(cursor.getString(cursor.getColumnIndex(KEY_LIFE_PPT)));
				contact.setMaturityDate(cursor.getString(cursor
						.getColumnIndex(KEY_LIFE_MATURITY_DATE)));
				contact.setPayment_mode(cursor.getString(cursor
						.getColumnIndex(KEY_LIFE_PAYMENT_MODE)));

				System.out.println("ssss");
				// Adding contact to list
				contactList.add(contact);
			} while (cursor.moveToNext());
		}

		// return contact list

		return contactList;

	}

	// Getting All export non-life policy
	public List<Export_Policy> getExportPolicyInformation() {

		// Same joins and amount CASE as getShowPolicy, but returns only the customer's contact
		// fields, expiry, policy number, type and amount for export.
		List<Export_Policy> contactList = new ArrayList<Export_Policy>();
		String selectQuery = "select customer_master.Name,Customer_master.PanNum,customer_master.Phone,customer_master.Email,customer_master.Address,customer_master.City,gene_master.expiry_date,gene_master.policy_num,policy_type_master.policy_type,(case when policy_type_master.policy_type='motor' then motor_master.premium_amount when policy_type_master.policy_type='fire' then fire_master.sum_insured  when policy_type_master.policy_type='mediclaim' then mediclaime.sum_insured when policy_type_master.policy_type='engineering' then engg_table.sum_insured  when policy_type_master.policy_type='miscellenous' then misc_table.sum_insured  end ) As Sum_Insured from gene_master  inner join customer_master  on gene_master.cust_code=customer_master._CustID inner join policy_type_master  on gene_master.policy_type_id=policy_type_master._id left join motor_master on gene_master.control_num=motor_master.control_number left join  fire_master  on gene_master.control_num=fire_master.control_num left join mediclaime on gene_master.control_num=mediclaime.control_num Left Join  engg_table  on gene_master.control_num=engg_table.control_num left join  misc_table  on gene_master.control_num=misc_table.control_num ;";
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {

			do {
				System.out.println("aa");
				Export_Policy contact = new Export_Policy();
				contact.setName(cursor.getString(cursor.getColumnIndex(KEY_NAME)));
				contact.setPanNum(cursor.getString(cursor.getColumnIndex(KEY_PAN)));
				contact.setPhone(cursor.getString(cursor.getColumnIndex(KEY_PHONE)));
				contact.setEmail(cursor.getString(cursor.getColumnIndex(KEY_EMAIL)));
				contact.setAddress(cursor.getString(cursor.getColumnIndex(KEY_ADDRESS)));
				contact.setCity(cursor.getString(cursor.getColumnIndex(KEY_CITY)));
				contact.setExpiry_date(cursor.getString(cursor
						.getColumnIndex(KEY_EXDATE)));
				contact.setPolicy_num(cursor.getString(cursor
						.getColumnIndex(KEY_POLICYNUM)));
				contact.setPolicy_type(cursor.getString(cursor
						.getColumnIndex(KEY_POLICYTYPE)));
				contact.setSum_insured(cursor.getString(cursor
						.getColumnIndex("Sum_Insured")));

				System.out.println("ssss");
				// Adding contact to list
				contactList.add(contact);
			} while (cursor.moveToNext());
		}

		// return contact list

		return contactList;

	}

	public List<CustomerPolicyName> getCustomerTypeMessage() {

		List<CustomerPolicyName> contactList = new ArrayList<CustomerPolicyName>();
		// Customer is joined inner and policy type left, so each policy of a known customer gives
		// one row, with a null type when its type id has no match; a customer with three policies
		// appears three times. Policy_type_master resolves to policy_type_master since SQLite
		// table names ignore case.
		String selectQuery = "select customer_master.Name,customer_master.Phone,policy_type_master.policy_type from gene_master inner join customer_master on gene_master.cust_code = customer_master._CustID left join  Policy_type_master on gene_master.policy_type_id = Policy_type_master._id";
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				System.out.println("aa");
				CustomerPolicyName contact = new CustomerPolicyName();
				contact.setName(cursor.getString(cursor.getColumnIndex(KEY_NAME)));
				contact.setPhone(cursor.getString(cursor.getColumnIndex(KEY_PHONE)));
				contact.setPolicy_type(cursor.getString(cursor
						.getColumnIndex(KEY_POLICYTYPE)));
				System.out.println(cursor.getString(cursor.getColumnIndex(KEY_PHONE)));

				System.out.println("ssss");
				// Adding contact to list
				contactList.add(contact);
			} while (cursor.moveToNext());
		}

		// return contact list

		return contactList;

	}

	/**
	 * Builds "name/phone/type/" strings for the members of one group, one string per policy each
	 * member holds; members without a gene_master policy are left out by the inner joins.
	 */
	public List<String> getGroupMessage(String group_id) {

		List<String> SendMessage = new ArrayList<String>();
		SendGroupMessage send = new SendGroupMessage();
		// The first part is member_grp_cus.group_name, which addMember fills with the member's
		// name; group_id is pasted into the SQL and matched on auto_id. One member with a motor
		// and a fire policy gives two strings.
		String selectQuery = "select member_grp_cus.group_name,customer_master.Phone,policy_type_master.policy_type from member_grp_cus inner join  customer_master on member_grp_cus._CustID=customer_master._CustID inner join gene_master on member_grp_cus._CustID=gene_master.cust_code inner join policy_type_master on gene_master.policy_type_id=policy_type_master._id  where member_grp_cus.auto_id="
				+ group_id + ";";

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		// looping through all rows and adding to list

		if (cursor.moveToFirst()) {
			do {

				SendMessage
						.add(cursor.getString(cursor.getColumnIndex(KEY_GROUP_NAME))
								+ "/"
								+ cursor.getString(cursor.getColumnIndex(KEY_PHONE))
								+ "/"
								+ cursor.getString(cursor.getColumnIndex(KEY_POLICYTYPE))
								+ "/");
			} while (cursor.moveToNext());
		}

		return SendMessage;

	}

	// Getting all groups
	public List<Group_pojo> getGroupTypeMessage() {

		// Lists every group with its name and auto_id, the id read as text.
		List<Group_pojo> contactList = new ArrayList<Group_pojo>();
		// Select All Query

		String selectQuery = "select * from group_master";
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				Group_pojo contact = new Group_pojo();
				contact.setGroup_name(cursor.getString(cursor
						.getColumnIndex(KEY_GROUP_NAME)));
				contact.setGroup_id(cursor.getString(cursor.getColumnIndex(KEY_MEMBER_ID)));
				// Adding contact to list
				contactList.add(contact);
			} while (cursor.moveToNext());
		}

		return contactList;
	}

	// Getting all customer names
	public List<String> getsMessageCustomer() {
		// Returns every customer name; a row with a null Name makes toString throw, and the catch
		// prints it and returns the names gathered so far.
		List<String> contactList = new ArrayList<String>();
		// Select All Query
		String selectQuery = "select * from customer_master";
		SQLiteDatabase db = null;

		Cursor cursor = null;
		try {
			db = this.getWritableDatabase();

			cursor = db.rawQuery(selectQuery, null);
			// looping through all rows and adding to list
			if (cursor.moveToFirst()) {
				do {
					Customer contact = new Customer();
					contact.setName(cursor.getString(cursor.getColumnIndex(KEY_NAME)));

					contactList.add(contact.getName().toString());
				} while (cursor.moveToNext());
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				cursor.close();
				db.close();
			}

		}
		return contactList;
	}

	// Getting all groups
	public List<Group_pojo> getAllGroup() {
		// Same result as getGroupTypeMessage, but the cursor and handle are closed in finally.
		List<Group_pojo> contactList = new ArrayList<Group_pojo>();
		// Select All Query
		String selectQuery = "select * from group_master";
		SQLiteDatabase db = null;

		Cursor cursor = null;
		try {
			db = this.getWritableDatabase();

			cursor = db.rawQuery(selectQuery, null);
			// looping through all rows and adding to list
			if (cursor.moveToFirst()) {
				do {
					Group_pojo contact = new Group_pojo();
					contact.setGroup_name(cursor.getString(cursor
							.getColumnIndex(KEY_GROUP_NAME)));
					contact.setGroup_id(cursor.getString(cursor
							.getColumnIndex(KEY_MEMBER_ID)));

					contactList.add(contact);
				} while (cursor.moveToNext());
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				cursor.close();
				db.close();
			}

		}
		return contactList;
	}

	// Getting all group members
	public List<Member_pojo> getAllGroupCustomer() {
		// Lists every membership as customer id and group id, without names.
		List<Member_pojo> contactList = new ArrayList<Member_pojo>();
		// Select All Query
		String selectQuery = "select * from member_grp_cus";
		SQLiteDatabase db = null;

		Cursor cursor = null;
		try {
			db = this.getWritableDatabase();

			cursor = db.rawQuery(selectQuery, null);
			// looping through all rows and adding to list
			if (cursor.moveToFirst()) {
				do {
					Member_pojo contact = new Member_pojo();
					contact.setCust_id(cursor.getInt(cursor
							.getColumnIndex(KEY_MEMBER_CUSTID)));
					contact.setMember_id(cursor.getInt(cursor
							.getColumnIndex(KEY_MEMBER_ID)));

					contactList.add(contact);
				} while (cursor.moveToNext());
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				cursor.close();
				db.close();
			}

		}
		return contactList;
	}

	// Getting all group names
	public List<String> getAllsGroup() {
		// Returns only the group names, in table order.
		List<String> contactList = new ArrayList<String>();
		// Select All Query
		String selectQuery = "select * from group_master";
		SQLiteDatabase db = null;

		Cursor cursor = null;
		try {
			db = this.getWritableDatabase();

			cursor = db.rawQuery(selectQuery, null);
			// looping through all rows and adding to list
			if (cursor.moveToFirst()) {
				do {
					Group_pojo contact = new Group_pojo();
					contact.setGroup_name(cursor.getString(cursor
							.getColumnIndex(KEY_GROUP_NAME)));
					contactList.add(contact.getGroup_name().toString());
				} while (cursor.moveToNext());
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				cursor.close();
				db.close();
			}

		}
		return contactList;
	}

	/**
	 * Deletes the group row by auto_id; member_grp_cus rows carrying the same auto_id are not
	 * removed.
	 */
	public void deleteGroup(Group_pojo pojo) {
		SQLiteDatabase db = this.getWritableDatabase();
		System.out.println(pojo.getGroup_id());
		db.delete(GROUP_TABLE, KEY_MEMBER_ID + " = ?",
				new String[] { String.valueOf(pojo.getGroup_id()) });
		db.close();

	}

}
