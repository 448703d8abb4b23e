/*
 * Holds final references to eight views of one layout: a ViewPager2, four TextViews and three
 * LinearLayouts. Each is assigned once in the protected constructor, after the base binding is
 * built from the root, and stays fixed for the binding's lifetime.
 */
package com.jallenia.clear.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityDestroyFileBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout layoutTab;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView countText;
    @NonNull
    public final android.widget.TextView bottomButton;
    @NonNull
    public final android.widget.TextView cleanButton;
    @NonNull
    public final android.widget.LinearLayout listContainer;
    @NonNull
    public final android.widget.LinearLayout scanContainer;

    /**
     * Parameters match the field order one to one, and the subclass passes slots 1 to 8 in this
     * order. Reordering either side would silently swap views of the same type, such as the four
     * TextViews, with no cast error.
     */
    protected ActivityDestroyFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout layoutTab,
            androidx.viewpager2.widget.ViewPager2 viewPager,
            android.widget.TextView titleText,
            android.widget.TextView countText,
            android.widget.TextView bottomButton,
            android.widget.TextView cleanButton,
            android.widget.LinearLayout listContainer,
            android.widget.LinearLayout scanContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTab = layoutTab;
        this.viewPager = viewPager;
        this.titleText = titleText;
        this.countText = countText;
        this.bottomButton = bottomButton;
        this.cleanButton = cleanButton;
        this.listContainer = listContainer;
        this.scanContainer = scanContainer;
    }
}
