package app.bradador

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import ir.cyvimex.new_room_registration.NewBradaDorFragment

/** The registration fragment that the registration link opens, and the view models of its NavHost's step entries. */
internal object RegistrationSteps {
    fun registration(activity: Activity): NewBradaDorFragment? =
        (activity as FragmentActivity).supportFragmentManager.fragments
            .flatMap { it.childFragmentManager.fragments }.filterIsInstance<NewBradaDorFragment>().firstOrNull()

    /** The step's view model, in the view model store of its NavHost entry under the registration fragment. */
    inline fun <reified T : ViewModel> step(activity: Activity): T? =
        registration(activity)?.let { find(it.viewModelStore, T::class.java) }

    fun <T> find(store: ViewModelStore, type: Class<T>): T? = store.keys().firstNotNullOfOrNull { key ->
        val vm = store.get(key)
        if (type.isInstance(vm)) type.cast(vm)
        else vm?.javaClass?.declaredFields?.filter { Map::class.java.isAssignableFrom(it.type) }
            ?.firstNotNullOfOrNull { f ->
                f.isAccessible = true
                (f.get(vm) as Map<*, *>).values.filterIsInstance<ViewModelStore>().firstNotNullOfOrNull { find(it, type) }
            }
    }
}
