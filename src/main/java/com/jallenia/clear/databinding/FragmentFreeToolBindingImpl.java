/*
 * Builds the free-tool binding from an inflated root. mapBindings finds four text views by id, and
 * the private constructor hands them to the parent's fields. One dirty flag then schedules a
 * rebind, which only clears the flag because the layout has no variables or observed fields.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cssg.greenclean.R;

public class FragmentFreeToolBindingImpl extends FragmentFreeToolBinding {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, so the ids take 1
     * to 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_cooling, 1);
        sViewsWithIds.put(R.id.tv_battery_rank, 2);
        sViewsWithIds.put(R.id.tv_app_uninstall, 3);
        sViewsWithIds.put(R.id.tv_battery_repair, 4);
    }

    private long mDirtyFlags = -1L;

    public FragmentFreeToolBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 5 slots, the root plus the four mapped ids, with no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentFreeToolBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast indices match sViewsWithIds, so bindings[1] is the view with id tv_cooling and
        // bindings[4] the one with tv_battery_repair.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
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
            mDirtyFlags = 0;
        }
    }
}
