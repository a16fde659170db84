/*
 * Resolves a ViewModel through Koin for any LifecycleOwner, using that owner's own ViewModelStore,
 * so the instance shares the owner's scope. The receiver must also be a ViewModelStoreOwner and a
 * ComponentCallbacks, or the casts throw ClassCastException. JvmName fixes the class name seen
 * from Java.
 */
@file:JvmName("LifecycleOwnerExtKt")

package viewmodel

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.reflect.KClass
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.core.Koin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

/** Resolves an [androidx.lifecycle.ViewModel] of [clazz] tied to [this] owner. */
fun <T : ViewModel> LifecycleOwner.getViewModel(
    clazz: KClass<T>,
    qualifier: Qualifier?,
    parameters: (() -> DefinitionParameters)?
): T = getKoinScope().getViewModel(
    ViewModelParameter(
        clazz = clazz,
        viewModelStore = (this as ViewModelStoreOwner).viewModelStore,
        qualifier = qualifier,
        parameters = parameters
    )
)

/**
 * Koin's Android getKoin extension is defined on ComponentCallbacks, which is why the owner is
 * cast to it.
 */
private fun LifecycleOwner.getKoinScope(): Koin =
    (this as ComponentCallbacks).getKoin()
