/*
 * Fills the spinners and customer field of a screen for updating a meeting event sheet, then
 * records the names and codes the user picks into fields. Each AsyncTask calls a parsing method in
 * doInBackground, and in onPostExecute, on the UI thread, binds the list that method left behind
 * to a widget and attaches a listener. Each listener maps the chosen position, or for the
 * autocomplete field the chosen text, back into a parallel code list. So every name list must keep
 * the same order and length as its code list. Three of the tasks share one spinner and the field
 * forwardCodeSelection.
 */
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

public class Update_Meeting_Rm_Event_sheet extends Fragment
{
    /**
     * Set by cscCodeSelected from Csc_code_list at the position chosen in spnr_csc_name.
     */
    String CscCodeSelection;
    String RmCodeSelection;
    /**
     * Created in ShowCustomerAsyncTask.onPreExecute and dismissed in its onPostExecute, so only
     * that task uses it.
     */
    ProgressDialog progressBar;
    AutoCompleteTextView autoComplete_cust_name;
    TextView tv_insurer_name;
    String bankSelections;
    String customerAdressSelect;
    String custCodeSelection;
    String custCitySelect;
    Spinner spnr_forward_call_rm_csc, spnr_group_name, spnr_rm_name, spnr_csc_name;
    /**
     * forwardCodeSelection is written by TelacallerSelected, sprmSelected and SpcscSelected,
     * because all three tasks bind spnr_forward_call_rm_csc; it holds the code from whichever
     * listener fired last.
     */
    String Telecaller_Selection, forwardCodeSelection;
    String CSCNAme_Selection;
    String Rmname_Selection;
    TextView tv_belongs_to, tv_forward_call_rm_csc;
    String custNameSeletion;
    String insurerCodeSelection;
    /**
     * Customer name written into the autocomplete field when the customer list arrives; its
     * address, city and code are looked up from it, so it must be set before ShowCustomerAsyncTask
     * finishes.
     */
    String update_called_to;
    int i;

    /*SP RM List and code*/
    ArrayList<String> SpRmName_list;
    /**
     * Holds the code for the entry at the same index in SpRmName_list; sprmSelected reads both by
     * spinner position.
     */
    ArrayList<String> SpRmCode_list;
    ArrayList<String> Bankcode_list;
    ArrayList<String> BankName_list;
    /**
     * customer_list, cust_code_list, custAdress_list and custCity_list are read with one shared
     * index, so entry k of each must describe the same customer.
     */
    ArrayList<String> customer_list;
    ArrayList<String> telacallerName_list, telecaller_code_list;
    ArrayList<String> group_name_list;
    ArrayList<String> cust_code_list;
    ArrayList<String> Rm_Code_list;
    ArrayList<String> Rm_name_list;
    ArrayList<String> Csc_code_list;
    ArrayList<String> Csc_name_list;
    ArrayList<String> custAdress_list;
    ArrayList<String> custCity_list;
    ArrayList<String> spcsc_Name_list, spcsc_code_code_list;

    /**
     * Loads group names and binds them to spnr_group_name; it has no progress dialog and does not
     * lock orientation.
     */
    private class ShowGroupNameAsyncTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected Void doInBackground(Void... params) {
            try {
                // Any exception here is only printed, so onPostExecute still runs and finds
                // whatever the list holds.
                Group_name_parsing();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
        @Override
        protected void onPostExecute(Void aVoid)
        {
            super.onPostExecute(aVoid);
            try {
                // An empty list leaves the spinner without an adapter or listener; a null list
                // throws here and is logged by the catch below.
                if(!group_name_list.isEmpty())
                {
                    ArrayAdapter adapter = new ArrayAdapter<String>(getActivity(), R.layout.simple_spinnr, group_name_list);
                    adapter.setDropDownViewResource(R.layout.spinner_drop_down);
                    spnr_group_name.setAdapter(adapter);
                    spnr_group_name.setOnItemSelectedListener(new GroupNameSelected());
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
                Log.e("GroupNameAsynerronpost",""+e.getMessage());
            }

        }
    }
    class GroupNameSelected implements AdapterView.OnItemSelectedListener
    {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id)
        {
            try {
                // Stores the displayed text rather than a code, because no code list is looked up
                // for groups.
                groupNameSelection=parent.getItemAtPosition(pos).toString();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("GroupNameSelected error",""+e.getMessage());
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    private class ShowRmNameCodeAsyncTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                RM_Name_Code_parsing();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                // Rm_name_list supplies the labels; RmCodeSelected later reads Rm_Code_list at the
                // same position, so both lists must line up.
                if (!Rm_name_list.isEmpty()) {
                    ArrayAdapter adapter = new ArrayAdapter<String>(getActivity(), R.layout.simple_spinnr, Rm_name_list);
                    adapter.setDropDownViewResource(R.layout.spinner_drop_down);
                    spnr_rm_name.setAdapter(adapter);
                    spnr_rm_name.setOnItemSelectedListener(new RmCodeSelected());
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("", "" + e.getMessage());
            }
        }
    }

    private class RmCodeSelected implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            try {
                // Position 2 in the spinner gives Rm_Code_list.get(2); a shorter code list throws,
                // which is logged and leaves the previous RmCodeSelection in place.
                RmCodeSelection = Rm_Code_list.get(pos);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("RmCodeSelected error",""+e.getMessage());
            }
        }
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    private class ShowCscNameCodeAsyncTask extends AsyncTask<Void, Void, Void>
    {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected Void doInBackground(Void... params) {
            try {
                CSC_Name_Code_parsing();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            return null;
        }
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                // Same pattern as the RM spinner: labels from Csc_name_list, codes picked from
                // Csc_code_list by position.
                if(!Csc_name_list.isEmpty()) {
                    ArrayAdapter adapter = new ArrayAdapter<String>(getActivity(), R.layout.simple_spinnr, Csc_name_list);
                    adapter.setDropDownViewResource(R.layout.spinner_drop_down);
                    spnr_csc_name.setAdapter(adapter);
                    spnr_csc_name.setOnItemSelectedListener(new cscCodeSelected());
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
                Log.e("CscNameCodeAsynonpost",""+e.getMessage());
            }
        }
    }

    private class cscCodeSelected implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            try {
                CscCodeSelection=Csc_code_list.get(pos);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("cscCodeSelected error  ",""+e.getMessage());
            }
        }
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
    /**
     * The only loader that shows a progress dialog and locks orientation while it runs, and the
     * only one that preselects a value, taken from update_called_to.
     */
    private class ShowCustomerAsyncTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Cancelable and dismissable by an outside touch, so the dialog may already be gone
            // when onPostExecute checks isShowing.
            progressBar = ProgressDialog.show(getActivity(), "Please wait", "Loading");
            progressBar.setCancelable(true);
            progressBar.setCanceledOnTouchOutside(true);
            lockScreenOrientation();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                customer_list_parsing();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                if (progressBar.isShowing() && progressBar!= null) {
                    progressBar.dismiss();
                }
                if(!customer_list.isEmpty()) {
                    ArrayAdapter adapter = new ArrayAdapter<String>(getActivity(), R.layout.simple_spinnr, customer_list);
                    autoComplete_cust_name.setAdapter(adapter);
                    autoComplete_cust_name.setText(update_called_to);
                    // indexOf returns -1 when update_called_to is not in customer_list, and
                    // get(-1) then throws, which the catch below logs; the three selections then
                    // keep their earlier values.
                    int i = customer_list.indexOf(update_called_to);
                    custCodeSelection = cust_code_list.get(i);
                    customerAdressSelect = custAdress_list.get(i);
                    custCitySelect = custCity_list.get(i);
                    // Runs only when the list is non-empty and the lookup above succeeds; on any
                    // other path the orientation stays as lockScreenOrientation set it.
                    unlockScreenOrientation();
                    autoComplete_cust_name.setOnItemClickListener(new CustomerNameSelected());
                }

            } catch (Exception e) {
                e.printStackTrace();
                Log.e("CustomerAsynonposterr ",""+e.getMessage());
            }
        }

        /**
         * Pins the activity to its current orientation while loading, since a rotation would
         * recreate the activity under the running task; an orientation that is neither landscape
         * nor portrait maps to NOSENSOR.
         */
        private void lockScreenOrientation() {
            if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
            {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            else if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
            {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            else
            {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
            }
        }

        /**
         * SENSOR lets the device choose orientation freely again after loading.
         */
        private void unlockScreenOrientation() {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
    }


    /**
     * Handles picks from the autocomplete dropdown, where pos indexes the filtered suggestions,
     * not customer_list.
     */
    private class CustomerNameSelected implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
            try {
                // "Select" is treated as a placeholder entry: picking it shows the red icon and
                // keeps the previous customer selection.
                if(parent.getAdapter().getCount()!=0 && !parent.getItemAtPosition(pos).toString().equals("Select")) {
                    tv_belongs_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                    custNameSeletion = parent.getItemAtPosition(pos).toString();
                    // The index is recovered by name from the full list because the filtered
                    // position would not match it; for example, the first suggestion of a filtered
                    // list may sit at index 7 of customer_list, and code, address and city are
                    // then all read from index 7.
                    int i = customer_list.indexOf(custNameSeletion);
                    custCodeSelection = cust_code_list.get(i);
                    customerAdressSelect = custAdress_list.get(i);
                    custCitySelect = custCity_list.get(i);
                }
                else if(parent.getAdapter().getCount()!=0 && parent.getItemAtPosition(pos).toString().equals("Select") )
                {
                    tv_belongs_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                }
            }
            catch (Exception e)
            {
                // Unlike the other listeners, a failure here is also shown to the user as a toast.
                Toast.makeText(getActivity(),e.getMessage(),Toast.LENGTH_LONG).show();
                e.printStackTrace();
                Log.e("CustNameSelecerr",""+e.getMessage());
            }
        }
    }


    /**
     * Binds telecaller names to spnr_forward_call_rm_csc, the spinner that ShowSPRMAsynchTask and
     * ShowSPCSCAsynchTask also bind; the last task to finish sets its adapter and listener.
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
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                if (!telacallerName_list.isEmpty()) {
                    ArrayAdapter adapter = new ArrayAdapter<String>(getActivity(), R.layout.simple_spinnr, telacallerName_list);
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
    class TelacallerSelected implements AdapterView.OnItemSelectedListener
    {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            try
            {
                // Cleared first so that, if the code lookup below throws, no code left over from
                // an earlier selection stays in the field.
                forwardCodeSelection = null;
                Telecaller_Selection = parent.getItemAtPosition(pos).toString();
                // Position-based, so telecaller_code_list must follow the order of
                // telacallerName_list.
                forwardCodeSelection = telecaller_code_list.get(pos);
            }
            catch (Exception e) {
                e.printStackTrace();
                Log.e("TelacallerSelecerror", "" + e.getMessage());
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
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                // Replaces any adapter and listener the telecaller or CSC task put on the shared
                // spinner.
                if (!SpRmName_list.isEmpty()) {
                    ArrayAdapter adapter = new ArrayAdapter<String>(getActivity(), R.layout.simple_spinnr, SpRmName_list);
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

    class sprmSelected implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            try
            {forwardCodeSelection = null;
                Rmname_Selection = parent.getItemAtPosition(pos).toString();
                // Choosing the "Select" entry leaves forwardCodeSelection null and shows the red
                // icon; any other entry takes the code at the same position, e.g. pos 3 gives
                // SpRmCode_list.get(3) and the green icon.
                if (Rmname_Selection.equals("Select")) {
                    tv_forward_call_rm_csc.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                } else {
                    forwardCodeSelection = SpRmCode_list.get(pos);
                    tv_forward_call_rm_csc.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                }
            }

            catch (Exception e)
            {
                e.printStackTrace();
                Log.e("sprmSelected",""+e.getMessage());
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    /**
     * Third loader for the shared forward spinner; its listener writes the same
     * forwardCodeSelection field as the other two.
     */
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
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                if (!spcsc_Name_list.isEmpty()) {
                    ArrayAdapter adapter = new ArrayAdapter<String>(getActivity(), R.layout.simple_spinnr, spcsc_Name_list);
                    adapter.setDropDownViewResource(R.layout.spinner_drop_down);
                    spnr_forward_call_rm_csc.setAdapter(adapter);
                    spnr_forward_call_rm_csc.setOnItemSelectedListener(new SpcscSelected());
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("SPCSCAsyncerror",""+e.getMessage());
            }
        }
    }

    class SpcscSelected implements AdapterView.OnItemSelectedListener
    {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            try {
                CSCNAme_Selection = parent.getItemAtPosition(pos).toString();
                // Unlike sprmSelected, there is no "Select" check and no earlier reset, so every
                // position, including a placeholder, takes the code at that index, and a failed
                // lookup keeps the previous code.
                forwardCodeSelection = spcsc_code_code_list.get(pos);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("SpcscSelected error",""+e.getMessage());
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    /**
     * Handles a bank picked from a dropdown: it marks tv_insurer_name green and stores the bank's
     * name and code.
     */
    class bankNameSelectionss implements AdapterView.OnItemClickListener
    {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
            // Failures in this block are caught and discarded without a log.
            try {
                tv_insurer_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                bankSelections = parent.getItemAtPosition(pos).toString();
                // Looked up by name, as with customers, so the index is valid in the full
                // BankName_list; -1 for a missing name makes get throw, and insurerCodeSelection
                // keeps its old value.
                int i = BankName_list.indexOf(bankSelections);
                insurerCodeSelection = Bankcode_list.get(i);
            }
            catch (Exception e)
            {
            }
        }
    }
}
