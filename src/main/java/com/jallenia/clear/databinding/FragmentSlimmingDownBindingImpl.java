/*
 * Builds the slimming binding from an inflated root. mapBindings fills a 13-slot array with the
 * root and twelve views found by id, and the constructor casts those slots into the parent's
 * thirteen fields. A dirty flag set at construction is cleared by executeBindings, which binds
 * nothing else because the layout has no variables.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cssg.greenclean.R;

public class FragmentSlimmingDownBindingImpl extends FragmentSlimmingDownBinding {

    /**
     * Maps twelve ids to slots 1 to 12, and slot 0 is the root, which gives mapBindings its count
     * of 13.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_hint_top, 1);
        sViewsWithIds.put(R.id.dis_pb, 2);
        sViewsWithIds.put(R.id.tv_dis_per, 3);
        sViewsWithIds.put(R.id.tv_all_count, 4);
        sViewsWithIds.put(R.id.rl_notice, 5);
        sViewsWithIds.put(R.id.rv_slimming, 6);
        sViewsWithIds.put(R.id.tv_file_des, 7);
        sViewsWithIds.put(R.id.llsd_progress, 8);
        sViewsWithIds.put(R.id.rv_file_information, 9);
        sViewsWithIds.put(R.id.ll_remove, 10);
        sViewsWithIds.put(R.id.tv_remove, 11);
        sViewsWithIds.put(R.id.fl_ad, 12);
    }

    private long mDirtyFlags = -1L;

    public FragmentSlimmingDownBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private FragmentSlimmingDownBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, and each cast matches its slot's id: slot
        // 2 is dis_pb, cast to ProgressBar, slot 5 is rl_notice, cast to LinearLayout, and slot 12
        // is fl_ad, cast to FrameLayout.
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (ProgressBar) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (LinearLayout) bindings[5],
                (RecyclerView) bindings[6],
                (TextView) bindings[7],
                (ProgressBar) bindings[8],
                (RecyclerView) bindings[9],
                (LinearLayout) bindings[10],
                (TextView) bindings[11],
                (TextView) bindings[11],
                (FrameLayout) bindings[12]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs last in the constructor, after every field is set and the root tagged, so any
        // rebind it schedules finds the fields already assigned.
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
            mDirtyFlags = 0;
        }
    }
}
