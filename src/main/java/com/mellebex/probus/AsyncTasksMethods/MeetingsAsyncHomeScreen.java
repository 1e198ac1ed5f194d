/*
 * Fetches the event sheet entries for one RM/SP code from the GetBmRmEventsSheetDetail web service
 * and replaces the contents of the shared list returned by BasicUtility.topMeetingsEventList().
 * doInBackground trims its two arguments. meetingsParsing posts them as a form, stops on a non-2xx
 * status and reads the body into one string, and meetingsParsingData builds one GetEventSheet_Pojo
 * per ActivityCallDetail element. The shared list changes only after the whole reply has been
 * turned into objects, so a failure at any stage leaves the old entries in place. The task's own
 * result is always null.
 */
package com.mellebex.probus.AsyncTasksMethods;

import android.os.AsyncTask;
import android.util.Log;

import com.mellebex.probus.PojoModel.GetEventSheet_Pojo;
import com.mellebex.probus.Utility.BasicUtility;
import com.mellebex.probus.Utility.ConversionCompression;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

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
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class MeetingsAsyncHomeScreen extends AsyncTask<String, Void, String> {

	String Sservicepath = null;
	String SrmspCode = null;

	/**
	 * doInBackground - Perform a background task Asynchronously
	 *
	 * on a non-UI thread
	 *
	 ****this will not update UI
	 */
	@Override
	protected String doInBackground(String... params) {
		
		// Service path and RM/SP code
		Sservicepath = params[0].trim();
		// Trimming is outside the try, so fewer than two arguments, or a null one, throws here and
		// is not caught by this method.
		SrmspCode = params[1].trim();

		// Handle Parsing data
		try {
			// Failures are printed and dropped, which leaves the previous meetings list in
			// place.
			meetingsParsing(Sservicepath,SrmspCode);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Always null, because entries are delivered through the shared list and onPostExecute
		// just prints null.
		return null;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected void onPostExecute(String s) {
		super.onPostExecute(s);
		System.out.println(s);
	}

	/**
	 * Same request shape as the leads task but sent to GetBmRmEventsSheetDetail, with a status
	 * check before the body is read.
	 */
	private void meetingsParsing(String servicePath,String rmspCode) {

		HttpClient httpClient = null;
		BufferedReader reader = null;
		try {


			// Create DefaultHttp Client
            httpClient = new DefaultHttpClient();

			// HttpClient Local Context
			HttpContext localContext = new BasicHttpContext();

			// Service URL
			HttpPost httpPost = new HttpPost(servicePath + "/GetBmRmEventsSheetDetail");

			// Building Parameters
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

            // ActivityBy is always sent empty and only the RM/SP code varies, giving a body such
            // as ActivityBy=&RMSPCode=R7.
            nameValuePairs.add(new BasicNameValuePair("ActivityBy", ""));
            nameValuePairs.add(new BasicNameValuePair("RMSPCode", rmspCode ));

			// Encoding Entity
			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

			// HttpResponse Execution
			HttpResponse response = httpClient.execute(httpPost,localContext);
			
			Log.e("meetings ","meetings " + response );

			int statusCode = response.getStatusLine().getStatusCode();
			// Any status outside 200 to 299, such as 404 or 500, returns before the body is read;
			// the finally block still runs and the shared list is not touched.
			if (statusCode < 200 || statusCode >= 300) {
				Log.e("meetings ","meetings status " + statusCode);
				return;
			}

			// HTTP Entity
			HttpEntity entity = response.getEntity();

			// Read the response body as UTF-8
			reader = new BufferedReader(new InputStreamReader(entity.getContent(),"UTF-8"));

			// storing in String Buffer
			StringBuffer sb = new StringBuffer("");

			String line = null;

			// Line breaks are dropped as the lines are joined, so text spanning several lines
			// loses its newlines.
			while ((line = reader.readLine()) != null) {
				sb.append(line);
			}

			// Converting StringBuffer to String
			String result = sb.toString();

			// Parsing Data
			meetingsParsingData(result);
		} catch (Exception e) {
			// Network and reading errors end here, which skips the parse and leaves the shared
			// list as it was.
			e.printStackTrace();
		} finally {
			// Closing the reader has its own try, so a failure to close still lets the connection
			// manager be shut down below.
			try {
				if (reader != null) {
					reader.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (httpClient != null) {
				httpClient.getConnectionManager().shutdown();
			}
		}
	}
	
	/**
	 * Builds one GetEventSheet_Pojo per ActivityCallDetail element into a local list, then swaps
	 * those entries into the shared list.
	 */
	private void meetingsParsingData(String response) {

		try {

			// Parsed into a local list; the shared list is replaced only after parsing completes.
			List<GetEventSheet_Pojo> parsedList = new ArrayList<GetEventSheet_Pojo>();
			
			NodeList nodeList = BasicUtility.getDocElement(response).getElementsByTagName("ActivityCallDetail");

			nodeList.getLength();
			// If the reply parses but has no ActivityCallDetail elements, parsedList stays empty
			// and the shared list is cleared below. A parse failure, by contrast, keeps the old
			// entries.
			if (nodeList != null && nodeList.getLength() > 0) {

                for (int i = 0; i < nodeList.getLength(); i++) {

					Element Ele = (Element) nodeList.item(i);

					// Each lookup takes the first matching descendant in document order; a missing
					// tag gives null, which only surfaces when that field is read.
					Element auto_id_Ele = (Element) Ele.getElementsByTagName("auto_id").item(0);
					Element date_Ele = (Element) Ele.getElementsByTagName("Dated").item(0);
					Element activityType_Ele = (Element) Ele.getElementsByTagName("ActivityType").item(0);
					Element calledTo_Ele = (Element) Ele.getElementsByTagName("CalledTo").item(0);
					Element belongsTo_Ele = (Element) Ele.getElementsByTagName("BelongsTo").item(0);
					Element callDetail_Ele = (Element) Ele.getElementsByTagName("call_detail").item(0);
					Element Matter_Ele = (Element) Ele.getElementsByTagName("Matter").item(0);
					Element ToCallOn_Ele = (Element) Ele.getElementsByTagName("to_call_on").item(0);
					Element Status_Ele = (Element) Ele.getElementsByTagName("Status").item(0);
					Element Paid_Ele = (Element) Ele.getElementsByTagName("paid").item(0);
					Element Remarks_Ele = (Element) Ele.getElementsByTagName("Remarks").item(0);
					Element initiatedby_Ele = (Element) Ele.getElementsByTagName("InitiatedBy").item(0);
					Element callto_Ele = (Element) Ele.getElementsByTagName("CallTo").item(0);
					Element caller_Ele = (Element) Ele.getElementsByTagName("Caller").item(0);
					Element phone_Ele = (Element) Ele.getElementsByTagName("phone").item(0);
					Element email_Ele = (Element) Ele.getElementsByTagName("email").item(0);
					Element fax_Ele = (Element) Ele.getElementsByTagName("fax").item(0);

                    // Set Values to Pojo Class \ Object
					GetEventSheet_Pojo eventSheet = new GetEventSheet_Pojo();

					// Each field has its own try, so a missing tag or an empty element throws
					// there. Most of these catches swallow the error without printing it, so the
					// field is just left unset while the entry is still kept.
					try {
						String gst_auto_id = auto_id_Ele.getFirstChild().getNodeValue();
						Log.e("auto_id","auto_id  " + gst_auto_id);
						if(gst_auto_id!=null){
							eventSheet.setAuto_id(gst_auto_id);
						}
					}catch (Exception e){}

					try {
						String str_date = date_Ele.getFirstChild().getNodeValue();
						Log.e("str_date_Ele","str_date_Ele  " + str_date );
						if(date_Ele!=null){
							eventSheet.setDate(str_date);
						}
					}catch (Exception e){
						e.printStackTrace();
					}
					try {
						String str_activityType = activityType_Ele.getFirstChild().getNodeValue();
						Log.e("str_activityType_Ele","str_activityType_Ele  " + str_activityType );
						if(str_activityType!=null){
							eventSheet.setActivityType(str_activityType);
						}
					}catch (Exception e){}
					try {
						String str_calledToName = calledTo_Ele.getFirstChild().getNodeValue();
						Log.e("str_calledToName_Ele","str_calledToName_Ele  " + str_calledToName );
						if(str_calledToName!=null){
							eventSheet.setCalledTo(str_calledToName);
						}
					}catch (Exception e){}
					try {
						String str_belongsTo = belongsTo_Ele.getFirstChild().getNodeValue();
						Log.e("str_belongsTo_Ele","str_belongsTo_Ele  " + str_belongsTo );
						if(str_belongsTo!=null){
							eventSheet.setBelongsTo(str_belongsTo);
						}
					}catch (Exception e){}
					try {
						String calledDetailsSummary = callDetail_Ele.getFirstChild().getNodeValue();
						Log.e("calledDetailsSummary"," "+calledDetailsSummary );
						if(calledDetailsSummary!=null){
							eventSheet.setCallDetail(calledDetailsSummary);
						}
					}catch (Exception e){}
					try {
						String Matter = Matter_Ele.getFirstChild().getNodeValue();
						Log.e("calledDetailsSummary",""+Matter );
						if(Matter!=null){
							eventSheet.setMatter(Matter);
						}
					}catch (Exception e){}
					// The raw to_call_on text goes through ConversionCompression.dateTimeSelected
					// and only the converted value is stored; if the conversion throws, ToCallOn
					// is left unset.
					try {
						String nextContact = ToCallOn_Ele.getFirstChild().getNodeValue();
						String callToOn_date = ConversionCompression.dateTimeSelected(nextContact);
						Log.e("nextContact_To_Call",""+nextContact);
						if(nextContact!=null){
							eventSheet.setToCallOn(callToOn_date);
						}
					}catch (Exception e){}

					try {
						String str_currColStat = Status_Ele.getFirstChild().getNodeValue();
						Log.e("strcurrCalStatEle","strcurCalstatEle  " + str_currColStat );
						if(str_currColStat!=null){
							eventSheet.setStatus(str_currColStat);
						}

					}catch (Exception e){}
					// The text of the paid element is stored as the entry's amount.
					try {
						String str_Total_Paid = Paid_Ele.getFirstChild().getNodeValue();
						Log.e("str_Total_Paid_Ele","str_Total_Paid_Ele  " + str_Total_Paid );
						if(str_Total_Paid!=null){
							eventSheet.setAmount(str_Total_Paid);
						}
					}catch (Exception e){}
					try {
						String str_Remarks = Remarks_Ele.getFirstChild().getNodeValue();
						Log.e("str_Remarks_Ele","str_Remarks_Ele  " + str_Remarks);
						if(str_Remarks!=null){
							eventSheet.setRemarks(str_Remarks);
						}
					}catch (Exception e){}
					try {
						String str_initiatedby = initiatedby_Ele.getFirstChild().getNodeValue();
						Log.e("str_Remarks_Ele","str_Remarks_Ele  " + str_initiatedby);
						if(str_initiatedby!=null){
							eventSheet.setInitiatedBy(str_initiatedby);
						}
					}catch (Exception e){}
					try {
						String str_callto = callto_Ele.getFirstChild().getNodeValue();
						Log.e("str_CallTo_Ele","str_CallTo_Ele  " + str_callto);
						if(str_callto!=null){
							eventSheet.setCallTo(str_callto);
						}
					}catch (Exception e){}
					try {
						String str_caller = caller_Ele.getFirstChild().getNodeValue();
						Log.e("str_CallTo_Ele","str_CallTo_Ele  " + str_caller);
						if(str_caller!=null){
							eventSheet.setCaller(str_caller);
						}
					}catch (Exception e){}
					try {
						String str_phone = phone_Ele.getFirstChild().getNodeValue();
						Log.e("str_phone_Ele","str_phone_Ele  " + str_phone);
						if(str_phone!=null){
							eventSheet.setPhone(str_phone);
						}
					}catch (Exception e){}
					try {
						String str_email = email_Ele.getFirstChild().getNodeValue();
						Log.e("str_email_Ele","str_email_Ele  " + str_email);
						if(str_email!=null){
							eventSheet.setEmail(str_email);
						}
					}catch (Exception e){}
					try {
						String str_fax = fax_Ele.getFirstChild().getNodeValue();
						Log.e("str_fax_Ele","str_fax_Ele  " + str_fax);
						if(str_fax!=null){
							eventSheet.setFax(str_fax);
						}
					}catch (Exception e){}

					/**
					 * Adding to Top Meetings List
					 */


					parsedList.add(eventSheet);
				}
			}
			// Clear and addAll run only after every element has been built, so a failure while
			// building entries never leaves a partial list from this reply. The new entries keep
			// the order of the ActivityCallDetail elements.
			BasicUtility.topMeetingsEventList().clear();
			BasicUtility.topMeetingsEventList().addAll(parsedList);
		} catch (Exception e) {
			// Reached if the body cannot be parsed or a node is not an Element. The shared list
			// keeps its previous contents.
			e.printStackTrace();
		}

	}

}
