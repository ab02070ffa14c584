/*
 * List row for a curriculum lesson that shows only the lesson name.
 */
package com.solridor.studentapp.viewHolder;

import android.view.View;

import com.solridor.android.interfaces.Controller;
import com.solridor.android.viewholders.BaseViewHolder;
import com.solridor.studentapp.R;
import com.solridor.studentapp.components.TextView;
import com.solridor.studentapp.entity.CurriculumLessonEntity;

public class CurriculumLessonViewHolder extends BaseViewHolder<CurriculumLessonEntity> {

    TextView name;

    public CurriculumLessonViewHolder(Controller controller, View itemView) {
        super(itemView);
        // The row layout must contain a view with id name; it is found once here and reused on
        // every bind.
        name = (TextView) itemView.findViewById(R.id.name);
    }

    @Override
    public void bind(CurriculumLessonEntity entity) {
        name.setText(entity.getLessonName());
    }
}
