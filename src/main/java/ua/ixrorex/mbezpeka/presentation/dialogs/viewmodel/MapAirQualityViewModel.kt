package ua.ixrorex.mbezpeka.presentation.dialogs.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ua.ixrorex.mbezpeka.data.AccountRepositoryImpl
import ua.ixrorex.mbezpeka.data.AirQualityRepositoryImpl
import ua.ixrorex.mbezpeka.domain.account.usecases.GetUuidUseCase
import ua.ixrorex.mbezpeka.domain.airquality.entity.AirQuality
import ua.ixrorex.mbezpeka.domain.airquality.usecases.GetAirQualityUseCase
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse

class MapAirQualityViewModel(application: Application) : AndroidViewModel(application) {

    private val getUuidUseCase = GetUuidUseCase(AccountRepositoryImpl(application))
    private val getAirQualityUseCase = GetAirQualityUseCase(AirQualityRepositoryImpl(application))

    private val _airQuality = MutableLiveData<BaseResponse<AirQuality, BaseErrorResponse>>()
    val airQuality: LiveData<BaseResponse<AirQuality, BaseErrorResponse>>
        get() = _airQuality

    fun getAirQuality(id: Int, refresh: Boolean = false) {
        viewModelScope.launch {
            when (val response = getUuidUseCase()) {
                is BaseResponse.Success -> {
                    _airQuality.value =
                        getAirQualityUseCase(uuid = response.value, id = id, isReload = refresh)
                }

                is BaseResponse.Failure -> {
                    _airQuality.value = BaseResponse.Failure(response.failure)
                }
            }
        }
    }
}
