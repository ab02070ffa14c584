/*
 * Shows one lesson: after the base onCreate builds the screen, it requests the lesson whose id
 * came under "key_data" and passes the response list to the view when the result word matches the
 * success string. The activity is its own call handler, so the loader covers the request; retry is
 * off.
 */
package com.solridor.studentapp.activity;

import android.os.Bundle;
import android.view.MenuItem;

import com.solridor.android.interfaces.Controller;
import com.solridor.android.service.ServiceCallback;
import com.solridor.android.views.BaseView;
import com.solridor.studentapp.R;
import com.solridor.studentapp.activity.base.BaseActivity;
import com.solridor.studentapp.service.ServiceFactory;
import com.solridor.studentapp.service.response.LessonDetailResponse;
import com.solridor.studentapp.view.LessonDetailActivityView;

import java.util.HashMap;
import java.util.Map;

public class LessonDetailActivity extends BaseActivity {
    @Override
    public boolean hasToolbar() {
        // True has create set up the view's toolbar, whose home button is handled below.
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
        return new LessonDetailActivityView(controller);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow acts as the back key.
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs first, since the success callback writes into the view it builds.
        super.onCreate(savedInstanceState);
        Map<String, String> map = new HashMap<String, String>();
        map.put("action", "getLessonDetail");
        map.put("accessAPIKey", "YOUR_ACCESS_API_KEY");
        // Null if the starting intent lacks the extra.
        map.put("lessonID", getIntent().getStringExtra("key_data"));
        ((ServiceFactory) serviceFactory).getService().GetLessonDetail(map).enableRetry(false).enqueue(new ServiceCallback(this, this) {
            @Override
            protected void onSuccess(Object result, int responseCode) {
                LessonDetailResponse response = (LessonDetailResponse) result;
                // setData shows the first entry, so an unknown lesson shows the server's message.
                if (response.getResult().equals(getString(R.string.success))) {
                    ((LessonDetailActivityView) view).setData(response.getList());
                } else {
                    // A result word other than the success string shows the server's message.
                    showToast(response.getMessage());
                }
            }

            @Override
            protected void onFailure(String errorMessage, int responseCode) {
                // Network or HTTP error text, e.g. "Server error 404".
                showToast(errorMessage);
            }
        });
    }
}
