package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the Mobile Ads banner view. No ad service is reached: the view only keeps the
 * request it was given and whether the activity has it paused, so the app's code can run.
 */
public class AdView extends View {

    private AdRequest mRequest;
    private boolean mPaused;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        mRequest = request;
    }

    public void resume() {
        mPaused = false;
    }

    public void pause() {
        mPaused = true;
    }

    public void destroy() {
        mRequest = null;
    }

    public boolean isLoaded() {
        return mRequest != null;
    }

    public boolean isPaused() {
        return mPaused;
    }
}
