/*
 * Web page screen. WebsiteFragmentView does the display, and getURL reads the page address from
 * the fragment's arguments.
 */
package com.solridor.studentapp.fragment;

import com.solridor.android.interfaces.Controller;
import com.solridor.android.views.BaseView;
import com.solridor.studentapp.fragment.base.BaseFragment;
import com.solridor.studentapp.view.WebsiteFragmentView;

/**
 * Shows the page whose URL Home passes in the "key_data" argument.
 */
public class WebsiteFragment extends BaseFragment {

    @Override
    protected BaseView getViewForController(Controller controller) {
        return new WebsiteFragmentView(controller);
    }

    /**
     * Arguments must have been set. Without them getArguments() returns null and this call throws.
     */
    public String getURL() {
        return getArguments().getString("key_data");
    }
}
