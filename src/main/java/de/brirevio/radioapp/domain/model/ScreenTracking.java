/*
 * Carries a screen name, a separate SZM screen name and an optional Bundle of parameters for
 * screen tracking, and can travel in a Parcel. Writing and reading use the same field order, and
 * CREATOR rebuilds instances from a Parcel through the protected constructor.
 */
package de.brirevio.radioapp.domain.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Screen tracking.
 */
public class ScreenTracking implements Parcelable {

    /**
     * Required by Parcelable; Android uses it to rebuild single objects and arrays from a Parcel.
     */
    public static final Parcelable.Creator<ScreenTracking> CREATOR = new Creator<ScreenTracking>() {

        @Override
        public ScreenTracking createFromParcel(Parcel source) {
            return new ScreenTracking(source);
        }

        @Override
        public ScreenTracking[] newArray(int size) {
            return new ScreenTracking[size];
        }
    };
    /**
     * Predefined screen name values.
     */
    public static final String SCREEN_NAME__NEWS = "news";
    public static final String SCREEN_NAME__CHANNELS = "channels";
    public static final String SCREEN_NAME__FAVOURITES = "favourites";
    public static final String SCREEN_NAME__RECENTLY_PLAYED = "recentlyPlayed";
    public static final String SCREEN_NAME__SLEEPTIMER = "sleeptimer";
    public static final String SCREEN_NAME__MODAL_PLAYER = "modalplayer";
    public static final String SCREEN_NAME__MESSENGER = "messenger";
    public static final String SCREEN_NAME__WEB = "web";
    public static final String SCREEN_NAME__PLAYLIST = "playlist";
    public static final String SCREEN_NAME__USER_SETTINGS = "user-settings";
    public static final String SCREEN_NAME__SETTINGS = "settings";
    public static final String SCREEN_NAME__CHAT = "chat";
    private String name;
    private String szmName;
    private Bundle params;

    public ScreenTracking(String name) {
        this.name = name;
    }

    public String getScreenName() {
        return name;
    }

    public void setScreenName(String name) {
        this.name = name;
    }

    public String getSzmScreenName() {
        return szmName;
    }

    public void setSzmScreenName(String szmName) {
        this.szmName = szmName;
    }

    public Bundle getParams() {
        return params;
    }

    public void setParams(Bundle params) {
        this.params = params;
    }

    public Bundle createParams() {
        // Replaces any earlier params with a fresh empty Bundle and returns it, so the caller
        // fills the Bundle this object holds.
        this.params = new Bundle();
        return this.params;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order name, szmName, params must match the read order in the Parcel
        // constructor, or fields end up swapped.
        dest.writeString(this.name);
        dest.writeString(this.szmName);
        dest.writeBundle(this.params);
    }

    protected ScreenTracking(Parcel in) {
        // Reads the fields back in the same order writeToParcel wrote them.
        this.name = in.readString();
        this.szmName = in.readString();
        this.params = in.readBundle();
    }
}
