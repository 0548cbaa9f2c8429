package app.ui

/*
import app.internal.ArrayQueue
*/
import kotlinx.coroutines.CoroutineDispatcher

/**
 * taskCount packs two counters: unconfined counts step by 1 shl 32 (upper half), others by 1
 * (lower half).
 */
abstract class EventLoop : CoroutineDispatcher() {
    @JvmField
    var taskCount = 0L

    @JvmField
    var closed = false

    fun isActive(): Boolean {
        // True only while at least one unconfined count is held, e.g. 1 shl 32 + 3 passes but 3
        // alone does not.
        return taskCount >= delta(true)
    }

    /*
    /**
     * Runs the next queued task, if any.
     *
     * @return `0` when a task was run, or [Long.MAX_VALUE] when the queue is empty.
     */
    open fun nextTime(): Long {
        return if (processNextTask()) 0L else Long.MAX_VALUE
    }
    */

    fun delta(unconfined: Boolean): Long = if (unconfined) (1L shl 32) else 1L

    fun incrementCount(unconfined: Boolean) {
        taskCount += delta(unconfined)
        // Any confined increment sets closed, so a later drop to zero calls shutdown().
        if (!unconfined) closed = true
    }

    fun decrementCount(unconfined: Boolean) {
        taskCount -= delta(unconfined)
        // Shutdown runs only once both halves of the count are down to zero or below.
        if (taskCount > 0) return
        if (closed) shutdown()
    }

    open fun shutdown() {}

    /*
    @JvmField
    var queue: ArrayQueue<Task<*>?>? = null

    fun enqueue(task: Task<*>?) {
        // Lazily created on the first enqueue; processNextTask treats a null queue as empty.
        val queue = (queue ?: ArrayQueue<Task<*>?>().also { queue = it })
        val elements = queue.elements
        val tail = queue.tail
        elements[tail] = task
        // Masking wraps the index, which requires the array size to be a power of two; doubling
        // keeps it one.
        val next = (elements.size - 1) and (tail + 1)
        queue.tail = next
        val head = queue.head
        if (next == head) {
            // Queue is full: grow to twice the size, with the oldest element at index 0
            val size = elements.size
            val grown = arrayOfNulls<Any>(size shl 1)
            // First copy moves head..end to the start; the second appends 0..head after it. E.g.
            // size 4, head 2: old[2],old[3],old[0],old[1], tail 4.
            elements.copyInto(grown, startIndex = head)
            val current = queue.elements
            val currentHead = queue.head
            current.copyInto(grown, destinationOffset = current.size - currentHead, endIndex = currentHead)
            queue.elements = grown
            queue.head = 0
            queue.tail = size
        }
    }

    fun processNextTask(): Boolean {
        val queue = queue ?: return false
        val head = queue.head
        val tail = queue.tail
        var first: Any? = null
        if (head != tail) {
            val elements = queue.elements
            first = elements[head]
            // Clears the slot so the queue keeps no reference to a task once it is taken.
            elements[head] = null
            queue.head = (head + 1) and (elements.size - 1)
        }
        // A stored null is consumed but reported as no task run.
        val task = first as Task<*>? ?: return false
        task.run()
        return true
    }
    */

    companion object {
        const val ZERO = 0
    }
}
