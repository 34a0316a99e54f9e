/*
 * Holds an AuthRepository passed at construction and assigned once in init.
 */
package session

import auth.v2.domain.AuthRepository

class RepositoryOwner(
    repository: AuthRepository,
) {
    val repository: AuthRepository

    init {
        this.repository = repository
    }
}
