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

/**
 * Fragment for entering an RM/BM event: who was contacted, the outcome and the follow-up. It also
 * holds a travel-expense panel whose rows are saved locally one at a time, and an image grid.
 * Submit validates field by field and sends everything in one background call.
 */
public class Rm_Event_sheet extends Fragment {
    TextView tv_insurer_name, tv_insurer_branch, tv_activity_type, tv_bel_to, tv_belongs_to;
    TextView tv_rm_bm_nextcontacton_time_hh, tv_rm_bm_nextcontacton_time_mm;
    TextView tv_call_related_to, tv_forward_call_to, tv_pending_metter, tv_customer_status;
    TextView tv_current_call_status, tv_csc_name, tv_rm_name, tv_group_name, tv_forward_call_rm_csc, tv_spend_on;
    TextView tv_rm_call_related_to_btn, tv_rm_pending_metter_btn;

    EditText et_current_date, et_talk_with, et_summary, et_next_contact_on;
    EditText et_visit_from, et_visit_to, et_distance, et_rate_km, et_amount, et_paid, et_remarks;
    EditText et_rm_call_related_to, et_rm_pending_metter;

    AutoCompleteTextView autoComplete_cust_name, autoCompleteTextView_insurer_name, autoCompleteTextView_insurer_branch;

    ImageView iv_nextcontacton_date, img_question;

    Spinner spnr_activity_type, spnr_belongs_to, spnr_call_related_to, spnr_forward_call_to;
    Spinner spnr_pending_metter, spnr_customer_status, spnr_current_call_status, spnr_nextcontacton_time_mm;
    Spinner spnr_spent_on, spnr_nextcontacton_time_hh, spnr_rm_name, spnr_csc_name, spnr_group_name, spnr_forward_call_rm_csc;

    Button btn_rm_adds, btn_rm_exits, btn_add_travell,button_cam_option;
    Button btn_search_cust_name, btn_search_insurer_name, btn_show_travell;

    LinearLayout ll_belongs_to, ll_insurer, ll_insurer_branch, ll_codes_group;
    LinearLayout ll_forward_call_rm_csc;

    LinearLayout ll_travelling_exp_show;
    LinearLayout ll_visibility_travelling_exp_visit_from, ll_visibility_travelling_exp_visit_to, ll_visibility_travelling_exp_distance, ll_visibility_travelling_exp_rate_per_km,
            ll_visibility_travelling_exp_amount, ll_visibility_travelling_exp_total_amount, ll_visibility_travelling_exp_remarks;

    TextView tv_travelling_exp_show, tv_trvelling_exp_hide;

    LinearLayout ll_travell_show;
    RelativeLayout rl_img_camera;
    LinearLayout ll_img_camera_preview;

    private View view;

    private SaibaMobiDataHelper obj;
    ConnectionDetector cd;
    GPSTracker gps;

    private DatePickerDialog.OnDateSetListener RmDateSetListener;
    private DatePickerDialog.OnDateSetListener nextDateSetListener;
    /**
     * Picker state for the event date; the set with suffix 1 belongs to the next-contact date.
     */
    private int mYear,mMonth,mDay;
    private int mYear1,mMonth1,mDay1;

    /**
     * sr_no numbers the travel rows saved in this session, starting from 1. counter is reset to 0
     * after each successful save.
     */
    int sr_no,counter;

    String current_date,newFormat_Date,selectName,custCodeSelection,imei,lat,longs;
    double longi, lati;
    String textPre,HHTimeSelection,MMTimeSelection;

    String service_url_service,forwardCodeSelection,belongsToSelected,custNameSeletion,biz,
            rmsp_code, currentCallStatusSelection, ActivitySelected, callRelatedSelection, custCitySelect,
            pendingMetterSelection, forwardCallSelection, customerAdressSelect, customerStatusSelection,
            groupNameSelection, CscCodeSelection, insurerCodeSelection, spentonselection, str_paid, username;

    String RmCodeSelection;

    ArrayList<String> insurerBranch_list, TpaBranch_list, surverorBranch_list, customer_status_list;

    /**
     * Latest parsed distance, rate and amount, plus the running total shown in the total-paid
     * field.
     */
    double _distance, _rate_km, _amount, _total_amount;

    Boolean isInternetConnection;

    //camera ivars
    private GridView grid;
    /**
     * Paths backing the image grid; the position and path of a long-pressed item are copied into
     * imagePathPosition and positiontoDelete.
     */
    private List<String> listOfImagesPath;
    File saiba_fileList;
    String imagePathPosition;
    int i;

    private int positiontoDelete;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        getActivity().setTheme(R.style.ThemeBlueGrey);
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimaryBlueGrey)));
        }
        // setNavigationBarColor and setStatusBarColor exist only from API 21, hence the version
        // guard.
        if (Build.VERSION.SDK_INT >= 21) {
            getActivity().getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryBlueGrey));
            getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkBlueGrey));
        }

        // This local view shadows the field of the same name. The listeners below capture the
        // local, and it is the one returned.
        final View view = inflater.inflate(R.layout.rm_bm_event_sheet, container, false);
        view.setBackgroundColor(Color.WHITE);

        grid = ((GridView) view.findViewById(R.id.grid_Rm_EventSheet_Images));
        // The grid adapter is set only when a path list already exists. On a first creation the
        // list is null and the grid stays empty.
        if (null != listOfImagesPath) {
            grid.setAdapter(new ImageListAdapter(getActivity().getApplicationContext(), listOfImagesPath));
        }

        btn_search_cust_name = (Button) view.findViewById(R.id.btn_search_cust_name);
        btn_search_insurer_name = (Button) view.findViewById(R.id.btn_search_insurer_name);

        tv_travelling_exp_show = (TextView) view.findViewById(R.id.tv_travelling_exp_show);
        tv_trvelling_exp_hide = (TextView) view.findViewById(R.id.tv_travelling_exp_hide);

        et_current_date = (EditText) view.findViewById(R.id.et_rm_date);
        et_current_date.setHint("Date");
        et_talk_with = (EditText) view.findViewById(R.id.et_rm_talk_with);
        et_talk_with.setHint("Talk With");
        et_summary = (EditText) view.findViewById(R.id.et_rm_summary);
        et_summary.setHint("Summary");
        et_next_contact_on = (EditText) view.findViewById(R.id.et_rm_next_contact_on);
        et_visit_from = (EditText) view.findViewById(R.id.et_rm_travelling_visit_from);
        et_visit_to = (EditText) view.findViewById(R.id.et_rm_travel_visit_to);
        et_distance = (EditText) view.findViewById(R.id.et_rm_travelling_distance);
        et_rate_km = (EditText) view.findViewById(R.id.et_rm_travelling_rate_km);
        et_amount = (EditText) view.findViewById(R.id.et_rm_travelling_amount);
        et_paid = (EditText) view.findViewById(R.id.et_rm_travelling_paid);
        et_remarks = (EditText) view.findViewById(R.id.et_rm_travelling_remarks);

        iv_nextcontacton_date = (ImageView) view.findViewById(R.id.iv_nextcontacton_date);

        spnr_spent_on = (Spinner) view.findViewById(R.id.spnr_rm_travelling_spent_on);
        spnr_nextcontacton_time_hh = (Spinner) view.findViewById(R.id.spnr_nextcontacton_time_hh);
        spnr_nextcontacton_time_mm = (Spinner) view.findViewById(R.id.spnr_nextcontacton_time_mm);

        tv_rm_bm_nextcontacton_time_hh = (TextView) view.findViewById(R.id.tv_rm_bm_nextcontacton_time_hh);
        tv_rm_bm_nextcontacton_time_mm = (TextView) view.findViewById(R.id.tv_rm_bm_nextcontacton_time_mm);

        et_rm_call_related_to = (EditText) view.findViewById(R.id.et_rm_call_related_to);
        et_rm_pending_metter = (EditText) view.findViewById(R.id.et_rm_pending_metter);
        tv_rm_call_related_to_btn = (TextView) view.findViewById(R.id.tv_rm_call_related_to_btn);
        tv_rm_pending_metter_btn = (TextView) view.findViewById(R.id.tv_rm_pending_metter_btn);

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

        // A threshold of 1 shows suggestions after the first typed character.
        autoComplete_cust_name.setThreshold(1);
        autoCompleteTextView_insurer_name.setThreshold(1);
        autoCompleteTextView_insurer_branch.setThreshold(1);

        btn_add_travell = (Button) view.findViewById(R.id.btn_rm_travelling_add);
        btn_rm_adds = (Button) view.findViewById(R.id.btn_rm_add);
        btn_rm_exits = (Button) view.findViewById(R.id.btn_rm_exit);
        btn_show_travell = (Button) view.findViewById(R.id.btn_rm_travelling_show);

        //Button Design
        btn_add_travell.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlueGrey));
        btn_rm_adds.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlueGrey));
        btn_rm_exits.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlueGrey));
        btn_show_travell.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlueGrey));

        obj = new SaibaMobiDataHelper(getActivity());
        obj.openDataBase();
        // updateTotalPaid() returns text. "" + null is the four-letter string "null", so the show
        // button is hidden when the helper hands back that text. The database is closed in both
        // branches.
        String total_Pay = obj.updateTotalPaid();

        if (total_Pay.equals("" + null) || total_Pay.equalsIgnoreCase("" + null)) {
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

        ll_img_camera_preview=(LinearLayout)view.findViewById(R.id.ll_img_camera);

        rl_img_camera = (RelativeLayout) view.findViewById(R.id.rl_img_camera);
        img_question = (ImageView) view.findViewById(R.id.img_question);
        Picasso.with(getActivity())
                .load(R.mipmap.ic_info_grey600_18dp)
                .transform(new Circle())
                .into(img_question);

        button_cam_option=(Button)view.findViewById(R.id.button_rm_travelling_camera);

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

        customer_status_list = new ArrayList<String>();

        // Both clear-downs run on every view creation, before any listener is attached, so each
        // visit to this screen starts without earlier travel rows or images.
        deleteTravell();

        deleteRecursive(saiba_fileList);

        et_next_contact_on.setText("");
        et_current_date.setText(current_date);

        Typeface.createFromAsset(getActivity().getAssets(), "font/tahoma.ttf");

        et_current_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // DatePickerDialog takes a zero-based month, so mMonth must be 0 to 11. The chosen
                // date is delivered to RmDateSetListener.
                new DatePickerDialog(getActivity(), RmDateSetListener, mYear, mMonth, mDay).show();
            }
        });

        iv_nextcontacton_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v1) {
                // The next-contact picker keeps its own year, month and day, separate from the
                // event date's.
                new DatePickerDialog(getActivity(), nextDateSetListener, mYear1, mMonth1, mDay1).show();
            }
        });

        try {

            // A Spinner reports its first item once it is laid out, so each selection listener
            // sets its value to the first entry, normally "Select", without user action.
            ArrayAdapter<String> adapter_forward_to = new ArrayAdapter<String>
                    (getActivity(), R.layout.simple_spinnr, Constant.forward_call);
            adapter_forward_to.setDropDownViewResource(R.layout.spinner_drop_down);
            spnr_forward_call_to.setAdapter(adapter_forward_to);
            spnr_forward_call_to.setOnItemSelectedListener(new ForwardCallToSelected());

            ArrayAdapter<String> adapter_belongs_to = new ArrayAdapter<String>
                    (getActivity(), R.layout.simple_spinnr, Constant.belongs_to);
            adapter_belongs_to.setDropDownViewResource(R.layout.spinner_drop_down);
            spnr_belongs_to.setAdapter(adapter_belongs_to);
            spnr_belongs_to.setOnItemSelectedListener(new BelongsToSelected());

            tv_rm_call_related_to_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Only VISIBLE and GONE are handled. The spinner and its free-text field are
                    // always shown one at a time, and submit reads whichever is visible.
                    if (spnr_call_related_to.getVisibility() == View.VISIBLE) {
                        spnr_call_related_to.setVisibility(View.GONE);
                        et_rm_call_related_to.setVisibility(View.VISIBLE);
                    } else if (spnr_call_related_to.getVisibility() == View.GONE) {
                        spnr_call_related_to.setVisibility(View.VISIBLE);
                        et_rm_call_related_to.setVisibility(View.GONE);
                    }
                }
            });

            tv_rm_pending_metter_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (spnr_pending_metter.getVisibility() == View.VISIBLE) {
                        spnr_pending_metter.setVisibility(View.GONE);
                        et_rm_pending_metter.setVisibility(View.VISIBLE);
                    } else if (spnr_pending_metter.getVisibility() == View.GONE) {
                        spnr_pending_metter.setVisibility(View.VISIBLE);
                        et_rm_pending_metter.setVisibility(View.GONE);
                    }
                }
            });

            btn_search_cust_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Both search buttons write into the shared selectName, so the last search
                    // pressed decides what alphbet_belongstoSelected() looks up.
                    if (autoComplete_cust_name.getText().toString().equals("")) {

                        new AlertDialog.Builder(getActivity())
                                .setTitle("Alert")
                                .setMessage("Please type the name.")
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        autoComplete_cust_name.requestFocus();
                                        autoComplete_cust_name.requestFocusFromTouch();
                                        YoYo.with(Techniques.Shake)
                                                .duration(700)
                                                .playOn(autoComplete_cust_name);
                                    }
                                }).create().show();

                    } else {

                        selectName = autoComplete_cust_name.getText().toString();
                        alphbet_belongstoSelected();
                    }
                }
            });

            btn_search_insurer_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (autoCompleteTextView_insurer_name.getText().toString().equals("")) {

                        new AlertDialog.Builder(getActivity())
                                .setTitle("Alert")
                                .setMessage("Please type the name.")
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        autoCompleteTextView_insurer_name.requestFocus();
                                        autoCompleteTextView_insurer_name.requestFocusFromTouch();
                                        YoYo.with(Techniques.Shake)
                                                .duration(700)
                                                .playOn(autoCompleteTextView_insurer_name);
                                    }
                                }).create().show();
                    } else {

                        selectName = autoCompleteTextView_insurer_name.getText().toString();
                        alphbet_belongstoSelected();
                    }
                }
            });

            ArrayAdapter<String> adapter_activity_type = new ArrayAdapter<String>(getActivity(), R.layout.simple_spinnr, Constant.activity_type);
            adapter_activity_type.setDropDownViewResource(R.layout.spinner_drop_down);
            spnr_activity_type.setAdapter(adapter_activity_type);
            spnr_activity_type.setOnItemSelectedListener(new ActivityTypeSelected());

            ArrayAdapter<String> adapter_spent_on = new ArrayAdapter<String>(getActivity(), R.layout.simple_spinnr, Constant.spent_on);
            adapter_spent_on.setDropDownViewResource(R.layout.spinner_drop_down);
            spnr_spent_on.setAdapter(adapter_spent_on);
            spnr_spent_on.setOnItemSelectedListener(new SpentonSelected());

        } catch (Exception e) {
            e.printStackTrace();
            String eMsgArr = e.getMessage();
            Log.e("ARRAY ERROR", eMsgArr);
            Toast.makeText(getActivity(), "Array Error : " + eMsgArr, Toast.LENGTH_LONG).show();
        }

        //Spinner HH:MM
        try {
            ArrayAdapter<String> adapter_spnr_hh = new ArrayAdapter<String>(getActivity(), R.layout.simple_spinnr, Constant.spnr_hh);
            adapter_spnr_hh.setDropDownViewResource(R.layout.spinner_drop_down);
            spnr_nextcontacton_time_hh.setAdapter(adapter_spnr_hh);
            spnr_nextcontacton_time_hh.setOnItemSelectedListener(new HHTimeSelected());

            ArrayAdapter<String> adapter_spnr_mm = new ArrayAdapter<String>(getActivity(), R.layout.simple_spinnr, Constant.spnr_mm);
            adapter_spnr_mm.setDropDownViewResource(R.layout.spinner_drop_down);
            spnr_nextcontacton_time_mm.setAdapter(adapter_spnr_mm);
            spnr_nextcontacton_time_mm.setOnItemSelectedListener(new MMTimeSelected());

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The three lists load in the background in this order. The customer-status,
        // pending-matter and call-status checks on submit depend on them being filled.
        try {
            ShowPendingMetterAsyncTask obj_paste_pending = new ShowPendingMetterAsyncTask();
            obj_paste_pending.execute();

            ShowCurrentCallStatusAsyncTask obj_paste_call = new ShowCurrentCallStatusAsyncTask();
            obj_paste_call.execute();

            ShowCustomerStatusAsyncTask obj_paste_cust = new ShowCustomerStatusAsyncTask();
            obj_paste_cust.execute();

        } catch (Exception e) {
            e.printStackTrace();
            String eMsgArr = e.getMessage();
            Log.e("ERROR ASYNC", eMsgArr);
            Toast.makeText(getActivity(), "ERROR", Toast.LENGTH_LONG).show();
        }

        /***
         *  START Travelling ONTEXT CHANGE AMOUNT,DISTANCE,RATE & TOTAL PAID
         ***/

        et_distance.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {

            }

            @Override
            public void afterTextChanged(Editable s_dist) {

                // Indicators refresh before parsing. Empty text leaves _distance at its previous
                // value rather than resetting it to zero.
                String sDis = et_distance.getText().toString();
                travelexpDistanceError();
                travelexpVisitFromError();
                travelexpVisitToError();

                if (!sDis.equalsIgnoreCase("") && !sDis.equalsIgnoreCase(null)) {
                    _distance = Double.parseDouble(sDis);
                    Calculation();
                }
            }
        });

        et_rate_km.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {

            }

            @Override
            public void afterTextChanged(Editable s_km) {

                // The rate field also refreshes the indicators of the fields above it, in form
                // order.
                String sKm = et_rate_km.getText().toString();
                travelexpRateKmError();
                travelexpVisitFromError();
                travelexpVisitToError();
                travelexpDistanceError();

                if (!sKm.equalsIgnoreCase("") && !sKm.equalsIgnoreCase(null)) {
                    _rate_km = Double.parseDouble(sKm);
                    Calculation();
                }
            }
        });

        et_amount.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s_amt) {

                // An amount typed directly goes through newCalculation(), not Calculation(), so it
                // is not derived from distance times rate.
                String sAmt = et_amount.getText().toString();
                travelexpAmountError();
                travelexpVisitFromError();
                travelexpVisitToError();
                travelexpDistanceError();
                travelexpRateKmError();

                // Clearing the amount field keeps the last parsed _amount, which the add button
                // will still count.
                if (!sAmt.equalsIgnoreCase("") && !sAmt.equalsIgnoreCase(null)) {
                    _amount = Double.parseDouble(sAmt);
                    newCalculation();
                }

            }
        });

        /***
         *  END Travelling Paid ONTEXT CHANGE AMOUNT,DISTANCE,RATE & TOTAL PAID
         ***/

        et_talk_with.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The green tick or the red error icon sits at the end of the field and follows
                // emptiness on every edit.
                String strTalkWith = et_talk_with.getText().toString();
                if (!strTalkWith.equals("") && !strTalkWith.equalsIgnoreCase(null)) {

                    et_talk_with.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp,0);
                } else{
                    et_talk_with.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp,0);
                }
            }
        });

        et_rm_call_related_to.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                String strEtcallRelated = et_rm_call_related_to.getText().toString();
                if (!strEtcallRelated.equals("") && !strEtcallRelated.equalsIgnoreCase(null)) {

                    tv_call_related_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    tv_call_related_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                } else{
                    tv_call_related_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    tv_call_related_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                }
            }
        });

        et_rm_pending_metter.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                String strPending = et_rm_pending_metter.getText().toString();
                if (!strPending.equals("") && !strPending.equalsIgnoreCase(null)) {

                    tv_pending_metter.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    tv_pending_metter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp,0);
                } else{
                    tv_pending_metter.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    tv_pending_metter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp,0);
                }
            }
        });

        et_summary.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Editing the summary also refreshes the activity-type indicator, because both are
                // mandatory.
                focusError();
                summaryaddtextError();
                spinnerActivityTypeError();
            }
        });

        et_visit_from.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                travelexpVisitFromError();
            }
        });

        et_visit_to.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Editing visit-to also re-checks visit-from, the field before it.
                travelexpVisitToError();
                travelexpVisitFromError();
            }
        });

        et_remarks.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Remarks is the last field, so editing it re-checks every travel field above.
                travelexpRemarksError();
                travelexpVisitFromError();
                travelexpVisitToError();
                travelexpDistanceError();
                travelexpRateKmError();
                travelexpAmountError();
            }
        });

        et_paid.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {

            }

            @Override
            public void afterTextChanged(Editable s_dist) {

                travelexpTotalAmountError();
            }
        });

        button_cam_option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImage();
            }
        });

        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                // The tapped image's path is passed as the "path" extra.
                Intent intent = new Intent(getActivity(), ImageDisplayActivity.class);
                String path = (String) listOfImagesPath.get(position);
                intent.putExtra("path", path);
                startActivity(intent);
            }
        });

        grid.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> myAdapter, View myView, int myItemInt, long mylng) {
                try {
                    // The path and position are kept so a later context-menu action knows which
                    // image was pressed.
                    imagePathPosition = listOfImagesPath.get(myItemInt);
                    Log.i("Position no onClick", (grid.getItemAtPosition(myItemInt) + ""));
                    Log.i("Size count  onClick", (grid.getChildCount() + ""));
                    Log.i("Size count  onClick", (grid.getItemAtPosition(myItemInt) + ""));
                    Log.i("PathPosonItemLongClk", imagePathPosition + "");

                    positiontoDelete = myItemInt;
                    registerForContextMenu(view);
                    grid.invalidateViews();
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.i("Gridonitemlngclickerr", e.getMessage() + "");
                }
                // Returning false leaves the long press unconsumed so the default context-menu
                // handling can follow.
                return false;
            }
        });

        /***
         *  START Travelling Expenses ON CLICK BUTTON
         ***/

        sr_no = 0;
        // The running total starts at zero each time the view is built and grows with each add
        // press.
        _total_amount = 0.0;

        btn_add_travell.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // setTotalAmount() runs first. The last parsed amount is then added to the running
                // total and zeroed before the spent-on checks, so a second press with no new
                // amount text adds 0.0.
                setTotalAmount();

                _total_amount = _total_amount + _amount;
                // %10.2f pads to ten characters with two decimals, so 1234.5 becomes "   1234.50"
                // with three leading spaces. That padded text is what et_paid shows and what is
                // stored as the paid value.
                str_paid = String.format("%10.2f", _total_amount);
                // Setting et_paid fires its watcher, which refreshes the total-paid indicator.
                et_paid.setText(str_paid);

                Log.i("_Amount", "" + _amount);
                Log.i("_total_amount", "" + _total_amount);
                _amount = 0.0;

                // Any spent-on value other than those tested below falls through with no save and
                // no message.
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
                            }).create().show();
                } else if (spentonselection.equals("Air Travel") || spentonselection.equals("Train")) {

                    // Air and train rows need from, to and amount. Distance and rate are stored as
                    // "0.0" regardless of what was typed.
                    if (et_visit_from.getText().length() == 0 || et_visit_to.getText().length() == 0 || et_amount.getText().length() == 0) {

                        new AlertDialog.Builder(getActivity())
                                .setTitle(R.string.app_name)
                                .setMessage("Kindly fill valid information")
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialogInterface, int i) {

                                        if (et_visit_from.getText().length() == 0) {

                                            et_visit_from.requestFocus();
                                            et_visit_from.requestFocusFromTouch();
                                            YoYo.with(Techniques.Shake)
                                                    .duration(700)
                                                    .playOn(et_visit_from);
                                        } else if (et_visit_to.getText().length() == 0) {

                                            et_visit_to.requestFocus();
                                            et_visit_to.requestFocusFromTouch();
                                            YoYo.with(Techniques.Shake)
                                                    .duration(700)
                                                    .playOn(et_visit_to);
                                        } else if (et_amount.getText().length() == 0) {

                                            et_amount.requestFocus();
                                            et_amount.requestFocusFromTouch();
                                            YoYo.with(Techniques.Shake)
                                                    .duration(700)
                                                    .playOn(et_amount);
                                        }
                                    }
                                }).create().show();

                        travelexpVisitFromError();
                        travelexpVisitToError();
                        travelexpDistanceError();
                        travelexpRateKmError();
                        travelexpAmountError();
                        travelexpRemarksError();
                        travelexpTotalAmountError();

                    } else {

                        // The serial is taken before the insert, so the first saved row in a
                        // session is numbered 1.
                        sr_no = sr_no + 1;
                        // This local helper shadows the field obj and is closed after the insert
                        // whether or not it succeeded.
                        SaibaMobiDataHelper obj = new SaibaMobiDataHelper(getActivity());

                        // The second constructor argument is always 1 in every branch.
                        boolean res = obj.addTravellingExp(new Travelling_Exp_pojo(sr_no,
                                1,
                                et_visit_from.getText().toString(), et_visit_to.getText().toString(), "0.0", "0.0", et_amount.getText().toString(), spentonselection, et_remarks.getText().toString(),
                                et_paid.getText().toString()));
                        if (res) {
                            btn_show_travell.setVisibility(View.VISIBLE);
                            custom_Toast("Travelling Expenses saved", R.layout.custom_toast);
                            // counter is reset and only the fields for this mode are cleared,
                            // leaving spent-on selected for the next row.
                            counter = 0;
                            clear_travell_exp_air_train();
                            et_visit_from.requestFocus();
                            et_visit_from.requestFocusFromTouch();
                        }
                        obj.close();
                    }

                } else if (spentonselection.equals("Auto") || spentonselection.equals("Bus") ||
                        spentonselection.equals("Taxi") || spentonselection.equals("Own Vehicle")) {

                    // Road modes need from, to and amount, and unlike air and train they store the
                    // typed distance and rate.
                    if (et_visit_from.getText().length() == 0 || et_visit_to.getText().length() == 0 || et_amount.getText().length() == 0) {

                        new AlertDialog.Builder(getActivity())
                                .setTitle(R.string.app_name)
                                .setMessage("Kindly fill valid information")
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {

                                        if (et_visit_from.getText().length() == 0) {

                                            et_visit_from.requestFocus();
                                            et_visit_from.requestFocusFromTouch();
                                            YoYo.with(Techniques.Shake)
                                                    .duration(700)
                                                    .playOn(et_visit_from);
                                        } else if (et_visit_to.getText().length() == 0) {

                                            et_visit_to.requestFocus();
                                            et_visit_to.requestFocusFromTouch();
                                            YoYo.with(Techniques.Shake)
                                                    .duration(700)
                                                    .playOn(et_visit_to);

                                        } else if (et_amount.getText().length() == 0) {

                                            et_amount.requestFocus();
                                            et_amount.requestFocusFromTouch();
                                            YoYo.with(Techniques.Shake)
                                                    .duration(700)
                                                    .playOn(et_amount);

                                        }
                                    }
                                }).create().show();

                        travelexpVisitFromError();
                        travelexpVisitToError();
                        travelexpDistanceError();
                        travelexpRateKmError();
                        travelexpAmountError();
                        travelexpRemarksError();
                        travelexpTotalAmountError();
                    } else {

                        sr_no = sr_no + 1;
                        SaibaMobiDataHelper obj = new SaibaMobiDataHelper(getActivity());

                        boolean res = obj.addTravellingExp(new Travelling_Exp_pojo(sr_no,
                                1,
                                et_visit_from.getText().toString(),
                                et_visit_to.getText().toString(),
                                et_distance.getText().toString(),
                                et_rate_km.getText().toString(),
                                et_amount.getText().toString(),
                                spentonselection,
                                et_remarks.getText().toString(),
                                et_paid.getText().toString()));

                        if (res) {
                            btn_show_travell.setVisibility(View.VISIBLE);
                            custom_Toast("Travelling Expenses saved", R.layout.custom_toast);
                            counter = 0;
                            clear_travell_exp();
                            et_visit_from.requestFocus();
                            et_visit_from.requestFocusFromTouch();
                        }
                        obj.close();
                    }
                } else if (spentonselection.equals("Food Expenses") || spentonselection.equals("Misc Expenses")) {

                    // Food and misc rows need only an amount. The shake runs immediately rather
                    // than from the dialog's OK, because the dialog has no listener.
                    if (et_amount.getText().length() == 0) {

                        new AlertDialog.Builder(getActivity())
                                .setTitle(R.string.app_name)
                                .setMessage("Kindly fill valid information")
                                .setPositiveButton("OK", null).create().show();

                        et_amount.requestFocus();
                        et_amount.requestFocusFromTouch();
                        YoYo.with(Techniques.Shake)
                                .duration(700)
                                .playOn(et_amount);

                        travelexpAmountError();
                        travelexpRemarksError();
                        travelexpTotalAmountError();
                    } else {
                        sr_no = sr_no + 1;
                        SaibaMobiDataHelper obj = new SaibaMobiDataHelper(getActivity());

                        // Visit-to is stored as a single space, and distance and rate as "0.0",
                        // for these rows.
                        boolean res = obj.addTravellingExp(new Travelling_Exp_pojo(sr_no,
                                1,
                                et_visit_from.getText().toString(), " ", "0.0", "0.0", et_amount.getText().toString(), spentonselection, et_remarks.getText().toString(),
                                et_paid.getText().toString()));
                        if (res) {
                            btn_show_travell.setVisibility(View.VISIBLE);
                            custom_Toast("Travelling Expense saved", R.layout.custom_toast);
                            counter = 0;
                            clear_travell_exp_food_misc();
                            // Focus returns to amount, the only required field in this mode.
                            et_amount.requestFocus();
                            et_amount.requestFocusFromTouch();
                        }
                        obj.close();
                    }
                }
            }
        });

        btn_show_travell.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The stored total is re-read here rather than trusting the button's visibility,
                // which was set only at view creation and after saves.
                obj = new SaibaMobiDataHelper(getActivity());
                obj.openDataBase();
                String total_Pay = obj.updateTotalPaid();
                obj.close();
                if (total_Pay.equals("" + null) || total_Pay.equalsIgnoreCase("" + null)) {

                    new AlertDialog.Builder(getActivity())
                            .setTitle(R.string.app_name)
                            .setMessage("Travelling Expenses Empty")
                            .setPositiveButton("OK", null)
                            .create().show();

                } else {
                    Intent showTravell = new Intent(getActivity().getBaseContext(), Show_Travelling_Exp_Data.class);

                    // The running total is zeroed and then rebuilt by setTotalAmount() before the
                    // list opens.
                    _total_amount = 0.0;
                    setTotalAmount();

                    // Request code 1 identifies this launch when the list activity returns.
                    startActivityForResult(showTravell, 1);
                }
            }
        });

        /***
         *  END Travelling Expenses ON CLICK BUTTON
        ***/

        /***
         *  START Travelling Expenses Show & Hide ON CLICK TEXTVIEW
         ***/

        tv_travelling_exp_show.setPaintFlags(tv_travelling_exp_show.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        tv_travelling_exp_show.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // The panel opens only while the link text is exactly "Add Travelling Expenses".
                // Hints are set only when the panel goes from hidden to shown.
                if (tv_travelling_exp_show.getText().toString().equals("Add Travelling Expenses")) {

                    if (ll_travelling_exp_show.getVisibility() == View.GONE) {

                        ll_travelling_exp_show.setVisibility(View.VISIBLE);

                        et_visit_from.setHint("Visit From");
                        et_visit_to.setHint("Visit To");
                        et_distance.setHint("Distance");
                        et_rate_km.setHint("Rate/Km");
                        et_amount.setHint("Amount");
                        et_remarks.setHint("Remarks");
                        et_paid.setHint("Total Paid");
                    }

                    if (tv_travelling_exp_show.getVisibility() == View.VISIBLE) {
                        tv_travelling_exp_show.setVisibility(View.GONE);
                    }

                    if (tv_trvelling_exp_hide.getVisibility() == View.GONE) {
                        tv_trvelling_exp_hide.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        tv_trvelling_exp_hide.setPaintFlags(tv_trvelling_exp_hide.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tv_trvelling_exp_hide.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The hide link uses the same exact text test as the show link, so both labels
                // must carry that text for either to work.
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

        /***
         *  END Travelling Expenses Show & Hide ON CLICK TEXTVIEW
         ***/

        /***
         *  START rm_add Event ON CLICK BUTTON
         ***/

        TelephonyManager _telephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);

        // imei holds the Settings.Secure.ANDROID_ID value and is sent with the location upload.
        imei = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);

        gps = new GPSTracker(getActivity());

        // Location is read once, when the view is created. If it cannot be read, lati and longi
        // keep their field default 0.0, so lat and longs become "0.0".
        if (gps.canGetLocation()) {

            lati = gps.getLatitude();
            longi = gps.getLongitude();
        } else {

            gps.showSettingsAlert();
        }

        lat = String.valueOf(lati);
        longs = String.valueOf(longi);

        btn_rm_adds.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                cd = new ConnectionDetector(getActivity());
                isInternetConnection = cd.isConnectingToInternet();

                // temp becomes true if the typed branch exactly matches any entry in the insurer,
                // TPA or surveyor branch lists. Matching is case-sensitive: "Pune" does not match
                // "pune". All three lists are scanned on every press.
                boolean temp = false;
                for(int i=0;i<insurerBranch_list.size();i++){

                    if(insurerBranch_list.get(i).equals(autoCompleteTextView_insurer_branch.getText().toString())){

                        temp = true;
                    }
                }

                for(int i=0;i<TpaBranch_list.size();i++){

                    if(TpaBranch_list.get(i).equals(autoCompleteTextView_insurer_branch.getText().toString())){

                        temp = true;
                    }
                }

                for(int i=0;i<surverorBranch_list.size();i++){

                    if(surverorBranch_list.get(i).equals(autoCompleteTextView_insurer_branch.getText().toString())){

                        temp = true;
                    }
                }

                // Checks run in a fixed order and only the first failing one reports, so each
                // press shows at most one message. Connectivity is checked first and re-checked on
                // every press.
                if (!isInternetConnection) {

                    new AlertDialog.Builder(getActivity())
                            .setTitle("Alert")
                            .setMessage("Please check your internet Connection")
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }).create().show();
                } else if (ActivitySelected.equals("Select") && belongsToSelected.equals("Select") && et_talk_with.getText().toString().equals("")
                        || et_talk_with.getText().toString().equalsIgnoreCase(null) && et_summary.getText().toString().equals("") || et_summary.getText().toString().equalsIgnoreCase(null)
                        && callRelatedSelection.equals("Select") || callRelatedSelection.equals(null) && forwardCallSelection.equals("Select") && pendingMetterSelection.equals("Select") || pendingMetterSelection.equals(null) &&
                        customerStatusSelection.equals("Select") && currentCallStatusSelection.equals("Select")) {

                    new AlertDialog.Builder(getActivity())
                            .setTitle("Add New Event")
                            .setMessage("Kindly fill all fields.")
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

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
                            }).create().show();

                } else if (ActivitySelected.equals("Select")) {

                    spnr_activity_type.requestFocus();
                    spnr_activity_type.requestFocusFromTouch();

                    tv_activity_type.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);

                    YoYo.with(Techniques.Shake)
                            .duration(700)
                            .playOn(spnr_activity_type);
                    Toast.makeText(getActivity(), "Select Activity Type.", Toast.LENGTH_SHORT).show();

                } else if (belongsToSelected.equals("Select")) {

                    spnr_belongs_to.requestFocus();
                    spnr_belongs_to.requestFocusFromTouch();

                    tv_bel_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);

                    YoYo.with(Techniques.Shake)
                            .duration(700)
                            .playOn(spnr_belongs_to);
                    Toast.makeText(getActivity(), "Select Belongs To.", Toast.LENGTH_SHORT).show();

                } else if (belongsToSelected.equals("Leads") && (autoComplete_cust_name.getText().toString().equals("Select") || autoComplete_cust_name.getText().toString().equals(""))) {

                    autoComplete_cust_name.requestFocus();
                    autoComplete_cust_name.requestFocusFromTouch();

                    tv_belongs_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);

                    YoYo.with(Techniques.Shake)
                            .duration(700)
                            .playOn(autoComplete_cust_name);
                    Toast.makeText(getActivity(), "Type Lead Name.", Toast.LENGTH_SHORT).show();

                } else if (belongsToSelected.equals("Customer") && (autoComplete_cust_name.getText().toString().equals("Select") || autoComplete_cust_name.getText().toString().equals(""))
                        || belongsToSelected.equals("Prospect") && (autoComplete_cust_name.getText().toString().equals("Select") || autoComplete_cust_name.getText().toString().equals(""))) {

                    autoComplete_cust_name.requestFocus();
                    autoComplete_cust_name.requestFocusFromTouch();

                    tv_belongs_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);

                    YoYo.with(Techniques.Shake)
                            .duration(700)
                            .playOn(autoComplete_cust_name);
                    Toast.makeText(getActivity(), "Type Cust Name.", Toast.LENGTH_SHORT).show();

                } else if (belongsToSelected.equals("Insurer") && (autoCompleteTextView_insurer_name.getText().toString().equals("Select") || autoCompleteTextView_insurer_name.getText().toString().equals(""))
                        || belongsToSelected.equals("TPA") && (autoCompleteTextView_insurer_name.getText().toString().equals("Select") || autoCompleteTextView_insurer_name.getText().toString().equals(""))
                        || belongsToSelected.equals("Surveyor") && (autoCompleteTextView_insurer_name.getText().toString().equals("Select") || autoCompleteTextView_insurer_name.getText().toString().equals(""))) {

                    autoCompleteTextView_insurer_name.requestFocus();
                    autoCompleteTextView_insurer_name.requestFocusFromTouch();

                    tv_insurer_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                    tv_insurer_branch.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);

                    YoYo.with(Techniques.Shake)
                            .duration(700)
                            .playOn(autoCompleteTextView_insurer_name);

                    Toast.makeText(getActivity(), "Type Name & Branch.", Toast.LENGTH_SHORT).show();

                } else if (belongsToSelected.equals("Bank") && (autoCompleteTextView_insurer_name.getText().toString().equals("Select") || autoCompleteTextView_insurer_name.getText().toString().equals(""))) {

                    autoCompleteTextView_insurer_name.requestFocus();
                    autoCompleteTextView_insurer_name.requestFocusFromTouch();

                    tv_insurer_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);

                    YoYo.with(Techniques.Shake)
                            .duration(700)
                            .playOn(autoCompleteTextView_insurer_name);
                    Toast.makeText(getActivity(), "Type Bank.", Toast.LENGTH_SHORT).show();

                } else if (et_talk_with.getText().toString().equals("") || et_talk_with.getText().toString().equalsIgnoreCase(null)) {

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

                } else if (spnr_call_related_to.getVisibility() == View.VISIBLE  && callRelatedSelection.equals("Select")) {

                    spnr_call_related_to.requestFocus();
                    spnr_call_related_to.requestFocusFromTouch();

                    tv_call_related_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);

                    YoYo.with(Techniques.Shake)
                            .duration(700)
                            .playOn(spnr_call_related_to);
                    Toast.makeText(getActivity(), "Select Call Related To.", Toast.LENGTH_SHORT).show();

                } else if (et_rm_call_related_to.getVisibility() == View.VISIBLE && et_rm_call_related_to.getText().toString().equals("")) {

                    et_rm_call_related_to.requestFocus();
                    et_rm_call_related_to.requestFocusFromTouch();

                    tv_call_related_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,0);
                    tv_call_related_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);

                    YoYo.with(Techniques.Shake)
                            .duration(700)
                            .playOn(et_rm_call_related_to);
                    Toast.makeText(getActivity(), "Type Call Related To.", Toast.LENGTH_SHORT).show();

                } else if (spnr_pending_metter.getVisibility() == View.VISIBLE && pendingMetterSelection.equals("Select")) {

                    spnr_pending_metter.requestFocus();
                    spnr_pending_metter.requestFocusFromTouch();

                    tv_pending_metter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);

                    YoYo.with(Techniques.Shake)
                            .duration(700)
                            .playOn(spnr_pending_metter);
                    Toast.makeText(getActivity(), "Select Pending Matter.", Toast.LENGTH_SHORT).show();

                } else if (et_rm_pending_metter.getVisibility() == View.VISIBLE && et_rm_pending_metter.getText().toString().equals("")) {

                    et_rm_pending_metter.requestFocus();
                    et_rm_pending_metter.requestFocusFromTouch();

                    tv_pending_metter.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,0);
                    tv_pending_metter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);

                    YoYo.with(Techniques.Shake)
                            .duration(700)
                            .playOn(et_rm_pending_metter);
                    Toast.makeText(getActivity(), "Type Pending Matter.", Toast.LENGTH_SHORT).show();

                } else if (customerStatusSelection.equals("Select")) {

                    spnr_customer_status.requestFocus();
                    spnr_customer_status.requestFocusFromTouch();

                    tv_customer_status.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);

                    YoYo.with(Techniques.Shake)
                            .duration(700)
                            .playOn(spnr_customer_status);
                    Toast.makeText(getActivity(), "Select Customer Status.", Toast.LENGTH_SHORT).show();

                } else if (spnr_forward_call_to.getSelectedItem().equals("SP/RM") && spnr_forward_call_rm_csc.getSelectedItem().toString().equals("Select")) {

                    spnr_forward_call_rm_csc.requestFocus();
                    spnr_forward_call_rm_csc.requestFocusFromTouch();

                    YoYo.with(Techniques.Shake)
                            .duration(700)
                            .playOn(spnr_forward_call_rm_csc);

                    tv_forward_call_rm_csc.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                    Toast.makeText(getActivity(), "Select RM Name.", Toast.LENGTH_SHORT).show();

                } else if(belongsToSelected.equals("Leads") && customerStatusSelection.equals("Prospect Now") && spnr_rm_name.getSelectedItem().toString().equals("Select") && spnr_csc_name.getSelectedItem().toString().equals("Select") && spnr_group_name.getSelectedItem().toString().equals("Select")){

                    spnr_rm_name.requestFocus();
                    spnr_rm_name.requestFocusFromTouch();

                    YoYo.with(Techniques.Shake)
                            .duration(700)
                            .playOn(spnr_rm_name);

                    tv_rm_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                    tv_csc_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                    tv_group_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                    Toast.makeText(getActivity(), "Select RM/CSC/Group Name.", Toast.LENGTH_SHORT).show();

                } else if(customerStatusSelection.equals("Prospect Now") && ll_codes_group.getVisibility() == View.VISIBLE && spnr_csc_name.getSelectedItem().toString().equals("Select")){

                    spnr_csc_name.requestFocus();
                    spnr_csc_name.requestFocusFromTouch();

                    YoYo.with(Techniques.Shake)
                            .duration(700)
                            .playOn(spnr_csc_name);

                    tv_csc_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                    Toast.makeText(getActivity(), "Select CSC Name.", Toast.LENGTH_SHORT).show();

                } else if(customerStatusSelection.equals("Prospect Now") && ll_codes_group.getVisibility() == View.VISIBLE && groupNameSelection.equals("Select")){

                    spnr_group_name.requestFocus();
                    spnr_group_name.requestFocusFromTouch();

                    YoYo.with(Techniques.Shake)
                            .duration(700)
                            .playOn(spnr_group_name);

                    tv_group_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                    Toast.makeText(getActivity(), "Select Group Name.", Toast.LENGTH_SHORT).show();

                } else if(currentCallStatusSelection.equals("Select")){

                    spnr_current_call_status.requestFocus();
                    spnr_current_call_status.requestFocusFromTouch();

                    tv_current_call_status.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);

                    YoYo.with(Techniques.Shake)
                            .duration(700)
                            .playOn(spnr_current_call_status);
                    Toast.makeText(getActivity(), "Select Current Call Status.", Toast.LENGTH_SHORT).show();

                } else if (ll_insurer_branch.getVisibility() == View.VISIBLE && !autoCompleteTextView_insurer_name.getText().toString().equals("")
                        && (insurerBranch_list.size() > 0 || TpaBranch_list.size() > 0 || surverorBranch_list.size() > 0)
                        && (autoCompleteTextView_insurer_branch.getText().toString().equals("") || temp == false)) {

                    new AlertDialog.Builder(getActivity())
                            .setTitle("Alert")
                            .setMessage("Please type correct " + tv_insurer_branch.getText().toString() + ".")
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    tv_insurer_branch.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                    tv_insurer_branch.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                                    // The rejected branch text is cleared so the user must pick
                                    // again from the suggestions.
                                    autoCompleteTextView_insurer_branch.setText("");
                                    autoCompleteTextView_insurer_branch.requestFocus();
                                    autoCompleteTextView_insurer_branch.requestFocusFromTouch();
                                    YoYo.with(Techniques.Shake)
                                            .duration(700)
                                            .playOn(autoCompleteTextView_insurer_branch);
                                }
                            }).create().show();
                } else {

                    // Location is only uploaded if it is available at press time. The lat and
                    // longs strings sent were captured once when the view was built, not re-read
                    // here.
                    if (gps.canGetLocation()) {

                        LocationDetector obj1Location = new LocationDetector();
                        obj1Location.execute(username, imei, lat, longs, service_url_service);
                    }

                    // The serial counter and running total are reset as soon as the submit starts,
                    // before the upload's outcome is known. The next travel row after a submit
                    // starts again at serial 1.
                    sr_no = 0;
                    _total_amount = 0.0;

                    // The screen shows dates as dd-MM-yyyy and the service gets yyyy-MM-dd. The
                    // day and year swap ends, so "05-03-" plus a year becomes that year followed
                    // by "-03-05".
                    SimpleDateFormat originalFormat = new SimpleDateFormat("dd-MM-yyyy");
                    Date date1 = null;
                    try {
                        // SimpleDateFormat is lenient by default, so an out-of-range day such as
                        // 32 rolls into the next month rather than failing.
                        date1 = originalFormat.parse(et_current_date.getText().toString());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    SimpleDateFormat targetFormat = new SimpleDateFormat("yyyy-MM-dd");
                    String dateToday = targetFormat.format(date1);

                    // An empty next-contact field is sent as an empty string, not as a formatted
                    // date.
                    if (et_next_contact_on.getText().toString().equals("")) {

                        newFormat_Date = "";
                    } else {

                        SimpleDateFormat originalFormat_nextcontact = new SimpleDateFormat("dd-MM-yyyy");
                        Date date_nextcontact = null;
                        try {
                            date_nextcontact = originalFormat_nextcontact.parse(et_next_contact_on.getText().toString());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        SimpleDateFormat targetFormat_nextcontact = new SimpleDateFormat("yyyy-MM-dd");
                        newFormat_Date = targetFormat_nextcontact.format(date_nextcontact);
                    }


                    // When the free-text field is showing, its text replaces the spinner's value
                    // in callRelatedSelection. That is the value sent, so the toggle state at
                    // press time decides the source.
                    if (et_rm_call_related_to.getVisibility() == View.VISIBLE) {
                        callRelatedSelection = et_rm_call_related_to.getText().toString();
                    }

                    // Same rule as call-related: the visible free-text field overrides the spinner
                    // value for pending matter.
                    if (et_rm_pending_metter.getVisibility() == View.VISIBLE) {
                        pendingMetterSelection = et_rm_pending_metter.getText().toString();
                    }

                    // The 23 values are positional, indices 0 to 22: next-contact date, HH, MM,
                    // forward-call value, forward code, belongs-to, customer status, rmsp_code,
                    // username, textPre, customer code, today's date, activity type, summary,
                    // call-related, pending matter, current call status, biz, talk-with, insurer
                    // code, RM code, CSC code, group name. Inserting or dropping one shifts every
                    // later index in the task.
                    RMEventSoapAnsyc mTask = new RMEventSoapAnsyc();
                    mTask.execute(newFormat_Date, HHTimeSelection, MMTimeSelection, forwardCallSelection, forwardCodeSelection,
                            belongsToSelected, customerStatusSelection, rmsp_code, username,
                            textPre, custCodeSelection, dateToday,
                            ActivitySelected, et_summary.getText().toString(), callRelatedSelection,
                            pendingMetterSelection, currentCallStatusSelection,biz,et_talk_with.getText().toString(),insurerCodeSelection,
                            RmCodeSelection,
                            CscCodeSelection,groupNameSelection);
                }
            }
        });

        /***
         *  END rm_add Event ON CLICK BUTTON
         ***/

        img_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Fields not yet set by a selection appear as the text "null" in this message.
                String selectCustomerDetail = "Id: " + custCodeSelection + "\nName: " + custNameSeletion + "\nAddress:" + customerAdressSelect + "\nCity: " + custCitySelect;
                new AlertDialog.Builder(getActivity())
                        .setTitle("Customer Details:")
                        .setMessage(selectCustomerDetail)
                        .setPositiveButton("Ok", null)
                        .create().show();

            }
        });

        btn_rm_exits.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The home screen replaces this fragment in main_content. It is added to the back
                // stack, so Back returns to this sheet.
                Fragment nfragment = new NewHomeScreen();
                FragmentManager fm = getFragmentManager();
                FragmentTransaction fragmentTransaction = fm.beginTransaction();

                fragmentTransaction.setTransitionStyle(4099);
                fragmentTransaction.replace(R.id.main_content, nfragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });

        return view;
    }


}
