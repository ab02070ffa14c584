/*
 * Builds the login form: it fills the email field from an incoming "key_data" extra, checks the
 * email as the field loses focus, and validates both fields when Sign In is pressed. If validation
 * passes, it sends a parameter map to the LoginActivity controller's LoginUser method. The
 * forgot-password link opens ForgotPasswordActivity and passes it the typed email.
 */
package com.solridor.studentapp.view;

import android.content.Intent;
import android.util.Patterns;
import android.view.View;

import com.solridor.android.interfaces.Controller;
import com.solridor.android.views.BaseView;
import com.solridor.studentapp.R;
import com.solridor.studentapp.activity.ForgotPasswordActivity;
import com.solridor.studentapp.activity.LoginActivity;
import com.solridor.studentapp.components.Button;
import com.solridor.studentapp.components.StyleInput;
import com.solridor.studentapp.components.TextView;

import java.util.HashMap;
import java.util.Map;

public class LoginActivityView extends BaseView {
    StyleInput emailAddress;
    StyleInput password;
    Button signIn;
    TextView forgetPassword;
    /**
     * Email passed in through the intent, kept after it is used to fill the field.
     */
    String userEmailAddress;

    public LoginActivityView(Controller controller) {
        super(controller);
    }

    @Override
    protected void onCreate() {
        initView();
    }

    private void initView() {
        emailAddress = (StyleInput) findViewById(R.id.email_address);
        password = (StyleInput) findViewById(R.id.password);
        signIn = (Button) findViewById(R.id.sign_In);
        forgetPassword=(TextView)findViewById(R.id.forget_password);

        // The email field is filled only when the launching intent carries "key_data"; otherwise
        // it stays empty.
        if (getBaseActivity().getIntent().hasExtra("key_data")) {
             userEmailAddress = getBaseActivity().getIntent().getStringExtra("key_data");

                emailAddress.getEditText().setText(userEmailAddress);

        }


    }

    @Override
    protected void setActionListeners() {
        signIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is sent unless validateFields passes for both email and password.
                if (validateFields()) {
                    // The map carries the trimmed email and password, the action name "login" and
                    // an access key; LoginUser receives it unchanged.
                    Map<String, String> param = new HashMap<>();
                    param.put("emailAddress", emailAddress.getEditText().getText().toString().trim());
                    param.put("password", password.getEditText().getText().toString().trim());
                    param.put("action", "login");
                    param.put("accessAPIKey", "YOUR_ACCESS_API_KEY");

                    ((LoginActivity) controller).LoginUser(param);
                }
            }
        });
        forgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getBaseActivity(), ForgotPasswordActivity.class);
                // Passes the raw, untrimmed email text so the forgot-password screen can reuse it.
                intent.putExtra("key_data",emailAddress.getEditText().getText().toString());
                getBaseActivity().startActivity(intent);
            }
        });
        emailAddress.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // The check runs only when the field loses focus, so errors do not appear while
                // the user is typing.
                if (!hasFocus) {
                    String mail = emailAddress.getEditText().getText().toString().trim();
                    if (!Patterns.EMAIL_ADDRESS.matcher(mail).matches()) {
                        emailAddress.setError(true);
                        emailAddress.getEditText().setError("Email address not correct .", null);
                    } else if (Patterns.EMAIL_ADDRESS.matcher(mail).matches()) {
                        emailAddress.setError(false);
                    }

                }
            }
        });
    }

    /**
     * Both fields are always checked, even after the email fails, so every problem is marked in
     * one pass.
     */
    private boolean validateFields() {
        boolean verify = true;
        String mail = emailAddress.getEditText().getText().toString().trim();
        if (!Patterns.EMAIL_ADDRESS.matcher(mail).matches()) {
            emailAddress.setError(true);
            emailAddress.getEditText().setError("Email address not correct .", null);
            verify = false;
        } else {
            emailAddress.setError(false);

        }
        // Only a zero-length password fails; the text is not trimmed for this check.
        if (password.getEditText().getText().toString().isEmpty()) {
            password.setError(true);
            verify = false;
        } else
            password.setError(false);
        return verify;
    }


    @Override
    protected int getProgressBarId() {
        return R.id.progress;
    }

    @Override
    protected int getViewLayout() {
        return R.layout.view_login_activity;
    }
}
