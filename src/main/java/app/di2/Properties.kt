package app.di2

import java.util.concurrent.ConcurrentHashMap

/**
 * Default map is thread-safe; a caller-supplied map may not be.
 */
data class Properties(private val data: MutableMap<String, Any> = ConcurrentHashMap()) {
    // Null values are rejected by the cast to Any.
    operator fun <T> set(key: String, value: T) {
        data[key] = value as Any
    }
}
