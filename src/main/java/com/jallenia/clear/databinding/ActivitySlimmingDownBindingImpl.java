/*
 * Builds the binding for the slimming layout from an inflated root. A static table gives each view
 * id a slot, mapBindings walks the tree and fills a 13-slot array, and the private constructor
 * hands slots 1 to 12 to the base-class fields. No variables or expressions are bound, so the only
 * state is mDirtyFlags: invalidateAll sets it and executeBindings clears it.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cssg.greenclean.R;

public class ActivitySlimmingDownBindingImpl extends ActivitySlimmingDownBinding {

    /**
     * Slot 0 is kept for the root, so ids start at 1. For example, R.id.rv_slimming maps to 6 and
     * becomes the sixth view argument, which is rvSlimming.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_storage_tip, 1);
        sViewsWithIds.put(R.id.storage_progress, 2);
        sViewsWithIds.put(R.id.tv_used_percent, 3);
        sViewsWithIds.put(R.id.tv_storage_info, 4);
        sViewsWithIds.put(R.id.btn_one_key_slimming, 5);
        sViewsWithIds.put(R.id.rv_slimming, 6);
        sViewsWithIds.put(R.id.big_file_header, 7);
        sViewsWithIds.put(R.id.iv_big_file_setting, 8);
        sViewsWithIds.put(R.id.tv_progress, 9);
        sViewsWithIds.put(R.id.pb_big_file, 10);
        sViewsWithIds.put(R.id.rv_big_file, 11);
        sViewsWithIds.put(R.id.tv_delete, 12);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 1 before any
     * bind runs.
     */
    private long mDirtyFlags = -1L;

    public ActivitySlimmingDownBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the twelve id slots plus the root at index 0, so the array has room for index 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private ActivitySlimmingDownBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (ProgressBar) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (RecyclerView) bindings[6],
                (LinearLayout) bindings[7],
                (ImageView) bindings[8],
                (TextView) bindings[9],
                (ProgressBar) bindings[10],
                (RecyclerView) bindings[11],
                (TextView) bindings[12]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty right away, so a first executeBindings is scheduled for the new
        // instance.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the scheduled executeBindings runs, and true again
            // after each invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to write into the views, so a rebind only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
}
