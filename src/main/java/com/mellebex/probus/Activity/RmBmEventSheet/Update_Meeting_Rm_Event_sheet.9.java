/*
 * Fills the name and branch pickers of a meeting-event update screen from background loads, and
 * records the code that belongs to the chosen entry. Each section pairs an AsyncTask with a click
 * listener. The task's doInBackground calls a parsing method, and its onPostExecute binds the
 * resulting list to a view; the listener maps the chosen text back to a code. The bank, surveyor,
 * TPA and insurer flows all share autoCompleteTextView_insurer_name,
 * autoCompleteTextView_insurer_branch and insurerCodeSelection, so whichever task binds last owns
 * the adapter and listener. Each name task starts its matching branch task once names are bound,
 * and the call-status task feeds the spinner.
 */
package com.mellebex.probus.Activity.RmBmEventSheet;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;
import android.widget.TextView;
import com.mellebex.probus.R;
import java.util.ArrayList;

public class Update_Meeting_Rm_Event_sheet extends Fragment {
    TextView  tv_current_call_status,tv_insurer_name,tv_insurer_branch;

    AutoCompleteTextView autoCompleteTextView_insurer_name,autoCompleteTextView_insurer_branch;
    /**
     * Name and code lists are read as parallel pairs, where the code at an index belongs to the
     * name at the same index (BankName_list with Bankcode_list, insurerBranch_list with
     * insurer_code_list, TpaBranch_list with Tpa_code_list, surverorBranch_list with
     * Surveyorcode_list).
     */
    ArrayList<String> current_call_status_list,insurerName_list,insurerBranch_list,insurer_code_list,TpaNAme_list,TpaBranch_list,Tpa_code_list,surveyorNAme_list,surverorBranch_list,Surveyorcode_list,Bankcode_list,BankName_list;
    /**
     * insurerCodeSelection is written by every selection listener below, so it holds the code of
     * the most recent pick, whichever category it came from.
     */
    String currentCallStatusSelection,InsurerNameSelected,InsurerBranchSelection,tpaNameSelections,tpaBranchSelections,surveyorNameSelections,surveyorBranchSelections,insurerCodeSelection;
    /**
     * One dialog field is shared by the bank, surveyor-name, TPA-name and insurer-name tasks; each
     * onPreExecute overwrites it with a new dialog, and each onPostExecute dismisses whatever it
     * currently holds.
     */
    ProgressDialog progressBar;
    int i;
    /**
     * Used to preset the name field and the selected-name fields when the name lists are first
     * bound.
     */
    String update_called_to;
    Spinner spnr_current_call_status;
/*-----------------------------------BANK NAME----------------------------------------------*/
    class bankNameSelectionss implements AdapterView.OnItemClickListener{

        /**
         * Turns the clicked row's text back into a code: the text is looked up in BankName_list
         * and the same index is read from Bankcode_list. For example, names ["A","B"] with codes
         * ["10","20"] and a click on "B" give index 1 and code "20".
         */
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            try {
                // The green check on the name label marks that a valid choice was made.
                tv_insurer_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);

                bankSelections = parent.getItemAtPosition(position).toString();
                // indexOf returns the first match, so duplicate names always resolve to the first
                // code. A missing name gives -1, get(-1) throws, and the empty catch leaves
                // insurerCodeSelection unchanged.
                int indx = BankName_list.indexOf(bankSelections);
                insurerCodeSelection=Bankcode_list.get(indx);


            }catch (Exception e){

            }

        }
    }

    /**
     * Loads bank names off the UI thread, then binds them to the shared name field with the saved
     * value preset.
     */
    private class ShowBankAsynchTask extends AsyncTask<Void,Void,Void>{
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog can be dismissed by the user at any time; the load continues regardless.
            progressBar = ProgressDialog.show(getActivity(), "Wait", "Loading");
            progressBar.setCancelable(true);
            progressBar.setCanceledOnTouchOutside(true);
        }

        @Override
        protected Void doInBackground(Void... params) {
            try{
                Bank_parsing();
            }catch (Exception e ){
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                // If the user already cancelled the dialog, isShowing is false and dismiss is
                // skipped.
                if (progressBar.isShowing()&&progressBar!=null) {
                    progressBar.dismiss();
                }
                // With an empty list nothing is bound and no listener is attached, so earlier
                // adapters on the field stay in place.
                if (!BankName_list.isEmpty()){

                    ArrayAdapter<String> arrayAdapter=new ArrayAdapter<String>(getActivity(),R.layout.simple_spinnr,BankName_list);
                    autoCompleteTextView_insurer_name.setAdapter(arrayAdapter);
                    // Presets the field with the saved value; typing this text does not fire
                    // onItemClick, so the code is resolved by hand just below.
                    autoCompleteTextView_insurer_name.setText(update_called_to);
                    int index=BankName_list.indexOf(update_called_to);
                    // The previous value may not be in the list; the listener must still be set
                    if (index >= 0) {
                        insurerCodeSelection=Bankcode_list.get(index);
                    }

                    // Attached after the adapter so clicks map through the list that was just
                    // bound.
                    autoCompleteTextView_insurer_name.setOnItemClickListener(new bankNameSelectionss());
                }
            }catch (Exception e){
                e.printStackTrace();
                Log.e("ShowBankAsynonpos",""+e.getMessage());
            }
        }
    }


/*-----------------------------------SURVEYOR BRANCH----------------------------------------------*/
    class surveyBranchSelectionss implements AdapterView.OnItemClickListener{

        /**
         * Same name-to-code lookup as the bank listener, but over the surveyor branch lists; a
         * branch name that is not found throws and is logged, leaving the code unchanged.
         */
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            try {
                tv_insurer_branch.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);

                surveyorBranchSelections = parent.getItemAtPosition(position).toString();
                int indx = surverorBranch_list.indexOf(surveyorBranchSelections);
                insurerCodeSelection=Surveyorcode_list.get(indx);

            }catch (Exception e){
                e.printStackTrace();
                Log.e("surveyBranSelecerr",""+e.getMessage());
            }
        }
    }

    /**
     * Runs without a dialog, because it is started from the surveyor-name flow, which has already
     * shown and dismissed its own.
     */
    private class ShowSurveyorBranchAsynchTask extends AsyncTask<Void, Void, Void>
    {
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
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                // Binds branches to the shared branch field only when at least one was loaded.
                if (!surverorBranch_list.isEmpty()) {

                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getActivity(), R.layout.simple_spinnr, surverorBranch_list);
                    autoCompleteTextView_insurer_branch.setAdapter(arrayAdapter);
                    autoCompleteTextView_insurer_branch.setOnItemClickListener(new surveyBranchSelectionss());

                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("SurvBranAsyonpost",""+e.getMessage());
            }
        }
    }
/*-----------------------------------SURVEYOR NAME----------------------------------------------*/
    private class ShowSurveyorNAmeAsynchTask extends AsyncTask<Void,Void,Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shows the shared dialog while surveyor names load; the branch task started later
            // does not touch it.
            progressBar = ProgressDialog.show(getActivity(), "Wait", "Loading");
            progressBar.setCancelable(true);
            progressBar.setCanceledOnTouchOutside(true);
        }

        @Override
        protected Void doInBackground(Void... params) {
            try{
                Surveyor_Name_parsing();
            }catch (Exception e ){
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                if (progressBar.isShowing()&&progressBar!=null) {
                    progressBar.dismiss();
                }
                if (!surveyorNAme_list.isEmpty()){

                    ArrayAdapter<String> arrayAdapter=new ArrayAdapter<String>(getActivity(),R.layout.simple_spinnr,surveyorNAme_list);
                    autoCompleteTextView_insurer_name.setAdapter(arrayAdapter);
                    autoCompleteTextView_insurer_name.setText(update_called_to);
                    // Records the preset text as the chosen name before the branch task starts, so
                    // both match what the field shows.
                    surveyorNameSelections=update_called_to;
                    // Clearing before the branch task runs keeps branches of an earlier name out
                    // of the list, and makes the later isEmpty check reflect this load.
                    surverorBranch_list.clear();
                    new ShowSurveyorBranchAsynchTask().execute();

                    // Picking another name repeats the clear-and-reload step, so the branch field
                    // always follows the latest surveyor name. This listener sets no code; only a
                    // branch pick does.
                    autoCompleteTextView_insurer_name.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            tv_insurer_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);

                            surveyorNameSelections=parent.getItemAtPosition(position).toString();
                            surverorBranch_list.clear();
                            new ShowSurveyorBranchAsynchTask().execute();
                        }
                    });
                }
            }catch (Exception e){
                e.printStackTrace();
                Log.e("SurvNAmeAsynonposexeerr",""+e.getMessage());
            }
        }
    }

/*-----------------------------------TPA BRANCH----------------------------------------------*/
    class tpaBranchSelected implements AdapterView.OnItemClickListener{

        /**
         * Resolves the TPA branch code by position in TpaBranch_list and the same index in
         * Tpa_code_list. A missing text throws, is logged, and keeps the previous code.
         */
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            try {
                tv_insurer_branch.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                tpaBranchSelections = parent.getItemAtPosition(position).toString();
                int indx = TpaBranch_list.indexOf(tpaBranchSelections);
                insurerCodeSelection=Tpa_code_list.get(indx);
            }catch (Exception e){
                e.printStackTrace();
                Log.e("tpaBranSelecinsiderr",""+e.getMessage());
            }

        }
    }

    /**
     * Started by the TPA-name flow after TpaBranch_list is cleared; it has no dialog of its own.
     */
    private class ShowTPABarnchAsynchTask extends AsyncTask<Void,Void,Void> {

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
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                // An empty result leaves the branch field with its previous adapter and listener.
                if (!TpaBranch_list.isEmpty()){
                    ArrayAdapter<String> arrayAdapter=new ArrayAdapter<String>(getActivity(),R.layout.simple_spinnr,TpaBranch_list);
                    autoCompleteTextView_insurer_branch.setAdapter(arrayAdapter);
                    autoCompleteTextView_insurer_branch.setOnItemClickListener(new tpaBranchSelected());
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
/*-----------------------------------TPA NAME----------------------------------------------*/
    private class ShowTPANameAsynchTask extends AsyncTask<Void,Void,Void>{
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shares the progressBar field with the other name tasks, so running two at once
            // leaves only the later dialog reachable.
            progressBar = ProgressDialog.show(getActivity(), "Wait", "Loading");
            progressBar.setCancelable(true);
            progressBar.setCanceledOnTouchOutside(true);
        }

        @Override
        protected Void doInBackground(Void... params) {
            try{
                TPA_Name_parsing();
            }catch (Exception e ){
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                if (progressBar.isShowing()&&progressBar!=null) {
                    progressBar.dismiss();
                }
                if (!TpaNAme_list.isEmpty()){

                    ArrayAdapter<String> arrayAdapter=new ArrayAdapter<String>(getActivity(),R.layout.simple_spinnr,TpaNAme_list);
                    autoCompleteTextView_insurer_name.setAdapter(arrayAdapter);
                    autoCompleteTextView_insurer_name.setText(update_called_to);
                    // The saved value becomes the selected TPA name before its branches are
                    // requested.
                    tpaNameSelections=update_called_to;
                    // Cleared first so the following branch load starts from an empty list.
                    TpaBranch_list.clear();
                    new ShowTPABarnchAsynchTask().execute();

                    autoCompleteTextView_insurer_name.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            tv_insurer_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);

                            // A new TPA name replaces the selection and triggers a fresh branch
                            // load; the branch code is set only when a branch is clicked.
                            tpaNameSelections=parent.getItemAtPosition(position).toString();
                            TpaBranch_list.clear();
                            new ShowTPABarnchAsynchTask().execute();
                        }
                    });
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }



/*--------------------------------------INSURER BRANCH----------------------------------------------*/

    class InsurerBranchSelected implements AdapterView.OnItemClickListener{

        /**
         * Maps the clicked insurer branch to its code by index: branches ["X","Y"] with codes
         * ["7","9"] and a click on "Y" give code "9".
         */
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            try {
                tv_insurer_branch.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);

                InsurerBranchSelection = parent.getItemAtPosition(position).toString();
                int indx = insurerBranch_list.indexOf(InsurerBranchSelection);
                insurerCodeSelection=insurer_code_list.get(indx);

            }catch (Exception e){
                e.printStackTrace();
                Log.e("InsuBraSelecinerr",""+e.getMessage());
            }
        }
    }



    /**
     * Loads insurer branches after the insurer-name task has set InsurerNameSelected and cleared
     * insurerBranch_list.
     */
    private class ShowInsurerBranchAnsycTask extends AsyncTask<Void,Void,Void>{
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try{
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

                // Only a non-empty result replaces the branch adapter and listener.
                if (!insurerBranch_list.isEmpty()){

                    ArrayAdapter<String> arrayAdapter=new ArrayAdapter<String>(getActivity(),R.layout.simple_spinnr,insurerBranch_list);
                    autoCompleteTextView_insurer_branch.setAdapter(arrayAdapter);

                    autoCompleteTextView_insurer_branch.setOnItemClickListener(new InsurerBranchSelected());

                }
            }catch (Exception e){
                e.printStackTrace();
                Log.e("autotxtInsurerBranch",""+e.getMessage());
            }
        }
    }


/*----------------------------------------------------Insurer Name ------------------------------------------------------*/

    private class ShowInsuerNameAsyncTask extends AsyncTask<Void,Void,Void>{
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Same shared dialog as the other name tasks, with a different title.
            progressBar = ProgressDialog.show(getActivity(), "Please Wait", "Loading");
            progressBar.setCancelable(true);
            progressBar.setCanceledOnTouchOutside(true);
        }

        @Override
        protected Void doInBackground(Void... params) {
            try{
                Insurer_Name_parsing();
            }catch (Exception e ){
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                if (progressBar.isShowing()&&progressBar!=null) {
                    progressBar.dismiss();
                }
                if (!insurerName_list.isEmpty()){
                    ArrayAdapter<String> arrayAdapter=new ArrayAdapter<String>(getActivity(),R.layout.simple_spinnr,insurerName_list);
                    autoCompleteTextView_insurer_name.setAdapter(arrayAdapter);
                    autoCompleteTextView_insurer_name.setText(update_called_to);
                    // The saved value stands as the chosen insurer until the user clicks another
                    // entry.
                    InsurerNameSelected=update_called_to;
                    // Clearing before the branch task keeps branches from an earlier insurer out
                    // of the new list.
                    insurerBranch_list.clear();
                    new ShowInsurerBranchAnsycTask().execute();

                    autoCompleteTextView_insurer_name.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The new insurer replaces the selection, and the branch list is
                            // cleared and reloaded to match it.
                            InsurerNameSelected=parent.getItemAtPosition(position).toString();
                            insurerBranch_list.clear();
                            new ShowInsurerBranchAnsycTask().execute();

                        }
                    });
                }
            }catch (Exception e){
                e.printStackTrace();
                Log.e("autCmptTxtInsurerErr",""+e.getMessage());
            }
        }
    }


/*---------------------------------------------------Spnr_current_call_status------------------------------------------------*/
    private class ShowCurrentCallStatusAsyncTask extends AsyncTask<Void,Void,Void>{
        /**
         * No dialog is shown for the status load.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        /**
         * Runs on a worker thread; a failure is printed and the spinner is simply left unbound.
         */
        @Override
        protected Void doInBackground(Void... params) {
            try{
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
                // The spinner gets an adapter only when statuses were loaded.
                if (!current_call_status_list.isEmpty()){

                    ArrayAdapter<String> arrayAdapter=new ArrayAdapter<String>(getActivity(),R.layout.simple_spinnr,current_call_status_list);
                    // Uses the platform's standard dropdown row for the open list, while the
                    // closed spinner uses simple_spinnr.
                    arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spnr_current_call_status.setAdapter(arrayAdapter);

                    // Spinner selection listeners are also called for the initially selected item
                    // once the adapter is set, so the check mark reflects the first entry right
                    // away.
                    spnr_current_call_status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            currentCallStatusSelection=parent.getItemAtPosition(position).toString();
                            // The "Select" entry acts as a placeholder: choosing it removes the
                            // check mark, and any other status shows the green check.
                            if (currentCallStatusSelection.equals("Select")){
                                tv_current_call_status.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                            }
                            else {
                                tv_current_call_status.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.ic_accept_green_18dp,0);

                            }
                        }

                        // Left empty; clearing the selection keeps the last
                        // currentCallStatusSelection and check mark.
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

}
