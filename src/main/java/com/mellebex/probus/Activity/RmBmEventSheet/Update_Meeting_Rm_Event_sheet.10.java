/*
 * Drives the selection side of a form for updating a meeting event sheet. Two background tasks
 * load the customer status and pending matter lists; each task then binds its list to spinners on
 * the UI thread and attaches the matching selection listener. Each listener stores the chosen text
 * in a field and shows a green tick on its label once anything other than "Select" is chosen. The
 * customer status listener also shows or hides the codes group, depending on the belongs-to value.
 * The spend-on listener shows only the expense fields that fit the chosen mode of travel or
 * expense.
 */
package com.mellebex.probus.Activity.RmBmEventSheet;

import android.app.Fragment;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import com.mellebex.probus.R;
import java.util.ArrayList;

/**
 * Fragment for updating an RM meeting event sheet. Holds the item-selection
 * listeners and loading tasks for the call related to, customer status,
 * pending matter and spend-on spinners.
 */
public class Update_Meeting_Rm_Event_sheet extends Fragment {

    /**
     * Labels that carry the green tick drawable on their right side, which shows that the matching
     * choice has been made.
     */
    TextView tv_call_related_to,tv_customer_status,tv_pending_metter,tv_spend_on;
    Spinner spnr_call_related_to,spnr_customer_status,spnr_pending_metter;
    /**
     * Latest chosen spinner texts; each is overwritten on every selection, including the "Select"
     * placeholder.
     */
    String callRelatedSelection,customerStatusSelection,pendingMetterSelection;
    /**
     * Read by CustomerSelected together with the customer status to decide whether the codes group
     * is shown.
     */
    String belongsToSelected;
    int i;

    /**
     * Row containers whose visibility CustomerSelected and SpentonSelected switch between VISIBLE
     * and GONE.
     */
    LinearLayout ll_codes_group,ll_visibility_travelling_exp_visit_from, ll_visibility_travelling_exp_visit_to, ll_visibility_travelling_exp_rate_per_km, ll_visibility_travelling_exp_distance, ll_visibility_travelling_exp_remarks,ll_visibility_travelling_exp_amount,ll_visibility_travelling_exp_total_amount;
    EditText et_amount;
    Button btn_add_travell;

    /**
     * Listener that the pending matter task attaches to the pending matter spinner.
     */
    private class pendingMetterSeletcetd implements AdapterView.OnItemSelectedListener{

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            try {
                // The item's toString text is kept, so the comparison below only matches an item
                // whose text is exactly "Select", with the same case.
                pendingMetterSelection = parent.getItemAtPosition(position).toString();
                // Choosing "Select" clears all compound drawables on the label, removing the tick;
                // any other item puts the tick in the right slot.
                if(pendingMetterSelection.equals("Select"))
                    tv_pending_metter.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                else
                    tv_pending_metter.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.ic_accept_green_18dp,0);
            } catch (Exception e) {
                e.printStackTrace();
                // The empty-string prefix keeps the log message a non-null String even when
                // getMessage returns null.
                Log.e("PendmatterselecEr", "" + e.getMessage());
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }


    /**
     * Attached by the pending matter task as well, so it receives items from the pending matter
     * list.
     */
    private class callRelatedSeleted implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            try {
                callRelatedSelection = parent.getItemAtPosition(position).toString();
                if (callRelatedSelection.equals("Select"))
                    tv_call_related_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                else
                    tv_call_related_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
            }
            catch (Exception e){
                e.printStackTrace();
                Log.e("CalRelSelecErr",""+ e.getMessage());
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }


    /**
     * Attached to the customer status spinner once its list has loaded.
     */
    private class CustomerSelected implements AdapterView.OnItemSelectedListener{

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            try {
                customerStatusSelection = parent.getItemAtPosition(position).toString();
                if(customerStatusSelection.equals("Select"))
                    tv_customer_status.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                else
                    tv_customer_status.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.ic_accept_green_18dp,0);

                // A lead turned prospect needs group, RM and CSC codes
                if(belongsToSelected.equals("Leads") && customerStatusSelection.equals("Prospect Now")) {
                    // The GONE check means the three loading tasks start only when the group goes
                    // from hidden to shown; choosing the same status again does not start them
                    // again.
                    if (ll_codes_group.getVisibility() == View.GONE){
                        ll_codes_group.setVisibility(View.VISIBLE);
                        new ShowGroupNameAsyncTask().execute();
                        new ShowRmNameCodeAsyncTask().execute();
                        new ShowCscNameCodeAsyncTask().execute();
                        tv_customer_status.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.ic_accept_green_18dp,0);
                    }
                }
                else {
                    // Any other combination, including a non-lead with "Prospect Now", hides the
                    // group and clears the three code selections.
                    if (ll_codes_group.getVisibility() == View.VISIBLE)
                        ll_codes_group.setVisibility(View.GONE);
                    // The code selections are reset to the four-letter text "null", not to a null
                    // reference, so later equals checks on them do not throw.
                    RmCodeSelection = "null";
                    CscCodeSelection = "null";
                    groupNameSelection = "null";
                }
            }
            catch (Exception e){
                e.printStackTrace();
                Log.e("Customer Selected Error",""+ e.getMessage());
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    /**
     * Hold the group, RM and CSC code choices; the only place here that writes them is the reset
     * in CustomerSelected.
     */
    String RmCodeSelection,CscCodeSelection,groupNameSelection;

    /**
     * Filled by Customer_Status_parsing on the background thread and read in onPostExecute on the
     * UI thread.
     */
    ArrayList<String> customer_status_list;

    private class ShowCustomerStatusAsyncTask extends AsyncTask<Void,Void,Void>{

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // Any exception from parsing is printed and swallowed, so onPostExecute still runs
                // with whatever the list holds.
                Customer_Status_parsing();
            }
            catch (Exception e){
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                // An empty list leaves the spinner without an adapter or listener, so
                // customerStatusSelection keeps its earlier value. A list that was never assigned
                // throws here, and the catch below prints it.
                if (!customer_status_list.isEmpty()) {
                    // getActivity() supplies the context, so the fragment must still be attached
                    // when the task finishes.
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.simple_spinnr, customer_status_list);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spnr_customer_status.setAdapter(adapter);
                    // The listener is attached only after the adapter is in place, so selections
                    // are only handled once the list has loaded.
                    spnr_customer_status.setOnItemSelectedListener(new CustomerSelected());
                }
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Filled by Pending_metter_parsing and bound to two spinners in onPostExecute.
     */
    ArrayList<String> pending_metter_list;
    private class ShowPendingMetterAsyncTask extends AsyncTask<Void,Void,Void>{

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                Pending_metter_parsing();
            }
            catch (Exception e){
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                // As with customer status, an empty list leaves both spinners without an adapter
                // and without listeners.
                if (!pending_metter_list.isEmpty()) {
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.simple_spinnr, pending_metter_list);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spnr_pending_metter.setAdapter(adapter);
                    // The call related to spinner gets the same adapter instance, so both spinners
                    // show the same items, backed by one list.
                    spnr_call_related_to.setAdapter(adapter);
                    spnr_pending_metter.setOnItemSelectedListener(new pendingMetterSeletcetd());
                    // Each spinner gets its own listener, so the two choices are stored and ticked
                    // independently even though they share items.
                    spnr_call_related_to.setOnItemSelectedListener(new callRelatedSeleted());
                }
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
    }


    /**
     * Chosen spend-on text; no adapter or setOnItemSelectedListener call for this listener appears
     * here.
     */
    String spentonselection;
    private class SpentonSelected implements AdapterView.OnItemSelectedListener{

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            try {
                spentonselection = parent.getItemAtPosition(position).toString();
                // "Select" hides every expense row and the add button. It leaves the amount
                // field's focusability as the last choice set it.
                if (spentonselection.equals("Select")) {
                    tv_spend_on.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    ll_visibility_travelling_exp_visit_from.setVisibility(View.GONE);
                    ll_visibility_travelling_exp_visit_to.setVisibility(View.GONE);
                    ll_visibility_travelling_exp_rate_per_km.setVisibility(View.GONE);
                    ll_visibility_travelling_exp_distance.setVisibility(View.GONE);
                    ll_visibility_travelling_exp_remarks.setVisibility(View.GONE);
                    ll_visibility_travelling_exp_amount.setVisibility(View.GONE);
                    ll_visibility_travelling_exp_total_amount.setVisibility(View.GONE);
                    btn_add_travell.setVisibility(View.GONE);
                }
                else if (spentonselection.equals("Air Travel") || spentonselection.equals("Train")) {
                    ll_visibility_travelling_exp_visit_from.setVisibility(View.VISIBLE);
                    ll_visibility_travelling_exp_visit_to.setVisibility(View.VISIBLE);
                    ll_visibility_travelling_exp_rate_per_km.setVisibility(View.GONE);
                    ll_visibility_travelling_exp_distance.setVisibility(View.GONE);
                    ll_visibility_travelling_exp_remarks.setVisibility(View.VISIBLE);
                    ll_visibility_travelling_exp_amount.setVisibility(View.VISIBLE);
                    ll_visibility_travelling_exp_total_amount.setVisibility(View.VISIBLE);
                    // Both focus flags must be set back to true, because a road choice may have
                    // turned them off earlier.
                    et_amount.setFocusable(true);
                    et_amount.setFocusableInTouchMode(true);
                    btn_add_travell.setVisibility(View.VISIBLE);
                    tv_spend_on.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                }
                else if (spentonselection.equals("Auto") || spentonselection.equals("Bus") || spentonselection.equals("Taxi") || spentonselection.equals("Own Vehicle")) {
                    // Amount is derived from distance and rate, so it is not editable
                    ll_visibility_travelling_exp_visit_from.setVisibility(View.VISIBLE);
                    ll_visibility_travelling_exp_visit_to.setVisibility(View.VISIBLE);
                    ll_visibility_travelling_exp_rate_per_km.setVisibility(View.VISIBLE);
                    ll_visibility_travelling_exp_distance.setVisibility(View.VISIBLE);
                    ll_visibility_travelling_exp_remarks.setVisibility(View.VISIBLE);
                    ll_visibility_travelling_exp_amount.setVisibility(View.VISIBLE);
                    ll_visibility_travelling_exp_total_amount.setVisibility(View.VISIBLE);
                    et_amount.setFocusable(false);
                    et_amount.setFocusableInTouchMode(false);
                    btn_add_travell.setVisibility(View.VISIBLE);
                    tv_spend_on.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                }
                else if (spentonselection.equals("Food Expenses") || spentonselection.equals("Misc Expenses")){
                    ll_visibility_travelling_exp_visit_from.setVisibility(View.GONE);
                    ll_visibility_travelling_exp_visit_to.setVisibility(View.GONE);
                    ll_visibility_travelling_exp_rate_per_km.setVisibility(View.GONE);
                    ll_visibility_travelling_exp_distance.setVisibility(View.GONE);
                    ll_visibility_travelling_exp_remarks.setVisibility(View.VISIBLE);
                    ll_visibility_travelling_exp_amount.setVisibility(View.VISIBLE);
                    ll_visibility_travelling_exp_total_amount.setVisibility(View.VISIBLE);
                    btn_add_travell.setVisibility(View.VISIBLE);
                    et_amount.setFocusable(true);
                    et_amount.setFocusableInTouchMode(true);
                    // A text that matches none of these branches changes nothing, so rows and the
                    // tick stay as the previous choice left them.
                    tv_spend_on.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                }
            }
            catch (Exception e){
                e.printStackTrace();
                // Failures, such as a row that was never bound, are logged, and the rest of that
                // branch's visibility changes are skipped.
                Log.e("SpentonSelected error",""+ e.getMessage());
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

}
