/*
 * List row for a curriculum module that shows only the module name.
 */
package com.solridor.studentapp.viewHolder;

import android.view.View;

import com.solridor.android.interfaces.Controller;
import com.solridor.android.viewholders.BaseViewHolder;
import com.solridor.studentapp.R;
import com.solridor.studentapp.components.TextView;
import com.solridor.studentapp.entity.CurriculumModuleEntity;

public class CurriculumModuleViewHolder extends BaseViewHolder<CurriculumModuleEntity> {

    TextView name;

    public CurriculumModuleViewHolder(Controller controller, View itemView) {
        super(itemView);
        // Looked up once per holder, so bind only replaces the text when the row is reused for
        // another module.
        name = (TextView) itemView.findViewById(R.id.name);
    }

    @Override
    public void bind(CurriculumModuleEntity entity) {
        name.setText(entity.getModuleName());
    }
}
