package app.local.di;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import ir.cyvimex.local.AppDatabase;

public final class AppDatabaseProvider implements Factory {
	public final InstanceFactory module;

	public AppDatabaseProvider(InstanceFactory module) {
		this.module=module;
	}

	@Override
	public final Object get() {
		// module's instance must be a Context, or this cast throws ClassCastException.
		Context context=(Context)this.module.get();
		Intrinsics.checkNotNullParameter(context, "context");
		RoomDatabase.Builder databaseBuilder=Room.databaseBuilder(context, AppDatabase.class, "app.db");
		// A database found at any listed version is dropped and created anew instead of migrated.
		// The database file is named app.db.
		int[] versions={2};
		int argLength=versions.length;
		for (int index=0;index<argLength;++index) {
			int version=versions[index];
			databaseBuilder.fallbackToDestructiveMigrationFrom(version);
		}
		return (AppDatabase)databaseBuilder.build();
	}
}
