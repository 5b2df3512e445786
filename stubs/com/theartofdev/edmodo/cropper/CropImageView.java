/*
 * Stand-in for Android Image Cropper's view (com.theartofdev.edmodo:android-image-cropper, not
 * served): only the option enums that the app sets.
 */
package com.theartofdev.edmodo.cropper;

public final class CropImageView {

    public enum Guidelines { ON }

    public enum CropShape { RECTANGLE }
}
