/*
 * Rate-us form with a star rating and a comment box, plus a title and message filled from the
 * server. onCreate runs initView to find the views, setActionListeners wires the button to build a
 * request and pass it to RateUsFragment.sendRating, and setTextFields shows the server's response
 * text.
 */
package com.solridor.studentapp.view;

import android.view.Gravity;
import android.view.View;
import android.widget.RatingBar;

import com.solridor.android.interfaces.Controller;
import com.solridor.android.views.BaseView;
import com.solridor.studentapp.R;
import com.solridor.studentapp.components.Button;
import com.solridor.studentapp.components.StyleInput;
import com.solridor.studentapp.components.TextView;
import com.solridor.studentapp.config.AppConfig;
import com.solridor.studentapp.fragment.RateUsFragment;
import com.solridor.studentapp.service.response.GetRateUsResponse;

import java.util.HashMap;
import java.util.Map;

public class RateUsFragmentView extends BaseView {
    RatingBar rating;
    StyleInput comments;
    Button rateNow;
    TextView title;
    TextView message;

    public RateUsFragmentView(Controller controller) {
        super(controller);
    }

    @Override
    protected int getViewLayout() {
        return R.layout.view_rate_us_fragment;
    }

    @Override
    protected void onCreate() {
        initView();
    }

    private void initView(){
        rating = (RatingBar) findViewById(R.id.rating);
        comments = (StyleInput) findViewById(R.id.comments);
        rateNow = (Button) findViewById(R.id.rateNow);
        title = (TextView) findViewById(R.id.upperText);
        message = (TextView) findViewById(R.id.belowText);
        // Fixes the comment box at five lines, with text starting at the top rather than centred
        // vertically.
        comments.getEditText().setMinLines(5);
        comments.getEditText().setMaxLines(5);
        comments.getEditText().setGravity(Gravity.TOP);
    }

    @Override
    protected void setActionListeners() {
        rateNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is checked before sending, so a zero rating or empty comments go out as
                // they are.
                Map<String, String> data = new HashMap<>();
                data.put("action", "postRateUs");
                data.put("accessAPIKey", "YOUR_ACCESS_API_KEY");
                data.put("locationID", AppConfig.getInstance().getAppUserEntity().getLocationID());
                data.put("contactID", AppConfig.getInstance().getAppUserEntity().getContactID());
                // The float rating is sent as text, e.g. 3.5 becomes "3.5"; the same text is also
                // passed to sendRating separately.
                data.put("rating", String.valueOf(rating.getRating()));
                data.put("comments", comments.getEditText().getText().toString());
                ((RateUsFragment)controller).sendRating(data, String.valueOf(rating.getRating()));
            }
        });
    }

    public void setTextFields(GetRateUsResponse response){
        // Success is decided by matching the result to the success string resource; any other
        // result text is shown as a toast and the labels keep their previous text.
        if (response.getResult().equals(getString(R.string.success))) {
            title.setText(response.getRateUsTitle());
            message.setText(response.getRatUsMessage());
        }else{
            showToast(response.getResult());
        }
    }

    @Override
    protected int getProgressBarId() {
        return R.id.progress;
    }
}
