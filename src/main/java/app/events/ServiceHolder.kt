package app.events

import Ga.NewBradaDorRepositoryImpl

/**
 * Wraps one repository instance for passing along; it may be null.
 */
class ServiceHolder(val dependency: NewBradaDorRepositoryImpl?)
