package com.mellebex.probus.Activity.Documents;

import android.Manifest;
import android.app.AlertDialog;
import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.mellebex.probus.Activity.Portfolio.MailDoc;
import com.mellebex.probus.Adapter.policy_document_adapter;
import com.mellebex.probus.Location.GPSTracker;
import com.mellebex.probus.Location.LocationDetector;
import com.mellebex.probus.PojoModel.View_policy_pojo;
import com.mellebex.probus.R;
import com.mellebex.probus.Utility.BasicUtility;
import com.mellebex.probus.Utility.Utility;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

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

public class View_Policy_Document extends AppCompatActivity {
    Button btn_add;
    ProgressDialog progressDialog;
    String auto_id, cno, username, str_file_name, str_fullPath="",color="";
    ListView lv;
    policy_document_adapter adapter;
    SwipeRefreshLayout mSwipeRefreshLayout;
    String service_url;
    String returnedResponse = "";
    int docPosition;
    String colour = null;
    TextView tv_list_dtat;
    GPSTracker gps;
    double lati,longi;
    String lat, longs;
    String imei;
    TextView tv_download_doc,tv_gmail_doc;
    private View view;
    String docUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent _intent = getIntent();
        auto_id = _intent.getStringExtra("auto_id");
        cno = _intent.getStringExtra("cno");
        colour = _intent.getStringExtra("ThemeColor");

        SharedPreferences _prefs = getApplication().getSharedPreferences("isRegistered", MODE_PRIVATE);
        service_url = _prefs.getString("service_url_service", "");
        username = _prefs.getString("username", "");
        color = _prefs.getString("color","");

        try {
            setThemeUi(color,colour);
        }catch (Exception e){
            e.printStackTrace();
            Log.e("PENDPOLLIFERR", ""+e.getMessage());
        }
        setContentView(R.layout.listview_alternate);
        this.getWindow().getDecorView().setBackgroundColor(Color.WHITE);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_activity);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        getSupportActionBar().setTitle("Policy Documents");

        lv = (ListView) findViewById(android.R.id.list);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.activity_main_swipe_refresh_layout);

        // Set the colors to use
        mSwipeRefreshLayout.setColorSchemeResources(R.color.sysGreen,R.color.sysBlue,R.color.sysRed,R.color.sysYellow);
        btn_add=(Button)findViewById(R.id.btn_add_multi);
        tv_list_dtat = (TextView) findViewById(R.id.tv_list_dtat);

        if (color.equals("Blue") || color.equalsIgnoreCase("Blue") || colour.equals("Blue") || colour.equalsIgnoreCase("Blue")) {
            lv.setDivider(new ColorDrawable(getResources().getColor(R.color.colorPrimaryBlue)));
            lv.setDividerHeight(1);
            btn_add.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlue));

        } else if (color.equals("Pink") || color.equalsIgnoreCase("Pink") || colour.equals("Pink") || colour.equalsIgnoreCase("Pink")) {
            lv.setDivider(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
            lv.setDividerHeight(1);
            btn_add.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        } else if (color.equals("Turquoise") || color.equalsIgnoreCase("Turquoise") || colour.equals("Turquoise") || colour.equalsIgnoreCase("Turquoise")) {
            lv.setDivider(new ColorDrawable(getResources().getColor(R.color.colorPrimaryTurquoise)));
            lv.setDividerHeight(1);
            btn_add.setBackgroundColor(getResources().getColor(R.color.colorPrimaryTurquoise));
        }


        if(btn_add.getVisibility() == View.VISIBLE) {
            btn_add.setVisibility(View.GONE);
        }
        // Get device id and location
        TelephonyManager telephonyManager = ((TelephonyManager) this.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE));
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        imei = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);

        gps = new GPSTracker(this);
        if (gps.canGetLocation()) {
            lati = gps.getLatitude();
            longi = gps.getLongitude();
        } else {
            gps.showSettingsAlert();
        }
        lat = String.valueOf(lati);
        longs = String.valueOf(longi);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new ViewPolicyDocAsynchTask().execute();
            }
        });
        new ViewPolicyDocAsynchTask().execute();
    }

    private class ViewPolicyDocAsynchTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progressDialog = ProgressDialog.show(View_Policy_Document.this,"Wait", "Loading");
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(true);
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                customer_list_parsing();

            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (progressDialog.isShowing())
                progressDialog.dismiss();

            if (!(BasicUtility.View_policy_document_list().isEmpty())) {

                int index = lv.getFirstVisiblePosition();
                // A copy, since the next load clears and refills the shared list on its worker thread.
                adapter = new policy_document_adapter(View_Policy_Document.this, new ArrayList<View_policy_pojo>(BasicUtility.View_policy_document_list()));
                lv.setAdapter(adapter);
                if (lv.getAdapter().getCount() != 0)
                    lv.setSelection(index);
                mSwipeRefreshLayout.setRefreshing(false);

                if (gps.canGetLocation()){
                    LocationDetector locationDetector=new LocationDetector();
                    locationDetector.execute(username,imei,lat,longs,service_url);
                }
            } else {
                lv.setAdapter(null);
                tv_list_dtat.setText("No Document Found");
                custom_Toast("No document found", R.layout.custom_toast_error);
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }

    }

    // Fetches the policy documents and fills the shared document list
    private void customer_list_parsing() {
        HttpClient httpClient = new DefaultHttpClient();
        try {
            HttpContext httpContext = new BasicHttpContext();
            HttpPost httpPost = new HttpPost(service_url + "/GetPolicyDoc");

            // Add your data
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("ControlNo", cno));
            nameValuePairs.add(new BasicNameValuePair("CustCode", auto_id));
            nameValuePairs.add(new BasicNameValuePair("UserID", username));
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse response = httpClient.execute(httpPost, httpContext);
            Log.e("The customer is: ", "The Response before converting to String ++++++++++ " + response);

            BufferedReader httpReponseReader = new BufferedReader(new InputStreamReader(response.getEntity().getContent(), "UTF-8"));
            StringBuffer stringBuffer = new StringBuffer("");

            String line = "";
            while ((line = httpReponseReader.readLine()) != null) {
                stringBuffer.append(line);
            }
            returnedResponse = stringBuffer.toString();
            httpReponseReader.close();

            // Parsing only runs when the request succeeded
            try {
                BasicUtility.View_policy_document_list().clear();
                Element policy_Doc_RootElement = BasicUtility.getDocElement(returnedResponse);
                NodeList policy_Doc_ChildElements = policy_Doc_RootElement.getElementsByTagName("PolicyDoc");
                policy_Doc_ChildElements.getLength();

                if (policy_Doc_ChildElements != null && policy_Doc_ChildElements.getLength() > 0) {
                    for (int policy_doc = 0; policy_doc < policy_Doc_ChildElements.getLength(); policy_doc++) {

                        View_policy_pojo report_policy_pojo = new View_policy_pojo();

                        Element doc_child_element = (Element) policy_Doc_ChildElements.item(policy_doc);

                        Element docFileName_child_element = (Element) doc_child_element.getElementsByTagName("FileName").item(0);
                        Element docDocType_child_element = (Element) doc_child_element.getElementsByTagName("DocType").item(0);
                        Element docFullPath_child_element = (Element) doc_child_element.getElementsByTagName("FullPath").item(0);
                        Element docPath_child_element = (Element) doc_child_element.getElementsByTagName("Path").item(0);
                        Element docPolicyDoc_child_element = (Element) doc_child_element.getElementsByTagName("PolicyDoc").item(0);
                        /************************ File Name******************************/
                        try {
                            str_file_name = docFileName_child_element.getFirstChild().getNodeValue();
                            Log.e("FileName","FileName  "+str_file_name);
                            if (!(str_file_name == null))
                                report_policy_pojo.setFileName(str_file_name);
                        } catch (Exception ex) {
                        }
                        /*****************************Doc Type*************************************/
                        try {
                            String str_docType = docDocType_child_element.getFirstChild().getNodeValue();
                            Log.e("DocType","DocType  "+str_docType);
                            if (!(str_docType == null)){
                                report_policy_pojo.setDocType(str_docType);
                            }
                        } catch (Exception ex) {
                             ex.printStackTrace();
                        }

                        /***********************Full Path*************************************/
                        try {
                            str_fullPath = docFullPath_child_element.getFirstChild().getNodeValue();
                            Log.e("FullPath","FullPath  "+str_fullPath);
                            if (!(str_fullPath == null)) {
                                report_policy_pojo.setFullPath(str_fullPath);
                            }
                        } catch (Exception ex) {
                        }

                        /*****************************Path*************************************/
                        try {
                            String str_path = docPath_child_element.getFirstChild().getNodeValue();
                            Log.e("Path","Path  "+str_path);
                            if (!(str_path == null))
                                report_policy_pojo.setPath(str_path);
                        } catch (Exception ex) {
                        }
                        /**************************Policy Doc*************************************/
                        try {
                            String str_policyDoc = docPolicyDoc_child_element.getFirstChild().getNodeValue();
                            Log.e("PolicyDoc","PolicyDoc  "+str_policyDoc);
                            if (!(str_policyDoc == null))
                                report_policy_pojo.setPolicyDoc(str_policyDoc);
                        } catch (Exception ex) {
                        }

                        BasicUtility.View_policy_document_list().add(report_policy_pojo);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            BasicUtility.View_policy_document_list().clear();
        } finally {
            httpClient.getConnectionManager().shutdown();
        }

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                docPosition = position;
                showAlertList();
            }
        });
    }


 /*****************custom toast*********************************************/
    private void custom_Toast(String message, int layout_id) {
        View toastRoot = getLayoutInflater().inflate(layout_id, null);
        TextView tv = (TextView) toastRoot.findViewById(R.id.text_Toast_Message);
        tv.setText(message);
        Toast toast = new Toast(View_Policy_Document.this);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(toastRoot);
        toast.show();
    }

    public void setThemeUi(String colour,String colour_pass){
        try {
            if (colour.equals("Blue")||colour.equalsIgnoreCase("Blue")||colour_pass.equals("Blue")||colour_pass.equalsIgnoreCase("Blue")) {
                setTheme(R.style.ThemeBlue);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryBlue));
                    getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkBlue));
                }
            }else if (colour.equals("Pink")||colour.equalsIgnoreCase("Pink")||colour_pass.equals("Pink")||colour_pass.equalsIgnoreCase("Pink")) {
                setTheme(R.style.AppTheme);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimary));
                    getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
                }
            } else if (colour.equals("Turquoise") || colour.equalsIgnoreCase("Turquoise") || colour_pass.equals("Turquoise")||colour_pass.equalsIgnoreCase("Turquoise")) {
                setTheme(R.style.ThemeTurquoise);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryTurquoise));
                    getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkTurquoise));
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            Log.e("ERRSETTHEMUI", ""+e.getMessage());
        }
    }

    private void showAlertList() {
        try {
            Rect displayRectangle = new Rect();
            Window window = getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
            view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_mail_download_doc, null);
            view.setMinimumWidth((int) (displayRectangle.width() * 0.8f));
            view.setMinimumHeight((int) (displayRectangle.height() * 0.1f));

            tv_download_doc=(TextView)view.findViewById(R.id.tv_download_doc);
            tv_gmail_doc = (TextView) view.findViewById(R.id.tv_gmail_doc);

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(view).setCancelable(true);

            final AlertDialog alert = builder.create();
            alert.show();

            tv_download_doc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {

                    try {
                        alert.dismiss();
                        final View_policy_pojo fileObject = (View_policy_pojo) lv.getItemAtPosition(docPosition);
                        String fileName = fileObject.getFileName();

                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Utility.serverAddress("http://203.0.113.10/DocPortal/docservice/Temp/") + username + "/" + fileName));
                        startActivity(intent);
                    }catch (ActivityNotFoundException e){
                        custom_Toast("No application can handle this request,"+" Please install a web browser",R.layout.custom_toast_error);
                        e.printStackTrace();
                        e.getMessage();
                    }
                }
            });
            tv_gmail_doc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                        alert.dismiss();
                    final View_policy_pojo fileObject = (View_policy_pojo) lv.getItemAtPosition(docPosition);
                    String fileName = fileObject.getFileName();

                    docUrl = Utility.serverAddress("http://203.0.113.10/DocPortal/docservice/Temp/") + username + "/" + fileName;
                    showEmailDialog();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void showEmailDialog() {
        FragmentManager manager = getFragmentManager();
        MailDoc dialogFragment = new MailDoc();
        Bundle bundle = new Bundle();
        bundle.putString("title", "mail");
        bundle.putString("docUrl",docUrl);
        dialogFragment.setArguments(bundle);
        dialogFragment.show(manager, "report");
    }

}
