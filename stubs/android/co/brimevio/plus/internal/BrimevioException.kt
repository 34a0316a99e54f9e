// Stand-in for the messaging/analytics SDK's base exception (`co.brimevio.plus.internal`), whose core
// no registry serves here and no file of the tree holds: an exception with a message.
package co.brimevio.plus.internal

open class BrimevioException(message: String) : Exception(message)
