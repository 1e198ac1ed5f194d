/*
 * Fragment that edits an existing meeting entry of an event sheet. It validates the form fields
 * with inline error and tick icons, reads the paid total from the local database, and manages
 * captured images under a shared folder. ShowLeadsOldAsyncTask drives the main flow: it posts to
 * the GetCustomerProspect service and parses the XML reply into four parallel lists. It then binds
 * the names to the customer AutoCompleteTextView and selects the entry whose name equals
 * update_called_to. The four lists are read by the same index, so their order matters to every
 * lookup.
 */
package com.mellebex.probus.Activity.RmBmEventSheet;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import com.mellebex.probus.DatabaseHelper.SaibaMobiDataHelper;
import com.mellebex.probus.PojoModel.Customer_list_pojo;
import com.mellebex.probus.R;
import com.mellebex.probus.Utility.BasicUtility;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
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

public class Update_Meeting_Rm_Event_sheet extends Fragment {

    /**
     * Database helper used by setTotalAmount and closed again in onDestroy; onResume opens its own
     * local helper instead of this one.
     */
    private SaibaMobiDataHelper obj;

    String rmsp_code, appUsertype;

    /*  Spinner Activity Type */
    TextView tv_activity_type;
    String ActivitySelected;

    //Customer name autocomplete
    AutoCompleteTextView autoComplete_cust_name;

    /*  EditText Views */
    EditText et_talk_with, et_summary, et_visit_from, et_visit_to, et_distance, et_rate_km, et_amount, et_remarks;
    EditText et_paid;
    /**
     * returnedResponse holds the raw XML body of the last GetCustomerProspect call; str_paid
     * mirrors the text put into et_paid by onResume, with "0" standing in for no payments.
     */
    String returnedResponse, str_paid;

    /**
     * Parallel lists filled by leadsold_list_parsing; index 0 of each is the "Select" placeholder
     * and later indices are read together by position.
     */
    ArrayList<String> customer_list, cust_code_list, custAdress_list, custCity_list;
    String customerAdressSelect, custCitySelect, custCodeSelection;

    /**
     * Set from the database sum by setTotalAmount; it is left unchanged when the stored sum reads
     * "null".
     */
    double _total_amount;
    private List<String> listOfImagesPath;

    String branchCode, DB_STR_SUM_AMT;
    String service_url, update_called_to;
    ProgressDialog progressBar;
    double DB_INT_SUM_AMT;

    /**
     * Evaluated once when the class loads, so it reflects the external storage root at that
     * moment; images are listed from and deleted in this folder.
     */
    public static final String SaibaMobi_ImagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/SaibaMobiImages/";
    int i;
    /**
     * Index into listOfImagesPath that deleteSingleRecursive removes; it must be set to the
     * deleted file's position before that call.
     */
    private int positiontoDelete;

    /**
     * Resets the cached sum first, so a "null" result leaves DB_INT_SUM_AMT at 0.0 rather than a
     * stale value. For example, a stored sum of "150.5" parses to 150.5 and becomes _total_amount.
     */
    private void setTotalAmount() {
        DB_INT_SUM_AMT = 0.0;
        DB_STR_SUM_AMT = null;
        obj = new SaibaMobiDataHelper(getActivity());
        obj.openDataBase();
        DB_STR_SUM_AMT = obj.updateTotalPaid();
        // The stored sum comes back as the text "null" when nothing has been paid yet
        if (!DB_STR_SUM_AMT.equals("" + null) && !DB_STR_SUM_AMT.equalsIgnoreCase("" + null)) {
            DB_INT_SUM_AMT = Double.parseDouble(DB_STR_SUM_AMT);
            _total_amount = DB_INT_SUM_AMT;
        }
        obj.close();
    }

    /**
     * Returns the full paths of plain files in the image folder, sorted by path name because File
     * compares by pathname; subfolders are skipped, and a missing folder gives an empty list.
     */
    private List<String> RetriveCapturedImagePath() {
        List<String> tFileList = new ArrayList<String>();
        File f = new File(SaibaMobi_ImagePath);
        if (f.exists()) {
            File[] files = f.listFiles();
            Arrays.sort(files);
            for (int i = 0; i < files.length; i++) {
                File file = files[i];
                if (file.isDirectory())
                    continue;
                tFileList.add(file.getPath());
            }
        }
        return tFileList;
    }

    /**
     * Deletes only the direct children of a directory; nested folders are not descended into, and
     * a plain file argument does nothing.
     */
    private void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            Log.i("1st If is directory", "I am HERE");
            if (fileOrDirectory != null) {
                for (File child : fileOrDirectory.listFiles()) {
                    Log.i("2st For loop", "I am HERE");
                    child.delete();

                }
            }
        }
    }

    /**
     * Deletes the file, then drops the entry at positiontoDelete from listOfImagesPath so the list
     * matches the folder; any exception, such as an out-of-range index, is only logged.
     */
    private void deleteSingleRecursive(File fileOrDirectory) {
        try {
            if (fileOrDirectory != null) {
                fileOrDirectory.delete();
                listOfImagesPath.remove(positiontoDelete);
            } else {
                Log.i("FileDirecSingImg", "IS NULL");
            }

        } catch (Exception e) {
            Log.e("ErrSingFileDelet", "" + e.getMessage());
        }
    }

    /**
     * Opens the dialer pre-filled with a fixed number rather than placing the call, so no call
     * permission is used here.
     */
    public void call() {
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:+915550100000"));
        startActivity(callIntent);

    }

    /**
     * Same pattern as the other field checks: an empty field gets an error message and a red icon,
     * otherwise a green tick. Drawables are cleared before the new icon is set.
     */
    private void talkwithaddtextError() {
        String talk_with = et_talk_with.getText().toString();
        if (talk_with.equals("") || talk_with.equalsIgnoreCase(null)) {
            et_talk_with.setError("*Enter talk with.");
            et_talk_with.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_talk_with.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
        } else {
            et_talk_with.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_talk_with.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
        }
    }

    /**
     * Flags an empty summary with an error and red icon; any text gives the green tick.
     */
    private void summaryaddtextError() {
        String summary = et_summary.getText().toString();
        if (summary.equals("") || summary.equalsIgnoreCase("") || summary.equalsIgnoreCase(null) || summary.equals(null)) {
            et_summary.setError("*Enter summary.");
            et_summary.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_summary.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
        } else {
            et_summary.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_summary.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
        }
    }

    /**
     * Flags an empty visit-from field; the checks below for visit-to, distance, rate, amount and
     * remarks work the same way.
     */
    private void travelexpVisitFromError() {
        String visit_from = et_visit_from.getText().toString();
        if (visit_from.equals("") || visit_from.equals(null) || visit_from.equalsIgnoreCase("") || visit_from.equalsIgnoreCase(null)) {
            et_visit_from.setError("*Enter visit from.");
            et_visit_from.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_visit_from.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
        } else {
            et_visit_from.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_visit_from.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
        }
    }

    private void travelexpVisitToError() {
        String visit_to = et_visit_to.getText().toString();
        if (visit_to.equals("") || visit_to.equals(null) || visit_to.equalsIgnoreCase("") || visit_to.equalsIgnoreCase(null)) {
            et_visit_to.setError("*Enter visit to.");
            et_visit_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_visit_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
        } else {
            et_visit_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_visit_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
        }
    }

    private void travelexpDistanceError() {
        String distance = et_distance.getText().toString();
        if (distance.equals("") || distance.equals(null) || distance.equalsIgnoreCase("") || distance.equalsIgnoreCase(null)) {
            et_distance.setError("*Enter distance.");
            et_distance.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_distance.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
        } else {
            et_distance.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_distance.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
        }
    }

    private void travelexpRateKmError() {
        String rate_km = et_rate_km.getText().toString();
        if (rate_km.equals("") || rate_km.equals(null) || rate_km.equalsIgnoreCase("") || rate_km.equalsIgnoreCase(null)) {
            et_rate_km.setError("*Enter rate/km.");
            et_rate_km.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_rate_km.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
        } else {
            et_rate_km.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_rate_km.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
        }
    }

    private void travelexpAmountError() {
        String amount = et_amount.getText().toString();
        if (amount.equals("") || amount.equals(null) || amount.equalsIgnoreCase("") || amount.equalsIgnoreCase(null)) {
            et_amount.setError("*Enter amount.");
            et_amount.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_amount.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
        } else {
            et_amount.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_amount.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
        }
    }

    private void travelexpRemarksError() {
        String remarks = et_remarks.getText().toString();
        if (remarks.equals("") || remarks.equals(null) || remarks.equalsIgnoreCase("") || remarks.equalsIgnoreCase(null)) {
            et_remarks.setError("*Enter remarks.");
            et_remarks.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_remarks.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
        } else {
            et_remarks.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_remarks.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
        }
    }

    /**
     * Validates the activity-type choice through its label: the placeholder "Select Activity Type"
     * turns the label into a red "*Empty", and any other choice restores the black "Activity Type"
     * label with a tick.
     */
    private void spinnerActivityTypeError() {
        String activitytype = ActivitySelected;
        if (activitytype.equals("Select Activity Type")) {
            tv_activity_type.setText("*Empty");
            tv_activity_type.setTextColor(Color.RED);
            tv_activity_type.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
        } else {
            tv_activity_type.setText("Activity Type");
            tv_activity_type.setTextColor(Color.BLACK);
            tv_activity_type.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
        }
    }

    /**
     * The paid total is trimmed first; empty text, "0.00" and the text "null" all count as no
     * amount entered.
     */
    private void travelexpTotalAmountError() {
        String str_total_paid = et_paid.getText().toString().trim();
        if (str_total_paid.equals("") || str_total_paid.equals(null) || str_total_paid.equalsIgnoreCase("") || str_total_paid.equalsIgnoreCase(null)
                || str_total_paid.equals("0.00") || str_total_paid.equalsIgnoreCase("0.00") || str_total_paid.equals("" + null + "") || str_total_paid.equalsIgnoreCase("" + null + "")||str_total_paid.equals(" 0.0") || str_total_paid.equalsIgnoreCase(" 0.0")) {
            et_paid.setError("*Enter total amount.");
            et_paid.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_paid.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
        } else {
            et_paid.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_paid.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
        }
    }

    /**
     * Once the user has moved on to the summary, this re-checks the talk-with field so an empty
     * one is marked without waiting for a submit.
     */
    private void focusError() {
        if (et_summary.isFocused()) {
            if (et_talk_with.getText().toString().equals("") || et_talk_with.getText().toString().equals(null) || et_talk_with.getText().toString().equalsIgnoreCase("")
                    || et_talk_with.getText().toString().equalsIgnoreCase("")) {
                talkwithaddtextError();
            }
        }
    }

    /**
     * The given layout must contain a TextView with id text_Toast_Message, which receives the
     * message; the toast is centred and shown for the long duration.
     */
    private void custom_Toast(String message, int layout) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View layouttoast = inflater.inflate(layout,null);
        TextView text = (TextView) layouttoast.findViewById(R.id.text_Toast_Message);
        text.setText(message);
        Toast toast = new Toast(getActivity());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layouttoast);
        toast.show();
    }

    @Override
    public void onDestroy() {
        obj.close();
        super.onDestroy();
    }

    /**
     * Runs each time the fragment returns to the foreground, so a total paid elsewhere is shown
     * again here.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            SaibaMobiDataHelper obj = new SaibaMobiDataHelper(getActivity());
            String stredt_total_paid = obj.updateTotalPaid();
            Log.i("Updated", "" + stredt_total_paid);
            // "0", the text "null" and an empty result are all shown as "0", so et_paid and
            // str_paid always hold a number-like string after this branch.
            if (stredt_total_paid.equals("0") || stredt_total_paid.equals("null") || stredt_total_paid.equals("")) {
                et_paid.setText("0");
                str_paid = "0";
            } else {
                et_paid.setText(stredt_total_paid);
                str_paid = stredt_total_paid;
            }
            obj.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the background thread of ShowLeadsOldAsyncTask. A network or read failure returns
     * early and leaves the four lists as they were, so only a successful reply rebuilds them.
     */
    private void leadsold_list_parsing() {
        HttpPost httppost_leadseachVisit;
        StringBuffer buffer_last_activity;
        String line;
        try {
            HttpClient httpclient_leadsEachVisit = new DefaultHttpClient();
            HttpContext httpContext_login = new BasicHttpContext();
            httppost_leadseachVisit = new HttpPost(service_url + "/GetCustomerProspect");
            List nameValuePairs = new ArrayList();
            // permitAll lifts StrictMode checks for the calling thread, so the blocking HTTP call
            // is not rejected by the thread policy.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            // Form fields sent to the service: the Leads table, an empty name filter, and the user
            // code, branch and user type held by this fragment.
            nameValuePairs.add(new BasicNameValuePair("Table", "Leads"));
            nameValuePairs.add(new BasicNameValuePair("Name", ""));
            nameValuePairs.add(new BasicNameValuePair("Code", rmsp_code));
            nameValuePairs.add(new BasicNameValuePair("BranchCode", branchCode));
            nameValuePairs.add(new BasicNameValuePair("Usertype", appUsertype));
            httppost_leadseachVisit.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            Log.e("custpros", "custpros  ");
            // Execute HTTP post request
            HttpResponse response_leadsEachVisit = httpclient_leadsEachVisit.execute(httppost_leadseachVisit, httpContext_login);
            Log.e("custpros", "custpros  " + response_leadsEachVisit);
            BufferedReader reader = new BufferedReader(new InputStreamReader(response_leadsEachVisit.getEntity().getContent(), "UTF-8"));
            buffer_last_activity = new StringBuffer("");
            // readLine strips line breaks, so the stored XML is the body joined into one line;
            // this is harmless for the DOM parse below.
            while ((line = reader.readLine()) != null) {
                buffer_last_activity.append(line);
            }
            System.out.println(buffer_last_activity.toString());

            returnedResponse = buffer_last_activity.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            // Clearing before re-adding "Select" at index 0 keeps a repeated load from duplicating
            // entries and keeps the placeholder at the same index in all four lists.
            customer_list.clear();
            cust_code_list.clear();
            custAdress_list.clear();
            custCity_list.clear();
            customer_list.add(0, "Select");
            cust_code_list.add(0, "Select");
            custAdress_list.add(0, "Select");
            custCity_list.add(0, "Select");
            // Shared customer list in BasicUtility is also emptied, so it holds only the objects
            // parsed from this reply.
            BasicUtility.customer_list().clear();
            NodeList nodes_for_customerdata = BasicUtility.getDocElement(returnedResponse).getElementsByTagName("ForGetCustomerProspect");
            if (nodes_for_customerdata != null) {
                if (nodes_for_customerdata.getLength() > 0) {
                    // Each ForGetCustomerProspect element gives one Customer_list_pojo. Each of
                    // its four fields is added to its list only when the child element has text,
                    // and each field has its own try so one bad field does not skip the others.
                    for (int k = 0; k < nodes_for_customerdata.getLength(); k++) {
                        Customer_list_pojo CoustomerList_element_all = new Customer_list_pojo();
                        Element element_for_customerdata = (Element) nodes_for_customerdata.item(k);
                        Element el_for_customerDetails_id = (Element) element_for_customerdata.getElementsByTagName("auto_id").item(0);
                        Element el_for_customerDetails_name = (Element) element_for_customerdata.getElementsByTagName("name").item(0);
                        Element el_for_customerDetails_address = (Element) element_for_customerdata.getElementsByTagName("address").item(0);
                        Element el_for_customerDetails_city = (Element) element_for_customerdata.getElementsByTagName("city").item(0);
                        try {
                            if (el_for_customerDetails_id.getFirstChild() != null) {
                                String str_for_autoid = el_for_customerDetails_id.getFirstChild().getNodeValue();
                                Log.e("auto_id", "auto_id  " + str_for_autoid);
                                CoustomerList_element_all.setAuto_id(str_for_autoid);
                                cust_code_list.add(str_for_autoid);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            if (el_for_customerDetails_name.getFirstChild() != null) {
                                String str_for_name = el_for_customerDetails_name.getFirstChild().getNodeValue();
                                Log.e("name", "name  " + str_for_name);
                                CoustomerList_element_all.setName(str_for_name);

                                customer_list.add(str_for_name);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            if (el_for_customerDetails_address.getFirstChild() != null) {
                                String str_for_address = el_for_customerDetails_address.getFirstChild().getNodeValue();
                                Log.e("address", "address  " + str_for_address);
                                CoustomerList_element_all.setAdress(str_for_address);

                                custAdress_list.add(str_for_address);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            if (el_for_customerDetails_city.getFirstChild() != null) {
                                String str_for_city = el_for_customerDetails_city.getFirstChild().getNodeValue();
                                Log.e("city", "city  " + str_for_city);
                                CoustomerList_element_all.setCity(str_for_city);

                                custCity_list.add(str_for_city);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The object is stored even when some of its fields were missing, so the
                        // shared list has one entry per XML element.
                        BasicUtility.customer_list().add(CoustomerList_element_all);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Loads the customer list off the UI thread and then binds it to the name field. The screen
     * orientation is locked while the dialog shows and released once binding succeeds.
     */
    private class ShowLeadsOldAsyncTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Cancelable dialog, so the user can dismiss it by back or by touching outside while
            // the request is still running.
            progressBar = ProgressDialog.show(getActivity(), "Please wait", "Loading");
            progressBar.setCancelable(true);
            progressBar.setCanceledOnTouchOutside(true);
            lockScreenOrientation();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                leadsold_list_parsing();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            try {
                if (progressBar.isShowing() && progressBar != null) {
                    progressBar.dismiss();
                }
                if (!customer_list.isEmpty()) {
                    ArrayAdapter<String> array_values_leadsOld = new ArrayAdapter<String>(getActivity(), R.layout.simple_spinnr,
                            customer_list);

                    autoComplete_cust_name.setAdapter(array_values_leadsOld);
                    autoComplete_cust_name.setText(update_called_to);
                    // Looks up the name being edited in customer_list and uses the same index for
                    // code, address and city. For example, a match at position 3 picks element 3
                    // of each of the other lists. A name that is not found gives -1, and the get
                    // call throws into the catch below.
                    int customerPosition = customer_list.indexOf(update_called_to);
                    custCodeSelection = cust_code_list.get(customerPosition);
                    customerAdressSelect = custAdress_list.get(customerPosition);
                    custCitySelect = custCity_list.get(customerPosition);

                    unlockScreenOrientation();
                    autoComplete_cust_name.setOnItemClickListener(new CustomerNameSelected());
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("CustomerAsynonposterr ", "" + e.getMessage());
            }
        }

        /**
         * Pins the activity to its current landscape or portrait orientation; any other reported
         * value falls back to NOSENSOR.
         */
        private void lockScreenOrientation() {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // This is Land Scape
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
            }
        }

        /**
         * Hands orientation control back to the sensor, ending the lock taken in onPreExecute.
         */
        private void unlockScreenOrientation() {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
    }

}
