/*
 * Click handler for the filter bar that shows the fragment's filter dialog in its child fragment
 * manager under the tag FilterDialog. The dialog must already exist, and onActivityCreated creates
 * it.
 */
package app.post.fragment;

import android.view.View;

import androidx.fragment.app.DialogFragment;

public  final class FilterClickListener implements View.OnClickListener {

    public final MainCategoryFragment fragment;

    public FilterClickListener(MainCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        DialogFragment filterDialog = fragment.filterDialog;

        filterDialog.show(fragment.getChildFragmentManager(), "FilterDialog");
    }
}
