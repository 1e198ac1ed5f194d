package com.mellebex.probus.Activity.Policy;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.mellebex.probus.DatabaseHelper.SaibaMobiDataHelper;
import com.mellebex.probus.PojoModel.AddRelatedPersonPojo;
import com.mellebex.probus.PojoModel.PolParticularMainPojo;
import com.mellebex.probus.PojoModel.createCustUser_pojo;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

import java.util.List;

/**
 * This screen submits a non-life policy through SOAP calls, then shows success or failure dialogs.
 */
public class Add_New_Policy_Fixed extends AppCompatActivity implements Animation.AnimationListener {

    ImageView iv_Owner_image, iv_signature;
    EditText et_Email;
    String Password;
    EditText et_NetPremium;
    String CategorySelected;
    String AdditionalWorkersSelected;
    String createCustUserName;
    String code;
    String branchCode;
    String addNonLifePolicyresult;
    String addRelatedPersonsResult;
    String nonLifeCustNo;
    String nonLifeControlNo;
    TextView tv_Enter_Receipt_No;
    // 1 when saving the policy particulars failed
    int i;
    // 1 when saving the related persons failed
    int j;
    //Web Services
    String service_url;

    /**
     * This creates the customer user in the background. Any exception is only printed, and nothing
     * reports the outcome.
     */
    private class createCustUserAsynchTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            try {
                create_Cust_User_Parsing();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }

    /**
     * This sends one related person per execute call. Parameters are control number, name, age,
     * nominee name and relation, in that order.
     */
    private class AddRelatedPersons extends AsyncTask<String, Void, String> {

        String ControlNo = null;
        String EmployeeName = null;
        String Age = null;
        String NomineeName = null;
        String Relation = null;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... param) {
            ControlNo = param[0];
            EmployeeName = param[1];
            Age = param[2];
            NomineeName = param[3];
            Relation = param[4];
            try {
                SoapObject request = new SoapObject("http://tempuri.org/", "AddRelatedPerson");
                PropertyInfo unpwd = new PropertyInfo();
                unpwd.setType(String.class);

                request.addProperty("ControlNo", ControlNo);
                request.addProperty("EmployeeName", EmployeeName);
                request.addProperty("Age", Age);
                request.addProperty("NomineeName", NomineeName);
                request.addProperty("Relation", Relation);

                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                // The dotNet flag formats the envelope for an ASP.NET service, and the SOAPAction
                // below must equal namespace plus method name.
                envelope.dotNet = true;
                envelope.setOutputSoapObject(request);

                HttpTransportSE transport = new HttpTransportSE(service_url + "?WSDL");
                transport.debug = true;
                transport.call("http://tempuri.org/AddRelatedPerson", envelope);
                // A SOAP fault makes bodyIn a different type. The cast then throws, and the catch
                // leaves the result field unchanged.
                SoapObject response2 = (SoapObject) envelope.bodyIn;
                Log.e("Object response", response2.toString());
                addRelatedPersonsResult = response2.toString();
                Log.d("addRelatedPersonsResult", addRelatedPersonsResult);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return addRelatedPersonsResult;
        }

        @Override
        protected void onPostExecute(String object) {
            super.onPostExecute(object);
            try {
                // Success is detected by matching the whole toString form of the response, so any
                // change to the reply shape or the "Saved" text counts as a failure.
                if (!addRelatedPersonsResult.equals("AddRelatedPersonResponse{AddRelatedPersonResult=Saved; }")) {
                    AlertDialog alertDialog = (new AlertDialog
                            .Builder(Add_New_Policy_Fixed.this))
                            .setTitle("New Policy")
                            .setMessage("Information is not valid")
                            .setPositiveButton("OK", null).create();
                    alertDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * This submits the customer and policy entry. On success it uploads both images and queues the
     * related persons and particulars under the returned control number.
     */
    private class AddNonLifePolicyEntry extends AsyncTask<String, Void, String> {
        /**
         * The dialog is built when the task is constructed, so the task must be created on the UI
         * thread. onPreExecute shows it.
         */
        ProgressDialog pd = new ProgressDialog(Add_New_Policy_Fixed.this);
        Bitmap ownerImage = null;
        Bitmap signatureImage = null;
        String CustName = null;
        String CustOccupancy = null;
        String CustAddress = null;
        String CustCity = null;
        String CustDistrict = null;
        String CustState = null;
        String CustPinCode = null;
        String CustMobileNo = null;
        String CustAlternateNo = null;
        String CustEMail = null;
        String PolDet_ProposalDate = null;
        String PolDet_StartDate = null;
        String PolDet_ExpiryDate = null;
        String UserID = null;
        String NetPrem = null;
        String GrossPremium = null;
        String ChqAmt = null;
        String Mode = null;
        String chno = null;
        String Bank = null;
        String Dated = null;
        String SI = null;

        @Override
        protected String doInBackground(String... param) {

            // The parameters must hold at least 24 entries, and indexes 13 and 14 are never read.
            // A null entry throws here, outside the try, so the task fails instead of returning
            // null.
            CustName = param[0].trim();
            CustOccupancy = param[1].trim();
            CustAddress = param[2].trim();
            CustCity = param[3].trim();
            CustDistrict = param[4].trim();
            CustState = param[5].trim();
            CustPinCode = param[6].trim();
            CustMobileNo = param[7].trim();
            CustAlternateNo = param[8].trim();
            CustEMail = param[9].trim();
            PolDet_ProposalDate = param[10].trim();
            PolDet_StartDate = param[11].trim();
            PolDet_ExpiryDate = param[12].trim();
            UserID = param[15].trim();
            NetPrem = param[16].trim();
            GrossPremium = param[17].trim();
            ChqAmt = param[18].trim();
            Mode = param[19].trim();
            chno = param[20].trim();
            Bank = param[21].trim();
            Dated = param[22].trim();
            SI = param[23].trim();


            try {

                // This reads both views from the background thread. If either drawable is not a
                // BitmapDrawable, the cast throws, no request is sent, and the result field keeps
                // its previous value.
                ownerImage = ((BitmapDrawable) iv_Owner_image.getDrawable()).getBitmap();
                signatureImage = ((BitmapDrawable) iv_signature.getDrawable()).getBitmap();



                SoapObject request = new SoapObject("http://tempuri.org/", "NonLifePolicyEntry");
                PropertyInfo unam = new PropertyInfo();
                unam.setType(String.class);

                request.addProperty("CustName", CustName);
                request.addProperty("CustOccupancy", CustOccupancy);
                request.addProperty("CustAddress", CustAddress);
                request.addProperty("CustCity", CustCity);
                request.addProperty("CustDistrict", CustDistrict);
                request.addProperty("CustState", CustState);


                request.addProperty("CustPinCode", CustPinCode);
                request.addProperty("CustMobileNo", CustMobileNo);
                request.addProperty("CustAlternateNo", CustAlternateNo);
                request.addProperty("CustEMail", CustEMail);
                request.addProperty("PolDet_ProposalDate", PolDet_ProposalDate);
                request.addProperty("PolDet_StartDate", PolDet_StartDate);
                request.addProperty("PolDet_ExpiryDate", PolDet_ExpiryDate);
                // RMCode and Branchcode come from activity fields, not the task parameters, so
                // they must be set before execute.
                request.addProperty("RMCode", code);
                request.addProperty("Branchcode", branchCode);
                request.addProperty("UserID", UserID);
                request.addProperty("NetPrem", NetPrem);
                request.addProperty("GrossPremium", GrossPremium);
                request.addProperty("ChqAmt", ChqAmt);
                request.addProperty("Mode", Mode);
                request.addProperty("chno", chno);
                request.addProperty("Bank",Bank);
                request.addProperty("Dated", Dated);
                request.addProperty("SI", SI);

                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.dotNet = true;
                envelope.setOutputSoapObject(request);

                HttpTransportSE transport = new HttpTransportSE(service_url + "?WSDL");

                transport.debug = true;
                transport.call("http://tempuri.org/NonLifePolicyEntry", envelope);
                Log.e("eeeeeeeeeeeeee", "eeeeeeeeeeeeeeeee");

                SoapObject response2 = (SoapObject) envelope.bodyIn;
                Log.e("Object response", response2.toString());
                addNonLifePolicyresult = response2.toString();
                Log.d("NonLifePolicy Activity", addNonLifePolicyresult);

            } catch (Exception ex) {
                ex.printStackTrace();
                Log.e("NONLIFEPOLICYERROR", "" + ex.getMessage());
            }
            Log.e("LOG ERRORRRRRRRRR", "" + addNonLifePolicyresult);
            return addNonLifePolicyresult;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);


            try {
                if (pd.isShowing()) {

                }
                Log.i("Result", "" + result);

                Log.i("AddnoNLIFERESu", "" + addNonLifePolicyresult);

                // A null result means the entry call threw, or its reply was never read.
                if (addNonLifePolicyresult == null) {
                    AlertDialog alertDialog = (new AlertDialog
                            .Builder(Add_New_Policy_Fixed.this))
                            .setTitle("New Policy")
                            .setMessage("Information is not valid")
                            .setPositiveButton("OK", null).create();
                    alertDialog.show();
                } else {

                    getAlphaNumeric(addNonLifePolicyresult);
                    Log.i("AddnoNLIFERESu", nonLifeCustNo + " " + nonLifeControlNo);
                    // nonLifeCustNo and nonLifeControlNo must be non-null after getAlphaNumeric,
                    // or trim throws and the outer catch ends this method with no dialog.
                    if (addNonLifePolicyresult.contains(nonLifeCustNo.trim()) && addNonLifePolicyresult.contains(nonLifeControlNo.trim())) {
                        Log.i("Control no   CustCode", nonLifeControlNo + " " + nonLifeCustNo);
                        if (addNonLifePolicyresult.contains(nonLifeControlNo)) {
                            // This task runs asynchronously, so createCustUserName and the pojo
                            // below are not filled by it at this point.
                            new createCustUserAsynchTask().execute();
                            createCustUser_pojo user_pojo = new createCustUser_pojo();
                            Log.e("ValUn&Pass:", "" + createCustUserName);
                            String Custusername = user_pojo.getCust_UserName();
                            tv_Enter_Receipt_No.setText(nonLifeControlNo.trim());

                            Log.e("ValCustaftSucc:", "UserName :" + Custusername);


                            Bitmap[] imagearray = new Bitmap[2];
                            imagearray[0] = ownerImage;
                            imagearray[1] = signatureImage;
                            // Each image gets its own randomName call, so owner and signature are
                            // uploaded under separate names with the same customer and control
                            // numbers.
                            for (int i = 0; i < imagearray.length; i++) {
                                String finalCasInput = randomName(nonLifeCustNo.trim());
                                AddDocumentType(imagearray[i], nonLifeCustNo.trim(),
                                        nonLifeControlNo.trim(), finalCasInput);
                            }

                            SaibaMobiDataHelper helper = new SaibaMobiDataHelper(getApplicationContext());
                            // The match is case-insensitive. A null selection throws, and the
                            // outer catch skips the particulars and every dialog.
                            if (((AdditionalWorkersSelected.equals("Yes") || AdditionalWorkersSelected.equalsIgnoreCase("Yes")))) {

                                try {
                                    List list = helper.getRelatedPerson();
                                    for (int i = 0; i < list.size(); i++) {
                                        AddRelatedPersonPojo pojo = (AddRelatedPersonPojo) list.get(i);
                                        String employeeName = pojo.getName();
                                        String employeeAge = pojo.getAge();
                                        String employeeNomineeName = pojo.getNominee();
                                        String employeeRelationship = pojo.getNomi_relation();
                                        new AddRelatedPersons().execute(nonLifeControlNo, employeeName,
                                                employeeAge, employeeNomineeName, employeeRelationship);
                                        // This is reset for every queued row. It ends at 1 only if
                                        // reading rows or starting a task throws; server replies
                                        // are checked later in AddRelatedPersons.onPostExecute and
                                        // do not change j.
                                        j = 0;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    j = 1;
                                }
                            }
                            try {
                                List list1 = helper.getPolParticularMain();
                                for (int i = 0; i < list1.size(); i++) {
                                    PolParticularMainPojo pojo = (PolParticularMainPojo) list1.get(i);
                                    String particularsSerial = String.valueOf(pojo.get_id());
                                    String particularName = pojo.getName();
                                    String particularSumInsured = pojo.getSuminsured();
                                    String particularPremium = pojo.getRate();

                                    // Every row sends the same net premium, category and fixed
                                    // trailing values "0", "0", "PE", with the row id as serial.
                                    new AddPolicyParticular().execute(nonLifeControlNo, particularsSerial,
                                            particularName, particularSumInsured, particularPremium,
                                            et_NetPremium.getText().toString(), CategorySelected, "0", "0", "PE");
                                    // This is qualified because the loop variable i shadows the
                                    // field.
                                    Add_New_Policy_Fixed.this.i = 0;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                // The loop counter is out of scope here, so this i is the field
                                // and marks that reading or queuing the particulars failed.
                                i = 1;
                            } finally {
                                // Closing here is safe for the queued tasks, because they received
                                // plain string values rather than the helper.
                                helper.close();
                                // The failure dialog appears only when both i and j are non-zero;
                                // if either flag is 0, the SMS, email and success path runs.
                                if (i != 0 && j != 0) {
                                    AlertDialog alertDialog = (new AlertDialog
                                            .Builder(Add_New_Policy_Fixed.this))
                                            .setTitle("New Policy")
                                            .setMessage("Information is not valid")
                                            .setPositiveButton("OK", null).create();
                                    alertDialog.show();
                                } else {
                                    sendSms();
                                    if (!et_Email.getText().toString().equals(null) && !et_Email.getText().toString().equalsIgnoreCase("")) {
                                        sendEMail(CustEMail);
                                    }
                                    pd.dismiss();
                                    AlertDialog finalAlertDialog = (new AlertDialog
                                            .Builder(Add_New_Policy_Fixed.this))
                                            .setTitle("New Policy")
                                            .setMessage("Policy created successfully")
                                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // The outer helper is already closed, so a new one
                                                    // is opened. The local particulars and member tables
                                                    // are cleared only after the user confirms, so the
                                                    // next policy starts empty.
                                                    SaibaMobiDataHelper helper = new SaibaMobiDataHelper(getApplicationContext());
                                                    helper.deletePolPartiMain();
                                                    helper.deletePAMemberDet();
                                                    helper.close();
                                                    Toast.makeText(getApplicationContext(), "Sms and Email has been sent to your respective Mobile NO. and Email Id provided.", Toast.LENGTH_LONG).show();
                                                    finish();
                                                }
                                            }).create();
                                    finalAlertDialog.show();
                                }
                            }


                            }
                        }
                    }

            } catch (Exception e) {
                e.printStackTrace();
                Log.e("ONPOSTNONLIFEERR", "" + e.getMessage());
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
