/*
 * Fetches either due premium-payment reminders or upcoming policy renewals from a web service on
 * an AsyncTask worker thread, and stores each returned record as an Upcoming_renewal_pojo in a
 * list held by BasicUtility. doInBackground trims five positional arguments and picks one of two
 * parsing methods by the fifth. Each method posts a form to its endpoint, reads the whole reply
 * into one string, hands it to BasicUtility.getDocElement and walks the DueRenewalReminder
 * elements. Results reach callers only through those shared lists, because doInBackground returns
 * null on every path and onPostExecute adds nothing, so a caller reads the lists once the task has
 * finished.
 */
package com.mellebex.probus.AsyncTasksMethods;

import android.os.AsyncTask;
import android.util.Log;

import com.mellebex.probus.PojoModel.Upcoming_renewal_pojo;
import com.mellebex.probus.Utility.BasicUtility;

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

/**
 * Takes String parameters, reports no progress, and declares a String result that is null on every
 * path here.
 */
public class PremReminUpcRenewAsyncHomeScreen extends AsyncTask<String,Void,String>{


    /**
     * Trimmed copies of the arguments. They are set only inside doInBackground and serve just to
     * pass values on to the parsing methods.
     */
    String serviceUrl=null,branchCode=null,code=null,days=null,type=null;

    @Override
    protected String doInBackground(String... strings) {

        try {
            // Arguments are positional: service base URL, branch code, code, days, then the report
            // type. Fewer than five arguments, or a null one, throws here; the catch below
            // swallows it and no request is made. Fields assigned before the failing index keep
            // their values.
            serviceUrl=strings[0].trim();
            branchCode=strings[1].trim();
            code=strings[2].trim();
            days=strings[3].trim();
            type=strings[4].trim();

            // Matching ignores case and runs after trimming, so " upc. renewals " picks the
            // renewal branch. A type that matches neither label does nothing, and both lists stay
            // as they were.
            if(type.equals("Upc. Renewals")||type.equalsIgnoreCase("Upc. Renewals")){
                upcRenewalsParsing(serviceUrl,branchCode,code,days);
            }else if(type.equalsIgnoreCase("Prem. Reminders")||type.equalsIgnoreCase("Prem. Reminders")){
                premiumRemindersParsing(serviceUrl,branchCode,code,days);
            }

        } catch (Exception e) {
            // Both parsing methods catch their own exceptions, so this catch mainly sees argument
            // errors from the trimming above.
            e.printStackTrace();
        }

        return null;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);

    }

    /**
     * Posts four form fields to the GetDuePremiumPaymentReminder endpoint and refills
     * BasicUtility's premium-reminder list from the reply. The endpoint name is appended after a
     * slash, so a base URL X becomes X/GetDuePremiumPaymentReminder, and the base should not end
     * in a slash.
     */
    private void premiumRemindersParsing(String serviceName,String branchCode_,String code_,String days_){

        // A fresh client is created for each call, and its connection manager is shut down in the
        // finally block, so no connection is pooled between calls.
        HttpClient httpclient = new DefaultHttpClient();
        HttpContext localContext = new BasicHttpContext();

        HttpPost httppost = new HttpPost(serviceName+"/GetDuePremiumPaymentReminder");
        String xml_=null;

        try {

            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

            nameValuePairs.add(new BasicNameValuePair("BranchCode",branchCode_));
            nameValuePairs.add(new BasicNameValuePair("Code",code_));
            nameValuePairs.add(new BasicNameValuePair("Days",days_));
            // Usertype is fixed; only branch code, code and days vary per call. The fields go out
            // as a URL-encoded form body.
            nameValuePairs.add(new BasicNameValuePair("Usertype","Relationship Manager"));
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

            HttpResponse localHttpResponse = httpclient.execute(httppost, localContext);
            // Logs the response object itself, not its body; the body is read below.
            Log.e("The customer is: ","The Response before converting to String ++++++++++ "+localHttpResponse);

            // The body is decoded as UTF-8 whatever charset the server declares.
            BufferedReader localBufferedReader=new BufferedReader(new InputStreamReader(localHttpResponse.getEntity().getContent(), "UTF-8"));

            StringBuffer localStringBuffer = new StringBuffer("");

            // readLine drops line terminators, so lines are joined with nothing between them. A
            // reply of "<a>" and "<b/>" on two lines becomes "<a><b/>", and text split across
            // lines, such as 12 then 34, becomes 1234.
            while ((xml_=localBufferedReader.readLine())!=null){
                localStringBuffer.append(xml_);
            }
            xml_=localStringBuffer.toString();
            localBufferedReader.close();

        }catch (Exception e){
            e.printStackTrace();
            // On any network or read failure the method returns before parsing and leaves the
            // premium list as it was. The finally block still runs first and shuts the connection
            // manager down.
            return;
        }finally {
            httpclient.getConnectionManager().shutdown();
        }
        try {
            // If getDocElement throws or yields null, the error surfaces here or on the next line,
            // before the clear, and the outer catch takes it.
            Element localDocument = BasicUtility.getDocElement(xml_);
            // getElementsByTagName searches all descendants, so DueRenewalReminder elements at any
            // depth count as records, in document order. The renewal method reads the same tag.
            NodeList localNodeList= localDocument.getElementsByTagName("DueRenewalReminder");

            // The list is cleared once the reply has parsed, so a reply that is not XML leaves the
            // previous contents. From here on, a failure leaves only the records read before it.
            BasicUtility.Premium_reminder_main_list_().clear();

            // When the reply has no matching elements, the list stays empty after the clear.
            if ((localNodeList != null) && (localNodeList.getLength() > 0)) {

                for (int i = 0; i < localNodeList.getLength(); i++) {

                    Upcoming_renewal_pojo upcoming_renewal_pojo = new Upcoming_renewal_pojo();

                    // The cast holds because getElementsByTagName returns only elements.
                    Element localElement2 = (Element) localNodeList.item(i);

                    // Each lookup takes the first descendant with that tag, or null when the tag
                    // is absent. A same-named element nested deeper in the record is picked if it
                    // comes first in document order.
                    Element cno=(Element)localElement2.getElementsByTagName("control_no").item(0);
                    Element name=(Element)localElement2.getElementsByTagName("name").item(0);
                    Element addr=(Element)localElement2.getElementsByTagName("address").item(0);
                    Element phone=(Element)localElement2.getElementsByTagName("phone").item(0);
                    Element pol_type=(Element)localElement2.getElementsByTagName("policy_type").item(0);
                    Element pol_no=(Element)localElement2.getElementsByTagName("policy_no").item(0);
                    Element np=(Element)localElement2.getElementsByTagName("NP").item(0);
                    Element insurer=(Element)localElement2.getElementsByTagName("insurer").item(0);
                    Element refby=(Element)localElement2.getElementsByTagName("ReferredBy").item(0);
                    Element rmnm=(Element)localElement2.getElementsByTagName("RMName").item(0);
                    Element brcd=(Element)localElement2.getElementsByTagName("branchcode").item(0);
                    Element nextDue=(Element)localElement2.getElementsByTagName("NextDueDate").item(0);
                    Element inst=(Element)localElement2.getElementsByTagName("inst_no").item(0);
                    Element duerenew=(Element)localElement2.getElementsByTagName("DueRenewalReminder").item(0);

                    // Each field is read in its own try block. A missing tag (null element) or an
                    // empty element (no first child) throws a NullPointerException that skips only
                    // that field, so the record keeps its default for it and the other fields
                    // still load.
                    try{
                        String s_cno=cno.getFirstChild().getNodeValue();
                        Log.e("control_no","control_no  "+s_cno);
                        // Under DOM, getNodeValue is null when the first child is an element
                        // rather than text, so such a field is skipped rather than set.
                        if (s_cno!=null){
                            upcoming_renewal_pojo.setCno(s_cno);
                        }
                    }catch (Exception ignored){
                    }

                    try{
                        String s_name=name.getFirstChild().getNodeValue();
                        Log.e("name","name  "+s_name);
                        if (s_name!=null){
                            upcoming_renewal_pojo.setCustomerName(s_name);
                        }
                    }catch (Exception ignored){
                        // A failure here is printed. Failures for control_no, address, phone,
                        // ReferredBy, RMName and branchcode pass silently.
                        ignored.printStackTrace();
                    }
                    try{
                        String s_address=addr.getFirstChild().getNodeValue();
                        Log.e("address","address  "+s_address);
                        if (s_address!=null){
                            upcoming_renewal_pojo.setAddress(s_address);
                        }
                    }catch (Exception ignored){
                    }
                    try{
                        String s_phone=phone.getFirstChild().getNodeValue();
                        Log.e("phone","phone  "+s_phone);
                        if (s_phone!=null){
                            upcoming_renewal_pojo.setPhone(s_phone);
                        }
                    }catch (Exception ignored){
                    }
                    try{
                        String s_pol_type=pol_type.getFirstChild().getNodeValue();
                        Log.e("policy_type","policy_type  "+s_pol_type);
                        if (s_pol_type!=null){
                            upcoming_renewal_pojo.setPolType(s_pol_type);
                        }
                    }catch (Exception ignored){
                        ignored.printStackTrace();
                    }
                    try{
                        String s_pol_no=pol_no.getFirstChild().getNodeValue();
                        Log.e("policy_no","policy_no  "+s_pol_no);
                        if (s_pol_no!=null){
                            upcoming_renewal_pojo.setPol_no(s_pol_no);
                        }
                    }catch (Exception ignored){
                        ignored.printStackTrace();
                    }
                    // NP is stored as the raw text with no numeric parsing, so the value is kept
                    // exactly as sent.
                    try{
                        String s_np=np.getFirstChild().getNodeValue();
                        Log.e("NP","NP  "+s_np);
                        if (s_np!=null){
                            upcoming_renewal_pojo.setNetPremium(s_np);
                        }
                    }catch (Exception ignored){
                        ignored.printStackTrace();
                    }
                    try{
                        String s_insurer=insurer.getFirstChild().getNodeValue();
                        Log.e("insurer","insurer  "+s_insurer);
                        if (s_insurer!=null){
                            upcoming_renewal_pojo.setInsurer(s_insurer);
                        }
                    }catch (Exception ignored){
                        ignored.printStackTrace();
                    }
                    try{
                        String s_refby=refby.getFirstChild().getNodeValue();
                        Log.e("ReferredBy","ReferredBy  "+s_refby);
                        if (s_refby!=null){
                            upcoming_renewal_pojo.setRefferedBy(s_refby);
                        }
                    }catch (Exception ignored){
                    }
                    try{
                        String s_rmnm=rmnm.getFirstChild().getNodeValue();
                        Log.e("RMName","RMName  "+s_rmnm);
                        if (s_rmnm!=null){
                            upcoming_renewal_pojo.setRmName(s_rmnm);
                        }
                    }catch (Exception ignored){
                    }
                    try{
                        String s_brcd=brcd.getFirstChild().getNodeValue();
                        Log.e("branchcode","branchcode  "+s_brcd);
                        if (s_brcd!=null){
                            upcoming_renewal_pojo.setBranchCode(s_brcd);
                        }
                    }catch (Exception ignored){
                    }
                    // NextDueDate and inst_no are read only for premium reminders; the renewal
                    // method reads exp_date instead.
                    try{
                        String s_nextDue=nextDue.getFirstChild().getNodeValue();
                        Log.e("NextDueDate","NextDueDate  "+s_nextDue);
                        if (s_nextDue!=null){
                            upcoming_renewal_pojo.setNextDueDate(s_nextDue);
                        }
                    }catch (Exception ignored){
                        ignored.printStackTrace();
                    }
                    try{
                        String s_inst=inst.getFirstChild().getNodeValue();
                        Log.e("inst_no","inst_no  "+s_inst);
                        if (s_inst!=null){
                            upcoming_renewal_pojo.setInst_no(s_inst);
                        }
                    }catch (Exception ignored){
                        ignored.printStackTrace();
                    }

                    // The record is added even when every field failed, so after a full loop the
                    // list length equals the number of DueRenewalReminder elements.
                    BasicUtility.Premium_reminder_main_list_().add(upcoming_renewal_pojo);

                }
            }
        }
        catch (Exception localException4){
            // The error is only printed, and the caller is not told whether the refresh succeeded.
            localException4.printStackTrace();
        }


    }

    /**
     * Uses the same request, read and parse steps as premiumRemindersParsing, but posts to
     * GetDueRenewalReminder, fills BasicUtility's upcoming-renewal list, and reads exp_date in
     * place of NextDueDate and inst_no. A change to the shared fields or error handling in one
     * method does not carry over to the other.
     */
    private void upcRenewalsParsing(String serviceName,String branchCode_,String code_,String days_){

        HttpClient httpclient = new DefaultHttpClient();
        HttpContext localContext = new BasicHttpContext();

        HttpPost httppost = new HttpPost(serviceName + "/GetDueRenewalReminder");
        String xml_=null;

        try {

            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

            nameValuePairs.add(new BasicNameValuePair("BranchCode",branchCode_));
            nameValuePairs.add(new BasicNameValuePair("Code",code_));
            nameValuePairs.add(new BasicNameValuePair("Days",days_));
            nameValuePairs.add(new BasicNameValuePair("Usertype","Relationship Manager"));
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

            HttpResponse localHttpResponse = httpclient.execute(httppost, localContext);
            Log.e("The customer is: ","The Response before converting to String ++++++++++ "+localHttpResponse);

            BufferedReader localBufferedReader=new BufferedReader(new InputStreamReader(localHttpResponse.getEntity().getContent(), "UTF-8"));

            StringBuffer localStringBuffer = new StringBuffer("");

            while ((xml_=localBufferedReader.readLine())!=null){
                localStringBuffer.append(xml_);
            }
            xml_=localStringBuffer.toString();
            localBufferedReader.close();

        }catch (Exception e){
            e.printStackTrace();
            // Returning here keeps the previous renewal list; the finally block shuts the client
            // down first.
            return;
        }finally {
            httpclient.getConnectionManager().shutdown();
        }
        try {
            Element localDocument = BasicUtility.getDocElement(xml_);
            // Records use the same DueRenewalReminder tag as the premium method, so the endpoint
            // called decides which list they land in.
            NodeList localNodeList  = localDocument.getElementsByTagName("DueRenewalReminder");
            // The list is cleared once the reply has parsed, so a reply that is not XML leaves
            // earlier renewals in place.
            BasicUtility.Upcoming_renewal_list_().clear();
            if ((localNodeList != null) && (localNodeList.getLength() > 0)) {
                for (int i = 0; i < localNodeList.getLength(); i++) {
                    Upcoming_renewal_pojo upcoming_renewal_pojo = new Upcoming_renewal_pojo();

                    Element localElement2 = (Element) localNodeList.item(i);

                    Element cno=(Element)localElement2.getElementsByTagName("control_no").item(0);
                    Element name=(Element)localElement2.getElementsByTagName("name").item(0);
                    Element addr=(Element)localElement2.getElementsByTagName("address").item(0);
                    Element phone=(Element)localElement2.getElementsByTagName("phone").item(0);
                    Element pol_type=(Element)localElement2.getElementsByTagName("policy_type").item(0);
                    Element pol_no=(Element)localElement2.getElementsByTagName("policy_no").item(0);
                    Element np=(Element)localElement2.getElementsByTagName("NP").item(0);
                    Element insurer=(Element)localElement2.getElementsByTagName("insurer").item(0);
                    // exp_date is the one field read here and not in the premium method.
                    Element exp_date=(Element)localElement2.getElementsByTagName("exp_date").item(0);
                    Element refby=(Element)localElement2.getElementsByTagName("ReferredBy").item(0);
                    Element rmnm=(Element)localElement2.getElementsByTagName("RMName").item(0);
                    Element brcd=(Element)localElement2.getElementsByTagName("branchcode").item(0);

                    try{
                        String s_cno=cno.getFirstChild().getNodeValue();
                        Log.e("control_no","control_no  "+s_cno);
                        if (s_cno!=null){
                            upcoming_renewal_pojo.setCno(s_cno);
                        }
                    }catch (Exception ignored){
                    }

                    try{
                        String s_name=name.getFirstChild().getNodeValue();
                        Log.e("name","name  "+s_name);
                        if (s_name!=null){
                            upcoming_renewal_pojo.setCustomerName(s_name);
                        }
                    }catch (Exception ignored){
                        ignored.printStackTrace();
                    }
                    try{
                        String s_address=addr.getFirstChild().getNodeValue();
                        Log.e("address","address  "+s_address);
                        if (s_address!=null){
                            upcoming_renewal_pojo.setAddress(s_address);
                        }
                    }catch (Exception ignored){
                    }
                    try{
                        String s_phone=phone.getFirstChild().getNodeValue();
                        Log.e("phone","phone  "+s_phone);
                        if (s_phone!=null){
                            upcoming_renewal_pojo.setPhone(s_phone);
                        }
                    }catch (Exception ignored){
                    }
                    try{
                        String s_pol_type=pol_type.getFirstChild().getNodeValue();
                        Log.e("policy_type","policy_type  "+s_pol_type);
                        if (s_pol_type!=null){
                            upcoming_renewal_pojo.setPolType(s_pol_type);
                        }
                    }catch (Exception ignored){
                        ignored.printStackTrace();
                    }
                    try{
                        String s_pol_no=pol_no.getFirstChild().getNodeValue();
                        Log.e("policy_no","policy_no  "+s_pol_no);
                        if (s_pol_no!=null){
                            upcoming_renewal_pojo.setPol_no(s_pol_no);
                        }
                    }catch (Exception ignored){
                        ignored.printStackTrace();
                    }
                    // The expiry date is stored as the raw string, with no date parsing.
                    try{
                        String s_exp_date=exp_date.getFirstChild().getNodeValue();
                        Log.e("exp_date","exp_date  "+s_exp_date);
                        if (s_exp_date!=null){
                            upcoming_renewal_pojo.setExpDate(s_exp_date);
                        }
                    }catch (Exception ignored){
                        ignored.printStackTrace();
                    }
                    try{
                        String s_np=np.getFirstChild().getNodeValue();
                        Log.e("NP","NP  "+s_np);
                        if (s_np!=null){
                            upcoming_renewal_pojo.setNetPremium(s_np);
                        }
                    }catch (Exception ignored){
                        ignored.printStackTrace();
                    }
                    try{
                        String s_insurer=insurer.getFirstChild().getNodeValue();
                        Log.e("insurer","insurer  "+s_insurer);
                        if (s_insurer!=null){
                            upcoming_renewal_pojo.setInsurer(s_insurer);
                        }
                    }catch (Exception ignored){
                        ignored.printStackTrace();
                    }
                    try{
                        String s_refby=refby.getFirstChild().getNodeValue();
                        Log.e("ReferredBy","ReferredBy  "+s_refby);
                        if (s_refby!=null){
                            upcoming_renewal_pojo.setRefferedBy(s_refby);
                        }
                    }catch (Exception ignored){
                    }
                    try{
                        String s_rmnm=rmnm.getFirstChild().getNodeValue();
                        Log.e("RMName","RMName  "+s_rmnm);
                        if (s_rmnm!=null){
                            upcoming_renewal_pojo.setRmName(s_rmnm);
                        }
                    }catch (Exception ignored){
                    }
                    try{
                        String s_brcd=brcd.getFirstChild().getNodeValue();
                        Log.e("branchcode","branchcode  "+s_brcd);
                        if (s_brcd!=null){
                            upcoming_renewal_pojo.setBranchCode(s_brcd);
                        }
                    }catch (Exception ignored){
                    }

                    // The record is added even with no fields set, so the list matches the element
                    // count when the loop finishes.
                    BasicUtility.Upcoming_renewal_list_().add(upcoming_renewal_pojo);

                }
            }
        }
        catch (Exception localException4){
            // A failure during the loop leaves only the renewals added before it, and nothing is
            // reported to the caller.
            localException4.printStackTrace();
        }

    }

}
