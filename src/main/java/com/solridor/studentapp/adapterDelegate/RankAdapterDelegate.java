/*
 * Builds rank rows for a delegate-based list: the layout is item_rank_view, and each given view is
 * wrapped in a RankViewHolder that shares the controller from the constructor.
 */
package com.solridor.studentapp.adapterDelegate;

import android.support.annotation.NonNull;
import android.view.View;

import com.solridor.android.adapters.AdapterDelegate;
import com.solridor.android.interfaces.Controller;
import com.solridor.studentapp.R;
import com.solridor.studentapp.viewHolder.RankViewHolder;

import java.util.List;

public class RankAdapterDelegate implements AdapterDelegate<RankViewHolder> {

    Controller controller;

    public RankAdapterDelegate(Controller controller) {
        this.controller = controller;
    }

    @NonNull
    @Override
    public RankViewHolder getViewHolder(View view) {
        return new RankViewHolder(controller, view);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_rank_view;
    }

    @Override
    public boolean isForViewType(@NonNull List items, int position) {
        // Returns true unconditionally, so every item is taken.
        return true;
    }
}
