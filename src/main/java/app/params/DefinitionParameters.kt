package app.params

import kotlin.reflect.KClass

/**
 * Parameters passed to a definition, looked up by their type.
 */
class DefinitionParameters(val items: MutableList<Any> = ArrayList()) {

    fun <T> findByClass(clazz: KClass<*>): T? {
        // Returns the first item that is an instance of clazz, or null when none matches.
        return items.find { clazz.isInstance(it) } as? T
    }

    override fun toString(): String = "DefinitionParameters${items.toList()}"
}
