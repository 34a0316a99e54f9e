/*
 * A single invokable whose behavior is chosen by kind, with target cast to the type that the
 * chosen branch expects. A target of the wrong type for its kind fails with ClassCastException at
 * that cast.
 */
package app.calendar

import Pg.B_2
import Y.Z_2
import Y.a0_2
import Y.n0_2
import Y.y0_2
import c2.K_2
import c2.m_2
import file.sink.e_2
import file.sink.f_2
import file.sink.i_2
import u.E_2

class DispatchLambda(
    private val kind: Int,
    private val target: Any,
) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            // Runs the wrapped function.
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (target as () -> Any?).invoke()
                // The wrapped function's own result is discarded, and this branch always returns
                // Unit.
                return Unit
            }

            // Groups the entries by key; several entries under one key are kept as a list.
            1 -> {
                val source = target as y0_2
                val grouped = E_2<Any, Any>(source.a.size)
                val entries = source.a
                val count = entries.size
                for (i in 0 until count) {
                    val entry = entries[i] as a0_2
                    var value: Any = entry
                    val extra = entry.b
                    // When the entry's b is non-null, the key combines a and b in a Z_2; otherwise
                    // a alone is the key.
                    val key: Any = if (extra != null) Z_2(entry.a, extra) else entry.a
                    // A negative index means the key is absent, and its bitwise inverse is the
                    // slot the new key and value are written to.
                    val index = grouped.e(key)
                    val inserting = index < 0
                    val existing = if (inserting) null else grouped.c[index]
                    // Example: three entries with keys k, k and j leave k mapped to a list of the
                    // first two entries and j mapped to the third entry itself. A later entry
                    // under k is appended to that same list.
                    if (existing != null) {
                        value = if (existing is MutableList<*>) {
                            @Suppress("UNCHECKED_CAST")
                            val list = existing as MutableList<Any>
                            list.add(value)
                            list
                        } else {
                            mutableListOf(existing, value)
                        }
                    }
                    if (inserting) {
                        val slot = index.inv()
                        grouped.b[slot] = key
                        grouped.c[slot] = value
                    } else {
                        grouped.c[index] = value
                    }
                }
                return n0_2(grouped)
            }

            // Registers the file as active and opens a connection to it.
            2 -> {
                val storage = (target as m_2).a
                val path = (storage.e.value as B_2).a.y()
                // In this branch, the check and the add run under one lock, so two callers
                // registering the same path cannot both pass the check.
                synchronized(f_2.g) {
                    val activeFiles = f_2.f
                    if (activeFiles.contains(path)) {
                        val message = "There are multiple DataStores active for the same file: " + path +
                            ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled)."
                        throw IllegalStateException(message.toString())
                    }
                    activeFiles.add(path)
                }
                return i_2(
                    storage.a,
                    storage.e.value as B_2,
                    storage.b,
                    storage.c.invoke(storage.e.value as B_2, storage.a) as K_2,
                    e_2(storage),
                )
            }

            else -> {
                (target as x.o_2).f = false
                return Unit
            }
        }
    }
}
