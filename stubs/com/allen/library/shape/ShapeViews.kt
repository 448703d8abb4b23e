// Stand-in for SuperTextView's shape views (com.allen.library, JitPack only): plain views that carry a
// ShapeBuilder which paints their background when the app calls it.
package com.allen.library.shape

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.allen.library.helper.ShapeBuilder

/**
 * Unlike the library's shape views, which read their shape attributes from XML when built, these
 * pass attrs only to the base view and paint nothing until the app calls c.
 */
class ShapeTextView(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    var shapeBuilder: ShapeBuilder? = ShapeBuilder()
}

class ShapeButton(context: Context, attrs: AttributeSet? = null) : Button(context, attrs) {
    var shapeBuilder: ShapeBuilder? = ShapeBuilder()
}

class ShapeLinearLayout(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    var shapeBuilder: ShapeBuilder? = ShapeBuilder()
}

class ShapeFrameLayout(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var shapeBuilder: ShapeBuilder? = ShapeBuilder()
}

class ShapeRelativeLayout(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {
    var shapeBuilder: ShapeBuilder? = ShapeBuilder()
}

class ShapeConstraintLayout(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    var shapeBuilder: ShapeBuilder? = ShapeBuilder()
}
