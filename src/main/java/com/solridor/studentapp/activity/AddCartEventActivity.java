/*
 * Checkout screen for an event passed in the launching intent, which also checks coupon codes.
 * onCreate reads the EventEntity from the "key_data" extra and, only when the extra exists,
 * requests the checkout page items for that event's sales page. On success, the PageItemResponse
 * and the event are handed to AddCartEventActivityView. checkCoupon sends a parameter map that the
 * caller has already built and passes the CouponCodeResponse to the same view. Both requests
 * disable retry and show failures as toasts, while willStartCall and didFinishCall show and hide
 * the loader.
 */
package com.solridor.studentapp.activity;

import android.os.Bundle;
import android.view.MenuItem;

import com.solridor.android.interfaces.Controller;
import com.solridor.android.service.ServiceCallback;
import com.solridor.android.views.BaseView;
import com.solridor.studentapp.activity.base.BaseActivity;
import com.solridor.studentapp.config.AppConfig;
import com.solridor.studentapp.entity.EventEntity;
import com.solridor.studentapp.service.ServiceFactory;
import com.solridor.studentapp.service.response.CouponCodeResponse;
import com.solridor.studentapp.service.response.PageItemResponse;
import com.solridor.studentapp.view.AddCartEventActivityView;

import java.util.HashMap;
import java.util.Map;

public class AddCartEventActivity extends BaseActivity {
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
        return new AddCartEventActivityView(controller);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves exactly like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Stays null when the intent has no "key_data" extra, and in that case no page-item request is
     * made.
     */
    EventEntity eventEntity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().hasExtra("key_data")) {
            eventEntity = getIntent().getParcelableExtra("key_data");
            getCheckOutPageItem();
        }
    }

    /**
     * Sends the getCheckoutPageItems action with the location and contact IDs of the signed-in
     * user held in AppConfig, so that user entity must exist before this screen opens.
     */
    private void getCheckOutPageItem() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("action", "getCheckoutPageItems");
        map.put("accessAPIKey", "YOUR_ACCESS_API_KEY");
        map.put("locationID", AppConfig.getInstance().getAppUserEntity().getLocationID());
        map.put("contactID", AppConfig.getInstance().getAppUserEntity().getContactID());
        // Reads eventEntity, so this method is only called after onCreate has parsed the extra.
        map.put("salesPageID", eventEntity.getSalesPageID());
        ((ServiceFactory) serviceFactory).getService().GetPageItem(map).enableRetry(false).enqueue(new ServiceCallback(this, this) {
            @Override
            protected void onSuccess(Object result, int responseCode) {
                ((AddCartEventActivityView) view).setFieldData((PageItemResponse) result, eventEntity);
            }

            @Override
            protected void onFailure(String errorMessage, int responseCode) {
                showToast(errorMessage);
            }
        });
    }

    /**
     * Adds no parameters of its own: the caller's map, including action and key, is sent exactly
     * as given.
     */
    public void checkCoupon(Map<String, String> map) {
        ((ServiceFactory) serviceFactory).getService().CheckCouponCode(map).enableRetry(false).enqueue(new ServiceCallback(this, this) {
            @Override
            protected void onSuccess(Object result, int responseCode) {
                ((AddCartEventActivityView) view).setCouponCodeField((CouponCodeResponse) result);
            }

            @Override
            protected void onFailure(String errorMessage, int responseCode) {
                showToast(errorMessage);
            }
        });
    }
}
