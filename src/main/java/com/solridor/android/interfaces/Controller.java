package com.solridor.android.interfaces;

import com.solridor.android.activities.BaseActivity;

/**
 * A screen that owns a BaseView: an activity or a fragment.
 */
public interface Controller {
    BaseActivity getBaseActivity();

    void showLoader();

    void hideLoader();

    void showToast(String message);
}
