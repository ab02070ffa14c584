/*
 * Builds lesson rows for a delegate-based list, wrapping each given view in a
 * CurriculumLessonViewHolder that receives the stored controller and accepting every item.
 */
package com.solridor.studentapp.adapterDelegate;

import android.support.annotation.NonNull;
import android.view.View;

import com.solridor.android.adapters.AdapterDelegate;
import com.solridor.android.interfaces.Controller;
import com.solridor.studentapp.R;
import com.solridor.studentapp.viewHolder.CurriculumLessonViewHolder;

import java.util.List;

public class CurriculumLessonAdapterDelegate implements AdapterDelegate<CurriculumLessonViewHolder> {

    Controller controller;

    public CurriculumLessonAdapterDelegate(Controller controller) {
        this.controller = controller;
    }

    @NonNull
    @Override
    public CurriculumLessonViewHolder getViewHolder(View view) {
        return new CurriculumLessonViewHolder(controller, view);
    }

    @Override
    public int getLayoutRes() {
        // Reuses item_curriculum_view, the same layout the curriculum and module delegates return,
        // so the lesson holder has to find its views in that layout.
        return R.layout.item_curriculum_view;
    }

    @Override
    public boolean isForViewType(@NonNull List items, int position) {
        return true;
    }
}
