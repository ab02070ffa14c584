/*
 * Family-member screen whose work lives in FamilyMemberSectionsFragmentView. The fragment adds
 * only updateUserName, which asks the host activity to refresh the shown name, so the host must be
 * a HomeActivity for the cast to succeed.
 */
package com.solridor.studentapp.fragment;

import com.solridor.android.interfaces.Controller;
import com.solridor.android.views.BaseView;
import com.solridor.studentapp.activity.HomeActivity;
import com.solridor.studentapp.fragment.base.BaseFragment;
import com.solridor.studentapp.view.FamilyMemberSectionsFragmentView;

public class FamilyMemberSectionsFragment extends BaseFragment {

    @Override
    protected BaseView getViewForController(Controller controller) {
        return new FamilyMemberSectionsFragmentView(controller);
    }

    /**
     * Shows the newly selected contact's name in Home's drawer.
     */
    public void updateUserName() {
        ((HomeActivity) getBaseActivity()).updateUserName();
    }
}
