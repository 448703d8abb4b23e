package com.ralterix.android.tools.common

import java.lang.reflect.ParameterizedType

/** The class of the first type argument that [obj]'s class gives its generic superclass. */
@Suppress("UNCHECKED_CAST")
fun <D> getClazz(obj: Any): Class<D> =
    (obj.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<D>
