package app.di

import logger.Logger
import parameter.ParametersHolder
import scope.Scope

// 实例上下文：解析时的参数
class InstanceContext(
    @JvmField val logger: Logger,
    @JvmField val scope: Scope,
    @JvmField val parameters: ParametersHolder?
)
