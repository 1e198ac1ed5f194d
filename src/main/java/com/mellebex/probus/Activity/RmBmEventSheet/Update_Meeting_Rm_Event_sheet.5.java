package com.mellebex.probus.Activity.RmBmEventSheet;
import android.app.Fragment;
import android.graphics.Bitmap;
import android.os.StrictMode;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import com.mellebex.probus.PojoModel.CscCode_pojo;
import com.mellebex.probus.PojoModel.Customer_list_pojo;
import com.mellebex.probus.PojoModel.RmCode_pojo;
import com.mellebex.probus.R;
import com.mellebex.probus.Utility.BasicUtility;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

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
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class Update_Meeting_Rm_Event_sheet extends Fragment {

    String addTravelDocsresult;
    String addRmCall_id;


    EditText et_talk_with, et_summary, et_next_contact_on, et_current_date;
    EditText et_visit_from, et_visit_to, et_distance, et_rate_km, et_amount, et_remarks;

    Spinner spnr_call_related_to, spnr_current_call_status, spnr_forward_call_to, spnr_forward_call_rm_csc, spnr_pending_metter, spnr_rm_name, spnr_csc_name;
    Bitmap bmp;
    AutoCompleteTextView autoComplete_cust_name, autoCompleteTextView_insurer_branch;
    String service_url;
    String returnedResponse;
    String branchCode, appUsertype;
    EditText et_paid;
    private GridView grid;
    Button button_cam_option;
    LinearLayout ll_img_camera_preview;

    int i;
    String imagePathPosition;
    Spinner spnr_activity_type, spnr_customer_status, spnr_group_name;
    String current_date, nextDate;
    String groupname;
    String belongsToSelected, rmsp_code;
    ArrayList<String> customer_status_list;
    ArrayList<String> customer_list;
    ArrayList<String> group_name_list;
    ArrayList<String> cust_code_list;
    ArrayList<String> Rm_Code_list, Rm_name_list;
    ArrayList<String> Csc_code_list, Csc_name_list;
    ArrayList<String> custAdress_list, custCity_list;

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
            } finally {
                if (ll_img_camera_preview.getVisibility() == View.VISIBLE) {
                    ll_img_camera_preview.setVisibility(View.GONE);


                }
            }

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

}
