/*
 * Binds the animated transitions layout. mapBindings collects the views listed in viewIdMap into a
 * 12-entry array, but the superclass constructor receives only the component, the root and 0. The
 * private constructor then clears the root's tag and attaches this binding with setRootTag.
 * invalidateAll sets dirtyFlags and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reads it, all under the instance lock.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cssg.greenclean.R;

public class ActivityAnimatedTransitionsBindingImpl extends ActivityAnimatedTransitionsBinding {

    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    /**
     * The -1 set here is replaced by 1 when the constructor body calls invalidateAll, since field
     * initializers run right after super returns.
     */
    public long dirtyFlags = -1L; // 脏标志，跟踪数据变化

    // 初始化所有子视图ID映射
    static {
        viewIdMap.put(R.id.cl_splash, 1);
        viewIdMap.put(R.id.lv_body, 2);
        viewIdMap.put(R.id.tv_progress, 3);
        viewIdMap.put(R.id.rcv, 4);
        viewIdMap.put(R.id.tv_tips, 5);
        viewIdMap.put(R.id.tv_progress_bottom, 6);
        viewIdMap.put(R.id.tv_tips_bottom, 7);
        viewIdMap.put(R.id.cl_result, 8);
        viewIdMap.put(R.id.lottie, 9);
        viewIdMap.put(R.id.iv, 10);
        viewIdMap.put(R.id.tv_second_result, 11);
    }

    public ActivityAnimatedTransitionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 12 is the highest slot, 11, plus one for the root.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 12, null, viewIdMap));
    }

    // 视图只映射一次，再交给父类构造
    private ActivityAnimatedTransitionsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
            super(bindingComponent, view, 0);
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
        // Accepts any variable ID by returning true, and the value is not kept.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
