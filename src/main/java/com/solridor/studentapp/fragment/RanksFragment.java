/*
 * Ranks screen. After view creation, it requests getRanks for the current user's location and
 * contact IDs and shows the loader during the call. On success the reply's list goes to
 * RanksFragmentView; on failure the message is toasted.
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
import com.solridor.studentapp.service.response.RankResponse;
import com.solridor.studentapp.view.RanksFragmentView;

import java.util.HashMap;
import java.util.Map;

public class RanksFragment extends BaseFragment implements ServiceSecondaryEventHandler {
    @Override
    public void willStartCall() {
        // This fragment is handed to ServiceCallback as its handler. didFinishCall hides the
        // loader whatever the success flag is.
        showLoader();
    }

    @Override
    public void didFinishCall(boolean success) {
        hideLoader();
    }

    @Override
    protected BaseView getViewForController(Controller controller) {
        return new RanksFragmentView(controller);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Follows super's setup, and each new view of this screen refetches the ranks.
        getRanks();
    }

    private void getRanks() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("action", "getRanks");
        map.put("accessAPIKey", "YOUR_ACCESS_API_KEY");
        // Reads both IDs from the app user entity in AppConfig when the request is built, so that
        // entity must already be set.
        map.put("locationID", AppConfig.getInstance().getAppUserEntity().getLocationID());
        map.put("contactID", AppConfig.getInstance().getAppUserEntity().getContactID());
        ((ServiceFactory) serviceFactory).getService().GetRanks(map).enableRetry(false).enqueue(new ServiceCallback(this, this) {
            @Override
            protected void onSuccess(Object result, int responseCode) {
                ((RanksFragmentView) view).setList(((RankResponse) result).getList());
            }

            @Override
            protected void onFailure(String errorMessage, int responseCode) {
                showToast(errorMessage);
            }
        });
    }
}
