/*
 * Displays a fire premium summary built from the dialog's arguments and offers to pass the totals
 * on. onCreateView writes the class type and one formatted line per entry of the parallel keys,
 * labels and rows arrays, then keeps the gross premium, service tax and net premium in fields. The
 * mail and SMS icons both call showMailAndMsg, which opens MailAndMsg with those three totals as
 * strings. The arguments must be set before the dialog is shown, because onCreateView reads them
 * directly.
 */
package com.mellebex.probus.Options.PremiumCalculator;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellebex.probus.R;

/**
 * Fire twin of SummaryDialog: shows the fire premium breakdown FireCalculation puts in the
 * arguments, and hands the totals to MailAndMsg (source "fire") by mail or SMS.
 */
public class SummaryDialogFire extends DialogFragment {
    // Argument keys FireCalculation puts, and the rows that show them, in the same order.
    final String[] keys = {"netBuilding", "netContent", "_building", "_plantandmac", "_furniture", "_ofcEquip",
            "_stock", "_other", "_sumInsured", "_architect", "_removalDebaris", "_detrriorationStock", "_forestFire",
            "_imapctDamage", "_spontaeousCombustion", "_ommissiontoInsure", "_earthQuake", "_spoilageMaterial",
            "_leakageCover", "_tempRemovalStock", "_lossOfRent", "_additionalExp", "_startupExp", "_addonCover",
            "grossPremium", "serviceTax", "netPremium"};
    /**
     * labels[i] titles the value stored under keys[i] and is written into rows[i]. All three
     * arrays hold 27 entries. The loop runs over keys.length, so adding a key means adding a label
     * and a row at the same index.
     */
    final String[] labels = {"Net Building Rate", "Net Content Rate", "Building", "Plant & Machinery", "Furniture, Fixtures & Fittings",
            "Office Equipment", "Stock", "Other", "Sum Insured Premium", "Architects Fees", "Removal of Debris",
            "Deterioration of Stock", "Forest Fire", "Impact Damage", "Spontaneous Combustion", "Omission to Insure",
            "Earthquake", "Spoilage Material Damage", "Leakage Covers", "Temporary Removal of Stock", "Loss of Rent",
            "Additional Expenses of Rent", "Start Up Expenses", "Add On Cover Premium", "Gross Premium", "Service Tax",
            "Net Premium"};
    final int[] rows = {R.id.et_summary_fire_net_building, R.id.et_summary_fire_net_content, R.id.et_summary_fire_building,
            R.id.et_summary_fire_plantandmac, R.id.et_summary_fire_furniture, R.id.et_summary_fire_ofc_equip,
            R.id.et_summary_fire_stock, R.id.et_summary_fire_other, R.id.et_summary_fire_sum_insured,
            R.id.et_summary_fire_architect, R.id.et_summary_fire_removal_debris, R.id.et_summary_fire_deterioration_stock,
            R.id.et_summary_fire_forest_fire, R.id.et_summary_fire_impact_damage, R.id.et_summary_fire_spontaneous_combustion,
            R.id.et_summary_fire_omission_to_insure, R.id.et_summary_fire_earthquake, R.id.et_summary_fire_spoilage_material,
            R.id.et_summary_fire_leakage_cover, R.id.et_summary_fire_temp_removal_stock, R.id.et_summary_fire_loss_of_rent,
            R.id.et_summary_fire_additional_exp, R.id.et_summary_fire_startup_exp, R.id.et_summary_fire_addon_cover,
            R.id.et_summary_fire_gross_premium, R.id.et_summary_fire_service_tax, R.id.et_summary_fire_net_premium};
    /**
     * Copied from the arguments in onCreateView so that the icon handlers, which run later, can
     * format them. They stay 0 until then.
     */
    double _grossPremium = 0, _serviceTax = 0, _netPremium = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        View view = inflater.inflate(R.layout.summary_dialog_fire, container);
        getDialog().getWindow().setTitle("Summary");
        ((TextView) view.findViewById(R.id.tv_summary_fire_class)).setText(bundle.getString("classType"));
        // Bundle.getDouble returns 0.0 for a key that was not put, so a missing value shows as
        // 0.00 instead of failing. %10.2f pads to ten characters and trim removes the padding, so
        // 1234.5 becomes "   1234.50" and then "1234.50". The default locale decides the decimal
        // separator.
        for (int i = 0; i < keys.length; i++) {
            ((TextView) view.findViewById(rows[i])).setText(labels[i] + ": " + String.format("%10.2f", bundle.getDouble(keys[i])).trim());
        }
        _grossPremium = bundle.getDouble("grossPremium");
        _serviceTax = bundle.getDouble("serviceTax");
        _netPremium = bundle.getDouble("netPremium");

        ImageView iv_sendmail = (ImageView) view.findViewById(R.id.iv_sendmail);
        ImageView iv_sendmsg = (ImageView) view.findViewById(R.id.iv_sendmsg);
        iv_sendmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMailAndMsg("mail");
            }
        });
        iv_sendmsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMailAndMsg("sms");
            }
        });
        return view;
    }

    /**
     * title is "mail" or "sms", depending on the icon tapped. The dialog is shown through the
     * activity's fragment manager under the tag "report".
     */
    private void showMailAndMsg(String title) {
        FragmentManager fm = getActivity().getFragmentManager();
        MailAndMsg dialog = new MailAndMsg();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("source", "fire");
        // These strings are not trimmed, so values shorter than ten characters keep their leading
        // spaces: 1234.5 is sent as "   1234.50". The gross premium is passed under the key
        // totalPremium.
        args.putString("totalPremium", String.format("%10.2f", _grossPremium));
        args.putString("serviceTax", String.format("%10.2f", _serviceTax));
        args.putString("netPremium", String.format("%10.2f", _netPremium));
        dialog.setArguments(args);
        dialog.show(fm, "report");
    }
}
