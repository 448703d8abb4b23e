package ad.reward

import androidx.annotation.RestrictTo
import ad.loader.AdFailureListener

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal object RewardCallbackHolder : AdFailureListener {
    /**
     * Reading this before any launcher assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var callback: AdFailureListener
}
