/*
 * Lists the modules of one curriculum: after the base onCreate builds the screen, it requests
 * modules for the curriculum id passed under "key_data" and hands the entity list to the view.
 * Acting as its own call handler, the activity shows the loader while the request runs; retry is
 * off, so a failure shows a single toast.
 */
package com.solridor.studentapp.activity;

import android.os.Bundle;
import android.view.MenuItem;

import com.solridor.android.interfaces.Controller;
import com.solridor.android.service.ServiceCallback;
import com.solridor.android.views.BaseView;
import com.solridor.studentapp.activity.base.BaseActivity;
import com.solridor.studentapp.service.ServiceFactory;
import com.solridor.studentapp.service.response.CurriculumModuleResponse;
import com.solridor.studentapp.view.CurriculumModuleActivityView;

import java.util.HashMap;
import java.util.Map;

public class CurriculumModuleActivity extends BaseActivity {
    @Override
    public boolean hasToolbar() {
        // True has create set up the view's toolbar; its home button is handled below.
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
        return new CurriculumModuleActivityView(controller);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come first: the success callback writes into the view this builds.
        super.onCreate(savedInstanceState);
        Map<String, String> map = new HashMap<String, String>();
        map.put("action", "getCurriculumModules");
        map.put("accessAPIKey", "YOUR_ACCESS_API_KEY");
        // Null if the starting intent carries no such extra.
        map.put("curriculumID", getIntent().getStringExtra("key_data"));
        ((ServiceFactory) serviceFactory).getService().GetCurriculumModule(map).enableRetry(false).enqueue(new ServiceCallback(this, this) {
            @Override
            protected void onSuccess(Object result, int responseCode) {
                ((CurriculumModuleActivityView) view).setList(((CurriculumModuleResponse) result).getList());
            }

            @Override
            protected void onFailure(String errorMessage, int responseCode) {
                showToast(errorMessage);
            }
        });
    }
}
