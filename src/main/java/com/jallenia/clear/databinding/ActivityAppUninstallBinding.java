/*
 * Holds the app-uninstall screen's views: a back button, a title text, and a tab strip with a
 * ViewPager2 of pages. The fields are final and set in order from the constructor's arguments, and
 * the super call declares no observed fields.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAppUninstallBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backView;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ViewPager2 viewPager;

    protected ActivityAppUninstallBinding(Object _bindingComponent, View _root, ImageView backView, TabLayout tabLayout, TextView tvTitle, ViewPager2 viewPager) {
        super(_bindingComponent, _root, 0);
        this.backView = backView;
        this.tabLayout = tabLayout;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }
}
