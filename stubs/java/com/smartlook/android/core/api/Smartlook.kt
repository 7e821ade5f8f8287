// Stand-in for Smartlook (a session-recording service, not rebuilt): start() only writes to the
// log under the tag "Smartlook"; nothing is recorded or sent.
package com.smartlook.android.core.api

import android.util.Log

class Smartlook private constructor() {

    val preferences = Preferences()

    fun start() {
        Log.d("Smartlook", "start (project key set: ${preferences.projectKey != null})")
    }

    class Preferences {
        var projectKey: String? = null
    }

    companion object {
        @JvmStatic
        val instance = Smartlook()
    }
}
