package app.trot.core.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.selvario.trot.shininsun.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Tells the user which permissions the app uses. The confirm button closes the dialog and calls
 * onConfirmListener with the button's id.
 */
public final class PermissionDialog extends Dialog {

    public Function2<? super Dialog, ? super Integer, Unit> onConfirmListener;

    public PermissionDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_permission);
        findViewById(R.id.confirmButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (onConfirmListener != null) {
                    onConfirmListener.invoke(PermissionDialog.this, view.getId());
                }
            }
        });
    }
}
