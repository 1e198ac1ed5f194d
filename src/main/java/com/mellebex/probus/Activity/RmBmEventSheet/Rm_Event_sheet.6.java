package com.mellebex.probus.Activity.RmBmEventSheet;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import com.mellebex.probus.DatabaseHelper.SaibaMobiDataHelper;
import com.mellebex.probus.PojoModel.Customer_list_pojo;
import com.mellebex.probus.R;
import com.mellebex.probus.Utility.BasicUtility;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HTTP;
import org.apache.http.protocol.HttpContext;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class Rm_Event_sheet extends Fragment {

    /**
     * Resolved once when the class loads, so every instance reads and deletes images in the same
     * external-storage folder.
     */
    public static final String SaibaMobi_ImagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/SaibaMobiImages/";

    private SaibaMobiDataHelper obj;

    /**
     * Index into listOfImagesPath of the entry that deleteSingleRecursive removes; it must be set
     * before that call.
     */
    private int positiontoDelete;


    Spinner spnr_belongs_to;
    String dialogSpnrSelectedItem;
    ListView listViewScore;

    TextView tv_activity_type;

    EditText et_visit_from;
    EditText et_visit_to;
    EditText et_distance;
    EditText et_rate_km;
    EditText et_amount;
    EditText et_remarks;
    EditText et_paid;
    EditText et_talk_with;
    EditText et_summary;

    String returnedResponse;

    String service_url;
    String branchCode;
    String selectName;
    String appUsertype;
    int i;
    String str_paid;
    String ActivitySelected;
    String rmsp_code;

    /**
     * Keeps its previous value when the database reports no total; see setTotalAmount.
     */
    double _total_amount;

    ArrayList<String> customer_list;
    ArrayList<String> cust_code_list;
    ArrayList<String> custAdress_list;
    ArrayList<String> custCity_list;


    String DB_STR_SUM_AMT;
    double DB_INT_SUM_AMT;


    private List<String> listOfImagesPath;


    // Loads the paid total from the local database into _total_amount.
    private void setTotalAmount() {

        DB_INT_SUM_AMT = 0.0;
        DB_STR_SUM_AMT = null;

        obj = new SaibaMobiDataHelper(getActivity());
        obj.openDataBase();

        DB_STR_SUM_AMT = obj.updateTotalPaid();

        // null + "" is the four-letter text "null", so parsing is skipped only when the helper
        // returns that literal text. For example, "1250.50" is parsed to 1250.5 and copied into
        // _total_amount.
        if (!DB_STR_SUM_AMT.equals(null + "") && !DB_STR_SUM_AMT.equalsIgnoreCase(null + "")) {

            DB_INT_SUM_AMT = Double.parseDouble(DB_STR_SUM_AMT);
            _total_amount = DB_INT_SUM_AMT;
        }

        // Closes the helper that is kept in obj, which onDestroy closes again.
        obj.close();
    }

    /**
     * Lists only plain files from the image folder, ordered by path name. Subfolders are skipped,
     * and a missing folder gives an empty list.
     */
    private List<String> RetriveCapturedImagePath() {

        List<String> tFileList = new ArrayList<String>();
        File f = new File(SaibaMobi_ImagePath);
        if (f.exists()) {
            File[] files = f.listFiles();
            // Sorting by path makes list positions stable between calls, which positiontoDelete
            // relies on.
            Arrays.sort(files);

            for (int i = 0; i < files.length; i++) {
                File file = files[i];
                if (file.isDirectory())
                    continue;
                tFileList.add(file.getPath());
            }
        }
        return tFileList;
    }

    /**
     * Deletes only the direct children of the folder; the folder itself is kept. File.delete does
     * not recurse, so a child folder is removed only if it is already empty.
     */
    private void deleteRecursive(File fileOrDirectory) {


        if (fileOrDirectory.isDirectory()) {
            Log.i("1st If is directory","I am HERE");
            if (fileOrDirectory != null) {
                for (File child : fileOrDirectory.listFiles()) {
                    Log.i("2st For loop","I am HERE");
                    child.delete();
                }
            }
        }

    }

    /**
     * Deletes the file first, then drops the entry at positiontoDelete, so the file and the list
     * entry must refer to the same image.
     */
    private void deleteSingleRecursive(File fileOrDirectory) {

        try {

            if (fileOrDirectory != null) {

                fileOrDirectory.delete();
                listOfImagesPath.remove(positiontoDelete);

            } else {
                Log.i("FileDirecSingImg","IS NULL");
            }
        } catch (Exception e) {
            // An out-of-range index is logged here after the file has already been deleted.
            Log.e("ErrSingFileDelet",""+e.getMessage());
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in. The user still places the call,
     * so no call permission is involved.
     */
    public void call() {

        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:+910000000000"));
        startActivity(callIntent);
    }




    private void talkwithaddtextError() {

        // No trim here, so a field holding only spaces counts as filled. equalsIgnoreCase(null) is
        // always false, so only an empty field triggers the error.
        String talkwithError = et_talk_with.getText().toString();

        if (talkwithError.equals("") || talkwithError.equalsIgnoreCase(null)) {

            et_talk_with.setError("*Enter talk with.");
            // The drawable is cleared before the new icon is set, so the red and green icons never
            // both show.
            et_talk_with.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_talk_with.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);


        } else {
            et_talk_with.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_talk_with.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);

        }
    }

    private void summaryaddtextError() {

        String summaryvisitError = et_summary.getText().toString();

        // Of these four checks, only the empty-string comparisons can match; equals(null) and
        // equalsIgnoreCase(null) are always false.
        if (summaryvisitError.equals("") || summaryvisitError.equalsIgnoreCase("") || summaryvisitError.equalsIgnoreCase(null) || summaryvisitError.equals(null)) {

            et_summary.setError("*Enter summary.");
            et_summary.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_summary.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);


        } else {
            et_summary.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_summary.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);

        }
    }

    private void travelexpVisitFromError() {

        String travelexVisitFromError = et_visit_from.getText().toString();

        if (travelexVisitFromError.equals("") || travelexVisitFromError.equals(null) || travelexVisitFromError.equalsIgnoreCase("") || travelexVisitFromError.equalsIgnoreCase(null)) {

            et_visit_from.setError("*Enter visit from.");
            et_visit_from.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_visit_from.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);


        } else {
            et_visit_from.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_visit_from.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);

        }
    }


    private void travelexpVisitToError() {

        String travelexVisitToError = et_visit_to.getText().toString();

        if (travelexVisitToError.equals("") || travelexVisitToError.equals(null) || travelexVisitToError.equalsIgnoreCase("") || travelexVisitToError.equalsIgnoreCase(null)) {

            et_visit_to.setError("*Enter visit to.");
            et_visit_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_visit_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);


        } else {
            et_visit_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_visit_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);

        }
    }

    private void travelexpDistanceError() {

        String travelExpDistanError = et_distance.getText().toString();

        if (travelExpDistanError.equals("") || travelExpDistanError.equals(null) || travelExpDistanError.equalsIgnoreCase("") || travelExpDistanError.equalsIgnoreCase(null)) {

            et_distance.setError("*Enter distance.");
            et_distance.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_distance.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);


        } else {
            et_distance.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_distance.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);

        }
    }

    private void travelexpRateKmError() {

        String travelExprateKmError = et_rate_km.getText().toString();

        if (travelExprateKmError.equals("") || travelExprateKmError.equals(null) || travelExprateKmError.equalsIgnoreCase("") || travelExprateKmError.equalsIgnoreCase(null)) {

            et_rate_km.setError("*Enter rate/km.");
            et_rate_km.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_rate_km.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);


        } else {
            et_rate_km.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_rate_km.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);

        }
    }

    private void travelexpAmountError() {

        String travelExpAmountError = et_amount.getText().toString();

        if (travelExpAmountError.equals("") || travelExpAmountError.equals(null) || travelExpAmountError.equalsIgnoreCase("") || travelExpAmountError.equalsIgnoreCase(null)) {

            et_amount.setError("*Enter amount.");
            et_amount.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_amount.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);


        } else {
            et_amount.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_amount.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);

        }
    }

    private void travelexpRemarksError() {

        String travelExpRemarksError = et_remarks.getText().toString();

        if (travelExpRemarksError.equals("") || travelExpRemarksError.equals(null) || travelExpRemarksError.equalsIgnoreCase("") || travelExpRemarksError.equalsIgnoreCase(null)) {

            et_remarks.setError("*Enter remarks.");
            et_remarks.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_remarks.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);


        } else {
            et_remarks.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_remarks.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);

        }
    }

    private void spinnerActivityTypeError() {

        // "Select Activity Type" is the placeholder entry, meaning nothing was chosen.
        // ActivitySelected must be set before this runs.
        if (ActivitySelected.equals("Select Activity Type")) {

            tv_activity_type.setText("*Empty");
            tv_activity_type.setTextColor(Color.RED);
            tv_activity_type.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
        } else {

            tv_activity_type.setText("Activity Type");
            tv_activity_type.setTextColor(Color.BLACK);
            tv_activity_type.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
        }

    }

    private void travelexpTotalAmountError() {

        // Trimmed, so spaces alone count as empty. Besides empty, the texts "0.00" and "null" are
        // also treated as a missing total.
        String travelTotaalAmountError = et_paid.getText().toString().trim();

        if (travelTotaalAmountError.equals("") || travelTotaalAmountError.equals(null) || travelTotaalAmountError.equalsIgnoreCase("") || travelTotaalAmountError.equalsIgnoreCase(null) || travelTotaalAmountError.equals("0.00") || travelTotaalAmountError.equalsIgnoreCase("0.00") || travelTotaalAmountError.equals(null+"") || travelTotaalAmountError.equalsIgnoreCase(null + "") || travelTotaalAmountError.equals(" 0.0") || travelTotaalAmountError.equalsIgnoreCase(" 0.0")) {

            et_paid.setError("*Enter total amount.");
            et_paid.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_paid.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);


        } else {

            et_paid.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_paid.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);

        }
    }

    /**
     * Flags an empty talk-with field only once the user has moved on to the summary field.
     */
    private void focusError() {

        if (et_summary.isFocused()) {

            if (et_talk_with.getText().toString().equals("") || et_talk_with.getText().toString().equals(null) || et_talk_with.getText().toString().equalsIgnoreCase("") || et_talk_with.getText().toString().equalsIgnoreCase("")) {

                talkwithaddtextError();
            }
        }
    }

    private void custom_Toast(String toast_msg, int layout) {

        // The layout passed in must contain R.id.text_Toast_Message. It is inflated without a
        // parent and shown centred for the long duration.
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View layout1 = inflater.inflate(layout, null);

        TextView toastMessage = (TextView) layout1.findViewById(R.id.text_Toast_Message);
        toastMessage.setText(toast_msg);

        Toast toast = new Toast(getActivity());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout1);
        toast.show();

    }


    private View view;
    private View viewtitle;
    TextView tv_event_set_namelist_spinner_title;

    private void showAlertList() {

        try {

            Rect displaySize = new Rect();
            getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(displaySize);

            view = LayoutInflater.from(getActivity()).inflate(R.layout.event_set_namelist_spinner, null);
            // The dialog content is forced to 90% of the visible window. For example, a 1080x1920
            // frame gives 972x1728.
            view.setMinimumWidth((int) (displaySize.width() * 0.9f));
            view.setMinimumHeight((int) (displaySize.height() * 0.9f));
            listViewScore = (ListView) view.findViewById(R.id.ll);

            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity());
            alertBuilder.setView(view).setCancelable(true);

            // Runs before the dialog is built, because the item listener below reads
            // listViewScore.
            spnrNameListSelectedItem();

            alertBuilder.setPositiveButton("", new DialogInterface.OnClickListener() {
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

            // Must come after the title view is inflated, since it writes to
            // tv_event_set_namelist_spinner_title.
            setTextViewTitle();

            final AlertDialog alert = alertBuilder.create();
            alert.setCustomTitle(viewtitle);

            alert.show();

            listViewScore.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // The row position indexes customer_list directly, so the list's rows must be
                    // in customer_list order.
                    dialogSpnrSelectedItem = customer_list.get(position);

                    alert.dismiss();
                    setSpnrNameSelected();

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Closes the helper that setTotalAmount last stored in obj.
        obj.close();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {

            // The paid total is re-read on every resume, so the field reflects entries made on
            // other screens.
            SaibaMobiDataHelper helper = new SaibaMobiDataHelper(getActivity());

            String sum_amt = helper.updateTotalPaid();

            Log.i("Updated", "" + sum_amt);

            // The values "0", "null" and empty are all shown as "0". str_paid always mirrors the
            // text placed in et_paid.
            if (sum_amt.equals("0") || sum_amt.equals("null") || sum_amt.equals("")) {

                et_paid.setText("0");
                str_paid = "0";

            } else {

                et_paid.setText(sum_amt);
                str_paid = sum_amt;

            }

            helper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void leadsold_list_parsing() {
        try {
            HttpClient client = new DefaultHttpClient();
            HttpContext httpContext = new BasicHttpContext();
            HttpPost post = new HttpPost(service_url + "/GetCustomerProspect");

            List<NameValuePair> postParameters = new ArrayList<NameValuePair>();

            // Allows all operations on the calling thread, so the blocking HTTP call below does
            // not raise a strict-mode network error. It must be set before execute.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

            // The table name is fixed to "Leads". The other parameters come from fields that must
            // be set beforehand, because a null value is sent as-is.
            postParameters.add(new BasicNameValuePair("Table", "Leads"));
            postParameters.add(new BasicNameValuePair("Name", selectName));
            postParameters.add(new BasicNameValuePair("Code", rmsp_code));
            postParameters.add(new BasicNameValuePair("BranchCode", branchCode));
            postParameters.add(new BasicNameValuePair("Usertype", appUsertype));
            post.setEntity(new UrlEncodedFormEntity(postParameters));

            Log.e("custpros", "custpros  ");
            HttpResponse custpros = client.execute(post, httpContext);
            Log.e("custpros", "custpros  " + custpros);

            BufferedReader br = new BufferedReader(new InputStreamReader(custpros.getEntity().getContent(), HTTP.UTF_8));

            StringBuffer sb = new StringBuffer("");
            String line = "";

            // Lines are joined without separators. That is harmless for the XML parsed below.
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            System.out.println(sb.toString());

            returnedResponse = sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // On any network or read failure, returnedResponse and all lists keep their previous
            // contents.
            return;
        }
        try {

            // All four local lists and the shared BasicUtility.customer_list are emptied together,
            // so each one holds only this response.
            customer_list.clear();
            cust_code_list.clear();
            custAdress_list.clear();
            custCity_list.clear();

            BasicUtility.customer_list().clear();

            NodeList nl = BasicUtility.getDocElement(returnedResponse).getElementsByTagName("ForGetCustomerProspect");

            if (nl != null && nl.getLength() > 0) {
                for (int i = 0; i < nl.getLength(); i++) {
                    Customer_list_pojo addBeatPojo = new Customer_list_pojo();

                    Element e = (Element) nl.item(i);

                    // A missing child element gives null here. The inner try blocks then catch the
                    // resulting exception, and that field is skipped.
                    Element auto_id = (Element) e.getElementsByTagName("auto_id").item(0);
                    Element name = (Element) e.getElementsByTagName("name")
                            .item(0);
                    Element address = (Element) e
                            .getElementsByTagName("address").item(0);
                    Element city = (Element) e
                            .getElementsByTagName("city").item(0);

                    try {
                        if (auto_id.getFirstChild() != null) {
                            String _id = auto_id.getFirstChild()
                                    .getNodeValue();
                            Log.e("auto_id", "auto_id  " + _id);
                            addBeatPojo.setAuto_id(_id);
                            // A value is added only when present, so index i in one list lines up
                            // with index i in the others only while every record has all four
                            // fields. The pojo is added for every record.
                            cust_code_list.add(_id);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    try {
                        if (name.getFirstChild() != null) {
                            String _name = name.getFirstChild().getNodeValue();
                            Log.e("name", "name  " + _name);
                            addBeatPojo.setName(_name);
                            customer_list.add(_name);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    try {
                        if (address.getFirstChild() != null) {
                            String _address = address.getFirstChild()
                                    .getNodeValue();
                            Log.e("address", "address  " + _address);
                            addBeatPojo.setAdress(_address);
                            custAdress_list.add(_address);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    try {
                        if (city.getFirstChild() != null) {
                            String _city = city.getFirstChild().getNodeValue();
                            Log.e("city", "city  " + _city);
                            addBeatPojo.setCity(_city);
                            custCity_list.add(_city);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    BasicUtility.customer_list().add(addBeatPojo);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void alphbet_belongstoSelected() {
        // "Customer" and "Prospect" share one task. Any other selection starts nothing.
        if (spnr_belongs_to.getSelectedItem().equals("Leads")) {

            new ShowLeadsOldAsyncTask().execute();

        } else if (spnr_belongs_to.getSelectedItem().equals("Customer")) {

            new ShowCustomerAsyncTask().execute();

        } else if (spnr_belongs_to.getSelectedItem().equals("Prospect")) {

            new ShowCustomerAsyncTask().execute();

        } else if (spnr_belongs_to.getSelectedItem().equals("Insurer")) {

            new ShowInsuerNameAsyncTask().execute();

        } else if (spnr_belongs_to.getSelectedItem().equals("TPA")) {

            new ShowTPANameAsynchTask().execute();

        } else if (spnr_belongs_to.getSelectedItem().equals("Surveyor")) {

            new ShowSurveyorNAmeAsynchTask().execute();

        } else if (spnr_belongs_to.getSelectedItem().equals("Bank")) {

            new ShowBankAsynchTask().execute();

        }
    }

}
