/*
 * Holds the twenty-three views of this cleaning screen as final fields. They run from the title
 * frame and back icon, through the size texts, to the start controls with their ripple and Lottie
 * icon. A subclass finds the views and passes them all in one constructor call, and nothing is
 * looked up again later. No observed fields are registered, so the views change only when calling
 * code sets them directly.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.allen.library.shape.ShapeLinearLayout;
import com.jallenia.clear.view.weight.RippleView;

public abstract class ActivityQqclearBinding extends ViewDataBinding {
    @NonNull public final ShapeLinearLayout butDepthQq;
    /**
     * bgViewColor and ivQqBg are typed as plain View, so only View methods are available on them
     * without a cast.
     */
    @NonNull public final View bgViewColor;
    @NonNull public final ImageView butSelectAll;
    @NonNull public final ImageView ivBack;
    @NonNull public final RippleView butStartClearRipple;
    @NonNull public final ImageView flQq;
    @NonNull public final View ivQqBg;
    @NonNull public final ImageView ivQqDetapIco;
    @NonNull public final ImageView ivQqProgressBar;
    @NonNull public final ImageView ivQqclear;
    /**
     * Typed as a Lottie view so that animation playback can be driven on it directly.
     */
    @NonNull public final LottieAnimationView ivStartAdIc;
    @NonNull public final ImageView ivTop;
    @NonNull public final LinearLayoutCompat layoutClearItem;
    @NonNull public final LinearLayout layoutSizeView;
    @NonNull public final FrameLayout layoutTitle;
    @NonNull public final ShapeLinearLayout llStartBg;
    @NonNull public final FrameLayout qqAdInfoContent;
    @NonNull public final TextView tvSizeValue;
    @NonNull public final TextView tvSizeUnit;
    @NonNull public final TextView tvQqDetapTxt;
    @NonNull public final TextView tvSelectedSize;
    @NonNull public final TextView tvStartClear;
    @NonNull public final TextView tvSizeTip;

    /**
     * All twenty-three arguments are positional, and many share the type ImageView or TextView. A
     * subclass that reorders them still compiles but might assign, say, tvSizeUnit's view to
     * tvSizeValue, so keep this list, the field order and the subclass call in step.
     */
    protected ActivityQqclearBinding(Object _bindingComponent, View _root, ShapeLinearLayout butDepthQq,
            View bgViewColor, ImageView butSelectAll, ImageView ivBack, RippleView butStartClearRipple, ImageView flQq,
            View ivQqBg, ImageView ivQqDetapIco, ImageView ivQqProgressBar, ImageView ivQqclear,
            LottieAnimationView ivStartAdIc, ImageView ivTop, LinearLayoutCompat layoutClearItem,
            LinearLayout layoutSizeView, FrameLayout layoutTitle, ShapeLinearLayout llStartBg,
            FrameLayout qqAdInfoContent, TextView tvSizeValue, TextView tvSizeUnit, TextView tvQqDetapTxt,
            TextView tvSelectedSize, TextView tvStartClear, TextView tvSizeTip) {
        super(_bindingComponent, _root, 0);
        this.butDepthQq = butDepthQq;
        this.bgViewColor = bgViewColor;
        this.butSelectAll = butSelectAll;
        this.ivBack = ivBack;
        this.butStartClearRipple = butStartClearRipple;
        this.flQq = flQq;
        this.ivQqBg = ivQqBg;
        this.ivQqDetapIco = ivQqDetapIco;
        this.ivQqProgressBar = ivQqProgressBar;
        this.ivQqclear = ivQqclear;
        this.ivStartAdIc = ivStartAdIc;
        this.ivTop = ivTop;
        this.layoutClearItem = layoutClearItem;
        this.layoutSizeView = layoutSizeView;
        this.layoutTitle = layoutTitle;
        this.llStartBg = llStartBg;
        this.qqAdInfoContent = qqAdInfoContent;
        this.tvSizeValue = tvSizeValue;
        this.tvSizeUnit = tvSizeUnit;
        this.tvQqDetapTxt = tvQqDetapTxt;
        this.tvSelectedSize = tvSelectedSize;
        this.tvStartClear = tvStartClear;
        this.tvSizeTip = tvSizeTip;
    }
}
