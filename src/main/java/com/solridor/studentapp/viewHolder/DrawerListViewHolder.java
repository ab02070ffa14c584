/*
 * Fills one drawer row: its views are looked up once in the constructor and refilled on each bind.
 */
package com.solridor.studentapp.viewHolder;

import android.view.View;

import com.solridor.android.viewholders.BaseViewHolder;
import com.solridor.studentapp.R;
import com.solridor.studentapp.components.IconView;
import com.solridor.studentapp.components.TextView;
import com.solridor.studentapp.entity.DrawerListEntity;

/**
 * Drawer row: the item's icon and title.
 */
public class DrawerListViewHolder extends BaseViewHolder<DrawerListEntity> {

    IconView icon;
    TextView title;

    /**
     * Unlike the other holders here, this one takes no controller, only the row view.
     */
    public DrawerListViewHolder(View itemView) {
        super(itemView);
        icon = (IconView) itemView.findViewById(R.id.icon);
        title = (TextView) itemView.findViewById(R.id.title);
    }

    @Override
    public void bind(DrawerListEntity drawerListEntity) {
        // getIcon supplies a drawable resource ID, which goes to setImageResource rather than
        // being set as a drawable.
        icon.setImageResource(drawerListEntity.getIcon());
        title.setText(drawerListEntity.getTitle());
    }
}
