/*
 * Stand-in for Android Image Cropper's options (not served): the options the app sets, handed to
 * CropImageActivity in a Bundle.
 */
package com.theartofdev.edmodo.cropper;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class CropImageOptions implements Parcelable {

    public CropImageView.Guidelines guidelines;
    public CharSequence activityTitle;
    public CropImageView.CropShape cropShape;
    public CharSequence cropMenuCropButtonTitle;

    /**
     * Leaves all options null, while the library's constructor gives defaults such as a rectangle
     * crop shape.
     */
    public CropImageOptions() {
    }

    /** Throws if an option the crop screen needs is missing. */
    public void validate() {
        // The library's validate also checks the ranges of its many other options.
        if (guidelines == null || cropShape == null) {
            throw new IllegalArgumentException("Cannot set guidelines or crop shape to null");
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(guidelines.name());
        TextUtils.writeToParcel(activityTitle, dest, flags);
        dest.writeString(cropShape.name());
        TextUtils.writeToParcel(cropMenuCropButtonTitle, dest, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CropImageOptions> CREATOR = new Creator<CropImageOptions>() {
        @Override
        public CropImageOptions createFromParcel(Parcel in) {
            CropImageOptions options = new CropImageOptions();
            options.guidelines = CropImageView.Guidelines.valueOf(in.readString());
            options.activityTitle = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
            options.cropShape = CropImageView.CropShape.valueOf(in.readString());
            options.cropMenuCropButtonTitle = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
            return options;
        }

        @Override
        public CropImageOptions[] newArray(int size) {
            return new CropImageOptions[size];
        }
    };
}
