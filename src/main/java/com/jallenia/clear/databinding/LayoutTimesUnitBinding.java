/*
 * Base binding with no view fields or variables; the constructor simply forwards to
 * ViewDataBinding.
 */
package com.jallenia.clear.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutTimesUnitBinding extends ViewDataBinding {
    protected LayoutTimesUnitBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
