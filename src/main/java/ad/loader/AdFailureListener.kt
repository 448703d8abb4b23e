package ad.loader

import androidx.annotation.RestrictTo

/**
 * 广告失败回调接口
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
interface AdFailureListener : AdCallback {
    /**
     * 广告获取失败回调
     *
     * @param errorCode 错误码
     */
    fun onFailure(errorCode: Int)

    /**
     * 广告关闭回调
     */
    fun onDismiss() {}
}
