package com.jallenia.clear.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding of the included layout_location_menu layout: the callers look its views up from the root. */
public class LayoutLocationMenuBinding implements ViewBinding {
    @NonNull
    private final View root;

    private LayoutLocationMenuBinding(@NonNull View root) {
        this.root = root;
    }

    @NonNull
    public static LayoutLocationMenuBinding bind(@NonNull View root) {
        return new LayoutLocationMenuBinding(root);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
