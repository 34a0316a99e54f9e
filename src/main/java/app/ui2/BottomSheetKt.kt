/*
 * Draws a sheet that slides up from the bottom of a BoxWithConstraints, with a Scrim behind it.
 * The Surface is moved by SwipeableState.offset. Once its height is measured, the anchor fractions
 * in the state are turned into pixel offsets and passed to swipeable. rememberBottomSheetState
 * creates the state and restores it through BottomSheetStateSaver, and findAnchor and
 * requireAnchor pick anchors out of the set by type.
 */
package app.ui2

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors
import app.theme.LocalOtgShapes
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Needs a CollapsedAnchor and an ExpandedAnchor in sheetState.allStates, or requireAnchor throws.
 * Swipe handling is attached only after the first onSizeChanged writes sheetHeight and triggers
 * recomposition.
 */
@Composable
fun BoxWithConstraintsScope.BottomSheet(
    sheetState: SwipeableState,
    shape: Shape = LocalOtgShapes.current.large.copy(bottomStart = ZeroCornerSize, bottomEnd = ZeroCornerSize),
    elevation: Dp = SheetDefaults.Elevation,
    backgroundColor: Color = LocalAppColors.current.surface,
    isSwipeEnabled: Boolean? = null,
    content: @Composable () -> Unit
) {
    val scope = rememberCoroutineScope()
    // Offsets count pixels down from the box top, so an offset of fullHeight puts the sheet's top
    // edge at the bottom edge.
    val fullHeight = constraints.maxHeight.toFloat()

    // Defaults to null, gets its value once the sheet has been measured
    val sheetHeight = remember { mutableStateOf<Float?>(null) }
    val density = LocalDensity.current
    // CollapsedAnchor.height is taken as dp and turned into pixels, and this is keyed on the
    // anchor set only.
    val collapsedHeight = remember(sheetState.allStates) {
        mutableStateOf(
            with(density) {
                Dp(sheetState.allStates.requireAnchor<SwipeableAnchor.CollapsedAnchor>().height).toPx()
            }
        )
    }

    if (sheetState.isEnabled) {
        // Back collapses the sheet only if the state's back handler flag is on and the sheet is
        // visible.
        BackHandler(enabled = sheetState.isVisible()) {
            scope.launch { sheetState.collapse() }
        }
    }

    // The scrim shows as soon as the target leaves the collapsed anchor, so it fades in while the
    // sheet is still moving, and tapping it collapses the sheet.
    Scrim(
        color = MaterialTheme.colors.onSurface.copy(alpha = 0.32f),
        onDismiss = { scope.launch { sheetState.collapse() } },
        visible = sheetState.targetValue !is SwipeableAnchor.CollapsedAnchor
    )

    val expandedFraction = remember(sheetState.allStates) {
        sheetState.allStates.requireAnchor<SwipeableAnchor.ExpandedAnchor>().maxValue
    }

    // heightIn comes before onSizeChanged, so the reported height is already capped at maxHeight *
    // expandedFraction. The offset is read inside its lambda and capped at fullHeight.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = maxHeight * expandedFraction)
            .nestedScroll(sheetState.nestedScrollConnection)
            .offset { IntOffset(x = 0, y = sheetState.offset.value.coerceAtMost(fullHeight).roundToInt()) }
            .then(
                sheetHeight.value?.let { measuredHeight ->
                    val halfExpanded = sheetState.allStates.findAnchor<SwipeableAnchor.HalfExpandedAnchor>()
                    val collapsed = sheetState.allStates.requireAnchor<SwipeableAnchor.CollapsedAnchor>()
                    val expanded = sheetState.allStates.requireAnchor<SwipeableAnchor.ExpandedAnchor>()
                    // Example: fullHeight 2000, measured 1500 and expanded maxValue 0.9 give
                    // min(1500, 1800) = 1500.
                    val maxSheetHeight = min(measuredHeight, expanded.maxValue * fullHeight)

                    // The half expanded anchor is only used when the sheet can grow beyond it
                    val newAnchors =
                        if (halfExpanded != null && !(maxSheetHeight < fullHeight * halfExpanded.peakValue)) {
                            // With fullHeight 2000, collapsedHeight 200, peakValue 0.5 and
                            // maxSheetHeight 1500 (not below 1000), the anchors sit at 1800, 1000
                            // and 500.
                            mapOf(
                                fullHeight - collapsedHeight.value to collapsed,
                                (1 - halfExpanded.peakValue) * fullHeight to halfExpanded,
                                max(0f, fullHeight - maxSheetHeight) to expanded
                            )
                        } else {
                            // With a measured height of 800, which is below 1000, only 1800 and
                            // 1200 remain. If two offsets are equal, mapOf keeps the later anchor.
                            mapOf(
                                fullHeight - collapsedHeight.value to collapsed,
                                fullHeight - maxSheetHeight to expanded
                            )
                        }

                    Timber.d("fullHeight: $fullHeight, sheetHeight: $measuredHeight, maxSheetHeight: $maxSheetHeight")
                    Timber.d(
                        "new anchors: " + newAnchors.toList()
                            .joinToString(separator = "\n", prefix = "\n") { "${it.first}: ${it.second}" }
                    )

                    val current = sheetState.currentValue
                    // With no explicit flag, swiping is off only while resting on a collapsed
                    // anchor of height 0, where the sheet sits fully below the box.
                    val swipeEnabled = isSwipeEnabled
                        ?: (current !is SwipeableAnchor.CollapsedAnchor || current.height != 0f)

                    Modifier.swipeable(
                        state = sheetState,
                        anchors = newAnchors,
                        enabled = swipeEnabled,
                        resistance = null
                    )
                } ?: Modifier
            )
            .onSizeChanged { sheetHeight.value = it.height.toFloat() },
        shape = shape,
        color = backgroundColor,
        elevation = elevation
    ) {
        content()
    }
}

/**
 * Alpha tweens between 0 and 1, so the scrim fades rather than popping. The tap handler and the
 * accessibility click action exist only while it is visible.
 */
@Composable
fun Scrim(
    color: Color,
    onDismiss: () -> Unit,
    visible: Boolean
) {
    val alpha by animateFloatAsState(
        targetValue = if (visible) 1f else 0f,
        animationSpec = TweenSpec()
    )
    val dismissModifier = if (visible) {
        Modifier
            .pointerInput(onDismiss) { detectTapGestures { onDismiss() } }
            .semantics(mergeDescendants = true) {
                // Returning true reports the action as handled.
                onClick {
                    onDismiss()
                    true
                }
            }
    } else {
        Modifier
    }

    Canvas(Modifier.fillMaxSize().then(dismissModifier)) {
        drawRect(color = color, alpha = alpha)
    }
}

/**
 * On restore, the saved anchors and current anchor take the place of initialValue and anchors,
 * while animationSpec and onChange come from this call and not from the saved data. A
 * caller-supplied anchors set makes skipHalfExpanded irrelevant.
 */
@Composable
fun rememberBottomSheetState(
    initialValue: SwipeableAnchor.CollapsedAnchor,
    skipHalfExpanded: Boolean = false,
    anchors: Set<SwipeableAnchor> = setOfNotNull(
        SwipeableAnchor.CollapsedAnchor(),
        if (skipHalfExpanded) null else SwipeableAnchor.HalfExpandedAnchor(),
        SwipeableAnchor.ExpandedAnchor()
    ),
    enableBackHandler: Boolean = false,
    animationSpec: AnimationSpec<Float> = SwipeDefaults.AnimationSpec,
    onChange: (SwipeableAnchor) -> Boolean = { true }
): SwipeableState {
    return rememberSaveable(saver = BottomSheetStateSaver(animationSpec, onChange)) {
        SwipeableState(anchors, enableBackHandler, initialValue, animationSpec, onChange)
    }
}

// Returns the first anchor of the requested type, failing when there are no anchors at all
private inline fun <reified T : SwipeableAnchor> Set<SwipeableAnchor>.findAnchor(): T? {
    if (isEmpty()) error("set is empty")
    // Returns the first match in the set's iteration order, so a second anchor of the same type is
    // ignored.
    return firstOrNull { it is T } as T?
}

/**
 * Throws when no anchor of type T is present.
 */
private inline fun <reified T : SwipeableAnchor> Set<SwipeableAnchor>.requireAnchor(): T =
    findAnchor<T>() ?: error("no item with requested type")
