/*
 * Holds five views of the similar-picture screen as final fields, which a subclass passes in and
 * which are kept for the binding's life. The superclass is told of zero observed fields, so
 * nothing here reacts to data changes.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeButton;

/** Fields under the names PictureSimilarActivity reads, in the order the Impl passes its views. */
public abstract class ActivityPictureSimilarBinding extends ViewDataBinding {
    @NonNull
    public final ShapeButton sbScan;
    @NonNull
    public final ImageView tvBack;
    @NonNull
    public final ImageView cbSelectAll;
    @NonNull
    public final LinearLayout llDelete;
    @NonNull
    public final RecyclerView rvPictureClean;

    protected ActivityPictureSimilarBinding(Object _bindingComponent, View _root, ShapeButton sbScan,
            ImageView tvBack, ImageView cbSelectAll, LinearLayout llDelete, RecyclerView rvPictureClean) {
        // The field count is fixed at 0 rather than passed in, so a subclass cannot register
        // observed fields through this constructor.
        super(_bindingComponent, _root, 0);
        this.sbScan = sbScan;
        this.tvBack = tvBack;
        this.cbSelectAll = cbSelectAll;
        this.llDelete = llDelete;
        this.rvPictureClean = rvPictureClean;
    }
}
