/*
 * Base binding holding two typed views, a back ImageView and a settings TextView, as public final
 * fields. Both are assigned once in the constructor.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPermissionGuideBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvSettings;

    protected ActivityPermissionGuideBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, TextView tvSettings) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvSettings = tvSettings;
    }
}
