/*
 * Shows the app's settings screen: the activity applies a teal theme, colours the system bars and
 * inflates the settings layout, and on back press it closes with a slide animation. The nested
 * preference fragment reads registration data from the "isRegistered" preferences file, loads its
 * items from an XML resource and wires click handlers for showing registration details, opening
 * the contact fragment and sharing a text message. appVersion must run before setDefaultValues,
 * because the version summary is read from a static field that appVersion fills. Private helpers
 * read raw text resources, build a feedback dialog that hands the text to an email app, and show a
 * centred custom toast.
 */
package com.mellebex.probus;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.mellebex.probus.Activity.Contact_Us;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class Settings extends AppCompatActivity{


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The theme is set before setContentView so that the views inflated from the layout use
        // its attributes.
        setTheme(R.style.ThemeTeal);

        // setNavigationBarColor and setStatusBarColor only exist from API 21, so older devices
        // keep their default bar colours.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setNavigationBarColor(getResources().getColor(R.color.colorPrimaryTeal));
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkTeal));
        }

        setContentView(R.layout.settings_layout);

        // Painting the decor view white covers whatever background the theme supplies for the
        // window.
        getWindow().getDecorView().setBackgroundColor(Color.WHITE);



    }

    public void onBackPressed(){
        super.onBackPressed();

        // The transition is applied to the closing activity, so it slides out instead of using the
        // default exit animation.
        overridePendingTransition(R.anim.abc_slide_in_top,R.anim.abc_slide_out_bottom);
        finish();

    }





    public static class SettingsFragment extends PreferenceFragment{
        /**
         * Holds the default shared preferences, a separate store from the "isRegistered" file read
         * in onCreate.
         */
        SharedPreferences prefs;
        Preference etupdateDays,cbAutoRefresh,buttonRegDetails,buttonFeedback,buttonTandC,buttonPP,buttonContact,version_No, buttonSuggestion,buttonOtherProducts;
        String username,Code=null,BrnchCode=null,days,mob_num,dob,service_url,service_url_service,country,service_code;
        /**
         * Static, so every instance shares the value; appVersion writes it and setDefaultValues
         * reads it.
         */
        static String versionNameFragmentFinal;
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            appVersion();

            // The default of true means that a missing "registered" key is treated as registered,
            // and the stored values are read.
            SharedPreferences settings = getActivity().getApplication().getSharedPreferences("isRegistered", Context.MODE_PRIVATE);
            boolean registered = settings.getBoolean("registered",true);
            // When the flag is false, every field keeps its initial null, and the details dialog
            // then shows "null" for each value.
            if(registered) {
                Code = settings.getString("code", "");
                username = settings.getString("username", "");
                BrnchCode = settings.getString("branch_code", "");
                service_url = settings.getString("service_url", "");
                service_url_service = settings.getString("service_url_service", "");
                dob = settings.getString("dob", "");
                mob_num = settings.getString("mob_no", "");
                country = settings.getString("country", "");
                service_code = settings.getString("service_code", "");
                Log.i("sharedPref Code", Code);
                Log.i("sharedPref ServiceCode", service_code);
            }

            prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());

            // Load the preferences from an XML resource
            addPreferencesFromResource(R.xml.settings);

            buttonRegDetails = findPreference("buttonRegDetails");
            buttonContact = findPreference("buttonContact");
            buttonSuggestion = findPreference("buttonSuggestion");
            version_No = findPreference("version");

            // Relies on version_No having been found and on appVersion having already run at the
            // start of onCreate.
            setDefaultValues();

            buttonRegDetails.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    try{
                        // If a stored URL is shorter than 17 characters, for example "", the end
                        // index becomes negative and substring throws. The catch logs that
                        // exception so the dialog below still opens.
                        service_url.substring(7,service_url.length()-10);
                        service_url_service.substring(7,service_url_service.length()-15);
                    }
                    catch (Exception e){
                        Log.e("ERR SUBSTRING SERURL",""+e.getMessage());
                    }

                    AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());
                    builder.setTitle(R.string.registration_details)
                            .setMessage("Username:  " + username + "\n" +
                                            "Phone no.:  " + mob_num + "\n" +
                                            "Code:  " + Code + "\n" +
                                            "Branch Code:  " + BrnchCode + "\n" +
                                            "Service Code:  " + service_code
                            )
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    AlertDialog alert =builder.create();
                    alert.show();
                    // Returning true tells the framework the click was handled.
                    return true;
                }
            });



            buttonContact.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    try {
                        android.app.FragmentManager manager= getFragmentManager();
                        android.app.Fragment fragment = new Contact_Us();
                        android.app.FragmentTransaction ft1 = manager.beginTransaction();
                        // Swaps the contact screen into the hosting activity's R.id.main_content
                        // container, replacing whatever fragment is shown there.
                        ft1.replace(R.id.main_content, fragment);

                        ft1.commit();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    return true;
                }
            });

            buttonSuggestion.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    Intent intent = new Intent();
                    // ACTION_SEND with the "text/plain" type lets any app that accepts shared text
                    // receive the message.
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_TEXT,"Hi,i have come across a new amazing product 'SAIBA-MOBI', an ERP tool for Insurance Brokers .\nDownload it from \nhttp://vendor.example/ .");
                    intent.setType("text/plain");
                    startActivity(intent);
                    return true;
                }
            });


            SharedPreferences.OnSharedPreferenceChangeListener prefListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
                public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {

                }
            };

            prefs.registerOnSharedPreferenceChangeListener(prefListener);
        }

        /**
         * Reads versionName for this package from the PackageManager and stores it in the static
         * field. If the lookup fails, it returns null and leaves the field unchanged.
         */
        private String appVersion() {
            try {
                PackageInfo packageInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
                versionNameFragmentFinal =packageInfo.versionName;
                Log.i("version", "" +  versionNameFragmentFinal);
                return versionNameFragmentFinal;
            } catch (Exception e) {
                e.printStackTrace();
                return  null;
            }
        }

        private void setDefaultValues(){

            try{
                // The summary has the form "v" plus the version name, so "1.2" shows as "v1.2". If
                // the name was never set, the concatenation gives "vnull".
                version_No.setSummary("v"+versionNameFragmentFinal);
            }catch (Exception e){
                e.printStackTrace();
                Log.e("Set Version Erro",""+e.getMessage());
            }
        }
        /**
         * Codes 1, 2 and 3 select the terms, privacy and contact raw resources. Every line gets a
         * trailing '\n', so lines "a" and "b" give "a\nb\n". Any other code leaves ins null, and
         * the reader construction outside the try then throws. A read error returns null.
         */
        private static String readText(Context context,int resId){
            InputStream ins=null;
            switch (resId){
                case 1: ins= context.getResources().openRawResource(R.raw.termsandconditions); break;
                case 2: ins= context.getResources().openRawResource(R.raw.privacypolicy); break;
                case 3: ins = context.getResources().openRawResource(R.raw.contact_us); break;
            }


            InputStreamReader reader=new InputStreamReader(ins);
            BufferedReader buffreader=new BufferedReader(reader);
            String Line;
            StringBuilder text=new StringBuilder();
            try {
                while((Line=buffreader.readLine())!=null){
                    text.append(Line);
                    text.append('\n');
                }
            }catch (Exception e){
                return null;
            }

            return text.toString();

        }

        /**
         * Builds the feedback dialog from its layout. Send checks the text and either reports it
         * as empty or passes it to an email app; cancel only dismisses.
         */
        private void feed(){
            final Dialog dialog = new Dialog(getActivity());
            dialog.setContentView(R.layout.feedback);
            dialog.setTitle("Feedback");

            final EditText et_feedback=(EditText) dialog.findViewById(R.id.et_feedback);
            ImageButton btnSend=(ImageButton) dialog.findViewById(R.id.btn_feedback_send);
            ImageButton btnCancel=(ImageButton) dialog.findViewById(R.id.btn_feedback_cancel);

            et_feedback.setHintTextColor(getResources().getColor(R.color.colorPrimaryDarkGrey));

            // The getDrawable overload that takes a theme exists from API 21, so older versions
            // use the single-argument form.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
                et_feedback.setError("Empty Feedback",getResources().getDrawable(R.mipmap.ic_error_red_48dp,null));
            }else {
                et_feedback.setError("Empty Feedback",getResources().getDrawable(R.mipmap.ic_error_red_48dp));
            }

            btnSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String feedback = et_feedback.getText().toString();
                    // Empty input shows both the error toast and a Snackbar. The Snackbar has its
                    // own try, so a failure there does not suppress the toast already shown.
                    if(feedback.equals("") || feedback.equals(null)){
                        try {
                            custom_Toast(getActivity(), "Empty feedback", R.layout.custom_toast_error);
                            try {
                                Snackbar.make(getView(), "Empty Feedback", Snackbar.LENGTH_LONG).show();
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            Log.e("custom toast error",""+e.getMessage());
                        }
                    }
                    else {
                        // ACTION_SENDTO with a mailto URI limits the targets to email apps, and
                        // the chooser lets the user pick one each time.
                        Intent i = new Intent(Intent.ACTION_SENDTO,Uri.fromParts("mailto","support@vendor.example",null));
                        i.putExtra(Intent.EXTRA_SUBJECT,"Feedback SAIBAMOBI");
                        i.putExtra(Intent.EXTRA_TEXT,feedback);
                        startActivity(Intent.createChooser(i, "Send Email..."));
                    }
                }
            });
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * The layout given by resId must contain a TextView with id text_Toast_Message, or the setText
     * call fails. The toast is centred and shown for a short duration.
     */
    private static void custom_Toast(Activity activity, String msg, int resId){
        LayoutInflater inflater=activity.getLayoutInflater();
        View toastView=inflater.inflate(resId,null);
        TextView message=(TextView) toastView.findViewById(R.id.text_Toast_Message);
        message.setText(msg);
        Toast toast=new Toast(activity);
        toast.setGravity(Gravity.CENTER,0,0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toastView);
        toast.show();
    }

}
