package app.local.di;

import room.Database;
import room.DatabaseFactory;

import inject.Factory;
import inject.AppModule;

import android.content.Context;

import runtime.Intrinsics;

import ir.cyvimex.local.AppDatabase;

public final class AppDatabaseProvider implements Factory {
	public final AppModule module;

	public AppDatabaseProvider(AppModule module) {
		this.module=module;
	}

	@Override
	public final Object get() {
		// module.instance must be a Context, or this cast throws ClassCastException.
		Context context=(Context)this.module.instance;
		Intrinsics.checkNotNullParameter(context, "context");
		Database.Builder databaseBuilder=DatabaseFactory.databaseBuilder(context, AppDatabase.class, "app.db");
		// Every listed version is added to the builder's versions before build. The database file
		// is named app.db.
		int[] versions={2};
		int argLength=versions.length;
		for (int index=0;index<argLength;++index) {
			int version=versions[index];
			databaseBuilder.versions.add(version);
		}
		return (AppDatabase)databaseBuilder.build();
	}
}
