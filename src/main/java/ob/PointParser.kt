package ob

import android.graphics.PointF
import java.util.Arrays
/*
import k4.l9_2
import q4.x1_2
import x1.a0_2
*/
import com.airbnb.lottie.parser.PointFParser
import com.airbnb.lottie.parser.moshi.JsonReader
/*
import y1.c_2
*/

class PointParser {

    @Throws(java.io.IOException::class)
    fun parsePoint(reader: JsonReader, scale: Float): PointF {
        val token = reader.peek().ordinal + 1
        // Tokens 1 and 3 go to PointFParser; token 7 is read as two numbers and the rest of the value is skipped.
        return when (token) {
            1, 3 -> {
                PointFParser.INSTANCE.parse(reader, scale)
            }
            7 -> {
                // x is read before y, and both are multiplied by scale.
                PointF(reader.nextDouble().toFloat() * scale, reader.nextDouble().toFloat() * scale).apply {
                    while (reader.hasNext()) {
                        reader.skipValue()
                    }
                }
            }
            else -> {
                // Any other token fails here, and the message names the token.
                throw IllegalArgumentException("Cannot convert json to point. Next token is ${
                    JsonReader.Token.values()[token - 1]}")
            }
        }
    }

    /*
    override fun a(): Any? {
        return l9_2.r.a().f()
    }
    */

    companion object {
        @JvmField
        val EMPTY: Array<Any?> = arrayOfNulls(0)

        @JvmField
        val FIRST = PointParser()

        @JvmField
        val SECOND = PointParser()

        // Copies the collection into a new array, growing it when the collection yields more elements than its size.
        @JvmStatic
        fun toArray(collection: Collection<*>): Array<Any?> {
            val size = collection.size
            if (size != 0) {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    var result: Array<Any?> = arrayOfNulls(size)
                    var index = 0
                    while (true) {
                        val next = index + 1
                        result[index] = iterator.next()
                        if (next >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            // Grows by about 1.5x: next 4 gives 13 ushr 1 = 6. ushr keeps a
                            // wrapped product non-negative. When growth no longer exceeds next,
                            // the size is capped at 2147483645, and an array already at that cap
                            // throws OutOfMemoryError.
                            var newSize = (next * 3 + 1) ushr 1
                            if (newSize <= next) {
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                                newSize = 2147483645
                            }
                            result = Arrays.copyOf(result, newSize)
                        } else if (!iterator.hasNext()) {
                            // The iterator yielded fewer elements than size reported, so the array
                            // is trimmed to the count actually read.
                            return Arrays.copyOf(result, next)
                        }
                        index = next
                    }
                }
            }
            // A zero size or an empty iterator returns the shared zero-length EMPTY, not a new array.
            return EMPTY
        }

        // Fills the given array when the collection fits, marking the end with null; otherwise returns a new array.
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun toArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
            val size = collection.size
            var index = 0
            if (size == 0) {
                // An empty collection still writes null at index 0 when the array has room.
                if (array.size > 0) {
                    array[0] = null
                }
            } else {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    // The caller's array is reused when size fits. Otherwise a new array keeps the
                    // caller's component type.
                    var result: Array<Any?> = if (size <= array.size) {
                        array
                    } else {
                        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
                    }
                    while (true) {
                        val next = index + 1
                        result[index] = iterator.next()
                        if (next >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            var newSize = (next * 3 + 1) ushr 1
                            if (newSize <= next) {
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                                newSize = 2147483645
                            }
                            result = Arrays.copyOf(result, newSize)
                        } else if (!iterator.hasNext()) {
                            if (result === array) {
                                // next is within bounds on this branch, so the null marks where
                                // the copied elements end.
                                array[next] = null
                                return array
                            }
                            return Arrays.copyOf(result, next)
                        }
                        index = next
                    }
                }
                // size was nonzero but the iterator yielded nothing, so this is handled like an
                // empty collection.
                if (array.size > 0) {
                    array[0] = null
                }
            }
            return array
        }
    }
}
