/*
 * Base binding holding seven typed views, including a LottieAnimationView, as public final fields.
 * Its subclass finds the views in the inflated layout and passes them, in this order, to the
 * constructor.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;

public abstract class ActivityMfSucceedBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LottieAnimationView animView;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final LinearLayout layoutBg;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final LinearLayout llSucceed;
    @NonNull
    public final LinearLayout llInfo;

    /**
     * Passes the field count up first, so the ViewDataBinding state exists before the view fields
     * are assigned. Each field is written only here.
     */
    protected ActivityMfSucceedBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBack,
            LottieAnimationView animView,
            TextView tvTitle,
            LinearLayout layoutBg,
            ImageView ivIcon,
            LinearLayout llSucceed,
            LinearLayout llInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.animView = animView;
        this.tvTitle = tvTitle;
        this.layoutBg = layoutBg;
        this.ivIcon = ivIcon;
        this.llSucceed = llSucceed;
        this.llInfo = llInfo;
    }
}
