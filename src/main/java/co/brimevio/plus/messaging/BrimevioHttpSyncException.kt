package co.brimevio.plus.messaging

import co.brimevio.plus.internal.BrimevioException

/**
 * Carries only a message, with no cause passed to BrimevioException.
 */
class BrimevioHttpSyncException(message: String) : BrimevioException(message)
