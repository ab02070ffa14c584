/*
 * Adapter delegate that inflates the add-to-cart item layout and wraps each view in a holder built
 * with the stored controller and checkbox flag. isForViewType returns true for every list and
 * position, so this delegate claims all items.
 */
package com.solridor.studentapp.adapterDelegate;

import android.support.annotation.NonNull;
import android.view.View;

import com.solridor.android.adapters.AdapterDelegate;
import com.solridor.android.interfaces.Controller;
import com.solridor.studentapp.R;
import com.solridor.studentapp.viewHolder.AddCartListViewHolder;

import java.util.List;

public class AddCartListAdapterDelegate implements AdapterDelegate<AddCartListViewHolder> {

    Controller controller;
    /**
     * Passed unchanged to every holder this delegate creates.
     */
    boolean showCheckBox;

    public AddCartListAdapterDelegate(Controller controller, boolean showCheckBox) {
        this.controller = controller;
        this.showCheckBox = showCheckBox;
    }

    @NonNull
    @Override
    public AddCartListViewHolder getViewHolder(View view) {
        return new AddCartListViewHolder(controller, view, showCheckBox);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_add_cart_view;
    }

    @Override
    public boolean isForViewType(@NonNull List items, int position) {
        return true;
    }
}
