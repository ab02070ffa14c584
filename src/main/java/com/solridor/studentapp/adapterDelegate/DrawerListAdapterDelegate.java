package com.solridor.studentapp.adapterDelegate;

import android.support.annotation.NonNull;
import android.view.View;

import com.solridor.android.adapters.AdapterDelegate;
import com.solridor.android.interfaces.Controller;
import com.solridor.studentapp.R;
import com.solridor.studentapp.viewHolder.DrawerListViewHolder;

import java.util.List;

/**
 * Binds every item of the drawer list to item_drawer_view. Row clicks go through the adapter's
 * click interface.
 */
public class DrawerListAdapterDelegate implements AdapterDelegate<DrawerListViewHolder> {

    public DrawerListAdapterDelegate(Controller controller) {
        // The rows need nothing from the controller.
    }

    @NonNull
    @Override
    public DrawerListViewHolder getViewHolder(View view) {
        return new DrawerListViewHolder(view);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_drawer_view;
    }

    @Override
    public boolean isForViewType(@NonNull List items, int position) {
        return true;
    }
}
