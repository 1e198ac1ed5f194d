/*
 * Shows the current user's meetings for today in a list or grid that can be searched, refreshed
 * and opened for editing. onCreate reads the user's code, service URL and username from
 * preferences, and onCreateView builds the list and reads the device location once. Each visible
 * onResume, or a tap on the refresh item, starts MeetingsAppointmentsTodayAsync. Its worker thread
 * posts a one-day form request and parses the XML reply into parsedMeetings. On the main thread,
 * onPostExecute copies that into the shared list, rebuilds the adapter and reports the stored
 * location through LocationDetector. parsedMeetings is the only hand-off between the two threads.
 */
package com.mellebex.probus.Activity.Meetings;

import android.Manifest;
import android.app.Activity;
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
import android.view.GestureDetector;
import android.view.Gravity;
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
import java.text.SimpleDateFormat;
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
 * Fragment listing today's meetings. Data is loaded by a background task on every visible resume
 * or refresh and moved into the shared BasicUtility.meetingsToday() list on the main thread, and
 * tapping a row opens Edit_Meetings with that row's fields.
 */
public class MeetingsAppointmentsToday extends Fragment implements SearchView.OnQueryTextListener{
/**
 * Replaced by a new instance on every setRecyclerViewLayoutManager call, so it always matches the
 * mode in mCurrentLayoutManagerType.
 */
protected RecyclerView.LayoutManager mLayoutManager;
RecyclerView mRecyclerView;

/**
 * Bundle key under which onSaveInstanceState stores the layout mode enum.
 */
private static final String KEY_LAYOUT_MANAGER="layoutManager";
/**
 * Number of columns used in grid mode.
 */
private static final int SPAN_COUNT=2;

/**
 * Current mode. The view-mode toggle reads it, and onPostExecute reads it when it rebuilds the
 * list after each load.
 */
protected LayoutManagerType mCurrentLayoutManagerType;

RecyclerListMeetingsAdapter mRecyclerListMeetingsAdapter;
GPSTracker gps;
/**
 * Stay 0 when GPS cannot give a location, so the strings in lat and longs become "0.0".
 */
double lati=0,longi=0;
String lat,longs;
/**
 * A Java enum is Serializable, which lets putSerializable and getSerializable carry it through the
 * saved-state Bundle.
 */
private enum LayoutManagerType{
     GRID_LAYOUT_MANAGER,
    LINEAR_LAYOUT_MANAGER
}
SwipeRefreshLayout mSwipeRefreshLayout;
ProgressDialog progressDialog;
/**
 * Written by the worker thread, then consumed and set back to null by onPostExecute. Null means no
 * new result to apply, so the shared list is left as it is.
 */
private ArrayList<GetEventSheet_Pojo> parsedMeetings;
/**
 * returnedResponse keeps the raw body of the latest successful request until it is parsed.
 */
String rmsp_code=null,service_url=null,returnedResponse;
Toast toast;
SimpleDateFormat sdf=new SimpleDateFormat("dd-MM-yyyy");
String username,imei;
String call_id="",called_to="",address="",city="",phone="",email="",fax="",pending_matter="",user_id="";
@Override
    public void onCreate(Bundle savedInstanceState)
    {super.onCreate(savedInstanceState);
		// Missing keys fall back to empty strings. The request and the location report both use
		// these values as they are.
		SharedPreferences pref=(getActivity().getApplication().getSharedPreferences("isRegistered",Context.MODE_PRIVATE));			
		rmsp_code= pref.getString("code","");
		service_url= pref.getString("service_url","");
		username=pref.getString("username","");
    
		}
@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {

		// Without this call, onCreateOptionsMenu is never invoked and the search and view-mode
		// items do not appear.
		setHasOptionsMenu(true);
		// At this point the fragment is not yet resumed, so the override below does not call
		// onResume. It only marks the fragment visible, which lets the real onResume start the
		// load.
		setUserVisibleHint(true);
		View viewActivity=layoutInflater.inflate(R.layout.recycler_view_list, viewGroup, false);
		viewActivity.setBackgroundColor(Color.WHITE);
		mSwipeRefreshLayout=(SwipeRefreshLayout)viewActivity.findViewById(R.id.activity_main_swipe_refresh_layout);
		mSwipeRefreshLayout.setColorSchemeResources(R.color.sysGreen, R.color.sysBlue, R.color.sysRed, R.color.sysYellow);
			
		// Only a placeholder: setRecyclerViewLayoutManager below creates the manager the list
		// actually uses.
		mLayoutManager=new LinearLayoutManager(getActivity());
		
			mRecyclerView=(RecyclerView)viewActivity.findViewById(R.id.list);

		// Restores the mode saved by onSaveInstanceState, so rotation keeps grid or list. A fresh start
		// defaults to list.
		if(savedInstanceState!=null){
			mCurrentLayoutManagerType=(LayoutManagerType)savedInstanceState.getSerializable(KEY_LAYOUT_MANAGER);
		}
		else{
			mCurrentLayoutManagerType=LayoutManagerType.LINEAR_LAYOUT_MANAGER;

		}
		// The RecyclerView has no manager yet, so the saved scroll position stays 0 on this first
		// call.
		setRecyclerViewLayoutManager(mCurrentLayoutManagerType);

		TelephonyManager telephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
		ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE);
		// imei holds the ANDROID_ID setting, and that value is sent with every location report.
		imei = Settings.Secure.getString(getActivity().getContentResolver(),
				Settings.Secure.ANDROID_ID);

		// The location is read once, when the view is created. Every later refresh sends these
		// same lat and longs strings.
		gps = new GPSTracker(getActivity());

		// check if GPS enabled
		if(gps.canGetLocation()){

			lati = gps.getLatitude();
			longi = gps.getLongitude();
		}else{
			gps.showSettingsAlert();
		}
		// For example, a latitude of 19.07 becomes "19.07", and an unavailable location becomes
		// "0.0".
		lat= String.valueOf(lati);
		longs= String.valueOf(longi);

		mRecyclerView.addOnItemTouchListener( new RecyclerTouchListener(getActivity(), mRecyclerView, new ClickListener() {
			@Override
			public void onClick(View view, int position) {
				// getItem returns an Object, so the cast assumes the adapter holds
				// GetEventSheet_Pojo rows. The row is looked up through the adapter rather than
				// the shared list.
				GetEventSheet_Pojo getEventSheet_Pojo = (GetEventSheet_Pojo) mRecyclerListMeetingsAdapter.getItem(position);
				String auto_id=getEventSheet_Pojo.getAuto_id();
					String date=getEventSheet_Pojo.getDate().toString();
					String actType=getEventSheet_Pojo.getActivityType().toString();
					String actTo=getEventSheet_Pojo.getCalledTo().toString();
					String actDetails=getEventSheet_Pojo.getCallDetail().toString();
					String matter=getEventSheet_Pojo.getMatter().toString();
					String toCall=getEventSheet_Pojo.getToCallOn().toString();
					String hrs=getEventSheet_Pojo.getHours().toString();
					String mins=getEventSheet_Pojo.getMinutes().toString();
					String status=getEventSheet_Pojo.getStatus().toString();
					String belongsTo=getEventSheet_Pojo.getBelongsTo().toString();
					String amou=getEventSheet_Pojo.getAmount().toString();
					String rem=getEventSheet_Pojo.getRemarks().toString();
				String initiated_by=getEventSheet_Pojo.getInitiatedBy().toString();
				String call_to=getEventSheet_Pojo.getCallTo().toString();
				String caller=getEventSheet_Pojo.getCaller().toString();
				String phone=getEventSheet_Pojo.getPhone().toString();
				String email=getEventSheet_Pojo.getEmail().toString();
				String fax=getEventSheet_Pojo.getFax().toString();
				Log.e("data",auto_id+date+actType+actTo+actDetails+matter+toCall+hrs+mins+status+belongsTo+
				amou+rem+
				initiated_by+call_to+caller+phone+email+fax);
				// Most extra keys repeat the XML tag names the fields were parsed from. The
				// exceptions are "Paid" (tag "paid"), "to_hours" and "to_minutes" (tags "Hours"
				// and "Minutes") and the lower-case contact tags. The activity that opens must
				// read these exact keys.
				Intent intent = new Intent(getActivity(), Edit_Meetings.class);
				intent.putExtra("auto_id", auto_id);
					intent.putExtra("Dated", date);
					intent.putExtra("ActivityType", actType);
					intent.putExtra("CalledTo", actTo);
				intent.putExtra("BelongsTo",belongsTo);

					intent.putExtra("call_detail", actDetails);
					intent.putExtra("Matter", matter);
					intent.putExtra("to_call_on", toCall);
					intent.putExtra("to_hours", hrs);
					intent.putExtra("to_minutes", mins);
					intent.putExtra("Status", status);
				intent.putExtra("Paid",amou);
				intent.putExtra("Remarks",rem);
					intent.putExtra("InitiatedBy", initiated_by);
					intent.putExtra("CallTo", call_to);
					intent.putExtra("Caller",caller);
				intent.putExtra("Phone",phone);
				intent.putExtra("Email",email);
				intent.putExtra("Fax",fax);
				startActivity(intent);
				}

			@Override
			public void onLongClick(View view, int position) {

			}
		}));
		return viewActivity;
	}
	/**
	 * Runs on the AsyncTask worker thread. It performs a blocking POST and then builds
	 * parsedMeetings from the XML reply; onPostExecute moves it into the shared list.
	 */
	private void meetingsTodayParsing(){
		// A new client for each load. The finally block shuts down its connection manager whether
		// the request succeeds or fails.
		HttpClient httpClient = new DefaultHttpClient();
		try {
			// The same date goes in as both FromDate and Todate, so the server is asked for a
			// single day.
			final String dateToday=ConversionCompression.getDateToday();
			HttpContext httpContext = new BasicHttpContext();
			// The method name is appended to the stored service URL, so service_url must not end
			// with a slash or the path gets doubled.
			HttpPost httpPost = new HttpPost(service_url+"/GetBmRmEventsSheetDetailDateWise");

			List<NameValuePair> nameValuePairs1 = new ArrayList<NameValuePair>();
			nameValuePairs1.add(new BasicNameValuePair("ActivityBy", ""));
			nameValuePairs1.add(new BasicNameValuePair("RMSPCode", rmsp_code));
			nameValuePairs1.add(new BasicNameValuePair("FromDate",dateToday));
			nameValuePairs1.add(new BasicNameValuePair("Todate",dateToday));
			// The parameters are sent as an application/x-www-form-urlencoded body.
			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs1));
			HttpResponse httpResponse = httpClient.execute(httpPost, httpContext);
			Log.e("Meeting Today",""+httpResponse);
			// Get the response
			BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpResponse.getEntity().getContent(),"UTF-8"));
			String responseString = "";
			StringBuffer stringBuffer=new StringBuffer("");

			while ((responseString = bufferedReader.readLine()) != null) {
				stringBuffer.append(responseString);
			}
			System.out.println(stringBuffer.toString());
			returnedResponse=stringBuffer.toString();
		}
		catch(Exception e)
		{

			e.printStackTrace();

			Log.e("MainParMeetingErr",""+e.getMessage());
			// When the request fails, an empty list replaces the previous load's, so no stale rows
			// are shown, and "No Meetings for Today" is.
			parsedMeetings=new ArrayList<GetEventSheet_Pojo>();
			// The finally block still shuts the client down before this return, and the parsing
			// step below is skipped.
			return;
		}
		finally
		{
			httpClient.getConnectionManager().shutdown();
		}
		try{
			// a new list, so the shared one under the shown rows is not touched from this thread
			parsedMeetings=new ArrayList<GetEventSheet_Pojo>();
			// If the reply cannot be parsed, the outer catch takes over and parsedMeetings stays
			// the empty list just created.
			Element mainDocument=BasicUtility.getDocElement(returnedResponse);
			// Matches ActivityCallDetail elements at any depth, and each match becomes one row.
			NodeList mainNodeList=mainDocument.getElementsByTagName("ActivityCallDetail");
			if(mainNodeList!=null&&mainNodeList.getLength()>0){
				for(int i=0;i<mainNodeList.getLength();i++){
					GetEventSheet_Pojo getEventSheet_Pojo=new GetEventSheet_Pojo();
					Element mainElement=(Element)mainNodeList.item(i);
					// item(0) gives null when a record lacks the tag. The dereference in the
					// field's try block then throws, and that field keeps its default in the pojo.
					Element str_auto_Ele=(Element)mainElement.getElementsByTagName("auto_id").item(0);
					Element str_date_Ele=(Element)mainElement.getElementsByTagName("Dated").item(0);
					Element str_activityType_Ele=(Element)mainElement.getElementsByTagName("ActivityType").item(0);
					Element str_calledToName_Ele=(Element)mainElement.getElementsByTagName("CalledTo").item(0);
					Element str_belongsTo_Ele=(Element)mainElement.getElementsByTagName("BelongsTo").item(0);
					Element str_calledDetailsSummary=(Element)mainElement.getElementsByTagName("call_detail").item(0);
					Element str_matter_Ele=(Element)mainElement.getElementsByTagName("Matter").item(0);
					Element str_nextContact_ToCall=(Element)mainElement.getElementsByTagName("to_call_on").item(0);
					Element str_nextContact_Hours=(Element)mainElement.getElementsByTagName("Hours").item(0);
					Element str_nextContact_Minutes=(Element)mainElement.getElementsByTagName("Minutes").item(0);
					Element strcurrCalStatEle=(Element)mainElement.getElementsByTagName("Status").item(0);
					Element str_Total_Paid_Ele=(Element)mainElement.getElementsByTagName("paid").item(0);
					Element str_Remarks_Ele=(Element)mainElement.getElementsByTagName("Remarks").item(0);
				Element str_initiatedBy_Ele=(Element)mainElement.getElementsByTagName("InitiatedBy").item(0);
				Element str_callTo_Ele=(Element)mainElement.getElementsByTagName("CallTo").item(0);
				Element str_caller_Ele=(Element)mainElement.getElementsByTagName("Caller").item(0);
				Element str_phone_Ele=(Element)mainElement.getElementsByTagName("phone").item(0);
				Element str_email_Ele=(Element)mainElement.getElementsByTagName("email").item(0);
				Element str_fax_Ele=(Element)mainElement.getElementsByTagName("fax").item(0);
				// Each field has its own try block, so a missing or empty element skips only that
				// field and never the whole record.
				try{String fieldValue=str_auto_Ele.getFirstChild().getNodeValue();
					Log.e("auto_id","auto_id  "+fieldValue);	if(fieldValue!=null)
						getEventSheet_Pojo.setAuto_id(fieldValue);}catch(Exception e){}
					try {

					String dateToBeParsed=str_date_Ele.getFirstChild().getNodeValue();
					Log.e("str_date_Ele","str_date_Ele  "+dateToBeParsed);

					if(str_date_Ele!=null)
						getEventSheet_Pojo.setDate(dateToBeParsed);
				} catch (Exception e) {
				e.printStackTrace();
				}

				try
				{			String fieldValue=str_activityType_Ele.getFirstChild().getNodeValue();
					Log.e("str_activityType_Ele","str_activityType_Ele  "+fieldValue);	if(fieldValue!=null)
						getEventSheet_Pojo.setActivityType(fieldValue);}catch(Exception e)
				{

				}
					try{
					String fieldValue=str_calledToName_Ele.getFirstChild().getNodeValue();
					Log.e("str_calledToName_Ele","str_calledToName_Ele  "+fieldValue);	if(fieldValue!=null)
						getEventSheet_Pojo.setCalledTo(fieldValue);
				}catch(Exception e)
				{
				}

					try
					{			String fieldValue=str_belongsTo_Ele.getFirstChild().getNodeValue();
						Log.e("str_belongsTo_Ele","str_belongsTo_Ele  "+fieldValue);	if(fieldValue!=null)
							getEventSheet_Pojo.setBelongsTo(fieldValue);}
					catch(Exception e)
					{

					}
					try {
					String fieldValue=str_calledDetailsSummary.getFirstChild().getNodeValue();
					Log.e("calledDetailsSummary"," "+fieldValue);
					if(fieldValue!=null)
						getEventSheet_Pojo.setCallDetail(fieldValue);
				}
				catch(Exception e)
				{
				}
					try{
					String fieldValue=str_matter_Ele.getFirstChild().getNodeValue();
					Log.e("calledDetailsSummary",""+fieldValue);
				if(fieldValue!=null)
					getEventSheet_Pojo.setMatter(fieldValue);
				}
				catch(Exception e)
				{
				}
					try {
					String fieldValue=str_nextContact_ToCall.getFirstChild().getNodeValue();
					Log.e("str_nextContact_ToCall",""+fieldValue);	if(fieldValue!=null)
						getEventSheet_Pojo.setToCallOn(fieldValue);
				}
				catch(Exception e)
				{
				}
					try {
					String fieldValue=str_nextContact_Hours.getFirstChild().getNodeValue();
					Log.e("str_nextContact_Hours",""+fieldValue);	if(fieldValue!=null)
						getEventSheet_Pojo.setHours(fieldValue);}
					catch(Exception e)
					{

					}
					try {
					String fieldValue=str_nextContact_Minutes.getFirstChild().getNodeValue();
					Log.e("str_nextContact_Minutes",""+fieldValue);	if(fieldValue!=null)
						getEventSheet_Pojo.setMinutes(fieldValue);
				}
				catch(Exception e)
				{
				}

				try
				{		String fieldValue=strcurrCalStatEle.getFirstChild().getNodeValue();
					Log.e("strcurrCalStatEle","strcurCalstatEle  "+fieldValue);	if(fieldValue!=null)
						getEventSheet_Pojo.setStatus(fieldValue);
				}
					catch(Exception e)
					{

					}
					try {
					String fieldValue=str_Total_Paid_Ele.getFirstChild().getNodeValue();
					Log.e("str_Total_Paid_Ele","str_Total_Paid_Ele  "+fieldValue);	if(fieldValue!=null)
						getEventSheet_Pojo.setAmount(fieldValue);
				}
				catch(Exception e)
				{
				}
					try
					{			String fieldValue=str_Remarks_Ele.getFirstChild().getNodeValue();
						Log.e("str_Remarks_Ele","str_Remarks_Ele  "+fieldValue);	if(fieldValue!=null)
							getEventSheet_Pojo.setRemarks(fieldValue);}
					catch(Exception e)
					{

					}
					try {
					String fieldValue=str_initiatedBy_Ele.getFirstChild().getNodeValue();
					Log.e("str_Remarks_Ele","str_Remarks_Ele  "+fieldValue);	if(fieldValue!=null)
						getEventSheet_Pojo.setInitiatedBy(fieldValue);
				}
				catch(Exception e)
				{
				}
					try{
					String fieldValue=str_callTo_Ele.getFirstChild().getNodeValue();
					Log.e("str_CallTo_Ele","str_CallTo_Ele  "+fieldValue);
				if(fieldValue!=null)
					getEventSheet_Pojo.setCallTo(fieldValue);
				}
				catch(Exception e)
				{
				}
					try {
					String fieldValue=str_caller_Ele.getFirstChild().getNodeValue();
					Log.e("str_Caller_Ele","str_Caller_Ele  "+fieldValue);
					if(fieldValue!=null)
						getEventSheet_Pojo.setCaller(fieldValue);
				}
				catch(Exception e)
				{
				}
					try
					{			String fieldValue=str_phone_Ele.getFirstChild().getNodeValue();
						Log.e("str_phone_Ele","str_phone_Ele  "+fieldValue);	if(fieldValue!=null)
							getEventSheet_Pojo.setPhone(fieldValue);}
					catch(Exception e)
					{

					}
					try {
					String fieldValue=str_email_Ele.getFirstChild().getNodeValue();
					Log.e("str_email_Ele","str_email_Ele  "+fieldValue);	if(fieldValue!=null)
						getEventSheet_Pojo.setEmail(fieldValue);}
					catch(Exception e)
					{

					}
					try{
					String fieldValue=str_fax_Ele.getFirstChild().getNodeValue();
					Log.e("str_fax_Ele","str_fax_Ele  "+fieldValue);	if(fieldValue!=null)
						getEventSheet_Pojo.setFax(fieldValue);
				}
				catch(Exception e)
				{
				}
					// The record is added even when every field failed, so a row appears for each
					// ActivityCallDetail element.
					parsedMeetings.add(getEventSheet_Pojo);

				}

			}
		}
		catch(Exception e){
			// Records parsed before the failure stay in parsedMeetings and are still shown.
			e.printStackTrace();
			Log.e("MeetTodaAddToListEr",""+e.getMessage());
		}


	}
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
		super.onCreateOptionsMenu(menu, menuInflater);
		// Clears any items already in the menu before the search menu is inflated, so they do not
		// appear twice.
		menu.clear();
		menuInflater.inflate(R.menu.searching, menu);
		MenuItem searchMenu2=menu.findItem(R.id.search);
		SearchView searchView1= (SearchView) MenuItemCompat.getActionView(searchMenu2);
		searchView1.setQueryHint("Search for meeting");
		searchView1.setOnQueryTextListener(this);
		// Shows the search field expanded instead of as an icon only.
		searchView1.setIconifiedByDefault(false);

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {

		int _id=menuItem.getItemId();

		 if(_id==R.id.menuViewMode)
		{
			// The toggle is refused while nothing is loaded, and the icon and mode stay as they
			// are.
			if(BasicUtility.meetingsToday().isEmpty()){
				custom_Toast("Unable to change view mode (List Empty)", R.layout.custom_toast_error);
			}else{
				// Switches mode and shows the icon for the other mode. Assigning
				// mCurrentLayoutManagerType here repeats what setRecyclerViewLayoutManager already
				// set.
				if(mCurrentLayoutManagerType==LayoutManagerType.LINEAR_LAYOUT_MANAGER)
				{
					setRecyclerViewLayoutManager(LayoutManagerType.GRID_LAYOUT_MANAGER);
					mCurrentLayoutManagerType=LayoutManagerType.GRID_LAYOUT_MANAGER;
					menuItem.setIcon(R.mipmap.ic_view_list_white_48dp);

				}else if(mCurrentLayoutManagerType==LayoutManagerType.GRID_LAYOUT_MANAGER)
				{
					setRecyclerViewLayoutManager(LayoutManagerType.LINEAR_LAYOUT_MANAGER);
					mCurrentLayoutManagerType=LayoutManagerType.LINEAR_LAYOUT_MANAGER;
					menuItem.setIcon(R.mipmap.ic_view_module_white_48dp);
				}
			}
		}	else if(_id==R.id.menu_Refresh)
		{
			//refresh list of meetings
			new MeetingsAppointmentsTodayAsync().execute();
		}

		// Returns the superclass result, so this method itself does not report the item as
		// handled.
		return super.onOptionsItemSelected(menuItem);
	}


	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		//if this method is called, simulate that the query change is called such that
		//whatever was there in the filter text is filtered again
		onQueryTextChange("");
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		// The adapter is null until the first load finishes, so filtering before then does
		// nothing.
		if(mRecyclerListMeetingsAdapter!=null)
			mRecyclerListMeetingsAdapter.filter(newText);
		return true;
	}

	@Override
	public boolean onQueryTextSubmit(String s) {
		// Returning true with no other action leaves submit as a no-op, because filtering already
		// happens on every text change.
		return true;
	}


	/**
	 * The layout lay_id must contain a text_Toast_Message view. The toast is kept in a field so
	 * onDestroyView can cancel it.
	 */
	private void custom_Toast(String txtMessage,int lay_id){
		LayoutInflater inflater=getActivity().getLayoutInflater();
		View layout=inflater.inflate(lay_id, null);
		TextView text=(TextView)layout.findViewById(R.id.text_Toast_Message);
		text.setText(txtMessage);
		toast=new Toast(getActivity());
		toast.setGravity(Gravity.CENTER,0,0);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(layout);
		toast.show();
	}


	@Override
	public void onAttach(Activity onAttachActivity) {
		super.onAttach(onAttachActivity);
	}

	@Override
	public void onSaveInstanceState(Bundle outState){
		// Read back in onCreateView.
		outState.putSerializable(KEY_LAYOUT_MANAGER,mCurrentLayoutManagerType);
		super.onSaveInstanceState(outState);
	}

	/**
	 * Swaps between a 2-column grid and a single-column list and keeps the scroll place. If the
	 * first fully visible row was 5, the new manager scrolls to 5.
	 */
	public void setRecyclerViewLayoutManager(LayoutManagerType layoutManagerType){
		int scrollPosition=0;
		if(mRecyclerView.getLayoutManager()!=null)
		{
			// GridLayoutManager extends LinearLayoutManager, so this cast holds in both modes. The
			// position is read before the manager is swapped so the list can return to it below.
			scrollPosition=((LinearLayoutManager)mRecyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
		}
		// The enum has only two values, so the default branch is reached only by a value outside
		// them.
		switch (layoutManagerType)
		{
			case GRID_LAYOUT_MANAGER:
				mLayoutManager=new GridLayoutManager(getActivity(),SPAN_COUNT);
				mCurrentLayoutManagerType=LayoutManagerType.GRID_LAYOUT_MANAGER;
				break;
			case LINEAR_LAYOUT_MANAGER:
				mLayoutManager=new LinearLayoutManager(getActivity());
				mCurrentLayoutManagerType=LayoutManagerType.LINEAR_LAYOUT_MANAGER;
				break;
			default:
				mLayoutManager=new LinearLayoutManager(getActivity());
				mCurrentLayoutManagerType=LayoutManagerType.LINEAR_LAYOUT_MANAGER;
		}
		mRecyclerView.setLayoutManager(mLayoutManager);
		mRecyclerView.scrollToPosition(scrollPosition);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {

		super.setUserVisibleHint(isVisibleToUser);

		// In a pager, the fragment can become visible after it is already resumed. Calling
		// onResume here reloads the data for that case.
		if(isVisibleToUser &&isResumed()){
			onResume();
		}
	}
	@Override
	public void onResume(){
		super.onResume();
		// Fragments that are resumed but not visible, such as off-screen pages, skip the network
		// load.
		if(!getUserVisibleHint()){
			return;
		}
		new MeetingsAppointmentsTodayAsync().execute();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Cancels a toast still on screen so it does not outlive the view.
		try{if(toast!=null)
			toast.cancel();}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * onPreExecute and onPostExecute run on the main thread, and doInBackground runs on a worker
	 * thread. Only parsedMeetings passes between them.
	 */
	private class MeetingsAppointmentsTodayAsync extends AsyncTask<Void,Void,Void>
	{
		@Override
		protected void onPreExecute() {
			// Locking orientation keeps a rotation during the load from recreating the activity.
			// The finally block in onPostExecute unlocks it.
			lockScreenOrientation();
			// A swipe-to-refresh already shows its own spinner, so the dialog appears only for
			// loads started another way.
			if(!mSwipeRefreshLayout.isRefreshing()){
				progressDialog=ProgressDialog.show(getActivity(),"Please wait","Loading");
				// Dismissing the dialog by touch only hides it; the task keeps running.
				progressDialog.setCancelable(true);
				progressDialog.setCanceledOnTouchOutside(true);
			}
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... voids) {
			try{
				// meetingsTodayParsing catches its own errors. This catch only guards against
				// anything else that escapes.
				meetingsTodayParsing();
			}catch(Exception e)
			{
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void aVoid) {
			super.onPostExecute(aVoid);
			if(progressDialog.isShowing()){
				progressDialog.dismiss();
			}
			// A null value means no new result. Otherwise the shared list is cleared and refilled,
			// on the main thread, with the rows from this load.
			if(parsedMeetings!=null){
				BasicUtility.meetingsToday().clear();
				BasicUtility.meetingsToday().addAll(parsedMeetings);
				// Setting it back to null means a later onPostExecute without a fresh parse does
				// not apply the same rows again.
				parsedMeetings=null;
			}
			try{

				if(BasicUtility.meetingsToday().isEmpty())
				{
					// When the list is empty, location is reported only if GPS is available. The
					// non-empty branch below reports unconditionally.
					if(gps.canGetLocation()) {
						new LocationDetector().execute(username, imei, lat, longs, service_url);
					}
					custom_Toast("No Meetings for Today",R.layout.custom_toast_error);
					mRecyclerView.setItemAnimator(new DefaultItemAnimator());
					setRecyclerViewLayoutManager(mCurrentLayoutManagerType);
					// A fresh adapter over the shared list is created on every load, so the search
					// filter starts from the full list.
					mRecyclerListMeetingsAdapter=new RecyclerListMeetingsAdapter(BasicUtility.meetingsToday());
					mRecyclerView.setAdapter(mRecyclerListMeetingsAdapter);
					mSwipeRefreshLayout.setRefreshing(false);

				}else{   //List is not Empty, update the ui, else show no calls
					mRecyclerView.setItemAnimator(new DefaultItemAnimator());
					setRecyclerViewLayoutManager(mCurrentLayoutManagerType);
					mRecyclerListMeetingsAdapter=new RecyclerListMeetingsAdapter(BasicUtility.meetingsToday());
					mRecyclerView.setAdapter(mRecyclerListMeetingsAdapter);
					mSwipeRefreshLayout.setRefreshing(false);
					new LocationDetector().execute(username, imei, lat, longs, service_url);
					// An early unlock when rows are present. The finally block below unlocks in
					// both branches anyway.
					unlockScreenOrientation();
					custom_Toast("Meetings Updated",R.layout.custom_toast);

				}

			}catch(Exception e){
				e.printStackTrace();
				Log.e("ErAsyncmeetingstoday",""+e.getMessage());
			}
			finally
			{
				// getActivity returns null once the fragment is detached. Unlocking is skipped
				// then, because unlockScreenOrientation calls getActivity.
				if(getActivity()!=null)
					unlockScreenOrientation();
			}

		}
		private void lockScreenOrientation()
		{int currentOrientation=getResources().getConfiguration().orientation;
			if(currentOrientation==Configuration.ORIENTATION_LANDSCAPE){
				getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			}else if(currentOrientation==Configuration.ORIENTATION_PORTRAIT){
				getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			}else{
				getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
			}
		}
		private void unlockScreenOrientation()
		{
			// SENSOR lets the screen follow the device's physical orientation again.
			getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
		}
	}


	/**
	 * Turns raw touches on the list into tap and long-press callbacks by feeding each event to a
	 * GestureDetector.
	 */
	static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener{

	private ClickListener clicklistener;
	private GestureDetector gestureDetector;
	public RecyclerTouchListener(Context context,final RecyclerView recyclerView,final ClickListener clickListener){
		this.clicklistener=clickListener;
		gestureDetector=new GestureDetector(context,new GestureDetector.SimpleOnGestureListener(){
			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				// Returning true makes gestureDetector.onTouchEvent return true for the finger-up
				// event of a single tap, which is when onInterceptTouchEvent calls onClick.
				return true;
			}

			@Override
			public void onLongPress(MotionEvent e) {
				// The long press is reported from inside the detector's callback, using the row
				// under the press point.
				View child=recyclerView.findChildViewUnder(e.getX(),e.getY());
				if(child!=null && clickListener!=null){
					clickListener.onLongClick(child,recyclerView.getChildPosition(child));
				}
			}
		});
	}

	@Override
	public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
		View child=rv.findChildViewUnder(e.getX(),e.getY());
		if(child!=null && clicklistener!=null && gestureDetector.onTouchEvent(e))
		{
			clicklistener.onClick(child,rv.getChildPosition(child));
		}
		// Always returns false, so the RecyclerView keeps scrolling and the row views still
		// receive their own touches.
		return false;
	}

	@Override
	public void onTouchEvent(RecyclerView rv, MotionEvent e) {

	}

	@Override
	public void onRequestDisallowInterceptTouchEvent(boolean b) {

	}
}

	/**
	 * Callback interface that RecyclerTouchListener calls with the tapped row's view and adapter
	 * position.
	 */
	public interface ClickListener{
		void onClick(View view,int position);
		void onLongClick(View view,int position);

	}

}
