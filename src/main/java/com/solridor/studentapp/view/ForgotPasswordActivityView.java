/*
 * Drives the forgot-password form: it prefills the email from the launching intent, checks the
 * address with the platform email pattern when the field loses focus and again when reset is
 * tapped, and on a valid address builds a request map and hands it to the hosting
 * ForgotPasswordActivity. Both checks trim the text first and set or clear the input's error state
 * the same way.
 */
package com.solridor.studentapp.view;

import android.util.Patterns;
import android.view.View;

import com.solridor.android.interfaces.Controller;
import com.solridor.android.views.BaseView;
import com.solridor.studentapp.R;
import com.solridor.studentapp.activity.ForgotPasswordActivity;
import com.solridor.studentapp.components.Button;
import com.solridor.studentapp.components.StyleInput;

import java.util.HashMap;
import java.util.Map;

public class ForgotPasswordActivityView extends BaseView {

    StyleInput emailAddressEditText;
    Button resetPasswordButton;

    public ForgotPasswordActivityView(Controller controller) {
        super(controller);
    }

    @Override
    protected void onCreate() {
        initView();
    }

    public void initView() {
        resetPasswordButton = (Button) findViewById(R.id.btnReset);
        emailAddressEditText = (StyleInput) findViewById(R.id.editEmail);
        // Only prefilled when the intent carries key_data, so an email typed on an earlier screen
        // can be reused here.
        if (getBaseActivity().getIntent().hasExtra("key_data")) {
            emailAddressEditText.getEditText().setText(getBaseActivity().getIntent().getStringExtra("key_data"));
        }
    }

    @Override
    protected void setActionListeners() {
        emailAddressEditText.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Checking runs only when focus leaves the field, not while typing.
                if (!hasFocus) {
                    String userEmail = emailAddressEditText.getEditText().getText().toString().trim();
                    if (!Patterns.EMAIL_ADDRESS.matcher(userEmail).matches()) {
                        emailAddressEditText.setError(true);
                        emailAddressEditText.getEditText().setError("Email address not correct .", null);
                    } else if (Patterns.EMAIL_ADDRESS.matcher(userEmail).matches()) {
                        emailAddressEditText.setError(false);
                    }
                }
            }
        });
        resetPasswordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (validateFields()) {
                    // The controller receives the action, the trimmed email and the access key as
                    // plain string pairs.
                    Map<String,String> hashMap=new HashMap<>();
                    hashMap.put("action","forgot");
                    // The trimmed text is sent, as validation checked it.
                    hashMap.put("emailAddress",emailAddressEditText.getEditText().getText().toString().trim());
                    hashMap.put("accessAPIKey","YOUR_ACCESS_API_KEY");
                    ((ForgotPasswordActivity) controller).forgotPassword(hashMap);
                }
            }
        });
    }

    /**
     * Same check as the focus listener but returning the result; it sets or clears the error on
     * each call, so a valid entry removes an earlier error mark.
     */
    private boolean validateFields() {
        boolean isValid = false;
        String userEmail = emailAddressEditText.getEditText().getText().toString().trim();
        if (!Patterns.EMAIL_ADDRESS.matcher(userEmail).matches()) {
            emailAddressEditText.setError(true);
            // The null icon argument shows the message with no error icon.
            emailAddressEditText.getEditText().setError("Email address not correct .", null);
        } else {
            emailAddressEditText.setError(false);
            isValid = true;
        }
        return isValid;
    }

    @Override
    protected int getProgressBarId() {
        return R.id.progress;
    }

    @Override
    protected int getViewLayout() {
        return R.layout.view_forgot_password_activity;
    }
}
