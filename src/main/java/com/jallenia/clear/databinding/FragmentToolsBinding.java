/*
 * Base binding with no view fields or variables; it only forwards the component, root and local
 * field count to ViewDataBinding.
 */
package com.jallenia.clear.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentToolsBinding extends ViewDataBinding {

    protected FragmentToolsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
