package di

import injection.CoreComponent

/**
 * Written (it stands nowhere): the comment reply sheet's module over the core component ([kind]
 * 0, the guest's); the sheet's providers read the app's repositories through it.
 */
class ComponentProvider(val component: CoreComponent, val kind: Int)
