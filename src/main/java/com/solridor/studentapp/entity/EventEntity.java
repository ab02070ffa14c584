/*
 * Read-only event record whose seven fields are all strings: sales page ID, headline, date, header
 * image, teaser, capacity and description. With private fields and no setters, its values come in
 * through Gson, as createFromParcel shows. It crosses a Parcel as one Gson JSON string, the same
 * scheme AddCartEntity uses, and AddCartEntity's JSON already embeds it as a nested object.
 */
package com.solridor.studentapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.solridor.android.entities.BaseEntity;
import com.google.gson.Gson;

public class EventEntity extends BaseEntity implements Parcelable {
    private String salesPageID, offerHeadline, dateOfEvent, headerImage, teaserOffer, capacity, description;

    public String getSalesPageID() {
        return salesPageID;
    }

    public String getOfferHeadline() {
        return offerHeadline;
    }

    public String getDateOfEvent() {
        return dateOfEvent;
    }

    public String getHeaderImage() {
        return headerImage;
    }

    public String getTeaserOffer() {
        return teaserOffer;
    }

    public String getCapacity() {
        return capacity;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // The whole object travels as its Gson JSON.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<EventEntity> CREATOR = new Creator<EventEntity>() {
        @Override
        public EventEntity createFromParcel(Parcel in) {
            // Mirrors the one writeString call in writeToParcel; any extra write or read would
            // break the pairing.
            return new Gson().fromJson(in.readString(), EventEntity.class);
        }

        @Override
        public EventEntity[] newArray(int size) {
            return new EventEntity[size];
        }
    };
}
