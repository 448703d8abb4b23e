/*
 * Holds a single nested binding of type LayoutNullDataBinding, stored once by the protected
 * constructor along with the arguments passed to ViewDataBinding.
 */
package com.jallenia.clear.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentBaseToolbarViewPagerBinding extends ViewDataBinding {
    @NonNull
    public final LayoutNullDataBinding error;

    protected FragmentBaseToolbarViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LayoutNullDataBinding error) {
        super(_bindingComponent, _root, _localFieldCount);
        this.error = error;
    }
}
