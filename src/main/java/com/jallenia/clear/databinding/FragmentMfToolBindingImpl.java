/*
 * Binds the tool fragment layout under a NestedScrollView root to its ad container, six
 * ShapeLinearLayout entries, a ShapeTextView and a TextView. mapBindings fills an 11-slot array:
 * the root goes in slot 0 and the ten ids of sViewsWithIds go in slots 1 to 10. The private
 * constructor casts nine of those slots and passes them to the base class. The binding carries no
 * variables: invalidateAll sets the dirty flag and requests a rebind, and executeBindings clears
 * it without changing any view.
 */
package com.jallenia.clear.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cssg.greenclean.R;

public class FragmentMfToolBindingImpl extends FragmentMfToolBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The count 11 given to mapBindings is one more than the largest slot here, 10, so adding
        // an id at a new slot means raising that count.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.tv_name2, 2);
        sViewsWithIds.put(R.id.tv_go_thin, 3);
        sViewsWithIds.put(R.id.fl_ad, 4);
        sViewsWithIds.put(R.id.ll_sjjs, 5);
        sViewsWithIds.put(R.id.ll_dcjw, 6);
        sViewsWithIds.put(R.id.ll_hdpx, 7);
        sViewsWithIds.put(R.id.ll_wlcs, 8);
        sViewsWithIds.put(R.id.ll_eyrjjc, 9);
        sViewsWithIds.put(R.id.ll_sjbd, 10);
    }

    public FragmentMfToolBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private FragmentMfToolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base parameters. Slot 4 (fl_ad) comes first, then the six ll_
        // entries as slots 6, 9, 7, 10, 5 and 8, then tv_go_thin (slot 3) and tv_name2 (slot 2).
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[4]
            , (com.allen.library.shape.ShapeLinearLayout) bindings[6]
            , (com.allen.library.shape.ShapeLinearLayout) bindings[9]
            , (com.allen.library.shape.ShapeLinearLayout) bindings[7]
            , (com.allen.library.shape.ShapeLinearLayout) bindings[10]
            , (com.allen.library.shape.ShapeLinearLayout) bindings[5]
            , (com.allen.library.shape.ShapeLinearLayout) bindings[8]
            , (com.allen.library.shape.ShapeTextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        ((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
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
            // Returns true whatever the id, with nothing stored.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
