/*
 * Holds typed references to twelve views of one inflated layout: text views, two progress bars,
 * two RecyclerViews, a LinearLayout and an ImageView, each in a public final field.
 * ActivitySlimmingDownBindingImpl maps the view tree and then calls the protected constructor.
 * That constructor fills every field exactly once, and nothing in this class reassigns them later.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySlimmingDownBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvStorageTip;

    @NonNull
    public final ProgressBar storageProgress;

    @NonNull
    public final TextView tvUsedPercent;

    @NonNull
    public final TextView tvStorageInfo;

    @NonNull
    public final TextView btnOneKeySlimming;

    @NonNull
    public final RecyclerView rvSlimming;

    @NonNull
    public final LinearLayout bigFileHeader;

    @NonNull
    public final ImageView ivBigFileSetting;

    @NonNull
    public final TextView tvProgress;

    @NonNull
    public final ProgressBar pbBigFile;

    @NonNull
    public final RecyclerView rvBigFile;

    @NonNull
    public final TextView tvDelete;

    /**
     * Each argument is stored in the field of the same name, so the subclass must pass views in
     * this exact order. Several neighbouring parameters share a type, such as the TextViews, so
     * the compiler would not catch a swapped pair; the wrong view would just end up in the field.
     */
    protected ActivitySlimmingDownBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvStorageTip,
            ProgressBar storageProgress,
            TextView tvUsedPercent,
            TextView tvStorageInfo,
            TextView btnOneKeySlimming,
            RecyclerView rvSlimming,
            LinearLayout bigFileHeader,
            ImageView ivBigFileSetting,
            TextView tvProgress,
            ProgressBar pbBigFile,
            RecyclerView rvBigFile,
            TextView tvDelete) {
        // _localFieldCount tells the base class how many observable fields it watches; the
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvStorageTip = tvStorageTip;
        this.storageProgress = storageProgress;
        this.tvUsedPercent = tvUsedPercent;
        this.tvStorageInfo = tvStorageInfo;
        this.btnOneKeySlimming = btnOneKeySlimming;
        this.rvSlimming = rvSlimming;
        this.bigFileHeader = bigFileHeader;
        this.ivBigFileSetting = ivBigFileSetting;
        this.tvProgress = tvProgress;
        this.pbBigFile = pbBigFile;
        this.rvBigFile = rvBigFile;
        this.tvDelete = tvDelete;
    }
}
