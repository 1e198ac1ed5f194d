/*
 * Wraps one SQLite database file that ships in the app's assets and serves as the store for
 * customers, groups, message templates and insurance policies. createDataBase copies the asset
 * into the app's database directory when no openable file exists there. The data methods each take
 * a connection from the SQLiteOpenHelper, run one insert, update, delete or select, and map
 * columns to or from plain objects through the string constants declared below. Non-life policies
 * sit in gene_master keyed by a control number, with their details in motor, fire, mediclaime,
 * engg and misc tables that share that number; life policies sit in life_gene_master. onCreate and
 * onUpgrade build no schema, so if any data method runs before createDataBase, the helper creates
 * an empty file at the same path, checkDataBase then finds it, and the copy is skipped.
 */
package com.mellebex.probus.Options.PremiumCalculator;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Extends SQLiteOpenHelper only for connection management: the schema comes from the copied asset
 * file, and every query names its tables and columns through the constants below or through
 * literal SQL text.
 */
public class SaibaDatabaseHandler extends SQLiteOpenHelper {
	
	/**
	 * Static and overwritten by every constructor call with the directory Android reports for this
	 * database, so the literal value only matters before the first instance is built; all
	 * instances share whatever value was set last.
	 */
	private static String DB_PATH = "/data/data/com.mellebex.motorpremiumcalculator/databases/";
	/**
	 * Serves both as the helper's database file name and as the asset name that copyDataBase
	 * opens, so the file in the assets folder must carry exactly this name.
	 */
	private static final String DATABASE_NAME = "SAIBA-CARM";
	/**
	 * onUpgrade is empty, so raising this number would let the helper call it without changing any
	 * table.
	 */
	private static final int DATABASE_VERSION = 1;
	/**
	 * Public, unlike the other table names, so code outside this class can refer to the template
	 * table by the same name.
	 */
	public static final String TEMPLATE_TABLE = "template";
	private static final String Template_message = "template_message";
	private static final String GROUP_TABLE = "group_master";
	private static final String CUSTOMER_TABLE = "customer_master";
	private static final String MOTOR_TABLE = "motor_master";
	private static final String FIRE_TABLE = "fire_master";
	/**
	 * Alias given to count(*) in every duplicate-check query so the result can be read back with
	 * getColumnIndex.
	 */
	private static final String KEY_Count = "count";
	private static final String GENE_MASTER_TABLE = "gene_master";
	private static final String LIFE_INSURAR_MASTER_TABLE = "life_insurar_master";
	/**
	 * Rows link a customer (_CustID) to a group (auto_id); addMember stores the member's name in
	 * the group_name column of this table.
	 */
	private static final String MEMBER_TABLE = "member_grp_cus";
	/**
	 * Holds miscellaneous policy details keyed by control_num; its policy type column is
	 * type_policy_misc.
	 */
	private static final String MISE_TABLE="misc_table";
	private static final String ENGG_TABLE="engg_table";
	/**
	 * Holds one row per insured person for mediclaim policies, keyed by control_num, which the
	 * joined queries refer to as mediclaime.
	 */
	private static final String Mediclaim = "mediclaime";
	private static final String INSURAR_TYPE_TABLE = "insurar_master";
	private static final String POLICY_TYPE_TABLE = "policy_type_master";
	private static final String POLICY_LIFE_TYPE_TABLE = "life_policy_type_master";
	private static final String POLICY_NAME_TABLE = "policy_name_master";
	private static final String LIFE_GENE_MASTER_TABLE = "life_gene_master";
	private static final String LIFE_PAYMENT_MODE_TABLE = "payment_mode_master";
	
	private SQLiteDatabase myDataBase;
	private final Context myContext;
	
	/**
	 * The same "_id" name is the template table's key and, in template_message, the link from each
	 * message back to its template.
	 */
	private static final String KEY_TEMPLATE_ID = "_id";
	private static final String KEY_TEMPLATE_MESSAGE_ID = "temp_msg_id";
	private static final String KEY_TEMPLATE_MESSAGE = "temp_msg";
	private static final String KEY_TEMPLATE_TEMP_INFO = "temp_info";
	/**
	 * KEY_ID and KEY_MEMBER_CUSTID share the text "_CustID", which is the join column between
	 * customer_master and member_grp_cus.
	 */
	private static final String KEY_ID = "_CustID";
	private static final String KEY_NAME = "Name";
	public static final String KEY_MARITIAL_STATUS = "MaritalStatus";
	/**
	 * cust_code in gene_master and life_gene_master holds a customer's _CustID; the joined queries
	 * match on it.
	 */
	private static final String KEY_CUSTCODE = "cust_code";
	private static final String KEY_MEMBER_CUSTID = "_CustID";
	private static final String KEY_MEMBER_GID = "member_id";
	/**
	 * auto_id identifies a group: group_master rows are updated and deleted by it, and
	 * member_grp_cus rows carry it to say which group a customer belongs to.
	 */
	private static final String KEY_MEMBER_ID = "auto_id";
	public static final String KEY_MARITAL_DATE = "MaritalDate";
	private static final String KEY_DOB = "DOB";
	private static final String KEY_ADDRESS = "Address";
	private static final String KEY_CITY = "City";
	private static final String KEY_STATE = "State";
	private static final String KEY_EMAIL = "Email";
	private static final String KEY_PINCODE = "Pincode";
	private static final String KEY_TYPE = "CustType";
	private static final String KEY_GENDER = "Gender";
	private static final String KEY_PAN = "PanNum";
	private static final String KEY_REF = "Reference";
	private static final String KEY_PHONE_LAND = "phone_land";
	private static final String KEY_CONTACT_PERSON = "contact_person";
	/**
	 * "_id" is the key column of the lookup tables (policy types, insurers, policy names, payment
	 * modes) and is read through this constant for all of them.
	 */
	private static final String KEY_PT_ID = "_id";
	/**
	 * Column in gene_master and life_gene_master holding the _id of a row in the matching policy
	 * type table.
	 */
	private static final String KEY_PTGENE_ID = "policy_type_id";
	private static final String KEY_PHONE = "Phone";
	private static final String KEY_TEMPLATE = "template";
	public static final String KEY_GROUP_NAME = "group_name";
	public static final String KEY_MEMBER_NAME = "member_name";

//	EDIT_GENE
	private static final String KEY_POLICYNUM = "policy_num";
	private static final String KEY_COVERNOTE = "covernote_num";
	private static final String KEY_INSURAR_ID = "insurar_id";
	/**
	 * control_num ties a gene_master row to its rows in fire_master, mediclaime, engg_table and
	 * misc_table; motor_master uses control_number instead (KEY_MOTOR_CONTROL).
	 */
	private static final String KEY_CONTROL = "control_num";
	private static final String KEY_IDATE = "i_date";
	private static final String KEY_EXDATE = "expiry_date";
	private static final String KEY_POLICY_NAME = "policy_name";
//	EDIT_NON_LIFE_GENE
	private static final String KEY_POLICYTYPE = "policy_type";
	/**
	 * KEY_INSURAR_ID1 repeats KEY_INSURAR_ID, and KEY_INSURARNAME repeats KEY_INSURAR_NAME; either
	 * constant addresses the same column.
	 */
	private static final String KEY_INSURAR_ID1= "insurar_id";
	private static final String KEY_INSURARNAME= "insurar_name";
	private static final String KEY_INSURAR_NAME= "insurar_name";
	private static final String KEY_MOTOR_RTO="rto";
	private static final String KEY_MOTOR_NCB="ncb";
	private static final String KEY_MOTOR_CHASSIS="chassis_number";
	private static final String KEY_MOTOR_ENGINE="engine_number";
	private static final String KEY_MOTOR_MODEL="model";
	private static final String KEY_MOTOR_MAKE="make";
	private static final String KEY_MOTOR_VEHICLE_TYPE="vehicle_type";
	private static final String KEY_MOTOR_MANUFACTURE="man_year";
	/**
	 * Motor rows keep their amount in premium_amount; getMotor, Update_Motor and the joined
	 * queries treat this column as the motor policy's sum insured.
	 */
	private static final String KEY_MOTOR_PREMIUM="premium_amount";
	private static final String KEY_MOTOR_REGISTRATION="registration_number";
	/**
	 * Motor is the only detail table linked by control_number, so deleteMotor and Update_Motor
	 * match on this name rather than KEY_CONTROL.
	 */
	private static final String KEY_MOTOR_CONTROL="control_number";
	private static final String KEY_MOTOR_ZONE="zone";
	private static final String KEY_FIRE_ADD_ON="add_on_cover";
	private static final String KEY_FIRE_IND_TYPE="industry_type";
	/**
	 * riskcode and ratecode are separate columns; addFire fills both, while Update_Fire only
	 * rewrites riskcode.
	 */
	private static final String KEY_FIRE_RISK="riskcode";
	private static final String KEY_FIRE_SUM="sum_insured";
	private static final String KEY_FIRE_RATE="ratecode";
	//life Gene Master Fields String 
	private static final String KEY_LIFE_CUST_CODE="cust_code";
	private static final String KEY_LIFE_INSURAR_ID="insurar_id";
	private static final String KEY_LIFE_POLICY_TYPE_ID="policy_type_id";
	private static final String KEY_LIFE_POLICY_NUM="policy_num";
	private static final String KEY_LIFE_PLAN_NO="plan_num";
	private static final String KEY_LIFE_PLAN_NAME="plan_name";
	private static final String KEY_LIFE_PREMIUM_AMOUNT="premium_amount";
	private static final String KEY_LIFE_SUM_ASSURED="sum_assured";
	private static final String KEY_LIFE_COMMENCE_DATE="commence_date";
	private static final String KEY_LIFE_TERMS="terms";
	private static final String KEY_LIFE_PPT="ppt";
	private static final String KEY_LIFE_MATURITY_DATE="maturity_date";
	private static final String KEY_LIFE_PAYMENT_ID="payment_id";
	private static final String KEY_LIFE_GENE_ID="_id";
	//Mediclaim  Misc Table  Column Name
	private static final String KEY_MEDICLAIM_CONTROL_NUMBER=KEY_CONTROL;
	/**
	 * Lower-case "name" in mediclaime, distinct from the customer table's "Name" column held in
	 * KEY_NAME.
	 */
	public static final String KEY_MEDICLAIM_NAME="name";
	private static final String KEY_MEDICLAIM_TYPE="mediclaim_type";
	private static final String KEY_MEDICLAIM_AGE="age";
	private static final String KEY_MEDICLAIM_GENDER="gender";
	private static final String KEY_MEDICLAIM_RELATION="relation";
	/**
	 * The sum_insured name is shared by the mediclaime, fire, engg and misc tables; addEngge and
	 * addmisc write through this constant too.
	 */
	private static final String KEY_MEDICLAIM_SUM_INSURED="sum_insured";
	
	//Misc Table
	private static final String KEY_MISC_POLICY_TYPE="type_policy_misc";
	
	//Engine Table
	
	private static final String KEY_ENGG_POLICY_TYPE="type_policy_eng";
	
	/**
	 * policy_type_master and life_policy_type_master both name their type column policy_type, so
	 * joined queries read the type text through this constant whichever table it comes from.
	 */
	private static final String KEY_LIFE_POLICY_TYPE="policy_type";
	private static final String KEY_LIFE_CONTROL_NUM=KEY_CONTROL;
	private static final String KEY_LIFE_PAYMENT_MODE="payment_mode";
	
//	method for getting the instance of database
	public static SaibaDatabaseHandler getInstance(Context c) {
		return new SaibaDatabaseHandler(c);
	}

	/**
	 * Passes a null CursorFactory, so the default cursors are used; the context is kept because
	 * copyDataBase reads the asset through it.
	 */
	public SaibaDatabaseHandler(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.myContext = context;
		// getParent gives the directory without a trailing separator, so "/" is appended to let
		// DB_PATH + DATABASE_NAME form the full file path.
		DB_PATH = context.getDatabasePath(DATABASE_NAME).getParent() + "/";
	}

//	method for creating the database
	public void createDataBase() throws IOException {
		boolean dbExist = checkDataBase();
		if(!dbExist) {
			// Opening through the helper creates the databases directory and an empty file, and
			// closing right after releases that file so the FileOutputStream in copyDataBase can
			// overwrite it.
			this.getReadableDatabase();
			this.close();
			try {
				copyDataBase();
			} catch (IOException e) {
				// A copy failure surfaces as an unchecked Error with this message rather than as
				// the declared IOException, so a catch for IOException around this method does not
				// intercept it.
				throw new Error("Error copying database");
			}
		}
	}

//	method for checking if the database already exist on device or not
	private boolean checkDataBase() {
		SQLiteDatabase checkDB = null;
		try{
			String myPath = DB_PATH + DATABASE_NAME;
			// Throws SQLiteException when the file is missing or cannot be opened, which leaves
			// checkDB null and makes the method return false.
			checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
 
		}catch(SQLiteException e){
//			database does'nt exist yet.
		}
		if(checkDB != null){
			checkDB.close();
		}
		// True only when the open above succeeded, even though checkDB has been closed by now.
		return checkDB != null ? true : false;
	}


//	method for copy the database
	private void copyDataBase() throws IOException {
		//Open your local db as the input stream
		InputStream myInput = myContext.getAssets().open(DATABASE_NAME);
		// Path to the just created empty db
		String outFileName = DB_PATH + DATABASE_NAME;
		Log.d("Databaswe", outFileName);
		//Open the empty db as the output stream
		OutputStream myOutput = new FileOutputStream(outFileName);
		//transfer bytes from the inputfile to the outputfile
		byte[] buffer = new byte[1024];
		int length;
		while ((length = myInput.read(buffer))>0){
			myOutput.write(buffer, 0, length);
		}
		//Close the streams
		myOutput.flush();
		myOutput.close();
		myInput.close();
	}
 
	/**
	 * Opens the copied file into myDataBase, a connection that the data methods do not use (they
	 * call getWritableDatabase or getReadableDatabase instead); close releases it.
	 */
	public void openDataBase() throws SQLException{
		//Open the database
		String myPath = DB_PATH + DATABASE_NAME;
		// Throws SQLException when the file is missing, for instance if createDataBase has not
		// run.
		myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
	}
 
	/**
	 * Releases the connection opened by openDataBase, if any, before the helper's own connection.
	 */
	@Override
	public synchronized void close() {
		if(myDataBase != null)
			myDataBase.close();
		super.close();
	}
	/**
	 * Empty because every table comes from the copied asset file; nothing is created here when the
	 * helper makes a new file.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
	}
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * 
	 * ******************** Template specific Methods****************************
	 */
	public boolean addTemplate(Temp_pojo tmp) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(KEY_TEMPLATE, tmp.getCreate_temp());
		values.put(KEY_TEMPLATE_TEMP_INFO, tmp.getTemp_info());

		// Inserting Row
		db.insert(TEMPLATE_TABLE, null, values);
		// Closing here means each add method takes and releases its own connection, so calls do
		// not share an open database.
		db.close();
		return true;
	}
	
	/**
	 * Only group_name is written; the group's auto_id is not set by this code, and
	 * getDuplicateGroup is the matching check for an existing name.
	 */
	public boolean addGroup(Group_pojo td) {

		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(KEY_GROUP_NAME, td.getGroup_name());

		// Inserting Row

		db.insert(GROUP_TABLE, null, values);

		db.close(); // Closing database connection

		return true;

	}
	
	/**
	 * Inserts one insured person for a mediclaim policy into mediclaime, linked to the policy by
	 * control_num; several persons on one policy take several calls with the same control number.
	 */
	public boolean addMediclaim(Mediclaim_pojo ms){
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(KEY_MEDICLAIM_CONTROL_NUMBER, ms.getControl_num());
		values.put(KEY_MEDICLAIM_NAME, ms.getNames());
		values.put(KEY_MEDICLAIM_TYPE, ms.getMediclaim_type());
		values.put(KEY_MEDICLAIM_AGE, ms.getAge());
		values.put(KEY_MEDICLAIM_GENDER, ms.getGenders());
		values.put(KEY_MEDICLAIM_RELATION, ms.getRelation());
		values.put(KEY_MEDICLAIM_SUM_INSURED, ms.getSum_insured());
		
		db.insert(Mediclaim, null, values);

		db.close(); // Closing database connection

		
		
		return true;
	}
	
	/**
	 * Writes every customer field except _CustID, which is not put here; getDuplicateCustomer,
	 * getDuplicateCustomerPhone and getDuplicateCustomerEmail are the checks that look for an
	 * existing match.
	 */
	public boolean addCustomer(Customer c) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(KEY_NAME, c.getName());
		values.put(KEY_GENDER, c.getGender());
		values.put(KEY_DOB, c.getDob());
		values.put(KEY_MARITIAL_STATUS, c.getMaritalStatus());
		values.put(KEY_MARITAL_DATE, c.getMaritalDate());
		values.put(KEY_PHONE, c.getPhone());
		values.put(KEY_PHONE_LAND, c.getPhone_land());
		values.put(KEY_ADDRESS, c.getAddress());
		values.put(KEY_CITY, c.getCity());
		values.put(KEY_STATE, c.getState());
		values.put(KEY_EMAIL, c.getEmail());
		values.put(KEY_PINCODE, c.getPinCode());
		values.put(KEY_TYPE, c.getCustType());
		values.put(KEY_PAN, c.getPanNum());
		values.put(KEY_REF, c.getRef());
		values.put(KEY_CONTACT_PERSON, c.getContact_person());

		// Inserting Row
		db.insert(CUSTOMER_TABLE, null, values);
		db.close(); // Closing database connection
		return true;
	}

	/**
	 * Stores a message under the template's _id, so several messages can share one template id;
	 * unlike the other add methods it does not close the connection afterwards.
	 */
	public boolean addTemplate_Message(Template_message_pojo tmp) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(KEY_TEMPLATE_MESSAGE, tmp.getTemp_message());
		values.put(KEY_TEMPLATE_ID, tmp.getTemp_id());

		// Inserting Row
		db.insert(Template_message, null, values);
		return true;
	}

	/**
	 * Writes the master row of a non-life policy; the control number is supplied by the caller and
	 * is the key that the detail add methods, deletePolicy and the Update_ methods use, while
	 * getMaxElement reports the highest one stored so far.
	 */
	public boolean addGeneMaster(Gene_Master genemaster) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(KEY_CONTROL, genemaster.getControl_num());
		values.put(KEY_CUSTCODE, genemaster.getCustCode());
		values.put(KEY_INSURAR_ID, genemaster.getInsurarID());
		values.put(KEY_PTGENE_ID, genemaster.getPolicyTypeID());
		values.put(KEY_POLICYNUM, genemaster.getPolicyNum());
		values.put(KEY_COVERNOTE, genemaster.getCoverNoteNum());
		values.put(KEY_IDATE, genemaster.getiDate());
		values.put(KEY_EXDATE, genemaster.getExpDate());
		values.put(KEY_POLICY_NAME,genemaster.getPolicyName());

		// Inserting Row
		db.insert(GENE_MASTER_TABLE, null, values);
		db.close(); // Closing database connection
		return true;
	}
	
	/**
	 * Deletes the template row with this _id, then every message stored under the same id through
	 * deleteTemplateMessage.
	 */
	public void deleteTemplate(Temp_pojo c) {
		SQLiteDatabase db = this.getWritableDatabase();
		System.out.println(c.get_Id());

		db.delete(TEMPLATE_TABLE, KEY_TEMPLATE_ID + " = ?",
				new String[] { String.valueOf(c.get_Id()) });
		this.deleteTemplateMessage(String.valueOf(c.get_Id()));
		
		db.close();

	}
	
	/**
	 * Deletes every template_message row whose _id matches; messageID is a bind argument, so it is
	 * compared as given.
	 */
	public void deleteTemplateMessage(String messageID) {
		SQLiteDatabase db = this.getWritableDatabase();
		
		db.delete(Template_message, KEY_TEMPLATE_ID + " = ?",
				new String[] { messageID });
		db.close();

	}
	/**
	 * Removes only the customer_master row with this _CustID; gene_master, life_gene_master and
	 * member_grp_cus rows that point at the customer are not deleted here.
	 */
	public void deleteCustomer(Customer c) {
		SQLiteDatabase db = this.getWritableDatabase();
		System.out.println(c.get_id());

		db.delete(CUSTOMER_TABLE, KEY_ID + " = ?",
				new String[] { String.valueOf(c.get_id()) });

		db.close();

	}

	/**
	 * Deletes every life_gene_master row with the policy's control number.
	 */
	public void deleteLifePolicy(Export_life_policy life) {
		SQLiteDatabase db = this.getWritableDatabase();

		db.delete(LIFE_GENE_MASTER_TABLE, KEY_LIFE_CONTROL_NUM + " = ?",
				new String[] { String.valueOf(life.getControl_num()) });
		System.out.println(life.getControl_num());

		db.close();

	}
	
	/**
	 * Removes the gene_master row, then the detail rows with the same control number from all five
	 * detail tables, whatever the policy's type; each helper call opens and closes its own
	 * connection.
	 */
	public void deletePolicy(EditNonLifePolicy editnon) {
		SQLiteDatabase db = this.getWritableDatabase();

		db.delete(GENE_MASTER_TABLE, KEY_CONTROL + " = ?",
				new String[] { String.valueOf(editnon.getControl_num()) });
		this.deleteMotor(String.valueOf(editnon.getControl_num()));
		this.deleteFire(String.valueOf(editnon.getControl_num()));
		this.deleteMediclaim(String.valueOf(editnon.getControl_num()));
		this.deleteEngg(String.valueOf(editnon.getControl_num()));
		this.deleteMisc(String.valueOf(editnon.getControl_num()));
		System.out.println(editnon.getControl_num());

		db.close();

	}
	
	
	/**
	 * Matches on control_number, the motor table's name for the control number column.
	 */
	public void deleteMotor(String cn) {
		SQLiteDatabase db = this.getWritableDatabase();
		
		db.delete(MOTOR_TABLE, KEY_MOTOR_CONTROL + " = ?",
				new String[] { cn });
		
		db.close();
	}
	
	public void deleteFire(String control_number) {
		SQLiteDatabase db = this.getWritableDatabase();
		
		db.delete(FIRE_TABLE, KEY_CONTROL + " = ?",
				new String[]{control_number});
		db.close();
	}
	
	/**
	 * Uses the literal "control_num", the same text as KEY_CONTROL.
	 */
	public void deleteMediclaim(String control_number) {
		SQLiteDatabase db = this.getWritableDatabase();
		
		db.delete(Mediclaim, "control_num" + " = ?",
				new String[]{control_number});
		db.close();
	}
	
	public void deleteEngg(String control_number) {
		SQLiteDatabase db = this.getWritableDatabase();
		
		db.delete(ENGG_TABLE, KEY_CONTROL + " = ?",
				new String[]{control_number});
		db.close();
	}
	
	public void deleteMisc(String control_number) {
		SQLiteDatabase db = this.getWritableDatabase();
		
		db.delete(MISE_TABLE, KEY_CONTROL + " = ?",
				new String[]{control_number});
		db.close();
	}

	/**
	 * Inserts the motor detail row linked to a gene_master row through control_number; zone is
	 * only written here, as Update_Motor does not change it.
	 */
	public boolean addMotor(Motor motor) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(KEY_MOTOR_ZONE,motor.getZone());
		values.put(KEY_MOTOR_RTO, motor.getRTO());
		values.put(KEY_MOTOR_PREMIUM, motor.getPremiumAmount());
		values.put(KEY_MOTOR_NCB, motor.getNCB());
		values.put(KEY_MOTOR_CHASSIS, motor.getChassisNumber());
		values.put(KEY_MOTOR_ENGINE, motor.getEngineNumber());
		values.put(KEY_MOTOR_MANUFACTURE, motor.getManfactureYear());
		values.put(KEY_MOTOR_MAKE, motor.getMake());
		values.put(KEY_MOTOR_MODEL, motor.getModel());
		values.put(KEY_MOTOR_VEHICLE_TYPE, motor.getVehicleType());
		values.put(KEY_MOTOR_REGISTRATION, motor.getRegNumber());
		values.put(KEY_MOTOR_CONTROL, motor.getControlNum());
		
		db.insert(MOTOR_TABLE, null, values);
		db.close(); // Closing database connection

		return true;
	}
	
	

	/**
	 * Inserts the fire detail row; the industry type, rate code, risk code, sum insured and add-on
	 * cover all come from the Fire object.
	 */
	public boolean addFire(Fire n) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(KEY_CONTROL, n.getControl_num());
		values.put(KEY_FIRE_IND_TYPE, n.getIndustType());
		values.put(KEY_FIRE_RATE, n.getRateCode());
		values.put(KEY_FIRE_RISK, n.getRiskCode());
		values.put(KEY_FIRE_SUM, n.getSumInsured());
		values.put(KEY_FIRE_ADD_ON, n.getAddOnCover());

		db.insert(FIRE_TABLE, null, values);
		db.close(); // Closing database connection

		return true;
	}

	/**
	 * The member's name goes into the group_name column, the customer id into _CustID and the
	 * group id into auto_id, so one row records one customer's membership of one group;
	 * getDuplicateCustAdd checks for an existing pair.
	 */
	public boolean addMember(Member_pojo mp) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(KEY_GROUP_NAME, mp.getMember_name());
		values.put(KEY_MEMBER_CUSTID, mp.getCust_id());
		values.put(KEY_MEMBER_ID, mp.getAuto_id());

		// Inserting Row
		db.insert(MEMBER_TABLE, null, values);
		db.close(); // Closing database connection

		return true;
	}

	/**
	 * Reads all member_grp_cus rows; if any step throws, the stack trace is printed and the rows
	 * mapped so far are returned.
	 */
	public List<Member_pojo> getMember() {
		List<Member_pojo> member_list = new ArrayList<Member_pojo>();
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = this.getWritableDatabase();
			cursor = db.rawQuery("select * from " + MEMBER_TABLE, null);

			if (cursor.moveToFirst()) {
				do {
					Member_pojo mp = new Member_pojo();
					
					mp.setMember_name(cursor.getString(cursor
							.getColumnIndex(KEY_MEMBER_NAME)));
					mp.setMember_id(cursor.getInt(cursor
							.getColumnIndex(KEY_MEMBER_ID)));
					mp.setCust_id(cursor.getInt(cursor
							.getColumnIndex(KEY_MEMBER_CUSTID)));
					
					member_list.add(mp);
				} while (cursor.moveToNext());
				
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The finally block releases the cursor and the connection, so they are closed both
			// after normal mapping and after an exception.
			if (db != null) {
				cursor.close();
				db.close();
			}
		}
		return member_list;
	}
	
	/**
	 * Maps every motor_master row into an EditNonLifePolicy; premium_amount is placed into the
	 * sumInsured field, mirroring Update_Motor, which writes getSumInsured back into
	 * premium_amount.
	 */
	public List<EditNonLifePolicy> getMotor() {
		List<EditNonLifePolicy> Motor_list = new ArrayList<EditNonLifePolicy>();
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = this.getWritableDatabase();
			cursor = db.rawQuery("select * from " + MOTOR_TABLE, null);

			if (cursor.moveToFirst()) {
				do {
					EditNonLifePolicy ms = new EditNonLifePolicy();
					
					ms.setRegNumber(cursor.getString(cursor
							.getColumnIndex(KEY_MOTOR_REGISTRATION)));
					ms.setControl_num(cursor.getInt(cursor
							.getColumnIndex(KEY_MOTOR_CONTROL)));
					ms.setVehicleType(cursor.getString(cursor
							.getColumnIndex(KEY_MOTOR_VEHICLE_TYPE)));
					ms.setModel(cursor.getString(cursor
							.getColumnIndex(KEY_MOTOR_MODEL)));
					ms.setMake(cursor.getString(cursor
							.getColumnIndex(KEY_MOTOR_MAKE)));
					ms.setManfactureYear(cursor.getString(cursor
							.getColumnIndex(KEY_MOTOR_MANUFACTURE)));
					ms.setEngineNumber(cursor.getString(cursor
							.getColumnIndex(KEY_MOTOR_ENGINE)));
					ms.setChassisNumber(cursor.getString(cursor
							.getColumnIndex(KEY_MOTOR_CHASSIS)));
					ms.setNCB(cursor.getString(cursor
							.getColumnIndex(KEY_MOTOR_NCB)));
					ms.setSumInsured(cursor.getString(cursor
							.getColumnIndex(KEY_MOTOR_PREMIUM)));
					ms.setRTO(cursor.getString(cursor
							.getColumnIndex(KEY_MOTOR_RTO)));
					
					Motor_list.add(ms);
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
		return Motor_list;
	}

	/**
	 * Inserts an engineering detail row; the sum goes into sum_insured through the mediclaim
	 * constant, which has the same column name.
	 */
	public boolean addEngge(Engg eg) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		
		values.put(KEY_CONTROL, eg.getControl_num());
		values.put(KEY_ENGG_POLICY_TYPE, eg.getPolicyType());
		values.put(KEY_MEDICLAIM_SUM_INSURED, eg.getSumInsured());

		db.insert(ENGG_TABLE, null, values);
		db.close(); // Closing database connection
		return true;
	}
    /**
     * Same shape as addEngge but writes to misc_table and its type_policy_misc column, taking the
     * values from an Engg object as well.
     */
    public boolean addmisc(Engg eg) {
    	 SQLiteDatabase db=this.getWritableDatabase();
    	 ContentValues value=new ContentValues();
    	 value.put(KEY_CONTROL, eg.getControl_num());
    	 value.put(KEY_MISC_POLICY_TYPE, eg.getPolicyType());
    	 value.put(KEY_MEDICLAIM_SUM_INSURED, eg.getSumInsured());
    	 db.insert(MISE_TABLE, null, value);
    	 db.close();
    	return true;
    }
	/**
	 * Returns the members of one group: rows of member_grp_cus whose auto_id equals the given id,
	 * each with the name held in the group_name column and the _CustID; an unknown id gives an
	 * empty list.
	 */
	public List<Member_pojo> getMembers(String auto_id) {
		List<Member_pojo> member_list = new ArrayList<Member_pojo>();
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = this.getReadableDatabase();
			cursor = db.query(MEMBER_TABLE, new String[] { KEY_GROUP_NAME,
					KEY_ID }, KEY_MEMBER_ID + "=?",
					new String[] { auto_id }, null, null, null, null);
			if (cursor.moveToFirst()) {
				do {
					Member_pojo mp = new Member_pojo();
					mp.setMember_name(cursor.getString(cursor
							.getColumnIndex(KEY_GROUP_NAME)));
					System.out.println(cursor.getString(cursor
							.getColumnIndex(KEY_GROUP_NAME)));
					mp.setCust_id(cursor.getInt(cursor
							.getColumnIndex(KEY_MEMBER_CUSTID)));
					
					member_list.add(mp);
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
		return member_list;
	}

	/**
	 * Maps every customer_master row, all fields including _CustID, into Customer objects in the
	 * cursor's row order.
	 */
	public List<Customer> getAllContacts() {
		
		List<Customer> clist = new ArrayList<Customer>();
		
		String selectQuery = "SELECT  * FROM " + CUSTOMER_TABLE;
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		
		if (cursor.moveToFirst()) {
			do {
				Customer c = new Customer();
				c.set_id(cursor.getInt(cursor.getColumnIndex(KEY_ID)));
				c.setAddress(cursor.getString(cursor.getColumnIndex(KEY_ADDRESS)));
				c.setCity(cursor.getString(cursor.getColumnIndex(KEY_CITY)));
				c.setState(cursor.getString(cursor.getColumnIndex(KEY_STATE)));
				c.setPanNum(cursor.getString(cursor.getColumnIndex(KEY_PAN)));
				c.setPinCode(cursor.getString(cursor.getColumnIndex(KEY_PINCODE)));
				c.setDob(cursor.getString(cursor.getColumnIndex(KEY_DOB)));
				c.setEmail(cursor.getString(cursor.getColumnIndex(KEY_EMAIL)));
				c.setGender(cursor.getString(cursor.getColumnIndex(KEY_GENDER)));
				c.setMaritalStatus(cursor.getString(cursor.getColumnIndex(KEY_MARITIAL_STATUS)));
				c.setMaritalDate(cursor.getString(cursor.getColumnIndex(KEY_MARITAL_DATE)));
				c.setName(cursor.getString(cursor.getColumnIndex(KEY_NAME)));
				c.setCustType(cursor.getString(cursor.getColumnIndex(KEY_TYPE)));
				c.setPhone(cursor.getString(cursor.getColumnIndex(KEY_PHONE)));
				c.setPhone_land(cursor.getString(cursor.getColumnIndex(KEY_PHONE_LAND)));
				c.setRef(cursor.getString(cursor.getColumnIndex(KEY_REF)));
				c.setContact_person(cursor.getString(cursor.getColumnIndex(KEY_CONTACT_PERSON)));
				clist.add(c);
			} while (cursor.moveToNext());
		}
		
		return clist;
	}

	/**
	 * Counts the messages stored under a template id; count(*) without grouping always returns one
	 * row, so a successful query yields a list of exactly one element, for example [0] for a
	 * template with no messages.
	 */
	public List<Integer> message_teamp(String template_id) {
		List<Integer> clist = new ArrayList<Integer>();
		System.out.println("The ID is: "+template_id);
		int v;
		String selectQuery = "select  count(*) as " + KEY_Count + "  from "
				+ Template_message +" where _id=?;";
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, new String[] { template_id });

		if (cursor.moveToFirst()) {
			do {
				v=cursor.getInt(cursor.getColumnIndex(KEY_Count));	
				clist.add(v);
				System.out.println("The v is: "+v);
				} while (cursor.moveToNext());
		}

		return clist;
	}

	/**
	 * Lists the non-life policy types with their _id values, which are what
	 * gene_master.policy_type_id refers to.
	 */
	public List<PolicyType> getPolicyType() {
		List<PolicyType> clist = new ArrayList<PolicyType>();
		String selectQuery = "SELECT  * FROM " + POLICY_TYPE_TABLE;
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			do {
				PolicyType p = new PolicyType();
				p.setId(cursor.getInt(cursor.getColumnIndex(KEY_PT_ID)));
				p.setPolicyType(cursor.getString(cursor
						.getColumnIndex(KEY_POLICYTYPE)));
				clist.add(p);
			} while (cursor.moveToNext());
		}

		return clist;
	}

	/**
	 * Lists the insurers from insurar_master as id and name pairs.
	 */
	public List<Insurar> getInsurar() {
		List<Insurar> clist = new ArrayList<Insurar>();
		String selectQuery = "SELECT  * FROM " + INSURAR_TYPE_TABLE;
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			do {
				Insurar i = new Insurar();
				i.set_id(cursor.getInt(cursor.getColumnIndex(KEY_PT_ID)));
				i.setInsurarName(cursor.getString(cursor
						.getColumnIndex(KEY_INSURAR_NAME)));
				clist.add(i);

			} while (cursor.moveToNext());
		}

		return clist;
	}

	/**
	 * Same mapping as getInsurar but reads life_insurar_master, returning Insurar objects as well.
	 */
	public List<Insurar> getLife_Insurar() {
		List<Insurar> clist = new ArrayList<Insurar>();
		String selectQuery = "SELECT  * FROM " + LIFE_INSURAR_MASTER_TABLE;
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			do {
				Insurar i = new Insurar();
				i.set_id(cursor.getInt(cursor.getColumnIndex(KEY_PT_ID)));
				i.setInsurarName(cursor.getString(cursor
						.getColumnIndex(KEY_INSURAR_NAME)));
				clist.add(i);

			} while (cursor.moveToNext());
		}
		return clist;
	}
	

	/**
	 * Besides id and name, reads policy_group_name and policy_group_id through literal column
	 * names rather than constants.
	 */
	public List<PolicyName> getPolicyName() {
		List<PolicyName> clist = new ArrayList<PolicyName>();
		String selectQuery = "SELECT  * FROM " + POLICY_NAME_TABLE;
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			do {
				PolicyName i = new PolicyName();
				i.setId(cursor.getInt(cursor.getColumnIndex(KEY_PT_ID)));
				i.setPolicyName(cursor.getString(cursor.getColumnIndex(KEY_POLICY_NAME)));
				i.setPolicyGroup(cursor.getString(cursor.getColumnIndex("policy_group_name")));
				i.setPolicyGroupId(cursor.getInt(cursor.getColumnIndex("policy_group_id")));
				clist.add(i);
			} while (cursor.moveToNext());
		}

		return clist;
	}

	
	/**
	 * Returns the highest control number in gene_master; for stored values 3, 7 and 5 it returns
	 * 7, and on an empty table MAX yields a single NULL row, which the cursor reads as 0.
	 */
	public int getMaxElement() {
		String selectQuery = "SELECT  MAX(" + KEY_CONTROL + ") as max from "
				+ GENE_MASTER_TABLE;
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		int v = 0;
		if (cursor.moveToFirst()) {

			do {
				v = cursor.getInt(cursor.getColumnIndex("max"));
				System.out.println(v);
			} while (cursor.moveToNext());
		}
		return v;
	}
	
	/**
	 * Same as getMaxElement for life_gene_master; KEY_CONTROL and KEY_LIFE_CONTROL_NUM hold the
	 * same column name.
	 */
	public int getMaxLifeElement() {
		String selectQuery = "SELECT  MAX(" + KEY_CONTROL + ") as max from "
				+ LIFE_GENE_MASTER_TABLE;
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		int v = 0;
		if (cursor.moveToFirst()) {

			do {
				v = cursor.getInt(cursor.getColumnIndex("max"));
				System.out.println(v);
			} while (cursor.moveToNext());
		}
		return v;
	}
	
	/**
	 * For one customer code, returns the policy type id, policy number and expiry date of each of
	 * that customer's gene_master rows; the code is passed as a bind argument.
	 */
	public List<Details> getPolicyNum(String cust_code) {
		List<Details> clist = new ArrayList<Details>();
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = this.getReadableDatabase();
			cursor = db.query(GENE_MASTER_TABLE, new String[] {
					KEY_PTGENE_ID, KEY_POLICYNUM, KEY_EXDATE },
					KEY_CUSTCODE + "=?", new String[] { cust_code }, null,
					null, null, null);

			if (cursor.moveToFirst()) {
				do {
					Details d = new Details();
					d.setPolicyID(cursor.getString(cursor
							.getColumnIndex(KEY_PTGENE_ID)));
					d.setPolicyNum(cursor.getString(cursor
							.getColumnIndex(KEY_POLICYNUM)));
					d.setExpiryDate(cursor.getString(cursor
							.getColumnIndex(KEY_EXDATE)));
					clist.add(d);
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			cursor.close();
			db.close();
		}
		return clist;
	}

	/**
	 * Looks up the type name for a policy type _id; null is returned when no row matches, and if
	 * several match, the last one read wins.
	 */
	public String getpolicyType(String pt_id) {
		String value = null;
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = this.getReadableDatabase();
			cursor = db.query(POLICY_TYPE_TABLE,
					new String[] { KEY_POLICYTYPE }, KEY_PT_ID + "=?",
					new String[] { pt_id }, null, null, null, null);

			if (cursor.moveToFirst()) {
				do {
					value = cursor.getString(cursor
							.getColumnIndex(KEY_POLICYTYPE));
					System.out.println(value);
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			cursor.close();
			db.close();
		}
		return value;
	}

	/**
	 * Returns the trimmed text of every template, without ids or info.
	 */
	public List<String> getTemplates() {
		List<String> t_list = new ArrayList<String>();
		String selectQuery = "SELECT  * FROM " + TEMPLATE_TABLE;
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		String s = null;
		if (cursor.moveToFirst()) {
			do {
				s = cursor.getString(cursor.getColumnIndex(KEY_TEMPLATE))
						.trim();
				t_list.add(s);
			} while (cursor.moveToNext());
		}

		return t_list;
	}

	/**
	 * Maps every template row, reading _id as a string; that string is what deleteTemplate and
	 * Update_Template pass back as the key.
	 */
	public List<Temp_pojo> getTemplate() {
		List<Temp_pojo> t_list = new ArrayList<Temp_pojo>();
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			String selectQuery = "SELECT * FROM " + TEMPLATE_TABLE;
			db = this.getWritableDatabase();
			cursor = db.rawQuery(selectQuery, null);

			if (cursor.moveToFirst()) {
				do {
					Temp_pojo tp = new Temp_pojo();
					tp.setCreate_temp(cursor.getString(cursor
							.getColumnIndex(KEY_TEMPLATE)));
					tp.set_Id(cursor.getString(cursor
							.getColumnIndex(KEY_TEMPLATE_ID)));
					tp.setTemp_info(cursor.getString(cursor
							.getColumnIndex(KEY_TEMPLATE_TEMP_INFO)));
					System.out.println("The temp_line is: "+tp.getTemp_info());
					t_list.add(tp);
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
		return t_list;
	}
	
	/**
	 * Writes the life policy row including its control number, which the caller supplies;
	 * getMaxLifeElement reports the highest one stored so far.
	 */
	public boolean addLifeGene_Master(Life_Gene_Master lgm) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(KEY_LIFE_CONTROL_NUM, lgm.getControl_num());
		values.put(KEY_LIFE_CUST_CODE, lgm.getCust_Code());
		values.put(KEY_LIFE_INSURAR_ID, lgm.getInsurar_id());
		values.put(KEY_LIFE_POLICY_TYPE_ID, lgm.getPolicyTypeID());
		values.put(KEY_LIFE_POLICY_NUM, lgm.getPolicyNum());
		values.put(KEY_LIFE_PLAN_NO, lgm.getPlan_num());
		values.put(KEY_LIFE_PLAN_NAME, lgm.getPlan_name());
		values.put(KEY_LIFE_PREMIUM_AMOUNT, lgm.getPremium_amount());
		values.put(KEY_LIFE_SUM_ASSURED, lgm.getSum_assured());
		values.put(KEY_LIFE_COMMENCE_DATE, lgm.getCommenceDate());
		values.put(KEY_LIFE_TERMS, lgm.getTerms());
		values.put(KEY_LIFE_PPT, lgm.getPpt());
		values.put(KEY_LIFE_MATURITY_DATE, lgm.getMaturityDate());
		values.put(KEY_LIFE_PAYMENT_ID, lgm.getPayment_id());

		
		// Inserting Row
		db.insert(LIFE_GENE_MASTER_TABLE, null, values);
		db.close(); // Closing database connection
		return true;
	}
	
	/**
	 * Lists life policy types with their _id values, which life_gene_master.policy_type_id refers
	 * to.
	 */
	public List<LifePolicyType> getLifePolicyType() {
		List<LifePolicyType> clist = new ArrayList<LifePolicyType>();
		String selectQuery = "SELECT  * FROM " + POLICY_LIFE_TYPE_TABLE;
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			do {
				LifePolicyType p = new LifePolicyType();
				p.setId(cursor.getInt(cursor.getColumnIndex(KEY_PT_ID)));
				p.setLifePolicyType(cursor.getString(cursor
						.getColumnIndex(KEY_LIFE_POLICY_TYPE)));
				clist.add(p);
			} while (cursor.moveToNext());
		}
		return clist;
	}

	/**
	 * Lists payment modes with their _id values, which life_gene_master.payment_id refers to.
	 */
	public List<Life_payment_mode> getLifePayment_mode() {
		List<Life_payment_mode> clist = new ArrayList<Life_payment_mode>();
		String selectQuery = "SELECT  * FROM " + LIFE_PAYMENT_MODE_TABLE;
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			do {
				Life_payment_mode lp = new Life_payment_mode();
				lp.setPayment_mode(cursor.getString(cursor.getColumnIndex(KEY_LIFE_PAYMENT_MODE)));
				lp.setId(cursor.getInt(cursor.getColumnIndex(KEY_PT_ID)));
				clist.add(lp);
			} while (cursor.moveToNext());
		}
		return clist;
	}
	
	/**
	 * Returns every message across all templates, each with the _id of the template it belongs to.
	 */
	public List<Template_message_pojo> getTemplatemess() {
		List<Template_message_pojo> t_list = new ArrayList<Template_message_pojo>();
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			String selectQuery = "SELECT * FROM " + Template_message;
			db = this.getWritableDatabase();
			cursor = db.rawQuery(selectQuery, null);

			if (cursor.moveToFirst()) {
				do {
					Template_message_pojo tp = new Template_message_pojo();
					tp.setTemp_message(cursor.getString(cursor
							.getColumnIndex(KEY_TEMPLATE_MESSAGE)));
					tp.setTemp_id(cursor.getInt(cursor
							.getColumnIndex(KEY_TEMPLATE_ID)));
					t_list.add(tp);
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
		return t_list;
	}
	
	
	/**
	 * The id is joined into the SQL text rather than bound; being an Integer it renders as digits,
	 * and a null id renders as _id=null, which matches no row, so an empty list is returned.
	 */
	public List<Template_message_pojo> getTemplateMessage(Integer id) {
		List<Template_message_pojo> t_list = new ArrayList<Template_message_pojo>();
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			String selectQuery = "select temp_msg, _id from template_message where _id="
					+ id + ";";
			db = this.getReadableDatabase();
			cursor = db.rawQuery(selectQuery, null);

			if (cursor.moveToFirst()) {
				do {
					Template_message_pojo tp = new Template_message_pojo();
					tp.setTemp_message(cursor.getString(cursor
							.getColumnIndex(KEY_TEMPLATE_MESSAGE)));
					tp.setTemp_id(cursor.getInt(cursor
							.getColumnIndex(KEY_TEMPLATE_ID)));
					t_list.add(tp);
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
		return t_list;
	}
	/**
	 * Renames the group whose auto_id equals the group id and returns the number of rows changed,
	 * 0 when no group has that id.
	 */
	public int Update_Group(Group_pojo gp){
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(KEY_GROUP_NAME, gp.getGroup_name());
		return db.update(GROUP_TABLE, values, KEY_MEMBER_ID+" = ?", new String[] { String.valueOf(gp.getGroup_id()) });
	}
	
	/**
	 * Rewrites the template text and info for the row with the given _id; returns the count of
	 * rows changed.
	 */
	public int Update_Template(Temp_pojo tmp) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(KEY_TEMPLATE, tmp.getCreate_temp());
		values.put(KEY_TEMPLATE_TEMP_INFO, tmp.getTemp_info());

		return db.update(TEMPLATE_TABLE, values, KEY_TEMPLATE_ID+ " = ?", new String[] { String.valueOf(tmp.get_Id()) });
	}

	
/**
 * Rewrites every customer field except _CustID, which selects the row; getDuplicateUpdation is the
 * matching check, since it leaves this customer out of the count.
 */
public int Update_Customer(Customer c) {
		SQLiteDatabase db = this.getWritableDatabase();
		
		ContentValues values = new ContentValues();
		values.put(KEY_NAME, c.getName());
		values.put(KEY_CITY, c.getCity());
		values.put(KEY_ADDRESS, c.getAddress());
		values.put(KEY_DOB, c.getDob());
		values.put(KEY_EMAIL, c.getEmail());
		values.put(KEY_GENDER, c.getGender());
		values.put(KEY_PAN, c.getPanNum());
		values.put(KEY_PHONE, c.getPhone());
		values.put(KEY_PHONE_LAND, c.getPhone_land());
		values.put(KEY_PINCODE, c.getPinCode());
		values.put(KEY_MARITIAL_STATUS, c.getMaritalStatus());
		values.put(KEY_MARITAL_DATE, c.getMaritalDate());
		values.put(KEY_STATE, c.getState());
		values.put(KEY_REF, c.getRef());
		values.put(KEY_TYPE, c.getCustType());
		values.put(KEY_CONTACT_PERSON, c.getContact_person());


		return db.update(CUSTOMER_TABLE, values, KEY_ID+ " = ?", new String[] { String.valueOf(c.get_id()) });
	}
	
	/**
	 * Rewrites every life policy field except control_num, which selects the row(s) to change.
	 */
	public int Update_Life_policy(Life_Gene_Master c) {
		SQLiteDatabase db = this.getWritableDatabase();
		
		ContentValues values = new ContentValues();	
		values.put(KEY_LIFE_CUST_CODE, c.getCust_Code());
		values.put(KEY_LIFE_INSURAR_ID, c.getInsurar_id());
		values.put(KEY_LIFE_POLICY_TYPE_ID, c.getPolicyTypeID());
		values.put(KEY_LIFE_POLICY_NUM, c.getPolicyNum());
		values.put(KEY_LIFE_PLAN_NO, c.getPlan_num());
		values.put(KEY_LIFE_PLAN_NAME, c.getPlan_name());
		values.put(KEY_LIFE_PREMIUM_AMOUNT, c.getPremium_amount());
		values.put(KEY_LIFE_SUM_ASSURED, c.getSum_assured());
		values.put(KEY_LIFE_COMMENCE_DATE, c.getCommenceDate());
		values.put(KEY_LIFE_TERMS, c.getTerms());
		values.put(KEY_LIFE_PPT, c.getPpt());
		values.put(KEY_LIFE_MATURITY_DATE, c.getMaturityDate());
		values.put(KEY_LIFE_PAYMENT_ID, c.getPayment_id());

		
		return db.update(LIFE_GENE_MASTER_TABLE, values, KEY_LIFE_CONTROL_NUM+ " = ?", new String[] { String.valueOf(c.getControl_num()) });
	}

/**
 * The object's sumInsured is stored in premium_amount, and zone and control_number are left as
 * they are.
 */
public int Update_Motor(EditNonLifePolicy ed) {
	SQLiteDatabase db = this.getWritableDatabase();
	
	ContentValues values = new ContentValues();	
	values.put(KEY_MOTOR_REGISTRATION,ed.getRegNumber());
	values.put(KEY_MOTOR_VEHICLE_TYPE,ed.getVehicleType());
	values.put(KEY_MOTOR_MODEL,ed.getModel());
	values.put(KEY_MOTOR_MAKE,ed.getMake());
	values.put(KEY_MOTOR_MANUFACTURE,ed.getManfactureYear());
	values.put(KEY_MOTOR_ENGINE ,ed.getEngineNumber());
	values.put(KEY_MOTOR_CHASSIS,ed.getChassisNumber());
	values.put(KEY_MOTOR_NCB,ed.getNCB());

	values.put(KEY_MOTOR_PREMIUM,ed.getSumInsured());
	values.put(KEY_MOTOR_RTO,ed.getRTO());
	System.out.println("the control num is rto: "+ed.getControl_num());
	
	return db.update(MOTOR_TABLE, values, KEY_MOTOR_CONTROL+ " = ?", new String[] { String.valueOf(ed.getControl_num()) });
}

/**
 * Updates the fire detail row for a control number; getRiskRateCode goes into riskcode, while
 * ratecode keeps its stored value.
 */
public int Update_Fire(EditNonLifePolicy ed) {
	SQLiteDatabase db = this.getWritableDatabase();
	
	ContentValues values = new ContentValues();	
	values.put(KEY_FIRE_ADD_ON,ed.getAddOnCover());
	values.put(KEY_FIRE_RISK,ed.getRiskRateCode());
	values.put(KEY_FIRE_SUM,ed.getSumInsured());
	values.put(KEY_FIRE_IND_TYPE,ed.getIndustType());
	
	return db.update(FIRE_TABLE, values, KEY_CONTROL+ " = ?", new String[] { String.valueOf(ed.getControl_num()) });
}

/**
 * Only the policy name, number and expiry date change; customer, insurer, type, cover note and
 * issue date stay as inserted.
 */
public int Update_GeneMASTER(EditNonLifePolicy eg) {
	SQLiteDatabase db = this.getWritableDatabase();
	
	ContentValues values = new ContentValues();	
	values.put(KEY_POLICY_NAME,eg.getPolicy_name());
	values.put(KEY_POLICYNUM,eg.getPolicy_no());
	values.put(KEY_EXDATE,eg.getExpiry_date());
	
	return db.update(GENE_MASTER_TABLE, values, KEY_CONTROL+ " = ?", new String[] { String.valueOf(eg.getControl_num()) });
}

/**
 * Every mediclaime row with this control number is set to the same values, so a policy with
 * several insured persons ends up with identical rows.
 */
public int Update_Mediclaim(EditNonLifePolicy es) {
	SQLiteDatabase db = this.getWritableDatabase();
	
	ContentValues values = new ContentValues();	
	values.put(KEY_MEDICLAIM_NAME,es.getName());
	values.put(KEY_MEDICLAIM_AGE,es.getAge());
	values.put(KEY_MEDICLAIM_GENDER,es.getGenders());
	values.put(KEY_MEDICLAIM_RELATION,es.getRelation());
	values.put(KEY_MEDICLAIM_SUM_INSURED,es.getSumInsured());
	
	
	return db.update(Mediclaim, values, KEY_CONTROL+ " = ?", new String[] { String.valueOf(es.getControl_num()) });
}

/**
 * "Sum_Insured" addresses the sum_insured column because SQLite column names are case-insensitive.
 */
public int Update_Engg(EditNonLifePolicy ed) {
	SQLiteDatabase db = this.getWritableDatabase();
	
	ContentValues values = new ContentValues();	
	values.put(KEY_ENGG_POLICY_TYPE,ed.getType_of_policy());
	values.put("Sum_Insured",ed.getSumInsured());
	
	
	return db.update(ENGG_TABLE, values, KEY_CONTROL+ " = ?", new String[] { String.valueOf(ed.getControl_num()) });
}

/**
 * Same pattern as Update_Engg for misc_table, with the type taken from getType_policy.
 */
public int Update_Misc(EditNonLifePolicy ed) {
	SQLiteDatabase db = this.getWritableDatabase();
	
	ContentValues values = new ContentValues();	
	values.put(KEY_MISC_POLICY_TYPE,ed.getType_policy());
	values.put("Sum_Insured",ed.getSumInsured());
	
	
	return db.update(MISE_TABLE, values, KEY_CONTROL+ " = ?", new String[] { String.valueOf(ed.getControl_num()) });
}


	/**
	 * Returns only the template texts; temp_info is read into the object but not part of the
	 * result.
	 */
	public List<String> getsTemplate() {
		List<String> t_list = new ArrayList<String>();

		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			
			String selectQuery = "select * from template" ;
			db = this.getWritableDatabase();
			cursor = db.rawQuery(selectQuery, null);

			if (cursor.moveToFirst()) {
				do {
					Temp_pojo tp = new Temp_pojo();
					tp.setCreate_temp(cursor.getString(cursor.getColumnIndex(KEY_TEMPLATE)));
					tp.setTemp_info(cursor.getString(cursor.getColumnIndex(KEY_TEMPLATE_TEMP_INFO)));
					t_list.add(tp.getCreate_temp().toString());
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
		return t_list;
	}
	
    /**
     * Builds one row per non-life policy with its customer, type and detail columns. Inner joins
     * drop gene_master rows whose customer or policy type is missing, and left joins keep policies
     * that lack a detail row, with NULL in those columns. A policy whose control number has two
     * mediclaime rows appears twice.
     */
    public List<EditNonLifePolicy> getShowPolicy(){
        
        List<EditNonLifePolicy> contactList = new ArrayList<EditNonLifePolicy>();
        // The CASE picks the sum by the type text: 'motor' takes motor_master.premium_amount,
        // 'fire' takes fire_master.sum_insured, and so on; a type text other than the five listed
        // yields NULL in Sum_Insured.
        String selectQuery = "select customer_master.Name, customer_master.PanNum, customer_master.Phone, gene_master.expiry_date," +
        		"gene_master.policy_num,gene_master.cust_code,gene_master.policy_name, gene_master.control_num," +
        		"policy_type_master.policy_type,motor_master.rto, motor_master.ncb, motor_master.chassis_number, motor_master.engine_number, motor_master.man_year, " +
        		"motor_master.make, motor_master.model, motor_master.vehicle_type, motor_master.registration_number,fire_master.industry_type,fire_master.riskcode," +
        		"fire_master.add_on_cover,mediclaime.name,mediclaime.age,mediclaime.gender,mediclaime.relation,engg_table.type_policy_eng,misc_table.type_policy_misc,case when policy_type_master.policy_type='motor' " +
        		"then motor_master.premium_amount when policy_type_master.policy_type='fire' then fire_master.sum_insured when policy_type_master.policy_type='mediclaim' " +
        		"then mediclaime.sum_insured when policy_type_master.policy_type='engineering' then engg_table.sum_insured when policy_type_master.policy_type='miscellenous' then misc_table.sum_insured  end " +
        		"Sum_Insured from gene_master  gene_master inner join customer_master on gene_master.cust_code= customer_master._CustID " +
        		"inner join policy_type_master on gene_master.policy_type_id= policy_type_master._id left join motor_master on gene_master.control_num=motor_master.control_number " +
        		"left join  fire_master on gene_master.control_num=fire_master.control_num " +
        		"left join mediclaime on gene_master.control_num=mediclaime.control_num Left Join  engg_table on gene_master.control_num=engg_table.control_num " +
        		"left join   misc_table  on gene_master.control_num=misc_table.control_num;";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
            	System.out.println("aa");
            	EditNonLifePolicy p = new EditNonLifePolicy();
            	p.setCust_name(cursor.getString(cursor.getColumnIndex(KEY_NAME)));	
            	// The type text comes from policy_type_master, read through the life constant
            	// because both type tables name the column policy_type.
            	p.setTypeOfPolicy(cursor.getString(cursor.getColumnIndex(KEY_LIFE_POLICY_TYPE)));
            	p.setPhone(cursor.getString(cursor.getColumnIndex(KEY_PHONE)));
            	
            	p.setExpiry_date(cursor.getString(cursor.getColumnIndex(KEY_EXDATE)));	
            	p.setSumInsured(cursor.getString(cursor.getColumnIndex("Sum_Insured")));
            	p.setPolicy_no(cursor.getString(cursor.getColumnIndex(KEY_POLICYNUM)));
            	p.setPolicy_name(cursor.getString(cursor.getColumnIndex(KEY_POLICY_NAME)));
            	
                p.setRegNumber(cursor.getString(cursor.getColumnIndex(KEY_MOTOR_REGISTRATION)));
                p.setControl_num(cursor.getInt(cursor.getColumnIndex(KEY_CONTROL)));
                p.setVehicleType(cursor.getString(cursor.getColumnIndex(KEY_MOTOR_VEHICLE_TYPE)));
                p.setModel(cursor.getString(cursor.getColumnIndex(KEY_MOTOR_MODEL)));
                p.setMake(cursor.getString(cursor.getColumnIndex(KEY_MOTOR_MAKE)));
                p.setManfactureYear(cursor.getString(cursor.getColumnIndex(KEY_MOTOR_MANUFACTURE)));
                p.setEngineNumber(cursor.getString(cursor.getColumnIndex(KEY_MOTOR_ENGINE)));
                p.setChassisNumber(cursor.getString(cursor.getColumnIndex(KEY_MOTOR_CHASSIS)));
                p.setNCB(cursor.getString(cursor.getColumnIndex(KEY_MOTOR_NCB)));
                p.setRTO(cursor.getString(cursor.getColumnIndex(KEY_MOTOR_RTO)));
                
                p.setIndustType(cursor.getString(cursor.getColumnIndex(KEY_FIRE_IND_TYPE)));
                p.setRiskRateCode(cursor.getString(cursor.getColumnIndex(KEY_FIRE_RISK)));
                p.setAddOnCover(cursor.getString(cursor.getColumnIndex(KEY_FIRE_ADD_ON)));
                p.setNams(cursor.getString(cursor.getColumnIndex(KEY_MEDICLAIM_NAME)));
                p.setAge(cursor.getString(cursor.getColumnIndex(KEY_MEDICLAIM_AGE)));
                p.setGenders(cursor.getString(cursor.getColumnIndex(KEY_MEDICLAIM_GENDER)));
                p.setRelation(cursor.getString(cursor.getColumnIndex(KEY_MEDICLAIM_RELATION)));
                p.setType_of_policy(cursor.getString(cursor.getColumnIndex(KEY_ENGG_POLICY_TYPE)));
                p.setType_policy(cursor.getString(cursor.getColumnIndex(KEY_MISC_POLICY_TYPE)));
                // cust_code is read through the life constant, which has the same column name as
                // gene_master's.
                p.setCust_code(cursor.getInt(cursor.getColumnIndex(KEY_LIFE_CUST_CODE)));
                
                System.out.println("the get policy type is: "+p.getTypeOfPolicy( ));
                System.out.println("alex misc policy is: "+p.getType_policy());
                
                
                contactList.add(p);
                System.out.println("ssss");
                
                 
            } while (cursor.moveToNext());
        }
        return contactList;
   }
    
    /**
     * Lists non-life policies whose expiry_date falls from today through today plus days,
     * inclusive at both ends; with days = 30 the filter is between date('now') and date('now','+30
     * day'). date('now') is in UTC, and the comparison is on text, so expiry dates must be stored
     * as YYYY-MM-DD for the range to work.
     */
    public List<Expiry_list> getNextExpiryDate(int days)
    {
    	 List<Expiry_list> exlist = new ArrayList<Expiry_list>();
         // Same joins and Sum_Insured CASE as getShowPolicy, so the same rules hold for missing
         // rows and for policy types outside the five listed.
         String selectQuery = "select customer_master.Name,customer_master.Phone,gene_master.cust_code,gene_master.expiry_date,gene_master.control_num,policy_type_master.policy_type,(case when "
         		+"policy_type_master.policy_type='motor' "
         		+"then motor_master.premium_amount "
         		+"when policy_type_master.policy_type='fire' "
         		+"then fire_master.sum_insured "
         		+" when policy_type_master.policy_type='mediclaim' "
         		+"then mediclaime.sum_insured "
         		+" when policy_type_master.policy_type='engineering' "
         		+"then engg_table.sum_insured "
         		+" when policy_type_master.policy_type='miscellenous' "
         		+"then misc_table.sum_insured "
         		+ " end "
         		+" ) As Sum_Insured from gene_master  inner join customer_master "
         		+" on gene_master.cust_code=customer_master._CustID "
         		+"inner join policy_type_master " 
         		+"on gene_master.policy_type_id=policy_type_master._id "
         		+"left join motor_master on gene_master.control_num=motor_master.control_number "
         		+"left join  fire_master " 
         		+"on gene_master.control_num=fire_master.control_num "
         		+"left join mediclaime on gene_master.control_num=mediclaime.control_num "
         		+"Left Join  engg_table " 
         		+"on gene_master.control_num=engg_table.control_num left join " 
         		+" misc_table " 
         		+" on gene_master.control_num=misc_table.control_num " 
         		+" where gene_master.expiry_date between date('now') and date('now','+"+days+" day');";
     SQLiteDatabase db = this.getWritableDatabase();
     Cursor cursor = db.rawQuery(selectQuery, null);
     if (cursor.moveToFirst()) {
         do {
         	System.out.println("aa");
         	Expiry_list e = new Expiry_list();
         	e.setName(cursor.getString(cursor.getColumnIndex(KEY_NAME)));
         	e.setPolicy_type(cursor.getString(cursor.getColumnIndex(KEY_LIFE_POLICY_TYPE)));
             e.setId(cursor.getInt(cursor.getColumnIndex(KEY_LIFE_CUST_CODE)));
         	e.setPhone(cursor.getString(cursor.getColumnIndex(KEY_PHONE)));
         	e.setExpiry_date(cursor.getString(cursor.getColumnIndex(KEY_EXDATE)));
         	e.setSum_insured(cursor.getString(cursor.getColumnIndex("Sum_Insured")));
         	e.setControl_num(cursor.getInt(cursor.getColumnIndex(KEY_CONTROL)));
             
             System.out.println("ssss");
             
             exlist.add(e);
         } while (cursor.moveToNext());
     }
     return exlist;
    	
    }
    
    /*
     * To check the duplicate values
     */
    
    public Integer getDuplicateCustomer(String name, String phone, String email) {
		int v = 0;
		String selectQuery = "select  count(*) as " + KEY_Count + "  from "
				+ CUSTOMER_TABLE + " where Name=? and Phone=? and Email=?;";
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, new String[] {
				String.valueOf(name), String.valueOf(phone), String.valueOf(email) });

		if (cursor.moveToFirst()) {
			do {
				v = cursor.getInt(cursor.getColumnIndex(KEY_Count));
				System.out.println("The v is: " + v);
			} while (cursor.moveToNext());
		}
		System.out.println("Value:" + v);
		return v;
	}

	/**
	 * Same three-field match as getDuplicateCustomer but excludes the customer with the given
	 * _CustID, so an unchanged record being re-saved counts 0; the id is joined into the SQL text.
	 */
	public Integer getDuplicateUpdation(String name, String phone, String email,
			int id) {
		int v = 0;
		String selectQuery = "select  count(*) as " + KEY_Count + "  from "
				+ CUSTOMER_TABLE + " where Name=? and Phone=? and Email=? and _CustID != " + id
				+ ";";
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, new String[] {
				String.valueOf(name), String.valueOf(phone), String.valueOf(email) });

		if (cursor.moveToFirst()) {
			do {
				v = cursor.getInt(cursor.getColumnIndex(KEY_Count));
				System.out.println("The v is: " + v);
			} while (cursor.moveToNext());
		}
		System.out.println("Value:" + v);
		return v;
	}

	/**
	 * Counts templates whose text equals temp exactly; any count above 0 means the text is already
	 * used.
	 */
	public Integer getDuplicateTemplateCreate(String temp) {
		int v = 0;
		String selectQuery = "select  count(*) as " + KEY_Count + "  from "
				+ TEMPLATE_TABLE + " where template=? ;";
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(temp) });

		if (cursor.moveToFirst()) {
			do {
				v = cursor.getInt(cursor.getColumnIndex(KEY_Count));
				System.out.println("The v is: " + v);
			} while (cursor.moveToNext());
		}
		System.out.println("Value:" + v);
		return v;
	}

	/**
	 * Counts member_grp_cus rows for one customer in one group; 1 or more means the customer is
	 * already a member.
	 */
	public Integer getDuplicateCustAdd(String _custID, String auto_id) {
		int v = 0;
		String selectQuery = "select  count(*) as " + KEY_Count + "  from "
				+ MEMBER_TABLE + " where _CustID=? and auto_id=?;";

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, new String[] {
				String.valueOf(_custID), String.valueOf(auto_id) });

		if (cursor.moveToFirst()) {
			do {
				v = cursor.getInt(cursor.getColumnIndex(KEY_Count));
				System.out.println("The v is: " + v);

			} while (cursor.moveToNext());
		}
		System.out.println("Value:" + v);
		return v;
	}

	/**
	 * Counts other templates with the same text, leaving out the template whose _id is tempId;
	 * getUpdationDuplicateTemplate below runs the same query.
	 */
	public Integer getDuplicateTemplate(String temp, String tempId) {
		int v = 0;
		String selectQuery = "select  count(*) as " + KEY_Count + "  from "
				+ TEMPLATE_TABLE + " where template=? and _id !=?;";

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(temp), tempId });

		if (cursor.moveToFirst()) {
			do {
				v = cursor.getInt(cursor.getColumnIndex(KEY_Count));
				System.out.println("The v is: " + v);

			} while (cursor.moveToNext());
		}
		System.out.println("Value:" + v);
		return v;
	}
	
	public Integer getUpdationDuplicateTemplate(String temp, String tempId) {
		int v = 0;
		String selectQuery = "select  count(*) as " + KEY_Count + "  from "
				+ TEMPLATE_TABLE + " where template=? and _id != ?;";

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(temp), tempId });

		if (cursor.moveToFirst()) {
			do {
				v = cursor.getInt(cursor.getColumnIndex(KEY_Count));
				System.out.println("The v is: " + v);

			} while (cursor.moveToNext());
		}
		System.out.println("Value:" + v);
		return v;
	}
	
	/**
	 * Counts groups with exactly this name.
	 */
	public Integer getDuplicateGroup(String name){
		int v = 0;
		String selectQuery = "select  count(*) as " + KEY_Count + "  from "
				+ GROUP_TABLE + " where group_name=?;";

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(name) });

		if (cursor.moveToFirst()) {
			do {
				v = cursor.getInt(cursor.getColumnIndex(KEY_Count));
				System.out.println("The v is: " + v);

			} while (cursor.moveToNext());
		}
		System.out.println("Value:" + v);
		return v;
	}
	/**
	 * Counts groups with this name other than the one whose auto_id is id, for use when a group is
	 * being renamed.
	 */
	public Integer getUpdateDuplicateGroup(String name, String id){
		int v = 0;
		String selectQuery = "select  count(*) as " + KEY_Count + "  from "
				+ GROUP_TABLE + " where group_name=? and auto_id !=?;";

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(name), id });

		if (cursor.moveToFirst()) {
			do {
				v = cursor.getInt(cursor.getColumnIndex(KEY_Count));
				System.out.println("The v is: " + v);

			} while (cursor.moveToNext());
		}
		System.out.println("Value:" + v);
		return v;
	}
	
	/**
	 * Counts gene_master rows for this customer and policy type; a count above 0 means the
	 * customer already holds a policy of that type. Both ints are written into the SQL text inside
	 * quotes.
	 */
	public int getDuplicatePolicy(int cust_id, int policyType) {
		int v=0;
		String selectQuery = "select count(*) as count from gene_master where cust_code='"+cust_id+"'"+" and "+"policy_type_id='"+policyType+"';";
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			do {
				v=cursor.getInt(cursor.getColumnIndex(KEY_Count));
				System.out.println(v);
				System.out.println("The v int is: "+v);
			} while (cursor.moveToNext());
		}
		return v;
	}
	
	/**
	 * Same check as getDuplicatePolicy against life_gene_master.
	 */
	public int getDuplicateLifePolicy(int cust_id, int policyType) {
		int v=0;
		String selectQuery = "select count(*) as count from life_gene_master where cust_code='"+ cust_id + "'" + " and " + "policy_type_id='" + policyType + "';";
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			do {
				v=cursor.getInt(cursor.getColumnIndex(KEY_Count));
				System.out.println(v);
				System.out.println("The v int is: "+v);
			} while (cursor.moveToNext());
		}
		return v;
	}
	
	/**
	 * Counts customers whose phone equals the given value exactly.
	 */
	public Integer getDuplicateCustomerPhone(String phone) {
		int v = 0;
		String selectQuery = "select  count(*) as " + KEY_Count + "  from "
				+ CUSTOMER_TABLE + " where Phone=?;";

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(phone) });

		if (cursor.moveToFirst()) {
			do {
				v = cursor.getInt(cursor.getColumnIndex(KEY_Count));
				System.out.println("The v is: " + v);

			} while (cursor.moveToNext());
		}
		System.out.println("Value:" + v);
		return v;
	}
	
	/**
	 * Counts customers whose email equals the given value exactly.
	 */
	public Integer getDuplicateCustomerEmail(String email) {
		int v = 0;
		String selectQuery = "select  count(*) as " + KEY_Count + "  from "
				+ CUSTOMER_TABLE + " where Email=?;";

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(email) });

		if (cursor.moveToFirst()) {
			do {
				v = cursor.getInt(cursor.getColumnIndex(KEY_Count));
				System.out.println("The v is: " + v);

			} while (cursor.moveToNext());
		}
		System.out.println("Value:" + v);
		return v;
	}
        
	/**
	 * Joins every life policy to its customer, insurer, life policy type and payment mode with
	 * inner joins, so a policy missing any of those rows is not returned; the insurer name is
	 * looked up in insurar_master.
	 */
	public List<Export_life_policy> getExport_Life_Policy(){
		 List<Export_life_policy> ep1 = new ArrayList<Export_life_policy>();
	        String selectQuery = "select customer_master.Name,customer_master.phone,insurar_master.insurar_name,life_policy_type_master.policy_type,life_gene_master.policy_num,life_gene_master.plan_num,life_gene_master.plan_name,life_gene_master.premium_amount,life_gene_master.sum_assured,life_gene_master.cust_code,life_gene_master.policy_type_id,life_gene_master.payment_id,life_gene_master.commence_date,life_gene_master.terms,life_gene_master.ppt,life_gene_master.maturity_date,payment_mode_master.payment_mode,life_gene_master.control_num from life_gene_master inner join customer_master on customer_master._CustID=life_gene_master.cust_code inner join insurar_master on insurar_master._id=life_gene_master.insurar_id inner join life_policy_type_master on life_policy_type_master._id=life_gene_master.policy_type_id inner join payment_mode_master on payment_mode_master._id=life_gene_master.payment_id;";
	        		
	        SQLiteDatabase db = this.getWritableDatabase();
	        Cursor cursor = db.rawQuery(selectQuery, null);
	        if (cursor.moveToFirst()) {
	            do {
	            	System.out.println("aa");
	            	Export_life_policy el = new Export_life_policy();
	            	el.setCust_name(cursor.getString(cursor.getColumnIndex(KEY_NAME)));
	            	el.setPhone(cursor.getString(cursor.getColumnIndex(KEY_PHONE)));
	            	el.setControl_num(cursor.getInt(cursor.getColumnIndex(KEY_CONTROL)));
	            	el.setCust_code(cursor.getInt(cursor.getColumnIndex(KEY_LIFE_CUST_CODE)));
	            	el.setPolicy_type_id(cursor.getInt(cursor.getColumnIndex(KEY_LIFE_POLICY_TYPE_ID)));
	            	el.setPayment_id(cursor.getInt(cursor.getColumnIndex(KEY_LIFE_PAYMENT_ID)));
	            	el.setInsurar_name(cursor.getString(cursor.getColumnIndex(KEY_INSURAR_NAME)));
	            	el.setPolicy_type(cursor.getString(cursor.getColumnIndex(KEY_LIFE_POLICY_TYPE)));
	            	el.setPolicyNum(cursor.getString(cursor.getColumnIndex(KEY_POLICYNUM)));
	            	el.setPlan_num(cursor.getString(cursor.getColumnIndex(KEY_LIFE_PLAN_NO)));
	            	el.setPlan_name(cursor.getString(cursor.getColumnIndex(KEY_LIFE_PLAN_NAME)));
	            	// Premium is read as an int, while the sum assured, terms and ppt are kept as
	            	// strings.
	            	el.setPremium_amount(cursor.getInt(cursor.getColumnIndex(KEY_LIFE_PREMIUM_AMOUNT)));
	            	el.setSum_assured(cursor.getString(cursor.getColumnIndex(KEY_LIFE_SUM_ASSURED)));
	            	el.setCommenceDate(cursor.getString(cursor.getColumnIndex(KEY_LIFE_COMMENCE_DATE)));
	            	el.setTerms(cursor.getString(cursor.getColumnIndex(KEY_LIFE_TERMS)));
	            	el.setPpt(cursor.getString(cursor.getColumnIndex(KEY_LIFE_PPT)));
	            	el.setMaturityDate(cursor.getString(cursor.getColumnIndex(KEY_LIFE_MATURITY_DATE)));
	            	el.setPayment_mode(cursor.getString(cursor.getColumnIndex(KEY_LIFE_PAYMENT_MODE)));
	            	
	            	System.out.println("ssss");
	                ep1.add(el);
	            } while (cursor.moveToNext());
	        }
	        return ep1;
	}

        /**
         * Same joins and Sum_Insured CASE as getShowPolicy, returning customer contact details
         * with each policy's expiry, number, type and sum for export.
         */
        public List<Export_Policy> getExportPolicyInformation(){
        	 List<Export_Policy> ep = new ArrayList<Export_Policy>();
                String selectQuery = "select customer_master.Name,Customer_master.PanNum,customer_master.Phone,customer_master.Email,customer_master.Address,customer_master.City,"
                		+"gene_master.expiry_date,gene_master.policy_num,policy_type_master.policy_type,  "
                		+"(case when policy_type_master.policy_type='motor' "
                		+"then motor_master.premium_amount "
                		+"when policy_type_master.policy_type='fire' "
                		+"then fire_master.sum_insured "
                		+" when policy_type_master.policy_type='mediclaim' "
                		+"then mediclaime.sum_insured "
                		+" when policy_type_master.policy_type='engineering' "
                		+"then engg_table.sum_insured "
                		+" when policy_type_master.policy_type='miscellenous' "
                		+"then misc_table.sum_insured "
                		+"end "
                		+") As Sum_Insured from gene_master  "
                		+"inner join customer_master " 
                		+" on gene_master.cust_code=customer_master._CustID "
                		+" inner join policy_type_master "  
                		+" on gene_master.policy_type_id=policy_type_master._id "
                		+"left join motor_master on gene_master.control_num=motor_master.control_number "
                		+" left join  fire_master"
                		+" on gene_master.control_num=fire_master.control_num"
                		+" left join mediclaime on gene_master.control_num=mediclaime.control_num"
                		+" Left Join  engg_table"
                		+" on gene_master.control_num=engg_table.control_num "
                		+" left join  misc_table"
                		+" on gene_master.control_num=misc_table.control_num ;"; 
                		
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                	System.out.println("aa");
                	Export_Policy e = new Export_Policy();
                	e.setName(cursor.getString(cursor.getColumnIndex(KEY_NAME)));
                	e.setPanNum(cursor.getString(cursor.getColumnIndex(KEY_PAN)));
                	e.setPhone(cursor.getString(cursor.getColumnIndex(KEY_PHONE)));
                	e.setEmail(cursor.getString(cursor.getColumnIndex(KEY_EMAIL)));
                	e.setAddress(cursor.getString(cursor.getColumnIndex(KEY_ADDRESS)));
                	e.setCity(cursor.getString(cursor.getColumnIndex(KEY_CITY)));
                	e.setExpiry_date(cursor.getString(cursor.getColumnIndex(KEY_EXDATE)));
                	
                	e.setPolicy_num(cursor.getString(cursor.getColumnIndex(KEY_POLICYNUM)));
                	e.setPolicy_type(cursor.getString(cursor.getColumnIndex(KEY_LIFE_POLICY_TYPE)));
                	e.setSum_insured(cursor.getString(cursor.getColumnIndex("Sum_Insured")));
                	
                	System.out.println("ssss");
                    ep.add(e);
                } while (cursor.moveToNext());
            }
            return ep;
        }

        /**
         * Returns one entry per gene_master row with a matching customer, so a customer with three
         * policies appears three times; the left join keeps policies whose type row is missing,
         * with a null type.
         */
        public List<CustomerPolicyName> getCustomerTypeMessage(){
        	 List<CustomerPolicyName> ct = new ArrayList<CustomerPolicyName>();
                String selectQuery = "select customer_master.Name,customer_master.Phone,policy_type_master.policy_type" +
                		" from gene_master inner join customer_master" +
                		" on gene_master.cust_code = customer_master._CustID" +
                		" left join  Policy_type_master" +
                		" on gene_master.policy_type_id = Policy_type_master._id";
                		
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                	System.out.println("aa");
                	CustomerPolicyName c = new CustomerPolicyName();
                	c.setName(cursor.getString(cursor.getColumnIndex(KEY_NAME)));
                	c.setPhone(cursor.getString(cursor.getColumnIndex(KEY_PHONE)));
                	c.setPolicy_type(cursor.getString(cursor.getColumnIndex(KEY_LIFE_POLICY_TYPE)));
                	System.out.println(cursor.getString(cursor.getColumnIndex(KEY_PHONE)));
                	
                	System.out.println("ssss");
                    ct.add(c);
                } while (cursor.moveToNext());
            }
            return ct;
        }
        
        /**
         * Builds "name/phone/type/" strings for the members of one group; for example, a member
         * row with group_name A, phone 111 and a fire policy gives "A/111/fire/". Members with no
         * gene_master policy are left out by the inner join, and members with several policies
         * appear once per policy.
         */
        public List<String> getGroupMessage(String id){
        	 List<String> gm = new ArrayList<String>();
        	 new SendGroupMessage();
        	 
             String selectQuery = "select member_grp_cus.group_name,customer_master.Phone,"+
             "policy_type_master.policy_type from member_grp_cus "+ 
             "inner join  customer_master on member_grp_cus._CustID=customer_master._CustID "+
             "inner join gene_master on member_grp_cus._CustID=gene_master.cust_code "+ 
             "inner join policy_type_master on gene_master.policy_type_id=policy_type_master._id "+ 
             " where member_grp_cus.auto_id=?;";
         	 SQLiteDatabase db = this.getReadableDatabase();
             Cursor cursor = db.rawQuery(selectQuery, new String[] { id });
             if (cursor.moveToFirst()) {
                 do {
                  gm.add(cursor.getString(cursor.getColumnIndex(KEY_GROUP_NAME))+"/"+ 
                		  cursor.getString(cursor.getColumnIndex(KEY_PHONE))+"/" +
                      		cursor.getString(cursor.getColumnIndex(KEY_LIFE_POLICY_TYPE))+"/");
                 } while (cursor.moveToNext());
             }
             return gm;
        }
        
        /**
         * Lists every group with its auto_id read as a string; the same mapping as getAllGroup.
         */
        public List<Group_pojo> getGroupTypeMessage(){
            List<Group_pojo> g = new ArrayList<Group_pojo>();
            String selectQuery = "select * from group_master" ;
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                 Group_pojo gp = new Group_pojo();
                 gp.setGroup_name(cursor.getString(cursor.getColumnIndex(KEY_GROUP_NAME)));
                 gp.setGroup_id(cursor.getString(cursor.getColumnIndex(KEY_MEMBER_ID)));
                    
                    g.add(gp);
                } while (cursor.moveToNext());
            }
            return g;
        }

        /**
         * Returns the name of every customer.
         */
        public List<String> getsMessageCustomer() {
			List<String> t_list = new ArrayList<String>();

			SQLiteDatabase db = null;
			Cursor cursor = null;
			try {
				String selectQuery = "select * from customer_master" ;
				db = this.getWritableDatabase();
				cursor = db.rawQuery(selectQuery, null);

				if (cursor.moveToFirst()) {
					do {
						Customer tp = new Customer();
						tp.setName(cursor.getString(cursor.getColumnIndex(KEY_NAME)));
						
						t_list.add(tp.getName().toString());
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
			return t_list;
		}
        
/**
 * Lists every group's name and auto_id; deleteGroup and Update_Group take the id back as a key.
 */
public List<Group_pojo> getAllGroup() {

			List<Group_pojo> member_list = new ArrayList<Group_pojo>();
			SQLiteDatabase db = null;
			Cursor cursor = null;
			try {
				String selectQuery = "select * from " + GROUP_TABLE;
				db = this.getWritableDatabase();

				cursor = db.rawQuery(selectQuery, null);

				if (cursor.moveToFirst()) {
					do {
						Group_pojo mp = new Group_pojo();
						mp.setGroup_name(cursor.getString(cursor
								.getColumnIndex(KEY_GROUP_NAME)));
						mp.setGroup_id(cursor.getString(cursor
								.getColumnIndex(KEY_MEMBER_ID)));
						member_list.add(mp);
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
			return member_list;
		}
/**
 * Returns every membership as a customer id and group id pair, without names.
 */
public List<Member_pojo> getAllGroupCustomer() {

	List<Member_pojo> member_list = new ArrayList<Member_pojo>();
	SQLiteDatabase db = null;
	Cursor cursor = null;
	try {
		String selectQuery = "select * from " + MEMBER_TABLE;
		db = this.getWritableDatabase();

		cursor = db.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			do {
				Member_pojo mp = new Member_pojo();
				
				mp.setCust_id(cursor.getInt(cursor
						.getColumnIndex(KEY_MEMBER_CUSTID)));
				mp.setMember_id(cursor.getInt(cursor
						.getColumnIndex(KEY_MEMBER_ID)));
				member_list.add(mp);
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
	return member_list;
}


/**
 * Returns only group names, in the cursor's row order.
 */
public List<String> getAllsGroup() {

	List<String> t_list = new ArrayList<String>();
	SQLiteDatabase db = null;
	Cursor cursor = null;
	try {
		String selectQuery = "select * from " + GROUP_TABLE;
		db = this.getWritableDatabase();

		cursor = db.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			do {
				Group_pojo gp = new Group_pojo();
				gp.setGroup_name(cursor.getString(cursor
						.getColumnIndex(KEY_GROUP_NAME)));
				
				t_list.add(gp.getGroup_name().toString());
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
	return t_list;
}

/**
 * Removes the group_master row with this auto_id; member_grp_cus rows carrying the same auto_id
 * are not deleted here.
 */
public void deleteGroup(Group_pojo g) {
	SQLiteDatabase db = this.getWritableDatabase();
	System.out.println(g.getGroup_id());

	db.delete(GROUP_TABLE, KEY_MEMBER_ID + " = ?",
			new String[] { String.valueOf(g.getGroup_id()) });
	db.close();

}
}
