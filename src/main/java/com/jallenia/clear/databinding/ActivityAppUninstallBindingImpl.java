/*
 * Binds the app uninstall layout's top bar, tabs and pager. The public constructor maps views into
 * an 8-entry array through viewIdMap. The private one hands slots 2, 4, 3 and 7 to the superclass,
 * then clears the ConstraintLayout root's tag, attaches this binding and marks everything dirty.
 * With no variables, the dirtyFlags cycle of invalidateAll, executeBindings and hasPendingBindings
 * is the only logic, guarded by the instance lock.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.cssg.greenclean.R;
import com.google.android.material.tabs.TabLayout;

public class ActivityAppUninstallBindingImpl extends ActivityAppUninstallBinding {

    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    // 初始化固定视图ID
    static {
        viewIdMap.put(R.id.rl_top, 1);
        viewIdMap.put(R.id.iv_back, 2);
        viewIdMap.put(R.id.tv_title, 3);
        viewIdMap.put(R.id.tab_title, 4);
        viewIdMap.put(R.id.tab_rarely, 5);
        viewIdMap.put(R.id.tab_common, 6);
        viewIdMap.put(R.id.vp_list, 7);
    }

    public long dirtyFlags = -1L; // 脏标志，跟踪数据变化

    public ActivityAppUninstallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, null, viewIdMap));
    }

    // 视图只映射一次，再交给父类构造
    private ActivityAppUninstallBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The title TextView in slot 3 follows the TabLayout in slot 4 because that is the
        // superclass parameter order. A mismatched cast throws ClassCastException at inflation.
        super(bindingComponent, view,
                (ImageView) bindings[2],
                (TabLayout) bindings[4],
                (TextView) bindings[3],
                (ViewPager2) bindings[7]);
        ((ConstraintLayout) bindings[0]).setTag(null); // 清除根视图标签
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
        // Returns true for any ID and keeps no value.
        return true;
    }

    /**
     * Returns false, so no field change ever schedules a rebind.
     */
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
