/*
 * Shows one customer passed in the launching Intent, lets the user edit the address, mobile and
 * email, and sends the change to a SOAP service. onCreate reads account and service settings from
 * the "isRegistered" preferences, applies the theme, fills the fields, and starts two background
 * tasks. One posts CustCode to GetCustContact and fills the contact-person field; the other posts
 * to GetLastCallRecords and fills the shared BasicUtility.Call_detail_list behind the list view.
 * The focusability of the three editable fields serves as the edit-mode flag, read by the menu
 * handler and the tap listeners alike.
 */
package com.mellebex.probus.Activity.CustProsPort;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.mellebex.probus.Adapter.Call_dteail_adapter;
import com.mellebex.probus.PojoModel.Call_detail_pojo;
import com.mellebex.probus.R;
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
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class Cust_update extends AppCompatActivity {
	TextView tv_id, tv_call_deatils, tv_name, tv_address, tv_city, tv_mob, tv_rm_code,
	tv_email;
	EditText et_id, et_name, et_address, et_city, et_mob, et_rm_name, et_email,
	et_cust_text_contact_person;
	/**
	 * Customer code from the "cust_id" extra; sent as CustCode by all three requests, shown in
	 * et_id and forwarded as "auto_id" to the portfolio screen.
	 */
	String call_id;
	ListView lv;
	LinearLayout ll_call_id;
	ProgressDialog progressBar;
	/**
	 * Filled from the tapped call record just before being copied into the Call_detail Intent.
	 */
	String call_ids, activity_type, contact_person, summary, matter, dated, next_contact_on,
	forward_call_to, status, rm_name;
	Button btn_chk_portfolio;
	Call_dteail_adapter adapter;

	private final String NAMESPACE = "http://tempuri.org/";
	private final String METHOD_NAME = "UpdateCustomer";
	/**
	 * Namespace followed by method name; ksoap2 sends it as the SOAPAction of the update call.
	 */
	private final String SOAP_ACTION = "http://tempuri.org/UpdateCustomer";
	/**
	 * Written by UpdateCustomerAsync on its worker thread and read again in its onPostExecute to
	 * pick which dialog to show.
	 */
	String UpdateCustomerNowResult = "";
	/**
	 * returnedResponse is overwritten by both parsing methods. The values after it are copied from
	 * preferences in onCreate and default to empty strings when a key is absent.
	 */
	String returnedResponse = "",username="",Code="",service_url="",service_url_service="",BrnchCode="",color="";
	/**
	 * Filled on the worker thread by contactPersonParsing and read on the UI thread in
	 * ShowContactPersonAsyncTask.onPostExecute.
	 */
	ArrayList<String> contact_With_List=new ArrayList<>();
	/**
	 * Theme name from the "ThemeColor" extra; forwarded unchanged to PortFolio_Options and
	 * Call_detail.
	 */
	String colour=null;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent i = getIntent();
		colour=i.getStringExtra("ThemeColor");
		call_id = i.getStringExtra("cust_id");
		final String name = i.getStringExtra("name");
		String address = i.getStringExtra("address");
		String city = i.getStringExtra("city");
		String mob = i.getStringExtra("mob");
		String email = i.getStringExtra("email");
		String rm_code = i.getStringExtra("rm_code");
		// The service base URLs come from here, so the requests below go to an empty base when
		// registration has not stored them.
		SharedPreferences sp=this.getApplication().getSharedPreferences("isRegistered", MODE_PRIVATE);
		username=sp.getString("username","");
		Code=sp.getString("code","");
		BrnchCode=sp.getString("branch_code","");
		service_url=sp.getString("service_url","");
		service_url_service=sp.getString("service_url_service","");
		color=sp.getString("color","");

		try{
			// Must run before setContentView, because a theme set with setTheme only affects views
			// inflated after it.
			setThemeUi(color,colour);
		}catch (Exception e){
			e.printStackTrace();
			Log.e("ERRSETTHEM",""+e.getMessage());
		}
		setContentView(R.layout.cust_value_list);
		getWindow().getDecorView().setBackgroundColor(Color.WHITE);
		final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_activity);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setTitle(name);
		tv_id = (TextView) findViewById(R.id.tv_cust_text_cust_code);
		tv_name = (TextView) findViewById(R.id.tv_cust_text_name);
		tv_address = (TextView) findViewById(R.id.tv_cust_text_address);

		tv_city = (TextView) findViewById(R.id.tv_cust_text_city);
		tv_mob = (TextView) findViewById(R.id.tv_cust_text_mobile);
		tv_rm_code = (TextView) findViewById(R.id.tv_cust_text_pre);
		tv_email = (TextView) findViewById(R.id.tv_cust_text_email_id);


		et_id = (EditText) findViewById(R.id.et_cust_text_cust_code);
		et_name = (EditText) findViewById(R.id.et_cust_text_name);
		et_address = (EditText) findViewById(R.id.et_cust_text_address);
		et_city = (EditText) findViewById(R.id.et_cust_text_city);
		et_mob = (EditText) findViewById(R.id.et_cust_text_mob);
		et_email = (EditText) findViewById(R.id.et_cust_text_email_id);
		et_rm_name = (EditText) findViewById(R.id.et_cust_text_pre);
		et_cust_text_contact_person = (EditText) findViewById(R.id.et_cust_text_contact_person);


		btn_chk_portfolio = (Button) findViewById(R.id.btn_cust_text_chk_portfolio);
		tv_call_deatils = (TextView) findViewById(R.id.tv_cust_text_call_details_last);

		ll_call_id = (LinearLayout) findViewById(R.id.ll_task_update_last_call_detail);

		lv = (ListView) findViewById(android.R.id.list);

		btn_chk_portfolio = (Button) findViewById(R.id.btn_cust_text_chk_portfolio);
		// The label is replaced in code, so the layout's own text for this view is not what the
		// user sees.
		tv_rm_code.setText("RM Code");


		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// Blue is tested first, so it wins when either the preference or the Intent extra says
		// Blue in any case. For example, a stored "" with an extra of "pink" falls to the Pink
		// branch, which writes "Pink" back so later screens read it from preferences.
		if (color.equals("Blue")||color.equalsIgnoreCase("Blue")||colour.equals("Blue")||colour.equalsIgnoreCase("Blue"))
		{
			lv.setDivider(new ColorDrawable(getResources().getColor(R.color.colorPrimaryBlue)));
			lv.setDividerHeight(1);
			btn_chk_portfolio.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlue));
			SharedPreferences prefs=getApplication().getSharedPreferences("isRegistered",MODE_PRIVATE);
			SharedPreferences.Editor ed=prefs.edit();
			ed.putString("color", "Blue");
			ed.commit();
		}
		else if (color.equals("Pink")||color.equalsIgnoreCase("Pink")||colour.equals("Pink")||colour.equalsIgnoreCase("Pink"))
		{
			lv.setDivider(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
			lv.setDividerHeight(1);
			btn_chk_portfolio.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
			SharedPreferences prefs=getApplication().getSharedPreferences("isRegistered",MODE_PRIVATE);
			SharedPreferences.Editor ed=prefs.edit();
			ed.putString("color", "Pink");
			ed.commit();
		}

		// Runs in the background; until it finishes the contact-person field keeps its layout
		// text.
		new ShowContactPersonAsyncTask().execute();
		et_id.setText(call_id);
		et_name.setText(name);
		et_address.setText(address);
		et_city.setText(city);
		et_mob.setText(mob);
		et_email.setText(email);
		et_rm_name.setText(rm_code);

		btn_chk_portfolio.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(Cust_update.this,
						PortFolio_Options.class);
				i.putExtra("auto_id", call_id);
				i.putExtra("name", name);
				i.putExtra("ThemeColor",colour);
				startActivity(i);
			}
		});

		// Shows a progress dialog while the call history loads and then attaches the list adapter.
		new ShowLastCallDetailAsynchTask().execute();
		/*Method for making phone call on number*/
		et_mob.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Acts only outside edit mode, i.e. while the field is not focusable, so tapping
				// while editing places the cursor instead of dialling.
				if (!et_mob.isFocusable() && !et_mob.isFocusableInTouchMode()) {
					try {
						Intent callIntent = new Intent(Intent.ACTION_CALL);
						callIntent.setData(Uri.parse("tel:" + et_mob.getText().toString().trim()));
						startActivity(callIntent);
					} catch (ActivityNotFoundException e) {
						// ActivityNotFoundException means no app accepted the tel: Intent for this
						// text.
						AlertDialog alertDialog= new AlertDialog.Builder(Cust_update.this).setTitle("Alert").setMessage("Mobile no. not valid").setPositiveButton("OK", null).create();
						alertDialog.show();
					}
				}
			}
		});

		/*Method for open default mail client*/
		et_email.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same edit-mode guard as the mobile field; the chooser lets the user pick a mail
				// app for the mailto address.
				if (!et_email.isFocusable() && !et_email.isFocusableInTouchMode()) {
					Intent intent= new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
							"mailto",et_email.getText().toString().trim(), null));
					intent.putExtra(Intent.EXTRA_SUBJECT, "");
					intent.putExtra(Intent.EXTRA_TEXT, "");
					startActivity(Intent.createChooser(intent, "Email"));
				}
			}
		});
	}

	/**
	 * Called on the worker thread of ShowLastCallDetailAsynchTask. It posts the customer code as a
	 * form field, reads the whole body into one string, and rebuilds BasicUtility.Call_detail_list
	 * with one Call_detail_pojo per GetCallRecords element.
	 */
	private void lastCallDetailParsing() {
		HttpClient httpClient = new DefaultHttpClient();
		try {
			/*Invoking request for the last call records of the customer*/
			HttpContext localContext = new BasicHttpContext();

			HttpPost httpPost = new HttpPost(service_url+"/GetLastCallRecords");
			List<NameValuePair> paramsLogin = new ArrayList<NameValuePair>();
			paramsLogin.add(new BasicNameValuePair("CustCode", call_id));
			// The body is sent as application/x-www-form-urlencoded with a single CustCode pair.
			httpPost.setEntity(new UrlEncodedFormEntity(paramsLogin));
			HttpResponse httpResponse = httpClient.execute(httpPost, localContext);
			Log.e("The customer is: ", "The Response before converting to String ++++++++++ " + httpResponse);
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					httpResponse.getEntity().getContent(), "UTF-8"));

			String sResponse;
			StringBuffer s = new StringBuffer("");
			// readLine drops line breaks, so the lines are joined without separators; the XML
			// parser does not need them.
			while ((sResponse = reader.readLine()) != null) {
				s = s.append(sResponse);
			}
			returnedResponse = s.toString();
			try {
				// Clearing before the refill keeps a reload from duplicating records. If the
				// request itself throws, this line is never reached and the list keeps its earlier
				// contents.
				BasicUtility.Call_detail_list().clear();
				// Retrieve all elements with <GetCallRecords> as a NodeList object
				NodeList nodeList = BasicUtility.getDocElement(returnedResponse).getElementsByTagName("GetCallRecords");

				int NodeListLength= nodeList.getLength();
				try {
					if (nodeList != null && nodeList.getLength() > 0) {
						// Each record's child tags are read one by one. A missing tag gives a null
						// element, and an empty tag has no first child; the resulting exception is
						// caught per field, so that setter is skipped and the pojo keeps its
						// default for it while the other fields are still read.
						for (int i = 0; i < NodeListLength; i++) {
							Call_detail_pojo call_object=new Call_detail_pojo();
							Element CallRecords = (Element) nodeList.item(i);
							Element call_id = (Element) CallRecords.getElementsByTagName("CallID").item(0);
							Element act_type = (Element) CallRecords.getElementsByTagName("ActivityType").item(0);
							Element contact_person = (Element) CallRecords.getElementsByTagName("ContactPerson").item(0);
							Element summary = (Element) CallRecords.getElementsByTagName("Summary").item(0);
							Element matter = (Element) CallRecords.getElementsByTagName("Matter").item(0);
							Element dated = (Element) CallRecords.getElementsByTagName("Dated").item(0);
							Element next_contact_on = (Element) CallRecords.getElementsByTagName("NextContactOn").item(0);
							Element farward_to = (Element) CallRecords.getElementsByTagName("FarwardTo").item(0);
							Element status = (Element) CallRecords.getElementsByTagName("Status").item(0);
							Element rm_name = (Element) CallRecords.getElementsByTagName("RmName").item(0);
							Element get_cal_rec = (Element) CallRecords.getElementsByTagName("GetCallRecords").item(0);
							try {
								String str_call_id = call_id.getFirstChild().getNodeValue();
								Log.e("CallID","CallID  "+str_call_id);
								if (str_call_id != null) {
									call_object.setCall_id(str_call_id);
								}
							} catch (Exception ef) {}
							try {
								String str_act_type = act_type.getFirstChild().getNodeValue();
								Log.e("ActivityType","ActivityType  "+str_act_type);
								if (str_act_type != null) {
									call_object.setActivity_type(str_act_type);
								}
							} catch (Exception ef) {
								ef.printStackTrace();
							}
							try {
								String str_contact_person = contact_person.getFirstChild().getNodeValue();
								Log.e("ContactPerson","ContactPerson  "+str_contact_person);
								if (str_contact_person != null) {
									call_object.setContact_person(str_contact_person);
								}
							} catch (Exception ef) {}

							try {
								String str_summary = summary.getFirstChild().getNodeValue();
								Log.e("Summary","Summary  "+str_summary);
								if (str_summary != null) {
									call_object.setSummary(str_summary);
								}
							} catch (Exception ef) {}
							try {
								String str_matter = matter.getFirstChild().getNodeValue();
								Log.e("Matter","Matter  "+str_matter);
								if (str_matter != null) {
									call_object.setMatter(str_matter);
								}
							} catch (Exception ef) {}
							try {
								String str_dated = dated.getFirstChild().getNodeValue();
								Log.e("Dated","Dated  "+str_dated);
								if (str_dated != null) {
									call_object.setDated(str_dated);
								}
							} catch (Exception ef) {}
							try {
								String str_next_contact_on = next_contact_on.getFirstChild().getNodeValue();
								Log.e("NextContactOn","NextContactOn  "+str_next_contact_on);
								if (str_next_contact_on != null) {
									call_object.setNextContactOn(str_next_contact_on);
								}
							} catch (Exception ef) {}
							try {
								String str_farward_to = farward_to.getFirstChild().getNodeValue();
								Log.e("FarwardTo","FarwardTo  "+str_farward_to);
								if (str_farward_to != null) {
									call_object.setForwardTo(str_farward_to);
								}
							} catch (Exception ef) {}
							try {
								String str_status = status.getFirstChild().getNodeValue();
								Log.e("Status","Status"+str_status);
								if (str_status != null) {
									call_object.setStatus(str_status);
								}
							} catch (Exception ef) {}
							try {
								String str_rm_name = rm_name.getFirstChild().getNodeValue();
								Log.e("RmName","RmName  "+str_rm_name);
								if (str_rm_name != null) {
									call_object.setRM_name(str_rm_name);
								}
							} catch (Exception ef) {}
							try {
								String str_get_cal_rec = get_cal_rec.getFirstChild().getNodeValue();
								Log.e("GetCallRecords","GetCallRecords  "+str_get_cal_rec);
								if (str_get_cal_rec != null) {
									call_object.setGetCallRecords(str_get_cal_rec);
								}
							} catch (Exception ef) {}
							// The record is added even when every field failed, so the list has
							// one row per GetCallRecords element.
							BasicUtility.Call_detail_list().add(call_object);
						}
					}
				} catch (Exception ef) {
					ef.printStackTrace();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Releases the client's connections whether the request succeeded or threw.
			httpClient.getConnectionManager().shutdown();
		}
		// The listener reads the row's pojo straight from the adapter, so it follows whatever list
		// the adapter was built with in onPostExecute.
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Call_detail_pojo pojo = (Call_detail_pojo) lv.getItemAtPosition(position);

				call_ids = pojo.getCall_id().toString();
				activity_type = pojo.getActivity_type().toString();
				contact_person = pojo.getContact_person().toString();
				summary = pojo.getSummary().toString();
				matter = pojo.getMatter().toString();
				dated = pojo.getDated().toString();
				next_contact_on = pojo.getNextContactOn().toString();
				forward_call_to = pojo.getForwardTo().toString();
				status = pojo.getStatus().toString();
				rm_name = pojo.getRM_name().toString();
				Intent i = new Intent(Cust_update.this, Call_detail.class);

				// Each extra key carries the matching field of the tapped record, plus the theme
				// name so the next screen can colour itself.
				i.putExtra("call_id", call_ids);
				i.putExtra("act", activity_type);
				i.putExtra("contact", contact_person);
				i.putExtra("summary", summary);
				i.putExtra("matter", matter);
				i.putExtra("dated", dated);
				i.putExtra("next_contact", next_contact_on);
				i.putExtra("forward_call", forward_call_to);
				i.putExtra("status", status);
				i.putExtra("rm_name", rm_name);
				i.putExtra("ThemeColor",colour);
				startActivity(i);
			}
		});
	}

	/* Method For Parsing Contact Person*/
	private void contactPersonParsing() {

		// Runs on the worker thread of ShowContactPersonAsyncTask. It uses service_url_service,
		// not the service_url used for call records, and collects the text of the first name tag
		// inside each ForCustContact element.
		HttpClient httpClient = new DefaultHttpClient();
		try {
			/*Invoking request for the contact persons of the customer*/
			HttpContext localContext = new BasicHttpContext();


			HttpPost httpPost = new HttpPost(service_url_service+"/GetCustContact");
			List<NameValuePair> paramsLogin = new ArrayList<NameValuePair>();
			paramsLogin.add(new BasicNameValuePair("CustCode", call_id));
			httpPost.setEntity(new UrlEncodedFormEntity(paramsLogin));
			HttpResponse httpResponse = httpClient.execute(httpPost,localContext);
			Log.e("contact person ", "contact person " + httpResponse);

			BufferedReader reader = new BufferedReader(new InputStreamReader(httpResponse.getEntity().getContent(), "UTF-8"));

			String sResponse;
			StringBuffer s = new StringBuffer("");
			while ((sResponse = reader.readLine()) != null) {
				s = s.append(sResponse);
			}
			System.out.println(s.toString());
			returnedResponse = s.toString();
			Log.i("Response Length", ""+s.toString().length());

			//Logic for Parsing contact Person
			try {
				// Emptied first, so a failed parse leaves an empty list and the field later shows
				// "None".
				contact_With_List.clear();
				// Retrieve all elements with <ForCustContact> as a NodeList object
				NodeList nodeList = BasicUtility.getDocElement(returnedResponse).getElementsByTagName("ForCustContact");

				nodeList.getLength();
				if (nodeList != null && nodeList.getLength() > 0) {
					for (int i = 0; i < nodeList.getLength(); i++) {
						Element entry = (Element) nodeList.item(i);
						Element str_ele = (Element) entry.getElementsByTagName("name").item(0);
						try {
							String str_name_ele = str_ele.getFirstChild().getNodeValue();
							Log.e("str_name_ele","str_name_ele  "+str_name_ele);
							// Entries whose name tag is missing or empty throw inside this try and
							// are skipped, so the list can be shorter than the number of
							// ForCustContact elements.
							if (str_name_ele != null) {
								contact_With_List.add(str_name_ele);
								Log.i("Arr Size COntact PErson",""+contact_With_List.size());
							}
						} catch (Exception ef) {
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("ErrParsingContactPerson",""+e.getMessage());
			}

		} catch (Exception e) {
			e.printStackTrace();
			Log.e("Error2ParsingContactPer",""+e.getMessage());
		} finally {
			httpClient.getConnectionManager().shutdown();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Clearing first keeps repeated calls from adding a second copy of the edit_save items.
		menu.clear();

		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.edit_save, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.menu_Edit:
				// Any focusable field means edit mode, so this press is a save; otherwise the else
				// branch enters edit mode.
				if (et_mob.isFocusable() || et_mob.isFocusableInTouchMode()||
						et_address.isFocusable() || et_address.isFocusableInTouchMode()||
						et_email.isFocusable() || et_email.isFocusableInTouchMode()) {
					try{
						// All three fields are required; any empty one stops the save with an
						// alert and leaves edit mode on.
						if(et_mob.getText().toString().equals(null)||et_mob.getText().toString().equalsIgnoreCase("")||
								et_address.getText().toString().equals(null)||et_address.getText().toString().equalsIgnoreCase("")||
								et_email.getText().toString().equals(null)||et_email.getText().toString().equalsIgnoreCase("")){

							AlertDialog alertDialog= new AlertDialog.Builder(this)
									.setTitle("Alert").setMessage("Kindly enter all information")
									.setPositiveButton("OK", new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											dialog.dismiss();
										}
									})
									.create();
							alertDialog.show();
						}else if(et_mob.getText().toString().length()<10){
							custom_Toast("Enter a valid mobile number", R.layout.custom_toast_error);
						}else if(!et_email.getText().toString().matches("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" + "\\@" + "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" + ("(\\." + "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" + ")+"))){
							custom_Toast("Enter a valid Email ID", R.layout.custom_toast_error);
						}else{
							//If all the criteria are met
							new UpdateCustomerAsync().execute(new String[]{call_id,et_address.getText().toString(),et_mob.getText().toString(),et_email.getText().toString()});

							// Edit mode ends as soon as the request starts, not when it succeeds,
							// so after a failed update the user must press Edit again to retry.
							exitFocusableMode();
							item.setIcon(R.mipmap.ic_mode_edit_white_48dp);
							item.setTitle(R.string.edit);
						}
					}catch (Exception e){
						e.printStackTrace();
						Log.e("ErrActBarAsyncMethod",""+e.getMessage());
					}
				} else {
					// Turns the item into Save, so the next press takes the validation branch
					// above.
					focusableToEdit();
					item.setIcon(R.mipmap.ic_save_white_48dp);
					item.setTitle(R.string.save);
					custom_Toast("Edit mode enabled",R.layout.custom_toast);
					Snackbar.make(getCurrentFocus(), "Edit mode enabled", Snackbar.LENGTH_LONG).show();
				}
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	private void focusableToEdit(){
		// Changes anything only when all three fields are locked, so a repeated call while editing
		// leaves focus where it is.
		if (!et_mob.isFocusable() && !et_mob.isFocusableInTouchMode() && !et_address.isFocusable() && !et_address.isFocusableInTouchMode() && !et_email.isFocusable() && !et_email.isFocusableInTouchMode()) {
			et_address.setFocusable(true);
			et_address.setFocusableInTouchMode(true);

			et_mob.setFocusable(true);
			et_mob.setFocusableInTouchMode(true);

			et_email.setFocusable(true);
			et_email.setFocusableInTouchMode(true);
			// Both focus requests are needed so the cursor lands in the address field in touch
			// mode as well as in key navigation.
			et_address.requestFocus();
			et_address.requestFocusFromTouch();
		}
	}

	private void exitFocusableMode(){
		// The inverse of focusableToEdit; locking the fields also re-enables the dial and mail tap
		// actions.
		if (et_mob.isFocusable() || et_mob.isFocusableInTouchMode()||
				et_address.isFocusable() || et_address.isFocusableInTouchMode()||
				et_email.isFocusable() || et_email.isFocusableInTouchMode()) {
			et_address.setFocusable(false);
			et_address.setFocusableInTouchMode(false);

			et_mob.setFocusable(false);
			et_mob.setFocusableInTouchMode(false);

			et_email.setFocusable(false);
			et_email.setFocusableInTouchMode(false);
		}
	}

	/**
	 * The layout passed in must contain a TextView with id text_Toast_Message; both the error and
	 * the plain toast layouts are used here.
	 */
	private void custom_Toast(String message, int errorResId){
		View layout = getLayoutInflater().inflate(errorResId, null);
		TextView textView = (TextView) layout.findViewById(R.id.text_Toast_Message);
		textView.setText(message);
		Toast toast = new Toast(this);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setView(layout);
		toast.show();
	}


	/**
	 * Runs contactPersonParsing off the UI thread and writes the result into the contact-person
	 * field once it finishes.
	 */
	private class ShowContactPersonAsyncTask extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params) {
			try{
				contactPersonParsing();
			}catch (Exception e){
				e.printStackTrace();
				Log.e("Contact Per ASync",""+e.getMessage());
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			Log.i("Contact PErson On Post",""+contact_With_List.toString());
			// A network or parse failure also ends here, since the list is then empty.
			if (contact_With_List.isEmpty()){
				et_cust_text_contact_person.setText("None");
			}else {
				// Each setText replaces the previous one, so the field ends up holding the last
				// name. For example, a list of ["A", "B"] leaves "B" in the field.
				for (String conPer : contact_With_List) {
					Log.e("CONTANCTNAME :", conPer);
					et_cust_text_contact_person.setText(conPer);
				}
			}
			super.onPostExecute(result);
		}
	}

	/**
	 * Loads call history in the background behind a progress dialog, then shows
	 * BasicUtility.Call_detail_list in the list view.
	 */
	private class ShowLastCallDetailAsynchTask extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressBar=ProgressDialog.show(Cust_update.this, "Wait", "Loading");
			// Cancelling only hides the dialog; the task keeps running, and the later dismiss on
			// an already dismissed dialog has no effect.
			progressBar.setCancelable(true);
			progressBar.setCanceledOnTouchOutside(true);
		}

		@Override
		protected Void doInBackground(Void... voids) {
			try {
				lastCallDetailParsing();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void aVoid) {
			super.onPostExecute(aVoid);
			// The first visible row is saved before the adapter is replaced, so a reload keeps the
			// scroll position when there are rows to return to.
			int currentPosition = lv.getFirstVisiblePosition();
			adapter = new Call_dteail_adapter(Cust_update.this, BasicUtility.Call_detail_list());
			lv.setAdapter(adapter);
			if (lv.getAdapter().getCount() != 0){
				lv.setSelection(currentPosition);
			}

			progressBar.dismiss();
		}
	}


	/**
	 * Sends the edited address, mobile and email as a SOAP UpdateCustomer call. Its result is
	 * passed back through the UpdateCustomerNowResult field, which onPostExecute compares against
	 * fixed response texts.
	 */
	private class UpdateCustomerAsync extends AsyncTask<String, Void, String> {
		/**
		 * Built when the task object is created on the UI thread in onOptionsItemSelected, before
		 * execute runs.
		 */
		ProgressDialog pd = new ProgressDialog(Cust_update.this);

		String custCode = null, address = null, mobileno = null, emailid = null;

		@Override
		protected void onPreExecute() {
			pd.setMessage("Please Wait..");
			pd.show();
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {
			// Reset first, so any exception below leaves it empty and onPostExecute shows the
			// try-again alert.
			UpdateCustomerNowResult = "";
			custCode = params[0].trim();
			address = params[1].trim();
			mobileno = params[2].trim();
			emailid = params[3].trim();

			try {
				SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

				PropertyInfo Property1 = new PropertyInfo();
				// set Property Type
				Property1.type = PropertyInfo.STRING_CLASS;
				// Property names must match the parameter names of the server's UpdateCustomer
				// method, since the SOAP body is matched by name.
				request.addProperty("CustCode", custCode);
				request.addProperty("Address", address);
				request.addProperty("Mobile", mobileno);
				request.addProperty("Email", emailid);

				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

				// With dotNet set, ksoap2 writes the request in the namespace-qualified form that
				// .NET web services expect.
				envelope.dotNet = true;
				// Set output SOAP object
				envelope.setOutputSoapObject(request);
				// Create HTTP transport to the SOAP service
				HttpTransportSE androidHttpTransport = new HttpTransportSE(service_url_service+"?WSDL");

				androidHttpTransport.debug = true;

				// Blocks this worker thread until the response arrives or the transport throws.
				androidHttpTransport.call(SOAP_ACTION, envelope);

				// Get the response
				SoapObject result = (SoapObject) envelope.bodyIn;

				Log.e("Object response", result.toString());

				// The whole response object's toString is stored, and that text is what
				// onPostExecute matches.
				UpdateCustomerNowResult = result.toString();
				Log.d("Registration Activity", UpdateCustomerNowResult);
				// Used only for the count printed below. If it throws, the result text is already
				// stored, so the dialogs still follow the server's reply.
				SoapObject root = (SoapObject) result.getProperty(0);

				// raw output for debugging purpose,

				System.out.println("********Count : " + root.getPropertyCount());
				Log.d("EditLeadResult", UpdateCustomerNowResult);

			} catch (Exception e) {
				e.printStackTrace();
				Log.e("Customer Update",""+e.getMessage());
			}

			return UpdateCustomerNowResult;

		}

		@Override
		protected void onPostExecute(String result) {
			try {
				if (pd.isShowing()) {
					pd.dismiss();
				}
				// Success is detected by comparing ksoap2's toString of the whole response with
				// this exact text. Any change in the server message or its formatting matches
				// neither branch, and then no dialog appears. The field is emptied as each call
				// starts, so a call that failed before any response shows the try-again alert.
				if (UpdateCustomerNowResult.equals("UpdateCustomerResponse{UpdateCustomerResult=Customer Update Successfully...!; }")||UpdateCustomerNowResult.equalsIgnoreCase("UpdateCustomerResponse{UpdateCustomerResult=Customer Update Successfully...!; }")) {
					// Pressing OK closes this screen and returns to the previous one.
					AlertDialog alertDialog= new AlertDialog.Builder(Cust_update.this).setTitle(R.string.app_name).setMessage("Customer updated successfully").setPositiveButton("OK", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							finish();
						}
					}).create();
					alertDialog.show();
				} else if (UpdateCustomerNowResult.contains("UpdateCustomerResponse{UpdateCustomerResult=Error; }")) {
					AlertDialog alertDialog= new AlertDialog.Builder(Cust_update.this).setTitle("Alert").setMessage("Information is not valid").setPositiveButton("OK", null).create();
					alertDialog.show();
				} else if (UpdateCustomerNowResult.length() == 0) {
					AlertDialog alertDialog= new AlertDialog.Builder(Cust_update.this).setTitle("Alert").setMessage("Unable to update customer. Please try again").setPositiveButton("OK", null).create();
					alertDialog.show();
				}
			} catch (Exception e) {

			}
			super.onPostExecute(result);
		}

	}

	/**
	 * Chooses the theme from the stored preference or the Intent extra, with Blue tested before
	 * Pink. When neither matches, setTheme is not called and the manifest theme stays in effect.
	 */
	public void setThemeUi(String color,String colour){
		try{
			/*For Setting the Theme UI Color*/
			if (color.equals("Blue")||color.equalsIgnoreCase("Blue")||colour.equals("Blue")||colour.equalsIgnoreCase("Blue"))
			{
				setTheme(R.style.ThemeBlue);
				// Navigation and status bar colours can only be set from API 21 on, so older
				// devices get just the theme.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
					getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryBlue));
					getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkBlue));
				}
			}
			else if (color.equals("Pink")||color.equalsIgnoreCase("Pink")||colour.equals("Pink")||colour.equalsIgnoreCase("Pink"))
			{
				setTheme(R.style.AppTheme);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
					getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimary));
					getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
				}
			}
		}catch (Exception e){
			e.printStackTrace();
			Log.e("ERRSETTHEMUI",""+e.getMessage());
		}
	}
}
