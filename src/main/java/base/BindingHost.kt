package base

import androidx.databinding.ViewDataBinding

/** A screen or page that shows its layout through a data binding. */
interface BindingHost {
    val mDataBinding: ViewDataBinding
}
