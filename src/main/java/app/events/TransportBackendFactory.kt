/*
 * Each get call builds a new u_2 from the Context inside contextProvider, u_2.d and a fixed event
 * string.
 */
package app.events

import android.content.Context
import app.di.scope.b_2
import app.di.scope.c_2
import n4.u_2

class TransportBackendFactory(val contextProvider: Any?) : b_2 {
    override fun get(): Any {
        // If contextProvider is not a c_2, or its a is not a Context, this cast throws
        // ClassCastException.
        val context = (contextProvider as c_2).a as Context
        val schemaVersion = u_2.d
        return u_2(schemaVersion, context, "com.google.android.datatransport.events")
    }
}
