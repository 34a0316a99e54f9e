/*
 * Lazily builds a single DataStore per delegate and serves it as a read-only Context property. The
 * first read creates it from the serializer and from the migrations and file path derived from the
 * application context; later reads return the cached instance for any Context.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import kotlinx.coroutines.CoroutineScope
import java.io.File
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class DataStoreDelegate<T>(
    private val serializer: Serializer<T>,
    private val migrationsProducer: (Context) -> List<DataMigration<T>>,
    private val scope: CoroutineScope,
) : ReadOnlyProperty<Context, DataStore<T>> {
    @Volatile
    private var instance: DataStore<T>? = null
    private val lock = Any()

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Context, property: KProperty<*>): DataStore<T> {
        // The volatile read skips locking once the store is set; the recheck inside the lock stops
        // racing threads from creating two stores.
        return instance ?: synchronized(lock) {
            if (instance == null) {
                val appContext = thisRef.applicationContext
                val migrations = migrationsProducer(appContext)
                instance = DataStoreFactory.create(
                    serializer,
                    null,
                    migrations,
                    scope,
                ) { dataStoreFileProducer(appContext, this as DataStoreDelegate<Any>)() }
            }
            instance!!
        }
    }
}
