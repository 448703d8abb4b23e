/*
 * Holds the settings screen's back image and RecyclerView as final fields. Both are set once, from
 * slots 1 and 2.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityUserSettingsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Arguments follow slot order, back image first. Since the fields are final, the views cannot
     * be swapped later.
     */
    protected ActivityUserSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
    }
}
