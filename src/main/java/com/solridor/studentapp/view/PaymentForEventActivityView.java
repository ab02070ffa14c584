/*
 * Checkout screen for a cart passed in the launching intent under "key_data": it lists the cart's
 * items, shows fees, any coupon and the amount due, and collects card details. onCreate reads the
 * cart, then init finds views and fills the static parts through setData, then initRecyclerView
 * copies the items, attaches the list adapter and computes the total and the comma-separated item
 * ids. The card number field reformats itself into dash-separated groups as the user types. On
 * pay, the view builds a request map from the cart, the fields and the computed total and passes
 * it to PaymentForEventActivity.paymentForEvent.
 */
package com.solridor.studentapp.view;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.solridor.android.adapters.BaseRecyclerAdapter;
import com.solridor.android.interfaces.Controller;
import com.solridor.android.utilities.StringUtility;
import com.solridor.android.views.BaseView;
import com.solridor.studentapp.R;
import com.solridor.studentapp.activity.PaymentForEventActivity;
import com.solridor.studentapp.adapterDelegate.AddCartListAdapterDelegate;
import com.solridor.studentapp.components.Button;
import com.solridor.studentapp.components.DefaultInput;
import com.solridor.studentapp.components.TextView;
import com.solridor.studentapp.config.AppConfig;
import com.solridor.studentapp.entity.AddCartEntity;
import com.solridor.studentapp.entity.PageItemEntity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaymentForEventActivityView extends BaseView {


    DefaultInput cardNumber;
    DefaultInput cardName;
    DefaultInput billingZip;
    DefaultInput cvv;
    TextView toolbarText;
    Spinner monthSpinner;
    Spinner yearSpinner;
    TextView totalPrice;
    TextView title;
    ImageView imageView;
    TextView administrativeFee;
    Button payment;
    RecyclerView recyclerView;
    BaseRecyclerAdapter adapter;
    List<PageItemEntity> dataModel; // dataModel Array List
    AddCartEntity entity;
    String monthName, shortMonthName;
    /**
     * Input caps: 19 characters fit 16 digits plus the three dashes the card watcher inserts; 4
     * for the security code.
     */
    final int cardNumberLength = 19, cvvLength = 4;
    /**
     * Running sum built by setTotalPrice starting from zero; it is the pre-coupon amount sent as
     * "total".
     */
    double totalAmount;
    TextView couponAmount;
    CheckBox couponText;
    LinearLayout couponLayout;
    View lineView;
    LinearLayout creditCardLayout;
    /**
     * Comma-separated item ids filled by setSaleIds and sent with the payment.
     */
    String saleItems;


    public PaymentForEventActivityView(Controller controller) {
        super(controller);
    }

    @Override
    protected int getViewLayout() {
        return R.layout.view_payment_for_event_activity;
    }

    @Override
    protected void onCreate() {
        // Without the "key_data" extra, entity stays null, and init and initRecyclerView both
        // dereference it.
        if (getBaseActivity().getIntent().hasExtra("key_data")) {
            entity = getBaseActivity().getIntent().getParcelableExtra("key_data");
        }
        // init must run first: setTotalPrice, reached from initRecyclerView, writes to totalPrice
        // and creditCardLayout, which init looks up.
        init();
        initRecyclerView();
    }

    private void initRecyclerView() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        dataModel = new ArrayList<>(); // create a new Array List for adapter
        // A null item list leaves the list empty instead of failing here.
        if (entity.getList() != null) {
            dataModel.addAll(entity.getList());
        }
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getBaseActivity());
        recyclerView.setLayoutManager(mLinearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                mLinearLayoutManager.getOrientation());
        recyclerView.addItemDecoration(dividerItemDecoration);

        adapter = new BaseRecyclerAdapter(dataModel);
        adapter.addAdapterDelegates(new AddCartListAdapterDelegate(getBaseActivity(), false));
        recyclerView.setAdapter(adapter);

        // Both read dataModel, so they run only after the copy above has filled it.
        setTotalPrice();
        setSaleIds();
    }

    @Override
    protected void setActionListeners() {
        // Groups digits in blocks of four separated by dashes, placed after the 4th, 8th and 12th
        // digit; digits past the 16th are appended without a dash, and the 19-character limit caps
        // the input.
        cardNumber.getEditText().addTextChangedListener(new TextWatcher() {
            final int[] blockLengths = new int[]{4, 4, 4};
            String mUnformatted = "";

            @Override
            public void afterTextChanged(Editable editable) {
                // Detached while rewriting, since setText would otherwise call this watcher again;
                // the finally block reattaches it even on the early return or an exception.
                cardNumber.getEditText().removeTextChangedListener(this);
                try {
                    String unformatted = editable.toString().replace("-", "");
                    // If the digit count is unchanged, e.g. only a dash was added or removed, the
                    // text is left as typed.
                    if (mUnformatted.length() == unformatted.length())
                        return;
                    mUnformatted = unformatted;
                    StringBuilder formatted = new StringBuilder();
                    int block = 0;
                    int blockCharCount = 0;
                    for (int i = 0; i < mUnformatted.length(); ++i) {
                        // A dash is written before a character only when the current block is
                        // full, so no trailing dash appears: "12345" becomes "1234-5", while
                        // "1234" stays "1234".
                        if (block < blockLengths.length && blockCharCount == blockLengths[block]) {
                            formatted.append("-");
                            blockCharCount = 0;
                            ++block;
                        }
                        formatted.append(mUnformatted.charAt(i));
                        ++blockCharCount;
                    }
                    cardNumber.getEditText().setText(formatted);
                    // Places the cursor after the last character of the rewritten text.
                    cardNumber.getEditText().setSelection(cardNumber.getEditText().getText().length());
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    cardNumber.getEditText().addTextChangedListener(this);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        monthSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Keeps the chosen month name and its first three characters; each entry in the
                // months array needs at least three characters or substring throws.
                monthName = monthSpinner.getSelectedItem().toString();
                shortMonthName = monthName.substring(0, 3);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        payment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // All four text fields must be non-empty; month and year always have a selection.
                // A coupon that covers the order hides the card fields, so they are not checked.
                if (creditCardLayout.getVisibility() == View.GONE || validateFields()) {
                    // Card values are sent as the fields hold them, so the number includes the
                    // dashes inserted by the watcher, and they may be empty when the card fields
                    // are hidden.
                    Map<String, Object> data = new HashMap<>();
                    data.put("action", "sendCreditCardAndShopItems");
                    data.put("accessAPIKey", "YOUR_ACCESS_API_KEY");
                    data.put("locationID", AppConfig.getInstance().getAppUserEntity().getLocationID());
                    data.put("contactID", AppConfig.getInstance().getAppUserEntity().getContactID());
                    data.put("salesPageID", entity.getEntity().getSalesPageID());
                    data.put("salesPagesItemIDs", saleItems);
                    data.put("creditCardnumber", cardNumber.getEditText().getText().toString());
                    // Month is the 1-based spinner position, so the first entry sends 1; the year
                    // is the selected entry's text.
                    data.put("expireMonth", monthSpinner.getSelectedItemPosition() + 1);
                    data.put("expireYear", yearSpinner.getSelectedItem().toString());
                    data.put("CVV", cvv.getEditText().getText().toString());
                    data.put("billingZip", billingZip.getEditText().getText().toString());
                    data.put("nameOnCard", cardName.getEditText().getText().toString());
                    // total is the item and fee sum before any coupon; the coupon code is sent
                    // alongside it.
                    data.put("total", totalAmount);
                    data.put("couponCode", entity.getCouponCode());
                    ((PaymentForEventActivity) controller).paymentForEvent(data);
                } else {
                    showToast("Please fill all fields");
                }


            }
        });

    }

    /**
     * Looks up all views, then fills them through setData; entity must already be set.
     */
    private void init() {
        cardName = (DefaultInput) findViewById(R.id.cardName);
        cardNumber = (DefaultInput) findViewById(R.id.cardNumber);
        cvv = (DefaultInput) findViewById(R.id.cvv);
        billingZip = (DefaultInput) findViewById(R.id.billingZip);
        imageView = (ImageView) findViewById(R.id.image);
        title = (TextView) findViewById(R.id.title);
        monthSpinner = (Spinner) findViewById(R.id.month);
        yearSpinner = (Spinner) findViewById(R.id.year);
        administrativeFee = (TextView) findViewById(R.id.administrativeFee);
        totalPrice = (TextView) findViewById(R.id.totalPrice);
        payment = (Button) findViewById(R.id.payment);
        couponText = (CheckBox) findViewById(R.id.couponCodeText);
        couponAmount = (TextView) findViewById(R.id.couponAmount);
        couponLayout = (LinearLayout) findViewById(R.id.couponLayout);
        lineView = findViewById(R.id.line4);
        creditCardLayout = (LinearLayout) findViewById(R.id.creditCardLayout);
        setData();
    }

    /**
     * Joins item ids with ", ", e.g. ids 7 and 9 give "7, 9"; an empty cart gives an empty string.
     */
    private void setSaleIds() {
        saleItems = "";
        if (!dataModel.isEmpty()) {
            for (int i = 0; i < dataModel.size(); i++) {
                saleItems = saleItems + dataModel.get(i).getSalesPagesItemID() + ((i < dataModel.size() - 1) ? ", " : "");
            }
        }
    }

    private void setData() {

        // The coupon row appears only when the cart has a coupon: a fixed amount shows as "- $
        // 5.00", a percentage as "-10%", with the int cast dropping any fraction, so 12.5 shows
        // "-12%".
        if (entity.isHasCouponCode()) {
            if (entity.isHasAmountOff()) {
                lineView.setVisibility(View.VISIBLE);
                couponLayout.setVisibility(View.VISIBLE);
                couponText.setText("Coupon Code " + "\"" + entity.getCouponCode() + "\"");
                couponAmount.setText("- $ " + String.format("%,.2f", entity.getCouponAmount()));
            } else {
                lineView.setVisibility(View.VISIBLE);
                couponLayout.setVisibility(View.VISIBLE);
                couponText.setText("Coupon Code " + "\"" + entity.getCouponCode() + "\"");
                couponAmount.setText("-" + (int) entity.getCouponAmount() + "%");
            }
        }

        // The header image is loaded only when its URL is non-empty, showing the loading icon
        // while loading and on error.
        if (!entity.getEntity().getHeaderImage().equals("")) {
            Picasso.with(getBaseActivity()).load(entity.getEntity().getHeaderImage()).error(R.drawable.icon_loading).placeholder(R.drawable.icon_loading).into(imageView);
        }
        title.setText(entity.getEntity().getOfferHeadline());
        if (entity.getList().size() > 0) {
            // An empty cart shows "0.00" without the dollar sign.
            administrativeFee.setText("$ " + String.format("%,.2f", getAddAdministrativeFees()));
        } else {
            administrativeFee.setText("0.00");
        }
        String[] monthArray = getBaseActivity().getResources().getStringArray(R.array.months);
        ArrayAdapter<String> monthAdapter = new ArrayAdapter<String>(getBaseActivity(), android.R.layout.simple_spinner_item, monthArray);
        monthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        monthSpinner.setAdapter(monthAdapter);

        List<String> list = new ArrayList<String>();
        // Year choices run from the current year Y through Y+5, six entries.
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        int endYear = thisYear + 5;
        for (int i = thisYear; i <= endYear; i++) {
            list.add(Integer.toString(i));
        }
        ArrayAdapter<String> yearAdapter = new ArrayAdapter<String>(getBaseActivity(), android.R.layout.simple_spinner_item, list);
        yearAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        yearSpinner.setAdapter(yearAdapter);

        setEditTextLength(cardNumberLength, cardNumber);
        setEditTextLength(cvvLength, cvv);
    }

    private void setTotalPrice() {
        // Adds each item's amount to totalAmount, then the summed administration fees.
        for (int i = 0; i < dataModel.size(); i++) {
            totalAmount += dataModel.get(i).getItemAmount();
        }
        if (entity.getList().size() > 0) {
            totalAmount = totalAmount + getAddAdministrativeFees();
        }

        // Only a coupon the server accepted counts: after a failed check the amount and kind
        // of an earlier coupon are still set.
        if (entity.isHasCouponCode() && entity.isHasAmountOff()) {
            // Fixed-amount coupon: total 50 with coupon 15 shows "$ 35.00"; a coupon of 50 or more
            // hides the card fields and shows "$ 0.0", which lets payment skip card validation.
            if (totalAmount > entity.getCouponAmount()) {
                totalPrice.setText("$ " + String.format("%,.2f", getCalculatedTotalAmount(totalAmount)));
            } else {
                creditCardLayout.setVisibility(View.GONE);
                totalPrice.setText("$ 0.0");
            }
        } else {
            // No coupon, or a percentage coupon: total 200 with 10 percent shows "$ 180.00".
            totalPrice.setText("$ " + String.format("%,.2f", getCalculatedTotalAmount(totalAmount)));
        }
    }

    /**
     * Applies the coupon to the given amount: unchanged with no coupon, minus the fixed amount, or
     * minus the share from getPercentageValue.
     */
    private double getCalculatedTotalAmount(double totalAmount) {
        if (!entity.isHasCouponCode()) {
            return totalAmount;
        } else if (entity.isHasAmountOff()) {
            return totalAmount - entity.getCouponAmount();
        } else {
            double percentageValue = getPercentageValue(totalAmount);
            return (totalAmount - percentageValue);
        }
    }

    /**
     * Treats the coupon amount as a percent of value: 200 and 10 give 20.
     */
    private double getPercentageValue(double value) {
        return (value / 100) * entity.getCouponAmount();
    }

    /**
     * The sum of the administration fees of the cart's items.
     */
    private double getAddAdministrativeFees() {
        double fees = 0;
        // An empty list gives 0.
        if (entity.getList().size() > 0) {
            for (int i = 0; i < entity.getList().size(); i++) {
                fees += entity.getList().get(i).getAdministrationFee();
            }
        }
        return fees;
    }

    /**
     * Titles the toolbar "Payment" with the back icon while leaving the up display disabled, then
     * installs it as the action bar.
     */
    @Override
    protected void onToolBarSetup(Toolbar mToolBar) {
        super.onToolBarSetup(mToolBar);
        getBaseActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        toolbarText = (TextView) mToolBar.findViewById(R.id.toolbarText);
        toolbarText.setText("Payment");
        mToolBar.setNavigationIcon(R.drawable.md_nav_back);

        getBaseActivity().setSupportActionBar(mToolBar);
    }

    /**
     * Replaces any existing input filters on the field with a single length cap.
     */
    private void setEditTextLength(int max_length, DefaultInput editText) {
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(max_length);
        editText.getEditText().setFilters(FilterArray);
    }

    /**
     * Checks all four fields without stopping at the first failure, so each empty one is marked
     * and each filled one cleared; whitespace-only input counts as empty.
     */
    private boolean validateFields() {

        boolean status = true;
        if (StringUtility.isEmptyOrNull(cardName.getEditText().getText().toString().trim())) {
            cardName.setError(true);
            status = false;
        } else {
            cardName.setError(false);
        }

        if (StringUtility.isEmptyOrNull(cardNumber.getEditText().getText().toString().trim())) {
            cardNumber.setError(true);
            status = false;
        } else {
            cardNumber.setError(false);
        }

        if (StringUtility.isEmptyOrNull(billingZip.getEditText().getText().toString().trim())) {
            billingZip.setError(true);
            status = false;
        } else {
            billingZip.setError(false);
        }

        if (StringUtility.isEmptyOrNull(cvv.getEditText().getText().toString().trim())) {
            cvv.setError(true);
            status = false;
        } else {
            cvv.setError(false);
        }

        return status;
    }
    /**
     * Resource ids the base view uses for the progress indicator and toolbar.
     */
    @Override
    protected int getProgressBarId() {
        return R.id.progress;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }
}
