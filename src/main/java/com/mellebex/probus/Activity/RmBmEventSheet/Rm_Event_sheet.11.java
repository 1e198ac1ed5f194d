package com.mellebex.probus.Activity.RmBmEventSheet;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import com.mellebex.probus.R;
import java.util.ArrayList;

/**
 * Fragment for the RM event sheet. Background tasks fill the lookup lists, and their onPostExecute
 * attaches them to spinners and auto-complete fields on the main thread. A green tick on a field's
 * label marks a real choice; the entry "Select" marks no choice and clears the tick.
 */
public class Rm_Event_sheet extends Fragment {

    //views
    AutoCompleteTextView autoCompleteTextView_insurer_name,autoCompleteTextView_insurer_branch;
    LinearLayout ll_codes_group,ll_visibility_travelling_exp_visit_from,ll_visibility_travelling_exp_visit_to,ll_visibility_travelling_exp_rate_per_km,ll_visibility_travelling_exp_distance,ll_visibility_travelling_exp_remarks,ll_visibility_travelling_exp_amount,ll_visibility_travelling_exp_total_amount;
    TextView tv_customer_status,tv_current_call_status,tv_pending_metter,tv_insurer_name,tv_insurer_branch,tv_call_related_to,tv_spend_on;
    Button btn_add_travell;
    EditText et_amount;
    Spinner spnr_customer_status,spnr_current_call_status,spnr_pending_metter,spnr_call_related_to;
    ProgressDialog progressBar;
    private View view;

    //varables
    ArrayList<String> pending_metter_list,customer_status_list,current_call_status_list,insurerName_list,insurerBranch_list,insurer_code_list,TpaNAme_list,TpaBranch_list;
    /**
     * Each selection holds the text of the chosen item. The three code selections are set to the
     * string "null", not to Java null, whenever the code group is hidden.
     */
    String belongsToSelected,pendingMetterSelection,callRelatedSelection,spentonselection,groupNameSelection,CscCodeSelection,RmCodeSelection,customerStatusSelection,currentCallStatusSelection,
            InsurerBranchSelection,InsurerNameSelected,insurerCodeSelection,tpaNameSelections;
    int i;



    private class ShowTPANameAsynchTask extends AsyncTask<Void,Void,Void>{
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // progressBar is one field shared with ShowInsuerNameAsyncTask, so if both tasks run
            // at once, the later show replaces the reference and only that dialog is dismissed.
            // The dialog is cancelable, so the user can close it while the list is still loading.
            progressBar = ProgressDialog.show(getActivity(), "Wait", "Loading");
            progressBar.setCancelable( true );
            progressBar.setCanceledOnTouchOutside( true );
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // A parsing failure is only printed, and onPostExecute still runs with whatever
                // TpaNAme_list holds at that point.
                TPA_Name_parsing();
            }catch (Exception e){
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                if(progressBar.isShowing()){
                    if(progressBar!=null)
                        progressBar.dismiss();
                }
                // This sets the adapter and item listener on the same field that
                // ShowInsuerNameAsyncTask uses, so whichever of the two tasks finishes last
                // decides what the field lists and what a pick does.
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getActivity(),R.layout.simple_spinnr,TpaNAme_list);
                autoCompleteTextView_insurer_name.setAdapter(arrayAdapter);
                showAlertList2();
                autoCompleteTextView_insurer_name.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        tv_insurer_name.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.ic_accept_green_18dp,0);
                        tpaNameSelections = parent.getItemAtPosition(position).toString();
                        // The branch list is emptied before the branch task refills it for the
                        // newly picked TPA name.
                        TpaBranch_list.clear();
                        new ShowTPABarnchAsynchTask().execute();
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }


    /**
     * Maps the picked branch name to its insurer code by position. This relies on
     * insurerBranch_list and insurer_code_list being filled in step, so the same index refers to
     * the same branch. With duplicate branch names, indexOf returns the first one, so every
     * duplicate gets that first code. If the text is not in the list, indexOf gives -1, get
     * throws, the catch logs it, and insurerCodeSelection keeps its previous value.
     */
    class InsurerBranchSelected implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            try {
                tv_insurer_branch.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.ic_accept_green_18dp,0);
                InsurerBranchSelection = parent.getItemAtPosition(position).toString();
                int get_index_of_branch = insurerBranch_list.indexOf(InsurerBranchSelection);
                insurerCodeSelection = insurer_code_list.get(get_index_of_branch);

            }catch (Exception e){
                e.printStackTrace();
                Log.e("InsuBraSelecinerr",""+e.getMessage());
            }
        }
    }



    /**
     * Runs without a progress dialog. It is started each time an insurer name is picked.
     */
    private class ShowInsurerBranchAnsycTask extends AsyncTask<Void,Void,Void>{
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                    Insurer_Branch_parsing();
            }catch (Exception e){
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                // When no branches were loaded, no new adapter or listener is set on the branch
                // field.
                if (!insurerBranch_list.isEmpty()) {
                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getActivity(), R.layout.simple_spinnr, insurerBranch_list);
                    autoCompleteTextView_insurer_branch.setAdapter(arrayAdapter);
                    autoCompleteTextView_insurer_branch.setOnItemClickListener(new InsurerBranchSelected());
                } 
            }
            catch (Exception e){
                    e.printStackTrace();
                    Log.e("autotxtInsurerBranch", "" + e.getMessage());
            }
        }
    }




    /**
     * Loads insurer names into the same auto-complete field that ShowTPANameAsynchTask uses.
     */
    private class ShowInsuerNameAsyncTask extends AsyncTask<Void,Void,Void>{
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar = ProgressDialog.show(getActivity(), "Please Wait", "Loading");
            progressBar.setCancelable( true );
            progressBar.setCanceledOnTouchOutside( true );
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try{
                Insurer_Name_parsing();
            }catch (Exception e){
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
                try {
                    if (progressBar.isShowing()) {
                        if (progressBar != null)
                            progressBar.dismiss();
                    }
                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getActivity(), R.layout.simple_spinnr, insurerName_list);
                    autoCompleteTextView_insurer_name.setAdapter(arrayAdapter);
                    showAlertList1();
                    autoCompleteTextView_insurer_name.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            tv_insurer_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                            InsurerNameSelected = parent.getItemAtPosition(position).toString();
                            // The old branches are emptied before the branch task loads them for
                            // the newly picked insurer name.
                            insurerBranch_list.clear();
                            new ShowInsurerBranchAnsycTask().execute();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("autCmptTxtInsurerErr", "" + e.getMessage());
                }
        }
    }


    private class ShowCurrentCallStatusAsyncTask extends AsyncTask<Void,Void,Void>{
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                Current_Call_Status_parsing();
            }catch (Exception e){
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                // If the list is empty, the spinner gets no adapter and no listener.
                if (!current_call_status_list.isEmpty()) {
                    ArrayAdapter arrayAdapter = new ArrayAdapter<String>(getActivity(), R.layout.simple_spinnr, current_call_status_list);
                    arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spnr_current_call_status.setAdapter(arrayAdapter);
                    spnr_current_call_status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                            currentCallStatusSelection = parent.getItemAtPosition(position).toString();
                            // "Select" is the placeholder entry, so choosing it removes the tick
                            // instead of showing it.
                            if(currentCallStatusSelection.equals("Select")){
                                tv_current_call_status.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                            }else{
                                tv_current_call_status.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.ic_accept_green_18dp,0);
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the code group only when belongsToSelected is "Leads" and the status is "Prospect
     * Now". Any other combination hides the group and resets the group, RM and CSC selections to
     * "null".
     */
    private class CustomerSelected implements AdapterView.OnItemSelectedListener{

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
          try {
              customerStatusSelection = parent.getItemAtPosition(position).toString();

              if(customerStatusSelection.equals("Select")){
                  tv_customer_status.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
              }else{
                  tv_customer_status.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.ic_accept_green_18dp,0);
              }
              // belongsToSelected must be set before the spinner reports its first selection.
              // Otherwise equals throws on null, the catch logs it, and the group visibility is
              // left as it was.
              if (belongsToSelected.equals("Leads") && customerStatusSelection.equals("Prospect Now")) {
                  // The visibility check means the three lookup tasks start only when the group
                  // changes from hidden to visible, not each time "Prospect Now" is selected
                  // again.
                  if (ll_codes_group.getVisibility() == View.GONE) {
                      ll_codes_group.setVisibility(View.VISIBLE);
                      new ShowGroupNameAsyncTask().execute();
                      new ShowRmNameCodeAsyncTask().execute();
                      new ShowCscNameCodeAsyncTask().execute();

                      tv_customer_status.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.ic_accept_green_18dp,0);
                  }
              } else {
                  if (ll_codes_group.getVisibility() == View.VISIBLE) {
                      ll_codes_group.setVisibility(View.GONE);
                  }
                  // These are the literal text "null". Code that reads these fields must compare
                  // against that string, not test for null.
                  RmCodeSelection = "null";
                  CscCodeSelection = "null";
                  groupNameSelection = "null";
              }
          }catch (Exception e){
              e.printStackTrace();
              Log.e("Customer Selected Error",""+e.getMessage());
          }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }


    private class ShowCustomerStatusAsyncTask extends AsyncTask<Void,Void,Void>{
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                Customer_Status_parsing();
            }catch (Exception e){
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
             try {
                 if (!customer_status_list.isEmpty()) {
                        ArrayAdapter arrayAdapter = new ArrayAdapter<String>(getActivity(), R.layout.simple_spinnr, customer_status_list);
                        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spnr_customer_status.setAdapter(arrayAdapter);
                        spnr_customer_status.setOnItemSelectedListener(new CustomerSelected());
                  }
             }catch (Exception e){
                e.printStackTrace();
             }
        }
    }



    private class callRelatedSeleted implements AdapterView.OnItemSelectedListener{

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            try{
                callRelatedSelection = parent.getItemAtPosition(position).toString();
                if(callRelatedSelection.equals("Select")){
                    tv_call_related_to.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                }else{
                    tv_call_related_to.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.ic_accept_green_18dp,0);
                }

            }catch (Exception e){
                e.printStackTrace();
                Log.e("CalRelSelecErr",""+e.getMessage());
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    private class pendingMetterSeletcetd implements AdapterView.OnItemSelectedListener{

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
          try{
              pendingMetterSelection = parent.getItemAtPosition(position).toString();
              if(pendingMetterSelection.equals("Select")){
                  tv_pending_metter.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
              }else{
                  tv_pending_metter.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.ic_accept_green_18dp,0);
              }

          }catch (Exception e){
              e.printStackTrace();
              Log.e("PendmatterselecEr",""+e.getMessage());
          }

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    private class ShowPendingMetterAsyncTask extends AsyncTask<Void,Void,Void>{
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                Pending_metter_parsing();
            }catch (Exception e){
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            try {
                if (!pending_metter_list.isEmpty()) {
                    ArrayAdapter arrayAdapter = new ArrayAdapter<String>(getActivity(), R.layout.simple_spinnr, pending_metter_list);
                    arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spnr_pending_metter.setAdapter(arrayAdapter);
                    // One adapter instance backs both spinners, so pending matter and call related
                    // to always offer the same entries from pending_metter_list.
                    spnr_call_related_to.setAdapter(arrayAdapter);
                    spnr_pending_metter.setOnItemSelectedListener(new pendingMetterSeletcetd());
                    spnr_call_related_to.setOnItemSelectedListener(new callRelatedSeleted());
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }




    /**
     * Shows expense fields for the chosen mode. "Select" hides every field and the add button.
     * "Air Travel" and "Train" show from, to, remarks, amount and total, with an editable amount.
     * "Auto", "Bus", "Taxi" and "Own Vehicle" also show rate per km and distance, and lock the
     * amount. "Food Expenses" and "Misc Expenses" show only remarks, amount and total, with an
     * editable amount. Any other text changes nothing, so the previous layout stays.
     */
    private class SpentonSelected implements AdapterView.OnItemSelectedListener{

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
          try{
              spentonselection = parent.getItemAtPosition(position).toString();
              if(spentonselection.equals("Select")){
                  tv_spend_on.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                  ll_visibility_travelling_exp_visit_from.setVisibility(View.GONE);
                  ll_visibility_travelling_exp_visit_to.setVisibility(View.GONE);
                  ll_visibility_travelling_exp_rate_per_km.setVisibility(View.GONE);
                  ll_visibility_travelling_exp_distance.setVisibility(View.GONE);
                  ll_visibility_travelling_exp_remarks.setVisibility(View.GONE);
                  ll_visibility_travelling_exp_amount.setVisibility(View.GONE);
                  ll_visibility_travelling_exp_total_amount.setVisibility(View.GONE);
                  btn_add_travell.setVisibility(View.GONE);

              }
              else if(spentonselection.equals("Air Travel") || spentonselection.equals("Train")){
                  ll_visibility_travelling_exp_visit_from.setVisibility(View.VISIBLE);
                  ll_visibility_travelling_exp_visit_to.setVisibility(View.VISIBLE);
                  ll_visibility_travelling_exp_rate_per_km.setVisibility(View.GONE);
                  ll_visibility_travelling_exp_distance.setVisibility(View.GONE);
                  ll_visibility_travelling_exp_remarks.setVisibility(View.VISIBLE);
                  ll_visibility_travelling_exp_amount.setVisibility(View.VISIBLE);
                  ll_visibility_travelling_exp_total_amount.setVisibility(View.VISIBLE);
                  // The amount is made editable again here because the distance-based modes turn
                  // focus off, and that state persists when the user switches modes.
                  et_amount.setFocusable(true);
                  et_amount.setFocusableInTouchMode(true);
                  btn_add_travell.setVisibility(View.VISIBLE);
                  tv_spend_on.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.ic_accept_green_18dp,0);
              }else if(spentonselection.equals("Auto") || spentonselection.equals("Bus") || spentonselection.equals("Taxi") || spentonselection.equals("Own Vehicle")){
                  ll_visibility_travelling_exp_visit_from.setVisibility(View.VISIBLE);
                  ll_visibility_travelling_exp_visit_to.setVisibility(View.VISIBLE);
                  ll_visibility_travelling_exp_rate_per_km.setVisibility(View.VISIBLE);
                  ll_visibility_travelling_exp_distance.setVisibility(View.VISIBLE);
                  ll_visibility_travelling_exp_remarks.setVisibility(View.VISIBLE);
                  ll_visibility_travelling_exp_amount.setVisibility(View.VISIBLE);
                  ll_visibility_travelling_exp_total_amount.setVisibility(View.VISIBLE);
                  btn_add_travell.setVisibility(View.VISIBLE);
                  // the amount is not typed in for these modes
                  et_amount.setFocusable(false);
                  et_amount.setFocusableInTouchMode(false);
                  tv_spend_on.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.ic_accept_green_18dp,0);
              } else if(spentonselection.equals("Food Expenses") || spentonselection.equals("Misc Expenses")){

                  ll_visibility_travelling_exp_visit_from.setVisibility(View.GONE);
                  ll_visibility_travelling_exp_visit_to.setVisibility(View.GONE);
                  ll_visibility_travelling_exp_rate_per_km.setVisibility(View.GONE);
                  ll_visibility_travelling_exp_distance.setVisibility(View.GONE);
                  ll_visibility_travelling_exp_remarks.setVisibility(View.VISIBLE);
                  ll_visibility_travelling_exp_amount.setVisibility(View.VISIBLE);
                  ll_visibility_travelling_exp_total_amount.setVisibility(View.VISIBLE);
                  btn_add_travell.setVisibility(View.VISIBLE);
                  // This also undoes the locked amount left by a distance-based mode.
                  et_amount.setFocusable(true);
                  et_amount.setFocusableInTouchMode(true);
                  tv_spend_on.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.ic_accept_green_18dp,0);

              }

          }catch (Exception e){

              e.printStackTrace();
              Log.e("SpentonSelected error",""+e.getMessage());
          }



        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    
}
