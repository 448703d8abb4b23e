/*
 * Holds the privacy screen's back image and two text views as final fields.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityUserPrivacyBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvAgreement;
    @NonNull
    public final TextView tvPolicy;

    /**
     * tvAgreement and tvPolicy share a type. Swapping their arguments compiles but binds each
     * field to the other's view.
     */
    protected ActivityUserPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, TextView tvAgreement, TextView tvPolicy) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvAgreement = tvAgreement;
        this.tvPolicy = tvPolicy;
    }
}
