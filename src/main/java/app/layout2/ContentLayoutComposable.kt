/*
 * Emits one layout node measured by StackMeasurePolicy, with its children produced from
 * [contentState]. The node's modifier chains three steps: a semantics step using ClearFocusLambda,
 * a positioning callback tied to [layout], and then Qg.d_2.a with 1f or 0f.
 */
package app.layout2

import Od.s0_2
import Y.j_2
import Y.o0_2
import Y.t1_2

/**
 * Composes the content held in [contentState] with [StackMeasurePolicy]. The content stays
 * transparent until [layout] can calculate its position.
 */
internal class ContentLayoutComposable(
    val layout: OverlayLayout,
    val contentState: o0_2<*>,
) : (j_2, Int) -> Unit {
    override fun invoke(composer: j_2, changed: Int) {
        // Same skip test as elsewhere, on mask 0x3: changed 0x2 reaches composer.t(), but 0x3 does
        // not.
        if ((changed and 0x3) == 0x2 && composer.t()) {
            composer.y()
        } else {
            val modifier_top = Q0.o_2.a(
                androidx.compose.ui.e_2.a_2.a,
                false,
                ClearFocusLambda
            )
            val owner = layout
            // The callback is cached in the composer slot and rebuilt only when m(owner) reports a
            // change or the slot holds j_2.a_2.a. This keeps one callback instance across
            // recompositions.
            val ownerChanged = composer.m(owner)
            var onPositioned = composer.g()
            if (ownerChanged || onPositioned == j_2.a_2.a) {
                onPositioned = s0_2(1, owner)
                composer.E(onPositioned)
            }
            @Suppress("UNCHECKED_CAST")
            val modifier =
                Qg.d_2
                    .a(
                        androidx.compose.ui.layout.d_2
                            .a(modifier_top, onPositioned as (Any?) -> Unit),
                        if (owner.getCanCalculatePosition()) 1f else 0f,
                    )
            val content = g0.c_2.c(606497925, Q8.m_2(2, contentState), composer)

            val contentMeasurePolicy = StackMeasurePolicy
            val hash = composer.G()
            val sharedParent = composer.B()
            val materializedModifier =
                androidx.compose.ui.c_2.c(composer, modifier)
            val constructor = J0.g_2.a_2.b_5
            // X0.M_2.g() runs whenever v() is not a Y.d_2, before any node work.
            if (composer.v() !is Y.d_2<*>) {
                X0.M_2.g()
            }
            composer.s()
            // n() decides whether the node is created from the constructor or handled through C().
            if (composer.n()) {
                composer.x(constructor)
            } else {
                composer.C()
            }
            // The measure policy, the value from B(), and the materialised modifier go into three
            // separate node fields. The modifier is written last.
            t1_2.a(composer, J0.g_2.a_2.g_4, contentMeasurePolicy)
            t1_2.a(composer, J0.g_2.a_2.f_4, sharedParent)
            val hashSetter = J0.g_2.a_2.j
            // The hash setter runs only on the n() path or when the slot value differs from the
            // hash.
            if (composer.n() ||
                composer.g() !=
                hash
            ) {
                H0.L_2.i(
                    hash,
                    composer,
                    hash,
                    hashSetter,
                )
            }
            t1_2.a(composer, J0.g_2.a_2.d_4, materializedModifier)
            // The content runs only after the node fields are set, and K() closes the node
            // afterwards.
            content(composer, 0x6)
            composer.K()
        }
    }
}
