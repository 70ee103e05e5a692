/*
 * Stores simple values and Gson-serialized objects in one private SharedPreferences file held by a
 * process-wide singleton. init must run before any other call, because the lateinit preferences
 * field is unset until then and any access throws. Writes use apply, which updates memory at once
 * and saves to disk asynchronously. Objects are stored as JSON strings and are parsed back through
 * a Class token.
 */
package com.selmenia.alifbeekids.datalayer.services.sharedprefs

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson

object SharedPref {
    private const val NAME = "AlifBeeKids"
    private const val MODE = Context.MODE_PRIVATE
    private lateinit var preferences: SharedPreferences

    fun init(context: Context) {
        preferences = context.getSharedPreferences(NAME, MODE)
    }

    private inline fun SharedPreferences.edit(operation: (SharedPreferences.Editor) -> Unit) {
        val editor = edit()
        operation(editor)
        editor.apply()
    }

    /**
     * Removing a missing key is a no-op. The removal is committed with apply like every other
     * write here.
     */
    fun deleteValue(key: String) {
        val editor = preferences.edit()
        editor.remove(key)
        editor.apply()
    }

    /**Storing data into SharedPreferences.**/
    fun <T> setValue(key: String, value: T) {
        val editor = preferences.edit()
        // Only String, Int, Float, Long and Boolean are stored. For any other type, such as
        // Double, the method returns before apply, so nothing is written.
        when (value) {
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Float -> editor.putFloat(key, value)
            is Long -> editor.putLong(key, value)
            is Boolean -> editor.putBoolean(key, value)
            else -> return
        }
        editor.apply()
    }

    /**Extracting data from SharedPreferences.**/
    fun getValue(key: String, defaultValue: String): String {
        // getString is nullable from Kotlin, so the elvis operator keeps the return non-null.
        return preferences.getString(key, defaultValue) ?: defaultValue
    }

    /**
     * Android throws ClassCastException if the key holds a value of a different type.
     */
    fun getValue(key: String, defaultValue: Int): Int {
        return preferences.getInt(key, defaultValue)
    }

    fun getValue(key: String, defaultValue: Float): Float {
        return preferences.getFloat(key, defaultValue)
    }

    fun getValue(key: String, defaultValue: Long): Long {
        return preferences.getLong(key, defaultValue)
    }

    fun getValue(key: String, defaultValue: Boolean): Boolean {
        return preferences.getBoolean(key, defaultValue)
    }

    /**
     * Any object is written as its Gson JSON string.
     */
    fun <T> setObject(key: String, value: T) {
        val editor = preferences.edit()
        editor.putString(key, Gson().toJson(value))
        editor.apply()
    }

    /**
     * defaultValue goes through the same Gson parse, so it must be JSON for clazz.
     */
    fun <T> getObject(key: String, defaultValue: String, clazz: Class<T>): T {
        val str = preferences.getString(key, defaultValue)
        return Gson().fromJson(str, clazz)
    }

    /**
     * clazz is an array class, such as Array<Foo>::class.java, and the parsed array is copied into
     * a List.
     */
    fun <T> getListOfObjects(key: String, defaultValue: String, clazz: Class<Array<T>>): List<T> {
        val str = preferences.getString(key, defaultValue)
        return Gson().fromJson(str, clazz).toList()
    }
}
