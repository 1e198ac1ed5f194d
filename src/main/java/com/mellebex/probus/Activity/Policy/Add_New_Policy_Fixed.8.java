package com.mellebex.probus.Activity.Policy;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.StrictMode;
import android.support.v4.widget.SimpleCursorAdapter;
import android.support.v7.app.AppCompatActivity;
import android.telephony.SmsManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import com.mellebex.probus.R;
import com.mellebex.probus.Utility.MailSender;
import com.mellebex.probus.Utility.ValidationChecks;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.MarshalBase64;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class Add_New_Policy_Fixed extends AppCompatActivity implements Animation.AnimationListener {

    ArrayList<String> meeting_BankName_list;

    String service_url;
    SimpleCursorAdapter adapter;

    private int mMonth1;
    private int mDay1;

    EditText et_Owner, et_Owner_Age, et_Owner_Nominee_Name, et_PolDetailDate, et_PolDetailStartDate, et_PolDetailEndDate;
    EditText et_Payment_Amount,  et_Cheque_No, et_Phone, et_Email;


    TextView   tv_Owner, tv_Onwer_Age, tv_Onwer_Nominee_Name, tv_Payment_Amount, tv_Payment_Bank, tv_Cheque_No, tv_Bank, tv_Email;
    TextView tv_Enter_Receipt_No, tv_Enter_Est_Name, tv_Enter_Tot_Premium;
    String createCustUserName, Password;

    String addAttachDocToPolicyReponse;
    String addPolParticularResult;

    Spinner spinnerPaymentBank;
    String PaymentBankSelected;

    Spinner spr_Bank;
    String BankSelected;

    String nonLifeCustNo;
    String nonLifeControlNo;

    int i;

    private void proposeDetailsAddTextListeners() {
        try {
            final ValidationChecks vc = new ValidationChecks();
            et_Owner.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    vc.checkValidationError(et_Owner, tv_Owner, "Name of Owner");
                }
            });
            et_Owner_Age.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }
                @Override
                public void afterTextChanged(Editable s) {
                    vc.checkValidationError(et_Owner_Age, tv_Onwer_Age, "Age");
                }
            });
            et_Owner_Nominee_Name.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }
                @Override
                public void afterTextChanged(Editable s) {
                    vc.checkValidationError(et_Owner_Nominee_Name, tv_Onwer_Nominee_Name, "Nominee Name");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ERRPROPDETAADDTEXTLIST","" + e.getMessage());
        }
    }

    private void paymentDetAddTextListeners() {
        try {
            final ValidationChecks vc = new ValidationChecks();
            et_Payment_Amount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    vc.checkValidationError(et_Payment_Amount, tv_Payment_Amount, "Amount");
                }
            });
            et_Cheque_No.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    vc.checkValidationErrorWithoutText(et_Cheque_No, tv_Cheque_No);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ERRPAYDETADDTEXT","" + e.getMessage());
        }
    }

    private class meetingShowBankAsynchTask extends AsyncTask<Void, Void, Void> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                meeting_Bank_Parsing();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            try {
                if (!meeting_BankName_list.isEmpty()) {
                    ArrayAdapter<String> meeting_BankName_Adapter = new ArrayAdapter<>(getApplicationContext(), R.layout.simple_spinnr, meeting_BankName_list);
                    meeting_BankName_Adapter.setDropDownViewResource(R.layout.spinner_drop_down);
                    spr_Bank.setAdapter(meeting_BankName_Adapter);
                    spr_Bank.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                            BankSelected = parent.getItemAtPosition(position).toString();

                            if (BankSelected.equals("Select") || BankSelected.equals("-Select-") || BankSelected.equals("--Select--")) {
                                tv_Bank.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                            } else {
                                tv_Bank.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });

                    spinnerPaymentBank.setAdapter(meeting_BankName_Adapter);
                    spinnerPaymentBank.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                            PaymentBankSelected = parent.getItemAtPosition(position).toString();

                            if (PaymentBankSelected.equals("Select") || PaymentBankSelected.equals("-Select-") || PaymentBankSelected.equals("--Select--")) {
                                tv_Payment_Bank.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                            } else {
                                tv_Payment_Bank.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void checkEmail() {
        try {
            if (!et_Email.getText().toString().matches("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+")) {
                tv_Email.setVisibility(View.VISIBLE);
                tv_Email.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                tv_Email.setPadding(0, 0, 5, 0);
                tv_Email.setText("*Enter a valid Email-ID");
                tv_Email.setTextColor(Color.RED);
            } else {
                tv_Email.setVisibility(View.VISIBLE);
                tv_Email.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                tv_Email.setText("Email-ID");
                tv_Email.setTextColor(Color.BLACK);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ERREMAILCHECK","" + e.getMessage());
        }
    }

    public String AddDocumentType(Bitmap bm, String CustCode, String ControlNo, String getDescription) {

        if (bm == null) {
            return addAttachDocToPolicyReponse;
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 90, baos);
        byte[] b = baos.toByteArray();


        SoapObject request = new SoapObject("http://tempuri.org/", "AttachDocToPolicy");

        PropertyInfo unmae = new PropertyInfo();
        unmae.setType(String.class);

        request.addProperty("MyImageDoc", b);
        request.addProperty("CustCode", CustCode);
        request.addProperty("ControlNo", ControlNo);
        request.addProperty("DocFileName", getDescription + ".JPEG");


        try {
            SoapSerializationEnvelope envelope2 = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            new MarshalBase64().register(envelope2);

            envelope2.encodingStyle = SoapEnvelope.ENC;

            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

            envelope2.dotNet = true;
            envelope2.setOutputSoapObject(request);

            HttpTransportSE androidHttpTransport = new HttpTransportSE(service_url + "?WSDL");

            androidHttpTransport.debug = true;
            androidHttpTransport.call("http://tempuri.org/AttachDocToPolicy", envelope2);

            SoapObject soapObject = (SoapObject) envelope2.bodyIn;

            Log.e("eeeeeeeeeeeeee", "eeeeeeeeeeeeeeeee");
            Log.e("Object Image response", soapObject.toString());

            addAttachDocToPolicyReponse = soapObject.toString();

            Log.d("Rm_Event_sheet Activity", addAttachDocToPolicyReponse);

            Log.d("TravelingExpResult" , addAttachDocToPolicyReponse);


            return addAttachDocToPolicyReponse;


        } catch (Exception e) {
            e.printStackTrace();
        }
        return addAttachDocToPolicyReponse;
    }

    private class AddPolicyParticular extends AsyncTask<String, Void, String> {

        String ControlNo = null, Sno = null, Particular = null, SumInsured = null, PremRate = null, TotalAmount = null, Remarks = null,
                InstNO = null, Tax = null, ExtensionType = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {

            ControlNo = params[0];
            Sno = params[1];
            Particular = params[2];
            SumInsured = params[3];
            PremRate = params[4];
            TotalAmount = params[5];
            Remarks = params[6];
            InstNO = params[7];
            Tax = params[8];
            ExtensionType = params[9];


            try {
                SoapObject request = new SoapObject("http://tempuri.org/", "AddPolicyParticular");

                PropertyInfo unmae = new PropertyInfo();
                unmae.setType(String.class);

                request.addProperty("ControlNo", ControlNo);
                request.addProperty("Sno", Sno);
                request.addProperty("Particular", Particular);
                request.addProperty("SumInsured", SumInsured);
                request.addProperty("PremRate", PremRate);
                request.addProperty("TotalAmount", TotalAmount);
                request.addProperty("Remarks", Remarks);
                request.addProperty("InstNO", InstNO);
                request.addProperty("Tax", Tax);
                request.addProperty("ExtensionType", ExtensionType);


                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

                envelope.dotNet = true;
                envelope.setOutputSoapObject(request);

                HttpTransportSE transporte = new HttpTransportSE(service_url + "?WSDL");

                transporte.debug = true;
                transporte.call("http://tempuri.org/AddPolicyParticular", envelope);

                SoapObject response = (SoapObject) envelope.bodyIn;

                Log.e("Object response", response.toString());

                addPolParticularResult = response.toString();

                Log.d("Registration Activity", addPolParticularResult);

                Log.d("AddNewLeadResult", addPolParticularResult);


            } catch (Exception e) {
                e.printStackTrace();
                Log.e("inBackgAddPolPart","" + e.getMessage());
            }

            return addPolParticularResult;

        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            try {
                if (!addPolParticularResult.equals("AddPolicyParticularResponse{AddPolicyParticularResult=Saved; }")
                        && addPolParticularResult.equals("AddPolicyParticularResponse{AddPolicyParticularResult=Error; }")) {
                    new AlertDialog.Builder(Add_New_Policy_Fixed.this)
                            .setTitle("New Policy")
                            .setMessage("Information is not valid")
                            .setPositiveButton("OK", null)
                            .create().show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("AddPOLPARTONPOSTERR","" + e.getMessage());
            }

        }
    }

    // Takes the first two numbers in the text as customer number and control number
    private void getAlphaNumeric(String alphaNum) {
        try {
            Pattern p = Pattern.compile("-?\\d+");
            Matcher m = p.matcher(alphaNum);

            ArrayList<String> alphaNumericArray = new ArrayList<>();
            while (m.find()) {
                alphaNumericArray.add(m.group());
            }

            nonLifeCustNo = alphaNumericArray.get(0);
            nonLifeControlNo = alphaNumericArray.get(1);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ERRALPHANUM","" + e.getMessage());
        }
    }

    private String randomName(String alphaNum) {
        try {
            int min = 100000;

            Random count = new Random(System.currentTimeMillis());
            int randomNum = count.nextInt(900000) + min;
            String newPicName = null;
            SimpleDateFormat dateFormat = new SimpleDateFormat("ddMMyyyy HHmmss");

            Calendar calendar = Calendar.getInstance();

            newPicName = String.valueOf(randomNum) + "D" + dateFormat.format(calendar.getTime()) + "C" + alphaNum;
            return newPicName;

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ERRRANDNAME","" + e.getMessage());
        }
        return null;
    }

    private void sendSms() {
        try {
            String receiptNo = tv_Enter_Receipt_No.getText().toString();
            String estName = tv_Enter_Est_Name.getText().toString();
            String totalPremium = tv_Enter_Tot_Premium.getText().toString();
            String contactNo = et_Phone.getText().toString();

            String phoneNo = "+91" + contactNo;
            String message = "Dear " + estName + "," + "\n" + "We have received the payment of Rs. " + totalPremium + " against your Vyapari Suraksha Bima Policy and your Receipt no. is: " + receiptNo + "." + "\n"
                    + "You can login with your user credentials as :" + "\n" +
                    "Username : " + createCustUserName + "\n" +
                    "Password : " + Password + "\n" +
                    "Team LEADS";

            SmsManager smsManager = SmsManager.getDefault();
            ArrayList<String> parts = smsManager.divideMessage(message);
            smsManager.sendMultipartTextMessage(phoneNo, null, parts, null, null);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ERRSMSSENDBACK","" + e.getMessage());
        }
    }

    private class createCustUserAsynchTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            try {
                create_Cust_User_Parsing();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

        }
    }

    public void sendEMail(String external_Email_ID) {
        MailSender m = new MailSender("sender@mail.example", "YOUR_MAIL_PASSWORD");

        String receiptNo = tv_Enter_Receipt_No.getText().toString();
        String estName = tv_Enter_Est_Name.getText().toString();
        String totalPremium = tv_Enter_Tot_Premium.getText().toString();

        String message = "Dear " + htmlText(estName) + "," + "<br>" + "<p>We have received the payment of Rs. " + htmlText(totalPremium) + " against your<b> Vyapari Suraksha Bima Policy</b> and your Receipt no. is: " + htmlText(receiptNo) + "." + "<br>"
                + "You can login with your user credentials given below :" + "<br>" +
                "Username : " + htmlText(createCustUserName) + "<br>" +
                "Password : " + htmlText(Password) + "</p>" +
                "<br>" + "<p>Team LEADS</p>";

        try {
            m.sendMail("SaibaMobi New Polciy Details", message, "sender@mail.example", external_Email_ID);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ERRSENDMAILBACK","" + e.getMessage());
        }
    }

    private static String htmlText(String text) {
        return text == null ? null : TextUtils.htmlEncode(text);
    }

    private void setDateonCreate() {
        try {
            if (mDay1 < 15) {
                int addMonth = 0;
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                Calendar c = Calendar.getInstance();
                c.setTime(sdf.parse(et_PolDetailDate.getText().toString()));
                c.set(Calendar.DAY_OF_YEAR, 15);
                c.add(Calendar.YEAR, 0);
                c.add(Calendar.MONTH, mMonth1);

                String outputStartDateStr = new SimpleDateFormat("dd-MM-yyyy").format(c.getTime());
                et_PolDetailStartDate.setText(outputStartDateStr);

                Calendar c2 = Calendar.getInstance();
                c2.setTime(sdf.parse(et_PolDetailDate.getText().toString()));
                c2.set(Calendar.DAY_OF_YEAR, 14);
                c2.add(Calendar.YEAR, 1);
                c2.add(Calendar.MONTH, mMonth1);

                String outputEndDateStr = new SimpleDateFormat("dd-MM-yyyy").format(c2.getTime());
                Log.e(" < 15 MaxDays", addMonth + "");
                et_PolDetailEndDate.setText(outputEndDateStr);

            } else if (mDay1 > 14 && mMonth1 < 11) {
                int addMonthEve = 0;
                Calendar c = Calendar.getInstance();
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                c.setTime(sdf.parse(et_PolDetailDate.getText().toString()));
                c.set(Calendar.DAY_OF_MONTH, 1);
                c.add(Calendar.YEAR, 0);
                c.add(Calendar.MONTH, 1);

                String outputStartDateStr = new SimpleDateFormat("dd-MM-yyyy").format(c.getTime());
                et_PolDetailStartDate.setText(outputStartDateStr);

                Calendar cal = Calendar.getInstance();
                Log.e("", addMonthEve + "");
                cal.setTime(sdf.parse(et_PolDetailDate.getText().toString()));
                cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
                cal.add(Calendar.MONTH, 0);
                cal.add(Calendar.YEAR, 1);

                String outputEndDateStr = new SimpleDateFormat("dd-MM-yyyy").format(cal.getTime());

                et_PolDetailEndDate.setText(outputEndDateStr);
            } else if (mDay1 > 14 && mMonth1 > 10) {
                int addMonthDec = 0;
                Calendar c = Calendar.getInstance();
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                c.setTime(sdf.parse(et_PolDetailDate.getText().toString()));
                c.set(Calendar.DAY_OF_MONTH, 1);
                c.add(Calendar.YEAR, 0);
                c.add(Calendar.MONTH, 1);

                String outputStartDateStr = new SimpleDateFormat("dd-MM-yyyy").format(c.getTime());
                et_PolDetailStartDate.setText(outputStartDateStr);

                Calendar cal = Calendar.getInstance();
                Log.e("", addMonthDec + "");
                cal.setTime(sdf.parse(et_PolDetailDate.getText().toString()));
                cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
                cal.add(Calendar.MONTH, 0);
                cal.add(Calendar.YEAR, 1);

                String outputEndDateStr = new SimpleDateFormat("dd-MM-yyyy").format(cal.getTime());

                et_PolDetailEndDate.setText(outputEndDateStr);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void custom_Toast(String message, int layout_Resource) {

        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(layout_Resource, null);

        TextView text = (TextView) layout.findViewById(R.id.text_Toast_Message);

        text.setText(message);

        Toast toast = new Toast(this);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
