/*
 * Shows one rank achievement: rank name, rank system name and the date it was achieved. The date
 * is stored in UTC and converted to local time before DATE_FORMAT_ formats it.
 */
package com.solridor.studentapp.viewHolder;

import android.view.View;

import com.solridor.android.interfaces.Controller;
import com.solridor.android.viewholders.BaseViewHolder;
import com.solridor.studentapp.R;
import com.solridor.studentapp.components.TextView;
import com.solridor.studentapp.entity.RankEntity;
import com.solridor.studentapp.utils.DateUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;

public class RankViewHolder extends BaseViewHolder<RankEntity> {

    Controller controller;
    TextView  rankSystemName, rankName, date;
    CircleImageView imageView;

    public RankViewHolder(Controller controller, View itemView) {
        super(itemView);
        this.controller = controller;
        rankSystemName = (TextView) itemView.findViewById(R.id.systemName);
        rankName = (TextView) itemView.findViewById(R.id.rankName);
        imageView = (CircleImageView) itemView.findViewById(R.id.image);
        date = (TextView) itemView.findViewById(R.id.date);
    }

    @Override
    public void bind(RankEntity rankEntity) {
        rankName.setText(rankEntity.getRankName());
        rankSystemName.setText(rankEntity.getRankSystemName());


        // Converting before formatting makes the shown day follow the device's time zone, so near
        // midnight it can differ from the UTC day.
        Date dt = DateUtils.changeUTCToLocal(rankEntity.getDateAchieved());
        date.setText(DateUtils.DATE_FORMAT_.format(dt));

    }
}
