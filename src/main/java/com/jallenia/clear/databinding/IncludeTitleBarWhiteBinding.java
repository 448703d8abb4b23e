package com.jallenia.clear.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding of the included include_title_bar_white layout: the callers look its views up from the root. */
public class IncludeTitleBarWhiteBinding implements ViewBinding {
    @NonNull
    private final View root;

    private IncludeTitleBarWhiteBinding(@NonNull View root) {
        this.root = root;
    }

    @NonNull
    public static IncludeTitleBarWhiteBinding bind(@NonNull View root) {
        return new IncludeTitleBarWhiteBinding(root);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
