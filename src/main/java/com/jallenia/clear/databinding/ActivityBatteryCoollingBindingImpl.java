/*
 * Binds the battery cooling layout. mapBindings collects five views into a 6-entry array. The
 * private constructor passes the back ImageView, the Lottie animation and the ShapeTextView tip
 * from slots 2, 4 and 5 to the superclass, then clears the root's tag, attaches this binding and
 * calls invalidateAll. executeBindings only clears dirtyFlags, which invalidateAll sets and
 * hasPendingBindings reads under the instance lock.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.allen.library.shape.ShapeTextView;
import com.cssg.greenclean.R;

public class ActivityBatteryCoollingBindingImpl extends ActivityBatteryCoollingBinding {

    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    // 初始化固定视图ID
    static {
        viewIdMap.put(R.id.rl_top, 1);
        viewIdMap.put(R.id.iv_back, 2);
        viewIdMap.put(R.id.tv_title, 3);
        viewIdMap.put(R.id.lottie, 4);
        // tv_tip is cast to ShapeTextView in the constructor, so this ID must name that view type
        // in the layout.
        viewIdMap.put(R.id.tv_tip, 5);
    }

    public long dirtyFlags = -1L; // 脏标志，跟踪数据变化

    public ActivityBatteryCoollingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 6 is the highest slot, 5, plus one for the root.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, viewIdMap));
    }

    // 视图只映射一次，再交给父类构造
    private ActivityBatteryCoollingBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (ImageView) bindings[2],
                (LottieAnimationView) bindings[4],
                (ShapeTextView) bindings[5]);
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
        // Schedules executeBindings for later rather than running it here.
        requestRebind(); // 触发数据绑定更新
    }
}
