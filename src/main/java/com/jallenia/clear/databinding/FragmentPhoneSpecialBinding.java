/*
 * Holds six views of its page as public final fields, set once by the constructor: two
 * ShapeConstraintLayouts, a FrameLayout, two RecyclerViews and an appcompat Toolbar.
 */
package com.jallenia.clear.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The special-cleaners page: the picture and video cards, the tool grid, the cleaner list, the ad and the top bar, under the names its fragment reads. */
public abstract class FragmentPhoneSpecialBinding extends ViewDataBinding {
    @NonNull
    public final com.allen.library.shape.ShapeConstraintLayout clImage;
    @NonNull
    public final com.allen.library.shape.ShapeConstraintLayout clVideo;
    @NonNull
    public final android.widget.FrameLayout flAd;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSpecial;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvTools;
    @NonNull
    public final androidx.appcompat.widget.Toolbar topBar;

    /**
     * Argument order matters: clImage and clVideo share a type, as do rvSpecial and rvTools, so
     * swapping either pair compiles but crosses the fields.
     */
    protected FragmentPhoneSpecialBinding(Object _bindingComponent, View _root,
            com.allen.library.shape.ShapeConstraintLayout clImage,
            com.allen.library.shape.ShapeConstraintLayout clVideo,
            android.widget.FrameLayout flAd,
            androidx.recyclerview.widget.RecyclerView rvSpecial,
            androidx.recyclerview.widget.RecyclerView rvTools,
            androidx.appcompat.widget.Toolbar topBar) {
        // The local field count is fixed at 0, so no observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.clImage = clImage;
        this.clVideo = clVideo;
        this.flAd = flAd;
        this.rvSpecial = rvSpecial;
        this.rvTools = rvTools;
        this.topBar = topBar;
    }
}
