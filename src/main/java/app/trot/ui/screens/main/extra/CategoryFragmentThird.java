/*
 * Inflates the third tab's layout and wires its settings button to open SettingMainActivity.
 */
package app.trot.ui.screens.main.extra;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.base.BaseFragment;

import com.selvario.trot.shininsun.R;
import com.selvario.trot.ui.setting.SettingMainActivity;

import kotlin.Pair;

import org.jetbrains.anko.internals.AnkoInternals;

/**
 * The third tab: the way into the settings.
 */
public final class CategoryFragmentThird extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category_third, container, false);
        view.findViewById(R.id.settingButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Anko's createIntent builds an explicit Intent for SettingMainActivity with no
                // extras, since the Pair array is empty. requireContext throws
                // IllegalStateException if the fragment is not attached.
                startActivity(AnkoInternals.createIntent(requireContext(), SettingMainActivity.class, new Pair[0]));
            }
        });
        return view;
    }
}
