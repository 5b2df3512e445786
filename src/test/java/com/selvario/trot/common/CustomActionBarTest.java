/*
 * Checks that two screens show their own bar in place of the support action bar, with a title and
 * icons that differ per screen. The settings screen shows the close icon and hides back, and terms
 * of use does the reverse. assertBar compares the title with a string resource and each icon's
 * visibility with the expected constant.
 */
package com.selvario.trot.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.selvario.trot.shininsun.R;
import com.selvario.trot.ui.setting.SettingMainActivity;
import com.selvario.trot.ui.termsof.TermsOfUseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomActionBarTest {

    private static void assertBar(AppCompatActivity activity, int titleId, int closeVisibility, int backVisibility) {
        // A null support action bar means the title comes from the screen's own bar views, not
        // from a theme-provided action bar.
        assertNull(activity.getSupportActionBar());
        assertEquals(activity.getString(titleId), ((TextView) activity.findViewById(R.id.nameTextView)).getText().toString());
        assertEquals(closeVisibility, activity.findViewById(R.id.closeImageView).getVisibility());
        assertEquals(backVisibility, activity.findViewById(R.id.backIcon).getVisibility());
    }

    @Test
    public void titleAndCloseFlagComeFromAttributes() {
        assertBar(Robolectric.buildActivity(SettingMainActivity.class).setup().get(),
                R.string.setting_title, View.VISIBLE, View.GONE);
        assertBar(Robolectric.buildActivity(TermsOfUseActivity.class).setup().get(),
                R.string.terms_of_use_title, View.GONE, View.VISIBLE);
    }
}
