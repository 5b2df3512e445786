/*
 * Keeps final references to a dialog layout's submit and cancel buttons and two spinners under a
 * LinearLayout root.
 */
package app.ui;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

public final class DialogBinding {

  public final LinearLayout root;
  public final Button buttonSubmit;
  public final Button buttonCancel;
  public final Spinner spinnerFrom;
  public final Spinner spinnerTo;

  /**
   * paramLayoutSource, paramImageArrow and paramImageVs are accepted but stored nowhere, so five
   * of the eight views stay reachable.
   */
  public DialogBinding(LinearLayout paramLinearLayout, Button paramButtonSubmit, Button paramButtonCancel, LinearLayout paramLayoutSource, ImageView paramImageArrow, ImageView paramImageVs, Spinner paramSpinnerFrom, Spinner paramSpinnerTo) {
    this.root = paramLinearLayout;
    this.buttonSubmit = paramButtonSubmit;
    this.buttonCancel = paramButtonCancel;
    this.spinnerFrom = paramSpinnerFrom;
    this.spinnerTo = paramSpinnerTo;
  }
}
