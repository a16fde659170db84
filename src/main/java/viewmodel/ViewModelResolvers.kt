package viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.reflect.KClass
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

/** Resolves a view model of [clazz] held by [owner]'s own store. */
fun <T : ViewModel> provideViewModel(
    owner: LifecycleOwner,
    clazz: KClass<T>,
    qualifier: Qualifier?,
    parameters: (() -> DefinitionParameters)?
): T = owner.getViewModel(clazz, qualifier, parameters)

/**
 * Resolves a view model of [clazz] shared through the store that [from] supplies (usually the
 * host activity), so the fragment must be attached when this runs.
 */
fun <T : ViewModel> resolveViewModel(
    fragment: Fragment,
    clazz: KClass<T>,
    qualifier: Qualifier?,
    from: () -> ViewModelStoreOwner,
    parameters: (() -> DefinitionParameters)?
): T = fragment.getSharedViewModel(
    qualifier = qualifier,
    owner = { ViewModelOwner.from(from()) },
    clazz = clazz,
    parameters = parameters
)

/** Lazily resolves a view model of type [T] held by this owner's store, on first access. */
inline fun <reified T : ViewModel> LifecycleOwner.viewModel(
    qualifier: Qualifier? = null,
    noinline parameters: (() -> DefinitionParameters)? = null
): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) { getViewModel(T::class, qualifier, parameters) }
