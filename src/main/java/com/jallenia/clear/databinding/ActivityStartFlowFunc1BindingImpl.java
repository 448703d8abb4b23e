/*
 * Builds the binding for the first flow layout. It maps eighteen ids into a 19-slot array and
 * hands slots 1 to 18 to fields a to r in order. There are no variables or observed fields, so a
 * rebind only resets mDirtyFlags, which invalidateAll sets under the instance lock and
 * executeBindings clears.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.cssg.greenclean.R;

public class ActivityStartFlowFunc1BindingImpl extends ActivityStartFlowFunc1Binding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot n becomes the n-th constructor argument. For example, flow1_back at 1 goes to a and
        // flow1_speed_btn at 3 goes to c. After slots 1 and 2, the ids come in groups of four (3
        // to 6, 7 to 10, 11 to 14, 15 to 18), each in speed, trash, scan, cool order.
        sViewsWithIds.put(R.id.flow1_back, 1);
        sViewsWithIds.put(R.id.flow1_count, 2);
        sViewsWithIds.put(R.id.flow1_speed_btn, 3);
        sViewsWithIds.put(R.id.flow1_trash_btn, 4);
        sViewsWithIds.put(R.id.flow1_scan_btn, 5);
        sViewsWithIds.put(R.id.flow1_cool_btn, 6);
        sViewsWithIds.put(R.id.flow1_speed_done, 7);
        sViewsWithIds.put(R.id.flow1_trash_done, 8);
        sViewsWithIds.put(R.id.flow1_scan_done, 9);
        sViewsWithIds.put(R.id.flow1_cool_done, 10);
        sViewsWithIds.put(R.id.flow1_speed_desc, 11);
        sViewsWithIds.put(R.id.flow1_trash_desc, 12);
        sViewsWithIds.put(R.id.flow1_scan_desc, 13);
        sViewsWithIds.put(R.id.flow1_cool_desc, 14);
        sViewsWithIds.put(R.id.flow1_speed_title, 15);
        sViewsWithIds.put(R.id.flow1_trash_title, 16);
        sViewsWithIds.put(R.id.flow1_scan_title, 17);
        sViewsWithIds.put(R.id.flow1_cool_title, 18);
    }

    private long mDirtyFlags = -1L;

    public ActivityStartFlowFunc1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the eighteen id slots plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private ActivityStartFlowFunc1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every slot is cast to TextView, so each listed id must be a TextView, or a subclass of
        // it, in the layout; otherwise construction throws ClassCastException.
        super(bindingComponent, root, 0,
            (TextView) bindings[1],
            (TextView) bindings[2],
            (TextView) bindings[3],
            (TextView) bindings[4],
            (TextView) bindings[5],
            (TextView) bindings[6],
            (TextView) bindings[7],
            (TextView) bindings[8],
            (TextView) bindings[9],
            (TextView) bindings[10],
            (TextView) bindings[11],
            (TextView) bindings[12],
            (TextView) bindings[13],
            (TextView) bindings[14],
            (TextView) bindings[15],
            (TextView) bindings[16],
            (TextView) bindings[17],
            (TextView) bindings[18]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first bind; until it runs, hasPendingBindings returns true.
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
