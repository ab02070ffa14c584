/*
 * Fragment counterpart of the activity base: onCreateView takes the service factory, builds the
 * view for this controller, inflates it into the container and runs create before returning the
 * root.
 */
package com.solridor.android.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import com.solridor.android.activities.BaseActivity;
import com.solridor.android.interfaces.Controller;
import com.solridor.android.service.ServiceFactory;
import com.solridor.android.views.BaseView;

/**
 * A fragment whose screen is a BaseView, built in onCreateView.
 */
public abstract class BaseFragment extends Fragment implements Controller {
    protected BaseView view;
    protected ServiceFactory serviceFactory;

    protected abstract BaseView getViewForController(Controller controller);

    protected abstract ServiceFactory getServiceFactory();

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        serviceFactory = getServiceFactory();
        view = getViewForController(this);
        // The root is not attached here; the fragment manager adds the returned view.
        android.view.View root = view.inflate(inflater, container);
        // A fragment never asks create for a toolbar.
        view.create(false);
        return root;
    }

    @Override
    public BaseActivity getBaseActivity() {
        // The host must be a BaseActivity for the cast; while detached this is null, which
        // ServiceCallback checks before delivering.
        return (BaseActivity) getActivity();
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
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }
}
