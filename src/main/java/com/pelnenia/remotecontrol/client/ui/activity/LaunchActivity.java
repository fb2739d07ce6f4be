/*
 * Launch screen that reads a stored privacy-agreement flag and goes straight to MainActivity when
 * it is set; otherwise it shows a privacy dialog whose callback either stores the flag and moves
 * on, or closes the app screen on refusal.
 */
package com.pelnenia.remotecontrol.client.ui.activity;

import a4.PrefsProvider;
import a4.SharedPrefs;

import android.content.Intent;
import android.os.Bundle;

import com.pelnenia.remotecontrol.client.MainActivity;
import com.pelnenia.remotecontrol.client.R;

import d4.BaseActivity;

import e4.PrivacyDialog;

import k4.Unit;

import m3.SplashBinding;

/**
 * 欢迎页面
 */
public final class LaunchActivity extends BaseActivity<SplashBinding> {

    public static final int NO_FLAGS = 0;

    /**
     * Preference key for the agreement flag; a missing value reads as false, so a first launch
     * always shows the dialog.
     */
    private static final String PRIVACY_AGREEMENT = "privacy_agreement";

    public LaunchActivity() {
        super(R.layout.activity_splash, false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!(Boolean) SharedPrefs.get(PrefsProvider.preferences(this), PRIVACY_AGREEMENT, Boolean.FALSE)) {
            PrivacyDialog dialog = new PrivacyDialog();
            dialog.callback = it -> {
                if ((Boolean) it) {
                    SharedPrefs.put(PrefsProvider.preferences(this), PRIVACY_AGREEMENT, Boolean.TRUE);
                    PrefsProvider.prefs.clearCache();
                    startActivity(MainActivity.class);
                } else {
                    finish();
                }
                // The callback must return a value, so it returns the Unit singleton.
                return Unit.INSTANCE;
            };
            dialog.show(this);
        } else {
            startActivity(MainActivity.class);
        }
    }

    /**
     * 页面跳转
     */
    private void startActivity(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        startActivity(intent);
        // Finishing after launching removes this screen from the back stack.
        finish();
    }

}
