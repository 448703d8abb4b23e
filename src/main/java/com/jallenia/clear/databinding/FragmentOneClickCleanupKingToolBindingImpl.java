/*
 * Binds the one-click cleanup tool fragment layout under a NestedScrollView root. mapBindings
 * places tv_tool_title, ll_tool_item_container, rcv_main_function and fl_ad in slots 1 to 4 of a
 * five-slot array. The base class gets fl_ad (slot 4) and rcv_main_function (slot 3). No data is
 * bound, so invalidateAll marks the single dirty bit and schedules executeBindings, which resets
 * it.
 */
package com.jallenia.clear.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cssg.greenclean.R;

public class FragmentOneClickCleanupKingToolBindingImpl extends FragmentOneClickCleanupKingToolBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_tool_title, 1);
        sViewsWithIds.put(R.id.ll_tool_item_container, 2);
        sViewsWithIds.put(R.id.rcv_main_function, 3);
        sViewsWithIds.put(R.id.fl_ad, 4);
    }

    public FragmentOneClickCleanupKingToolBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FragmentOneClickCleanupKingToolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root comes first and bindingComponent last, matching this base class's constructor.
        super(root
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , bindingComponent
            );
        ((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        // This overwrites the all-ones initial flag with 1 and requests a rebind, so the binding
        // reports pending work until executeBindings runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public final void executeBindings() {
        // The flag is cleared under the same lock hasPendingBindings uses, so that method never
        // sees a half-written long.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
