/*
 * Keeps final references to the views of one card layout, such as title, thumbnail, date, counts
 * and a score bar, under a CardView root.
 */
package app.ui;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class CardBinding {

  public final CardView root;
  public final TextView tvTitle;
  public final ImageView ivThumbnail;
  public final TextView tvDate;
  public final TextView tvViewCount;
  public final TextView tvCommentCount;
  public final MaterialRatingBar rbScore;

  /**
   * Of ten views passed in, paramIvPlaceholder, paramCardRoot and paramTvLabel get no field, and
   * root is the first CardView argument, not paramCardRoot.
   */
  public CardBinding(CardView paramCardView, ImageView paramIvPlaceholder, TextView paramTvTitle, ImageView paramIvThumbnail, TextView paramTvDate, TextView paramTvViewCount, TextView paramTvCommentCount, MaterialRatingBar paramMaterialRatingBar, CardView paramCardRoot, TextView paramTvLabel) {
    this.root = paramCardView;
    this.tvTitle = paramTvTitle;
    this.ivThumbnail = paramIvThumbnail;
    this.tvDate = paramTvDate;
    this.tvViewCount = paramTvViewCount;
    this.tvCommentCount = paramTvCommentCount;
    this.rbScore = paramMaterialRatingBar;
  }
}
