/*
 * Spinner listeners for a fragment that edits a meeting event sheet, with the view references and
 * selection state they share held in the fragment's fields. Each listener stores the picked value
 * in a String field and shows or hides the layout rows that depend on it. It then puts a green
 * tick on the row's label and starts a task to load the choices for the next field. Many fields
 * use the literal string "null" as a "no choice" marker, which differs from Java null. The views
 * and lists must already be assigned before any spinner fires, because the listeners use them
 * without null checks.
 */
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
 * All fields are package-private and start as Java null, so the nested listeners can read and
 * write them directly as shared state.
 */
public class Update_Meeting_Rm_Event_sheet extends Fragment {


    /**
     * Labels that get a green tick as their right-hand drawable once a value is chosen.
     */
    TextView tv_forward_call_to,tv_forward_call_rm_csc,tv_rm_bm_nextcontacton_time_hh,tv_rm_bm_nextcontacton_time_mm;

    LinearLayout ll_forward_call_rm_csc,ll_belongs_to,ll_codes_group,ll_insurer,ll_insurer_branch;

    TextView tv_bel_to,tv_insurer_name,tv_insurer_branch,tv_activity_type;

    AutoCompleteTextView autoCompleteTextView_insurer_name,autoCompleteTextView_insurer_branch;

    int i;

    /**
     * Hour and minute text copied straight from the spinner items; they stay null until the first
     * selection event.
     */
    String HHTimeSelection, MMTimeSelection;

    /**
     * Set to the string "null" whenever the codes group is hidden by the belongs-to listener.
     */
    String CscCodeSelection, RmCodeSelection;

    /**
     * customerStatusSelection is only read here, and while it is null the codes-group block is
     * skipped. textPre becomes "G" for Leads, "S" for Customer and Prospect, and the string "null"
     * for every other belongs-to choice.
     */
    String  customerStatusSelection,textPre;


    /**
     * The belongs-to listener clears four of these lists, and the forward-call listener clears
     * spcsc_code_code_list.
     */
    ArrayList<String> customer_list, cust_code_list, custCity_list, custAdress_list, spcsc_code_code_list;

    AutoCompleteTextView autoComplete_cust_name;

    String forwardCallSelection, forwardCodeSelection;

    //Belongs to
    String belongsToSelected, insurerCodeSelection, custCodeSelection, groupNameSelection;



    //Activity Type
    String ActivitySelected;





    /**
     * Resets everything tied to the previous belongs-to choice, then configures the rows and
     * loader for the new position.
     */
    @SuppressWarnings("deprecation")
    private class BelongsToSelected implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            //set complete text to blanks
            autoComplete_cust_name.setText("");
            autoCompleteTextView_insurer_name.setText("");
            autoCompleteTextView_insurer_branch.setText("");
            try {
                // Positions 0 to 3 then replace this with the string "null", but positions 4 to 7
                // leave it as Java null.
                insurerCodeSelection = null;
                //cleaning array lists of autocompletetextview.
                customer_list.clear();
                cust_code_list.clear();
                custAdress_list.clear();
                custCity_list.clear();


                // A position outside 0 to 7 matches no case, so this marker stays and no row
                // visibility changes.
                belongsToSelected = "null";



                // Example: position 2 sets "Customer", shows the belongs-to row, hides both
                // insurer rows, sets textPre to "S" and starts ShowCustomerAsyncTask. Position 3
                // does the same except that it sets "Prospect".
                switch (position) {
                    case 0:
                        if (ll_belongs_to.getVisibility() == View.VISIBLE) {
                            ll_belongs_to.setVisibility(View.GONE);
                        }

                        if (ll_insurer.getVisibility() == View.VISIBLE) {
                            ll_insurer.setVisibility(View.GONE);
                        }
                        if (ll_insurer_branch.getVisibility() == View.VISIBLE) {
                            ll_insurer_branch.setVisibility(View.GONE);
                        }
                        insurerCodeSelection = "null";

                        belongsToSelected = "Select";
                        textPre="null";
                        // Only the "Select" placeholder removes the tick; every real choice sets
                        // it.
                        tv_bel_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        break;
                    case 1:
                        if (ll_belongs_to.getVisibility() == View.GONE) {
                            ll_belongs_to.setVisibility(View.VISIBLE);
                        }

                        if (ll_insurer.getVisibility() == View.VISIBLE) {
                            ll_insurer.setVisibility(View.GONE);
                        }
                        if (ll_insurer_branch.getVisibility() == View.VISIBLE) {
                            ll_insurer_branch.setVisibility(View.GONE);
                        }

                        tv_bel_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                        insurerCodeSelection = "null";
                        belongsToSelected = "Leads";
                        textPre="G";

                        new ShowLeadsOldAsyncTask().execute();
                        break;
                    case 2:
                        if (ll_belongs_to.getVisibility() == View.GONE) {
                            ll_belongs_to.setVisibility(View.VISIBLE);
                        }
                        if (ll_insurer.getVisibility() == View.VISIBLE) {
                            ll_insurer.setVisibility(View.GONE);
                        }
                        if (ll_insurer_branch.getVisibility() == View.VISIBLE) {
                            ll_insurer_branch.setVisibility(View.GONE);
                        }
                        tv_bel_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                        insurerCodeSelection = "null";

                        belongsToSelected = "Customer";
                        textPre="S";

                        new ShowCustomerAsyncTask().execute();

                        break;

                    case 3:
                        if (ll_belongs_to.getVisibility() == View.GONE) {
                            ll_belongs_to.setVisibility(View.VISIBLE);
                        }
                        if (ll_insurer.getVisibility() == View.VISIBLE) {
                            ll_insurer.setVisibility(View.GONE);
                        }
                        if (ll_insurer_branch.getVisibility() == View.VISIBLE) {
                            ll_insurer_branch.setVisibility(View.GONE);
                        }
                        tv_bel_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                        insurerCodeSelection = "null";
                        belongsToSelected = "Prospect";
                        textPre="S";
                        new ShowCustomerAsyncTask().execute();

                        break;

                    // Positions 4 to 6 hide the belongs-to row, show both insurer rows and relabel
                    // them for their category.
                    case 4:
                        if (ll_belongs_to.getVisibility() == View.VISIBLE) {
                            ll_belongs_to.setVisibility(View.GONE);
                        }
                        if (ll_insurer.getVisibility() == View.GONE) {
                            ll_insurer.setVisibility(View.VISIBLE);
                        }
                        if (ll_insurer_branch.getVisibility() == View.GONE) {
                            ll_insurer_branch.setVisibility(View.VISIBLE);
                        }
                        tv_bel_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);

                        tv_insurer_name.setText("Insurer Name");
                        tv_insurer_branch.setText("Insurer Branch");


                        belongsToSelected = "Insurer";

                        // Clears any customer code left over from an earlier Leads, Customer or
                        // Prospect choice.
                        custCodeSelection = "null";
                        textPre="null";
                        new ShowInsuerNameAsyncTask().execute();


                        break;

                    case 5:
                        tv_insurer_name.setText("TPA");
                        tv_insurer_branch.setText("TPA Branch");
                        if (ll_belongs_to.getVisibility() == View.VISIBLE) {
                            ll_belongs_to.setVisibility(View.GONE);
                        }
                        if (ll_insurer.getVisibility() == View.GONE) {
                            ll_insurer.setVisibility(View.VISIBLE);
                        }
                        if (ll_insurer_branch.getVisibility() == View.GONE) {
                            ll_insurer_branch.setVisibility(View.VISIBLE);
                        }
                        tv_bel_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);

                        belongsToSelected = "TPA";

                        custCodeSelection = "null";
                        textPre="null";
                        new ShowTPANameAsynchTask().execute();

                        break;

                    case 6:
                        if (ll_belongs_to.getVisibility() == View.VISIBLE) {
                            ll_belongs_to.setVisibility(View.GONE);
                        }
                        if (ll_insurer.getVisibility() == View.GONE) {
                            ll_insurer.setVisibility(View.VISIBLE);
                        }
                        if (ll_insurer_branch.getVisibility() == View.GONE) {
                            ll_insurer_branch.setVisibility(View.VISIBLE);
                        }
                        tv_bel_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                        belongsToSelected = "Surveyor";
                        custCodeSelection = "null";
                        // The labels are set after the loader starts here, unlike Insurer and TPA,
                        // where they are set before it.
                        new ShowSurveyorNAmeAsynchTask().execute();
                        tv_insurer_name.setText("Surveyor");
                        tv_insurer_branch.setText("Surveyor Branch");
                        textPre="null";

                        break;

                    // Bank shows only the name row and hides the branch row, but it still resets
                    // the branch label text.
                    case 7:
                        if (ll_belongs_to.getVisibility() == View.VISIBLE) {
                            ll_belongs_to.setVisibility(View.GONE);
                        }
                        if (ll_insurer.getVisibility() == View.GONE) {
                            ll_insurer.setVisibility(View.VISIBLE);
                        }
                        if (ll_insurer_branch.getVisibility() == View.VISIBLE) {
                            ll_insurer_branch.setVisibility(View.GONE);
                        }
                        tv_bel_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                        belongsToSelected = "Bank";
                        custCodeSelection = "null";
                        new ShowBankAsynchTask().execute();
                        tv_insurer_name.setText("Bank");
                        tv_insurer_branch.setText("Insurer Branch");
                        textPre="null";

                        break;

                }

                // While the customer status is null, the codes group keeps its current visibility
                // and the three codes are not reset.
                if(customerStatusSelection!=null){

                     // Example: "Leads" with status "Prospect Now" shows the codes group and
                     // starts three loaders. This happens only if the group was hidden, so picking
                     // Leads again does not start them a second time.
                     if(belongsToSelected.equals("Leads") && customerStatusSelection.equals("Prospect Now")){
                         if(ll_codes_group.getVisibility()==View.GONE){
                             ll_codes_group.setVisibility(View.VISIBLE);

                             //Group Code & Name List
                             new ShowGroupNameAsyncTask().execute();
                             //Rm Name and code seperate
                             new ShowRmNameCodeAsyncTask().execute();

                             //Csc Name and code seperate
                             new ShowCscNameCodeAsyncTask().execute();
                         }
                     }else{
                         // Any other combination hides the group and sets the RM, CSC and group
                         // codes back to "null".
                         if(ll_codes_group.getVisibility()==View.VISIBLE){
                             ll_codes_group.setVisibility(View.GONE);
                         }
                         RmCodeSelection="null";
                         CscCodeSelection="null";
                         groupNameSelection="null";
                     }


                }


                // Called on every handled selection, right after the branch, with lists that were
                // cleared at the top of this method.
                customer_list_parsing();








            } catch (Exception e) {
                // Any exception, such as one from a view that was never assigned, is logged and
                // shown in a long toast with its message. Fields already changed earlier in the
                // method keep their new values.
                e.printStackTrace();
                e.getMessage();
                Log.e("Belongs To Error\t", ""+e.getMessage());
                Toast.makeText(getActivity(), "Belongs To Error"+e.getMessage(), Toast.LENGTH_LONG).show();
            }

        }

        /**
         * Left empty, so the previous belongs-to state remains when the selection is cleared.
         */
        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }


    /**
     * Stores the minute text exactly as shown; a placeholder item would be stored the same way as
     * a real minute.
     */
    @SuppressWarnings("deprecation")
    private class MMTimeSelected implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            try {
                // If the item is null, toString throws, and the catch leaves the previous minute
                // and the tick unchanged.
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
     * Works like MMTimeSelected but for the hour value and its label.
     */
    @SuppressWarnings("deprecation")
    private class HHTimeSelected implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            try {
                // If the item is null, the exception is printed and the previous hour value is
                // kept.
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


  /**
   * Records the chosen activity type and marks its label as complete unless the placeholder was
   * chosen.
   */
  @SuppressWarnings("deprecation")
    private class ActivityTypeSelected implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            try {
                ActivitySelected = parent.getItemAtPosition(position).toString();
                // The placeholder is detected by its exact text. ActivitySelected still holds that
                // placeholder text afterwards, and only the tick is removed.
                if (ActivitySelected.equals("Select Activity Type")) {
                    tv_activity_type.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                } else {
                    // Resets the label's text and colour to black along with adding the tick.
                    tv_activity_type.setText("Activity Type");
                    tv_activity_type.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                    tv_activity_type.setTextColor(Color.BLACK);




                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("ActTypeSelectedErr", ""+e.getMessage());
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }



    /**
     * Chooses who the call is forwarded to, shows the name row for that target and starts the
     * loader for its list.
     */
    @SuppressWarnings("deprecation")
    private class ForwardCallToSelected implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            try {
                // Cleared on every selection, including "None", which starts no loader to refill
                // it.
                spcsc_code_code_list.clear();
                switch (position) {
                    case 0:
                        if (ll_forward_call_rm_csc.getVisibility() == View.VISIBLE) {
                            ll_forward_call_rm_csc.setVisibility(View.GONE);
                        }

                        // This is the only case that shows the tick and hides the target row
                        // together.
                        forwardCallSelection = "None";
                        // Only "None" resets the forward code; the other cases keep any earlier
                        // code until it is set again.
                        forwardCodeSelection = "";
                        tv_forward_call_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);

                        break;
                    case 1:
                        // Each target case starts its loader first, then shows the row and
                        // relabels it for "RM Name", "TeleCaller" or "CSC".
                        new ShowSPRMAsynchTask().execute();
                        if (ll_forward_call_rm_csc.getVisibility() == View.GONE) {
                            ll_forward_call_rm_csc.setVisibility(View.VISIBLE);
                        }
                        forwardCallSelection = "SP/RM";
                        tv_forward_call_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                        tv_forward_call_rm_csc.setText("RM Name");
                        break;
                    case 2:
                        new ShowTelacellersAsynchTask().execute();
                        if (ll_forward_call_rm_csc.getVisibility() == View.GONE) {
                            ll_forward_call_rm_csc.setVisibility(View.VISIBLE);
                        }

                        forwardCallSelection = "TeleCaller";
                        tv_forward_call_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                        tv_forward_call_rm_csc.setText("TeleCaller");

                        break;
                    case 3:
                        new ShowSPCSCAsynchTask().execute();
                        if (ll_forward_call_rm_csc.getVisibility() == View.GONE) {
                            ll_forward_call_rm_csc.setVisibility(View.VISIBLE);
                        }

                        forwardCallSelection = "CSC";
                        tv_forward_call_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                        tv_forward_call_rm_csc.setText("CSC");
                        break;

                }
            } catch (Exception e) {
                // Unlike the belongs-to listener, this toast does not include the exception
                // message.
                e.printStackTrace();
                Log.e("ForwCal2Selecteder", ""+e.getMessage());
                Toast.makeText(getActivity(), "ForwardCallToSelected error", Toast.LENGTH_LONG).show();
            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

}
