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
import org.ksoap2.serialization.MarshalBase64;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Fragment for the RM event sheet. It loads lookup lists by form POST, uploads one photo by SOAP,
 * and resets its inputs. All network calls run on the calling thread.
 */
public class Rm_Event_sheet extends Fragment{


    Spinner spnr_activity_type, spnr_call_related_to, spnr_customer_status, spnr_forward_call_to, spnr_forward_call_rm_csc;
    Spinner spnr_pending_metter,spnr_current_call_status, spnr_rm_name, spnr_csc_name, spnr_group_name;
    EditText et_talk_with, et_summary, et_rm_call_related_to, et_rm_pending_metter, et_paid,et_current_date,et_next_contact_on,et_visit_from,et_visit_to,et_distance,et_rate_km,et_amount,et_remarks;

    AutoCompleteTextView autoComplete_cust_name, autoCompleteTextView_insurer_branch;

     ArrayList<String> group_name_list;

    ArrayList<String> customer_list;
    ArrayList<String> cust_code_list;
    ArrayList<String> custAdress_list;
    ArrayList<String> custCity_list;
    ArrayList<String> Rm_name_list;
    ArrayList<String> Rm_Code_list;
    ArrayList<String> Csc_name_list;
    ArrayList<String> Csc_code_list;
    ArrayList<String> customer_status_list;

    String service_url;

    String returnedResponse;
    String groupname;
    String selectName,belongsToSelected;
    String rmsp_code;
    String nextDate;

    Bitmap bmp;

    String branchCode;
    String appUsertype;
    String current_date;

    String imagePathPosition;

    LinearLayout ll_img_camera_preview;
    Button button_cam_option;

    private GridView grid;

    /**
     * Posts the selected table, name, RM code, branch and user type, then rebuilds the customer
     * lists from the reply.
     */
    private void customer_list_parsing()
    {

        try {
            HttpClient httpclient = new DefaultHttpClient();
            HttpContext localContext = new BasicHttpContext();
            HttpPost httppost = new HttpPost(service_url+"/GetCustomerProspect");
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            // Network on the calling thread is allowed here. Without this policy, a call made from
            // the main thread throws instead of sending.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);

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
            // returnedResponse is shared with the RM and CSC loaders, and each call overwrites it.
            returnedResponse = stringbuffer.toString();


        } catch (Exception e) {
            e.printStackTrace();
            // Returning here stops parsing whatever reply an earlier call to another endpoint left
            // in returnedResponse. In that case the old lists are kept.
            return;
        }

        try {


                String strTagizeHtml = returnedResponse;
                org.w3c.dom.Document doc = null;

                // Lists are emptied only after a reply has arrived. From this point a parse
                // failure leaves them empty rather than stale.
                customer_list.clear();
                cust_code_list.clear();
                custAdress_list.clear();
                custCity_list.clear();
                BasicUtility.customer_list().clear();

                Customer_list_pojo customer_list_pojo;
                doc = BasicUtility.getDocElement(strTagizeHtml);

                NodeList node = doc.getElementsByTagName("ForGetCustomerProspect");
                if (node == null) {

                }

                else if (node.getLength() > 0) {
                    // Each record fills each list only when its tag has text. Positions line up
                    // across the four lists only if every record carries all four fields.
                    for (int a = 0; a < node.getLength(); a++) {

                        customer_list_pojo = new Customer_list_pojo();
                        Element elem = (Element) node.item(a);

                        // A missing tag gives a null element. The per-field catch then skips that
                        // field, and the record is still added.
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

                        // A record is added even when every field was skipped, so the shared list
                        // can hold entries with unset values.
                        BasicUtility.customer_list().add(customer_list_pojo);

                    }
                }

        } catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Runs only when a bitmap is present. Sends it as JPEG at quality 100 under the call id in
     * addRmCall_id, so that id must be set first.
     */
    public void AddDocumentType()
    {

        if(bmp!=null)
        {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] bb = baos.toByteArray();

        
        // Seeded from the clock, so two calls in the same millisecond produce the same prefix.
        Random rand = new Random(System.currentTimeMillis());
        // six-digit random prefix for the uploaded file name
        int randomfile = rand.nextInt(900000) + 100000;

        SimpleDateFormat df = new SimpleDateFormat("ddMMyyyy HHmmss");
        String formattedDate = df.format(Calendar.getInstance().getTime());
        // The name is laid out as prefix, "D", date and time, "R", RM code. For example, prefix
        // 482913 with RM code 17 gives "482913D" + "ddMMyyyy HHmmss" + "R17". The space from the
        // time format stays in the name.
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
        // The server receives the built name with a ".JPEG" suffix.
        request.addProperty("DocFileName", filename + ".JPEG");
        request.addProperty("MediaType", "");
        request.addProperty("RmCode", rmsp_code);

        try {

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            MarshalBase64 marshal = new MarshalBase64();
            // Without this registration ksoap2 cannot serialize the byte[] image, and the call
            // fails before sending.
            marshal.register(envelope);

            envelope.encodingStyle = SoapEnvelope.ENC;

            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            // Uses the .NET form of the envelope, with parameters qualified by the tempuri
            // namespace.
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(service_url + "?WSDL");
            androidHttpTransport.debug=true;
            androidHttpTransport.call(SOAP_ACTION, envelope);

            // A SOAP fault leaves a SoapFault here. The cast then throws and is caught below.
            SoapObject response = (SoapObject) envelope.bodyIn;

            Log.e("eeeeeeeeeeeeee", "eeeeeeeeeeeeeeeee");
            Log.e("Object response", response.toString());

            // First holds the whole reply. If the lookup of TravelingExpResult below fails, this
            // whole-reply string is what remains.
            addTravelDocsresult = response.toString();
            Log.d("Rm_Event_sheet Activity", addTravelDocsresult);

            SoapObject rootss = (SoapObject) response.getProperty(0);
            System.out.println("********Count : " + rootss.getPropertyCount());
            addTravelDocsresult = rootss.getProperty("TravelingExpResult").toString();
            Log.d("TravelingExpResult", addTravelDocsresult);

        } catch (Exception e) {
            e.printStackTrace();
        }
        finally
        {
            // The preview is hidden whether the upload succeeded or failed.
            if(ll_img_camera_preview.getVisibility()==View.VISIBLE)
            {
                ll_img_camera_preview.setVisibility(View.GONE);
            }
        }
    }
    }


    /**
     * Loads RMs for the branch. The empty "name" parameter is sent as is.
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
                org.w3c.dom.Document doc = null;

                // The shared list is cleared before parsing, but the local code and name lists are
                // cleared only after the document has parsed. A parse failure therefore leaves the
                // local lists with their old entries while the shared list is empty.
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

                        // auto_id is stored as the RM code.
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
     * Loads CSCs for the branch, following the same steps and clear order as the RM loader.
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
                org.w3c.dom.Document doc = null;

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

                        // POSID is stored as the CSC code. CSCName and CSCAddress fill the name
                        // and address.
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
     * Posts with no parameters. The reply stream is parsed directly instead of passing through
     * returnedResponse.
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

            // Cleared only after parse succeeds, so a network or parse failure keeps the previous
            // groups.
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
                                // groupname ends up holding the last group read.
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


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        menu.clear(); // removing menu from parent's menu list.
    }


    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo)
    {
        super.onCreateContextMenu(menu, v, menuInfo);
        MenuInflater inflater = getActivity().getMenuInflater();
        inflater.inflate(R.menu.context_main, menu);
    }


    /**
     * Delete removes the file at imagePathPosition, redraws the grid and shows the camera button
     * again if it was gone. imagePathPosition must be set before this menu opens, or the next line
     * throws.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item)
    {
        switch(item.getItemId())
        {
            case R.id.menu_Delete:
                imagePathPosition.toString().trim();
                File imgFile = new File(imagePathPosition);
                deleteSingleRecursive(imgFile);
                grid.invalidateViews();
                if(button_cam_option.getVisibility()==View.GONE)
                {
                    button_cam_option.setVisibility(View.VISIBLE);
                }
                return true;

            case R.id.menu_Cancel:
                // Returning true consumes the event so nothing further handles Cancel.
                return true;

            default:
                return super.onContextItemSelected(item);
        }
    }

    /**
     * Clears every travel expense input, including distance and rate per km.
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
     * For air or train entries distance and rate are left as they are; only the route, amount and
     * remarks are cleared.
     */
    public void clear_travell_exp_air_train()
    {
        et_visit_from.setText("");
        et_visit_to.setText("");
        et_amount.setText("");
        et_remarks.setText("");
    }

    /**
     * For food or miscellaneous entries only amount and remarks are cleared.
     */
    public void clear_travell_exp_food_misc()
    {
        et_amount.setText("");
        et_remarks.setText("");
    }


    /**
     * Sent as CallID with the uploaded photo.
     */
    String addRmCall_id;
    String addTravelDocsresult;
    int i;

    /**
     * Spinners go back to position 0. The date fields go back to current_date and nextDate rather
     * than to blank.
     */
    public void  clear_rm_event_sheet ()
    {
        et_current_date.setText(current_date);

        spnr_activity_type.setSelection(0);

        // Both autocomplete fields are reset to "0", not to an empty string.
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




}
