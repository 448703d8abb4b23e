/*
 * Holds final references to an ImageView, a ProgressBar and a TextView from one layout; the
 * protected constructor stores them once, after building the base from the root.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.*;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFindVirusBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView tvProgress;

    /**
     * Callers must pass the three views in field order.
     */
    protected ActivityFindVirusBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBack,
            ProgressBar progressBar,
            TextView tvProgress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.progressBar = progressBar;
        this.tvProgress = tvProgress;
    }
}
