/*
 * Refer-a-friend screen. When the view is created, it fetches the screen's title and message with
 * the current user's location and contact IDs and passes the whole reply to
 * ReferAFriendFragmentView. sendReferral posts a map that the view builds and toasts the server's
 * message or the error. Both calls show the loader through this fragment's handler hooks.
 */
package com.solridor.studentapp.fragment;

import android.os.Bundle;
import android.view.View;

import com.solridor.android.interfaces.Controller;
import com.solridor.android.interfaces.ServiceSecondaryEventHandler;
import com.solridor.android.service.ServiceCallback;
import com.solridor.android.views.BaseView;
import com.solridor.studentapp.config.AppConfig;
import com.solridor.studentapp.fragment.base.BaseFragment;
import com.solridor.studentapp.service.ServiceFactory;
import com.solridor.studentapp.service.response.GetReferAFriendResponse;
import com.solridor.studentapp.service.response.PostReferAFriendResponse;
import com.solridor.studentapp.view.ReferAFriendFragmentView;

import java.util.HashMap;
import java.util.Map;

public class ReferAFriendFragment extends BaseFragment implements ServiceSecondaryEventHandler {

    @Override
    protected BaseView getViewForController(Controller controller) {
        return new ReferAFriendFragmentView(controller);
    }

    @Override
    public void willStartCall() {
        // Hidden again by didFinishCall whatever the success flag is. This fragment is registered
        // as the handler in each ServiceCallback.
        showLoader();
    }

    @Override
    public void didFinishCall(boolean success) {
        hideLoader();
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // Called after super's setup, so each recreated view loads the text again.
        getReferAFriend();
    }

    private void getReferAFriend() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("action", "getReferAFriend");
        map.put("accessAPIKey", "YOUR_ACCESS_API_KEY");
        // The IDs come from the AppConfig user when the map is built, so an app user entity must
        // already be set.
        map.put("locationID", AppConfig.getInstance().getAppUserEntity().getLocationID());
        map.put("contactID", AppConfig.getInstance().getAppUserEntity().getContactID());
        ((ServiceFactory) serviceFactory).getService().GetReferAFriend(map).enableRetry(false).enqueue(new ServiceCallback(this, this) {
            @Override
            protected void onSuccess(Object result, int responseCode) {
                ((ReferAFriendFragmentView) view).setTextFields((GetReferAFriendResponse) result);
            }

            @Override
            protected void onFailure(String errorMessage, int responseCode) {
                showToast(errorMessage);
            }
        });
    }

    /**
     * Adds no keys, so the map is sent exactly as the caller built it. On success the reply's
     * message is shown without checking its result field, so the text alone tells the user how the
     * referral went.
     */
    public void sendReferral(Map<String, String> data) {
        ((ServiceFactory) serviceFactory).getService().PostReferAFriend(data).enableRetry(false).enqueue(new ServiceCallback(this, this) {
            @Override
            protected void onSuccess(Object result, int responseCode) {
                showToast(((PostReferAFriendResponse) result).getMessage());
            }

            @Override
            protected void onFailure(String errorMessage, int responseCode) {
                showToast(errorMessage);
            }
        });
    }
}
