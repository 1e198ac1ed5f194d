/*
 * Calculates a fire insurance premium inside an Android fragment and shows it as the user edits
 * sums insured, rates and add-on covers. onCreate reads the class type and base rates from the
 * fragment arguments. onCreateView adapts the layout to the class type and attaches listeners to
 * every input. Each listener stores its value in a field and calls calNetPremium. That call posts
 * a short delayed task which runs calnetSumInsured, then addonCover, adds service tax and writes
 * the total to the screen. All results live in shared fields that the summary dialog later reads,
 * so the dialog shows whatever the last completed recalculation left behind.
 */
package com.mellebex.probus.Options.PremiumCalculator;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.mellebex.probus.Database.DataModel;
import com.mellebex.probus.Database.SaibaPointDatabaseHelper;
import com.mellebex.probus.R;

/**
 * Calculate the premium of type Fire and Special Perils,Consequential loss (Fire & Allied Perils)
 */
public class FireCalculation extends Fragment implements NetPremium{

	/**
	 * Read-only display of the six sum-insured parts added together; calnetSumInsured rewrites it
	 * on every recalculation.
	 */
	EditText et_totalSumInsured;
	/**
	 * For Section3 this shows the building rate from the arguments; for Section4, 5 and 6 it shows
	 * the basic rate instead.
	 */
	EditText et_buildingRate; // building rate 
	EditText et_contentRate; // content rate
	/**
	 * Shows the risk code and rate code from the arguments, joined by a slash.
	 */
	EditText et_riskRate_code;
	/**
	 * Percentage typed by the user; its watcher resets it to 0 when the text is longer than 5
	 * characters or the value is above 99.99.
	 */
	EditText et_tariff_discount;// Tariff Discount
	EditText et_netbuidingRate; // Net Building Rate
	EditText et_netcontentRate; // Net Content Rate
	/**
	 * Receives "Rs." followed by the net premium to two decimals, written by the delayed task in
	 * calNetPremium.
	 */
	EditText et_premium;

	/**
	 * Six sum-insured inputs; each watcher parses its text into the matching underscore field, and
	 * empty text counts as 0.
	 */
	EditText et_building;
	EditText et_plantandmac;
	EditText et_furniture;
	EditText et_ofcEquip;
	EditText et_stock;
	EditText et_other;

	// Add-on covers
	EditText et_architect;
	/**
	 * Amount for removal of debris; its watcher caps it at 10% of totalSumInsured, and
	 * calnetSumInsured shows that cap as the field's hint.
	 */
	EditText et_removalDebaris;
	EditText et_forestFire;
	EditText et_spontaeousCombustion;
	/**
	 * Percentage of the non-stock sum insured to add as omission cover; values above 5 are reset
	 * to 0.
	 */
	EditText et_omission_persantage;
	/**
	 * Output field that receives the amount derived from the omission percentage.
	 */
	EditText et_omission_Suminsured;
	EditText et_spoilageMaterial_stock;
	EditText et_spoilageMaterial_ma;
	EditText et_leakageCover_Own;
	EditText et_leakageCover_Outside;
	EditText et_leakageANDContCover_Own;
	EditText et_leakageANDContCover_Outside;
	EditText et_additionalExp;
	EditText et_lossOfRent;
	EditText et_startupExp;

	/**
	 * Each radio group's listener sets one rate or amount field and then recalculates.
	 */
	RadioGroup rg_stfi;
	RadioGroup rg_rsmd;
	RadioGroup rg_earthquake;
	RadioGroup rg_terrorism;
	RadioGroup rg_imapctDamage;
	RadioGroup rg_temp_Removal_Stock;
	SaibaPointDatabaseHelper tdh;

	/**
	 * Label for the "other" sum-insured row; Section5 and Section6 change its text to "Sum
	 * Insured".
	 */
	TextView tv_sum_inusred_other;
	/**
	 * Tapping this image opens the summary dialog filled with the current premium breakdown.
	 */
	ImageView btn_summary;

	/**
	 * The four spinners are filled from string-array resources; their listeners turn the selected
	 * position into a rate.
	 */
	Spinner spnr_deteriorationStock;
	Spinner spnr_earthQuake;
	Spinner spnr_earthQuake_aonther;
	Spinner spnr_spontaneousCombustion;

	/**
	 * Percentage added on top of the gross premium to give the net premium.
	 */
	private final double SERVICETAX = 14.5;
	/**
	 * Tariff discount as a percent of the policy rate, kept in the range 0 to 99.99 by its
	 * watcher.
	 */
	double _tariffDiscount = 0.00;
	/**
	 * Basic rate from the arguments; every class type except Section3 builds its single net rate
	 * from it.
	 */
	double _basicRate = 0.00;
	/**
	 * Net basic rate, assigned only in the non-Section3 branch of calnetSumInsured, so it stays
	 * 0.00 for Section3. Many add-on premiums use it as their rate or as the base of their rate.
	 */
	double _netbasicRate = 0.00;

	/**
	 * Add-on sums insured. For most of them the watcher parses non-empty text only, so clearing a
	 * field leaves the previous value in place.
	 */
	double _architect = 0.00;
	double _removalDebaris = 0.00;
	double _detrriorationStock = 0.00;
	double _forestFire = 0.00;
	double _imapctDamage = 0.00;
	double _spontaeousCombustion = 0.00;
	/**
	 * Omission percentage (0 to 5); the amount on the next line is derived from it and the
	 * non-stock sums.
	 */
	double _ommissiontoInsurepercentage = 0.00;
	double _ommissiontoInsure = 0.00;
	double _earthQuake = 0.00;
	double _spoilageMaterialMA = 0.00;
	double _spoilageMaterialStock = 0.00;
    double _leakageCover = 0.00;
    /**
     * Set from _stock when temporary removal is answered "yes"; it is a copy made at that moment
     * and is not refreshed when stock changes later.
     */
    double _tempRemovalStock = 0.00;
    double _lossOfRent = 0.00;
    double _additionalExp = 0.00;
    double _startupExp = 0.00;
    
    /**
     * Sums insured per asset class, parsed from the six inputs and added into totalSumInsured.
     */
    double _building = 0.00;
    double _plantandmac = 0.00;
    double _furniture = 0.00;
    double _ofcEquip = 0.00;
    double _stock = 0.00;
    double _other = 0.00;
    
    double _netBuildingPre = 0.00;
    double _netPlantandmacPre = 0.00;
    double _netFurniturePre = 0.00;
    double _netOfcEquipPre = 0.00;
    double _netStockPre = 0.00;
    double _netOtherPre = 0.00;
    
    /**
     * Deduction from the basic rate, parsed from the "stfi" argument string.
     */
    double _lessstfiRate = 0.00;
    /**
     * Added back to the net rate when STFI is answered "no"; "yes" sets it to 0.
     */
    double _addstfiRate = 0.00;
    /**
     * RSMD deduction actually applied: 0 for "no" and _rsmdRateLess for "yes", so it is 0 until
     * the user picks.
     */
    double _rsmdRate = 0.00;
    /**
     * RSMD deduction parsed from the "rsmd" argument string.
     */
    double _rsmdRateLess = 0.00;
    /**
     * Rate for deterioration of stock, set from the spinner as a share of the net basic rate at
     * the moment of selection.
     */
    double _dete_of_stock_rate = 0.00;
    /**
     * Sum of the six sum-insured parts, refreshed by each calnetSumInsured run; the debris cap and
     * the earthquake and impact-damage covers depend on it.
     */
    double totalSumInsured = 0.00;
    /**
     * The default 0.25 matches spinner position 0, so the rate is right even before any selection.
     */
    double _spont_comb_rate = 0.25;
    
    /**
     * Section3 only: separate base rates for building and for contents, read from the arguments.
     */
    double _buildingRate = 0.00;
    double _contentRate = 0.00;
    
    /**
     * Results of the last completed recalculation; the summary dialog reads them.
     */
    double _netPremium = 0.00;
    double _grossPremium = 0.00;
    double _serviceTax = 0.00;
    double _addOnCoverPre = 0.00;
    double _sumInsuredCover = 0.00;
    
    /**
     * Per-mille rates applied to the building sum and to the content sums. Outside Section3 both
     * equal _netbasicRate.
     */
    double _netbuildingRate = 0.00;
    double _netcontentRate = 0.00;
    	
    /**
     * Earthquake rate from the spinners (Section3 starts at 0.05). It is added into the Section3
     * building rate and also prices the earthquake add-on on totalSumInsured.
     */
    double _earthQuakeRate = 0.00;
    /**
     * Set to 0.05 or 0 by the earthquake radio group; only the Section3 content rate uses it.
     */
    double _EarthQuakeRate_three = 0.00;
    /**
     * Comes from DataModel when terrorism is answered "yes", and is otherwise 0. It is added to
     * every net rate.
     */
    double _terrorismRate = 0;
    
    boolean stfi = false;
    boolean rsmd = false;
    
    /**
     * Premium components from the last recalculation, each a sum insured times a rate divided by
     * 1000.
     */
    double _buildingPre=0.00;
    double _eartQuakePre=0.00;
    double _plantandmacPre=0.00;
    double _furniturePre=0.00;
    double _officeEquipPre = 0.00;
    double _otherPre = 0.00;
    double _stockPre = 0.00;
    double _architectPre = 0.00;
    double _removalDebrisPre = 0.00;
    double _deteriorationStockPre = 0.00;
    double _forestFirePre = 0.00;
    double _impactDamagePre = 0.00;
    double _spontCombPre = 0.00;
    double _omissonInsurePre = 0.00;
    double _spoilageCoverStockPre = 0.00;
    double _spoilageCoverMAPre = 0.00;
    double _lekageCoverPre = 0.00;
    double _tempRemovalPre = 0.00;
    double _lossRentPre = 0.00;
    double _addExpPre = 0.00;
    double _startupExpPre = 0.00;
    
    /**
     * Leakage cover sums insured and their premiums, priced at fixed per-mille rates in
     * addonCover.
     */
    double _leakageOnlyOwn = 0.00;
    double _leakageOnlyOutside = 0.00;
    double _leakageAndContOwn = 0.00;
    double _leakageAndContOther = 0.00;
    double _leakageOnlyOwnPre = 0.00;
    double _leakageOnlyOutsidePre = 0.00;
    double _leakageAndContOwnPre = 0.00;
    double _leakageAndContOtherPre = 0.00;

    /**
     * Chooses both the layout and the formula. It is compared case-insensitively with "Section3",
     * "Section4", "Section5" and "Section6"; any other value keeps the default layout and uses the
     * single net basic rate.
     */
    String _classType ="";
    String _rateCode = null;
    String _riskCode = null;
    
    /**
     * Created in onCreate; supplies the STFI add-back rate and the terrorism rate.
     */
    DataModel appState;
    
/**
 * Reads the class type, base rates, deductions and codes from the arguments, then starts a first
 * calculation. Arguments must be present, because only NumberFormatException is caught here.
 */
@Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    final Bundle args = getArguments();
    appState = new DataModel();
    try {
		_classType = args.getString("classType");
		_buildingRate = args.getDouble("buildingRate");
		_contentRate = args.getDouble("contentRate");
		_basicRate = args.getDouble("basicRate");
		// STFI and RSMD arrive as strings. If either is not a number, the exception skips all
		// later assignments, so the codes and the STFI add rate keep their defaults.
		_lessstfiRate = Double.parseDouble(args.getString("stfi"));
		_rsmdRateLess = Double.parseDouble(args.getString("rsmd"));
		_riskCode = args.getString("riskCode");
		_rateCode = args.getString("rateCode");
		// Starts with the add-back applied, which matches STFI "no" before the user picks an
		// answer.
		_addstfiRate = appState.getStfiAddRate();
	} catch (NumberFormatException e) {
		e.printStackTrace();
	}
    // Runs before any view exists, but calNetPremium only posts a task, so the views it writes to
    // are touched about 10 ms later.
    calNetPremium();
    Log.d("Description class type", _classType);
    Log.d("Building rate", String.format("%10.3f", _basicRate));
    Log.d("Building rate", String.format("%10.3f", _buildingRate));
    Log.d("Content rate", String.format("%10.3f", _contentRate));
}
    
/**
 * Inflates the layout, shows or hides rows for the class type, finds every input, and attaches
 * listeners that feed the shared fields and trigger recalculation.
 */
@Override
public View onCreateView(LayoutInflater inflater,
                         ViewGroup container,
                         Bundle savedInstanceState) {
	final View view = inflater.inflate(R.layout.fire_suminsured, container, false);
     et_buildingRate = (EditText) view.findViewById(R.id.et_basic_building_rate);
     et_contentRate = (EditText) view.findViewById(R.id.et_basic_content_rate);
     et_riskRate_code = (EditText)view.findViewById(R.id.et_sum_insured_risk_ratecode);
     tv_sum_inusred_other = (TextView) view.findViewById(R.id.tv_sum_insured_othres);
     // Text is risk code, then "/", then rate code; a missing code appears as "null".
     et_riskRate_code.setText(_riskCode+"/" + _rateCode);
     
     //section 3&4 earthquake cover addon & include include addon cover
     TableRow tr_earthQuakeCover_addon = (TableRow) view.findViewById(R.id.tr_earthQuake_cover_addon);
     LinearLayout ll_include_addon_cover = (LinearLayout) view.findViewById(R.id.ll_include_add_on_cover_fire);
     TextView tv_erstwhile_basicRate = (TextView) view.findViewById(R.id.tv_erstwhile_building_rate);
     LinearLayout ll_erstwhile_contentRate = (LinearLayout) view.findViewById(R.id.ll_erstwhile_content_rate);
     
     TableRow tr_plant_and_machinary = (TableRow) view.findViewById(R.id.tr_plant_and_machinary);
     TableRow tr_office_equipment = (TableRow) view.findViewById(R.id.tr_office_equipment);
     TableRow tr_si_building = (TableRow) view.findViewById(R.id.tr_si_building);
     TableRow tr_si_furniture = (TableRow) view.findViewById(R.id.tr_furniture_fix_fit);
     TableRow tr_si_stock = (TableRow) view.findViewById(R.id.tr_stock);
     
     // Section3 shows separate building and content rates and sets a default earthquake rate.
     // Section4 shows plant and office-equipment rows and hides the content rate. Section5 and
     // Section6 hide the building, stock and furniture rows and show the second earthquake row.
     if(_classType.equalsIgnoreCase("Section3")){
      	 _earthQuakeRate = 0.05;
      	 et_buildingRate.setText(String.format("%10.3f", _buildingRate));
      	 et_contentRate.setText(String.format("%10.3f", _contentRate));
      }else if(_classType.equalsIgnoreCase("Section4")){
    	  et_buildingRate.setText(String.format("%10.3f", _basicRate));
    	  tr_earthQuakeCover_addon.setVisibility(View.GONE);
    	  tr_plant_and_machinary.setVisibility(View.VISIBLE);
    	  ll_include_addon_cover.setVisibility(View.VISIBLE);
    	  ll_erstwhile_contentRate.setVisibility(View.GONE);
    	  tr_office_equipment.setVisibility(View.VISIBLE);
    	  tv_erstwhile_basicRate.setText("Erstwhile Basic Rate");
      }else if(_classType.equalsIgnoreCase("Section5")||_classType.equalsIgnoreCase("Section6")){
      	 et_buildingRate.setText(String.format("%10.3f", _basicRate));
    	 tv_sum_inusred_other.setText("Sum Insured");
    	 
    	 tr_earthQuakeCover_addon.setVisibility(View.GONE);
     	 ll_erstwhile_contentRate.setVisibility(View.GONE);
     	 tr_si_building.setVisibility(View.GONE);
     	 tr_si_stock.setVisibility(View.GONE);
     	 
     	 TableRow tr_earthQuakeAnother = (TableRow) view.findViewById(R.id.tableRowEarthquake_another);
     	 tr_earthQuakeAnother.setVisibility(View.VISIBLE);
     	 
     	 tr_si_furniture.setVisibility(View.GONE);
     	 
     	 tv_erstwhile_basicRate.setText("Erstwhile Basic Rate");
      }
     
     et_totalSumInsured = (EditText)view.findViewById(R.id.et_sum_insured_total);
     
     et_netbuidingRate = (EditText)view.findViewById(R.id.et_net_building_rate);
     et_netcontentRate = (EditText)view.findViewById(R.id.et_net_content_rate);
     
     et_premium = (EditText)view.findViewById(R.id.et_premiumvalue);
     
     //Summary
     btn_summary = (ImageView)view.findViewById(R.id.iv_summary);
     // Summary values come from fields set by the last completed recalculation, not from a fresh
     // one.
     btn_summary.setOnClickListener(new View.OnClickListener() {	
 		@Override
 		public void onClick(View arg0) {
 			showEditDialog();
 		}
 	 });

     	//Tariff Discount
     et_tariff_discount = (EditText)view.findViewById(R.id.et_sum_insured_tariff_discount);
     // Turns focus-in-touch back on when the user touches the field. This undoes the
     // setFocusable(false) done by the watcher, and returning false lets the touch continue to the
     // EditText.
     et_tariff_discount.setOnTouchListener(new OnTouchListener(){
 			@Override
 			public boolean onTouch(View arg0, MotionEvent arg1) {
 				et_tariff_discount.setFocusableInTouchMode(true);
 				return false;
 			}
 			
 	});
     // Parses the discount on every text change and recalculates. Empty text gives 0; text that
     // does not parse (for example ".") keeps the previous discount, because the exception skips
     // the assignment.
     et_tariff_discount.addTextChangedListener(new TextWatcher() {

 			@SuppressLint("NewApi")
 			@Override
 			public void onTextChanged( CharSequence s, int start,int before, int count) {
 				try{
 					String tariffDiscount = et_tariff_discount.getText().toString();
 					if(tariffDiscount.length()>=1){
 						_tariffDiscount = Double.parseDouble(tariffDiscount);
 						// Example: "100" parses to 100, which is above 99.99, so the discount
 						// becomes 0 and the text becomes "0". "99.999" is also reset, because it
 						// has 6 characters. The setText call runs this watcher again with "0".
 						if(tariffDiscount.length()>5||_tariffDiscount>99.99){
 							et_tariff_discount.setFocusable(false);
 							_tariffDiscount = 0.00;
 							et_tariff_discount.setText("0");
 							// After a reset, the next downward focus goes to the building
 							// sum-insured field.
 							et_tariff_discount.setNextFocusDownId(R.id.et_sum_insured_building);
 						}
 					}else{
 						_tariffDiscount=0.00;
 					}
 				}catch(Exception e){
 					e.printStackTrace();
 				}
					// Runs after the try block, so recalculation happens even when parsing fails.
					calNetPremium();
 			}

 			@Override
 			public void beforeTextChanged(CharSequence arg0, int arg1,int arg2, int arg3) {
 				
 				
 			}

 			@Override
 			public void afterTextChanged(Editable arg0) {
 				
 				
 			}
 	});
     
     rg_stfi = (RadioGroup)view.findViewById(R.id.rg_stfi);
     rg_rsmd = (RadioGroup)view.findViewById(R.id.rg_rsmd);
     rg_earthquake = (RadioGroup)view.findViewById(R.id.rg_EarthQuake);
     rg_terrorism = (RadioGroup)view.findViewById(R.id.rg_terrorism);
     
     
         // STFI "no" adds the DataModel add-back rate to every net rate; "yes" removes it.
         rg_stfi.setOnCheckedChangeListener(new OnCheckedChangeListener() {
 			
 			@Override
 			public void onCheckedChanged(final RadioGroup group, int checkedId) {
 				switch(checkedId){
 				case R.id.rb_stfi_no:
 					_addstfiRate = appState.getStfiAddRate(); //additonal rate of STFI
 					break;
 				case R.id.rb_stfi_yes:
 					_addstfiRate = 0.00;
 					break;
 				}
 				calNetPremium();
 			}
 		});
         
         //RSMD
        rg_rsmd.setOnCheckedChangeListener(new OnCheckedChangeListener() {	
 		@Override
 		public void onCheckedChanged(final RadioGroup group, int checkedId) {
 			switch(checkedId){
 			case R.id.rb_rsmd_no:
 				_rsmdRate = 0.00;
 				break;
 			case R.id.rb_rsmd_yes:
 				_rsmdRate = _rsmdRateLess;
 				break;
 			}
 				calNetPremium();
 		  }
		});
         
        //Earthquake
         
        rg_earthquake.setOnCheckedChangeListener(new OnCheckedChangeListener() {
 		
 		@Override
 		public void onCheckedChanged(final RadioGroup group, int checkedId) {
 			switch(checkedId){
 			case R.id.rb_EarthQuake_no:
 				_EarthQuakeRate_three = 0.00;
 				break;
 			case R.id.rb_EarthQuake_yes:
 				 _EarthQuakeRate_three = 0.05;
 				break;
 			}
 				calNetPremium();
 		 }
		});
         
         //Terrorism
         rg_terrorism.setOnCheckedChangeListener(new OnCheckedChangeListener() {
 			
 			@Override
 			public void onCheckedChanged( final RadioGroup group, int checkedId) {
 				switch(checkedId){
 				case R.id.rb_terrorism_no:
 					_terrorismRate = 0.00;
 					break;
 				case R.id.rb_terrorism_yes:
 					_terrorismRate = appState.getTerrorismRate(); //Terrorism rate 
 					System.out.println("_terrorismRate"+_terrorismRate);
 					break;
 				}
 				calNetPremium();
 			}
 		});
         
         et_building = (EditText)view.findViewById(R.id.et_sum_insured_building);
         et_plantandmac = (EditText)view.findViewById(R.id.et_sum_insured_plant_mach);
         et_furniture = (EditText)view.findViewById(R.id.et_sum_insured_furniture); 
         et_ofcEquip = (EditText)view.findViewById(R.id.et_sum_insured_office_equip);
         et_stock = (EditText)view.findViewById(R.id.et_sum_insured_stock);
         et_other = (EditText)view.findViewById(R.id.et_sum_insured_othres);
         
         //Building
         et_building.setOnTouchListener(new OnTouchListener(){
 			@Override
 			public boolean onTouch(View arg0, MotionEvent arg1) {
 				et_building.setFocusableInTouchMode(true);
 				return false;
 			}
   	      });
       //Plantand machinary
         et_plantandmac.setOnTouchListener(new OnTouchListener(){
         			@Override
         			public boolean onTouch(View arg0, MotionEvent arg1) {
         				et_plantandmac.setFocusableInTouchMode(true);
         				return false;
         			}
           });
         //Office Equipment
         et_ofcEquip.setOnTouchListener(new OnTouchListener(){
         			@Override
         			public boolean onTouch(View arg0, MotionEvent arg1) {
         				et_ofcEquip.setFocusableInTouchMode(true);
         				return false;
         			}
           });
         //Furniture Fixed and fittings
         et_furniture.setOnTouchListener(new OnTouchListener(){
         			@Override
         			public boolean onTouch(View arg0, MotionEvent arg1) {
         				et_furniture.setFocusableInTouchMode(true);
         				return false;
         			}
           });
         //Stocks
         et_stock.setOnTouchListener(new OnTouchListener(){
         			@Override
         			public boolean onTouch(View arg0, MotionEvent arg1) {
         				et_stock.setFocusableInTouchMode(true);
         				return false;
         			}
           });
         //Other
         et_other.setOnTouchListener(new OnTouchListener(){
         			@Override
         			public boolean onTouch(View arg0, MotionEvent arg1) {
         				et_other.setFocusableInTouchMode(true);
         				return false;
         			}
           });
         
         // Sum Insured Building
         et_building.addTextChangedListener(new TextWatcher() {
         			
         			@Override
         			public void onTextChanged(CharSequence arg0, int arg1,int arg2, int arg3) {
         				
         			}
         			
         			@Override
         			public void beforeTextChanged(CharSequence arg0, int arg1,int arg2, int arg3) {
         				
         			}
         			
         			// Parses the building sum when text changes; empty text counts as 0. The same
         			// pattern follows for plant, furniture, office equipment, stock and other.
         			@Override
         			public void afterTextChanged(Editable arg0) {
         				
         				
         				
         				String building = et_building.getText().toString();
         				if(building.length()>=1){
         					_building = Double.parseDouble(building);
         					
         				}else{
         					_building = 0.00;
         				}
         				
         				calNetPremium();
         			}
         	});
         
         // Plant and machinary
         et_plantandmac.addTextChangedListener(new TextWatcher() {
         			
         			@Override
         			public void onTextChanged(CharSequence arg0, int arg1,int arg2, int arg3) {
         				
         			}
         			
         			@Override
         			public void beforeTextChanged(CharSequence arg0, int arg1,int arg2, int arg3) {
         				
         			}
         			
         			@Override
         			public void afterTextChanged(Editable arg0) {
         				
         				
         				
         				String plantandmac = et_plantandmac.getText().toString();
         				if(plantandmac.length()>=1){
         					_plantandmac = Double.parseDouble(plantandmac);
         					
         				}else{
         					_plantandmac = 0.00;
         				}
                 calNetPremium();
         			}
         	});
        
         //Furnitiure Fixed & Fittings
         et_furniture.addTextChangedListener(new TextWatcher() {
         			
         			@Override
         			public void onTextChanged(CharSequence arg0, int arg1,int arg2, int arg3) {
         				
         			}
         			
         			@Override
         			public void beforeTextChanged(CharSequence arg0, int arg1,int arg2, int arg3) {
         				
         			}
         			
         			@Override
         			public void afterTextChanged(Editable arg0) {
         				
         				
         				
         				String furniture = et_furniture.getText().toString();
         				if(furniture.length()>=1){
         					_furniture = Double.parseDouble(furniture);
         					
         				}else{
         					_furniture = 0.00;
         				}
                   calNetPremium();
         			}
         	});
         
         //Office Equip
         et_ofcEquip.addTextChangedListener(new TextWatcher() {
         			
         			@Override
         			public void onTextChanged(CharSequence arg0, int arg1,int arg2, int arg3) {
         				
         			}
         			
         			@Override
         			public void beforeTextChanged(CharSequence arg0, int arg1,int arg2, int arg3) {
         				
         			}
         			
         			@Override
         			public void afterTextChanged(Editable arg0) {
         				
         				
         				
         				String ofcEquip = et_ofcEquip.getText().toString();
         				if(ofcEquip.length()>=1){
         					_ofcEquip = Double.parseDouble(ofcEquip);
         					
         				}else{
         					_ofcEquip = 0.00;
         				}
                 calNetPremium();
         			}
         	});
         
         // Stock
         et_stock.addTextChangedListener(new TextWatcher() {
         			
         			@Override
         			public void onTextChanged(CharSequence arg0, int arg1,int arg2, int arg3) {
         				
         			}
         			
         			@Override
         			public void beforeTextChanged(CharSequence arg0, int arg1,int arg2, int arg3) {
         				
         			}
         			
         			@Override
         			public void afterTextChanged(Editable arg0) {
         				
         				
         				
         				String stock = et_stock.getText().toString();
         				if(stock.length()>=1){
         					_stock = Double.parseDouble(stock);
         					
         				}else{
         					_stock = 0.00;
         				}
                 calNetPremium();
         			}
         	});
         //Other
         et_other.addTextChangedListener(new TextWatcher() {
         			
         			@Override
         			public void onTextChanged(CharSequence arg0, int arg1,int arg2, int arg3) {
         				
         			}
         			
         			@Override
         			public void beforeTextChanged(CharSequence arg0, int arg1,int arg2, int arg3) {
         				
         			}
         			
         			@Override
         			public void afterTextChanged(Editable arg0) {
         				
         				
         				
         				String other = et_other.getText().toString();
         				if(other.length()>=1){
         					_other = Double.parseDouble(other);
         					
         				}else{
         					_other = 0.00;
         				}
                 calNetPremium();
         			}
         	});
         
         
//------------------------------Add on cover-----------------------------//
         
         //Architect Sketch
         et_architect = (EditText)view.findViewById(R.id.et_architects);
         
         //Removal of Debris
         et_removalDebaris = (EditText)view.findViewById(R.id.et_removal_of_debris);
         
         //Forest Fire
         et_forestFire = (EditText)view.findViewById(R.id.et_forest_fire);
         
         //Impact Damage
         rg_imapctDamage = (RadioGroup)view.findViewById(R.id.rg_impactDamage);
         
         //Spontaneous Combustion
         et_spontaeousCombustion = (EditText)view.findViewById(R.id.et_spontaneous_combustion);
         
         //Spoilage material
         et_spoilageMaterial_stock = (EditText)view.findViewById(R.id.et_spoilage_material_damage_cover);
         et_spoilageMaterial_ma = (EditText)view.findViewById(R.id.et_spoilage_material_damage_cover_ma);
         
         //Leakage cover
         et_leakageCover_Own = (EditText) view.findViewById(R.id.et_leakage_only_own_pre);
         et_leakageCover_Outside = (EditText) view.findViewById(R.id.et_leakage_only_elsewhere);
         et_leakageANDContCover_Own = (EditText) view.findViewById(R.id.et_leakge_and_conta_own_premises);
         et_leakageANDContCover_Outside = (EditText) view.findViewById(R.id.et_leakge_and_conta_elsewhere);
        
        //Omisiion to insure
         et_omission_persantage = (EditText) view.findViewById(R.id.et_omission_to_insure_persentage);
         et_omission_Suminsured = (EditText) view.findViewById(R.id.et_omission_to_insure_additions);
         
        //Temporary removal of stock
         rg_temp_Removal_Stock = (RadioGroup)view.findViewById(R.id.rg_temporary_removal_of_stock);
        
        //Loss of rent clause
         et_lossOfRent = (EditText)view.findViewById(R.id.et_loss_of_rent_clause);
         
        //Additional Expenses of rent 
         et_additionalExp = (EditText)view.findViewById(R.id.et_insurance_of_additional_expenses_of_rent);
        
        //Start-up Exp
         et_startupExp = (EditText)view.findViewById(R.id.et_start_up_expenses);
        
         // Impact Damage
         rg_imapctDamage.setOnCheckedChangeListener(new OnCheckedChangeListener() {
         			
         			@Override
         			public void onCheckedChanged(RadioGroup group, int checkedId) {
         				switch(checkedId){
         				case R.id.rb_impactDamage_no:
         					_imapctDamage =0.00;
         					break;
         				case R.id.rb_impactDamage_yes:
         					_imapctDamage = totalSumInsured;
         					break;
         				}
         				calNetPremium();	
         			}
         		});
         
         // temporary removal of stock
         rg_temp_Removal_Stock.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
         			
         			@Override
         			public void onCheckedChanged(RadioGroup group, int checkedId) {
         				switch(checkedId){
         				case R.id.rb_temporary_removal_of_stock_no:
         					_tempRemovalStock = 0.00;
         					break;
         				case R.id.rb_temporary_removal_of_stock_yes:
         					_tempRemovalStock = _stock;
         					break;
         				}
         				calNetPremium();
         			}
         		});
         
         // Architect
         et_architect.setOnTouchListener(new OnTouchListener(){
 			@Override
 			public boolean onTouch(View arg0, MotionEvent arg1) {
 				et_architect.setFocusableInTouchMode(true);
 				return false;
 			}
     	});
         
         // Removal of debris
         et_removalDebaris.setOnTouchListener(new OnTouchListener(){
 			@Override
 			public boolean onTouch(View arg0, MotionEvent arg1) {
 				et_removalDebaris.setFocusableInTouchMode(true);
 				return false;
 			}
 	});
         
         // Forest Fire
         et_forestFire.setOnTouchListener(new OnTouchListener(){
 			@Override
 			public boolean onTouch(View arg0, MotionEvent arg1) {
 				et_forestFire.setFocusableInTouchMode(true);
 				return false;
 			}
 	});
         
         //Spontaneous Combustion
         et_spontaeousCombustion.setOnTouchListener(new OnTouchListener(){
 			@Override
 			public boolean onTouch(View arg0, MotionEvent arg1) {
 				et_spontaeousCombustion.setFocusableInTouchMode(true);
 				return false;
 			}
 	});
         
         //omission to insure
         et_omission_persantage.setOnTouchListener(new OnTouchListener(){
 			@Override
 			public boolean onTouch(View arg0, MotionEvent arg1) {
 				et_omission_persantage.setFocusableInTouchMode(true);
 				return false;
 			}
 	});
         
         //Spoilage material stock
         et_spoilageMaterial_stock.setOnTouchListener(new OnTouchListener(){
 			@Override
 			public boolean onTouch(View arg0, MotionEvent arg1) {
 				et_spoilageMaterial_stock.setFocusableInTouchMode(true);
 				return false;
 			}
 	});
         
         //Spoilage material m&a
         et_spoilageMaterial_ma.setOnTouchListener(new OnTouchListener(){
 			@Override
 			public boolean onTouch(View arg0, MotionEvent arg1) {
 				et_spoilageMaterial_ma.setFocusableInTouchMode(true);
 				return false;
 			}
 	});
         
         // Leakage cover only own;
         et_leakageCover_Own.setOnTouchListener(new OnTouchListener(){
 			@Override
 			public boolean onTouch(View arg0, MotionEvent arg1) {
 				et_leakageCover_Own.setFocusableInTouchMode(true);
 				return false;
 			}
 	});
         
         // Leakage cover Elsewhere
         et_leakageCover_Outside.setOnTouchListener(new OnTouchListener(){
 			@Override
 			public boolean onTouch(View arg0, MotionEvent arg1) {
 				et_leakageCover_Outside.setFocusableInTouchMode(true);
 				return false;
 			}
 	});
         
         // Leakage and Containment own
         et_leakageANDContCover_Own.setOnTouchListener(new OnTouchListener(){
 			@Override
 			public boolean onTouch(View arg0, MotionEvent arg1) {
 				et_leakageANDContCover_Own.setFocusableInTouchMode(true);
 				return false;
 			}
 	});
         
         //Leakage and containment other
         et_leakageANDContCover_Outside.setOnTouchListener(new OnTouchListener(){
 			@Override
 			public boolean onTouch(View arg0, MotionEvent arg1) {
 				et_leakageANDContCover_Outside.setFocusableInTouchMode(true);
 				return false;
 			}
 	});
         
         //Loss of rent
         et_lossOfRent.setOnTouchListener(new OnTouchListener(){
 			@Override
 			public boolean onTouch(View arg0, MotionEvent arg1) {
 				et_lossOfRent.setFocusableInTouchMode(true);
 				return false;
 			}
 	});
         
         //Additional Expense
         et_additionalExp.setOnTouchListener(new OnTouchListener(){
 			@Override
 			public boolean onTouch(View arg0, MotionEvent arg1) {
 				et_additionalExp.setFocusableInTouchMode(true);
 				return false;
 			}
 	});
         
         //Start-up Expense
         et_startupExp.setOnTouchListener(new OnTouchListener(){
 			@Override
 			public boolean onTouch(View arg0, MotionEvent arg1) {
 				et_startupExp.setFocusableInTouchMode(true);
 				return false;
 			}
 	});
         
         //Architect
         et_architect.addTextChangedListener(new TextWatcher() {
         	
         	@Override
         	public void onTextChanged(CharSequence arg0, int arg1,int arg2, int arg3) {
         		
         	}
         	
         	@Override
         	public void beforeTextChanged(CharSequence arg0, int arg1,int arg2, int arg3) {
         		
         	}
         	
         	// Empty text leaves _architect unchanged, so clearing the field does not remove the
         	// cover from the premium.
         	@Override
         	public void afterTextChanged(Editable arg0) {
         		String architect= et_architect.getText().toString();
         		if(architect.length()>=1){
         			_architect = Double.parseDouble(architect);
         		}
         		calNetPremium();
         	}
         });
         
         // Removal of debris
         et_removalDebaris.addTextChangedListener(new TextWatcher() {
         	
         	@Override
         	public void onTextChanged(CharSequence arg0, int arg1,int arg2, int arg3) {
         		
         	}
         	
         	@Override
         	public void beforeTextChanged(CharSequence arg0, int arg1,int arg2, int arg3) {
         		
         	}
         	
         	// Example: totalSumInsured 500000 gives a cap of 50000. Typing 60000 stores 50000 and
         	// rewrites the text as "50000.00"; the watcher runs again, finds the value within the
         	// cap and keeps it. Text that does not parse leaves deb at 0, which stores 0.
         	@Override
         	public void afterTextChanged(Editable arg0) {
         		String removalDebris= et_removalDebaris.getText().toString();
         		double deb = 0.00;
         		if(removalDebris.length()>=1){
         			try {
 						deb = Double.parseDouble(removalDebris);
 					} catch (NumberFormatException e) {
 						e.printStackTrace();
 					}
         			// capped at 10% of the total sum insured
         			if(deb<=((totalSumInsured*10/100))){
         			_removalDebaris =deb;
         			}else{
         				_removalDebaris = ((totalSumInsured*10/100));
         				et_removalDebaris.setText(String.format("%10.2f", _removalDebaris).trim());
         			}
         		}
         		calNetPremium();
         	}
         });
         
       //forest Fire
         et_forestFire.addTextChangedListener(new TextWatcher() {
         	
         	@Override
         	public void onTextChanged(CharSequence arg0, int arg1,int arg2, int arg3) {
         		
         	}
         	
         	@Override
         	public void beforeTextChanged(CharSequence arg0, int arg1,int arg2, int arg3) {
         		
         	}
         	
         	@Override
         	public void afterTextChanged(Editable arg0) {
         		String forestFire= et_forestFire.getText().toString();
         		if(forestFire.length()>=1){
         			_forestFire = Double.parseDouble(forestFire);
         		}
         		calNetPremium();
         	}
         });
         
         //Spontaneous Combustion
         et_spontaeousCombustion.addTextChangedListener(new TextWatcher() {
         	
         	@Override
         	public void onTextChanged(CharSequence arg0, int arg1,int arg2, int arg3) {
         		
         	}
         	
         	@Override
         	public void beforeTextChanged(CharSequence arg0, int arg1,int arg2, int arg3) {
         		
         	}
         	
         	@Override
         	public void afterTextChanged(Editable arg0) {
         		String spontaneousCombustion= et_spontaeousCombustion.getText().toString();
         		if(spontaneousCombustion.length()>=1){
         			_spontaeousCombustion = Double.parseDouble(spontaneousCombustion);
         		}
         		calNetPremium();
         	}
         });
         
       //Omission to insure
         et_omission_persantage.addTextChangedListener(new TextWatcher() {
         	
         	@Override
         	public void onTextChanged(CharSequence arg0, int arg1,int arg2, int arg3) {
         		
         	}
         	
         	@Override
         	public void beforeTextChanged(CharSequence arg0, int arg1,int arg2, int arg3) {
         		
         	}
         	
         	// Example: building 100000, plant 50000, others 0 and 2% give 3000. A value above 5
         	// resets the text to "0", and the watcher then runs again with 0%.
         	@Override
         	public void afterTextChanged(Editable arg0) {
         		String omission_ins= et_omission_persantage.getText().toString();
         		if(omission_ins.length()>=1){
         			_ommissiontoInsurepercentage = Double.parseDouble(omission_ins);
         			if(_ommissiontoInsurepercentage<=5){
         					_ommissiontoInsure = ((_building+_plantandmac+_other+_furniture+_ofcEquip)*_ommissiontoInsurepercentage)/100;// total sum insured without "stock"
         			}else{
         				et_omission_persantage.setFocusable(false);
         				et_omission_persantage.setText("0");
         				_ommissiontoInsurepercentage = 0.00;
         				// With the percentage already set to 0 this product is always 0.
         				_ommissiontoInsure = ((_building+_plantandmac+_other+_furniture)*_ommissiontoInsurepercentage)/100;// total sum insured without "stock"
         			}
         		}else{
         			_ommissiontoInsure = 0.00;
         		}
         		// Writes the amount padded to ten characters with two decimals; empty input writes
         		// 0.00.
         		et_omission_Suminsured.setText(String.format("%10.2f", _ommissiontoInsure));
         		calNetPremium();
         	}
         });
         
        //spoilage material damage (stock)
         et_spoilageMaterial_stock.addTextChangedListener(new TextWatcher() {
         	
         	@Override
         	public void onTextChanged(CharSequence arg0, int arg1,int arg2, int arg3) {
         		
         	}
         	
         	@Override
         	public void beforeTextChanged(CharSequence arg0, int arg1,int arg2, int arg3) {
         		
         	}
         	
         	@Override
         	public void afterTextChanged(Editable arg0) {
         		String spoilageMaterial= et_spoilageMaterial_stock.getText().toString();
         		if(spoilageMaterial.length()>=1){
         			_spoilageMaterialStock = Double.parseDouble(spoilageMaterial);
         		}
         		calNetPremium();
         	}
         });
        
       //spoilage material damage (m&a)
         et_spoilageMaterial_ma.addTextChangedListener(new TextWatcher() {
         	
         	@Override
         	public void onTextChanged(CharSequence arg0, int arg1,int arg2, int arg3) {
         		
         	}
         	
         	@Override
         	public void beforeTextChanged(CharSequence arg0, int arg1,int arg2, int arg3) {
         		
         	}
         	
         	@Override
         	public void afterTextChanged(Editable arg0) {
         		String spoilageMaterial= et_spoilageMaterial_ma.getText().toString();
         		if(spoilageMaterial.length()>=1){
         			_spoilageMaterialMA = Double.parseDouble(spoilageMaterial);
         		}
         		calNetPremium();
         	}
         });
         // Leakage cover only Own Premises
         et_leakageCover_Own.addTextChangedListener(new TextWatcher() {
         	
         	@Override
         	public void onTextChanged(CharSequence arg0, int arg1,int arg2, int arg3) {
         		
         	}
         	
         	@Override
         	public void beforeTextChanged(CharSequence arg0, int arg1,int arg2, int arg3) {
         		
         	}
         	
         	@Override
         	public void afterTextChanged(Editable arg0) {
         		String leakageOwn= et_leakageCover_Own.getText().toString();
         		if(leakageOwn.length()>=1){
         			_leakageOnlyOwn = Double.parseDouble(leakageOwn);
         		}
         		calNetPremium();
         	}
         });
         
        //leakage cover Elsewhere
         et_leakageCover_Outside.addTextChangedListener(new TextWatcher() {
         	
         	@Override
         	public void onTextChanged(CharSequence arg0, int arg1,int arg2, int arg3) {
         		
         	}
         	
         	@Override
         	public void beforeTextChanged(CharSequence arg0, int arg1,int arg2, int arg3) {
         		
         	}
         	
         	@Override
         	public void afterTextChanged(Editable arg0) {
         		String leakageOutside= et_leakageCover_Outside.getText().toString();
         		if(leakageOutside.length()>=1){
         			_leakageOnlyOutside = Double.parseDouble(leakageOutside);
         		}
         		calNetPremium();
         	}
         });
         
         //leakage and containment cover - own premises
         et_leakageANDContCover_Own.addTextChangedListener(new TextWatcher() {
         	
         	@Override
         	public void onTextChanged(CharSequence arg0, int arg1,int arg2, int arg3) {
         		
         	}
         	
         	@Override
         	public void beforeTextChanged(CharSequence arg0, int arg1,int arg2, int arg3) {
         		
         	}
         	
         	@Override
         	public void afterTextChanged(Editable arg0) {
         		String leakageContaiOwn= et_leakageANDContCover_Own.getText().toString();
         		if(leakageContaiOwn.length()>=1){
         			_leakageAndContOwn = Double.parseDouble(leakageContaiOwn);
         		}
         		calNetPremium();
         	}
         }); 
       
         //leakage and containment cover - Elsewhere
         et_leakageANDContCover_Outside.addTextChangedListener(new TextWatcher() {
         	
         	@Override
         	public void onTextChanged(CharSequence arg0, int arg1,int arg2, int arg3) {
         		
         	}
         	
         	@Override
         	public void beforeTextChanged(CharSequence arg0, int arg1,int arg2, int arg3) {
         		
         	}
         	
         	@Override
         	public void afterTextChanged(Editable arg0) {
         		String leakageContaiOutside= et_leakageANDContCover_Outside.getText().toString();
         		if(leakageContaiOutside.length()>=1){
         			_leakageAndContOther = Double.parseDouble(leakageContaiOutside);
         		}
         		calNetPremium();
         	}
         }); 
         
         //Loss of rent
         et_lossOfRent.addTextChangedListener(new TextWatcher() {
         	
         	@Override
         	public void onTextChanged(CharSequence arg0, int arg1,int arg2, int arg3) {
         		
         	}
         	
         	@Override
         	public void beforeTextChanged(CharSequence arg0, int arg1,int arg2, int arg3) {
         		
         	}
         	
         	@Override
         	public void afterTextChanged(Editable arg0) {
         		String lossOfR= et_lossOfRent.getText().toString();
         		if(lossOfR.length()>=1){
         			_lossOfRent = Double.parseDouble(lossOfR);
         		}
         		calNetPremium();
         	}
         }); 
         
       //Additional Expenses of rent 
         et_additionalExp.addTextChangedListener(new TextWatcher() {
         	
         	@Override
         	public void onTextChanged(CharSequence arg0, int arg1,int arg2, int arg3) {
         		
         	}
         	
         	@Override
         	public void beforeTextChanged(CharSequence arg0, int arg1,int arg2, int arg3) {
         		
         	}
         	
         	@Override
         	public void afterTextChanged(Editable arg0) {
         		String addiR= et_additionalExp.getText().toString();
         		if(addiR.length()>=1){
         			_additionalExp = Double.parseDouble(addiR);
         		}
         		calNetPremium();
         	}
         }); 
         
       //Start-up expense
         et_startupExp.addTextChangedListener(new TextWatcher() {
         	
         	@Override
         	public void onTextChanged(CharSequence arg0, int arg1,int arg2, int arg3) {
         		
         	}
         	
         	@Override
         	public void beforeTextChanged(CharSequence arg0, int arg1,int arg2, int arg3) {
         		
         	}
         	
         	@Override
         	public void afterTextChanged(Editable arg0) {
         		String startUpExp = et_startupExp.getText().toString();
         		if(startUpExp.length()>=1){
         			_startupExp = Double.parseDouble(startUpExp);
         		}
         		calNetPremium();
         	}
         }); 
         
         
         spnr_deteriorationStock = (Spinner)view.findViewById(R.id.spinner_deterioration_of_stock);
         spnr_earthQuake = (Spinner)view.findViewById(R.id.spinner_earthquake);
         spnr_earthQuake_aonther = (Spinner)view.findViewById(R.id.spinner_earthquake_another);
         spnr_spontaneousCombustion = (Spinner)view.findViewById(R.id.spinner_spontaneous_combustion);
         
         //Deterioration 
         ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(),R.array.deterioration_of_stock, android.R.layout.simple_spinner_item);
         adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
         spnr_deteriorationStock.setAdapter(adapter);
         spnr_deteriorationStock.setOnItemSelectedListener(new DeteriorationStockSel());
        
        //Spontaneous Combustion
         ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(getActivity(),R.array.spontaneous_combustion, android.R.layout.simple_spinner_item);
         adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
         spnr_spontaneousCombustion.setAdapter(adapter1);
         spnr_spontaneousCombustion.setOnItemSelectedListener(new SpontaneousCombSel());
         
       //EarthQuake
          ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(getActivity(),R.array.earth_quake, android.R.layout.simple_spinner_item);
          adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
          spnr_earthQuake.setAdapter(adapter2);
          spnr_earthQuake.setOnItemSelectedListener(new EarthQuakeSel());
          
        //Earth Quake(Another)
          ArrayAdapter<CharSequence> adapter3 = ArrayAdapter.createFromResource(getActivity(),R.array.earth_quake, android.R.layout.simple_spinner_item);
          adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
          spnr_earthQuake_aonther.setAdapter(adapter3);
          // Both earthquake spinners share one listener class, so whichever one changed last sets
          // _earthQuakeRate.
          spnr_earthQuake_aonther.setOnItemSelectedListener(new EarthQuakeSel());
return view;
}


/**
 * Works out the net rates for the class type, prices each sum-insured part at rate times sum
 * divided by 1000, refreshes the total and the debris hint, and returns the summed premium. It
 * must run before addonCover, which reads totalSumInsured and _netbasicRate.
 */
private double calnetSumInsured() {
	 Log.d("_building", String.format("%10.3f", _building));
	 Log.d("_plantandmac", String.format("%10.3f", _plantandmac));
	 Log.d("_furniture", String.format("%10.3f", _furniture));
	 Log.d("_forestFire", String.format("%10.3f", _forestFire));
	 Log.d("_stock", String.format("%10.3f", _stock));
	 Log.d("_other", String.format("%10.3f", _other));
	 
	 if(_classType.equalsIgnoreCase("Section3")){
		 // Example with made-up inputs: building rate 1.0, STFI deduction 0.2, RSMD 0.1 and a 10%
		 // discount give a policy rate of 0.7 and a discount of 0.07. Adding an add-back of 0.3
		 // and earthquake 0.05 gives a net rate of 0.98.
		 _netbuildingRate = calNetRate(calPolicyRate(_buildingRate,_lessstfiRate,_rsmdRate),calNetTariffDiscount(calPolicyRate(_buildingRate,_lessstfiRate,_rsmdRate),_tariffDiscount),_addstfiRate,_earthQuakeRate,_terrorismRate);// _building rate includes earthquake calculation for SEction-3
		 _netcontentRate = calNetRate(calPolicyRate(_contentRate,_lessstfiRate,_rsmdRate),calNetTariffDiscount(calPolicyRate(_contentRate,_lessstfiRate,_rsmdRate),_tariffDiscount),_addstfiRate,_EarthQuakeRate_three,_terrorismRate); //content rate includes Terrorism calculation for SEction-3
		 
	 }else{
		// Outside Section3 no earthquake rate is added, and one net basic rate serves both
		// building and contents.
		_netbasicRate = calNetRate(calPolicyRate(_basicRate,_lessstfiRate,_rsmdRate),calNetTariffDiscount(calPolicyRate(_basicRate,_lessstfiRate,_rsmdRate),_tariffDiscount),_addstfiRate,0.00,_terrorismRate);
		 _netbuildingRate = _netbasicRate;
		 _netcontentRate =_netbasicRate;
	 }
	 Log.d("Building rate", String.format("%10.2f", _netbuildingRate));
	 Log.d("Content rate", String.format("%10.2f", _netcontentRate));
	 Log.d("_basicRate", String.format("%10.3f",_basicRate));
	 Log.d("_lessstfiRate", String.format("%10.3f",_lessstfiRate));
	 Log.d("_rsmdRate", String.format("%10.3f",_rsmdRate));
	 Log.d("_addstfiRate", String.format("%10.3f",_addstfiRate));
	 Log.d("_Terrorism", String.format("%10.3f",_terrorismRate));
	 Log.d("_Tariff Discount", String.format("%10.3f",calNetTariffDiscount(calPolicyRate(_buildingRate,_lessstfiRate,_rsmdRate),_tariffDiscount)));
	 Log.d("_Policy Rate", String.format("%10.3f",calPolicyRate(_buildingRate,_lessstfiRate,_rsmdRate)));
	 Log.d(" Net Basic rate", String.format("%10.2f",_netbasicRate));
	 // Example: a building sum of 1000000 at a net rate of 0.98 per mille gives a premium of 980.
	 _buildingPre = CalculatePremium(_building, _netbuildingRate);
	 _plantandmacPre = CalculatePremium(_plantandmac,_netcontentRate);
	 _furniturePre = CalculatePremium(_furniture, _netcontentRate);
	 _officeEquipPre =	CalculatePremium(_ofcEquip, _netcontentRate);
	 _stockPre = CalculatePremium(_stock, _netcontentRate);
	 _otherPre = CalculatePremium(_other,_netcontentRate);
	 
	 totalSumInsured = _building+_plantandmac+_furniture+_ofcEquip+_stock+_other;// total sum insured
	 // The hint is padded by the format and shows 10% of the new total, which matches the cap used
	 // by the debris watcher.
	 et_removalDebaris.setHint("Max:"+String.format("%10.3f",(totalSumInsured*10/100)));
	 _sumInsuredCover = _buildingPre+_plantandmacPre+_furniturePre+_officeEquipPre+_stockPre+_otherPre;
	 et_totalSumInsured.setText(String.format("%10.3f", totalSumInsured));
	 return _sumInsuredCover;
}
/**
 * Returns 0 at once. The real result is stored in fields and written to et_premium by a task
 * posted 10 ms later on the calling thread's looper. Each call posts its own task, and every task
 * recomputes from the current fields.
 */
@SuppressLint("HandlerLeak") @Override
public double calNetPremium() {
	Handler handler = new Handler();
	handler.postDelayed(new Runnable() {
	                    public void run() {
	                    	 _grossPremium = calGrossPremium();
	                    	 // Example: a gross premium of 1000 gives tax of 1000 × 14.5 / 100 =
	                    	 // 145 and a net premium of 1145, shown as "Rs.1145.00".
	                    	 _serviceTax = (_grossPremium*SERVICETAX)/100;
	                    	 Log.d("calnetSumInsured", String.format("%10.3f", _grossPremium));
	                    	 _netPremium = _grossPremium+_serviceTax;
	                    	 et_premium.setText("Rs."+String.format("%10.2f",_netPremium).trim());
	                               }
	          }, 10);
	return 0;
}


/**
 * The log lines also call both steps, so each runs twice per recalculation. The second run gives
 * the same result because the fields are unchanged. In the return, Java evaluates calnetSumInsured
 * before addonCover, so the add-ons see the fresh total.
 */
private double calGrossPremium(){
	 Log.d("calnetSumInsured", String.format("%10.3f",calnetSumInsured()));
	 Log.d("addonCover", String.format("%10.3f",addonCover()));
	 return(calnetSumInsured()+addonCover());
}

/**
 * Prices each add-on as its amount times a rate divided by 1000. Many of the rates come from
 * _netbasicRate, and forest fire and the four leakage covers use fixed rates. Stores each result
 * in a field and returns their sum.
 */
private double addonCover() {
	 _architectPre = calArchitectPre(_architect,_netbasicRate);
	 _removalDebrisPre = calRemovalDebrisPre(_removalDebaris,_netbasicRate);
	 _deteriorationStockPre = calDeteriorationStockPre(_stock,_dete_of_stock_rate);
	 _forestFirePre = calForestPre(_forestFire, 5.00);
	 // The impact-damage rate is 5% of the net basic rate; for example, a net rate of 2.0 gives
	 // 0.1 per mille.
	 _impactDamagePre = calImapctDamagePre(_imapctDamage, _netbasicRate*5/100);
	 _spontCombPre = calSpontaneousCombPre(_spontaeousCombustion, _spont_comb_rate);
	 _omissonInsurePre = calInsureAddPre(_ommissiontoInsure, _netbasicRate);
	 // Earthquake is priced on the whole total sum insured, not on an amount entered by the user.
	 _eartQuakePre = calEarthQuakePre(totalSumInsured, _earthQuakeRate);
	 // Spoilage on stock uses five times the net basic rate and on M&A 2.5 times; for example,
	 // 100000 at 2.0 × 5 = 10 per mille gives 1000.
	 _spoilageCoverStockPre = calSpoilDamagePre(_spoilageMaterialStock, _netbasicRate*5);
	 _spoilageCoverMAPre = calSpoilDamagePre(_spoilageMaterialMA, _netbasicRate*2.5);
	 _tempRemovalPre = calTempRemovalPre(_tempRemovalStock, _netbasicRate*10/100);
	 _lossRentPre = calLossRent(_lossOfRent, _netbasicRate);
	 _addExpPre= calAddExp(_additionalExp, _netbasicRate);
	 _startupExpPre = calStartExpPre(_startupExp, _netbasicRate);
	 
	 _leakageOnlyOwnPre = CalculatePremium(_leakageOnlyOwn, 5.00); // hard code values
	 _leakageOnlyOutsidePre = CalculatePremium(_leakageOnlyOutside, 6.00); // hard code values
	 _leakageAndContOwnPre = CalculatePremium(_leakageAndContOwn, 10.00); // hard code values
	 _leakageAndContOtherPre = CalculatePremium(_leakageAndContOther, 12.00); // hard code values
	 	 
	 _addOnCoverPre = _architectPre+_removalDebrisPre+_deteriorationStockPre+_forestFirePre+_impactDamagePre+
			 _spontCombPre+_omissonInsurePre+_eartQuakePre+_spoilageCoverStockPre+_spoilageCoverMAPre+
			 _tempRemovalPre+_lossRentPre+_addExpPre+_startupExpPre+
			 _leakageOnlyOwnPre+_leakageOnlyOutsidePre+_leakageAndContOwnPre+_leakageAndContOtherPre;
			 
	 return _addOnCoverPre;
}

/**
 * Discount amount on the basic policy rate. Example: basic 2.0, STFI 0.3, RSMD 0.2 and a 10%
 * discount give 1.5 × 10 / 100 = 0.15.
 */
public double calnetTariffDiscount(){
	return (_basicRate-(_lessstfiRate+_rsmdRate))*_tariffDiscount/100;
}

@Override
public double calNetBasicRate() {
	// Basic rate minus both deductions and the discount, plus the STFI add-back; with the numbers
	// above, 2.0 − 0.5 − 0.15 + add-back.
	return _basicRate - (_lessstfiRate+_rsmdRate)- calnetTariffDiscount()+_addstfiRate;
}

public double calNetBuildingRate(){
	return 0.00;
}

/*
 * Summary
 */
private void showEditDialog() {
    // Builds the summary dialog from the stored results. The two spoilage premiums and the four
    // leakage premiums are each reported as one combined value, and the dialog is shown with the
    // activity's fragment manager.
    FragmentManager fm = getActivity().getFragmentManager();
    SummaryDialogFire summaryDialog = new SummaryDialogFire();
    
    Bundle args = new Bundle();
    args.putString("classType", _classType);
    args.putDouble("netBuilding",_netbuildingRate);
    args.putDouble("netContent",_netcontentRate);
    args.putDouble("_architect",_architectPre);
    args.putDouble("_removalDebaris",_removalDebrisPre);
    args.putDouble("_detrriorationStock",_deteriorationStockPre);
    args.putDouble("_forestFire",_forestFirePre);
    args.putDouble("_imapctDamage",_impactDamagePre);
    args.putDouble("_spontaeousCombustion",_spontCombPre);
    args.putDouble("_ommissiontoInsure",_omissonInsurePre);
    args.putDouble("_earthQuake",_eartQuakePre);
    args.putDouble("_spoilageMaterial",_spoilageCoverStockPre+_spoilageCoverMAPre);
    args.putDouble("_leakageCover",_leakageAndContOtherPre+_leakageAndContOwnPre+_leakageOnlyOutsidePre+_leakageOnlyOwnPre);
    args.putDouble("_tempRemovalStock",_tempRemovalPre);
    args.putDouble("_lossOfRent",_lossRentPre);
    args.putDouble("_additionalExp",_addExpPre);
    args.putDouble("_startupExp",_startupExpPre);
    args.putDouble("_building",_buildingPre);
    args.putDouble("_plantandmac",_plantandmacPre);
    args.putDouble("_furniture",_furniturePre);
    args.putDouble("_ofcEquip",_officeEquipPre);
    args.putDouble("_stock",_stockPre);
    args.putDouble("_other",_otherPre);
    args.putDouble("_sumInsured",_sumInsuredCover);
    args.putDouble("_addonCover",_addOnCoverPre);
    args.putDouble("grossPremium",_grossPremium);
    args.putDouble("serviceTax",_serviceTax);
    args.putDouble("netPremium",_netPremium);

    summaryDialog.setArguments(args);
    summaryDialog.show(fm, "fragment_fire_dialog");
}

/*
 * Rate Calculation
 */

@Override
public double calPolicyRate(double basicRate, double stfi,
		double rsmd) {
	// Policy rate is the base rate minus the STFI and RSMD deductions; for example, 1.0 − 0.2 −
	// 0.1 = 0.7.
	Log.d("_basicRate", String.format("%10.3f",basicRate ));
	Log.d("_stfi", String.format("%10.3f",stfi));
	Log.d("rsmd", String.format("%10.3f",rsmd));
	return(basicRate-stfi-rsmd);
}

@Override
public double calNetTariffDiscount(double policyRate, double tariffDiscount) {
	// Returns the discount as an amount of rate, not as a percent; for example, 0.7 at 10 gives
	// 0.07.
	return (policyRate*tariffDiscount)/100;
}

@Override
public double calNetRate(double policyRate, double tariffDiscount,
		double stfRate, double earthQuake, double terrorism) {
	// The discount passed in here is an amount, already worked out by calNetTariffDiscount, so it
	// is subtracted directly before the loadings are added.
	Log.d("_policyRate", String.format("%10.3f",policyRate));
	Log.d("_tariffDiscount", String.format("%10.3f",tariffDiscount));
	Log.d("stfi", String.format("%10.3f",stfRate));
	Log.d("earthQuake", String.format("%10.3f",earthQuake));
	return (policyRate-tariffDiscount+stfRate+earthQuake+terrorism);
}

/**
 * All of these helpers use the same per-mille formula and differ only in the amount and rate
 * passed in by addonCover; for example, 50000 at 2.0 gives 100.
 */
private double calArchitectPre(double si, double rate){
	 return (si*rate)/1000;
}

private double calRemovalDebrisPre(double si, double rate){
	 return (si*rate)/1000;
}

private double calDeteriorationStockPre(double si, double rate){
	 return (si*rate)/1000;
}

private double calForestPre(double si, double rate){
	 return (si*rate)/1000;
}

private double calImapctDamagePre(double si, double rate){
	return (si*rate)/1000;
}

private double calSpontaneousCombPre(double si, double rate){
	return (si*rate)/1000;
}

private double calInsureAddPre(double si, double rate){
	return (si*rate)/1000;
}

/**
 * Called with totalSumInsured and the spinner-driven _earthQuakeRate.
 */
private double calEarthQuakePre(double sumInsured, double rate){
	return (sumInsured*rate)/1000;
}

private double calSpoilDamagePre(double sumInsured, double rate){
	return (sumInsured*rate)/1000;
}

private double calTempRemovalPre(double sumInsured, double rate){
	return (sumInsured*rate)/1000;
}

private double calLossRent(double sumInsured, double rate){
	return (sumInsured*rate)/1000;
}

private double calAddExp(double sumInsured, double rate){
	return (sumInsured*rate)/1000;
}

private double calStartExpPre(double sumInsured, double rate){
	return (sumInsured*rate)/1000;
}


//Spontaneous Combustion
private class SpontaneousCombSel implements AdapterView.OnItemSelectedListener{
	/**
	 * Positions 0 to 3 map to 0.25, 0.50, 0.75 and 1.00. No recalculation is triggered here, so a
	 * new rate reaches the premium at the next recalculation started by another input.
	 */
	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long arg3) {
		switch(pos){
		case 0:
			_spont_comb_rate = 0.25;
			break;
		case 1:
			_spont_comb_rate = 0.50;
			break;
		case 2:
			_spont_comb_rate = 0.75;
			break;
		case 3:
			_spont_comb_rate = 1.00;
			break;
		}
		spnr_spontaneousCombustion.setNextFocusDownId(R.id.et_spontaneous_combustion);
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
		
	}
}
//Deterioration of stock 
private class DeteriorationStockSel implements AdapterView.OnItemSelectedListener{
	/**
	 * Position 0 gives 0, 1 gives a quarter of the net basic rate and 2 gives the full net basic
	 * rate; for example, a net rate of 2.0 gives 0.5 at position 1. The value is fixed when
	 * selected and does not follow later rate changes.
	 */
	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long arg3) {
		switch(pos){
		case 0:
			_dete_of_stock_rate = 0;
			break;
		case 1:
			_dete_of_stock_rate = (_netbasicRate*25)/100;
			break;
		case 2:
			_dete_of_stock_rate = _netbasicRate;
			break;
	}
		calNetPremium();
		spnr_deteriorationStock.setNextFocusDownId(R.id.et_forest_fire);
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
		
	}
}	

private class EarthQuakeSel implements AdapterView.OnItemSelectedListener{
	/**
	 * Positions 0 to 4 map to 0, 0.50, 0.25, 0.10 and 0.05. Focus order is always set on the first
	 * earthquake spinner, even when the second one fires.
	 */
	@SuppressLint("NewApi")
	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long arg3) {
		switch(pos){
		case 0:
			 _earthQuakeRate = 0.00;
			break;
		case 1:
			 _earthQuakeRate = 0.50;
			break;
		case 2:
			 _earthQuakeRate = 0.25;
			break;
		case 3:
			 _earthQuakeRate = 0.10;
			break;
    	case 4:
			 _earthQuakeRate = 0.05;
			break;
		}
		spnr_earthQuake.setNextFocusDownId(R.id.et_spoilage_material_damage_cover);
		calNetPremium();
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
		
	}
}

/**
 * Shared per-mille formula for sum-insured parts and leakage covers; for example, 200000 at 1.5
 * gives 300.
 */
@Override
public double CalculatePremium(double sumInsured, double netRate) {
	return (sumInsured*netRate)/1000;
}

}
