/*
 * Holds the APK-cleaner screen's views: a content container, a tab strip, a ViewPager2, and the
 * included white title bar's own binding.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class ActivityApkCleanerBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * Unlike the other fields, this one is marked nullable, so callers check it before touching
     * the title bar.
     */
    @Nullable
    public final IncludeTitleBarWhiteBinding titleBar;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Arguments map to fields by position.
     */
    protected ActivityApkCleanerBinding(Object _bindingComponent, View _root, LinearLayout contentLayout,
            TabLayout tabLayout, IncludeTitleBarWhiteBinding titleBar, ViewPager2 viewPager) {
        super(_bindingComponent, _root, 0);
        this.contentLayout = contentLayout;
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }
}
