package entity

import android.graphics.drawable.Drawable

/** A running app shown by its icon. */
class RunningAppItem(val icon: Drawable?)
