/*
 * Keeps nine views of the result screen as final fields that a subclass supplies once. They are a
 * Lottie result animation, a list, a frame named resultAd, a confirm button, three texts and two
 * icons.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.allen.library.shape.ShapeButton;

public abstract class ActivityResultBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LottieAnimationView lottieResult;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final FrameLayout resultAd;
    @NonNull
    public final ShapeButton tvConfirm;
    @NonNull
    public final TextView tvResult;
    @NonNull
    public final TextView tvTips;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ImageView ivClose;

    /**
     * tvResult, tvTips and tvTitle are all TextView, and ivBack and ivClose are both ImageView. A
     * subclass must pass them in exactly this order, since a swap compiles but binds the wrong
     * view.
     */
    protected ActivityResultBinding(Object _bindingComponent, View _root, ImageView ivBack,
                                    LottieAnimationView lottieResult, RecyclerView recyclerView,
                                    FrameLayout resultAd, ShapeButton tvConfirm, TextView tvResult,
                                    TextView tvTips, TextView tvTitle, ImageView ivClose) {
        super(_bindingComponent, _root, 0);
        this.ivBack = ivBack;
        this.lottieResult = lottieResult;
        this.recyclerView = recyclerView;
        this.resultAd = resultAd;
        this.tvConfirm = tvConfirm;
        this.tvResult = tvResult;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
        this.ivClose = ivClose;
    }
}
