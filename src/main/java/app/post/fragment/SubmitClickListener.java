/*
 * Click handler for the post form's submit button. If the body field is empty, it shows the
 * activity's input hint as the field error and does nothing else; otherwise it asks the
 * presenter's callbacks to fetch the user.
 */
package app.post.fragment;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.selvario.trot.shininsun.R;
import com.selvario.trot.ui.main.post.NewPostActivity;

public final class SubmitClickListener implements View.OnClickListener {
    public final NewPostActivity activity;

    public SubmitClickListener(NewPostActivity owner) {
        this.activity = owner;
    }

    @Override
    public final void onClick(View v) {
        NewPostActivity newPostActivity = activity;

        EditText textView = (EditText)newPostActivity.findCachedViewById(R.id.fieldBody);
        Editable inputText = textView.getText();

        // Only an empty string is rejected, so a body of only whitespace passes.
        boolean isEmpty = inputText.toString().length() == 0;

        if (isEmpty) {
            EditText view = (EditText)newPostActivity.findCachedViewById(R.id.fieldBody);
            view.setError(NewPostActivity.inputHint);
        } else {
            newPostActivity.getPresenter().getUser();
        }
    }
}
