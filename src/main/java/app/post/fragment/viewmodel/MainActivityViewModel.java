package app.post.fragment.viewmodel;

import androidx.lifecycle.ViewModel;

import app.post.fragment.PostFilters;

/**
 * Keeps the list's filters across configuration changes. They start as newest first.
 */
public final class MainActivityViewModel extends ViewModel {

    public PostFilters filters = new PostFilters();

    public MainActivityViewModel() {
        filters.sortBy = "timestamp";
    }
}
