/*
 * Rate-us screen. On view creation it fetches the title and message for the view, and sendRating
 * posts a rating map that the view builds. The rating string arrives beside the map and is checked
 * only after the post succeeds. A successful post with a rating of 4 or higher opens a dialog of
 * review sites whose URLs are read from preferences. All calls show the loader through this
 * fragment's handler hooks.
 */
package com.solridor.studentapp.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.solridor.android.interfaces.Controller;
import com.solridor.android.interfaces.ServiceSecondaryEventHandler;
import com.solridor.android.service.ServiceCallback;
import com.solridor.android.utilities.PreferenceUtility;
import com.solridor.android.views.BaseView;
import com.solridor.studentapp.R;
import com.solridor.studentapp.config.AppConfig;
import com.solridor.studentapp.fragment.base.BaseFragment;
import com.solridor.studentapp.service.ServiceFactory;
import com.solridor.studentapp.service.response.GetRateUsResponse;
import com.solridor.studentapp.service.response.PostRateUsResponse;
import com.solridor.studentapp.view.RateUsFragmentView;

import java.util.HashMap;
import java.util.Map;

public class RateUsFragment extends BaseFragment implements ServiceSecondaryEventHandler {

    @Override
    protected BaseView getViewForController(Controller controller) {
        return new RateUsFragmentView(controller);
    }

    @Override
    public void willStartCall() {
        // This fragment is the handler passed to each ServiceCallback. didFinishCall hides the
        // loader whatever the success flag is.
        showLoader();
    }

    @Override
    public void didFinishCall(boolean success) {
        hideLoader();
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // Runs after super's setup, and fetches the rate-us text again on every view creation.
        getRateUs();
    }

    private void getRateUs() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("action", "getRateUs");
        map.put("accessAPIKey", "YOUR_ACCESS_API_KEY");
        // The IDs are read from the AppConfig user at call time, so that entity must be set before
        // this runs.
        map.put("locationID", AppConfig.getInstance().getAppUserEntity().getLocationID());
        map.put("contactID", AppConfig.getInstance().getAppUserEntity().getContactID());
        ((ServiceFactory) serviceFactory).getService().GetRateUs(map).enableRetry(false).enqueue(new ServiceCallback(this, this) {
            @Override
            protected void onSuccess(Object result, int responseCode) {
                ((RateUsFragmentView) view).setTextFields((GetRateUsResponse) result);
            }

            @Override
            protected void onFailure(String errorMessage, int responseCode) {
                showToast(errorMessage);
            }
        });
    }

    /**
     * Posts the rating and shows the answer; a successful rating of 4 or more then offers the
     * rate-us links.
     */
    public void sendRating(Map<String, String> data, final String rating) {
        ((ServiceFactory) serviceFactory).getService().PostRate(data).enableRetry(false).enqueue(new ServiceCallback(this, this) {
            @Override
            protected void onSuccess(Object result, int responseCode) {
                PostRateUsResponse response = (PostRateUsResponse) result;
                // The server's message is shown whatever the result.
                showToast(response.getMessage());
                // Both conditions must hold, and rating must be a numeric string. For example,
                // "4.5" parses to 4.5 >= 4 and opens the links, while "3.5", or a result other
                // than the success string, stops at the toast.
                if (response.getResult().equals(getString(R.string.success)) && Float.parseFloat(rating) >= 4) {
                    showRateUsLinks();
                }
            }

            @Override
            protected void onFailure(String errorMessage, int responseCode) {
                showToast(errorMessage);
            }
        });
    }

    /**
     * Lists Facebook, Google and Yelp; the chosen link, as Home stored it, opens in the browser.
     */
    private void showRateUsLinks() {
        // The order must match R.array.rate_us_sites, because the tapped index selects the URL:
        // which = 1 opens googleURL. A key never stored falls back to the default given here.
        final String[] urls = {
                PreferenceUtility.getString(getActivity(), "facebookURL", ""),
                PreferenceUtility.getString(getActivity(), "googleURL", ""),
                PreferenceUtility.getString(getActivity(), "yelpURL", "")};
        // The dialog is built on getActivity(), so the fragment must still be attached when the
        // post succeeds.
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.rate_us_on)
                .setItems(R.array.rate_us_sites, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The chosen URL is sent in an ACTION_VIEW intent, so the system picks the
                        // app that opens it.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urls[which])));
                    }
                })
                .show();
    }
}
