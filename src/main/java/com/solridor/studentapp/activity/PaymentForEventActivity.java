/*
 * Submits an event payment and routes on the result. The caller supplies the full parameter map to
 * paymentForEvent, which sends it without retry, and request failures become toasts. A response
 * whose result equals the success string opens PaymentResponseActivity, unless its message is
 * "declined", which gives a card-error toast instead. Any other result shows the server's message.
 */
package com.solridor.studentapp.activity;

import android.content.Intent;
import android.view.MenuItem;

import com.solridor.android.interfaces.Controller;
import com.solridor.android.service.ServiceCallback;
import com.solridor.android.views.BaseView;
import com.solridor.studentapp.R;
import com.solridor.studentapp.activity.base.BaseActivity;
import com.solridor.studentapp.service.ServiceFactory;
import com.solridor.studentapp.service.response.PaymentResponse;
import com.solridor.studentapp.view.PaymentForEventActivityView;

import java.util.Map;

public class PaymentForEventActivity extends BaseActivity {
    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public void willStartCall() {
        showLoader();
    }

    @Override
    public void didFinishCall(boolean success) {
        hideLoader();
    }

    @Override
    protected BaseView getViewForController(Controller controller) {
        return new PaymentForEventActivityView(controller);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Map values are Object rather than String, unlike the other requests, and no parameters are
     * added here.
     */
    public void paymentForEvent(Map<String, Object> map) {
        ((ServiceFactory) serviceFactory).getService().Payment(map).enableRetry(false).enqueue(new ServiceCallback(this, this) {
            @Override
            protected void onSuccess(Object result, int responseCode) {
                onPaymentSuccessfull((PaymentResponse) result);
            }

            @Override
            protected void onFailure(String errorMessage, int responseCode) {
                showToast(errorMessage);
            }
        });
    }

    /**
     * Two cases, traced: result success with message "declined" shows the card toast and stays on
     * this screen; result success with any other message opens PaymentResponseActivity.
     */
    private void onPaymentSuccessfull(PaymentResponse result) {
        if (result.getResult().equals(getString(R.string.success))) {
            if (result.getMessage().equals("declined")) showToast("Credit card information is not correct");
            else
                startActivity(new Intent(getBaseActivity(), PaymentResponseActivity.class));
        } else
            showToast(result.getMessage());
    }
}
