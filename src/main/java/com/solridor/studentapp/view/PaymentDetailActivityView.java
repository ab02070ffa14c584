/*
 * Shows one invoice: its date, total and amount still owed as text, plus two vertical lists, one
 * of invoice items and one of payments made against it. onCreate runs initView, which looks up the
 * text views and prepares both RecyclerViews with a layout manager, a divider and an empty backing
 * list, but no adapter yet. The controller later calls setFieldsData, which reads only the first
 * entity, formats its amounts and gives each list a fresh adapter over copied rows. setFieldsData
 * therefore needs onCreate to have run first, or the views and backing lists are still null.
 */
package com.solridor.studentapp.view;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.solridor.android.adapters.BaseRecyclerAdapter;
import com.solridor.android.interfaces.Controller;
import com.solridor.android.views.BaseView;
import com.solridor.studentapp.R;
import com.solridor.studentapp.adapterDelegate.InvoiceItemAdapterDelegate;
import com.solridor.studentapp.adapterDelegate.InvoicePaymentAdapterDelegate;
import com.solridor.studentapp.components.TextView;
import com.solridor.studentapp.entity.InvoiceItemEntity;
import com.solridor.studentapp.entity.InvoicePaymentEntity;
import com.solridor.studentapp.entity.PaymentDetailEntity;

import java.util.ArrayList;
import java.util.List;

public class PaymentDetailActivityView extends BaseView {
    TextView invoiceDate;
    TextView totalAmount;
    TextView amountOwed;
    TextView toolbarText;

    BaseRecyclerAdapter invoiceItemAdapter;
    RecyclerView invoiceItemRecyclerView;
    List<InvoiceItemEntity> invoiceItemDataModel; // dataModel Array List

    BaseRecyclerAdapter invoicePaymentAdapter;
    RecyclerView invoicePaymentRecyclerView;
    List<InvoicePaymentEntity> invoicePaymentDataModel; // dataModel Array List
    TextView paymentType;
    TextView amount;

    public PaymentDetailActivityView(Controller controller) {
        super(controller);
    }

    @Override
    protected int getViewLayout() {
        return R.layout.view_payment_detail_activity;
    }

    @Override
    protected void setActionListeners() {

    }

    @Override
    protected void onCreate() {
        initView();
    }

    private void initView() {
        invoiceDate = (TextView) findViewById(R.id.paymentDate);
        totalAmount = (TextView) findViewById(R.id.totalAmount);
        amountOwed = (TextView) findViewById(R.id.amountOwned);
        paymentType = (TextView) findViewById(R.id.paymentType);
        amount = (TextView) findViewById(R.id.amount);

        // Both list setups must run before setFieldsData, since they create the backing lists that
        // setInvoiceItemList and setInvoicePaymentList clear and refill.
        invoiceItemRecyclerView();
        invoicePaymentRecyclerView();
    }

    /**
     * Sets up the payment list with a vertical LinearLayoutManager and a divider matching that
     * orientation; the adapter is attached on each data load.
     */
    private void invoicePaymentRecyclerView() {
        invoicePaymentRecyclerView = (RecyclerView) findViewById(R.id.invoicePaymentRecyclerView);
        invoicePaymentDataModel = new ArrayList<>();
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getBaseActivity());
        invoicePaymentRecyclerView.setLayoutManager(mLinearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(invoicePaymentRecyclerView.getContext(),
                mLinearLayoutManager.getOrientation());
        invoicePaymentRecyclerView.addItemDecoration(dividerItemDecoration);
    }

    /**
     * Same setup as the payment list, for the invoice item rows.
     */
    private void invoiceItemRecyclerView() {
        invoiceItemRecyclerView = (RecyclerView) findViewById(R.id.invoiceItemRecyclerView);
        invoiceItemDataModel = new ArrayList<>();
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getBaseActivity());
        invoiceItemRecyclerView.setLayoutManager(mLinearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(invoiceItemRecyclerView.getContext(),
                mLinearLayoutManager.getOrientation());
        invoiceItemRecyclerView.addItemDecoration(dividerItemDecoration);

    }

    /**
     * Only the first element is read, so entities must hold at least one; an empty list throws
     * IndexOutOfBoundsException.
     */
    public void setFieldsData(ArrayList<PaymentDetailEntity> entities) {

        invoiceDate.setText(entities.get(0).getInvoiceDate());
        String total = entities.get(0).getTotal();
        // A null or empty total is shown as it is; otherwise it is parsed and shown with grouping
        // and two decimals, e.g. "1234.5" becomes "1,234.50" in a locale that groups with commas.
        if (total != null && total.length() > 0) {
            totalAmount.setText(String.format("%,.2f", Double.parseDouble(total)));
        } else {
            totalAmount.setText(total);
        }


        // The amount still owed has no such guard: it must be numeric text, since
        // Double.parseDouble throws on an empty or null value.
        amountOwed.setText(String.format("%,.2f", Double.parseDouble(entities.get(0).getAmountStillOwed())));

        setInvoiceItemList(entities.get(0).getInvoiceItems());

        setInvoicePaymentList(entities.get(0).getInvoicePayments());

    }

    /**
     * Copies the payments into the view's own list and attaches a new adapter on each call, so
     * repeated calls replace the rows rather than append; a null list makes addAll throw.
     */
    private void setInvoicePaymentList(List<InvoicePaymentEntity> invoicePayments) {
        invoicePaymentDataModel.clear();
        invoicePaymentDataModel.addAll(invoicePayments);

        invoicePaymentAdapter = new BaseRecyclerAdapter(invoicePaymentDataModel);
        invoicePaymentAdapter.addAdapterDelegates(new InvoicePaymentAdapterDelegate(getBaseActivity()));
        invoicePaymentRecyclerView.setAdapter(invoicePaymentAdapter);


    }

    private void setInvoiceItemList(List<InvoiceItemEntity> invoiceList) {
        invoiceItemDataModel.clear();
        invoiceItemDataModel.addAll(invoiceList);

        invoiceItemAdapter = new BaseRecyclerAdapter(invoiceItemDataModel);
        invoiceItemAdapter.addAdapterDelegates(new InvoiceItemAdapterDelegate(getBaseActivity()));
        invoiceItemRecyclerView.setAdapter(invoiceItemAdapter);




    }

    /**
     * Enables the up arrow, titles the toolbar from the payment_detail string, sets the back icon
     * and installs the toolbar as the activity's action bar.
     */
    @Override
    protected void onToolBarSetup(Toolbar mToolBar) {
        super.onToolBarSetup(mToolBar);
        getBaseActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarText = (TextView) mToolBar.findViewById(R.id.toolbarText);
        toolbarText.setText(R.string.payment_detail);
        mToolBar.setNavigationIcon(R.drawable.md_nav_back);

        getBaseActivity().setSupportActionBar(mToolBar);
    }

    /**
     * Resource id the base view uses to find the progress indicator in this layout; getToolbarId
     * below does the same for the toolbar.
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
