/*
 * Base binding exposing the layout's LinearLayout as linError, a public final field set once by
 * the constructor from the view the subclass finds.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutNullDataBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout linError;

    protected LayoutNullDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout linError) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linError = linError;
    }
}
