/*
 * Builds the binding for the second flow layout. It maps three ids into a 4-slot array and passes
 * slots 1 to 3 to fields a, b and c. With nothing bound from data, the dirty flag only records a
 * pending rebind: invalidateAll sets it and executeBindings clears it.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.airbnb.lottie.LottieAnimationView;
import com.cssg.greenclean.R;

public class ActivityStartFlowFunc2BindingImpl extends ActivityStartFlowFunc2Binding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // flow2_back at slot 1 becomes the TextView argument. flow2_anim and flow2_button at slots
        // 2 and 3 are both cast to LottieAnimationView.
        sViewsWithIds.put(R.id.flow2_back, 1);
        sViewsWithIds.put(R.id.flow2_anim, 2);
        sViewsWithIds.put(R.id.flow2_button, 3);
    }

    private long mDirtyFlags = -1L;

    public ActivityStartFlowFunc2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the three ids plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityStartFlowFunc2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
            (TextView) bindings[1],
            (LottieAnimationView) bindings[2],
            (LottieAnimationView) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Defers executeBindings to a later pass; hasPendingBindings returns true in the meantime.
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
