package app.datastore

import android.content.Context
import coroutines.CoroutineScope
import lists.Lists
import pathio.IoDispatchers
import resources.StringResources
import serialization.JsonDataSerializer
import storage.FileStorage
import store.DataMigration
import store.DataStore
import store.MigrationInitializer
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class DataStoreDelegate<T>(
    private val serializer: JsonDataSerializer<T>,
    private val migrationsProducer: (Context) -> List<DataMigration<T>>,
    private val scope: CoroutineScope,
) : ReadOnlyProperty<Context, DataStore<T>> {
    @Volatile
    private var instance: DataStore<T>? = null
    private val lock = Any()

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Context, property: KProperty<*>): DataStore<T> {
        // The volatile read lets later calls skip the lock once an instance exists.
        return instance ?: synchronized(lock) {
            // Checked again under the lock, so two racing first calls never build two stores over
            // one file.
            if (instance == null) {
                // The application context keeps the instance independent of the first caller's
                // context.
                val appContext = thisRef.applicationContext
                val storage = FileStorage(
                    IoDispatchers.io,
                    serializer,
                    dataStoreFileProducer(appContext, this as DataStoreDelegate<Any>),
                )
                // Migrations are produced once, on first access only.
                val migrations = migrationsProducer(appContext)
                instance = DataStore(
                    storage,
                    Lists.of(MigrationInitializer(migrations, null)),
                    StringResources(0),
                    scope,
                )
            }
            // Non-null here: it was either already set or assigned just above.
            instance!!
        }
    }
}
