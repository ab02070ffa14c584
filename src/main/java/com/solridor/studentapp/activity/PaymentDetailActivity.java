/*
 * Loads and shows one invoice. onCreate passes the ID to getInvoice, which sends it with the
 * stored user's location and contact IDs and hands the data of a successful answer to
 * PaymentDetailActivityView. An unsuccessful answer or a failed call only shows a toast. The
 * toolbar's up arrow works as Back, and the loader follows willStartCall and didFinishCall.
 */
package com.solridor.studentapp.activity;

import android.os.Bundle;
import android.view.MenuItem;

import com.solridor.android.interfaces.Controller;
import com.solridor.android.service.ServiceCallback;
import com.solridor.android.views.BaseView;
import com.solridor.studentapp.R;
import com.solridor.studentapp.activity.base.BaseActivity;
import com.solridor.studentapp.config.AppConfig;
import com.solridor.studentapp.service.ServiceFactory;
import com.solridor.studentapp.service.response.PaymentDetailResponse;
import com.solridor.studentapp.view.PaymentDetailActivityView;

import java.util.HashMap;
import java.util.Map;

/**
 * One invoice, whose ID comes as the "key_data" extra.
 */
public class PaymentDetailActivity extends BaseActivity {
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
        return new PaymentDetailActivityView(controller);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar's up arrow; it is consumed as Back, while other items
        // go to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no extra, no request is sent and the view keeps its initial content.
        if (getIntent().hasExtra("key_data")) {
            getInvoice(getIntent().getStringExtra("key_data"));
        }
    }

    private void getInvoice(String invoiceID) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("action", "getInvoice");
        map.put("accessAPIKey", "YOUR_ACCESS_API_KEY");
        // Both IDs come from the user that AppConfig holds, so a signed-in user must have been
        // saved before this runs.
        map.put("locationID", AppConfig.getInstance().getAppUserEntity().getLocationID());
        map.put("contactID", AppConfig.getInstance().getAppUserEntity().getContactID());
        map.put("invoiceID", invoiceID);
        ((ServiceFactory) serviceFactory).getService().GetInVoice(map).enableRetry(false).enqueue(new ServiceCallback(this, this) {
            @Override
            protected void onSuccess(Object result, int responseCode) {
                // On success the list goes to the view, which is cast to the
                // PaymentDetailActivityView type that getViewForController creates.
                PaymentDetailResponse response = (PaymentDetailResponse) result;
                // An unknown invoice comes back with no data; its message is shown instead.
                if (response.getResult().equals(getString(R.string.success))) {
                    ((PaymentDetailActivityView) view).setFieldsData(response.getList());
                } else {
                    showToast(response.getMessage());
                }
            }

            @Override
            protected void onFailure(String errorMessage, int responseCode) {
                showToast(errorMessage);
            }
        });
    }
}
