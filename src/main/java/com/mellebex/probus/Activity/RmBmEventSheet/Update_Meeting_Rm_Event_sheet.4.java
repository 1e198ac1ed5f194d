/*
 * Fetches picklist data for a meeting event sheet from a web service and turns each XML reply into
 * string lists kept on the fragment, plus pojo lists returned by BasicUtility. Every loader posts
 * form fields to service_url plus an endpoint path and reads the whole reply body. It then walks
 * one repeating element, copying the text of its child tags into a code list and a name list (or
 * four customer lists). The loaders share returnedResponse and the list fields, and three of them
 * clear and refill the same BasicUtility.SPRM_list(). A loader must run only after service_url and
 * the request fields it sends have been set.
 */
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
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.BasicHttpContext;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

@SuppressWarnings("ALL")
public class Update_Meeting_Rm_Event_sheet extends Fragment{

    /**
     * Base address that every loader prefixes to its endpoint path, such as "/GetBank", so it must
     * be set before any loader runs.
     */
    String service_url;

    /**
     * The first three and surveyorNameSelections are request inputs; returnedResponse is the raw
     * reply body, overwritten by each loader except Bank_parsing, so it holds the reply of the
     * last successful request.
     */
    String appUsertype,branchCode,rmsp_code,returnedResponse,surveyorNameSelections;
    /**
     * customer_list, cust_code_list, custCity_list and custAdress_list are refilled together by
     * leads_list_parsing, each starting with "Select" at index 0.
     */
    ArrayList<String> customer_list;
    ArrayList<String> cust_code_list;
    ArrayList<String> custCity_list;
    ArrayList<String> custAdress_list;
    /**
     * Filled by SP_Telecaller_parsing together with telecaller_code_list; neither gets a "Select"
     * head.
     */
    ArrayList<String> telacallerName_list;
    /**
     * Filled by SPRm_parsing; only SpRmName_list is cleared and given a "Select" head there.
     */
    ArrayList<String> SpRmName_list;
    ArrayList<String> SpRmCode_list;
    ArrayList<String> telecaller_code_list;
    /**
     * Filled by SP_CSC_parsing from Name and POSID; neither gets a "Select" head.
     */
    ArrayList<String> spcsc_Name_list;
    ArrayList<String> spcsc_code_code_list;
    /**
     * Filled by surveyor_Branch_parsing; both start with "Select", so the first branch sits at
     * index 1.
     */
    ArrayList<String> surverorBranch_list;
    ArrayList<String> Surveyorcode_list;
    /**
     * Filled by Bank_parsing from AutoId and BankName, each with "Select" at index 0.
     */
    ArrayList<String> Bankcode_list;
    ArrayList<String> BankName_list;

    int i;


    /**
     * Posts surveyorNameSelections as the Surveyor field to GetSurveyorBranch, then rebuilds the
     * two surveyor lists and BasicUtility.insurer_branch_list() from the ForSurveyorBranch
     * entries.
     */
    private void surveyor_Branch_parsing() {

        try {

            HttpClient httpClient = new DefaultHttpClient();
            // A new client and context are created on every call, so each request starts without
            // state left by an earlier one.
            BasicHttpContext localContext = new BasicHttpContext();
            HttpPost httpPost = new HttpPost(service_url+"/GetSurveyorBranch");

            // The form is sent URL-encoded in the POST body.
            List nameValuePairs = new ArrayList();

            // Permits every operation, including network access, on the calling thread so the
            // blocking execute below is not rejected by StrictMode; the policy stays in force for
            // that thread after this method returns.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            nameValuePairs.add(new BasicNameValuePair("Surveyor", surveyorNameSelections));
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            // Blocks until the reply arrives; a network or encoding failure goes to the catch,
            // which returns before any list is touched, so all lists keep their earlier contents.
            HttpResponse response = httpClient.execute(httpPost, localContext);
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(response.getEntity().getContent(), "UTF-8"));
            String sResponse = "";
            StringBuffer s = new StringBuffer("");
            // readLine drops line breaks, so the reply's lines are joined with no separator
            // between them.
            while ((sResponse = reader.readLine()) != null) {
                s = s.append(sResponse);
            }
            returnedResponse = s.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        try{
            // The shared branch list is cleared before parsing, so if getDocElement throws, that
            // list is left empty while the two instance lists still hold their old values.
            BasicUtility.insurer_branch_list().clear();
            Document docele = BasicUtility.getDocElement(returnedResponse);
            NodeList nl = docele.getElementsByTagName("ForSurveyorBranch");

            surverorBranch_list.clear();
            Surveyorcode_list.clear();

            // Putting "Select" at index 0 of both lists shifts every reply entry by one: the nth
            // branch lands at index n.
            surverorBranch_list.add(0,"Select");
            Surveyorcode_list.add(0,"Select");


            if (nl != null && nl.getLength() > 0)
            {

                for (int i = 0; i < nl.getLength(); i++)
                {
                    Insurer_branch_pojo objpojo = new Insurer_branch_pojo();
                    Element selement = (Element) nl.item(i);
                    // item(0) is null when the child tag is missing; getFirstChild then throws,
                    // the inner catch logs it, and only that value is skipped.
                    Element auto_ID = (Element) selement.getElementsByTagName("Auto_ID").item(0);
                    Element Bran = (Element) selement.getElementsByTagName("Bran").item(0);



                    // Each field has its own try, so a missing code does not stop the name from
                    // being read. The two lists then drift apart: if the second of two entries
                    // lacks Bran, Surveyorcode_list becomes [Select, c1, c2] while
                    // surverorBranch_list becomes [Select, b1].
                    try {
                        if(auto_ID.getFirstChild()!=null)
                        {
                            // Only the first child node is read, so the text must be the element's
                            // first child.
                            String auto_id= auto_ID.getFirstChild().getNodeValue();
                            Log.e("Auto_id","Auto_id  "+auto_id);
                            // setBranch receives the code here and the branch name below, so when
                            // both are present the pojo keeps the branch name.
                            objpojo.setBranch(auto_id);
                            Surveyorcode_list.add(auto_id);

                        }

                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                    try {
                        if(Bran.getFirstChild()!=null){
                            String bran = Bran.getFirstChild().getNodeValue();
                            Log.e( "Bran","Bran  "+bran);
                            objpojo.setBranch(bran);
                            surverorBranch_list.add(bran);


                        }

                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }


                    // A pojo is added for every entry, even one where both fields were missing.
                    BasicUtility.insurer_branch_list().add(objpojo);

                }
            }

        }catch (Exception e){

            e.printStackTrace();
        }



    }

    /**
     * Posts branchCode to GetCallForwardToSPRM and fills the SP/RM name and code lists plus
     * BasicUtility.SPRM_list() from the ForCallForwardToSPRM entries, using the same request and
     * failure handling as surveyor_Branch_parsing.
     */
    private void SPRm_parsing() {

        try {

            HttpClient httpClient = new DefaultHttpClient();
            BasicHttpContext localContext = new BasicHttpContext();
            HttpPost httpPost = new HttpPost(service_url+"/GetCallForwardToSPRM");

            List nameValuePairs = new ArrayList();

            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            nameValuePairs.add(new BasicNameValuePair("BranchCode", branchCode));
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse response = httpClient.execute(httpPost, localContext);
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(response.getEntity().getContent(), "UTF-8"));
            String sResponse = "";
            StringBuffer s = new StringBuffer("");
            while ((sResponse = reader.readLine()) != null) {
                s = s.append(sResponse);
            }
            returnedResponse = s.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        try{
            // SP_CSC_parsing and SP_Telecaller_parsing also clear and refill this list, so
            // whichever of the three runs last decides what it holds.
            BasicUtility.SPRM_list().clear();
            Document docele = BasicUtility.getDocElement(returnedResponse);
            NodeList nl = docele.getElementsByTagName("ForCallForwardToSPRM");

            // Only the name list is reset and given a "Select" head; SpRmCode_list is only
            // appended to. Starting from two empty lists, the first reply entry therefore has its
            // name at index 1 and its code at index 0.
            SpRmName_list.clear();

            SpRmName_list.add(0,"Select");


            if (nl != null && nl.getLength() > 0)
            {

                for (int i = 0; i < nl.getLength(); i++)
                {
                    SPRM_pojo objpojo = new SPRM_pojo();
                    Element selement = (Element) nl.item(i);
                    Element auto_ID = (Element) selement.getElementsByTagName("Auto_ID").item(0);
                    Element Name = (Element) selement.getElementsByTagName("Name").item(0);



                    try {
                        if(auto_ID.getFirstChild()!=null)
                        {
                            String auto_id= auto_ID.getFirstChild().getNodeValue();
                            Log.e("Auto_ID","Auto_ID  "+auto_id);
                            objpojo.setAuto_ID(auto_id);
                            SpRmCode_list.add(auto_id);

                        }

                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                    try {
                        if(Name.getFirstChild()!=null){
                            String name = Name.getFirstChild().getNodeValue();
                            Log.e( "Name","Name  "+name);
                            objpojo.setName(name);
                            SpRmName_list.add(name);


                        }

                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }


                    BasicUtility.SPRM_list().add(objpojo);

                }
            }

        }catch (Exception e){

            e.printStackTrace();
        }



    }

    /**
     * Same flow as SPRm_parsing against GetCallForwardToCSC, reading POSID as the code and filling
     * the spcsc lists; it clears and refills BasicUtility.SPRM_list(), replacing whatever the
     * SP/RM or telecaller loader stored there.
     */
    private void SP_CSC_parsing() {

        try {

            HttpClient httpClient = new DefaultHttpClient();
            BasicHttpContext localContext = new BasicHttpContext();
            HttpPost httpPost = new HttpPost(service_url+"/GetCallForwardToCSC");

            List nameValuePairs = new ArrayList();

            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            nameValuePairs.add(new BasicNameValuePair("BranchCode", branchCode));
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse response = httpClient.execute(httpPost, localContext);
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(response.getEntity().getContent(), "UTF-8"));
            String sResponse = "";
            StringBuffer s = new StringBuffer("");
            while ((sResponse = reader.readLine()) != null) {
                s = s.append(sResponse);
            }
            returnedResponse = s.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        try{
            BasicUtility.SPRM_list().clear();
            Document docele = BasicUtility.getDocElement(returnedResponse);
            NodeList nl = docele.getElementsByTagName("ForCallForwardToCSC");

            // No "Select" head here, so the first name sits at index 0; spcsc_code_code_list is
            // not cleared and keeps its earlier entries.
            spcsc_Name_list.clear();


            if (nl != null && nl.getLength() > 0)
            {

                for (int i = 0; i < nl.getLength(); i++)
                {
                    SPRM_pojo objpojo = new SPRM_pojo();
                    Element selement = (Element) nl.item(i);
                    // The POSID value is stored through setAuto_ID, so for these pojos the auto ID
                    // field holds a POS ID.
                    Element auto_ID = (Element) selement.getElementsByTagName("POSID").item(0);
                    Element Name = (Element) selement.getElementsByTagName("Name").item(0);



                    try {
                        if(auto_ID.getFirstChild()!=null)
                        {
                            String auto_id= auto_ID.getFirstChild().getNodeValue();
                            Log.e("POSID","POSID  "+auto_id);
                            objpojo.setAuto_ID(auto_id);
                            spcsc_code_code_list.add(auto_id);

                        }

                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                    try {
                        if(Name.getFirstChild()!=null){
                            String name = Name.getFirstChild().getNodeValue();
                            Log.e( "Name","Name  "+name);
                            objpojo.setName(name);
                            spcsc_Name_list.add(name);


                        }

                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }


                    BasicUtility.SPRM_list().add(objpojo);

                }
            }

        }catch (Exception e){

            e.printStackTrace();
        }



    }

    /**
     * Same flow against GetCallForwardToTeleCaller, reading TcCode as the code. It again clears
     * and refills BasicUtility.SPRM_list(), so of the three loaders sharing that list, the last to
     * run wins.
     */
    private void SP_Telecaller_parsing() {

        try {

            HttpClient httpClient = new DefaultHttpClient();
            BasicHttpContext localContext = new BasicHttpContext();
            HttpPost httpPost = new HttpPost(service_url+"/GetCallForwardToTeleCaller");

            List nameValuePairs = new ArrayList();

            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            nameValuePairs.add(new BasicNameValuePair("BranchCode", branchCode));
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse response = httpClient.execute(httpPost, localContext);
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(response.getEntity().getContent(), "UTF-8"));
            String sResponse = "";
            StringBuffer s = new StringBuffer("");
            while ((sResponse = reader.readLine()) != null) {
                s = s.append(sResponse);
            }
            returnedResponse = s.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        try{
            BasicUtility.SPRM_list().clear();
            Document docele = BasicUtility.getDocElement(returnedResponse);
            NodeList nl = docele.getElementsByTagName("ForCallForwardToTeleCaller");

            // Names start at index 0 with no "Select" head; telecaller_code_list is never cleared
            // here, only appended to.
            telacallerName_list.clear();


            if (nl != null && nl.getLength() > 0)
            {

                for (int i = 0; i < nl.getLength(); i++)
                {
                    SPRM_pojo objpojo = new SPRM_pojo();
                    Element selement = (Element) nl.item(i);
                    Element auto_ID = (Element) selement.getElementsByTagName("TcCode").item(0);
                    Element Name = (Element) selement.getElementsByTagName("Name").item(0);



                    try {
                        if(auto_ID.getFirstChild()!=null)
                        {
                            String auto_id= auto_ID.getFirstChild().getNodeValue();
                            // The log tag reads POSID, but the value comes from the TcCode tag.
                            Log.e("POSID","POSID  "+auto_id);
                            objpojo.setAuto_ID(auto_id);
                            telecaller_code_list.add(auto_id);

                        }

                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                    try {
                        if(Name.getFirstChild()!=null){
                            String name = Name.getFirstChild().getNodeValue();
                            Log.e( "Name","Name  "+name);
                            objpojo.setName(name);
                            telacallerName_list.add(name);


                        }

                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }


                    BasicUtility.SPRM_list().add(objpojo);

                }
            }

        }catch (Exception e){

            e.printStackTrace();
        }



    }

    /**
     * Posts an empty form to GetBank and parses the reply stream directly instead of going through
     * returnedResponse and BasicUtility.getDocElement, so returnedResponse is left unchanged. It
     * sets no StrictMode policy of its own.
     */
    private void Bank_parsing(){

        try {
            HttpClient httpClient = new DefaultHttpClient();
            BasicHttpContext localContext = new BasicHttpContext();
            HttpPost httpPost = new HttpPost(service_url + "/GetBank");

            ArrayList nameValuePairs = new ArrayList();

            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse response = httpClient.execute(httpPost, localContext);

            // Logs the response object itself, not its body.
            Log.e("BankName ", "BankName " + response);
            InputStream inputStream = response.getEntity().getContent();


            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            // Keep DTDs and external entities in the server reply from being resolved
            dbf.setExpandEntityReferences(false);
            try {
                dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (Exception ignored) {
                // parser does not know this feature
            }
            DocumentBuilder db = dbf.newDocumentBuilder();

            // parse consumes the whole stream; if the reply is not well-formed XML it throws, and
            // the outer catch leaves both bank lists as they were.
            org.w3c.dom.Document doc = db.parse(inputStream);

            // The lists are reset only after a successful parse. "Select" is added before the null
            // check, so a null document leaves each list holding just that entry.
            Bankcode_list.clear();
            BankName_list.clear();

            Bankcode_list.add(0, "Select");
            BankName_list.add(0, "Select");

            if(doc==null) return;

            NodeList nl = doc.getElementsByTagName("ForBank");

            if (nl != null && nl.getLength() > 0) {

                for (int i = 0; i < nl.getLength(); i++) {
                    // With both lists sharing a "Select" head, the first bank sits at index 1 in
                    // each, and the lists stay aligned only while every entry has both AutoId and
                    // BankName text.
                    Element selement = (Element) nl.item(i);
                    Element AutoId = (Element) selement.getElementsByTagName("AutoId").item(0);
                    Element BankName = (Element) selement.getElementsByTagName("BankName").item(0);



                    try {
                        // A missing AutoId or BankName tag makes getFirstChild throw; the catch
                        // logs it and only that value is dropped.
                        if (AutoId.getFirstChild() != null) {
                            String autoid = AutoId.getFirstChild().getNodeValue();
                            Bankcode_list.add(autoid);


                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    try {
                        if (BankName.getFirstChild() != null) {
                            String bankName = BankName.getFirstChild().getNodeValue();

                            BankName_list.add(bankName);

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

        }
        catch (Exception ea) {
            ea.printStackTrace();
        }

    }

    /**
     * Posts the lead filter to GetViewLeadALL and fills the four customer lists plus
     * BasicUtility.customer_list() from the GetViewLead entries.
     */
    private void leads_list_parsing() {

        try {

            HttpClient httpClient = new DefaultHttpClient();
            BasicHttpContext localContext = new BasicHttpContext();
            HttpPost httpPost = new HttpPost(service_url+"/GetViewLeadALL");

            List nameValuePairs = new ArrayList();

            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            nameValuePairs.add(new BasicNameValuePair("RMSPCode", rmsp_code));
            nameValuePairs.add(new BasicNameValuePair("BranchCode", branchCode));
            // Vertical is fixed to "All" and Search to an empty string, so only rmsp_code,
            // branchCode and appUsertype change between calls.
            nameValuePairs.add(new BasicNameValuePair("Vertical", "All"));
            nameValuePairs.add(new BasicNameValuePair("Search", ""));
            nameValuePairs.add(new BasicNameValuePair("Usertype", appUsertype));
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

            Log.e("custpros","custpros  ");

            HttpResponse response = httpClient.execute(httpPost, localContext);

            Log.e("custpros","custpros  "+response);

            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(response.getEntity().getContent(), "UTF-8"));
            String sResponse = "";
            StringBuffer s = new StringBuffer("");
            while ((sResponse = reader.readLine()) != null) {
                s = s.append(sResponse);
            }
            // The reply is printed to standard output and also stored for parsing below.
            System.out.println(s.toString());
            returnedResponse = s.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // On a failed request the lists are left untouched, because this return comes before
            // they are cleared.
            return;
        }

        try{


            // The instance lists are cleared and given "Select" heads before the shared list is
            // cleared. If getDocElement then throws, they are left holding only "Select" while
            // BasicUtility.customer_list() is empty.
            customer_list.clear();
            cust_code_list.clear();
            custAdress_list.clear();
            custCity_list.clear();

            customer_list.add(0,"Select");
            cust_code_list.add(0,"Select");
            custAdress_list.add(0,"Select");
            custCity_list.add(0,"Select");

            BasicUtility.customer_list().clear();
            Document docele = BasicUtility.getDocElement(returnedResponse);
            NodeList nl = docele.getElementsByTagName("GetViewLead");


            if (nl != null && nl.getLength() > 0)
            {

                for (int i = 0; i < nl.getLength(); i++)
                {
                    Customer_list_pojo objpojo = new Customer_list_pojo();
                    Element selement = (Element) nl.item(i);
                    Element auto_id = (Element) selement.getElementsByTagName("auto_id").item(0);
                    Element name = (Element) selement.getElementsByTagName("Name").item(0);
                    Element address = (Element) selement.getElementsByTagName("Address").item(0);
                    Element city = (Element) selement.getElementsByTagName("City").item(0);
                    // SPCode is stored only in the pojo, through setRMCode; no instance list
                    // collects it.
                    Element RMCode = (Element) selement.getElementsByTagName("SPCode").item(0);



                    // As in the other loaders, a missing tag drops that value from its own list
                    // only, so the four lists stay index-aligned only when every entry has
                    // auto_id, Name, Address and City text.
                    try {
                        if(auto_id.getFirstChild()!=null)
                        {
                            String aut_id= auto_id.getFirstChild().getNodeValue();
                            Log.e("auto_id","auto_id  "+aut_id);
                            objpojo.setAuto_id(aut_id);
                            cust_code_list.add(aut_id);

                        }

                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                    try {
                        if(name.getFirstChild()!=null){
                            String name_ = name.getFirstChild().getNodeValue();
                            Log.e( "name","name  "+name_);
                            objpojo.setName(name_);
                            customer_list.add(name_);


                        }

                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                    try {
                        if(address.getFirstChild()!=null){
                            String adres = address.getFirstChild().getNodeValue();
                            Log.e( "address","address  "+adres);
                            objpojo.setAdress(adres);
                            custAdress_list.add(adres);


                        }

                    }catch (Exception e)

                    {
                        e.printStackTrace();
                    }


                    try {
                        if(city.getFirstChild()!=null){
                            String cty = city.getFirstChild().getNodeValue();
                            Log.e( "city","city  "+cty);
                            objpojo.setCity(cty);
                            custCity_list.add(cty);


                        }

                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }


                    try {
                        if(RMCode.getFirstChild()!=null){
                            String rmcode = RMCode.getFirstChild().getNodeValue();
                            Log.e( "RMCode","RMCode  "+rmcode);
                            objpojo.setRMCode(rmcode);


                        }

                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }


                    // When every field is present, BasicUtility.customer_list() holds one pojo per
                    // lead and each instance list holds one more item because of "Select", so the
                    // lead at pojo index k is at list index k+1.
                    BasicUtility.customer_list().add(objpojo);

                }
            }

        }catch (Exception e){

            e.printStackTrace();
        }



    }



}
