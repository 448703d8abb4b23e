/*
 * Keeps eight views of a repeat-file cleaning screen as final fields, set once by a subclass.
 * Among them are a loading layout with a progress bar, a cancel button, a file list and a clear
 * button.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeTextView;

public abstract class ActivityRepeatFileClearBinding extends ViewDataBinding {
    @NonNull
    public final Button btnClear;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ProgressBar pb;

    @NonNull
    public final RecyclerView rcvFile;

    @NonNull
    public final RelativeLayout rlLoading;

    @NonNull
    public final ShapeTextView tvCancel;

    @NonNull
    public final TextView tvInspect;

    @NonNull
    public final TextView tvProgress;

    /**
     * Views are bound by position. tvInspect and tvProgress are both TextView, so reordering them
     * in a subclass call compiles but mixes up the two labels.
     */
    protected ActivityRepeatFileClearBinding(Object _bindingComponent, View _root, Button btnClear,
            ImageView ivBack, ProgressBar pb, RecyclerView rcvFile, RelativeLayout rlLoading,
            ShapeTextView tvCancel, TextView tvInspect, TextView tvProgress) {
        super(_bindingComponent, _root, 0);
        this.btnClear = btnClear;
        this.ivBack = ivBack;
        this.pb = pb;
        this.rcvFile = rcvFile;
        this.rlLoading = rlLoading;
        this.tvCancel = tvCancel;
        this.tvInspect = tvInspect;
        this.tvProgress = tvProgress;
    }
}
