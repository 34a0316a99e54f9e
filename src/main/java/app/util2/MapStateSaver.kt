package app.util2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import app.location.MapState

/** A [MapState] kept across recompositions and saved with [MapState.Saver] (its box and zoom). */
@Composable
fun rememberMapState(): MapState = rememberSaveable(saver = MapState.Saver) { MapState() }
