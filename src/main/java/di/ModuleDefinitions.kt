/*
 * Holds Koin instance factories keyed by the index key of each one's primary type, qualifier and
 * scope qualifier, and uses a random UUID as its identity.
 */
package di

import org.koin.core.definition.indexKey
import org.koin.core.instance.InstanceFactory as c
import org.koin.core.instance.SingleInstanceFactory as e
import org.koin.core.qualifier.Qualifier as a_2
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.UUID

class ModuleDefinitions(val createdAtStart:Boolean = false){
    val instanceId = UUID.randomUUID().toString()
    val scopeTypes = HashSet<e<*>>()
    val definitionsByKey: HashMap<String, c<*>> =
        HashMap<String, c<*>>()
    val qualifiers: HashSet<a_2> = HashSet()
    val pending: ArrayList<c<*>> = ArrayList<c<*>>()

    /**
     * A definition with the same type, qualifier and scope qualifier as an earlier one replaces it
     * under that key.
     */
    fun registerDefinition(definition: c<*>) {
        definitionsByKey[indexKey(definition.beanDefinition.primaryType,
            definition.beanDefinition.qualifier, definition.beanDefinition.scopeQualifier)] = definition
    }

    /**
     * Equality rests on the UUID drawn at construction, so two separately built instances are
     * unequal even with the same contents; hashCode matches this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != ModuleDefinitions::class.java) return false
        return instanceId == (other as ModuleDefinitions).instanceId
    }

    override fun hashCode(): Int {
        return instanceId.hashCode()
    }
}
