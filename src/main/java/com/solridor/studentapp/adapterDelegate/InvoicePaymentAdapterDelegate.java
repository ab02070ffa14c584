/*
 * Provides the rows for an invoice's payments in a delegate-driven list. It names
 * item_invoice_payment_view as the layout and wraps each given view in an InvoicePaymentViewHolder
 * that gets the controller from the constructor.
 */
package com.solridor.studentapp.adapterDelegate;

import android.support.annotation.NonNull;
import android.view.View;

import com.solridor.android.adapters.AdapterDelegate;
import com.solridor.android.interfaces.Controller;
import com.solridor.studentapp.R;
import com.solridor.studentapp.viewHolder.InvoicePaymentViewHolder;

import java.util.List;

public class InvoicePaymentAdapterDelegate implements AdapterDelegate<InvoicePaymentViewHolder> {

    Controller controller;

    public InvoicePaymentAdapterDelegate(Controller controller) {
        this.controller = controller;
    }

    @NonNull
    @Override
    public InvoicePaymentViewHolder getViewHolder(View view) {
        return new InvoicePaymentViewHolder(controller, view);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_invoice_payment_view;
    }

    @Override
    public boolean isForViewType(@NonNull List items, int position) {
        // Answers true for every position regardless of the items, so it never declines one.
        return true;
    }
}
