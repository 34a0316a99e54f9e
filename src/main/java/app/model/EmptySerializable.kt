/*
 * Declares an empty Serializable class whose instances carry no fields, only their type.
 */
package app.model

import java.io.Serializable

class EmptySerializable : Serializable
