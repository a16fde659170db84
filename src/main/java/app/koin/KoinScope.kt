package app.koin

import android.content.ComponentCallbacks
import org.koin.core.Koin

/** The Koin container this component resolves from (see [KoinExtKt.getKoin]). */
fun ComponentCallbacks.getKoinScope(): Koin = KoinExtKt.getKoin(this)
