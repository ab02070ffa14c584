/*
 * Shows one attendance record as a single line holding the entity's class date-time string.
 */
package com.solridor.studentapp.viewHolder;

import android.view.View;

import com.solridor.android.interfaces.Controller;
import com.solridor.android.viewholders.BaseViewHolder;
import com.solridor.studentapp.R;
import com.solridor.studentapp.components.TextView;
import com.solridor.studentapp.entity.AttendanceEntity;

public class AttendanceViewHolder extends BaseViewHolder<AttendanceEntity> {

    Controller controller;
    TextView text;

    public AttendanceViewHolder(Controller controller, View itemView) {
        super(itemView);
        this.controller = controller;
        // Looked up once in the constructor, so bind only sets text.
        text = (TextView) itemView.findViewById(R.id.text);
    }

    @Override
    public void bind(AttendanceEntity attendanceEntity) {
        text.setText(attendanceEntity.getClassDateTime());
    }
}
