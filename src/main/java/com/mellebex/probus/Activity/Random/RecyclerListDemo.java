/*
 * Shows a list of leads in a RecyclerView, fetched as XML from a web service whose base URL, code,
 * branch code and user type come from the isRegistered preferences. onCreate starts
 * ShowCustomerAsyncTask when the list from BasicUtility.lead_list() is empty or AutoRefresh is on;
 * otherwise it binds that cached list directly. Pull to refresh also starts the task. The task
 * runs customer_list_parsing off the UI thread and leaves its results in parsedLeads, and
 * onPostExecute copies them into the shared list and rebuilds the adapter. A menu item switches
 * between a linear and a two-column grid layout, and the choice survives recreation.
 */
package com.mellebex.probus.Activity.Random;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.mellebex.probus.Adapter.RecyclerListLeadsAdapter;
import com.mellebex.probus.PojoModel.Leads_Pojo;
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
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class RecyclerListDemo extends AppCompatActivity {

    /**
     * Holds which of the two layouts is applied. It is saved under KEY_LAYOUT_MANAGER, read back
     * in onCreate, and kept in step by setRecyclerViewLayoutManager.
     */
    protected LayoutManagerType mCurrentLayoutManagerType;

    protected RecyclerView.LayoutManager mLayoutManager;
    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Sets the number of columns used when the grid layout is chosen.
     */
    @SuppressWarnings("FieldCanBeLocal")
    private static final int SPAN_COUNT = 2;

    /**
     * Replaced with a new adapter each time the task finishes with a non-empty list. It is null
     * until then, unless onCreate bound the cached list.
     */
    RecyclerListLeadsAdapter mRecyclerListLeadsAdapter;
    /**
     * Default-preferences flag AutoRefresh. When true, onCreate fetches again even if the shared
     * list already has leads.
     */
    Boolean autoRefreshPref;
    private enum LayoutManagerType {
        GRID_LAYOUT_MANAGER,
        LINEAR_LAYOUT_MANAGER
    }

    private static final String KEY_LAYOUT_MANAGER = "layoutManager";


    /**
     * Loading dialog from onPreExecute. It is only created when the fetch was not started by a
     * pull to refresh.
     */
    ProgressDialog progressBar;
    String username = null, Code = null, BrnchCode = null, service_url = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.demo_recyclerview_layout);
        // A missing value becomes the empty string, so with no stored service_url the request URI
        // is only "/GetCustomerProspect".
        SharedPreferences preferences = this.getApplication().getSharedPreferences("isRegistered", Context.MODE_PRIVATE);
        username = preferences.getString("username", "");
        Code = preferences.getString("code", "");
        appUsertype = preferences.getString("usertype", "");
        BrnchCode = preferences.getString("branch_code", "");
        service_url = preferences.getString("service_url", "");

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        autoRefreshPref = sharedPref.getBoolean("AutoRefresh", false);

        mLayoutManager = new LinearLayoutManager(this);

        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar_activity);
        mRecyclerView = (RecyclerView) findViewById(R.id.list);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.activity_main_swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.sysGreen, R.color.sysBlue, R.color.sysRed, R.color.sysYellow);

        // A recreated activity keeps the layout chosen before, for example grid after a rotation;
        // a fresh start begins in linear mode.
        if (savedInstanceState != null) {
            mCurrentLayoutManagerType = (LayoutManagerType) savedInstanceState
                    .getSerializable(KEY_LAYOUT_MANAGER);
        } else {
            mCurrentLayoutManagerType = LayoutManagerType.LINEAR_LAYOUT_MANAGER;
        }
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        getSupportActionBar().setTitle("Lead");
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Fetches when nothing is cached or the user asked for a refresh on every open. Otherwise
        // the cached leads are shown at once, without a network call.
        if (BasicUtility.lead_list().isEmpty() || autoRefreshPref) {

            new ShowCustomerAsyncTask().execute();

        } else {
            setRecyclerViewLayoutManager(mCurrentLayoutManagerType);
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            // Same setup as the non-empty branch of onPostExecute, here fed from the list already
            // held by BasicUtility.
            mRecyclerListLeadsAdapter = new RecyclerListLeadsAdapter(BasicUtility.lead_list());
            mRecyclerView.setAdapter(mRecyclerListLeadsAdapter);
        }
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                                                     @Override
                                                     public void onRefresh() {
                                                         // Creates a new task instance on every pull, because
                                                         // an AsyncTask can execute only once. The pull
                                                         // spinner takes the place of the progress dialog;
                                                         // see onPreExecute.
                                                         new ShowCustomerAsyncTask().execute();
                                                     }
                                                 }
        );
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menuViewList) {
            // The toggle acts only when an adapter with at least one item is bound, so before the
            // first successful load the menu item does nothing and its icon is unchanged.
            if (mRecyclerView.getAdapter() != null && mRecyclerView.getAdapter().getItemCount() != 0) {
                if (mCurrentLayoutManagerType == LayoutManagerType.LINEAR_LAYOUT_MANAGER) {
                    setRecyclerViewLayoutManager(LayoutManagerType.GRID_LAYOUT_MANAGER);
                    mCurrentLayoutManagerType = LayoutManagerType.GRID_LAYOUT_MANAGER;
                    // The icon shows the mode the next tap would switch to: the list icon while in
                    // grid mode, the module icon while in linear mode.
                    item.setIcon(R.mipmap.ic_view_list_white_48dp);
                } else if (mCurrentLayoutManagerType == LayoutManagerType.GRID_LAYOUT_MANAGER) {
                    setRecyclerViewLayoutManager(LayoutManagerType.LINEAR_LAYOUT_MANAGER);
                    mCurrentLayoutManagerType = LayoutManagerType.LINEAR_LAYOUT_MANAGER;
                    item.setIcon(R.mipmap.ic_view_module_white_48dp);
                }

            }
        }

        // Returns the superclass result for every item, including the toggle.
        return super.onOptionsItemSelected(item);
    }

    public void setRecyclerViewLayoutManager(LayoutManagerType layoutManagerType) {
        // The first fully visible item is carried over so the new layout opens at the same place.
        // With no layout manager yet, it starts at position 0.
        int scrollPosition = 0;
        if (mRecyclerView.getLayoutManager() != null) {
            // The cast holds in both modes because GridLayoutManager extends LinearLayoutManager.
            scrollPosition = ((LinearLayoutManager) mRecyclerView.getLayoutManager())
                    .findFirstCompletelyVisibleItemPosition();
        }
        switch (layoutManagerType) {
            case GRID_LAYOUT_MANAGER:
                mLayoutManager = new GridLayoutManager(this, SPAN_COUNT);
                // Also updates mCurrentLayoutManagerType, so callers that pass the current type
                // simply reapply it.
                mCurrentLayoutManagerType = LayoutManagerType.GRID_LAYOUT_MANAGER;
                break;
            case LINEAR_LAYOUT_MANAGER:
                mLayoutManager = new LinearLayoutManager(this);
                mCurrentLayoutManagerType = LayoutManagerType.LINEAR_LAYOUT_MANAGER;
                break;
            default:
                mLayoutManager = new LinearLayoutManager(this);
                mCurrentLayoutManagerType = LayoutManagerType.LINEAR_LAYOUT_MANAGER;
        }

        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.scrollToPosition(scrollPosition);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Only the layout mode is saved; the leads themselves stay in BasicUtility's list and are
        // not put in the bundle.
        savedInstanceState.putSerializable(KEY_LAYOUT_MANAGER, mCurrentLayoutManagerType);
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when its activity is destroyed would leak its window, so it is
        // dismissed first. progressBar is null if no dialog was ever shown.
        if (progressBar != null && progressBar.isShowing()) {
            progressBar.dismiss();
        }
        super.onDestroy();
    }


    /**
     * Raw XML body of the last successful request. It is written on the worker thread and parsed
     * later in the same call.
     */
    String returnedResponse = null;
    String appUsertype = "";
    /**
     * Hand-off from customer_list_parsing to onPostExecute. Null means no new result; a list, even
     * an empty one, means the shared leads are replaced by it. onPostExecute sets it back to null
     * after copying.
     */
    List<Leads_Pojo> parsedLeads = null;

    /**
     * Runs on the AsyncTask worker thread. It posts form fields to service_url +
     * "/GetCustomerProspect" and reads the whole XML body. If the request fails, it returns before
     * touching the shared list. Otherwise it collects one Leads_Pojo per ForGetCustomerProspect
     * element, and onPostExecute puts them into the shared list.
     */
    private void customer_list_parsing() {
        // The finally below shuts down this client's connection manager on both the success path
        // and the early return in the catch.
        HttpClient client = new DefaultHttpClient();
        try {

            BasicHttpContext localContext = new BasicHttpContext();
            HttpPost httpPost = new HttpPost(service_url + "/GetCustomerProspect");
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            // These form fields are sent URL-encoded in the POST body, and Name is always sent
            // empty.
            nameValuePairs.add(new BasicNameValuePair("Table", "Leads"));
            nameValuePairs.add(new BasicNameValuePair("Name", ""));
            nameValuePairs.add(new BasicNameValuePair("Code", Code));
            nameValuePairs.add(new BasicNameValuePair("BranchCode", BrnchCode));
            nameValuePairs.add(new BasicNameValuePair("Usertype", appUsertype));


            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse response = client
                    .execute(httpPost, localContext);
            Log.e("The customer is: ", "The Response before converting to String ++++++++++ " + response);

            // readLine drops line breaks, so the lines are joined with nothing between them: a
            // body of "<a>", a newline and "<b>" becomes "<a><b>".
            BufferedReader reader = new BufferedReader(new InputStreamReader(response
                    .getEntity().getContent(), "UTF-8"));

            String sResponse = null;
            StringBuffer s = new StringBuffer("");

            try {
                while ((sResponse = reader.readLine()) != null) {
                    s = s.append(sResponse);
                }
            } finally {
                reader.close();
            }

            returnedResponse = s.toString();

        } catch (Exception e) {
            // Any failure while building, sending or reading the request leaves parsedLeads as it
            // was, normally null after the last hand-off. onPostExecute then keeps the shared list
            // unchanged.
            e.printStackTrace();
            return;
        } finally {
            client.getConnectionManager().shutdown();
        }
        try {


            // A new list is started before parsing. If parsing throws partway, any records added
            // before the failure stay in the list.
            List<Leads_Pojo> leads = new ArrayList<Leads_Pojo>();
            parsedLeads = leads;

            Element doc = BasicUtility.getDocElement(returnedResponse);
            // Each ForGetCustomerProspect element becomes one lead. A response with none yields an
            // empty list, which onPostExecute copies over, emptying the shared list.
            NodeList nl = doc.getElementsByTagName("ForGetCustomerProspect");
            int length = nl.getLength();
            if (nl != null && nl.getLength() > 0) {




                for (int i = 0; i < nl.getLength(); i++) {
                    Leads_Pojo pojo = new Leads_Pojo();
                    Element e = (Element) nl.item(i);

                    // getElementsByTagName searches all descendants of the record, and item(0)
                    // gives the first match, or null when the tag is absent.
                    Element auto_id = (Element) e.getElementsByTagName("auto_id").item(0);
                    Element name = (Element) e.getElementsByTagName("name").item(0);
                    Element mobile = (Element) e.getElementsByTagName("Mobile").item(0);
                    Element address = (Element) e.getElementsByTagName("address").item(0);
                    Element city = (Element) e.getElementsByTagName("city").item(0);
                    Element pre = (Element) e.getElementsByTagName("Pre").item(0);
                    Element email = (Element) e.getElementsByTagName("Email").item(0);
                    Element state = (Element) e.getElementsByTagName("State").item(0);
                    Element contactPerson = (Element) e.getElementsByTagName("ContactPerson").item(0);
                    Element remarks = (Element) e.getElementsByTagName("Remarks").item(0);
                    Element website = (Element) e.getElementsByTagName("Website").item(0);
                    Element fax = (Element) e.getElementsByTagName("Fax").item(0);
                    Element phone = (Element) e.getElementsByTagName("Phone").item(0);
                    Element pin = (Element) e.getElementsByTagName("Pin").item(0);
                    Element country = (Element) e.getElementsByTagName("Country").item(0);


                    Element forGetCustomerProspect = (Element) e.getElementsByTagName("ForGetCustomerProspect").item(0);


                    // Each field has its own try block. A missing tag, or an empty one such as
                    // <Fax/> with no child node, throws inside that block and leaves only that
                    // field unset; the lead is still added below.
                    try {
                        String auto_idValue = auto_id.getFirstChild().getNodeValue();
                        Log.e("auto_id", "auto_id  "+auto_idValue);

                        if (auto_idValue != null) {
                            pojo.setAuto_id(auto_idValue);

                        }
                    } catch (Exception ex) {
                    }


                    try {
                        // Unlike the other fields, a failure here prints a stack trace instead of
                        // being silently ignored.
                        String nameValue = name.getFirstChild().getNodeValue();
                        Log.e("name", "name  "+nameValue);
                        if (nameValue != null) {
                            pojo.setName(nameValue);


                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }


                    try {
                        String mobileValue = mobile.getFirstChild().getNodeValue();
                        Log.e("Mobile", "Mobile  "+mobileValue);

                        if (mobileValue != null) {
                            pojo.setMobile(mobileValue);


                        }
                    } catch (Exception ex) {
                    }


                    try {
                        String addressValue = address.getFirstChild().getNodeValue();
                        Log.e("address", "address  "+addressValue);

                        if (addressValue != null) {
                            pojo.setAdress(addressValue);


                        }
                    } catch (Exception ex) {
                    }


                    try {
                        String cityValue = city.getFirstChild().getNodeValue();
                        Log.e("city", "city  "+cityValue);

                        if (cityValue != null) {
                            pojo.setCity(cityValue);


                        }
                    } catch (Exception ex) {
                    }


                    try {
                        String preValue = pre.getFirstChild().getNodeValue();
                        Log.e("Pre", "Pre  "+preValue);

                        if (preValue != null) {
                            pojo.setPre(preValue);


                        }
                    } catch (Exception ex) {
                    }



                    try {
                        String emailValue = email.getFirstChild().getNodeValue();
                        Log.e("Email", "Email  "+emailValue);

                        if (emailValue != null) {
                            pojo.setEmail(emailValue);


                        }
                    } catch (Exception ex) {
                    }


                    try {
                        String stateValue = state.getFirstChild().getNodeValue();
                        Log.e("State", "State  "+stateValue);

                        if (stateValue != null) {
                            pojo.setState(stateValue);


                        }
                    } catch (Exception ex) {
                    }


                    try {
                        String contactPersonValue = contactPerson.getFirstChild().getNodeValue();
                        Log.e("Contact Per", "Contact Per  "+contactPersonValue);

                        if (contactPersonValue != null) {
                            pojo.setContactPerson(contactPersonValue);


                        }
                    } catch (Exception ex) {
                    }


                    try {
                        String remarksValue = remarks.getFirstChild().getNodeValue();
                        Log.e("Remarks", "Remarks  "+remarksValue);

                        if (remarksValue != null) {
                            pojo.setRemarks(remarksValue);


                        }
                    } catch (Exception ex) {
                    }


                    try {
                        String websiteValue = website.getFirstChild().getNodeValue();
                        Log.e("Website", "Website  "+websiteValue);

                        if (websiteValue != null) {
                            pojo.setWebsite(websiteValue);


                        }
                    } catch (Exception ex) {
                    }


                    try {
                        String faxValue = fax.getFirstChild().getNodeValue();
                        Log.e("Fax", "Fax  "+faxValue);

                        if (faxValue != null) {
                            pojo.setFax(faxValue);


                        }
                    } catch (Exception ex) {
                    }



                    try {
                        String phoneValue = phone.getFirstChild().getNodeValue();
                        Log.e("Phone", "Phone  "+phoneValue);

                        if (phoneValue != null) {
                            pojo.setPhone(phoneValue);


                        }
                    } catch (Exception ex) {
                    }


                    try {
                        String pinValue = pin.getFirstChild().getNodeValue();
                        Log.e("Pin", "Pin  "+pinValue);

                        if (pinValue != null) {
                            pojo.setPin(pinValue);


                        }
                    } catch (Exception ex) {
                    }




                    try {
                        String countryValue = country.getFirstChild().getNodeValue();
                        Log.e("Country", "Country  "+countryValue);

                        if (countryValue != null) {
                            pojo.setCountry(countryValue);


                        }
                    } catch (Exception ex) {
                    }


                    // The lead is added even when every field failed, giving one entry per matched
                    // element.
                    leads.add(pojo);


                }
            }
        } catch (Exception ex) {
            // Parse failures are only printed, and the method then returns normally to
            // doInBackground.
            ex.printStackTrace();
        }


    }


    private class ShowCustomerAsyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // After a pull to refresh, the SwipeRefreshLayout spinner is already showing, so no
            // dialog is opened. The dialog can be closed with back or a touch outside it while the
            // task keeps running.
            if (!mSwipeRefreshLayout.isRefreshing()) {
                progressBar = ProgressDialog.show(RecyclerListDemo.this, "Please wait", "Loading");
                progressBar.setCancelable(true);
                progressBar.setCanceledOnTouchOutside(true);
            }


        }

        @Override
        protected Void doInBackground(Void... voids) {

            try {
                // customer_list_parsing catches its own failures, so this catch is a second guard.
                // The task returns null either way, and every result travels through parsedLeads.
                customer_list_parsing();

            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the UI thread after doInBackground, so the fields written there can be read
            // here.
            if (progressBar != null && progressBar.isShowing()) {
                progressBar.dismiss();
            }

            if (parsedLeads != null) {
                // Replaces the list's contents in place. Clearing parsedLeads stops a later failed
                // fetch from applying this same result a second time.
                BasicUtility.lead_list().clear();
                BasicUtility.lead_list().addAll(parsedLeads);
                parsedLeads = null;
                if (mRecyclerListLeadsAdapter != null) {
                    mRecyclerListLeadsAdapter.notifyDataSetChanged();
                }
            }

            // An empty list leaves whatever adapter is bound and just stops the pull spinner. A
            // non-empty one reapplies the current layout mode and binds a fresh adapter over the
            // shared list.
            if (BasicUtility.lead_list().isEmpty()) {
                mSwipeRefreshLayout.setRefreshing(false);
            } else {

                // Reapplying the current type keeps the first fully visible item in view, because
                // setRecyclerViewLayoutManager carries the scroll position over.
                setRecyclerViewLayoutManager(mCurrentLayoutManagerType);
                mRecyclerView.setItemAnimator(new DefaultItemAnimator());
                mRecyclerListLeadsAdapter = new RecyclerListLeadsAdapter(BasicUtility.lead_list());
                mRecyclerView.setAdapter(mRecyclerListLeadsAdapter);
                mSwipeRefreshLayout.setRefreshing(false);

            }
        }
    }
}
