/*
 * Finds four views by id for the dialog layout and passes them to the abstract binding. It keeps a
 * dirty flag that invalidateAll sets and executeBindings clears. No variable or observable is
 * bound, so a rebind writes nothing.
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
import com.wx.wheelview.widget.WheelView;

public class DialogLoanTypeBindingImpl extends DialogLoanTypeBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The resource ids differ from the field names: slot 1 goes to tvDialogCancle, 2 to
        // tvDialogConfirm, 3 to tvDialogTitle and 4 to wheelView. Slot 0 is the root, hence 5
        // slots.
        sViewsWithIds.put(R.id.must_dialog_cancle_any, 1);
        sViewsWithIds.put(R.id.must_dialog_confirm_any, 2);
        sViewsWithIds.put(R.id.must_dialog_title_tv, 3);
        sViewsWithIds.put(R.id.must_wheel_view, 4);
    }

    private long mDirtyFlags = -1L;

    public DialogLoanTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    /**
     * Needed because the cast of slot 4 to WheelView<Object> cannot be checked at run time; only
     * the raw WheelView type is verified.
     */
    @SuppressWarnings("unchecked")
    private DialogLoanTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // After super returns, the root in slot 0 is cast to LinearLayout. This throws
        // ClassCastException if the layout's root is another type.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
                (WheelView<Object>) bindings[4]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first rebind, which writes no view.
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
        // Returns true for any variable and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting the flag is the only effect of a rebind.
            mDirtyFlags = 0;
        }
    }
}
