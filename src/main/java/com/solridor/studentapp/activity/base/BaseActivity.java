/*
 * Shared base for the app's activities. It gives the parent activity class the application-wide
 * service factory and offers helpers that start another activity, optionally with extras or intent
 * flags. It also shows or hides an empty-state view based on a list's contents. The soft keyboard
 * is hidden on each resume and after Back is handled. toggleEmptyView does nothing until emptyView
 * has been assigned, which only classes in this package can do.
 */
package com.solridor.studentapp.activity.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.MotionEventCompat;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.solridor.android.interfaces.ServiceSecondaryEventHandler;
import com.solridor.android.service.ServiceFactory;
import com.solridor.studentapp.StudentApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseActivity extends com.solridor.android.activities.BaseActivity implements ServiceSecondaryEventHandler {
    /**
     * Optional placeholder for an empty list; while it is null, toggleEmptyView has no effect.
     */
    View emptyView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); 
    }
 /**
  * Does nothing when view is null; otherwise it puts a touch listener on the root view.
  */
 private void hideVisibleKeyboard() {

        if (view != null) {
            view.getView().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // The ACTION_DOWN branch and the fall-through both return true, so the root
                    // view consumes every touch event, whatever its action.
                    switch (MotionEventCompat.getActionMasked(event)) {

                        case MotionEvent.ACTION_DOWN:

                            return true;
                    }
                    return true;
                }
            });
        }
    }

    private void hideKeyboard() {
        // The decor view's token belongs to the whole window, so a keyboard opened from any field
        // in this window is closed. HIDE_NOT_ALWAYS leaves alone a keyboard that was shown with
        // SHOW_FORCED.
        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

    }

    @Override
    protected ServiceFactory getServiceFactory() {
        return StudentApp.getInstance().getServiceFactory();
    }

    protected void switchActivity(Class<? extends BaseActivity> activityToSwitch) {
        Intent intent = new Intent(this, activityToSwitch);
        startActivity(intent);
    }

    /**
     * Each map entry becomes an Integer extra under its own key. For example, {"id"=3} gives the
     * extra "id" with the value 3. A null map throws a NullPointerException when the loop starts.
     */
    protected void switchActivityWithIntent(Class<? extends BaseActivity> activityToSwitch, HashMap<String,Integer> intentParams) {
        Intent intent = new Intent(this, activityToSwitch);
        for(Map.Entry<String,Integer> entry: intentParams.entrySet()){
            intent.putExtra(entry.getKey(),entry.getValue());
        }
        startActivity(intent);
    }

    protected void switchActivity(Class<? extends BaseActivity> activityToSwitch, Bundle bundle) {
        Intent intent = new Intent(this, activityToSwitch);
        intent.putExtras(bundle);
        startActivity(intent);
    }
    protected void switchActivity(Class<? extends BaseActivity> activityToSwitch, Bundle bundle, int flag) {
        Intent intent = new Intent(this, activityToSwitch);
        // setFlags replaces any flags already on the intent instead of adding to them, so callers
        // must pass the whole combination they need.
        intent.setFlags(flag);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    protected void switchActivity(Class<? extends BaseActivity> activityToSwitch, int flag) {
        Intent intent = new Intent(this, activityToSwitch);
        intent.setFlags(flag);
        startActivity(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * A null or empty list shows emptyView, and any other list sets it to GONE so it takes no
     * space. Nothing happens while emptyView is null.
     */
    public void toggleEmptyView(ArrayList<?> list){
        if(emptyView != null && (list == null || list.size() == 0)) {
            emptyView.setVisibility(View.VISIBLE);
        } else if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu){
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    // Runs after the default back handling, which may already have started finishing this
    // activity.
    hideKeyboard();
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideKeyboard();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
       
    }
}
