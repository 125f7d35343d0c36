package com.xm.newcmysdk.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The app's user database: each user with the params JSON it was given.
 */
class DatabaseUtils private constructor() {

    class User(val params: String)

    private class Helper(context: Context) : SQLiteOpenHelper(context.applicationContext, DATABASE_NAME, null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL("CREATE TABLE $TABLE_USER (id INTEGER PRIMARY KEY AUTOINCREMENT, params TEXT NOT NULL DEFAULT '')")
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        }
    }

    companion object {
        const val DATABASE_NAME = "newcmysdk.db"
        const val TABLE_USER = "user"

        val instance: DatabaseUtils by lazy { DatabaseUtils() }
    }

    /**
     * The latest stored user, or one with params "" when there is none.
     */
    fun getSpecifyUser(context: Context): User {
        Helper(context).use { helper ->
            helper.readableDatabase.rawQuery("SELECT params FROM $TABLE_USER ORDER BY id DESC LIMIT 1", null).use {
                return User(if (it.moveToFirst()) it.getString(0) else "")
            }
        }
    }
}
