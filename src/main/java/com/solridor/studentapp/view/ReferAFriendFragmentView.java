/*
 * Refer-a-friend screen: setTextFields fills the heading and body from the server reply. The send
 * button gathers the friend's details, together with the signed-in member's location and contact
 * IDs, into a postReferAFriend request for ReferAFriendFragment. onCreate must bind the fields
 * before the listeners or setTextFields run.
 */
package com.solridor.studentapp.view;

import android.view.View;

import com.solridor.android.interfaces.Controller;
import com.solridor.android.views.BaseView;
import com.solridor.studentapp.R;
import com.solridor.studentapp.components.Button;
import com.solridor.studentapp.components.StyleInput;
import com.solridor.studentapp.components.TextView;
import com.solridor.studentapp.config.AppConfig;
import com.solridor.studentapp.fragment.ReferAFriendFragment;
import com.solridor.studentapp.service.response.GetReferAFriendResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * The server's refer-a-friend title and text, and the friend's name, email and phone to send.
 */
public class ReferAFriendFragmentView extends BaseView {
    TextView title;
    TextView message;
    /**
     * The text of each input is read through its inner EditText.
     */
    StyleInput friendName, friendEmail, friendPhone;
    Button send;

    public ReferAFriendFragmentView(Controller controller) {
        super(controller);
    }

    @Override
    protected int getViewLayout() {
        return R.layout.view_refer_a_friend_fragment;
    }

    @Override
    protected void onCreate() {
        title = (TextView) findViewById(R.id.upperText);
        message = (TextView) findViewById(R.id.belowText);
        friendName = (StyleInput) findViewById(R.id.friendName);
        friendEmail = (StyleInput) findViewById(R.id.friendEmail);
        friendPhone = (StyleInput) findViewById(R.id.friendPhone);
        send = (Button) findViewById(R.id.send);
    }

    @Override
    protected void setActionListeners() {
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> data = new HashMap<>();
                data.put("action", "postReferAFriend");
                data.put("accessAPIKey", "YOUR_ACCESS_API_KEY");
                // Needs a signed-in user stored in AppConfig, because both IDs come from that
                // stored entity.
                data.put("locationID", AppConfig.getInstance().getAppUserEntity().getLocationID());
                data.put("contactID", AppConfig.getInstance().getAppUserEntity().getContactID());
                // The friend's details are sent as typed after trimming, so a blank field goes out
                // as an empty string.
                data.put("friendName", friendName.getEditText().getText().toString().trim());
                data.put("friendEmail", friendEmail.getEditText().getText().toString().trim());
                data.put("friendPhone", friendPhone.getEditText().getText().toString().trim());
                ((ReferAFriendFragment) controller).sendReferral(data);
            }
        });
    }

    public void setTextFields(GetReferAFriendResponse response) {
        // The result text is compared with the success string resource. Any other result is shown
        // as a toast, so the server's own message reaches the user.
        if (response.getResult().equals(getString(R.string.success))) {
            title.setText(response.getReferAFriendTitle());
            message.setText(response.getReferAFriendMessage());
        } else {
            showToast(response.getResult());
        }
    }

    @Override
    protected int getProgressBarId() {
        return R.id.progress;
    }
}
