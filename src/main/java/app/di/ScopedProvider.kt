/*
 * Before any instance work, get compares the context's scope id with the definition's scopeId and
 * throws IllegalStateException naming the scope and definition when they differ.
 */
package app.di

// 作用域提供者：先校验作用域再处理实例
class ScopedProvider<T : Any> protected constructor() : BaseProvider<T>(null) {

    override fun get(context: InstanceContext): T {
        // 检查作用域 ID 是否匹配
        if (context.scope.id != definition!!.scopeId) {
            throw IllegalStateException("Wrong Scope: trying to open instance for ${context.scope.name} in $definition")
        }
        // 该实现的实例创建总是抛出空指针异常
        synchronized(this) {
            throw NullPointerException()
        }
    }

    override fun create(context: InstanceContext): T {
        throw NullPointerException()
    }
}
