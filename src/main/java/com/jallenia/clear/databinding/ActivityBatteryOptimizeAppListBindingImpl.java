/*
 * Binds the battery optimization app list layout, with a back button and two RecyclerViews.
 * mapBindings fills a 4-entry array, and the private constructor passes slots 1 to 3 in order to
 * the superclass. It then clears the LinearLayout root's tag, attaches this binding and calls
 * invalidateAll. The only state is dirtyFlags: invalidateAll sets it, executeBindings clears it
 * and hasPendingBindings reads it, each under the instance lock.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.cssg.greenclean.R;

public class ActivityBatteryOptimizeAppListBindingImpl extends ActivityBatteryOptimizeAppListBinding {

    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    // 初始化固定视图ID
    static {
        viewIdMap.put(R.id.iv_back, 1);
        viewIdMap.put(R.id.rcv_close, 2);
        viewIdMap.put(R.id.rcv_open, 3);
    }

    public long dirtyFlags = -1L; // 脏标志，跟踪数据变化

    public ActivityBatteryOptimizeAppListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 4 is the highest slot, 3, plus one for the root at index 0.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, viewIdMap));
    }

    // 视图只映射一次，再交给父类构造
    private ActivityBatteryOptimizeAppListBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Both lists are RecyclerViews. Slot 2 (rcv_close) precedes slot 3 (rcv_open) in the
        // superclass parameters.
        super(bindingComponent, view,
                (ImageView) bindings[1],
                (RecyclerView) bindings[2],
                (RecyclerView) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null); // 清除根视图标签
        setRootTag(view);
        invalidateAll(); // 初始化数据绑定
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this always returns false.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 标记所有字段变化，触发UI刷新
            dirtyFlags = 1L;
        }
        requestRebind(); // 触发数据绑定更新
    }
}
