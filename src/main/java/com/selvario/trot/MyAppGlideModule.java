/*
 * Registers a loader with Glide so that a Firebase Storage reference can be used as an image model
 * and read as an input stream.
 */
package com.selvario.trot;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;
import com.firebase.ui.storage.images.FirebaseImageLoader;
import com.google.firebase.storage.StorageReference;

import java.io.InputStream;

@GlideModule
public final class MyAppGlideModule extends AppGlideModule {
  @Override
  public void registerComponents(Context context, Glide glide, Registry registry) {
    // append adds this loader after Glide's built-in loaders rather than replacing them.
    registry.append(StorageReference.class, InputStream.class, new FirebaseImageLoader.Factory());
  }
}
