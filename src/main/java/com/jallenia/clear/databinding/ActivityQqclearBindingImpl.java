/*
 * Finds twenty-three views of one layout by id and hands them, each cast to its widget type, to
 * the superclass. Construction takes two steps: the private constructor reorders the mapBindings
 * slots into the public constructor's parameter order, and that constructor passes them on to
 * super unchanged. The private one then clears the root tag, registers the binding on the root
 * view and requests a bind. Nothing is bound from variables or observable fields, so mDirtyFlags
 * only marks whether that bind is pending.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.allen.library.shape.ShapeLinearLayout;
import com.jallenia.clear.view.weight.RippleView;

import com.cssg.greenclean.R;

public class ActivityQqclearBindingImpl extends ActivityQqclearBinding  {

    /**
     * Slot 0 is the root view; the 23 ids take slots 1 to 23 with no gaps.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_title, 1);
        sViewsWithIds.put(R.id.but_title_back, 2);
        sViewsWithIds.put(R.id.bg_view_color, 3);
        sViewsWithIds.put(R.id.iv_qqclear, 4);
        sViewsWithIds.put(R.id.iv_qq_bg, 5);
        sViewsWithIds.put(R.id.iv_qq_progressBar, 6);
        sViewsWithIds.put(R.id.fl_qq, 7);
        sViewsWithIds.put(R.id.but_depth_qq, 8);
        sViewsWithIds.put(R.id.iv_qq_detap_ico, 9);
        sViewsWithIds.put(R.id.tv_qq_detap_txt, 10);
        sViewsWithIds.put(R.id.ivTop, 11);
        sViewsWithIds.put(R.id.layout_size_view, 12);
        sViewsWithIds.put(R.id.tv_clear_size, 13);
        sViewsWithIds.put(R.id.tv_clear_unit, 14);
        sViewsWithIds.put(R.id.tv_select_size, 15);
        sViewsWithIds.put(R.id.but_select_all, 16);
        sViewsWithIds.put(R.id.layout_clear_item, 17);
        sViewsWithIds.put(R.id.qq_ad_info_content, 18);
        sViewsWithIds.put(R.id.but_start_clear_ripple, 19);
        sViewsWithIds.put(R.id.ll_start_bg, 20);
        sViewsWithIds.put(R.id.iv_start_ad_ic, 21);
        sViewsWithIds.put(R.id.tv_start_clear, 22);
        sViewsWithIds.put(R.id.tv_size_tip, 23);
    }

    public ActivityQqclearBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-four slots, the root plus 23 ids; every slot number in the table has to stay
        // below this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
    }

    /**
     * Slot numbers and parameter order differ: the first argument is b[8], the view with id
     * but_depth_qq, and the second is b[3]. Slots of the same type, such as the many ImageViews
     * and TextViews, can be swapped without a compile error, so any change must be checked against
     * sViewsWithIds. b[3] and b[5] are cast only to View, so any widget passes there.
     */
    private ActivityQqclearBindingImpl(DataBindingComponent bindingComponent, View root, Object[] b) {
        this(bindingComponent, root, (ShapeLinearLayout) b[8], (View) b[3], (ImageView) b[16], (ImageView) b[2],
            (RippleView) b[19], (ImageView) b[7], (View) b[5], (ImageView) b[9], (ImageView) b[6], (ImageView) b[4],
            (LottieAnimationView) b[21], (ImageView) b[11], (LinearLayoutCompat) b[17], (LinearLayout) b[12],
            (FrameLayout) b[1], (ShapeLinearLayout) b[20], (FrameLayout) b[18], (TextView) b[13], (TextView) b[14],
            (TextView) b[10], (TextView) b[15], (TextView) b[22], (TextView) b[23]);
        ((View) b[0]).setTag(null);
        setRootTag(root);
        // mDirtyFlags has no initializer and is 0 until this call sets it to 1 and schedules
        // executeBindings.
        invalidateAll();
    }

    /**
     * Takes the already-found views in the superclass's order and passes them to super as they
     * are, with bindingComponent typed as Object. Only the private constructor goes on to clear
     * the root tag, call setRootTag and invalidate, so a direct caller of this constructor gets
     * none of those steps.
     */
    public ActivityQqclearBindingImpl(Object bindingComponent, View root, com.allen.library.shape.ShapeLinearLayout ButDepthQq
        , android.view.View BgViewColor
        , android.widget.ImageView ButSelectAll
        , android.widget.ImageView ButTitleBack
        , com.jallenia.clear.view.weight.RippleView ButStartClearRipple
        , android.widget.ImageView FlQq
        , android.view.View IvQqBg
        , android.widget.ImageView IvQqDetapIco
        , android.widget.ImageView IvQqProgressBar
        , android.widget.ImageView IvQqclear
        , com.airbnb.lottie.LottieAnimationView IvStartAdIc
        , android.widget.ImageView IvTop
        , androidx.appcompat.widget.LinearLayoutCompat LayoutClearItem
        , android.widget.LinearLayout LayoutSizeView
        , android.widget.FrameLayout LayoutTitle
        , com.allen.library.shape.ShapeLinearLayout LlStartBg
        , android.widget.FrameLayout QqAdInfoContent
        , android.widget.TextView TvClearSize
        , android.widget.TextView TvClearUnit
        , android.widget.TextView TvQqDetapTxt
        , android.widget.TextView TvSelectSize
        , android.widget.TextView TvStartClear
        , android.widget.TextView TvSizeTip
        ) {
        super(bindingComponent, root
            , ButDepthQq
            , BgViewColor
            , ButSelectAll
            , ButTitleBack
            , ButStartClearRipple
            , FlQq
            , IvQqBg
            , IvQqDetapIco
            , IvQqProgressBar
            , IvQqclear
            , IvStartAdIc
            , IvTop
            , LayoutClearItem
            , LayoutSizeView
            , LayoutTitle
            , LlStartBg
            , QqAdInfoContent
            , TvClearSize
            , TvClearUnit
            , TvQqDetapTxt
            , TvSelectSize
            , TvStartClear
            , TvSizeTip
            );
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 1 is the single bit this class uses; any non-zero value makes hasPendingBindings
                // return true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing, since the class has no variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        // There are no expressions to evaluate, so clearing the flag under the lock is the whole
        // bind, after which hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
