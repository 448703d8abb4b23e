/*
 * Keeps one lazily created instance per provider, returning the same object from every get after
 * the first.
 */
package app.di

import definition.BeanDefinition

// Single 提供者：延迟创建单例
class SingleProvider<T : Any> : BaseProvider<T> {
    @JvmField
    var instance: T? = null

    // 无定义的构造方式不可用，直接抛出空指针异常
    constructor() : super(null) {
        throw NullPointerException()
    }

    constructor(definition: BeanDefinition) : super(definition)

    override fun get(context: InstanceContext): T {
        synchronized(this) {
            // The null check sits inside the lock, so concurrent first calls create only one
            // instance.
            if (instance == null) {
                instance = create(context)
            }
        }
        return instance ?: throw IllegalStateException("Single instance created couldn't return value")
    }

    override fun create(context: InstanceContext): T {
        // Once instance is set, create returns it, so only the first creation reaches the base
        // create.
        return instance ?: super.create(context)
    }

}
