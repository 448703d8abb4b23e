/*
 * Exposes six views of a list layout as public final fields. One of them, titleBar, is itself the
 * binding of an included layout, not a plain view. The protected constructor stores each argument
 * in the field of the same name, and the subclass supplies them from its mapped array.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.*;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivitySmsCommonListBinding extends ViewDataBinding {
    @NonNull
    public final IncludeTitleBarWhiteBinding titleBar;
    @NonNull
    public final RecyclerView rvSms;
    @NonNull
    public final ImageView ivSelectAll;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final View llClean;
    @NonNull
    public final TextView tvClean;

    /**
     * Parameter order is the contract with the subclass's call: titleBar, then the RecyclerView,
     * ImageView, TextView, View and TextView.
     */
    protected ActivitySmsCommonListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            IncludeTitleBarWhiteBinding titleBar,
            RecyclerView rvSms,
            ImageView ivSelectAll,
            TextView tvCancel,
            View llClean,
            TextView tvClean) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.rvSms = rvSms;
        this.ivSelectAll = ivSelectAll;
        this.tvCancel = tvCancel;
        this.llClean = llClean;
        this.tvClean = tvClean;
    }
}
