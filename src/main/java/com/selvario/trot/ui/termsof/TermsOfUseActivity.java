/*
 * Static screen that only inflates the terms-of-use layout and has no further logic.
 */
package com.selvario.trot.ui.termsof;

import android.os.Bundle;

import app.trot.core.ui.base.BaseActivity;

import com.selvario.trot.shininsun.R;

public final class TermsOfUseActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_of_use);
    }
}
