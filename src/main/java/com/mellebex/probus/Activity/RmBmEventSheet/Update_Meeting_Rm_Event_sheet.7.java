/*
 * Sends an event-sheet update to a SOAP service, then uploads locally stored travelling-expense
 * rows under the call id the server returns. RMEventSoapAnsyc posts twenty-four trimmed strings to
 * UpdateBmRmEventSheet and keeps the raw response text in addRmEventSheet. Its onPostExecute cuts
 * the call id, and sometimes a customer code, out of that text by fixed character offsets. It then
 * starts one TravellingExpencesAcsyc for every row read through SaibaMobiDataHelper, and each of
 * those posts its row to TravelingExp. Both tasks share service_url and the result fields, so
 * service_url must be set before either runs; a BaseAdapter separately shows image files from a
 * path list in a grid.
 */
package com.mellebex.probus.Activity.RmBmEventSheet;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.mellebex.probus.DatabaseHelper.SaibaMobiDataHelper;
import com.mellebex.probus.PojoModel.Travelling_Exp_pojo;
import com.mellebex.probus.R;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Fragment holding the state shared by its inner tasks and listener; the inner classes read and
 * write these fields directly instead of returning values to each other.
 */
public class Update_Meeting_Rm_Event_sheet extends Fragment {
    /**
     * Made visible again after a successful save if it was GONE at that time.
     */
    Button button_cam_option;
    /**
     * Redrawn after a successful save so that cleared image paths stop showing.
     */
    private GridView grid;
    /**
     * File paths shown by the grid; emptied after a successful save when the expense layout is
     * visible.
     */
    private List<String> listOfImagesPath;
    LinearLayout ll_travelling_exp_show;
    /**
     * Base endpoint of the SOAP service; both tasks append "?WSDL" to it, so it must hold a full
     * URL before any task executes.
     */
    String service_url;
    /**
     * Passed to deleteRecursive once the event sheet has been saved.
     */
    File saiba_fileList;
    /**
     * Status flag for the expense upload loop: 0 means every row was handed to a task, 1 means an
     * exception stopped the loop; it is read in the finally block of
     * RMEventSoapAnsyc.onPostExecute.
     */
    int i;
    /**
     * addRmEventSheet holds the raw text of the event-sheet response, and addRmCall_id and
     * addCustCode are cut out of it. addsTravellingExp holds the latest expense response, and
     * groupNameSelection is written by GroupNameSelected.
     */
    String addRmCall_id,addCustCode,groupNameSelection,addRmEventSheet,addsTravellingExp;
    int sr_no;

    /**
     * Item-selection listener that copies the text of the chosen item into groupNameSelection; if
     * reading the item throws, the error is logged and the previous value stays.
     */
    class GroupNameSelected implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view,
                                   int pos, long id) {
            try{
                // An item was selected; remember its text as the group name
                groupNameSelection = parent.getItemAtPosition(pos).toString();
            }catch(Exception e){
                e.printStackTrace();
                Log.e("GroupNameSelected error", "" + e.getMessage());
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            // Do nothing.
        }
    }
    /**
     * Adapter that turns each path in imgPic into an ImageView by decoding the file at that path;
     * the position doubles as item and id.
     */
    public class ImageListAdapter extends BaseAdapter {
        private Context context;
        private List<String> imgPic;
        public ImageListAdapter(Context c, List<String> thePic) {
            context = c;
            imgPic = thePic;
        }
        @Override
        public int getCount() {
            // A null list counts as empty, so the grid shows nothing instead of failing.
            if (imgPic != null) {
                return imgPic.size();
            } else {
                return 0;
            }
        }
        @Override
        public Object getItem(int position) {
            // Returns the position itself, boxed as an Integer, rather than the path string.
            return position;
        }
        @Override
        public long getItemId(int position) {
            return position;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView picturesView;
            FileInputStream fis = null;
            // Decoding options for this call: no dithering, purgeable and input-shareable bitmaps,
            // and a 32 KB scratch buffer (32 * 1024 bytes) for the decoder.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inDither = false; // Disable Dithering mode
            options.inPurgeable = true; // Allow the Bitmap to be cleared when memory is needed
            options.inInputShareable = true;
            options.inTempStorage = new byte[32 * 1024];
            // Reuses the recycled view when the grid offers one; only newly created views get the
            // MATCH_PARENT layout params set here.
            if (convertView == null) {
                picturesView = new ImageView(context);
                picturesView.setLayoutParams(new AbsListView.LayoutParams(
                        AbsListView.LayoutParams.MATCH_PARENT,
                        AbsListView.LayoutParams.MATCH_PARENT));
                picturesView.setPadding(0, 0, 0, 0);
            } else {
                picturesView = (ImageView) convertView;
            }
            try {
                // The file is opened and decoded through its descriptor at full resolution. A
                // missing or unreadable file raises IOException, which is printed and leaves the
                // view without a new bitmap.
                File f = new File(imgPic.get(position).toString());
                fis = new FileInputStream(f);
                Bitmap bm = BitmapFactory
                        .decodeFileDescriptor(fis.getFD(), null, options);
                picturesView.setImageBitmap(bm);
                // The view id is set to the position, and the fixed 200 by 160 pixel size replaces
                // the MATCH_PARENT size given at creation.
                picturesView.setId(position);
                picturesView.setLayoutParams(new AbsListView.LayoutParams(200,
                        160));

            } catch (IOException e) {
                e.printStackTrace();
            } finally { // Make sure the Stream is close
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return picturesView;
        }
    }
    /**
     * Posts one travelling-expense row to the TravelingExp operation and warns the user when the
     * reply does not match the expected success text.
     */
    private class TravellingExpencesAcsyc extends AsyncTask<String, Void, String> {
        String SrNo,CallId,VisitFrom,VisitTo,Distance,RateKm,Amount,Spent,Remarks,Paid;
        TravellingExpencesAcsyc(){
            SrNo = null;
            CallId = null;
            VisitFrom = null;
            VisitTo = null;
            Distance = null;
            RateKm = null;
            Amount = null;
            Spent = null;
            Remarks = null;
            Paid = null;
        }
        @TargetApi(Build.VERSION_CODES.GINGERBREAD)
        @Override
        protected String doInBackground(String... params) {
            // execute must receive exactly ten strings in this order: call id, serial number,
            // from, to, distance, rate, amount, spent on, remarks, paid. Each one is trimmed, so
            // none may be null.
            CallId = params[0].trim();
            SrNo = params[1].trim();
            VisitFrom = params[2].trim();
            VisitTo = params[3].trim();
            Distance = params[4].trim();
            RateKm = params[5].trim();
            Amount = params[6].trim();
            Spent = params[7].trim();
            Remarks = params[8].trim();
            Paid = params[9].trim();

            // The request element is TravelingExp in the tempuri.org namespace; each property name
            // must match the service's parameter name exactly.
            SoapObject docAgentInfo = new SoapObject("http://tempuri.org/",
                    "TravelingExp");
            SoapSerializationEnvelope envelope;
            PropertyInfo propertyInfo5 = new PropertyInfo();
            propertyInfo5.type = PropertyInfo.STRING_CLASS;
            docAgentInfo.addProperty("CallID",CallId);
            docAgentInfo.addProperty("sno",
                    SrNo);
            docAgentInfo.addProperty("TravelFrom",
                    VisitFrom);
            docAgentInfo.addProperty("TravelTo",
                    VisitTo);
            docAgentInfo.addProperty("distance",
                    Distance);
            docAgentInfo.addProperty("rate",
                    RateKm);
            docAgentInfo.addProperty("amount",
                    Amount);
            docAgentInfo.addProperty("spentOn",
                    Spent);
            docAgentInfo.addProperty("Remarks", Remarks);
            docAgentInfo.addProperty("paid",  Paid);
            try {
                // SOAP 1.1 envelope with the ksoap2 dotNet flag set, which changes how the request
                // body is namespaced and encoded.
                envelope = new SoapSerializationEnvelope(
                        SoapEnvelope.VER11);
                envelope.dotNet = true;
                envelope.setOutputSoapObject(docAgentInfo);
                // The transport URL is service_url with "?WSDL" appended; debug mode keeps the raw
                // request and response text on the transport object.
                HttpTransportSE androidHttpTransport = new  HttpTransportSE(service_url + "?WSDL");
                androidHttpTransport.debug = true;
                androidHttpTransport.call("http://tempuri.org/TravelingExp", envelope);
                // bodyIn is cast to SoapObject. A fault body or a network error throws and is only
                // printed, so addsTravellingExp keeps whatever value it held before.
                SoapObject response = (SoapObject)envelope.bodyIn;
                Log.e("eeeeeeeeeeeeee", "eeeeeeeeeeeeeeeee");
                Log.e("Object response", response.toString());
                // The field first receives the whole response text, then is overwritten with the
                // TravelingExpResult property of the first child when that lookup succeeds.
                addsTravellingExp = response.toString();
                Log.d("Update_Meeting_Activity", addsTravellingExp);
                SoapObject soGetScheme = (SoapObject)response.getProperty(0);
                addsTravellingExp = soGetScheme.getProperty("TravelingExpResult").toString();
                Log.d("TravelingExpResult", addsTravellingExp);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returns the shared field, which every instance of this task writes.
            return addsTravellingExp;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try{
                // Compares the field, not the result argument, case-insensitively against one
                // fixed response text. Any other text shows an "Information is not Valid" dialog;
                // a null field throws here and is caught.
                if (!addsTravellingExp.equalsIgnoreCase("TravelingExpResponse{TravelingExpResult=Travel Expense Saved...!; }")) {
                    new AlertDialog.Builder(getActivity()).setTitle(R.string.app_name)
                            .setMessage("Information is not Valid")
                            .setPositiveButton("OK", null).create().show();
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }
    /**
     * Sends the event-sheet update, then on the UI thread extracts the returned call id and drives
     * the expense uploads and the cleanup after saving.
     */
    private class RMEventSoapAnsyc extends AsyncTask<String, Void, String> {
        String nextContactOn, nextContactHours, nextContactMinutes, callId, forwardTO
                , forwardCode, belongsTo, custStatus, rmscode, username
                , textPre, custCode, dated, activityType, summary, relatedTo, pendingMetter
                , currentStatus, biz, talkWith, insurerCode, rmCode, cscCode,groupName;
        /**
         * The dialog is built when the task object is created, so the task must be constructed
         * while the fragment is attached to an activity.
         */
        ProgressDialog pd = new ProgressDialog(getActivity());
        RMEventSoapAnsyc() {
            nextContactOn = null;
            nextContactHours = null;
            nextContactMinutes = null;
            callId = null;
            forwardTO = null;
            forwardCode = null;
            belongsTo = null;
            custStatus = null;
            rmscode = null;
            username = null;
            textPre = null;
            custCode = null;
            dated = null;
            activityType = null;
            summary = null;
            relatedTo = null;
            pendingMetter = null;
            currentStatus = null;
            biz = null;
            talkWith = null;
            insurerCode = null;
            rmCode = null;
            cscCode = null;
            groupName=null;
        }
        @TargetApi(Build.VERSION_CODES.GINGERBREAD)
        @Override
        protected String doInBackground(String... params) {

            // execute must receive exactly twenty-four non-null strings in the order read here;
            // index 23 is the group name.
            nextContactOn = params[0].trim();
            nextContactHours = params[1].trim();
            nextContactMinutes = params[2].trim();
            callId = params[3].trim();
            forwardTO = params[4].trim();
            forwardCode = params[5].trim();
            belongsTo = params[6].trim();
            custStatus = params[7].trim();
            rmscode = params[8].trim();
            username = params[9].trim();
            textPre = params[10].trim();
            custCode = params[11].trim();
            dated = params[12].trim();
            activityType = params[13].trim();
            summary = params[14].trim();
            relatedTo = params[15].trim();
            pendingMetter = params[16].trim();
            currentStatus = params[17].trim();
            biz = params[18].trim();
            talkWith = params[19].trim();
            insurerCode = params[20].trim();
            rmCode = params[21].trim();
            cscCode = params[22].trim();
            groupName = params[23].trim();
            // Each value is added under the parameter name that the UpdateBmRmEventSheet operation
            // uses, in the order of the addProperty calls.
            SoapObject docAgentInfo = new SoapObject("http://tempuri.org/",
                    "UpdateBmRmEventSheet");
            SoapSerializationEnvelope envelope;
            PropertyInfo propertyInfo5 = new PropertyInfo();
            propertyInfo5.type = PropertyInfo.STRING_CLASS;
            docAgentInfo.addProperty("txtNextcontact",
                    nextContactOn);
            docAgentInfo.addProperty("Hours",
                    nextContactHours);
            docAgentInfo.addProperty("Minutes",
                    nextContactMinutes);
            docAgentInfo.addProperty("CallId",
                    callId);
            docAgentInfo.addProperty("FwdTo",
                    forwardTO);
            docAgentInfo.addProperty("FwdCode",
                    forwardCode);
            docAgentInfo.addProperty("BelongsTo", belongsTo);
            docAgentInfo.addProperty("CustomerStatus",
                    custStatus);
            docAgentInfo.addProperty("RMSPCode",
                    rmscode);
            docAgentInfo.addProperty("UserName",
                    username);
            docAgentInfo.addProperty("txtPre", textPre);
            docAgentInfo.addProperty("CustCode",
                    custCode);
            docAgentInfo.addProperty("Dated",
                    dated);
            docAgentInfo.addProperty("ActivityType",
                    activityType);
            docAgentInfo.addProperty("txtSummary",
                    summary);
            docAgentInfo.addProperty("Relatedto",
                    relatedTo);
            docAgentInfo.addProperty("PendingMatter", pendingMetter);
            docAgentInfo.addProperty("Currentstatus",  currentStatus);
            docAgentInfo.addProperty("Biz", biz);
            docAgentInfo.addProperty("txtTalked",
                    talkWith);
            docAgentInfo.addProperty("insurer_Code",
                    insurerCode);
            docAgentInfo.addProperty("RMCode",
                    rmCode);
            docAgentInfo.addProperty("CSCCode",
                    cscCode);
            docAgentInfo.addProperty("GroupName",  groupName);
            Log.i("txtNextcontact", "" + nextContactOn);
            Log.i("Hours", "" + nextContactHours);
            Log.i("Minutes", "" + nextContactMinutes);
            Log.i("CallId", "" + callId);
            Log.i("FwdTo", "" + forwardTO);
            Log.i("forwardCode", "" + forwardCode);
            Log.i("BelongsTo", "" + belongsTo);
            Log.i("CustomerStatus", "" + custStatus);
            Log.i("RMSPCode", "" + rmscode);
            Log.i("UserName", "" + username);
            Log.i("txtPre", "" + textPre);
            Log.i("CustCode", "" + custCode);
            Log.i("Dated", "" + dated);
            Log.i("ActivityType", "" + activityType);
            Log.i("txtSummary", "" + summary);
            Log.i("Relatedto", "" + relatedTo);
            Log.i("PendingMatter", "" + pendingMetter);
            Log.i("Currentstatus", "" + currentStatus);
            Log.i("txtTalked", "" + talkWith);
            Log.i("insurer_Code", "" + insurerCode);
            Log.i("RMCode", "" + rmCode);
            Log.i("CSCCode", "" + cscCode);
            Log.i("GroupName", "" + groupName);
            try {
                envelope = new SoapSerializationEnvelope(
                        SoapEnvelope.VER11);
                envelope.dotNet = true;
                envelope.setOutputSoapObject(docAgentInfo);
                HttpTransportSE androidHttpTransport = new HttpTransportSE(service_url + "?WSDL");
                androidHttpTransport.debug = true;
                androidHttpTransport.call("http://tempuri.org/UpdateBmRmEventSheet", envelope);
                // Only the string form of the response is kept. onPostExecute parses that text by
                // position, so any change in how the response prints shifts the offsets used
                // there.
                SoapObject response = (SoapObject) envelope.bodyIn;
                Log.e("eeeeeeeeeeeeee", "eeeeeeeeeeeeeeeee");
                Log.e("Object response", response.toString());
                addRmEventSheet = response.toString();
                Log.d("Update_Meeting_Activity", addRmEventSheet);
                Log.d("BmRmEvantSheetResult", addRmEventSheet);
            } catch (Exception e) {
                e.printStackTrace();
                // On failure addRmEventSheet keeps its earlier value, which is null on first use;
                // the string calls in onPostExecute then throw into its outer catch.
                Log.e("RM ERROR", e.getMessage());
            }
            return addRmEventSheet;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shows the wait dialog before the network call starts; onPostExecute dismisses it
            // first, before any parsing that might throw.
            pd.setMessage("Please wait..");
            pd.show();
        }
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try{
                if (pd.isShowing()) {
                    pd.dismiss();
                }
                // The call id and customer code are cut out of the raw SOAP response text
                if (addRmEventSheet.contains("null")) {
                    // When the text contains "null", the call id runs from index 105 to 24
                    // characters before the end; for a 150-character response that is indices 105
                    // to 125, a 20-character id.
                    addRmCall_id = addRmEventSheet.substring(105, addRmEventSheet.length() - 24);
                    int lenOrig = addRmCall_id.length();
                    // The customer code starts 116 characters past the id's length. The
                    // 20-character id above gives a start at 136, and the code ends 9 characters
                    // before the end, at index 141.
                    int call_id_length = lenOrig + 116;
                    addCustCode = addRmEventSheet.substring(call_id_length, addRmEventSheet.length() - 9);
                } else {
                    // Otherwise the call id is everything from index 105 up to the first semicolon
                    // after it: if the text from 105 were "4512; x", the id would be "4512". Text
                    // shorter than 105 characters, or with no semicolon there, throws into the
                    // outer catch, and no dialog appears.
                    String s= addRmEventSheet.substring(105, addRmEventSheet.length());
                    String abc=s;
                    int p=abc.indexOf(";");
                    addRmCall_id= abc.substring(0,p);
                }
                // Goes on to the expense uploads only when the response text contains the
                // extracted id.
                if (addRmEventSheet.contains(addRmCall_id)) {
                    try {
                        SaibaMobiDataHelper mobiDataHelper = new SaibaMobiDataHelper(getActivity());
                        // Reads every locally stored expense row; each row is sent under the
                        // server's call id rather than its own call_id.
                        List<Travelling_Exp_pojo> insuranceList = mobiDataHelper.getTravellingExp();
                        for (Travelling_Exp_pojo si : insuranceList) {
                            int sr_no= si.getSr_no();
                            int call_id=si.getCall_id();
                            String visit_from=si.getVisit_from();
                            String visit_to=si.getVisit_to();
                            String distance=si.getDistance();
                            String rate_km=si.getRate_km();
                            String amount=si.getAmount();
                            String spent_on=si.getSpent_on();
                            String remarks=si.getRemarks();
                            String paid=si.getPaid();

                            String s_no=String.valueOf(sr_no);
                            String call_id1=String.valueOf(call_id);
                            // Each task receives its values now, so the local rows can be deleted
                            // further down without changing what the tasks send.
                            new TravellingExpencesAcsyc().execute(addRmCall_id,s_no,visit_from,visit_to,distance,rate_km,amount,spent_on,remarks,paid);
                            // i is reset only inside the loop, so with no stored rows it keeps its
                            // previous value (0 on a new fragment).
                            i=0 ;
                        }
                    } catch (Exception e) {
                        // Any failure while reading or iterating the rows marks the save as
                        // failed.
                        i=1;
                    }
                    finally {
                        // Runs whether or not the loop threw; which dialog appears depends only on
                        // i.
                        if(i==0) {
                            Log.i("Call id", "" + addRmCall_id);
                            new AlertDialog.Builder(getActivity()).setTitle(R.string.app_name)
                                    .setMessage("Data saved successfully")
                                    .setPositiveButton("OK",
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog,
                                                                    int which) {
                                                    // Pressing OK finishes the hosting activity, not
                                                    // just this fragment.
                                                    getActivity().finish();
                                                }
                                            }).create().show();
                            // Cleanup starts right after the dialog is shown: deleteTravell, then
                            // deleteRecursive on saiba_fileList, then
                            // clear_Update_Meeting_Rm_Event_sheet. An exception here is caught
                            // only by the outer catch.
                            deleteTravell();
                            deleteRecursive(saiba_fileList);
                            clear_Update_Meeting_Rm_Event_sheet();
                            // Image state is reset only while the expense layout is on screen:
                            // AddDocumentType is called, the path list is emptied and the grid is
                            // redrawn from it.
                            if(ll_travelling_exp_show.getVisibility() == View.VISIBLE){
                                AddDocumentType();
                                //Remove all image path list as well as view and invalidate adapter
                                listOfImagesPath.clear();
                                grid.invalidateViews();
                            }
                            if(button_cam_option.getVisibility() == View.GONE){
                                button_cam_option.setVisibility(View.VISIBLE);
                            }
                        }else{
                            // Shown when the loop threw and set i to 1; the activity stays open,
                            // so the user can try again.
                            new AlertDialog.Builder(getActivity()).setTitle(R.string.app_name)
                                    .setMessage("Some error occurred")
                                    .setPositiveButton("OK", null).create().show();
                        }
                    }
                }
            }catch(Exception e){
                e.printStackTrace();
            }

        }
    }

}
