/*
 * Holds direct references to the six views of the photo album screen, assigned once in the
 * constructor, so callers reach them without searching the view tree. A subclass finds the views
 * and passes them in with the root.
 */
package com.jallenia.clear.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPhotoAlbumBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvCount;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView llEmpty;
    @NonNull
    public final android.widget.TextView btnDelete;

    /**
     * Parameter order must match the subclass call. Several arguments share the type TextView, so
     * a swap still compiles but wires the wrong view.
     */
    protected ActivityPhotoAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView ivBack,
            android.widget.TextView tvTitle,
            android.widget.TextView tvCount,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            android.widget.TextView llEmpty,
            android.widget.TextView btnDelete) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.tvCount = tvCount;
        this.recyclerView = recyclerView;
        this.llEmpty = llEmpty;
        this.btnDelete = btnDelete;
    }
}
