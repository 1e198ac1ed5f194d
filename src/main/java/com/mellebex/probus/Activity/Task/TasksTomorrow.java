/*
 * Shows a searchable list of tasks fetched from a web service for the range between the dates from
 * ConversionCompression.getDateTodayNewFortmat and getDateTomorrow. The rows live in the shared
 * list returned by BasicUtility.taskTomorrowList(). When the page is visible, onResume starts
 * ShowDialogAsyncTask if that list is empty or the AutoRefresh preference is on; otherwise it
 * rebinds the rows already held. The task runs parsing() on a background thread, which posts the
 * request and refills the shared list from the XML reply. onPostExecute then rebuilds the adapter,
 * may start a LocationDetector, and uses loadFailed to pick the toast message. Tapping a row opens
 * Task_update with that row's fields, and the list or grid choice survives recreation through the
 * saved instance state.
 */
package com.mellebex.probus.Activity.Task;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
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

import com.mellebex.probus.Adapter.RecyclerListTaskAdapter;
import com.mellebex.probus.Adapter.Task_adapter;
import com.mellebex.probus.Location.GPSTracker;
import com.mellebex.probus.Location.LocationDetector;
import com.mellebex.probus.PojoModel.Top_5_getterSetter;
import com.mellebex.probus.R;
import com.mellebex.probus.Utility.BasicUtility;
import com.mellebex.probus.Utility.ConversionCompression;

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
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TasksTomorrow extends Fragment implements SearchView.OnQueryTextListener {

	/**
	 * Replaced by a new instance on every call to setRecyclerViewLayoutManager.
	 */
	protected RecyclerView.LayoutManager mLayoutManager;
	RecyclerView mRecyclerView;
	/**
	 * Number of columns used in grid mode.
	 */
	private static final int SPAN_COUNT = 2;
	/**
	 * Bundle key for mCurrentLayoutManagerType; written in onSaveInstanceState and read back in
	 * onCreateView.
	 */
	private static final String KEY_LAYOUT_MANAGER = "layoutManager";
	private enum LayoutManagerType {
		GRID_LAYOUT_MANAGER, LINEAR_LAYOUT_MANAGER;
	}

	/**
	 * Rebuilt over the shared list after each load or resume. It stays null until then, which is
	 * why onQueryTextChange checks it.
	 */
	RecyclerListTaskAdapter mRecyclerListTaskAdapter;

	protected LayoutManagerType mCurrentLayoutManagerType;

	SwipeRefreshLayout mSwipeRefreshLayout;
	Toast toast;
	GPSTracker gps;
	String service_url;
	Task_adapter adapter;
	/**
	 * Hold the fields of the most recently tapped row; they are written in the click handler
	 * before Task_update is started.
	 */
	String call_id ="", date="", task_summary="", assigned_by="", response="";
	/**
	 * Read once in onCreate, so a change to the preference takes effect only when the fragment is
	 * created again.
	 */
	Boolean autoRefreshPref;
	/**
	 * returnedResponse is written by parsing() on the background thread. lat and longs are the
	 * text forms of lati and longi that are sent to LocationDetector.
	 */
	String returnedResponse, username, str_total_Task="", imei, lat, longs;
	// Set when the last load got no reply or a reply that is not XML.
	boolean loadFailed;
	ProgressDialog progressBar;
	/**
	 * These stay 0.0 when GPSTracker cannot get a location, so lat and longs then hold "0.0".
	 */
	double lati,longi;
	int int_total_Task;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActivity().invalidateOptionsMenu();
		setHasOptionsMenu(true);
		// The user name and the service base URL both fall back to empty strings when they were
		// never stored. With an empty base URL the request URL is just "/GetTasksBoth".
		SharedPreferences prefs = getActivity().getApplication().getSharedPreferences("isRegistered", Context.MODE_PRIVATE);
		username = prefs.getString("username", "");
		service_url = prefs.getString("service_url_service", "");
		autoRefreshPref = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("AutoRefresh", false);
	}


	@SuppressLint("NewApi")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,	Bundle savedInstanceState) {
		setHasOptionsMenu(true);

		// The orange theme and action bar colour are applied each time the view is created, before
		// the layout is inflated.
		getActivity().setTheme(R.style.ThemeOrange);
		((AppCompatActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimaryOrange)));

		// setNavigationBarColor and setStatusBarColor exist only from Lollipop on, so older
		// devices keep their default bar colours.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
			getActivity().getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryOrange));
			getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkOrange));
		}


		View rootView = inflater.inflate(R.layout.recycler_view_list, container,	false);
		rootView.setBackgroundColor(Color.WHITE);

		mSwipeRefreshLayout = rootView.findViewById(R.id.activity_main_swipe_refresh_layout);
		mSwipeRefreshLayout.setColorSchemeResources(R.color.sysGreen, R.color.sysBlue, R.color.sysRed, R.color.sysYellow);
		// Placeholder only; setRecyclerViewLayoutManager below installs the manager that is
		// actually used.
		mLayoutManager = new LinearLayoutManager(getActivity());

		mRecyclerView = rootView.findViewById(R.id.list);



		// Restores the list or grid choice saved in onSaveInstanceState. A fresh start defaults to
		// a single-column list.
		if (savedInstanceState !=null ) {
			mCurrentLayoutManagerType = (LayoutManagerType) savedInstanceState.getSerializable(KEY_LAYOUT_MANAGER);
		}else{
			mCurrentLayoutManagerType = LayoutManagerType.LINEAR_LAYOUT_MANAGER;
		}

		setRecyclerViewLayoutManager(mCurrentLayoutManagerType);


		TelephonyManager tm = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);

		// imei holds the ANDROID_ID secure setting, and that value is sent to LocationDetector as
		// the device identifier.
		imei = Settings.Secure.getString(getActivity().getContentResolver(),	Settings.Secure.ANDROID_ID);

		gps = new GPSTracker(getActivity());

		// check if GPS enabled
		if (gps.canGetLocation()) {
			lati = gps.getLatitude();
			longi = gps.getLongitude();
		} else {
			// can't get location
			// GPS or Network is not enabled
			// Ask user to enable GPS/network in settings
			gps.showSettingsAlert();
		}
		// Taken once per view creation, so every later load in this view reports these same
		// coordinates.
		lat= String.valueOf(lati);
		longs = String.valueOf(longi);

		mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// A swipe starts the load while the swipe indicator is already spinning, so
				// onPreExecute skips the progress dialog.
				new ShowDialogAsyncTask().execute();
			}
		});


		mRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), mRecyclerView, new ClickListener() {
			@Override
			public void onClick(View view, int position) {
				Top_5_getterSetter  task = (Top_5_getterSetter) mRecyclerListTaskAdapter.getItem(position);

				date = task.getDate();
				call_id = task.getCall_id();
				response =task.getResponse().toString();
				task_summary = task.getTask_summary();
				assigned_by=task.getAssignment();
				String assigning=task.getTastFor();
				String subject=task.getSubject();

				String todo = date.toString();
				String callId = call_id.toString();
				String tasksummary =  task_summary.toString();
				String assigner = assigned_by.toString();

				Log.e("Last" , "Last______"+callId);
				Intent intent = new Intent(getActivity(), Task_update.class);
				intent.putExtra("todo", todo);
				intent.putExtra("call_id", callId);
				intent.putExtra("response", response);
				intent.putExtra("task_summary", tasksummary);
				intent.putExtra("assign_by", assigner);
				intent.putExtra("assign_to", assigning);
				intent.putExtra("task_subject", subject);
				// These are the coordinates read in onCreateView, or 0.0 when no location was
				// available.
				intent.putExtra("latitude", lati);
				intent.putExtra("longitude", longi);

				startActivity(intent);


			}

			@Override
			public void onLongClick(View view, int position) {

			}
		}));

		return rootView;
	}


	/**
	 * Runs on the background thread. It posts the date range to GetTasksBoth and refills the
	 * shared tomorrow list from each ForGetTaskBoth element. A failed request, or a reply that is
	 * not XML, sets loadFailed.
	 */
	private void parsing() {
		// Reset at the start of each load so a failure from an earlier load cannot change this
		// load's toast.
		loadFailed = false;
		try {

			String fromDAte=ConversionCompression.getDateTodayNewFortmat();
			String toDAte=ConversionCompression.getDateTomorrow();



			HttpClient httpClient = new DefaultHttpClient();
			HttpContext localContext = new BasicHttpContext();

			// The endpoint name is appended to the stored base URL.
			HttpPost httpPost = new HttpPost(service_url + "/GetTasksBoth");
			List<NameValuePair> nameValuePairs = new ArrayList<>();

			// The four form fields are sent as a URL-encoded body: user name, the GetALL flag and
			// the two dates.
			nameValuePairs.add(new BasicNameValuePair("UserName",username));
			nameValuePairs.add(new BasicNameValuePair("GetALL","NO"));
			nameValuePairs.add(new BasicNameValuePair("FromDate", fromDAte));
			nameValuePairs.add(new BasicNameValuePair("ToDate", toDAte));


			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			HttpResponse response = httpClient.execute(httpPost, localContext);

			Log.e("TheRespbefconverStr ", "" + response);
			BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent(), "UTF-8"));
			StringBuffer sb = new StringBuffer("");
			String line = "";
			// readLine drops line breaks, so the whole body is joined into one string before it is
			// parsed.
			while ((line = reader.readLine()) != null) {
				sb.append(line);
			}
			reader.close();
			// A new client is created on every call, and its connections are released here once
			// the body has been read.
			httpClient.getConnectionManager().shutdown();
			returnedResponse = sb.toString();
		} catch (Exception e) {
			e.printStackTrace();
			loadFailed = true;
			return;
		}

		try {

			//clear tomorrow's task list
			BasicUtility.taskTomorrowList().clear();

			NodeList nlist = null;
			nlist = BasicUtility.getDocElement(returnedResponse).getElementsByTagName("ForGetTaskBoth");
			if (nlist != null) {
				if (nlist.getLength() > 0) {
					for (int j = 0; j < nlist.getLength(); j++) {
						Top_5_getterSetter
								current = new Top_5_getterSetter();

						Element element = (Element) nlist.item(j);
						// item(0) returns null when a tag is absent, and an empty element has no
						// first child. In both cases the getFirstChild().getNodeValue() call below
						// throws, the field's own catch swallows it, and that field stays unset.
						Element taskDate = (Element) element.getElementsByTagName("ToDoAt").item(0);
						Element taskCallId = (Element) element.getElementsByTagName("CallID").item(0);
						Element taskUserName = (Element) element.getElementsByTagName("UserID").item(0);
						Element taskDetail = (Element) element.getElementsByTagName("Summary").item(0);
						Element tSubject = (Element) element.getElementsByTagName("Subject").item(0);
						Element taskForEle = (Element) element.getElementsByTagName("TaskFor").item(0);
						Element taskresponse = (Element) element.getElementsByTagName("response").item(0);


						// Each field is read in its own try block. Because of this, one missing or
						// empty tag leaves only that field unset instead of dropping the whole
						// row.
						try {
							String ToDoAt = taskDate.getFirstChild().getNodeValue();
							Log.e("ToDoAt", "ToDoAt  " + ToDoAt);
							if (ToDoAt != null) {
								current.setDate(ToDoAt);
							}
						} catch (Exception e) {
						}

						try {
							String CallID = taskCallId.getFirstChild().getNodeValue();
							Log.e("CallID", "CallID  " + CallID);
							if (CallID != null) {
								current.setCall_id(CallID);
							}
						} catch (Exception e) {

						}

						try {
							String UserID = taskUserName.getFirstChild().getNodeValue();
							Log.e("response", "response  " + UserID);

							if (UserID != null) {
								current.setAssignment(UserID);
							}

						} catch (Exception e) {

						}
						//summary
						try {
							String Summary = taskDetail.getFirstChild().getNodeValue();
							Log.e("Summary", "Summary  " + Summary);

							// Unlike the other fields, Summary must also be non-empty to be
							// stored.
							if (Summary != null && Summary.length() > 0) {
								current.setTask_summary(Summary);
							}
						} catch (Exception e) {
						   e.printStackTrace();
						}
						//subject
						try {
							String subjectValue = tSubject.getFirstChild().getNodeValue();
							Log.e("subjectValue", "subjectValue  " + subjectValue);
							if (subjectValue != null) {
								current.setSubject(subjectValue);
							}
						} catch (Exception e) {

						}

						//taskfor
						try {

							String taskFor = taskForEle.getFirstChild().getNodeValue();

							Log.e("taskForEle", "taskForEle  " + taskForEle);

							if (taskFor != null) {
								current.setTastFor(taskFor);
							}
						} catch (Exception e) {
						}
						try {
							String taskresponsedata = taskresponse.getFirstChild().getNodeValue();
							Log.e("response", "response  " + taskresponsedata);

							if (taskresponsedata != null) {
								current.setResponse(taskresponsedata);
							}

						} catch (Exception e) {

						}

						// The row is added even when every field failed to parse.
						BasicUtility.taskTomorrowList().add(current);
					}
				}
			}
		}
		catch (Exception e1) {

			e1.printStackTrace();
			loadFailed = true;

		}
	}

	/**
	 * Background Async Task to Load tomorrow's tasks by making http request
	 * */


	 private class ShowDialogAsyncTask extends AsyncTask<Void, Void, Void> {

		/**
		 * Runs on the UI thread before parsing() starts.
		 */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			lockScreenOrientation();
			// The dialog appears only for loads started from the menu or from onResume; a swipe
			// refresh already shows its own indicator.
			if(!mSwipeRefreshLayout.isRefreshing())  {
				progressBar = ProgressDialog.show(getActivity(), "Please wait", "Loading");
				// Cancelling the dialog only hides it; the background load keeps running, and
				// onPostExecute still updates the list.
				progressBar.setCancelable(true);
				progressBar.setCanceledOnTouchOutside(true);
			}
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			// parsing() reports its own failures through loadFailed. This catch only stops any
			// other exception from escaping doInBackground.
			try {
				parsing();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			// The dialog is dismissed before the attachment check so it does not stay on screen
			// after the fragment is detached.
			if (progressBar != null && progressBar.isShowing()) {
				progressBar.dismiss();
			}
			// When the fragment is detached, the steps below are skipped because each of them
			// needs the activity, including the orientation unlock.
			if (getActivity() == null) {
				return;
			}
			// An empty result still gets a fresh adapter so that rows from an earlier load
			// disappear from the screen.
			if(BasicUtility.taskTomorrowList().isEmpty()) {
				mRecyclerView.setItemAnimator(new DefaultItemAnimator());
				setRecyclerViewLayoutManager(mCurrentLayoutManagerType);
				mRecyclerListTaskAdapter = new RecyclerListTaskAdapter(BasicUtility.taskTomorrowList());
				mRecyclerView.setAdapter(mRecyclerListTaskAdapter);

				// In the empty case the location is reported only when GPSTracker can get one. The
				// non-empty branch below always reports it.
				if (gps.canGetLocation()) {
					new LocationDetector().execute(username, imei, lat, longs,service_url);
				}


				// A failed request that left the list empty gives "Unable to update Tasks". A
				// reply with no ForGetTaskBoth elements gives "No Task Found".
				custom_Toast(loadFailed ? "Unable to update Tasks" : "No Task Found", R.layout.custom_toast_error);
				mSwipeRefreshLayout.setRefreshing(false);
				unlockScreenOrientation();
			} else {
				mRecyclerView.setItemAnimator(new DefaultItemAnimator());
				setRecyclerViewLayoutManager(mCurrentLayoutManagerType);
				mRecyclerListTaskAdapter = new RecyclerListTaskAdapter(BasicUtility.taskTomorrowList());
				mRecyclerView.setAdapter(mRecyclerListTaskAdapter);
				mSwipeRefreshLayout.setRefreshing(false);

				new LocationDetector().execute(username, imei, lat, longs,service_url);
				unlockScreenOrientation();
				// A non-empty list together with loadFailed means either the old rows are kept
				// after a network failure or partial rows remain from a parse failure. Both cases
				// show the error toast.
				if (loadFailed) {
					custom_Toast("Unable to update Tasks", R.layout.custom_toast_error);
				} else {
					custom_Toast("Tasks Updated", R.layout.custom_toast);
				}
			}

		}
		/**
		 * Holds the current orientation for the length of the load, so that rotating the device
		 * does not recreate the activity while the task still refers to it.
		 */
		private void lockScreenOrientation() {
			int currentOrientation = getResources().getConfiguration().orientation;
			 if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
				getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			} else if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
				getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			}
			else {
				// Orientations other than landscape and portrait fall back to ignoring the sensor.
				getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
			}
		}

		private void unlockScreenOrientation() {
			// Lets the orientation follow the device sensor again once the load has finished.
			getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
		}
	}
	 //Recycler Item ClickList
	public interface ClickListener {
		void onClick(View view, int position);
		void onLongClick(View view, int position);
	}
	/**
	 * Turns raw touches on the list into onClick and onLongClick calls that carry the touched
	 * child's position.
	 */
	static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
		private GestureDetector gestureDetector;
		private ClickListener clickListener;
		public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
			this.clickListener = clickListener;
			gestureDetector = new GestureDetector(context,
					new GestureDetector.SimpleOnGestureListener() {
						@Override
						public boolean onSingleTapUp(MotionEvent e) {
							// Returning true makes gestureDetector.onTouchEvent report the finger
							// lift of a tap as handled. That is the only point at which
							// onInterceptTouchEvent fires onClick, so there is one call per tap.
							// After a long press the lift is not reported as a tap.
							return true;
						}
						@Override
						public void onLongPress(MotionEvent e) {
							// This is null when the press lands outside every child, for example
							// in the gap between rows; then no callback is made.
							View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
							if (child != null && clickListener != null) {
								clickListener.onLongClick(child, recyclerView.getChildPosition(child));
							}
						}
					});
		}
		@Override
		public void onRequestDisallowInterceptTouchEvent(boolean arg0) {
		}
		@Override
		public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
			View child = view.findChildViewUnder(e.getX(), e.getY());
			if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
				clickListener.onClick(child, view.getChildPosition(child));
			}
			// Always returns false, so the RecyclerView still receives every touch and keeps
			// scrolling normally; this listener only observes.
			return false;
		}
		@Override
		public void onTouchEvent(RecyclerView arg0, MotionEvent arg1) {
		}
	}

	//Create and add your own menu by defining the appropriate XML in /res/menu.
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// Removes any items already in the menu so the inflation below does not add duplicates
		// when the menu is built again.
		menu.clear();
		inflater.inflate(R.menu.searching, menu);

		//--------------------------SearchView-----------------------------------------
		MenuItem searchItem = menu.findItem(R.id.search);
		final SearchView searchView =
				(SearchView) MenuItemCompat.getActionView(searchItem);
		searchView.setQueryHint("Search assigned by");
		searchView.setOnQueryTextListener(this);
		// Keeps the search field expanded in the action bar instead of collapsing it to an icon.
		searchView.setIconifiedByDefault(false);
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu){
		super.onPrepareOptionsMenu(menu);

		// Clears the adapter's filter each time the menu is prepared, so the full list is shown at
		// those points.
		onQueryTextChange("");
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		switch (item.getItemId()) {

			case R.id.menuViewMode:
				// Switching views is refused while the shared list is empty.
				if (BasicUtility.taskTomorrowList().isEmpty()) {
					custom_Toast("Unable to change view mode (List Empty)", R.layout.custom_toast_error);
				} else if (mCurrentLayoutManagerType == LayoutManagerType.LINEAR_LAYOUT_MANAGER) {
					setRecyclerViewLayoutManager(LayoutManagerType.GRID_LAYOUT_MANAGER);
					mCurrentLayoutManagerType = LayoutManagerType.GRID_LAYOUT_MANAGER;
					item.setIcon(R.mipmap.ic_view_list_white_48dp);
				} else if (mCurrentLayoutManagerType == LayoutManagerType.GRID_LAYOUT_MANAGER) {
					setRecyclerViewLayoutManager(LayoutManagerType.LINEAR_LAYOUT_MANAGER);
					mCurrentLayoutManagerType = LayoutManagerType.LINEAR_LAYOUT_MANAGER;
					item.setIcon(R.mipmap.ic_view_module_white_48dp);
				}
				break;

			case R.id.menu_Option_Add_New:
				Intent intent = new Intent(getActivity(), Add_task.class);
				startActivity(intent);
				break;

			case R.id.menu_Refresh:
				new ShowDialogAsyncTask().execute();
				break;
			default:
				break;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		// Before the first load or rebind there is no adapter, so typing in the search field has
		// no effect.
		if(mRecyclerListTaskAdapter!=null)
			mRecyclerListTaskAdapter.filter(newText);

		return true;
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		// Filtering already happens on every text change, so a submit needs no further work;
		// returning true marks it as handled.
		return true;
	}



	public void setRecyclerViewLayoutManager(LayoutManagerType layoutManagerType) {
		int scrollPosition = 0;

		// If a layout manager has already been set, get current scroll position.
		if (mRecyclerView.getLayoutManager() != null) {
			// The cast works in both modes because GridLayoutManager extends LinearLayoutManager.
			// For example, if row 5 is the first fully visible row in list mode, the grid opens
			// scrolled to row 5.
			scrollPosition = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
		}
		switch (layoutManagerType) {
			case GRID_LAYOUT_MANAGER:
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
		// A new manager is created on each call, so the saved position is the only scroll state
		// that carries over.
		mRecyclerView.setLayoutManager(mLayoutManager);
		mRecyclerView.scrollToPosition(scrollPosition);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// The catch covers the case where onCreateView never ran, in which case
		// mSwipeRefreshLayout is still null.
		try {
			if(mSwipeRefreshLayout.isRefreshing()){
				mSwipeRefreshLayout.setRefreshing(false);
			}
		}
		catch (Exception e){
			e.printStackTrace();
			Log.e("ERRREFRDETA", ""+e.getMessage());
		}
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {

		// Stores the list or grid choice so onCreateView can restore it after recreation.
		savedInstanceState.putSerializable(KEY_LAYOUT_MANAGER, mCurrentLayoutManagerType);
		super.onSaveInstanceState(savedInstanceState);

	}

	//CUSTOM TOAST

	private  void custom_Toast(String msg, int id) {

		// Needs an attached activity, and the given layout must contain text_Toast_Message.
		// Callers in the load path check getActivity() before calling this.
		LayoutInflater inflater = getActivity().getLayoutInflater();
		View v = inflater.inflate(id, null);
		TextView text = v.findViewById(R.id.text_Toast_Message);
		text.setText(msg);
		// Each call replaces the stored toast, so onDestroyView can cancel only the most recent
		// one.
		toast = new Toast(getActivity());
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(v);
		toast.show();

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		try{
			if(toast!=null)
				toast.cancel();
		}
		catch(Exception e){e.printStackTrace();}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Pages in a pager can be resumed while off screen. Running onResume when the page becomes
		// visible makes the load happen for the page the user actually sees.
		if (isVisibleToUser && isResumed()) {
			onResume();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// An off-screen page neither loads nor rebinds.
		if (!getUserVisibleHint()) {
			return;
		}

		// Because the list is shared through BasicUtility, rows loaded earlier are reused here
		// without a network call unless the list is empty or auto refresh is on.
		if(BasicUtility.taskTomorrowList().isEmpty() || autoRefreshPref ){
			new ShowDialogAsyncTask().execute();
		}
		else {
			mRecyclerView.setItemAnimator(new DefaultItemAnimator());
			setRecyclerViewLayoutManager(mCurrentLayoutManagerType);
			mRecyclerListTaskAdapter = new RecyclerListTaskAdapter(BasicUtility.taskTomorrowList());
			mRecyclerView.setAdapter(mRecyclerListTaskAdapter);
		}
	}
}
