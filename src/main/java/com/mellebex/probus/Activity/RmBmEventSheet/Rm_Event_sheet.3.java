package com.mellebex.probus.Activity.RmBmEventSheet;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Toast;
import com.mellebex.probus.DatabaseHelper.SaibaMobiDataHelper;
import com.mellebex.probus.PojoModel.Insurer_branch_pojo;
import com.mellebex.probus.Utility.BasicUtility;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class Rm_Event_sheet extends Fragment {
	public static final String SaibaMobi_ImagePath= Environment.getExternalStorageDirectory().getAbsolutePath()+"/SaibaMobiImages/";
	String service_url;
	EditText et_distance, et_rate_km, et_amount,et_paid;
	String cust_status;
	String current_call_status;
	String insurer_name;
	String tpa_name;
	String str_paid;
	String InsurerNameSelected;
	String returnedResponse;
	String tpaNameSelections;
	String selectName;
	String Col;
	int i;
	
	private GridView grid;
	private List<String> listOfImagesPath;
	String survey_name;
	double _distance;
	double _rate_km;
	double _amount;
	double _total_amount;
	
	ArrayList<String> pending_metter_list;
	ArrayList<String> customer_status_list;
	ArrayList<String> current_call_status_list;
	ArrayList<String> insurerName_list;
	ArrayList<String> insurerBranch_list;
	ArrayList<String> insurer_code_list;
	ArrayList<String> TpaNAme_list;
	ArrayList<String> TpaBranch_list;
	ArrayList<String> Tpa_code_list;
	ArrayList<String> surveyorNAme_list;
	private DateFormat dateFormat; 
	Button button_cam_option;

	Bitmap bmp;

//Camera Button

	@SuppressWarnings("deprecation")
	private void selectImage() {
		final CharSequence[] items = {"Camera", "Choose from Gallery","Cancel"};
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle("Add Photo");
		builder.setItems(items, new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int item) {
				if (items[item].equals("Camera")) {
					Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
					startActivityForResult(intent, 0);  
				} else if (items[item].equals("Choose from Gallery")) {
					Intent intent = new Intent(
							Intent.ACTION_PICK,
							android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);	          
					intent.setType("image/*");
					startActivityForResult(Intent.createChooser(intent, "Select File"),1);

				} else if (items[item].equals("Cancel")) {
					dialog.dismiss();
				}
			}
		});
		builder.show();
	}
	
	public void deleteTravell()
	{
		SaibaMobiDataHelper db = new SaibaMobiDataHelper(getActivity());
		SQLiteDatabase _db = db.getWritableDatabase();
		_db.delete("travelling_exp", null, null);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		FileOutputStream out = null;
		File directory;
		if (resultCode == getActivity().RESULT_OK) {
			if (requestCode == 0)  //Camera
			{
				bmp = (Bitmap) data.getExtras().get("data");

				String timeStamp = dateFormat.format(new Date());
				directory = new File (SaibaMobi_ImagePath);
				directory.mkdirs();
				String imgPath= SaibaMobi_ImagePath + timeStamp+ ".jpg";

				try {
					out = new FileOutputStream(imgPath);
					bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
					out.close();
					out = null;

				} catch (FileNotFoundException e) {
					e.getMessage();

					Toast.makeText(getActivity(), "HERE 1"+e.getMessage(), Toast.LENGTH_LONG).show();
				} catch (IOException e) {

					e.printStackTrace();
					Toast.makeText(getActivity(), "HERE 2", Toast.LENGTH_SHORT).show();
				}

				listOfImagesPath = null;
				listOfImagesPath = RetriveCapturedImagePath();

				if (listOfImagesPath != null) {

					grid.setAdapter(new ImageListAdapter(getActivity().getApplicationContext(),listOfImagesPath));

				}
				button_cam_option.setVisibility(View.GONE);
			}
			else if (requestCode == 1)  //Gallery
			{
				
				
				try {
					InputStream stream = getActivity().getContentResolver().openInputStream(data.getData());
					bmp = BitmapFactory.decodeStream(stream);
					stream.close();
				} catch (FileNotFoundException e) {

					e.printStackTrace();
					Log.e("InpStreamGalleryOpt", e.getMessage());
				} catch (IOException e) {

					e.printStackTrace();
					Log.e("2 Input Stream ", e.getMessage());
				}
				
				String timeStamp = dateFormat.format(new Date());
				directory = new File (SaibaMobi_ImagePath);
				directory.mkdirs();
				String imgPath= SaibaMobi_ImagePath + timeStamp+ ".jpg";

				try {
					out = new FileOutputStream(imgPath);
					bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
					out.close();
					out = null;

				} catch (FileNotFoundException e) {

					e.getMessage();
					Toast.makeText(getActivity(), "HERE 1"+e.getMessage(), Toast.LENGTH_LONG).show();
				} catch (IOException e) {

					e.printStackTrace();
					Toast.makeText(getActivity(), "HERE 2", Toast.LENGTH_SHORT).show();
				}

				listOfImagesPath = null;
				listOfImagesPath = RetriveCapturedImagePath();

				if (listOfImagesPath != null) {

					grid.setAdapter(new ImageListAdapter(getActivity().getApplicationContext(),listOfImagesPath));

				}
				button_cam_option.setVisibility(View.GONE);
			}
		}
	}

//Rate Calculation

	public void Calculation()
	{
		if(!et_distance.getText().toString().equalsIgnoreCase("")&&!et_rate_km.getText().toString().equalsIgnoreCase(""))
		{
			_amount=_distance*_rate_km;
			String amount_value=String.format("%10.2f", _amount);
			et_amount.setText(amount_value);
			String total_temp=new SaibaMobiDataHelper(getActivity()).updateTotalPaid();
			if (!total_temp.equals("null") && !total_temp.equals("0") && !total_temp.equals("")){_total_amount = Double.parseDouble(total_temp);}
			else{_total_amount=0;}
			str_paid=String.format("%10.2f", _total_amount);
			double dbl1 = Double.parseDouble(amount_value) + Double.parseDouble(str_paid);
			String total_paid_amt=""+(dbl1);
			et_paid.setText(total_paid_amt.trim());//total paid
		}
	}
	
	public void newCalculation()
	{
			String total_paid=new SaibaMobiDataHelper(getActivity()).updateTotalPaid();
			if (!total_paid.equals("null") && !total_paid.equals("0") && !total_paid.equals("")){_total_amount = Double.parseDouble(total_paid);}
			else{_total_amount=0;}
			String amount_value=String.format("%10.2f", _amount);
			str_paid=String.format("%10.2f", _total_amount);
			double dbl1 = Double.parseDouble(amount_value) + Double.parseDouble(str_paid);
			String total_paid_amt=""+(dbl1);
			et_paid.setText(total_paid_amt.toString().trim());//total paid
		
	}

	
	
	private void Pending_metter_parsing()
	{//For Pending Matter
		try {
			HttpClient Postclient = new DefaultHttpClient();//get instance 
			HttpContext localContex = new BasicHttpContext();

			HttpPost httpPost = new HttpPost(service_url+"/GetPendingMatter");
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			HttpResponse httpresponse_pm = Postclient.execute(httpPost,localContex);
			Log.e("getPanding ", "getPanding "+httpresponse_pm);
			InputStream re_pendingMatter= httpresponse_pm.getEntity().getContent(); 



			DocumentBuilderFactory dbFactory_pm = DocumentBuilderFactory.newInstance();
			DocumentBuilder db_pm = dbFactory_pm.newDocumentBuilder();

			Document doc= db_pm.parse(re_pendingMatter);
			pending_metter_list.clear();
			pending_metter_list.add(0,"Select");

			if(doc != null)
			{
				NodeList nl = doc.getElementsByTagName("ForPendingMatter");
				if(nl!=null && nl.getLength() > 0)
				{
					for (int i_pm = 0; i_pm < nl.getLength(); i_pm++) 
					{
						Element rowElement = (Element) nl.item(i_pm);
						Element pendmetter= (Element)rowElement.getElementsByTagName("Matter").item(0);

						try
						{
							if(pendmetter.getFirstChild()!=null)
							{
								Col=pendmetter.getFirstChild().getNodeValue();

								pending_metter_list.add(Col);
							}
						}
						catch (Exception e1) 
						{
							e1.printStackTrace();
						}
					}

				}		
			}
		}
		catch(Exception e) 
		{
			e.printStackTrace();
		} 		

	}

	//Customer Status

	public void Customer_Status_parsing()
	{
		try {
			HttpClient httpClient1 = new DefaultHttpClient();//get instance 
			HttpContext localContext1 = new BasicHttpContext();

			HttpPost httpPost_custs = new HttpPost(service_url+"/GetCustStatus");
			List<NameValuePair> nameValuePairs_custs = new ArrayList<NameValuePair>();
			httpPost_custs.setEntity(new UrlEncodedFormEntity(nameValuePairs_custs));
			HttpResponse httpresponse_cust_status = httpClient1.execute(httpPost_custs,localContext1);
			Log.e("custstatus ", "custstatus "+httpresponse_cust_status);
			InputStream respo_cust_status= httpresponse_cust_status.getEntity().getContent(); 


			DocumentBuilderFactory dbFactory_custs = DocumentBuilderFactory.newInstance();
			DocumentBuilder db_custs = dbFactory_custs.newDocumentBuilder();

			Document doc= db_custs.parse(respo_cust_status);
			customer_status_list.clear();
			customer_status_list.add(0,"Select");
			if(doc != null)
			{
				NodeList Node_custs = doc.getElementsByTagName("ForCustStatus");
				if(Node_custs!=null && Node_custs.getLength() > 0)
				{
					for (int i3 = 0; i3 < Node_custs.getLength(); i3++) 
					{
						Element rowElement = (Element) Node_custs.item(i3);
						Element row = (Element)rowElement.getElementsByTagName("CustStatus").item(0);

						try
						{
							if(row.getFirstChild()!=null)
							{
								cust_status=row.getFirstChild().getNodeValue();
								customer_status_list.add(cust_status);
							}
						}
						catch (Exception e1) 
						{
							e1.printStackTrace();
						}
					}

				}		
			}
		}
		catch(Exception e) 
		{
			e.printStackTrace();
		} 			
	}

	//Call Status


	private void Current_Call_Status_parsing()

	{
		try {
			HttpClient httpClient2 = new DefaultHttpClient();//get instance 
			HttpContext localContext2 = new BasicHttpContext();

			HttpPost httpPost_cs = new HttpPost(service_url+"/GetCallStatus");
			List<NameValuePair> nameValuePairs_cs = new ArrayList<NameValuePair>();
			httpPost_cs.setEntity(new UrlEncodedFormEntity(nameValuePairs_cs));
			HttpResponse httpresponse_call_status = httpClient2.execute(httpPost_cs,localContext2);
			Log.e("callstatus ", "callstatus"+httpresponse_call_status);
			InputStream respo_call_status= httpresponse_call_status.getEntity().getContent(); 



			DocumentBuilderFactory dbFactory_cs = DocumentBuilderFactory.newInstance();
			DocumentBuilder db_cs = dbFactory_cs.newDocumentBuilder();

			Document doc= db_cs.parse(respo_call_status);
			current_call_status_list.clear();
			current_call_status_list.add(0,"Select");

			if(doc != null)
			{
				NodeList Node_call_status = doc.getElementsByTagName("ForCallStatus");
				if(Node_call_status!=null && Node_call_status.getLength() > 0)
				{
					for (int i2 = 0; i2 < Node_call_status.getLength(); i2++) 
					{
						Element rowElement_call = (Element) Node_call_status.item(i2);
						Element row_call = (Element)rowElement_call.getElementsByTagName("CallStatus").item(0);

						try
						{
							if(row_call.getFirstChild()!=null)
							{
								current_call_status=row_call.getFirstChild().getNodeValue();
								current_call_status_list.add(current_call_status);
							}
						}
						catch (Exception e1) 
						{
							e1.printStackTrace();
						}
					}

				}		
			}
		}
		catch(Exception e1) 
		{
			e1.printStackTrace();
		} 

	}

	//Insurer name

	private void Insurer_Name_parsing()
	{
		//Insurer Name
		try {
			HttpClient httpClient3 = new DefaultHttpClient();//get instance 
			HttpContext localContext3= new BasicHttpContext();

			HttpPost httpPostInsurer = new HttpPost(service_url+"/GetInsurer");
			List<NameValuePair> nameValueInsurer= new ArrayList<NameValuePair>();
			nameValueInsurer.add(new BasicNameValuePair("Search",selectName));
			httpPostInsurer.setEntity(new UrlEncodedFormEntity(nameValueInsurer));
			HttpResponse httpresponse_insurer = httpClient3.execute(httpPostInsurer,localContext3);
			Log.e("insurername ", "insurername "+httpresponse_insurer);
			InputStream respo_insurer= httpresponse_insurer.getEntity().getContent(); 


			DocumentBuilderFactory dbFactoryinsurer = DocumentBuilderFactory.newInstance();
			DocumentBuilder dbinsurer = dbFactoryinsurer.newDocumentBuilder();

			Document doc= dbinsurer.parse(respo_insurer);
			insurerName_list.clear();

			if(doc != null)
			{
				NodeList NI = doc.getElementsByTagName("ForInsurer");
				if(NI!=null && NI.getLength() > 0)
				{
					for (int i4 = 0; i4 < NI.getLength(); i4++) 
					{
						Element insurer = (Element) NI.item(i4);
						Element col_insr = (Element)insurer.getElementsByTagName("Insurer").item(0);

						try
						{
							if(col_insr.getFirstChild()!=null)
							{
								insurer_name=col_insr.getFirstChild().getNodeValue();

								insurerName_list.add(insurer_name);

							}
						}
						catch (Exception e1) 
						{
							e1.printStackTrace();
						}
					}

				}		
			}
		}
		catch(Exception e) 
		{
			e.printStackTrace();
		} 

	}

	private void Insurer_Branch_parsing() 
	{
		try
		{
		

			HttpClient httpClient = new DefaultHttpClient();//get instance 
			HttpContext localContext = new BasicHttpContext();
			HttpPost httpPost_insurer_branch = new HttpPost(service_url+"/InsurerBranch");
			List<NameValuePair> nameValuePairs_insurer_branch = new ArrayList<NameValuePair>();

			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);


			nameValuePairs_insurer_branch.add(new BasicNameValuePair("Insurer",InsurerNameSelected));		
			httpPost_insurer_branch.setEntity(new UrlEncodedFormEntity(nameValuePairs_insurer_branch));
			HttpResponse httpresponse = httpClient.execute(httpPost_insurer_branch,localContext);

			 
			 BufferedReader reader = new BufferedReader(new InputStreamReader(httpresponse.getEntity().getContent(), "UTF-8"));

			 String sResponse;
			 StringBuffer s_BInsurer = new StringBuffer("");

			 while ((sResponse = reader.readLine()) != null) {
			       s_BInsurer = s_BInsurer.append(sResponse);
			 }
			 returnedResponse=s_BInsurer.toString();

			 
			 BasicUtility.insurer_branch_list().clear();   

			 Element doc = BasicUtility.getDocElement(returnedResponse); 

			 NodeList nl = doc.getElementsByTagName("ForInsurerBranch");
			 insurerBranch_list.clear();
			 insurer_code_list.clear();
			 if(nl!=null && nl.getLength() > 0)
			 {
				 for (int i = 0; i < nl.getLength(); i++) 
				 {
					 Insurer_branch_pojo panchayathpojo=new Insurer_branch_pojo();

					 Element rowElement = (Element) nl.item(i);
					 Element rowInserbr= (Element)rowElement.getElementsByTagName("InsurerBranch").item(0);
					 Element rowInsercd = (Element)rowElement.getElementsByTagName("Branch").item(0);
					 try
					 {
						 if(rowInserbr.getFirstChild()!=null)
						 {
							 String insbranch=rowInserbr.getFirstChild().getNodeValue();
							 Log.e("InsurerBranch", "InsurerBranch  "+insbranch);

							 panchayathpojo.setBranch(insbranch);
							 insurerBranch_list.add(insbranch);

						 }
					 }
					 catch (Exception e1) 
					 {
						 e1.printStackTrace();
					 }

					 try
					 { 
						 if(rowInsercd.getFirstChild()!=null)
						 {
							 String inscode=rowInsercd.getFirstChild().getNodeValue();
							 Log.e("Branch", "Branch  "+inscode);

							 panchayathpojo.setBranch(inscode);
							 insurer_code_list.add(inscode);
						 } 

					 }
					 catch (Exception e1) 
					 {
						 e1.printStackTrace();
					 }
					 BasicUtility.insurer_branch_list().add(panchayathpojo);

				 }
			 } 


		}
		catch(Exception e) 
		{
			e.printStackTrace();
		} 		

	}

	//TPA 
	private void TPA_Name_parsing() 
	{
		try {
			HttpClient httpClientTPA = new DefaultHttpClient();//get instance 
			HttpContext localContext4= new BasicHttpContext();

			HttpPost TPANamePost = new HttpPost(service_url+"/GetTPA");
			List<NameValuePair> nameValueInsurer= new ArrayList<NameValuePair>();
			nameValueInsurer.add(new BasicNameValuePair("Search",selectName));
			TPANamePost.setEntity(new UrlEncodedFormEntity(nameValueInsurer));
			HttpResponse httpresponse_TPA = httpClientTPA.execute(TPANamePost,localContext4);
			Log.e("TPA ", "TPA "+httpresponse_TPA);
			InputStream respo_TPA= httpresponse_TPA.getEntity().getContent(); 


			DocumentBuilderFactory dbFactoryTPA = DocumentBuilderFactory.newInstance();
			DocumentBuilder dbTPA = dbFactoryTPA.newDocumentBuilder();

			Document doc= dbTPA.parse(respo_TPA);
			TpaNAme_list.clear();

			if(doc != null)
			{
				NodeList TN = doc.getElementsByTagName("ForTPA");
				if(TN!=null && TN.getLength() > 0)
				{
					for (int i5 = 0; i5 < TN.getLength(); i5++) 
					{
						Element tpa = (Element) TN.item(i5);
						Element col_tpa = (Element)tpa.getElementsByTagName("TPA").item(0);

						try
						{
							if(col_tpa.getFirstChild()!=null)
							{
								tpa_name=col_tpa.getFirstChild().getNodeValue();

								TpaNAme_list.add(tpa_name);

							}
						}
						catch (Exception e1) 
						{
							e1.printStackTrace();
						}
					}

				}		
			}
		}
		catch(Exception e) 
		{
			e.printStackTrace();
		} 		

	}

	private void TPA_Branch_parsing() 

	{
		try {
			HttpClient httpClientTPA = new DefaultHttpClient();
			HttpContext localContext5= new BasicHttpContext();
			
			HttpPost httpPost_tpa_branch = new HttpPost(service_url+"/GetTPABranch");

			List<NameValuePair> nameValuePairs_tpa_branch = new ArrayList<NameValuePair>();
			
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);

			nameValuePairs_tpa_branch.add(new BasicNameValuePair("TPA",tpaNameSelections));		
			httpPost_tpa_branch.setEntity(new UrlEncodedFormEntity(nameValuePairs_tpa_branch));
			HttpResponse httpresponse_TPA = httpClientTPA.execute(httpPost_tpa_branch,localContext5);

				 BufferedReader reader = new BufferedReader(new InputStreamReader(httpresponse_TPA.getEntity().getContent(), "UTF-8"));

				 String sResponse;
				 StringBuffer stringBuffer = new StringBuffer("");

				 while ((sResponse = reader.readLine()) != null) {
				       stringBuffer = stringBuffer.append(sResponse);
				 }
				 returnedResponse=stringBuffer.toString();
			
							
			 BasicUtility.insurer_branch_list().clear();   

			 Element doc = BasicUtility.getDocElement(returnedResponse); 

			 NodeList nl = doc.getElementsByTagName("ForTPABranch");
			 TpaBranch_list.clear();
			 Tpa_code_list.clear();
			 if(nl!=null && nl.getLength() > 0)
			 {
				 for (int i7 = 0; i7 < nl.getLength(); i7++) 
				 {
					 Insurer_branch_pojo panchayathpojo=new Insurer_branch_pojo();

					 Element rowElement = (Element) nl.item(i7);
					 Element rowtpabr= (Element)rowElement.getElementsByTagName("Auto_id").item(0);
					 Element rowtpacd = (Element)rowElement.getElementsByTagName("Bran").item(0);
					 try
					 {
						 if(rowtpabr.getFirstChild()!=null)
						 {
							 String tpabranch=rowtpabr.getFirstChild().getNodeValue();
							 Log.e("Auto_id", "Auto_id  "+tpabranch);
							 
							 panchayathpojo.setBranch(tpabranch);
							 Tpa_code_list.add(tpabranch);
						 }
					 }
					 catch (Exception e1) 
					 {
						 e1.printStackTrace();
					 }

					 try
					 { 
						 if(rowtpacd.getFirstChild()!=null)
						 {
							 String tpacode=rowtpacd.getFirstChild().getNodeValue();
							 Log.e("Bran", "Bran  "+tpacode);
							 
							 panchayathpojo.setInsurerBranch(tpacode);
							 TpaBranch_list.add(tpacode);
						 } 

					 }
					 catch (Exception e1) 
					 {
						 e1.printStackTrace();
					 }
					 BasicUtility.insurer_branch_list().add(panchayathpojo);

				 }
			 } 
		}

		catch(Exception e) 
		{
			e.printStackTrace();
		} 		

	}

	//Surveyor
	private void Surveyor_Name_parsing() 

	{
		//Surveyor
		try {
			HttpClient httpClientsurvey = new DefaultHttpClient();//get instance 
			HttpContext localContext6= new BasicHttpContext();

			HttpPost httpPostsurvey = new HttpPost(service_url+"/GetSurveyor");
			List<NameValuePair> namesur= new ArrayList<NameValuePair>();
			namesur.add(new BasicNameValuePair("Search",selectName));
			httpPostsurvey.setEntity(new UrlEncodedFormEntity(namesur));
			HttpResponse httpresponse_survey = httpClientsurvey.execute(httpPostsurvey,localContext6);
			Log.e("Name ", "Name "+httpresponse_survey);
			InputStream respo_survey= httpresponse_survey.getEntity().getContent(); 


			DocumentBuilderFactory factorysurvey = DocumentBuilderFactory.newInstance();
			DocumentBuilder builderSurvey= factorysurvey.newDocumentBuilder();

			Document doc_survey= builderSurvey.parse(respo_survey);
			surveyorNAme_list.clear();

			if(doc_survey != null)
			{
				NodeList V2 = doc_survey.getElementsByTagName("ForSurveyor");
				if(V2!=null && V2.getLength() > 0)
				{
					for (int i6 = 0; i6 < V2.getLength(); i6++) 
					{
						Element surveyor = (Element) V2.item(i6);
						Element col_surv = (Element)surveyor.getElementsByTagName("Name").item(0);

						try
						{
							if(col_surv.getFirstChild()!=null)
							{
								survey_name=col_surv.getFirstChild().getNodeValue();

								surveyorNAme_list.add(survey_name);

							}
						}
						catch (Exception e1) 
						{
							e1.printStackTrace();
						}
					}

				}		
			}
		}
		catch(Exception e) 
		{
			e.printStackTrace();
		} 		

	}

}
