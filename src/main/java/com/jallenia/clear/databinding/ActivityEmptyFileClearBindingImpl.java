/*
 * Resolves the twelve fields from a LinearLayout root: mapBindings fills a thirteen-slot array
 * from the id table, and the private constructor casts slots into the base fields in order. Slots
 * 2 to 12 go to the fields from layoutHeader on, while rootLayout receives slot 0, the root
 * itself. The constructor then clears the root's plain tag, attaches the binding and invalidates;
 * executeBindings sets nothing and only zeroes the dirty flag.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cssg.greenclean.R;

public class ActivityEmptyFileClearBindingImpl extends ActivityEmptyFileClearBinding {

    /**
     * Id to slot index for mapBindings, indices 1 to 12; the cast order in the private constructor
     * relies on these numbers.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.layout_header, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_count, 4);
        sViewsWithIds.put(R.id.list_layout, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.empty_view, 7);
        sViewsWithIds.put(R.id.bottom_bar, 8);
        sViewsWithIds.put(R.id.clear_button, 9);
        sViewsWithIds.put(R.id.finish_layout, 10);
        sViewsWithIds.put(R.id.fl_ad, 11);
        sViewsWithIds.put(R.id.tv_finish, 12);
    }

    private long mDirtyFlags = -1L;

    public ActivityEmptyFileClearBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the largest index, 12, plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private ActivityEmptyFileClearBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view of another type at any slot makes its cast throw here, at construction, rather
        // than later on first use.
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[0],
                (LinearLayout) bindings[2],
                (ImageView) bindings[3],
                (TextView) bindings[4],
                (FrameLayout) bindings[5],
                (RecyclerView) bindings[6],
                (TextView) bindings[7],
                (FrameLayout) bindings[8],
                (TextView) bindings[9],
                (LinearLayout) bindings[10],
                (FrameLayout) bindings[11],
                (TextView) bindings[12]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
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
            // Nonzero from construction or any invalidate until executeBindings runs.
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
