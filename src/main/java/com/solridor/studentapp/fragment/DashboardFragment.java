/*
 * Dashboard screen that only supplies its view, DashboardFragmentView. It makes no service calls,
 * so it has no loader hooks.
 */
package com.solridor.studentapp.fragment;

import com.solridor.android.interfaces.Controller;
import com.solridor.android.views.BaseView;
import com.solridor.studentapp.fragment.base.BaseFragment;
import com.solridor.studentapp.view.DashboardFragmentView;

public class DashboardFragment extends BaseFragment {
    @Override
    protected BaseView getViewForController(Controller controller) {
        return new DashboardFragmentView(controller);
    }
}
