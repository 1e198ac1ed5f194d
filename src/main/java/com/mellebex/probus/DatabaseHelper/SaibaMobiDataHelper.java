/*
 * Ships a prebuilt SQLite file from the app's assets into the app's database directory, then acts
 * as the data layer for travel expenses, customer, contact, policy and PA member records, plus
 * state, city and renewal lookup tables. Callers are expected to run createDataBase before other
 * calls so the copied file exists, since onCreate and onUpgrade build no tables. Most read and
 * write methods borrow the helper's shared connection through getWritableDatabase or
 * getReadableDatabase and close it again before returning. The three methods that return a Cursor
 * instead open a separate handle, which stays open until the caller closes that cursor. Several
 * insert methods stamp call_id or sr_no with 1, and the bulk deletes and the amount total filter
 * on fixed literals in the same columns.
 */
package com.mellebex.probus.DatabaseHelper;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.mellebex.probus.PojoModel.AddRelatedPersonPojo;
import com.mellebex.probus.PojoModel.City_master_pojo;
import com.mellebex.probus.PojoModel.Global_pojo;
import com.mellebex.probus.PojoModel.PolParticularMainPojo;
import com.mellebex.probus.PojoModel.PolicyParticularPojo;
import com.mellebex.probus.PojoModel.State_master_pojo;
import com.mellebex.probus.PojoModel.Travelling_Exp_pojo;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The lint suppression covers the hard-coded /data/data path below, which the constructor replaces
 * with the directory the Context reports.
 */
@SuppressLint("SdCardPath")
public class SaibaMobiDataHelper extends SQLiteOpenHelper {
	/**
	 * Log tag, used only by fetchFilterExpenses.
	 */
	String TAG="DB";
	/**
	 * Static, so every instance shares it: each constructor call overwrites it with its Context's
	 * database directory plus a trailing slash. checkDataBase, copyDataBase, openDataBase and
	 * openCursorDatabase all append DATABASE_NAME to it.
	 */
	private static String DB_PATH = "/data/data/com.mellebex.probus/databases/";
	/**
	 * Serves both as the asset file name that copyDataBase reads and as the database name passed
	 * to the helper, so the copied file is the one the helper opens.
	 */
	private static final String DATABASE_NAME = "SAIBA-MOBI";
	/**
	 * Passed to the helper. When the framework finds a lower stored version it calls onUpgrade,
	 * which here changes nothing.
	 */
	private static final int DATABASE_VERSION = 10;
	private final Context myContext;
	/**
	 * Handle set only by openDataBase and released in close. None of the query, insert, update or
	 * delete methods use it.
	 */
	private SQLiteDatabase myDataBase;

	/**
	 * Column names of travelling_exp. KEY_ID is selected only by the cursor queries, while sr_no
	 * is the key that updateTravellingExp and deleteTravelExpenses match on.
	 */
	private static final String KEY_ID = "_id";
	private static final String KEY_SR_NO = "sr_no";
	private static final String KEY_CALL_ID = "call_id";
	private static final String KEY_SPENT_ON = "spent_on";
	private static final String KEY_VISIT_FROM = "visit_from";
	private static final String KEY_VISIT_TO = "visit_to";
	private static final String KEY_DISTANCE = "distance";
	private static final String KEY_RATE_KM = "rate_km";
	private static final String KEY_AMOUNT = "amount";
	private static final String KEY_REMARKS = "remarks";
	private static final String KEY_PAID = "paid";

	private static final String TRAVELLING_EXP_TABLE = "travelling_exp";
	private static final String STATE_MASTER_TABLE = "state_master";
	private static final String GLOBAL_UPCOMING_RENEWALS_TABLE = "global_upcoming_renewals";
	
	/**
	 * The id column is written explicitly by addGlobalUpcoming and matched by
	 * Update_Global_upcoming.
	 */
	private static final String KEY_GLOBAL_UPCOMING_ID = "_id";
	private static final String KEY_GLOBAL_UPCOMING_DAYS = "days";
	
	private static final String CITY_MASTER_TABLE = "city_master";
	private static final String CUST_MASTER_TABLE = "cust_master";
	private static final String CUST_MASTER_KEY_ID = "_id";
	private static final String CUST_MASTER_NAME = "name";
	private static final String CUST_MASTER_ADDRESS = "address";
	private static final String CUST_MASTER_CITY = "city_district";
	private static final String CUST_MASTER_PINCODE = "pincode";
	private static final String CUST_MASTER_PHONE = "phone";
	/**
	 * Every *_CALL_ID constant holds the same column text, so addPrimaryContact and
	 * addPAMemberDetails can fill call_id using constants declared for other tables.
	 */
	private static final String CUST_MASTER_CALL_ID = "call_id";

	/**
	 * state_id links city_master rows to state_master rows in the join built by getCitiesStates.
	 */
	private static final String KEY_STATE_ID = "state_id";
	private static final String KEY_STATE_NAME = "state_name";
	private static final String KEY_CITY_ID = "city_id";
	private static final String KEY_CITY_NAME = "city_name";

	private static final String PRIMARY_CONTACT_MASTER_TABLE = "primary_contact_master";
	private static final String PRIMARY_CONTACT_MASTER_CALL_ID = "call_id";
	private static final String PRIMARY_CONTACT_MASTER_ID = "_id";
	private static final String PRIMARY_CONTACT_MASTER_NAME = "name";
	private static final String PRIMARY_CONTACT_MASTER_DOB = "dob";
	private static final String PRIMARY_CONTACT_MASTER_AGE = "age";
	private static final String PRIMARY_CONTACT_MASTER_MOBILE = "mobile";
	private static final String PRIMARY_CONTACT_MASTER_EMAIL = "email";
	private static final String PRIMARY_CONTACT_MASTER_ADDRESS = "address";

	private static final String POLICY_DETAIL_MASTER_TABLE = "policy_detail_master";
	private static final String POLICY_DETAIL_MASTER_ID = "_id";
	private static final String POLICY_DETAIL_MASTER_BUSINESS_DATE = "business_date";
	private static final String POLICY_DETAIL_MASTER_START_DATE = "start_date";
	private static final String POLICY_DETAIL_MASTER_EXPIRY_DATE = "expiry_date";
	private static final String POLICY_DETAIL_MASTER_CATEGORY = "category";
	private static final String POLICY_DETAIL_MASTER_CALL_ID = "call_id";

	private static final String POLICY_PARTICULAR_MASTER_TABLE = "policy_particular_master";
	private static final String POLICY_PARTICULAR_MASTER_ID = "_id";
	private static final String POLICY_PARTICULAR_MASTER_NAME_PARTICULAR = "name_particular";
	private static final String POLICY_PARTICULAR_MASTER_FIRE_SI = "fire_sum_ins";
	private static final String POLICY_PARTICULAR_MASTER_BURG_SI = "burg_sum_ins";
	private static final String POLICY_PARTICULAR_MASTER_CASHTRANS_SI = "cash_trans_sum_ins";
	private static final String POLICY_PARTICULAR_MASTER_CASHSAFE_SI = "cash_safe_sum_ins";

	private static final String POLICY_PARTICULAR_MASTER_FIRE = "fire";
	private static final String POLICY_PARTICULAR_MASTER_BURGLARY = "burglary";
	private static final String POLICY_PARTICULAR_MASTER_CASH_TRANSIT = "cash_transit";
	private static final String POLICY_PARTICULAR_MASTER_CASH_SAFE = "cash_safe";
	private static final String POLICY_PARTICULAR_MASTER_CALL_ID = "call_id";

	private static final String POLICY_PARTICULAR_MASTER_FIRE_RATE = "fire_rate";
	private static final String POLICY_PARTICULAR_MASTER_BURG_RATE = "burg_rate";
	private static final String POLICY_PARTICULAR_MASTER_CASHTRANS_RATE = "cash_trans_rate";
	private static final String POLICY_PARTICULAR_MASTER_CASHSAFE_RATE = "cash_safe_rate";

	private static final String POLICY_PARTICULAR_MAIN_MASTER_TABLE = "policy_particular_main_master";
	private static final String POLICY_PARTICULAR_MAIN_MASTER_ID = "_id";
	private static final String POLICY_PARTICULAR_MAIN_MASTER_NAME_PARTI = "name_particular";
	private static final String POLICY_PARTICULAR_MAIN_MASTER_SUM_INSUR = "sum_insured";
	private static final String POLICY_PARTICULAR_MAIN_MASTER_RATE = "rate";
	private static final String POLICY_PARTICULAR_MAIN_MASTER_PREMI = "premium";
	private static final String POLICY_PARTICULAR_MAIN_MASTER_CALL_ID = "call_id";

	private static final String POLICY_SUMMARY_MASTER_TABLE = "policy_summary_master";
	private static final String POLICY_SUMMARY_MASTER_ID = "_id";
	private static final String POLICY_SUMMARY_MASTER_SR_NO = "sr_no";
	private static final String POLICY_SUMMARY_MASTER_PA_COVERED = "pa_covered";
	private static final String POLICY_SUMMARY_MASTER_TOT_BASIC_PREM = "tot_basic_prem";
	private static final String POLICY_SUMMARY_MASTER_GROSS_PREM = "gross_prem";

	private static final String PA_MEMBER_DETAIL_MASTER_TABLE = "pa_member_detail_master";
	private static final String PA_MEMBER_DETAIL_MASTER_ID = "_id";
	private static final String PA_MEMBER_DETAIL_MASTER_SR_NO = "sr_no";
	private static final String PA_MEMBER_DETAIL_MASTER_NAME = "name";
	private static final String PA_MEMBER_DETAIL_MASTER_AGE = "age";
	private static final String PA_MEMBER_DETAIL_MASTER_NOMINEE = "nominee";
	private static final String PA_MEMBER_DETAIL_MASTER_NOMINEE_REL = "nomi_relation";
	private static final String PA_MEMBER_DETAIL_MASTER_IMAGE = "image";
	private static final String PA_MEMBER_DETAIL_MASTER_SIGNATURE_IMG = "signature";
	private static final String PA_MEMBER_DETAIL_MASTER_CALL_ID = "call_id";

	/**
	 * Sets DB_PATH from getDatabasePath so the asset copy and the helper's own file resolve to one
	 * directory. For example, a path ending in databases/SAIBA-MOBI gives a DB_PATH ending in
	 * databases/.
	 */
	public SaibaMobiDataHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.myContext = context;
		DB_PATH = context.getDatabasePath(DATABASE_NAME).getParent() + "/";
	}

	/**
	 * Builds a new helper on every call; nothing is cached, and each call also resets the shared
	 * DB_PATH.
	 */
	public static SaibaMobiDataHelper getInstance(Context context) {
		return new SaibaMobiDataHelper(context);
	}

	/**
	 * Copies the asset database only when checkDataBase cannot open an existing file, so a file
	 * already in place is never overwritten.
	 */
	public void createDataBase() throws IOException {
		boolean dbExist = checkDataBase();
		if (!dbExist) {
			// Lets the helper create an empty file and its directory, so the FileOutputStream in
			// copyDataBase has somewhere to write. The helper is closed right away so no open
			// connection holds the file while the asset bytes replace it.
			this.getReadableDatabase();
			this.close();
			try {
				copyDataBase();
			} catch (IOException e) {
				// A copy failure is rethrown as an unchecked Error, so the declared IOException
				// never leaves this method from the copy.
				throw new Error("Error copying database");
			}
		}
	}

	/**
	 * Returns true only if the file opens read-write; the probe handle is closed at once and not
	 * kept.
	 */
	private boolean checkDataBase() {
		SQLiteDatabase checkDB = null;
		try {
			String myPath = DB_PATH + DATABASE_NAME;
			// openDatabase throws SQLiteException when the file is missing or cannot be opened,
			// which leaves checkDB null and makes the result false.
			checkDB = SQLiteDatabase.openDatabase(myPath, null,
					SQLiteDatabase.OPEN_READWRITE);
		} catch (SQLiteException e) {
			// database does't exist yet.
		}

		if (checkDB != null) {
			checkDB.close();
		}

		return checkDB != null ? true : false;
	}

	/**
	 * Streams the asset named DATABASE_NAME byte for byte into DB_PATH plus that name.
	 */
	private void copyDataBase() throws IOException {
		InputStream myInput = myContext.getAssets().open(DATABASE_NAME);
		String outFileName = DB_PATH + DATABASE_NAME;
		Log.d("Database", outFileName);
		// FileOutputStream truncates the empty file left by getReadableDatabase, so only the asset
		// contents remain.
		OutputStream myOutput = new FileOutputStream(outFileName);
		byte[] buffer = new byte[1024];
		int length;
		// read returns -1 at end of stream, which ends the loop. Each pass writes only the bytes
		// actually read, so a 2500-byte asset goes out as 1024, 1024 and 452.
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}
		myOutput.flush();
		myOutput.close();
		myInput.close();
	}

	/**
	 * Opens the kept handle myDataBase at the same path; close releases it.
	 */
	public void openDataBase() throws SQLException {
		String myPath = DB_PATH + DATABASE_NAME;
		myDataBase = SQLiteDatabase.openDatabase(myPath, null,
				SQLiteDatabase.OPEN_READWRITE);
	}

	@Override
	public synchronized void close() {

		// Releases the handle from openDataBase, if one was opened, before the helper closes its
		// own cached connection.
		if (myDataBase != null)
			myDataBase.close();

		super.close();
	}

	/**
	 * The schema comes from the copied asset, so nothing is created here.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	/**
	 * Like the other add methods, this opens the shared writable connection, inserts one row,
	 * closes the connection and returns true. The row id or -1 that insert returns is discarded,
	 * so true does not confirm the row was stored. Only the state name is supplied.
	 */
	public boolean addState(State_master_pojo state_master_pojo) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put(KEY_STATE_NAME, state_master_pojo.getState_Name());
		db.insert(STATE_MASTER_TABLE, null, cv);
		db.close();
		return true;
	}

	/**
	 * Copies all ten expense fields from the pojo into one new travelling_exp row, including sr_no
	 * and call_id as the pojo holds them.
	 */
	public boolean addTravellingExp(Travelling_Exp_pojo travelling_exp_pojo) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put(KEY_SR_NO, travelling_exp_pojo.getSr_no());
		cv.put(KEY_CALL_ID, travelling_exp_pojo.getCall_id());
		cv.put(KEY_VISIT_FROM, travelling_exp_pojo.getVisit_from());
		cv.put(KEY_VISIT_TO, travelling_exp_pojo.getVisit_to());
		cv.put(KEY_DISTANCE, travelling_exp_pojo.getDistance());
		cv.put(KEY_RATE_KM, travelling_exp_pojo.getRate_km());
		cv.put(KEY_AMOUNT, travelling_exp_pojo.getAmount());
		cv.put(KEY_SPENT_ON, travelling_exp_pojo.getSpent_on());
		cv.put(KEY_REMARKS, travelling_exp_pojo.getRemarks());
		cv.put(KEY_PAID, travelling_exp_pojo.getPaid());
		db.insert(TRAVELLING_EXP_TABLE, null, cv);
		db.close();
		return true;
	}

	/**
	 * call_id is fixed at 1 for every customer row, whatever the caller passes. pincode goes in as
	 * an integer.
	 */
	public boolean addCustomerSection(String cust_name, String address,
			String city, int pincode, String phone) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put(CUST_MASTER_NAME, cust_name);
		cv.put(CUST_MASTER_ADDRESS, address);
		cv.put(CUST_MASTER_CITY, city);
		cv.put(CUST_MASTER_PINCODE, pincode);
		cv.put(CUST_MASTER_PHONE, phone);
		cv.put(CUST_MASTER_CALL_ID, 1);

		db.insert(CUST_MASTER_TABLE, null, cv);
		db.close();
		return true;
	}

	/**
	 * The call_id key uses CUST_MASTER_CALL_ID, which holds the same column name as
	 * PRIMARY_CONTACT_MASTER_CALL_ID. Each contact row gets call_id 1.
	 */
	public boolean addPrimaryContact(String cust_Name, String cust_dob,
			int cust_age, String cust_mob, String cust_email, String cust_add) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put(PRIMARY_CONTACT_MASTER_NAME, cust_Name);
		cv.put(PRIMARY_CONTACT_MASTER_DOB, cust_dob);
		cv.put(PRIMARY_CONTACT_MASTER_AGE, cust_age);
		cv.put(PRIMARY_CONTACT_MASTER_MOBILE, cust_mob);
		cv.put(PRIMARY_CONTACT_MASTER_EMAIL, cust_email);
		cv.put(PRIMARY_CONTACT_MASTER_ADDRESS, cust_add);
		cv.put(CUST_MASTER_CALL_ID, 1);

		db.insert(PRIMARY_CONTACT_MASTER_TABLE, null, cv);
		db.close();
		return true;
	}

	/**
	 * Stores the three dates as the strings given, with no parsing or checking, plus the category,
	 * under call_id 1.
	 */
	public boolean addPolciyDetail(String business_date, String start_date,
			String expiry_date, String category) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put(POLICY_DETAIL_MASTER_BUSINESS_DATE, business_date);
		cv.put(POLICY_DETAIL_MASTER_START_DATE, start_date);
		cv.put(POLICY_DETAIL_MASTER_EXPIRY_DATE, expiry_date);
		cv.put(POLICY_DETAIL_MASTER_CATEGORY, category);
		cv.put(POLICY_DETAIL_MASTER_CALL_ID, 1);

		db.insert(POLICY_DETAIL_MASTER_TABLE, null, cv);
		db.close();
		return true;
	}

	/**
	 * Writes the four cover flags, their four sums insured and their four rates as text, all in
	 * one row with call_id 1. getPolicyParticular reads these twelve columns back, along with _id
	 * and call_id.
	 */
	public boolean addPolicyParticular(String fire, String burglary,
			String cash_transit, String cash_safe, String fire_SI,
			String burg_SI, String cash_Trans_SI, String cash_Safe_SI,
			String fire_rate, String burg_rate, String cash_trans_rate,
			String cash_safe_rate) {

		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put(POLICY_PARTICULAR_MASTER_FIRE, fire);
		cv.put(POLICY_PARTICULAR_MASTER_BURGLARY, burglary);
		cv.put(POLICY_PARTICULAR_MASTER_CASH_TRANSIT, cash_transit);
		cv.put(POLICY_PARTICULAR_MASTER_CASH_SAFE, cash_safe);
		cv.put(POLICY_PARTICULAR_MASTER_CALL_ID, 1);

		cv.put(POLICY_PARTICULAR_MASTER_FIRE_SI, fire_SI);
		cv.put(POLICY_PARTICULAR_MASTER_BURG_SI, burg_SI);
		cv.put(POLICY_PARTICULAR_MASTER_CASHTRANS_SI, cash_Trans_SI);
		cv.put(POLICY_PARTICULAR_MASTER_CASHSAFE_SI, cash_Safe_SI);

		cv.put(POLICY_PARTICULAR_MASTER_FIRE_RATE, fire_rate);
		cv.put(POLICY_PARTICULAR_MASTER_BURG_RATE, burg_rate);
		cv.put(POLICY_PARTICULAR_MASTER_CASHTRANS_RATE, cash_trans_rate);
		cv.put(POLICY_PARTICULAR_MASTER_CASHSAFE_RATE, cash_safe_rate);

		db.insert(POLICY_PARTICULAR_MASTER_TABLE, null, cv);
		db.close();
		return true;
	}

	/**
	 * One row per particular, holding name, sum insured, rate and premium as text with call_id 1.
	 * getPolParticularMain reads them back with their _id.
	 */
	public boolean addPolParticularMain(String name_particular,
			String sum_insured, String rate, String premium) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put(POLICY_PARTICULAR_MAIN_MASTER_NAME_PARTI, name_particular);
		cv.put(POLICY_PARTICULAR_MAIN_MASTER_SUM_INSUR, sum_insured);
		cv.put(POLICY_PARTICULAR_MAIN_MASTER_RATE, rate);
		cv.put(POLICY_PARTICULAR_MAIN_MASTER_PREMI, premium);
		cv.put(POLICY_PARTICULAR_MAIN_MASTER_CALL_ID, 1);

		db.insert(POLICY_PARTICULAR_MAIN_MASTER_TABLE, null, cv);
		db.close();
		return true;
	}

	/**
	 * The two totals go in as doubles, and sr_no is fixed at 1 rather than taken from the caller.
	 */
	public boolean addPolicySummary(String pa_cover, double tot_basic,
			double gross_premi) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put(POLICY_SUMMARY_MASTER_PA_COVERED, pa_cover);
		cv.put(POLICY_SUMMARY_MASTER_TOT_BASIC_PREM, tot_basic);
		cv.put(POLICY_SUMMARY_MASTER_GROSS_PREM, gross_premi);
		cv.put(POLICY_SUMMARY_MASTER_SR_NO, 1);

		db.insert(POLICY_SUMMARY_MASTER_TABLE, null, cv);
		db.close();
		return true;
	}

	/**
	 * The photo and signature byte arrays are stored as blobs. The call_id key borrows a constant
	 * from the policy main table that names the same column. Age is written from an int, but
	 * getRelatedPerson reads it back as text.
	 */
	public boolean addPAMemberDetails(String name, int age, String nominee,
			String nomi_realtion, byte[] image, byte[] signature) {

		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put(PA_MEMBER_DETAIL_MASTER_NAME, name);
		cv.put(PA_MEMBER_DETAIL_MASTER_AGE, age);
		cv.put(PA_MEMBER_DETAIL_MASTER_NOMINEE, nominee);
		cv.put(PA_MEMBER_DETAIL_MASTER_NOMINEE_REL, nomi_realtion);
		cv.put(PA_MEMBER_DETAIL_MASTER_IMAGE, image);
		cv.put(PA_MEMBER_DETAIL_MASTER_SIGNATURE_IMG, signature);
		cv.put(POLICY_PARTICULAR_MAIN_MASTER_CALL_ID, 1);

		db.insert(PA_MEMBER_DETAIL_MASTER_TABLE, null, cv);
		db.close();
		return true;
	}

	/**
	 * Writes the pojo's id explicitly instead of leaving it to the table, so
	 * Update_Global_upcoming can later find the row by that id.
	 */
	public boolean addGlobalUpcoming(Global_pojo global_pojo) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put(KEY_GLOBAL_UPCOMING_ID, global_pojo.getID());
		cv.put(KEY_GLOBAL_UPCOMING_DAYS, global_pojo.getDays());
		db.insert(GLOBAL_UPCOMING_RENEWALS_TABLE, null, cv);
		db.close();
		return true;
	}

	/**
	 * Changes only days for the row whose _id equals the pojo's id. Returns the number of rows
	 * changed, which is 0 when no row has that id. This method does not close the shared
	 * connection.
	 */
	public int Update_Global_upcoming(Global_pojo global_pojo) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put(KEY_GLOBAL_UPCOMING_DAYS, global_pojo.getDays());
		return db.update(GLOBAL_UPCOMING_RENEWALS_TABLE, cv, KEY_GLOBAL_UPCOMING_ID + " = ?",
				new String[] { String.valueOf(global_pojo.getID()) });
	}

	/**
	 * moveToFirst returns false on an empty table, so the loop is skipped and an empty list comes
	 * back. The same pattern is used by every list reader below.
	 */
	public List<State_master_pojo> getAllStates() {
		List<State_master_pojo> state_master_pojo = new ArrayList<State_master_pojo>();
		String selectQuery = "SELECT  * FROM " + STATE_MASTER_TABLE;

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor c = db.rawQuery(selectQuery, null);

		if (c.moveToFirst()) {
			do {
				State_master_pojo pojo = new State_master_pojo();
				pojo.setState_ID(c.getInt(c.getColumnIndex(KEY_STATE_ID)));
				pojo.setState_Name(c.getString(c.getColumnIndex(KEY_STATE_NAME)));
				state_master_pojo.add(pojo);
			} while (c.moveToNext());
		}
		c.close();
		db.close();
		return state_master_pojo;
	}
	
	/**
	 * Rebuilds each renewal setting from its id and its days value, reading days as text.
	 */
	public List<Global_pojo> getAll_Upcoming_Renewals() {
		List<Global_pojo> global_pojoList = new ArrayList<Global_pojo>();
		String selectQuery = "SELECT  * FROM " + GLOBAL_UPCOMING_RENEWALS_TABLE;

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor c = db.rawQuery(selectQuery, null);

		if (c.moveToFirst()) {
			do {
				Global_pojo global_pojo = new Global_pojo();
				global_pojo.setID(c.getInt(c.getColumnIndex(KEY_GLOBAL_UPCOMING_ID)));
				global_pojo.setDays(c.getString(c.getColumnIndex(KEY_GLOBAL_UPCOMING_DAYS)));
				global_pojoList.add(global_pojo);
			} while (c.moveToNext());
		}
		c.close();
		db.close();
		return global_pojoList;
	}
	
	
	/**
	 * Each city keeps its state_id, so callers can group cities by state without the join in
	 * getCitiesStates.
	 */
	public List<City_master_pojo> getAllCities() {
		List<City_master_pojo> city_master_pojoList = new ArrayList<City_master_pojo>();
		String selectQuery = "SELECT  * FROM " + CITY_MASTER_TABLE;

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor c = db.rawQuery(selectQuery, null);

		if (c.moveToFirst()) {
			do {
				City_master_pojo city_master_pojo = new City_master_pojo();
				city_master_pojo.setCity_ID(c.getInt(c.getColumnIndex(KEY_CITY_ID)));
				city_master_pojo.setState_ID(c.getInt(c.getColumnIndex(KEY_STATE_ID)));
				city_master_pojo.setCity_Name(c.getString(c.getColumnIndex(KEY_CITY_NAME)));
							
				city_master_pojoList.add(city_master_pojo);
			} while (c.moveToNext());
		}
		c.close();
		db.close();
		return city_master_pojoList;
	}

	/**
	 * Joins state_master to city_master on state_id and keeps the cities of the state whose name
	 * is bound to the placeholder. For example, if the named state has state_id 7, every city_name
	 * with state_id 7 is returned. String.valueOf turns a null state into the text null instead of
	 * throwing.
	 */
	public List<String> getCitiesStates(String state) {

		String sql = "select " + CITY_MASTER_TABLE + "." + KEY_CITY_NAME
				+ " from " + STATE_MASTER_TABLE + " inner join "
				+ CITY_MASTER_TABLE + " on " + STATE_MASTER_TABLE + "."
				+ KEY_STATE_ID + " = " + CITY_MASTER_TABLE + "." + KEY_STATE_ID
				+ " where " + STATE_MASTER_TABLE + "." + KEY_STATE_NAME + "=?;";

		SQLiteDatabase db;
		List<String> list_cities = new ArrayList<String>();
		db = this.getReadableDatabase();
		// The state name is passed as a bound argument, so quotes in it do not alter the SQL.
		Cursor cursor = db.rawQuery(sql, new String[] { String.valueOf(state) });
		if (cursor.moveToFirst()) {
			do {
				String cities = cursor.getString(cursor
						.getColumnIndex(KEY_CITY_NAME));
				list_cities.add(cities);
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();

		return list_cities;
	}

	/**
	 * Copies name, age, nominee and relation from every PA member row. The _id, image and
	 * signature are not put into the pojos.
	 */
	public List<AddRelatedPersonPojo> getRelatedPerson() {
		List<AddRelatedPersonPojo> addrelatedperson = new ArrayList<AddRelatedPersonPojo>();
		String selectQuery = "select * from " + PA_MEMBER_DETAIL_MASTER_TABLE +";";
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor c = db.rawQuery(selectQuery, null);

		if (c.moveToFirst()) {
			do {

				AddRelatedPersonPojo pamember = new AddRelatedPersonPojo();

				pamember.setName(c.getString(c.getColumnIndex(PA_MEMBER_DETAIL_MASTER_NAME)));
				pamember.setAge(c.getString(c.getColumnIndex(PA_MEMBER_DETAIL_MASTER_AGE)));
				pamember.setNominee(c.getString(c.getColumnIndex(PA_MEMBER_DETAIL_MASTER_NOMINEE)));
				pamember.setNomi_relation(c.getString(c.getColumnIndex(PA_MEMBER_DETAIL_MASTER_NOMINEE_REL)));
				addrelatedperson.add(pamember);
			} while (c.moveToNext());
		}
		c.close();
		return addrelatedperson;
	}
	/**
	 * Maps each policy main row to a pojo, with _id as an int and name, rate, premium and sum
	 * insured as text.
	 */
	public List<PolParticularMainPojo> getPolParticularMain() {
		List<PolParticularMainPojo> travpojo = new ArrayList<PolParticularMainPojo>();
		String selectQuery = "select * from "
				+ POLICY_PARTICULAR_MAIN_MASTER_TABLE + ";";
		SQLiteDatabase db = this.getWritableDatabase();

		Cursor c = db.rawQuery(selectQuery, null);

		if (c.moveToFirst()) {
			do {

				PolParticularMainPojo tpojo = new PolParticularMainPojo();

				tpojo.set_id(c.getInt(c
						.getColumnIndex(POLICY_PARTICULAR_MAIN_MASTER_ID)));
				tpojo.setName(c.getString(c
						.getColumnIndex(POLICY_PARTICULAR_MAIN_MASTER_NAME_PARTI)));
				tpojo.setRate(c.getString(c
						.getColumnIndex(POLICY_PARTICULAR_MAIN_MASTER_RATE)));
				tpojo.setPrem(c.getString(c
						.getColumnIndex(POLICY_PARTICULAR_MAIN_MASTER_PREMI)));
				tpojo.setSuminsured(c
						.getString(c
								.getColumnIndex(POLICY_PARTICULAR_MAIN_MASTER_SUM_INSUR)));

				travpojo.add(tpojo);
			} while (c.moveToNext());
		}
		c.close();
		return travpojo;
	}
	/**
	 * Returns every policy particular row. _id and call_id are read as text here, unlike the int
	 * ids in the other readers.
	 */
	public List<PolicyParticularPojo> getPolicyParticular() {
		List<PolicyParticularPojo> travpojo = new ArrayList<PolicyParticularPojo>();
		String selectQuery = "select * from " + POLICY_PARTICULAR_MASTER_TABLE
				+ ";";
		SQLiteDatabase db = this.getWritableDatabase();

		Cursor c = db.rawQuery(selectQuery, null);

		if (c.moveToFirst()) {
			do {

				PolicyParticularPojo tpojo = new PolicyParticularPojo();

				tpojo.set_id(c.getString(c
						.getColumnIndex(POLICY_PARTICULAR_MASTER_ID)));
				tpojo.setCall_id(c.getString(c
						.getColumnIndex(POLICY_PARTICULAR_MASTER_CALL_ID)));
				tpojo.setFire(c.getString(c
						.getColumnIndex(POLICY_PARTICULAR_MASTER_FIRE)));
				tpojo.setBurglary(c.getString(c
						.getColumnIndex(POLICY_PARTICULAR_MASTER_BURGLARY)));
				tpojo.setCash_transit(c.getString(c
						.getColumnIndex(POLICY_PARTICULAR_MASTER_CASH_TRANSIT)));
				tpojo.setCash_safe(c.getString(c
						.getColumnIndex(POLICY_PARTICULAR_MASTER_CASH_SAFE)));
				tpojo.setFire_sum_ins(c.getString(c
						.getColumnIndex(POLICY_PARTICULAR_MASTER_FIRE_SI)));
				tpojo.setBurg_sum_ins(c.getString(c
						.getColumnIndex(POLICY_PARTICULAR_MASTER_BURG_SI)));
				tpojo.setCash_trans_sum_ins(c.getString(c
						.getColumnIndex(POLICY_PARTICULAR_MASTER_CASHTRANS_SI)));
				tpojo.setCash_safe_sum_ins(c.getString(c
						.getColumnIndex(POLICY_PARTICULAR_MASTER_CASHSAFE_SI)));
				tpojo.setFire_rate(c.getString(c
						.getColumnIndex(POLICY_PARTICULAR_MASTER_FIRE_RATE)));
				tpojo.setBurg_rate(c.getString(c
						.getColumnIndex(POLICY_PARTICULAR_MASTER_BURG_RATE)));
				tpojo.setCash_trans_rate(c
						.getString(c
								.getColumnIndex(POLICY_PARTICULAR_MASTER_CASHTRANS_RATE)));
				tpojo.setCash_safe_rate(c.getString(c
						.getColumnIndex(POLICY_PARTICULAR_MASTER_CASHSAFE_RATE)));

				travpojo.add(tpojo);
			} while (c.moveToNext());
		}
		c.close();
		db.close();
		return travpojo;
	}

	/**
	 * Reads every travelling_exp row, paid and call_id included. sr_no and call_id are read as
	 * ints and the other fields as text.
	 */
	public List<Travelling_Exp_pojo> getTravellingExp() {
		List<Travelling_Exp_pojo> travpojo = new ArrayList<Travelling_Exp_pojo>();
		String selectQuery = "select * from " + TRAVELLING_EXP_TABLE + ";";
		SQLiteDatabase db = this.getWritableDatabase();

		Cursor c = db.rawQuery(selectQuery, null);

		if (c.moveToFirst()) {
			do {
				Travelling_Exp_pojo tpojo = new Travelling_Exp_pojo();

				tpojo.setSr_no(c.getInt(c.getColumnIndex(KEY_SR_NO)));
				tpojo.setCall_id(c.getInt(c.getColumnIndex(KEY_CALL_ID)));
				tpojo.setVisit_from(c.getString(c.getColumnIndex(KEY_VISIT_FROM)));
				tpojo.setVisit_to(c.getString(c.getColumnIndex(KEY_VISIT_TO)));
				tpojo.setDistance(c.getString(c.getColumnIndex(KEY_DISTANCE)));
				tpojo.setRate_km(c.getString(c.getColumnIndex(KEY_RATE_KM)));
				tpojo.setRemarks(c.getString(c.getColumnIndex(KEY_REMARKS)));
				tpojo.setSpent_on(c.getString(c.getColumnIndex(KEY_SPENT_ON)));
				tpojo.setAmount(c.getString(c.getColumnIndex(KEY_AMOUNT)));
				tpojo.setPaid(c.getString(c.getColumnIndex(KEY_PAID)));

				travpojo.add(tpojo);
			} while (c.moveToNext());
		}
		c.close();
		db.close();
		return travpojo;
	}
	/**
	 * Unlike the list readers, this returns a live cursor on its own connection. The caller must
	 * close the cursor, and through closeDbWithCursor that also closes the connection.
	 */
	public Cursor displayAllExpenses() {
	SQLiteDatabase db = openCursorDatabase();
		Cursor mCursor = db.query(TRAVELLING_EXP_TABLE, new String[] { KEY_ID,
				KEY_SR_NO, KEY_CALL_ID, KEY_VISIT_FROM, KEY_VISIT_TO,
				KEY_DISTANCE, KEY_RATE_KM, KEY_AMOUNT, KEY_SPENT_ON,
				KEY_REMARKS, KEY_PAID }, null, null, null, null, null);

		// Places the cursor on its first row so a caller can read at once; on an empty table
		// moveToFirst just returns false.
		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return closeDbWithCursor(mCursor, db);
	}
	
	
	
	/**
	 * Selects _id, name, age, nominee, relation and image, leaving out signature and call_id. It
	 * uses the same own-connection cursor pattern as displayAllExpenses.
	 */
	public Cursor displayAllPaMember() {
		
	SQLiteDatabase db = openCursorDatabase();
		Cursor mCursor = db.query(PA_MEMBER_DETAIL_MASTER_TABLE, new String[] { 
				PA_MEMBER_DETAIL_MASTER_ID,
				PA_MEMBER_DETAIL_MASTER_NAME, 
				PA_MEMBER_DETAIL_MASTER_AGE,
				PA_MEMBER_DETAIL_MASTER_NOMINEE,
				PA_MEMBER_DETAIL_MASTER_NOMINEE_REL,
				PA_MEMBER_DETAIL_MASTER_IMAGE
				}, null, null, null, null, null);

		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return closeDbWithCursor(mCursor, db);
	}

	/**
	 * A handle of the returned cursor's own: the other methods close the helper's shared one.
	 */
	private SQLiteDatabase openCursorDatabase() {
		return SQLiteDatabase.openDatabase(DB_PATH + DATABASE_NAME, null, SQLiteDatabase.OPEN_READWRITE);
	}

	/**
	 * Closes the database handle together with the returned cursor.
	 */
	private static Cursor closeDbWithCursor(Cursor cursor, final SQLiteDatabase db) {
		// This branch still closes the connection, because there is no wrapper left to do it
		// later.
		if (cursor == null) {
			db.close();
			return null;
		}
		return new CursorWrapper(cursor) {
			@Override
			public void close() {
				// The cursor closes before its connection, so the connection is not released while
				// the cursor still holds it.
				super.close();
				db.close();
			}
		};
	}

	/**
	 * A null or empty filter returns every expense. Otherwise the text becomes a LIKE pattern
	 * tested against visit_from, visit_to or spent_on, and the distinct flag drops duplicate
	 * result rows.
	 */
	public Cursor fetchFilterExpenses(String inputText) throws SQLException {
		Log.w(TAG, String.valueOf(inputText));
		SQLiteDatabase db = openCursorDatabase();
		Cursor mCursor = null;
		if (inputText == null || inputText.length() == 0) {
			mCursor = db.query(TRAVELLING_EXP_TABLE, new String[] {  KEY_ID, KEY_SR_NO,
					KEY_CALL_ID, KEY_VISIT_FROM, KEY_VISIT_TO, KEY_DISTANCE,
					KEY_RATE_KM, KEY_AMOUNT, KEY_SPENT_ON, KEY_REMARKS,
					KEY_PAID }, null, null, null, null, null);
		} else {
			// For example, input Pune gives %Pune%, which matches a visit_to of New Pune Road. Any
			// % or _ in the input also acts as a wildcard. The same pattern is bound three times,
			// once per placeholder.
			String pattern = "%" + inputText + "%";
			mCursor = db.query(true, TRAVELLING_EXP_TABLE, new String[] { KEY_ID,
					KEY_SR_NO, KEY_CALL_ID, KEY_VISIT_FROM, KEY_VISIT_TO,
					KEY_DISTANCE, KEY_RATE_KM, KEY_AMOUNT, KEY_SPENT_ON,
					KEY_REMARKS, KEY_PAID }, KEY_VISIT_FROM + " like ? or "
					+ KEY_VISIT_TO + " like ? or " + KEY_SPENT_ON + " like ?",
					new String[] { pattern, pattern, pattern }, null, null, null, null);
		}
		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return closeDbWithCursor(mCursor, db);
	}

	/**
	 * Builds the where clause from the decimal text of sr_no, so 42 gives sr_no='42', with no
	 * bound arguments. The shared connection is closed afterwards.
	 */
	public void deleteTravelExpenses(long sr_no) {

		String sql = new Long(sr_no).toString();
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(TRAVELLING_EXP_TABLE, "sr_no='" + sql + "'", null);
		db.close();

	}
	
	/**
	 * Same construction keyed on _id, so id 5 gives _id='5'.
	 */
	public void deletePAMember(long id) {

		String sql = new Long(id).toString();
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(PA_MEMBER_DETAIL_MASTER_TABLE, "_id='" + sql + "'", null);
		db.close();

	}

	/**
	 * Removes every policy particular row whose call_id matches the given number, in the same
	 * quoted text form.
	 */
	public void deletePolicyParticular(long call_id) {

		String sql = new Long(call_id).toString();
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(POLICY_PARTICULAR_MASTER_TABLE, "call_id='" + sql + "'", null);
		db.close();

	}

	/**
	 * This delete and the ones after it take no argument; each filters on a literal written
	 * directly into its where clause.
	 */
	public void deletePolPartiMain() {

		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(POLICY_PARTICULAR_MAIN_MASTER_TABLE, "call_id=' 1 '", null);
		db.close();

	}

	public void deleteCustomerSection() {

		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(CUST_MASTER_TABLE, "call_id=' 1 '", null);
		db.close();

	}

	public void deletePrimaryContact() {

		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(PRIMARY_CONTACT_MASTER_TABLE, "call_id =' 1 '", null);
		db.close();

	}

	public void deletePolicyDetail() {
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(POLICY_DETAIL_MASTER_TABLE, "call_id =' 1 '", null);
		db.close();

	}

	public void deletePolicyParti() {
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(POLICY_PARTICULAR_MASTER_TABLE, "call_id ='1 ' ", null);
		db.close();

	}

	/**
	 * Filters on sr_no rather than call_id, the column addPolicySummary fixes.
	 */
	public void deleteTotalSummary() {
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(POLICY_SUMMARY_MASTER_TABLE, "sr_no= '1'", null);
		db.close();

	}

	public void deletePAMemberDet() {
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(PA_MEMBER_DETAIL_MASTER_TABLE, "call_id ='1'", null);
		db.close();

	}

	/**
	 * Returns the total of amount over expense rows with call_id 1, as text. For example, amounts
	 * 120 and 80.5 give 200.5.
	 */
	public String updateTotalPaid() {
		String count = null;

		String selectqueryCount = "select SUM (amount) from " + TRAVELLING_EXP_TABLE + " where call_id = 1";
		SQLiteDatabase db1 = this.getWritableDatabase();
		Cursor cursor = db1.rawQuery(selectqueryCount, null);
		// An aggregate query always yields exactly one row, so moveToFirst is not checked.
		cursor.moveToFirst();
		// With no matching rows SUM yields NULL, getString returns null, and the concatenation
		// below turns that into the text null.
		count = cursor.getString(0);
		cursor.close();

		db1.close();

		return count + "";
	}

	/**
	 * Finds the row by sr_no through a bound argument and rewrites seven fields; sr_no, call_id
	 * and paid keep their values. Returns the count of rows changed, which is 0 if no row has that
	 * sr_no.
	 */
	public long updateTravellingExp(String sr_no, String spent_on,
			String visit_from, String visit_to, String distance,
			String rate_km, String amount, String remarks) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put(KEY_SPENT_ON, spent_on);
		cv.put(KEY_VISIT_FROM, visit_from);
		cv.put(KEY_VISIT_TO, visit_to);
		cv.put(KEY_DISTANCE, distance);
		cv.put(KEY_RATE_KM, rate_km);
		cv.put(KEY_AMOUNT, amount);
		cv.put(KEY_REMARKS, remarks);
		long rows = db.update(TRAVELLING_EXP_TABLE, cv, KEY_SR_NO + "=?",
				new String[] { String.valueOf(sr_no) });
		db.close();
		return rows;
	}
	
	/**
	 * id is also put into the values, so _id is set to the value it is matched by and stays
	 * unchanged. Image, signature and call_id are not touched. Returns the number of rows changed.
	 */
	public long updatePAMembers(String id, String name, String age, String nominee, String nominee_rel) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put(PA_MEMBER_DETAIL_MASTER_ID, id);
		cv.put(PA_MEMBER_DETAIL_MASTER_NAME, name);
		cv.put(PA_MEMBER_DETAIL_MASTER_AGE, age);
		cv.put(PA_MEMBER_DETAIL_MASTER_NOMINEE, nominee);
		cv.put(PA_MEMBER_DETAIL_MASTER_NOMINEE_REL, nominee_rel);
		long rows = db.update(PA_MEMBER_DETAIL_MASTER_TABLE, cv, PA_MEMBER_DETAIL_MASTER_ID + "=?",
				new String[] { String.valueOf(id) });
		db.close();
		return rows;
	}

}
