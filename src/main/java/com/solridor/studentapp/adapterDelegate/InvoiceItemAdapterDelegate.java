/*
 * Turns invoice line items into rows for a delegate-based adapter: getLayoutRes names
 * item_invoice_item_view, and getViewHolder wraps the given view in an InvoiceItemViewHolder with
 * the stored controller.
 */
package com.solridor.studentapp.adapterDelegate;

import android.support.annotation.NonNull;
import android.view.View;

import com.solridor.android.adapters.AdapterDelegate;
import com.solridor.android.interfaces.Controller;
import com.solridor.studentapp.R;
import com.solridor.studentapp.viewHolder.InvoiceItemViewHolder;

import java.util.List;

public class InvoiceItemAdapterDelegate implements AdapterDelegate<InvoiceItemViewHolder> {

    Controller controller;

    public InvoiceItemAdapterDelegate(Controller controller) {
        this.controller = controller;
    }

    @NonNull
    @Override
    public InvoiceItemViewHolder getViewHolder(View view) {
        return new InvoiceItemViewHolder(controller, view);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_invoice_item_view;
    }

    @Override
    public boolean isForViewType(@NonNull List items, int position) {
        // Accepts any item at any position, so this delegate never declines a row.
        return true;
    }
}
