/*
 * Finds fifteen id-bearing views of one file-list layout through mapBindings and passes eight of
 * them, cast to their widget types, to the superclass. After the fields are set, construction
 * clears the root RelativeLayout's tag, stores the binding on the root view and requests a first
 * bind. No variables or expressions exist, so the dirty flag only tracks that bind.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cssg.greenclean.R;

public class ActivityRepeatFileClearBindingImpl extends ActivityRepeatFileClearBinding  {

    /**
     * Slot 0 is the root RelativeLayout; fifteen ids fill slots 1 to 15.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_title, 1);
        sViewsWithIds.put(R.id.rl_top, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.ll_info_title, 5);
        sViewsWithIds.put(R.id.tv_delete_music_num, 6);
        sViewsWithIds.put(R.id.tv_total_music_num, 7);
        sViewsWithIds.put(R.id.iv_all_selected, 8);
        sViewsWithIds.put(R.id.pb, 9);
        sViewsWithIds.put(R.id.tv_inspect, 10);
        sViewsWithIds.put(R.id.rcv_file, 11);
        sViewsWithIds.put(R.id.btn_clear, 12);
        sViewsWithIds.put(R.id.rl_loading, 13);
        sViewsWithIds.put(R.id.tv_progress, 14);
        sViewsWithIds.put(R.id.tv_cancel, 15);
    }

    public ActivityRepeatFileClearBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: the root plus fifteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private ActivityRepeatFileClearBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read as 12, 3, 9, 11, 13, 15, 10, 14 in the superclass's order. Slot 12 must
        // be a Button and slot 15 a ShapeTextView in the layout, or the cast throws
        // ClassCastException. The TextViews at 10 and 14 could be swapped and still compile.
        super(bindingComponent, root
            , (android.widget.Button) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.allen.library.shape.ShapeTextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        // Runs after the root's layout tag is cleared and stores this binding on the root view for
        // later lookup.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // 1 is the only bit used; hasPendingBindings stays true until executeBindings zeroes it.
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
        // With no expressions, the bind consists only of zeroing the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
