/*
 * Both definitions are singletons, so the database is built only once, on first request.
 */
package com.ralterix.android.repository.db

import androidx.room.Room
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * Koin definitions of the record database: one CacheDatabase file named "transfer" and its
 * RecordDao (read through record.RecordDaoProvider).
 */
val repositoryModule = module {
    single {
        Room.databaseBuilder(androidContext(), CacheDatabase::class.java, CacheDatabase.DatabaseName)
            .build()
    }
    // The DAO is read from that one database, so every injection shares the same instance.
    single { get<CacheDatabase>().recordDao }
}
