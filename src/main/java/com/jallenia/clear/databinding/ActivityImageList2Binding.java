/*
 * Abstract binding exposing a RecyclerView and two TextViews (empty-state text and clean button),
 * each final and assigned only by the protected constructor.
 */
package com.jallenia.clear.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityImageList2Binding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView llEmpty;
    @NonNull
    public final android.widget.TextView btnClean;

    /**
     * Argument order must match how the subclass casts its slot array, since both TextViews share
     * a type and a swap would still compile.
     */
    protected ActivityImageList2Binding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            android.widget.TextView llEmpty,
            android.widget.TextView btnClean) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.llEmpty = llEmpty;
        this.btnClean = btnClean;
    }
}
