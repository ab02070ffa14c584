/*
 * Renders chat-style message bubbles whose side and colour depend on the entity's position value.
 * The 56 dp margin is turned into pixels from the activity's display metrics. Each bind builds new
 * layout params, so a recycled row never keeps the previous message's side.
 */
package com.solridor.studentapp.viewHolder;

import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solridor.android.interfaces.Controller;
import com.solridor.android.viewholders.BaseViewHolder;
import com.solridor.studentapp.R;
import com.solridor.studentapp.components.TextView;
import com.solridor.studentapp.entity.MessagesEntity;

public class MessagesViewHolder extends BaseViewHolder<MessagesEntity> {

    Controller controller;
    TextView message;

    public MessagesViewHolder(Controller controller, View itemView) {
        super(itemView);
        this.controller = controller;
        message = (TextView) itemView.findViewById(R.id.message);
    }

    @Override
    public void bind(MessagesEntity messagesEntity) {
        // The match on "right" is exact and case-sensitive, and getPosition must not be null.
        // "right" gives margins left 56 dp, right 0 and the rounded_button background. Any other
        // value gives left 0, right 56 dp and the gray background.
        if(messagesEntity.getPosition().equals("right")){
            setLayoutParams(getMargin(), 0);
            message.setText(messagesEntity.getMessage());
            message.setBackground(ContextCompat.getDrawable(controller.getBaseActivity(), R.drawable.rounded_button_drawable));
        }else{
            setLayoutParams(0, getMargin());
            message.setText(messagesEntity.getMessage());
            message.setBackground(ContextCompat.getDrawable(controller.getBaseActivity(), R.drawable.rounded_gray_drawable));
        }
    }

    /**
     * At density 2.0, 56 dp becomes 112 px. The cast drops any fraction, so 56 dp at density 1.5
     * gives 84.
     */
    private int getMargin() {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, controller.getBaseActivity().getResources().getDisplayMetrics());
    }

    private void setLayoutParams(int left, int right) {
        // The width matches the parent, so one side's margin is what pushes the bubble to the
        // other side. These are LinearLayout params, so they fit only a LinearLayout parent.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(left, 0, right, 0);
        message.setLayoutParams(layoutParams);
    }
}
