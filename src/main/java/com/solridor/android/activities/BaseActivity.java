/*
 * Base activity whose onCreate wires a screen in a fixed order: it takes the service factory,
 * builds the view for this controller, sets the inflated layout as content and then runs the
 * view's create. Loader calls go to that view.
 */
package com.solridor.android.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.solridor.android.interfaces.Controller;
import com.solridor.android.service.ServiceFactory;
import com.solridor.android.views.BaseView;

/**
 * An activity whose screen is a BaseView. The view is built before the content is set, so
 * getViewForController may still request window features.
 */
public abstract class BaseActivity extends AppCompatActivity implements Controller {
    protected BaseView view;
    protected ServiceFactory serviceFactory;

    protected abstract BaseView getViewForController(Controller controller);

    protected abstract ServiceFactory getServiceFactory();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        serviceFactory = getServiceFactory();
        view = getViewForController(this);
        // Inflated with no parent, so the root is not attached until setContentView adds it.
        setContentView(view.inflate(getLayoutInflater(), null));
        view.create(hasToolbar());
    }

    /**
     * Subclasses return true to have create set up a toolbar.
     */
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }

    @Override
    public void showLoader() {
        view.showProgress(true);
    }

    @Override
    public void hideLoader() {
        view.showProgress(false);
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
