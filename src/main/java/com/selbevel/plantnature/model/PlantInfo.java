/*
 * Holds a label, a display name and a score, and carries them through a Parcel. writeToParcel
 * writes label, name and probability in that order, and the Parcel constructor, which CREATOR
 * calls, reads them back in the same order. Only name and probability have getters; label travels
 * with the parcel but is not read in this class.
 */
package com.selbevel.plantnature.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * One classification result: the model's label, the name shown for it and its score (0 to 1).
 * Parcelable so the list can travel in the result screen's arguments.
 */
public class PlantInfo implements Parcelable {
    private final String label;
    private final String name;
    private final float probability;

    public PlantInfo(String label, String name, float probability) {
        this.label = label;
        this.name = name;
        this.probability = probability;
    }

    protected PlantInfo(Parcel in) {
        // Java evaluates the arguments left to right, so the reads match the write order; swapping
        // two writeString calls would silently swap label and name.
        this(in.readString(), in.readString(), in.readFloat());
    }

    public String getName() {
        return name;
    }

    public float getProbability() {
        return probability;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeString(name);
        dest.writeFloat(probability);
    }

    @Override
    public int describeContents() {
        // None of the fields is a file descriptor, so no content flags are reported.
        return 0;
    }

    public static final Creator<PlantInfo> CREATOR = new Creator<PlantInfo>() {
        @Override
        public PlantInfo createFromParcel(Parcel in) {
            return new PlantInfo(in);
        }

        @Override
        public PlantInfo[] newArray(int size) {
            return new PlantInfo[size];
        }
    };
}
