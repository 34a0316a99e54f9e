package ui.state

import Ga.NewBradaDorRepositoryImpl

/**
 * Holds the repository instance given at construction; the property cannot be reassigned.
 */
class StateHolder(
    val state: NewBradaDorRepositoryImpl
)
