package com.mellebex.probus.Activity.RmBmEventSheet;
import android.app.Fragment;
import android.os.StrictMode;
import android.util.Log;
import com.mellebex.probus.PojoModel.Customer_list_pojo;
import com.mellebex.probus.PojoModel.Insurer_branch_pojo;
import com.mellebex.probus.PojoModel.SPRM_pojo;
import com.mellebex.probus.Utility.BasicUtility;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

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
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

// The methods below call the web service, read the XML reply and fill the lists and POJOs from it.
public class Rm_Event_sheet extends Fragment {

    ArrayList<String> customer_list;
    ArrayList<String> cust_code_list;
    ArrayList<String> custAdress_list;
    ArrayList<String> custCity_list;
    ArrayList<String> surverorBranch_list;
    ArrayList<String> Surveyorcode_list;
    ArrayList<String> Bankcode_list;
    ArrayList<String> BankName_list;
    ArrayList<String> SpRmName_list;
    ArrayList<String> SpRmCode_list;
    ArrayList<String> telacallerName_list;
    ArrayList<String> telecaller_code_list;
    ArrayList<String> spcsc_Name_list;
    ArrayList<String> spcsc_code_code_list;


    String surveyorNameSelections, branchCode, service_url,
            returnedResponse, appUsertype, selectName, rmsp_code;


    // Reads the Surveyor branch list from the web service
    private void surveyor_Branch_parsing() {
        try {

            HttpClient httpClient = new DefaultHttpClient();
            BasicHttpContext localContext = new BasicHttpContext();
            HttpPost httpPost = new HttpPost(service_url + "/GetSurveyorBranch");

            List<NameValuePair> nameValuesPairs = new ArrayList<NameValuePair>();

            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);

            nameValuesPairs.add(new BasicNameValuePair("Surveyor", surveyorNameSelections));

            httpPost.setEntity(new UrlEncodedFormEntity(nameValuesPairs));
            HttpResponse response = httpClient.execute(httpPost, localContext);

            BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent(), "UTF-8"));
            String sResponse;
            StringBuffer s = new StringBuffer("");
            while ((sResponse = reader.readLine()) != null) {
                s = s.append(sResponse);
            }

            returnedResponse = s.toString();
            try {
                BasicUtility.insurer_branch_list().clear();
                Document doc = BasicUtility.getDocElement(returnedResponse);
                NodeList nodelist = doc.getElementsByTagName("ForSurveyorBranch");
                surverorBranch_list.clear();
                Surveyorcode_list.clear();

                if (nodelist != null && nodelist.getLength() > 0) {


                    for (int i = 0; i < nodelist.getLength(); i++) {

                        Insurer_branch_pojo insurer_branch_pojo = new Insurer_branch_pojo();

                        Element ele = (Element) nodelist.item(i);

                        Element eleauto_id = (Element) ele.getElementsByTagName("Auto_ID").item(0);

                        Element elecode = (Element) ele.getElementsByTagName("Bran").item(0);

                        try {
                            if (eleauto_id.getFirstChild() != null) {
                                String auto_id = eleauto_id.getFirstChild().getNodeValue();
                                Log.e("Auto_id", "Auto_id  " + auto_id);
                                insurer_branch_pojo.setBranch(auto_id);

                                Surveyorcode_list.add(auto_id);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            if (elecode.getFirstChild() != null) {
                                String code = elecode.getFirstChild().getNodeValue();
                                Log.e("Bran", "Bran  " + code);
                                insurer_branch_pojo.setBranch(code);

                                surverorBranch_list.add(code);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        BasicUtility.insurer_branch_list().add(insurer_branch_pojo);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Reads the SP-RM list from the web service
    private void SPRm_parsing() {
        try {

            HttpClient httpClient = new DefaultHttpClient();
            BasicHttpContext localContext = new BasicHttpContext();
            HttpPost httpPost = new HttpPost(service_url + "/GetCallForwardToSPRM");

            List<NameValuePair> nameValuesPairs = new ArrayList<NameValuePair>();

            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);

            nameValuesPairs.add(new BasicNameValuePair("BranchCode", branchCode));

            httpPost.setEntity(new UrlEncodedFormEntity(nameValuesPairs));
            HttpResponse response = httpClient.execute(httpPost, localContext);

            BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent(), "UTF-8"));
            String sResponse;
            StringBuffer s = new StringBuffer("");
            while ((sResponse = reader.readLine()) != null) {
                s = s.append(sResponse);
            }

            returnedResponse = s.toString();
            try {
                BasicUtility.SPRM_list().clear();
                Document doc = BasicUtility.getDocElement(returnedResponse);
                NodeList nodelist = doc.getElementsByTagName("ForCallForwardToSPRM");

                SpRmName_list.clear();
                SpRmName_list.add(0,"Select");
                if (nodelist != null && nodelist.getLength() > 0) {


                    for (int i = 0; i < nodelist.getLength(); i++) {

                        SPRM_pojo spRm_pojo = new SPRM_pojo();

                        Element ele = (Element) nodelist.item(i);

                        Element eleauto_id = (Element) ele.getElementsByTagName("Auto_ID").item(0);

                        Element elecode = (Element) ele.getElementsByTagName("Name").item(0);

                        try {
                            if (eleauto_id.getFirstChild() != null) {
                                String auto_id = eleauto_id.getFirstChild().getNodeValue();
                                Log.e("Auto_ID", "Auto_ID  " + auto_id);
                                spRm_pojo.setAuto_ID(auto_id);

                                SpRmCode_list.add(auto_id);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            if (elecode.getFirstChild() != null) {
                                String code = elecode.getFirstChild().getNodeValue();
                                Log.e("Name", "Name  " + code);
                                spRm_pojo.setName(code);

                                SpRmName_list.add(code);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        BasicUtility.SPRM_list().add(spRm_pojo);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Reads the SP-CSC list from the web service
    private void SP_CSC_parsing() {
        try {

            HttpClient httpClient = new DefaultHttpClient();
            BasicHttpContext localContext = new BasicHttpContext();
            HttpPost httpPost = new HttpPost(service_url + "/GetCallForwardToCSC");

            List<NameValuePair> nameValuesPairs = new ArrayList<NameValuePair>();

            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);

            nameValuesPairs.add(new BasicNameValuePair("BranchCode", branchCode));

            httpPost.setEntity(new UrlEncodedFormEntity(nameValuesPairs));
            HttpResponse response = httpClient.execute(httpPost, localContext);

            BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent(), "UTF-8"));
            String sResponse;
            StringBuffer s = new StringBuffer("");
            while ((sResponse = reader.readLine()) != null) {
                s = s.append(sResponse);
            }

            returnedResponse = s.toString();
            try {
                BasicUtility.SPRM_list().clear();
                Document doc = BasicUtility.getDocElement(returnedResponse);
                NodeList nodelist = doc.getElementsByTagName("ForCallForwardToCSC");

                spcsc_Name_list.clear();

                if (nodelist != null && nodelist.getLength() > 0) {


                    for (int i = 0; i < nodelist.getLength(); i++) {

                        SPRM_pojo sp_csc_pojo = new SPRM_pojo();

                        Element ele = (Element) nodelist.item(i);

                        Element eleauto_id = (Element) ele.getElementsByTagName("POSID").item(0);

                        Element elecode = (Element) ele.getElementsByTagName("Name").item(0);

                        try {
                            if (eleauto_id.getFirstChild() != null) {
                                String auto_id = eleauto_id.getFirstChild().getNodeValue();
                                Log.e("POSID", "POSID  " + auto_id);
                                sp_csc_pojo.setAuto_ID(auto_id);

                                spcsc_code_code_list.add(auto_id);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            if (elecode.getFirstChild() != null) {
                                String code = elecode.getFirstChild().getNodeValue();
                                Log.e("Name", "Name  " + code);
                                sp_csc_pojo.setName(code);

                                spcsc_Name_list.add(code);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        BasicUtility.SPRM_list().add(sp_csc_pojo);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Reads the SP-Telecaller list from the web service
    private void SP_Telecaller_parsing() {
        try {

            HttpClient httpClient = new DefaultHttpClient();
            BasicHttpContext localContext = new BasicHttpContext();
            HttpPost httpPost = new HttpPost(service_url + "/GetCallForwardToTeleCaller");

            List<NameValuePair> nameValuesPairs = new ArrayList<NameValuePair>();

            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);

            nameValuesPairs.add(new BasicNameValuePair("BranchCode", branchCode));

            httpPost.setEntity(new UrlEncodedFormEntity(nameValuesPairs));
            HttpResponse response = httpClient.execute(httpPost, localContext);

            BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent(), "UTF-8"));
            String sResponse;
            StringBuffer s = new StringBuffer("");
            while ((sResponse = reader.readLine()) != null) {
                s = s.append(sResponse);
            }

            returnedResponse = s.toString();
            try {
                BasicUtility.SPRM_list().clear();
                Document doc = BasicUtility.getDocElement(returnedResponse);
                NodeList nodelist = doc.getElementsByTagName("ForCallForwardToTeleCaller");

                telacallerName_list.clear();

                if (nodelist != null && nodelist.getLength() > 0) {


                    for (int i = 0; i < nodelist.getLength(); i++) {

                        SPRM_pojo sp_csc_pojo = new SPRM_pojo();

                        Element ele = (Element) nodelist.item(i);

                        Element eleauto_id = (Element) ele.getElementsByTagName("TcCode").item(0);

                        Element elecode = (Element) ele.getElementsByTagName("Name").item(0);

                        try {
                            if (eleauto_id.getFirstChild() != null) {
                                String auto_id = eleauto_id.getFirstChild().getNodeValue();
                                Log.e("POSID", "POSID  " + auto_id);
                                sp_csc_pojo.setAuto_ID(auto_id);

                                telecaller_code_list.add(auto_id);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            if (elecode.getFirstChild() != null) {
                                String code = elecode.getFirstChild().getNodeValue();
                                Log.e("Name", "Name  " + code);
                                sp_csc_pojo.setName(code);

                                telacallerName_list.add(code);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        BasicUtility.SPRM_list().add(sp_csc_pojo);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Reads the Bank list from the web service
    private void Bank_parsing() {
        try {

            HttpClient httpClient = new DefaultHttpClient();
            BasicHttpContext localContext = new BasicHttpContext();

            HttpPost httpPost = new HttpPost(service_url + "/GetBank");

            List<NameValuePair> nameValuesPairs = new ArrayList<NameValuePair>();

            nameValuesPairs.add(new BasicNameValuePair("Search", selectName));

            httpPost.setEntity(new UrlEncodedFormEntity(nameValuesPairs));
            HttpResponse response = httpClient.execute(httpPost, localContext);
            Log.e("BankName ", "BankName " + response);

            InputStream inputStream = response.getEntity().getContent();
            DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder db = dbFactory.newDocumentBuilder();
            Document doc = db.parse(inputStream);

            Bankcode_list.clear();
            BankName_list.clear();

            if (doc == null) {
                return;
            }
            NodeList nodelist = doc.getElementsByTagName("ForBank");

            if (nodelist != null && nodelist.getLength() > 0) {

                for (int i = 0; i < nodelist.getLength(); i++) {

                    Element ele = (Element) nodelist.item(i);

                    Element eleauto_id = (Element) ele.getElementsByTagName("AutoId").item(0);

                    Element elecode = (Element) ele.getElementsByTagName("BankName").item(0);

                    try {
                        if (eleauto_id.getFirstChild() != null) {
                            String auto_id = eleauto_id.getFirstChild().getNodeValue();

                            Bankcode_list.add(auto_id);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        if (elecode.getFirstChild() != null) {
                            String code = elecode.getFirstChild().getNodeValue();

                            BankName_list.add(code);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Reads the leads list from the web service
    private void leads_list_parsing() {
        try {

            HttpClient httpClient = new DefaultHttpClient();
            BasicHttpContext localContext = new BasicHttpContext();
            HttpPost httpPost = new HttpPost(service_url + "/GetViewLeadALL");

            List<NameValuePair> nameValuesPairs = new ArrayList<NameValuePair>();
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);

            nameValuesPairs.add(new BasicNameValuePair("RMSPCode", rmsp_code));
            nameValuesPairs.add(new BasicNameValuePair("BranchCode", branchCode));
            nameValuesPairs.add(new BasicNameValuePair("Vertical", "All"));
            nameValuesPairs.add(new BasicNameValuePair("Search", selectName));
            nameValuesPairs.add(new BasicNameValuePair("Usertype", appUsertype));

            httpPost.setEntity(new UrlEncodedFormEntity(nameValuesPairs));
            Log.e("custpros", "custpros  ");
            HttpResponse response = httpClient.execute(httpPost, localContext);
            Log.e("custpros", "custpros  " + response);

            BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent(), "UTF-8"));
            String sResponse;
            StringBuffer s = new StringBuffer("");
            while ((sResponse = reader.readLine()) != null) {
                s = s.append(sResponse);
            }

            System.out.println(s.toString());

            returnedResponse = s.toString();
            try {
                customer_list.clear();
                cust_code_list.clear();
                custAdress_list.clear();
                custCity_list.clear();
                BasicUtility.customer_list().clear();
                Document doc = BasicUtility.getDocElement(returnedResponse);
                NodeList nodelist = doc.getElementsByTagName("GetViewLead");

                if (nodelist != null && nodelist.getLength() > 0) {


                    for (int i = 0; i < nodelist.getLength(); i++) {

                        Customer_list_pojo customer_list_pojo = new Customer_list_pojo();

                        Element ele = (Element) nodelist.item(i);

                        Element eleauto_id = (Element) ele.getElementsByTagName("auto_id").item(0);

                        Element elecode = (Element) ele.getElementsByTagName("Name").item(0);

                        Element eleAdress = (Element) ele.getElementsByTagName("Address").item(0);

                        Element eleCity = (Element) ele.getElementsByTagName("City").item(0);

                        Element eleRMCode = (Element) ele.getElementsByTagName("SPCode").item(0);


                        try {
                            if (eleauto_id.getFirstChild() != null) {
                                String auto_id = eleauto_id.getFirstChild().getNodeValue();
                                Log.e("auto_id", "auto_id  " + auto_id);
                                customer_list_pojo.setAuto_id(auto_id);

                                cust_code_list.add(auto_id);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            if (elecode.getFirstChild() != null) {
                                String code = elecode.getFirstChild().getNodeValue();
                                Log.e("name", "name  " + code);
                                customer_list_pojo.setName(code);
                                customer_list.add(code);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            if (eleAdress.getFirstChild() != null) {
                                String Add = eleAdress.getFirstChild().getNodeValue();
                                Log.e("address", "address  " + Add);
                                customer_list_pojo.setAdress(Add);
                                custAdress_list.add(Add);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            if (eleCity.getFirstChild() != null) {
                                String citi = eleCity.getFirstChild().getNodeValue();
                                Log.e("city", "city  " + citi);
                                customer_list_pojo.setCity(citi);
                                custCity_list.add(citi);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            if (eleRMCode.getFirstChild() != null) {
                                String RMCode = eleRMCode.getFirstChild().getNodeValue();
                                Log.e("RMCode", "RMCode  " + RMCode);
                                customer_list_pojo.setRMCode(RMCode);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        BasicUtility.customer_list().add(customer_list_pojo);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    int i;


}
