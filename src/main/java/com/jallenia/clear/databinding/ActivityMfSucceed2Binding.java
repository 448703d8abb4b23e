/*
 * Base binding that stores five typed views of a layout in public final fields. A subclass
 * resolves the views and passes them, with a local field count, to the constructor.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMfSucceed2Binding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvBtn;
    @NonNull
    public final FrameLayout flAd;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final LinearLayout layoutBg;

    /**
     * Forwards the field count to ViewDataBinding and then assigns each view once. The argument
     * order is fixed by this signature.
     */
    protected ActivityMfSucceed2Binding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBack,
            TextView tvBtn,
            FrameLayout flAd,
            TextView tvTitle,
            LinearLayout layoutBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvBtn = tvBtn;
        this.flAd = flAd;
        this.tvTitle = tvTitle;
        this.layoutBg = layoutBg;
    }
}
