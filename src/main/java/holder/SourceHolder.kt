package holder

import Ga.NewBradaDorRepositoryImpl

/**
 * Holds one registration repository; the reference is fixed once constructed.
 */
class SourceHolder(
    val source: NewBradaDorRepositoryImpl,
)
