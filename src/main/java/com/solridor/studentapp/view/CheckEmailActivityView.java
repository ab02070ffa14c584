/*
 * Screen view that reads an email address, checks its form locally and, when the form is valid,
 * builds the request map for the checkEmail action and hands it to the owning CheckEmailActivity.
 * onCreate binds the field and the button that setActionListeners then uses, so it must run first.
 * The cast to CheckEmailActivity means this view works only under that controller.
 */
package com.solridor.studentapp.view;

import android.util.Patterns;
import android.view.View;

import com.solridor.android.interfaces.Controller;
import com.solridor.android.views.BaseView;
import com.solridor.studentapp.R;
import com.solridor.studentapp.activity.CheckEmailActivity;
import com.solridor.studentapp.components.Button;
import com.solridor.studentapp.components.StyleInput;

import java.util.HashMap;
import java.util.Map;

/**
 * Collects an email address and has CheckEmailActivity check it with the server.
 */
public class CheckEmailActivityView extends BaseView {
    /**
     * Input wrapper whose own error state and inner EditText error message are both set when the
     * address is bad.
     */
    StyleInput emailAddress;
    Button checkEmail;

    public CheckEmailActivityView(Controller controller) {
        super(controller);
    }

    @Override
    protected void onCreate() {
        emailAddress = (StyleInput) findViewById(R.id.email_address);
        checkEmail = (Button) findViewById(R.id.check_email);
    }

    @Override
    protected void setActionListeners() {
        checkEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A malformed address is flagged and not sent.
                String mail = emailAddress.getEditText().getText().toString().trim();
                if (!Patterns.EMAIL_ADDRESS.matcher(mail).matches()) {
                    emailAddress.setError(true);
                    emailAddress.getEditText().setError("Email address not correct .", null);
                } else {
                    // Clears any earlier error mark before the request goes out.
                    emailAddress.setError(false);
                    Map<String, String> param = new HashMap<>();
                    // The action key names the server operation, and emailAddress carries the
                    // trimmed text that was just validated.
                    param.put("action", "checkEmail");
                    param.put("emailAddress", mail);
                    param.put("accessAPIKey", "YOUR_ACCESS_API_KEY");
                    ((CheckEmailActivity) controller).checkEmail(param);
                }
            }
        });
    }

    @Override
    protected int getProgressBarId() {
        return R.id.progress;
    }

    @Override
    protected int getViewLayout() {
        return R.layout.view_check_email_activity;
    }
}
