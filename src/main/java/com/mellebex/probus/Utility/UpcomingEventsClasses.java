/*
 * Runs one of four form-encoded POST requests on a background thread, chosen by a flag argument,
 * and turns the XML reply into pojos stored in shared lists held by BasicUtility. doInBackground
 * copies its eight positional arguments into fields and calls the matching parsing method, which
 * downloads the whole reply as text, clears its target list and then adds one object per matching
 * XML element. Because doInBackground returns null and onPostExecute does nothing, callers must
 * read the BasicUtility lists after the task finishes. A network failure returns before the clear,
 * so the list keeps its old contents; a parse failure after the clear can leave the list empty or
 * holding only the records added before the failure.
 */
package com.mellebex.probus.Utility;

import android.os.AsyncTask;
import android.util.Log;

import com.mellebex.probus.PojoModel.Top_5_getterSetter;
import com.mellebex.probus.PojoModel.Top_5_meeting_getterSetter;
import com.mellebex.probus.PojoModel.Upcoming_renewal_pojo;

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

public class UpcomingEventsClasses extends AsyncTask<String, Void, String> {

	/**
	 * These fields are filled only by doInBackground from its arguments. username is used only by
	 * the task request, branchCode and days only by the two reminder requests, fromDate and toDate
	 * only by the meeting and task requests, and code by every request except the task one.
	 */
	String username = null;
	String serviceUrl = null;
	String branchCode=null;
	String code=null;
	String days=null;
	String flag=null;
	String fromDate=null;
	String toDate=null;

	@Override
	protected String doInBackground(String... params) {

		// params must hold at least eight non-null strings in this order: service base URL, branch
		// code, code, days, user name, from date, to date, flag. A shorter array or a null entry
		// throws here, outside any try block, so the task fails before any request is made. For
		// example ("base", "B1", "C7", "5", "u", "", "", "0") fetches due renewals for branch B1,
		// code C7 and 5 days.
		serviceUrl = params[0].trim();
		branchCode = params[1].trim();//  BranchCode
		code = params[2].trim();// Code
		days = params[3].trim();// Days
		username = params[4].trim();
		fromDate = params[5].trim();
		toDate = params[6].trim();
		flag= params[7].trim();


		/*flag is defined for selecting the web services
		 * Pass 0 for getting the Due Renewal remainder list
		 * Pass 1 for getting the PremiumReminder remainder list
		 * Pass 2 for getting the meetings by date
		 * and Pass 3 for getting the tasks by date  */

		if (flag.equals("0") || flag.equalsIgnoreCase("0")) {
			upcoming_renewals_list_parsing(serviceUrl, branchCode, code, days);
		} else if (flag.equals("1") || flag.equalsIgnoreCase("1")) {
			premRemindersParsing(serviceUrl, branchCode, code , days);
		}else if (flag.equals("2") || flag.equalsIgnoreCase("2")) {
			// The meeting request sends the code argument as the RMSP code, together with the from
			// and to dates, and ignores branch code and days.
			meetingsByDateParsing(serviceUrl, code, fromDate, toDate);
		}else if (flag.equals("3") || flag.equalsIgnoreCase("3")) {
			// The task request is keyed on the user name rather than the code and always sends
			// "NO" as the get-all value, so only the date range varies between calls.
			taskParsing(serviceUrl, username, "NO", fromDate , toDate);
		}
		// Every path returns null; the fetched records are handed over only through the
		// BasicUtility lists.
		return null;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
	}

	// For Parsing the due premium payment reminder list

	public void premRemindersParsing(String serviceUrl, String sBranchCode, String sCode, String sDays) {
		// Being public, this method can be called outside doInBackground, but it does blocking
		// network I/O, so it must still run off the main thread.
		HttpClient httpClient = null;
		String myResponseEntityString = null;
		try
		{// Code frm http calling
			httpClient = new DefaultHttpClient();
			HttpContext localContext = new BasicHttpContext();
			// The endpoint name is appended after a slash, so a base "base" becomes
			// "base/GetDuePremiumPaymentReminder"; a base ending in a slash would produce a double
			// slash.
			HttpPost httpPost = new HttpPost(serviceUrl + "/GetDuePremiumPaymentReminder");

			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("BranchCode", sBranchCode));
			nameValuePairs.add(new BasicNameValuePair("Code", sCode));
			nameValuePairs.add(new BasicNameValuePair("Days", sDays));
			// The three pairs are sent as a form body such as BranchCode=B1&Code=C7&Days=5, in the
			// order they were added.
			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			// The HTTP status is not checked, so an error page returned by the server is read and
			// handed to the XML parser like a normal reply.
			HttpResponse response = httpClient.execute(httpPost, localContext);
			Log.e("The customer is: ","The Response before converting to String ++++++++++ "+response);
			// The body is decoded as UTF-8 whatever charset the server declares.
			BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent(), "UTF-8"));
			String sResponse;
			StringBuffer s = new StringBuffer("");
			// readLine drops line terminators, so the lines are joined with no separator; text
			// content that spans two lines comes out run together.
			while ((sResponse = reader.readLine()) != null) {
				s = s.append(sResponse);
			}
			myResponseEntityString = s.toString();
			reader.close();
		} catch (Exception ex) {
			ex.printStackTrace();
			return;
		} finally {
			// Shutting down the connection manager in finally releases the connection on both the
			// success and the failure path; the reply has already been copied into a string by
			// then.
			if (httpClient != null) {
				httpClient.getConnectionManager().shutdown();
			}
		}
		// end the code frm http calling
		// code frm parsing

		try {
			// The list is cleared before parsing starts, so if the reply cannot be turned into an
			// element the list ends up empty rather than stale.
			BasicUtility.fiveDays_Premium_reminder_list_().clear();
			// If getDocElement throws or returns null, the next call fails and the outer catch
			// ends the method with the list already cleared.
			Element doc = BasicUtility.getDocElement(myResponseEntityString);
			// getElementsByTagName searches all descendants, so DueRenewalReminder elements at any
			// depth are collected in document order. This premium reminder reply is read under the
			// same tag name as the renewal reply.
			NodeList nl = doc.getElementsByTagName("DueRenewalReminder");

			int noLl = nl.getLength();
			if (nl != null && nl.getLength() > 0) {
				// Each matching element yields exactly one pojo, which is added even if none of
				// its fields could be read.
				for (int i = 0; i < nl.getLength(); i++) {
					Upcoming_renewal_pojo dueremind = new Upcoming_renewal_pojo();
					Element eloop = (Element) nl.item(i);
					// Each lookup takes the first descendant with that tag. If the tag is missing,
					// item(0) is null, and the getFirstChild call in the matching try block below
					// throws, so that field is simply left unset.
					Element controlEle = (Element) eloop.getElementsByTagName("control_no").item(0);
					Element custNameEle = (Element) eloop.getElementsByTagName("name").item(0);
					Element addressEle = (Element) eloop.getElementsByTagName("address").item(0);
					Element phoneEle = (Element) eloop.getElementsByTagName("phone").item(0);
					Element polTypeEle = (Element) eloop.getElementsByTagName("policy_type").item(0);
					Element polNoEle = (Element) eloop.getElementsByTagName("policy_no").item(0);
					Element npEle = (Element) eloop.getElementsByTagName("NP").item(0);
					Element insurerEle = (Element) eloop.getElementsByTagName("insurer").item(0);
					Element referredByEle = (Element) eloop.getElementsByTagName("ReferredBy").item(0);
					Element rmNameEle = (Element) eloop.getElementsByTagName("RMName").item(0);
					Element branCodeEle = (Element) eloop.getElementsByTagName("branchcode").item(0);
					Element nextduedate = (Element) eloop.getElementsByTagName("NextDueDate").item(0);
					Element inst_no = (Element) eloop.getElementsByTagName("inst_no").item(0);

					Element props = (Element) eloop.getElementsByTagName("DueRenewalReminder").item(0);

					// Each field sits in its own try so that a missing or empty element (for
					// example <name/>, which has no first child) skips only that field, not the
					// whole record.
					try {
						// Only the first child node's value is taken. If the element's text is
						// split across several nodes, the later parts are lost; if the first child
						// is an element, its value is null and the null check skips it.
						String controlNo = controlEle.getFirstChild().getNodeValue();
						Log.e("control_no", "control_no  " + controlNo);
						if (controlNo != null){
							dueremind.setCno(controlNo);
						}
					} catch (Exception Ex) {
					}
					try {
						String custName = custNameEle.getFirstChild().getNodeValue();
						Log.e("name", "name  " + custName);
						if (custName != null)
						{
							dueremind.setCustomerName(custName);
						}
					} catch (Exception Ex) {
						Ex.printStackTrace();
					}
					try {
						String address = addressEle.getFirstChild().getNodeValue();
						Log.e("address", "address  " + address);
						if (address != null){
							dueremind.setAddress(address);
						}
					} catch (Exception Ex) {
					}
					try {
						String phone = phoneEle.getFirstChild().getNodeValue();
						Log.e("phone", "phone  " + phone);
						if (phone != null){  dueremind.setPhone(phone);  }
					} catch (Exception Ex) {
					}

					try {
						String polType = polTypeEle.getFirstChild().getNodeValue();
						Log.e("policy_type", "policy_type  " + polType);
						if (polType != null){
							dueremind.setPolType(polType );
						}
					} catch (Exception Ex) {
						Ex.printStackTrace();
					}

					try {
						String polNo = polNoEle.getFirstChild().getNodeValue();
						Log.e("policy_no", "policy_no  " + polNo);
						if (polNo != null){
							dueremind.setPol_no(polNo );
						}
					} catch (Exception Ex) {
						Ex.printStackTrace();
					}
					try {
						String np = npEle.getFirstChild().getNodeValue();
						Log.e("NP", "NP  " + np);
						if (np != null){
							dueremind.setNetPremium(np);
						}
					} catch (Exception Ex) {
						Ex.printStackTrace();
					}

					try {
						String insurer = insurerEle.getFirstChild().getNodeValue();
						Log.e("insurer", "insurer  " + insurer);
						if (insurer != null){
							dueremind.setInsurer(insurer );
						}
					} catch (Exception Ex) {
						Ex.printStackTrace();
					}

					try {
						String referredBy = referredByEle.getFirstChild().getNodeValue();
						Log.e("ReferredBy", "ReferredBy  " + referredBy);
						if (referredBy != null){
							dueremind.setRefferedBy(referredBy);
						}
					} catch (Exception Ex) {
					}

					try {
						String rm_name = rmNameEle.getFirstChild().getNodeValue();
						Log.e("RMName", "RMName  " + rm_name);
						if (rm_name != null){
							dueremind.setRmName(rm_name);
						}
					} catch (Exception Ex) {
					}

					try {
						String branchCoder = branCodeEle.getFirstChild().getNodeValue();
						Log.e("branchcode", "branchcode  " + branchCoder);
						if (branchCoder != null){ dueremind.setBranchCode(branchCoder);	}
					}
					catch (Exception Ex) {}

					try {
						String next_due = nextduedate.getFirstChild().getNodeValue();
						Log.e("NextDueDate", "NextDueDate  " + next_due);
						if (next_due != null){
							dueremind.setNextDueDate(next_due);
						}
					} catch (Exception Ex) {
						Ex.printStackTrace();
					}

					try {
						String instno = inst_no.getFirstChild().getNodeValue();
						Log.e("inst_no", "inst_no  " + instno);
						if (instno != null){
							dueremind.setInst_no(instno);
						}
					} catch (Exception Ex) {
						Ex.printStackTrace();
					}
					// The record is added after every field has been attempted, so the list keeps
					// the order of the XML reply.
					BasicUtility.fiveDays_Premium_reminder_list_().add(dueremind);
				}
			}

		} catch (Exception ex) {
			// An exception escaping the per-field blocks ends parsing here, leaving the list
			// holding only the records added so far.
			ex.printStackTrace();
			return;
		}
		// end the parsing.
	}

	// For Parsing the due renewal reminder list
	private void upcoming_renewals_list_parsing(String serviceUrl, String sBranchCode, String sCode, String sDays) {

		// This follows the same download, clear and parse sequence as the premium reminder method,
		// but posts to GetDueRenewalReminder, fills the upcoming renewals list, reads exp_date,
		// and does not read the next due date or instalment number.
		HttpClient httpClient = null;
		String myResponseEntityString = null;
		try {
			// Code frm http calling
			httpClient = new DefaultHttpClient();
			HttpContext localContext = new BasicHttpContext();
			HttpPost httpPost = new HttpPost(serviceUrl + "/GetDueRenewalReminder");

			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("BranchCode", sBranchCode));
			nameValuePairs.add(new BasicNameValuePair("Code", sCode));
			nameValuePairs.add(new BasicNameValuePair("Days", sDays));

			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

			HttpResponse response = httpClient.execute(httpPost, localContext);
			Log.e("The customer is: ","The Response before converting to String ++++++++++ "+response);
			BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity()
					.getContent(), "UTF-8"));

			String sResponse;

			StringBuffer s = new StringBuffer("");
			while ((sResponse = reader.readLine()) != null) {
				s = s.append(sResponse);
			}
			myResponseEntityString = s.toString();
			reader.close();

		} catch (Exception ex) {
			ex.printStackTrace();
			// Returning here skips the clear below, so a failed download leaves the previous
			// renewals list in place.
			return;
		} finally {
			if (httpClient != null) {
				httpClient.getConnectionManager().shutdown();
			}
		}
		// end the code frm http calling
		// code frm parsing

		try {
			// This list is cleared only after a successful download and before parsing, just as
			// the premium list is.
			BasicUtility.fiveDays_Upcoming_Renewals_list_().clear();

			Element doc = BasicUtility.getDocElement(myResponseEntityString);
			// Renewal records are the DueRenewalReminder elements at any depth, and each becomes
			// one Upcoming_renewal_pojo.
			NodeList nl = doc.getElementsByTagName("DueRenewalReminder");

			int noLl = nl.getLength();

			if (nl != null && nl.getLength() > 0) {
				for (int i = 0; i < nl.getLength(); i++) {
					Upcoming_renewal_pojo dueremind = new Upcoming_renewal_pojo();
					Element eloop = (Element) nl.item(i);
					Element controlEle = (Element) eloop.getElementsByTagName("control_no").item(0);
					Element custNameEle = (Element) eloop.getElementsByTagName("name").item(0);
					Element addressEle = (Element) eloop.getElementsByTagName("address").item(0);
					Element phoneEle = (Element) eloop.getElementsByTagName("phone").item(0);
					Element polTypeEle = (Element) eloop.getElementsByTagName("policy_type").item(0);
					Element polNoEle = (Element) eloop.getElementsByTagName("policy_no").item(0);
					Element npEle = (Element) eloop.getElementsByTagName("NP").item(0);
					Element insurerEle = (Element) eloop.getElementsByTagName("insurer").item(0);
					// The expiry date element is read only by this method; the premium method
					// reads NextDueDate and inst_no instead.
					Element exDateEle = (Element) eloop.getElementsByTagName("exp_date").item(0);
					Element referredByEle = (Element) eloop.getElementsByTagName("ReferredBy").item(0);
					Element rmNameEle = (Element) eloop.getElementsByTagName("RMName").item(0);
					Element branCodeEle = (Element) eloop.getElementsByTagName("branchcode").item(0);

					// When the control number is missing or empty, the exception is swallowed
					// without logging, so the record is added with no control number set.
					try {
						String controlNo = controlEle.getFirstChild().getNodeValue();
						Log.e("control_no", "control_no  " + controlNo);
						if (controlNo != null)
							dueremind.setCno(controlNo );
					} catch (Exception Ex) {
					}
					try {
						String custName = custNameEle.getFirstChild().getNodeValue();
						Log.e("name", "name  " + custName);
						if (custName != null)
							dueremind.setCustomerName(custName );
					} catch (Exception Ex) {
						Ex.printStackTrace();
					}
					try {
						String address = addressEle.getFirstChild().getNodeValue();
						Log.e("address", "address  " + address);
						if (address != null)
							dueremind.setAddress(address );
					} catch (Exception Ex) {
					}
					try {
						String phone = phoneEle.getFirstChild().getNodeValue();
						Log.e("phone", "phone  " + phone);
						if (phone != null)
							dueremind.setPhone(phone );
					} catch (Exception Ex) {
					}

					try {
						String polType = polTypeEle.getFirstChild().getNodeValue();
						Log.e("policy_type", "policy_type  " + polType);
						if (polType != null)
							dueremind.setPolType(polType );
					} catch (Exception Ex) {
						Ex.printStackTrace();
					}

					try {
						String polNo = polNoEle.getFirstChild().getNodeValue();
						Log.e("policy_no", "policy_no  " + polNo);
						if (polNo != null)
							dueremind.setPol_no(polNo );
					} catch (Exception Ex) {
						Ex.printStackTrace();
					}
					try {
						String exDate = exDateEle.getFirstChild().getNodeValue();
						Log.e("exp_date", "exp_date  " + exDate);
						if (exDate != null)
							dueremind.setExpDate(exDate );
					} catch (Exception Ex) {
						Ex.printStackTrace();
					}
					try {
						String np = npEle.getFirstChild().getNodeValue();
						Log.e("NP", "NP  " + np);
						if (np != null)
							dueremind.setNetPremium(np );
					} catch (Exception Ex) {
						Ex.printStackTrace();
					}

					try {
						String insurer = insurerEle.getFirstChild().getNodeValue();
						Log.e("insurer", "insurer  " + insurer);
						if (insurer != null)
							dueremind.setInsurer(insurer );
					} catch (Exception Ex) {
						Ex.printStackTrace();
					}

					try {
						String referredBy = referredByEle.getFirstChild().getNodeValue();
						Log.e("ReferredBy", "ReferredBy  " + referredBy);
						if (referredBy != null)
							dueremind.setRefferedBy(referredBy );
					} catch (Exception Ex) {
					}

					try {
						String rm_name = rmNameEle.getFirstChild().getNodeValue();
						Log.e("RMName", "RMName  " + rm_name);
						if (rm_name != null)
							dueremind.setRmName(rm_name );
					} catch (Exception Ex) {
					}

					try {
						String branchCoder = branCodeEle.getFirstChild().getNodeValue();
						Log.e("branchcode", "branchcode  " + branchCoder);
						if (branchCoder != null)
							dueremind.setBranchCode(branchCoder );
					} catch (Exception Ex) {
					}

					// Records are appended in document order; the list is the only output of this
					// method.
					BasicUtility.fiveDays_Upcoming_Renewals_list_().add(dueremind);
				}
			}

		} catch (Exception ex) {
			ex.printStackTrace();
			return;
		}
		// end the parsing.
	}

	// For Parsing Meetings by Date List

	private void meetingsByDateParsing(String url, String rmspCode, String fromDate,
									   String toDate) {
		// The reply string starts empty, but every failed download returns before it is parsed, so
		// an empty string never reaches the parser from this path.
		String myResponseEntityString = "";
		HttpClient httpClient = null;
		try {
			httpClient = new DefaultHttpClient();
			HttpContext localContext = new BasicHttpContext();
			// The endpoint name is appended to the base URL passed in as url, which is the first
			// task argument.
			HttpPost httpPost = new HttpPost(url + "/GetAppointmentsMeetingsDateWise");

			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("RMSPCode", rmspCode));
			nameValuePairs.add(new BasicNameValuePair("FromDate", fromDate));
			nameValuePairs.add(new BasicNameValuePair("ToDate", toDate));
			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

			HttpResponse response = httpClient.execute(httpPost, localContext);
			// Only the response object itself is logged here; the body is read in full below
			// before anything is parsed.
			Log.e("Meeting Today", "" + response);

			BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity()
					.getContent(), "UTF-8"));

			String sResponse;

			StringBuffer s = new StringBuffer("");
			while ((sResponse = reader.readLine()) != null) {
				s = s.append(sResponse);
			}
			// The whole reply body is also printed to standard output before it is parsed.
			System.out.println(s.toString());

			myResponseEntityString = s.toString();
			reader.close();

		} catch (Exception ex) {
			ex.printStackTrace();
			// Network and read failures are logged with their message and return before the
			// meetings list is cleared.
			Log.e("MainParsMeetError", "" + ex.getMessage());
			return;
		} finally {
			if (httpClient != null) {
				httpClient.getConnectionManager().shutdown();
			}
		}

		try {

			// Clearing happens before the reply is parsed, so a malformed reply leaves the
			// meetings list empty.
			BasicUtility.fiveDaysmeetingsByDate().clear();
			Element doc = BasicUtility.getDocElement(myResponseEntityString);
			// Each ForGetAppointmentsMeetings element, at any depth, becomes one
			// Top_5_meeting_getterSetter.
			NodeList nl = doc.getElementsByTagName("ForGetAppointmentsMeetings");

			int length = nl.getLength();

			if (nl != null && nl.getLength() > 0) {

				for (int i = 0; i < nl.getLength(); i++) {

					Top_5_meeting_getterSetter meeting = new Top_5_meeting_getterSetter();
					Element eloop = (Element) nl.item(i);
					Element callIDEle = (Element) eloop.getElementsByTagName("CallID").item(0);
					Element calledToele = (Element) eloop.getElementsByTagName("CalledTo").item(0);
					Element addressEle = (Element) eloop.getElementsByTagName("address").item(0);
					Element cityele = (Element) eloop.getElementsByTagName("city").item(0);
					Element phoneEle = (Element) eloop.getElementsByTagName("phone").item(0);
					Element emailele = (Element) eloop.getElementsByTagName("email").item(0);
					Element faxele = (Element) eloop.getElementsByTagName("fax").item(0);
					// Each lookup takes the first descendant with the tag; an absent tag leaves
					// that meeting field unset through the catch in the matching try block below.
					Element pendingMatterEle = (Element) eloop.getElementsByTagName("PendingMatter")
							.item(0);
					Element useridEle = (Element) eloop.getElementsByTagName("userid").item(0);

					try {
						String callId = callIDEle.getFirstChild().getNodeValue();
						Log.e("CallID", "CallID  " + callId);
						if (callId != null)
							meeting.setCall_id(callId );
					} catch (Exception Ex) {
					}

					try {
						String calledTo = calledToele.getFirstChild().getNodeValue();
						Log.e("CalledTo", "CalledTo  " + calledTo);
						if (calledTo != null)
							meeting.setCalled_to(calledTo );
					} catch (Exception Ex) {
						Ex.printStackTrace();
					}

					try {
						String address = addressEle.getFirstChild().getNodeValue();
						Log.e("address", "address  " + address);
						if (address != null)
							meeting.setAddress(address );
					} catch (Exception Ex) {
					}

					try {
						String city = cityele.getFirstChild().getNodeValue();
						Log.e("city", "city  " + city);
						if (city != null)
							meeting.setCity(city );
					} catch (Exception Ex) {
					}

					try {
						String phone = phoneEle.getFirstChild().getNodeValue();
						Log.e("phone", "phone  " + phone);
						if (phone != null)
							meeting.setPhone(phone );
					} catch (Exception Ex) {
					}

					try {
						String emailId = emailele.getFirstChild().getNodeValue();
						Log.e("email", "email  " + emailId);
						if (emailId != null)
							meeting.setEmail_id(emailId );
					} catch (Exception Ex) {
					}

					try {
						String faxno = faxele.getFirstChild().getNodeValue();
						Log.e("fax", "fax  " + faxno);
						if (faxno != null)
							meeting.setFax(faxno );
					} catch (Exception Ex) {
					}

					try {
						String pendingMatter = pendingMatterEle.getFirstChild().getNodeValue();
						Log.e("PendingMatter", "PendingMatter  " + pendingMatter);
						if (pendingMatter != null)
							meeting.setPending_matter(pendingMatter );
					} catch (Exception Ex) {
					}

					try {
						String userid = useridEle.getFirstChild().getNodeValue();
						Log.e("userid", "userid  " + userid);
						if (userid != null)
							meeting.setUser_id(userid );
					} catch (Exception Ex) {
					}
					// Meetings are appended in document order, including ones where every field
					// lookup failed.
					BasicUtility.fiveDaysmeetingsByDate().add(meeting);
				}
			}

		} catch (Exception Ex) {
			Ex.printStackTrace();
			// This catch handles failures outside the per-field blocks, such as an unparseable
			// reply, after the list has already been cleared.
			Log.e("Meet2dayAddToListErr", "" + Ex.getMessage());
			return;
		}

	}

	// For Parsing Meetings by Date List End

	// For Parsing Tasks by Date List

	private void taskParsing(String url, String userName, String getAll, String fromDate, String toDate) {
		// As with meetings, the empty initial reply is never parsed, because every failed download
		// returns first.
		String myResponseEntityString = "";
		HttpClient httpClient = null;
		try {

			httpClient = new DefaultHttpClient();
			HttpContext localContext = new BasicHttpContext();
			// Tasks are fetched from GetTasksBoth, filtered by user name, the get-all value and
			// the date range.
			HttpPost httpPost = new HttpPost(url + "/GetTasksBoth");

			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("UserName", userName));
			// The get-all value comes from the caller; doInBackground always passes "NO".
			nameValuePairs.add(new BasicNameValuePair("GetALL", getAll));
			nameValuePairs.add(new BasicNameValuePair("FromDate", fromDate));
			nameValuePairs.add(new BasicNameValuePair("ToDate", toDate));

			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

			HttpResponse response = httpClient.execute(httpPost, localContext);
			Log.e("TheRespbefconverStr ", "" + response);

			BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity()
					.getContent(), "UTF-8"));

			String sResponse;

			StringBuffer s = new StringBuffer("");
			while ((sResponse = reader.readLine()) != null) {
				s = s.append(sResponse);
			}
			myResponseEntityString = s.toString();
			reader.close();
		} catch (Exception ex) {
			ex.printStackTrace();
			// A failed download returns before the task list is cleared, so the earlier tasks stay
			// visible.
			return;
		} finally {
			if (httpClient != null) {
				httpClient.getConnectionManager().shutdown();
			}
		}
		try {

			// The task list is emptied before parsing, so a reply with no ForGetTaskBoth elements
			// leaves it empty.
			BasicUtility.fiveDaysTask().clear();
			Element doc = BasicUtility.getDocElement(myResponseEntityString);
			NodeList nl = doc.getElementsByTagName("ForGetTaskBoth");

			int length = nl.getLength();

			if (nl != null && nl.getLength() > 0) {
				for (int i = 0; i < nl.getLength(); i++) {
					// One Top_5_getterSetter is built for each ForGetTaskBoth element, in document
					// order.
					Top_5_getterSetter task = new Top_5_getterSetter();
					Element eloop = (Element) nl.item(i);
					Element todoatEle = (Element) eloop.getElementsByTagName("ToDoAt").item(0);
					Element callIdEle = (Element) eloop.getElementsByTagName("CallID").item(0);
					Element custNameEle = (Element) eloop.getElementsByTagName("UserID").item(0);
					Element summeryEle = (Element) eloop.getElementsByTagName("Summary").item(0);
					Element taskForEle = (Element) eloop.getElementsByTagName("TaskFor").item(0);
					Element responseEle = (Element) eloop.getElementsByTagName("response").item(0);

					try {
						String toDoAt = todoatEle.getFirstChild().getNodeValue();
						Log.e("ToDoAt", "ToDoAt  " + toDoAt);
						if (toDoAt != null)
							task.setDate(toDoAt );
					} catch (Exception Ex) {
					}

					try {
						String taskSummary = summeryEle.getFirstChild().getNodeValue();
						Log.e("Summary", "Summary  " + taskSummary);
						// Unlike the other fields, an empty summary string is not stored, so the
						// summary stays at whatever the pojo starts with.
						if (taskSummary != null && taskSummary.length() > 0)
							task.setTask_summary(taskSummary );
					} catch (Exception Ex) {
						Ex.printStackTrace();
					}
					try {
						String taskFor = taskForEle.getFirstChild().getNodeValue();
						Log.e("taskForEle", "taskForEle  " + taskForEle);
						if (taskFor != null)
							task.setTastFor(taskFor );
					} catch (Exception Ex) {
					}
					try {
						String resp = responseEle.getFirstChild().getNodeValue();
						Log.e("response", "response  " + resp);
						if (resp != null)
							task.setResponse(resp );
					} catch (Exception Ex) {
					}
					try {
						String resp = responseEle.getFirstChild().getNodeValue();
						Log.e("response", "response  " + resp);
						if (resp != null)
							task.setResponse(resp );
					} catch (Exception Ex) {
					}
					// The call id is read last; a missing CallID still lets the task be added with
					// the fields read earlier.
					try {
						String callId = callIdEle.getFirstChild().getNodeValue();
						Log.e("CallID", "CallID  " + callId);
						if (callId != null)
							task.setCall_id(callId );
					} catch (Exception Ex) {
					}
					// Tasks are appended only after every field has been attempted, so a partly
					// filled task is still kept.
					BasicUtility.fiveDaysTask().add(task);
				}
			}
		}
		// end the parsing.
		catch (Exception Ex) {
			// A failure outside the per-field blocks ends parsing, leaving only the tasks added
			// before it.
			Ex.printStackTrace();
			return;
		}
	}
}
