/*
 * Abstract binding for a layout holding a top bar container, a back icon, an index label, a
 * ViewPager and a wallpaper button label. All five fields are final and taken once from the
 * protected constructor.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityImageViewPreviewBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout topBar;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvIndex;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final TextView btnSetWallpaper;

    /**
     * Parameters follow the slot order 1 to 5 that the subclass reads, so reordering them means
     * changing that cast list too.
     */
    protected ActivityImageViewPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout topBar,
            ImageView ivBack,
            TextView tvIndex,
            ViewPager viewPager,
            TextView btnSetWallpaper) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topBar = topBar;
        this.ivBack = ivBack;
        this.tvIndex = tvIndex;
        this.viewPager = viewPager;
        this.btnSetWallpaper = btnSetWallpaper;
    }
}
