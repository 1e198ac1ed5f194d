/*
 * Lets the user find rates for one section, either by typing a risk code and a rate code or by
 * moving on to a description search. onCreateView maps the classType argument to a section key
 * with default sdfi and rsmd strings, then lists the two options. In the code dialog, the
 * rate-code watcher and the button run the same lookup into shared fields: getRate for Section3,
 * getBasicRate for the others. A result that passes the zero check replaces content_frame with
 * FireCalculation on the back stack.
 */
package com.mellebex.probus.Options.PremiumCalculator;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.mellebex.probus.Database.DataModel;
import com.mellebex.probus.Database.SaibaPointDatabaseHelper;
import com.mellebex.probus.R;

public class SearchBy_Activity extends Fragment {
	DataModel appState;
	/**
	 * Item order must match the switch in the click listener: index 0 opens the code dialog, index
	 * 1 the description search.
	 */
	final String[] Class = { "Search Industries By Rate/Risk Code","Search By Description"};
	ArrayAdapter<String> adaptor;
	String classType = ""; 
	String _rateCode = "";
	String _riskCode = "";
	String sdfi = "0";
	String rsmd = "0";
	/**
	 * sdfiAdd, section and terrorismCover start as null and are forwarded to FireCalculation as
	 * they stand when a lookup finishes.
	 */
	String sdfiAdd = null;
	String rsmdAdd = null;
	String section = null;
	String terrorismCover = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Bundle bundle = this.getArguments();
		appState = new DataModel();
		// The fragment must be created with arguments holding classType. Its text, compared
		// without case, picks the section key, and any value other than Section III, IV or V is
		// treated as Section6.
		final String classType1 = bundle.getString("classType");
		View view = inflater.inflate(R.layout.simple_list, container,false);

		
		ListView listView = (ListView) view.findViewById(R.id.list);
		if(classType1.equalsIgnoreCase("Section III"))
		{
			
			classType = "Section3";
			sdfi = "0.15"; 
			rsmd = "0.10";
		}
		else if(classType1.equalsIgnoreCase("Section IV"))
		{
			classType = "Section4";
			sdfi = "0.25";
			rsmd = "0.10";
		}
		else if(classType1.equalsIgnoreCase("Section V"))
		{
			classType = "Section5";
			sdfi = "0.25";
			rsmd = "0.10"; 
		}
		else
		{
			classType = "Section6";
			sdfi = "0.25";
			rsmd = "0.10"; 
		}
		System.out.println(classType);
		
		adaptor = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1,android.R.id.text1,Class);
		
		
		listView.setAdapter(adaptor);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, final View view,int position, long id) {
			
				// The transaction begins here but is committed only from the dialog callbacks or
				// the description branch, so a failed lookup leaves it uncommitted.
				FragmentTransaction fragmentTransaction = getActivity().getFragmentManager().beginTransaction();
				switch (position) {
				case 0:
					final Dialog dialog = new Dialog(getActivity());
					// Both codes are cleared each time the dialog opens, so values typed in an
					// earlier dialog don't reach the next lookup.
					_riskCode = "";
					_rateCode = "";
					dialog.setContentView(R.layout.rateandriskcode);
					dialog.setTitle("Rate and Risk Code");
					final EditText riskCode = (EditText) dialog.findViewById(R.id.et_riskcode);
					final EditText rateCode = (EditText) dialog.findViewById(R.id.et_ratecode);
					Button button = (Button) dialog.findViewById(R.id.btn_riskratecode_continue);
					riskCode.addTextChangedListener(new TextWatcher() {
						@Override
						public void beforeTextChanged(CharSequence s, int start, int count, int after) {
						}
						@Override
						public void onTextChanged(CharSequence s, int start, int before, int count) {
							_riskCode = riskCode.getText().toString();
							// After three characters the risk field is made non-focusable, touch
							// focus is re-enabled, and the rate field is set as the next field
							// down.
							if (_riskCode.length() >= 3) 
							{
								riskCode.setFocusable(false);
								riskCode.setFocusableInTouchMode(true);
								riskCode.setNextFocusDownId(R.id.et_ratecode);	
							}
						}
						@Override
						public void afterTextChanged(Editable s) { }
					});
					rateCode.addTextChangedListener(new TextWatcher() {
						@Override
						public void beforeTextChanged(CharSequence s, int start, int count, int after) {
						}
						@Override
						public void onTextChanged(CharSequence s, int start, int before, int count) {
							_rateCode = rateCode.getText().toString();
							riskCode.setFocusableInTouchMode(true);
						
							// A second rate-code character dismisses the dialog and runs the
							// lookup at once, without the button. This block duplicates the button
							// handler, so a change to one must be copied to the other.
							if (_rateCode.length() >= 2) 
							{
								rateCode.setFocusable(false);
								riskCode.setFocusableInTouchMode(true);
								dialog.dismiss();
								try {	
									
									
									if (classType.equalsIgnoreCase("Section3")) {
										// In Section3 only the pair of risk 1 and rate 1 gets the
										// lower extra rates of 0.05 and 0.08; every other pair
										// gets 0.075 and 0.15. These rates are stored on appState,
										// which the bundle doesn't carry.
										if("1".equals(_riskCode) && "1".equals(_rateCode)) {
											appState.setStfiAddRate(0.05);
											rsmdAdd = "0.10";
											appState.setTerrorismRate(0.08);
										}else {
											appState.setStfiAddRate(0.075);
											rsmdAdd = "0.10";
											appState.setTerrorismRate(0.15);
										}
										getRate(classType,_riskCode,_rateCode);
									}
									else if (classType.equalsIgnoreCase("Section4") || classType.equalsIgnoreCase("Section5")) {
										appState.setStfiAddRate(0.125);
										appState.setTerrorismRate(0.25);
										getBasicRate(classType,_riskCode,_rateCode);
									}
									else if (classType.equalsIgnoreCase("Section6")){
										getBasicRate(classType,_riskCode,_rateCode);
									}
									// && binds tighter than ||, so this reads as (building == 0
									// and content == 0) or basic == 0. Each section fills only one
									// kind of rate, and the others keep their start value of 111.
									// So Section3 fails only when getRate threw, and Sections 4 to
									// 6 only when getBasicRate threw.
									if (_buildingRate == 0 && _contentRate == 0 ||  _basicRate == 000) {
										new AlertDialog.Builder(getActivity())
										.setTitle("Invalid Risk/Rate Code")
										.setIcon(R.mipmap.ic_action_warning)
										.setMessage("Please Enter Valid Code").setPositiveButton("OK", null).show();
									}
									else {
										Log.d("basic rate", String.format("%10.2f",_basicRate));
										FireCalculation fire = new FireCalculation();
										Bundle bundle = new Bundle();
										bundle.putString("classType", classType);
										bundle.putDouble("basicRate", _basicRate);
										bundle.putDouble("buildingRate", _buildingRate);
										bundle.putDouble("contentRate", _contentRate);
										bundle.putString("stfi", sdfi);
										bundle.putString("rsmd", rsmd);
										bundle.putString("riskCode",_riskCode);
										bundle.putString("rateCode", _rateCode);
										bundle.putString("stfiadd",sdfiAdd);
										bundle.putString("rsmdadd", rsmdAdd);
										bundle.putString("terrorismCover", terrorismCover);
										fire.setArguments(bundle);
										fragmentTransaction.replace(R.id.content_frame, fire);
										fragmentTransaction.addToBackStack(null);      
										fragmentTransaction.commit();
									}
								} catch (NumberFormatException e) { e.printStackTrace(); }

							}
						}
						@Override
						public void afterTextChanged(Editable s) 
						{
						}
					});

					button.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Unlike the watcher, which catches only NumberFormatException, this
							// handler catches every Exception; since the dialog is dismissed
							// first, it stays closed after a failure.
							try {	
								dialog.dismiss();
								

								if (classType.equalsIgnoreCase("Section3")) {
									if("1".equals(_riskCode) && "1".equals(_rateCode)) {
										appState.setStfiAddRate(0.05);
										rsmdAdd = "0.10";
										appState.setTerrorismRate(0.08);
									}else {
										appState.setStfiAddRate(0.075);
										rsmdAdd = "0.10";
										appState.setTerrorismRate(0.15);
									}
									getRate(classType,_riskCode,_rateCode);
								}
								else if (classType.equalsIgnoreCase("Section4") || classType.equalsIgnoreCase("Section5")) {
									appState.setStfiAddRate(0.125);
									appState.setTerrorismRate(0.25);
									getBasicRate(classType,_riskCode,_rateCode);
								}
								else if (classType.equalsIgnoreCase("Section6")){
									getBasicRate(classType,_riskCode,_rateCode);
								}
								if (_buildingRate == 0 && _contentRate == 0 ||  _basicRate == 000) {
									new AlertDialog.Builder(getActivity())
									.setTitle("Invalid Risk/Rate Code")
									.setIcon(R.mipmap.ic_action_warning)
									.setMessage("Please Enter Valid Code").setPositiveButton("OK", null).show();
								}
								else {
									Log.d("basic rate", String.format("%10.2f",_basicRate));
									FireCalculation fire = new FireCalculation();
									Bundle bundle = new Bundle();
									bundle.putString("classType", classType);
									bundle.putDouble("basicRate", _basicRate);
									bundle.putDouble("buildingRate", _buildingRate);
									bundle.putDouble("contentRate", _contentRate);
									bundle.putString("stfi", sdfi);
									bundle.putString("rsmd", rsmd);
									bundle.putString("riskCode",_riskCode);
									bundle.putString("rateCode", _rateCode);
									bundle.putString("stfiadd",sdfiAdd);
									bundle.putString("rsmdadd", rsmdAdd);
									bundle.putString("terrorismCover", terrorismCover);
									fire.setArguments(bundle);
									fragmentTransaction.replace(R.id.content_frame, fire);
									fragmentTransaction.addToBackStack(null);       
									fragmentTransaction.commit();
								}
							} catch (Exception e) { e.printStackTrace(); }
						}
					});
					dialog.show();
					break;
				case 1 :
					// The description search receives only the section key and the sdfi and rsmd
					// values, not any codes.
					IndustriesType_Act ind = new IndustriesType_Act();
					Bundle bundle = new Bundle();
					bundle.putString("classType", classType);
					bundle.putString("stfi", sdfi);
					bundle.putString("rsmd", rsmd);
					ind.setArguments(bundle);
					fragmentTransaction.replace(R.id.content_frame, ind);
					fragmentTransaction.addToBackStack(null);      
					fragmentTransaction.commit();
				default:
					break;
				}
				
			}
		});
		return view;
	}
	
	/**
	 * 111 is a start value that the validity check treats as not looked up, while a failed lookup
	 * sets 0, which that check reports as an invalid code. Values persist across dialogs, but a
	 * fragment only updates the rates of its own section.
	 */
	double _basicRate = 111, _buildingRate = 111, _contentRate = 111;
	/**
	 * Reads the basic rate and then the stored section code. "godown" sets sdfi to 0.25 and "open"
	 * sets it to 1.50; any other code keeps the current value. Any exception, including a null
	 * section code after a good rate, sets the basic rate to 0. The helper is closed in every
	 * case.
	 */
	private void getBasicRate(String classType, String _riskCode, String _rateCode) {
		SaibaPointDatabaseHelper databaseHelper = new SaibaPointDatabaseHelper(getActivity());
		try {
			_basicRate = Double.parseDouble(databaseHelper.getFireBasicRate(classType, _riskCode, _rateCode));
			section = databaseHelper.getSectionCode(classType, _riskCode, _rateCode);
			if (section.equalsIgnoreCase("godown")) {
				sdfi = "0.25";
				rsmd = "0.10";
			} else if (section.equalsIgnoreCase("open")) {
				sdfi = "1.50";
				rsmd = "0.10";
			}
		} catch (Exception e) {
			_basicRate = 0;
			e.printStackTrace();
		} finally {
			databaseHelper.close();
		}
	}

	/**
	 * Building and content rates are parsed in turn, and if either throws, both become 0. For
	 * example, a building rate of 0.5 followed by an unparsable content rate leaves both at 0.
	 */
	private void getRate(String classType, String _riskCode, String _rateCode) {
		SaibaPointDatabaseHelper databaseHelper = new SaibaPointDatabaseHelper(
				getActivity());
		try {
			_buildingRate = Double.parseDouble(databaseHelper
					.getFireBuildingRate(classType, _riskCode, _rateCode));
			_contentRate = Double.parseDouble(databaseHelper
					.getFireContentRate(classType, _riskCode, _rateCode));
		} catch (Exception e) {
			_buildingRate = 0;
			_contentRate = 0;
			e.printStackTrace();
		} finally {
			databaseHelper.close();
		}
	}
}
