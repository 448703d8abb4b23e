package app.click

import androidx.lifecycle.ViewModel
import java.lang.reflect.ParameterizedType

object ReflectUtils {
    /**
     * The class given as the first type argument where [obj]'s class or one of its superclasses
     * extends a generic class, e.g. BaseViewModel for a screen of AdBaseActivity<BaseViewModel<*>, B>.
     */
    fun getTypeClass(obj: Any): Class<*> {
        var type = obj.javaClass.genericSuperclass
        while (type !is ParameterizedType) {
            type = (type as Class<*>).genericSuperclass
        }
        return when (val argument = type.actualTypeArguments[0]) {
            is ParameterizedType -> argument.rawType as Class<*>
            else -> argument as Class<*>
        }
    }
}

/** The view-model class that an activity names as its first type argument. */
@Suppress("UNCHECKED_CAST")
fun viewModelClass(activity: Any): Class<ViewModel> = ReflectUtils.getTypeClass(activity) as Class<ViewModel>
