package app.bradador.ui

import Bg.c_2
import Y.S_2
import Y.j_2
import Y.o0_2
import actions.RoomListStateCoroutine
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.layout.g_2
import components.RegistrationHeader
import app.ui2.SwipeableState
import app.ui.components2.ViewHolderHelper
import layoututil.AppendUtils

class RoomPriceScreenContent(
    val refreshTrigger: o0_2<Unit>,
    val constraintScope: m1.j_2,
    val onDispose: () -> Unit,
    val priceState: o0_2<*>,
    val priceCallbacks: RoomPriceViewModel,
    val onConfirm: () -> Unit,
    val coroutineScope: c_2,
    val viewModel: SwipeableState
) : Function2<j_2, Int, Unit> {

    override operator fun invoke(composer: j_2, changed: Int) {
        // When changed masked with 0b0011 equals 0b0010 and t() holds, the whole body is skipped.
        if (changed and 0b0011 == 0b0010 && composer.t()) {
            composer.y()
        } else {
            // Written on every pass through this body, not only when inputs change.
            refreshTrigger.value = Unit
            val constraintScope = this.constraintScope
            // Captured before any helper is created, so the final comparison can tell whether this
            // pass changed constraintScope.b.
            val identifier = constraintScope.b
            val scope = ViewHolderHelper.resetAndGetHolder(constraintScope, composer, -975561002).scope
            // Three separate references. f2 is shared by the list and the bottom button
            // constraints, so both are placed relative to the header.
            val f = scope.d()
            val f2 = scope.d()
            val f3 = scope.d()
            val factory = androidx.compose.ui.e_2.a_2.a
            val modifier: FillElement = g_2.c
            val extra = 16f
            val paddedModifier = f_2.h(modifier, extra, 0.0f, 2)

            // List constrained against the header reference.
            composer.M(-1278401785)
            val topStart = f2
            val stateChanged2 = composer.L(topStart)
            var stateChanged = composer.g()
            val extraArgument = j_2.a_2.a
            // The constraint block is rebuilt when f2 reports a change or the stored value is the
            // marker.
            if (stateChanged2 || stateChanged === extraArgument) {
                stateChanged = SpreadConstraintBlock(topStart)
                composer.E(stateChanged)
            }
            val topBottom = stateChanged as Function1<Any?, Unit>
            composer.D()
            val fillMaxWidth3 = m1.j_2.c(paddedModifier, f, topBottom)

            val spaceAroundArrangement = D.c_2.g(14f)

            val extra2 = f_2.b(0.0f, 12f, 0.0f, 26f, 5)

            val nullable = composer
            nullable.M(-1278378272)
            val state8 = priceState
            val stateChanged4 = nullable.L(state8)
            val targetState = priceCallbacks
            val stateChanged5 = nullable.m(targetState)
            var extra3 = nullable.g()
            // Rebuilt when either priceState or priceCallbacks changes, so the list always reads
            // the current pair.
            if ((stateChanged4 || stateChanged5) || extra3 === extraArgument) {
                extra3 = PriceScreenLazyContent(targetState, state8)
                composer.E(extra3)
            }
            val lazyContent = extra3 as Function1<Any?, Unit>
            composer.D()
            E.b_2.a(
                fillMaxWidth3,
                null,
                extra2,
                false,
                spaceAroundArrangement,
                null,
                null,
                false,
                lazyContent,
                composer,
                24960,
                234
            )

            val fillMaxHeight2 = m1.j_2.c(g_2.e(factory, 1.0f), f2, HeaderConstraints)
            val priceTitle = Tg.a_2.g(2131888272, composer)
            val priceInstruction = Tg.a_2.g(2131887510, composer)
            // The cast throws unless priceState holds a RoomPriceState. This read happens on every
            // pass.
            val showLoading = (priceState.value as RoomPriceState)
                .showLoading
            val nullable2 = composer
            nullable2.M(-1277972958)
            val state11 = priceCallbacks
            val stateChanged9 = nullable2.m(state11)
            var invoke = nullable2.g()
            // Cached per priceCallbacks instance. A new callbacks object replaces the stored
            // action.
            if (stateChanged9 || invoke === extraArgument) {
                invoke = SendScreenAction(state11)
                nullable2.E(invoke)
            }
            val sendAction = invoke as Function0<Unit>
            nullable2.D()
            val nullable3 = composer
            nullable3.M(-1277968863)
            val state13 = onConfirm
            val stateChanged11 = nullable3.L(state13)
            var extra5 = nullable3.g()
            // Cached per onConfirm instance. Passing a new lambda each time rebuilds this on every
            // pass.
            if (stateChanged11 || extra5 === extraArgument) {
                extra5 = InvokeCallback(state13)
                nullable3.E(extra5)
            }
            val confirmAction = extra5 as Function0<Unit>
            nullable3.D()
            RegistrationHeader(
                fillMaxHeight2,
                priceTitle,
                priceInstruction,
                false,
                false,
                false,
                false,
                showLoading,
                false,
                sendAction,
                confirmAction,
                composer,
                0,
                0,
                376
            )

            // Reuses the same 16f value given to the list modifier.
            val bottomModifier = f_2.f(factory, extra)
            composer.M(-1277962134)
            val stateChanged12 = composer.L(f2)
            var extra6 = composer.g()
            if (stateChanged12 || extra6 === extraArgument) {
                extra6 = BottomButtonConstraints(f2)
                composer.E(extra6)
            }
            val fillMaxHeight3 = AppendUtils.constrainGrouped(
                composer,
                bottomModifier,
                f3,
                extra6 as Function1<Any?, Unit>,
                -1277957638
            )
            val stateChanged13 = composer.m(coroutineScope)
            val stateChanged14 = composer.L(viewModel)
            var extra7 = composer.g()
            // Rebuilt when coroutineScope or viewModel changes, so the stored action never keeps a
            // stale scope.
            if ((stateChanged13 || stateChanged14) || extra7 === extraArgument) {
                extra7 = LaunchSaveRoutine(
                    coroutineScope,
                    viewModel
                )
                composer.E(extra7)
            }

            RoomListStateCoroutine.bottomAction(
                composer,
                fillMaxHeight3,
                extra7 as Function0<Unit>,
                composer,
                0
            )
            // Helpers changed during this pass: notify after composition.
            if (constraintScope.b != identifier) {
                val sideEffectKey = S_2.a
                composer.f(onDispose)
            }
        }
    }
}
