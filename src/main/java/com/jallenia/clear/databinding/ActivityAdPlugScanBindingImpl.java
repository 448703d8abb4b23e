/*
 * Binds the ad plug-in scan layout. mapBindings fills a 22-entry array from viewIdMap, the private
 * constructor casts sixteen of those slots, and a public constructor passes them unchanged to the
 * superclass. The root's plain tag is cleared and setRootTag attaches this binding to it before
 * invalidateAll marks the binding dirty. No variables or observed fields exist, so dirtyFlags is
 * the only state: invalidateAll sets it to 1 and requests a rebind, executeBindings resets it to
 * 0, and hasPendingBindings reports it, each under the instance lock.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.cssg.greenclean.R;

// 绑定实现类（名称遵循 DataBinding 规范：布局文件名+Impl）
public class ActivityAdPlugScanBindingImpl extends ActivityAdPlugScanBinding {

    // 视图ID与绑定字段的映射（用于快速查找视图）
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Starts at 0 by default. The constructor's invalidateAll raises it to 1, so one pass is
     * pending from the start.
     */
    public long dirtyFlags;

    static {
        // 初始化所有绑定字段的视图ID映射
        viewIdMap.put(R.id.iv_back, 1);
        // Slots run from 1 to 21 without gaps. A new view would take slot 22, and any bindings
        // array sized from this map must grow to match.
        viewIdMap.put(R.id.anim_scan_ad, 2);
        viewIdMap.put(R.id.iv_ad_clean, 3);

        viewIdMap.put(R.id.tv_scan_result, 4);
        viewIdMap.put(R.id.tv_scan_tips, 5);
        viewIdMap.put(R.id.tv_plug_num_name, 6);

        viewIdMap.put(R.id.tv_plug_num, 7);
        viewIdMap.put(R.id.tv_plug_dialog_name, 8);
        viewIdMap.put(R.id.tv_dialog_num, 9);

        viewIdMap.put(R.id.tv_plug_cache_name, 10);
        viewIdMap.put(R.id.tv_cache_num, 11);
        viewIdMap.put(R.id.tv_plug_push_name, 12);

        viewIdMap.put(R.id.tv_push_num, 13);
        viewIdMap.put(R.id.tv_plug_auto_name, 14);
        viewIdMap.put(R.id.tv_auto_num, 15);

        // Cast to RelativeLayout in the constructor, so this ID must name a RelativeLayout in the
        // layout.
        viewIdMap.put(R.id.rl_loading, 16);
        viewIdMap.put(R.id.fl_ad_container, 17);
        viewIdMap.put(R.id.layout_bottom_action, 18);

        viewIdMap.put(R.id.pb_ad_plug, 19);
        viewIdMap.put(R.id.stv_clean_ad_plug, 20);
        // Passed on as a plain View, so any view type works for this ID.
        viewIdMap.put(R.id.v_anchor, 21);
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any nonzero value counts as pending. After construction only 0, from executeBindings,
        // and 1, from invalidateAll, are written.
        synchronized (this) {
            // 若脏标志不为0，说明有待处理的数据绑定更新，返回true
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {

        // Returns true for every variable ID and stores nothing, since no field here holds a
        // variable.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 标记所有字段需要刷新，触发 executeBindings
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    public ActivityAdPlugScanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the highest slot, 21, plus one for the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, viewIdMap));
    }

    private ActivityAdPlugScanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the superclass parameter order, not slot order: slot 2 comes first, then 17,
        // 1 and 3, and the odd count slots 7 to 15 close the list. A mismatched cast throws
        // ClassCastException at inflation.
        this(bindingComponent, root, (LottieAnimationView) bindings[2], (FrameLayout) bindings[17],
                (ImageView) bindings[1], (ImageView) bindings[3], (RelativeLayout) bindings[16],
                (ShapeLinearLayout) bindings[18], (ProgressBar) bindings[19], (View) bindings[21],
                (ShapeTextView) bindings[20], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[7],
                (TextView) bindings[9], (TextView) bindings[11], (TextView) bindings[13], (TextView) bindings[15]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves dirtyFlags at 1, so one rebind pass runs after inflation.
        invalidateAll();
    }

    /**
     * 构造函数：创建绑定实例
     * @param bindingComponent 数据绑定组件（管理依赖）
     * @param view 布局对应的视图
     */

    public ActivityAdPlugScanBindingImpl(Object bindingComponent, View view,
                                         LottieAnimationView animScanAd, FrameLayout flAdContainer,
                                         ImageView ivBack, ImageView ivAdClean,
                                         RelativeLayout rlLoading,
                                         ShapeLinearLayout layoutBottomAction,
                                         ProgressBar pbAdPlug,
                                         View vAnchor,
                                         ShapeTextView stvCleanAdPlug, TextView tvScanResult,
                                         TextView tvScanTips, TextView tvPlugNum,
                                         TextView tvDialogNum, TextView tvCacheNum,
                                         TextView tvPushNum, TextView tvAutoNum) {

        // Forwards all sixteen views in parameter order. The DataBindingComponent reaches the
        // superclass typed as Object.
        super(bindingComponent, view,
                animScanAd,
                flAdContainer,
                ivBack,
                ivAdClean,
                rlLoading,
                layoutBottomAction,
                pbAdPlug,
                vAnchor,
                stvCleanAdPlug,
                tvScanResult, tvScanTips,
                tvPlugNum, tvDialogNum, tvCacheNum, tvPushNum, tvAutoNum);



    }
}
