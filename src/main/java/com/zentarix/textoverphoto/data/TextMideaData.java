/*
 * Holds a text string with its color, line count and typeface name, and moves it through an
 * Android Parcel. Fields are written as string, int, int, string and read back in that order by
 * the Parcel constructor, so the two must stay matched.
 */
package com.zentarix.textoverphoto.data;

import android.os.Parcel;
import android.os.Parcelable;

public class TextMideaData implements Parcelable {
    public String text;
    public int color;
    public int lineCount;
    public String typeface;

    /**
     * Leaves color at 0 and typeface null; both are still parceled, since writeString accepts
     * null.
     */
    public TextMideaData(String text, int lineCount) {
        this.text = text;
        this.lineCount = lineCount;
    }

    public TextMideaData(String text, int color, int lineCount, String typeface) {
        this.text = text;
        this.color = color;
        this.lineCount = lineCount;
        this.typeface = typeface;
    }


    /**
     * readString returns null here when null was written.
     */
    protected TextMideaData(Parcel in) {
        text = in.readString();
        color = in.readInt();
        lineCount = in.readInt();
        typeface = in.readString();
    }

    public static final Creator<TextMideaData> CREATOR = new Creator<TextMideaData>() {
        @Override
        public TextMideaData createFromParcel(Parcel in) {
            return new TextMideaData(in);
        }

        @Override
        public TextMideaData[] newArray(int size) {
            return new TextMideaData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(text);
        parcel.writeInt(color);
        parcel.writeInt(lineCount);
        parcel.writeString(typeface);
    }
}
