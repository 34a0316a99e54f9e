/*
 * Captures the arguments of an Overlay call. Invoking it calls OverlayComposables.Overlay with
 * them and the given composer. changedFlags, ORed with 1, is passed through G.g_2.c, defaultFlags
 * goes through unchanged, and the incoming changed value is ignored.
 */
package app.layout2

import Y.j_2
import g0.a_2

internal class ScreenRecomposeLambda(
    val positionProvider: OverlayPositionProvider,
    val dismissAction: () -> Unit,
    val model: PointModel,
    val composableContent: a_2,
    val changedFlags: Int,
    val defaultFlags: Int,
) : (j_2, Int) -> Unit {
    override fun invoke(
        composer: j_2,
        changed: Int,
    ) {
        val updatedChanged = G.g_2.c(changedFlags or 1)
        val content = composableContent
        val onClick = dismissAction
        val defaults = defaultFlags
        OverlayComposables.Overlay(positionProvider, onClick, model, content, composer, updatedChanged, defaults)
    }
}
