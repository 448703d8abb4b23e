/*
 * Builds the list layout's binding by mapping six ids into a 7-slot array and passing the slots,
 * in order, to the base-class constructor. Slot 1 goes through IncludeTitleBarWhiteBinding.bind
 * instead of a plain cast. Nothing is bound from data, so mDirtyFlags is the only state:
 * invalidateAll sets it and executeBindings clears it.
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

public class ActivitySmsCommonListBindingImpl extends ActivitySmsCommonListBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // title_bar takes slot 1; the constructor wraps its view with
        // IncludeTitleBarWhiteBinding.bind rather than casting it.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.rv_sms, 2);
        sViewsWithIds.put(R.id.iv_select_all, 3);
        sViewsWithIds.put(R.id.tv_cancel, 4);
        sViewsWithIds.put(R.id.ll_clean, 5);
        sViewsWithIds.put(R.id.tv_clean, 6);
    }

    private long mDirtyFlags = -1L;

    public ActivitySmsCommonListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 covers the six ids plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivitySmsCommonListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                IncludeTitleBarWhiteBinding.bind((View) bindings[1]),
                (RecyclerView) bindings[2],
                (ImageView) bindings[3],
                (TextView) bindings[4],
                (View) bindings[5],
                (TextView) bindings[6]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding as a tag on the root, so DataBindingUtil.getBinding can find it from
        // that view.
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
        // No layout variables exist, so the value is ignored and every id returns true.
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
