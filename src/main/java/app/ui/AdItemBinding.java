/*
 * Keeps final references to the views of one item layout, an ad view among them, so callers reach
 * each view by field instead of by lookup. It only stores what its constructor receives and holds
 * no other state.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.admixer.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class AdItemBinding {

  /**
   * All fields are final and set once, so a binding describes one inflated layout for its whole
   * lifetime.
   */
  public final ConstraintLayout root;
  public final AdView adView;
  public final FloatingActionButton fab;
  public final ImageView imageView;
  public final RecyclerView recyclerView;
  public final ImageView imageThumbnail;
  public final ImageView imageIcon;
  public final TextView textTitle;
  public final TextView textSubtitle;
  public final MaterialRatingBar ratingBar;
  public final View divider;

  /**
   * Twelve views come in but eleven are kept: paramTextAd is accepted and stored nowhere, so no
   * field exposes it; argument order must match the field each value lands in.
   */
  public AdItemBinding(ConstraintLayout paramRoot, AdView paramAdView, TextView paramTextAd, FloatingActionButton paramFab, ImageView paramImageView, RecyclerView paramRecyclerView, ImageView paramImageThumbnail, ImageView paramImageIcon, TextView paramTextTitle, TextView paramTextSubtitle, MaterialRatingBar paramMaterialRatingBar, View paramDivider) {
    this.root = paramRoot;
    this.adView = paramAdView;
    this.fab = paramFab;
    this.imageView = paramImageView;
    this.recyclerView = paramRecyclerView;
    this.imageThumbnail = paramImageThumbnail;
    this.imageIcon = paramImageIcon;
    this.textTitle = paramTextTitle;
    this.textSubtitle = paramTextSubtitle;
    this.ratingBar = paramMaterialRatingBar;
    this.divider = paramDivider;
  }
}
