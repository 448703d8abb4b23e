/*
 * Keeps the main screen's ViewPager2 and BottomNavigationView as fields so a screen can link page
 * changes to the bottom navigation; the constructor only stores the two views it is given.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager2 mainViewPage;

    @NonNull
    public final BottomNavigationView bottomNav;

    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ViewPager2 mainViewPage,
            BottomNavigationView bottomNav) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainViewPage = mainViewPage;
        this.bottomNav = bottomNav;
    }
}
