package app.support

/**
 * Overload of [toArray] without parameters: copies the elements into a new array.
 */
public fun <T> Collection<T>.toArray(): Array<Any?> {
    val size = this.size
    // The size is only a hint. The iterator decides how many elements there really are, so a size
    // that is off in either direction still works.
    if (size != 0) {
        val it = this.iterator()
        if (it.hasNext()) {
            var result: Array<Any?> = arrayOfNulls<Any>(size)
            var i = 0
            while (true) {
                result[i] = it.next()

                if (++i >= result.size) {
                    // Reach the capacity limit

                    if (!it.hasNext()) {
                        // No more elements

                        return result
                    } else {
                        // Need to hold more elements

                        var newSize = (i * 3 + 1) ushr 1
                        // This grows the array by about 1.5x, e.g. i=10 gives (31 ushr 1)=15. When
                        // i*3+1 overflows, newSize can fall to i or below, so it is clamped to
                        // Int.MAX_VALUE-2, or fails if the array is already at that size.
                        if (newSize <= i) {
                            if (i >= Int.MAX_VALUE - 2) {
                                throw OutOfMemoryError()
                            }
                            newSize = Int.MAX_VALUE - 2
                        }
                        result = result.copyOf(newSize)
                    }
                } else {
                    // Result has spare capacity

                    if (!it.hasNext()) {
                        // Fewer elements came than the size promised, so the result is trimmed to
                        // the count actually read.
                        return result.copyOf(i)
                    }
                }
            }
        }
    }
    return EMPTY_ARRAY
}

/**
 * One shared empty array is returned for every empty result.
 */
private val EMPTY_ARRAY: Array<Any?> = arrayOfNulls<Any>(0)

/**
 * Overload of [toArray] with an array parameter: fills the given array when it is large enough.
 */
public fun <T> Collection<T>.toArray(array: Array<Any?>): Array<Any?> {
    if (this.size == 0) {
        // A null right after the last element marks the end in the caller's array.
        if (array.size > 0) array[0] = null
        return array
    } else {
        val it = this.iterator()
        if (!it.hasNext()) {
            if (array.size > 0) array[0] = null
            return array
        }

        // An array that is too small is replaced by a new one of the same component type, sized to
        // the collection.
        var result: Array<Any?> =
            if (this.size <= array.size) array else java.lang.reflect.Array.newInstance(
                array.javaClass.componentType,
                size
            ) as Array<Any?>
        var i = 0
        while (true) {
            val cur: T = it.next()

            result[i] = cur

            if (++i >= result.size) {
                // Reach the capacity limit

                if (!it.hasNext()) {
                    // No more elements

                    return result
                } else {
                    // Need to hold more elements

                    var newSize = (i * 3 + 1) ushr 1
                    if (newSize <= i) {
                        if (i >= Int.MAX_VALUE - 2) {
                            throw OutOfMemoryError()
                        }
                        newSize = Int.MAX_VALUE - 2
                    }
                    result = result.copyOf(newSize)
                }
            } else {
                // Result has spare capacity

                if (!it.hasNext()) {
                    // After growth, result is no longer the caller's array, so only the caller's
                    // array gets a terminating null. A new array is trimmed instead.
                    return if (result === array) {
                        array[i] = null
                        array
                    } else {
                        result.copyOf(i)
                    }
                }
            }
        }
    }
}
