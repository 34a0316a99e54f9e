package app.holder

import Ga.NewBradaDorRepositoryImpl

/**
 * A simple value holder for a [NewBradaDorRepositoryImpl].
 *
 * @param source The held repository implementation.
 */
class ValueHolder(
    val source: NewBradaDorRepositoryImpl
)
