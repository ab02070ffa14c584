/*
 * Row for the curriculum list that shows the curriculum name.
 */
package com.solridor.studentapp.viewHolder;

import android.view.View;

import com.solridor.android.interfaces.Controller;
import com.solridor.android.viewholders.BaseViewHolder;
import com.solridor.studentapp.R;
import com.solridor.studentapp.components.TextView;
import com.solridor.studentapp.entity.CurriculumEntity;

public class CurriculumViewHolder extends BaseViewHolder<CurriculumEntity> {

    TextView name;

    public CurriculumViewHolder(Controller controller, View itemView) {
        super(itemView);
        name = (TextView) itemView.findViewById(R.id.name);
    }

    @Override
    public void bind(CurriculumEntity entity) {
        // Only the name is shown; the ID used on a tap comes from the item itself, not from this
        // holder.
        name.setText(entity.getCurriculumName());
    }
}
