package com.mellebex.probus.Activity.RmBmEventSheet;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import com.mellebex.probus.R;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class Rm_Event_sheet extends Fragment {

    AutoCompleteTextView autoComplete_cust_name;
    ProgressDialog progressBar;
    String service_url;
    String bankSelections,insurerCodeSelection, surveyorNameSelections;
    private View view;
    int i;


    private ArrayList<String> usernameArrLst;
    ArrayList<String> customer_list;
    ArrayList<String> custAdress_list;
    ArrayList<String> custCity_list;

    TextView tv_insurer_name;
    ArrayList<String> insurerName_list;
    ArrayList<String> TpaNAme_list;

    ArrayList<String> surveyorNAme_list;
    ArrayList<String> surverorBranch_list;
    ArrayList<String> Bankcode_list;
    ArrayList<String> BankName_list;

    /**
     * Sends one travelling-expense row to the TravelingExp SOAP operation at service_url. Shows an
     * alert when the reply is not the saved confirmation.
     */
    private class TravellingExpencesAcsyc extends AsyncTask<String, Void, String> {
        String SrNo = null;
        String   CallId = null;
        String VisitFrom = null;
        String VisitTo = null;
        String Distance = null;
        String RateKm = null;
        String Amount = null;
        String Spent = null;
        String Remarks = null;
        String Paid = null;

        @TargetApi(Build.VERSION_CODES.GINGERBREAD)
        @Override
        protected String doInBackground(String... arg) {

            // Expects at least ten arguments in this fixed order: call id, serial number, from,
            // to, distance, rate, amount, spent on, remarks, paid. These lines run outside the
            // try, so a missing or null argument ends the task with an exception before any
            // request is sent.
            CallId = arg[0].trim();
            SrNo = arg[1].trim();
            VisitFrom = arg[2].trim();
            VisitTo = arg[3].trim();
            Distance = arg[4].trim();
            RateKm = arg[5].trim();
            Amount = arg[6].trim();
            Spent = arg[7].trim();
            Remarks = arg[8].trim();
            Paid = arg[9].trim();
            SoapObject request = new SoapObject("http://tempuri.org/", "TravelingExp");
            PropertyInfo propertyInfo = new PropertyInfo();
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            request.addProperty("CallID", CallId);
            request.addProperty("sno", SrNo);
            request.addProperty("TravelFrom", VisitFrom);
            request.addProperty("TravelTo", VisitTo);
            request.addProperty("distance", Distance);
            request.addProperty("rate", RateKm);
            request.addProperty("amount", Amount);
            request.addProperty("spentOn", Spent);
            request.addProperty("Remarks", Remarks);
            request.addProperty("paid", Paid);



            try {
                SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                // Makes ksoap2 encode the request the way .NET web services expect.
                soapEnvelope.dotNet = true;
                soapEnvelope.setOutputSoapObject(request);

                HttpTransportSE androidHttpTransport = new HttpTransportSE(service_url + "?WSDL");
                androidHttpTransport.debug = true;

                // The SOAP action must be the request's namespace plus its method name, as built
                // above.
                androidHttpTransport.call("http://tempuri.org/TravelingExp", soapEnvelope);
                SoapObject response = (SoapObject) soapEnvelope.bodyIn;
                Log.e("eeeeeeeeeeeeee","eeeeeeeeeeeeeeeee");
                Log.e("Object response", response.toString());
                // The field keeps the whole response text first. If the property lookups below
                // throw, this text is what gets returned and compared in onPostExecute.
                addsTravellingExp = response.toString();
                Log.d("Rm_Event_sheet Activity",addsTravellingExp);
                SoapObject result = (SoapObject) response.getProperty(0);
                 // On a normal reply the field ends up holding only the TravelingExpResult value.
                 addsTravellingExp = result.getProperty("TravelingExpResult").toString();
                Log.d("TravelingExpResult",addsTravellingExp);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Returns the shared field rather than a local. If the call fails before anything is
            // stored, the value left by an earlier run (or null) comes back.
            return addsTravellingExp;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                // Success only when the stored text equals this full response text, ignoring case.
                // Any other value shows the alert. If nothing was ever stored, the call throws,
                // the catch below takes it, and no alert appears.
                if (addsTravellingExp.equalsIgnoreCase("TravelingExpResponse{TravelingExpResult=Travel Expense Saved...!; }")) {

                } else {
                    new AlertDialog.Builder(getActivity())
                            .setTitle(R.string.app_name)
                            .setMessage("Information is not Valid")
                            .setPositiveButton("OK", null)
                            .create()
                            .show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

    }

    /**
     * The count comes from customer_list, but each row also reads custAdress_list and
     * custCity_list at the same index, so all three must stay the same length and order.
     */
    class ListViewAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            if(customer_list==null){
                return 0;
            }else {
                return customer_list.size();

            }
        }

        @Override
        public Object getItem(int i) {
            return usernameArrLst.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if(view==null){
                view = LayoutInflater.from(getActivity()).inflate(R.layout.event_lead_listviewtext,viewGroup, false);
            }
            TextView tv_customerName = (TextView) view.findViewById(R.id.aaaa);
            TextView tv_customerAddress = (TextView) view.findViewById(R.id.tv_custaddress);
            tv_customerName.setText(customer_list.get(i) );
            tv_customerAddress.setText("Address: "+custAdress_list.get(i)+","+custCity_list.get(i));
            return view;
        }

    }

    /**
     * One text row per insurer name. A null list shows no rows.
     */
    class ListViewAdapter1 extends BaseAdapter {

        @Override
        public int getCount() {
            if(insurerName_list==null){
                return 0;
            }else {
                return insurerName_list.size();

            }
        }

        @Override
        public Object getItem(int i) {
            return usernameArrLst.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if(view==null){
                view = LayoutInflater.from(getActivity()).inflate(R.layout.listviewtext,viewGroup, false);
            }
            TextView tv_customerName = (TextView) view.findViewById(R.id.aaaa);
            tv_customerName.setText(insurerName_list.get(i) );
            return view;
        }

    }

    /**
     * One text row per TPA name. A null list shows no rows.
     */
    class ListViewAdapter2 extends BaseAdapter {

        @Override
        public int getCount() {
            if(TpaNAme_list==null){
                return 0;
            }else {
                return TpaNAme_list.size();

            }
        }

        @Override
        public Object getItem(int i) {
            return usernameArrLst.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if(view==null){
                view = LayoutInflater.from(getActivity()).inflate(R.layout.listviewtext,viewGroup, false);
            }
            TextView tv_customerName = (TextView) view.findViewById(R.id.aaaa);
            tv_customerName.setText(TpaNAme_list.get(i) );
            return view;
        }

    }

    /**
     * One text row per surveyor name. A null list shows no rows.
     */
    class ListViewAdapter3 extends BaseAdapter {

        @Override
        public int getCount() {
            if(surveyorNAme_list==null){
                return 0;
            }else {
                return surveyorNAme_list.size();

            }
        }

        @Override
        public Object getItem(int i) {
            return usernameArrLst.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if(view==null){
                view = LayoutInflater.from(getActivity()).inflate(R.layout.listviewtext,viewGroup, false);
            }
            TextView tv_customerName = (TextView) view.findViewById(R.id.aaaa);
            tv_customerName.setText(surveyorNAme_list.get(i) );
            return view;
        }

    }

    /**
     * One text row per bank name. A null list shows no rows.
     */
    class ListViewAdapter4 extends BaseAdapter {

        @Override
        public int getCount() {
            if(BankName_list==null){
                return 0;
            }else {
                return BankName_list.size();

            }
        }

        @Override
        public Object getItem(int i) {
            return usernameArrLst.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if(view==null){
                view = LayoutInflater.from(getActivity()).inflate(R.layout.listviewtext,viewGroup, false);
            }
            TextView tv_customerName = (TextView) view.findViewById(R.id.aaaa);
            tv_customerName.setText(BankName_list.get(i) );
            return view;
        }

    }

    public void dialogSurveyorNameSelected() {
        tv_insurer_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
        // dialogSpnrSelectedItem must be set before this is called. Branches of the previously
        // chosen surveyor are cleared before the reload.
        surveyorNameSelections=dialogSpnrSelectedItem;
        surverorBranch_list.clear();
        new ShowSurveyorBranchAsynchTask().execute();
    }

    /**
     * Holds the item last picked in the selection dialog. The selection handlers above read it.
     */
    String dialogSpnrSelectedItem;

    public void dialogBankNameSelected() {
        try {
            tv_insurer_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
            bankSelections=dialogSpnrSelectedItem;
            // BankName_list and Bankcode_list are parallel by index. An unknown name gives index
            // -1, get throws, and insurerCodeSelection keeps its previous value. With duplicate
            // names, the first match's code is used.
            int n = BankName_list.indexOf(bankSelections);
            insurerCodeSelection = Bankcode_list.get(n);

        } catch (Exception e) {

        }

    }

    /**
     * Result of the most recent TravelingExp call, shared by every run of the task.
     */
    String addsTravellingExp;

    private class ShowLeadsOldAsyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The user can cancel the dialog, but cancelling does not stop the background work.
            progressBar = ProgressDialog.show(getActivity(), "Please wait", "Loading");
            progressBar.setCancelable(true);
            progressBar.setCanceledOnTouchOutside(true);
            // Holds the current orientation so a rotation does not recreate the activity while the
            // list loads. onPostExecute releases it after the list is shown.
            lockScreenOrientation();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            {
                try {
                    leadsold_list_parsing();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                if (progressBar.isShowing() && progressBar != null) {
                    progressBar.dismiss();
                }
                // Built from customer_list as filled during the background step. Suggestions show
                // customer names only.
                ArrayAdapter<String> leadsLastCallLstAdapter = new ArrayAdapter<String>(getActivity(), R.layout.simple_spinnr, customer_list);
                autoComplete_cust_name.setAdapter(leadsLastCallLstAdapter);
                showAlertList();
                unlockScreenOrientation();
                autoComplete_cust_name.setOnItemClickListener(new CustomerNameSelected());
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("CustomerAsynonposterr ", "" + e.getMessage());
            }
        }

        private void lockScreenOrientation() {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                // Any orientation other than landscape or portrait is held with the sensor
                // ignored.
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
            }
        }

        private void unlockScreenOrientation() {
            // Hands rotation back to the device sensor, whatever the orientation setting was
            // before the lock.
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }

    }

    /**
     * Each item is a path to an image file. The file is decoded again on every getView call.
     */
    public class ImageListAdapter extends BaseAdapter {

        private Context context;
        private List<String> imgPic;

        public ImageListAdapter(Context c, List<String> thumbs)
        {
            context = c;
            imgPic = thumbs;
        }

        @Override
        public int getCount() {
            if(imgPic!=null){
                return imgPic.size();
            }
            return 0;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        // shows the image file at the given position, reusing convertView when possible
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inDither=false;
            // On older Android these flags let the system reclaim decoded pixel memory. Newer
            // versions ignore them.
            options.inPurgeable=true;
            options.inInputShareable=true;
            // 32 * 1024 = 32768-byte scratch buffer for decoding, allocated fresh for each row.
            options.inTempStorage=new byte[32 * 1024];
            if (convertView == null) {
                imageView = new ImageView(context);
                imageView.setLayoutParams(new AbsListView.LayoutParams(
                        AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
                imageView.setPadding(0, 0, 0, 0);
            } else {
                imageView = (ImageView) convertView;
            }
            FileInputStream fs = null;
            try {
                fs = new FileInputStream(new File(imgPic.get(position).toString()));
                // An undecodable file yields a null bitmap, which leaves the view empty.
                imageView.setImageBitmap(BitmapFactory.decodeFileDescriptor(fs.getFD(), null, options));
                imageView.setId(position);
                // The fixed 200 x 160 px size replaces the MATCH_PARENT size set at creation. It
                // applies only when the file opens.
                imageView.setLayoutParams(new AbsListView.LayoutParams(200, 160));
            } catch (IOException e) {
                e.printStackTrace();
            }finally{
                // The stream is closed whether or not decoding succeeded.
                if(fs!=null) {
                    try {
                        fs.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return imageView;
        }

    }

}
