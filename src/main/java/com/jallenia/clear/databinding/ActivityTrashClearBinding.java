/*
 * Holds the junk-list screen's views as public final fields, each set once by the subclass
 * constructor from views found by id. Ten views come in but fifteen fields go out. Three fields
 * share the size label, two share the select-all image and three share the clean text. A write
 * through any of these names reaches the same view.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The junk-list screen's views. Its click helpers read the clean button also as actionButton and
 * tvTitle, the size label as tvSelectedSize and tvTrashClear, and the select-all box as ivAllCheck.
 */
public abstract class ActivityTrashClearBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LottieAnimationView loadingView;
    @NonNull
    public final TextView tvTotalSize;
    @NonNull
    public final TextView tvSelectedSize;
    @NonNull
    public final TextView tvTrashClear;
    @NonNull
    public final ImageView ivSelectAll;
    @NonNull
    public final ImageView ivAllCheck;
    @NonNull
    public final RecyclerView rvTrash;
    @NonNull
    public final TextView tvClean;
    @NonNull
    public final TextView actionButton;
    @NonNull
    public final TextView tvTitle;
    /**
     * Typed only as View, so visibility can be changed directly, but any layout-specific call
     * needs a cast.
     */
    @NonNull
    public final View layoutClearing;
    @NonNull
    public final LottieAnimationView lottieClearing;
    @NonNull
    public final TextView tvClearingSize;
    @NonNull
    public final TextView tvClearingTip;

    /**
     * Takes the ten views in the order the subclass casts them from binding slots 1 to 10.
     * Swapping two arguments of the same type, such as the two LottieAnimationViews or any two
     * TextViews, compiles but binds each field to the wrong view.
     */
    protected ActivityTrashClearBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        ImageView ivBack, LottieAnimationView loadingView, TextView tvTotalSize,
                                        ImageView ivSelectAll, RecyclerView rvTrash, TextView tvClean,
                                        View layoutClearing, LottieAnimationView lottieClearing,
                                        TextView tvClearingSize, TextView tvClearingTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.loadingView = loadingView;
        this.tvTotalSize = tvTotalSize;
        // Same object as tvTotalSize, so text set through either name shows on one label.
        // Repointing one of these three names without the others splits them onto different views.
        this.tvSelectedSize = tvTotalSize;
        this.tvTrashClear = tvTotalSize;
        this.ivSelectAll = ivSelectAll;
        // ivAllCheck and ivSelectAll are one ImageView, so a check image set through one is what
        // the other shows.
        this.ivAllCheck = ivSelectAll;
        this.rvTrash = rvTrash;
        this.tvClean = tvClean;
        // actionButton, tvTitle and tvClean all reference the clean text. Setting tvTitle's text
        // therefore replaces the button label.
        this.actionButton = tvClean;
        this.tvTitle = tvClean;
        this.layoutClearing = layoutClearing;
        this.lottieClearing = lottieClearing;
        this.tvClearingSize = tvClearingSize;
        this.tvClearingTip = tvClearingTip;
    }
}
