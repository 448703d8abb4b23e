package com.jallenia.base.base;

import androidx.lifecycle.ViewModel;

/** The view-model type that screens and fragments name as their first type argument. */
public class BaseViewModel<T> extends ViewModel {
}
