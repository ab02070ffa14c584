/*
 * Sets up a check-in screen whose only setup is the toolbar, with a back arrow and a blank title;
 * onCreate prepares nothing else, and no listeners are attached.
 */
package com.solridor.studentapp.view;

import android.support.v7.widget.Toolbar;

import com.solridor.android.interfaces.Controller;
import com.solridor.android.views.BaseView;
import com.solridor.studentapp.R;
import com.solridor.studentapp.components.TextView;

public class CheckInActivityView extends BaseView {

    TextView toolbarText;

    public CheckInActivityView(Controller controller) {
        super(controller);
    }

    @Override
    protected void onCreate() {

    }

    @Override
    protected void onToolBarSetup(Toolbar toolbar) {
        super.onToolBarSetup(toolbar);
        getBaseActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarText = (TextView) toolbar.findViewById(R.id.toolbarText);
        toolbarText.setText("");
        toolbar.setNavigationIcon(R.drawable.md_nav_back);
        getBaseActivity().setSupportActionBar(toolbar);
    }


    @Override
    protected void setActionListeners() {

    }


    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }
    @Override
    protected int getViewLayout() {
        return R.layout.view_check_in_activity;
    }
}
