package showcase

import androidx.compose.ui.input.pointer.PointerInputScope

// Pointer input block that handles no gestures
internal val ShowcaseSuspendLambda: suspend PointerInputScope.() -> Unit = {}
