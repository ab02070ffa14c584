/*
 * Hosts four dashboard sections in a pager that cannot be swiped and switches between them with
 * four buttons. onCreate finds the views, gives the pager an adapter built on the hosting
 * fragment's child fragment manager and starts on page 0; each button then sets the home toolbar
 * title and jumps straight to its page.
 */
package com.solridor.studentapp.view;

import android.view.View;

import com.solridor.android.interfaces.Controller;
import com.solridor.android.views.BaseView;
import com.solridor.studentapp.R;
import com.solridor.studentapp.activity.HomeActivity;
import com.solridor.studentapp.adapter.ViewPagerAdapter;
import com.solridor.studentapp.components.Button;
import com.solridor.studentapp.fragment.DashboardFragment;
import com.solridor.studentapp.utils.NonSwipeableViewPager;

public class DashboardFragmentView extends BaseView {
    Button events, messages, curriculum, referrals;
    /**
     * Pages 0 to 3 belong to the events, messages, curriculum and referrals buttons in that order;
     * keep these indices matched to the adapter's page order when either changes.
     */
    NonSwipeableViewPager viewPager;

    public DashboardFragmentView(Controller controller) {
        super(controller);
    }

    @Override
    protected void onCreate() {
        initView();
        // The cast needs the controller to be a DashboardFragment; the pager's pages are managed
        // by that fragment's child fragment manager.
        viewPager.setAdapter(new ViewPagerAdapter(((DashboardFragment) controller).getChildFragmentManager()));
        // Passing false switches pages without a scroll animation; every button does the same.
        viewPager.setCurrentItem(0, false);
    }

    private void initView() {
        viewPager = (NonSwipeableViewPager) findViewById(R.id.viewpager);
        events = (Button) findViewById(R.id.events);
        messages = (Button) findViewById(R.id.messages);
        curriculum = (Button) findViewById(R.id.curriculums);
        referrals = (Button) findViewById(R.id.referrals);
    }

    @Override
    protected void setActionListeners() {
        // Each listener casts the activity to HomeActivity, so this view only works inside that
        // activity.
        events.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivity) getBaseActivity()).getToolbar().setText(R.string.event);
                viewPager.setCurrentItem(0, false);
            }
        });
        messages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivity) getBaseActivity()).getToolbar().setText(R.string.message);
                viewPager.setCurrentItem(1, false);
            }
        });
        curriculum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivity) getBaseActivity()).getToolbar().setText(R.string.curriculum);
                viewPager.setCurrentItem(2, false);
            }
        });
        referrals.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivity) getBaseActivity()).getToolbar().setText(R.string.contact_us);
                // The referrals button sets the contact-us title for page 3.
                viewPager.setCurrentItem(3, false);
            }
        });
    }

    @Override
    protected int getViewLayout() {
        return R.layout.view_dashboard_fragment;
    }
}
