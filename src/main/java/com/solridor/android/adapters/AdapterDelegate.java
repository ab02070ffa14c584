package com.solridor.android.adapters;

import android.support.annotation.NonNull;
import android.view.View;

import com.solridor.android.viewholders.BaseViewHolder;

import java.util.List;

/**
 * One kind of row of a BaseRecyclerAdapter: its layout, its holder and the items it shows.
 */
public interface AdapterDelegate<VH extends BaseViewHolder> {
    @NonNull
    VH getViewHolder(View view);

    int getLayoutRes();

    boolean isForViewType(@NonNull List items, int position);
}
