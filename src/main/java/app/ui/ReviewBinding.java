/*
 * Keeps final references to a review form's views: submit and cancel buttons, a rating bar and a
 * comment field under a LinearLayout root; each of the five arguments is stored.
 */
package app.ui;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class ReviewBinding {

  public final LinearLayout root;
  public final Button buttonSubmit;
  public final Button buttonCancel;
  public final MaterialRatingBar ratingBar;
  public final EditText etComment;

  /**
   * Both buttons share a type, so only argument order tells submit from cancel.
   */
  public ReviewBinding(LinearLayout paramLinearLayout, Button paramButtonSubmit, Button paramButtonCancel, MaterialRatingBar paramMaterialRatingBar, EditText paramEditText) {
    this.root = paramLinearLayout;
    this.buttonSubmit = paramButtonSubmit;
    this.buttonCancel = paramButtonCancel;
    this.ratingBar = paramMaterialRatingBar;
    this.etComment = paramEditText;
  }
}
