/*
 * Keeps only the back icon of the screen light layout as a final field, passing the root and
 * observed-field count through to the superclass.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityScreenLightBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;

    protected ActivityScreenLightBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
    }
}
