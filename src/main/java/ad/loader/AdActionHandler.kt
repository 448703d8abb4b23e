package ad.loader

/**
 * 广告关闭回调处理器
 */
interface AdActionHandler {

    /**
     * 设置广告关闭后的回调
     *
     * @param callback 广告关闭后执行的回调
     */
    fun setDismissCallback(callback: () -> Unit)

    /**
     * 立即关闭广告
     */
    fun dismiss()

    /**
     * 用户同意协议：执行 action 后继续启动
     */
    fun onAgree(action: () -> Unit)

    /**
     * 用户拒绝协议
     */
    fun onDisagree()
}
