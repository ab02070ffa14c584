/*
 * Runs the home screen: it finds the drawer, toolbar and drawer list, shows the dashboard fragment
 * first, and asks the HomeActivity controller for menu settings. setDrawerMenu then fills the
 * drawer list from that response. When a drawer row is clicked, the listener reads the row's id,
 * swaps in the matching fragment, retitles the toolbar and closes the drawer. The drawerEntity
 * saved by setDrawerMenu is shared with the click handler, which reads the class schedule,
 * Facebook and website URLs from it. Logout clears the stored app config and restarts at the email
 * check screen.
 */
package com.solridor.studentapp.view;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;

import com.solridor.android.adapters.BaseRecyclerAdapter;
import com.solridor.android.entities.BaseEntity;
import com.solridor.android.interfaces.Controller;
import com.solridor.android.utilities.PreferenceUtility;
import com.solridor.android.views.BaseView;
import com.solridor.studentapp.R;
import com.solridor.studentapp.activity.CheckEmailActivity;
import com.solridor.studentapp.activity.HomeActivity;
import com.solridor.studentapp.adapterDelegate.DrawerListAdapterDelegate;
import com.solridor.studentapp.components.TextView;
import com.solridor.studentapp.config.AppConfig;
import com.solridor.studentapp.entity.DrawerEntity;
import com.solridor.studentapp.entity.DrawerListEntity;
import com.solridor.studentapp.fragment.AttendanceFragment;
import com.solridor.studentapp.fragment.ClassScheduleFragment;
import com.solridor.studentapp.fragment.DashboardFragment;
import com.solridor.studentapp.fragment.FacebookFragment;
import com.solridor.studentapp.fragment.FamilyMemberSectionsFragment;
import com.solridor.studentapp.fragment.PaymentHistoryFragment;
import com.solridor.studentapp.fragment.RanksFragment;
import com.solridor.studentapp.fragment.RateUsFragment;
import com.solridor.studentapp.fragment.ReferAFriendFragment;
import com.solridor.studentapp.fragment.ResetPasswordFragment;
import com.solridor.studentapp.fragment.WebsiteFragment;
import com.solridor.studentapp.service.response.GetMenuSettingsResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * <h1>HomeActivityView</h1>
 * Home screen view with the navigation drawer; loads the drawer menu and swaps the selected fragment in.
 */
public class HomeActivityView extends BaseView {
    /**
     * Label in the drawer header that shows the logged-in user's name from AppConfig.
     */
    TextView contactName;
    DrawerLayout drawer;
    /**
     * Menu settings from the last setDrawerMenu call. The click handler reads URLs from it for ids
     * 2, 5 and 6.
     */
    DrawerEntity drawerEntity;
    Toolbar toolbar;
    /**
     * Toolbar title. onToolBarSetup sets it, and every drawer selection rewrites it.
     */
    TextView toolbarText;
    ActionBarDrawerToggle toggle;
    RecyclerView recyclerView;
    BaseRecyclerAdapter adapter;
    /**
     * The same list object backs the adapter. setDrawerMenu clears and refills it in place rather
     * than replacing it.
     */
    List<BaseEntity> dataModel;
    FragmentManager fragmentManager;
    /**
     * Kept as a field between clicks, so it holds the last fragment chosen until another row
     * replaces it.
     */
    Fragment fragment;
    NavigationView navigationView;

    public HomeActivityView(Controller controller) {
        super(controller);
    }

    @Override
    protected void onCreate() {
        // initView must run first because it assigns navigationView, which the setCheckedItem call
        // below uses.
        initView();

        fragmentManager = getBaseActivity().getSupportFragmentManager();
       // The dashboard fragment is the default content, matching the "event" title that
       // onToolBarSetup puts on the toolbar.
       fragmentManager.beginTransaction()
                .replace(R.id.container, new DashboardFragment())
                .commit();

       navigationView.setCheckedItem(R.id.nav_view);



    }
    /**
     * Builds the hamburger toggle from drawer and toolbar, so both must already be assigned.
     * onToolBarSetup stores toolbar just before calling this.
     */
    private void setDrawToggle() {

        toggle = new ActionBarDrawerToggle(getBaseActivity(), drawer,toolbar,R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);


        drawer.addDrawerListener(toggle);
        // syncState makes the toggle icon match the drawer's current open or closed state.
        toggle.syncState();

    }

    /**
     * Returns the support fragment manager captured in onCreate, which every fragment swap on this
     * screen uses.
     */
    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }


    /**
     * Sets up the drawer RecyclerView with its adapter and layout manager
     * and requests the menu settings.
     */

    private void initView () {
        toolbar=(Toolbar) findViewById(R.id.toolbar);
        navigationView = (NavigationView) findViewById(R.id.nav_view);
        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        contactName = (TextView) findViewById(R.id.textView);
        // Reads the name from the user entity held by the AppConfig singleton, so a user entity
        // must already be stored there.
        contactName.setText(AppConfig.getInstance().getAppUserEntity().getName());


        recyclerView = (RecyclerView)findViewById(R.id.drawerList);
        // The list starts empty, so the drawer shows no rows until setDrawerMenu fills it.
        dataModel = new ArrayList<>();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseActivity());
        recyclerView.setLayoutManager(linearLayoutManager);


        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                linearLayoutManager.getOrientation());

        recyclerView.addItemDecoration(dividerItemDecoration);

        // Adapter and list are wired before the controller is asked for menu settings, so a
        // response can update the list through the adapter.
        adapter = new BaseRecyclerAdapter(dataModel);
        // Each row is drawn by DrawerListAdapterDelegate.
        adapter.addAdapterDelegates(new DrawerListAdapterDelegate(getBaseActivity()));
        recyclerView.setAdapter(adapter);
        adapter.setDataList(dataModel);

        ((HomeActivity)controller).getMenuSettings();


    }
    @Override
    protected void setActionListeners ()
    {

        // Rows only exist after setDrawerMenu has stored drawerEntity, so drawerEntity is set
        // whenever this handler runs.
        adapter.setClickInterface(new BaseRecyclerAdapter.ClickInterfaceListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onViewClicked(View view, Object item, int position) {


                // The switch uses the row's id, not its position, so hidden rows do not shift the
                // mapping. For example, with no schedule PDF and Rate Us off, position 2 holds id
                // 3 and opens Refer A Friend.
                switch (((DrawerListEntity) item).getId()){
                    case 0:
                        fragment = new DashboardFragment();
                        toolbarText.setText(R.string.event);
                        break;
                    case 1:
                        fragment = new FamilyMemberSectionsFragment();
                        toolbarText.setText(R.string.family_member_section);
                        break;
                    case 2:
                        // The fragments for ids 2, 5 and 6 each receive their URL under the
                        // "key_data" argument key.
                        Bundle bundle1=new Bundle();
                        bundle1.putString("key_data",drawerEntity.getClassSchedulePDF());
                        fragment = new ClassScheduleFragment();
                        fragment.setArguments(bundle1);
                        toolbarText.setText(R.string.class_schedule);
                        break;
                    case 3:
                        fragment = new ReferAFriendFragment();
                        toolbarText.setText(R.string.refer_a_friend);
                        break;
                    case 4:
                        fragment = new RateUsFragment();
                        toolbarText.setText(R.string.rate_us);
                        break;
                    case 5:
                        Bundle bundle2=new Bundle();
                        bundle2.putString("key_data",drawerEntity.getFacebookURL());

                        fragment = new FacebookFragment();
                        fragment.setArguments(bundle2);
                        toolbarText.setText(R.string.facebook);
                        break;
                    case 6:
                        Bundle bundle3=new Bundle();
                        bundle3.putString("key_data",drawerEntity.getWebsiteURL());
                        fragment = new WebsiteFragment();
                        fragment.setArguments(bundle3);
                        toolbarText.setText(R.string.website);
                        break;
                    case 7:
                        fragment = new PaymentHistoryFragment();
                        toolbarText.setText(R.string.payment_history);
                        break;
                    case 8:
                        fragment = new RanksFragment();
                        toolbarText.setText(R.string.ranks);
                        break;
                    case 9:
                        fragment = new AttendanceFragment();
                        toolbarText.setText(R.string.attendance);
                        break;
                    case 10:
                        fragment = new ResetPasswordFragment();
                        toolbarText.setText(R.string.reset_password);
                        break;
                    case 11:
                        // Logout only opens the confirmation dialog and assigns no fragment, so
                        // the fragment field still holds the previous selection.
                        logoutDialog();
                        break;
                }
                // The null check only stops the swap before any fragment has been chosen, because
                // the field keeps its last value between clicks.
                if (fragment != null) {

                    fragmentManager.beginTransaction()
                            .replace(R.id.container, fragment)
                            .commit();
                }

                 // The drawer closes after every selection, including Logout, which leaves the
                 // dialog showing over the content.
                 drawer.closeDrawer(Gravity.START);

            }
        });

    }
    @Override
    protected void onToolBarSetup(Toolbar toolbar) {
        super.onToolBarSetup(toolbar);

        // Up navigation is turned off because the drawer toggle provides the toolbar's left-hand
        // icon on this screen.
        getBaseActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        this.toolbar = toolbar;
        toolbarText = (TextView) toolbar.findViewById(R.id.toolbarText);
        // The initial title matches the dashboard that onCreate shows.
        toolbarText.setText(R.string.event);

        getBaseActivity().setSupportActionBar(toolbar);
        // setDrawToggle is called after the toolbar is installed as the action bar, so the toggle
        // attaches to it.
        setDrawToggle();
    }



    private void logoutDialog(){
        // Yes starts logout; No only dismisses the dialog and leaves the session intact.
        AlertDialog.Builder builder = new AlertDialog.Builder(getBaseActivity());
        builder.setMessage(R.string.logout_message);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onLogout();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        final AlertDialog alert = builder.create();
        alert.show();

    }
    private void onLogout() {
        // Clears the stored session data before leaving the screen.
        AppConfig.getInstance().clear();
        Intent intent = new Intent(getBaseActivity(), CheckEmailActivity.class);
        // CLEAR_TASK with NEW_TASK empties the back stack, so Back from the email check screen
        // cannot return to home.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        getBaseActivity().finish();
        getBaseActivity().startActivity(intent);
    }


    public TextView getToolbarText() {
        return toolbarText;
    }

    public void setToolbarText(TextView toolbarText) {
        this.toolbarText = toolbarText;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }
    /**
     * Rebuilds the whole drawer list. Clearing it first keeps repeated responses from adding
     * duplicate rows.
     */
    public void setDrawerMenu(GetMenuSettingsResponse getMenuSettingsResponse) {
        drawerEntity=getMenuSettingsResponse.getEntity();
        dataModel.clear();
        // Stores the rate-us URLs in preferences before the rows are built.
        setSocialMediaURL(drawerEntity);

        dataModel.add(new DrawerListEntity(0,"Dashboard",R.drawable.icon_logout));
        dataModel.add(new DrawerListEntity(1,"Family Member Sections",R.drawable.icon_refer_a_friend));
        // An empty PDF string hides Class Schedule. The length() call needs a non-null value.
        if(drawerEntity.getClassSchedulePDF().length()>0) {
            dataModel.add(new DrawerListEntity(2, "Class Schedule", R.drawable.icon_class_schedule));
        }
        dataModel.add(new DrawerListEntity(3,"Refer A Friend",R.drawable.icon_refer_a_friend));
        // Optional rows appear only when their flag equals the true_string resource exactly; any
        // other text hides them.
        if(getMenuSettingsResponse.getEntity().getShowRateUs().equals(getString(R.string.true_string))){
            dataModel.add(new DrawerListEntity(4,"Rate Us",R.drawable.icon_rate_us));
        }
        dataModel.add(new DrawerListEntity(5,"Facebook",R.drawable.icon_facebook));
        dataModel.add(new DrawerListEntity(6,"Website",R.drawable.icon_website));
        if(getMenuSettingsResponse.getEntity().getShowPaymentHistory().equals(getString(R.string.true_string))) {
            dataModel.add(new DrawerListEntity(7, "Payment History", R.drawable.icon_payment_history));
        }
        // Ranks is tied to the same payment-history flag as Payment History, so the two rows show
        // or hide together.
        if(getMenuSettingsResponse.getEntity().getShowPaymentHistory().equals(getString(R.string.true_string))) {
            dataModel.add(new DrawerListEntity(8, "Ranks", R.drawable.icon_rank_history));

        }
        if(getMenuSettingsResponse.getEntity().getShowAttendance().equals(getString(R.string.true_string))) {
            dataModel.add(new DrawerListEntity(9, "Attendance", R.drawable.icon_attendance_history));
        }
        dataModel.add(new DrawerListEntity(10,"Reset Password",R.drawable.icon_reset));
        dataModel.add(new DrawerListEntity(11,"Logout",R.drawable.icon_logout));


        // Passes the refilled list back to the adapter so the drawer shows the new rows.
        adapter.setDataList(dataModel);



    }

    /**
     * Saves the rate-us URLs under the preference keys facebookURL, googleURL and yelpURL.
     */
    private void setSocialMediaURL(DrawerEntity drawerEntity) {

        PreferenceUtility.putString(getBaseActivity(), "facebookURL", drawerEntity.getRateUsFacebookURL());
        PreferenceUtility.putString(getBaseActivity(), "googleURL", drawerEntity.getRateUsGoogleURL());
        PreferenceUtility.putString(getBaseActivity(), "yelpURL", drawerEntity.getRateUsYelpURL());
    }

    @Override
    protected int getViewLayout() {
        return R.layout.view_home_activity;
    }

    public TextView getContactName() {
        return contactName;
    }

    public void setContactName(TextView contactName) {
        this.contactName = contactName;
    }
}
