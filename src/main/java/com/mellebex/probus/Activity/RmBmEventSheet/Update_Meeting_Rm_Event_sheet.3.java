package com.mellebex.probus.Activity.RmBmEventSheet;
import android.app.Activity;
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

/*
 * Fragment for updating an RM/BM meeting event sheet: image capture and
 * gallery selection, travelling expense totals, and lookup lists
 * (pending matters, statuses, insurers, TPAs, surveyors) loaded from the web service.
 */
public class Update_Meeting_Rm_Event_sheet extends Fragment
{
	EditText et_distance, et_rate_km;

	public static final String SaibaMobi_ImagePath = Environment
			.getExternalStorageDirectory().getAbsolutePath() + "/SaibaMobiImages/"; 
	Bitmap bmp;
	Button button_cam_option;
	private GridView grid;

	private DateFormat dateFormat;
	private List<String> listOfImagesPath;

	EditText et_amount, et_paid;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent)
	{
		super.onActivityResult(requestCode, resultCode, imageReturnedIntent);

		InputStream stream = null;

		getActivity();
		switch (resultCode)
		{
			case Activity.RESULT_OK : {
				switch (requestCode)
				{
					case 0 : {
						bmp = (Bitmap) imageReturnedIntent.getExtras().get("data");

						String timeStamp = dateFormat.format(new Date());
						new File(SaibaMobi_ImagePath).mkdirs();

						String path = SaibaMobi_ImagePath + timeStamp + ".jpg";

						FileOutputStream fo = null;
						try
						{
							fo = new FileOutputStream(path);
							bmp.compress(Bitmap.CompressFormat.JPEG, 90, fo);


							fo.close();
						}
						catch (FileNotFoundException e)
						{

							String err = e.getMessage();
							Toast.makeText(getActivity(), "HERE 1" + e.getMessage(), Toast.LENGTH_LONG).show();

						}
						catch (IOException e)
						{

							e.printStackTrace();
							Toast.makeText(getActivity(), "HERE 2", Toast.LENGTH_SHORT).show();

						}

						listOfImagesPath = null;
						listOfImagesPath = RetriveCapturedImagePath();
						if (listOfImagesPath != null)
						{
							grid.setAdapter(new ImageListAdapter(getActivity().getApplicationContext(), listOfImagesPath));
						}

						button_cam_option.setVisibility(View.GONE);

					}
						break;

					case 1 : {
						try
						{
							stream = getActivity().getContentResolver().openInputStream(imageReturnedIntent.getData());
							bmp = BitmapFactory.decodeStream(stream);
							stream.close();
						}
						catch (FileNotFoundException e)
						{
							e.printStackTrace();
							Log.e("InpStreamGalleryOpt", e.getMessage());
						}
						catch (IOException e)
						{
							e.printStackTrace();
							Log.e("2 Input Stream ", e.getMessage());

						}

						String timeStamp = dateFormat.format(new Date());
						new File(SaibaMobi_ImagePath).mkdirs();

						String path = SaibaMobi_ImagePath + timeStamp + ".jpg";

						FileOutputStream fo = null;
						try
						{
							fo = new FileOutputStream(path);
							bmp.compress(Bitmap.CompressFormat.JPEG, 90, fo);

							fo.close();
						}
						catch (FileNotFoundException e)
						{

							String err = e.getMessage();
							Toast.makeText(getActivity(), "HERE 1" + e.getMessage(), Toast.LENGTH_LONG).show();

						}
						catch (IOException e)
						{

							e.printStackTrace();
							Toast.makeText(getActivity(), "HERE 2", Toast.LENGTH_SHORT).show();

						}

						listOfImagesPath = null;
						listOfImagesPath = RetriveCapturedImagePath();
						if (listOfImagesPath != null)
						{
							grid.setAdapter(new ImageListAdapter(getActivity().getApplicationContext(), listOfImagesPath));
						}

						button_cam_option.setVisibility(View.GONE);

					}
						break;

				}

			}

		}
	}

	private void selectImage()
	{

		final CharSequence[] items = {"Camera", "Choose from Gallery", "Cancel"};

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

		builder.setTitle("Add Photo");

		builder.setItems(items, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int item)
			{

				if (items[item].equals("Camera"))
				{
					Intent takePicture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					startActivityForResult(takePicture, 0);

				}

				else if (items[item].equals("Choose from Gallery"))
				{
					Intent pickPhoto =
							new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
					pickPhoto.setType("image/*");
					startActivityForResult(Intent.createChooser(pickPhoto, "Select File"), 1);

				}

				else if (items[item].equals("Cancel"))
				{

					dialog.dismiss();

				}

			}

		});

		builder.show();
	}

	public void deleteTravell()
	{

		SQLiteDatabase db;

		db = new SaibaMobiDataHelper(getActivity()).getWritableDatabase();
		db.delete("travelling_exp", null, null);

	}

	public void Calculation()
	{
		String _total_paid_amount;

		String value = et_distance.getText().toString();
		if (!value.equalsIgnoreCase("") && !et_rate_km.getText().toString().equalsIgnoreCase(""))
		{

			_amount = _distance * _rate_km;

			String str_amount = String.format("%10.2f", _amount);
			et_amount.setText(str_amount);

			_total_paid_amount = new SaibaMobiDataHelper(getActivity()).updateTotalPaid();


			if (!_total_paid_amount.equals("null") && !_total_paid_amount.equals("0") && !_total_paid_amount.equals(""))
			{
				_total_amount = Double.parseDouble(_total_paid_amount);
			}
			else
			{
				_total_amount = 0.0;
			}

			// Amount Paid Update
			str_paid = String.format("%10.2f", _total_amount);
			et_paid.setText("" + (Double.parseDouble(str_amount) + Double.parseDouble(str_paid)));

		}

	}

	public void newCalculation()
	{
		String _total_paid_amount;

		_total_paid_amount = new SaibaMobiDataHelper(getActivity()).updateTotalPaid();

		if (!_total_paid_amount.equals("null") && !_total_paid_amount.equals("0") && !_total_paid_amount.equals(""))
		{
			_total_amount = Double.parseDouble(_total_paid_amount);
		}
		else
		{
			_total_amount = 0.0;
		}


		String str_amount = String.format("%10.2f", _amount);

		// Amount Paid Update
		str_paid = String.format("%10.2f", _total_amount);
		et_paid.setText("" + (Double.parseDouble(str_amount.toString().trim()) + Double.parseDouble(str_paid)));

	}

	String Col;
	String cust_status;
	String current_call_status;
	String insurer_name;
	String tpa_name;
	String survey_name;
	String InsurerNameSelected;
	String tpaNameSelections;

	String returnedResponse;
	String service_url;
	int i;
	

	private void Pending_metter_parsing()
	{


		try
		{

			HttpClient client = new DefaultHttpClient();
			HttpContext localContext = new BasicHttpContext();
			HttpPost post = new HttpPost(service_url + "/GetPendingMatter");
			List nameValuePairs = new ArrayList();//empty 
			post.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			HttpResponse response = client.execute(post, localContext);
			Log.e("getPanding ", "getPanding "+response  );
			InputStream is = response.getEntity().getContent();
			DocumentBuilder db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
			Document doc = db.parse(is);


			pending_metter_list.clear();

			pending_metter_list.add(0, "Select");

			if (doc != null)
			{
				NodeList nl = doc.getElementsByTagName("ForPendingMatter");
				if (nl != null && nl.getLength() > 0)
				{
					for (int i = 0; i < nl.getLength(); i++)
					{

						Element e = (Element) nl.item(i);

						Element e2 = (Element) e.getElementsByTagName("Matter").item(0);
						try
						{
							if (e2.getFirstChild() != null)
							{
								Col = e2.getFirstChild().getNodeValue();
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
		catch (Exception e)
		{
			e.printStackTrace();

		}

	}

	public void Customer_Status_parsing()
	{


		try
		{

			HttpClient client = new DefaultHttpClient();
			HttpContext localContext = new BasicHttpContext();
			HttpPost post = new HttpPost(service_url + "/GetCustStatus");
			List nameValuePairs = new ArrayList();//empty 
			post.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			HttpResponse response = client.execute(post, localContext);
			Log.e("custstatus ", "custstatus "+response  );
			InputStream is = response.getEntity().getContent();

			DocumentBuilder db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
			Document doc = db.parse(is);


			customer_status_list.clear();

			customer_status_list.add(0, "Select");

			if (doc != null)
			{
				NodeList nl = doc.getElementsByTagName("ForCustStatus");
				if (nl != null && nl.getLength() > 0)
				{
					for (int i = 0; i < nl.getLength(); i++)
					{

						Element e = (Element) nl.item(i);

						Element e2 = (Element) e.getElementsByTagName("CustStatus").item(0);
						try
						{
							if (e2.getFirstChild() != null)
							{
								cust_status = e2.getFirstChild().getNodeValue();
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
		catch (Exception e)
		{
			e.printStackTrace();

		}

	}

	private void Current_Call_Status_parsing()
	{


		try
		{

			HttpClient client = new DefaultHttpClient();
			HttpContext localContext = new BasicHttpContext();
			HttpPost post = new HttpPost(service_url + "/GetCallStatus");
			List nameValuePairs = new ArrayList();//empty 
			post.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			HttpResponse response = client.execute(post, localContext);
			Log.e("callstatus ", "callstatus"+response  );
			InputStream is = response.getEntity().getContent();

			DocumentBuilder db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
			Document doc = db.parse(is);


			current_call_status_list.clear();

			current_call_status_list.add(0, "Select");

			if (doc != null)
			{
				NodeList nl = doc.getElementsByTagName("ForCallStatus");
				if (nl != null && nl.getLength() > 0)
				{
					for (int i = 0; i < nl.getLength(); i++)
					{

						Element e = (Element) nl.item(i);

						Element e2 = (Element) e.getElementsByTagName("CallStatus").item(0);
						try
						{
							if (e2.getFirstChild() != null)
							{
								current_call_status = e2.getFirstChild().getNodeValue();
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
		catch (Exception e)
		{
			e.printStackTrace();

		}

	}
	private void Insurer_Name_parsing()
	{


		try
		{

			HttpClient client = new DefaultHttpClient();
			HttpContext localContext = new BasicHttpContext();
			HttpPost post = new HttpPost(service_url + "/GetInsurer");
			List nameValuePairs = new ArrayList();//empty 
			post.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			HttpResponse response = client.execute(post, localContext);
			Log.e("insurername ", "insurername "+response  );
			InputStream is = response.getEntity().getContent();
			DocumentBuilder db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
			Document doc = db.parse(is);

			insurerName_list.clear();

			insurerName_list.add(0, "Select");

			if (doc != null)
			{
				NodeList nl = doc.getElementsByTagName("ForInsurer");
				if (nl != null && nl.getLength() > 0)
				{
					for (int i = 0; i < nl.getLength(); i++)
					{

						Element e = (Element) nl.item(i);

						Element e2 = (Element) e.getElementsByTagName("Insurer").item(0);
						try
						{
							if (e2.getFirstChild() != null)
							{
								insurer_name = e2.getFirstChild().getNodeValue();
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
		catch (Exception e)
		{
			e.printStackTrace();

		}

	}
	
	private void Insurer_Branch_parsing()
	{
		List nameValuePairs;

		int i = 0;
		String insurerBranchVal = null;
		String branchVal = null;

		try
		{
			HttpClient client = new DefaultHttpClient();
			HttpContext localContext = new BasicHttpContext();
			HttpPost post = new HttpPost(service_url+"/InsurerBranch");
			nameValuePairs = new ArrayList();

			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);

			nameValuePairs.add(new BasicNameValuePair("Insurer", InsurerNameSelected));

			post.setEntity(new UrlEncodedFormEntity(nameValuePairs));

			HttpResponse response = client.execute(post, localContext);
			BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent(), "UTF-8"));

			String line = null;
			StringBuffer buffer = new StringBuffer("");

			while ((line = reader.readLine()) != null)
			{
				buffer.append(line);
			}

			returnedResponse = buffer.toString();

		}
		catch (Exception e)
		{
			e.printStackTrace();
			return;
		}

		try
		{

			BasicUtility.insurer_branch_list().clear();

			NodeList nl_ = BasicUtility.getDocElement(returnedResponse).getElementsByTagName("ForInsurerBranch");

			insurerBranch_list.clear();
			insurer_code_list.clear();

			insurerBranch_list.add(0, "Select");
			insurer_code_list.add(0, "Select");
			if (nl_ != null && nl_.getLength() > 0)
			{
				for (i = 0; i < nl_.getLength(); i++)
				{
					Insurer_branch_pojo LL = new Insurer_branch_pojo();
					Element e = (Element) nl_.item(i);

					Element e2 = (Element) e.getElementsByTagName("InsurerBranch").item(0);
					Element e3 = (Element) e.getElementsByTagName("Branch").item(0);

					try
					{
						if (e2.getFirstChild() != null)
						{
							insurerBranchVal = e2.getFirstChild().getNodeValue();
							Log.e("InsurerBranch", "InsurerBranch  " + insurerBranchVal);
							LL.setBranch(insurerBranchVal);
							insurerBranch_list.add(insurerBranchVal);
						}
					}
					catch (Exception e1)
					{
						e1.printStackTrace();

					}
					try
					{
						if (e3.getFirstChild() != null)
						{
							branchVal = e3.getFirstChild().getNodeValue();
							Log.e("Branch", "Branch  " + branchVal);
							LL.setBranch(branchVal);
							insurer_code_list.add(branchVal);
						}
					}
					catch (Exception e1)
					{
						e1.printStackTrace();

					}

					BasicUtility.insurer_branch_list().add(LL);

				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}

	private void TPA_Name_parsing()
	{


		try
		{

			HttpClient client = new DefaultHttpClient();
			HttpContext localContext = new BasicHttpContext();
			HttpPost post = new HttpPost(service_url + "/GetTPA");
			List nameValuePairs = new ArrayList();//empty 
			post.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			HttpResponse response = client.execute(post, localContext);
			Log.e("TPA ", "TPA "+response  );
			InputStream is = response.getEntity().getContent();
			DocumentBuilder db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
			Document doc = db.parse(is);

			TpaNAme_list.clear();

			TpaNAme_list.add(0, "Select");

			if (doc != null)
			{
				NodeList nl = doc.getElementsByTagName("ForTPA");
				if (nl != null && nl.getLength() > 0)
				{
					for (int i = 0; i < nl.getLength(); i++)
					{

						Element e = (Element) nl.item(i);

						Element e2 = (Element) e.getElementsByTagName("TPA").item(0);
						try
						{
							if (e2.getFirstChild() != null)
							{
								tpa_name = e2.getFirstChild().getNodeValue();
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
		catch (Exception e)
		{
			e.printStackTrace();

		}

	}

	private void TPA_Branch_parsing()
	{
		List nameValuePairs;

		int i = 0;
		String insurerBranchVal = null;
		String branchVal = null;

		try
		{
			HttpClient client = new DefaultHttpClient();
			HttpContext localContext = new BasicHttpContext();
			HttpPost post = new HttpPost(service_url+"/GetTPABranch");
			nameValuePairs = new ArrayList();

			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);

			nameValuePairs.add(new BasicNameValuePair("TPA", tpaNameSelections));

			post.setEntity(new UrlEncodedFormEntity(nameValuePairs));

			HttpResponse response = client.execute(post, localContext);
			BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent(), "UTF-8"));

			String line = null;
			StringBuffer buffer = new StringBuffer("");

			while ((line = reader.readLine()) != null)
			{
				buffer.append(line);
			}

			returnedResponse = buffer.toString();

		}
		catch (Exception e)
		{
			e.printStackTrace();
			return;
		}

		try
		{

			BasicUtility.insurer_branch_list().clear();

			NodeList nl_ = BasicUtility.getDocElement(returnedResponse).getElementsByTagName("ForTPABranch");

			TpaBranch_list.clear();
			Tpa_code_list.clear();

			TpaBranch_list.add(0, "Select");
			Tpa_code_list.add(0, "Select");
			if (nl_ != null && nl_.getLength() > 0)
			{
				for (i = 0; i < nl_.getLength(); i++)
				{
					Insurer_branch_pojo LL = new Insurer_branch_pojo();
					Element e = (Element) nl_.item(i);

					Element e2 = (Element) e.getElementsByTagName("Auto_id").item(0);
					Element e3 = (Element) e.getElementsByTagName("Bran").item(0);

					try
					{
						if (e2.getFirstChild() != null)
						{
							insurerBranchVal = e2.getFirstChild().getNodeValue();
							Log.e("Auto_id", "Auto_id  " + insurerBranchVal);
							LL.setBranch(insurerBranchVal);
							Tpa_code_list.add(insurerBranchVal);
						}
					}
					catch (Exception e1)
					{
						e1.printStackTrace();

					}
					try
					{
						if (e3.getFirstChild() != null)
						{
							branchVal = e3.getFirstChild().getNodeValue();
							Log.e("Bran", "Bran  " + branchVal);
							LL.setInsurerBranch(branchVal);
							TpaBranch_list.add(branchVal);
						}
					}
					catch (Exception e1)
					{
						e1.printStackTrace();

					}

					BasicUtility.insurer_branch_list().add(LL);

				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}

	private void Surveyor_Name_parsing()
	{


		try
		{

			HttpClient client = new DefaultHttpClient();
			HttpContext localContext = new BasicHttpContext();
			HttpPost post = new HttpPost(service_url  + "/GetSurveyor");
			List nameValuePairs = new ArrayList();//empty 
			post.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			HttpResponse response = client.execute(post, localContext);
			Log.e("Name ", "Name "+response  );
			InputStream is = response.getEntity().getContent();
			DocumentBuilder db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
			Document doc = db.parse(is);

			surveyorNAme_list.clear();

			surveyorNAme_list.add(0, "Select");

			if (doc != null)
			{
				NodeList nl = doc.getElementsByTagName("ForSurveyor");
				if (nl != null && nl.getLength() > 0)
				{
					for (int i = 0; i < nl.getLength(); i++)
					{

						Element e = (Element) nl.item(i);

						Element e2 = (Element) e.getElementsByTagName("Name").item(0);
						try
						{
							if (e2.getFirstChild() != null)
							{
								survey_name = e2.getFirstChild().getNodeValue();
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
		catch (Exception e)
		{
			e.printStackTrace();

		}

	}

	double _distance, _rate_km, _amount, _total_amount;
	String str_paid;
	ArrayList<String> pending_metter_list, customer_status_list, current_call_status_list,insurerName_list, insurerBranch_list,insurer_code_list, TpaNAme_list, TpaBranch_list,Tpa_code_list, surveyorNAme_list;

}
