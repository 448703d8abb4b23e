/*
 * Holds the views of a video clearing screen: a back button, a title, an icon, a Lottie animation
 * view, the video list, a background layout and a size value with a separate unit label. A
 * subclass supplies them, and the constructor assigns each to the same-named field.
 */
package com.jallenia.clear.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMainVideoClearBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.ImageView ivIcon;
    /**
     * A LottieAnimationView from the Lottie library, so animation playback is controlled through
     * its own methods rather than through this binding.
     */
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lottieView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.LinearLayout layoutBg;
    @NonNull
    public final android.widget.TextView tvSize;
    @NonNull
    public final android.widget.TextView tvUnit;

    /**
     * tvSize and tvUnit are separate TextViews, so a size number and its unit are set
     * independently.
     */
    protected ActivityMainVideoClearBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView ivBack,
            android.widget.TextView tvTitle,
            android.widget.ImageView ivIcon,
            com.airbnb.lottie.LottieAnimationView lottieView,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            android.widget.LinearLayout layoutBg,
            android.widget.TextView tvSize,
            android.widget.TextView tvUnit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.ivIcon = ivIcon;
        this.lottieView = lottieView;
        this.recyclerView = recyclerView;
        this.layoutBg = layoutBg;
        this.tvSize = tvSize;
        this.tvUnit = tvUnit;
    }
}
