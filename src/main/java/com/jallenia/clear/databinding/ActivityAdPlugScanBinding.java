/*
 * Gathers the ad-plugin scan screen's views into final fields, so the screen reaches them without
 * lookups. Sixteen views arrive through the constructor and two more are looked up by id in the
 * root, which gives eighteen distinct views behind thirty-four fields. Each extra name is a plain
 * copy of a reference, so changing a view through any of its names, such as hiding layoutFinish,
 * also hides layoutBottomAction. The super call passes zero local fields, so this binding observes
 * no data.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.allen.library.shape.ShapeFrameLayout;
import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.cssg.greenclean.R;

/**
 * The ad-plugin scan screen's views. The screen and its flow helpers name several of them twice:
 * the scan animation (ivLottie, scanAnim, scanAnimView), the radar (shapeView), the result block
 * (layoutResult), the clean-button bar (layoutFinish), the loading block (layoutScanning), the status
 * line (tvStatus, statusText), the plug-count line (tvPlugCount), the image in the radar (ivScan)
 * and the five rows (firstItemStatus..fourthItemStatus, tvPlugStatus).
 */
public abstract class ActivityAdPlugScanBinding extends ViewDataBinding {
    @NonNull public final LottieAnimationView animScanAd;
    @NonNull public final LottieAnimationView ivLottie;
    @NonNull public final LottieAnimationView scanAnim;
    @NonNull public final LottieAnimationView scanAnimView;
    @NonNull public final FrameLayout flAdContainer;
    @NonNull public final ImageView ivBack;
    @NonNull public final ImageView ivAdClean;
    @NonNull public final ImageView ivScan;
    @NonNull public final RelativeLayout rlLoading;
    @NonNull public final View layoutScanning;
    @NonNull public final ShapeLinearLayout layoutBottomAction;
    @NonNull public final View layoutFinish;
    @NonNull public final ProgressBar pbAdPlug;
    @NonNull public final View vAnchor;
    @NonNull public final ShapeTextView stvCleanAdPlug;
    @NonNull public final TextView tvScanResult;
    @NonNull public final TextView tvPlugCount;
    @NonNull public final TextView tvScanTips;
    @NonNull public final TextView tvStatus;
    @NonNull public final TextView statusText;
    @NonNull public final TextView tvPlugNum;
    @NonNull public final TextView firstItemStatus;
    @NonNull public final TextView tvDialogNum;
    @NonNull public final TextView secondItemStatus;
    @NonNull public final TextView tvCacheNum;
    @NonNull public final TextView thirdItemStatus;
    @NonNull public final TextView tvPushNum;
    @NonNull public final TextView fourthItemStatus;
    @NonNull public final TextView tvAutoNum;
    @NonNull public final TextView tvPlugStatus;
    @NonNull public final ShapeFrameLayout ivRadar;
    @NonNull public final ShapeFrameLayout shapeView;
    @NonNull public final View llResult;
    @NonNull public final View layoutResult;

    /**
     * Argument order matters: each argument lands in the field named after it and in that field's
     * aliases, so swapping two arguments would point several names at the wrong view.
     */
    protected ActivityAdPlugScanBinding(Object _bindingComponent, View _root,
                                        LottieAnimationView animScanAd, FrameLayout flAdContainer,
                                        ImageView ivBack, ImageView ivAdClean, RelativeLayout rlLoading,
                                        ShapeLinearLayout layoutBottomAction, ProgressBar pbAdPlug, View vAnchor,
                                        ShapeTextView stvCleanAdPlug, TextView tvScanResult, TextView tvScanTips,
                                        TextView tvPlugNum, TextView tvDialogNum, TextView tvCacheNum,
                                        TextView tvPushNum, TextView tvAutoNum) {
        // With zero local fields, no variable change ever schedules a rebind.
        super(_bindingComponent, _root, 0);
        this.animScanAd = animScanAd;
        // All three aliases reach the same animation, so starting or cancelling it through
        // ivLottie acts on animScanAd.
        this.ivLottie = animScanAd;
        this.scanAnim = animScanAd;
        this.scanAnimView = animScanAd;
        this.flAdContainer = flAdContainer;
        this.ivBack = ivBack;
        this.ivAdClean = ivAdClean;
        this.ivScan = ivAdClean;
        this.rlLoading = rlLoading;
        this.layoutScanning = rlLoading;
        this.layoutBottomAction = layoutBottomAction;
        this.layoutFinish = layoutBottomAction;
        this.pbAdPlug = pbAdPlug;
        this.vAnchor = vAnchor;
        this.stvCleanAdPlug = stvCleanAdPlug;
        this.tvScanResult = tvScanResult;
        this.tvPlugCount = tvScanResult;
        this.tvScanTips = tvScanTips;
        // Both tvStatus and statusText reach tvScanTips, so the status text and the scan tips are
        // one line on screen.
        this.tvStatus = tvScanTips;
        this.statusText = tvScanTips;
        this.tvPlugNum = tvPlugNum;
        // Each row's count view doubles as its status, so text written through firstItemStatus
        // replaces the tvPlugNum count.
        this.firstItemStatus = tvPlugNum;
        this.tvDialogNum = tvDialogNum;
        this.secondItemStatus = tvDialogNum;
        this.tvCacheNum = tvCacheNum;
        this.thirdItemStatus = tvCacheNum;
        this.tvPushNum = tvPushNum;
        this.fourthItemStatus = tvPushNum;
        this.tvAutoNum = tvAutoNum;
        this.tvPlugStatus = tvAutoNum;
        // The radar and the result block are not among the generated views; they are found by id.
        this.ivRadar = _root.findViewById(R.id.iv_radar);
        // This must follow the ivRadar lookup, because Java rejects reading a blank final field
        // before it is assigned.
        this.shapeView = ivRadar;
        // findViewById returns null when the root's tree lacks this id, and both llResult and
        // layoutResult would then hold null.
        this.llResult = _root.findViewById(R.id.ll_result);
        this.layoutResult = llResult;
    }
}
