/*
 * Keeps ten view fields for the repeat-file cleaning screen, filled from nine views a subclass
 * passes in. The fields cover the scan and result layouts, a bottom bar, a progress bar, texts and
 * a clear button, and the list is exposed under two field names.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeLinearLayout;

public abstract class ActivityRepeatBixfileClearBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout resultLayout;

    @NonNull
    public final LinearLayout scanLayout;

    @NonNull
    public final ShapeLinearLayout bottomLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    /** The same list as recyclerView. */
    @NonNull
    public final RecyclerView rvFiles;

    @NonNull
    public final TextView tvTotalSize;

    @NonNull
    public final TextView tvProgress;

    @NonNull
    public final TextView tvGroupCount;

    @NonNull
    public final TextView btnClear;

    /**
     * Nine view parameters fill ten fields, because rvFiles takes no parameter of its own and
     * copies recyclerView.
     */
    protected ActivityRepeatBixfileClearBinding(Object _bindingComponent, View _root,
            LinearLayout resultLayout, LinearLayout scanLayout, ShapeLinearLayout bottomLayout,
            ProgressBar progressBar, RecyclerView recyclerView, TextView tvTotalSize, TextView tvProgress,
            TextView tvGroupCount, TextView btnClear) {
        super(_bindingComponent, _root, 0);
        this.resultLayout = resultLayout;
        this.scanLayout = scanLayout;
        this.bottomLayout = bottomLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        // Both names point at one RecyclerView object, so an adapter or layout manager set through
        // either field is what the other returns.
        this.rvFiles = recyclerView;
        this.tvTotalSize = tvTotalSize;
        this.tvProgress = tvProgress;
        this.tvGroupCount = tvGroupCount;
        this.btnClear = btnClear;
    }
}
