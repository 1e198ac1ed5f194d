/*
 * Builds the home screen: a grid of nine icon buttons in three columns, a toolbar whose
 * ViewFlipper shows the chosen section's icon, title and an animated count, and an options menu
 * for adding items or opening settings. Touching a grid icon clears its column-mates' animations,
 * records which icon was touched in that column's selection field and starts the column's shared
 * Animation. When that animation ends, its listener reads the selection field, recolours the
 * toolbar, flips to a filled title layout and calls animateTextView. animateTextView counts up by
 * posting delayed runnables on the shared handler, cancelling any count still pending. onCreate
 * writes fixed connection values to preferences and builds the parallel title and icon arrays that
 * the add-new dialog uses.
 */
package com.mellebex.probus.Activity;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.mellebex.probus.Activity.Leads.Add_lead;
import com.mellebex.probus.Activity.Meetings.Add_New_Meeting;
import com.mellebex.probus.Activity.Task.Add_task;
import com.mellebex.probus.Adapter.ListViewAdapter;
import com.mellebex.probus.R;
import com.mellebex.probus.Settings;
import com.mellebex.probus.Utility.Utility;
import com.squareup.picasso.Picasso;

/**
 * Fragment whose touch listeners and animation listeners, all set up in onCreateView, talk to each
 * other only through the fields below.
 */
public class HomeScreenFragment extends Fragment {

	/**
	 * Its background is recoloured to match the section picked from the grid.
	 */
	Toolbar toolbar_home_screen;
	/**
	 * Set to the same value as the animated count, frame by frame, in animateTextView.
	 */
	ProgressBar progressBarMain;
	/* Variables for Home Screen */
	ImageView iv_Title, iv_Title_Layout_2, iv_Refresh;
	TextView tv_Title, tv_Title_Layout_2;
	ViewFlipper viewFlipper_Home_Toolbar;
	/**
	 * Count labels for the two flipper layouts; which one is animated depends on the child the
	 * flipper moves to.
	 */
	TextView tv_Total_Items, tv_Total_Items_Layout_2;
	LinearLayout ll_home_screen_feed;

	ListViewAdapter adapter;

	/**
	 * Which icon in each column was touched last: 0 before any touch, then 1, 2 or 3 from top to
	 * bottom; the column's onAnimationEnd reads it to pick the section.
	 */
	int buttonSelectedCol1 = 0, buttonSelectedCol2 = 0, buttonSelectedCol3 = 0;

	ImageView iv_ll_one_Customers, iv_ll_one_Meetings, iv_ll_one_Upc_Renewals;
	ImageView iv_ll_two_Prospects, iv_ll_two_Tasks, iv_ll_two_Prem_Reminders;
	ImageView iv_ll_three_Leads, iv_ll_three_Reports, iv_ll_three_Portfolio;

	/**
	 * One Animation object per column is shared by that column's three icons, so a single listener
	 * per column serves all three.
	 */
	Animation animLeftUpSeq, animRightUpSeq, animRotateUpSeq, animRotateSequence;
	Animation animFadeinSequence, animFadeOutSequence;

	RelativeLayout ll_cloud_title, ll_cloud_two_info, rl_sun_refresh;

	/**
	 * Recreated on each animateTextView call; older pending counts are removed first so two counts
	 * never run at once.
	 */
	Handler handler;

	/**
	 * Holds only the last runnable posted by animateTextView, so removeCallbacks(runnable) cancels
	 * just that final step.
	 */
	Runnable runnable;
	/**
	 * Index-aligned with flag and with the switch in actionBarAddNew: position 0 task, 1 meeting,
	 * 2 lead.
	 */
	String[] title_responsive;
	int[] flag;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Each time the fragment is created, fixed service endpoints and account fields are
		// written into the "isRegistered" preferences file, replacing whatever was stored there.
		SharedPreferences.Editor edit = getActivity().getSharedPreferences(
				"isRegistered", Context.MODE_PRIVATE).edit();

		edit.putString("service_url", Utility.serverAddress("http://203.0.113.10/CARMService/Carm.asmx"));
		edit.putString("service_url_service", Utility.serverAddress("http://203.0.113.10/CARMService/SaibaLive.asmx"));
		edit.putString("service_url_report", Utility.serverAddress("http://203.0.113.10/CARMService/CustAccountStatement.asmx"));
		edit.putString("reg_welc_msg", "Welcome Jordan");
		edit.putString("username", "jordanuser");
		edit.putString("password", "PASSWORD_PLACEHOLDER");
		edit.putString("branch_code", "0");
		edit.putString("code", "218");

		// apply() stores the values asynchronously, so code running right after may still read the
		// old values from disk, but it sees the new ones through this same SharedPreferences
		// object.
		edit.apply();

		title_responsive = new String[] { "Schedule a Task",
				"Schedule a Meeting", "Add New Lead" };

		// Icon resources for the dialog rows, one per entry in title_responsive; both arrays must
		// keep the same length and order.
		flag = new int[] { R.mipmap.ic_note_add_black_48dp,
				R.mipmap.ic_note_add_black_48dp, R.mipmap.ic_group_black_48dp };
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container,
			Bundle savedInstanceState) {
		// Needed for onCreateOptionsMenu and onOptionsItemSelected below to be called for this
		// fragment.
		setHasOptionsMenu(true);

		getActivity().setTheme(R.style.ThemeGrey);
		// setNavigationBarColor and setStatusBarColor exist only from Lollipop on, so the window
		// colours are set only on those versions.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = getActivity().getWindow();
			window.setNavigationBarColor(this.getResources().getColor(
					R.color.colorPrimaryGrey));
			window.setStatusBarColor(this.getResources().getColor(
					R.color.colorPrimaryDarkGrey));
			window.setStatusBarColor(this.getResources().getColor(
					R.color.sysTransparent));
		}
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View rootView = inflater.inflate(R.layout.home, container, false);

		toolbar_home_screen = (Toolbar) rootView
				.findViewById(R.id.toolbar_home_screen);
		progressBarMain = (ProgressBar) rootView
				.findViewById(R.id.progressBarMain);
		ll_home_screen_feed = (LinearLayout) rootView
				.findViewById(R.id.ll_home_screen_feed);

		// The cast assumes the host activity is an AppCompatActivity; the null check covers themes
		// without a support action bar.
		ActionBar actionBarBack = ((AppCompatActivity) getActivity())
				.getSupportActionBar();

		if (actionBarBack != null) {
			actionBarBack.setBackgroundDrawable(new ColorDrawable(this
					.getResources().getColor(R.color.colorPrimaryGrey)));
		}

		/* Instantiations for ViewFlipper and toolbar */

		viewFlipper_Home_Toolbar = (ViewFlipper) rootView
				.findViewById(R.id.viewFlipper_Home_Toolbar);
		iv_Title = (ImageView) rootView.findViewById(R.id.iv_Title);
		tv_Title = (TextView) rootView.findViewById(R.id.tv_Title);

		tv_Total_Items = (TextView) rootView
				.findViewById(R.id.tv_Total_Items);

		/* For Second Linear Layout in the Second View of Toolbar */

		iv_Title_Layout_2 = (ImageView) rootView
				.findViewById(R.id.iv_Title_Layout_2);
		tv_Title_Layout_2 = (TextView) rootView
				.findViewById(R.id.tv_Title_Layout_2);

		tv_Total_Items_Layout_2 = (TextView) rootView
				.findViewById(R.id.tv_Total_Items_Layout_2);

		/* Instantiating the Animations for Grid Buttons --- Col wise */

		animLeftUpSeq = AnimationUtils.loadAnimation(getActivity(),
				R.anim.leftup_sequential_homescreen);

		// Column 3 icons use this right-up animation; its listener is set at the end of
		// onCreateView.
		animRightUpSeq = AnimationUtils.loadAnimation(getActivity(),
				R.anim.rightup_sequential_homescreen);

		// Column 2 icons use this rotate-up animation.
		animRotateUpSeq = AnimationUtils.loadAnimation(getActivity(),
				R.anim.rotate_up_seq_homescreen);

		/* For Refresh --- Rotate Geometric forms */

		animRotateSequence = AnimationUtils.loadAnimation(getActivity(),
				R.anim.rotate);

		animFadeinSequence = AnimationUtils.loadAnimation(getActivity(),
				R.anim.fade_in);

		// Despite the field name, this loads the blink animation resource; the refresh click plays
		// it on the title cloud.
		animFadeOutSequence = AnimationUtils.loadAnimation(getActivity(),
				R.anim.blink);

		/* Instantiating the ImageViews for The Grid Buttons --- Col Wise */

		iv_ll_one_Customers = (ImageView) rootView
				.findViewById(R.id.iv_ll_one_Customers);
		iv_ll_one_Meetings = (ImageView) rootView
				.findViewById(R.id.iv_ll_one_Meetings);
		iv_ll_one_Upc_Renewals = (ImageView) rootView
				.findViewById(R.id.iv_ll_one_Upc_Renewals);

		iv_ll_two_Prospects = (ImageView) rootView
				.findViewById(R.id.iv_ll_two_Prospects);
		iv_ll_two_Tasks = (ImageView) rootView
				.findViewById(R.id.iv_ll_two_Tasks);
		iv_ll_two_Prem_Reminders = (ImageView) rootView
				.findViewById(R.id.iv_ll_two_Prem_Reminders);

		iv_ll_three_Leads = (ImageView) rootView
				.findViewById(R.id.iv_ll_three_Leads);
		iv_ll_three_Reports = (ImageView) rootView
				.findViewById(R.id.iv_ll_three_Reports);
		iv_ll_three_Portfolio = (ImageView) rootView
				.findViewById(R.id.iv_ll_three_Portfolio);

		/* For the Refresh button */
		iv_Refresh = (ImageView) rootView.findViewById(R.id.iv_Refresh);

		ll_cloud_title = (RelativeLayout) rootView
				.findViewById(R.id.ll_cloud_title);
		ll_cloud_two_info = (RelativeLayout) rootView
				.findViewById(R.id.ll_cloud_two_info);
		rl_sun_refresh = (RelativeLayout) rootView
				.findViewById(R.id.rl_sun_refresh);

		/* Animations For Grid Buttons --- Col wise */

		// Col1 --- FIRST COLUMN GRID BUTTONS --- CUSTOMER, MEETINGS, RENEWALS
		// Starts
		iv_ll_one_Customers.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Only ACTION_DOWN is acted on, so the animation starts as soon as the finger
				// lands, not on release.
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// The column's icons share animLeftUpSeq, so the other two are cleared before
					// it restarts on this one.
					iv_ll_one_Meetings.clearAnimation();
					iv_ll_one_Upc_Renewals.clearAnimation();

					iv_ll_one_Customers.startAnimation(animLeftUpSeq);
					// Set after startAnimation; the value is read when the animation ends, not
					// when it starts.
					buttonSelectedCol1 = 1;
					break;

				default:
					break;
				}
				// Returning false leaves the event unconsumed, so the view's own touch handling
				// still runs.
				return false;
			}
		});

		// Same pattern as the Customers icon; it marks selection 2 for column 1.
		iv_ll_one_Meetings.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					iv_ll_one_Customers.clearAnimation();
					iv_ll_one_Upc_Renewals.clearAnimation();

					iv_ll_one_Meetings.startAnimation(animLeftUpSeq);
					buttonSelectedCol1 = 2;
					break;

				default:
					break;
				}
				return false;
			}
		});

		// Same pattern; it marks selection 3 for column 1.
		iv_ll_one_Upc_Renewals.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					iv_ll_one_Customers.clearAnimation();
					iv_ll_one_Meetings.clearAnimation();

					iv_ll_one_Upc_Renewals.startAnimation(animLeftUpSeq);
					buttonSelectedCol1 = 3;
					break;
				default:
					break;
				}
				return false;
			}
		});

		// Col1 --- FIRST COLUMN GRID BUTTONS --- CUSTOMER, MEETINGS, RENEWALS
		// Ends

		/* == ENABLE REFRESH BUTTON FROM TOOLBAR == */
		iv_Refresh.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Refresh only plays animations: the sun rotates, the title cloud blinks and the
				// info cloud fades in; no data is reloaded here.
				rl_sun_refresh.startAnimation(animRotateSequence);

				ll_cloud_title.startAnimation(animFadeOutSequence);
				ll_cloud_two_info.startAnimation(animFadeinSequence);

			}
		});

		// Col 2 --- SECOND COLUMN GRID BUTTONS --- PROSPECTS, TASKS,
		// PREMIUM REMINDERS - Starts

		iv_ll_two_Prospects.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:

					// Column 2 repeats the column 1 pattern with animRotateUpSeq and
					// buttonSelectedCol2.
					iv_ll_two_Prem_Reminders.clearAnimation();
					iv_ll_two_Tasks.clearAnimation();

					iv_ll_two_Prospects.startAnimation(animRotateUpSeq);
					buttonSelectedCol2 = 1;
					break;
				default:
					break;
				}
				return false;
			}
		});

		iv_ll_two_Tasks.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:

					iv_ll_two_Prem_Reminders.clearAnimation();
					iv_ll_two_Prospects.clearAnimation();

					iv_ll_two_Tasks.startAnimation(animRotateUpSeq);
					buttonSelectedCol2 = 2;
					break;
				default:
					break;
				}
				return false;
			}
		});

		iv_ll_two_Prem_Reminders.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:

					iv_ll_two_Tasks.clearAnimation();
					iv_ll_two_Prospects.clearAnimation();

					iv_ll_two_Prem_Reminders.startAnimation(animRotateUpSeq);
					buttonSelectedCol2 = 3;
					break;
				default:
					break;
				}
				return false;
			}
		});

		// Col 2 --- SECOND COLUMN GRID BUTTONS --- PROSPECTS, TASKS,
		// PREMIUM REMINDERS - End

		// Col 3 --- THIRD COLUMN GRID BUTTONS --- LEADS, REPORTS, PORTFOLIO
		// Starts

		iv_ll_three_Leads.setOnTouchListener(new View.OnTouchListener() {

			// Column 3 repeats the pattern with animRightUpSeq and buttonSelectedCol3.
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					iv_ll_three_Reports.clearAnimation();
					iv_ll_three_Portfolio.clearAnimation();

					iv_ll_three_Leads.startAnimation(animRightUpSeq);
					buttonSelectedCol3 = 1;
					break;
				default:
					break;
				}
				return false;
			}
		});

		iv_ll_three_Reports.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					iv_ll_three_Portfolio.clearAnimation();
					iv_ll_three_Leads.clearAnimation();

					iv_ll_three_Reports.startAnimation(animRightUpSeq);
					buttonSelectedCol3 = 2;
					break;
				default:
					break;
				}
				return false;
			}
		});

		iv_ll_three_Portfolio.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					iv_ll_three_Leads.clearAnimation();
					iv_ll_three_Reports.clearAnimation();

					iv_ll_three_Portfolio.startAnimation(animRightUpSeq);
					buttonSelectedCol3 = 3;
					break;
				default:
					break;
				}
				return false;
			}
		});

		// Col 3 --- THIRD COLUMN GRID BUTTONS --- LEADS, REPORTS, PORTFOLIO
		// End

		/* AnimationListener for Col Wise --- Col1 */
		animLeftUpSeq.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Chooses the section from the last-touched icon in column 1; if the field is
				// still 0, nothing changes except clearing the icons' animations at the end.
				if (buttonSelectedCol1 == 1) {
					toolbar_home_screen.setBackgroundColor(getResources()
							.getColor(R.color.colorPrimary));

					// Flip The ViewFlipper


					if (viewFlipper_Home_Toolbar.getDisplayedChild() == 0) {
						// Flipper child 0 is left for child 1, whose iv_Title and tv_Title are
						// filled; from child 1 it moves to child 2 and fills the _Layout_2 views;
						// from child 2 it steps back to child 1. After the first tap it therefore
						// alternates between children 1 and 2, so each flip animates into a
						// freshly filled layout.
						viewFlipper_Home_Toolbar.showNext();
						Picasso.with(iv_Title.getContext())
								.load(R.mipmap.ic_group_black_48dp)
								.into(iv_Title);
						tv_Title.setText("Customer");

						// Animate Total Items on toolbar
						if (runnable != null)
							handler.removeCallbacks(runnable);

						// Counts from 0 to 200 in the label of the layout now shown, and sets the
						// progress bar to each value, in the section colour.
						animateTextView(0, 200, tv_Total_Items, progressBarMain,
								R.color.colorPrimary);

					} else if (viewFlipper_Home_Toolbar.getDisplayedChild() == 1) {
						// Moving from child 1 to child 2, so the second layout's icon, title and
						// count are the ones updated.
						viewFlipper_Home_Toolbar.showNext();
						Picasso.with(iv_Title.getContext())
								.load(R.mipmap.ic_group_black_48dp)
								.into(iv_Title_Layout_2);
						tv_Title_Layout_2.setText("Customer");

						// Animate Total Items on toolbar
						if (runnable != null)
							handler.removeCallbacks(runnable);

						animateTextView(0, 200, tv_Total_Items_Layout_2,
								progressBarMain, R.color.colorPrimary);

					} else if (viewFlipper_Home_Toolbar.getDisplayedChild() == 2) {
						// From child 2 the flipper goes back to child 1 rather than on to child 0,
						// so child 0 is shown only before the first selection.
						viewFlipper_Home_Toolbar.showPrevious();

						Picasso.with(iv_Title.getContext())
								.load(R.mipmap.ic_group_black_48dp)
								.into(iv_Title);
						tv_Title.setText("Customer");

						// Animate Total Items on toolbar
						if (runnable != null)
							handler.removeCallbacks(runnable);

						animateTextView(0, 200, tv_Total_Items,
								progressBarMain, R.color.colorPrimary);
					}
				} else if (buttonSelectedCol1 == 2) {
					// Same flip logic as Customers, with the purple colour and the event icon.
					toolbar_home_screen
							.setBackgroundColor(getResources().getColor(
									R.color.colorPrimaryPurple));

					// Flip The ViewFlipper

					if (viewFlipper_Home_Toolbar.getDisplayedChild() == 0) {
						viewFlipper_Home_Toolbar.showNext();
						Picasso.with(iv_Title.getContext())
								.load(R.mipmap.ic_event_black_48dp)
								.into(iv_Title);
						tv_Title.setText("Meetings");

						// Animate Total Items on toolbar

						animateTextView(0, 200, tv_Total_Items,
								progressBarMain, R.color.colorPrimaryPurple);

					} else if (viewFlipper_Home_Toolbar.getDisplayedChild() == 1) {
						viewFlipper_Home_Toolbar.showNext();
						Picasso.with(iv_Title.getContext())
								.load(R.mipmap.ic_event_black_48dp)
								.into(iv_Title_Layout_2);
						tv_Title_Layout_2.setText("Meetings");
						// Animate Total Items on toolbar

						animateTextView(0, 200, tv_Total_Items_Layout_2,
								progressBarMain, R.color.colorPrimaryPurple);

					} else if (viewFlipper_Home_Toolbar.getDisplayedChild() == 2) {
						viewFlipper_Home_Toolbar.showPrevious();
						Picasso.with(iv_Title.getContext())
								.load(R.mipmap.ic_event_black_48dp)
								.into(iv_Title);
						tv_Title.setText("Meetings");

						// Animate Total Items on toolbar

						animateTextView(0, 200, tv_Total_Items,
								progressBarMain, R.color.colorPrimaryPurple);
					}
				} else if (buttonSelectedCol1 == 3) {
					// Same flip logic, with the indigo colour and the event-note icon.
					toolbar_home_screen
							.setBackgroundColor(getResources().getColor(
									R.color.colorPrimaryIndigo));

					// Flip The ViewFlipper

					if (viewFlipper_Home_Toolbar.getDisplayedChild() == 0) {
						viewFlipper_Home_Toolbar.showNext();
						Picasso.with(iv_Title.getContext())
								.load(R.mipmap.ic_event_note_black_48dp)
								.into(iv_Title);
						tv_Title.setText("Upcoming Renewals");

						// Animate Total Items on toolbar

						animateTextView(0, 200, tv_Total_Items,
								progressBarMain, R.color.colorPrimaryIndigo);

					} else if (viewFlipper_Home_Toolbar.getDisplayedChild() == 1) {
						viewFlipper_Home_Toolbar.showNext();
						Picasso.with(iv_Title.getContext())
								.load(R.mipmap.ic_event_note_black_48dp)
								.into(iv_Title_Layout_2);
						tv_Title_Layout_2.setText("Upcoming Renewals");
						// Animate Total Items on toolbar

						animateTextView(0, 200, tv_Total_Items_Layout_2,
								progressBarMain, R.color.colorPrimaryIndigo);

					} else if (viewFlipper_Home_Toolbar.getDisplayedChild() == 2) {
						viewFlipper_Home_Toolbar.showPrevious();
						Picasso.with(iv_Title.getContext())
								.load(R.mipmap.ic_event_note_black_48dp)
								.into(iv_Title);
						tv_Title.setText("Upcoming Renewals");

						// Animate Total Items on toolbar

						animateTextView(0, 200, tv_Total_Items,
								progressBarMain, R.color.colorPrimaryIndigo);
					}
				}
				// All three icons of the column are cleared so none keeps its animated state after
				// the toolbar updates.
				iv_ll_one_Customers.clearAnimation();
				iv_ll_one_Meetings.clearAnimation();
				iv_ll_one_Upc_Renewals.clearAnimation();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});

		/* AnimationListener for Col Wise --- Col2 */
		animRotateUpSeq.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Column 2's end listener: buttonSelectedCol2 picks Prospect (blue), Task (orange)
				// or Premium Reminder (red); the flipper steps are the same as in column 1.
				if (buttonSelectedCol2 == 1) {
					toolbar_home_screen
							.setBackgroundColor(getResources().getColor(
									R.color.colorPrimaryBlue));

					// Flip The ViewFlipper

					if (viewFlipper_Home_Toolbar.getDisplayedChild() == 0) {
						viewFlipper_Home_Toolbar.showNext();
						Picasso.with(iv_Title.getContext())
								.load(R.mipmap.ic_person_pin_black_48dp)
								.into(iv_Title);
						tv_Title.setText("Prospect");

						// Animate Total Items on toolbar

						animateTextView(0, 200, tv_Total_Items,
								progressBarMain, R.color.colorPrimaryBlue);

					} else if (viewFlipper_Home_Toolbar.getDisplayedChild() == 1) {
						viewFlipper_Home_Toolbar.showNext();
						Picasso.with(iv_Title.getContext())
								.load(R.mipmap.ic_person_pin_black_48dp)
								.into(iv_Title_Layout_2);
						tv_Title_Layout_2.setText("Prospect");
						// Animate Total Items on toolbar

						animateTextView(0, 200, tv_Total_Items_Layout_2,
								progressBarMain, R.color.colorPrimaryBlue);

					} else if (viewFlipper_Home_Toolbar.getDisplayedChild() == 2) {
						viewFlipper_Home_Toolbar.showPrevious();
						Picasso.with(iv_Title.getContext())
								.load(R.mipmap.ic_person_pin_black_48dp)
								.into(iv_Title);
						tv_Title.setText("Prospect");

						// Animate Total Items on toolbar

						animateTextView(0, 200, tv_Total_Items,
								progressBarMain, R.color.colorPrimaryBlue);
					}
				} else if (buttonSelectedCol2 == 2) {
					// Task section: the same flip steps, with the orange colour.
					toolbar_home_screen
							.setBackgroundColor(getResources().getColor(
									R.color.colorPrimaryOrange));

					// Flip The ViewFlipper

					if (viewFlipper_Home_Toolbar.getDisplayedChild() == 0) {
						viewFlipper_Home_Toolbar.showNext();
						Picasso.with(iv_Title.getContext())
								.load(R.mipmap.ic_assignment_turned_in_black_48dp)
								.into(iv_Title);
						tv_Title.setText("Task");

						// Animate Total Items on toolbar

						animateTextView(0, 200, tv_Total_Items,
								progressBarMain, R.color.colorPrimaryOrange);

					} else if (viewFlipper_Home_Toolbar.getDisplayedChild() == 1) {
						viewFlipper_Home_Toolbar.showNext();
						Picasso.with(iv_Title.getContext())
								.load(R.mipmap.ic_assignment_turned_in_black_48dp)
								.into(iv_Title_Layout_2);
						tv_Title_Layout_2.setText("Task");
						// Animate Total Items on toolbar

						animateTextView(0, 200, tv_Total_Items_Layout_2,
								progressBarMain, R.color.colorPrimaryOrange);

					} else if (viewFlipper_Home_Toolbar.getDisplayedChild() == 2) {
						viewFlipper_Home_Toolbar.showPrevious();
						Picasso.with(iv_Title.getContext())
								.load(R.mipmap.ic_assignment_turned_in_black_48dp)
								.into(iv_Title);
						tv_Title.setText("Task");

						// Animate Total Items on toolbar

						animateTextView(0, 200, tv_Total_Items,
								progressBarMain, R.color.colorPrimaryOrange);
					}
				} else if (buttonSelectedCol2 == 3) {
					// Premium Reminder section: the same flip steps, with the red colour.
					toolbar_home_screen
							.setBackgroundColor(getResources().getColor(
									R.color.colorPrimaryRed));

					// Flip The ViewFlipper

					if (viewFlipper_Home_Toolbar.getDisplayedChild() == 0) {
						viewFlipper_Home_Toolbar.showNext();
						Picasso.with(iv_Title.getContext())
								.load(R.mipmap.ic_alarm_black_48dp)
								.into(iv_Title);
						tv_Title.setText("Premium Reminder");

						// Animate Total Items on toolbar

						animateTextView(0, 200, tv_Total_Items,
								progressBarMain, R.color.colorPrimaryRed);

					} else if (viewFlipper_Home_Toolbar.getDisplayedChild() == 1) {
						viewFlipper_Home_Toolbar.showNext();
						Picasso.with(iv_Title.getContext())
								.load(R.mipmap.ic_alarm_black_48dp)
								.into(iv_Title_Layout_2);
						tv_Title_Layout_2.setText("Premium Reminder");

						// Animate Total Items on toolbar

						animateTextView(0, 200, tv_Total_Items_Layout_2,
								progressBarMain, R.color.colorPrimaryRed);

					} else if (viewFlipper_Home_Toolbar.getDisplayedChild() == 2) {
						viewFlipper_Home_Toolbar.showPrevious();
						Picasso.with(iv_Title.getContext())
								.load(R.mipmap.ic_alarm_black_48dp)
								.into(iv_Title);
						tv_Title.setText("Premium Reminder");

						// Animate Total Items on toolbar

						animateTextView(0, 200, tv_Total_Items,
								progressBarMain, R.color.colorPrimaryRed);
					}
				}
				// Clears all three column 2 icons once the toolbar has been updated.
				iv_ll_two_Prospects.clearAnimation();
				iv_ll_two_Tasks.clearAnimation();
				iv_ll_two_Prem_Reminders.clearAnimation();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});

		/* AnimationListener for Col Wise --- Col3 */
		animRightUpSeq.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Column 3's end listener: buttonSelectedCol3 picks Leads (magenta), Reports
				// (green) or Portfolio (cyan), with the same flipper steps.
				if (buttonSelectedCol3 == 1) {
					toolbar_home_screen.setBackgroundColor(getResources()
							.getColor(R.color.colorPrimaryMagenta));

					// Flip The ViewFlipper

					if (viewFlipper_Home_Toolbar.getDisplayedChild() == 0) {
						viewFlipper_Home_Toolbar.showNext();
						Picasso.with(iv_Title.getContext())
								.load(R.mipmap.ic_perm_contact_calendar_black_48dp)
								.into(iv_Title);
						tv_Title.setText("Leads");

						// Animate Total Items on toolbar

						animateTextView(0, 200, tv_Total_Items,
								progressBarMain, R.color.colorPrimaryMagenta);

					} else if (viewFlipper_Home_Toolbar.getDisplayedChild() == 1) {
						viewFlipper_Home_Toolbar.showNext();
						Picasso.with(iv_Title.getContext())
								.load(R.mipmap.ic_perm_contact_calendar_black_48dp)
								.into(iv_Title_Layout_2);
						tv_Title_Layout_2.setText("Leads");
						// Animate Total Items on toolbar

						animateTextView(0, 200, tv_Total_Items_Layout_2,
								progressBarMain, R.color.colorPrimaryMagenta);

					} else if (viewFlipper_Home_Toolbar.getDisplayedChild() == 2) {
						viewFlipper_Home_Toolbar.showPrevious();
						Picasso.with(iv_Title.getContext())
								.load(R.mipmap.ic_perm_contact_calendar_black_48dp)
								.into(iv_Title);
						tv_Title.setText("Leads");

						// Animate Total Items on toolbar

						animateTextView(0, 200, tv_Total_Items,
								progressBarMain, R.color.colorPrimaryMagenta);
					}
				} else if (buttonSelectedCol3 == 2) {
					toolbar_home_screen
							.setBackgroundColor(getResources().getColor(
									R.color.colorPrimaryGreen));

					// Flip The ViewFlipper

					if (viewFlipper_Home_Toolbar.getDisplayedChild() == 0) {
						viewFlipper_Home_Toolbar.showNext();
						Picasso.with(iv_Title.getContext())
								.load(R.mipmap.ic_assignment_black_48dp)
								.into(iv_Title);
						tv_Title.setText("Reports");

						// Animate Total Items on toolbar

						animateTextView(0, 200, tv_Total_Items,
								progressBarMain, R.color.colorPrimaryGreen);

					} else if (viewFlipper_Home_Toolbar.getDisplayedChild() == 1) {
						viewFlipper_Home_Toolbar.showNext();
						Picasso.with(iv_Title.getContext())
								.load(R.mipmap.ic_assignment_black_48dp)
								.into(iv_Title_Layout_2);
						tv_Title_Layout_2.setText("Reports");
						// Animate Total Items on toolbar

						animateTextView(0, 200, tv_Total_Items_Layout_2,
								progressBarMain, R.color.colorPrimaryGreen);

					} else if (viewFlipper_Home_Toolbar.getDisplayedChild() == 2) {
						viewFlipper_Home_Toolbar.showPrevious();
						Picasso.with(iv_Title.getContext())
								.load(R.mipmap.ic_assignment_black_48dp)
								.into(iv_Title);
						tv_Title.setText("Reports");

						// Animate Total Items on toolbar

						animateTextView(0, 200, tv_Total_Items,
								progressBarMain, R.color.colorPrimaryGreen);
					}
				} else if (buttonSelectedCol3 == 3) {
					toolbar_home_screen
							.setBackgroundColor(getResources().getColor(
									R.color.colorPrimaryCyan));

					// Flip The ViewFlipper

					if (viewFlipper_Home_Toolbar.getDisplayedChild() == 0) {
						viewFlipper_Home_Toolbar.showNext();
						Picasso.with(iv_Title.getContext())
								.load(R.mipmap.ic_assignment_ind_black_48dp)
								.into(iv_Title);
						tv_Title.setText("Portfolio");

						// Animate Total Items on toolbar

						animateTextView(0, 200, tv_Total_Items,
								progressBarMain, R.color.colorPrimaryCyan);

					} else if (viewFlipper_Home_Toolbar.getDisplayedChild() == 1) {
						viewFlipper_Home_Toolbar.showNext();
						Picasso.with(iv_Title.getContext())
								.load(R.mipmap.ic_assignment_ind_black_48dp)
								.into(iv_Title_Layout_2);
						tv_Title_Layout_2.setText("Portfolio");
						// Animate Total Items on toolbar

						animateTextView(0, 200, tv_Total_Items_Layout_2,
								progressBarMain, R.color.colorPrimaryCyan);

					} else if (viewFlipper_Home_Toolbar.getDisplayedChild() == 2) {
						viewFlipper_Home_Toolbar.showPrevious();
						Picasso.with(iv_Title.getContext())
								.load(R.mipmap.ic_assignment_ind_black_48dp)
								.into(iv_Title);
						tv_Title.setText("Portfolio");

						// Animate Total Items on toolbar

						animateTextView(0, 200, tv_Total_Items,
								progressBarMain, R.color.colorPrimaryCyan);
					}
				}
				// Clears all three column 3 icons once the toolbar has been updated.
				iv_ll_three_Leads.clearAnimation();
				iv_ll_three_Reports.clearAnimation();
				iv_ll_three_Portfolio.clearAnimation();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});

		return rootView;
	}

	/**
	 * @param initalValue
	 *            // The initial tv_Total_Items on toolbar
	 * @param finalValue
	 *            // The Final tv_Total_Items on toolbar
	 * @param v
	 *            // The TextView whose count is animated
	 * @param progressBar
	 *            // The ProgressBar updated along with the count
	 * @param colour
	 *            // Colour resource to set Text color to match the toolbar
	 *            rel layout's background Color
	 */

	public void animateTextView(int initalValue, final int finalValue,
			final TextView v, final ProgressBar progressBar, final int colour) {

		// DecelerateInterpolator with factor 0.8 maps x to 1 - (1 - x)^1.6, which spaces the later
		// count steps further apart so the count slows toward its end.
		DecelerateInterpolator interpolator = new DecelerateInterpolator(0.8f);
		// start and end order the range so the loop always counts upward; the direction shown is
		// handled by finalCount below.
		final int start = Math.min(initalValue, finalValue);
		final int end = Math.max(initalValue, finalValue);
		// Used as the divisor for the fraction count/difference; with 0 to 200 the fraction runs
		// from 0 to 1.
		final int difference = Math.abs(finalValue - initalValue);
		// Resolved once here, because the runnables only need the colour value and not the
		// resource id.
		final int textColour = v.getContext().getResources().getColor(colour);

		// Drops every pending step of an earlier count, not just the last runnable, before a new
		// count begins.
		if (handler != null)
			handler.removeCallbacksAndMessages(null);
		// new Handler() binds to the calling thread's Looper; the callers here are UI listeners,
		// so the posted steps run on the UI thread.
		handler = new Handler();

		// One runnable is posted per value, so counting from 0 to 200 posts 201 runnables.
		for (int count = start; count <= end; count++) {
			// Delay in ms is round(interpolation * 5) * count. For 0 to 200: count 1 gives
			// round(0.04) = 0, so it runs at once; count 100 gives x = 0.5, interpolation about
			// 0.67, round(3.35) = 3, and 3 * 100 = 300 ms; count 200 gives 5 * 200 = 1000 ms.
			int time = Math.round(interpolator.getInterpolation(count
					/ (float) difference) * 5)
					* count;

			// When counting down, the shown value is initalValue minus count; for 200 to 0, count
			// 50 shows 150.
			final int finalCount = ((initalValue > finalValue) ? initalValue
					- count : count);

			// Each runnable captures its own finalCount; the field is overwritten on every pass
			// and ends up holding only the last step.
			runnable = (new Runnable() {
				@Override
				public void run() {
					v.setTextColor(textColour);
					v.setText("" + finalCount);
					progressBar.setProgress(finalCount);

				}
			});
			// Steps with equal delays run in the order they were posted, so the shown value keeps
			// going up even when several steps share a time.
			handler.postDelayed(runnable, time);
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// The base call comes first and menu.clear() after it, so items added earlier by the
		// activity or other fragments are removed and only the logout menu's items are shown.
		super.onCreateOptionsMenu(menu, inflater);
		menu.clear();
		inflater.inflate(R.menu.logout, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Menu ids not matched here fall through to the base implementation untouched.
		switch (item.getItemId()) {
		case R.id.Option_Add_New:

			actionBarAddNew();

			break;

		case R.id.Option_Settings:
			startActivity(new Intent(getActivity(), Settings.class));

			break;

		}

		// The base result is returned even for items handled above, rather than true.
		return super.onOptionsItemSelected(item);

	}

	private void actionBarAddNew() {
		// The adapter is rebuilt on every menu tap from the arrays filled in onCreate, so the
		// dialog's rows follow their order.
		adapter = new ListViewAdapter(getActivity(), title_responsive, flag);
		AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity())
				.setAdapter(adapter,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int item) {
								// The position clicked is mapped to a screen: 0 task, 1 meeting, 2
								// lead, matching the order of title_responsive.
								Intent i = null;
								switch (item) {
								case 0:
									i = new Intent(getActivity(), Add_task.class);
									break;

								case 1:
									i = new Intent(getActivity(), Add_New_Meeting.class);
									break;

								case 2:
									i = new Intent(getActivity(), Add_lead.class);
									break;

								}
								startActivity(i);
								// Must follow startActivity: bounce animates the incoming screen
								// and rotate the outgoing one.
								getActivity().overridePendingTransition(R.anim.bounce, R.anim.rotate); //----------- To animate the Activity Transition

							}
						});
		// create() builds the dialog and show() displays it; the list click dismisses it through
		// the adapter callback.
		dialog.create().show();
	}
}
