/*
 * Binds the APK cleaner layout, including a title bar that comes from an include. mapBindings
 * fills an 8-entry array. The private constructor casts slots 1, 4 and 7 and wraps slot 2 in
 * IncludeTitleBarWhiteBinding before calling the superclass. It then clears tags on contentLayout
 * and the root and attaches this binding. Without variables, invalidateAll and executeBindings
 * only set and clear dirtyFlags, which hasPendingBindings reports.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.cssg.greenclean.R;
import com.google.android.material.tabs.TabLayout;

public class ActivityApkCleanerBindingImpl extends ActivityApkCleanerBinding {

    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    // 初始化固定视图ID
    static {
        viewIdMap.put(R.id.title_bar, 2);
        viewIdMap.put(R.id.must_back_any, 3);
        viewIdMap.put(R.id.tab_title, 4);
        viewIdMap.put(R.id.tab_installed, 5);
        viewIdMap.put(R.id.tab_uninstalled, 6);
        viewIdMap.put(R.id.vp, 7);
    }

    public long dirtyFlags = -1L; // 脏标志，跟踪数据变化

    public ActivityApkCleanerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 8 is the highest slot, 7, plus one for the root at index 0.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, null, viewIdMap));
    }

    // 视图只映射一次，再交给父类构造
    private ActivityApkCleanerBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // If slot 2 is null, the superclass receives null in place of the title bar binding, so
        // code using that binding must allow for it.
        super(bindingComponent, view,
                (LinearLayout) bindings[1],
                (TabLayout) bindings[4],
                // 标题栏为 include 布局，存在时单独绑定
                (bindings[2] != null) ?
                        IncludeTitleBarWhiteBinding.bind((View) bindings[2]) : null,
                (ViewPager2) bindings[7]);
        // contentLayout is inherited. It must be non-null once the superclass constructor returns,
        // or this call throws NullPointerException.
        contentLayout.setTag(null);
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
