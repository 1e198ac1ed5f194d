/*
 * Shows the user's tasks for a chosen date range in a list, fetched from a web service. The Show
 * menu item opens showAlert, whose date pickers fill from and to; pressing Show, or a swipe
 * refresh, runs ShowDialogAsyncTask. That task calls parsing on a background thread to post the
 * range and refill the shared BasicUtility.taskByDateList(), then rebuilds the adapter on the UI
 * thread and reports the outcome in a toast. onResume and setUserVisibleHint only rebind that
 * shared list, so its rows outlive this view until the next load. Row taps go through
 * RecyclerTouchListener and open Task_update with the tapped task's fields and the location read
 * when the view was created.
 */
package com.mellebex.probus.Activity.Task;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.provider.CalendarContract;
import android.provider.CalendarContract.Events;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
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
import android.view.Window;
import android.widget.DatePicker;
import android.widget.EditText;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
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

public class TasksByDate extends Fragment implements SearchView.OnQueryTextListener{

	Task_adapter adapter;
	/**
	 * Fields of the last tapped row, filled in the row click handler just before they are copied
	 * into the Task_update intent.
	 */
	String call_id = "", date = "",task_summary="",assigned_by="",response="";
	private static final String KEY_LAYOUT_MANAGER = "layoutManager";
	/**
	 * Number of columns in grid mode.
	 */
	private static final int SPAN_COUNT = 2;
	/**
	 * The two list modes; the current one is saved in onSaveInstanceState under KEY_LAYOUT_MANAGER
	 * and restored in onCreateView.
	 */
	private enum LayoutManagerType {
		GRID_LAYOUT_MANAGER, LINEAR_LAYOUT_MANAGER
	}
	protected LayoutManagerType mCurrentLayoutManagerType;
	SwipeRefreshLayout mSwipeRefreshLayout;
	GPSTracker gps;
	private View alerView;
	/**
	 * Raw reply body of the last request that was read to the end; written by parsing on the
	 * background thread and parsed by it right after.
	 */
	String returnedResponse;
	// Set when the last load got no reply or a reply that is not XML.
	boolean loadFailed;
	EditText editTextFromDate,editTextToDate;
	// Main List
	RecyclerView mRecyclerView;
	RecyclerListTaskAdapter mRecyclerListTaskAdapter;
	Toast toast;
	protected RecyclerView.LayoutManager mLayoutManager;
	int int_total_Task;
	// Get User details
	String username = null,str_total_Task = "";
	/**
	 * Zero-padded day-month-year format of the default text in both date fields.
	 */
	SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
	String current_date;
	// Get GPS details
	double lati,longi;

	/**
	 * Holds Settings.Secure.ANDROID_ID, read in onCreateView and sent with the location to
	 * LocationDetector.
	 */
	String imei;
	/**
	 * lat and longs are the string forms of lati and longi, set once in onCreateView.
	 */
	String lat, longs,service_url,toDate;
	Boolean autoRefreshPref;
	ProgressDialog progressBar;
	/**
	 * Both calendars start at the current time, so the from and to fields and their pickers
	 * default to today.
	 */
	Calendar c_date = Calendar.getInstance();
	Calendar c_date_to = Calendar.getInstance();
	/**
	 * Range sent as FromDate and ToDate. Only the dialog's Show button sets it, after
	 * getSingleDate converts the field text, so a swipe refresh reuses the last range and sends
	 * null values before any Show.
	 */
	String from =null,to=null;
	/**
	 * Date last chosen in the from picker, with a zero-based month as Calendar and DatePicker use;
	 * the picker reopens on it.
	 */
	private int mYear;
	private int mMonth;
	private int mDay;
	/**
	 * Same as above for the to picker.
	 */
	private int mYearTo;
	private int mMonthTo;
	private int mDayTo;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Makes the host rebuild its menu, so this fragment's onCreateOptionsMenu runs with
		// setHasOptionsMenu in effect.
		getActivity().invalidateOptionsMenu();
		setHasOptionsMenu(true);
		// Account name and service base URL come from the isRegistered preferences; both are used
		// by every request in parsing.
		SharedPreferences pref = getActivity().getApplication()
				.getSharedPreferences("isRegistered", Context.MODE_PRIVATE);

		username = pref.getString("username", "");
		service_url = pref.getString("service_url_service", "");
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
		autoRefreshPref = sharedPreferences.getBoolean("AutoRefresh", false);
		// From Date
		mYear = c_date.get(Calendar.YEAR);
		mMonth = c_date.get(Calendar.MONTH);
		mDay = c_date.get(Calendar.DAY_OF_MONTH);
		// To Date
		mYearTo = c_date_to.get(Calendar.YEAR);
		mMonthTo = c_date_to.get(Calendar.MONTH);
		mDayTo = c_date_to.get(Calendar.DAY_OF_MONTH);

		// Initial text for the two date fields, reapplied each time showAlert opens.
		current_date = sdf.format(c_date.getTime());
		toDate = sdf.format(c_date_to.getTime());

	}

	@SuppressLint("NewApi")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		setHasOptionsMenu(true);
		// Set colour
		getActivity().setTheme(R.style.ThemeOrange);
		ActionBar actionBar = ((AppCompatActivity) getActivity())
				.getSupportActionBar();
		actionBar.setBackgroundDrawable(new ColorDrawable(getResources()
				.getColor(R.color.colorPrimaryOrange)));
		if (Build.VERSION.SDK_INT >= 21) {
			Window window = getActivity().getWindow();
			window.setNavigationBarColor(getResources().getColor(
					R.color.colorPrimaryOrange));
			window.setStatusBarColor(getResources().getColor(
					R.color.colorPrimaryDarkOrange));
		}
		View rootView = inflater.inflate(R.layout.recycler_view_list, container,
				false);
		rootView.setBackgroundColor(Color.WHITE);
		mSwipeRefreshLayout = (SwipeRefreshLayout) rootView
				.findViewById(R.id.activity_main_swipe_refresh_layout);
		mSwipeRefreshLayout.setColorSchemeResources(R.color.sysGreen,
				R.color.sysBlue, R.color.sysRed, R.color.sysYellow);
		// Setting Linear Layout
		mLayoutManager = new LinearLayoutManager(getActivity());
		// Find recycler View
		mRecyclerView = (RecyclerView) rootView.findViewById(R.id.list);
		// Restores the list mode across recreation; without a saved state the list starts linear.
		if (savedInstanceState != null) {
			// Restore saved layout manager type.
			mCurrentLayoutManagerType = (LayoutManagerType) savedInstanceState
					.getSerializable(KEY_LAYOUT_MANAGER);
		} else {
			// Setting by default layout
			mCurrentLayoutManagerType = LayoutManagerType.LINEAR_LAYOUT_MANAGER;
		}

		// Set LayoutManager on RecyclerView
		setRecyclerViewLayoutManager(mCurrentLayoutManagerType);

		TelephonyManager tmp = (TelephonyManager) getActivity()
				.getSystemService(Context.TELEPHONY_SERVICE);


		// The ANDROID_ID value is what this screen stores and sends as imei.
		imei = Settings.Secure.getString(getActivity().getContentResolver(),
				Settings.Secure.ANDROID_ID);

		gps = new GPSTracker(getActivity());
		// Check if GPS location can be received
		if (gps.canGetLocation()) {

			lati = gps.getLatitude();
			longi = gps.getLongitude();

		} else {
			// Can't get location.
			// GPS or network is not enabled.
			// Ask user to enable GPS/network in settings.
			gps.showSettingsAlert();
		}

		// Converted only here, so a later location change is not reflected until the view is
		// recreated.
		lat = String.valueOf(lati);
		longs = String.valueOf(longi);

		// Setup refresh listener which triggers new data loading
		mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {

				new ShowDialogAsyncTask().execute();

			}
		});

		// Taps are detected by RecyclerTouchListener and delivered here with the adapter position
		// of the row under the finger.
		mRecyclerView.addOnItemTouchListener(new TasksByDate.RecyclerTouchListener(getActivity(),mRecyclerView, new TasksByDate.ClickListener() {
			@Override
			public void onClick(View view, final int position) {
				// Do Something when a row has clicked
				Top_5_getterSetter task = (Top_5_getterSetter) mRecyclerListTaskAdapter.getItem(position);

				date = task.getDate();
				call_id = task.getCall_id();
				response = task.getResponse().toString();
				task_summary = task.getTask_summary();
				assigned_by = task.getAssignment();
				String task_for = task.getTastFor();
				String taskSubject = task.getSubject();
				String dateStr = date.toString();
				String call_idStr = call_id.toString();
				String task_summaryStr = task_summary.toString();
				String assigned_byStr = assigned_by.toString();
				Log.e("Last", "Last______" + call_idStr);
				// Task_update reads these extras; latitude and longitude are the doubles captured
				// in onCreateView.
				final Intent intent = new Intent(getActivity(), Task_update.class);
				intent.putExtra("todo", dateStr);
				intent.putExtra("call_id", call_idStr);
				intent.putExtra("response", response );
				intent.putExtra("task_summary", task_summaryStr);
				intent.putExtra("assign_by", assigned_byStr);
				intent.putExtra("assign_to", task_for);
				intent.putExtra("task_subject", taskSubject);
				intent.putExtra("latitude", lati);
				intent.putExtra("longitude", longi);
				startActivity(intent);



			}

			@Override
			public void onLongClick(View view, final int position) {

			}
		}));
		return rootView;
	}

	/**
	 * Runs on the AsyncTask's background thread. It posts the form to service_url +
	 * "/GetTasksBoth" and rebuilds the list from BasicUtility.taskByDateList() out of each
	 * ForGetTaskBoth element. If the request or read throws, it returns before the clear, so the
	 * previous rows stay on screen; that failure, or a reply that is not XML, sets loadFailed.
	 */
	private void parsing() {
		// Reset first so onPostExecute sees only this load's outcome.
		loadFailed = false;
		try {

			BufferedReader reader = null;
			// Send data
			try {
				HttpClient httpclient = new DefaultHttpClient();
				HttpContext localContext = new BasicHttpContext();
				// The form carries UserName, GetALL set to NO, and the chosen range as FromDate
				// and ToDate.
				HttpPost httppost = new HttpPost(service_url
						+ "/GetTasksBoth");
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
				nameValuePairs
						.add(new BasicNameValuePair("UserName", username));
				nameValuePairs
						.add(new BasicNameValuePair("GetALL", "NO"));
				nameValuePairs
						.add(new BasicNameValuePair("FromDate", from));
				nameValuePairs
						.add(new BasicNameValuePair("ToDate", to));
				httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
				HttpResponse httpResponse = httpclient.execute(httppost,
						localContext);

				Log.e("TheRespbefconverStr ", "" + httpResponse);
				// The body is read as UTF-8 and its lines are joined without separators, so line
				// breaks in the reply are dropped.
				reader = new BufferedReader(new InputStreamReader(
						httpResponse.getEntity().getContent(), "UTF-8"));

				// Read Server Response
				StringBuffer buffer = new StringBuffer("");
				String line = "";
				while ((line = reader.readLine()) != null) {
					// Append server response in string
					buffer.append(line);
				}
				reader.close();
				// Shuts down this single-use client's connections once the body is read.
				httpclient.getConnectionManager().shutdown();

				// Appending all server response to string
				TasksByDate.this.returnedResponse = buffer.toString();

			} catch (Exception ex) {
				ex.printStackTrace();
				loadFailed = true;
				return;
			}

			try {
				// From here the shared list is emptied, so a parse failure below leaves it empty,
				// or holding only the rows added before the failure, rather than the previous
				// rows.
				BasicUtility.taskByDateList().clear();
				// If getDocElement throws, or its result cannot be searched, the catch at the end
				// of this block sets loadFailed.
				NodeList nl = BasicUtility.getDocElement(returnedResponse).getElementsByTagName("ForGetTaskBoth");

				// A reply with no ForGetTaskBoth element leaves the list empty with loadFailed
				// false, which onPostExecute reports as No Task Found.
				if (nl != null && nl.getLength() > 0) {

					for (int i = 0; i < nl.getLength(); i++) {
						Top_5_getterSetter task = new Top_5_getterSetter();
						Element e = (Element) nl.item(i);

						// Each field comes from the first matching descendant; item(0) gives null
						// when the tag is absent.
						Element toDoAtEle = (Element) e
								.getElementsByTagName("ToDoAt").item(0);
						Element callIdEle = (Element) e
								.getElementsByTagName("CallID").item(0);
						// The UserID value is stored as the assignment and later passed to
						// Task_update as assign_by.
						Element assigned_by = (Element) e
								.getElementsByTagName("UserID").item(0);
						Element task_summary = (Element) e
								.getElementsByTagName("Summary").item(0);
						Element task_Subject_test = (Element) e
								.getElementsByTagName("Subject").item(0);
						Element taskForEle = (Element) e
								.getElementsByTagName("TaskFor").item(0);
						Element response = (Element) e.getElementsByTagName("response").item(0);



						// Each field has its own try, so an absent tag or an empty element (whose
						// getFirstChild is null) throws into an empty catch and leaves only that
						// setter uncalled; the row is still added.
						try {
							String toDoAtValue = toDoAtEle
									.getFirstChild().getNodeValue();
							Log.e("ToDoAt", "ToDoAt  " + toDoAtValue);
							if (toDoAtValue != null) {
								task.setDate(toDoAtValue);
							}
						} catch (Exception e1) {
						}

						try {
							String CallID = callIdEle.getFirstChild()
									.getNodeValue();
							Log.e("CallID", "CallID  " + CallID);
							if (CallID != null) {
								task.setCall_id(CallID);
							}
						} catch (Exception e1) {
						}

						try {
							String AssignedBy = assigned_by.getFirstChild()
									.getNodeValue();
							Log.e("response", "response  " + AssignedBy);
							if (AssignedBy != null) {
								task.setAssignment(AssignedBy);
							}
						} catch (Exception e2) {
						}

						try {
							String task_summary1 = task_summary.getFirstChild()
									.getNodeValue();
							Log.e("Summary", "Summary  " + task_summary1);
							if (task_summary1 != null) {
								// Unlike the other fields, an empty summary text is also skipped,
								// and a failure here is printed rather than silently dropped.
								if (task_summary1.length() > 0) {
									task.setTask_summary(task_summary1);
								}
							}
						} catch (Exception e2) {
							try {
								e2.printStackTrace();
							} catch (Exception e3) {

							}
						}

						try {
							String subjectValue = task_Subject_test
									.getFirstChild().getNodeValue();
							Log.e("subjectValue", "subjectValue  "
									+ subjectValue);
							if (subjectValue != null) {
								task.setSubject(subjectValue);
							}

						} catch (Exception e1) {
						}

						try {
							String taskFor_s = taskForEle.getFirstChild()
									.getNodeValue();
							Log.e("taskForEle", "taskForEle  " + taskForEle);
							if (taskFor_s != null) {
								task.setTastFor(taskFor_s);
							}
						} catch (Exception e2) {
						}

						try {
							String response_s = response.getFirstChild()
									.getNodeValue();
							Log.e("response", "response  " + response_s);
							if (response_s != null) {
								task.setResponse(response_s);
							}

						} catch (Exception e2) {
						}

						// If adding fails, the loop stops and keeps the rows added so far.
						try {
							BasicUtility.taskByDateList().add(task);
						} catch (Exception e2) {
							e2.printStackTrace();
							break;
						}

					}

				}

			} catch (Exception e2) {
				loadFailed = true;
				try {
					e2.printStackTrace();
				} catch (Exception e3) {
				}
			}
		} catch (Exception e2) {
			try {
				e2.printStackTrace();
			} catch (Exception e3) {
			}
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);

		// Clearing first drops items already in the menu, so only the show menu's items remain.
		menu.clear();
		inflater.inflate(R.menu.show, menu);
		MenuItem searchItem = menu.findItem(R.id.search);
		SearchView searchView = (SearchView) MenuItemCompat
				.getActionView(searchItem);

		// Each edit of the query goes to onQueryTextChange, which filters the adapter.
		searchView.setQueryHint("Search assigned by");
		searchView.setOnQueryTextListener(this);
		searchView.setIconifiedByDefault(false);
	}

	// View Action bar item(Grid or List)
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		int id = item.getItemId();
		switch (id) {
			case R.id.menuViewMode:

				// Toggling is refused on an empty list and a toast explains why.
				if (BasicUtility.taskByDateList().isEmpty()) {
					custom_Toast("Unable to change view mode (List Empty)",
							R.layout.custom_toast_error);

				} else {
					if (mCurrentLayoutManagerType == LayoutManagerType.LINEAR_LAYOUT_MANAGER) {
						setRecyclerViewLayoutManager(LayoutManagerType.GRID_LAYOUT_MANAGER);
						mCurrentLayoutManagerType = LayoutManagerType.GRID_LAYOUT_MANAGER;
						// The icon shows the mode that a further tap switches to.
						item.setIcon(R.mipmap.ic_view_list_white_48dp);
					}

					else if (mCurrentLayoutManagerType == LayoutManagerType.GRID_LAYOUT_MANAGER) {
						setRecyclerViewLayoutManager(LayoutManagerType.LINEAR_LAYOUT_MANAGER);
						mCurrentLayoutManagerType = LayoutManagerType.LINEAR_LAYOUT_MANAGER;
						item.setIcon(R.mipmap.ic_view_module_white_48dp);
					}
				}

				break;
			case R.id.menu_Show:
				showAlert();
				break;

		}
		return super.onOptionsItemSelected(item);
	}



	@Override
	public boolean onQueryTextChange(String query) {

		// The adapter is null until onResume or a finished load has created it.
		if (mRecyclerListTaskAdapter != null) {
			mRecyclerListTaskAdapter.filter(query);

		}
		return true;
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		// Every menu preparation resets the filter to an empty query.
		onQueryTextChange("");
	}

	/**
	 * Replaces the layout manager with a new one of the given type and keeps the first fully
	 * visible row in view. The cast works in both modes because GridLayoutManager extends
	 * LinearLayoutManager.
	 */
	public void setRecyclerViewLayoutManager(LayoutManagerType layoutManagerType) {
		int scrollPosition = 0;
		// If a layout manager has already been set, get current scroll position.
		if (mRecyclerView.getLayoutManager() != null) {
			scrollPosition = ((LinearLayoutManager) mRecyclerView
					.getLayoutManager())
					.findFirstCompletelyVisibleItemPosition();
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

		mRecyclerView.setLayoutManager(mLayoutManager);
		mRecyclerView.scrollToPosition(scrollPosition);
	}

	// Stop the refresh indicator when detached
	@Override
	public void onDetach() {
		super.onDetach();
		try {
			// The catch covers a detach when no view was created and mSwipeRefreshLayout is still
			// null.
			if (mSwipeRefreshLayout.isRefreshing() == true) {
				mSwipeRefreshLayout.setRefreshing(false);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("ERRREFRDETA", "" + e.getMessage());
		}
	}

	// This is where the layout type is saved
	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		// Saves only the list mode; the rows themselves live in the shared BasicUtility list.
		savedInstanceState.putSerializable(KEY_LAYOUT_MANAGER,
				mCurrentLayoutManagerType);
		super.onSaveInstanceState(savedInstanceState);
	}

	/**
	 * Shows the message centred for a short time, using the given layout, which must contain
	 * text_Toast_Message. The latest toast is kept in toast so onDestroyView can cancel it;
	 * earlier ones are not tracked.
	 */
	private void custom_Toast(String message, int layoutID) {
		LayoutInflater layoutInflater = getActivity().getLayoutInflater();
		View toastLayout = layoutInflater.inflate(layoutID, null);
		TextView toastTextView = (TextView) toastLayout
				.findViewById(R.id.text_Toast_Message);
		toastTextView.setText(message);

		toast = new Toast(getActivity());
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(toastLayout);
		toast.show();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		try {
			if (toast != null) {
				toast.cancel();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Used to add event on Calender **/
	private void addCalenderEvent() {
		try {
			Calendar beginTime = Calendar.getInstance();
			beginTime.set(2015, 10, 16, 06, 30);
			Calendar endTime = Calendar.getInstance();
			endTime.set(2015, 10, 16, 07, 30);
			Intent intent = new Intent(Intent.ACTION_INSERT)
					.setData(Events.CONTENT_URI)
					.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME,beginTime.getTimeInMillis())
					.putExtra(CalendarContract.EXTRA_EVENT_END_TIME,endTime.getTimeInMillis())
					.putExtra(Events.TITLE, "Task")
					.putExtra(Events.DESCRIPTION, "Complete Renewal")
					.putExtra(Events.EVENT_LOCATION, "Chandigarh")
					.putExtra(Events.AVAILABILITY, Events.AVAILABILITY_BUSY)
					.putExtra(Intent.EXTRA_EMAIL,"organizer@mail.example");
			startActivity(intent);
			Toast.makeText(getActivity(),
					"Calender event created successfully", Toast.LENGTH_SHORT)
					.show();
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(getActivity(), "Error in creating calender event",
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Keeps the picked date so the picker reopens on it, and writes it unpadded as day-month-year,
	 * adding 1 because monthOfYear is zero-based; for example, day 5 with monthOfYear 2 writes
	 * 5-3- followed by the year.
	 */
	private DatePickerDialog.OnDateSetListener FromDateSetListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, int monthOfYear,
							  int dayOfMonth) {
			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			editTextFromDate.setText(new StringBuilder().append(mDay).append("-").append(mMonth + 1).append("-").append(mYear));
		}
	};
	/**
	 * Same as the from listener, but for the to field and its saved date.
	 */
	private DatePickerDialog.OnDateSetListener ToDateSetListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, int monthOfYear,
							  int dayOfMonth) {
			mYearTo = year;
			mMonthTo = monthOfYear;
			mDayTo = dayOfMonth;
			editTextToDate.setText(new StringBuilder().append(mDayTo).append("-").append(mMonthTo + 1).append("-").append(mYearTo));
		}
	};
	/**
	 * Each call builds a new dialog view and resets both fields to today's text, while the pickers
	 * open on the last picked dates.
	 */
	private void showAlert() {

		LayoutInflater factory = LayoutInflater.from(getActivity());
		alerView = factory.inflate(R.layout.showby_activity_report, null);

		editTextFromDate = (EditText) alerView.findViewById(R.id.editTextFromDate);
		editTextToDate = (EditText) alerView.findViewById(R.id.editTextToDate);

		editTextFromDate.setText(current_date);
		editTextToDate.setText(toDate);

		editTextFromDate.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				new DatePickerDialog(getActivity(), FromDateSetListener, mYear, mMonth, mDay).show();

			}
		});

		editTextToDate.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				new DatePickerDialog(getActivity(), ToDateSetListener, mYearTo, mMonthTo, mDayTo).show();

			}
		});

		new AlertDialog.Builder(getActivity())
				.setTitle("Meetings")
				.setView(alerView)

				.setPositiveButton("Show", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						// Both fields must be non-empty; otherwise a plain toast asks for a
						// correct date.
						if (!editTextFromDate.getText().toString()
								.equals(null)
								&& !editTextFromDate
								.getText()
								.toString()
								.equalsIgnoreCase("")
								&& !editTextToDate.getText()
								.toString().equals(null)
								&& !editTextToDate.getText()
								.toString()
								.equalsIgnoreCase("")) {

							from = ConversionCompression
									.getSingleDate(editTextFromDate
											.getText().toString());
							to = ConversionCompression
									.getSingleDate(editTextToDate
											.getText().toString());

							// compareTo orders the converted strings character by character, so
							// rejecting a from date later than the to date depends on
							// getSingleDate returning a form that sorts by date. An equal pair
							// passes as a one-day range.
							int i = from.compareTo(to);
							if (i > 0) {

								custom_Toast("Please select a valid date", R.layout.custom_toast_error);

							} else {

								// Starts the load with the from and to just stored.
								new ShowDialogAsyncTask().execute();

							}
						} else {
							Toast.makeText(getActivity(),
									"Enter correct date",
									Toast.LENGTH_SHORT).show();
						}

					}
				})
				.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						dialog.dismiss();
					}
				}).create().show();

	}


	// Refresh TAB loading
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		// When a tab becomes visible while already resumed, onResume runs again so the list is
		// rebound; onResume itself returns at once for a hidden tab.
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			if (isResumed()) {
				onResume();
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (!getUserVisibleHint()) {
			return;
		}

		// Rebinds a new adapter over the shared list without fetching, so rows from an earlier
		// load reappear.
		if (!BasicUtility.taskByDateList().isEmpty() && autoRefreshPref != true) {
			mRecyclerView.setItemAnimator(new DefaultItemAnimator());
			setRecyclerViewLayoutManager(mCurrentLayoutManagerType);
			mRecyclerListTaskAdapter = new RecyclerListTaskAdapter(
					BasicUtility.taskByDateList());
			mRecyclerView.setAdapter(mRecyclerListTaskAdapter);
		}

		else {
			mRecyclerView.setItemAnimator(new DefaultItemAnimator());
			setRecyclerViewLayoutManager(mCurrentLayoutManagerType);
			mRecyclerListTaskAdapter = new RecyclerListTaskAdapter(
					BasicUtility.taskByDateList());
			mRecyclerView.setAdapter(mRecyclerListTaskAdapter);
		}

	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		// Submitting does nothing extra, because filtering already happens on each change.
		return true;
	}


	/**
	 * Runs one load in order: screen setup before, parsing on the background thread, list rebuild
	 * after. Each Show press or swipe creates a new instance.
	 */
	private class ShowDialogAsyncTask extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// disable orientation changes
			lockScreenOrientation();

			// The swipe layout shows its own spinner, so the dialog appears only for loads started
			// from the Show button. Cancelling the dialog hides it but does not stop the load.
			if (mSwipeRefreshLayout.isRefreshing() != true) {
				progressBar = ProgressDialog.show(getActivity(),
						"Please wait", "Loading");
				progressBar.setCancelable(true);
				progressBar.setCanceledOnTouchOutside(true);

			}

		}

		@Override
		protected Void doInBackground(Void... params) {

			try {
				// parsing handles its own failures; this catch is for anything else it throws.
				parsing();

			} catch (Exception e) {
				e.printStackTrace();

			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			// The dialog is dismissed before the activity check so it is not left open.
			if (progressBar != null && progressBar.isShowing()) {
				progressBar.dismiss();
			}
			// A fragment detached during the load has no activity, so nothing else is updated.
			if (getActivity() == null) {
				return;
			}

			// An empty list after a load covers both no matching tasks and a failed parse;
			// loadFailed picks the message.
			if (BasicUtility.taskByDateList().isEmpty()) {
				mRecyclerView.setItemAnimator(new DefaultItemAnimator());
				setRecyclerViewLayoutManager(mCurrentLayoutManagerType);
				mRecyclerListTaskAdapter = new RecyclerListTaskAdapter(
						BasicUtility.taskByDateList());
				mRecyclerView.setAdapter(mRecyclerListTaskAdapter);

				// Here the location is sent only when GPS can give it, while the non-empty branch
				// always sends it.
				if (gps.canGetLocation()) {
					new LocationDetector().execute(username, imei, lat, longs,service_url);
				}
				unlockScreenOrientation();
				custom_Toast(loadFailed ? "Unable to update Tasks" : "No Task Found", R.layout.custom_toast_error);
				mSwipeRefreshLayout.setRefreshing(false);

			} else {
				mRecyclerView.setItemAnimator(new DefaultItemAnimator());
				setRecyclerViewLayoutManager(mCurrentLayoutManagerType);
				mRecyclerListTaskAdapter = new RecyclerListTaskAdapter(
						BasicUtility.taskByDateList());
				mRecyclerView.setAdapter(mRecyclerListTaskAdapter);
				// Stop refresh when done
				mSwipeRefreshLayout.setRefreshing(false);
				new LocationDetector().execute(username, imei, lat, longs,service_url);
				unlockScreenOrientation();
				if (loadFailed) {
					custom_Toast("Unable to update Tasks", R.layout.custom_toast_error);
				} else {
					custom_Toast("Tasks Updated", R.layout.custom_toast);
				}
			}
		}

		// Lock the screen to its current orientation
		@SuppressWarnings("deprecation")
		private void lockScreenOrientation() {
			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				getActivity().setRequestedOrientation(
						ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			} else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				getActivity().setRequestedOrientation(
						ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			} else {
				// Any other orientation value locks the screen to no sensor.
				getActivity().setRequestedOrientation(
						ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
			}
		}

		// Let the sensor decide the orientation again
		private void unlockScreenOrientation() {
			// Called in both result branches to undo lockScreenOrientation.
			getActivity().setRequestedOrientation(
					ActivityInfo.SCREEN_ORIENTATION_SENSOR);
		}
	}
	/**
	 * Callbacks that RecyclerTouchListener makes with the touched row view and its position.
	 */
	public interface ClickListener {
		void onClick(View view, int position);

		void onLongClick(View view, int position);
	}

	/**
	 * Turns raw touches on the list into row taps and long presses for a ClickListener.
	 */
	static class RecyclerTouchListener implements
			RecyclerView.OnItemTouchListener {

		private GestureDetector gestureDetector;
		private TasksByDate.ClickListener clickListener;

		public RecyclerTouchListener(Context context,
									 final RecyclerView recyclerView, final TasksByDate.ClickListener clickListener) {
			this.clickListener = clickListener;
			gestureDetector = new GestureDetector(context,
					new GestureDetector.SimpleOnGestureListener() {
						@Override
						public boolean onSingleTapUp(MotionEvent e) {
							return true;
						}

						@Override
						public void onLongPress(MotionEvent e) {
							// Long presses arrive through this callback rather than through
							// onInterceptTouchEvent's return value.
							View child = recyclerView.findChildViewUnder(e.getX(),e.getY());
							if (child != null && clickListener != null) {
								clickListener.onLongClick(child,
										recyclerView
												.getChildPosition(child));
							}
						}
					});
		}

		@Override
		public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

			// The detector sees only events over a row while a listener is set, because it is
			// called last in the condition.
			View child = rv.findChildViewUnder(e.getX(), e.getY());
			if (child != null && clickListener != null
					&& gestureDetector.onTouchEvent(e)) {
				clickListener.onClick(child,
						rv.getChildPosition(child));
			}
			// Returning false never takes over the touch stream, so scrolling and child views
			// still get their touches.
			return false;
		}

		@Override
		public void onTouchEvent(RecyclerView rv, MotionEvent e) {

		}

		@Override
		public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

		}
	}

}
