/*
 * Fetches customer or prospect records from the GetCustomerProspect service off the main thread
 * and stores them in shared lists held by BasicUtility. doInBackground trims five string
 * parameters and picks one of three methods by the type parameter. Each method posts a form, reads
 * the whole reply as UTF-8 text, parses it as XML and rebuilds one list from its
 * ForGetCustomerProspect elements. Each method clears only its own list, and only after its reply
 * has parsed. Failures are printed and swallowed, so callers see no error, and the task's result
 * is null on every path.
 */
package com.mellebex.probus.AsyncTasksMethods;

import android.os.AsyncTask;
import android.util.Log;

import com.mellebex.probus.PojoModel.Customer_list_pojo;
import com.mellebex.probus.PojoModel.Customer_main_list_pojo;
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
import org.apache.http.protocol.HTTP;
import org.apache.http.protocol.HttpContext;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Takes String parameters, reports no progress and declares a String result. The real output is
 * the side effect on the BasicUtility lists, not the returned value.
 */
public class CustomerProspectPortFolioHomeScreen extends
		AsyncTask<String, Void, String> {

	/**
	 * These fields hold the trimmed parameters from the latest doInBackground run. The parsing
	 * methods receive the same values as arguments, and those argument names shadow these fields.
	 */
	String serviceUrl = null;
	String table = null;
	String code = null;
	String branchCode = null;
	String type = null;
	
	/**
	 * Expects the service base URL, table, code, branch code and type, in that order. With fewer
	 * than five parameters, or a null among them, the code throws inside the try, so the task ends
	 * having fetched nothing.
	 */
	@Override
	protected String doInBackground(String... params) {

		try {
			serviceUrl = params[0].trim();
			table = params[1].trim();
			code = params[2].trim();
			branchCode = params[3].trim();
			type = params[4].trim();

			// Matching ignores case and surrounding spaces. " prospect " trims to "prospect" and
			// goes to prospectParsing, "CUSTOMER" goes to custProsPortListParsing, and any other
			// value, such as "Portfolio", goes to portListParsing.
			if (!type.equals("Prospect")
					&& !type.equalsIgnoreCase("Prospect")) {
				if (!type.equals("Customer")
						&& !type.equalsIgnoreCase("Customer")) {
					portListParsing(serviceUrl, code, branchCode);
				} else {
					custProsPortListParsing(serviceUrl, code, branchCode);
				}
			} else {
				prospectParsing(serviceUrl, code, branchCode);
			}

		} catch (Exception ex) {
			try {
				ex.printStackTrace();
			} catch (Exception ex1) {
				ex1.printStackTrace();
			}
		}
		// Every path ends here, so the result handed to onPostExecute is null.
		return null;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		// Given doInBackground, this prints "null" to standard output on the main thread.
		System.out.println(result);
	}

	/**
	 * Fetches the customer table and rebuilds BasicUtility.customer_list() with Customer_list_pojo
	 * rows carrying id, name, address, city, mobile, email and RM code. The request and the parse
	 * sit in separate try blocks, so a failed request returns before the list is touched.
	 */
	private void custProsPortListParsing(String serviceUrl, String code,
			String branchCode) {

		String response = "";
		HttpClient httpClient = null;
		BufferedReader reader = null;
		try {
			// A new client is built on each call, and its connection manager is shut down in
			// finally, so no connection outlives this method.
			httpClient = new DefaultHttpClient();
			HttpContext localContext = new BasicHttpContext();
			HttpPost httpPost = new HttpPost(serviceUrl + "/GetCustomerProspect");
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			// Name is sent empty. Table is Customer, the same value portListParsing sends, so the
			// two methods differ only in which list they fill and which fields they keep.
			nameValuePairs.add(new BasicNameValuePair("Table", "Customer"));
			nameValuePairs.add(new BasicNameValuePair("Name", ""));
			nameValuePairs.add(new BasicNameValuePair("Code", code));
			nameValuePairs.add(new BasicNameValuePair("BranchCode", branchCode));
			nameValuePairs.add(new BasicNameValuePair("Usertype", "Relationship Manager"));
			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

			HttpResponse response1 = httpClient.execute(httpPost, localContext);
			// The body is decoded as UTF-8 and its lines are joined with no separator. A reply of
			// "<a>" and "</a>" on two lines becomes "<a></a>", so whitespace that lay across line
			// breaks is lost.
			reader = new BufferedReader(
					new InputStreamReader(response1.getEntity().getContent(),
							HTTP.UTF_8));
			String sResponse;
			StringBuffer s = new StringBuffer("");
			while ((sResponse = reader.readLine()) != null) {
				s = s.append(sResponse);
			}
			response = s.toString();
		} catch (Exception ex) {
			try {
				ex.printStackTrace();
			} catch (Exception ex1) {
				ex1.printStackTrace();
			}
			// Returning here still runs finally first, so the reader and client are released
			// before leaving and parsing is skipped.
			return;
		} finally {
			try {
				if (reader != null) {
					reader.close();
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			if (httpClient != null) {
				httpClient.getConnectionManager().shutdown();
			}
		}
		try {
			// getElementsByTagName matches at any depth under the root, so every
			// ForGetCustomerProspect element counts as one record, wherever it sits.
			Element e = BasicUtility.getDocElement(response);
			NodeList listResults = e
					.getElementsByTagName("ForGetCustomerProspect");
			// The list is cleared only after the request has succeeded and its reply has parsed,
			// so a network failure or a reply that is not XML leaves the previous rows in place.
			// A later failure leaves only the rows added before the error.
			BasicUtility.customer_list().clear();
			// A reply that parses but holds no records leaves the list cleared and empty.
			if (listResults != null && listResults.getLength() > 0) {
				for (int temp = 0; temp < listResults.getLength(); temp++) {
					Customer_list_pojo customer_list_pojo = new Customer_list_pojo();
					Node nNode = listResults.item(temp);
					Element eElement = (Element) nNode;
					// Each field takes its first matching descendant. A missing tag gives null
					// from item(0), and an empty tag has no first child, so either case throws in
					// the matching try below and leaves that field unset on the row.
					Element auto_id = (Element) eElement.getElementsByTagName(
							"auto_id").item(0);
					Element name = (Element) eElement.getElementsByTagName(
							"name").item(0);
					Element address = (Element) eElement.getElementsByTagName(
							"address").item(0);
					Element city = (Element) eElement.getElementsByTagName(
							"city").item(0);
					Element rmcode = (Element) eElement.getElementsByTagName(
							"RMCode").item(0);
					Element Mobile = (Element) eElement.getElementsByTagName(
							"Mobile").item(0);
					Element Email = (Element) eElement.getElementsByTagName(
							"Email").item(0);

					// Field failures are swallowed one by one, so a row is still added even when
					// every field is absent. If the first child is an element rather than text,
					// getNodeValue returns null and the setter is skipped.
					try {
						String auto_value = auto_id.getFirstChild()
								.getNodeValue();
						if (auto_value != null) {
							customer_list_pojo.setAuto_id(auto_value);
						}
					} catch (Exception ex) {
					}

					try {
						String name_value = name.getFirstChild().getNodeValue();
						if (name_value != null) {
							customer_list_pojo.setName(name_value);
						}
					} catch (Exception ex) {
						// The break runs only if printing the trace itself throws. Otherwise the
						// row goes on with its name unset.
						try {
							ex.printStackTrace();
						} catch (Exception ex1) {
							ex1.printStackTrace();
							break;
						}
					}

					try {
						String address_value = address.getFirstChild()
								.getNodeValue();
						if (address_value != null) {
							customer_list_pojo.setAdress(address_value);
						}

					} catch (Exception ex) {
					}

					try {
						String city_value = city.getFirstChild().getNodeValue();
						if (city_value != null) {

							customer_list_pojo.setCity(city_value);
						}
					} catch (Exception ex) {
					}

					try {
						String mobile_value = Mobile.getFirstChild()
								.getNodeValue();
						if (mobile_value != null) {
							customer_list_pojo.setMobile(mobile_value);
						}
					} catch (Exception ex) {
					}

					try {
						String email_value = Email.getFirstChild()
								.getNodeValue();
						if (email_value != null) {
							customer_list_pojo.setEmail(email_value);
						}

					} catch (Exception ex) {
					}

					try {
						String rmcode_value = rmcode.getFirstChild()
								.getNodeValue();
						if (rmcode_value != null) {
							customer_list_pojo.setRMCode(rmcode_value);
						}
					} catch (Exception ex) {
					}

					// If adding fails, the loop stops and keeps the rows already added.
					try {
						BasicUtility.customer_list().add(customer_list_pojo);
					} catch (Exception ex) {
						ex.printStackTrace();
						break;
					}

				}
			}
		} catch (Exception ex) {
			try {
				ex.printStackTrace();
			} catch (Exception ex1) {
				ex1.printStackTrace();
			}
		}

	}

	/**
	 * Handles every type other than Prospect or Customer. It posts the same Customer request as
	 * custProsPortListParsing but rebuilds BasicUtility.portfolio_main_list() with
	 * Customer_main_list_pojo rows keeping only id, name, address and city, plus RM code.
	 */
	private void portListParsing(String serviceUrl, String code,
			String branchCode) {

		String response = "";
		HttpClient httpClient = null;
		BufferedReader reader = null;
		try {
			httpClient = new DefaultHttpClient();
			HttpContext localContext = new BasicHttpContext();
			HttpPost httpPost = new HttpPost(serviceUrl + "/GetCustomerProspect");
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("Table", "Customer"));
			nameValuePairs.add(new BasicNameValuePair("Name", ""));
			nameValuePairs.add(new BasicNameValuePair("Code", code));
			nameValuePairs.add(new BasicNameValuePair("BranchCode", branchCode));
			nameValuePairs.add(new BasicNameValuePair("Usertype", "Relationship Manager"));
			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

			HttpResponse response1 = httpClient.execute(httpPost, localContext);
			// Logs the response object itself, not its body, which has not been read yet at this
			// point.
			Log.e("The customer is: ", "The Response before converting to String ++++++++++ "+ response1);
			reader = new BufferedReader(new InputStreamReader(
					response1.getEntity().getContent(), HTTP.UTF_8));
			String sResponse;
			StringBuffer s = new StringBuffer("");
			while ((sResponse = reader.readLine()) != null) {
				s = s.append(sResponse);
			}
			response = s.toString();
		} catch (Exception ex) {
			try {
				ex.printStackTrace();
			} catch (Exception ex1) {
				ex1.printStackTrace();
			}
			// As in the customer method, finally releases the reader and client first, and the
			// portfolio list stays untouched.
			return;
		} finally {
			try {
				if (reader != null) {
					reader.close();
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			if (httpClient != null) {
				httpClient.getConnectionManager().shutdown();
			}
		}
		try {
			Element e = BasicUtility.getDocElement(response);
			NodeList listResults = e
					.getElementsByTagName("ForGetCustomerProspect");
			// The portfolio list is cleared here and never in the other two methods, so each
			// request type replaces only its own list; a reply that is not XML leaves it as it was.
			BasicUtility.portfolio_main_list().clear();
			listResults.getLength();
			if (listResults != null && listResults.getLength() > 0) {
				for (int temp = 0; temp < listResults.getLength(); temp++) {

					Customer_main_list_pojo customer_list_pojo = new Customer_main_list_pojo();
					Node nNode = listResults.item(temp);
					Element eElement = (Element) nNode;
					Element auto_id = (Element) eElement.getElementsByTagName(
							"auto_id").item(0);
					Element name = (Element) eElement.getElementsByTagName(
							"name").item(0);
					Element address = (Element) eElement.getElementsByTagName(
							"address").item(0);
					Element city = (Element) eElement.getElementsByTagName(
							"city").item(0);
					Element rmcode = (Element) eElement.getElementsByTagName(
							"RMCode").item(0);

					// A record without auto_id throws before the log call, so nothing is logged
					// for that field and the row keeps no id. A non-text first child logs "null"
					// and leaves the field unset.
					try {
						String auto_value = auto_id.getFirstChild().getNodeValue();
						Log.e("auto_id", "auto_id " +" "+auto_value);
						if (auto_value != null) {
							customer_list_pojo.setAuto_id(auto_value);
						}
					} catch (Exception ex) {
					}

					try {
						String name_value = name.getFirstChild().getNodeValue();
						Log.e("name", "name " +" "+name_value);
						if (name_value != null) {
							customer_list_pojo.setName(name_value);
						}
					} catch (Exception ex) {
						try {
							ex.printStackTrace();
						} catch (Exception ex1) {
							ex1.printStackTrace();
							// As above, this break is reached only if printing the trace throws.
							break;
						}
					}

					try {
						String address_value = address.getFirstChild()
								.getNodeValue();
						Log.e("address", "address " +" "+address_value);
						if (address_value != null) {

							customer_list_pojo.setAdress(address_value);
						}

					} catch (Exception ex) {
					}

					try {
						String city_value = city.getFirstChild().getNodeValue();
						Log.e("city", "city " +" "+city_value);
						if (city_value != null) {

							customer_list_pojo.setCity(city_value);
						}

					} catch (Exception ex) {
					}
					try {
						String rmcode_value = rmcode.getFirstChild().getNodeValue();
						Log.e("RMCode", "RMCode " +" "+rmcode_value);
						if (rmcode_value != null) {
							customer_list_pojo.setRMCode(rmcode_value);
						}
					} catch (Exception ex) {
					}

					// Mobile and Email are neither read nor set on portfolio rows.
					try {

						// Rows are appended in document order, so a row's list position matches
						// its record's position in the reply.
						BasicUtility.portfolio_main_list().add(
								customer_list_pojo);
					} catch (Exception ex) {
						ex.printStackTrace();
						break;
					}
				}
			}
		} catch (Exception ex) {
			try {
				ex.printStackTrace();
			} catch (Exception ex1) {
				ex1.printStackTrace();
			}
		}

	}

	/**
	 * Public, unlike the other two methods, but it still performs blocking network I/O and returns
	 * only after the request and parse finish. It posts Table=Prospect and rebuilds
	 * BasicUtility.prospect_list_main() with all seven fields.
	 */
	public void prospectParsing(String serviceUrl, String code, String branchCode) {
		String response = "";
		HttpClient httpClient = null;
		BufferedReader reader = null;
		try {
			httpClient = new DefaultHttpClient();
			HttpContext localContext = new BasicHttpContext();
			HttpPost httpPost = new HttpPost(serviceUrl + "/GetCustomerProspect");
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			// Table is the only form value that differs from the customer requests, so the service
			// chooses prospect records from it alone.
			nameValuePairs.add(new BasicNameValuePair("Table", "Prospect"));
			nameValuePairs.add(new BasicNameValuePair("Name", ""));
			nameValuePairs.add(new BasicNameValuePair("Code", code));
			nameValuePairs.add(new BasicNameValuePair("BranchCode", branchCode));
			nameValuePairs.add(new BasicNameValuePair("Usertype", "Relationship Manager"));
			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

			HttpResponse response1 = httpClient.execute(httpPost, localContext);
			Log.e("The customer is: ", "The Response before converting to String ++++++++++ "+ response1);
			reader = new BufferedReader(new InputStreamReader(
					response1.getEntity().getContent(), HTTP.UTF_8));
			String sResponse;
			StringBuffer s = new StringBuffer("");
			while ((sResponse = reader.readLine()) != null) {
				s = s.append(sResponse);
			}
			response = s.toString();
		} catch (Exception ex) {
			try {
				ex.printStackTrace();
			} catch (Exception ex1) {
				ex1.printStackTrace();
			}
			// A failed request returns here after finally, leaving the prospect list as it was.
			return;
		} finally {
			try {
				if (reader != null) {
					reader.close();
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			if (httpClient != null) {
				httpClient.getConnectionManager().shutdown();
			}
		}
		try {
			Element e = BasicUtility.getDocElement(response);
			NodeList listResults = e
					.getElementsByTagName("ForGetCustomerProspect");
			// Only the prospect list is replaced, once the reply has parsed; customer and
			// portfolio lists keep whatever they held.
			BasicUtility.prospect_list_main().clear();
			listResults.getLength();

			if (listResults != null && listResults.getLength() > 0) {
				for (int temp = 0; temp < listResults.getLength(); temp++) {
					// Prospect rows reuse Customer_main_list_pojo, the same type as portfolio
					// rows, but they also receive Mobile and Email.
					Customer_main_list_pojo customer_list_pojo = new Customer_main_list_pojo();
					Node nNode = listResults.item(temp);
					Element eElement = (Element) nNode;
					Element auto_id = (Element) eElement.getElementsByTagName(
							"auto_id").item(0);
					Element name = (Element) eElement.getElementsByTagName(
							"name").item(0);
					Element address = (Element) eElement.getElementsByTagName(
							"address").item(0);
					Element city = (Element) eElement.getElementsByTagName(
							"city").item(0);
					Element rmcode = (Element) eElement.getElementsByTagName(
							"RMCode").item(0);
					// Mobile and Email are read only here and in custProsPortListParsing. Missing
					// tags leave those fields unset, as for the other fields.
					Element Mobile = (Element) eElement.getElementsByTagName(
							"Mobile").item(0);
					Element Email = (Element) eElement.getElementsByTagName(
							"Email").item(0);

					try {
						String auto_value = auto_id.getFirstChild().getNodeValue();
						Log.e("auto_id", "auto_id " +" "+auto_value);
						if (auto_value != null) {
							customer_list_pojo.setAuto_id(auto_value);
						}
					} catch (Exception ex) {
					}

					try {
						String name_value = name.getFirstChild().getNodeValue();
						Log.e("name", "name " +" "+name_value);
						if (name_value != null) {

							customer_list_pojo.setName(name_value);
						}
					} catch (Exception ex) {
						try {
							ex.printStackTrace();
						} catch (Exception ex1) {
							ex1.printStackTrace();
							// Reached only if printing the trace throws, which ends the loop and
							// keeps the rows already added.
							break;
						}
					}

					try {
						String address_value = address.getFirstChild()
								.getNodeValue();
						Log.e("address", "address " +" "+address_value);
						if (address_value != null) {
							customer_list_pojo.setAdress(address_value);
						}

					} catch (Exception ex) {
					}

					try {
						String city_value = city.getFirstChild().getNodeValue();
						Log.e("city", "city " +" "+city_value);
						if (city_value != null) {
							customer_list_pojo.setCity(city_value);
						}

					} catch (Exception ex) {
					}

					try {
						String mobile_value = Mobile.getFirstChild()
								.getNodeValue();
						Log.e("Mobile", "Mobile " +" "+mobile_value);
						if (mobile_value != null) {
							customer_list_pojo.setMobile(mobile_value);
						}
					} catch (Exception ex) {
					}

					try {
						String email_value = Email.getFirstChild()
								.getNodeValue();
						Log.e("Email", "Email " +" "+email_value);
						if (email_value != null) {
							customer_list_pojo.setEmail(email_value);
						}

					} catch (Exception ex) {
					}

					try {
						String rmcode_value = rmcode.getFirstChild()
								.getNodeValue();
						Log.e("RMCode", "RMCode " +" "+rmcode_value);
						if (rmcode_value != null) {
							customer_list_pojo.setRMCode(rmcode_value);
						}

					} catch (Exception ex) {
					}

					try {
						// A failed add stops the loop, so the list keeps the prospects appended
						// before it, in reply order.
						BasicUtility.prospect_list_main().add(customer_list_pojo);
					} catch (Exception ex) {
						ex.printStackTrace();
						break;
					}
				}
			}
		} catch (Exception ex) {
			try {
				ex.printStackTrace();
			} catch (Exception ex1) {
				ex1.printStackTrace();
			}
		}

	}

}
