/*
 * Holds four final views, a RecyclerView, an ImageView, a LinearLayout and a TextView, set once by
 * a subclass. A getter returns the ImageView under a second name.
 */
package com.jallenia.clear.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentDepthFileBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.ImageView selectAllIcon;
    @NonNull
    public final android.widget.LinearLayout clearLayout;
    @NonNull
    public final android.widget.TextView clearText;

    /**
     * Stores the arguments as passed, in field order, with no null check.
     */
    protected FragmentDepthFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            android.widget.ImageView selectAllIcon,
            android.widget.LinearLayout clearLayout,
            android.widget.TextView clearText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.selectAllIcon = selectAllIcon;
        this.clearLayout = clearLayout;
        this.clearText = clearText;
    }

    /**
     * Returns the same object as the public selectAllIcon field, so both names reach one view.
     */
    public android.widget.ImageView getIvSelectAll() {
        return selectAllIcon;
    }
}
