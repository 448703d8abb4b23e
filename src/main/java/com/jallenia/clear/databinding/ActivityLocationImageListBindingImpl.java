/*
 * Concrete binding for a LinearLayout-rooted layout with fifteen id-mapped entries. The public
 * constructor maps the tree into sixteen slots. The private one casts fourteen of them to views
 * and wraps slot 2 in a nested menu binding. It then clears the root's tag, registers on the root
 * and requests the first rebind; only the dirty flag changes during binding.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.*;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.cssg.greenclean.R;

public class ActivityLocationImageListBindingImpl extends ActivityLocationImageListBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.lay_title, 1);
        sViewsWithIds.put(R.id.lay_menu, 2);
        sViewsWithIds.put(R.id.tv_management, 3);
        sViewsWithIds.put(R.id.iv_refresh, 4);
        sViewsWithIds.put(R.id.ly_management, 5);
        sViewsWithIds.put(R.id.tv_select, 6);
        sViewsWithIds.put(R.id.iv_select_all, 7);
        sViewsWithIds.put(R.id.tv_count, 8);
        sViewsWithIds.put(R.id.iv_delete, 9);
        sViewsWithIds.put(R.id.recycler_view, 10);
        sViewsWithIds.put(R.id.layout_empty, 11);
        sViewsWithIds.put(R.id.empty_view, 12);
        sViewsWithIds.put(R.id.tv_delete, 13);
        sViewsWithIds.put(R.id.tv_erase, 14);
        sViewsWithIds.put(R.id.guide_layout, 15);
    }

    /**
     * Starts at -1L, every bit set, so hasPendingBindings is true until executeBindings first
     * runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityLocationImageListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: the root at 0 plus the fifteen ids lay_title to guide_layout at 1 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private ActivityLocationImageListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The nested LayoutLocationMenuBinding is created here, before the base constructor runs,
        // from whatever view slot 2 holds; casts such as slot 10 to RecyclerView or slot 7 to
        // ImageView throw ClassCastException on a type mismatch.
        super(bindingComponent, root, 0,
                (View) bindings[1],
                LayoutLocationMenuBinding.bind((View) bindings[2]),
                (TextView) bindings[3],
                (View) bindings[4],
                (View) bindings[5],
                (TextView) bindings[6],
                (ImageView) bindings[7],
                (TextView) bindings[8],
                (View) bindings[9],
                (RecyclerView) bindings[10],
                (View) bindings[11],
                (View) bindings[12],
                (TextView) bindings[13],
                (TextView) bindings[14],
                (View) bindings[15]);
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
            // Clearing the flag is the whole binding pass, as no variables exist to push into
            // views.
            mDirtyFlags = 0;
        }
    }
}
