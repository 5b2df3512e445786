package app.post.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;

import com.google.firebase.firestore.Query;
import com.selvario.trot.shininsun.R;

import app.ui.DialogBinding;

/**
 * Filter dialog: the first spinner picks the sort field, the second the price. Submitting hands a
 * PostFilters to the fragment that shows the dialog.
 */
public final class FilterDialogFragment extends DialogFragment {

    public interface FilterListener {

        void applyFilters(PostFilters filters);
    }

    private DialogBinding binding;

    public DialogBinding getBinding() {
        return binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_filters, container, false);
        binding = new DialogBinding((LinearLayout) view, (Button) view.findViewById(R.id.buttonSubmit),
            (Button) view.findViewById(R.id.buttonCancel), null, null, null,
            (Spinner) view.findViewById(R.id.spinnerFrom), (Spinner) view.findViewById(R.id.spinnerTo));
        binding.buttonSubmit.setOnClickListener(v -> {
            ((FilterListener) getParentFragment()).applyFilters(getFilters());
            dismiss();
        });
        binding.buttonCancel.setOnClickListener(v -> dismiss());
        return view;
    }

    /**
     * The sort field comes from the first spinner; price sorts cheapest first, the others largest
     * or newest first. The second spinner's first entry (any price) leaves price at -1.
     */
    public PostFilters getFilters() {
        PostFilters filters = new PostFilters();
        filters.sortBy = getResources().getStringArray(R.array.sort_by_fields)[binding.spinnerFrom.getSelectedItemPosition()];
        if ("price".equals(filters.sortBy)) {
            filters.sortDirection = Query.Direction.ASCENDING;
        }
        int pricePosition = binding.spinnerTo.getSelectedItemPosition();
        if (pricePosition > 0) {
            filters.price = pricePosition;
        }
        return filters;
    }
}
