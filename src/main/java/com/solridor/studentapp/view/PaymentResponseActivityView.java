/*
 * Displays a fixed screen from its layout after a payment; onCreate and setActionListeners do
 * nothing, so the toolbar is the only part set up at runtime.
 */
package com.solridor.studentapp.view;

import android.support.v7.widget.Toolbar;

import com.solridor.android.interfaces.Controller;
import com.solridor.android.views.BaseView;
import com.solridor.studentapp.R;
import com.solridor.studentapp.components.TextView;

/**
 * Initializes the view and used for implementing view listeners
 */
public class PaymentResponseActivityView  extends BaseView {
    TextView toolbarText;

    /**
     * constructor
     *
     * @param controller
     */
    public PaymentResponseActivityView(Controller controller) {
        super(controller);
    }

    @Override
    protected int getViewLayout() {
        return R.layout.view_payment_response_activity;
    }

    @Override
    protected void onCreate() {

    }

    @Override
    protected void setActionListeners() {

    }
    /**
     * Enables the up arrow, titles the toolbar from the payment string, sets the back icon and
     * installs it as the action bar.
     */
    @Override
    protected void onToolBarSetup(Toolbar mToolBar) {
        super.onToolBarSetup(mToolBar);
        getBaseActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarText = (TextView) mToolBar.findViewById(R.id.toolbarText);
        toolbarText.setText(R.string.payment);
        mToolBar.setNavigationIcon(R.drawable.md_nav_back);

        getBaseActivity().setSupportActionBar(mToolBar);
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }
}
