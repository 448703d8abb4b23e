/*
 * Holds the junk-detail screen's views, including the title bar as a ViewBinding that exposes only
 * its root. The constructor takes six views but sets eight fields. Two of those fields reuse the
 * select-all text and the size label, so each pair names a single TextView.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.jallenia.clear.view.weight.RadarScanView;

/** The junk-detail screen's views; its click helpers read the select-all box as ivSelectAll and the size as tvSelectedSize. */
public abstract class ActivityTrashDetailBinding extends ViewDataBinding {
    @NonNull
    public final ViewBinding titleBar;
    @NonNull
    public final RadarScanView animView;
    @NonNull
    public final TextView tvSize;
    @NonNull
    public final TextView tvSelectAll;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvClean;
    /**
     * Declared as TextView because it holds the same object as tvSelectAll. Code that treats it as
     * an ImageView will not compile.
     */
    @NonNull
    public final TextView ivSelectAll;
    @NonNull
    public final TextView tvSelectedSize;

    protected ActivityTrashDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewBinding titleBar, RadarScanView animView, TextView tvSize, TextView tvSelectAll, RecyclerView recyclerView, TextView tvClean) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.animView = animView;
        this.tvSize = tvSize;
        this.tvSelectAll = tvSelectAll;
        this.recyclerView = recyclerView;
        this.tvClean = tvClean;
        this.ivSelectAll = tvSelectAll;
        this.tvSelectedSize = tvSize;
    }
}
