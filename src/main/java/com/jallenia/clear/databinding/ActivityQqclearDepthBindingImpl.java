/*
 * Finds the id-bearing views of one layout through mapBindings and a twelve-slot array, then
 * passes seven of them, cast to their widget types, to the superclass. Construction ends by
 * clearing the root tag, registering the binding on the root view and marking a first bind as
 * pending. No variables are bound, so the dirty flag only tracks that pending bind.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.allen.library.shape.ShapeLinearLayout;
import com.cssg.greenclean.R;

public class ActivityQqclearDepthBindingImpl extends ActivityQqclearDepthBinding  {

    /**
     * Slot 0 is the root ShapeLinearLayout; eleven ids fill slots 1 to 11.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_title, 1);
        sViewsWithIds.put(R.id.but_title_back, 2);
        sViewsWithIds.put(R.id.iv_bg_ab, 3);
        sViewsWithIds.put(R.id.but_depth_wx, 4);
        sViewsWithIds.put(R.id.iv_wx_detap_ico, 5);
        sViewsWithIds.put(R.id.tv_wx_detap_txt, 6);
        sViewsWithIds.put(R.id.ivTop, 7);
        sViewsWithIds.put(R.id.layout_size_view, 8);
        sViewsWithIds.put(R.id.tv_clear_size, 9);
        sViewsWithIds.put(R.id.tv_clear_unit, 10);
        sViewsWithIds.put(R.id.layout_clear_usable_item, 11);
    }

    public ActivityQqclearDepthBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root plus eleven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private ActivityQqclearDepthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read as 2, 3, 11, 8, 1, 9, 10. Slot 3 is cast to LottieAnimationView, so the
        // view with id iv_bg_ab must be one in the layout. Slots 9 and 10 are both TextViews, so
        // swapping them would still compile.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        ((ShapeLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The flag holds all ones from its initializer at this point; this call sets it to 1 and
        // schedules executeBindings.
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
        // Reads under the same lock the writers use, so a non-zero flag set on another thread is
        // seen here.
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
        // With nothing to evaluate, the bind is just zeroing the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
