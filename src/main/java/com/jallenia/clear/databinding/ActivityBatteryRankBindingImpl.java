/*
 * Binds the battery rank layout. mapBindings fills a 6-entry array from viewIdMap. The private
 * constructor passes the root, the ad FrameLayout in slot 4, the RecyclerView in slot 5 and the
 * binding component to the superclass, then clears the root's tag, attaches this binding and calls
 * invalidateAll. The dirtyFlags field is the only state: invalidateAll sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports it, all under the instance
 * lock.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.cssg.greenclean.R;

// 类名与布局名一致：ActivityBatteryRankBinding → ActivityBatteryRankBindingImpl
public class ActivityBatteryRankBindingImpl extends ActivityBatteryRankBinding {

    // ========== 视图ID与索引映射 ==========
    // 使用静态初始化块预加载ID映射
    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(R.id.fl_top, 1);
        viewIdMap.put(R.id.iv_back, 2);
        viewIdMap.put(R.id.tv_title, 3);
        viewIdMap.put(R.id.fl_ad, 4);
        viewIdMap.put(R.id.recycler_view, 5);
    }

    // ========== 状态管理 ==========
    public long dirtyFlags = -1L; // 脏标志，跟踪数据变化

    // ========== 构造方法（DataBinding标准签名） ==========
    public ActivityBatteryRankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 6 is the highest slot, recycler_view at 5, plus one for the root.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, viewIdMap));
    }

    // 视图只映射一次，再交给父类构造
    private ActivityBatteryRankBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // This superclass constructor takes the view first and the binding component last.
        super(view, // 绑定当前视图
                (FrameLayout) bindings[4],
                (RecyclerView) bindings[5],
                bindingComponent
        );

        // 根视图布局类型为ConstraintLayout
        ((ConstraintLayout) bindings[0]).setTag(null); // 清除根视图标签
        // 设置根标签（DataBinding规范）
        setRootTag(view);
        // 初始化数据绑定（若有数据变量）
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clears the flag only, and no view is updated here.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any nonzero value means a pass is pending.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // ========== 必须实现的抽象方法（父类要求） ==========

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // 无变量需要处理，直接返回true
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 无数据字段监听，返回false
        return false;
    }

    @Override
    public final void invalidateAll() {
        // 标记所有字段为无效，触发更新
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }


}
