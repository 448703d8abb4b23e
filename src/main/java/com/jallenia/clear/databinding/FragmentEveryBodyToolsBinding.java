/*
 * Holds four final TextView references, stored once by a subclass through the protected
 * constructor. The local field count passes straight to ViewDataBinding.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentEveryBodyToolsBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvImageClear;
    @NonNull
    public final TextView tvRootScan;
    @NonNull
    public final TextView tvVideoClear;
    @NonNull
    public final TextView tvWxClear;

    /**
     * All four parameters are TextViews, so their order is not type-checked; swapping two binds
     * the wrong view.
     */
    protected FragmentEveryBodyToolsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvImageClear,
            TextView tvRootScan,
            TextView tvVideoClear,
            TextView tvWxClear) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvImageClear = tvImageClear;
        this.tvRootScan = tvRootScan;
        this.tvVideoClear = tvVideoClear;
        this.tvWxClear = tvWxClear;
    }
}
