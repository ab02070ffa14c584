/*
 * Creates payment history rows for a delegate-driven list, pairing the item_payment_history_view
 * layout with a PaymentHistoryViewHolder built around each given view and the stored controller.
 */
package com.solridor.studentapp.adapterDelegate;

import android.support.annotation.NonNull;
import android.view.View;

import com.solridor.android.adapters.AdapterDelegate;
import com.solridor.android.interfaces.Controller;
import com.solridor.studentapp.R;
import com.solridor.studentapp.viewHolder.PaymentHistoryViewHolder;

import java.util.List;

public class PaymentHistoryAdapterDelegate implements AdapterDelegate<PaymentHistoryViewHolder> {

    Controller controller;

    public PaymentHistoryAdapterDelegate(Controller controller) {
        this.controller = controller;
    }

    @NonNull
    @Override
    public PaymentHistoryViewHolder getViewHolder(View view) {
        return new PaymentHistoryViewHolder(controller, view);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_payment_history_view;
    }

    @Override
    public boolean isForViewType(@NonNull List items, int position) {
        // True for every list and position; this delegate takes each item without inspecting it.
        return true;
    }
}
