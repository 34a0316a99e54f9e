// Stand-in for the attribution SDK's `utils.Initializer`, which no registry serves here: the SDK is
// initialized once its push component is registered in `core.ServiceLocator`.
package utils

import components.NotificationComponent
import core.ServiceLocator

object Initializer {
    fun ensureInitialized() {
        checkNotNull(ServiceLocator.get(NotificationComponent::class.java)) { "The SDK is not initialized" }
    }
}
