package di

import app.di.c
import app.di.e
import com.google.gson.internal.b_2
import eb.a_2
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

    fun registerDefinition(definition: c<*>) {
        // A later definition with the same three-part key silently replaces the earlier one.
        definitionsByKey[b_2.c(definition.a.b,
            definition.a.c, definition.a.a_5)] = definition
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != ModuleDefinitions::class.java) return false
        // Equality rests on the random instanceId alone, so two instances holding the same
        // definitions are never equal.
        return instanceId == (other as ModuleDefinitions).instanceId
    }

    override fun hashCode(): Int {
        return instanceId.hashCode()
    }
}
