/*
 * Builds the junk-detail screen's binding from six ids at slots 1 to 6, with the root in slot 0.
 * The title-bar slot holds a plain View, which includedRoot wraps into a ViewBinding whose getRoot
 * returns that view. The other slots are cast to their widget types. Afterwards the root's tag is
 * replaced by this binding and all bindings are marked dirty. executeBindings later only clears
 * that mark.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewbinding.ViewBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.cssg.greenclean.R;
import com.jallenia.clear.view.weight.RadarScanView;

public class ActivityTrashDetailBindingImpl extends ActivityTrashDetailBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.anim_view, 2);
        sViewsWithIds.put(R.id.tv_size, 3);
        sViewsWithIds.put(R.id.tv_select_all, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.tv_clean, 6);
    }

    private long mDirtyFlags = -1L;

    public ActivityTrashDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots hold the root plus six ids. Raising a slot number in the table also requires
        // raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityTrashDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, includedRoot((View) bindings[1]), (RadarScanView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (RecyclerView) bindings[5], (TextView) bindings[6]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** The title bar is an included plain layout: its binding only gives its root. */
    private static ViewBinding includedRoot(View view) {
        // ViewBinding has the single abstract method getRoot, so this lambda implements it. A null
        // slot yields a binding whose getRoot returns null.
        return () -> view;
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
