/*
 * Extends the shared fragment base with an attach callback and the app-wide service factory, which
 * is taken from the StudentApp singleton.
 */
package com.solridor.studentapp.fragment.base;

import android.content.Context;

import com.solridor.android.interfaces.Controller;
import com.solridor.android.views.BaseView;
import com.solridor.studentapp.StudentApp;
import com.solridor.studentapp.service.ServiceFactory;

public class BaseFragment extends com.solridor.android.fragments.BaseFragment{

    public interface OnFragmentAttachedListener{
        void onAttached(BaseFragment fragment);
    }

    /**
     * Package-private with no setter here; while it is null, onAttach notifies nobody, and when it
     * is set it is called after super.onAttach returns.
     */
    OnFragmentAttachedListener onFragmentAttachedListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(onFragmentAttachedListener == null)return;
        onFragmentAttachedListener.onAttached(this);
    }

    @Override
    protected ServiceFactory getServiceFactory() {
        return StudentApp.getInstance().getServiceFactory();
    }

    @Override
    protected BaseView getViewForController(Controller controller) {
        return null;
    }

}
