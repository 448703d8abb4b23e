/*
 * Binds the app checker layout. mapBindings fills an 8-entry array from viewIdMap, and the private
 * constructor casts slots 7, 2, 4, 5 and 6 into the superclass's fields. It then clears the root's
 * tag, attaches this binding and calls invalidateAll. There are no variables, so the only state is
 * dirtyFlags: invalidateAll sets it to 1 and requests a rebind, executeBindings resets it to 0
 * without touching views, and hasPendingBindings reports whether it is nonzero.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.cssg.greenclean.R;

public class ActivityAppCheckerBindingImpl extends ActivityAppCheckerBinding {

    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    // 初始化固定视图ID
    static {
        viewIdMap.put(R.id.rl_top, 1);
        viewIdMap.put(R.id.iv_back, 2);
        viewIdMap.put(R.id.tv_title, 3);
        viewIdMap.put(R.id.lottie, 4);
        viewIdMap.put(R.id.tv_tip, 5);
        viewIdMap.put(R.id.tv_tip2, 6);
        viewIdMap.put(R.id.fl_ad, 7);
    }

    public long dirtyFlags = -1L; // 脏标志，跟踪数据变化

    public ActivityAppCheckerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 8 is the highest slot, fl_ad at 7, plus one for the root.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, null, viewIdMap));
    }

    // 视图只映射一次，再交给父类构造
    private ActivityAppCheckerBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 7, the FrameLayout, comes first because the superclass lists it first. The casts
        // must match the layout, or inflation throws ClassCastException.
        super(bindingComponent, view,
                (FrameLayout) bindings[7],
                (ImageView) bindings[2],
                (LottieAnimationView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[6]);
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
