/*
 * Builds and shows a progress dialog with a custom layout that spins indeterminately and can't be
 * dismissed by the user.
 */
package app.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.selvario.trot.shininsun.R;

public final class DialogUtils {

  public static final ProgressDialog createProgressDialog(Context context) {
    ProgressDialog dialog = new ProgressDialog(context);
    // The dialog is shown first; its window background and custom layout are applied after that.
    dialog.show();
    Window window = dialog.getWindow();
    if(window != null){
      // A transparent background, so only the custom layout is drawn.
      window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    dialog.setContentView(R.layout.progress_dialog);
    dialog.setIndeterminate(true);
    // Neither back press nor outside touch closes it, so the caller must dismiss the returned
    // dialog.
    dialog.setCancelable(false);
    dialog.setCanceledOnTouchOutside(false);
    return dialog;
  }
}
