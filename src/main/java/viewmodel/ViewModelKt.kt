package viewmodel

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import androidx.lifecycle.p_2
import kotlin.reflect.KClass

/** Resolves an [androidx.lifecycle.ViewModel] of [clazz] tied to [this] owner. */
fun <T : ViewModel> p_2.getViewModel(
    clazz: KClass<T>,
    qualifier: za.a_2?,
    parameters: (() -> ya.a_2)?
): T = oa.b_2.c(
    getKoinScope(),
    oa.a_2(
        clazz = clazz,
        owner = this,
        qualifier = qualifier,
        parameters = parameters
    )
)

/**
 * The owner must also be a ComponentCallbacks, otherwise this cast throws ClassCastException.
 */
private fun p_2.getKoinScope(): ra.a_2 =
    ma.a_2.a(this as ComponentCallbacks)
