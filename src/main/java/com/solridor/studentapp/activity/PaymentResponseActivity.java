/*
 * Hosts PaymentResponseActivityView under a toolbar, showing the loader on willStartCall and
 * hiding it on didFinishCall. It sends no requests of its own; the only input it handles is
 * turning the toolbar's up arrow into Back.
 */
package com.solridor.studentapp.activity;

import android.view.MenuItem;

import com.solridor.android.interfaces.Controller;
import com.solridor.android.views.BaseView;
import com.solridor.studentapp.activity.base.BaseActivity;
import com.solridor.studentapp.view.PaymentResponseActivityView;

public class PaymentResponseActivity extends BaseActivity {
    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public void willStartCall() {
        showLoader();
    }

    @Override
    public void didFinishCall(boolean success) {
        hideLoader();
    }

    @Override
    protected BaseView getViewForController(Controller controller) {
        return new PaymentResponseActivityView(controller);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow is consumed as Back, and every other item falls through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
