/*
 * Holds the AuthV2RepositoryImpl, the same type UserLogin takes as userManager.
 */
package session

import auth.v2.repository.AuthV2RepositoryImpl

class UserManagerHolder(val userManager: AuthV2RepositoryImpl)
