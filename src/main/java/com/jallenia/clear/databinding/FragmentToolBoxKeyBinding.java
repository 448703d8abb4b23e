/*
 * Base binding for a layout that exposes six TextViews as public final fields. The subclass looks
 * them up and hands them to the constructor, which stores each one once, so callers read them
 * directly without findViewById.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentToolBoxKeyBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvSpeedUp;
    @NonNull
    public final TextView tvLagOptimize;
    @NonNull
    public final TextView tvAlbumClean;
    @NonNull
    public final TextView tvEmptyFolder;
    @NonNull
    public final TextView tvRootScan;
    @NonNull
    public final TextView tvAdPlug;

    protected FragmentToolBoxKeyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvSpeedUp,
            TextView tvLagOptimize,
            TextView tvAlbumClean,
            TextView tvEmptyFolder,
            TextView tvRootScan,
            TextView tvAdPlug) {
        // ViewDataBinding receives the local field count; the subclass passes 0 because it watches
        // no observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvSpeedUp = tvSpeedUp;
        this.tvLagOptimize = tvLagOptimize;
        this.tvAlbumClean = tvAlbumClean;
        this.tvEmptyFolder = tvEmptyFolder;
        this.tvRootScan = tvRootScan;
        this.tvAdPlug = tvAdPlug;
    }
}
