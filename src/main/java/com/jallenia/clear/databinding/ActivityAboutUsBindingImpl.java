/*
 * Binds the about-us layout's views. The public constructor walks the inflated tree once with
 * mapBindings, which puts each view listed in viewIdMap into its slot of an Object array. The
 * private constructor casts those slots into the superclass's fields. No variables are bound, so
 * invalidateAll only sets dirtyFlags to 1 and requests a rebind, executeBindings sets it back to 0
 * without touching any view, and hasPendingBindings reports whether it is still nonzero, each
 * under the instance lock.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cssg.greenclean.R;

public class ActivityAboutUsBindingImpl extends ActivityAboutUsBinding {

    /**
     * Slot numbers for mapBindings. Slot 0 holds the root, so the highest slot here, 8, needs an
     * array of 9 entries.
     */
    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    // 初始化固定视图ID
    static {
        viewIdMap.put(R.id.iv_back, 1);
        viewIdMap.put(R.id.tv_version_channel, 2);
        viewIdMap.put(R.id.ll_policy, 3);
        viewIdMap.put(R.id.ll_agreement, 4);
        viewIdMap.put(R.id.extraInfoLayout, 5);
        viewIdMap.put(R.id.ll_qq, 6);
        viewIdMap.put(R.id.tv_qq, 7);
        viewIdMap.put(R.id.tv_version, 8);
    }

    public long dirtyFlags = -1L; // 脏标志，跟踪数据变化

    public ActivityAboutUsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, null, viewIdMap));
    }

    // 视图只映射一次，再交给父类构造
    private ActivityAboutUsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 1 comes first,
        // then slot 4 before slot 3. Each cast must match the view type in the layout, or
        // inflation throws ClassCastException.
        super(bindingComponent, view,
                (ImageView) bindings[1],
                (LinearLayout) bindings[4],
                (LinearLayout) bindings[3],
                (LinearLayout) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (TextView) bindings[2]);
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
        // Returns true for every variable ID and stores nothing, since no field here holds a
        // variable.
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
