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

    protected ActivityMfSucceedBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBack,
            LottieAnimationView animView,
            TextView tvTitle,
            LinearLayout layoutBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.animView = animView;
        this.tvTitle = tvTitle;
        this.layoutBg = layoutBg;
    }
}
