package app.domain.wrapper

import Ga.NewBradaDorRepositoryImpl

/**
 * Holds one registration repository, set at construction and never reassigned.
 */
class RepositoryHolder(val repository: NewBradaDorRepositoryImpl)
