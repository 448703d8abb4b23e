/*
 * Holds three views of a result layout, a back ImageView and two TextViews, each stored once by
 * the protected constructor in the field of the same name.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.*;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySmsResultBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvResult;

    /**
     * Argument order must match slots 1 to 3 of the subclass's array; tvTitle and tvResult share a
     * type.
     */
    protected ActivitySmsResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBack,
            TextView tvTitle,
            TextView tvResult) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.tvResult = tvResult;
    }
}
