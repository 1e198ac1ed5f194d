/*
 * Runs the login screen for POS users. The activation button checks connectivity and the two
 * fields, then walks a chain of runtime permissions: phone state, then camera, then location, and
 * finally UserLogin_Parsing. Each permission step either continues at once or resumes from
 * onRequestPermissionsResult. A successful Volley login writes the profile and endpoint URLs into
 * the "isRegistered" preferences, adds a support contact (deferring navigation through
 * pendingNavigation while contact permission is asked), and opens NavigationView. Two AsyncTasks
 * form a second path: a SOAP authentication whose success starts a JSON POST that returns OTPs for
 * RegistrationActivityOTP, sharing results through activity fields.
 */
package com.mellebex.probus;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentProviderOperation;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.mellebex.probus.Utility.ConnectionDetector;
import com.mellebex.probus.Utility.Utility;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class RegistrationActivityPOS extends AppCompatActivity {


    /**
     * SOAP coordinates used only by RegistrationSoap. SOAP_ACTION is the namespace followed by
     * METHOD_NAME, and the server matches the call by these values.
     */
    private final String NAMESPACE="http://tempuri.org/";
    private final String SOAP_ACTION="http://tempuri.org/CheckPointUserAuthentication";
    private final String METHOD_NAME="CheckPointUserAuthentication";
    /**
     * Request code passed to startActivityForResult when a permanently denied permission sends the
     * user to this app's system settings page.
     */
    private static final int SETTINGSREQEST=1;
    EditText et_new_saibapoint_username,et_new_saibapoint_password,et_mobile_email;
    Button btn_activation,btn_cancel;
    /**
     * Permission request codes. Each must stay distinct because onRequestPermissionsResult picks
     * its branch only by this value. PHONESTATE comes from the startup check in onCreate, while
     * PHONESTATEREQUEST, PHONECAMERAREQUEST and PHONELOCATIONREQUEST belong to the login chain
     * started by the activation button.
     */
    private static final int PHONESTATE=101;
    private static final int PHONESTATEREQUEST=102;
    private static final int PHONELOCATIONREQUEST=103;
    private static  int PHONECAMERAREQUEST=104;
    /**
     * Request code for the READ_CONTACTS/WRITE_CONTACTS pair requested before addContact; its
     * result branch also performs any deferred navigation.
     */
    private static final int contactREQEST=105;

    AlertDialog alertDialog;
    /**
     * Created once in onCreate and queried on every activation click to decide whether to attempt
     * login at all.
     */
    ConnectionDetector cd;
    /**
     * Replaced with a new dialog on every activation click. RegistrationSoap shows it in
     * onPreExecute, and both AsyncTasks dismiss it, so those tasks must only run after a click has
     * created it.
     */
    ProgressDialog pd;
    /**
     * Blocking dialog shown by UserLogin_Parsing and dismissed by whichever Volley callback,
     * success or error, fires first.
     */
    ProgressDialog progressBar;
    /**
     * Written to preferences as "isTrial" on every successful registration; nothing in this class
     * changes it from "No".
     */
    String checkDemoFull="No";
    /**
     * Holds the raw SOAP result once RegistrationSoap sees the welcome text; Registration later
     * saves it as "reg_welc_msg".
     */
    String result1="";

    String userKey;
    /**
     * Filled by RegistrationSoap.onPostExecute from the SOAP reply and read later by
     * Registration.onPostExecute, which stores them and passes them to the OTP screen. PAN and
     * AadhaarNo are filled by Registration itself.
     */
    String checkuser=null,
            checkmobile="",PAN="",AadhaarNo="",checkEmail="",checkcode=null,checkBranchCode=null,checkUserType="";
    /**
     * Holds the Settings.Secure ANDROID_ID value. It is set only after READ_PHONE_STATE is granted
     * on API 23+ (or at once below it), and RegistrationSoap overwrites it with its third
     * argument.
     */
    String IMEI=null;
    /**
     * Raw SOAP reply text. RegistrationSoap string-matches it to choose an outcome, and
     * Registration forwards it to the OTP screen as "reg_welc_msg".
     */
    String checkRegistration="";
    String userName;
    Boolean isInternetConnection=false;
    String SPcode;
    /**
     * Body of the last Registration response. Being a field, it keeps its previous value when a
     * later request fails before reassignment.
     */
    String result="";
    String companyName;
    String branchCode;
    TextView tv_forgot_password,tv_timer;
    /**
     * Sent as the "Key" form field of the login POST and stored in preferences on success.
     */
    String securityKey = "YOUR_SECURITY_KEY";
    TelephonyManager mngr;
    /**
     * Endpoint fields. The service_url* fields are reassigned on every activation click and
     * persisted on success; serviceUrl and serviceUrlService only hold what onCreate read from
     * preferences.
     */
    String service_url,service_url_service,serviceUrl,serviceUrlService,service_url_ref,service_url_gi,service_url_report,
            service_url_web,service_url_web_saiba;
    /**
     * One-shot flags for the rationale dialogs. Each becomes true when its dialog's OK is pressed,
     * after which a further denial that still allows a rationale shows no dialog at all.
     */
    boolean first=false,Callfirst=false,Locationfirst=false,CAMERAfirst=false;
    /**
     * Created lazily on the first login attempt and reused for later ones; onDestroy stops it.
     */
    RequestQueue requestQueue;
    /**
     * Intent to the main screen, held while the contacts permission request is pending. It is
     * saved in the instance state so it survives recreation and is consumed by the contactREQEST
     * branch.
     */
    Intent pendingNavigation;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the inflated views pick up its attributes.
        setTheme(R.style.ThemeBlue);
        // Restores a navigation that was waiting on the contacts permission when the activity was
        // recreated, so the permission result can still open the next screen.
        if (savedInstanceState != null) {
            pendingNavigation = savedInstanceState.getParcelable("pendingNavigation");
        }

        // Bar colouring APIs exist only from API 21, so older devices keep the default colours.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryBlue));
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkBlue));

        }

        setContentView(R.layout.activity_registration_activity_pos);

        // Reads values stored by an earlier successful login from the same "isRegistered" file the
        // login writes. Each value is an empty string when nothing has been saved yet.
        SharedPreferences sharedPreferences= getApplication().getSharedPreferences("isRegistered", Context.MODE_PRIVATE);
        userName=sharedPreferences.getString("username","");
        SPcode=sharedPreferences.getString("code","");
        branchCode=sharedPreferences.getString("branch_code","");

        service_url_ref=sharedPreferences.getString("service_url_refLive","");
        serviceUrl=sharedPreferences.getString("service_url","");
        serviceUrlService=sharedPreferences.getString("service_url_service","");

        et_new_saibapoint_username= (EditText) findViewById(R.id.et_new_saibapoint_username);
        et_new_saibapoint_password= (EditText)findViewById(R.id.et_new_saibapoint_password);
        tv_forgot_password= (TextView) findViewById(R.id.tv_forgot_password);

        btn_activation= (Button) findViewById(R.id.btn_activate);
        btn_cancel= (Button) findViewById(R.id.btn_cancel);

        mngr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Requests phone-state access as soon as the screen opens (code PHONESTATE), so the device
        // id can be read before any login attempt.
        CheckPermisons();


        cd=new ConnectionDetector(getApplicationContext());

        btn_activation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String password, user;
                user = et_new_saibapoint_username.getText().toString();
                password = et_new_saibapoint_password.getText().toString();

                // Every click resets the company name, user key and all endpoint URLs, each passed
                // through Utility.serverAddress. Later callbacks read these fields, so the chain
                // that ends in a login must start here.
                companyName = "contoso";
                userKey = "YOUR_USER_KEY";
                service_url_ref=Utility.serverAddress("http://203.0.113.10/SAIBAOnline/carmservice/refLive.asmx");
                service_url=Utility.serverAddress("http://203.0.113.10/SAIBAOnline/carmservice/carm.asmx");
                service_url_service=Utility.serverAddress("http://203.0.113.10/SAIBAOnline/carmservice/saibaLive.asmx");
                service_url_report=Utility.serverAddress("http://203.0.113.10/SAIBAOnline/carmservice/CustAccountStatement.asmx");
                service_url_gi=Utility.serverAddress("http://203.0.113.10/SAIBAOnline/carmservice/GI_LI.asmx");
                service_url_web = Utility.serverAddress("http://203.0.113.10/SwapAPI");
                service_url_web_saiba=Utility.serverAddress("http://203.0.113.10/SaibaAPI");

                // Connectivity is checked first; when offline only the dialog appears and no
                // validation or request follows.
                isInternetConnection = cd.isConnectingToInternet();
                // A fresh ProgressDialog per click; the previous reference is simply replaced.
                pd = new ProgressDialog(RegistrationActivityPOS.this);
                if (!isInternetConnection) {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                            RegistrationActivityPOS.this);
                    alertDialog.setTitle(R.string.app_name)
                            .setMessage("Please check your internet connection.")
                            .setPositiveButton("OK", null)
                            .create().show();
                }
                else {

                    // When either field is empty, the dialog and red icons appear and the checks
                    // below still run. For example, with both fields empty the user gets the
                    // dialog, both red icons, focus on the username, and the "Enter username"
                    // toast.
                    if(user.length()==0 || password.length()==0)
                    {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(RegistrationActivityPOS.this);
                        alertDialog
                                .setTitle("Alert")
                                .setIcon(R.mipmap.ic_action_warning)
                                .setMessage("Kindly fill all fields.")
                                .setPositiveButton("OK", null)
                                .create().show();
                        et_new_saibapoint_username.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                        et_new_saibapoint_password.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                    }

                    // Only the first missing field is focused and named in a toast; the username
                    // takes priority over the password.
                    if (user.length()==0)
                    {
                        et_new_saibapoint_username.requestFocus();
                        et_new_saibapoint_username.requestFocusFromTouch();
                        et_new_saibapoint_username.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                        Toast.makeText(getApplicationContext(),"Enter username",Toast.LENGTH_LONG).show();
                    }


                    else if (password.length()==0)
                    {
                        et_new_saibapoint_password.requestFocus();
                        et_new_saibapoint_password.requestFocusFromTouch();
                        et_new_saibapoint_password.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                        Toast.makeText(getApplicationContext(),"Enter password",Toast.LENGTH_LONG).show();
                    }
                    else
                    {
                        // All fields are filled, so the permission chain starts. The actual login
                        // request is sent only when the chain reaches its end.
                        CheckPermisonsCall();
                    }

                }
            }
        });

        // Exit confirmation; setCancelable(false) means only YES or NO can close the dialog.
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // show alert for exit
                AlertDialog.Builder builder = new AlertDialog.Builder(RegistrationActivityPOS.this);

                // Setting Dialog Title
                builder.setTitle(R.string.app_name);
                // Setting Dialog Message
                builder.setMessage("Do you want to exit the app?");
                builder.setCancelable(false);
                builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        finish();
                    }
                })
                        .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // on pressing cancel button
                                dialog.cancel();
                            }
                        });

                builder.create().show();
            }
        });

        // Opens the password recovery screen on top of this one without finishing it.
        tv_forgot_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(RegistrationActivityPOS.this,ForgotPassword.class);
                startActivity(i);
            }
        });

        // Live validation icon for the username field; only afterTextChanged does any work.
        et_new_saibapoint_username.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed before the check, so input made only of spaces counts as
                // empty. For example, "  " shows the red icon and "a" shows the green one.
                String name=et_new_saibapoint_username.getText().toString().trim();

                if(name.equals("")||name.equals(null)||name.equalsIgnoreCase("")||name.equalsIgnoreCase(null))
                {
                    et_new_saibapoint_username.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);

                }
                else
                {
                    et_new_saibapoint_username.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                }
            }
        });

        // Same live icon logic as the username field, applied to the password.
        et_new_saibapoint_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String name=et_new_saibapoint_password.getText().toString().trim();

                if(name.equals("")||name.equals(null)||name.equalsIgnoreCase("")||name.equalsIgnoreCase(null))
                {
                    et_new_saibapoint_password.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);

                }
                else
                {
                    et_new_saibapoint_password.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                }
            }
        });

    }



    /**
     * Inserts one starred support contact with a name, a work phone and a work email, all in a
     * single batch.
     */
    @SuppressLint("InlinedApi")
    private void addContact() {
        ArrayList<android.content.ContentProviderOperation> operations =
                new ArrayList<android.content.ContentProviderOperation>();

        // The list is empty here, so index is 0. The data rows below use back references to the
        // raw contact inserted at position 0, whose id exists only once the batch runs.
        int index = operations.size();
        // Null account type and name create a device-local raw contact that is not tied to any
        // sync account.
        operations.add(
                ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                        .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                        .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                        .withValue(ContactsContract.RawContacts.STARRED,true)
                        .build()
        );

        operations.add(
                ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID, index)
                        .withValue(
                                ContactsContract.Data.MIMETYPE,
                                ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, "Northwind")
                        .withValue(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME, "Support Team")
                        .build()
        );

        operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(
                        ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID,
                        index
                )
                .withValue(ContactsContract.Data.MIMETYPE,
                        ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE
                )
                .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER,  "+910000000000")
                .withValue(ContactsContract.CommonDataKinds.Phone.TYPE,
                        ContactsContract.CommonDataKinds.Phone.TYPE_WORK
                )
                .build()
        );

        operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(
                        ContactsContract.CommonDataKinds.Email.RAW_CONTACT_ID,
                        index
                )
                .withValue(ContactsContract.Data.MIMETYPE,
                        ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE
                )
                .withValue(ContactsContract.CommonDataKinds.Email.DATA, "support@northwind.example")
                .withValue(ContactsContract.CommonDataKinds.Email.TYPE, ContactsContract.CommonDataKinds.Email.TYPE_WORK)
                .build());

        // applyBatch runs all four inserts together. Any failure, such as missing contacts
        // permission, is only logged, so the caller carries on as if it succeeded.
        try{
            // Save the new contacts
            getContentResolver().applyBatch(ContactsContract.AUTHORITY, operations);


        }catch (Exception e){

            e.printStackTrace();
            Log.e("Adding Contact Error",""+e.getMessage());


        }
    }


    /**
     * Startup check for READ_PHONE_STATE. Below API 23 permissions are granted at install, so the
     * device id is read directly. On API 23+ without the grant, IMEI stays null until the
     * PHONESTATE branch of onRequestPermissionsResult reads it.
     */
    void CheckPermisons()
    {
        mngr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M)
        {
            if(checkSelfPermission(Manifest.permission.READ_PHONE_STATE)!=PackageManager.PERMISSION_GRANTED)
            {
                // Both branches issue the same request with the same code; the answer arrives in
                // onRequestPermissionsResult.
                if (shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE))
                {
                    requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, PHONESTATE);

                }
                else
                {
                    requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, PHONESTATE);
                }
            }
            else
            {

                IMEI = Settings.Secure.getString(getContentResolver(),
                        Settings.Secure.ANDROID_ID);
            }
        }
        else
        {

            IMEI = Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        }


    }
    /**
     * First link of the login chain: phone state, then camera, then location, then
     * UserLogin_Parsing. A granted step calls the next one directly; a missing one is requested,
     * and the matching result branch resumes the chain. For example, with phone state granted and
     * camera missing, code 104 is requested; once granted, CheckPermissionLocation runs and, if
     * location is also granted, the login starts.
     */
    void CheckPermisonsCall()
    {

        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M)
        {
            if(checkSelfPermission(Manifest.permission.READ_PHONE_STATE)!=PackageManager.PERMISSION_GRANTED)
            {
                // Both branches make the same request under PHONESTATEREQUEST, whose result branch
                // continues with the camera check on grant.
                if (shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE))
                {
                    requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, PHONESTATEREQUEST);

                }
                else
                {
                    requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, PHONESTATEREQUEST);
                }
            }
            else
            {
                CheckPermissionCamera();
            }
        }
        else
        {
            CheckPermissionCamera();
        }

    }

    /**
     * Last permission link; once location is granted, here or in the PHONELOCATIONREQUEST result
     * branch, the login request is sent.
     */
    void CheckPermissionLocation()
    {
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M)
        {
            if(checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)!=PackageManager.PERMISSION_GRANTED)
            {
                if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION))
                {
                    requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PHONELOCATIONREQUEST);

                }
                else
                {
                    requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PHONELOCATIONREQUEST);
                }
            }
            else
            {
                Log.e("hit_permission_allowed","true");

                UserLogin_Parsing();
            }
        }
        else
        {
            Log.e("hit_permission_allowed2","true");
            UserLogin_Parsing();
        }

    }

    /**
     * Middle link of the chain. A granted camera leads on to the location check; otherwise the
     * request is made with PHONECAMERAREQUEST.
     */
    void CheckPermissionCamera()
    {

        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M)
        {
            if(checkSelfPermission(Manifest.permission.CAMERA)!=PackageManager.PERMISSION_GRANTED)
            {
                if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA))
                {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, PHONECAMERAREQUEST);

                }
                else {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, PHONECAMERAREQUEST);
                }
            }
            else
            {
                CheckPermissionLocation();
            }
        }
        else
        {

            CheckPermissionLocation();
        }

    }

    /**
     * Replaces the default back behaviour with a confirmation. super.onBackPressed is not called,
     * so the screen closes only through OK and finish().
     */
    @Override
    public void onBackPressed() {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(RegistrationActivityPOS.this);
        alertDialog
                .setTitle(R.string.app_name)
                .setMessage("Do you want to exit the app?")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create().show();
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public  void onRequestPermissionsResult(int requestcode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestcode, permissions, grantResults);
        // Startup phone-state answer. A grant only fills IMEI and does not continue any chain,
        // because this request came from onCreate, not from a login click.
        if (requestcode == PHONESTATE && grantResults.length > 0)
        {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {
                // Re-checks the grant before reading the id; if it is somehow still missing, the
                // method returns without doing anything.
                if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {

                    IMEI = Settings.Secure.getString(getContentResolver(),
                            Settings.Secure.ANDROID_ID);

                }
                else {
                    return;
                }

            }
            else
            {
                // Only one permission was requested under this code, so the first entry describes
                // the answer.
                String permission = permissions[0];

                if (grantResults[0] == PackageManager.PERMISSION_DENIED)
                {
                    // A rationale being allowed after a denial means the user denied without
                    // choosing never to be asked, so an explanation dialog is offered. When no
                    // rationale is allowed after a denial, further requests are refused silently,
                    // so the else branch sends the user to the settings page.
                    if (shouldShowRequestPermissionRationale(permission))
                    {

                        // Shown once. After OK sets first to true, later denials on this path show
                        // nothing.
                        if (permission.equals(Manifest.permission.READ_PHONE_STATE) && first == false)
                        {
                            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(RegistrationActivityPOS.this);
                            builder.setCancelable(true);
                            builder.setTitle("Permission Necessary");
                            builder.setMessage("This permission is necessary\n Please Allow it to go Ahead");
                            builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    CheckPermisons();
                                    first = true;
                                }
                            });
                            android.app.AlertDialog dialog = builder.create();
                            dialog.show();
                        }
                    }
                    else
                    {
                        // Permanent denial: the only way forward is granting it manually in the
                        // app details settings.
                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(RegistrationActivityPOS.this);
                        builder.setCancelable(true);
                        builder.setTitle("Permission Necessary");
                        builder.setMessage("Call permission is necessary please Allow it by yourself to go Ahead ");
                        builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int which)
                            {
                                dialog.dismiss();
                                Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
                                startActivityForResult(i, SETTINGSREQEST);
                            }
                        });
                        android.app.AlertDialog dialog = builder.create();
                        dialog.show();

                    }
                }
            }



        }

        else if(requestcode==PHONESTATEREQUEST)
        {
            // Login-chain phone-state answer. An empty grantResults means the request was
            // interrupted, and nothing happens. A grant continues with the camera check.
            if (grantResults.length > 0 && grantResults != null)
            {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    CheckPermissionCamera();
                }
                else
                {
                    String permission = permissions[0];
                    if (grantResults[0] == PackageManager.PERMISSION_DENIED)
                    {

                        if (shouldShowRequestPermissionRationale(permission))
                        {

                            // One-shot retry dialog guarded by Callfirst; OK restarts the chain
                            // from the phone-state check.
                            if (permission.equals(Manifest.permission.READ_PHONE_STATE) && Callfirst == false)
                            {
                                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(RegistrationActivityPOS.this);
                                builder.setCancelable(true);
                                builder.setTitle("Permission Necessary");
                                builder.setMessage("This permission is necessary\n Please Allow it to go Ahead");
                                builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which)
                                    {
                                        dialog.dismiss();
                                        CheckPermisonsCall();

                                        Callfirst = true;
                                    }
                                });
                                android.app.AlertDialog dialog = builder.create();
                                dialog.show();
                            }

                        }
                        else
                        {
                            // Permanent denial of the chained phone-state request; the settings
                            // page is the only route left.
                            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(RegistrationActivityPOS.this);
                            builder.setCancelable(true);
                            builder.setTitle("Permission Necessary");
                            builder.setMessage("Phone permission is necessary please Allow it by yourself to go Ahead ");
                            builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    dialog.dismiss();
                                    Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
                                    startActivityForResult(i, SETTINGSREQEST);
                                }
                            });
                            android.app.AlertDialog dialog = builder.create();
                            dialog.show();

                        }
                    }
                }
            }
        }

        else if(requestcode==PHONELOCATIONREQUEST)
        {
            // Location answer. A grant sends the login request; a denial shows either a one-shot
            // retry dialog or the settings prompt.
            if (grantResults.length > 0 && grantResults != null)
            {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    Log.e("hit_permission_allowed2","true");

                    UserLogin_Parsing();

                }
                else
                {
                    // Computed once after the denial: true means a retry request can still show
                    // the system prompt.
                    boolean showRationale = shouldShowRequestPermissionRationale(permissions[0]);
                    Log.e("Can Show",String.valueOf(showRationale));
                    if(showRationale)
                    {
                        if(Locationfirst==false)
                        {
                            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(RegistrationActivityPOS.this);
                            builder.setCancelable(true);
                            builder.setTitle("Permission Necessary");
                            builder.setMessage("This permission is necessary\n Please Allow it to go Ahead");
                            builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    dialog.dismiss();
                                    // Retrying restarts from CheckPermisonsCall, so phone state
                                    // and camera are re-checked (passing straight through if still
                                    // granted) before location is requested again.
                                    CheckPermisonsCall();

                                    Locationfirst = true;
                                }
                            });
                            android.app.AlertDialog dialog = builder.create();
                            dialog.show();
                        }

                    }
                    else {
                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(RegistrationActivityPOS.this);
                        builder.setCancelable(true);
                        builder.setTitle("Permission Necessary");
                        builder.setMessage("Location permission is necessary please Allow it by yourself to go Ahead ");
                        builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int which)
                            {
                                dialog.dismiss();
                                Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
                                startActivityForResult(i, SETTINGSREQEST);
                            }
                        });
                        android.app.AlertDialog dialog = builder.create();
                        dialog.show();
                    }
                }
            }
        }

        else if(requestcode==PHONECAMERAREQUEST)
        {
            // Camera answer. A grant moves on to location; a denial shows a retry dialog once,
            // guarded by CAMERAfirst, or the settings prompt.
            if (grantResults.length > 0 && grantResults != null)
            {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    CheckPermissionLocation();

                }
                else
                {
                    String permission = permissions[0];
                    if (grantResults[0] == PackageManager.PERMISSION_DENIED)
                    {

                        if (shouldShowRequestPermissionRationale(permission))
                        {

                            if (permission.equals(Manifest.permission.CAMERA) && CAMERAfirst == false)
                            {
                                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(RegistrationActivityPOS.this);
                                builder.setCancelable(true);
                                builder.setTitle("Permission Necessary");
                                builder.setMessage("This permission is necessary\n Please Allow it to go Ahead");
                                builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which)
                                    {
                                        dialog.dismiss();
                                        // The retry restarts the whole chain rather than
                                        // re-requesting only the camera permission.
                                        CheckPermisonsCall();

                                        CAMERAfirst = true;
                                    }
                                });
                                android.app.AlertDialog dialog = builder.create();
                                dialog.show();
                            }

                        }
                        else
                            {
                            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(RegistrationActivityPOS.this);
                            builder.setCancelable(true);
                            builder.setTitle("Permission Necessary");
                            builder.setMessage("Camera permission is necessary please Allow it by yourself to go Ahead ");
                            builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    dialog.dismiss();
                                    Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
                                    startActivityForResult(i, SETTINGSREQEST);
                                }
                            });
                            android.app.AlertDialog dialog = builder.create();
                            dialog.show();

                        }
                    }
                }
            }
        }

        else if(requestcode==contactREQEST)
        {

            // Contacts answer. A grant adds the support contact. A denial shows a retry dialog
            // only when no navigation is waiting; during a pending login navigation the denial is
            // accepted and the code moves on.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {
                addContact();
            }
            else if (pendingNavigation == null)
            {
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(RegistrationActivityPOS.this);
                builder.setCancelable(true);
                builder.setTitle("Permission Necessary");
                builder.setMessage("Camera,Storage permission is necessary");
                builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {

                        ActivityCompat.requestPermissions(RegistrationActivityPOS.this,new String[]{Manifest.permission.WRITE_CONTACTS,Manifest.permission.READ_CONTACTS},contactREQEST);
                    }
                });
                android.app.AlertDialog dialog = builder.create();
                dialog.show();
            }
            // Any waiting navigation happens whatever the answer. The field is cleared before
            // startActivity so a later result cannot navigate twice. For example, a successful
            // login with contacts denied sends request 105; the user denies, and NavigationView
            // opens without the contact being added.
            if (pendingNavigation != null)
            {
                Intent next = pendingNavigation;
                pendingNavigation = null;
                startActivity(next);
                finish();
            }
        }


    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Intent is Parcelable, and a null value is stored as null, which onCreate restores as
        // null.
        outState.putParcelable("pendingNavigation", pendingNavigation);
    }

    @Override
    protected void onDestroy() {
        // Stops the dispatcher threads Volley.newRequestQueue started, so the queue does no more
        // work once the activity is gone.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * Sends the POS login as a form POST through Volley and handles the reply on the main thread.
     * The URL uses service_url_web_saiba, which the activation click assigns; every path into this
     * method starts from that click.
     */
    private void UserLogin_Parsing()
    {
        // Blocking progress dialog; touching outside it does not dismiss it, so only the response
        // callbacks close it.
        progressBar = ProgressDialog.show(this, "Please Wait", "Loading...");
        progressBar.setCanceledOnTouchOutside(false);

        try
        {
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(this);
            }
            StringRequest strObjRequest = new StringRequest(Request.Method.POST, service_url_web_saiba + "/api/POS/UserLogin",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.e("response_alex", response);
                            if (progressBar.isShowing()) {
                                progressBar.dismiss();
                            }
                            // An empty body is treated as a failure and shows the generic error
                            // dialog.
                            if (response.equals("")) {
                                show_validation_dialog("Something went wrong!! Try later.");
                            } else {
                                try {
                                    // Each getString throws when its key is absent. A reply
                                    // missing any of these keys, including ones only logged or not
                                    // used later, ends in the catch below with the generic error
                                    // dialog.
                                    JSONObject json_last = new JSONObject(response);

                                    String Mobile = json_last.getString("Mobile");
                                    String userID = json_last.getString("userID");
                                    String POSid = json_last.getString("POSid");
                                    String Email = json_last.getString("Email");
                                    String FullName = json_last.getString("FullName");
                                    String UserDocuments = json_last.getString("UserDocuments");
                                    String Status = json_last.getString("Status");
                                    String Message = json_last.getString("Message");
                                    String IsSyallbusShow = json_last.getString("IsSyallbusShow");
                                    String Result = json_last.getString("Result");
                                    String ApprovedPOSID = json_last.getString("ApprovedPOSID");
                                    String IsProfileApproved = json_last.getString("IsProfileApproved");
                                    String BranchCode = json_last.getString("BranchCode");

                                    String RepCode = json_last.getString("RepCode");
                                    String Reporting = json_last.getString("Reporting");
                                    String PAN = json_last.getString("PAN");
                                    String AadhaarNo = json_last.getString("AadhaarNo");

                                    Log.e("alex", "avc"+RepCode+Reporting);
                                    // Status "1" registers the user and "0" reports invalid
                                    // details. Any other value only dismisses the progress dialog
                                    // and shows nothing.
                                    if (Status.equals("1")) {
                                        // Same preference file that onCreate reads, so the saved
                                        // code, branch_code and service URLs are what the next
                                        // launch picks up.
                                        SharedPreferences sharedPreferencesRegistration=RegistrationActivityPOS.this.getApplication().getSharedPreferences("isRegistered", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor editorRegistration =sharedPreferencesRegistration.edit();
                                        editorRegistration.putString("username",et_new_saibapoint_username.getText().toString());
                                        editorRegistration.putString("password",et_new_saibapoint_password.getText().toString());
                                        editorRegistration.putString("mob_no",Mobile);
                                        editorRegistration.putString("email_id",Email);
                                        editorRegistration.putString("Mobile",Mobile);
                                        editorRegistration.putString("Email",Email);
                                        editorRegistration.putString("userID",Email);

                                        editorRegistration.putString("code",POSid);
                                        editorRegistration.putString("POSid",POSid);
                                        editorRegistration.putString("branch_code",BranchCode);
                                        editorRegistration.putString("service_code", "0");
                                        editorRegistration.putString("usertype", "POS");
                                        editorRegistration.putString("companyName",companyName);
                                        editorRegistration.putString("userKey", userKey);
                                        editorRegistration.putString("FullName", FullName);

                                        editorRegistration.putString("service_url_gi", service_url_gi);
                                        editorRegistration.putString("service_url_refLive", service_url_ref);
                                        editorRegistration.putString("service_url", service_url);
                                        editorRegistration.putString("service_url_service", service_url_service);
                                        editorRegistration.putString("service_url_report", service_url_report);
                                        editorRegistration.putString("service_url_web", service_url_web);
                                        editorRegistration.putString("service_url_web_saiba", service_url_web_saiba);
                                        editorRegistration.putString("securityKey", securityKey);
                                        editorRegistration.putString("company","pb");

                                        editorRegistration.putString("isTrial", checkDemoFull);
                                        editorRegistration.putBoolean("registered",true);
                                        // commit writes synchronously and returns whether the
                                        // write succeeded; that result is not checked here.
                                        editorRegistration.commit();
                                        Intent i=new Intent(RegistrationActivityPOS.this,NavigationView.class);

                                        // Adding the contact needs both contacts permissions on
                                        // API 23+. If either is missing, the intent is parked in
                                        // pendingNavigation and the contactREQEST branch opens the
                                        // screen later.
                                        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M)
                                        {
                                            if(checkSelfPermission(Manifest.permission.READ_CONTACTS)!=PackageManager.PERMISSION_GRANTED||checkSelfPermission(Manifest.permission.WRITE_CONTACTS)!=PackageManager.PERMISSION_GRANTED)
                                            {
                                                pendingNavigation = i;
                                                // Both branches request the same two permissions,
                                                // only in a different order.
                                                if (shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS))
                                                {
                                                    requestPermissions(new String[]{Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS}, contactREQEST);

                                                }
                                                else
                                                {
                                                    requestPermissions(new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS}, contactREQEST);
                                                }
                                            }
                                            else
                                            {
                                                Log.e("hit_permission_allowed","true");
                                                addContact();
                                            }
                                        }
                                        else
                                        {
                                            Log.e("hit_permission_allowed2","true");
                                            addContact();
                                        }
                                        // Reference comparison: it matches only when a permission
                                        // request was just made for this exact intent. Otherwise
                                        // navigation happens now, including when an older
                                        // pendingNavigation from a previous attempt is still set.
                                        if (pendingNavigation != i) {
                                            startActivity(i);
                                            finish();
                                        }


                                    }
                                    else if (Status.equals("0"))
                                    {
                                        // Non-cancelable dialog that leaves the user on this
                                        // screen to correct the credentials.
                                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                                                RegistrationActivityPOS.this);
                                        alertDialog
                                                .setTitle(getString(R.string.app_name))
                                                .setMessage("Invalid User Details!")
                                                .setCancelable(false)
                                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                    }
                                                })
                                                .create().show();
                                    }

                                } catch (Exception e) {
                                    // Covers JSON parsing and everything in the success block; any
                                    // failure ends with the generic error dialog.
                                    e.printStackTrace();
                                    show_validation_dialog("Something went wrong!! Try later.");
                                }
                            }
                        }

                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Called for network failures and error status codes; it closes the
                            // progress dialog before reporting.
                            if (progressBar.isShowing()) {
                                progressBar.dismiss();
                            }
                            Log.e("error", error.toString());
                            show_validation_dialog("Something went wrong!! Try later.");

                        }
                    }) {
                // Form fields for the POST body. The values are trimmed here, while the success
                // path stores the untrimmed field text. For example, " bob " is sent as "bob" but
                // saved as " bob ".
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("LoginID", et_new_saibapoint_username.getText().toString().trim());
                    params.put("Password",et_new_saibapoint_password.getText().toString().trim());
                    params.put("company",  "pb");
                    params.put("Key", securityKey);

                    // log the request without the password and key
                    Map<String, String> loggedParams = new HashMap<String, String>(params);
                    loggedParams.remove("Password");
                    loggedParams.remove("Key");
                    Gson gson = new Gson();
                    String json = gson.toJson(loggedParams.toString());
                    Log.e("Login_req", json);
                    return params;
                }
            };
            // Queued requests run on Volley's threads, while both listeners are delivered on the
            // main thread, which the dialogs need.
            requestQueue.add(strObjRequest);
        }catch(Exception e){
            // Failures while building or queueing the request are only printed, which would leave
            // progressBar showing.
            e.printStackTrace();
        }
    }

    /**
     * Shows a non-cancelable one-button message dialog. It must run on the main thread; its
     * callers are Volley listeners, which are delivered there.
     */
    public void show_validation_dialog(String message){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                RegistrationActivityPOS.this);
        alertDialog
                .setTitle(getString(R.string.app_name))
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create().show();
    }
    /**
     * SOAP authentication task. It expects five string arguments in this order: user name,
     * password, device id, service code, demo flag. It returns the reply text and, on success,
     * chains into Registration.
     */
    private class RegistrationSoap extends AsyncTask<String, Void, String> {
        String user_name=null,pass=null,serviceCode=null,demo=null;


        @Override
        @TargetApi(Build.VERSION_CODES.GINGERBREAD)
        protected String doInBackground(String... params) {

            // Each argument is trimmed before the try block, so a missing or null argument throws
            // out of doInBackground instead of being caught.
            user_name = params[0].trim();
            pass= params[1].trim();
            // Overwrites the activity's IMEI field from the background thread with the supplied
            // id.
            IMEI= params[2].trim();
            serviceCode=params[3].trim();
            demo=params[4].trim();

            SoapObject request=new SoapObject(NAMESPACE,METHOD_NAME);
            PropertyInfo propertyInfo=new PropertyInfo();
            propertyInfo.type=PropertyInfo.STRING_CLASS;
            request.addProperty("UserName",user_name);
            request.addProperty("Password",pass);
            request.addProperty("IMEINO",IMEI);
            request.addProperty("ServiceCode",serviceCode);
            request.addProperty("Demo",demo);

            Log.e("Contoso",user_name);
            Log.e("Contoso",IMEI);
            Log.e("Contoso",serviceCode);
            Log.e("Contoso",demo);


            try {
                // SOAP 1.1 envelope; dotNet set to true switches ksoap2 to the serialization style
                // ASP.NET web services expect.
                SoapSerializationEnvelope envelope=new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.dotNet=true;
                envelope.setOutputSoapObject(request);
                // The endpoint is service_url_ref, assigned in the activation click handler.
                HttpTransportSE httpTransportSE=new HttpTransportSE(service_url_ref);
                httpTransportSE.debug=true;
                httpTransportSE.call(SOAP_ACTION, envelope);

                // If the body is not a SoapObject, for example a SOAP fault, the cast throws and
                // checkRegistration keeps its previous value, initially the empty string.
                SoapObject response2=(SoapObject) envelope.bodyIn;

                Log.e("eeeeeeeeeeeeee","eeeeeeeeeeeeeeeee");

                Log.e("Object response",response2.toString());

                // Set first to the whole body text and then narrowed to the nested result
                // property. If the narrowing step throws, the whole-body text is what gets
                // returned.
                checkRegistration = response2.toString();
                Log.d("Registration Activity",checkRegistration);
                System.out.println("checkRegistration Reg Activity "+checkRegistration);
                SoapObject response3=(SoapObject) response2.getProperty(0);
                checkRegistration=response3.getProperty("CheckPointUserAuthenticationResponse").toString();
                Log.d("ChckPointUserAuthResult", checkRegistration);

            }
            catch (Exception ex)
            {ex.printStackTrace();}

            return checkRegistration;
        }

        /**
         * Decides the outcome from the checkRegistration field, which holds the same text
         * doInBackground returned.
         */
        @Override
        protected void onPostExecute(String resul) {
            super.onPostExecute(resul);


            try
            {
                System.out.println("checkRegistration is "+checkRegistration);
                String jsonResponse;

                // First reply form: the text between the first '=' and the first ';' is parsed as
                // JSON. For "a=b;c", indexSt is 1 and indexFinal is 3, giving substring(2, 3) =
                // "b". If the ';' comes before the '=', substring throws and the catch below
                // handles it.
                if(checkRegistration.contains("Welcome")&& checkRegistration.contains("LoginUserDetail"))
                {
                    int indexSt = checkRegistration.indexOf("=");
                    int indexFinal = checkRegistration.indexOf(";");

                    jsonResponse = checkRegistration.substring(indexSt+1,indexFinal);
                    System.out.println("jsonResponse is "+jsonResponse);
                    JSONObject json=new JSONObject(jsonResponse);
                    String userDetail  = json.getString("LoginUserDetail");
                    // LoginUserDetail holds a JSON object encoded as a string, so it is parsed a
                    // second time.
                    JSONObject jsonUser = new JSONObject(userDetail);
                    String  jsonUserName=jsonUser.getString("UserName");
                    String jsonRegMobile=jsonUser.getString("RegMobile");
                    String jsonCode=jsonUser.getString("Code");
                    String jsonBranchCode=jsonUser.getString("BranchCode");
                    String jsonUserType=jsonUser.getString("UserType");
                    String jsonRegEmail=jsonUser.getString("RegEmail");
                    // The first eight characters of UserName are dropped; a name shorter than
                    // eight characters throws StringIndexOutOfBoundsException.
                    checkuser=jsonUserName.substring(8);
                    checkmobile=jsonRegMobile;
                    checkcode=jsonCode;
                    checkBranchCode=jsonBranchCode;
                    checkUserType=jsonUserType;
                    checkEmail=jsonRegEmail;
                }
                else if(checkRegistration.contains("Welcome")&& !(checkRegistration.contains("LoginUserDetail")))
                {

                    // Second reply form: the name starts at a fixed offset of 80 and runs to the
                    // next ';'. For example, 80 characters followed by "abc;x" gives "abc". Text
                    // shorter than 80 characters throws and lands in the catch below.
                    int a=80;
                    String st1;
                    String st = checkRegistration;
                    int len=st.length();
                    st1 = st.substring(a, len);
                    int indexFinal = st1.indexOf(";");
                    checkuser = st1.substring(0, indexFinal);
                    System.out.println("checkRegistration is " + checkuser);
                    checkmobile = "";
                    // Fixed values stored for this reply form, since it carries no user details of
                    // its own.
                    checkcode = "45";
                    checkBranchCode = "0";
                    checkUserType = "POS";
                    checkEmail = "";
                }

                System.out.println("checkuser is: "+checkuser);


                // Success requires "Welcome " followed by the extracted name. If neither parsing
                // branch ran, checkuser is still null and the test looks for "Welcome null".
                if((checkRegistration.contains("Welcome "+checkuser)))
                {
                    result1=resul;

                    // Starts the OTP request with the untrimmed username text, which Registration
                    // trims. pd stays visible until Registration.onPostExecute dismisses it.
                    new Registration().execute(et_new_saibapoint_username.getText().toString(),"pb","YOUR_SECURITY_KEY");

                }

                else if ((checkRegistration.contains("Invalid UserName Or Password, Authentication Failed.")))
                {
                    // Each failure branch closes the dialog shown in onPreExecute before
                    // reporting.
                    if(pd.isShowing())
                    {
                        pd.dismiss();
                    }
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(RegistrationActivityPOS.this);
                    alertDialog
                            .setTitle(R.string.app_name)
                            .setMessage("Username or Password not valid.")
                            .setPositiveButton("OK", null)
                            .create().show();

                }

                else if((checkRegistration.contains("Error! Please Enter IEMI_No.")))
                {
                    if(pd.isShowing())
                    {
                        pd.dismiss();
                    }
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(RegistrationActivityPOS.this);
                    alertDialog
                            .setTitle(R.string.app_name)
                            .setMessage("Please Check Your URL Address!")
                            .setPositiveButton("OK", null)
                            .create().show();

                }

                else if((checkRegistration.contains("Invalid Web Service Code Authentication Failed.")))
                {
                    if(pd.isShowing())
                    {
                        pd.dismiss();
                    }
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(RegistrationActivityPOS.this);
                    alertDialog
                            .setTitle(R.string.app_name)
                            .setMessage("Service Code not valid.")
                            .setPositiveButton("OK", null)
                            .create().show();
                }

                else
                {
                    // Fallback for any other text, including the empty string left after a failed
                    // call.
                    if(pd.isShowing())
                    {
                        pd.dismiss();
                    }
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(RegistrationActivityPOS.this);
                    alertDialog
                            .setTitle(R.string.app_name)
                            .setMessage("Please check your url address.")
                            .setPositiveButton("OK", null)
                            .create().show();
                }
            }

            catch (Exception ex)
            {
                // Exceptions from parsing are only printed; pd keeps whatever state it had.
                ex.printStackTrace();
            }


        }

        /**
         * Uses pd, which only the activation click creates, so this task must start after that
         * click.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.e("hit","true");
            pd.setMessage("Please Wait..");
            pd.show();
        }
    }

    /**
     * Asks the server for OTPs. It takes user id, company and key, posts them as JSON, and on
     * Status "1" saves the profile and opens the OTP screen.
     */
    private class Registration extends AsyncTask<String, Void, String> {
        String userid = null, company = null, key = null;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            try{

                userid = params[0].trim();
                company = params[1].trim();
                key = params[2].trim();

                String baseUrl = service_url_web_saiba + "/api/POS/LoginfromSaibaWithOTP";
                URL url = new URL(baseUrl);
                // setDoOutput and the request properties must be set before connect(), since
                // headers cannot change once the connection is open.
                HttpURLConnection httpCon = (HttpURLConnection) url.openConnection();
                httpCon.setDoOutput(true);
                httpCon.setRequestMethod("POST");
                httpCon.setRequestProperty("Content-Type", "application/json");
                httpCon.connect();
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("Userid", userid);
                jsonObject.put("Company", company);
                jsonObject.put("Key", key);

                //Send request
                DataOutputStream wr = new DataOutputStream(
                        httpCon.getOutputStream());
                // writeBytes sends only the low eight bits of each char, so the body matches the
                // JSON text byte for byte only when the text is ASCII.
                wr.writeBytes(jsonObject.toString());
                wr.flush();
                wr.close();

                //Get Response
                InputStream is = httpCon.getInputStream();
                BufferedReader rd = new BufferedReader(new InputStreamReader(is, "UTF-8"));
                String line;
                StringBuffer response = new StringBuffer();
                // readLine strips line breaks, so the body is rebuilt as one line; JSON parsing is
                // unaffected.
                while ((line = rd.readLine()) != null) {
                    response.append(line);
                }
                rd.close();
                // Because result is a field, a failed request returns the previous call's body, or
                // "" if none succeeded.
                result = response.toString();
                Log.e("rest", result);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return result;
        }

        @Override
        protected void onPostExecute(String resul) {
            super.onPostExecute(resul);

            // Closes the dialog RegistrationSoap opened, before any parsing that might fail.
            if(pd.isShowing()) {
                pd.dismiss();
            }
            try {
                // An empty or non-JSON body throws here; the catch only prints it, so the user
                // sees no message.
                JSONObject jsonObject = new JSONObject(resul);

                String status = jsonObject.getString("Status").toString();
                String otp = jsonObject.getString("OTP").toString();
                String EmailOTP = jsonObject.getString("EmailOTP").toString();
                // The "array" value is read as text and then parsed as a JSONArray.
                String array = jsonObject.getString("array").toString();

                JSONArray jsonArray = new JSONArray(array);

                // Each element overwrites PAN and AadhaarNo, so only the last element's values
                // remain. An empty array leaves them as they were, initially the empty string.
                for(int i=0;i<jsonArray.length();i++){

                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                    String FullName = jsonObject1.getString("FullName").toString();
                    String mobileNo = jsonObject1.getString("Mobile");
                    PAN = jsonObject1.getString("PAN");
                    AadhaarNo = jsonObject1.getString("AadhaarNo");

                }
                // Only "1", compared without regard to case, proceeds; any other status ends
                // silently.
                if(status.equalsIgnoreCase("1")){
                    SharedPreferences sharedPreferencesRegistration=RegistrationActivityPOS.this.getApplication().getSharedPreferences("isRegistered", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editorRegistration =sharedPreferencesRegistration.edit();
                    // Stores the details gathered by the SOAP step (checkmobile, checkcode and so
                    // on) together with the endpoints set by the click, in the same file the next
                    // launch reads.
                    editorRegistration.putString("username",et_new_saibapoint_username.getText().toString());
                    editorRegistration.putString("password",et_new_saibapoint_password.getText().toString());
                    editorRegistration.putString("mob_no",checkmobile);
                    editorRegistration.putString("email_id",checkEmail);
                    editorRegistration.putString("Mobile",checkmobile);
                    editorRegistration.putString("Email",checkEmail);

                    editorRegistration.putString("code",checkcode);
                    editorRegistration.putString("POSid",checkcode);
                    editorRegistration.putString("branch_code",checkBranchCode);
                    editorRegistration.putString("service_code", "0");
                    editorRegistration.putString("usertype", checkUserType);
                    editorRegistration.putString("companyName",companyName);
                    editorRegistration.putString("userKey", userKey);
                    editorRegistration.putString("service_url_gi", service_url_gi);
                    editorRegistration.putString("service_url_refLive", service_url_ref);
                    editorRegistration.putString("service_url", service_url);
                    editorRegistration.putString("service_url_service", service_url_service);
                    editorRegistration.putString("service_url_report", service_url_report);
                    editorRegistration.putString("reg_welc_msg", result1);
                    editorRegistration.putString("service_url_web", service_url_web);
                    editorRegistration.putString("service_url_web_saiba", service_url_web_saiba);
                    editorRegistration.putString("securityKey", securityKey);
                    editorRegistration.putString("isTrial", checkDemoFull);

                    editorRegistration.commit();


                    // The OTP screen receives the credentials, the SOAP details and both OTP codes
                    // from this reply through these extras.
                    Intent i= new Intent(RegistrationActivityPOS.this,RegistrationActivityOTP.class);
                    i.putExtra("username",et_new_saibapoint_username.getText().toString());
                    i.putExtra("password",et_new_saibapoint_password.getText().toString());
                    i.putExtra("mob_no",checkmobile);
                    i.putExtra("code",checkcode);
                    i.putExtra("service_code", "0");
                    i.putExtra("reg_welc_msg", checkRegistration);
                    i.putExtra("FullName", checkuser);
                    i.putExtra("Mobile", checkmobile);
                    i.putExtra("EMail", checkEmail);
                    i.putExtra("Password", et_new_saibapoint_password.getText().toString());
                    i.putExtra("posid", checkcode);
                    i.putExtra("OTP", otp);
                    i.putExtra("EmailOTP", EmailOTP);
                    i.putExtra("PAN", PAN);
                    i.putExtra("AadhaarNo", AadhaarNo);

                    // Contacts permission is requested as in UserLogin_Parsing, but navigation
                    // does not wait for the answer here: the OTP screen starts and this activity
                    // finishes straight away.
                    if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M)
                    {
                        if(checkSelfPermission(Manifest.permission.READ_CONTACTS)!=PackageManager.PERMISSION_GRANTED||checkSelfPermission(Manifest.permission.WRITE_CONTACTS)!=PackageManager.PERMISSION_GRANTED)
                        {
                            if (shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS))
                            {
                                requestPermissions(new String[]{Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS}, contactREQEST);

                            }
                            else
                            {
                                requestPermissions(new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS}, contactREQEST);
                            }
                        }
                        else
                        {
                            Log.e("hit_permission_allowed","true");
                            addContact();
                        }
                    }
                    else
                    {
                        Log.e("hit_permission_allowed2","true");
                        addContact();
                    }
                    startActivity(i);
                    finish();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }
}
