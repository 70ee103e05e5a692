/*
 * Adapts the UserPreferences protobuf message to DataStore's Serializer contract, so the DataStore
 * built in DataStoreModule can turn its file bytes into the message and back, and can supply an
 * empty message when no file exists yet.
 */
package com.selmenia.alifbeekids.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.selmenia.alifbeekids.UserPreferences
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream
import javax.inject.Inject

class UserPreferencesSerializer @Inject constructor() : Serializer<UserPreferences> {

    /**
     * DataStore falls back to this empty message when the file has not been written yet.
     */
    override val defaultValue: UserPreferences = UserPreferences.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): UserPreferences {
        try {
            // parseFrom consumes the whole stream, so the stream must hold exactly one message.
            return UserPreferences.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // Rethrowing as CorruptionException is what tells DataStore that the file is
            // unreadable, rather than that the read failed in some other way.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(t: UserPreferences, output: OutputStream) {
        // Writes the message bytes only; DataStore owns the stream and closes it.
        t.writeTo(output)
    }
}
