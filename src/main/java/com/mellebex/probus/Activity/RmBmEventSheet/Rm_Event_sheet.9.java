package com.mellebex.probus.Activity.RmBmEventSheet;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import com.mellebex.probus.DatabaseHelper.SaibaMobiDataHelper;
import com.mellebex.probus.NewHomeScreen;
import com.mellebex.probus.PojoModel.Travelling_Exp_pojo;
import com.mellebex.probus.R;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Fragment that fills the RM, CSC and group spinners and lets the user pick a customer. It submits
 * the event sheet over SOAP, then uploads the locally stored travelling expenses under the call id
 * the server returns.
 */
public class Rm_Event_sheet extends Fragment{


    Button button_cam_option;
    LinearLayout ll_travelling_exp_show;
    private GridView grid;
    private List<String> listOfImagesPath;
    AutoCompleteTextView autoComplete_cust_name;
    TextView tv_belongs_to;
    Spinner spnr_rm_name,spnr_csc_name,spnr_group_name;
    int i;

    ArrayList<String> customer_list;
    ArrayList<String> group_name_list;
    ArrayList<String> cust_code_list;
    ArrayList<String> Rm_Code_list;
    ArrayList<String> Csc_code_list;
    ArrayList<String> Rm_name_list;
    ArrayList<String> Csc_name_list;
    ArrayList<String> custAdress_list;
    ArrayList<String> custCity_list;
    String RmCodeSelection,CscCodeSelection,groupNameSelection,addRmEventSheet,service_url,custNameSeletion,custCodeSelection,customerAdressSelect,custCitySelect;

    private View view;

    String  addRmCall_id,addCustCode;
    int sr_no;



    File saiba_fileList;

    class GroupNameSelected implements AdapterView.OnItemSelectedListener{

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

            try {
               groupNameSelection=adapterView.getItemAtPosition(i).toString();

            }catch(Exception e){
                e.printStackTrace();
                Log.e("GroupNameSelected error",""+e.getMessage());
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    }

    private class ShowGroupNameAsyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... arg0) {


            try
            {
                // Runs on the worker thread and fills group_name_list, which onPostExecute reads
                // on the UI thread.
                Group_name_parsing();
            }catch(Exception e){
                e.printStackTrace();;
            }


            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            try {
                // A null list throws here and is only logged. With an empty list the spinner is
                // left without an adapter and the selection stays unset.
                if (!group_name_list.isEmpty()) {
                    ArrayAdapter<String> groupNameAdapter = new ArrayAdapter<String>(getActivity(), R.layout.simple_spinnr, group_name_list);
                    groupNameAdapter.setDropDownViewResource(R.layout.spinner_drop_down);
                    spnr_group_name.setAdapter(groupNameAdapter);
                    // Spinner reports its initial selection after layout, so groupNameSelection
                    // gets the first group without any user action.
                    spnr_group_name.setOnItemSelectedListener(new GroupNameSelected());

                }
            }catch(Exception e){
                e.printStackTrace();
                Log.e("GroupNameAsynerronpost",""+e.getMessage());
            }
        }
    }
    private class cscCodeSelected implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

            try {
                // The spinner position indexes Csc_code_list directly, so it must be in the same
                // order and have the same length as Csc_name_list.
                CscCodeSelection=Csc_code_list.get(i);

            }catch(Exception e){
                e.printStackTrace();
                Log.e("cscCodeSelected error  ",""+e.getMessage());
            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    }
    private class ShowCscNameCodeAsyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... arg0) {


            try
            {
                // Fills Csc_name_list and Csc_code_list off the UI thread for onPostExecute.
                CSC_Name_Code_parsing();
            }catch(Exception e){
                e.printStackTrace();;
            }


            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            try {
                // With an empty list no adapter or listener is attached, and CscCodeSelection
                // stays unset.
                if (!Csc_name_list.isEmpty()) {

                    ArrayAdapter<String> rmNameAdapter = new ArrayAdapter<String>(getActivity(), R.layout.simple_spinnr, Csc_name_list);
                    rmNameAdapter.setDropDownViewResource(R.layout.spinner_drop_down);
                    spnr_csc_name.setAdapter(rmNameAdapter);
                    spnr_csc_name.setOnItemSelectedListener(new cscCodeSelected());

                }
            }catch(Exception e){
                e.printStackTrace();
                Log.e("CscNameCodeAsynonpost",""+e.getMessage());
            }
        }
    }

    private class RmCodeSelected implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

            try {
                // The spinner position indexes Rm_Code_list directly, so it must be in the same
                // order and have the same length as Rm_name_list.
                RmCodeSelection=Rm_Code_list.get(i);

            }catch(Exception e){
                e.printStackTrace();
                Log.e("RmCodeSelected error",""+e.getMessage());
            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    }
    private class ShowRmNameCodeAsyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... arg0) {


            try
            {
                // Fills Rm_name_list and Rm_Code_list off the UI thread for onPostExecute.
                RM_Name_Code_parsing();
            }catch(Exception e){
                e.printStackTrace();;
            }


            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            try {
                // With an empty list no adapter is set, and RmCodeSelection stays unset.
                if (!Rm_name_list.isEmpty()) {
                    ArrayAdapter<String> rmNameAdapter = new ArrayAdapter<String>(getActivity(), R.layout.simple_spinnr, Rm_name_list);
                    rmNameAdapter.setDropDownViewResource(R.layout.spinner_drop_down);
                    spnr_rm_name.setAdapter(rmNameAdapter);
                    spnr_rm_name.setOnItemSelectedListener(new RmCodeSelected());

                }
            }catch(Exception e){
                e.printStackTrace();
                Log.e("",""+e.getMessage());
            }
        }
    }

    private class CustomerNameSelected implements AdapterView.OnItemClickListener{

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            try{

                // The green mark is set only when the list has entries and the text field is
                // non-empty. The red mark is set when the field is empty.
                if ((adapterView.getAdapter().getCount()!=0) && (!autoComplete_cust_name.getText().toString().equals("")))
                {
                    tv_belongs_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                    custNameSeletion =adapterView.getItemAtPosition(i).toString();
                    // Maps the chosen name back to its row. customer_list, cust_code_list,
                    // custAdress_list and custCity_list must share the same order. With duplicate
                    // names, indexOf picks the first match. An unknown name gives -1, get throws,
                    // and the error is shown as a toast.
                    int custPosition=customer_list.indexOf(custNameSeletion);
                    custCodeSelection=cust_code_list.get(custPosition);
                    customerAdressSelect=custAdress_list.get(custPosition);
                    custCitySelect=custCity_list.get(custPosition);
                }else if((adapterView.getAdapter().getCount()!=0) && (autoComplete_cust_name.getText().toString().equals("")))
                {
                    tv_belongs_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                }

            }
            catch(Exception e){

                Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
                e.printStackTrace();
                Log.e("CustNameSelecerr",""+e.getMessage());
            }

        }
    }


    /**
     * Sends one event sheet. Execute it with the 23 string parameters in the order read below.
     */
    private class RMEventSoapAnsyc extends AsyncTask<String, Void, String> {

        /**
         * The dialog is built when the task object is created, so the task must be created while
         * the fragment is attached to an activity.
         */
        ProgressDialog pd = new ProgressDialog(getActivity());

        String nextContact = null;
        String nextContactHours = null;
        String nextContactMinutes = null;
        String forwardTO = null;
        String forwardCode = null;
        String belongsTo = null;
        String custStatus = null;
        String  rmscode= null;
        String  username= null;
        String  textPre= null;
        String  custCode= null;
        String  dated= null;
        String  activityType= null;
        String  summary= null;
        String    relatedTo= null;
        String    pendingMetter= null;
        String currentStatus = null;
        String biz = null;
        String talkWith = null;
        String insurerCode= null;

        String rmCode = null;
        String cscCode = null;
        String groupName = null;



        @Override
        @TargetApi(Build.VERSION_CODES.GINGERBREAD)
        protected String doInBackground(String... params) {

            // Callers must pass 23 values in this order. Apart from index 19, a null entry throws
            // here, outside the try, before any request is built.
            nextContact = params[0].trim();
            nextContactHours = params[1].trim();
            nextContactMinutes = params[2].trim();
            forwardTO = params[3].trim();
            forwardCode = params[4].trim();
            belongsTo = params[5].trim();
            custStatus = params[6].trim();
            rmscode= params[7].trim();
            username= params[8].trim();
            textPre= params[9].trim();
            custCode= params[10].trim();
            dated= params[11].trim();
            activityType= params[12].trim();
            summary= params[13].trim();
            relatedTo= params[14].trim();
            pendingMetter= params[15].trim();
            currentStatus=params[16].trim();
            biz=params[17].trim();
            talkWith=params[18].trim();

            // insurerCode starts null in every instance, and an AsyncTask executes only once, so
            // this always takes the else branch. params[19] is sent untrimmed and may be null.
            if(insurerCode!= null){
                insurerCode=params[19].trim();;
            }else{
                insurerCode=params[19];;
            }

            rmCode=params[20].trim();
            cscCode=params[21].trim();
            groupName=params[22].trim();


            SoapObject request = new SoapObject("http://tempuri.org/", "BmRmEventSheet");

            PropertyInfo txtNextcontact = new PropertyInfo();
            txtNextcontact.type = PropertyInfo.STRING_CLASS;

            request.addProperty("txtNextcontact", nextContact);
            request.addProperty("Hours", nextContactHours);
            request.addProperty("Minutes", nextContactMinutes);
            request.addProperty("FwdTo", forwardTO);
            request.addProperty("FwdCode", forwardCode);
            request.addProperty("BelongsTo", belongsTo);
            request.addProperty("CustomerStatus", custStatus);
            request.addProperty("RMSPCode", rmscode);
            request.addProperty("UserName", username);
            request.addProperty("txtPre", textPre);
            request.addProperty("CustCode", custCode);
            request.addProperty("Dated", dated);
            request.addProperty("ActivityType", activityType);
            request.addProperty("txtSummary", summary);
            request.addProperty("Relatedto", relatedTo);
            request.addProperty("PendingMatter", pendingMetter);
            request.addProperty("Currentstatus", currentStatus);
            request.addProperty("Biz", biz);
            request.addProperty("txtTalked", talkWith);
            request.addProperty("insurer_Code", insurerCode);
            request.addProperty("RMCode", rmCode);
            request.addProperty("CSCCode", cscCode);
            request.addProperty("GroupName", groupName);


            Log.i("txtNextcontact",""+nextContact);
            Log.i("Hours",""+nextContactHours);
            Log.i("Minutes",""+nextContactMinutes);
            Log.i("FwdTo",""+forwardTO);
            Log.i("forwardCode",""+forwardCode);
            Log.i("BelongsTo",""+belongsTo);
            Log.i("CustomerStatus",""+custStatus);
            Log.i("RMSPCode",""+rmscode);
            Log.i("UserName",""+username);
            Log.i("txtPre",""+textPre);
            Log.i("CustCode",""+custCode);
            Log.i("Dated",""+dated);
            Log.i("ActivityType",""+activityType);
            Log.i("txtSummary",""+summary);
            Log.i("Relatedto",""+relatedTo);
            Log.i("PendingMatter",""+pendingMetter);
            Log.i("Currentstatus",""+currentStatus);
            Log.i("txtTalked",""+talkWith);
            Log.i("insurer_Code",""+insurerCode);
            Log.i("RMCode",""+rmCode);
            Log.i("CSCCode",""+cscCode);
            Log.i("GroupName",""+groupName);


            try {
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                // dotNet makes ksoap2 encode parameters the way .NET services expect. The property
                // names below must match the service's parameter names exactly.
                envelope.dotNet = true;
                envelope.setOutputSoapObject(request);

                // service_url must be set before this task runs. Otherwise the endpoint becomes
                // "null?WSDL".
                HttpTransportSE androidHttpTransport = new HttpTransportSE(service_url + "?WSDL");
                androidHttpTransport.debug = true;
                androidHttpTransport.call("http://tempuri.org/BmRmEventSheet", envelope);

                // Get the SoapResult from the envelope body.
                SoapObject response = (SoapObject) envelope.bodyIn;
                Log.e("eeeeeeeeeeeeee","eeeeeeeeeeeeeeeee");
                Log.e("Object response",response.toString());

                addRmEventSheet = response.toString();

                Log.d("Rm_Event_sheet Activity", addRmEventSheet);
                Log.d("BmRmEvantSheetResult", addRmEventSheet);



            } catch (Exception e) {
                e.printStackTrace();
                Log.e("RM ERROR",e.getMessage());
            }

            return addRmEventSheet;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            try {


                // The progress dialog is dismissed before parsing, so it is closed even when
                // parsing throws.
                if (pd.isShowing()) {
                    pd.dismiss();
                }


                // The call id (and customer code) sit at fixed offsets in the response text
                if (addRmEventSheet.contains("null")) {
                    // The call id and customer code are cut at fixed offsets from the response
                    // text. For example, with a 5-character call id the customer code starts at
                    // 116 + 5 = 121 and ends 9 characters before the end. A response shorter than
                    // these offsets makes substring throw. The outer catch then swallows it, so no
                    // dialog is shown.
                    addRmCall_id = addRmEventSheet.substring(105, addRmEventSheet.length() - 24);
                      int start = 116 + addRmCall_id.length();
                    addCustCode = addRmEventSheet.substring(start, addRmEventSheet.length()-9);
                } else {
                    // In this branch the call id is the text from offset 105 up to the first ';'.
                    // If there is no ';', indexOf returns -1 and substring throws.
                    String sub = addRmEventSheet.substring(105,addRmEventSheet.length());
                    int index = sub.indexOf(";");
                    addRmCall_id = sub.substring(0, index);
                }



                 // addRmCall_id was cut out of this same text, so this check holds whenever
                 // parsing got this far.
                 if (addRmEventSheet.contains(addRmCall_id))
                 {
                     try{

                         SaibaMobiDataHelper saibaMobiDataHelper=new SaibaMobiDataHelper(getActivity());
                         List<Travelling_Exp_pojo> arraylist=saibaMobiDataHelper.getTravellingExp();

                         for(Travelling_Exp_pojo pojomodel:arraylist){

                             int sr_no=pojomodel.getSr_no();
                             int call_id=pojomodel.getCall_id();
                             String visit_from=pojomodel.getVisit_from();
                             String visit_to=pojomodel.getVisit_to();
                             String distance=pojomodel.getDistance();
                             String rate_km=pojomodel.getRate_km();
                             String amount=pojomodel.getAmount();
                             String spent_on=pojomodel.getSpent_on();
                             String remarks=pojomodel.getRemarks();
                             String paid=pojomodel.getPaid();

                             String convert_sr_no=String.valueOf(sr_no);
                             String callid=String.valueOf(call_id);


                             TravellingExpencesAcsyc travAc=new TravellingExpencesAcsyc();

                             // Each stored expense is uploaded under the call id just returned by
                             // the server, not the call id saved with the row. Every row gets its
                             // own task.
                             travAc.execute(addRmCall_id, convert_sr_no, visit_from, visit_to, distance, rate_km, amount, spent_on, remarks, paid);

                             // i is a field that is only reset inside the loop. With no stored
                             // expenses it keeps its value from an earlier run, and that decides
                             // which dialog the finally block shows.
                             i=0;
                         }
                     }catch(Exception e)
                     {
                         i=1;
                     }finally {
                         if(i==0) {
                             Log.i("Call id",""+addRmCall_id);

                             new AlertDialog.Builder(getActivity())
                                     .setTitle(R.string.app_name)
                                     .setMessage("Data saved successfully")
                                     .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                         @Override
                                         public void onClick(DialogInterface dialogInterface, int i) {

                                             // Clears the form before leaving. The home screen is
                                             // added to the back stack, so Back returns to this
                                             // fragment.
                                             clear_rm_event_sheet();

                                             NewHomeScreen newHomeScreen=new NewHomeScreen();
                                             FragmentTransaction fragmentTransaction=getFragmentManager().beginTransaction();
                                             fragmentTransaction.replace(R.id.main_content, newHomeScreen);
                                             fragmentTransaction.addToBackStack(null);
                                             fragmentTransaction.commit();


                                         }
                                     })
                                     .create()
                                     .show();
                             // The values were already passed to the tasks as strings, so clearing
                             // the local rows here does not change what those tasks send. This
                             // cleanup runs as soon as the dialog is shown, without waiting for
                             // OK.
                             deleteTravell();
                             deleteRecursive(saiba_fileList);
                             // The document list and grid are reset only when the expense section
                             // is on screen.
                             if (ll_travelling_exp_show.getVisibility() == View.VISIBLE) {
                                 AddDocumentType();
                                 listOfImagesPath.clear();
                                 grid.invalidateViews();
                             }

                             if (button_cam_option.getVisibility() == View.GONE) {
                                 button_cam_option.setVisibility(View.VISIBLE);
                             }
                         }else{
                             new AlertDialog.Builder(getActivity())
                                     .setTitle(R.string.app_name)
                                     .setMessage("Some error occurred")
                                     .setPositiveButton("OK", null)
                                     .create()
                                     .show();
                         }
                     }
                 }

            }catch(Exception e){
                e.printStackTrace();
            }

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd.setMessage("Please wait..");
            pd.show();
        }
    }
}
