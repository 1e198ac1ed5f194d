package com.mellebex.probus.Activity.CustProsPort;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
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
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mellebex.probus.Adapter.RecyclerListProspectNowAdapter;
import com.mellebex.probus.Location.GPSTracker;
import com.mellebex.probus.Location.LocationDetector;
import com.mellebex.probus.PojoModel.Customer_main_list_pojo;
import com.mellebex.probus.R;
import com.mellebex.probus.Utility.BasicUtility;
import com.mellebex.probus.Utility.ConnectionDetector;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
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
 * Registered as the SearchView's query listener in onCreateOptionsMenu, so typed text reaches
 * onQueryTextChange. It is a framework Fragment, yet onCreateView casts its host to
 * AppCompatActivity to reach the support action bar, so the host must be an AppCompatActivity.
 */
public class PortFolio extends Fragment implements SearchView.OnQueryTextListener {

	/**
	 * Bundle key under which onSaveInstanceState stores mCurrentLayoutManagerType and onCreateView
	 * reads it back, so list or grid mode survives the fragment being recreated, for example on
	 * rotation.
	 */
	private static final String KEY_LAYOUT_MANAGER = "layoutManager";

	/**
	 * Number of columns in grid mode; with 2, items 0 and 1 share the first row, items 2 and 3 the
	 * second, and so on.
	 */
	private static final int SPAN_COUNT = 2;

	/**
	 * Created in onCreateView; read there for the first coordinates and again after each fetch
	 * that returns rows, just before a location report is sent.
	 */
	GPSTracker gps;
	Boolean autoRefreshPref;
	/**
	 * Holds the most recent toast built by custom_Toast, so onDestroyView can cancel it if it is
	 * still on screen when the view goes away.
	 */
	Toast toast ;
	/**
	 * The two display modes for the list; as an enum it is Serializable, which is what lets it be
	 * put into the Bundle under KEY_LAYOUT_MANAGER.
	 */
	private enum LayoutManagerType {
		GRID_LAYOUT_MANAGER, LINEAR_LAYOUT_MANAGER
	}

	/**
	 * Current mode. It is set inside setRecyclerViewLayoutManager and by the view-mode menu item,
	 * restored from the saved Bundle, and re-applied each time a fetch installs a new adapter.
	 */
	protected LayoutManagerType mCurrentLayoutManagerType;
	/**
	 * Manager most recently built by setRecyclerViewLayoutManager, which creates a fresh instance
	 * on every call rather than reusing this one.
	 */
	protected RecyclerView.LayoutManager mLayoutManager;
	RecyclerView mRecyclerView;
	/**
	 * Replaced by a new instance after every customer fetch and null until the first fetch
	 * finishes, which is why onQueryTextChange checks for null before filtering.
	 */
	RecyclerListProspectNowAdapter mRecyclerListPortfolioAdapter;
	/**
	 * Its refreshing flag tells ShowCustomerAsyncTask whether a pull started the load; the spinner
	 * is stopped in onPostExecute and, if still running, in onDetach.
	 */
	SwipeRefreshLayout mSwipeRefreshLayout;
	/**
	 * Shared by both AsyncTasks: an onPreExecute may overwrite it with a new dialog, and a later
	 * onPostExecute dismisses whatever dialog it points to at that moment.
	 */
	ProgressDialog progressBar;

	// connection detector class
	private ConnectionDetector cd;

	/**
	 * Login details read in onCreate. Code, BrnchCode and appUsertype are sent with both the
	 * alphabet and the customer request, while username goes only into location reports.
	 */
	String username = null;
	String Code = null;
	String BrnchCode = null;
	String appUsertype = "";
	/**
	 * Letter sent as the Name field of the customer request. Letter buttons and the alphabet task
	 * write it on the UI thread, and customer_list_parsing reads it later on a worker thread.
	 */
	String selectName = "";

	/**
	 * Names read from the alphabet reply, in reply order. They are filled on a worker thread, then
	 * read on the UI thread to pick the first letter and decide which buttons to hide.
	 */
	ArrayList<String> alphabet_list = new ArrayList<String>();
	/**
	 * Raw customer reply body; overwritten only when a request and its body read succeed,
	 * otherwise the previous body stays here.
	 */
	String returnedResponse;
	/**
	 * Raw alphabet reply body. It stays null until a body has been read, which is what the
	 * alphabet task's onPostExecute tests before touching the buttons.
	 */
	String returnedResponseAlphabet;
	/**
	 * Rows parsed by the latest customer fetch, copied into the shared list on the UI thread.
	 */
	private ArrayList<Customer_main_list_pojo> fetched_portfolio_list = new ArrayList<Customer_main_list_pojo>();
	/**
	 * Set in onCreateView and checked again by the swipe refresh handler.
	 */
	private Boolean isInternetConnection = false;

	/**
	 * Base URL to which "/GetCustomerProspect" and "/GetCustomerProspectAlphabet" are appended.
	 * service_url_service is a separate preference value passed to LocationDetector as its last
	 * parameter.
	 */
	String service_url;
	String service_url_service;

	/**
	 * Holds the Settings.Secure.ANDROID_ID string read in onCreateView; it is sent as the second
	 * parameter of each location report.
	 */
	String imei;
	/**
	 * Last coordinates read from the tracker. As double fields they start at 0.0 and keep that
	 * value when the tracker reports it cannot get a location.
	 */
	double lati, longi;
	/**
	 * String forms of lati and longi, read again from the tracker before each location report.
	 */
	String lat, longs,cust_auto_id = null;
	String str_total_Portfolio = "";
	int int_total_Portfolio;

	/**
	 * The 26 letter buttons, found by id in onCreateView. Each click sets selectName, marks its
	 * own button and starts a customer fetch; the alphabet task hides those whose letter has no
	 * customers.
	 */
	Button btn_cust_A, btn_cust_B, btn_cust_C, btn_cust_D, btn_cust_E, btn_cust_F, btn_cust_G, btn_cust_H, btn_cust_I,
			btn_cust_J, btn_cust_K, btn_cust_L, btn_cust_M, btn_cust_N, btn_cust_O, btn_cust_P, btn_cust_Q,
			btn_cust_R, btn_cust_S, btn_cust_T, btn_cust_U, btn_cust_V, btn_cust_W, btn_cust_X, btn_cust_Y,
			btn_cust_Z;

	/**
	 * The scrolling bar holding the letter buttons, given the turquoise primary color, while its
	 * inner LinearLayout is painted white in onCreateView.
	 */
	HorizontalScrollView horizontal_sv_buttons;
	LinearLayout ll_horizontal_sv;

	/**
	 * Runs before onCreateView, so the preference values read here are in place when the first
	 * request is built from them.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setHasOptionsMenu makes the framework call onCreateOptionsMenu for this fragment;
		// invalidateOptionsMenu asks the host to rebuild its menu, so the search and view-mode
		// items appear.
		setHasOptionsMenu(true);
		getActivity().invalidateOptionsMenu();

		// Each key falls back to an empty string when it is absent, so these fields are non-null
		// once this method returns.
		SharedPreferences sharedPrefs = getActivity().getApplication().getSharedPreferences("isRegistered",
				Context.MODE_PRIVATE);
		username = sharedPrefs.getString("username", ""); // values
		Code = sharedPrefs.getString("code", ""); // values
		appUsertype = sharedPrefs.getString("usertype", ""); // values
		service_url = sharedPrefs.getString("service_url", ""); // values
		BrnchCode = sharedPrefs.getString("branch_code", ""); // values
		service_url_service = sharedPrefs.getString("service_url_service", ""); // values

		// Opens the same "isRegistered" file again and records "Turquoise" under "color"; commit
		// writes the change synchronously on the calling thread before returning.
		SharedPreferences prefs_theme = getActivity().getApplication().getSharedPreferences("isRegistered",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs_theme.edit();
		editor.putString("color", "Turquoise");
		editor.commit();

		autoRefreshPref = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("AutoRefresh", false);
	}

	/**
	 * Builds the view tree, themes it, wires every listener and starts the first load. The layout
	 * must contain the letter buttons, the swipe layout and the list with the ids used below,
	 * because findViewById returns null otherwise and the calls that follow would throw.
	 */
	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		setHasOptionsMenu(true);

		getActivity().setTheme(R.style.ThemeTurquoise);

		// The host must be an AppCompatActivity with a support action bar, since both the cast and
		// the background call assume one.
		ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
		actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimaryTurquoise)));

		// setNavigationBarColor and setStatusBarColor exist only from API 21, hence the version
		// guard; older devices keep their default bar colors.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = getActivity().getWindow();
			window.setNavigationBarColor(getResources().getColor(R.color.colorPrimaryTurquoise));
			window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkTurquoise));
		}

		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself; passing true would attach it twice.
		final View rootView = inflater.inflate(R.layout.recycler_view_list_portfolio, container, false);
		rootView.setBackgroundColor((Color.WHITE));

		horizontal_sv_buttons = (HorizontalScrollView) rootView.findViewById(R.id.horizontal_sv_buttons);
		horizontal_sv_buttons.setBackgroundColor(getResources().getColor(R.color.colorPrimaryTurquoise));

		ll_horizontal_sv = (LinearLayout) rootView.findViewById(R.id.ll_horizontal_sv);
		ll_horizontal_sv.setBackgroundColor(getResources().getColor(R.color.sysWhite));

		btn_cust_A = (Button) rootView.findViewById(R.id.btn_cust_A);
		btn_cust_B = (Button) rootView.findViewById(R.id.btn_cust_B);
		btn_cust_C = (Button) rootView.findViewById(R.id.btn_cust_C);
		btn_cust_D = (Button) rootView.findViewById(R.id.btn_cust_D);
		btn_cust_E = (Button) rootView.findViewById(R.id.btn_cust_E);
		btn_cust_F = (Button) rootView.findViewById(R.id.btn_cust_F);
		btn_cust_G = (Button) rootView.findViewById(R.id.btn_cust_G);
		btn_cust_H = (Button) rootView.findViewById(R.id.btn_cust_H);
		btn_cust_I = (Button) rootView.findViewById(R.id.btn_cust_I);
		btn_cust_J = (Button) rootView.findViewById(R.id.btn_cust_J);
		btn_cust_K = (Button) rootView.findViewById(R.id.btn_cust_K);
		btn_cust_L = (Button) rootView.findViewById(R.id.btn_cust_L);
		btn_cust_M = (Button) rootView.findViewById(R.id.btn_cust_M);
		btn_cust_N = (Button) rootView.findViewById(R.id.btn_cust_N);
		btn_cust_O = (Button) rootView.findViewById(R.id.btn_cust_O);
		btn_cust_P = (Button) rootView.findViewById(R.id.btn_cust_P);
		btn_cust_Q = (Button) rootView.findViewById(R.id.btn_cust_Q);
		btn_cust_R = (Button) rootView.findViewById(R.id.btn_cust_R);
		btn_cust_S = (Button) rootView.findViewById(R.id.btn_cust_S);
		btn_cust_T = (Button) rootView.findViewById(R.id.btn_cust_T);
		btn_cust_U = (Button) rootView.findViewById(R.id.btn_cust_U);
		btn_cust_V = (Button) rootView.findViewById(R.id.btn_cust_V);
		btn_cust_W = (Button) rootView.findViewById(R.id.btn_cust_W);
		btn_cust_X = (Button) rootView.findViewById(R.id.btn_cust_X);
		btn_cust_Y = (Button) rootView.findViewById(R.id.btn_cust_Y);
		btn_cust_Z = (Button) rootView.findViewById(R.id.btn_cust_Z);

		// Every button starts in the plain color. One of the xx_btn_background methods later marks
		// the selected letter with the darker "Mark" color.
		btn_cust_A.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_B.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_C.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_D.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_E.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_F.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_G.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_H.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_I.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_J.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_K.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_L.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_M.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_N.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_O.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_P.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_Q.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_R.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_S.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_T.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_U.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_V.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_W.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_X.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_Y.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_Z.setBackgroundResource(R.color.colorPrimaryTurquoise);

		// Kept in a field so the refresh listener can test connectivity again on each pull.
		cd = new ConnectionDetector(getActivity());
		// Connectivity is checked here and again on each pull to refresh. The alphabet load, and
		// through it the first customer load, start only when this check passes.
		isInternetConnection = cd.isConnectingToInternet();

		// When offline only a dialog is shown and no task starts. The listeners below are still
		// attached, so a letter tap or the refresh menu item can still start a fetch later.
		if (isInternetConnection == false) {

			AlertDialog.Builder ab = new AlertDialog.Builder(getActivity()).setTitle(R.string.app_name)
					.setCancelable(false).setMessage("Please check your internet connection")
					.setPositiveButton("OK", null);

			AlertDialog ad = ab.create();
			ad.show();

		} else {

			new ShowGetCustomerProspectAlphabet().execute();
		}

		// The order inside each handler matters: selectName must be set before execute(), because
		// the background step reads it. Every tap starts a new task, and on API 11 and later tasks
		// started with execute() run one after another on AsyncTask's serial executor, so the last
		// tap's result is shown last.
		btn_cust_A.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				selectName = "A";
				aa_btn_background();
				new ShowCustomerAsyncTask().execute();
			}
		});

		// B to Z repeat A's handler exactly, each with its own letter and its own highlight
		// method; keep the letter and the method in step when editing any one of them.
		btn_cust_B.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				selectName = "B";
				bb_btn_background();
				new ShowCustomerAsyncTask().execute();
			}
		});

		btn_cust_C.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				selectName = "C";
				cc_btn_background();
				new ShowCustomerAsyncTask().execute();
			}
		});

		btn_cust_D.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				selectName = "D";
				dd_btn_background();
				new ShowCustomerAsyncTask().execute();
			}
		});

		btn_cust_E.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				selectName = "E";
				ee_btn_background();
				new ShowCustomerAsyncTask().execute();
			}
		});

		btn_cust_F.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				selectName = "F";
				ff_btn_background();
				new ShowCustomerAsyncTask().execute();
			}
		});

		btn_cust_G.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				selectName = "G";
				gg_btn_background();
				new ShowCustomerAsyncTask().execute();
			}
		});

		btn_cust_H.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				selectName = "H";
				hh_btn_background();
				new ShowCustomerAsyncTask().execute();
			}
		});

		btn_cust_I.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				selectName = "I";
				ii_btn_background();
				new ShowCustomerAsyncTask().execute();
			}
		});

		btn_cust_J.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				selectName = "J";
				jj_btn_background();
				new ShowCustomerAsyncTask().execute();
			}
		});

		btn_cust_K.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				selectName = "K";
				kk_btn_background();
				new ShowCustomerAsyncTask().execute();
			}
		});

		btn_cust_L.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				selectName = "L";
				ll_btn_background();
				new ShowCustomerAsyncTask().execute();
			}
		});

		btn_cust_M.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				selectName = "M";
				mm_btn_background();
				new ShowCustomerAsyncTask().execute();
			}
		});

		btn_cust_N.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				selectName = "N";
				nn_btn_background();
				new ShowCustomerAsyncTask().execute();
			}
		});

		btn_cust_O.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				selectName = "O";
				oo_btn_background();
				new ShowCustomerAsyncTask().execute();
			}
		});

		btn_cust_P.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				selectName = "P";
				pp_btn_background();
				new ShowCustomerAsyncTask().execute();
			}
		});

		btn_cust_Q.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				selectName = "Q";
				qq_btn_background();
				new ShowCustomerAsyncTask().execute();
			}
		});

		btn_cust_R.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				selectName = "R";
				rr_btn_background();
				new ShowCustomerAsyncTask().execute();
			}
		});

		btn_cust_S.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				selectName = "S";
				ss_btn_background();
				new ShowCustomerAsyncTask().execute();
			}
		});

		btn_cust_T.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				selectName = "T";
				tt_btn_background();
				new ShowCustomerAsyncTask().execute();
			}
		});

		btn_cust_U.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				selectName = "U";
				uu_btn_background();
				new ShowCustomerAsyncTask().execute();
			}
		});

		btn_cust_V.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				selectName = "V";
				vv_btn_background();
				new ShowCustomerAsyncTask().execute();
			}
		});

		btn_cust_W.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				selectName = "W";
				ww_btn_background();
				new ShowCustomerAsyncTask().execute();
			}
		});

		btn_cust_X.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				selectName = "X";
				xx_btn_background();
				new ShowCustomerAsyncTask().execute();
			}
		});

		btn_cust_Y.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				selectName = "Y";
				yy_btn_background();
				new ShowCustomerAsyncTask().execute();
			}
		});

		// Example for Z: selectName becomes "Z", zz_btn_background marks only the Z button, and
		// the request body carries Name=Z.
		btn_cust_Z.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				selectName = "Z";
				zz_btn_background();
				new ShowCustomerAsyncTask().execute();
			}
		});

		// Four colors cycled by the pull-to-refresh spinner while a pull is in progress.
		mSwipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.activity_main_swipe_refresh_layout);
		mSwipeRefreshLayout.setColorSchemeResources(R.color.sysGreen, R.color.sysBlue, R.color.sysRed,
				R.color.sysYellow);
		// Placeholder only; setRecyclerViewLayoutManager below builds and installs the manager
		// actually used, replacing this instance.
		mLayoutManager = new LinearLayoutManager(getActivity());

		mRecyclerView = (RecyclerView) rootView.findViewById(R.id.list);

		// getSerializable returns the value stored by onSaveInstanceState, so a grid chosen before
		// rotation comes back as a grid; a first creation starts in list mode.
		if (savedInstanceState != null) {
			mCurrentLayoutManagerType = (LayoutManagerType) savedInstanceState.getSerializable(KEY_LAYOUT_MANAGER);
		} else {
			mCurrentLayoutManagerType = LayoutManagerType.LINEAR_LAYOUT_MANAGER;
		}
		// Installs the manager before any adapter exists; every fetch re-applies the same type
		// when it sets its new adapter.
		setRecyclerViewLayoutManager(mCurrentLayoutManagerType);

		// A pull sets the layout's refreshing flag before this runs, so ShowCustomerAsyncTask
		// skips its progress dialog and the spinner stands in for it.
		mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

			@Override
			public void onRefresh() {

				// Connectivity is checked again on each pull, so a connection that drops or
				// returns later is seen here.
				isInternetConnection = cd.isConnectingToInternet();
				if (isInternetConnection == false) {

					AlertDialog.Builder ab = new AlertDialog.Builder(getActivity()).setTitle(R.string.app_name)
							.setCancelable(false).setMessage("Please check your internet connection")
							.setPositiveButton("OK", null);

					AlertDialog ad = ab.create();
					ad.show();

				} else {
					new ShowCustomerAsyncTask().execute();
				}
			}
		});

		final TelephonyManager tm = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
		if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {

		}
		// Identifier string taken from the secure settings table; it is stored in imei and travels
		// with every location report.
		final String androidId = Settings.Secure.getString(getActivity().getContentResolver(),
				Settings.Secure.ANDROID_ID);

		imei = androidId;

		// creating GPS Class object
		gps = new GPSTracker(getActivity());

		// check if GPS location can get
		if (gps.canGetLocation()) {
			lati = gps.getLatitude();
			longi = gps.getLongitude();

		} else {

			// Can't get user's current location
			gps.showSettingsAlert();

		}
		// double fields default to 0, so without a GPS fix these strings start as "0.0"; they are
		// read again from the tracker before each location report.
		lat = String.valueOf(lati);
		longs = String.valueOf(longi);

		// Touches reach RecyclerTouchListener, which calls onClick with the position of the tapped
		// child; that position is then used to ask the current adapter for its item.
		mRecyclerView.addOnItemTouchListener(
				new PortFolio.RecyclerTouchListener(getActivity(), mRecyclerView, new PortFolio.ClickListener() {
					@Override
					public void onClick(View view, int position) {

						Customer_main_list_pojo customer_main_list_pojo = (Customer_main_list_pojo) mRecyclerListPortfolioAdapter
								.getItem(position);

						// The id is also kept in the cust_auto_id field; the Intent receives
						// string copies of the id and the name.
						cust_auto_id = customer_main_list_pojo.getAuto_id();
						String Name = customer_main_list_pojo.getName().toString();
						final String Auto_id = cust_auto_id.toString();

						// PortFolio_Options receives three extras: auto_id, name, and the fixed
						// theme name "Turquoise".
						Intent myintent = new Intent(getActivity(), PortFolio_Options.class);

						myintent.putExtra("auto_id", Auto_id);
						myintent.putExtra("name", Name);
						myintent.putExtra("ThemeColor", "Turquoise");
						startActivity(myintent);

					}

					// Long presses are detected by RecyclerTouchListener and routed here, but
					// nothing is done with them.
					@Override
					public void onLongClick(View view, int position) {

					}
				}));

		return rootView;

	}

	/**
	 * Loads customers for the current selectName. onPreExecute locks orientation and may show a
	 * dialog, doInBackground runs the request and parsing off the UI thread, and onPostExecute on
	 * the UI thread publishes the rows, rebuilds the adapter, may report location and unlocks
	 * orientation.
	 */
	private class ShowCustomerAsyncTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Fixing the orientation keeps a rotation from recreating the activity while the task
			// runs; both onPostExecute branches unlock it again once results are shown.
			lockScreenOrientation();
			// A pull already shows the refresh spinner, so the dialog appears only for button,
			// menu and first loads. Cancelling it by back or an outside touch only closes the
			// dialog; the task keeps running.
			if (mSwipeRefreshLayout.isRefreshing() == false) {
				progressBar = ProgressDialog.show(getActivity(), "Please wait", "Loading");
				progressBar.setCancelable(true);
				progressBar.setCanceledOnTouchOutside(true);

			}
		}

		@Override
		protected Void doInBackground(Void... arg0) {

			// customer_list_parsing catches its own exceptions; this catch covers anything it
			// still lets through, so doInBackground returns normally and onPostExecute always
			// runs.
			try {
				customer_list_parsing();

			} catch (Exception e) {
				e.printStackTrace();

			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			// getActivity returns null once the fragment is detached, and every step below needs
			// an activity or its views, so the method returns early.
			if (getActivity() == null) {
				return;
			}

			// Dismisses the dialog held in the shared field, whichever task created it.
			progressBar.dismiss();

			// Rows fetched in the background are copied into the shared list here, on the UI
			// thread, just before a new adapter is set below.
			BasicUtility.portfolio_main_list().clear();
			BasicUtility.portfolio_main_list().addAll(fetched_portfolio_list);

			// Empty result, whether the server sent no rows or the request failed: the new empty
			// adapter still replaces the old one so the previous letter's rows disappear, and no
			// location report is sent.
			if (BasicUtility.portfolio_main_list().isEmpty()) {

				// A fresh DefaultItemAnimator and the current layout type are applied before the
				// adapter, the same steps as in the non-empty branch.
				mRecyclerView.setItemAnimator(new DefaultItemAnimator());

				setRecyclerViewLayoutManager(mCurrentLayoutManagerType);
				// The adapter wraps BasicUtility.portfolio_main_list(), a list held outside this
				// fragment. That list changes only on the UI thread, immediately before a new
				// adapter replaces the old one here.
				mRecyclerListPortfolioAdapter = new RecyclerListProspectNowAdapter(BasicUtility.portfolio_main_list());

				mRecyclerView.setAdapter(mRecyclerListPortfolioAdapter);

				custom_Toast("No Portfolio Found", R.layout.custom_toast_error);

				mSwipeRefreshLayout.setRefreshing(false);
				unlockScreenOrientation();

			} else {

				mRecyclerView.setItemAnimator(new DefaultItemAnimator());

				setRecyclerViewLayoutManager(mCurrentLayoutManagerType);
				mRecyclerListPortfolioAdapter = new RecyclerListProspectNowAdapter(BasicUtility.portfolio_main_list());

				mRecyclerView.setAdapter(mRecyclerListPortfolioAdapter);

				mSwipeRefreshLayout.setRefreshing(false);

				// check if GPS enabled
				if (gps.canGetLocation()) {
					lati = gps.getLatitude();
					longi = gps.getLongitude();
					lat = String.valueOf(lati);
					longs = String.valueOf(longi);
					// report the current location to the service
					new LocationDetector().execute(new String[] { username, imei, lat, longs, service_url_service });

				}
				unlockScreenOrientation();
				custom_Toast("Portfolios Updated", R.layout.custom_toast);

			}
		}

		/**
		 * Maps the current Configuration orientation to the matching fixed ActivityInfo constant;
		 * for example ORIENTATION_PORTRAIT becomes SCREEN_ORIENTATION_PORTRAIT, and any value
		 * other than portrait or landscape becomes NOSENSOR.
		 */
		private void lockScreenOrientation() {
			int currentOrientation = getResources().getConfiguration().orientation;
			if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
				getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			} else if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
				getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			} else {
				getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
			}
		}

		/**
		 * SENSOR lets the physical orientation sensor choose the orientation again and replaces
		 * the fixed value set by lockScreenOrientation.
		 */
		private void unlockScreenOrientation() {
			getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
		}

	}

	/**
	 * Runs on the AsyncTask worker thread, so it must not touch views. It reads selectName at the
	 * moment it runs, which is why every caller sets selectName before calling execute(). Rows go
	 * into fetched_portfolio_list, which starts empty on each call, so a failed request or read
	 * leaves no rows for the newly selected letter.
	 */
	private void customer_list_parsing() {

		fetched_portfolio_list = new ArrayList<Customer_main_list_pojo>();

		try {

			// A new client and context are created for each call, so nothing such as cookies or
			// connections is shared between requests.
			HttpClient httpClient = new DefaultHttpClient();
			HttpContext localContext = new BasicHttpContext();

			// Endpoint is the stored base URL plus "/GetCustomerProspect"; the request body is
			// form-encoded name/value pairs.
			HttpPost httpPost = new HttpPost(service_url + "/GetCustomerProspect");

			// Five fields are sent, Table, Name, Code, BranchCode and Usertype, encoded like
			// Table=Customer&Name=B&Code=…, in the order they are added.
			List nameValuePairs = new ArrayList();
			// Table is always sent as "Customer", independent of the username read from
			// preferences.
			nameValuePairs.add(new BasicNameValuePair("Table", "Customer"));
			// Name carries the selected letter; with selectName "B" the body includes Name=B, and
			// the reply is expected to list that letter's customers.
			nameValuePairs.add(new BasicNameValuePair("Name", selectName));
			nameValuePairs.add(new BasicNameValuePair("Code", Code));
			nameValuePairs.add(new BasicNameValuePair("BranchCode", BrnchCode));
			nameValuePairs.add(new BasicNameValuePair("Usertype", appUsertype));

			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			HttpResponse response = httpClient.execute(httpPost, localContext);

			// Logs the response object's toString at error level, not its body, which is read
			// below.
			Log.e("The customer is: ", "The Response before converting to String ++++++++++ " + response);

			// Reads the entity stream as UTF-8 and joins the lines. readLine drops line breaks, so
			// a body of "<a>" then "<b>" on two lines is stored as "<a><b>".
			BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent(), "UTF-8"));
			StringBuffer sb = new StringBuffer("");
			String line = "";

			while ((line = reader.readLine()) != null) {
				sb.append(line);
			}

			returnedResponse = sb.toString();

		} catch (Exception e) {
			e.printStackTrace();
			return;
		}

		try {
			// Rows are collected in fetched_portfolio_list. If parsing throws partway through, the
			// list keeps the rows added so far. onPostExecute then shows that partial list as
			// "Portfolios Updated".
			fetched_portfolio_list.clear();
			Element docElement = BasicUtility.getDocElement(returnedResponse);
			// Each element named ForGetCustomerProspect, at any depth below the root, becomes one
			// row in reply order.
			NodeList nl = docElement.getElementsByTagName("ForGetCustomerProspect");
			int i = nl.getLength();
			if (nl != null && nl.getLength() > 0) {
				for (int x = 0; x < nl.getLength(); x++) {

					Customer_main_list_pojo customer_main_list_pojo = new Customer_main_list_pojo();

					Element itemElement = (Element) nl.item(x);

					// item(0) gives the first matching descendant element or null. A null element
					// makes getFirstChild throw inside the try blocks below, and that field is
					// then left unset on the row.
					Element elem1 = (Element) itemElement.getElementsByTagName("auto_id").item(0);
					Element elem2 = (Element) itemElement.getElementsByTagName("name").item(0);
					Element elem3 = (Element) itemElement.getElementsByTagName("address").item(0);
					Element elem4 = (Element) itemElement.getElementsByTagName("city").item(0);
					Element elem5 = (Element) itemElement.getElementsByTagName("RMCode").item(0);

					// Each field has its own try, so one missing field does not drop the row; for
					// example an empty <city/> element has no first child, the exception is
					// caught, and the row is kept without a city.
					try {
						String val_auto_id = elem1.getFirstChild().getNodeValue(); // auto_id
						Log.e("auto_id","auto_id  "+val_auto_id);
						// getNodeValue is null when the first child is an element rather than
						// text; in that case the setter is skipped and the field stays unset.
						if (val_auto_id != null) {
							customer_main_list_pojo.setAuto_id(val_auto_id);
						} else {
						}
					} catch (Exception e) {
					}

					try {
						String val_name = elem2.getFirstChild().getNodeValue(); // name
						Log.e("name","name  "+val_name);
						if (val_name != null) {
							customer_main_list_pojo.setName(val_name);
						} else {
						}
					} catch (Exception e) {
						// Only the name field prints a stack trace when it fails; the other four
						// fields fail silently.
						try {
							e.printStackTrace();
						} catch (Exception e1) {
							e1.printStackTrace();
						}
					}

					try {
						String val_address = elem3.getFirstChild().getNodeValue(); // address
						Log.e("address","address  "+val_address);
						if (val_address != null) {
							customer_main_list_pojo.setAdress(val_address);
						} else {
						}
					} catch (Exception e) {
					}

					try {
						String val_city = elem4.getFirstChild().getNodeValue(); // city
						Log.e("city","city  "+val_city);
						if (val_city != null) {
							customer_main_list_pojo.setCity(val_city);
						} else {
						}
					} catch (Exception e) {
					}

					try {
						String val_rm_code = elem5.getFirstChild().getNodeValue(); // RMCode
						Log.e("RMCode","RMCode  "+val_rm_code);
						if (val_rm_code != null) {
							customer_main_list_pojo.setRMCode(val_rm_code);
						} else {
						}
					} catch (Exception e) {
					}

					// A row is added whatever subset of its five fields was set, so a record with
					// every field missing still adds a row.
					fetched_portfolio_list.add(customer_main_list_pojo);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * menu.clear drops items added earlier by the host or other fragments, so only the "searching"
	 * menu remains. The SearchView is the action view of the R.id.search item and is shown
	 * expanded rather than as an icon.
	 */
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);

		menu.clear();

		inflater.inflate(R.menu.searching, menu);

		// Retrieve the SearchView and listen for query changes
		SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.search));
		searchView.setQueryHint("Search by name");
		searchView.setOnQueryTextListener(this);
		searchView.setIconifiedByDefault(false);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		switch (id) {

		// Switching is refused while the shared list is empty. Otherwise the icon is set to the
		// mode a further tap would switch to: the list icon while in grid mode, the module icon
		// while in list mode.
		case R.id.menuViewMode:

			if (BasicUtility.portfolio_main_list().isEmpty()) {

				custom_Toast("Unable to change view mode (List Empty)", R.layout.custom_toast_error);

			} else {
				if (mCurrentLayoutManagerType == PortFolio.LayoutManagerType.LINEAR_LAYOUT_MANAGER) {
					// setRecyclerViewLayoutManager already records the new type, so the assignment
					// after it stores the same value again.
					setRecyclerViewLayoutManager(PortFolio.LayoutManagerType.GRID_LAYOUT_MANAGER);
					mCurrentLayoutManagerType = PortFolio.LayoutManagerType.GRID_LAYOUT_MANAGER;
					item.setIcon(R.mipmap.ic_view_list_white_48dp);
				} else if (mCurrentLayoutManagerType == PortFolio.LayoutManagerType.GRID_LAYOUT_MANAGER) {
					setRecyclerViewLayoutManager(PortFolio.LayoutManagerType.LINEAR_LAYOUT_MANAGER);
					mCurrentLayoutManagerType = PortFolio.LayoutManagerType.LINEAR_LAYOUT_MANAGER;
					item.setIcon(R.mipmap.ic_view_module_white_48dp);
				}
			}

			break;

		// Reloads the current selectName with no connectivity check, unlike the pull gesture, and
		// shows the progress dialog because no pull is active.
		case R.id.menu_Refresh:

			new ShowCustomerAsyncTask().execute();

			break;

		default:
		}
		// Returning the superclass result leaves the selection open to the host and other
		// fragments as well.
		return super.onOptionsItemSelected(item);

	}

	/**
	 * Runs each time the menu is prepared, including after invalidateOptionsMenu, and passes empty
	 * text to the adapter's filter through onQueryTextChange.
	 */
	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		onQueryTextChange("");
	}

	/**
	 * Called on each change of the search text. Returning false lets the SearchView also run its
	 * default handling, such as showing suggestions.
	 */
	@Override
	public boolean onQueryTextChange(String newText) {
		// Filter the list by the search text.
		if (mRecyclerListPortfolioAdapter != null) {
			mRecyclerListPortfolioAdapter.filter(newText);
		}
		return false;
	}

	/**
	 * Returning true marks the submit as handled, so the SearchView launches no search of its own;
	 * filtering has already happened as the text changed.
	 */
	@Override
	public boolean onQueryTextSubmit(String query) {
		return true;
	}

	/**
	 * The stored enum is what onCreateView reads back when the fragment is recreated.
	 */
	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		// Save currently selected layout manager.
		savedInstanceState.putSerializable(KEY_LAYOUT_MANAGER, mCurrentLayoutManagerType);
		super.onSaveInstanceState(savedInstanceState);
	}

	/**
	 * Set RecyclerView's LayoutManager to the one given.
	 *
	 * @param layoutManagerType
	 *            Type of layout manager to switch to.
	 */
	public void setRecyclerViewLayoutManager(LayoutManagerType layoutManagerType) {
		int scrollPosition = 0;
		// If a layout manager has already been set, get current scroll position.
		if (mRecyclerView.getLayoutManager() != null) {
			// The cast holds in both modes because GridLayoutManager extends LinearLayoutManager.
			// For example, if item 7 is the first fully visible item in list mode, the grid opens
			// scrolled to item 7. When no item is fully visible the call returns
			// RecyclerView.NO_POSITION.
			scrollPosition = ((LinearLayoutManager) mRecyclerView.getLayoutManager())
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
		// Not reached with the two enum values; it falls back to list mode.
		default:
			mLayoutManager = new LinearLayoutManager(getActivity());
			mCurrentLayoutManagerType = LayoutManagerType.LINEAR_LAYOUT_MANAGER;
		}

		// Attaching the new manager makes the RecyclerView lay out its items again;
		// scrollToPosition then brings back the position read above.
		mRecyclerView.setLayoutManager(mLayoutManager);
		mRecyclerView.scrollToPosition(scrollPosition);
	}

	/**
	 * Stops a running refresh spinner when the fragment leaves its activity; the try also covers
	 * the case where mSwipeRefreshLayout was never assigned because onCreateView did not run.
	 */
	@Override
	public void onDetach() {
		super.onDetach();

		try {
			if (mSwipeRefreshLayout.isRefreshing() == true) {
				mSwipeRefreshLayout.setRefreshing(false);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			Log.e("ERRREFRDETA", "" + ex.getMessage());
		}

	}

	/**
	 * Turns raw touch events into tap and long-press callbacks on a ClickListener. Being static,
	 * it holds no hidden reference to the fragment, only the recycler view and listener it was
	 * given.
	 */
	static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

		/**
		 * Classifies each event: its onTouchEvent returns true for the up event of a completed
		 * single tap, which is the signal to report a click.
		 */
		private GestureDetector gestureDetector;
		private PortFolio.ClickListener clickListener;

		public RecyclerTouchListener(Context context, final RecyclerView recyclerView,
				final PortFolio.ClickListener clickListener) {
			this.clickListener = clickListener;
			gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
				@Override
				public boolean onSingleTapUp(MotionEvent e) {
					return true;
				}

				@Override
				public void onLongPress(MotionEvent e) {
					View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
					if (child != null && clickListener != null) {
						clickListener.onLongClick(child, recyclerView.getChildPosition(child));
					}
				}
			});
		}

		/**
		 * Nothing to do when a child asks the parent not to intercept touches.
		 */
		@Override
		public void onRequestDisallowInterceptTouchEvent(boolean arg0) {

		}

		@Override
		public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
			View child = rv.findChildViewUnder(e.getX(), e.getY());
			if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
				clickListener.onClick(child, rv.getChildPosition(child));
			}
			return false;
		}

		@Override
		public void onTouchEvent(RecyclerView rv, MotionEvent e) {

		}

	}

	/**
	 * Callback pair used by RecyclerTouchListener; the position passed is the one RecyclerView
	 * gives for the touched child view.
	 */
	public interface ClickListener {
		public void onClick(View view, int position);

		public void onLongClick(View view, int position);
	}

	/**
	 * Inflates the given layout, which must contain a TextView with id text_Toast_Message, and
	 * shows it centered for LENGTH_SHORT. It needs an attached activity for the inflater and the
	 * Toast.
	 */
	private void custom_Toast(String message, int layoutResId) {
		LayoutInflater inflater = getActivity().getLayoutInflater();
		View layout;

		// With a null root, layout parameters declared on the layout's root view are not applied;
		// the toast window sizes the view.
		layout = inflater.inflate(layoutResId, null);

		TextView text_Toast_Message = (TextView) layout.findViewById(R.id.text_Toast_Message);
		text_Toast_Message.setText(message);

		// The new toast replaces the field, so onDestroyView can cancel only the most recent one.
		toast = new Toast(getActivity());
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(layout);
		toast.show();
	}

	/**
	 * Cancels the last toast so it does not stay on screen after the view is gone.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();

		try {
			if (toast != null)
				toast.cancel();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Loads the letters that have customers. It shows a dialog, posts to the alphabet endpoint on
	 * a worker thread, and on the UI thread selects the first letter, starts the customer fetch
	 * and hides letter buttons that have no entries. It is started from onCreateView only when
	 * online.
	 */
	private class ShowGetCustomerProspectAlphabet extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			// Unlike ShowCustomerAsyncTask this always shows the dialog, because it is never
			// started by a pull.
			progressBar = ProgressDialog.show(getActivity(), "Please wait", "Loading");
			progressBar.setCancelable(true);
			progressBar.setCanceledOnTouchOutside(true);

		}

		@Override
		protected Void doInBackground(Void... arg0) {

			try {
				// getCustomerProspectAlphabet_parsing handles its own errors; a failed request
				// leaves returnedResponseAlphabet and alphabet_list as they were.
				getCustomerProspectAlphabet_parsing();

			} catch (Exception e) {
				e.printStackTrace();

			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			// The dialog may already have been closed by the user, so it is dismissed only if it
			// is still showing.
			if (progressBar != null && progressBar.isShowing()) {
				progressBar.dismiss();
			}

			// A throw anywhere in this block stops the remaining steps; buttons not yet processed
			// stay visible.
			try {

				// Without any reply from the alphabet request, all buttons stay visible and no
				// letter is loaded.
				if (returnedResponseAlphabet == null) {
					custom_Toast("Unable to load letters", R.layout.custom_toast_error);
					return;
				}

				// The first letter in reply order is chosen; a reply listing C then F selects "C".
				// With an empty list selectName keeps its earlier value, no button is marked, and
				// the fetch below still runs.
				if (alphabet_list.size() != 0) {
					selectName = alphabet_list.get(0);
				}

				// Matching is exact, so only a single upper-case letter marks a button; a reply
				// value such as "c" marks none but is still sent as the Name field.
				if (selectName.equals("A"))
					aa_btn_background();
				if (selectName.equals("B"))
					bb_btn_background();
				if (selectName.equals("C"))
					cc_btn_background();
				if (selectName.equals("D"))
					dd_btn_background();
				if (selectName.equals("E"))
					ee_btn_background();
				if (selectName.equals("F"))
					ff_btn_background();
				if (selectName.equals("G"))
					gg_btn_background();
				if (selectName.equals("H"))
					hh_btn_background();
				if (selectName.equals("I"))
					ii_btn_background();
				if (selectName.equals("J"))
					jj_btn_background();
				if (selectName.equals("K"))
					kk_btn_background();
				if (selectName.equals("L"))
					ll_btn_background();
				if (selectName.equals("M"))
					mm_btn_background();
				if (selectName.equals("N"))
					nn_btn_background();
				if (selectName.equals("O"))
					oo_btn_background();
				if (selectName.equals("P"))
					pp_btn_background();
				if (selectName.equals("Q"))
					qq_btn_background();
				if (selectName.equals("R"))
					rr_btn_background();
				if (selectName.equals("S"))
					ss_btn_background();
				if (selectName.equals("T"))
					tt_btn_background();
				if (selectName.equals("U"))
					uu_btn_background();
				if (selectName.equals("V"))
					vv_btn_background();
				if (selectName.equals("W"))
					ww_btn_background();
				if (selectName.equals("X"))
					xx_btn_background();
				if (selectName.equals("Y"))
					yy_btn_background();
				if (selectName.equals("Z"))
					zz_btn_background();

				// The fetch starts before the buttons are hidden. execute() runs the new task's
				// onPreExecute immediately, so its dialog may already be showing while the hiding
				// below runs.
				new ShowCustomerAsyncTask().execute();

				// hide buttons for letters without entries

				if (!alphabet_list.contains("A")) {
					btn_cust_A.setVisibility(View.GONE);
				}

				if (!alphabet_list.contains("B")) {
					btn_cust_B.setVisibility(View.GONE);
				}

				if (!alphabet_list.contains("C")) {
					btn_cust_C.setVisibility(View.GONE);
				}

				if (!alphabet_list.contains("D")) {
					btn_cust_D.setVisibility(View.GONE);
				}

				if (!alphabet_list.contains("E")) {
					btn_cust_E.setVisibility(View.GONE);
				}

				if (!alphabet_list.contains("F")) {
					btn_cust_F.setVisibility(View.GONE);
				}

				if (!alphabet_list.contains("G")) {
					btn_cust_G.setVisibility(View.GONE);
				}

				if (!alphabet_list.contains("H")) {
					btn_cust_H.setVisibility(View.GONE);
				}

				if (!alphabet_list.contains("I")) {
					btn_cust_I.setVisibility(View.GONE);
				}

				if (!alphabet_list.contains("J")) {
					btn_cust_J.setVisibility(View.GONE);
				}

				if (!alphabet_list.contains("K")) {
					btn_cust_K.setVisibility(View.GONE);
				}

				if (!alphabet_list.contains("L")) {
					btn_cust_L.setVisibility(View.GONE);
				}

				if (!alphabet_list.contains("M")) {
					btn_cust_M.setVisibility(View.GONE);
				}

				if (!alphabet_list.contains("N")) {
					btn_cust_N.setVisibility(View.GONE);
				}

				if (!alphabet_list.contains("O")) {
					btn_cust_O.setVisibility(View.GONE);
				}

				if (!alphabet_list.contains("P")) {
					btn_cust_P.setVisibility(View.GONE);
				}

				if (!alphabet_list.contains("Q")) {
					btn_cust_Q.setVisibility(View.GONE);
				}

				if (!alphabet_list.contains("R")) {
					btn_cust_R.setVisibility(View.GONE);
				}

				if (!alphabet_list.contains("S")) {
					btn_cust_S.setVisibility(View.GONE);
				}

				if (!alphabet_list.contains("T")) {
					btn_cust_T.setVisibility(View.GONE);
				}

				if (!alphabet_list.contains("U")) {
					btn_cust_U.setVisibility(View.GONE);
				}

				if (!alphabet_list.contains("V")) {
					btn_cust_V.setVisibility(View.GONE);
				}

				if (!alphabet_list.contains("W")) {
					btn_cust_W.setVisibility(View.GONE);
				}

				if (!alphabet_list.contains("X")) {
					btn_cust_X.setVisibility(View.GONE);
				}

				if (!alphabet_list.contains("Y")) {
					btn_cust_Y.setVisibility(View.GONE);
				}

				if (!alphabet_list.contains("Z")) {
					btn_cust_Z.setVisibility(View.GONE);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}

	/**
	 * Worker-thread counterpart of customer_list_parsing: it sends the same form fields except
	 * Name to "/GetCustomerProspectAlphabet". Each ForGetCustomerProspect record contributes the
	 * text of its name child to alphabet_list, in reply order, with duplicates kept.
	 */
	private void getCustomerProspectAlphabet_parsing() {

		try {

			// A new client and context for each call, as in customer_list_parsing.
			HttpClient httpClient = new DefaultHttpClient();
			HttpContext localContext = new BasicHttpContext();

			HttpPost httpPost = new HttpPost(service_url + "/GetCustomerProspectAlphabet");

			List nameValuePairs = new ArrayList();
			nameValuePairs.add(new BasicNameValuePair("Table", "Customer"));
			nameValuePairs.add(new BasicNameValuePair("Code", Code));
			nameValuePairs.add(new BasicNameValuePair("BranchCode", BrnchCode));
			nameValuePairs.add(new BasicNameValuePair("Usertype", appUsertype));

			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			HttpResponse response = httpClient.execute(httpPost, localContext);

			// The body is read as UTF-8 and joined without line breaks, the same way as the
			// customer reply.
			BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent(), "UTF-8"));
			StringBuffer sb = new StringBuffer("");
			String line = "";

			while ((line = reader.readLine()) != null) {
				sb.append(line);
			}

			returnedResponseAlphabet = sb.toString();

		} catch (Exception e) {
			// Returning here skips the clear below, so alphabet_list keeps whatever it held before
			// the failed request.
			e.printStackTrace();
			return;
		}

		try {
			// Cleared only once a reply body has arrived, so the loop below rebuilds the list from
			// that reply alone.
			alphabet_list.clear();
			Element docElement = BasicUtility.getDocElement(returnedResponseAlphabet);
			NodeList nl = docElement.getElementsByTagName("ForGetCustomerProspect");

			if (nl != null && nl.getLength() > 0) {
				for (int x = 0; x < nl.getLength(); x++) {
					String val_name = "";

					Element itemElement = (Element) nl.item(x);

					Element elem2 = (Element) itemElement.getElementsByTagName("name").item(0);

					// A record without a name text child throws here and is skipped, so the list
					// can be shorter than the number of records.
					try {
						val_name = elem2.getFirstChild().getNodeValue(); // name
						alphabet_list.add(val_name);
					} catch (Exception e) {
					}

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Each of the 26 xx_btn_background methods paints all 26 buttons, the chosen one in
	 * colorPrimaryTurquoiseMark and the rest in colorPrimaryTurquoise, so exactly one button is
	 * marked afterwards, hidden buttons included. This one marks A and is called from the A button
	 * and when the alphabet reply starts with A.
	 */
	private void aa_btn_background() {
		btn_cust_A.setBackgroundResource(R.color.colorPrimaryTurquoiseMark);
		btn_cust_B.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_C.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_D.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_E.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_F.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_G.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_H.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_I.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_J.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_K.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_L.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_M.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_N.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_O.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_P.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_Q.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_R.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_S.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_T.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_U.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_V.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_W.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_X.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_Y.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_Z.setBackgroundResource(R.color.colorPrimaryTurquoise);
	}

	/**
	 * Same pattern with B marked; called from the B button and when the alphabet reply's first
	 * letter is B.
	 */
	private void bb_btn_background() {
		btn_cust_A.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_B.setBackgroundResource(R.color.colorPrimaryTurquoiseMark);
		btn_cust_C.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_D.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_E.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_F.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_G.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_H.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_I.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_J.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_K.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_L.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_M.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_N.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_O.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_P.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_Q.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_R.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_S.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_T.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_U.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_V.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_W.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_X.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_Y.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_Z.setBackgroundResource(R.color.colorPrimaryTurquoise);
	}

	private void cc_btn_background() {
		btn_cust_A.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_B.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_C.setBackgroundResource(R.color.colorPrimaryTurquoiseMark);
		btn_cust_D.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_E.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_F.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_G.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_H.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_I.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_J.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_K.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_L.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_M.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_N.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_O.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_P.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_Q.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_R.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_S.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_T.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_U.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_V.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_W.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_X.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_Y.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_Z.setBackgroundResource(R.color.colorPrimaryTurquoise);
	}

	private void dd_btn_background() {
		btn_cust_A.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_B.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_C.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_D.setBackgroundResource(R.color.colorPrimaryTurquoiseMark);
		btn_cust_E.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_F.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_G.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_H.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_I.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_J.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_K.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_L.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_M.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_N.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_O.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_P.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_Q.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_R.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_S.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_T.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_U.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_V.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_W.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_X.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_Y.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_Z.setBackgroundResource(R.color.colorPrimaryTurquoise);
	}

	private void ee_btn_background() {
		btn_cust_A.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_B.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_C.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_D.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_E.setBackgroundResource(R.color.colorPrimaryTurquoiseMark);
		btn_cust_F.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_G.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_H.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_I.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_J.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_K.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_L.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_M.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_N.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_O.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_P.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_Q.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_R.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_S.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_T.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_U.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_V.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_W.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_X.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_Y.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_Z.setBackgroundResource(R.color.colorPrimaryTurquoise);
	}

	private void ff_btn_background() {
		btn_cust_A.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_B.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_C.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_D.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_E.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_F.setBackgroundResource(R.color.colorPrimaryTurquoiseMark);
		btn_cust_G.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_H.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_I.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_J.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_K.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_L.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_M.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_N.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_O.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_P.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_Q.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_R.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_S.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_T.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_U.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_V.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_W.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_X.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_Y.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_Z.setBackgroundResource(R.color.colorPrimaryTurquoise);
	}

	private void gg_btn_background() {
		btn_cust_A.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_B.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_C.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_D.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_E.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_F.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_G.setBackgroundResource(R.color.colorPrimaryTurquoiseMark);
		btn_cust_H.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_I.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_J.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_K.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_L.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_M.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_N.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_O.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_P.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_Q.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_R.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_S.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_T.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_U.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_V.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_W.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_X.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_Y.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_Z.setBackgroundResource(R.color.colorPrimaryTurquoise);
	}

	private void hh_btn_background() {
		btn_cust_A.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_B.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_C.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_D.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_E.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_F.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_G.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_H.setBackgroundResource(R.color.colorPrimaryTurquoiseMark);
		btn_cust_I.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_J.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_K.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_L.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_M.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_N.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_O.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_P.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_Q.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_R.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_S.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_T.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_U.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_V.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_W.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_X.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_Y.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_Z.setBackgroundResource(R.color.colorPrimaryTurquoise);
	}

	private void ii_btn_background() {
		btn_cust_A.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_B.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_C.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_D.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_E.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_F.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_G.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_H.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_I.setBackgroundResource(R.color.colorPrimaryTurquoiseMark);
		btn_cust_J.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_K.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_L.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_M.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_N.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_O.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_P.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_Q.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_R.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_S.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_T.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_U.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_V.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_W.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_X.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_Y.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_Z.setBackgroundResource(R.color.colorPrimaryTurquoise);
	}

	private void jj_btn_background() {
		btn_cust_A.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_B.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_C.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_D.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_E.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_F.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_G.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_H.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_I.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_J.setBackgroundResource(R.color.colorPrimaryTurquoiseMark);
		btn_cust_K.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_L.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_M.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_N.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_O.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_P.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_Q.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_R.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_S.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_T.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_U.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_V.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_W.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_X.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_Y.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_Z.setBackgroundResource(R.color.colorPrimaryTurquoise);
	}

	private void kk_btn_background() {
		btn_cust_A.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_B.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_C.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_D.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_E.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_F.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_G.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_H.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_I.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_J.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_K.setBackgroundResource(R.color.colorPrimaryTurquoiseMark);
		btn_cust_L.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_M.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_N.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_O.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_P.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_Q.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_R.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_S.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_T.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_U.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_V.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_W.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_X.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_Y.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_Z.setBackgroundResource(R.color.colorPrimaryTurquoise);
	}

	private void ll_btn_background() {
		btn_cust_A.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_B.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_C.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_D.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_E.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_F.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_G.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_H.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_I.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_J.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_K.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_L.setBackgroundResource(R.color.colorPrimaryTurquoiseMark);
		btn_cust_M.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_N.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_O.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_P.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_Q.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_R.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_S.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_T.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_U.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_V.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_W.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_X.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_Y.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_Z.setBackgroundResource(R.color.colorPrimaryTurquoise);
	}

	/**
	 * Same pattern with M marked. Example: a reply of [M, P] sets selectName to "M" and calls
	 * this; P keeps the plain color but stays visible.
	 */
	private void mm_btn_background() {
		btn_cust_A.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_B.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_C.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_D.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_E.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_F.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_G.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_H.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_I.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_J.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_K.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_L.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_M.setBackgroundResource(R.color.colorPrimaryTurquoiseMark);
		btn_cust_N.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_O.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_P.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_Q.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_R.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_S.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_T.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_U.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_V.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_W.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_X.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_Y.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_Z.setBackgroundResource(R.color.colorPrimaryTurquoise);
	}

	private void nn_btn_background() {
		btn_cust_A.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_B.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_C.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_D.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_E.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_F.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_G.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_H.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_I.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_J.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_K.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_L.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_M.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_N.setBackgroundResource(R.color.colorPrimaryTurquoiseMark);
		btn_cust_O.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_P.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_Q.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_R.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_S.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_T.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_U.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_V.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_W.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_X.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_Y.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_Z.setBackgroundResource(R.color.colorPrimaryTurquoise);
	}

	private void oo_btn_background() {
		btn_cust_A.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_B.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_C.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_D.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_E.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_F.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_G.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_H.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_I.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_J.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_K.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_L.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_M.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_N.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_O.setBackgroundResource(R.color.colorPrimaryTurquoiseMark);
		btn_cust_P.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_Q.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_R.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_S.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_T.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_U.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_V.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_W.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_X.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_Y.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_Z.setBackgroundResource(R.color.colorPrimaryTurquoise);
	}

	private void pp_btn_background() {
		btn_cust_A.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_B.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_C.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_D.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_E.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_F.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_G.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_H.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_I.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_J.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_K.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_L.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_M.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_N.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_O.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_P.setBackgroundResource(R.color.colorPrimaryTurquoiseMark);
		btn_cust_Q.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_R.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_S.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_T.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_U.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_V.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_W.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_X.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_Y.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_Z.setBackgroundResource(R.color.colorPrimaryTurquoise);
	}

	private void qq_btn_background() {
		btn_cust_A.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_B.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_C.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_D.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_E.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_F.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_G.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_H.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_I.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_J.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_K.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_L.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_M.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_N.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_O.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_P.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_Q.setBackgroundResource(R.color.colorPrimaryTurquoiseMark);
		btn_cust_R.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_S.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_T.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_U.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_V.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_W.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_X.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_Y.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_Z.setBackgroundResource(R.color.colorPrimaryTurquoise);
	}

	private void rr_btn_background() {
		btn_cust_A.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_B.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_C.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_D.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_E.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_F.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_G.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_H.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_I.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_J.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_K.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_L.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_M.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_N.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_O.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_P.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_Q.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_R.setBackgroundResource(R.color.colorPrimaryTurquoiseMark);
		btn_cust_S.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_T.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_U.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_V.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_W.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_X.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_Y.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_Z.setBackgroundResource(R.color.colorPrimaryTurquoise);
	}

	/**
	 * Same pattern with S marked; a later tap on another letter repaints S in the plain color
	 * through that letter's method.
	 */
	private void ss_btn_background() {
		btn_cust_A.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_B.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_C.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_D.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_E.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_F.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_G.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_H.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_I.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_J.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_K.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_L.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_M.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_N.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_O.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_P.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_Q.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_R.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_S.setBackgroundResource(R.color.colorPrimaryTurquoiseMark);
		btn_cust_T.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_U.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_V.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_W.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_X.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_Y.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_Z.setBackgroundResource(R.color.colorPrimaryTurquoise);
	}

	private void tt_btn_background() {
		btn_cust_A.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_B.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_C.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_D.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_E.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_F.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_G.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_H.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_I.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_J.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_K.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_L.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_M.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_N.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_O.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_P.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_Q.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_R.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_S.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_T.setBackgroundResource(R.color.colorPrimaryTurquoiseMark);
		btn_cust_U.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_V.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_W.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_X.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_Y.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_Z.setBackgroundResource(R.color.colorPrimaryTurquoise);
	}

	private void uu_btn_background() {
		btn_cust_A.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_B.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_C.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_D.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_E.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_F.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_G.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_H.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_I.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_J.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_K.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_L.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_M.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_N.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_O.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_P.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_Q.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_R.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_S.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_T.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_U.setBackgroundResource(R.color.colorPrimaryTurquoiseMark);
		btn_cust_V.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_W.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_X.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_Y.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_Z.setBackgroundResource(R.color.colorPrimaryTurquoise);
	}

	private void vv_btn_background() {
		btn_cust_A.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_B.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_C.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_D.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_E.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_F.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_G.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_H.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_I.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_J.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_K.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_L.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_M.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_N.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_O.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_P.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_Q.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_R.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_S.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_T.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_U.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_V.setBackgroundResource(R.color.colorPrimaryTurquoiseMark);
		btn_cust_W.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_X.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_Y.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_Z.setBackgroundResource(R.color.colorPrimaryTurquoise);
	}

	private void ww_btn_background() {
		btn_cust_A.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_B.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_C.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_D.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_E.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_F.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_G.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_H.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_I.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_J.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_K.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_L.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_M.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_N.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_O.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_P.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_Q.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_R.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_S.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_T.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_U.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_V.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_W.setBackgroundResource(R.color.colorPrimaryTurquoiseMark);
		btn_cust_X.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_Y.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_Z.setBackgroundResource(R.color.colorPrimaryTurquoise);
	}

	private void xx_btn_background() {
		btn_cust_A.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_B.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_C.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_D.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_E.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_F.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_G.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_H.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_I.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_J.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_K.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_L.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_M.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_N.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_O.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_P.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_Q.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_R.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_S.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_T.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_U.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_V.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_W.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_X.setBackgroundResource(R.color.colorPrimaryTurquoiseMark);
		btn_cust_Y.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_Z.setBackgroundResource(R.color.colorPrimaryTurquoise);
	}

	private void yy_btn_background() {
		btn_cust_A.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_B.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_C.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_D.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_E.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_F.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_G.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_H.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_I.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_J.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_K.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_L.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_M.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_N.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_O.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_P.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_Q.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_R.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_S.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_T.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_U.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_V.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_W.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_X.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_Y.setBackgroundResource(R.color.colorPrimaryTurquoiseMark);
		btn_cust_Z.setBackgroundResource(R.color.colorPrimaryTurquoise);
	}

	/**
	 * Last method of the set, marking Z. Adding or removing a letter means changing its button
	 * field, lookup, initial color, click handler, the highlight and visibility checks in the
	 * alphabet task, and a line in every one of these methods.
	 */
	private void zz_btn_background() {
		btn_cust_A.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_B.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_C.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_D.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_E.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_F.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_G.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_H.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_I.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_J.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_K.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_L.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_M.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_N.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_O.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_P.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_Q.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_R.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_S.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_T.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_U.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_V.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_W.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_X.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_Y.setBackgroundResource(R.color.colorPrimaryTurquoise);
		btn_cust_Z.setBackgroundResource(R.color.colorPrimaryTurquoiseMark);
	}

}
