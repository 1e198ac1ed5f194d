/*
 * Shows a list of meeting records that a web service returns for one chosen category, and lets the
 * user filter them, switch between list and grid views, or open one for editing. Login values are
 * read from shared preferences in onCreate. Then onCreateView wires the category buttons,
 * swipe-to-refresh and row taps. Each load runs ShowMeetingsAsyncTask: on a worker thread,
 * parsing() posts the category and code, turns the XML reply into GetEventSheet_Pojo rows and
 * hands them over in parsedMeetings. onPostExecute copies them into the list from
 * BasicUtility.topMeetingsEventList() and rebuilds the adapter. onResume reloads only when that
 * shared list is empty.
 */
package com.mellebex.probus.Activity.Meetings;

import android.annotation.SuppressLint;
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
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.mellebex.probus.Adapter.RecyclerListMeetingsAdapter;
import com.mellebex.probus.Location.GPSTracker;
import com.mellebex.probus.Location.LocationDetector;
import com.mellebex.probus.PojoModel.GetEventSheet_Pojo;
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
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Implements SearchView.OnQueryTextListener so that text typed in the options-menu search box goes
 * straight to the adapter's filter. ActivityBy_BelongsTo chooses the category for the next
 * request, and parsedMeetings carries the parsed rows from the worker thread to the main thread.
 */
public class MeetingsAppointments extends Fragment implements SearchView.OnQueryTextListener {

	/**
	 * Created only for loads that were not started by a swipe gesture, and dismissed in
	 * onPostExecute once the result arrives.
	 */
	ProgressDialog progressBar;	
	/**
	 * Written by parsing() on the worker thread and read, then set to null, by onPostExecute on
	 * the main thread; null means there is nothing new to publish.
	 */
	private ArrayList<GetEventSheet_Pojo> parsedMeetings;
	/**
	 * Filled from the "isRegistered" preferences in onCreate; each one becomes an empty string
	 * when its key is absent.
	 */
	String username,service_url,rmsp_code=null;	
	/**
	 * Whole response body of the last request, with lines joined, and fed to the XML parser in
	 * parsing().
	 */
	String returnedResponse;
	int int_total_Meeting; 
	String str_total_Meeting="";
	RecyclerView mRecyclerView;	
	RecyclerListMeetingsAdapter mRecyclerListMeetingsAdapter;
	/**
	 * Replaced on every call to setRecyclerViewLayoutManager, so only the most recent manager is
	 * ever attached.
	 */
	protected RecyclerView.LayoutManager mLayoutManager;
	private enum LayoutManagerType {GRID_LAYOUT_MANAGER,LINEAR_LAYOUT_MANAGER};
	/**
	 * Saved under KEY_LAYOUT_MANAGER in onSaveInstanceState and read back in onCreateView, so the
	 * list or grid choice survives a recreate.
	 */
	protected LayoutManagerType mCurrentLayoutManagerType; 
	private static final String KEY_LAYOUT_MANAGER = "layoutManager";
	/**
	 * Number of columns used when the grid layout is active.
	 */
	private static final int SPAN_COUNT = 2;
	SwipeRefreshLayout mSwipeRefreshLayout;
	
	/**
	 * Keeps the most recent toast so onDestroyView can cancel it.
	 */
	Toast toast;
	GPSTracker gps; 
	/**
	 * These stay 0.0 when the location is not available, so lat and longs then hold "0.0".
	 */
	double lati, longi; 
	String imei; String lat; String longs;
	/**
	 * Sent as the ActivityBy form field. It starts as "Leads", which matches the pink highlight
	 * that onCreateView gives the Leads button.
	 */
	String ActivityBy_BelongsTo="Leads";
	Button btn_cust_Leads,btn_cust_Customer,btn_cust_Prospect,btn_cust_Insurer,btn_cust_TPA,btn_cust_Surveyor,btn_cust_Bank;
	
	/**
	 * Runs before onCreateView, so service_url and rmsp_code are already set before any load can
	 * start.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {				
		super.onCreate(savedInstanceState);
			
		SharedPreferences prefslogin = getActivity().getApplication().getSharedPreferences("isRegistered", Context.MODE_PRIVATE);
		
		rmsp_code = prefslogin.getString("code", "");
		service_url = prefslogin.getString("service_url", "");
		username = prefslogin.getString("username", "");
		
		// Writes a colour value into the same preferences file; apply() stores it in the
		// background without blocking.
		SharedPreferences.Editor editor = getActivity().getApplication().getSharedPreferences("isRegistered", Context.MODE_PRIVATE).edit();								
		editor.putString("color", "Magenta");
		editor.apply();
		
		super.getActivity();				
	}	 
	
	/**
	 * Builds the view, restores the layout type, captures the device id and location once, and
	 * attaches the touch, refresh and button listeners.
	 */
	@Override
	@SuppressLint("NewApi")
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {	
		
		// Required before the framework will call onCreateOptionsMenu for this fragment.
		setHasOptionsMenu(true);
		// The override below calls onResume only when isResumed() is true, which is not yet the
		// case here, so this call just sets the hint that onResume checks.
		setUserVisibleHint(true);
		
			View rootView = inflater.inflate(R.layout.recycler_view_list_allmeetings, container, false);				 
			rootView.setBackgroundColor(Color.WHITE);	
			
			btn_cust_Leads=(Button)rootView.findViewById(R.id.btn_cust_Leads);
			btn_cust_Customer=(Button)rootView.findViewById(R.id.btn_cust_Customer);
			btn_cust_Prospect=(Button)rootView.findViewById(R.id.btn_cust_Prospect);
			btn_cust_Insurer=(Button)rootView.findViewById(R.id.btn_cust_Insurer);
			btn_cust_TPA=(Button)rootView.findViewById(R.id.btn_cust_TPA);
			btn_cust_Surveyor=(Button)rootView.findViewById(R.id.btn_cust_Surveyor);
			btn_cust_Bank=(Button)rootView.findViewById(R.id.btn_cust_Bank);
			
			// Starting highlight that matches the default category "Leads".
			btn_cust_Leads.setBackgroundResource(R.color.backgroundpink);
			
			// Every category button follows the same three steps: set the category, repaint so
			// that only this button is pink, and start a new load with that category.
			btn_cust_Leads.setOnClickListener(new OnClickListener() {				 
				public void onClick(View v) { 			
					
					ActivityBy_BelongsTo="Leads";
					
					leads_btn_background();
					
					new ShowMeetingsAsyncTask().execute();
				}
			});
			 
			 btn_cust_Customer.setOnClickListener(new OnClickListener() {				 
				 public void onClick(View v) { 					
					 
					 ActivityBy_BelongsTo="Customer";
					 
					 customer_btn_background();
					 
					 new ShowMeetingsAsyncTask().execute();
				 }
			 });
			
			 btn_cust_Prospect.setOnClickListener(new OnClickListener() {
					
				 public void onClick(View v) { 					
					 
					 ActivityBy_BelongsTo="Prospect";
					 
					 prospect_btn_background();
					 
					 new ShowMeetingsAsyncTask().execute();
				}
			});
			 
			 btn_cust_Insurer.setOnClickListener(new OnClickListener() {
					
				 public void onClick(View v) { 					
					 
					 ActivityBy_BelongsTo="Insurer";
					 
					 insurer_btn_background();
					 
					 new ShowMeetingsAsyncTask().execute();
				}
			});
			 
			 btn_cust_TPA.setOnClickListener(new OnClickListener() {
					
				 public void onClick(View v) { 					
					 
					 ActivityBy_BelongsTo="TPA";
					 
					 tpa_btn_background();
					 
					 new ShowMeetingsAsyncTask().execute();
				}
			});
			 
			 btn_cust_Surveyor.setOnClickListener(new OnClickListener() {
					
				 public void onClick(View v) { 					
					 
					 ActivityBy_BelongsTo="Surveyor";
					 
					 surveyor_btn_background();
					 
					 new ShowMeetingsAsyncTask().execute();
					 }
				});
				 
			btn_cust_Bank.setOnClickListener(new OnClickListener() {
					
				public void onClick(View v) { 					
						 
					ActivityBy_BelongsTo="Bank";
						 
					bank_btn_background();		
						 
					new ShowMeetingsAsyncTask().execute();
				}
			});		 
			 
			 // These colours cycle in the pull-to-refresh spinner.
			 mSwipeRefreshLayout= (SwipeRefreshLayout) rootView.findViewById(R.id.activity_main_swipe_refresh_layout);
			 mSwipeRefreshLayout.setColorSchemeResources(R.color.sysGreen,R.color.sysBlue, R.color.sysRed, R.color.sysYellow);

			 // Temporary manager; setRecyclerViewLayoutManager below replaces it with the one that
			 // matches the restored type.
			 mLayoutManager = new LinearLayoutManager(getActivity());
			 mRecyclerView = (RecyclerView) rootView.findViewById(R.id.list);
			 				
			 // A non-null bundle means the fragment is being recreated, so the layout type saved
			 // earlier is used instead of the linear default.
			 if (savedInstanceState != null) {
		                
				 mCurrentLayoutManagerType = (LayoutManagerType) savedInstanceState.getSerializable(KEY_LAYOUT_MANAGER);
			 } 
			 else {
				 mCurrentLayoutManagerType = LayoutManagerType.LINEAR_LAYOUT_MANAGER;
			 }
			 
			 setRecyclerViewLayoutManager(mCurrentLayoutManagerType);	 			
			 
				TelephonyManager telephonyManager=(TelephonyManager)getActivity().getSystemService(getActivity().TELEPHONY_SERVICE);
				// imei holds the Settings.Secure.ANDROID_ID string and is passed to
				// LocationDetector after loads.
				imei=Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
				gps = new GPSTracker(getActivity());  
										
				// When location cannot be obtained, a settings prompt is shown and lati and longi
				// keep 0.0.
				if(gps.canGetLocation()){

					lati = gps.getLatitude(); // returns latitude
					longi = gps.getLongitude(); // returns longitude
			        
			       }else{gps.showSettingsAlert();}
				
				// Converted to strings only once per view creation, so later loads report these
				// same coordinates.
				lat=String.valueOf(lati);
				longs=String.valueOf(longi);			
			
			 // Because the swipe layout is already refreshing when this runs, onPreExecute skips
			 // the progress dialog for swipe-started loads.
			 mSwipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {				 
				 public void onRefresh() { 					 					
						
                 	new ShowMeetingsAsyncTask().execute();   
                 }
             });
			 
			 // Taps on a row are turned into the row's position and passed to the ClickListener
			 // below; long presses reach onLongClick, which does nothing.
			 mRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(),
					 mRecyclerView,
						new ClickListener() {
							@Override
							public void onClick(View view, int position) {
								
								// The item is taken from the adapter rather than the shared list,
								// so position refers to the rows the adapter currently shows,
								// which may be filtered by search.
								GetEventSheet_Pojo mGetEventSheet_Pojo=(GetEventSheet_Pojo) mRecyclerListMeetingsAdapter.getItem(position);								
								
								String str_auto_id = mGetEventSheet_Pojo.getAuto_id();		
				                String str_date = mGetEventSheet_Pojo.getDate().toString();				        
				                String str_activityType = mGetEventSheet_Pojo.getActivityType().toString();								        
				                String str_CalledToName=mGetEventSheet_Pojo.getCalledTo().toString();								        
				                String calledDetailsSummary = mGetEventSheet_Pojo.getCallDetail().toString();								         
				                String str_matter = mGetEventSheet_Pojo.getMatter().toString();
				                String str_nextContact_ToCall=mGetEventSheet_Pojo.getToCallOn().toString();
				                String str_nextContact_hours=mGetEventSheet_Pojo.getHours().toString();
				                String str_nextContact_minutes=mGetEventSheet_Pojo.getMinutes().toString();								        
				                String str_status = mGetEventSheet_Pojo.getStatus().toString();								         
				                String str_belongsTo = mGetEventSheet_Pojo.getBelongsTo().toString();
				                String str_Amount = mGetEventSheet_Pojo.getAmount().toString();
				                String str_Remarks = mGetEventSheet_Pojo.getRemarks().toString(); 
				                
				                String str_InitiatedBy = mGetEventSheet_Pojo.getInitiatedBy().toString();
								String str_CallTo = mGetEventSheet_Pojo.getCallTo().toString();
								String str_Caller = mGetEventSheet_Pojo.getCaller().toString();
								String str_Phone = mGetEventSheet_Pojo.getPhone().toString();
								String str_Email = mGetEventSheet_Pojo.getEmail().toString();
								String str_Fax = mGetEventSheet_Pojo.getFax().toString();
								
								// Logs every field joined together with no separators, at error
								// level.
								Log.e("data", str_auto_id+str_date+str_activityType+str_CalledToName+
				                		calledDetailsSummary+
				                		str_matter+str_nextContact_ToCall+str_nextContact_hours+str_nextContact_minutes+str_status+str_belongsTo+
				                		str_Amount+str_Remarks+str_InitiatedBy+str_CallTo+str_Caller+str_Phone+str_Email+str_Fax);	
								
								// Starts Edit_Meetings with each field as a string extra. The keys
								// differ from the getter names in places: the date goes under
								// "Dated" and the amount under "Paid".
								Intent mIntent=new Intent(getActivity(),Edit_Meetings.class);				              					               				            	
				            	mIntent.putExtra("auto_id",str_auto_id);
				            	mIntent.putExtra("Dated", str_date);
				            	mIntent.putExtra("ActivityType", str_activityType);
				            	mIntent.putExtra("CalledTo", str_CalledToName); 
				            	mIntent.putExtra("BelongsTo", str_belongsTo);
				            	mIntent.putExtra("call_detail", calledDetailsSummary);
				            	mIntent.putExtra("Matter", str_matter);
				            	mIntent.putExtra("to_call_on", str_nextContact_ToCall);
				            	mIntent.putExtra("to_hours", str_nextContact_hours);
				            	mIntent.putExtra("to_minutes", str_nextContact_minutes);
				            	mIntent.putExtra("Status", str_status);				               				            
				            	mIntent.putExtra("Paid", str_Amount);
				            	mIntent.putExtra("Remarks", str_Remarks);
				            	mIntent.putExtra("InitiatedBy", str_InitiatedBy);
				            	mIntent.putExtra("CallTo", str_CallTo);
				            	mIntent.putExtra("Caller", str_Caller);
				            	mIntent.putExtra("Phone", str_Phone);
				            	mIntent.putExtra("Email", str_Email);
				            	mIntent.putExtra("Fax", str_Fax);
								startActivity(mIntent);						 							        
				               
							}

							@Override
							public void onLongClick(View view, int position) {
							 
							}
						}));	 			 			 			
			 return rootView;			
		}
	
		/**
		 * Only onPreExecute and onPostExecute touch views; doInBackground only calls parsing().
		 * Each load creates a new instance, because an AsyncTask can run only once.
		 */
		private class ShowMeetingsAsyncTask extends AsyncTask<Void, Void, Void> {	 
		 
		 	 @Override
			  protected void onPreExecute() {
				  super.onPreExecute();	
				  // Fixes the screen in its current orientation so that rotating the device does
				  // not recreate the activity while the request runs; onPostExecute releases it.
				  lockScreenOrientation();  
			      // A swipe-started load already shows the swipe spinner, so the dialog appears
			      // only for button, menu and onResume loads.
			      if(!mSwipeRefreshLayout.isRefreshing()){
			      progressBar = ProgressDialog.show(getActivity(), "Please wait","Loading");
				  // Cancelling only closes the dialog; the request keeps running and its result is
				  // still applied.
				  progressBar.setCancelable(true);
				  progressBar.setCanceledOnTouchOutside(true); 
			      }
			 }
			 @Override
			 protected Void doInBackground(Void... params) {	
				 
				 
					try {
						
						// parsing() catches its own errors; this catch is a second net for
						// anything it lets through.
						parsing();
						
					} catch (Exception e) {						
						e.printStackTrace();
					}
				
				return null;
			 }
			 @Override
			  protected void onPostExecute(Void result) {
			   super.onPostExecute(result);
			   
			   if(progressBar!= null && progressBar.isShowing()){
				   progressBar.dismiss();
				  }
			   // Replaces the shared list's contents on the main thread. parsedMeetings is null
			   // only when parsing() failed before reaching either of its assignments, and in that
			   // case the previous rows stay.
			   if(parsedMeetings != null){
				   BasicUtility.topMeetingsEventList().clear();
				   BasicUtility.topMeetingsEventList().addAll(parsedMeetings);
				   parsedMeetings = null;
			   }
			   // The shared list has already been updated, so even when the fragment is detached a
			   // later onResume shows the new rows; views and toasts need the activity, so the
			   // method stops here.
			   if(getActivity() == null){
				   return;
			   }
			
			 // An empty result still gets a new adapter, so rows from the previous category
			 // disappear instead of staying on screen.
			 if(BasicUtility.topMeetingsEventList().isEmpty()){
				 
				setRecyclerViewLayoutManager(mCurrentLayoutManagerType);
				 
				  // In this empty branch the location report is sent only when location is
				  // available; the non-empty branch below always sends it.
				  if(gps.canGetLocation()){
         			 LocationDetector mLocationDetector = new LocationDetector();
	  			     mLocationDetector.execute(username,imei,lat,longs,service_url);}
					   					   
					mRecyclerView.setItemAnimator(new DefaultItemAnimator());
					 
					setRecyclerViewLayoutManager(mCurrentLayoutManagerType);	
                                    
	                mRecyclerListMeetingsAdapter= new RecyclerListMeetingsAdapter(BasicUtility.topMeetingsEventList());
	                mRecyclerView.setAdapter(mRecyclerListMeetingsAdapter);
	                // The layout passed in picks the toast style: custom_toast_error here,
	                // custom_toast for success.
	                custom_Toast("No Meetings found", R.layout.custom_toast_error);					 								
				    
				    // Stops the swipe spinner if this load came from a swipe, and has no effect
				    // otherwise.
				    mSwipeRefreshLayout.setRefreshing(false);
				    unlockScreenOrientation();
                }
                else{					
                	mRecyclerView.setItemAnimator(new DefaultItemAnimator());
                	 
                	setRecyclerViewLayoutManager(mCurrentLayoutManagerType);	
                                 
	                mRecyclerListMeetingsAdapter= new RecyclerListMeetingsAdapter(BasicUtility.topMeetingsEventList());
	            	
	                mRecyclerView.setAdapter(mRecyclerListMeetingsAdapter); 
	                mSwipeRefreshLayout.setRefreshing(false);
	                
	                // Reports username, device id, the coordinates captured at view creation and
	                // the service URL through LocationDetector after each non-empty load.
	                LocationDetector mLocationDetector = new LocationDetector();
     			    mLocationDetector.execute(username,imei,lat,longs,service_url); 
     			   unlockScreenOrientation();
	                custom_Toast("Meetings Updated", R.layout.custom_toast);
                }                		    	             
			}	
			 
			 /**
			  * Maps the current orientation to a fixed request: landscape to landscape, portrait
			  * to portrait, and any other value to NOSENSOR, which ignores the sensor.
			  */
			 private void lockScreenOrientation() {
		            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
		            	getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		            } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
		            	getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);	            
		            } else {
		            	getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		            }		           
		        }
			    
			    
			    /**
			     * Puts the orientation back under sensor control, which replaces whatever
			     * orientation the activity had requested before the lock.
			     */
			    private void unlockScreenOrientation() {
			    	getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
		        } 
		 }			
			
			
		/**
		 * The layout given must contain a TextView with id text_Toast_Message. The toast is kept
		 * in the field so onDestroyView can cancel it.
		 */
		private void custom_Toast(String messg,int layout)
		{
		LayoutInflater inflater = getActivity().getLayoutInflater();
		View layout2 = inflater.inflate(layout,
		                               null);	 
		TextView text = (TextView) layout2.findViewById(R.id.text_Toast_Message);
		text.setText(messg);
		 
		toast = new Toast(getActivity());
		toast.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(layout2);
		toast.show();
		}
		
		/**
		 * Cancels the last toast so that it does not stay on screen after the view is gone.
		 */
		@Override
		 public void onDestroyView() 
		 {	
		  super.onDestroyView();
		  try
		  {
		   if(toast!=null)
			   toast.cancel();
		  }
		  catch(Exception e)
		  {e.printStackTrace();}
		 }	
	  	 	
		
		/**
		 * Runs on the worker thread. It form-posts ActivityBy and RMSPCode to service_url plus
		 * "/GetBmRmEventsSheetDetail", reads the whole reply, and builds one GetEventSheet_Pojo
		 * for each ActivityCallDetail element. Results go only into parsedMeetings, for
		 * onPostExecute to publish.
		 */
		private void parsing()
		{	
			  // A new client for each call; the finally block shuts its connection manager down on
			  // both the success path and the error path.
			  HttpClient httpClient = new DefaultHttpClient();
			  try
				{ 
				   BasicHttpContext localContext = new BasicHttpContext();
				   HttpPost httpPost = new HttpPost(service_url+"/GetBmRmEventsSheetDetail");	
				   List <NameValuePair> nameValuePairs = new ArrayList <NameValuePair>();	
				   nameValuePairs.add(new BasicNameValuePair("ActivityBy",ActivityBy_BelongsTo));	
				   nameValuePairs.add(new BasicNameValuePair("RMSPCode",rmsp_code));	
				   
				   httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));				
				   HttpResponse response = httpClient.execute(httpPost, localContext);
				
				   Log.e("meetings ","meetings "+response);
				   
				   // readLine drops line breaks and sb.append adds none back, so newlines inside
				   // XML text values are lost. For example "a\nb" becomes "ab".
				   BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent(), "UTF-8"));			   
				   StringBuffer sb = new StringBuffer("");
				   String line="";
				   
					while ((line = reader.readLine()) != null)
					{
						sb.append(line);			            
					}
					
				   reader.close();
				   returnedResponse=sb.toString();				
				}
				 catch(Exception e)
				{e.printStackTrace();
				 // On any network or read error the handoff list is empty rather than null, so
				 // onPostExecute clears the shared list and shows "No Meetings found".
				 parsedMeetings = new ArrayList<GetEventSheet_Pojo>();
				 return;}
				 finally
				{httpClient.getConnectionManager().shutdown();}
			   
				 try
				  {
					 
					 // A new list is started here after the request has succeeded. If the network
					 // step returned early, an empty one was started there, so onPostExecute shows
					 // no stale rows. If the document fails to parse after this line, the list
					 // stays empty. onPostExecute moves it into the shared list on the main thread.
					 parsedMeetings = new ArrayList<GetEventSheet_Pojo>();
					 
					Element root = BasicUtility.getDocElement(returnedResponse); 
					
					// getElementsByTagName searches all descendants, so every ActivityCallDetail
					// element anywhere in the document becomes a row, in document order.
					NodeList Nodes = root.getElementsByTagName("ActivityCallDetail"); 
					
					int length = Nodes.getLength();
		            
		            if (Nodes == null || Nodes.getLength() <= 0) {				                
		             }
		            else{
					
						// Makes exactly one pojo for each matching element, whatever happens with
						// its fields.
						for (int i = 0; i < Nodes.getLength(); i++) { 						   
							
							GetEventSheet_Pojo objData = new GetEventSheet_Pojo();
							Element entry = (Element) Nodes.item(i);
							
							// Each field uses the first matching descendant. Tag names are
							// case-sensitive and must match the reply exactly, for example "paid",
							// "phone", "email" and "fax" in lower case next to "Dated" and
							// "Status".
							Element str_auto_id = (Element) entry.getElementsByTagName("auto_id").item(0);											
					        Element str_date_Ele = (Element) entry.getElementsByTagName("Dated").item(0);
					        Element str_activityType_Ele = (Element) entry.getElementsByTagName("ActivityType").item(0);									        
					        Element str_calledToName_Ele=(Element) entry.getElementsByTagName("CalledTo").item(0);
					        Element str_belongsTo_Ele=(Element) entry.getElementsByTagName("BelongsTo").item(0);								       
					        Element calledDetailsSummary_Ele = (Element) entry.getElementsByTagName("call_detail").item(0);									         
					        Element str_matter_Ele = (Element) entry.getElementsByTagName("Matter").item(0);
					        Element str_nextContact_ToCall_Ele=(Element) entry.getElementsByTagName("to_call_on").item(0);
					        Element str_nextContact_hours_Ele=(Element) entry.getElementsByTagName("Hours").item(0);
					        Element str_nextContact_minutes_Ele=(Element) entry.getElementsByTagName("Minutes").item(0);									        
					        Element strcurrCalStatElement = (Element) entry.getElementsByTagName("Status").item(0);									        
							Element str_Total_Paid_Ele = (Element) entry.getElementsByTagName("paid").item(0);
							Element str_Remarks_Ele = (Element) entry.getElementsByTagName("Remarks").item(0); 
							
							Element str_InitiatedBy_Ele = (Element) entry.getElementsByTagName("InitiatedBy").item(0);
							Element str_CallTo_Ele = (Element) entry.getElementsByTagName("CallTo").item(0);
							Element str_Caller_Ele = (Element) entry.getElementsByTagName("Caller").item(0);
							Element str_phone_Ele = (Element) entry.getElementsByTagName("phone").item(0);
							Element str_email_Ele = (Element) entry.getElementsByTagName("email").item(0);
							Element str_fax_Ele = (Element) entry.getElementsByTagName("fax").item(0);
							 
							// Each field sits in its own try, so a missing tag (item(0) returns
							// null), an empty element (getFirstChild returns null) or a similar
							// failure leaves only that field unset, and the row and its other
							// fields are kept.
							try{String auto_id=str_auto_id.getFirstChild().getNodeValue();
							Log.e("auto_id", "auto_id  "+auto_id);
							if(auto_id != null)
							{																		
								objData.setAuto_id(auto_id);
							}	
							}catch(Exception e){}
							
							try
							{							
								String str_date = str_date_Ele.getFirstChild().getNodeValue();
								Log.e("str_date_Ele", "str_date_Ele  "+str_date);						
								if(str_date_Ele != null)
								{																		
									objData.setDate(str_date);
								}
							}catch(Exception e){e.printStackTrace();}
							
							try{String str_activityType = str_activityType_Ele.getFirstChild().getNodeValue(); 
							Log.e("str_activityType_Ele", "str_activityType_Ele  "+str_activityType);
							// A first child that is an element rather than text has a null node
							// value, so this check leaves the field unset in that case.
							if(str_activityType != null)
							{																		
								objData.setActivityType(str_activityType);
							}
							}catch(Exception e){}
							try{String str_CalledToName = str_calledToName_Ele.getFirstChild().getNodeValue(); 
							Log.e("str_calledToName_Ele", "str_calledToName_Ele  "+str_CalledToName);
							if(str_CalledToName != null)
							{																		
								objData.setCalledTo(str_CalledToName);
							}
							}catch(Exception e){}
							
							try{String str_belongsTo = str_belongsTo_Ele.getFirstChild().getNodeValue(); 
							Log.e("str_belongsTo_Ele", "str_belongsTo_Ele  "+str_belongsTo);
							if(str_belongsTo != null)
							{																		
								objData.setBelongsTo(str_belongsTo);
							}
							}catch(Exception e){}
							
							try{String calledDetailsSummary = calledDetailsSummary_Ele.getFirstChild().getNodeValue(); 
							Log.e("calledDetailsSummary", " "+calledDetailsSummary);
							if(calledDetailsSummary != null)
							{																		
								objData.setCallDetail(calledDetailsSummary);
							}
							}catch(Exception e){}
							try{String str_matter = str_matter_Ele.getFirstChild().getNodeValue(); 
							Log.e("calledDetailsSummary", ""+str_matter);
							if(str_matter != null)
							{																		
								objData.setMatter(str_matter);
							}
							}catch(Exception e){}
							try{String str_nextContact_ToCall = str_nextContact_ToCall_Ele.getFirstChild().getNodeValue(); 
							Log.e("str_nextContact_ToCall", ""+str_nextContact_ToCall);
							if(str_nextContact_ToCall != null)
							{																		
								objData.setToCallOn(str_nextContact_ToCall);
							}
							}catch(Exception e){}
							try{String str_nextContact_hours = str_nextContact_hours_Ele.getFirstChild().getNodeValue(); 
							Log.e("str_nextContact_Hours", ""+str_nextContact_hours);
							if(str_nextContact_hours != null)
							{																		
								objData.setHours(str_nextContact_hours);
							}
							}catch(Exception e){}
							try{String str_nextContact_minutes = str_nextContact_minutes_Ele.getFirstChild().getNodeValue(); 
							Log.e("str_nextContact_Minutes", ""+str_nextContact_minutes);
							if(str_nextContact_minutes != null)
							{																		
								objData.setMinutes(str_nextContact_minutes);
							}
							}catch(Exception e){}
							
							try{String strcurrCalStatEle = strcurrCalStatElement.getFirstChild().getNodeValue(); 
							Log.e("strcurrCalStatEle", "strcurCalstatEle  "+strcurrCalStatEle);
							if(strcurrCalStatEle != null)
							{																		
								objData.setStatus(strcurrCalStatEle);
							}
							}catch(Exception e){}
							
							// The "paid" tag is stored as the amount, which the tap handler later
							// passes on under the key "Paid".
							try{String str_Total_Paid = str_Total_Paid_Ele.getFirstChild().getNodeValue(); 
							Log.e("str_Total_Paid_Ele", "str_Total_Paid_Ele  "+str_Total_Paid);
							if(str_Total_Paid != null)
							{																		
								objData.setAmount(str_Total_Paid);
							}
							}catch(Exception e){}
							try{String str_Remarks = str_Remarks_Ele.getFirstChild().getNodeValue(); 
							Log.e("str_Remarks_Ele", "str_Remarks_Ele  "+str_Remarks); 
							if(str_Remarks != null)
							{																		
								objData.setRemarks(str_Remarks);																
							}
							}catch(Exception e){}
							try{String str_InitiatedBy = str_InitiatedBy_Ele.getFirstChild().getNodeValue(); 
							Log.e("str_Remarks_Ele", "str_Remarks_Ele  "+str_InitiatedBy);
							if(str_InitiatedBy != null)
							{																		
								objData.setInitiatedBy(str_InitiatedBy);
							}
							}catch(Exception e){}
							try{String str_CallTo = str_CallTo_Ele.getFirstChild().getNodeValue(); 
							Log.e("str_CallTo_Ele", "str_CallTo_Ele  "+str_CallTo);
							if(str_CallTo != null)
							{																		
								objData.setCallTo(str_CallTo);
							}
							}catch(Exception e){}
							try{String str_Caller = str_Caller_Ele.getFirstChild().getNodeValue(); 
							Log.e("str_CallTo_Ele", "str_CallTo_Ele  "+str_Caller);
							if(str_Caller != null)
							{																		
								objData.setCaller(str_Caller);
							}
							}catch(Exception e){}
							try{String str_phone = str_phone_Ele.getFirstChild().getNodeValue(); 
							Log.e("str_phone_Ele", "str_phone_Ele  "+str_phone);
							if(str_phone != null)
							{																		
								objData.setPhone(str_phone);
							}
							}catch(Exception e){}
							try{String str_email = str_email_Ele.getFirstChild().getNodeValue(); 
							Log.e("str_email_Ele", "str_email_Ele  "+str_email);
							if(str_email != null)
							{																		
								objData.setEmail(str_email);
							}
							}catch(Exception e){}
							try{String str_fax = str_fax_Ele.getFirstChild().getNodeValue(); 
							Log.e("str_fax_Ele", "str_fax_Ele  "+str_fax);
							if(str_fax != null)
							{																		
								objData.setFax(str_fax);
							}
							}catch(Exception e){}
							
							// The pojo is added even when every field failed, so an
							// ActivityCallDetail element with no readable children still shows up
							// as an empty row.
							parsedMeetings.add(objData);
							objData = null;
						}
		            }
				  }
				  catch(Exception e)
				  {e.printStackTrace();}
		}
		
		
		/**
		 * Clears the menu first so that the items inflated here do not pile up on top of earlier
		 * ones, then opens the search view expanded and sends its text events to this fragment.
		 */
		@Override
		public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		    super.onCreateOptionsMenu(menu, inflater);
		    menu.clear();
		    inflater.inflate(R.menu.searching, menu);

		    final MenuItem item = menu.findItem(R.id.search);
		    SearchView searchView = (SearchView) MenuItemCompat.getActionView(item);

		    searchView.setQueryHint("Search for meeting");
		    searchView.setOnQueryTextListener(this);	
		    searchView.setIconifiedByDefault(false);
		}
		
		/**
		 * Before the first load finishes there is no adapter, so the text is ignored. Returning
		 * true marks the event as handled.
		 */
		@Override
		public boolean onQueryTextChange(String newText) {
			
			if(mRecyclerListMeetingsAdapter!=null)
			 mRecyclerListMeetingsAdapter.filter(newText);
			
			
			return true;
		}
		
		/**
		 * Filtering already happens as the user types, so submit needs no extra action; returning
		 * true marks it as handled.
		 */
		@Override
		public boolean onQueryTextSubmit(String query) {
			return true;
		}

		
		 @Override
		    public boolean onOptionsItemSelected(MenuItem item) {
		        switch (item.getItemId()) {
		            case R.id.menuViewMode: {
		            	
		            	// Toggling the view mode is refused while the shared list is empty, and a
		            	// toast says why.
		            	if(BasicUtility.topMeetingsEventList().isEmpty()){
		            	
		    				custom_Toast("Unable to change view mode (List Empty)", R.layout.custom_toast_error);	    				
		    			}
		    			else{
		    				
		    				if ((mCurrentLayoutManagerType == LayoutManagerType.LINEAR_LAYOUT_MANAGER)) {
		    					setRecyclerViewLayoutManager(LayoutManagerType.GRID_LAYOUT_MANAGER);
		    					mCurrentLayoutManagerType = LayoutManagerType.GRID_LAYOUT_MANAGER;
		    					// The icon shows the mode the next tap will switch to: the list
		    					// icon while the grid is active.
		    					item.setIcon(R.mipmap.ic_view_list_white_48dp);				 							    					
		    				} 
		    				else 
		    				if ((mCurrentLayoutManagerType == LayoutManagerType.GRID_LAYOUT_MANAGER)) {
		    					setRecyclerViewLayoutManager(LayoutManagerType.LINEAR_LAYOUT_MANAGER);
		    					mCurrentLayoutManagerType = LayoutManagerType.LINEAR_LAYOUT_MANAGER;
		    					item.setIcon(R.mipmap.ic_view_module_white_48dp);
		    				}		    				
		    			}                
		                
		                break;
		            }
		            
		            // Starts a new load for the current category. No break follows, but this is
		            // the last case, so control simply reaches the return.
		            case R.id.menu_Refresh:{
		            	new ShowMeetingsAsyncTask().execute();
		            }
		        }
		        return super.onOptionsItemSelected(item);
		    }
		 
		    @Override
			public void onSaveInstanceState(Bundle savedInstanceState) {
		        // Stores the enum, which is Serializable, so onCreateView can restore it.
		        savedInstanceState.putSerializable(KEY_LAYOUT_MANAGER,
		        		mCurrentLayoutManagerType);
		        super.onSaveInstanceState(savedInstanceState);
		    }
		    
		    /**
		     * Keeps the first fully visible row when the manager changes. The cast works for both
		     * types because GridLayoutManager extends LinearLayoutManager. For example, if row 7
		     * is the first fully visible row in list mode, the grid scrolls to row 7.
		     */
		    public void setRecyclerViewLayoutManager(LayoutManagerType layoutManagerType) {
		        int scrollPosition = 0;
		        if (mRecyclerView.getLayoutManager() != null) {
		             scrollPosition = ((LinearLayoutManager) mRecyclerView.getLayoutManager())
		                    .findFirstCompletelyVisibleItemPosition();
		        }

		        switch (layoutManagerType) {
		        case GRID_LAYOUT_MANAGER:
		        	
		        	 mLayoutManager = new GridLayoutManager(getActivity(), SPAN_COUNT);
		        	 
		        	 // The type field is set here as well, so callers that pass a type do not have
		        	 // to update it themselves.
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
		    
		    /**
		     * Callback that receives the tapped or long-pressed row view together with its
		     * position in the RecyclerView.
		     */
		    public interface ClickListener {
				public void onClick(View view, int position);

				public void onLongClick(View view, int position);
			}
			
			/**
			 * Feeds every touch event to a GestureDetector and reports taps and long presses to
			 * the ClickListener. It is static, so it keeps no reference to the fragment, only to
			 * the RecyclerView and the callback.
			 */
			static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

				private GestureDetector gestureDetector;
				private ClickListener clickListener;

				public RecyclerTouchListener(Context context, final RecyclerView recycleView,
						final ClickListener clickListener) {
					this.clickListener = clickListener;
					gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
						@Override
						public boolean onSingleTapUp(MotionEvent e) {
							return true;
						}

						@Override
						public void onLongPress(MotionEvent e) {
							// The row is found again from the press coordinates, because a long
							// press arrives through this callback and not through
							// onInterceptTouchEvent.
							View child = recycleView.findChildViewUnder(e.getX(), e.getY());
							if (child != null && clickListener != null) {
								clickListener.onLongClick(child, recycleView.getChildPosition(child));
							}
						}
					});
				}

				@Override
				public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

					// Every event passes through the detector. Returning false lets the
					// RecyclerView go on handling scrolling and touches, so these clicks never
					// block scrolling.
					View child = rv.findChildViewUnder(e.getX(), e.getY());
					if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
						clickListener.onClick(child, rv.getChildPosition(child));
					}
					return false;
				}

				@Override
				public void onTouchEvent(RecyclerView rv, MotionEvent e) {
				}

				@Override
				public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
				}
			}

		    
			/**
			 * Stops the swipe spinner when the fragment leaves its activity; the try also covers a
			 * fragment whose view was never created, where the field is still null.
			 */
			@Override
			public void onDetach(){
				super.onDetach();
				
				try {
					
					if(mSwipeRefreshLayout.isRefreshing()){
						
						mSwipeRefreshLayout.setRefreshing(false);
					}
					
				} catch (Exception e) {				
					e.printStackTrace();
					Log.e("ERRREFRDETA", ""+e.getMessage());
				}		
				
			}
			
		 /**
		  * When the fragment becomes visible while it is already resumed, onResume runs again so
		  * that the list is loaded or rebound for the newly shown page.
		  */
		 @Override
			public void setUserVisibleHint(boolean isVisibleToUser) {
				super.setUserVisibleHint(isVisibleToUser);
				if (isVisibleToUser && isResumed()) {
	                onResume();
	            }
			}
			
		 /**
		  * Does nothing while the fragment is hidden. Otherwise it starts a load when the shared
		  * list is empty, or rebinds a new adapter to the existing rows without a network call.
		  */
		 @Override
		 public void onResume() {
			    super.onResume();
			    if (!getUserVisibleHint()) {
		            return;	           
		        }	
			    
			    if(BasicUtility.topMeetingsEventList().isEmpty())
			     {
			  		new ShowMeetingsAsyncTask().execute();	
			   
			     } 
			    else{
			    	
			    	 mRecyclerView.setItemAnimator(new DefaultItemAnimator());
					 
					 setRecyclerViewLayoutManager(mCurrentLayoutManagerType);
			    	
                 mRecyclerListMeetingsAdapter= new RecyclerListMeetingsAdapter(BasicUtility.topMeetingsEventList());
            	
                mRecyclerView.setAdapter(mRecyclerListMeetingsAdapter);
			      }			    
		  }
		 
		 /**
		  * Each of the seven *_btn_background helpers gives its own button the pink background and
		  * all six others the purple one, so exactly one category button is highlighted at a time.
		  */
		 private void leads_btn_background()
			{
				btn_cust_Leads.setBackgroundResource(R.color.backgroundpink);
				btn_cust_Customer.setBackgroundResource(R.color.colorPrimaryPurple);
				btn_cust_Prospect.setBackgroundResource(R.color.colorPrimaryPurple);
				btn_cust_Insurer.setBackgroundResource(R.color.colorPrimaryPurple);
				btn_cust_TPA.setBackgroundResource(R.color.colorPrimaryPurple);
				btn_cust_Surveyor.setBackgroundResource(R.color.colorPrimaryPurple);
				btn_cust_Bank.setBackgroundResource(R.color.colorPrimaryPurple);
			}

			private void customer_btn_background()
			{
				btn_cust_Leads.setBackgroundResource(R.color.colorPrimaryPurple);
				btn_cust_Customer.setBackgroundResource(R.color.backgroundpink);
				btn_cust_Prospect.setBackgroundResource(R.color.colorPrimaryPurple);
				btn_cust_Insurer.setBackgroundResource(R.color.colorPrimaryPurple);
				btn_cust_TPA.setBackgroundResource(R.color.colorPrimaryPurple);
				btn_cust_Surveyor.setBackgroundResource(R.color.colorPrimaryPurple);
				btn_cust_Bank.setBackgroundResource(R.color.colorPrimaryPurple);
			}

			private void prospect_btn_background()
			{
				btn_cust_Leads.setBackgroundResource(R.color.colorPrimaryPurple);
				btn_cust_Customer.setBackgroundResource(R.color.colorPrimaryPurple);
				btn_cust_Prospect.setBackgroundResource(R.color.backgroundpink);
				btn_cust_Insurer.setBackgroundResource(R.color.colorPrimaryPurple);
				btn_cust_TPA.setBackgroundResource(R.color.colorPrimaryPurple);
				btn_cust_Surveyor.setBackgroundResource(R.color.colorPrimaryPurple);
				btn_cust_Bank.setBackgroundResource(R.color.colorPrimaryPurple);
			}

			 private void insurer_btn_background()
			{
				btn_cust_Leads.setBackgroundResource(R.color.colorPrimaryPurple);
				btn_cust_Customer.setBackgroundResource(R.color.colorPrimaryPurple);
				btn_cust_Prospect.setBackgroundResource(R.color.colorPrimaryPurple);
				btn_cust_Insurer.setBackgroundResource(R.color.backgroundpink);
				btn_cust_TPA.setBackgroundResource(R.color.colorPrimaryPurple);
				btn_cust_Surveyor.setBackgroundResource(R.color.colorPrimaryPurple);
				btn_cust_Bank.setBackgroundResource(R.color.colorPrimaryPurple);
			}

			private void tpa_btn_background()
			{
				btn_cust_Leads.setBackgroundResource(R.color.colorPrimaryPurple);
				btn_cust_Customer.setBackgroundResource(R.color.colorPrimaryPurple);
				btn_cust_Prospect.setBackgroundResource(R.color.colorPrimaryPurple);
				btn_cust_Insurer.setBackgroundResource(R.color.colorPrimaryPurple);
				btn_cust_TPA.setBackgroundResource(R.color.backgroundpink);
				btn_cust_Surveyor.setBackgroundResource(R.color.colorPrimaryPurple);
				btn_cust_Bank.setBackgroundResource(R.color.colorPrimaryPurple);
			}

			private void surveyor_btn_background()
			{
				btn_cust_Leads.setBackgroundResource(R.color.colorPrimaryPurple);
				btn_cust_Customer.setBackgroundResource(R.color.colorPrimaryPurple);
				btn_cust_Prospect.setBackgroundResource(R.color.colorPrimaryPurple);
				btn_cust_Insurer.setBackgroundResource(R.color.colorPrimaryPurple);
				btn_cust_TPA.setBackgroundResource(R.color.colorPrimaryPurple);
				btn_cust_Surveyor.setBackgroundResource(R.color.backgroundpink);
				btn_cust_Bank.setBackgroundResource(R.color.colorPrimaryPurple);
			}

			/**
			 * Same pattern as the other helpers, with Bank as the highlighted category.
			 */
			private void bank_btn_background()
			{
				btn_cust_Leads.setBackgroundResource(R.color.colorPrimaryPurple);
				btn_cust_Customer.setBackgroundResource(R.color.colorPrimaryPurple);
				btn_cust_Prospect.setBackgroundResource(R.color.colorPrimaryPurple);
				btn_cust_Insurer.setBackgroundResource(R.color.colorPrimaryPurple);
				btn_cust_TPA.setBackgroundResource(R.color.colorPrimaryPurple);
				btn_cust_Surveyor.setBackgroundResource(R.color.colorPrimaryPurple);
				btn_cust_Bank.setBackgroundResource(R.color.backgroundpink);
			}
				
		}
