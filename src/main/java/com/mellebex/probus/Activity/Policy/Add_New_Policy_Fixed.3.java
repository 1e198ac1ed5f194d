package com.mellebex.probus.Activity.Policy;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.mellebex.probus.DatabaseHelper.SaibaMobiDataHelper;
import com.mellebex.probus.PojoModel.createCustUser_pojo;
import com.mellebex.probus.Utility.BasicUtility;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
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

// The fields here hold the form widgets and customer data. The methods cover
// fetching bank and customer-user lists from a web service, handling activity
// results for the signature and owner image, saving policy particulars, and
// validating the customer entry form.
public class Add_New_Policy_Fixed extends AppCompatActivity implements Animation.AnimationListener {

    TextView tv_ApplicantName,tv_Address,tv_Pin,tv_State,tv_Phone,tv_Occupancy,tv_Enter_Est_Name,tv_Enter_Add,tv_Enter_Occupancy;
    EditText et_ApplicantName,et_Address,et_Pin,et_Phone,et_Alternate_No,et_Email,et_firealliedSuminsured,et_BurglarySuminsured,et_CashinTransSuminsured,et_CashinSafeSuminsured,
            et_firealliedPremRate,et_BurglaryPremRate,et_CashinTransPremRate,et_CashinSafePremRate,et_firealliedRsPremium,et_BurglaryRsPremium,et_CashinTransRsPremium,et_CashinSafeRsPremium;
    ViewFlipper viewFlipper_Policy;
    ImageView iv_Owner_image,iv_signature;


    String occupancySelected,StateSeletion;
    String service_url_carm;
    ArrayList<String> meeting_Bankcode_list;
    ArrayList<String> meeting_BankName_list;

    Bitmap bmp;
    String custEstname,custAddress,custPin,custPhone,custAlterNo,custEmail;
    String nonLifeCustNo;

    @Override
    protected void onActivityResult(int requestCode,int resultCode,Intent data)
    {
        try
        {
            // Request 0 returns the captured signature as a byte array
            if(resultCode==RESULT_OK && requestCode==0)
            {
                if(data.hasExtra("Sign"))
                {
                    Bundle extras =data.getExtras();
                    byte[] imgByte = extras.getByteArray("Sign");
                    Bitmap bmp = BitmapFactory.decodeByteArray(imgByte, 0, imgByte.length);
                    iv_signature.setImageBitmap(bmp);


                }
            }
            else if(resultCode==RESULT_OK)
            {
                // Request 1: camera thumbnail
                if (requestCode == 1)
                {
                    bmp = (Bitmap) data.getExtras().get("data");
                    iv_Owner_image.setImageBitmap(bmp);
                    Log.i("Owner Image", "" + iv_Owner_image);
                }
                // Request 2: image picked from the gallery
                else if (requestCode == 2)
                {
                    try
                    {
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

    int i;
    String createCustUserName,Password;
    String branchCode;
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
            meeting_Bankcode_list.clear();
            meeting_BankName_list.clear();
            if (doc == null) {
                return;

            }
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

    String returnedResponse;
    private void create_Cust_User_Parsing() {
        String url = service_url_carm + "/CreateCustUser";
        try {
            HttpClient httpClient = new DefaultHttpClient();
            HttpContext localContext = new BasicHttpContext();
            HttpPost request = new HttpPost(url);
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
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
            while ((sResponse = reader.readLine()) != null) {
                s = s.append(sResponse);
            }

            returnedResponse = s.toString();
            // The response carries the new user's password, so only its length is printed
            System.out.println("the req RESPONSE length is: " + returnedResponse.length());


            try {
                BasicUtility.CreateCustUser_list().clear();
                Document doc = BasicUtility.getDocElement(returnedResponse);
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




}
