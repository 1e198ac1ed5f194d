package com.mellebex.probus.Activity.RmBmEventSheet;
import android.app.Fragment;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.mellebex.probus.R;
import java.util.ArrayList;

/**
 * Fragment whose spinner listeners keep the selection fields in step with which input rows are
 * shown.
 */
public class Rm_Event_sheet extends Fragment{
    private View view;
    TextView tv_rm_bm_nextcontacton_time_hh,tv_rm_bm_nextcontacton_time_mm, tv_activity_type,tv_forward_call_to,tv_bel_to, tv_insurer_name, tv_insurer_branch, tv_forward_call_rm_csc;
    int i;
    String textPre;
    /**
     * Several of these selections use the literal string "null" to mean nothing chosen, which is
     * not the same as Java null; insurerCodeSelection can hold either, depending on the path
     * taken.
     */
    String HHTimeSelection,MMTimeSelection,customerStatusSelection,ActivitySelected,belongsToSelected,forwardCallSelection,groupNameSelection,custCodeSelection,insurerCodeSelection,RmCodeSelection,CscCodeSelection,forwardCodeSelection;
    AutoCompleteTextView autoComplete_cust_name,autoCompleteTextView_insurer_name,autoCompleteTextView_insurer_branch;
    LinearLayout ll_codes_group,ll_belongs_to,ll_insurer,ll_insurer_branch,ll_forward_call_rm_csc;
    ArrayList<String> customer_list,cust_code_list,custAdress_list,custCity_list,spcsc_code_code_list;

    /**
     * Each pick clears every earlier "belongs to" choice first, then shows only the rows that fit
     * the new one.
     */
    private class BelongsToSelected implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // These are cleared outside the try, so they run even if resetting the lists below
            // throws.
            autoComplete_cust_name.setText("");
            autoCompleteTextView_insurer_name.setText("");
            autoCompleteTextView_insurer_branch.setText("");
            try {
                // Java null at first: cases 0 to 3 then store the string "null", while cases 4 to
                // 7 leave it as Java null.
                insurerCodeSelection = null;
                customer_list.clear();
                cust_code_list.clear();
                custAdress_list.clear();
                custCity_list.clear();
                // String sentinel rather than Java null, so the equals() call after the switch
                // cannot fail even if the position matches no case.
                belongsToSelected = "null";

                // The positions must match the spinner's entry order. Customer and Prospect share
                // textPre "S", Leads uses "G", and every other case uses "null".
                switch (position) {
                    case 0:
                        if (ll_belongs_to.getVisibility()==View.VISIBLE){
                            ll_belongs_to.setVisibility(View.GONE);
                        }
                        if (ll_insurer.getVisibility()==View.VISIBLE){
                            ll_insurer.setVisibility(View.GONE);
                        }
                        if (ll_insurer_branch.getVisibility()==View.VISIBLE){
                            ll_insurer_branch.setVisibility(View.GONE);
                        }
                        // Position 0 is the placeholder entry, so the green tick is removed
                        // instead of shown.
                        insurerCodeSelection = "null";
                        belongsToSelected = "Select";
                        textPre = "null";
                        tv_bel_to.setCompoundDrawablesWithIntrinsicBounds( 0,0,0,0);
                        clearAllList();
                        break;

                    case 1:
                        if (ll_belongs_to.getVisibility()==View.GONE){
                            ll_belongs_to.setVisibility(View.VISIBLE);
                        }
                        if (ll_insurer.getVisibility()==View.VISIBLE){
                            ll_insurer.setVisibility(View.GONE);
                        }
                        if (ll_insurer_branch.getVisibility()==View.VISIBLE){
                            ll_insurer_branch.setVisibility(View.GONE);
                        }
                        autoComplete_cust_name.setText("");
                        autoComplete_cust_name.setHint("type minimum two letters to select lead");
                        tv_bel_to.setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.mipmap.ic_accept_green_18dp, 0);
                        insurerCodeSelection = "null";
                        belongsToSelected = "Leads";
                        textPre = "G";
                        clearAllList();
                        break;

                    case 2:
                        if (ll_belongs_to.getVisibility()==View.GONE){
                            ll_belongs_to.setVisibility(View.VISIBLE);
                        }
                        if (ll_insurer.getVisibility()==View.VISIBLE){
                            ll_insurer.setVisibility(View.GONE);
                        }
                        if (ll_insurer_branch.getVisibility()==View.VISIBLE){
                            ll_insurer_branch.setVisibility(View.GONE);
                        }
                        autoComplete_cust_name.setText("");
                        autoComplete_cust_name.setHint("type minimum two letters to select customer");
                        tv_bel_to.setCompoundDrawablesWithIntrinsicBounds( 0,0, R.mipmap.ic_accept_green_18dp,0);
                        insurerCodeSelection = "null";
                        belongsToSelected = "Customer";
                        textPre = "S";
                        clearAllList();
                        break;

                    case 3:
                        if (ll_belongs_to.getVisibility()==View.GONE){
                            ll_belongs_to.setVisibility(View.VISIBLE);
                        }
                        if (ll_insurer.getVisibility()==View.VISIBLE){
                            ll_insurer.setVisibility(View.GONE);
                        }
                        if (ll_insurer_branch.getVisibility()==View.VISIBLE){
                            ll_insurer_branch.setVisibility(View.GONE);
                        }
                        autoComplete_cust_name.setText("");
                        autoComplete_cust_name.setHint("type minimum two letters to select prospect");
                        tv_bel_to.setCompoundDrawablesWithIntrinsicBounds( 0,0, R.mipmap.ic_accept_green_18dp,0);
                        insurerCodeSelection = "null";
                        belongsToSelected = "Prospect";
                        textPre = "S";
                        clearAllList();
                        break;

                    case 4:
                        if (ll_belongs_to.getVisibility()==View.VISIBLE){
                            ll_belongs_to.setVisibility(View.GONE);
                        }
                        if (ll_insurer.getVisibility()==View.GONE){
                            ll_insurer.setVisibility(View.VISIBLE);
                        }
                        if (ll_insurer_branch.getVisibility()==View.GONE){
                            ll_insurer_branch.setVisibility(View.VISIBLE);
                        }
                        autoCompleteTextView_insurer_name.setText("");
                        autoCompleteTextView_insurer_name.setHint("type minimum two letters to select insurer");
                        autoCompleteTextView_insurer_branch.setText("");
                        autoCompleteTextView_insurer_branch.setHint("type to select insurer branch");
                        tv_bel_to.setCompoundDrawablesWithIntrinsicBounds( 0,0, R.mipmap.ic_accept_green_18dp,0);
                        tv_insurer_name.setText("Insurer Name");
                        tv_insurer_branch.setText("Insurer Branch");
                        belongsToSelected = "Insurer";
                        // Only cases 4 to 7 reset custCodeSelection. Cases 0 to 3 keep whatever
                        // value it already held.
                        custCodeSelection = "null";
                        textPre = "null";
                        clearAllList();
                        break;

                    case 5:
                        // Same layout as the Insurer case with TPA labels. Setting the labels
                        // before the visibility changes makes no visible difference.
                        tv_insurer_name.setText("TPA");
                        tv_insurer_branch.setText("TPA Branch");
                        if (ll_belongs_to.getVisibility()==View.VISIBLE){
                            ll_belongs_to.setVisibility(View.GONE);
                        }
                        if (ll_insurer.getVisibility()==View.GONE){
                            ll_insurer.setVisibility(View.VISIBLE);
                        }
                        if (ll_insurer_branch.getVisibility()==View.GONE){
                            ll_insurer_branch.setVisibility(View.VISIBLE);
                        }
                        autoCompleteTextView_insurer_name.setText("");
                        autoCompleteTextView_insurer_name.setHint("type minimum two letters to select TPA");
                        autoCompleteTextView_insurer_branch.setText("");
                        autoCompleteTextView_insurer_branch.setHint("type to select TPA branch");
                        tv_bel_to.setCompoundDrawablesWithIntrinsicBounds( 0,0, R.mipmap.ic_accept_green_18dp,0);
                        belongsToSelected = "TPA";
                        custCodeSelection = "null";
                        textPre = "null";
                        clearAllList();
                        break;

                    case 6:
                        if (ll_belongs_to.getVisibility()==View.VISIBLE){
                            ll_belongs_to.setVisibility(View.GONE);
                        }
                        if (ll_insurer.getVisibility()==View.GONE){
                            ll_insurer.setVisibility(View.VISIBLE);
                        }
                        if (ll_insurer_branch.getVisibility()==View.GONE){
                            ll_insurer_branch.setVisibility(View.VISIBLE);
                        }
                        autoCompleteTextView_insurer_name.setText("");
                        autoCompleteTextView_insurer_name.setHint("type minimum two letters to select surveyor");
                        autoCompleteTextView_insurer_branch.setText("");
                        autoCompleteTextView_insurer_branch.setHint("type to select surveyor branch");
                        tv_bel_to.setCompoundDrawablesWithIntrinsicBounds( 0,0, R.mipmap.ic_accept_green_18dp,0);
                        belongsToSelected = "Surveyor";
                        custCodeSelection = "null";
                        tv_insurer_name.setText("Surveyor");
                        tv_insurer_branch.setText("Surveyor Branch");
                        textPre = "null";
                        clearAllList();
                        break;

                    case 7:
                        if (ll_belongs_to.getVisibility()==View.VISIBLE){
                            ll_belongs_to.setVisibility(View.GONE);
                        }
                        if (ll_insurer.getVisibility()==View.GONE){
                            ll_insurer.setVisibility(View.VISIBLE);
                        }
                        // Bank is the only insurer-type choice that hides the branch row; the
                        // branch label is still reset to its Insurer text.
                        if (ll_insurer_branch.getVisibility()==View.VISIBLE){
                            ll_insurer_branch.setVisibility(View.GONE);
                        }
                        autoCompleteTextView_insurer_name.setText("");
                        autoCompleteTextView_insurer_name.setHint("type minimum two letters to select Bank");
                        tv_bel_to.setCompoundDrawablesWithIntrinsicBounds( 0,0, R.mipmap.ic_accept_green_18dp,0);
                        belongsToSelected = "Bank";
                        custCodeSelection = "null";
                        tv_insurer_name.setText("Bank");
                        tv_insurer_branch.setText("Insurer Branch");
                        textPre = "null";
                        clearAllList();
                        break;
                }

                // A lead being turned into a prospect needs group, RM and CSC codes
                if (customerStatusSelection!=null){
                    // Runs only once a customer status has been chosen; with none chosen, the code
                    // fields keep their values.
                    if (belongsToSelected.equals("Leads") && customerStatusSelection.equals("Prospect Now")){
                        // The GONE check means the three lookups start only when the row first
                        // appears, not again each time Leads is re-picked while it is visible.
                        if (ll_codes_group.getVisibility()==View.GONE){
                            ll_codes_group.setVisibility(View.VISIBLE);
                            new ShowGroupNameAsyncTask().execute();
                            new ShowRmNameCodeAsyncTask().execute();
                            new ShowCscNameCodeAsyncTask().execute();
                        }
                    }else{
                        if (ll_codes_group.getVisibility()==View.VISIBLE) {
                            ll_codes_group.setVisibility(View.GONE);
                        }
                        // Any other combination discards the codes, so stale values from an
                        // earlier Leads or Prospect choice are not kept.
                        RmCodeSelection = "null";
                        CscCodeSelection = "null";
                        groupNameSelection = "null";
                    }
                }

                // Called last, so it sees the new textPre and the lists already emptied above.
                customer_list_parsing();
            } catch (Exception e) {
                e.printStackTrace();
                e.getMessage();
                Log.e("Belongs To Error\t", "" + e.getMessage());
                // The message is also shown to the user, so a failed reset is visible on screen
                // and not only in the log.
                Toast.makeText(getActivity(), "Belongs To Error" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    /**
     * Stores the chosen minute text as is. There is no placeholder check, so the first item also
     * gets the tick.
     */
    private class MMTimeSelected implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            try {
                MMTimeSelection = parent.getItemAtPosition(position).toString();
                tv_rm_bm_nextcontacton_time_mm.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    /**
     * Same pattern as the minutes spinner, storing the hour text.
     */
    private class HHTimeSelected implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            try {
                HHTimeSelection = parent.getItemAtPosition(position).toString();
                tv_rm_bm_nextcontacton_time_hh.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    private class ActivityTypeSelected implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            try {
                ActivitySelected = parent.getItemAtPosition(position).toString();
                // ActivitySelected still holds the placeholder text here, so a later check must
                // compare against this string.
                if (ActivitySelected.equals("Select Activity Type")){
                    tv_activity_type.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                }else{
                    // Resetting the label text and colour undoes any other text or colour set on
                    // this label earlier.
                    tv_activity_type.setText("Activity Type");
                    tv_activity_type.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.ic_accept_green_18dp,0);
                    tv_activity_type.setTextColor(Color.BLACK);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("ActTypeSelectedErr",""+e.getMessage());
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    private class ForwardCallToSelected implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            try {
                // Cleared before every branch, so a lookup started below begins with an empty
                // list.
                spcsc_code_code_list.clear();

                switch (position){
                    // "None" counts as a valid choice, so it shows the tick, unlike the
                    // placeholder rows of the other spinners.
                    case 0:
                        if (ll_forward_call_rm_csc.getVisibility()==View.VISIBLE){
                            ll_forward_call_rm_csc.setVisibility(View.GONE);
                        }
                        forwardCallSelection = "None";
                        // Only this case resets the code. Cases 1 to 3 keep the previous code
                        // until a new name is picked from the row.
                        forwardCodeSelection = "";
                        tv_forward_call_to.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.ic_accept_green_18dp,0);
                        break;
                    case 1:
                        // The lookup starts before the row is shown. Each re-selection of the same
                        // position starts it again.
                        new ShowSPRMAsynchTask().execute();
                        if (ll_forward_call_rm_csc.getVisibility()==View.GONE){
                            ll_forward_call_rm_csc.setVisibility(View.VISIBLE);
                        }
                        forwardCallSelection = "SP/RM";
                        tv_forward_call_to.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.ic_accept_green_18dp,0);
                        tv_forward_call_rm_csc.setText("RM Name");
                        break;
                    case 2:
                        new ShowTelacellersAsynchTask().execute();
                        if (ll_forward_call_rm_csc.getVisibility()==View.GONE){
                            ll_forward_call_rm_csc.setVisibility(View.VISIBLE);
                        }
                        forwardCallSelection = "TeleCaller";
                        tv_forward_call_to.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.ic_accept_green_18dp,0);
                        tv_forward_call_rm_csc.setText("TeleCaller");
                        break;
                    case 3:
                        new ShowSPCSCAsynchTask().execute();
                        if (ll_forward_call_rm_csc.getVisibility()==View.GONE){
                            ll_forward_call_rm_csc.setVisibility(View.VISIBLE);
                        }
                        forwardCallSelection = "CSC";
                        tv_forward_call_to.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.ic_accept_green_18dp,0);
                        tv_forward_call_rm_csc.setText("CSC");
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("ForwCal2Selecteder",""+e.getMessage());
                Toast.makeText(getActivity(), "ForwardCallToSelected error", Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
}
