package app.base;

import androidx.fragment.app.Fragment;

/**
 * Base of the tab fragments. Fragments that cache their views clear the cache here.
 */
public abstract class BaseFragment extends Fragment {

    public void clearCachedViews() {
    }
}
