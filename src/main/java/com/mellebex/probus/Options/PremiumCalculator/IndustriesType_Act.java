/*
 * Lists the descriptions of one fire insurance class and, when one is chosen, works out its rates
 * and opens FireCalculation with them. onCreate reads the class type and default STFI and RSMD
 * rates from the arguments and loads the descriptions with getAllDep; onCreateView shows them with
 * a text filter. A tap picks rates by class type: Section3 reads building and content rates
 * through getRate, Section4 and Section5 set fixed add-on rates and read a basic rate, and other
 * classes read a basic rate and let sectionType override the STFI and RSMD rates. The results go
 * into a Bundle for FireCalculation, which replaces content_frame and joins the back stack.
 */
package com.mellebex.probus.Options.PremiumCalculator;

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
import android.widget.EditText;
import android.widget.ListView;

import com.mellebex.probus.Database.DataModel;
import com.mellebex.probus.Database.SaibaPointDatabaseHelper;
import com.mellebex.probus.R;

import java.util.ArrayList;

public class IndustriesType_Act extends Fragment {
	
	EditText  search;
	ListView lv;
	ArrayAdapter adapter;
	 /**
	  * Holds the STFI add-on and terrorism rates set on each tap.
	  */
	 DataModel appState ;	
	 SaibaPointDatabaseHelper databaseHelper;
	
	 //industriesArgument 
	 String  classType ="";
	 /**
	  * stfiRate and rsmdRate start as the "stfi" and "rsmd" arguments and travel on to
	  * FireCalculation; only sectionType replaces them.
	  */
	 String  stfiRate ="";
	 String rsmdRate="";
	 String sdfiAdd =null;
	 String rsmdAdd = null;
	 String terrorismCover = null;

	 
	/**
	 * Filled by the tap handler: the basic rate for classes other than Section3, building and
	 * content rates only by getRate for Section3, and the risk and rate codes by every branch;
	 * values from an earlier tap stay until overwritten.
	 */
	double _basicRate;
	double _buildingRate,_contentRate;
	String _riskCode = null, _rateCode = null, section = null;
	public 	ArrayList<String> _productlist = new ArrayList<String>();
	 
	
	int textlength=0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle bundle = getArguments();
		databaseHelper = new SaibaPointDatabaseHelper(getActivity());
		appState = new DataModel();		
		// classType is trimmed because the branches below compare it as whole text, ignoring case;
		// a missing "classType" argument makes trim throw.
		classType = bundle.getString("classType").trim();
		
		//StfiDeclaration
		 stfiRate = bundle.getString("stfi");
		 rsmdRate = bundle.getString("rsmd");
		 
		 	System.out.println(classType);
		_productlist = getAllDep(classType);


	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		final View rootView = inflater.inflate(R.layout.industries_type, container, false);
		
		 lv=(ListView) rootView.findViewById(R.id.lv_list_view_industries);    
	     search=(EditText) rootView.findViewById(R.id.et_inputSearchIndustries);
		
		 // The adapter shares _productlist, so the search box filters exactly the descriptions
		 // loaded in onCreate.
		 adapter= new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_1, android.R.id.text1,
				_productlist);
	     lv.setAdapter(adapter);
	     
	     
	     
	  // Add ListItem Click Listener 
	     lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

		      @Override
		      public void onItemClick(final AdapterView<?> parent, View view, final int position,
		        final long id) {

		    	  if(databaseHelper!=null){
		    		  try {
		    			  //class type3 Rate
							if(classType.equalsIgnoreCase("Section3")){
								
								// Position 0 gets lower add-on rates (STFI 0.05, terrorism 0.08)
								// than every other row (0.075 and 0.15); the tapped description
								// is matched against the first one of the unfiltered list.
								if(!parent.getItemAtPosition(position).equals(_productlist.get(0))){
									appState.setStfiAddRate(0.075);
									rsmdAdd = "0.10";
									appState.setTerrorismRate( 0.15); 
								}
								else{
									appState.setStfiAddRate(0.05);
									rsmdAdd = "0.10";
									appState.setTerrorismRate(0.08);
								}
								
								// The tapped description is passed as the risk code when looking
								// up building and content rates.
								getRate(classType,
										parent.getItemAtPosition(position).toString());
							}
							
							else if(classType.equalsIgnoreCase("Section4") || classType.equalsIgnoreCase("Section5")){
								 //Getting pernium Rate
								appState.setStfiAddRate(0.125);
								rsmdAdd = "0.10";
								appState.setTerrorismRate(0.25);
								
								String basicrate = databaseHelper.getFireBasicRate(classType,
										parent.getItemAtPosition(position).toString());
								
								_rateCode = databaseHelper.getFireRateCode(
										parent.getItemAtPosition(position).toString());
								
								 _riskCode = databaseHelper.getFireRiskCode(parent.getItemAtPosition(position).toString());
									
									
								   // A null or non-numeric rate from the database throws here; the
								   // catch below logs it and the calculator is not opened.
								   _basicRate = Double.parseDouble(basicrate);
								Log.d("_basicRate",
										String.format("%10.3f", _basicRate));
							}
							// other Class Type
							else{
							String basicrate = databaseHelper.getFireBasicRate(classType,
									parent.getItemAtPosition(position).toString());
							 _basicRate = Double.parseDouble(basicrate);
							
							 _rateCode = databaseHelper.getFireRateCode(
										parent.getItemAtPosition(position).toString());
							
							 _riskCode = databaseHelper.getFireRiskCode(
									parent.getItemAtPosition(position).toString());
							
							//sectionType method
							sectionType(parent.getItemAtPosition(position).toString());
							
							// To Display Present Value
							Log.d("_basicRate",
									String.format("%10.3f", _basicRate));
							
						}} catch (Exception e) {
							e.printStackTrace();
							return;
						} finally {
							// The shared field helper is closed after every tap, whether the
							// lookups succeeded or failed.
							databaseHelper.close();

						}
		    		  
		    		  
		    		  
		    		  FragmentTransaction ft = getActivity().getFragmentManager()
								.beginTransaction();

						// Replace whatever is in the fragment_container
						// view with
						// this fragment,
						// and add the transaction to the back stack if
						// needed

						FireCalculation fireCalculation = new FireCalculation();

						// stfiRate and rsmdRate may have been replaced by sectionType, and rsmdAdd
						// is "0.10" only after a Section3, Section4 or Section5 tap.
						Bundle args = new Bundle();

						args.putString("classType", classType);
						
						args.putDouble("basicRate", _basicRate);
						args.putDouble("buildingRate", _buildingRate);
						args.putDouble("contentRate", _contentRate);
						args.putString("stfi", stfiRate);
						args.putString("rsmd", rsmdRate);
						
						args.putString("riskCode", _riskCode);
						args.putString("rateCode", _rateCode);
						args.putString("stfiadd", sdfiAdd);
						args.putString("rsmdadd", rsmdAdd);
						args.putString("terrorismCover", terrorismCover);

						fireCalculation.setArguments(args);

						// Add this transaction to the back stack, in case
						// the
						// user presses the Back button.

						
						// Do the ft transaction.

						ft.replace(R.id.content_frame, fireCalculation);
						// Putting the replacement on the back stack lets Back return to this list.
						ft.addToBackStack(null);
						ft.commit();

		    	  }
		    	
		      }
		    });    
		    lv.setFastScrollEnabled(true);
		    lv.setTextFilterEnabled(true);
	     
	    search.addTextChangedListener(new TextWatcher() {


	        public void onTextChanged(CharSequence s, int start, int before, int count) {
	        	// Each change to the search text runs the ArrayAdapter's filter, which keeps
	        	// descriptions whose text, or any word of it, starts with the typed prefix.
	        	adapter.getFilter().filter(s);
	        }

	        public void afterTextChanged(Editable s) {
	          
	        }
	        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

	    });
	    
		return rootView;
	}
	
	/**
	 * Returns the class's descriptions from getAllDescription, or null if the query throws; the
	 * helper is closed either way.
	 */
	private ArrayList<String> getAllDep( String classType) {
		final SaibaPointDatabaseHelper databaseHelper = new SaibaPointDatabaseHelper(
				getActivity());
		ArrayList<String> descriptions  = null;

		try {

			
			descriptions = databaseHelper
					.getAllDescription(classType);

		} catch (Exception e) {
			e.printStackTrace();
		}

		finally {
			databaseHelper.close();
		}
		return descriptions;
	}
	
	//reads the building and content rates and the codes of the selected item
			private void getRate(String classType,String riskCode) {
				// If any lookup or parse fails, building and content rates fall back to 0, while
				// codes set before the failure remain.
				final SaibaPointDatabaseHelper databaseHelper = new SaibaPointDatabaseHelper(
						getActivity());
			

				try {
					
					String bui = databaseHelper.getFireBuildingRate(classType, riskCode);
					_buildingRate = Double.parseDouble(bui);
					String cont = databaseHelper.getFireContentRate(classType, riskCode);
					_contentRate = Double.parseDouble(cont);
					
					_rateCode =databaseHelper
								.getFireRateCode(riskCode);
					
					_riskCode =databaseHelper
							.getFireRiskCode(riskCode);
					

				} catch (Exception e) {
					_buildingRate = 0;
					_contentRate = 0;
					e.printStackTrace();
				}

				finally {
					databaseHelper.close();
				}
			}

			
			//section code
			private void sectionType(String riskCode){
				// Maps the section code of a description to STFI and RSMD rates: "godown" gives
				// 0.25 and 0.10, "open" gives 1.50 and 0.10, and any other code keeps the rates
				// from the arguments. A null code throws inside the try and is only logged.
				String rate_class = null;
				final SaibaPointDatabaseHelper databaseHelper = new SaibaPointDatabaseHelper(getActivity());
				stfiRate = getArguments().getString("stfi");
				rsmdRate = getArguments().getString("rsmd");
				try {
					rate_class = databaseHelper.getSectionCode(riskCode);
					if (rate_class.equalsIgnoreCase("godown")) {
						stfiRate = "0.25";
						rsmdRate = "0.10";

					} else if (rate_class.equalsIgnoreCase("open")) {
						stfiRate = "1.50";
						rsmdRate = "0.10";

					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			}
}
