/*
 * Backs step two of place creation with two data sources: the group's places, collected from
 * GetPlaceListUseCase into a StateFlow, and the map type kept by StoreMapType. Callers read places
 * through the no-argument getPlaceList after starting collection with the groupId overload.
 */
package ua.ixrorex.mbezpeka.presentation.home.map.places.createplace.fragment.step2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import ua.ixrorex.mbezpeka.data.TrackerRepositoryImpl
import ua.ixrorex.mbezpeka.domain.tracker.entity.Place
import ua.ixrorex.mbezpeka.domain.tracker.usecases.GetPlaceListUseCase
import ua.ixrorex.mbezpeka.store.EMapType
import ua.ixrorex.mbezpeka.store.StoreMapType

class CreatePlaceStep2ViewModel(application: Application) : AndroidViewModel(application) {

    private val repositoryTracker = TrackerRepositoryImpl(application)
    private val storeMapType = StoreMapType(application.applicationContext)

    private val getPlaceListUseCase = GetPlaceListUseCase(repositoryTracker)

    //GET PLACE LIST
    private val _placeList = MutableStateFlow<List<Place>>(mutableListOf())
    fun getPlaceList() = _placeList.asStateFlow()

   fun fetchMapTypeSettings() {
        // Blocks the calling thread until the stored preferences are loaded on the IO dispatcher.
        runBlocking(Dispatchers.IO) {
            storeMapType.fetchInitialPreferences()
        }
    }

    fun getMapTypeSettings(): LiveData<EMapType> {
        return storeMapType.mapType
    }

    fun saveMapTypeSettings(type: EMapType) {
        viewModelScope.launch {
            storeMapType.updateMapType(type)
        }
    }

    /**
     * Each call starts a new collection in viewModelScope, and every emission replaces the whole
     * list; collection stops when the view model is cleared.
     */
    fun getPlaceList(groupId: Int) {
        viewModelScope.launch {
            getPlaceListUseCase.invoke(groupId).collect {
                _placeList.value = it
            }
        }
    }
}
