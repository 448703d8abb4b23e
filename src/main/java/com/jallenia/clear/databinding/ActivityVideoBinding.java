/*
 * Holds the video screen's back image, tab strip, ViewPager2 and delete text as final fields. Each
 * is set once from the subclass's slots 1 to 4.
 */
package com.jallenia.clear.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityVideoBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    @NonNull
    public final android.widget.TextView btnDelete;

    /**
     * Parameters follow slot order 1 to 4. Each has a distinct type, so a view of the wrong kind
     * in a slot fails at the subclass's cast before reaching here.
     */
    protected ActivityVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView ivBack,
            com.google.android.material.tabs.TabLayout tabLayout,
            androidx.viewpager2.widget.ViewPager2 viewPager,
            android.widget.TextView btnDelete) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.btnDelete = btnDelete;
    }
}
