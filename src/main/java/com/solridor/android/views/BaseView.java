/*
 * Base for a screen's view logic, owned by an activity or fragment controller that calls inflate,
 * then create, then showProgress for its loader. Subclasses give the layout and may give progress
 * bar and toolbar ids, where zero means none. Lookups go through the inflated root, and strings
 * and toasts through the controller's activity.
 */
package com.solridor.android.views;

import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.solridor.android.activities.BaseActivity;
import com.solridor.android.interfaces.Controller;

/**
 * The screen of a controller: inflates getViewLayout(), then runs onCreate, the toolbar set-up
 * and setActionListeners in that order.
 */
public abstract class BaseView {
    protected Controller controller;
    /**
     * Set by inflate; findViewById and showProgress need it first.
     */
    private View view;

    public BaseView(Controller controller) {
        this.controller = controller;
    }

    protected abstract int getViewLayout();

    protected abstract void onCreate();

    protected abstract void setActionListeners();

    protected int getProgressBarId() {
        return 0;
    }

    protected int getToolbarId() {
        return 0;
    }

    protected void onToolBarSetup(Toolbar toolbar) {
        // The view shows its own title text, so the window title stays out of the toolbar.
        toolbar.setTitle("");
        getBaseActivity().setSupportActionBar(toolbar);
    }

    public View inflate(LayoutInflater inflater, ViewGroup parent) {
        view = inflater.inflate(getViewLayout(), parent, false);
        return view;
    }

    public void create(boolean hasToolbar) {
        onCreate();
        // Needs both the controller's request and a nonzero id; BaseFragment always passes false.
        if (hasToolbar && getToolbarId() != 0) {
            // The id must name a Toolbar, or the cast fails.
            onToolBarSetup((Toolbar) findViewById(getToolbarId()));
        }
        setActionListeners();
    }

    public void showProgress(boolean show) {
        // An id of zero or one absent from the layout makes this do nothing.
        View progress = getProgressBarId() == 0 ? null : findViewById(getProgressBarId());
        if (progress != null) {
            progress.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public View getView() {
        return view;
    }

    public View findViewById(int id) {
        return view.findViewById(id);
    }

    public BaseActivity getBaseActivity() {
        // Null while a fragment controller is detached, so the helpers below need an attached
        // controller.
        return controller.getBaseActivity();
    }

    public String getString(int resId) {
        return getBaseActivity().getString(resId);
    }

    public void showToast(String message) {
        Toast.makeText(getBaseActivity(), message, Toast.LENGTH_SHORT).show();
    }

    public void showLongToast(String message) {
        Toast.makeText(getBaseActivity(), message, Toast.LENGTH_LONG).show();
    }
}
