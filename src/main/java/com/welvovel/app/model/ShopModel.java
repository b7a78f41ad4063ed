package com.welvovel.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.Locale;

/**
 * A store of the operator. The server answers the stores near the position sent in the request,
 * with distance in kilometres from that position.
 * Java because callers read the distance both as distanceString and as getDistanceString().
 */
public class ShopModel implements Parcelable {
    private String shopCode;
    private String address;
    private String imageUrl;
    private String openTime;
    private String phone;
    private double latitude_2;
    private double longitude_2;
    private Double distance;

    public String getShopCode() {
        return shopCode;
    }

    public String getAddress() {
        return address;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getOpenTime() {
        return openTime;
    }

    public String getPhone() {
        return phone;
    }

    public double getLatitude_2() {
        return latitude_2;
    }

    public double getLongitude_2() {
        return longitude_2;
    }

    /**
     * Empty when the server gave no distance.
     */
    public String getDistanceString() {
        if (distance == null) {
            return "";
        }
        return String.format(Locale.US, "%.1f km", distance);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<ShopModel> CREATOR = new Creator<ShopModel>() {
        @Override
        public ShopModel createFromParcel(Parcel source) {
            return new Gson().fromJson(source.readString(), ShopModel.class);
        }

        @Override
        public ShopModel[] newArray(int size) {
            return new ShopModel[size];
        }
    };
}
