/*
 * One listener class serves both buttons of the sign-in error dialog, and an action code picks the
 * button. Code 0 restarts sign-in on the owning fragment, and code 1 finishes its activity if it
 * is attached. The owner must be a MainCategoryFragment, and any other code throws a
 * NullPointerException.
 */
package app.post.fragment;

import android.app.Activity;
import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int action;

    public final Object owner;

    public DialogClickListener(int action, Object owner) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                ((MainCategoryFragment)owner).startSignIn();
                return;
            case 1:
                Activity activity = ((MainCategoryFragment)owner).getActivity();
                if (activity == null) {
                    return;
                }
                activity.finish();
                return;
            default:
                throw null;
        }
    }
}
