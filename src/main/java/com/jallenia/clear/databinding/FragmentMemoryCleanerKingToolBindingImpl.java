/*
 * Binds the memory-cleaner tool fragment layout, whose root is a LinearLayout, to its ad container
 * and four tool entries. mapBindings finds the six ids of sViewsWithIds under the root and places
 * them in slots 1 to 6 of a seven-slot array. The private constructor casts five of those slots to
 * their widget types and passes them to the base class. The remaining methods keep a single dirty
 * flag that invalidation sets and executeBindings clears, and executeBindings updates no views.
 */
package com.jallenia.clear.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cssg.greenclean.R;

public class FragmentMemoryCleanerKingToolBindingImpl extends FragmentMemoryCleanerKingToolBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.state_top, 1);
        sViewsWithIds.put(R.id.scl_tool_flash_light, 2);
        sViewsWithIds.put(R.id.scl_tool_screen_light, 3);
        sViewsWithIds.put(R.id.fl_ad, 4);
        sViewsWithIds.put(R.id.scl_tool_light, 5);
        sViewsWithIds.put(R.id.scl_tool_glow_stick, 6);
    }

    public FragmentMemoryCleanerKingToolBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentMemoryCleanerKingToolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order matches the base parameters: the ad container (slot 4) comes first. It is
        // followed by slots 2, 6, 5 and 3, which are scl_tool_flash_light, scl_tool_glow_stick,
        // scl_tool_light and scl_tool_screen_light.
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[4]
            , (com.allen.library.shape.ShapeConstraintLayout) bindings[2]
            , (com.allen.library.shape.ShapeConstraintLayout) bindings[6]
            , (com.allen.library.shape.ShapeConstraintLayout) bindings[5]
            , (com.allen.library.shape.ShapeConstraintLayout) bindings[3]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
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
        // Returns false, so a change reported from any field does not trigger a rebind.
        return false;
    }



    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
