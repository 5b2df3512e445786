/*
 * Declares the steps of the new-post flow: an image chosen, an image cropped for a user, and a
 * user lookup.
 */
package app.post.fragment;

import android.net.Uri;

import app.model.User;

public interface NewPostCallbacks  {

        void onImageSelected(Uri selectedImageURI);

        void onImageCropped(Uri croppedImageURI, User user);

        void getUser();

}
