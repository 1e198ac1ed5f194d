package com.mellebex.probus.Activity.Policy;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.mellebex.probus.DatabaseHelper.SaibaMobiDataHelper;
import com.mellebex.probus.R;
import com.mellebex.probus.Utility.ValidationChecks;
import java.io.File;
import java.io.FileOutputStream;

/**
 * Screen for entering the four fixed-policy sums insured (fire, burglary, cash in transit, cash in
 * safe), deriving each premium and the net, gross and payment totals.
 */
public class Add_New_Policy_Fixed extends AppCompatActivity implements Animation.AnimationListener {
    EditText et_Enter_SI;
    TextView tv_Title_SI;
    private View alerView;

    // CUSTOMER INFO
    EditText et_ApplicantName;
    EditText et_Address;
    EditText et_Pin;
    EditText et_Phone;
    EditText et_Alternate_No;
    EditText et_Email;


    ListView listPAMember;


    EditText et_pp_Emp_Covered;

    // Final Premium
    EditText et_firealliedRsPremium;
    EditText et_BurglaryRsPremium;
    EditText et_CashinTransRsPremium;
    EditText et_CashinSafeRsPremium;
    EditText et_NetPremium;
    EditText et_Gross_Premium;
    EditText et_Payment_Amount;

    // SUM INSURED'S......
    EditText et_BurglarySuminsured;
    EditText et_firealliedSuminsured;
    EditText et_CashinTransSuminsured;
    EditText et_CashinSafeSuminsured;

    // ENTERED SUM INSURED'S......
    TextView tv_Enter_Fire_Sum_Insured;
    TextView tv_Enter_Burgulary_Sum_Insured;
    TextView tv_Enter_Cash_Transit_Sum_Insured;
    TextView tv_Enter_Cash_Counter_Sum_Insured;

    TextView tv_ApplicantName;
    TextView tv_Address;
    TextView tv_Pin;
    TextView tv_Phone;
    TextView tv_Alternate_No;
    /**
     * These hold the rate times the sum insured, before the division by 10 that produces the
     * values shown in the premium fields, so each is ten times the shown premium.
     */
    float firePremium, burglaryPrem, cashTransitPrem, cashSafePrem;
    float suminsuredFireDouble;
    float sumInsuredCashTransit;
    float sumInsuredBurglaryDouble;
    float sumInsuredCashSafe;
    /**
     * Selects the sum being entered: 1 fire, 2 burglary, 3 cash in transit, 4 cash in safe. Any
     * other value leaves the dialog title as laid out, and Show does nothing.
     */
    float PremSelected;
    int i;

    /**
     * List visibility depends only on the adapter count. The entered PA number is parsed but only
     * logged.
     */
    private void checkNumberofPa() {
        try {
            String numberOfPaCoveredVal = et_pp_Emp_Covered.getText().toString();

            int numberOfPa;
            int listPaCount;

            // An empty count field treats the list count as 0, so the list is hidden even if the
            // adapter has rows. A non-numeric count throws before the adapter is read, and the
            // catch leaves visibility unchanged. A non-empty count needs an adapter already set on
            // listPAMember.
            if (numberOfPaCoveredVal.equals(null) || numberOfPaCoveredVal.equalsIgnoreCase("")) {
                numberOfPa = 0;
                listPaCount = 0;
            } else {
                // getting number of PA....
                numberOfPa = Integer.parseInt(numberOfPaCoveredVal);

                // get the list PA count....
                listPaCount = listPAMember.getAdapter().getCount();
            }

            Log.i("NoOFPAListITEMONRESUME", numberOfPa + " " + listPaCount);

            if (listPaCount == 0) { // if listPACount == 0 than it means there is no record of PA to show...
                // checking listPAMember visiblity..... SO we insure that list view visibility will be gone..
                if (listPAMember.getVisibility() == View.VISIBLE) {
                    // hiding the PA member
                    listPAMember.setVisibility(View.GONE);
                }
            } else if (listPAMember.getVisibility() == View.GONE) {
                // List view should be visible
                listPAMember.setVisibility(View.VISIBLE);
            }

            // This applies the same count rule again, so the visibility ends the same as after the
            // block above.
            if (listPaCount != 0) {
                // checking listPAMember visiblity..... SO we insure that list view visibility will be visible..
                if (listPAMember.getVisibility() == View.GONE) {
                    // List view should be visible
                    listPAMember.setVisibility(View.VISIBLE);
                }

            } else if (listPAMember.getVisibility() == View.VISIBLE) {
                // hiding the PA member
                listPAMember.setVisibility(View.GONE);
            }


        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ERROR CHECKINGNOOFPA", "" + e.getMessage());
        }
    }


    // firealliedPremium....
    public void calculation() {
        try {
            // The fire rate is 0.0035 of the sum insured, and a tenth of that is shown. For
            // example, 100000 gives 350, shown as about 35.
            firePremium = suminsuredFireDouble * 0.0035f;
            float firePremiumRs = firePremium / 10;

            Log.i("firePremium", "" + firePremium);

            String firePremRsString = firePremiumRs + "";

            // The text comes from float-to-string, such as "35.0". allPremiumsSet parses it back,
            // so it must stay numeric.
            et_firealliedRsPremium.setText(firePremRsString);
            et_firealliedSuminsured.clearFocus();
            et_BurglarySuminsured.requestFocus();
            et_BurglarySuminsured.requestFocusFromTouch();
            et_BurglarySuminsured.hasFocusable();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // burgularpremium
    public void calculationBur() {
        try {
            // The burglary rate is 0.0005 of the sum insured, and a tenth is shown. For example,
            // 100000 gives 50, shown as about 5.
            burglaryPrem = sumInsuredBurglaryDouble * 0.0005f;
            float burglaryPremiumRs = burglaryPrem / 10;
            String sumInsuredforbur = burglaryPremiumRs + "";
            et_BurglaryRsPremium.setText(sumInsuredforbur);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Cashintransitpremium....
    public void calculationCashTrans() {
        try {
            // The cash in transit rate is 0.015 of the sum insured, and a tenth is shown. For
            // example, 100000 gives 1500, shown as about 150.
            cashTransitPrem = sumInsuredCashTransit * 0.015f;
            float transitPremiumRs = cashTransitPrem / 10;
            String sumInsuredCashinTrans = transitPremiumRs + "";
            et_CashinTransRsPremium.setText(sumInsuredCashinTrans);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // CashinSafesumPremium....
    public void calculationCashSafe() {
        try {
            // The cash in safe rate is 0.01 of the sum insured, and a tenth is shown. For example,
            // 100000 gives 1000, shown as about 100.
            cashSafePrem = sumInsuredCashSafe * 0.01f;
            float safePremiumRs = cashSafePrem / 10;
            String sumInsuredCashinSafe = safePremiumRs + "";

            et_CashinSafeRsPremium.setText(sumInsuredCashinSafe);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Sum All sum insured
    private String totalSumInsured() {
        try {

            String s_et_firealliedSuminsured = et_firealliedSuminsured.getText().toString();
            String s_et_BurglarySuminsured = et_BurglarySuminsured.getText().toString();
            String s_et_CashinTransSuminsured = et_CashinTransSuminsured.getText().toString();
            String s_et_CashinSafeSuminsured = et_CashinSafeSuminsured.getText().toString();

            // Every one of the four fields must hold a number. If any is empty or non-numeric,
            // parseFloat throws and the method returns null, so callers must handle null.
            float totalSum = Float.parseFloat(s_et_firealliedSuminsured) + Float.parseFloat(s_et_BurglarySuminsured) + Float.parseFloat(s_et_CashinTransSuminsured) + Float.parseFloat(s_et_CashinSafeSuminsured);

            String allPremium = String.valueOf(totalSum);

            return allPremium;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    private void showAlert() {
        try {

            // A fresh view is inflated on every call, and et_Enter_SI and tv_Title_SI are rebound
            // to it, so they always refer to the newest dialog.
            alerView = LayoutInflater.from(Add_New_Policy_Fixed.this).inflate(R.layout.new_policy_pol_par_dialog_input, null);
            tv_Title_SI = (TextView) alerView.findViewById(R.id.tv_Title_SI);

            et_Enter_SI = (EditText) alerView.findViewById(R.id.et_Enter_SI);

            if (PremSelected == 1) {
                tv_Title_SI.setText("Fire Sum Insured");
            } else if (PremSelected == 2) {
                tv_Title_SI.setText("Burglary Sum Insured");
            } else if (PremSelected == 3) {
                tv_Title_SI.setText("Cash in Transit");
            } else if (PremSelected == 4) {
                tv_Title_SI.setText("Cash in Safe");
            }
            // The dialog only records input. Premiums and totals change only in the Show handler.
            new AlertDialog.Builder(this)
                    .setTitle("New Policy")
                    .setView(alerView)
                    .setPositiveButton("Show", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // This handler runs after showAlert has returned, so the try/catch in
                            // showAlert does not cover it.
                            if (PremSelected == 1) {
                                // An empty entry only shows a toast. The sum field, its premium
                                // and the totals keep their previous values.
                                if (et_Enter_SI.getText().toString().equals(null) || et_Enter_SI.getText().toString().equalsIgnoreCase(null) || et_Enter_SI.getText().toString().isEmpty()) {
                                    Toast.makeText(getApplicationContext(), "Please Enter Fire Sum Insured.", Toast.LENGTH_SHORT).show();
                                } else {
                                    String et_firealliedSuminsuredVal = et_Enter_SI.getText().toString();
                                    et_firealliedSuminsured.setText(et_firealliedSuminsuredVal);
                                    tv_Enter_Fire_Sum_Insured.setText(et_firealliedSuminsuredVal);
                                    // The entry must be a whole number within int range, such as
                                    // "100000". Text like "1.5" makes parseInt throw here.
                                    suminsuredFireDouble = Integer.parseInt(et_firealliedSuminsuredVal);
                                    calculation();
                                    // Run after the premium field is set, so the totals include
                                    // the new value once all four premiums are filled.
                                    allPremiumsSet();

                                    // Focus advances to the next sum field in the order fire,
                                    // burglary, cash in transit, cash in safe. Cash in safe is
                                    // last, so its branch moves no focus.
                                    et_firealliedSuminsured.clearFocus();
                                    et_BurglarySuminsured.requestFocus();
                                    et_BurglarySuminsured.requestFocusFromTouch();
                                    et_BurglarySuminsured.hasFocusable();
                                }


                            } else if (PremSelected == 2) {
                                if (et_Enter_SI.getText().toString().equals(null) || et_Enter_SI.getText().toString().equalsIgnoreCase(null) || et_Enter_SI.getText().toString().isEmpty()) {
                                    Toast.makeText(getApplicationContext(), "Please Enter Burglary Sum Insured.", Toast.LENGTH_SHORT).show();
                                } else {
                                    String et_BurglarySuminsuredVal = et_Enter_SI.getText().toString();
                                    et_BurglarySuminsured.setText(et_BurglarySuminsuredVal);
                                    tv_Enter_Burgulary_Sum_Insured.setText(et_BurglarySuminsuredVal);
                                    sumInsuredBurglaryDouble = Integer.parseInt(et_BurglarySuminsuredVal);
                                    calculationBur();
                                    allPremiumsSet();

                                    et_BurglarySuminsured.clearFocus();
                                    et_CashinTransSuminsured.requestFocus();
                                    et_CashinTransSuminsured.requestFocusFromTouch();
                                    et_CashinTransSuminsured.hasFocusable();
                                }


                            } else if (PremSelected == 3) {
                                if (et_Enter_SI.getText().toString().equals(null) || et_Enter_SI.getText().toString().equalsIgnoreCase(null) || et_Enter_SI.getText().toString().isEmpty()) {
                                    Toast.makeText(getApplicationContext(), "Please Enter Cash in Transit.", Toast.LENGTH_SHORT).show();
                                } else {
                                    String et_CashinTransSuminsuredVal = et_Enter_SI.getText().toString();
                                    et_CashinTransSuminsured.setText(et_CashinTransSuminsuredVal);
                                    tv_Enter_Cash_Transit_Sum_Insured.setText(et_CashinTransSuminsuredVal);
                                    sumInsuredCashTransit = Integer.parseInt(et_CashinTransSuminsuredVal);
                                    calculationCashTrans();
                                    allPremiumsSet();

                                    et_CashinTransSuminsured.clearFocus();
                                    et_CashinSafeSuminsured.requestFocus();
                                    et_CashinSafeSuminsured.requestFocusFromTouch();
                                    et_CashinSafeSuminsured.hasFocusable();
                                }

                            } else if (PremSelected == 4) {
                                if (et_Enter_SI.getText().toString().equals(null) || et_Enter_SI.getText().toString().equalsIgnoreCase(null) || et_Enter_SI.getText().toString().isEmpty()) {
                                    Toast.makeText(getApplicationContext(), "Please Enter Cash in Safe.", Toast.LENGTH_SHORT).show();
                                } else {
                                    String et_CashinSafeSuminsuredVal = et_Enter_SI.getText().toString();
                                    et_CashinSafeSuminsured.setText(et_CashinSafeSuminsuredVal);
                                    tv_Enter_Cash_Counter_Sum_Insured.setText(et_CashinSafeSuminsuredVal);
                                    sumInsuredCashSafe = Integer.parseInt(et_CashinSafeSuminsuredVal);
                                    calculationCashSafe();
                                    allPremiumsSet();
                                }

                            }

                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    }).create().show();

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ERRR ALERTVIEW", "" + e.getMessage());
        }
    }

    // All premium set final....
    private void allPremiumsSet() {
        try {
            String v_et_firealliedRsPremium = et_firealliedRsPremium.getText().toString();
            String v_et_BurglaryRsPremium = et_BurglaryRsPremium.getText().toString();
            String v_et_CashinTransRsPremium = et_CashinTransRsPremium.getText().toString();
            String v_et_CashinSafeRsPremium = et_CashinSafeRsPremium.getText().toString();

            // Totals are written only when all four premium fields are filled. Until then, the
            // net, gross and payment fields keep whatever they held.
            if (!v_et_firealliedRsPremium.isEmpty() && !v_et_BurglaryRsPremium.isEmpty() && !v_et_CashinTransRsPremium.isEmpty() && !v_et_CashinSafeRsPremium.isEmpty()) {

                // This sums the shown premiums (already divided by 10), not the float fields. For
                // example, 35 + 5 + 150 + 100 gives 290.
                float TPremium = Float.parseFloat(v_et_firealliedRsPremium) + Float.parseFloat(v_et_BurglaryRsPremium) + Float.parseFloat(v_et_CashinTransRsPremium) + Float.parseFloat(v_et_CashinSafeRsPremium);

                String totalPremium = String.valueOf(TPremium);

                // The net premium is written before the gross is computed, so a failure in the
                // gross step still leaves the net updated.
                et_NetPremium.setText(totalPremium);

                // The multiplier is 0, so gst is always 0 and adds nothing to the gross.
                float gst = 0 * TPremium;
                // Gross is 34 per covered employee plus the net. For example, 2 employees and a
                // net of 290 give 68 + 290 = 358. An empty or non-numeric employee count throws,
                // and the gross and payment fields are then not updated.
                String grossPremum = String.valueOf(((Float.parseFloat(et_pp_Emp_Covered.getText().toString())) * 34) + (TPremium + gst));


                et_Gross_Premium.setText(grossPremum);
                et_Payment_Amount.setText(grossPremum);


            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("All PREMSET", "" + e.getMessage());
        }

    }

    // save screenshot to take for sharing
    private void saveBitmap(Bitmap bitmap, String receiptNo, String shareText, String senderEmail) {
        try {

            // This is a fixed file name under external storage, so each save overwrites the
            // previous image.
            String imagePath = Environment.getExternalStorageDirectory() + File.separator + "Pictures/Screenshots.png";

            File imagePDF = new File(imagePath);

            try {
                FileOutputStream fos = new FileOutputStream(imagePDF);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();

                // Mail is offered only after the file was written and closed. If writing fails,
                // the catch below skips sending.
                sendMail(imagePath, receiptNo, shareText, senderEmail);

            } catch (Exception e) {
                e.printStackTrace();
                Log.e("ERRSAVEBITINNER", "" + e.getMessage());


            }


        } catch (Exception e) {
            e.printStackTrace();
            Log.e("EERSAVEBITMAP", "" + e.getMessage());
        }


    }

    // send generated image to mail....
    private void sendMail(String filepath, String receiptNo, String shareText, String senderEmail) {
        try {

            Intent intent = new Intent(Intent.ACTION_SEND);
            // EXTRA_EMAIL takes an array of recipients. The only recipient is the address passed
            // as senderEmail.
            intent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{senderEmail});
            intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Policy Receipt No. : " + receiptNo);
            intent.putExtra(android.content.Intent.EXTRA_TEXT, shareText);
            intent.setType("image/*");
            // The attachment points at the path just written by saveBitmap.
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + filepath));
            startActivity(Intent.createChooser(intent, "Send mail"));


        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ERRSENDMAIL", "" + e.getMessage());
        }


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();

        try {
            // Members are loaded first so the adapter count read by checkNumberofPa reflects the
            // current list.
            showPAMem();            // Show PA members...
            checkNumberofPa();      // to Show/hide PAMember List when activity resume

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ERRONRESUME", "" + e.getMessage());
        }

    }

    // select image
    private void selectImage() {
        final CharSequence[] items = {"Camera", "Choose from Gallery", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add Photo");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {
                // Choices are matched by their label text, so renaming an entry in items needs the
                // same change here.
                if (items[position].equals("Camera")) {
                    // opening camera for new image
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // Request code 1 marks a camera result, and 2 marks a gallery result.
                    startActivityForResult(intent, 1);
                } else if (items[position].equals("Choose from Gallery")) {
                    // picking an image from the gallery
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setType("image/*");
                    startActivityForResult(Intent.createChooser(intent, "Select File"), 2);
                } else if (items[position].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        new SaibaMobiDataHelper(getApplicationContext()).close();
    }

    private float calculateEarthCover() {
        try {
            // The fire sum insured is the base. If that field is empty or non-numeric, the catch
            // returns 0.
            float sumInsuredEarth = Float.parseFloat((et_firealliedSuminsured.getText().toString()));
            // This is 5 per 100000 of the sum insured. For example, 1000000 gives 50.
            float earthCoverPremiumWithoutTax = (sumInsuredEarth * 5) / 100000;
            // Tax is 14.5% on top. For example, 50 becomes 50 + 7.25 = 57.25.
            float earthCoverPremiumWithTax = earthCoverPremiumWithoutTax + (0.145f * earthCoverPremiumWithoutTax);
            return earthCoverPremiumWithTax;

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ERREARTHCOVER", "" + e.getMessage());
            return 0;
        }

    }

    // text listeners
    private void custSecAddOnTextListeners() {
        try {
            final ValidationChecks vd = new ValidationChecks();

            // Applicant name
            et_ApplicantName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The check runs after every edit, so the label reflects the current text.
                    vd.checkValidationError(et_ApplicantName, tv_ApplicantName, "Name of Establishment");
                }
            });


            // Address
            et_Address.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    vd.checkValidationError(et_Address, tv_Address, "Address");
                }
            });


            // Pincode
            et_Pin.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Fewer than 6 characters shows the shortfall as a negative count. For
                    // example, 4 characters shows "( -2)".
                    if (s.length() < 6) {
                        tv_Pin.setVisibility(View.VISIBLE);
                        tv_Pin.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                        int length = s.length() - 6;
                        tv_Pin.setText("Invalid Pincode  ( " + length + ")");
                        tv_Pin.setTextColor(Color.RED);
                    } else if (s.length() == 6) {
                        tv_Pin.setVisibility(View.VISIBLE);
                        tv_Pin.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                        tv_Pin.setText("Pincode");
                        tv_Pin.setTextColor(Color.GRAY);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });


            // Phone Number
            et_Phone.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Fewer than 10 characters shows the shortfall as a negative count. For
                    // example, 7 characters shows "( -3)". Longer than 10 leaves the label as it
                    // was.
                    if (s.length() < 10) {
                        tv_Phone.setVisibility(View.VISIBLE);
                        tv_Phone.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                        int length = s.length() - 10;
                        tv_Phone.setText("Mobile No. Invalid   ( " + length + ")");
                        tv_Phone.setTextColor(Color.RED);
                    } else if (s.length() == 10) {
                        tv_Phone.setVisibility(View.VISIBLE);
                        tv_Phone.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                        tv_Phone.setText("Mobile No.");
                        tv_Phone.setTextColor(Color.GRAY);
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });


            // Alternate Phone Number
            et_Alternate_No.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // This uses the same 10-character rule as the mobile number. For example, 8
                    // characters shows "( -2)". Longer than 10 leaves the label unchanged.
                    if (s.length() < 10) {
                        tv_Alternate_No.setVisibility(View.VISIBLE);
                        tv_Alternate_No.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                        int length = s.length() - 10;
                        tv_Alternate_No.setText("Alternate No. Invalid   ( " + length + ")");
                        tv_Alternate_No.setTextColor(Color.RED);
                    } else if (s.length() == 10) {
                        tv_Alternate_No.setVisibility(View.VISIBLE);
                        tv_Alternate_No.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                        tv_Alternate_No.setText("Alternate No.");
                        tv_Alternate_No.setTextColor(Color.GRAY);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // mail
            et_Email.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Checked after each edit, so the email state follows the current text.
                    checkEmail();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ERRADDTEXTLISTENRS", "" + e.getMessage());
        }
    }
}
