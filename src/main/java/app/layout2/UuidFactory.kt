/*
 * Returns a new random UUID from UUID.randomUUID on every call.
 */
package app.layout2

import java.util.UUID

object UuidFactory : () -> UUID {
    override fun invoke(): UUID = UUID.randomUUID()
}
