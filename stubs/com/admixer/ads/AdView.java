/*
 * Stand-in for AdMixer's banner AdView (an ad service, not served): a plain grey placeholder
 * that says "AD", as no ad server can fill it.
 */
package com.admixer.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public final class AdView extends TextView {

    public AdInfo adInfo;

    public boolean paused;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("AD");
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.DKGRAY);
    }

    public void setAdInfo(AdInfo info, Activity activity) {
        adInfo = info;
    }

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
    }
}
