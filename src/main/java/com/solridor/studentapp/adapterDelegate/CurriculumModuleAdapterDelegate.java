/*
 * Creates module rows for a delegate-driven list: each given view becomes a
 * CurriculumModuleViewHolder that shares the controller passed in, and every item is accepted.
 */
package com.solridor.studentapp.adapterDelegate;

import android.support.annotation.NonNull;
import android.view.View;

import com.solridor.android.adapters.AdapterDelegate;
import com.solridor.android.interfaces.Controller;
import com.solridor.studentapp.R;
import com.solridor.studentapp.viewHolder.CurriculumModuleViewHolder;

import java.util.List;

public class CurriculumModuleAdapterDelegate implements AdapterDelegate<CurriculumModuleViewHolder> {

    Controller controller;

    public CurriculumModuleAdapterDelegate(Controller controller) {
        this.controller = controller;
    }

    @NonNull
    @Override
    public CurriculumModuleViewHolder getViewHolder(View view) {
        return new CurriculumModuleViewHolder(controller, view);
    }

    @Override
    public int getLayoutRes() {
        // Uses the same item_curriculum_view layout as the curriculum and lesson delegates, so a
        // change to that layout affects all three row types.
        return R.layout.item_curriculum_view;
    }

    @Override
    public boolean isForViewType(@NonNull List items, int position) {
        return true;
    }
}
