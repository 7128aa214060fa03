package com.welsalia.movkan.data.dao

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.lifecycle.MutableLiveData
import com.welsalia.movkan.data.bean.QueryHistory

/**
 * The search history in the app's SQLite database.
 */
class QueryHistoryDao(context: Context) {
    private val database = Database(context.applicationContext)

    /** What loadHistory() last read, newest first; every insert reads it again. */
    val history = MutableLiveData<List<QueryHistory>>()

    /** The id of the stored query, 0 when it is not stored. */
    fun findIdByQuery(query: String): Long =
        database.readableDatabase.rawQuery("SELECT id FROM query_history WHERE query_text = ?", arrayOf(query))
            .use { if (it.moveToFirst()) it.getLong(0) else 0 }

    /** Replaces the row of a positive id; id 0 adds a row. */
    fun insert(history: QueryHistory) {
        val values = ContentValues().apply {
            if (history.id > 0) put("id", history.id)
            put("query_text", history.query)
            put("time", history.time)
        }
        database.writableDatabase.insertWithOnConflict("query_history", null, values, SQLiteDatabase.CONFLICT_REPLACE)
        loadHistory()
    }

    fun loadHistory(): List<QueryHistory> {
        val list = database.readableDatabase
            .rawQuery("SELECT id, query_text, time FROM query_history ORDER BY time DESC, id DESC", null)
            .use { cursor ->
                generateSequence {
                    if (cursor.moveToNext()) QueryHistory(cursor.getLong(0), cursor.getString(1), cursor.getLong(2)) else null
                }.toList()
            }
        history.postValue(list)
        return list
    }

    private class Database(context: Context) : SQLiteOpenHelper(context, "movkan.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL(
                "CREATE TABLE query_history (id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "query_text TEXT NOT NULL, time INTEGER NOT NULL)"
            )
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        }
    }
}
