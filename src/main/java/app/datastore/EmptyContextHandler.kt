package app.datastore

import android.content.Context

/** Returns an empty list for any context. */
internal val EmptyContextHandler: (Context) -> List<Nothing> = { emptyList() }
