/*
 * Shows the meetings scheduled for tomorrow in a list that can switch between one column and a
 * two-column grid, can be filtered from a search box, and opens Edit_Meetings when an entry is
 * tapped. Each load runs on a MeetingsAppointmentsTomorrowAsync task, which starts on resume (only
 * while the fragment is visible), on swipe-to-refresh, or from the refresh menu item. In the
 * background, meetingsTomorrowParsing posts tomorrow's date to the configured service, parses the
 * XML reply into GetEventSheet_Pojo records and leaves them in parsedMeetings. onPostExecute then
 * copies them into the shared BasicUtility.meetingsTomorrow() list, rebuilds the adapter over that
 * list and starts a LocationDetector with the position captured when the view was created.
 */
package com.mellebex.probus.Activity.Meetings;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.mellebex.probus.Adapter.RecyclerListMeetingsAdapter;
import com.mellebex.probus.Location.GPSTracker;
import com.mellebex.probus.Location.LocationDetector;
import com.mellebex.probus.PojoModel.GetEventSheet_Pojo;
import com.mellebex.probus.R;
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

public class MeetingsAppointmentsTomorrow extends Fragment implements
		SearchView.OnQueryTextListener{

	/**
	 * Raw reply body from the last request, saved just before it is parsed as XML.
	 */
	String returnedResponse;
	/**
	 * Stays null until the first onPostExecute, so each use outside that method checks for null
	 * first.
	 */
	RecyclerListMeetingsAdapter mRecyclerListMeetingsAdapter;

	private enum LayoutManagerType {
		GRID_LAYOUT_MANAGER, LINEAR_LAYOUT_MANAGER
	}

	/**
	 * Saved in onSaveInstanceState and read back in onCreateView, so the list or grid choice
	 * survives the fragment being recreated.
	 */
	protected LayoutManagerType mCurrentLayoutManagerType;
	private static final String KEY_LAYOUT_MANAGER = "layoutManager";
	private static final int SPAN_COUNT = 2;
	RecyclerView mRecyclerView;

	protected RecyclerView.LayoutManager mLayoutManager;
	SwipeRefreshLayout mSwipeRefreshLayout;
	Toast toast;

	ProgressDialog progressDialog;
	/**
	 * Passes results from the background thread to onPostExecute, which copies them into the
	 * shared list and then sets this field back to null.
	 */
	private ArrayList<GetEventSheet_Pojo> parsedMeetings;

	GPSTracker gps;
	/**
	 * Left at their 0.0 defaults when GPS is unavailable, so lat and longs become "0.0" in that
	 * case.
	 */
	double lati, longi;
	String lat, longs;
	String imei;
	String username;

	/**
	 * Converts raw touches on the RecyclerView into tap and long-press calls on a ClickListener,
	 * using the child view under the touch point and its position.
	 */
	static class RecyclerTouchListener implements
			RecyclerView.OnItemTouchListener {

		private GestureDetector gestureDetector;
		private ClickListener clickListener;

		public RecyclerTouchListener(Context context,
				final RecyclerView recyclerView, final ClickListener clickListener) {
			this.clickListener = clickListener;
			// onSingleTapUp returns true, so gestureDetector.onTouchEvent reports true only for
			// the up event of a tap; down, move and scroll events return false and never fire
			// onClick.
			gestureDetector = new GestureDetector(context,
					new GestureDetector.SimpleOnGestureListener() {
						@Override
						public boolean onSingleTapUp(MotionEvent e) {
							return true;
						}

						@Override
						public void onLongPress(MotionEvent e) {
							View child = recyclerView.findChildViewUnder(
									e.getX(), e.getY());
							if (child != null && clickListener != null) {
								clickListener.onLongClick(child, recyclerView
										.getChildPosition(child));
							}
						}
					});
		}

		/**
		 * Every event is fed to the detector here, which lets the detector also see the long
		 * presses it reports through onLongPress.
		 */
		@Override
		public boolean onInterceptTouchEvent(@NonNull RecyclerView rv,
				@NonNull MotionEvent e) {
			View child = rv.findChildViewUnder(e.getX(), e.getY());
			if (child != null && clickListener != null
					&& gestureDetector.onTouchEvent(e)) {
				clickListener.onClick(child, rv.getChildPosition(child));
			}
			// Returning false never steals the gesture, so scrolling and the child views still
			// receive every touch.
			return false;
		}

		@Override
		public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

		}

		@Override
		public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

		}

	}

	/**
	 * Implemented inline in onCreateView, where taps open the editor and long presses do nothing.
	 */
	public interface ClickListener {
		void onClick(View view, int position);

		void onLongClick(View view, int position);
	}

	/**
	 * Both are read from preferences in onCreate; rmsp_code is sent as RMSPCode and service_url is
	 * the base of the request URL.
	 */
	String rmsp_code = null;
	String service_url = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reads from the "isRegistered" preferences, and each of the three keys falls back to an
		// empty string when it is absent.
		SharedPreferences sharedPreferencesCode = getActivity()
				.getApplication().getSharedPreferences("isRegistered",
						Context.MODE_PRIVATE);
		rmsp_code = sharedPreferencesCode.getString("code", "");
		service_url = sharedPreferencesCode.getString("service_url", "");
		username = sharedPreferencesCode.getString("username", "");

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Without this call, onCreateOptionsMenu and onOptionsItemSelected below would not be
		// called for this fragment.
		setHasOptionsMenu(true);
		// Runs the override further down, which calls onResume only if the fragment is already
		// resumed.
		setUserVisibleHint(true);

		View view = inflater.inflate(R.layout.recycler_view_list, container,
				false);
		view.setBackgroundColor(Color.WHITE);
		mSwipeRefreshLayout = (SwipeRefreshLayout) view
				.findViewById(R.id.activity_main_swipe_refresh_layout);
		mSwipeRefreshLayout.setColorSchemeResources(R.color.sysGreen,
				R.color.sysBlue, R.color.sysRed, R.color.sysYellow);
			// This manager is replaced at once by setRecyclerViewLayoutManager below, which
			// creates the one actually set on the view.
			mLayoutManager = new LinearLayoutManager(getActivity());

		mRecyclerView = (RecyclerView) view.findViewById(R.id.list);

		// The saved type comes from onSaveInstanceState; on a first creation the list starts as a
		// single column.
		if (savedInstanceState != null) {
			// Restore saved layout manager type.
			mCurrentLayoutManagerType = (LayoutManagerType) savedInstanceState
					.getSerializable(KEY_LAYOUT_MANAGER);
		} else {
			// Default Layout
			mCurrentLayoutManagerType = LayoutManagerType.LINEAR_LAYOUT_MANAGER;
		}
		setRecyclerViewLayoutManager(mCurrentLayoutManagerType);

		TelephonyManager tManager = (TelephonyManager) getActivity()
				.getSystemService(Context.TELEPHONY_SERVICE);
		ActivityCompat.checkSelfPermission( getActivity(), Manifest.permission.READ_PHONE_STATE );
		// The imei field receives the Settings.Secure ANDROID_ID value; tManager is not read for
		// it.
		imei = android.provider.Settings.Secure.getString(getActivity().getContentResolver(),android.provider.Settings.Secure.ANDROID_ID);
		gps = new GPSTracker(getActivity());

		// check if GPS enabled
		if (gps.canGetLocation()) {
			// The position is taken once, when the view is created, and that same value goes to
			// every LocationDetector call made afterwards.
			lati = gps.getLatitude();
			longi = gps.getLongitude();
		} else {
			// can't get location
			// GPS or Network is not enabled
			// Ask user to enable GPS/network in settings
			gps.showSettingsAlert();
		}
		lat = String.valueOf(lati);
		longs = String.valueOf(longi);

		// While the swipe spinner is showing, onPreExecute skips the progress dialog, so a
		// pull-to-refresh shows only the spinner.
		mSwipeRefreshLayout
				.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
					@Override
					public void onRefresh() {
						new MeetingsAppointmentsTomorrowAsync().execute();
					}
				});

		// The tap position is passed to the adapter's getItem, and the record's fields are sent as
		// string extras under the key names Edit_Meetings reads.
		mRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(
				getActivity(), mRecyclerView, new ClickListener() {
					@Override
					public void onClick(View view, int position) {
						// toString is called on every getter result, so every field of the tapped
						// record must be non-null for the tap to reach startActivity.
						GetEventSheet_Pojo getEventSheet_Pojo = (GetEventSheet_Pojo) mRecyclerListMeetingsAdapter
								.getItem(position);
						String Get_Auto_id = getEventSheet_Pojo.getAuto_id();
						String Get_Date = getEventSheet_Pojo.getDate()
								.toString();
						String Get_ActivityType = getEventSheet_Pojo
								.getActivityType().toString();
						String Get_CalledTo = getEventSheet_Pojo.getCalledTo()
								.toString();
						String Get_Call_Detail = getEventSheet_Pojo
								.getCallDetail().toString();
						String Get_Matter = getEventSheet_Pojo.getMatter()
								.toString();
						String Get_to_call_on = getEventSheet_Pojo.getToCallOn()
								.toString();
						String Get_Hours = getEventSheet_Pojo.getHours()
								.toString();
						String Get_Minutes = getEventSheet_Pojo.getMinutes()
								.toString();
						String Get_status = getEventSheet_Pojo.getStatus()
								.toString();
						String Get_BelongsTo = getEventSheet_Pojo
								.getBelongsTo().toString();
						String Get_paid = getEventSheet_Pojo.getAmount()
								.toString();
						String Get_Remarks = getEventSheet_Pojo.getRemarks()
								.toString();
						String Get_InitiatedBy = getEventSheet_Pojo
								.getInitiatedBy().toString();
						String Get_CallTo = getEventSheet_Pojo.getCallTo()
								.toString();
						String Get_Caller = getEventSheet_Pojo.getCaller()
								.toString();
						String Get_Phone = getEventSheet_Pojo.getPhone()
								.toString();
						String Get_Email = getEventSheet_Pojo.getEmail()
								.toString();
						String Get_Fax = getEventSheet_Pojo.getFax().toString();

						Log.e("data", Get_Auto_id + Get_Date
								+ Get_ActivityType + Get_CalledTo
								+ Get_Call_Detail + Get_Matter + Get_to_call_on
								+ Get_Hours + Get_Minutes + Get_status
								+ Get_BelongsTo + Get_paid + Get_Remarks
								+ Get_InitiatedBy + Get_CallTo + Get_Caller
								+ Get_Phone + Get_Email + Get_Fax);

						// The extra keys differ from the XML tag names in places, for example the
						// amount goes under "Paid" and hours under "to_hours".
						Intent i_edit = new Intent(getActivity(),
								Edit_Meetings.class);
						i_edit.putExtra("auto_id", Get_Auto_id);
						i_edit.putExtra("Dated", Get_Date);
						i_edit.putExtra("ActivityType", Get_ActivityType);
						i_edit.putExtra("CalledTo", Get_CalledTo);
						i_edit.putExtra("BelongsTo", Get_BelongsTo);
						i_edit.putExtra("call_detail", Get_Call_Detail);
						i_edit.putExtra("Matter", Get_Matter);
						i_edit.putExtra("to_call_on", Get_to_call_on);
						i_edit.putExtra("to_hours", Get_Hours);
						i_edit.putExtra("to_minutes", Get_Minutes);
						i_edit.putExtra("Status", Get_status);
						i_edit.putExtra("Paid", Get_paid);
						i_edit.putExtra("Remarks", Get_Remarks);
						i_edit.putExtra("InitiatedBy", Get_InitiatedBy);
						i_edit.putExtra("CallTo", Get_CallTo);
						i_edit.putExtra("Caller", Get_Caller);
						i_edit.putExtra("Phone", Get_Phone);
						i_edit.putExtra("Email", Get_Email);
						i_edit.putExtra("Fax", Get_Fax);
						startActivity(i_edit);

					}

					@Override
					public void onLongClick(View view, int position) {

					}
				}));

		return view;
	}

	/**
	 * This runs on the background thread and fills parsedMeetings, which onPostExecute moves into
	 * BasicUtility.meetingsTomorrow() and shows.
	 */
	private void meetingsTomorrowParsing() {

		try {
			// The same date is sent as both FromDate and Todate, so the query covers a single day.
			String tomorrowDownloadDate = ConversionCompression.getDateTomorrow();
			HttpClient httpClient = new DefaultHttpClient();
			HttpContext httpContext = new BasicHttpContext();
			HttpPost httpPost = new HttpPost(
					service_url + "/GetBmRmEventsSheetDetailDateWise");

			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

			// ActivityBy is sent empty; only the RMSPCode and the date range narrow the query.
			nameValuePairs.add(new BasicNameValuePair("ActivityBy", ""));
			nameValuePairs
					.add(new BasicNameValuePair("RMSPCode", rmsp_code));
			nameValuePairs.add(new BasicNameValuePair("FromDate",
					tomorrowDownloadDate));
			nameValuePairs.add(new BasicNameValuePair("Todate",
					tomorrowDownloadDate));

			Log.i("Tomorrow's Date", "" + tomorrowDownloadDate);

			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

			HttpResponse response = httpClient.execute(httpPost, httpContext);

			Log.e("Meeting Today", "" + response);

			HttpEntity httpEntity = response.getEntity();

			// readLine drops line terminators and the loop appends without adding them back, so
			// the body is joined into one line before XML parsing.
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					httpEntity.getContent(), "UTF-8"));

			StringBuffer stringBuffer = new StringBuffer("");

			String line = "";

			try {
				while ((line = reader.readLine()) != null) {
					stringBuffer.append(line);
				}
			} finally {
				reader.close();
			}

			System.out.println(stringBuffer.toString());

			returnedResponse = stringBuffer.toString();

			try {
			// The new list is started only after the response has been read. If the request or
			// read throws, control skips to the outer catch, which starts an empty one, so
			// onPostExecute shows no old entries but "No Meetings for Tomorrow".
			parsedMeetings = new ArrayList<GetEventSheet_Pojo>();
			// If getDocElement or any later step throws, the inner catch logs it and
			// parsedMeetings keeps the records added so far, possibly none.
			Element docEle = BasicUtility.getDocElement(returnedResponse);

			// Each ActivityCallDetail element becomes one record, and its fields are found by tag
			// name among that element's descendants, taking the first match.
			NodeList nl_mt_history = docEle
					.getElementsByTagName("ActivityCallDetail");
			int iSize = nl_mt_history.getLength();
			// A reply with no ActivityCallDetail elements leaves parsedMeetings as an empty list,
			// which onPostExecute shows as "No Meetings for Tomorrow".
			if (nl_mt_history != null && nl_mt_history.getLength() > 0) {

				for (int i = 0; i < nl_mt_history.getLength(); i++) {

					GetEventSheet_Pojo getEventSheet_Pojo = new GetEventSheet_Pojo();

					Element elmt_child = (Element) nl_mt_history.item(i);

					// Auto_id

					Element str_auto_id_Ele = (Element) elmt_child
							.getElementsByTagName("auto_id").item(0);

					// A missing tag gives a null element, and an empty one has no first child, so
					// the call below throws; the catch then leaves that field unset and moves on
					// to the next tag.
					try {
						String auto_id = str_auto_id_Ele.getFirstChild()
								.getNodeValue();

						Log.e("auto_id", "auto_id  " + auto_id);

						if (auto_id != null) {
							getEventSheet_Pojo.setAuto_id(auto_id);
						}

					} catch (Exception e) {
					}

					// Date

					Element str_date_Ele = (Element) elmt_child
							.getElementsByTagName("Dated").item(0);

					try {
						String str_date_Eleis = str_date_Ele
								.getFirstChild().getNodeValue();

						Log.e("str_date_Ele", "str_date_Ele  " + str_date_Eleis);

						if (str_date_Ele != null) {
							getEventSheet_Pojo.setDate(str_date_Eleis);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

					// Activity Type

					Element str_activityType_Ele = (Element) elmt_child
							.getElementsByTagName("ActivityType").item(0);

					try {
						String str_activityType_Iselent = str_activityType_Ele
								.getFirstChild().getNodeValue();

						Log.e("str_activityType_Ele",
								"str_activityType_Ele  "
										+ str_activityType_Iselent);

						if (str_activityType_Iselent != null) {
							getEventSheet_Pojo
									.setActivityType(str_activityType_Iselent);
						}

					} catch (Exception e) {
					}

					// CalledTo Id

					Element str_calledToID_Ele = (Element) elmt_child
							.getElementsByTagName("CalledTo").item(0);

					try {
						String str_calledToNamelent = str_calledToID_Ele
								.getFirstChild().getNodeValue();

						Log.e("str_calledToName_Ele",
								"str_calledToName_Ele  " + str_calledToNamelent);

						if (str_calledToNamelent != null) {
							getEventSheet_Pojo
									.setCalledTo(str_calledToNamelent);
						}

					} catch (Exception e) {
					}

					// Belongs to

					Element str_BelongsTo_Ele = (Element) elmt_child
							.getElementsByTagName("BelongsTo").item(0);

					try {
						String str_belongs_toelent = str_BelongsTo_Ele
								.getFirstChild().getNodeValue();

						Log.e("str_belongsTo_Ele",
								"str_belongsTo_Ele  " + str_belongs_toelent);

						if (str_belongs_toelent != null) {
							getEventSheet_Pojo
									.setBelongsTo(str_belongs_toelent);
						}

					} catch (Exception e) {
					}

					// Called details summary

					Element call_detail_Ele = (Element) elmt_child
							.getElementsByTagName("call_detail").item(0);

					try {
						String calledDetailsSummary = call_detail_Ele
								.getFirstChild().getNodeValue();

						Log.e("calledDetailsSummary", " "
								+ calledDetailsSummary);

						if (calledDetailsSummary != null) {
							getEventSheet_Pojo.setCallDetail(calledDetailsSummary);

						}

					} catch (Exception e) {
					}

					// Matter

					Element matter_Ele = (Element) elmt_child
							.getElementsByTagName("Matter").item(0);

					try {
						String matterSummary = matter_Ele.getFirstChild()
								.getNodeValue();

						Log.e("calledDetailsSummary", "" + matterSummary);

						if (matterSummary != null) {
							getEventSheet_Pojo.setMatter(matterSummary);

						}

					} catch (Exception e) {
					}

					// To call on

					Element to_call_on_Ele = (Element) elmt_child
							.getElementsByTagName("to_call_on").item(0);

					try {
						String str_nextContact_ToCall = to_call_on_Ele
								.getFirstChild().getNodeValue();

						Log.e("str_nextContact_ToCall", "" + str_nextContact_ToCall);

						if (str_nextContact_ToCall != null) {
							getEventSheet_Pojo.setToCallOn(str_nextContact_ToCall);

						}

					} catch (Exception e) {
					}

					// to_Hours

					Element to_Hours_Ele = (Element) elmt_child
							.getElementsByTagName("Hours").item(0);

					try {
						String str_nextContact_Hours = to_Hours_Ele
								.getFirstChild().getNodeValue();

						Log.e("str_nextContact_Hours", ""
								+ str_nextContact_Hours);

						if (str_nextContact_Hours != null) {
							getEventSheet_Pojo.setHours(str_nextContact_Hours);

						}

					} catch (Exception e) {
					}

					// to_Minutes

					Element to_Minutes_Ele = (Element) elmt_child
							.getElementsByTagName("Minutes").item(0);

					try {
						String str_nextContact_Minutes = to_Minutes_Ele
								.getFirstChild().getNodeValue();

						Log.e("str_nextContact_Minutes", ""
								+ str_nextContact_Minutes);

						if (str_nextContact_Minutes != null) {
							getEventSheet_Pojo
									.setMinutes(str_nextContact_Minutes);

						}

					} catch (Exception e) {
					}

					// Status

					Element str_currCalStat_Ele = (Element) elmt_child
							.getElementsByTagName("Status").item(0);

					try {
						String str_strcurrCalStatEleent = str_currCalStat_Ele
								.getFirstChild().getNodeValue();

						Log.e("strcurrCalStatEle", "strcurCalstatEle  "
								+ str_strcurrCalStatEleent);

						if (str_strcurrCalStatEleent != null) {
							getEventSheet_Pojo
									.setStatus(str_strcurrCalStatEleent);

						}

					} catch (Exception e) {
					}

					// paid

					Element str_Total_Paid_Ele = (Element) elmt_child
							.getElementsByTagName("paid").item(0);

					// The lower-case "paid" tag is stored through setAmount and later sent as the
					// "Paid" extra.
					try {
						String str_Total_Paid_Eleent = str_Total_Paid_Ele
								.getFirstChild().getNodeValue();

						Log.e("str_Total_Paid_Ele", "str_Total_Paid_Ele  "
								+ str_Total_Paid_Eleent);

						if (str_Total_Paid_Eleent != null) {
							getEventSheet_Pojo
									.setAmount(str_Total_Paid_Eleent);

						}

					} catch (Exception e) {
					}

					// Remarks

					Element str_Remarks_Ele = (Element) elmt_child
							.getElementsByTagName("Remarks").item(0);

					try {
						String Remarks_Ele = str_Remarks_Ele
								.getFirstChild().getNodeValue();

						Log.e("str_Remarks_Ele", "str_Remarks_Ele  "
								+ Remarks_Ele);

						if (Remarks_Ele != null) {
							getEventSheet_Pojo.setRemarks(Remarks_Ele);

						}

					} catch (Exception e) {
					}

					// InitiatedBy

					Element str_InitiatedBy_Ele = (Element) elmt_child
							.getElementsByTagName("InitiatedBy").item(0);

					try {
						String InitiatedByElement = str_InitiatedBy_Ele
								.getFirstChild().getNodeValue();

						Log.e("str_Remarks_Ele", "str_Remarks_Ele  "
								+ InitiatedByElement);

						if (InitiatedByElement != null) {
							getEventSheet_Pojo
									.setInitiatedBy(InitiatedByElement);

						}

					} catch (Exception e) {
					}

					// Call to

					Element str_CallTo_Ele = (Element) elmt_child
							.getElementsByTagName("CallTo").item(0);

					try {
						String str_CallTo_Eleent = str_CallTo_Ele
								.getFirstChild().getNodeValue();

						Log.e("str_CallTo_Ele", "str_CallTo_Ele  "
								+ str_CallTo_Eleent);

						if (str_CallTo_Eleent != null) {
							getEventSheet_Pojo.setCallTo(str_CallTo_Eleent);

						}

					} catch (Exception e) {
					}

					// Caller

					Element str_Caller_Ele = (Element) elmt_child
							.getElementsByTagName("Caller").item(0);

					try {
						String str_Caller_Eleent = str_Caller_Ele
								.getFirstChild().getNodeValue();

						Log.e("str_CallTo_Ele", "str_CallTo_Ele  "
								+ str_Caller_Eleent);

						if (str_Caller_Eleent != null) {
							getEventSheet_Pojo.setCaller(str_Caller_Eleent);

						}

					} catch (Exception e) {
					}

					// Phone

					Element str_Phone_Ele = (Element) elmt_child
							.getElementsByTagName("phone").item(0);

					// phone, email and fax are matched in lower case, while most other tags here
					// start with a capital letter, so the tag names must match the service's
					// casing exactly.
					try {
						String str_Phone_Eleent = str_Phone_Ele
								.getFirstChild().getNodeValue();

						Log.e("str_phone_Ele", "str_phone_Ele  "
								+ str_Phone_Eleent);

						if (str_Phone_Eleent != null) {
							getEventSheet_Pojo.setPhone(str_Phone_Eleent);

						}

					} catch (Exception e) {
					}

					// Email

					Element str_Email_Ele = (Element) elmt_child
							.getElementsByTagName("email").item(0);

					try {
						String str_Email_Eleent = str_Email_Ele
								.getFirstChild().getNodeValue();

						Log.e("str_email_Ele", "str_email_Ele  "
								+ str_Email_Eleent);

						if (str_Email_Eleent != null) {
							getEventSheet_Pojo.setEmail(str_Email_Eleent);

						}

					} catch (Exception e) {
					}

					// Fax

					Element str_Fax_Ele = (Element) elmt_child
							.getElementsByTagName("fax").item(0);

					try {
						String str_Fax_Eleent = str_Fax_Ele
								.getFirstChild().getNodeValue();

						Log.e("str_fax_Ele", "str_fax_Ele  " + str_Fax_Eleent);

						if (str_Fax_Eleent != null) {
							getEventSheet_Pojo.setFax(str_Fax_Eleent);

						}

					} catch (Exception e) {
					}

					// A record is added even when all of its field lookups failed, so the list
					// length equals the number of ActivityCallDetail elements parsed.
					parsedMeetings.add(getEventSheet_Pojo);
				}
			}
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("ErrParsMeetTomor", "" + e.getMessage());
			}
		} catch (Exception e) {
			// Catches failures of the request or the read; the empty list set here makes
			// onPostExecute clear the shared list instead of keeping the old entries.
			e.printStackTrace();
			Log.e("Err2ParMeetTomo", "" +e.getMessage());
			parsedMeetings = new ArrayList<GetEventSheet_Pojo>();
		}

	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// Clearing first removes items already in the menu before R.menu.searching is inflated, so
		// only this fragment's menu remains.
		menu.clear();
		inflater.inflate(R.menu.searching, menu);
		SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu
				.findItem(R.id.search));
		searchView.setQueryHint("Search for meeting");// setting the
														// hint
														// for
														// SearchView
		searchView.setOnQueryTextListener(this);
		// With iconified off, the search field shows expanded instead of as a collapsed icon.
		searchView.setIconifiedByDefault(false);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {

		case R.id.menuViewMode:
			// The toggle is refused while the shared list is empty and shows an error toast
			// instead.
			if (BasicUtility.meetingsTomorrow().isEmpty()) {
				custom_Toast("Unable to change view mode (List Empty)", R.layout.custom_toast_error);
			} else {
				// After switching, the icon is set to the other mode, so it always shows the
				// layout a tap will switch to.
				if (mCurrentLayoutManagerType == LayoutManagerType.LINEAR_LAYOUT_MANAGER) {
					setRecyclerViewLayoutManager(LayoutManagerType.GRID_LAYOUT_MANAGER);
					mCurrentLayoutManagerType = LayoutManagerType.GRID_LAYOUT_MANAGER;
					item.setIcon(R.mipmap.ic_view_list_white_48dp);

				} else if (mCurrentLayoutManagerType == LayoutManagerType.GRID_LAYOUT_MANAGER) {
					setRecyclerViewLayoutManager(LayoutManagerType.LINEAR_LAYOUT_MANAGER);
					mCurrentLayoutManagerType = LayoutManagerType.LINEAR_LAYOUT_MANAGER;
					item.setIcon(R.mipmap.ic_view_module_white_48dp);

				}
			}
			break;
    	
    	case R.id.menu_Refresh:
    		new MeetingsAppointmentsTomorrowAsync().execute();
    		break;

		}

		// Both handled items fall through to the superclass, and its result is what gets returned.
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		// Passes an empty query to the adapter's filter each time the menu is prepared, so any
		// text-based filtering is reset whenever the menu is rebuilt.
		onQueryTextChange("");
	}
	
	@Override
	public boolean onQueryTextChange(String newText) {
		// Search text can arrive before the first load has created the adapter, so the null check
		// skips filtering in that case.
		if(mRecyclerListMeetingsAdapter != null)
			mRecyclerListMeetingsAdapter.filter(newText);
		return true;
	}

	@Override
	public boolean onQueryTextSubmit(String s) {
		return true;
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		// This key is the one read back in onCreateView.
		savedInstanceState.putSerializable(KEY_LAYOUT_MANAGER,
				mCurrentLayoutManagerType);

		super.onSaveInstanceState(savedInstanceState);
	}

	public void setRecyclerViewLayoutManager(LayoutManagerType layoutManagerType) {
		try {
		int scrollPosition = 0;

		// If a layout manager has already been set, get current scroll position.
		if (mRecyclerView.getLayoutManager() != null) {
			// The cast works for both managers used here, because GridLayoutManager extends
			// LinearLayoutManager.
			scrollPosition = ((LinearLayoutManager) mRecyclerView
					.getLayoutManager())
					.findFirstCompletelyVisibleItemPosition();
		}

		switch (layoutManagerType) {
		case GRID_LAYOUT_MANAGER:
			// SPAN_COUNT gives the grid two columns.
			mLayoutManager = new GridLayoutManager(getActivity(), SPAN_COUNT);
			mCurrentLayoutManagerType = LayoutManagerType.GRID_LAYOUT_MANAGER;
			break;
		case LINEAR_LAYOUT_MANAGER:
			mLayoutManager = new LinearLayoutManager(getActivity());
			mCurrentLayoutManagerType = LayoutManagerType.LINEAR_LAYOUT_MANAGER;
			break;
		default:
			mLayoutManager = new LinearLayoutManager(getActivity());
			mCurrentLayoutManagerType = LayoutManagerType.LINEAR_LAYOUT_MANAGER;
		}

		// The first fully visible item found above is scrolled back into view, so toggling the
		// layout keeps roughly the same place in the list.
		mRecyclerView.setLayoutManager(mLayoutManager);
		mRecyclerView.scrollToPosition(scrollPosition);
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("SetRecyVErr", "" + e.getMessage());
		}
		}
	
	@Override
	public void onDetach() {
		super.onDetach();
		try {
			// Stops a swipe spinner that is still running when the fragment leaves its activity.
			if (mSwipeRefreshLayout.isRefreshing()) {
				mSwipeRefreshLayout.setRefreshing(false);
			}

		} catch (Exception e) {
			e.printStackTrace();
			Log.e("ERRREFRDETA", "" +e.getMessage());
		}
	}
	
	private void custom_Toast(String ToastMsg, int layoutFile) {
		 
	    // The layout passed in must contain a TextView with id text_Toast_Message, which receives
	    // the message.
	    View layout = getActivity().getLayoutInflater().inflate(layoutFile, null);
	    // set a message
	    TextView text = (TextView) layout.findViewById(R.id.text_Toast_Message);
	    text.setText(ToastMsg);
		 
	    // Toast...
	     toast = new Toast(getActivity());
	    // The toast is kept in a field so that onDestroyView can cancel it; each new call
	    // overwrites the field, so only the latest toast can be cancelled.
	    toast.setGravity(Gravity.CENTER, 0, 0);
	    toast.setDuration(Toast.LENGTH_SHORT);
	    toast.setView(layout);
	    toast.show();
	}
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Combined with the check in onResume, a page becoming visible while already resumed
		// starts a fresh load.
		if (isVisibleToUser && isResumed()) {
			onResume();
		}
	}

	public void onResume() {
		super.onResume();
		// Hidden pages return here, so only the page the user can see triggers a load.
		if (!getUserVisibleHint()) {
			return;
		}
		new MeetingsAppointmentsTomorrowAsync().execute();
	}
	
	private class MeetingsAppointmentsTomorrowAsync extends
			AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {

			// Orientation is pinned to the current one while loading, so a rotation does not
			// recreate the activity under the running task. Orientation is released when
			// onPostExecute runs.
			lockScreenOrientation();

			// A pull-to-refresh already shows its own spinner, so the dialog is added only for
			// loads started another way; the user can dismiss it, but the load keeps running.
			if (!mSwipeRefreshLayout.isRefreshing()) {

				progressDialog = ProgressDialog.show(getActivity(),
						"Please wait", "Loading");
				progressDialog.setCancelable(true);
				progressDialog.setCanceledOnTouchOutside(true);
			}

			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params) {

			try {
				// meetingsTomorrowParsing catches its own exceptions, so this catch handles only
				// what escapes from it.
				meetingsTomorrowParsing();
			} catch (Exception e) {
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			// parsedMeetings is shared by all tasks; it is null here only when another task's
			// onPostExecute has already moved the list out of it.
			if (parsedMeetings != null) {
				BasicUtility.meetingsTomorrow().clear();
				BasicUtility.meetingsTomorrow().addAll(parsedMeetings);
				parsedMeetings = null;
			}

			// If anything below throws, for example because getActivity() returns null once the
			// fragment is detached, the empty catch skips the rest of the update without any
			// message.
			try {
				unlockScreenOrientation();

				if (BasicUtility.meetingsTomorrow().isEmpty()) {

					// With no meetings, a location report is sent only when GPS is available; the
					// non-empty branch sends one whenever it runs.
					if (gps.canGetLocation()) {
						new LocationDetector().execute(username, imei, lat,
								longs, service_url);
					}

					mRecyclerView.setItemAnimator(new DefaultItemAnimator());

					setRecyclerViewLayoutManager(mCurrentLayoutManagerType);
					// Both branches rebuild the animator, layout manager and adapter, so the list
					// always shows the current contents of the shared list after a load.
					mRecyclerListMeetingsAdapter = new RecyclerListMeetingsAdapter(
							BasicUtility.meetingsTomorrow());
					mRecyclerView.setAdapter(mRecyclerListMeetingsAdapter);

					custom_Toast("No Meetings for Tomorrow", R.layout.custom_toast_error);
					mSwipeRefreshLayout.setRefreshing(false);
				}

				else {
					mRecyclerView.setItemAnimator(new DefaultItemAnimator());
					setRecyclerViewLayoutManager(mCurrentLayoutManagerType);
					mRecyclerListMeetingsAdapter = new RecyclerListMeetingsAdapter(
							BasicUtility.meetingsTomorrow());
					mRecyclerView.setAdapter(mRecyclerListMeetingsAdapter);
					mSwipeRefreshLayout.setRefreshing(false);

                    // The same arguments as in the empty branch: the stored username and imei, the
                    // coordinates from view creation, and the service URL.
                    new LocationDetector().execute(username, imei, lat, longs, service_url);

					unlockScreenOrientation();
					custom_Toast("Meetings Updated", R.layout.custom_toast);
				}

			} catch (Exception e) {
			}

		}

		private void lockScreenOrientation() {

			// The current orientation is locked as it is; any other value, such as an undefined
			// orientation, falls back to NOSENSOR.
			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			} else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			} else {
				getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
			}

		}

		private void unlockScreenOrientation() {
			// Sets sensor-driven rotation without restoring whatever orientation was requested
			// before the load.
			getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
		}

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		try {
			// Cancels the last toast shown by custom_Toast, so it does not stay on screen after
			// the view is gone.
			if(toast != null)
				toast.cancel();
		}catch (Exception e){
			e.printStackTrace();
		}
	}
}
