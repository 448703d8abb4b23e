/*
 * Holds final, typed references to eighteen views of one layout so callers can reach them without
 * looking each view up by id. A subclass finds the views and passes them to the protected
 * constructor, which stores each one exactly once. The base ViewDataBinding receives the binding
 * component and the root view. It also receives a local field count of zero, so the binding
 * observes no data objects and has nothing to refresh from them. Every field is public and final,
 * so the set of views is fixed for the binding's lifetime.
 */
package com.jallenia.clear.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract: an instance exists only through a subclass that locates the views and hands them to
 * the constructor; other code just reads the public fields.
 */
public abstract class ActivityWxclearBinding extends ViewDataBinding {
    @NonNull public final android.widget.ImageView ivBack;
    @NonNull public final com.allen.library.shape.ShapeLinearLayout layoutHeaderButton;
    /**
     * Typed as plain View, so callers get only View methods on it unless they cast.
     */
    @NonNull public final android.view.View butTitleRight;
    @NonNull public final com.airbnb.lottie.LottieAnimationView lottieScan;
    @NonNull public final android.widget.TextView tvSizeValue;
    @NonNull public final android.widget.TextView tvSizeUnit;
    @NonNull public final android.widget.TextView tvSizeTitle;
    @NonNull public final android.view.View layoutSelectedTip;
    @NonNull public final android.widget.TextView tvClearSize;
    @NonNull public final android.widget.ImageView ivSelectAll;
    @NonNull public final androidx.appcompat.widget.LinearLayoutCompat layoutClearItem;
    @NonNull public final android.widget.FrameLayout qqAdInfoContent;
    @NonNull public final android.view.View layoutStartClear;
    @NonNull public final com.jallenia.clear.view.weight.RippleView butStartClearRipple;
    @NonNull public final android.widget.TextView tvStartClear;
    @NonNull public final android.widget.ImageView butSelectAll;
    @NonNull public final android.widget.TextView tvSelectedSize;
    @NonNull public final android.widget.TextView tvClearBody;

    protected ActivityWxclearBinding(Object _bindingComponent, View _root, android.widget.ImageView ivBack, com.allen.library.shape.ShapeLinearLayout layoutHeaderButton, android.view.View butTitleRight, com.airbnb.lottie.LottieAnimationView lottieScan, android.widget.TextView tvSizeValue, android.widget.TextView tvSizeUnit, android.widget.TextView tvSizeTitle, android.view.View layoutSelectedTip, android.widget.TextView tvClearSize, android.widget.ImageView ivSelectAll, androidx.appcompat.widget.LinearLayoutCompat layoutClearItem, android.widget.FrameLayout qqAdInfoContent, android.view.View layoutStartClear, com.jallenia.clear.view.weight.RippleView butStartClearRipple, android.widget.TextView tvStartClear, android.widget.ImageView butSelectAll, android.widget.TextView tvSelectedSize, android.widget.TextView tvClearBody) {
        // Zero local fields means no observable is registered, so field changes never trigger a
        // rebind of this binding.
        super(_bindingComponent, _root, 0);
        this.ivBack = ivBack;
        this.layoutHeaderButton = layoutHeaderButton;
        this.butTitleRight = butTitleRight;
        this.lottieScan = lottieScan;
        this.tvSizeValue = tvSizeValue;
        this.tvSizeUnit = tvSizeUnit;
        this.tvSizeTitle = tvSizeTitle;
        this.layoutSelectedTip = layoutSelectedTip;
        this.tvClearSize = tvClearSize;
        this.ivSelectAll = ivSelectAll;
        this.layoutClearItem = layoutClearItem;
        this.qqAdInfoContent = qqAdInfoContent;
        this.layoutStartClear = layoutStartClear;
        this.butStartClearRipple = butStartClearRipple;
        this.tvStartClear = tvStartClear;
        this.butSelectAll = butSelectAll;
        this.tvSelectedSize = tvSelectedSize;
        this.tvClearBody = tvClearBody;
    }
}
