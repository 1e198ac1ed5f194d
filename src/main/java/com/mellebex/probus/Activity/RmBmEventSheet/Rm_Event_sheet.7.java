package com.mellebex.probus.Activity.RmBmEventSheet;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import com.mellebex.probus.R;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Screen for an event sheet. A "belongs to" spinner picks the kind of party. A dialog list then
 * fills either the customer name field or the insurer name field from one of the name lists held
 * below.
 */
public class Rm_Event_sheet extends Fragment {


    Spinner spnr_belongs_to;
    String dialogSpnrSelectedItem;
    TextView tv_insurer_name, tv_belongs_to, tv_event_set_namelist_spinner_title;
    AutoCompleteTextView autoComplete_cust_name, autoCompleteTextView_insurer_name;
    private ListViewAdapter listViewAdapter;
    private ListViewAdapter1 listViewAdapter1;
    private ListViewAdapter2 listViewAdapter2;
    private ListViewAdapter3 listViewAdapter3;
    private ListViewAdapter4 listViewAdapter4;
    private ArrayList<String> usernameArrLst;
    private View viewtitle, view;
    ListView listViewScore;
    int position_name_item;
    int i;
    String custNameSeletion;


    /* Insurer */
    String InsurerNameSelected;

    /* Customer */
    String custCodeSelection, customerAdressSelect, custCitySelect;

    /* TPA */

    String tpaNameSelections;

    /* List */
    ArrayList<String> insurerName_list, insurerBranch_list, customer_list, cust_code_list, custAdress_list, custCity_list, TpaNAme_list, TpaBranch_list, surveyorNAme_list, BankName_list, empty_name_list;


    /**
     * Rows for the insurer name list. Count and row text read insurerName_list live, so clearing
     * or refilling that list changes what the next redraw shows.
     */
    class ListViewAdapter1 extends BaseAdapter {

        @Override
        public int getCount() {

            // A null list shows as an empty list instead of throwing while the ListView asks for
            // its size.
            if (insurerName_list == null)
                return 0;
            else
                return insurerName_list.size();

        }

        @Override
        public long getItemId(int position) {

            // Ids are just positions, so they do not follow an entry if the list is reordered or
            // refilled.
            return position;
        }

        @Override
        public Object getItem(int index) {

            return usernameArrLst.get(index);
        }

        @Override
        public View getView(int index, View view, ViewGroup parent) {

            // The recycled row is reused and inflated only the first time, so every row in use
            // must have the aaaa text view.
            if (view == null)

                view = LayoutInflater.from(getActivity()).inflate(R.layout.listviewtext, parent, false);

            final TextView tv = (TextView) view.findViewById(R.id.aaaa);

            // Row index equals list index, which the item click handler relies on when it reads
            // the same list by position.
            tv.setText(insurerName_list.get(index));

            return view;
        }
    }

    /**
     * Rows for the TPA name list, read live from TpaNAme_list.
     */
    class ListViewAdapter2 extends BaseAdapter {

        @Override
        public int getCount() {

            if (TpaNAme_list == null)
                return 0;
            else
                return TpaNAme_list.size();

        }

        @Override
        public long getItemId(int position) {

            return position;
        }

        @Override
        public Object getItem(int index) {

            return usernameArrLst.get(index);
        }

        @Override
        public View getView(int index, View view, ViewGroup parent) {

            if (view == null)

                view = LayoutInflater.from(getActivity()).inflate(R.layout.listviewtext, parent, false);

            final TextView tv = (TextView) view.findViewById(R.id.aaaa);

            tv.setText(TpaNAme_list.get(index));

            return view;
        }
    }

    /**
     * Rows for the surveyor name list, read live from surveyorNAme_list.
     */
    class ListViewAdapter3 extends BaseAdapter {

        @Override
        public int getCount() {

            if (surveyorNAme_list == null)
                return 0;
            else
                return surveyorNAme_list.size();

        }

        @Override
        public long getItemId(int position) {

            return position;
        }

        @Override
        public Object getItem(int index) {

            return usernameArrLst.get(index);
        }

        @Override
        public View getView(int index, View view, ViewGroup parent) {

            if (view == null)

                view = LayoutInflater.from(getActivity()).inflate(R.layout.listviewtext, parent, false);

            final TextView tv = (TextView) view.findViewById(R.id.aaaa);

            tv.setText(surveyorNAme_list.get(index));

            return view;
        }
    }

    /**
     * Rows for the bank name list, read live from BankName_list.
     */
    class ListViewAdapter4 extends BaseAdapter {

        @Override
        public int getCount() {

            if (BankName_list == null)
                return 0;
            else
                return BankName_list.size();

        }

        @Override
        public long getItemId(int position) {

            return position;
        }

        @Override
        public Object getItem(int index) {

            return usernameArrLst.get(index);
        }

        @Override
        public View getView(int index, View view, ViewGroup parent) {

            if (view == null)

                view = LayoutInflater.from(getActivity()).inflate(R.layout.listviewtext, parent, false);

            final TextView tv = (TextView) view.findViewById(R.id.aaaa);

            tv.setText(BankName_list.get(index));

            return view;
        }
    }

    /**
     * Opens the name picker dialog for insurers. Any exception is only printed, so a failure
     * leaves no dialog on screen.
     */
    private void showAlertList1() {
        try {


            // The visible display frame is the window area left after system bars. Its size sets
            // the dialog's minimum size.
            Rect displayRectangle = new Rect();
            Window window = getActivity().getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);

            view = LayoutInflater.from(getActivity()).inflate(R.layout.event_set_namelist_spinner, null);
            // Minimum size is 90% of the visible frame, truncated to int. For example, a 1080 x
            // 1920 frame gives at least 972 x 1728.
            view.setMinimumWidth((int) (displayRectangle.width() * 0.9f));
            view.setMinimumHeight((int) (displayRectangle.height() * 0.9f));

            listViewScore = (ListView) view.findViewById(R.id.ll);


            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setView(view).setCancelable(true);
            // This must come after listViewScore is found, because the fill methods set their
            // adapter on it. On an empty source list they show a toast and set no adapter, so the
            // freshly inflated list stays empty.
            spnrNameListSelectedItem();


            builder.setPositiveButton("", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    setSpnrNameSelected();

                }
            }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });


            // The title view is inflated separately and attached after create(). setTextViewTitle
            // needs the text view found first.
            viewtitle = LayoutInflater.from(getActivity()).inflate(R.layout.event_set_namelist_spinner_title, null);
            tv_event_set_namelist_spinner_title = (TextView) viewtitle.findViewById(R.id.tv_event_set_namelist_spinner_title);

            setTextViewTitle();


            final AlertDialog alert = builder.create();
            alert.setCustomTitle(viewtitle);
            alert.show();


            // The listener is set after show() so it can capture the created dialog and dismiss it
            // when a row is tapped.
            listViewScore.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                    // The position indexes insurerName_list directly. This holds because the
                    // adapter draws row n from the same list.
                    dialogSpnrSelectedItem = insurerName_list.get(position);

                    // The dialog is dismissed before the chosen name is applied to the form.
                    alert.dismiss();

                    setSpnrNameSelected();


                }

            });


        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Same picker as showAlertList1, but rows and the chosen value come from TpaNAme_list.
     */
    private void showAlertList2() {
        try {


            Rect displayRectangle = new Rect();
            Window window = getActivity().getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);

            view = LayoutInflater.from(getActivity()).inflate(R.layout.event_set_namelist_spinner, null);
            view.setMinimumWidth((int) (displayRectangle.width() * 0.9f));
            view.setMinimumHeight((int) (displayRectangle.height() * 0.9f));

            listViewScore = (ListView) view.findViewById(R.id.ll);


            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setView(view).setCancelable(true);
            spnrNameListSelectedItem();


            builder.setPositiveButton("", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    setSpnrNameSelected();

                }
            }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });


            viewtitle = LayoutInflater.from(getActivity()).inflate(R.layout.event_set_namelist_spinner_title, null);
            tv_event_set_namelist_spinner_title = (TextView) viewtitle.findViewById(R.id.tv_event_set_namelist_spinner_title);

            setTextViewTitle();


            final AlertDialog alert = builder.create();
            alert.setCustomTitle(viewtitle);
            alert.show();


            listViewScore.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                    dialogSpnrSelectedItem = TpaNAme_list.get(position);

                    alert.dismiss();

                    setSpnrNameSelected();


                }

            });


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same picker as showAlertList1, but rows and the chosen value come from surveyorNAme_list.
     */
    private void showAlertList3() {
        try {


            Rect displayRectangle = new Rect();
            Window window = getActivity().getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);

            view = LayoutInflater.from(getActivity()).inflate(R.layout.event_set_namelist_spinner, null);
            view.setMinimumWidth((int) (displayRectangle.width() * 0.9f));
            view.setMinimumHeight((int) (displayRectangle.height() * 0.9f));

            listViewScore = (ListView) view.findViewById(R.id.ll);


            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setView(view).setCancelable(true);
            spnrNameListSelectedItem();


            builder.setPositiveButton("", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    setSpnrNameSelected();

                }
            }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });


            viewtitle = LayoutInflater.from(getActivity()).inflate(R.layout.event_set_namelist_spinner_title, null);
            tv_event_set_namelist_spinner_title = (TextView) viewtitle.findViewById(R.id.tv_event_set_namelist_spinner_title);

            setTextViewTitle();


            final AlertDialog alert = builder.create();
            alert.setCustomTitle(viewtitle);
            alert.show();


            listViewScore.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                    dialogSpnrSelectedItem = surveyorNAme_list.get(position);

                    alert.dismiss();

                    setSpnrNameSelected();


                }

            });


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same picker as showAlertList1, but rows and the chosen value come from BankName_list.
     */
    private void showAlertList4() {
        try {


            Rect displayRectangle = new Rect();
            Window window = getActivity().getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);

            view = LayoutInflater.from(getActivity()).inflate(R.layout.event_set_namelist_spinner, null);
            view.setMinimumWidth((int) (displayRectangle.width() * 0.9f));
            view.setMinimumHeight((int) (displayRectangle.height() * 0.9f));

            listViewScore = (ListView) view.findViewById(R.id.ll);


            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setView(view).setCancelable(true);
            spnrNameListSelectedItem();


            builder.setPositiveButton("", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    setSpnrNameSelected();

                }
            }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });


            viewtitle = LayoutInflater.from(getActivity()).inflate(R.layout.event_set_namelist_spinner_title, null);
            tv_event_set_namelist_spinner_title = (TextView) viewtitle.findViewById(R.id.tv_event_set_namelist_spinner_title);

            setTextViewTitle();


            final AlertDialog alert = builder.create();
            alert.setCustomTitle(viewtitle);
            alert.show();


            listViewScore.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                    dialogSpnrSelectedItem = BankName_list.get(position);

                    alert.dismiss();

                    setSpnrNameSelected();


                }

            });


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

	/* Fills the dialog list for the selected "belongs to" type */

    private void spnrNameListSelectedItem() {

        // The spinner must have a selection, because equals is called on getSelectedItem(). A
        // value matching none of these labels changes no adapter.
        if (spnr_belongs_to.getSelectedItem().equals("Leads")) {

            // Leads, Customer and Prospect all read customer_list, so all three share the same
            // names.
            leadsSpnrNameList();

        } else if (spnr_belongs_to.getSelectedItem().equals("Customer")) {

            CustomerSpnrNameList();

        } else if (spnr_belongs_to.getSelectedItem().equals("Prospect")) {

            ProspectSpnrNameList();

        } else if (spnr_belongs_to.getSelectedItem().equals("Insurer")) {

            InsurerSpnrNameList();

        } else if (spnr_belongs_to.getSelectedItem().equals("TPA")) {

            TPASpnrNameList();

        } else if (spnr_belongs_to.getSelectedItem().equals("Surveyor")) {

            SurveyorSpnrNameList();

        } else if (spnr_belongs_to.getSelectedItem().equals("Bank")) {

            BankSpnrNameList();

        }

    }

    /**
     * The title follows the same labels as spnrNameListSelectedItem. A new label needs a branch in
     * both, and in setSpnrNameSelected.
     */
    private void setTextViewTitle() {

        if (spnr_belongs_to.getSelectedItem().equals("Leads")) {

            tv_event_set_namelist_spinner_title.setText("Select Lead Name:");

        } else if (spnr_belongs_to.getSelectedItem().equals("Customer")) {

            tv_event_set_namelist_spinner_title.setText("Select Customer Name:");

        } else if (spnr_belongs_to.getSelectedItem().equals("Prospect")) {

            tv_event_set_namelist_spinner_title.setText("Select Prospect Name:");

        } else if (spnr_belongs_to.getSelectedItem().equals("Insurer")) {

            tv_event_set_namelist_spinner_title.setText("Select Insurer Name:");

        } else if (spnr_belongs_to.getSelectedItem().equals("TPA")) {

            tv_event_set_namelist_spinner_title.setText("Select TPA Name:");

        } else if (spnr_belongs_to.getSelectedItem().equals("Surveyor")) {

            tv_event_set_namelist_spinner_title.setText("Select Surveyor Name:");

        } else if (spnr_belongs_to.getSelectedItem().equals("Bank")) {

            tv_event_set_namelist_spinner_title.setText("Select Bank Name:");

        }

    }

    public void leadsSpnrNameList() {
        if (customer_list.isEmpty()) {
            Toast.makeText(getActivity(), "No Lead name found.", Toast.LENGTH_SHORT).show();
        } else {
            ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(), R.layout.list_view, customer_list);
            // usernameArrLst is what getItem returns for the adapters above.
            usernameArrLst = new ArrayList<String>(Arrays.asList(String.valueOf(customer_list)));
            listViewAdapter = new ListViewAdapter();
            listViewScore.setAdapter(listViewAdapter);
        }
    }

    public void CustomerSpnrNameList() {
        if (customer_list.isEmpty()) {
            Toast.makeText(getActivity(), "No Customer name found.", Toast.LENGTH_SHORT).show();
        } else {
            ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(), R.layout.list_view, customer_list);
            usernameArrLst = new ArrayList<String>(Arrays.asList(String.valueOf(customer_list)));
            listViewAdapter = new ListViewAdapter();
            listViewScore.setAdapter(listViewAdapter);
        }
    }

    public void ProspectSpnrNameList() {
        if (customer_list.isEmpty()) {
            Toast.makeText(getActivity(), "No Prospect name found.", Toast.LENGTH_SHORT).show();
        } else {
            ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(), R.layout.list_view, customer_list);
            usernameArrLst = new ArrayList<String>(Arrays.asList(String.valueOf(customer_list)));
            listViewAdapter = new ListViewAdapter();
            listViewScore.setAdapter(listViewAdapter);
        }
    }

    public void InsurerSpnrNameList() {
        if (insurerName_list.isEmpty()) {
            Toast.makeText(getActivity(), "No Insurer name found.", Toast.LENGTH_SHORT).show();
        } else {
            ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(), R.layout.list_view, insurerName_list);
            usernameArrLst = new ArrayList<String>(Arrays.asList(String.valueOf(insurerName_list)));
            listViewAdapter1 = new ListViewAdapter1();
            listViewScore.setAdapter(listViewAdapter1);
        }
    }

    public void TPASpnrNameList() {
        if (TpaNAme_list.isEmpty()) {
            Toast.makeText(getActivity(), "No TPA name found.", Toast.LENGTH_SHORT).show();
        } else {
            ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(), R.layout.list_view, TpaNAme_list);
            usernameArrLst = new ArrayList<String>(Arrays.asList(String.valueOf(TpaNAme_list)));
            listViewAdapter2 = new ListViewAdapter2();
            listViewScore.setAdapter(listViewAdapter2);
        }
    }

    public void SurveyorSpnrNameList() {
        if (surveyorNAme_list.isEmpty()) {
            Toast.makeText(getActivity(), "No Surveyor name found.", Toast.LENGTH_SHORT).show();
        } else {
            ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(), R.layout.list_view, surveyorNAme_list);
            usernameArrLst = new ArrayList<String>(Arrays.asList(String.valueOf(surveyorNAme_list)));
            listViewAdapter3 = new ListViewAdapter3();
            listViewScore.setAdapter(listViewAdapter3);

        }
    }

    public void BankSpnrNameList() {
        if (BankName_list.isEmpty()) {
            Toast.makeText(getActivity(), "No Bank name found.", Toast.LENGTH_SHORT).show();
        } else {
            ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(), R.layout.list_view, BankName_list);
            usernameArrLst = new ArrayList<String>(Arrays.asList(String.valueOf(BankName_list)));
            listViewAdapter4 = new ListViewAdapter4();
            listViewScore.setAdapter(listViewAdapter4);
        }
    }


    /**
     * Writes the chosen name into the form and records its index for the detail lookups that
     * follow.
     */
    public void setSpnrNameSelected() {
        autoComplete_cust_name.setText(dialogSpnrSelectedItem);

        // The three customer kinds fill autoComplete_cust_name. Insurer, TPA, Surveyor and Bank
        // fill autoCompleteTextView_insurer_name.
        if (spnr_belongs_to.getSelectedItem().equals("Leads")) {
            autoComplete_cust_name.setText(dialogSpnrSelectedItem);
            // indexOf returns the first match, so with duplicate names the first entry's details
            // are used. A name not in the list gives -1.
            position_name_item = customer_list.indexOf(dialogSpnrSelectedItem);
            dialogCustomerNameSelected();
        } else if (spnr_belongs_to.getSelectedItem().equals("Customer")) {
            autoComplete_cust_name.setText(dialogSpnrSelectedItem);
            position_name_item = customer_list.indexOf(dialogSpnrSelectedItem);
            dialogCustomerNameSelected();
        } else if (spnr_belongs_to.getSelectedItem().equals("Prospect")) {
            autoComplete_cust_name.setText(dialogSpnrSelectedItem);
            position_name_item = customer_list.indexOf(dialogSpnrSelectedItem);
            dialogCustomerNameSelected();
        } else if (spnr_belongs_to.getSelectedItem().equals("Insurer")) {
            autoCompleteTextView_insurer_name.setText(dialogSpnrSelectedItem);
            position_name_item = insurerName_list.indexOf(dialogSpnrSelectedItem);
            dialogInsurerNameSelected();
        } else if (spnr_belongs_to.getSelectedItem().equals("TPA")) {
            autoCompleteTextView_insurer_name.setText(dialogSpnrSelectedItem);
            position_name_item = TpaNAme_list.indexOf(dialogSpnrSelectedItem);
            dialogTPANameSelected();
        } else if (spnr_belongs_to.getSelectedItem().equals("Surveyor")) {
            autoCompleteTextView_insurer_name.setText(dialogSpnrSelectedItem);
            position_name_item = surveyorNAme_list.indexOf(dialogSpnrSelectedItem);
            dialogSurveyorNameSelected();
        } else if (spnr_belongs_to.getSelectedItem().equals("Bank")) {
            autoCompleteTextView_insurer_name.setText(dialogSpnrSelectedItem);
            position_name_item = BankName_list.indexOf(dialogSpnrSelectedItem);
            dialogBankNameSelected();
        }
    }

    /**
     * The lists are emptied in place rather than replaced. The adapters above read the fields
     * live, so they see the empty lists.
     */
    public void clearAllList() {

        customer_list.clear();
        insurerName_list.clear();
        TpaNAme_list.clear();
        surveyorNAme_list.clear();
        BankName_list.clear();
        // Both auto-complete fields get one shared adapter over empty_name_list.
        ArrayAdapter empty_ex_desc = new ArrayAdapter(getActivity(), R.layout.simple_spinnr, empty_name_list);
        autoComplete_cust_name.setAdapter(empty_ex_desc);
        autoCompleteTextView_insurer_name.setAdapter(empty_ex_desc);

    }

    /**
     * Fills the customer code, address and city for the chosen name. Errors are shown as a toast
     * and logged, and are not thrown on.
     */
    public void dialogCustomerNameSelected() {
        try {

            // Both the field text and the chosen value must be non-empty before any detail is
            // read.
            if (autoComplete_cust_name.getText().toString().equals("") == false && dialogSpnrSelectedItem.equals("") == false) {

                tv_belongs_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);


                custNameSeletion = dialogSpnrSelectedItem;

                customer_list.indexOf(custNameSeletion);


                // cust_code_list, custAdress_list and custCity_list must line up index by index
                // with customer_list. An index of -1 or past the end throws and ends in the catch
                // below.
                custCodeSelection = cust_code_list.get(position_name_item);

                customerAdressSelect = custAdress_list.get(position_name_item);

                custCitySelect = custCity_list.get(position_name_item);


            } else if (position_name_item != 0 && dialogSpnrSelectedItem.equals("Select")) {
                tv_belongs_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
            }

        } catch (Exception e) {
            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
            e.printStackTrace();
            Log.e("CustNameSelecerr", "" + e.getMessage());
        }
    }

    /**
     * Marks the insurer as chosen and reloads its branches.
     */
    public void dialogInsurerNameSelected() {
        tv_insurer_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);

        InsurerNameSelected = dialogSpnrSelectedItem;

        // The branch list is emptied before the task starts, so entries for a previously chosen
        // insurer do not stay in it.
        insurerBranch_list.clear();

        new ShowInsurerBranchAnsycTask().execute();

    }

    /**
     * Marks the TPA as chosen and reloads its branches. The green mark goes on tv_insurer_name,
     * the same view insurers use.
     */
    public void dialogTPANameSelected() {
        tv_insurer_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);

        tpaNameSelections = dialogSpnrSelectedItem;

        // Emptied before the task starts, so branches of an earlier TPA choice do not stay in the
        // list.
        TpaBranch_list.clear();

        new ShowTPABarnchAsynchTask().execute();

    }



}
