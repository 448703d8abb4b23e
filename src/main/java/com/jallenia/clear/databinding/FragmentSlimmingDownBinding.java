/*
 * Holds thirteen views of a slimming page as public final fields, set once by the constructor from
 * the argument of the same name. Six are TextViews, two ProgressBars, two LinearLayouts and two
 * RecyclerViews, and one is a FrameLayout.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSlimmingDownBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvHintTop;

    /**
     * disPb and llsdProgress are both ProgressBars held in separate fields, so each is updated on
     * its own.
     */
    @NonNull
    public final ProgressBar disPb;

    @NonNull
    public final TextView tvDisPer;

    @NonNull
    public final TextView tvAllCount;

    @NonNull
    public final LinearLayout rlNotice;

    @NonNull
    public final RecyclerView rvSlimming;

    @NonNull
    public final TextView tvFileDes;

    @NonNull
    public final ProgressBar llsdProgress;

    @NonNull
    public final RecyclerView rvFileInformation;

    @NonNull
    public final LinearLayout llRemove;

    @NonNull
    public final TextView tvRemove;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final FrameLayout flAd;

    /**
     * Parameters of one type sit next to or near each other, such as disPb and llsdProgress or
     * rvSlimming and rvFileInformation. A swap between them still compiles, so the order the
     * subclass passes them in alone decides which field gets which view.
     */
    protected FragmentSlimmingDownBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvHintTop,
            ProgressBar disPb,
            TextView tvDisPer,
            TextView tvAllCount,
            LinearLayout rlNotice,
            RecyclerView rvSlimming,
            TextView tvFileDes,
            ProgressBar llsdProgress,
            RecyclerView rvFileInformation,
            LinearLayout llRemove,
            TextView tvRemove,
            TextView tvDelete,
            FrameLayout flAd) {
        // _localFieldCount is forwarded as given, and the Impl subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvHintTop = tvHintTop;
        this.disPb = disPb;
        this.tvDisPer = tvDisPer;
        this.tvAllCount = tvAllCount;
        this.rlNotice = rlNotice;
        this.rvSlimming = rvSlimming;
        this.tvFileDes = tvFileDes;
        this.llsdProgress = llsdProgress;
        this.rvFileInformation = rvFileInformation;
        this.llRemove = llRemove;
        this.tvRemove = tvRemove;
        this.tvDelete = tvDelete;
        this.flAd = flAd;
    }
}
