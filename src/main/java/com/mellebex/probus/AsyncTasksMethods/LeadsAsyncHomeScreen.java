/*
 * Fetches the lead records for one RM/SP code and branch from the GetViewLeadALL web service and
 * stores them in the shared list returned by BasicUtility.lead_list(). doInBackground reads the
 * base path and the two codes from its arguments. leadsListParsing posts them as a form and reads
 * the whole reply into one string, and leadsListparsingData turns each GetViewLead element into a
 * Leads_Pojo and appends it. Results reach callers only through that shared list, because the
 * task's own result is always null. Each step catches and prints its own exceptions, so a failure
 * leaves the list either untouched or partly filled rather than reporting an error.
 */
package com.mellebex.probus.AsyncTasksMethods;

import android.os.AsyncTask;
import android.util.Log;

import com.mellebex.probus.PojoModel.Leads_Pojo;
import com.mellebex.probus.Utility.BasicUtility;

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

/**
 * Runs on a worker thread with String arguments and returns a String result, which is always null;
 * no progress type is used.
 */
public class LeadsAsyncHomeScreen extends AsyncTask<String, Void, String> {

	/**
	 * Set from the arguments in doInBackground and kept on the instance only for that run; an
	 * AsyncTask runs once, so each fetch needs a new task.
	 */
	String Sservicepath = null;
    String SrmspCode = null;
    String branchCode = null;

	/**
	 * doInBackground - Perform a background task Asynchronously
	 *
	 * on a non-UI thread
	 *
	 ****this will not update UI
	 */
	@Override
	protected String doInBackground(String... params) {
		
		// Service path, RM/SP code and branch code
		Sservicepath = params[0].trim();
		// Trimming happens outside the try, so fewer than three arguments, or a null one, throws
		// here and is not caught by this method. For example, {" base ", " R7 ", "B2"} becomes
		// base, R7 and B2.
		SrmspCode = params[1].trim();
        // The third parameter is sent to the service as BranchCode.
        branchCode = params[2].trim();

		// Handle Parsing data
		try {
            // Any failure is printed and dropped, which leaves the previous lead_list in place.
            leadsListParsing(Sservicepath, SrmspCode, branchCode);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Always null, because the fetched leads go into the shared list rather than into the task
		// result, so onPostExecute receives null.
		return null;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected void onPostExecute(String s) {
		super.onPostExecute(s);
		// Runs on the UI thread after doInBackground has finished and prints the result, which is
		// null; by then the shared list has either been refilled or left as it was.
		System.out.println(s);
	}

	/**
	 * Posts the form to servicePath plus /GetViewLeadALL, collects the response body into one
	 * string and hands it to leadsListparsingData. The client and reader it opens are released in
	 * the finally block whether the call succeeds or throws.
	 */
	private void leadsListParsing(String servicePath,String rmspCode,String branchCode) {

		// Declared outside the try so the finally block can release whatever was opened before an
		// exception.
		HttpClient httpClient = null;
		BufferedReader reader = null;
		try {


			// Create DefaultHttp Client
            httpClient = new DefaultHttpClient();

			// HttpClient Local Context
			HttpContext localContext = new BasicHttpContext();

			// Service URL
			HttpPost httpPost = new HttpPost(servicePath + "/GetViewLeadALL");

            // Fixed filter values: every request asks for all verticals, an empty search term and
            // the Relationship Manager user type, and only the two codes vary.
            String Vertical = "ALL";
            String SearchLetter = "";
            String UserType = "Relationship Manager";

			// Building Parameters
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            // Field names and order are sent as written. With the example codes the body is
            // RMSPCode=R7&BranchCode=B2&Vertical=ALL&Search=&Usertype=Relationship+Manager, and
            // form encoding turns the space into a plus sign.
            nameValuePairs.add(new BasicNameValuePair("RMSPCode", rmspCode));
            nameValuePairs.add(new BasicNameValuePair("BranchCode", branchCode));
            nameValuePairs.add(new BasicNameValuePair("Vertical", Vertical));
            nameValuePairs.add(new BasicNameValuePair("Search", SearchLetter));
            nameValuePairs.add(new BasicNameValuePair("Usertype", UserType));

			// Encoding Entity
			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

			// HttpResponse Execution
			HttpResponse response = httpClient.execute(httpPost,localContext);

            // The status code is not checked here, so whatever body comes back, whatever its
            // status, is read and passed to the parser.
            Log.e("The customer is: ","" + "The Response before converting to String ++++++++++ " + response );
			// HTTP Entity
			HttpEntity entity = response.getEntity();

			// Read the response body as UTF-8
			reader = new BufferedReader(new InputStreamReader(entity.getContent(),"UTF-8"));

			// storing in String Buffer
			StringBuffer sb = new StringBuffer("");

			String line = null;

			// readLine drops line breaks, so the lines are joined with nothing between them: a
			// body of <a> and <b/> on two lines becomes <a><b/>, and text that spans lines loses
			// its newlines.
			while ((line = reader.readLine()) != null) {
				sb.append(line);
			}

			// Converting StringBuffer to String
			String result = sb.toString();
			
			System.out.println(result);
			
			// Parsing Data
			leadsListparsingData(result);
		} catch (Exception e) {
			// Network, encoding and reading errors land here, so the parse step is skipped and the
			// shared list keeps its previous contents.
			e.printStackTrace();
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Shutting down the connection manager releases this client's connections; each call
			// builds its own client, so no other request shares it.
			if (httpClient != null) {
				httpClient.getConnectionManager().shutdown();
			}
		}
	}
	
	
	/**
	 * Reads every GetViewLead element from the reply and appends one Leads_Pojo per element to the
	 * shared list, after clearing it.
	 */
	private void leadsListparsingData(String response) {

        try {

			NodeList nodeList = BasicUtility.getDocElement(response).getElementsByTagName("GetViewLead");

            // Cleared only once the reply has parsed, so a reply that is not XML leaves the
            // previous results in place.
            BasicUtility.lead_list().clear();

			// A reply that parses but has no GetViewLead elements leaves the list empty, because
			// it has already been cleared above.
			if (nodeList != null && nodeList.getLength() > 0) {

				for (int i = 0; i < nodeList.getLength(); i++) {

					Element Ele = (Element) nodeList.item(i);

					// getElementsByTagName searches all descendants, and item(0) takes the first
					// match in document order. A missing tag yields null here, which only surfaces
					// when its field is read below.
					Element auto_id_Ele = (Element) Ele.getElementsByTagName("auto_id").item(0);
                    Element name_Ele = (Element) Ele.getElementsByTagName("Name").item(0);
                    Element vertical_Ele = (Element) Ele.getElementsByTagName("Type").item(0);
                    Element industrysegment_Ele = (Element) Ele.getElementsByTagName("Business_Type").item(0);
                    Element org_type_Ele = (Element) Ele.getElementsByTagName("Org_Type").item(0);
                    Element address_Ele = (Element) Ele.getElementsByTagName("Address").item(0);
                    Element city_Ele = (Element) Ele.getElementsByTagName("City").item(0);
                    Element state_Ele = (Element) Ele.getElementsByTagName("State").item(0);
                    Element country_Ele = (Element) Ele.getElementsByTagName("Country").item(0);
                    Element pin_Ele = (Element) Ele.getElementsByTagName("Pin").item(0);
                    Element phone_Ele = (Element) Ele.getElementsByTagName("Phone").item(0);
                    Element mobile_Ele = (Element) Ele.getElementsByTagName("Mobile").item(0);
                    Element fax_Ele = (Element) Ele.getElementsByTagName("Fax").item(0);
                    Element email_Ele = (Element) Ele.getElementsByTagName("Email").item(0);
                    Element website_Ele = (Element) Ele.getElementsByTagName("Website").item(0);
                    Element remarks_Ele = (Element) Ele.getElementsByTagName("Remarks").item(0);
                    Element contactperson_Ele = (Element) Ele.getElementsByTagName("ContactPerson").item(0);
                    Element referedby_Ele = (Element) Ele.getElementsByTagName("LeadSource").item(0);
                    Element pre_Ele = (Element) Ele.getElementsByTagName("pre").item(0);

                    // Set Values to Pojo Class \ Object
                    Leads_Pojo leads = new Leads_Pojo();

                    // Each field is read in its own try, so a missing tag or an empty element with
                    // no first child throws. That skips just this field and leaves its setter
                    // uncalled, while the lead is still added. Only the first child node's value
                    // is taken, so content split across several nodes yields just its first part.
                    try {
                        String gst_auto_id = auto_id_Ele.getFirstChild().getNodeValue();
                        Log.e("auto_id","auto_id  " + gst_auto_id);
                        if(gst_auto_id!=null){
                            leads.setAuto_id(gst_auto_id);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    try {
                        // Only the name checks for an empty element first, so an empty Name skips
                        // the setter without a stack trace; a missing Name tag still throws and is
                        // caught.
                        if(name_Ele.getFirstChild() !=null ) {
                            String str_Name = name_Ele.getFirstChild().getNodeValue();
                            Log.e("name", "name  " + str_Name );
                            leads.setName(str_Name);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    try {
                        String str_Vertical = vertical_Ele.getFirstChild().getNodeValue();
                        Log.e("str_Vertical","str_Vertical  " + str_Vertical );
                        if(str_Vertical!=null){
                            leads.setVerticalType(str_Vertical);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    try {
                        String str_IndusSeg = industrysegment_Ele.getFirstChild().getNodeValue();
                        Log.e("str_IndustrySeg","str_IndustrySeg  " + str_IndusSeg);
                        if(str_IndusSeg!=null){
                            leads.setIndustrySegmentType(str_IndusSeg);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    try {
                        String str_OrgType = org_type_Ele.getFirstChild().getNodeValue();
                        Log.e("str_OrgType","str_OrgType  " + str_OrgType);
                        if(str_OrgType!=null){
                            leads.setOrgType(str_OrgType);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    try {
                        String str_Mob = mobile_Ele.getFirstChild().getNodeValue();
                        Log.e("Mobile","Mobile  " + str_Mob);
                        if(str_Mob!=null){
                            leads.setMobile(str_Mob);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    try {
                        String str_address = address_Ele.getFirstChild().getNodeValue();
                        Log.e("address","address  " + str_address);
                        if(str_address!=null){
                            leads.setAdress(str_address);
                        }
                    }catch (Exception e){}
                    try {
                        String str_city = city_Ele.getFirstChild().getNodeValue();
                        Log.e("city","city  " + str_city);
                        if(str_city!=null){
                            leads.setCity(str_city);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    try {
                        String str_pre= pre_Ele.getFirstChild().getNodeValue();
                        Log.e("Pre","Pre  " + str_pre);
                        if(str_pre!=null){
                            leads.setPre(str_pre);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    try {
                        String str_email = email_Ele.getFirstChild().getNodeValue();
                        Log.e("Email","Email  " + str_email);
                        if(str_email!=null){
                            leads.setEmail(str_email);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    try {
                        String str_state = state_Ele.getFirstChild().getNodeValue();
                        Log.e("State","State  " + str_state);
                        if(str_state!=null){
                            leads.setState(str_state);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    try {
                        String str_contactper= contactperson_Ele.getFirstChild().getNodeValue();
                        Log.e("Contact Per","Contact Per  " + str_contactper);
                        if(str_contactper!=null){
                            leads.setContactPerson(str_contactper);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    try {
                        String str_remarks= remarks_Ele.getFirstChild().getNodeValue();
                        Log.e("Remarks","Remarks  " + str_remarks);
                        if(str_remarks!=null){
                            leads.setRemarks(str_remarks);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    try {
                        String str_website= website_Ele.getFirstChild().getNodeValue();
                        Log.e("Website","Website  " + str_website);
                        if(str_website!=null){
                            leads.setWebsite(str_website);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }



                    try {
                        String str_fax= fax_Ele .getFirstChild().getNodeValue();
                        Log.e("Fax","Fax  " + str_fax);
                        if(str_fax!=null){
                            leads.setFax(str_fax);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    try {
                        String str_phone= phone_Ele.getFirstChild().getNodeValue();
                        Log.e("Phone","Phone  " + str_phone);
                        if(str_phone!=null){
                            leads.setPhone(str_phone);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    try {
                        String str_pin = pin_Ele.getFirstChild().getNodeValue();
                        Log.e("Pin","Pin  " + str_pin);
                        if(str_pin!=null){
                            leads.setPin(str_pin);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    try {
                        String str_Country = country_Ele.getFirstChild().getNodeValue();
                        Log.e("Country","Country  " + str_Country);
                        if(str_Country!=null){
                            leads.setCountry(str_Country);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    try {
                        String str_Referredby = referedby_Ele.getFirstChild().getNodeValue();
                        Log.e("str_Referredby","str_Referredby  " + str_Referredby);
                        if(str_Referredby!=null){
                            leads.setReferredBy(str_Referredby);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    // Added even when every field failed, so the list can hold leads with no
                    // values set. Their order matches the order of the GetViewLead elements in the
                    // reply.
                    BasicUtility.lead_list().add(leads);
                }
            }
		} catch (Exception e) {
			// Reached if the body cannot be parsed, before the list is cleared, or if a GetViewLead
			// node is not an Element, which leaves the list partial.
			e.printStackTrace();
		}

	}

}
