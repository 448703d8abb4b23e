/*
 * Holds three final view references for one layout, an ImageView, an EditText and a TextView, set
 * once by the protected constructor after the base is built from the root.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final EditText et;
    @NonNull
    public final TextView tvSubmit;

    protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, EditText et, TextView tvSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.et = et;
        this.tvSubmit = tvSubmit;
    }
}
