/*
 * Calls L1.a with a click lambda wrapping action, in two variants chosen by kind: kind 0 uses
 * ScreenComposableSingletons.ScreenIconLambda as content and any other kind uses
 * SupportLambdas.iconLambda. Both keep the click lambda in the composer and rebuild it only under
 * the test shown.
 */
package app.ui.screens

import Q.L1
import ui.support.SupportLambdas

// Icon button that runs [action]; [kind] picks the icon content.
class ActionHandlerLambda(
    @JvmField val action: () -> Any?,
    @JvmField val kind: Int,
) : (Y.j_2, Int) -> Unit {

    override fun invoke(composer: Y.j_2, changed: Int) {
        when (kind) {
            0 -> {
                if ((changed and 3) == 2 && composer.t()) {
                    composer.y()
                } else {
                    // Each branch uses its own key, -630291634 here and -925946493 below, and the
                    // remember steps sit between this call and composer.D().
                    composer.M(-630291634)
                    val action = this.action
                    val actionChanged = composer.L(action)
                    // Reuses the remembered click handler unless the action changed.
                    var onClick = composer.g()
                    if (actionChanged || onClick === Y.j_2.a_2.a) {
                        // The lambda drops action's result and returns Unit.
                        onClick = { action.invoke(); Unit }
                        composer.E(onClick)
                    }
                    composer.D()
                    L1.a(onClick as Function0<*>, null, false, null, ScreenComposableSingletons.ScreenIconLambda, composer, 24576, 14)
                }
            }
            else -> {
                if ((changed and 3) == 2 && composer.t()) {
                    composer.y()
                } else {
                    composer.M(-925946493)
                    val action = this.action
                    val actionChanged = composer.L(action)
                    var onClick = composer.g()
                    if (actionChanged || onClick === Y.j_2.a_2.a) {
                        onClick = { action.invoke(); Unit }
                        composer.E(onClick)
                    }
                    composer.D()
                    // Only this content lambda and the key differ from the kind 0 branch.
                    L1.a(onClick as Function0<*>, null, false, null, SupportLambdas.iconLambda, composer, 24576, 14)
                }
            }
        }
    }
}
