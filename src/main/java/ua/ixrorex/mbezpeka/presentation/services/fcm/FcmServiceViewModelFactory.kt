/*
 * Creates FcmViewModel instances for ViewModelProvider from the stored Application.
 */
package ua.ixrorex.mbezpeka.presentation.services.fcm

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class FcmServiceViewModelFactory(private val application: Application): ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a requested supertype of FcmViewModel; any other class
        // throws.
        if(modelClass.isAssignableFrom(FcmViewModel::class.java)) {
            return FcmViewModel(application) as T
        } else
            throw IllegalArgumentException("Unknown ViewModel class")
    }
}
