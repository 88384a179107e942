/*
 * Keeps one Room database for the app, built on the first getDatabase call from the application
 * context under the file name "MonsterSeekerDB" and returned on later calls. Room supplies the six
 * abstract accessors for the app.currency.data stores. reset does not use the database instance;
 * it calls the static clear of two stores.
 */
package com.valnenia.seeker.views.data.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.currency.data.ApplyJobStore
import app.currency.data.CountryRepository
import app.currency.data.CurrencyRepository
import app.currency.data.MasterDataStore
import app.currency.data.MasterDataTypeStore
import app.currency.data.SiteRepository

abstract class AppDB : RoomDatabase() {

    abstract fun getApplyJobStore() : ApplyJobStore

    abstract fun getCountryRepository() : CountryRepository

    abstract fun getCurrencyRepository() : CurrencyRepository

    abstract fun getMasterDataStore() : MasterDataStore

    abstract fun getMasterDataTypeStore() : MasterDataTypeStore

    abstract fun getSiteRepository() : SiteRepository

    companion object {
        private var instance: AppDB? = null
        fun getDatabase(context: Context): AppDB?
        {
            if (instance == null){
                synchronized(AppDB::class)
                {
                    // With destructive fallback, a schema version change that has no migration
                    // makes Room drop and recreate the tables, so the stored rows are lost.
                    instance = Room.databaseBuilder(context.applicationContext, AppDB::class.java, "MonsterSeekerDB")
                            .fallbackToDestructiveMigration()
                            .build()
                }

            }
            return instance;
        }
        /**
         * Both clears get null as their second argument, and only these two stores are cleared
         * here.
         */
        fun reset(context:Context){
            MasterDataStore.clear(context,null)
            ApplyJobStore.clear(context,null)
        }
    }
}
