/*
 * Keeps the splash progress bar and the frame splashAdContainer as final fields. A subclass
 * supplies them along with the root, and no observed fields are registered.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPowerSplashBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar pbProgress;

    @NonNull
    public final FrameLayout splashAdContainer;

    protected ActivityPowerSplashBinding(Object _bindingComponent, View _root, ProgressBar pbProgress,
            FrameLayout splashAdContainer) {
        super(_bindingComponent, _root, 0);
        this.pbProgress = pbProgress;
        this.splashAdContainer = splashAdContainer;
    }
}
