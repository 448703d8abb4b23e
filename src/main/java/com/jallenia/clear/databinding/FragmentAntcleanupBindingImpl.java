/*
 * Finds seven TextViews by id and stores them in the abstract binding. It tracks whether a rebind
 * is pending with one flag guarded by the instance lock. Rebinding clears that flag and nothing
 * else.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cssg.greenclean.R;

public class FragmentAntcleanupBindingImpl extends FragmentAntcleanupBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 7 follow the order of the parent constructor's TextView parameters. Slot 0 is
        // the root, so mapBindings asks for 8.
        sViewsWithIds.put(R.id.tv_battery_optimize, 1);
        sViewsWithIds.put(R.id.tv_memory_release, 2);
        sViewsWithIds.put(R.id.tv_network, 3);
        sViewsWithIds.put(R.id.tv_security_scan, 4);
        sViewsWithIds.put(R.id.tv_battery_rank, 5);
        sViewsWithIds.put(R.id.tv_device_info, 6);
        sViewsWithIds.put(R.id.tv_phone_cooling, 7);
    }

    /**
     * -1 marks a rebind as pending from creation; the constructor's invalidateAll then sets it to
     * 1.
     */
    private long mDirtyFlags = -1L;

    public FragmentAntcleanupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FragmentAntcleanupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot index matches its position in the parent's parameter list; for example, slot 4
        // becomes tvSecurityScan.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first rebind after the root is tagged.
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
            // Reads under the lock, so a flag set on another thread is seen here.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing here ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
