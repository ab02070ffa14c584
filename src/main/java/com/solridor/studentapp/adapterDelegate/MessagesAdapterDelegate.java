/*
 * Builds message rows for a delegate-based list: item_messages_view is the layout, and each view
 * passed to getViewHolder is wrapped in a MessagesViewHolder that holds the constructor's
 * controller.
 */
package com.solridor.studentapp.adapterDelegate;

import android.support.annotation.NonNull;
import android.view.View;

import com.solridor.android.adapters.AdapterDelegate;
import com.solridor.android.interfaces.Controller;
import com.solridor.studentapp.R;
import com.solridor.studentapp.viewHolder.MessagesViewHolder;

import java.util.List;

public class MessagesAdapterDelegate implements AdapterDelegate<MessagesViewHolder> {

    Controller controller;

    public MessagesAdapterDelegate(Controller controller) {
        this.controller = controller;
    }

    @NonNull
    @Override
    public MessagesViewHolder getViewHolder(View view) {
        return new MessagesViewHolder(controller, view);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_messages_view;
    }

    @Override
    public boolean isForViewType(@NonNull List items, int position) {
        // Performs no check on item type or position, so every item is claimed.
        return true;
    }
}
