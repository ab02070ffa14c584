/*
 * Password-change screen. It makes no request when created; the view calls changePassword with a
 * map it builds. The map goes to ChangePassword unchanged, and the reply's message or the error is
 * toasted, with the loader shown through this fragment's handler hooks.
 */
package com.solridor.studentapp.fragment;

import com.solridor.android.interfaces.Controller;
import com.solridor.android.interfaces.ServiceSecondaryEventHandler;
import com.solridor.android.service.ServiceCallback;
import com.solridor.android.views.BaseView;
import com.solridor.studentapp.fragment.base.BaseFragment;
import com.solridor.studentapp.service.ServiceFactory;
import com.solridor.studentapp.service.response.ChangePasswordResponse;
import com.solridor.studentapp.view.ResetPasswordFragmentView;

import java.util.Map;

public class ResetPasswordFragment extends BaseFragment implements ServiceSecondaryEventHandler {

    @Override
    protected BaseView getViewForController(Controller controller) {
        return new ResetPasswordFragmentView(controller);
    }

    @Override
    public void willStartCall() {
        // This fragment is the ServiceCallback handler. didFinishCall hides the loader whatever
        // the success flag is.
        showLoader();
    }

    @Override
    public void didFinishCall(boolean success) {
        hideLoader();
    }

    /**
     * The reply's result field is not checked: whatever message it carries is shown, so that text
     * alone tells the user whether the change went through.
     */
    public void changePassword(Map<String, String> data) {
        ((ServiceFactory) serviceFactory).getService().ChangePassword(data).enableRetry(false).enqueue(new ServiceCallback(this, this) {
            @Override
            protected void onSuccess(Object result, int responseCode) {
                showToast(((ChangePasswordResponse) result).getMessage());
            }

            @Override
            protected void onFailure(String errorMessage, int responseCode) {
                showToast(errorMessage);
            }
        });
    }
}
