/*
 * Builds the junk-list screen's binding. A static table maps ten view ids to slots 1 to 10, and
 * mapBindings walks the inflated tree into an eleven-slot array. The private constructor hands
 * those slots to the base class by position. It then clears the root's tag, stores this binding on
 * the root and marks everything dirty. executeBindings only clears that mark, since no variable
 * feeds a view.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.cssg.greenclean.R;

public class ActivityTrashClearBindingImpl extends ActivityTrashClearBinding {

    /**
     * Filled once when the class loads and shared by every instance. Each slot number here must
     * equal the index the private constructor reads for that view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root FrameLayout.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.loading_view, 2);
        sViewsWithIds.put(R.id.tv_total_size, 3);
        sViewsWithIds.put(R.id.iv_select_all, 4);
        sViewsWithIds.put(R.id.rv_trash, 5);
        sViewsWithIds.put(R.id.tv_clean, 6);
        sViewsWithIds.put(R.id.layout_clearing, 7);
        sViewsWithIds.put(R.id.lottie_clearing, 8);
        sViewsWithIds.put(R.id.tv_clearing_size, 9);
        sViewsWithIds.put(R.id.tv_clearing_tip, 10);
    }

    private long mDirtyFlags = -1L;

    public ActivityTrashClearBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 is one more than the highest slot, 10. Adding an id at slot 11 without
        // raising the count would overflow the array. An id absent from the layout leaves its slot
        // null, and that null is passed on unchanged as the field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ActivityTrashClearBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (LottieAnimationView) bindings[2],
                (TextView) bindings[3], (ImageView) bindings[4], (RecyclerView) bindings[5], (TextView) bindings[6],
                (View) bindings[7], (LottieAnimationView) bindings[8], (TextView) bindings[9], (TextView) bindings[10]);
        ((FrameLayout) bindings[0]).setTag(null);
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
