/*
 * Shows a premium breakdown in a dialog, built from values passed in its argument Bundle. It then
 * derives the summary figures and offers mail and SMS buttons. onCreateView copies every argument
 * into fields and reveals the vehicle-specific rows chosen by the "flag" string. It fills the
 * common rows and computes the discount total, third-party gross, add-on total, tax and net
 * premium. The two click handlers read those computed fields later to build a MailAndMsg dialog,
 * so they rely on onCreateView having run first. No value is recomputed from the on-screen text
 * except the second-section rows, which copy the first.
 */
package com.mellebex.probus.Options.PremiumCalculator;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mellebex.probus.Database.DataModel;
import com.mellebex.probus.R;

public class SummaryDialog extends DialogFragment
{

    /**
     * Holds the vehicle type from the arguments; it decides which optional rows the view shows.
     */
    String flag = "";
    int empPre=0,driverPre=0;
    /**
     * These fields mirror Bundle arguments; a key the caller omits reads as 0.
     */
    double _electronicAss=0, _compulsaryPA=0,_cngPrice=0,_cngAddon=0,_additional_pa=0;
    int _numberOfPassengerTP=0, _numberOfPassenger= 0;
    double _zdPremium=0,_passengerLiab=0,_imtPremium=0,antiTheftPre=0,
            voluntaryDeduct=0,electronicAccPremium=0,_basicOD=0,_totalPremium=0
            ,_netPremium=0,_serviceTax=0,grossPod1= 0,_totalPremiumCalculated=0
            ,_netPremiumCalculated=0,_serviceTaxCalculated=0,_basicTpPre=0
            ,_tppdCover=0,_autoAssocMem=0,_basicRate=0,_totalDiscountOD=0
            ,_loading=0,_odDiscount=0,_ncb=0,_extraWeight=0
            ,_extra_charges=0,_nfppAmount=0;

    /**
     * Total and net amounts precomputed by the caller; the summary shows the total directly rather
     * than adding up the rows.
     */
    double newTotalPremiumAmount_Calculated=0,newNetPremiumAmount_Calculated=0;

    public interface SummaryDialogListener {
        void onFinishTicketDialog(String inputText);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try
        {
            Bundle bundle = getArguments();
            // Any exception from setting the title here is printed and swallowed, so creation
            // always goes on; onCreateView sets the same title again.
            getDialog().getWindow().setTitle("Summary");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        // Arguments must be attached before the dialog is shown, because every displayed value
        // comes from this Bundle.
        Bundle bundle = getArguments();
        DataModel obj=new DataModel();
        View view = inflater.inflate(R.layout.summary_dialog, container);
        getDialog().getWindow().setTitle("Summary");

        // The caller must supply "flag": Bundle.getString returns null for a missing key, and the
        // equalsIgnoreCase calls below would then throw.
        flag = bundle.getString("flag");

        // Numeric keys missing from the Bundle come back as 0 or 0.0, so an omitted amount shows
        // as 0.00 rather than failing.
        empPre = bundle.getInt("empPre");
        _basicRate = bundle.getDouble("basicRate");
        _basicOD = bundle.getDouble("compulsaryPA");
        driverPre = bundle.getInt("driverPre");
        _electronicAss = bundle.getDouble("electronicAss");
        _compulsaryPA = bundle.getDouble("compulsaryPA");
        _additional_pa = bundle.getDouble("additional_pa");
        // This key keeps its leading underscore, unlike most others; Bundle keys are case- and
        // character-exact.
        _numberOfPassenger = bundle.getInt("_numberOfPassenger");
        _numberOfPassengerTP = bundle.getInt("_numberOfPassengerTP");
        _cngPrice = bundle.getDouble("cngPrice");
        _cngAddon = bundle.getDouble("cngAddon");
        _zdPremium = bundle.getDouble("zdPremium");
        _passengerLiab = bundle.getDouble("passengerLiab");
        _imtPremium = bundle.getDouble("imtPremium");
        antiTheftPre = bundle.getDouble("antiTheftPre");
        voluntaryDeduct = bundle.getDouble("voluntaryDeduct");
        _basicTpPre = bundle.getDouble("basicTpPre");
        // The key is spelled "tppDCover" with a capital D and must match the sender exactly, or
        // the cover reads as 0.
        _tppdCover = bundle.getDouble("tppDCover");
        _autoAssocMem = bundle.getDouble("autoAssocMem");
        _totalDiscountOD = bundle.getDouble("totalDiscountOD");
        _odDiscount = bundle.getDouble("odDiscount");
        _ncb = bundle.getDouble("ncb");
        _extraWeight = bundle.getDouble("extraWeight");
        _extra_charges = bundle.getDouble("extra_charges");
        _nfppAmount = bundle.getDouble("nfppAmount");
       grossPod1 = bundle.getDouble("grossPremiumOD");
        newTotalPremiumAmount_Calculated = bundle.getDouble("newTotalPremiumAmountCalculated");
        newNetPremiumAmount_Calculated = bundle.getDouble("newNetPremiumAmountCalculated");



        // Optional rows are looked up for every flag, but only the branch matching the flag makes
        // any of them visible.
        final RelativeLayout rl_cng_Or_gasKit = (RelativeLayout)view.findViewById(R.id.rl_cng_or_gas_kit);
        final TextView et_cngOrGasKitOd = (TextView)view.findViewById(R.id.et_summary_cng_or_gas_kit_od);

        final RelativeLayout rl_cng = (RelativeLayout)view.findViewById(R.id.rl_summary_cng);
        final TextView et_cngkit_tp = (TextView)view.findViewById(R.id.et_summary_cngkit_tp);

        final RelativeLayout rl_toEmployee= (RelativeLayout)view.findViewById(R.id.rl_summary_to_employee);
        final RelativeLayout rl_toPaidDriver= (RelativeLayout)view.findViewById(R.id.rl_summary_to_paidDriver);
        final TextView et_toEmployee = (TextView)view.findViewById(R.id.et_summary_to_employee);
        final TextView et_toPaidDriver= (TextView)view.findViewById(R.id.et_summary_to_paiddriver);

        final RelativeLayout rl_zdPremium = (RelativeLayout)view.findViewById(R.id.rl_zd_summary);
        final TextView et_zdPremium = (TextView) view.findViewById(R.id.et_summary_zd);

        final RelativeLayout rl_pPassLiab = (RelativeLayout)view.findViewById(R.id.rl_per_pass_liab);
        final TextView et_personPassLiab = (TextView)view.findViewById(R.id.et_summary_pass_liab);

        final RelativeLayout rl_extrWeightPremium = (RelativeLayout)view.findViewById(R.id.rl_extraWeight);
        final TextView et_extraWeight= (TextView)view.findViewById(R.id.et_summary_extraWeight_pre);

        final RelativeLayout rl_imtPremium = (RelativeLayout)view.findViewById(R.id.rl_imt);
        final TextView et_imtPremium = (TextView)view.findViewById(R.id.et_summary_imt);

        final RelativeLayout rl_extraCharges = (RelativeLayout)view.findViewById(R.id.rl_extr_chrgs_summary);
        final TextView et_extraCharges= (TextView)view.findViewById(R.id.et_summary_extra_chrgs);

        final RelativeLayout rl_nfppAmount = (RelativeLayout)view.findViewById(R.id.rl_nfpp_amount);
        final TextView et_nfppAmount = (TextView) view.findViewById(R.id.et_summary_nfpp_amount);

        // Flags match case-insensitively on the whole string, so "passengercarrier" and
        // "passengercarrierThree" never overlap. An unknown flag leaves every optional row as
        // inflated.
        if(flag.equalsIgnoreCase("privatecar"))
        {
            try
            {
                rl_cng_Or_gasKit.setVisibility(View.VISIBLE);
                // "%10.2f" right-aligns to width 10 with two decimals, so 1234.5 becomes "
                // 1234.50" (three leading spaces).
                et_cngOrGasKitOd.setText(String.format("%10.2f",_cngPrice));

                rl_cng.setVisibility(View.VISIBLE);
                et_cngkit_tp.setText(String.format("%10.2f",_cngAddon));

                rl_toEmployee.setVisibility(View.VISIBLE);
                rl_toPaidDriver.setVisibility(View.VISIBLE);
                // Employee and driver premiums are ints, so they print without decimals or
                // padding, e.g. "50".
                et_toEmployee.setText(String.valueOf(empPre));
                et_toPaidDriver.setText(String.valueOf(driverPre));

                rl_zdPremium.setVisibility(View.VISIBLE);
                et_zdPremium.setText(String.format("%10.2f",_zdPremium));

                rl_extraCharges.setVisibility(View.VISIBLE);
                et_extraCharges.setText(String.format("%10.2f",_extra_charges));
                rl_extraCharges.setVisibility(View.VISIBLE);
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
        else if(flag.equalsIgnoreCase("publiccar"))
        {
            try
            {
                rl_cng_Or_gasKit.setVisibility(View.VISIBLE);
                et_cngOrGasKitOd.setText(String.format("%10.2f",_cngPrice));

                rl_cng.setVisibility(View.VISIBLE);
                et_cngkit_tp.setText(String.format("%10.2f",_cngAddon));

                rl_toEmployee.setVisibility(View.VISIBLE);
                rl_toPaidDriver.setVisibility(View.VISIBLE);
                et_toEmployee.setText(String.valueOf(empPre));
                et_toPaidDriver.setText(String.valueOf(driverPre));

                rl_pPassLiab.setVisibility(View.VISIBLE);
                // Prefixes the passenger count to the liability, e.g. 3 passengers and 150 give
                // "x3      150.00". This branch uses the third-party passenger count.
                et_personPassLiab.setText("x"+_numberOfPassengerTP+"  "+String.format("%10.2f",_passengerLiab));

                rl_imtPremium.setVisibility(View.VISIBLE);
                et_imtPremium.setText(String.format("%10.2f",_imtPremium));
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
        else if(flag.equalsIgnoreCase("passengercarrier"))
        {
                // Same rows as the public-car branch, without a try block, so an exception here
                // propagates out of onCreateView.
                rl_cng_Or_gasKit.setVisibility(View.VISIBLE);
                et_cngOrGasKitOd.setText(String.format("%10.2f",_cngPrice));

                rl_cng.setVisibility(View.VISIBLE);
                et_cngkit_tp.setText(String.format("%10.2f",_cngAddon));

                rl_toEmployee.setVisibility(View.VISIBLE);
                rl_toPaidDriver.setVisibility(View.VISIBLE);
                et_toEmployee.setText(String.valueOf(empPre));
                et_toPaidDriver.setText(String.valueOf(driverPre));

                rl_pPassLiab.setVisibility(View.VISIBLE);
                et_personPassLiab.setText("x"+_numberOfPassengerTP+"  "+String.format("%10.2f",_passengerLiab));

                rl_imtPremium.setVisibility(View.VISIBLE);
                et_imtPremium.setText(String.format("%10.2f",_imtPremium));
        }
        else if(flag.equalsIgnoreCase("publicgoodcarrier"))
        {
            // Goods carriers show the employee, driver, IMT, extra-weight and NFPP rows, but no
            // CNG rows.
            rl_toEmployee.setVisibility(View.VISIBLE);
            rl_toPaidDriver.setVisibility(View.VISIBLE);
            et_toEmployee.setText(String.valueOf(empPre));
            et_toPaidDriver.setText(String.valueOf(driverPre));

                rl_imtPremium.setVisibility(View.VISIBLE);
                et_imtPremium.setText(String.format("%10.2f",_imtPremium));

                rl_extrWeightPremium.setVisibility(View.VISIBLE);
                et_extraWeight.setText(String.format("%10.2f",_extraWeight));

                et_nfppAmount.setText(String.format("%10.2f",_nfppAmount));
                rl_nfppAmount.setVisibility(View.VISIBLE);
        }
        else if(flag.equalsIgnoreCase("passengercarrierThree"))
        {
            rl_cng_Or_gasKit.setVisibility(View.VISIBLE);
            et_cngOrGasKitOd.setText(String.format("%10.2f",_cngPrice));

            rl_cng.setVisibility(View.VISIBLE);
            et_cngkit_tp.setText(String.format("%10.2f",_cngAddon));

            rl_toEmployee.setVisibility(View.VISIBLE);
            rl_toPaidDriver.setVisibility(View.VISIBLE);
            et_toEmployee.setText(String.valueOf(empPre));
            et_toPaidDriver.setText(String.valueOf(driverPre));

            rl_pPassLiab.setVisibility(View.VISIBLE);
            // The three-wheeler variant labels the liability with _numberOfPassenger, not the
            // third-party count the other passenger branches use.
            et_personPassLiab.setText("x"+_numberOfPassenger+"  "+String.format("%10.2f",_passengerLiab));

            rl_imtPremium.setVisibility(View.VISIBLE);
            et_imtPremium.setText(String.format("%10.2f",_imtPremium));
        }

        final TextView et_basicOdPre = (TextView)view.findViewById(R.id.et_summary_basic_od_pre);
        final TextView et_odDiscount= (TextView)view.findViewById(R.id.et_summary_od_discount);
        final TextView et_electronicAcc = (TextView)view.findViewById(R.id.et_summary_elect_acces);
        final TextView et_ncb = (TextView)view.findViewById(R.id.et_summary_ncb);

        final TextView et_grossPremiumOd1 = (TextView)view.findViewById(R.id.et_summary_gross_premium_od_one);
        final TextView et_voluntaryDedut= (TextView)view.findViewById(R.id.et_summary_voluntary_dedut);
        final TextView et_antiTheft = (TextView)view.findViewById(R.id.et_summary_anti_theft);
        final TextView et_autoAssoc= (TextView)view.findViewById(R.id.et_summary_auto_assoc);

        final TextView et_totalDiscountOd1 = (TextView)view.findViewById(R.id.et_summary_total_discount_od_one);
        final TextView et_basicTpPre= (TextView)view.findViewById(R.id.et_summary_basic_tp_premium);
        final TextView et_compulsary_pa= (TextView)view.findViewById(R.id.et_summary_compulsary_pa);
        final TextView et_tppdCover =(TextView)view.findViewById(R.id.et_summary_tppd_cover);
        final TextView et_loading = (TextView)view.findViewById(R.id.et_summary_loading);
        final TextView et_grossPremiumTp1 = (TextView)view.findViewById(R.id.et_summary_gross_premium_tp_one);

        final TextView et_additional_pa = (TextView)view.findViewById(R.id.et_summary_additional_pa);
        final TextView et_addOnTp1= (TextView)view.findViewById(R.id.et_summary_add_on_pre_one);
        final TextView et_grossPremiumOd2 = (TextView)view.findViewById(R.id.et_summary_gross_premium_od_two);
        final TextView et_totalDiscountOd2 = (TextView)view.findViewById(R.id.et_summary_total_discount_od_two);
        final TextView et_premiumTp2 = (TextView)view.findViewById(R.id.et_summary_gross_pre_tp_two);
        final TextView et_addOnTp2 = (TextView)view.findViewById(R.id.et_summary_add_on_premium_tp_two);
        final TextView et_totalPremium = (TextView)view.findViewById(R.id.et_summary_total_premium);
        final TextView et_serviceTax= (TextView)view.findViewById(R.id.et_summary_service_tax);
        final TextView et_netPremium= (TextView)view.findViewById(R.id.et_summary_net_premium);

        et_basicOdPre.setText(String.format("%10.2f",_basicRate));
        // The minus sign is prepended before the padded text, so 120 shows as "-    120.00" with
        // the spaces after the sign.
        et_odDiscount.setText("-" + String.format("%10.2f", _odDiscount));
        et_electronicAcc.setText(String.format("%10.2f",_electronicAss));
        et_ncb.setText("-"+String.format("%10.2f",_ncb));
        double grossPremiumOd1 = obj.getGrossPremiumOD();
        // Shows the gross OD premium supplied as "grossPremiumOD"; the OD rows above are not
        // summed here.
        et_grossPremiumOd1.setText(String.format("%10.2f",grossPod1));
        et_voluntaryDedut.setText("-"+String.format("%10.2f",voluntaryDeduct));
        et_antiTheft.setText("-"+String.format("%10.2f", antiTheftPre));
        et_autoAssoc.setText("-"+String.format("%10.2f", _autoAssocMem));
        // Total OD discount is the sum of the three discount rows, shown without a minus sign: 50
        // + 25.5 + 10 gives "     85.50".
        et_totalDiscountOd1.setText(String.format("%10.2f",(voluntaryDeduct+antiTheftPre+_autoAssocMem)));
        et_basicTpPre.setText(String.format("%10.2f",_basicTpPre));
        et_compulsary_pa.setText(String.format("%10.2f",_compulsaryPA));
        et_tppdCover.setText("-" + String.format("%10.2f", _tppdCover));
        // _loading is never read from the arguments and stays 0, so this row is fixed text, while
        // the TP gross row below still adds _loading.
        et_loading.setText("0.00");
        // Third-party gross adds basic TP, compulsory PA, loading, CNG add-on and passenger
        // liability, minus the TPPD cover. For example, 2000 + 330 - 100 + 0 + 60 + 150 = 2440.00.
        et_grossPremiumTp1.setText(String.format("%10.2f",(_basicTpPre+_compulsaryPA-_tppdCover+_loading+_cngAddon+_passengerLiab)));
        // The additional PA row uses an uppercase "X" and a single space, e.g. "X4     100.00",
        // counted by _numberOfPassenger.
        et_additional_pa.setText("X"+_numberOfPassenger+" "+String.format("%10.2f",_additional_pa));
        // Add-on total mixes the double PA amount with the int employee and driver premiums: 100.0
        // + 50 + 50 gives "    200.00".
        et_addOnTp1.setText(String.format("%10.2f", (_additional_pa+empPre+driverPre)));
        // The second section copies the text already set on the first-section rows. These copies
        // must stay after those setText calls, or they would copy stale or empty text.
        et_grossPremiumOd2.setText(et_grossPremiumOd1.getText());
        et_totalDiscountOd2.setText(et_totalDiscountOd1.getText());
        et_premiumTp2.setText(et_grossPremiumTp1.getText());
        et_addOnTp2.setText(et_addOnTp1.getText());

        // Stored in a field because the mail and SMS handlers format this value again when
        // clicked.
        _totalPremiumCalculated = newTotalPremiumAmount_Calculated;
        et_totalPremium.setText(String.format("%10.2f",_totalPremiumCalculated));
        // 18% tax on the total premium
        _serviceTaxCalculated = _totalPremiumCalculated * 18 / 100;
        et_serviceTax.setText(String.format("%10.2f",_serviceTaxCalculated));
        // Net is total plus tax, e.g. a total of 1000 gives tax 180 and net 1180.00.
        _netPremiumCalculated = _totalPremiumCalculated + _serviceTaxCalculated;
        et_netPremium.setText(String.format("%10.2f",_netPremiumCalculated));
        // The net premium is handed to the DataModel instance created at the start of this method.
        obj.setNetPremium(_netPremiumCalculated);

        ImageView iv_sendmail=(ImageView)view.findViewById(R.id.iv_sendmail);
        ImageView iv_sendmsg=(ImageView)view.findViewById(R.id.iv_sendmsg);

        // Clicks can arrive only after onCreateView returns, so the computed fields used by the
        // dialog builders are already set.
        iv_sendmail.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showEmailDialog();
            }
        });
        iv_sendmsg.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showSmsDialog();
            }
        });
        return view;
    }

    private void showEmailDialog()
    {
        // Needs the fragment to be attached to an activity; getActivity() supplies the manager
        // that shows the new dialog.
        FragmentManager fm = getActivity().getFragmentManager();
        MailAndMsg emailDialog=new MailAndMsg();

        final Bundle args = new Bundle();
        args.putString("title","mail");
        args.putString("source", "motor");

        // Amounts are passed as already formatted strings, including the leading padding from
        // "%10.2f".
        args.putString("totalPremium", String.format("%10.2f",_totalPremiumCalculated));
        args.putString("serviceTax", String.format("%10.2f",_serviceTaxCalculated));
        args.putString("netPremium", String.format("%10.2f",_netPremiumCalculated));

        emailDialog.setArguments(args);

        // The mail and SMS dialogs share the tag "report" and differ only in the "title" argument.
        emailDialog.show(fm, "report");
    }

    private void showSmsDialog()
    {
        FragmentManager fm = getActivity().getFragmentManager();
        MailAndMsg smsDialog=new MailAndMsg();

        final Bundle args = new Bundle();
        args.putString("title","sms");
        args.putString("source", "motor");

        // Sends the same three padded strings as the mail path, so both channels report identical
        // figures.
        args.putString("totalPremium", String.format("%10.2f",_totalPremiumCalculated));
        args.putString("serviceTax", String.format("%10.2f",_serviceTaxCalculated));
        args.putString("netPremium", String.format("%10.2f",_netPremiumCalculated));

        smsDialog.setArguments(args);


        smsDialog.show(fm, "report");
    }

}
