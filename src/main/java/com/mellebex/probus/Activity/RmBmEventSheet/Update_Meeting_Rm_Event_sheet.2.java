/*
 * Fragment screen for updating an existing RM meeting event. It reads the event's call id,
 * belongs-to value and other details from its arguments, then wires spinners, auto-complete
 * fields, date pickers and text watchers into many String and double fields that the rest of the
 * screen shares. A travelling-expense sub-form stores rows through SaibaMobiDataHelper and keeps a
 * running serial number and a running total, which is formatted into the paid field; a show button
 * opens the saved list. The Add button checks connectivity, then runs one ordered validation chain
 * that flags the first failing field. When every check passes, it sends the location, converts
 * both dates to year-month-day and passes 24 positional values to RMEventSoapAnsyc.
 */
package com.mellebex.probus.Activity.RmBmEventSheet;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.mellebex.probus.DatabaseHelper.SaibaMobiDataHelper;
import com.mellebex.probus.Location.GPSTracker;
import com.mellebex.probus.Location.LocationDetector;
import com.mellebex.probus.NewHomeScreen;
import com.mellebex.probus.PojoModel.Travelling_Exp_pojo;
import com.mellebex.probus.R;
import com.mellebex.probus.Utility.Circle;
import com.mellebex.probus.Utility.ConnectionDetector;
import com.mellebex.probus.Utility.Constant;
import com.squareup.picasso.Picasso;
import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

//Update RM Event
public class Update_Meeting_Rm_Event_sheet extends Fragment {

    /**
     * Database helper shared by the create-time total check and the show-expenses button. Each use
     * reassigns or reopens it and closes it straight after reading the total, so no connection
     * stays open between taps.
     */
    private SaibaMobiDataHelper obj;

    //Arrays
    ArrayList<String> customer_status_list;

    /**
     * Containers whose visibility decides which parts of the form are active. ll_codes_group and
     * ll_insurer_branch are read during Add validation, so a field inside a hidden container is
     * not required.
     */
    LinearLayout ll_belongs_to,ll_codes_group, ll_forward_call_rm_csc,ll_insurer,ll_insurer_branch, ll_travell_show, ll_travelling_exp_show, ll_img_camera_preview,ll_visibility_travelling_exp_visit_from,ll_visibility_travelling_exp_visit_to,ll_visibility_travelling_exp_distance,ll_visibility_travelling_exp_rate_per_km,ll_visibility_travelling_exp_remarks,ll_visibility_travelling_exp_total_amount,ll_visibility_travelling_exp_amount;
    /**
     * Labels beside the inputs. Validation marks a failing field by putting a red error icon at
     * the right end of the matching label.
     */
    TextView tv_activity_type, tv_bel_to,tv_rm_name, tv_csc_name, tv_group_name,tv_belongs_to,tv_call_related_to,tv_forward_call_to,tv_pending_metter,tv_customer_status,tv_current_call_status,tv_forward_call_rm_csc, tv_rm_bm_nextcontacton_time_hh, tv_rm_bm_nextcontacton_time_mm, tv_spend_on, tv_travelling_exp_show,tv_trvelling_exp_hide, tv_insurer_name,tv_insurer_branch;
    /**
     * Spinners for every choice on the form. Add validation reads several of them directly through
     * getSelectedItem() and others through the matching selection strings.
     */
    Spinner spnr_rm_name, spnr_csc_name, spnr_group_name,spnr_activity_type, spnr_belongs_to,spnr_call_related_to,spnr_forward_call_to,spnr_pending_metter,spnr_customer_status,spnr_current_call_status,spnr_forward_call_rm_csc,spnr_nextcontacton_time_hh, spnr_nextcontacton_time_mm, spnr_spent_on;
    EditText et_current_date,et_next_contact_on;
    EditText et_talk_with, et_summary, et_visit_from, et_visit_to, et_distance, et_rate_km, et_amount, et_remarks, et_paid;
    /**
     * Auto-complete inputs for customer, insurer and branch. The belongs-to value decides which of
     * them Add validation requires.
     */
    AutoCompleteTextView autoCompleteTextView_insurer_name,autoCompleteTextView_insurer_branch,autoComplete_cust_name;
    Button btn_add_travell, btn_rm_adds, btn_rm_exits, btn_show_travell ,button_cam_option;
    ImageView img_question;
    RelativeLayout rl_img_camera;

    private GridView grid;
    private List<String> listOfImagesPath;
    String imagePathPosition;
    File saiba_fileList;
    /**
     * Each save resets counter to zero; nothing else is done with it here.
     */
    int i;

    //Travelling Expenses
    private int positiontoDelete;
    /**
     * Serial number of travelling-expense rows. It starts at 0 when the view is built, is
     * incremented before each insert so the first row gets 1, and is reset to 0 once an event
     * passes validation.
     */
    int sr_no;
    /**
     * Current text of each choice field. Add validation compares most of them with the placeholder
     * "Select", and the tooltip dialog shows the customer ones.
     */
    String str_paid,spentonselection,customerAdressSelect,custCitySelect, custCodeSelection,insurerCodeSelection,forwardCodeSelection,forwardCallSelection,belongsToSelected,ActivitySelected,callRelatedSelection,currentCallStatusSelection,customerStatusSelection,pendingMetterSelection,MMTimeSelection,HHTimeSelection,custNameSeletion,groupNameSelection,RmCodeSelection,CscCodeSelection;
    String service_url_service;
    String biz, username,rmsp_code,textPre, nextDate, current_date;
    String lat, longs;
    private int mYear;
    private int mMonth;
    private int mDay;

    private int mYear1;
    private int mMonth1;
    private int mDay1;
    int counter;
    /**
     * Distance, rate and amount are parsed from their fields by the text watchers. _total_amount
     * is the running sum of saved amounts that is written into the paid field.
     */
    double _distance;
    double _rate_km;
    double _amount;
    double _total_amount;
    /**
     * Holds Settings.Secure.ANDROID_ID and is sent with the location update.
     */
    String imei;
    private DatePickerDialog.OnDateSetListener RmDateSetListener;
    private DatePickerDialog.OnDateSetListener nextDateSetListener;

    GPSTracker gps;
    /**
     * These stay 0.0 when GPSTracker cannot get a location, so lat and longs become the text
     * "0.0".
     */
    double lati, longi;

    ConnectionDetector cd;
    /**
     * Refreshed on every Add tap, so a connection lost after the view was built is still caught.
     */
    Boolean isInternetConnection;

    /**
     * Values of the event being edited, copied from the fragment arguments. update_call_id is sent
     * back with the update so the server can tell which call is being changed.
     */
    String update_call_id, update_called_to, update_phone, update_email, update_fax, update_pendingmatter, update_meetings_datetime, update_belongsto;
    /**
     * Index into Constant.belongs_to used to preselect the belongs-to spinner. It keeps its
     * default of 0 when no entry matches.
     */
    int position_belongs_to;


    /**
     * Builds the whole screen in one pass: theme and bars, argument reading, view lookup,
     * expense-table check, adapters, async loaders, text watchers and click handlers. It returns
     * the inflated root, which every listener captures.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        // The theme must be set before inflate() further down, so the inflated views take the
        // blue-grey styles.
        getActivity().setTheme(R.style.ThemeBlueGrey);
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();

        if (actionBar != null) {
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimaryBlueGrey)));
        }

        // Window.setStatusBarColor and setNavigationBarColor exist only from API 21, so older
        // devices keep their default bar colours.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryBlueGrey));
            getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkBlueGrey));
        }

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        final View view = inflater.inflate(R.layout.fragment_update__meeting__rm__event_sheet, container, false);
        view.setBackgroundColor(Color.WHITE);


        //Bundle Values
        Bundle bundle = this.getArguments();
        // The keys must match the ones used by whoever builds this fragment's arguments; a missing
        // key yields null for that field.
        this.update_call_id = bundle.getString("call_id");
        this.update_called_to = bundle.getString("called_to");
        this.update_phone = bundle.getString("phone");
        this.update_email = bundle.getString("email");
        this.update_fax = bundle.getString("fax");
        this.update_pendingmatter = bundle.getString("pendingmatter");
        this.update_meetings_datetime = bundle.getString("meetings_datetime");
        this.update_belongsto = bundle.getString("belongsto");

//Search the Belongs to position
        for(int belongsIndex=0;belongsIndex<Constant.belongs_to.length;belongsIndex++)
        {
                if(Constant.belongs_to[belongsIndex].equals(update_belongsto))
                {
                        position_belongs_to=belongsIndex;
            }

        }
//Images
        grid =(GridView)view.findViewById(R.id.grid_Rm_EventSheet_Images);

// Show images
        if(listOfImagesPath!=null) {
            // The adapter is set only when an image list already exists; otherwise the grid stays
            // empty.
            grid.setAdapter(new ImageListAdapter(getActivity().getApplicationContext(),listOfImagesPath));
        }

        //Travelling Expenses
        tv_travelling_exp_show = (TextView) view.findViewById(R.id.tv_travelling_exp_show);
        tv_trvelling_exp_hide = (TextView) view.findViewById(R.id.tv_travelling_exp_hide);

        et_current_date = (EditText) view.findViewById(R.id.et_rm_date);

        // display edittext value to hint
        et_current_date.setHint("Date");

        et_talk_with = (EditText) view.findViewById(R.id.et_rm_talk_with);
        et_talk_with.setHint("Talk With");

        et_summary = (EditText) view.findViewById(R.id.et_rm_summary);
        et_summary.setHint("Summary");

        et_next_contact_on = (EditText) view.findViewById(R.id.et_rm_next_contact_on);
        et_next_contact_on.setHint("Next Contact On");

        et_visit_from = (EditText) view.findViewById(R.id.et_rm_travelling_visit_from);
        et_visit_to = (EditText) view.findViewById(R.id.et_rm_travel_visit_to);
        et_distance = (EditText) view.findViewById(R.id.et_rm_travelling_distance);
        et_rate_km = (EditText) view.findViewById(R.id.et_rm_travelling_rate_km);
        et_amount = (EditText) view.findViewById(R.id.et_rm_travelling_amount);
        et_paid = (EditText) view.findViewById(R.id.et_rm_travelling_paid);
        et_remarks = (EditText) view.findViewById(R.id.et_rm_travelling_remarks);

        spnr_spent_on = (Spinner) view.findViewById(R.id.spnr_rm_travelling_spent_on);
        spnr_nextcontacton_time_hh = (Spinner) view.findViewById(R.id.spnr_nextcontacton_time_hh);
        spnr_nextcontacton_time_mm = (Spinner) view.findViewById(R.id.spnr_nextcontacton_time_mm);

        tv_rm_bm_nextcontacton_time_hh = (TextView) view.findViewById(R.id.tv_rm_bm_nextcontacton_time_hh);
        tv_rm_bm_nextcontacton_time_mm = (TextView) view.findViewById(R.id.tv_rm_bm_nextcontacton_time_mm);

        spnr_activity_type = (Spinner) view.findViewById(R.id.spnr_rm_activity_type);
        spnr_belongs_to = (Spinner) view.findViewById(R.id.spnr_rm_belongs_to);
        spnr_call_related_to = (Spinner) view.findViewById(R.id.spnr_rm_call_related_to);
        spnr_forward_call_to = (Spinner) view.findViewById(R.id.spnr_rm_forward_call_to);
        spnr_pending_metter = (Spinner) view.findViewById(R.id.spnr_rm_pending_metter);
        spnr_customer_status = (Spinner) view.findViewById(R.id.spnr_rm_customer_status);
        spnr_current_call_status = (Spinner) view.findViewById(R.id.spnr_rm_current_call_status);
        spnr_rm_name = (Spinner) view.findViewById(R.id.spnr_rm_code_name);
        spnr_csc_name = (Spinner) view.findViewById(R.id.spnr_rm_csc_code_name);
        spnr_group_name = (Spinner) view.findViewById(R.id.spnr_rm_group_name);
        spnr_forward_call_rm_csc = (Spinner) view.findViewById(R.id.spnr_rm_forward_call_to_rm_csc);

        autoComplete_cust_name = (AutoCompleteTextView) view.findViewById(R.id.autoComplete_cust_name);
        autoCompleteTextView_insurer_name = (AutoCompleteTextView) view.findViewById(R.id.autoCompleteTextView_insurer_name);
        autoCompleteTextView_insurer_branch = (AutoCompleteTextView) view.findViewById(R.id.autoCompleteTextView_insurer_branch);
        // A threshold of 1 makes suggestions drop down after the first typed character instead of
        // the default two.
        autoComplete_cust_name.setThreshold(1);
        autoCompleteTextView_insurer_name.setThreshold(1);
        autoCompleteTextView_insurer_branch.setThreshold(1);

        btn_add_travell = (Button) view.findViewById(R.id.btn_rm_travelling_add);
        btn_rm_adds = (Button) view.findViewById(R.id.btn_rm_add);
        btn_rm_exits = (Button) view.findViewById(R.id.btn_rm_exit);
        btn_show_travell = (Button) view.findViewById(R.id.btn_rm_travelling_show);

        btn_add_travell.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlueGrey));
        btn_rm_adds.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlueGrey));
        btn_rm_exits.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlueGrey));
        btn_show_travell.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlueGrey));

        obj = new SaibaMobiDataHelper(getActivity());
        obj.openDataBase();
        // Asks the helper for the stored travelling total, so the show button is visible only when
        // saved expense rows exist.
        String total_price = obj.updateTotalPaid();
        // The helper reports an empty table as the text "null"
        if (total_price.equals("null") || total_price.equalsIgnoreCase("null")) {
            // The helper is closed in both branches, so the later button handlers must open their
            // own instance.
            btn_show_travell.setVisibility(View.GONE);
            obj.close();
        } else {
            btn_show_travell.setVisibility(View.VISIBLE);
            obj.close();
        }


        tv_belongs_to = (TextView) view.findViewById(R.id.tv_belongs_to);
        ll_belongs_to = (LinearLayout) view.findViewById(R.id.ll_belongs_to);
        ll_insurer = (LinearLayout) view.findViewById(R.id.ll_insurer);
        ll_codes_group = (LinearLayout) view.findViewById(R.id.ll_rm_group_codes);
        ll_travell_show = (LinearLayout) view.findViewById(R.id.ll_rm_travell_show);
        ll_travelling_exp_show = (LinearLayout) view.findViewById(R.id.ll_rm_bm_travelling_exp_show);
        ll_forward_call_rm_csc = (LinearLayout) view.findViewById(R.id.ll_forward_call_rm_csc);
        ll_insurer_branch = (LinearLayout) view.findViewById(R.id.ll_insurer_branch);
        ll_visibility_travelling_exp_visit_from = (LinearLayout) view.findViewById(R.id.ll_visibility_travelling_exp_Visit_From);
        ll_visibility_travelling_exp_visit_to = (LinearLayout) view.findViewById(R.id.ll_visibility_travelling_exp_Visit_to);
        ll_visibility_travelling_exp_distance = (LinearLayout) view.findViewById(R.id.ll_visibility_travelling_exp_Distance);
        ll_visibility_travelling_exp_rate_per_km = (LinearLayout) view.findViewById(R.id.ll_visibility_travelling_exp_Rate_Per_Km);
        ll_visibility_travelling_exp_remarks = (LinearLayout) view.findViewById(R.id.ll_visibility_travelling_exp_Remarks);
        ll_visibility_travelling_exp_amount = (LinearLayout) view.findViewById(R.id.ll_visibility_travelling_exp_Amount);
        ll_visibility_travelling_exp_total_amount = (LinearLayout) view.findViewById(R.id.ll_visibility_travelling_exp_Total_Amount);
        ll_img_camera_preview = (LinearLayout) view.findViewById(R.id.ll_img_camera);
        rl_img_camera = (RelativeLayout) view.findViewById(R.id.rl_img_camera);

        //Tool Tip
        img_question = (ImageView) view.findViewById(R.id.img_question);
        // Picasso loads the bundled info icon, crops it with the Circle transform and places it in
        // the tooltip image.
        Picasso.with(getActivity())
                .load(R.mipmap.ic_info_grey600_18dp)
                .transform(new Circle())
                .into(img_question);


        button_cam_option = (Button) view.findViewById(R.id.button_rm_travelling_camera);


        tv_activity_type = (TextView) view.findViewById(R.id.tv_rm_activity_type);
        tv_bel_to = (TextView) view.findViewById(R.id.tv_rm_belongs_to);
        tv_insurer_name = (TextView) view.findViewById(R.id.tv_insurer_name);
        tv_insurer_branch = (TextView) view.findViewById(R.id.tv_insurer_branch);
        tv_call_related_to = (TextView) view.findViewById(R.id.tv_rm_bm_call_related_to);
        tv_forward_call_to = (TextView) view.findViewById(R.id.tv_rm_bm_forward_call_to);
        tv_pending_metter = (TextView) view.findViewById(R.id.tv_rm_bm_pending_metter);
        tv_customer_status = (TextView) view.findViewById(R.id.tv_rm_bm_customer_status);
        tv_current_call_status = (TextView) view.findViewById(R.id.tv_rm_bm_current_call_status);
        tv_rm_name = (TextView) view.findViewById(R.id.tv_rm_bm_rm_name);
        tv_csc_name = (TextView) view.findViewById(R.id.tv_rm_bm_csc_name);
        tv_group_name = (TextView) view.findViewById(R.id.tv_rm_bm_group_name);
        tv_forward_call_rm_csc = (TextView) view.findViewById(R.id.tv_rm_bm_forward_call_to_rm_csc);
        tv_spend_on = (TextView) view.findViewById(R.id.tv_travelling_spent_on);

        customer_status_list = new ArrayList<>();



        // Both run on every view creation, before any listener exists, so an update screen starts
        // with no leftover expense rows or files from an earlier session.
        deleteTravell();
        deleteRecursive(saiba_fileList);

        //Current Date
        et_current_date.setText(current_date);

        //Next Contact On
        et_next_contact_on.setText(nextDate);


//   Loading font
        Typeface.createFromAsset(getActivity().getAssets(), "font/tahoma.ttf");

        //Current date picker
        et_current_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new picker is built on each tap, starting at mYear, mMonth and mDay.
                // DatePickerDialog counts months from zero.
                new DatePickerDialog(getActivity(), RmDateSetListener, mYear, mMonth, mDay).show();
            }
        });

        //Next Contact on date picker
        et_next_contact_on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The next-contact picker keeps its own date fields, so changing one date does not
                // move the other picker.
                new DatePickerDialog(getActivity(), nextDateSetListener, mYear1, mMonth1, mDay1).show();
            }
        });


        /** Forward Call to Spinner*/
        try {
            // Each spinner gets the same item layout, drop-down layout and its own listener class.
            // The listener fills the matching selection string that validation reads later.
            ArrayAdapter<String> adapter_forward_to = new ArrayAdapter<>(getActivity(), R.layout.simple_spinnr, Constant.forward_call);
            adapter_forward_to.setDropDownViewResource(R.layout.spinner_drop_down);
            spnr_forward_call_to.setAdapter(adapter_forward_to);
            spnr_forward_call_to.setOnItemSelectedListener(new ForwardCallToSelected());
        /* Belongs to Spinner  */

            ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.simple_spinnr, Constant.belongs_to);
            adapter.setDropDownViewResource(R.layout.spinner_drop_down);
            spnr_belongs_to.setAdapter(adapter);
//Setting belong to on base of index
            spnr_belongs_to.setSelection(position_belongs_to);

            spnr_belongs_to.setOnItemSelectedListener(new BelongsToSelected());

        /* Shows Activity Type in Spinner */
            ArrayAdapter<String> adapter_activity_type = new ArrayAdapter<>(getActivity(), R.layout.simple_spinnr, Constant.activity_type);
            adapter_activity_type.setDropDownViewResource(R.layout.spinner_drop_down);
            spnr_activity_type.setAdapter(adapter_activity_type);
            spnr_activity_type.setOnItemSelectedListener(new ActivityTypeSelected());

        //Spent on Spinner
            ArrayAdapter<String> adapter_spnon = new ArrayAdapter<>(getActivity(), R.layout.simple_spinnr, Constant.spent_on);
            adapter_spnon.setDropDownViewResource(R.layout.spinner_drop_down);
            spnr_spent_on.setAdapter(adapter_spnon);
            spnr_spent_on.setOnItemSelectedListener(new SpentonSelected());

        } catch (Exception al) {
            al.printStackTrace();
            al.getMessage();

            Log.e("ARRAY ERROR", "" + al.getMessage());
            Toast.makeText(getActivity(), "Array Error : " + al.getMessage(), Toast.LENGTH_LONG).show();

        }

        //HH In Next Contact On (Time)
        try {
            // The hour and minute spinners for the next-contact time. Add validation rejects the
            // pair only when both read "00".
            ArrayAdapter<String> adapterHH = new ArrayAdapter<>(getActivity(), R.layout.simple_spinnr, Constant.spnr_hh);
            adapterHH.setDropDownViewResource(R.layout.spinner_drop_down);
            spnr_nextcontacton_time_hh.setAdapter(adapterHH);
            spnr_nextcontacton_time_hh.setOnItemSelectedListener(new HHTimeSelected());

            ArrayAdapter<String> adapterMM = new ArrayAdapter<>(getActivity(), R.layout.simple_spinnr, Constant.spnr_mm);
            adapterMM.setDropDownViewResource(R.layout.spinner_drop_down);
            spnr_nextcontacton_time_mm.setAdapter(adapterMM);
            spnr_nextcontacton_time_mm.setOnItemSelectedListener(new MMTimeSelected());

        } catch (Exception al) {
            al.printStackTrace();


        }


        try {

            // The try catches only errors thrown while starting the tasks, not failures inside
            // their background work.
            new ShowPendingMetterAsyncTask().execute();
            new ShowCurrentCallStatusAsyncTask().execute();
            new ShowCustomerStatusAsyncTask().execute();

        } catch (Exception al) {
            al.printStackTrace();
            al.getMessage();

            Log.e("ERROR ASYNC", "" + al.getMessage());
            Toast.makeText(getActivity(), "ERROR", Toast.LENGTH_LONG).show();

        }


        //Distance
        et_distance.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every keystroke re-runs the distance, visit-from and visit-to checks so their
                // error icons follow the current text.
                String distance = et_distance.getText().toString();
                travelexpDistanceError();

                travelexpVisitFromError();
                travelexpVisitToError();

                // Empty text is skipped and _distance keeps its previous value, so clearing the
                // field does not reset it to zero. Non-empty text is parsed and Calculation() runs
                // with the new value.
                if (!distance.equalsIgnoreCase("") && !distance.equalsIgnoreCase(null)) {
                    _distance = Double.parseDouble(distance);
                    Calculation();
                }
            }
        });
        //Rate/KM
        et_rate_km.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String rate = et_rate_km.getText().toString();
                travelexpRateKmError();
                travelexpVisitFromError();
                travelexpVisitToError();
                travelexpDistanceError();
                if (!rate.equalsIgnoreCase("") && !rate.equalsIgnoreCase(null)) {
                    // Rate changes are parsed into _rate_km and go through the same Calculation()
                    // as distance changes.
                    _rate_km = Double.parseDouble(rate);
                    Calculation();
                }

            }
        });
        //Amount
        et_amount.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String amount = et_amount.getText().toString();
                travelexpAmountError();
                travelexpVisitFromError();
                travelexpVisitToError();
                travelexpDistanceError();
                travelexpRateKmError();

                if (!amount.equalsIgnoreCase("") && !amount.equalsIgnoreCase(null)) {
                    // A typed amount goes through newCalculation() instead of Calculation(), so it
                    // follows a different path from the distance and rate inputs.
                    _amount = Double.parseDouble(amount);
                    newCalculation();
                }

            }
        });

        et_talk_with.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String talkwith = et_talk_with.getText().toString();
                // The right-hand drawable toggles between a red error icon for empty text and a
                // green tick; 0 clears the other three drawable slots.
                if (talkwith.equals("") || talkwith.equalsIgnoreCase(null)) {
                    et_talk_with.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                } else {
                    et_talk_with.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                }

            }
        });


//Summary
        et_summary.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Summary edits also re-run the activity-type check, so its error icon is
                // refreshed while the user types.
                focusError();
                summaryaddtextError();
                spinnerActivityTypeError();
            }
        });
        //Visit From
        et_visit_from.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {


                travelexpVisitFromError();

            }
        });
        //Visit To
        et_visit_to.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Editing visit-to also refreshes visit-from, since the travel rows need both ends
                // filled.
                travelexpVisitToError();
                travelexpVisitFromError();
            }
        });

//Remarks
        et_remarks.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {


                // Remarks edits refresh every travel field's error state, because remarks are
                // usually typed last.
                travelexpRemarksError();
                travelexpVisitFromError();
                travelexpVisitToError();
                travelexpDistanceError();
            travelexpRateKmError();
            travelexpAmountError();


            }
        });
//Paid
        et_paid.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {


                // et_paid is also set in code when an expense is added, so this watcher fires then
                // as well, not only on user typing.
                travelexpTotalAmountError();


            }
        });

        ////Camera Option
        button_cam_option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selectImage();


            }
        });

        //Item click event
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                // A tap opens the full-size viewer; the complete file path is passed under the key
                // "path".
                Intent intent = new Intent(getActivity(), ImageDisplayActivity.class);

                //Pass complete file to display activity to show in bitmap
                intent.putExtra("path", listOfImagesPath.get(position));
                startActivity(intent);

            }
        });
        //------------START------Image onItemLongClick----------

        grid.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View v, int position, long id) {

                // The tapped path and index are kept in fields so a later context-menu action can
                // act on that image.
                try {


                    //Taking the image path at particular position
                    imagePathPosition = listOfImagesPath.get(position);


                    Log.i("Position no onClick", "" + grid.getItemAtPosition(position));
                    Log.i("Size count  onClick", "" + grid.getChildCount());
                    Log.i("Size count  onClick", "" + grid.getItemAtPosition(position));
                    Log.i("PathPosonItemLongClk", "" + imagePathPosition);
                    //getting position of view to remove
                    positiontoDelete = position;


                    // The context menu is registered on the root view captured from onCreateView,
                    // not on the grid cell.
                    registerForContextMenu(view);

                    // invalidateViews() makes the grid redraw every visible cell.
                    grid.invalidateViews();


                } catch (Exception grde) {
                    grde.printStackTrace();
                    Log.i("Gridonitemlngclickerr", "" + grde.getMessage());
                }

                // Returning false leaves the long-click unconsumed, so the framework goes on to
                // open the context menu registered above.
                return false;
            }
        });

//---------END---------Image onItemLongClickListener---------

        sr_no = 0;
        _total_amount = 0.0;
/* Listener for Adding Travelling Expenses in Table */
        btn_add_travell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The total is refreshed before the current amount is added. Example: a total of
                // 120.0 plus an amount of 5.5 gives 125.5, and "%10.2f" pads it to width ten as "
                // 125.50".
                setTotalAmount();
                _total_amount = _total_amount + _amount;
                str_paid = String.format("%10.2f", _total_amount);
                et_paid.setText(str_paid);
                Log.i("_Amount", "" + _amount);
                Log.i("_total_amount", "" + _total_amount);
                // The amount is zeroed after being added, so a second tap without a new amount
                // adds 0 to the total.
                _amount = 0.0;

                // "Select" is the placeholder item. With it chosen, the dialog's OK button focuses
                // and shakes the spent-on spinner and nothing is stored.
                if (spentonselection.equals("Select")) {

                    new AlertDialog.Builder(getActivity())
                            .setTitle("Alert")
                            .setMessage("Please select spent on.")
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    spnr_spent_on.requestFocus();
                                spnr_spent_on.requestFocusFromTouch();
                                YoYo.with(Techniques.Shake)
                                        .duration(700)
                                        .playOn(spnr_spent_on);

                                }
                            })
                            .create()
                            .show();


                }else {

//        Insert/Store Travelling Expense In Table

                    if (spentonselection.equals("Air Travel") || spentonselection.equals("Train")) {

                        if (et_visit_from.getText().length() == 0 || et_visit_to.getText().length() == 0 || et_amount.getText().length() == 0) {


                            new AlertDialog.Builder(getActivity())
                                    .setTitle(R.string.app_name)
                                    .setMessage("Kindly fill valid information")
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                            // OK focuses the first empty field, checked in the
                                            // order visit-from, visit-to, amount.
                                            if (et_visit_from.getText().length() == 0) {
                                                et_visit_from.requestFocus();
                                                et_visit_from.requestFocusFromTouch();
                                                YoYo.with(Techniques.Shake)
                                                        .duration(700)
                                                        .playOn(et_visit_from);

                                            }
                                            else if (et_visit_to.getText().length() == 0)
                                            {
                                                et_visit_to.requestFocus();
                                                et_visit_to.requestFocusFromTouch();
                                                YoYo.with(Techniques.Shake)
                                                        .duration(700)
                                                        .playOn(et_visit_to);
                                            }

                                            else if (et_amount.getText().length() == 0)
                                            {
                                                et_amount.requestFocus();
                                                et_amount.requestFocusFromTouch();
                                                YoYo.with(Techniques.Shake)
                                                        .duration(700)
                                                        .playOn(et_amount);
                                            }


                                        }
                                    })
                                    .create()
                                    .show();


                            // show() returns at once, so these icon refreshes run right away and
                            // do not wait for the user to press OK.
                            travelexpVisitFromError();
                            travelexpVisitToError();
                            travelexpDistanceError();
                            travelexpRateKmError();
                            travelexpAmountError();
                            travelexpRemarksError();
                            travelexpTotalAmountError();


                        }else {

                            // The serial number rises even if the insert that follows reports
                            // failure.
                            sr_no = sr_no + 1;


                            // A fresh helper is used for each insert and closed afterwards whether
                            // or not the insert succeeded.
                            SaibaMobiDataHelper tex = new SaibaMobiDataHelper(getActivity());

                            if (tex.addTravellingExp(new Travelling_Exp_pojo(sr_no, 1, et_visit_from.getText().toString(), et_visit_to.getText().toString(), "0.0", "0.0", et_amount.getText().toString(), spentonselection, et_remarks.getText().toString(), et_paid.getText().toString()))) {
                                // On success the show button becomes visible and the air/train
                                // fields are cleared, then focus returns to visit-from for the
                                // next row.
                                btn_show_travell.setVisibility(View.VISIBLE);
                                custom_Toast("Travelling Expenses saved", R.layout.custom_toast);
                                counter = 0;
                                clear_travell_exp_air_train();
                                et_visit_from.requestFocus();
                                et_visit_from.requestFocusFromTouch();

                            }


                            tex.close();

                        }
                    }
                    else if (spentonselection.equals("Auto") || spentonselection.equals("Bus") || spentonselection.equals("Taxi") || spentonselection.equals("Own Vehicle")) {


                        if (et_visit_from.getText().length() == 0 || et_visit_to.getText().length() == 0 || et_amount.getText().length() == 0) {


                            new AlertDialog.Builder(getActivity())
                                    .setTitle(R.string.app_name)
                                    .setMessage("Kindly fill valid information")
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                            if (et_visit_from.getText().length() == 0) {
                                                et_visit_from.requestFocus();
                                                et_visit_from.requestFocusFromTouch();
                                                YoYo.with(Techniques.Shake)
                                                        .duration(700)
                                                        .playOn(et_visit_from);

                                            }
                                            else if (et_visit_to.getText().length() == 0)
                                            {
                                                et_visit_to.requestFocus();
                                                et_visit_to.requestFocusFromTouch();
                                                YoYo.with(Techniques.Shake)
                                                        .duration(700)
                                                        .playOn(et_visit_to);
                                            }

                                            else if (et_amount.getText().length() == 0)
                                            {
                                                et_amount.requestFocus();
                                                et_amount.requestFocusFromTouch();
                                                YoYo.with(Techniques.Shake)
                                                        .duration(700)
                                                        .playOn(et_amount);
                                            }


                                        }
                                    })
                                    .create()
                                    .show();


                            travelexpVisitFromError();
                            travelexpVisitToError();
                            travelexpDistanceError();
                            travelexpRateKmError();
                            travelexpAmountError();
                            travelexpRemarksError();
                            travelexpTotalAmountError();


                        }else {

                            sr_no = sr_no + 1;


                            SaibaMobiDataHelper tex = new SaibaMobiDataHelper(getActivity());

                            // The last argument is the paid field's text, which the add handler
                            // has just rewritten with the formatted running total.
                            if (tex.addTravellingExp(new Travelling_Exp_pojo(sr_no, 1, et_visit_from.getText().toString(), et_visit_to.getText().toString(), et_distance.getText().toString(), et_rate_km.getText().toString(), et_amount.getText().toString(), spentonselection, et_remarks.getText().toString(), et_paid.getText().toString()))) {
                                btn_show_travell.setVisibility(View.VISIBLE);
                                custom_Toast("Travelling Expenses saved", R.layout.custom_toast);
                                counter = 0;
                                clear_travell_exp();
                                et_visit_from.requestFocus();
                                et_visit_from.requestFocusFromTouch();

                            }


                            tex.close();

                        }

                    }
                    else if (spentonselection.equals("Food Expenses") || spentonselection.equals("Misc Expenses")) {



                        if (et_amount.getText().length() == 0) {


                            // The OK button has no listener here, so focus and the shake move to
                            // the amount field as soon as the dialog appears.
                            new AlertDialog.Builder(getActivity())
                                    .setTitle(R.string.app_name)
                                    .setMessage("Kindly fill valid information")
                                    .setPositiveButton("OK", null)
                                    .create()
                                    .show();

                            et_amount.requestFocus();
                            et_amount.requestFocusFromTouch();
                            YoYo.with(Techniques.Shake)
                                    .duration(700)
                                    .playOn(et_amount);

                            travelexpAmountError();
                            travelexpRemarksError();
                            travelexpTotalAmountError();


                        }else {

                            sr_no = sr_no + 1;


                            SaibaMobiDataHelper tex = new SaibaMobiDataHelper(getActivity());

                            // Visit-from is still read from its field, so any text left there is
                            // saved with the food or misc row.
                            if (tex.addTravellingExp(new Travelling_Exp_pojo(sr_no, 1, et_visit_from.getText().toString(), " ", "0.0", "0.0", et_amount.getText().toString(), spentonselection, et_remarks.getText().toString(), et_paid.getText().toString()))) {
                                btn_show_travell.setVisibility(View.VISIBLE);
                                custom_Toast("Travelling Expense saved", R.layout.custom_toast);
                                counter = 0;
                                clear_travell_exp_food_misc();
                                et_amount.requestFocus();
                                et_amount.requestFocusFromTouch();

                            }


                            tex.close();

                        }

                    }
                }



            }
        });

/* Button Show Travelling Expenses */
        btn_show_travell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The total is read again on each tap, so rows saved since the view was built are
                // taken into account.
                obj = new SaibaMobiDataHelper(getActivity());
                obj.openDataBase();
                String total_price = obj.updateTotalPaid();
                obj.close();
                if (!total_price.equals("null") && !total_price.equalsIgnoreCase("null")) {

                    Intent intent = new Intent(getActivity().getBaseContext(), Show_Travelling_Exp_Data.class);
                    // The running total is reset and rebuilt by setTotalAmount() before the list
                    // opens, so it reflects what is stored.
                    _total_amount = 0.0;
                    setTotalAmount();

                    // The list is opened with request code 1, so its result comes back to this
                    // fragment under that code.
                    startActivityForResult(intent, 1);

                } else {
                    // Shown when the stored total comes back as the text "null".
                    new AlertDialog.Builder(getActivity())
                            .setTitle(R.string.app_name)
                            .setMessage("Travelling Expenses Empty")
                            .setPositiveButton("OK", null)
                            .create()
                            .show();

                }


            }
        });


/* Listerner On Show Travelling Expenses */
        tv_travelling_exp_show.setPaintFlags(tv_travelling_exp_show.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tv_travelling_exp_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle acts only while the label reads exactly "Add Travelling Expenses"; if
                // that text changes, the click does nothing.
                if (tv_travelling_exp_show.getText().toString().equals("Add Travelling Expenses")) {
                    if (ll_travelling_exp_show.getVisibility() == View.GONE) {
                        // Opening the sub-form also sets the hints for every expense field.
                        ll_travelling_exp_show.setVisibility(View.VISIBLE);
                        et_visit_from.setHint("Visit From");
                        et_visit_to.setHint("Visit To");
                        et_distance.setHint("Distance");
                        et_rate_km.setHint("Rate/Km");
                        et_amount.setHint("Amount");
                        et_remarks.setHint("Remarks");

                        et_paid.setHint("Total Paid");
                    }

                    // The show label hides and the hide label appears, so only one of the two is
                    // visible at a time.
                    if (tv_travelling_exp_show.getVisibility() == View.VISIBLE) {
                        tv_travelling_exp_show.setVisibility(View.GONE);

                    }

                    if (tv_trvelling_exp_hide.getVisibility() == View.GONE) {
                        tv_trvelling_exp_hide.setVisibility(View.VISIBLE);
                    }

                }
            }

        });

/* Listener On Hide Travelling Expenses */
        tv_trvelling_exp_hide.setPaintFlags(tv_trvelling_exp_hide.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tv_trvelling_exp_hide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collapsing checks the hide label's own text against the same string, so both
                // labels must carry that exact text.
                if (tv_trvelling_exp_hide.getText().toString().equals("Add Travelling Expenses")) {
                    if (ll_travelling_exp_show.getVisibility() == View.VISIBLE) {
                        ll_travelling_exp_show.setVisibility(View.GONE);
                    }

                    if (tv_travelling_exp_show.getVisibility() == View.GONE) {
                        tv_travelling_exp_show.setVisibility(View.VISIBLE);
                    }

                    if (tv_trvelling_exp_hide.getVisibility() == View.VISIBLE) {
                        tv_trvelling_exp_hide.setVisibility(View.GONE);
                    }

                }
            }

        });

        /* Collecting Device Id */

        TelephonyManager tmanager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        // ANDROID_ID is read from secure settings; tmanager is not used further here.
        imei = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);

        gps = new GPSTracker(getActivity());

        // Coordinates are read once while the view is built. When no provider is available, the
        // settings alert is shown and both stay 0.0.
        if (gps.canGetLocation()) {

            lati = gps.getLatitude();
            longi = gps.getLongitude();

        } else {

            gps.showSettingsAlert();

        }

        // String.valueOf turns the doubles into text, for example 0.0 becomes "0.0", which is how
        // they are sent with the location update.
        lat = String.valueOf(lati);
        longs = String.valueOf(longi);


        /* Listerner On Add button */
        btn_rm_adds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                /*
               Checking availability of internet
                 */

                cd = new ConnectionDetector(getActivity());
                isInternetConnection = cd.isConnectingToInternet();

                // Without a connection the tap ends at this dialog, whose OK does nothing, and no
                // validation runs.
                if (!isInternetConnection) {

                    new AlertDialog.Builder(getActivity())
                            .setTitle("Alert")
                            .setMessage("Please check your internet Connection")
                            .setPositiveButton("OK",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                }
                            })
                            .create()
                            .show();
                } else {

                   /* Validation on Add click */



                        if (ActivitySelected.equals("Select") && belongsToSelected.equals("Select") && et_talk_with.getText().toString().equals("") || et_talk_with.getText().toString().equalsIgnoreCase(null) && et_summary.getText().toString().equals("") || et_summary.getText().toString().equalsIgnoreCase(null) && callRelatedSelection.equals("Select") && forwardCallSelection.equals("Select") && pendingMetterSelection.equals("Select") && customerStatusSelection.equals("Select") && currentCallStatusSelection.equals("Select")) {

                            new AlertDialog.Builder(getActivity())
                                    .setTitle("Add New Event")
                                    .setMessage("Kindly fill all fields.")
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                            // All the main labels get the error icon at once,
                                            // because this branch stands for a largely empty form.
                                            spnr_activity_type.requestFocus();
                                            spnr_activity_type.requestFocusFromTouch();
                                            tv_activity_type.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                                            tv_bel_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                                            et_talk_with.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                                            et_summary.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                                            tv_call_related_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                                            tv_forward_call_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                                            tv_pending_metter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                                            tv_customer_status.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                                            tv_current_call_status.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);


                                        }
                                    })
                                    .create()
                                    .show();







                        } else if (ActivitySelected.equals("Select")) {
                            spnr_activity_type.requestFocus();
                            spnr_activity_type.requestFocusFromTouch();
                            tv_activity_type.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                            YoYo.with(Techniques.Shake)
                                    .duration(700)
                                    .playOn(spnr_activity_type);

                            Toast.makeText(getActivity(), "Select Activity Type.", Toast.LENGTH_SHORT).show();
        /* Validation on Belongs to Click */
                        } else if (belongsToSelected.equals("Select")) {
                            spnr_belongs_to.requestFocus();
                            spnr_belongs_to.requestFocusFromTouch();
                            tv_bel_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                            YoYo.with(Techniques.Shake)
                                    .duration(700)
                                    .playOn(spnr_belongs_to);

                            Toast.makeText(getActivity(), "Select Belongs To.", Toast.LENGTH_SHORT).show();

                    /* Validation on Leads Spinner */
                        } else if (belongsToSelected.equals("Leads") && (autoComplete_cust_name.getText().toString().equals("Select") || autoComplete_cust_name.getText().toString().equals(""))) {
                                autoComplete_cust_name.requestFocus();
                                autoComplete_cust_name.requestFocusFromTouch();
                                tv_belongs_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                                YoYo.with(Techniques.Shake)
                                        .duration(700)
                                        .playOn(autoComplete_cust_name);


                                Toast.makeText(getActivity(), "Type Lead Name.", Toast.LENGTH_SHORT).show();

                        /* Validation on Customer / Prospect */
                        } else if (belongsToSelected.equals("Customer") && (autoComplete_cust_name.getText().toString().equals("Select") || autoComplete_cust_name.getText().toString().equals("")) || belongsToSelected.equals("Prospect") && (autoComplete_cust_name.getText().toString().equals("Select") || autoComplete_cust_name.getText().toString().equals(""))) {
                                autoComplete_cust_name.requestFocus();
                                autoComplete_cust_name.requestFocusFromTouch();
                                tv_belongs_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                                YoYo.with(Techniques.Shake)
                                        .duration(700)
                                        .playOn(autoComplete_cust_name);


                                Toast.makeText(getActivity(), "Type Cust Name.", Toast.LENGTH_SHORT).show();

                        /* Validation on Insurer / TPA / Surveyor */
                        } else if (belongsToSelected.equals("Insurer") && (autoCompleteTextView_insurer_name.getText().toString().equals("Select") || autoCompleteTextView_insurer_name.getText().toString().equals("")) || belongsToSelected.equals("TPA") && (autoCompleteTextView_insurer_name.getText().toString().equals("Select") || autoCompleteTextView_insurer_name.getText().toString().equals("")) || belongsToSelected.equals("Surveyor") && (autoCompleteTextView_insurer_name.getText().toString().equals("Select") || autoCompleteTextView_insurer_name.getText().toString().equals(""))) {
                                autoCompleteTextView_insurer_name.requestFocus();
                                autoCompleteTextView_insurer_name.requestFocusFromTouch();
                                tv_insurer_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                                tv_insurer_branch.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                                YoYo.with(Techniques.Shake)
                                        .duration(700)
                                        .playOn(autoCompleteTextView_insurer_name);


                                Toast.makeText(getActivity(), "Type Name & Branch.", Toast.LENGTH_SHORT).show();

                        /* Validation on Bank */
                        } else if (belongsToSelected.equals("Bank") && (autoCompleteTextView_insurer_name.getText().toString().equals("Select") || autoCompleteTextView_insurer_name.getText().toString().equals(""))) {
                                autoCompleteTextView_insurer_name.requestFocus();
                                autoCompleteTextView_insurer_name.requestFocusFromTouch();
                                tv_insurer_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                                YoYo.with(Techniques.Shake)
                                        .duration(700)
                                        .playOn(autoCompleteTextView_insurer_name);


                                Toast.makeText(getActivity(), "Type Bank.", Toast.LENGTH_SHORT).show();

                        } else if ( et_talk_with.getText().toString().equals("") || et_talk_with.getText().toString().equalsIgnoreCase(null)) {


                            et_talk_with.requestFocus();
                            et_talk_with.requestFocusFromTouch();
                            et_talk_with.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                            YoYo.with(Techniques.Shake)
                                    .duration(700)
                                    .playOn(et_talk_with);


                            Toast.makeText(getActivity(), "Enter Talk With.", Toast.LENGTH_SHORT).show();

                        } else if (et_summary.getText().toString().equals("") || et_summary.getText().toString().equalsIgnoreCase(null)) {


                            et_summary.requestFocus();
                            et_summary.requestFocusFromTouch();
                            et_summary.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                            YoYo.with(Techniques.Shake)
                                    .duration(700)
                                    .playOn(et_summary);


                            Toast.makeText(getActivity(), "Enter Summary.", Toast.LENGTH_SHORT).show();


                        } else if (callRelatedSelection.equals("Select")) {
                            spnr_call_related_to.requestFocus();
                            spnr_call_related_to.requestFocusFromTouch();
                            tv_call_related_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                            YoYo.with(Techniques.Shake)
                                    .duration(700)
                                    .playOn(spnr_call_related_to);

                            Toast.makeText(getActivity(), "Select Call Related To.", Toast.LENGTH_SHORT).show();

                        } else if (pendingMetterSelection.equals("Select")) {
                            spnr_pending_metter.requestFocus();
                            spnr_pending_metter.requestFocusFromTouch();
                            tv_pending_metter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                            YoYo.with(Techniques.Shake)
                                    .duration(700)
                                    .playOn(spnr_pending_metter);

                            Toast.makeText(getActivity(), "Select Pending Matters.", Toast.LENGTH_SHORT).show();


                        } else if (customerStatusSelection.equals("Select")) {
                            spnr_customer_status.requestFocus();
                            spnr_customer_status.requestFocusFromTouch();
                            tv_customer_status.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                            YoYo.with(Techniques.Shake)
                                    .duration(700)
                                    .playOn(spnr_customer_status);


                            Toast.makeText(getActivity(), "Select Customer Status.", Toast.LENGTH_SHORT).show();

                        } else if (spnr_nextcontacton_time_hh.getSelectedItem().toString().equals("00") && spnr_nextcontacton_time_mm.getSelectedItem().toString().equals("00")) {

                            spnr_nextcontacton_time_hh.requestFocus();
                            spnr_nextcontacton_time_hh.requestFocusFromTouch();
                            YoYo.with(Techniques.Shake)
                                    .duration(700)
                                    .playOn(spnr_nextcontacton_time_hh);
                            spnr_nextcontacton_time_mm.requestFocus();
                            spnr_nextcontacton_time_mm.requestFocusFromTouch();
                            YoYo.with(Techniques.Shake)
                                    .duration(700)
                                    .playOn(spnr_nextcontacton_time_mm);


                            Toast.makeText(getActivity(), "Please select time.", Toast.LENGTH_SHORT).show();


                        }
                        else if (spnr_forward_call_to.getSelectedItem().equals("SP/RM") && spnr_forward_call_rm_csc.getSelectedItem().toString().equals("Select")) {


                            spnr_forward_call_rm_csc.requestFocus();
                            spnr_forward_call_rm_csc.requestFocusFromTouch();
                            YoYo.with(Techniques.Shake)
                                    .duration(700)
                                    .playOn(spnr_forward_call_rm_csc);
                            tv_forward_call_rm_csc.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);

                            Toast.makeText(getActivity(), "Select RM Name.", Toast.LENGTH_SHORT).show();


                        }
                        //Complete validation on all active fields
                        else if (belongsToSelected.equals("Leads") && customerStatusSelection.equals("Prospect Now") && spnr_rm_name.getSelectedItem().toString().equals("Select") && spnr_csc_name.getSelectedItem().toString().equals("Select") && spnr_group_name.getSelectedItem().toString().equals("Select")) {


                            spnr_rm_name.requestFocus();
                            spnr_rm_name.requestFocusFromTouch();
                            YoYo.with(Techniques.Shake)
                                    .duration(700)
                                    .playOn(spnr_rm_name);
                            tv_rm_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                            tv_csc_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                            tv_group_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);

                            Toast.makeText(getActivity(), "Select RM/CSC/Group Name.", Toast.LENGTH_SHORT).show();


                        }
                            /*Validation on Prospect As Codes */
                        else if (customerStatusSelection.equals("Prospect Now") && ll_codes_group.getVisibility() == View.VISIBLE && spnr_csc_name.getSelectedItem().toString().equals("Select")) {

                            spnr_csc_name.requestFocus();
                            spnr_csc_name.requestFocusFromTouch();
                            YoYo.with(Techniques.Shake)
                                    .duration(700)
                                    .playOn(spnr_csc_name);
                            tv_csc_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);

                            Toast.makeText(getActivity(), "Select CSC Name.", Toast.LENGTH_SHORT).show();
                        } else if (customerStatusSelection.equals("Prospect Now") && ll_codes_group.getVisibility() == View.VISIBLE && groupNameSelection.equals("Select")) {

                            spnr_group_name.requestFocus();
                            spnr_group_name.requestFocusFromTouch();
                            YoYo.with(Techniques.Shake)
                                    .duration(700)
                                    .playOn(spnr_group_name);
                            tv_group_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);

                            Toast.makeText(getActivity(), "Select Group Name.", Toast.LENGTH_SHORT).show();
                        } else if (currentCallStatusSelection.equals("Select")) {

                            spnr_current_call_status.requestFocus();
                            spnr_current_call_status.requestFocusFromTouch();
                            tv_current_call_status.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                            YoYo.with(Techniques.Shake)
                                    .duration(700)
                                    .playOn(spnr_current_call_status);

                            Toast.makeText(getActivity(), "Select Current Call Status.", Toast.LENGTH_SHORT).show();

                        }

                        /** Branch is required when the insurer branch row is shown and the insurer has several branches **/

                        else if (ll_insurer_branch.getVisibility() == View.VISIBLE && !autoCompleteTextView_insurer_name.getText().toString().equals("") && autoCompleteTextView_insurer_branch.getAdapter().getCount() > 1 && autoCompleteTextView_insurer_branch.getText().toString().equals("")) {


                            new AlertDialog.Builder(getActivity())
                                    .setTitle("Alert")
                                    .setMessage("Please type " + tv_insurer_branch.getText().toString() + ".")
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                            tv_insurer_branch.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                                            autoCompleteTextView_insurer_branch.requestFocus();
                                            autoCompleteTextView_insurer_branch.requestFocusFromTouch();
                                            YoYo.with(Techniques.Shake)
                                                    .duration(700)
                                                    .playOn(autoCompleteTextView_insurer_branch);

                                        }
                                    })
                                    .create()
                                    .show();


                        } else {


                            /*         VALIDATION COMPLETED            */


                            //   Send location
                            if (gps.canGetLocation()) {

                                new LocationDetector().execute(username, imei, lat, longs, service_url_service);

                            }

                            // Expense numbering and the running total restart for the next event.
                            sr_no = 0;
                            _total_amount = 0.0;
                            // Converts the visit date from day-month-year text to year-month-day,
                            // so DD-MM-YYYY becomes YYYY-MM-DD.
                            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                            Date d = null;
                            try {

                                d = sdf.parse(et_current_date.getText().toString());

                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            sdf.applyPattern("yyyy-MM-dd");
                            String odate = sdf.format(d).toString();


                            // A separate formatter converts the next-contact date the same way.
                            SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MM-yyyy");
                            Date d1 = null;
                            try {

                                d1 = sdf1.parse(et_next_contact_on.getText().toString());

                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            sdf1.applyPattern("yyyy-MM-dd");
                            String next_contac_on = sdf1.format(d1).toString();

//StartSaveData
                            new RMEventSoapAnsyc().execute(next_contac_on, HHTimeSelection, MMTimeSelection, update_call_id, forwardCallSelection, forwardCodeSelection, belongsToSelected, customerStatusSelection, rmsp_code, username, textPre, custCodeSelection, odate, ActivitySelected, et_summary.getText().toString(), callRelatedSelection, pendingMetterSelection, currentCallStatusSelection, biz, et_talk_with.getText().toString(), insurerCodeSelection, RmCodeSelection, CscCodeSelection, groupNameSelection);
                        }

                }


            }


        });

        /* On Tool Tip Click Show Details */
        img_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // String concatenation prints a null selection as the text "null", so the dialog
                // still opens before a customer is chosen.
                new AlertDialog.Builder(getActivity())
                        .setTitle("Customer Details:")
                        .setMessage("Id: " + custCodeSelection + "\n" +
                                "Name: " + custNameSeletion + "\n" +
                                "Address:" + customerAdressSelect + "\n" +
                                "City: " + custCitySelect)
                        .setPositiveButton("Ok", null)
                        .create()
                        .show();
            }
        });

/* Listerner On Exit button */
        btn_rm_exits.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Exit replaces the main content with the home screen. It is added to the back
                // stack, so Back returns to this form.
                NewHomeScreen bm_event = new NewHomeScreen();

                FragmentManager fragmentManager = getFragmentManager();

                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                fragmentTransaction.replace(R.id.main_content, bm_event);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();

            }
        });


        // Inflate the layout for this fragment
        return view;

    }


}
