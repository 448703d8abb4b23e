/*
 * Each get delegates straight to create, so every resolution yields a new instance.
 */
package app.di

import definition.BeanDefinition

// Factory 提供者：每次解析都创建新实例
class FactoryProvider<T : Any>(definition: BeanDefinition) : BaseProvider<T>(definition) {

    override fun get(context: InstanceContext): T {
        return create(context)
    }
}
