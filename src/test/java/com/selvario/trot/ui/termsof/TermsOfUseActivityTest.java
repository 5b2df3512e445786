/*
 * Checks that termsTextView shows the terms_of_use_text string resource in full.
 */
package com.selvario.trot.ui.termsof;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.selvario.trot.shininsun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TermsOfUseActivityTest {

    @Test
    public void showsTermsText() {
        TermsOfUseActivity activity = Robolectric.buildActivity(TermsOfUseActivity.class).setup().get();
        TextView terms = activity.findViewById(R.id.termsTextView);
        assertEquals(activity.getString(R.string.terms_of_use_text), terms.getText().toString());
    }
}
