/*
 * Holds typed references to seven views of one layout as public final fields, each assigned once
 * in the constructor. A subclass looks the views up and passes them in. Because the fields are
 * final, a different view tree needs a new binding object.
 */
package com.jallenia.clear.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMfQqclearBinding extends ViewDataBinding {
    @NonNull public final android.widget.ImageView ivBack;
    @NonNull public final com.airbnb.lottie.LottieAnimationView ivStatus;
    @NonNull public final android.widget.TextView tvSize;
    @NonNull public final android.widget.TextView tvUnit;
    @NonNull public final android.widget.ImageView ivSelectAll;
    @NonNull public final androidx.appcompat.widget.LinearLayoutCompat layoutClearItem;
    @NonNull public final com.jallenia.clear.view.weight.RippleView butStartClearRipple;

    /**
     * Takes no field count and always passes 0 to ViewDataBinding, so this binding tracks no
     * observable fields. Callers must supply the seven views in the same order as the fields.
     */
    protected ActivityMfQqclearBinding(Object _bindingComponent, View _root, android.widget.ImageView ivBack, com.airbnb.lottie.LottieAnimationView ivStatus, android.widget.TextView tvSize, android.widget.TextView tvUnit, android.widget.ImageView ivSelectAll, androidx.appcompat.widget.LinearLayoutCompat layoutClearItem, com.jallenia.clear.view.weight.RippleView butStartClearRipple) {
        super(_bindingComponent, _root, 0);
        this.ivBack = ivBack;
        this.ivStatus = ivStatus;
        this.tvSize = tvSize;
        this.tvUnit = tvUnit;
        this.ivSelectAll = ivSelectAll;
        this.layoutClearItem = layoutClearItem;
        this.butStartClearRipple = butStartClearRipple;
    }
}
