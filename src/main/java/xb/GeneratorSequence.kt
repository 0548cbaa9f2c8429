package xb

/**
 * A sequence whose first value comes from [seedFunction] and each following value from
 * [getNextValue] applied to the previous one. It ends at the first null value.
 */
class GeneratorSequence<T : Any>(
    val seedFunction: () -> T?,
    val getNextValue: (T) -> T?
) : Sequence<T> {

    /**
     * Each call starts again from seedFunction, so every iteration reruns the generator.
     */
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        var nextItem: T? = null

        // -2: first value not requested yet, -1: next value not computed yet, 0: done, 1: value ready
        var state = -2

        fun calcNext() {
            // State -1 is only set after a non-null value was returned, so nextItem is non-null
            // here.
            nextItem = if (state == -2) seedFunction() else getNextValue(nextItem!!)
            state = if (nextItem == null) 0 else 1
        }

        override fun hasNext(): Boolean {
            if (state < 0) {
                calcNext()
            }
            return state == 1
        }

        override fun next(): T {
            if (state < 0) {
                calcNext()
            }
            if (state == 0) throw NoSuchElementException()
            val result = nextItem as T
            // The following value is computed only when hasNext or next is called again.
            state = -1
            return result
        }
    }
}
