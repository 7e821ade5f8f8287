/*
 * Persists the chosen map type in a Preferences DataStore named "mapType" and exposes it in two
 * ways: as LiveData that re-emits on every change, and as a one-shot suspend read. Both paths
 * decode the string through EMapType.fromString, so a missing value reads as TRAFFIC.
 * updateMapType writes the enum's string, which then reaches the LiveData observers.
 */
package ua.ixrorex.mbezpeka.store

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class StoreMapType(private val context: Context) {

    val mapType: LiveData<EMapType> =
        context.dataStore.data
            .map(::mapMapType)
            .asLiveData()

    suspend fun fetchInitialPreferences(): EMapType =
        mapMapType(context.dataStore.data.first().toPreferences())

    suspend fun updateMapType(type: EMapType) {
        context.dataStore.edit { preferences ->
            preferences[PreferencesKeys.MAP_TYPE] = type.value
        }
    }

    private fun mapMapType(preferences: Preferences): EMapType {
        return EMapType.fromString(preferences[PreferencesKeys.MAP_TYPE])
    }

    private object PreferencesKeys {
        val MAP_TYPE = stringPreferencesKey("mapType")
    }

    companion object {
        private const val TAG = "StoreMapType"
        /**
         * The delegate is declared once on Context, so all instances share one DataStore for the
         * file, because DataStore allows only one active instance per file.
         */
        private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
            name = "mapType"
        )
    }
}
