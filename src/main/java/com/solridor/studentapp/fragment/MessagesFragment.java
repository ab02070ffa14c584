/*
 * Messages screen. It loads the conversation when the view is created and sends text on request
 * from the view. Both requests use the map from getParams and show the loader through this
 * fragment's handler hooks. After a send, the reply's result is compared with the success string
 * resource: on a match the input is cleared and the list is fetched again; otherwise the server's
 * message is toasted.
 */
package com.solridor.studentapp.fragment;

import android.os.Bundle;
import android.view.View;

import com.solridor.android.interfaces.Controller;
import com.solridor.android.interfaces.ServiceSecondaryEventHandler;
import com.solridor.android.service.ServiceCallback;
import com.solridor.android.views.BaseView;
import com.solridor.studentapp.R;
import com.solridor.studentapp.config.AppConfig;
import com.solridor.studentapp.fragment.base.BaseFragment;
import com.solridor.studentapp.service.ServiceFactory;
import com.solridor.studentapp.service.response.MessagesResponse;
import com.solridor.studentapp.service.response.SendMessageResponse;
import com.solridor.studentapp.view.MessagesFragmentView;

import java.util.HashMap;
import java.util.Map;

public class MessagesFragment extends BaseFragment implements ServiceSecondaryEventHandler {
    @Override
    public void willStartCall() {
        // Hidden again in didFinishCall whatever the success flag is. This fragment is the handler
        // passed to every ServiceCallback here.
        showLoader();
    }

    @Override
    public void didFinishCall(boolean success) {
        hideLoader();
    }

    @Override
    protected BaseView getViewForController(Controller controller) {
        return new MessagesFragmentView(controller);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        getMessages();
    }

    /**
     * Builds a new mutable map on each call, so sendMessage can add its message key without
     * affecting other requests. The IDs are read from AppConfig every time, so an app user entity
     * must be set.
     */
    private Map<String, String> getParams(String action) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("action", action);
        map.put("accessAPIKey", "YOUR_ACCESS_API_KEY");
        map.put("locationID", AppConfig.getInstance().getAppUserEntity().getLocationID());
        map.put("contactID", AppConfig.getInstance().getAppUserEntity().getContactID());
        return map;
    }

    private void getMessages() {
        ((ServiceFactory) serviceFactory).getService().GetMessages(getParams("getMessages")).enableRetry(false).enqueue(new ServiceCallback(this, this) {
            @Override
            protected void onSuccess(Object result, int responseCode) {
                ((MessagesFragmentView) view).setList(((MessagesResponse) result).getList());
            }

            @Override
            protected void onFailure(String errorMessage, int responseCode) {
                showToast(errorMessage);
            }
        });
    }

    /**
     * Sends the text; once the server has it, the field is cleared and the conversation reloaded.
     */
    public void sendMessage(String message) {
        Map<String, String> map = getParams("sendMessage");
        map.put("message", message);
        ((ServiceFactory) serviceFactory).getService().SendMessages(map).enableRetry(false).enqueue(new ServiceCallback(this, this) {
            @Override
            protected void onSuccess(Object result, int responseCode) {
                SendMessageResponse response = (SendMessageResponse) result;
                // The reply's result must equal R.string.success exactly, since equals is
                // case-sensitive. Any other value keeps the typed text in the field and toasts the
                // server's message.
                if (response.getResult().equals(getString(R.string.success))) {
                    ((MessagesFragmentView) view).clearMessage();
                    // Reloads from the server instead of appending locally, which costs a second
                    // request. The loader hooks run again for it.
                    getMessages();
                } else {
                    showToast(response.getMessage());
                }
            }

            @Override
            protected void onFailure(String errorMessage, int responseCode) {
                // On failure only the error is shown and the field is not cleared, so the text can
                // be sent again.
                showToast(errorMessage);
            }
        });
    }
}
