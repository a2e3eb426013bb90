/*
 * Stores styling values for one word resource and carries them through an Android Parcel.
 * writeToParcel writes seven ints and the Parcel constructor reads them back in the same order, so
 * any added field must go into both at the same position or every later value shifts.
 */
package com.zentarix.textoverphoto.data;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

public class ArtMideaWord implements Parcelable {

    public int resId;

    /**
     * Defaults are white text, a black background at zero alpha and radius 50; borderColor stays 0
     * unless set.
     */
    public int textColor = Color.parseColor("#FFFFFF");
    public int bgColor = Color.parseColor("#000000");
    public int borderColor;
    public int bgAlpha = 0;
    public int textAlpha= 255;
    public int radius = 50;

    public ArtMideaWord() {
    }

    public ArtMideaWord(int resId) {
        this.resId = resId;
    }

    protected ArtMideaWord(Parcel in) {
        resId = in.readInt();
        textColor = in.readInt();
        bgColor = in.readInt();
        borderColor = in.readInt();
        bgAlpha = in.readInt();
        textAlpha = in.readInt();
        radius = in.readInt();
    }

    public static final Creator<ArtMideaWord> CREATOR = new Creator<ArtMideaWord>() {
        @Override
        public ArtMideaWord createFromParcel(Parcel in) {
            return new ArtMideaWord(in);
        }

        @Override
        public ArtMideaWord[] newArray(int size) {
            return new ArtMideaWord[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(resId);
        parcel.writeInt(textColor);
        parcel.writeInt(bgColor);
        parcel.writeInt(borderColor);
        parcel.writeInt(bgAlpha);
        parcel.writeInt(textAlpha);
        parcel.writeInt(radius);
    }
}
