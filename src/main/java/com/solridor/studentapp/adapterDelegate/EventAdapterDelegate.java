/*
 * Adapter delegate for event rows. It inflates the event item layout and wraps each view in an
 * EventViewHolder bound to the stored controller. isForViewType returns true for every position,
 * so it takes all items.
 */
package com.solridor.studentapp.adapterDelegate;

import android.support.annotation.NonNull;
import android.view.View;

import com.solridor.android.adapters.AdapterDelegate;
import com.solridor.android.interfaces.Controller;
import com.solridor.studentapp.R;
import com.solridor.studentapp.viewHolder.EventViewHolder;

import java.util.List;

public class EventAdapterDelegate implements AdapterDelegate<EventViewHolder> {

    Controller controller;

    public EventAdapterDelegate(Controller controller) {
        this.controller = controller;
    }

    @NonNull
    @Override
    public EventViewHolder getViewHolder(View view) {
        return new EventViewHolder(controller, view);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_event_view;
    }

    @Override
    public boolean isForViewType(@NonNull List items, int position) {
        return true;
    }
}
