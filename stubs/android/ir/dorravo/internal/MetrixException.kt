// Stand-in for the attribution SDK's `MetrixException`, which no registry serves here.
package ir.dorravo.internal

class MetrixException(message: String) : Exception(message)
