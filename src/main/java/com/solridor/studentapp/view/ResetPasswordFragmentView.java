/*
 * Change-password screen: on a tap, validateFields checks the typed password. Only when that check
 * passes is a changePassword request built with the signed-in contact's ID and handed to
 * ResetPasswordFragment. onCreate binds the field and the button first.
 */
package com.solridor.studentapp.view;

import android.view.View;

import com.solridor.android.interfaces.Controller;
import com.solridor.android.views.BaseView;
import com.solridor.studentapp.R;
import com.solridor.studentapp.components.Button;
import com.solridor.studentapp.components.StyleInput;
import com.solridor.studentapp.config.AppConfig;
import com.solridor.studentapp.fragment.ResetPasswordFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * A new password; a non-empty one is sent for the contact.
 */
public class ResetPasswordFragmentView extends BaseView {
    StyleInput password;
    Button resetPassword;

    public ResetPasswordFragmentView(Controller controller) {
        super(controller);
    }

    @Override
    protected int getViewLayout() {
        return R.layout.view_reset_password_fragment;
    }

    @Override
    protected void onCreate() {
        password = (StyleInput) findViewById(R.id.newPassword);
        resetPassword = (Button) findViewById(R.id.resetPassword);
    }

    @Override
    protected void setActionListeners() {
        resetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A failed check stops here, because the error icon and the toast are already
                // shown.
                if (validateFields()) {
                    Map<String, String> data = new HashMap<>();
                    data.put("action", "changePassword");
                    data.put("accessAPIKey", "YOUR_ACCESS_API_KEY");
                    // Requires a user stored in AppConfig, as after a login.
                    data.put("contactID", AppConfig.getInstance().getAppUserEntity().getContactID());
                    // Trimmed again, so " abc1 " is sent as "abc1", matching the value that
                    // validateFields checked.
                    data.put("password", password.getEditText().getText().toString().trim());
                    ((ResetPasswordFragment) controller).changePassword(data);
                }
            }
        });
    }

    /**
     * An empty password is flagged with the error icon and a toast.
     */
    private boolean validateFields() {
        // Trimmed as Login trims it, so the new password signs in.
        String newPassword = password.getEditText().getText().toString().trim();
        if (newPassword.isEmpty()) {
            password.setError(true);
            showToast(getString(R.string.password_empty));
            return false;
        }
        // Clears a mark left over from an earlier empty attempt.
        password.setError(false);
        return true;
    }

    @Override
    protected int getProgressBarId() {
        return R.id.progress;
    }
}
