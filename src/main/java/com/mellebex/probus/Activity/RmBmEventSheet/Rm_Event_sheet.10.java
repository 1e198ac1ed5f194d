package com.mellebex.probus.Activity.RmBmEventSheet;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import com.mellebex.probus.R;
import java.util.ArrayList;

/**
 * Fragment that fills the customer, insurer/bank/surveyor name, branch and forward-call fields
 * from lists that the *_parsing methods load on background threads. Several tasks write to the
 * same fields and views, so whichever finishes or is clicked last wins.
 */
public class Rm_Event_sheet extends Fragment {

    private View view;
    Spinner spnr_forward_call_rm_csc;

    AutoCompleteTextView autoComplete_cust_name;
    AutoCompleteTextView autoCompleteTextView_insurer_name,
            autoCompleteTextView_insurer_branch;

    ProgressDialog progressBar;
    int i;
    String leadNameSeletion, tpaBranchSelections, surveyorNameSelections, surveyorBranchSelections, bankSelections;
    String insurerCodeSelection,
            forwardCodeSelection, Rmname_Selection,
            CSCNAme_Selection, Telecaller_Selection;

    ArrayList<String> customer_list;
    ArrayList<String> TpaBranch_list;
    ArrayList<String> Tpa_code_list;
    ArrayList<String> surveyorNAme_list;
    ArrayList<String> surverorBranch_list;
    ArrayList<String> Surveyorcode_list;
    ArrayList<String> Bankcode_list;
    ArrayList<String> BankName_list;
    ArrayList<String> SpRmName_list;
    ArrayList<String> SpRmCode_list;
    ArrayList<String> telacallerName_list;
    ArrayList<String> telecaller_code_list;
    ArrayList<String> spcsc_Name_list;
    ArrayList<String> spcsc_code_code_list;

    TextView tv_belongs_to, tv_insurer_branch, tv_insurer_name;
    TextView tv_forward_call_rm_csc;

    private class ShowCustomerAsyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // progressBar is one field shared by every task that shows a dialog. Starting a second
            // such task replaces the reference, so only the newest dialog is dismissed in
            // onPostExecute.
            progressBar = ProgressDialog.show(getActivity(), "Please wait", "Loading");
            // Cancelling the dialog by back or an outside touch only hides it. The AsyncTask keeps
            // running and onPostExecute still binds the list.
            progressBar.setCancelable(true);
            progressBar.setCanceledOnTouchOutside(true);
            lockScreenOrientation();
        }

        @Override
        protected Void doInBackground(Void... params) {

            try {
                // A parse failure is only printed here. onPostExecute still runs and binds
                // whatever customer_list holds at that point.
                customer_list_parsing();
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

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                        R.layout.simple_spinnr, customer_list);

                autoComplete_cust_name.setAdapter(adapter);
                showAlertList();
                unlockScreenOrientation();
                autoComplete_cust_name.setOnItemClickListener(new CustomerNameSelected());

            } catch (Exception e) {
                e.printStackTrace();
                Log.e("CustomerAsynonposterr ", "" + e.getMessage());
            }
        }

        private void lockScreenOrientation() {
            // Pins the current orientation so a rotation cannot recreate the activity while the
            // dialog is up. An undefined orientation falls back to NOSENSOR.
            int currentOrientation = getResources().getConfiguration().orientation;
            if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
            }
        }

        private void unlockScreenOrientation() {
            // Hands rotation back to the sensor, whatever orientation was requested before the
            // lock.
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
    }

    private class LeadNameSelected implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            try {

                // An adapter with no items has nothing at the position, so the selection is read
                // only when the count is non-zero.
                if (parent.getAdapter().getCount() != 0) {

                    leadNameSeletion = parent.getItemAtPosition(position).toString();

                    // "Select" is the placeholder entry. Choosing it removes the check icon
                    // instead of showing it.
                    if (leadNameSeletion.equals("Select")) {
                        tv_belongs_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    } else {
                        tv_belongs_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                    }


                }

            } catch (Exception e) {
                Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
                e.printStackTrace();
                Log.e("LeadNameSelecerr", "" + e.getMessage());
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    private class ShowLeadsAsyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar = ProgressDialog.show(getActivity(), "Please wait", "Loading...");
            progressBar.setCancelable(true);
            progressBar.setCanceledOnTouchOutside(true);
            // Same orientation lock as the customer task. It is released in onPostExecute only
            // after the adapter is set, so an exception before that line leaves the orientation
            // pinned.
            lockScreenOrientation();
        }

        @Override
        protected Void doInBackground(Void... params) {

            try {
                leads_list_parsing();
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

                // Binds customer_list, not a separate leads list, to the customer field. Unlike
                // the customer task, it does not call showAlertList.
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                        R.layout.simple_spinnr, customer_list);

                autoComplete_cust_name.setAdapter(adapter);
                unlockScreenOrientation();
                autoComplete_cust_name.setOnItemClickListener(new CustomerNameSelected());

            } catch (Exception e) {
                e.printStackTrace();
                Log.e("CustomerAsynonposterr ", "" + e.getMessage());
            }
        }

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

        private void unlockScreenOrientation() {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
    }

    class TelacallerSelected implements
            AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            try {

                // The code is cleared before the lookup, so if get() throws, no code from an
                // earlier pick stays behind.
                forwardCodeSelection = null;
                Telecaller_Selection = parent.getItemAtPosition(position).toString();
                // The name and code lists are parallel. Spinner position 2 takes
                // telecaller_code_list.get(2), so both lists must be filled in the same order and
                // to the same length.
                forwardCodeSelection = telecaller_code_list.get(position);

            } catch (Exception e) {
                e.printStackTrace();
                Log.e("TelacallerSelecerror", "" + e.getMessage());
            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    /**
     * Runs without a progress dialog or orientation lock.
     */
    private class ShowTelacellersAsynchTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {

            try {
                SP_Telecaller_parsing();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            try {

                // The telecaller, CSC and RM tasks all bind spnr_forward_call_rm_csc. The last one
                // to finish with a non-empty list owns its adapter and listener, and so decides
                // which code list forwardCodeSelection comes from. An empty list leaves the
                // previous adapter in place.
                if (!telacallerName_list.isEmpty()) {

                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                            R.layout.simple_spinnr, telacallerName_list);

                    adapter.setDropDownViewResource(R.layout.spinner_drop_down);
                    spnr_forward_call_rm_csc.setAdapter(adapter);
                    spnr_forward_call_rm_csc.setOnItemSelectedListener(new TelacallerSelected());
                }

            } catch (Exception e) {
                e.printStackTrace();
                Log.e("TelacalAsynchonpost", "" + e.getMessage());
            }

        }
    }

    //Sp Csc Section
    class SpcscSelected implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            try {

                CSCNAme_Selection = parent.getItemAtPosition(position).toString();
                // Unlike the telecaller and RM listeners, this one does not clear
                // forwardCodeSelection first, so a failed lookup keeps the previous code.
                forwardCodeSelection = spcsc_code_code_list.get(position);

            } catch (Exception e) {
                e.printStackTrace();
                Log.e("SpcscSelected error", "" + e.getMessage());
            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    private class ShowSPCSCAsynchTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {

            try {
                SP_CSC_parsing();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            try {

                if (!spcsc_Name_list.isEmpty()) {

                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                            R.layout.simple_spinnr, spcsc_Name_list);

                    adapter.setDropDownViewResource(R.layout.spinner_drop_down);
                    spnr_forward_call_rm_csc.setAdapter(adapter);
                    spnr_forward_call_rm_csc.setOnItemSelectedListener(new SpcscSelected());
                }

            } catch (Exception e) {
                e.printStackTrace();
                Log.e("SPCSCAsyncerror", "" + e.getMessage());
            }
        }
    }


    class sprmSelected implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            try {

                forwardCodeSelection = null;
                Rmname_Selection = parent.getItemAtPosition(position).toString();
                // The "Select" placeholder leaves forwardCodeSelection null and shows the error
                // icon. Any other entry takes the code at the same position in SpRmCode_list.
                if (Rmname_Selection.equals("Select")) {
                    tv_forward_call_rm_csc.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                } else {
                    forwardCodeSelection = SpRmCode_list.get(position);
                    tv_forward_call_rm_csc.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("sprmSelected", "" + e.getMessage());
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }


    private class ShowSPRMAsynchTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                SPRm_parsing();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            try {

                if (!SpRmName_list.isEmpty()) {

                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                            R.layout.simple_spinnr, SpRmName_list);

                    adapter.setDropDownViewResource(R.layout.spinner_drop_down);
                    spnr_forward_call_rm_csc.setAdapter(adapter);
                    spnr_forward_call_rm_csc.setOnItemSelectedListener(new sprmSelected());
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("SPRMAsynchOnPostError", "" + e.getMessage());
            }

        }
    }


    class bankNameSelectionss implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            try {
                tv_insurer_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                bankSelections = parent.getItemAtPosition(position).toString();
                // The item is looked up by its text, because an AutoCompleteTextView reports the
                // position in the filtered dropdown. After typing narrows 10 banks to 2, position
                // 0 may be the 7th entry of BankName_list. With duplicate names, indexOf picks the
                // first one, so they resolve to the first code.
                int index = BankName_list.indexOf(bankSelections);
                // insurerCodeSelection is shared by the bank, surveyor-branch and TPA-branch
                // listeners. The most recent pick of any of them sets it.
                insurerCodeSelection = Bankcode_list.get(index);
            } catch (Exception e) {

            }
        }

    }

    private class ShowBankAsynchTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // This dialog has no orientation lock, unlike the customer and leads tasks.
            progressBar = ProgressDialog.show(getActivity(), "Wait", "Loading");
            progressBar.setCancelable(true);
            progressBar.setCanceledOnTouchOutside(true);
        }

        @Override
        protected Void doInBackground(Void... params) {

            try {
                Bank_parsing();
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

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                        R.layout.simple_spinnr, BankName_list);

                // Bank names and surveyor names use the same autoCompleteTextView_insurer_name.
                // Each task replaces the other's adapter and click listener.
                autoCompleteTextView_insurer_name.setAdapter(adapter);
                showAlertList4();
                autoCompleteTextView_insurer_name.setOnItemClickListener(new bankNameSelectionss());

            } catch (Exception e) {
                e.printStackTrace();
                Log.e("ShowBankAsynonpos", "" + e.getMessage());
            }
        }
    }

    //-------------------------------Surveyor Section

    class surveyBranchSelectionss implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            try {
                tv_insurer_branch.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                surveyorBranchSelections = parent.getItemAtPosition(position).toString();
                // Resolves by text for the same reason as the bank lookup. surverorBranch_list and
                // Surveyorcode_list must stay index-aligned.
                int index = surverorBranch_list.indexOf(surveyorBranchSelections);
                insurerCodeSelection = Surveyorcode_list.get(index);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("surveyBranSelecerr", "" + e.getMessage());
            }
        }
    }

    /**
     * Runs without a dialog. It is started from the surveyor-name click once a name is picked.
     */
    private class ShowSurveyorBranchAsynchTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... params) {

            try {
                surveyor_Branch_parsing();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            try {

                // The branch adapter and listener are installed only when the refetch produced
                // entries.
                if (!surverorBranch_list.isEmpty()) {

                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                            R.layout.simple_spinnr, surverorBranch_list);


                    autoCompleteTextView_insurer_branch.setAdapter(adapter);
                    autoCompleteTextView_insurer_branch.setOnItemClickListener(new surveyBranchSelectionss());
                }

            } catch (Exception e) {
                e.printStackTrace();
                Log.e("SurvBranAsyonpost", "" + e.getMessage());
            }

        }
    }

    //Surveyor Name Section
    private class ShowSurveyorNAmeAsynchTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar = ProgressDialog.show(getActivity(), "Wait", "Loading");
            progressBar.setCancelable(true);
            progressBar.setCanceledOnTouchOutside(true);
        }

        @Override
        protected Void doInBackground(Void... params) {

            try {
                Surveyor_Name_parsing();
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

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                        R.layout.simple_spinnr, surveyorNAme_list);

                // Picking a surveyor name sets no insurerCodeSelection. The code is set only when
                // a branch is picked (see surveyBranchSelectionss).
                autoCompleteTextView_insurer_name.setAdapter(adapter);
                showAlertList3();
                autoCompleteTextView_insurer_name.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        tv_insurer_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                        surveyorNameSelections = parent.getItemAtPosition(position).toString();
                        // The branch list is emptied before the refetch for the newly picked
                        // surveyor.
                        surverorBranch_list.clear();
                        new ShowSurveyorBranchAsynchTask().execute();
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
                Log.e("SurvNAmeAsynonposexeerr", "" + e.getMessage());
            }
        }
    }


    // TPA SECTION
    class tpaBranchSelected implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            try {
                tv_insurer_branch.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                tpaBranchSelections = parent.getItemAtPosition(position).toString();
                // Resolves by text, as with banks. TpaBranch_list and Tpa_code_list must stay
                // index-aligned.
                int index = TpaBranch_list.indexOf(tpaBranchSelections);
                insurerCodeSelection = Tpa_code_list.get(index);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("tpaBranSelecinsiderr", "" + e.getMessage());
            }
        }
    }

    private class ShowTPABarnchAsynchTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {

            try {
                TPA_Branch_parsing();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            try {

                // An empty branch result keeps whatever adapter the branch field already had.
                if (!TpaBranch_list.isEmpty()) {
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                            R.layout.simple_spinnr, TpaBranch_list);
                    autoCompleteTextView_insurer_branch.setAdapter(adapter);
                    autoCompleteTextView_insurer_branch.setOnItemClickListener(new tpaBranchSelected());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
