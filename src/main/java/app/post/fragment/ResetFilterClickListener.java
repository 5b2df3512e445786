package app.post.fragment;

import android.view.View;

import app.ui.DialogBinding;

import com.google.firebase.firestore.Query;

/**
 * Resets the dialog spinners and applies the default filters.
 */
public final class ResetFilterClickListener implements View.OnClickListener {
    public final MainCategoryFragment fragment;

    public ResetFilterClickListener(MainCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        FilterDialogFragment filterDialog = fragment.filterDialog;

        DialogBinding mBinding = filterDialog.getBinding();
        // Resetting the spinners does not apply filters by itself. That happens through
        // applyFilters below. Before the dialog is first shown it has no views to reset.
        if (mBinding != null) {
            mBinding.spinnerFrom.setSelection(0);
            mBinding.spinnerTo.setSelection(0);
        }

        // The new PostFilters keeps price -1, so no price filter is applied, and the list is
        // ordered newest first.
        PostFilters filters =  new PostFilters();
        filters.sortBy = "timestamp";
        filters.sortDirection = Query.Direction.DESCENDING;
        fragment.applyFilters(filters);
    }
}
