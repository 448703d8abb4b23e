/*
 * Binds the ad plug-in result layout. The public constructor runs mapBindings with viewIdMap, and
 * the private one picks four slots and forwards them to a public constructor whose component
 * parameter is typed Object. That constructor hands everything to the superclass. With no
 * variables bound, invalidateAll just raises dirtyFlags and calls requestRebind, executeBindings
 * lowers it again without updating views, and hasPendingBindings reads it, all under the instance
 * lock.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.allen.library.shape.ShapeRelativeLayout;
import com.cssg.greenclean.R;

// 绑定实现类（名称遵循 DataBinding 规范：布局文件名+Impl）
public class ActivityAdPlugResultBindingImpl extends ActivityAdPlugResultBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();


    static {
        viewIdMap.put(R.id.layout_title, 1);
        viewIdMap.put(R.id.iv_back, 2);
        viewIdMap.put(R.id.iv_ad_clean, 3);
        viewIdMap.put(R.id.tv_clean_ad_count, 4);
        viewIdMap.put(R.id.tv_clean_tips, 5);
        viewIdMap.put(R.id.fl_ad_container, 6);
    }

    /**
     * Has no initializer, so it starts at 0 until the constructor's invalidateAll sets it to 1.
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // 若脏标志不为0，说明有待处理的数据绑定更新，返回true
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {

        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 标记所有字段需要刷新，触发 executeBindings
            dirtyFlags = 1L;
        }
        // Schedules a later executeBindings pass instead of running it now.
        requestRebind();
    }

    public ActivityAdPlugResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the highest slot in viewIdMap, 6, plus one for the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private ActivityAdPlugResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must match the layout's view types. Slot 1 becomes the ShapeRelativeLayout
        // argument and slot 4 the TextView.
        this(bindingComponent, root, (FrameLayout) bindings[6], (ImageView) bindings[2],
                (ShapeRelativeLayout) bindings[1], (TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs last, after the root tag is set, so the binding begins with one pending pass.
        invalidateAll();
    }

    /**
     * 构造函数：创建绑定实例
     * @param bindingComponent 数据绑定组件（管理依赖）
     * @param view 布局对应的视图
     */
    public ActivityAdPlugResultBindingImpl(Object bindingComponent, View view, FrameLayout frameLayout,
                                           ImageView imageView, ShapeRelativeLayout shapeRelativeLayout,
                                           TextView textView) {
        super(bindingComponent, view, frameLayout, imageView, shapeRelativeLayout, textView);
    }
}
