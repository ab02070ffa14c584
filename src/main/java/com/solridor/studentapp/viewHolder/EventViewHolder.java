/*
 * Binds an event to a card showing headline, date, teaser, capacity and a header image that
 * Picasso loads into the image view. The controller's activity is the context for both image
 * loading and navigation. Tapping "more info" opens AddCartEventActivity and passes it the whole
 * entity.
 */
package com.solridor.studentapp.viewHolder;

import android.content.Intent;
import android.view.View;

import com.solridor.android.components.ImageView;
import com.solridor.android.interfaces.Controller;
import com.solridor.android.viewholders.BaseViewHolder;
import com.solridor.studentapp.R;
import com.solridor.studentapp.activity.AddCartEventActivity;
import com.solridor.studentapp.components.TextView;
import com.solridor.studentapp.entity.EventEntity;
import com.squareup.picasso.Picasso;

public class EventViewHolder extends BaseViewHolder<EventEntity> {

    Controller controller;
    TextView offerHeadLine, dateOfEvent, moreInfo, teaserOffer, capacity;
    ImageView imageView;

    public EventViewHolder(Controller controller, View itemView) {
        super(itemView);
        this.controller = controller;
        offerHeadLine = (TextView) itemView.findViewById(R.id.offerHeadline);
        dateOfEvent = (TextView) itemView.findViewById(R.id.dateOfEvent);
        imageView = (ImageView) itemView.findViewById(R.id.image);
        moreInfo = (TextView) itemView.findViewById(R.id.moreInfo);
        teaserOffer = (TextView) itemView.findViewById(R.id.teaserOffer);
        capacity = (TextView) itemView.findViewById(R.id.capacity);
    }

    @Override
    public void bind(final EventEntity eventEntity) {
        offerHeadLine.setText(eventEntity.getOfferHeadline());
        dateOfEvent.setText(eventEntity.getDateOfEvent());

        // getHeaderImage must not be null. An empty string skips the network load and shows the
        // loading icon directly.
        if (!eventEntity.getHeaderImage().equals("")) {
            // While the image downloads and if it fails, the loading icon is shown, so the slot is
            // never left empty.
            Picasso.with(controller.getBaseActivity())
                    .load(eventEntity.getHeaderImage())
                    .placeholder(R.drawable.icon_loading)
                    .error(R.drawable.icon_loading)
                    .into(imageView);
        } else {
            Picasso.with(controller.getBaseActivity())
                    .load(R.drawable.icon_loading)
                    .into(imageView);
        }

        teaserOffer.setText(eventEntity.getTeaserOffer());
        capacity.setText(eventEntity.getCapacity());

        moreInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(controller.getBaseActivity(), AddCartEventActivity.class);
                // The target activity reads the entity back under the "key_data" key, so both
                // sides must use the same key.
                i.putExtra("key_data", eventEntity);
                controller.getBaseActivity().startActivity(i);
            }
        });
    }
}
