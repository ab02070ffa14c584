/*
 * Shows an event's sales page for adding items to a cart: header image, headline, HTML
 * description, a selectable list of page items and a coupon field. The controller, an
 * AddCartEventActivity, must call setFieldData before the coupon button is used, because the
 * request reads the event's salesPageID. The check is sent through checkCoupon, and its reply
 * comes back through setCouponCodeField, which sets the coupon flags. Proceed copies the selected
 * items, the event and the coupon state into an AddCartEntity and opens PaymentForEventActivity
 * with it under key_data.
 */
package com.solridor.studentapp.view;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import com.solridor.android.adapters.BaseRecyclerAdapter;
import com.solridor.android.components.Button;
import com.solridor.android.components.ImageView;
import com.solridor.android.components.TextView;
import com.solridor.android.interfaces.Controller;
import com.solridor.android.views.BaseView;
import com.solridor.studentapp.R;
import com.solridor.studentapp.activity.AddCartEventActivity;
import com.solridor.studentapp.activity.PaymentForEventActivity;
import com.solridor.studentapp.adapterDelegate.AddCartListAdapterDelegate;
import com.solridor.studentapp.components.StyleInput;
import com.solridor.studentapp.config.AppConfig;
import com.solridor.studentapp.entity.AddCartEntity;
import com.solridor.studentapp.entity.EventEntity;
import com.solridor.studentapp.entity.PageItemEntity;
import com.solridor.studentapp.service.response.CouponCodeResponse;
import com.solridor.studentapp.service.response.PageItemResponse;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddCartEventActivityView extends BaseView {

    ImageView image;
    TextView toolbarText, title, sendCoupon,discountText;
    StyleInput couponCode;
    Button proceed;
    RecyclerView recyclerView;
    WebView webView;
    BaseRecyclerAdapter adapter;
    List<PageItemEntity> dataModel;
    /**
     * Holds dollars off when hasAmountOff is true and a percentage otherwise; it is set only by a
     * successful coupon check in setCouponCodeField.
     */
    double couponAmount;
    boolean hasCouponCode,hasAmountOff;
    /**
     * The trimmed code last sent for checking; the check's result holds only for this code.
     */
    String checkedCouponCode;
    EventEntity eventEntity;

    public AddCartEventActivityView(Controller controller) {
        super(controller);
    }

    @Override
    protected void onCreate() {
        initView();
        initRecyclerView();
    }

    private void initRecyclerView() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // The adapter is given this same list, so setFieldData refreshes the display by clearing
        // and refilling the list rather than replacing it.
        dataModel = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), linearLayoutManager.getOrientation());
        recyclerView.addItemDecoration(dividerItemDecoration);
        adapter = new BaseRecyclerAdapter(dataModel);
        adapter.addAdapterDelegates(new AddCartListAdapterDelegate(getBaseActivity(),true));
        recyclerView.setAdapter(adapter);
    }

    private void initView() {
        image = (ImageView) findViewById(R.id.image);
        title = (TextView) findViewById(R.id.title);
        webView = (WebView) findViewById(R.id.webview);
        sendCoupon = (TextView) findViewById(R.id.sendCoupon);
        proceed = (Button) findViewById(R.id.proceed);
        couponCode = (StyleInput) findViewById(R.id.couponCode);
        discountText = (TextView) findViewById(R.id.discountText);
    }

    @Override
    protected void setActionListeners() {
        sendCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A request is sent only when the field is not empty; a field holding only spaces
                // still passes this test and is sent as typed.
                if (!couponCode.getEditText().getText().toString().equals("")){
                    Map<String, String> params = new HashMap<>();
                    params.put("action", "checkCouponCode");
                    params.put("accessAPIKey", "YOUR_ACCESS_API_KEY");
                    params.put("locationID", AppConfig.getInstance().getAppUserEntity().getLocationID());
                    params.put("contactID", AppConfig.getInstance().getAppUserEntity().getContactID());
                    params.put("couponCode", couponCode.getEditText().getText().toString());
                    // The code is kept trimmed so that Proceed can compare it with the trimmed
                    // field: checking "SAVE10 " and then proceeding with "SAVE10" still counts as
                    // the checked code.
                    checkedCouponCode = couponCode.getEditText().getText().toString().trim();
                    params.put("salesPageID", eventEntity.getSalesPageID());
                    ((AddCartEventActivity)controller).checkCoupon(params);
                }
            }
        });

        proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Proceed is refused with a toast unless at least one item's state flag is set.
                if (checkItemSelectedOrNot()){
                    AddCartEntity entity = new AddCartEntity();
                    List<PageItemEntity> pageItemEntities = new ArrayList<>();
                    // The selected items keep their display order.
                    for (int i = 0; i < dataModel.size(); i++) {
                        if (dataModel.get(i).isState()) {
                            pageItemEntities.add(dataModel.get(i));
                        }
                    }
                    entity.setEntity(eventEntity);
                    entity.setList(pageItemEntities);
                    entity.setCouponCode(couponCode.getEditText().getText().toString().trim());
                    // After a failed check, or an edit of the code since the check, hasCouponCode
                    // is passed as false, but couponAmount and hasAmountOff keep their last
                    // values. hasCouponCode is the flag that says whether they apply.
                    entity.setCouponAmount(couponAmount);
                    entity.setHasAmountOff(hasAmountOff);
                    entity.setHasCouponCode(hasCouponCode && entity.getCouponCode().equals(checkedCouponCode));
                    Intent intent = new Intent(getBaseActivity(), PaymentForEventActivity.class);
                    // The entity travels as an Intent extra, so AddCartEntity has to be
                    // Serializable or Parcelable for this putExtra call to compile.
                    intent.putExtra("key_data", entity);
                    controller.getBaseActivity().startActivity(intent);
                }else {
                    showToast("Please select atlease one item.");
                }
            }
        });
    }

    /**
     * Returns true at the first item whose state is set; an empty list gives false.
     */
    private boolean checkItemSelectedOrNot() {
        for (int i = 0; i < dataModel.size(); i++) {
            if (dataModel.get(i).isState()) {
                return true;
            }
        }
        return false;
    }

    public void setFieldData(PageItemResponse response, EventEntity eventEntity) {
        this.eventEntity = eventEntity;
        // An empty header image URL skips loading and leaves the image view as it was; otherwise
        // icon_loading shows while loading and stays if the load fails.
        if (!eventEntity.getHeaderImage().equals("")) {
            Picasso.with(getBaseActivity()).load(eventEntity.getHeaderImage())
                    .error(R.drawable.icon_loading)
                    .placeholder(R.drawable.icon_loading)
                    .into(image);
        }

        title.setText(eventEntity.getOfferHeadline());

        // With a null base URL, relative links and image paths inside the description have no base
        // to resolve against.
        webView.loadDataWithBaseURL(null,
                eventEntity.getDescription(),
                "text/html",
                "utf-8",
                null);
        dataModel.clear();
        dataModel.addAll(response.getList());
        adapter.setDataList(dataModel);
    }

    @Override
    protected void onToolBarSetup(Toolbar toolbar) {
        super.onToolBarSetup(toolbar);
        getBaseActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarText = (TextView) toolbar.findViewById(R.id.toolbarText);
        toolbarText.setText(R.string.event_detail);
        toolbar.setNavigationIcon(R.drawable.md_nav_back);
        getBaseActivity().setSupportActionBar(toolbar);
    }

    public void setCouponCodeField(CouponCodeResponse response) {
        // The result is compared with the localized success string, so a reply succeeds only when
        // it matches that resource text exactly.
        if (response.getResult().equals(getString(R.string.success))){
            hasCouponCode =true;
            // Any type other than amountOff is treated as a percentage: an amount of 12.5 shows as
            // $12.50 for amountOff and as 12% otherwise, because the int cast truncates.
            if (response.getCouponType().equals("amountOff")){
                hasAmountOff = true;
                couponAmount = Double.parseDouble(response.getCouponAmount());
                discountText.setVisibility(View.VISIBLE);
                discountText.setText("Coupon Applied: You are saving $" +String.format("%,.2f",couponAmount));
            }else {
                hasAmountOff = false;
                couponAmount = Double.parseDouble(response.getCouponAmount());
                discountText.setVisibility(View.VISIBLE);
                discountText.setText("Coupon Applied: You are saving "+(int)couponAmount+"%");
            }
            couponCode.setError(false);

        }else {
            // The message replaces any earlier "Coupon Applied" text, and the field stays marked
            // as in error until a later successful check clears it.
            hasCouponCode = false;
            discountText.setVisibility(View.VISIBLE);
            discountText.setText("Invalid coupon code.");
            couponCode.setError(true);
        }
    }

    @Override
    protected int getProgressBarId() {
        return R.id.progress;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected int getViewLayout() {
        return R.layout.view_add_cart_event_activity;
    }
}
