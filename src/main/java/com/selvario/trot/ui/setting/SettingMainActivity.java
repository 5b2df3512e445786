/*
 * Settings menu with two text rows, each given a listener object that receives this activity: one
 * for notification settings and one for the terms of use.
 */
package com.selvario.trot.ui.setting;

import android.os.Bundle;

import app.setting.listener.SettingNotificationListener;
import app.setting.listener.SettingTermsListener;
import app.trot.core.ui.base.BaseActivity;

import com.selvario.trot.shininsun.R;

public final class SettingMainActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_main);
        findViewById(R.id.notificationSettingTextView).setOnClickListener(new SettingNotificationListener(this));
        findViewById(R.id.termsOfUseTextView).setOnClickListener(new SettingTermsListener(this));
    }
}
