/*
 * Keeps final references to a rating row's title, subtitle, score bar and rate count under a
 * RelativeLayout root.
 */
package app.ui;

import android.widget.RelativeLayout;
import android.widget.TextView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class RatingItemBinding {

  public final RelativeLayout root;
  public final TextView tvTitle;
  public final TextView tvSubtitle;
  public final MaterialRatingBar rbScore;
  public final TextView tvRateCount;

  /**
   * paramTvReplyCount sits between title and subtitle in the argument list but gets no field, so
   * callers must pass views in exactly this order.
   */
  public RatingItemBinding(RelativeLayout paramRelativeLayout, TextView paramTvTitle, TextView paramTvReplyCount, TextView paramTvSubtitle, MaterialRatingBar paramMaterialRatingBar, TextView paramTvRateCount) {
    this.root = paramRelativeLayout;
    this.tvTitle = paramTvTitle;
    this.tvSubtitle = paramTvSubtitle;
    this.rbScore = paramMaterialRatingBar;
    this.tvRateCount = paramTvRateCount;
  }
}
