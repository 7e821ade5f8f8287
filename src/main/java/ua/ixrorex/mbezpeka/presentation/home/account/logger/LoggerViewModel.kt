/*
 * Holds a list of Logger entries for a time range and a type list, exposed to the UI as a
 * read-only StateFlow. The start, end and types inputs can be set together or one at a time.
 * startCombineLoggerList watches all three and reruns the use case on every change, copying each
 * result into the list. The list stays empty until that method is called.
 */
package ua.ixrorex.mbezpeka.presentation.home.account.logger

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import ua.ixrorex.mbezpeka.data.LoggerRepositoryImpl
import ua.ixrorex.mbezpeka.domain.logger.entity.Logger
import ua.ixrorex.mbezpeka.domain.logger.usecases.GetLoggerForDateUseCase

class LoggerViewModel(application: Application) : AndroidViewModel(application) {

    private val repositoryLogger = LoggerRepositoryImpl(application)
    private val getLoggerForDateUseCase: GetLoggerForDateUseCase = GetLoggerForDateUseCase( repositoryLogger )

    private val _loggerList = MutableStateFlow<List<Logger>>(mutableListOf())
    val loggerList: StateFlow<List<Logger>>
        get() = _loggerList.asStateFlow()

    private val _startOfDay = MutableStateFlow<Long>(0)
    private val _endOfDay = MutableStateFlow<Long>(0)
    private val _types = MutableStateFlow<List<String>>(emptyList())

    /**
     * The three writes are separate, so collectors may see in-between triples; collectLatest drops
     * those stale queries, and the final values win.
     */
    fun updateParameters(newStartOfDay: Long, newEndOfDay: Long, newTypes: List<String>){
        _startOfDay.value = newStartOfDay
        _endOfDay.value = newEndOfDay
        _types.value = newTypes
    }

    private val startOfDay: StateFlow<Long>
        get() = _startOfDay.asStateFlow()
    fun postStartOfDay(time : Long) {
        _startOfDay.value = time
    }
    private val endOfDay: StateFlow<Long>
        get() = _endOfDay.asStateFlow()
    fun postEndOfDay(time : Long) {
        _endOfDay.value = time
    }
    val types: StateFlow<List<String>>
        get() = _types.asStateFlow()
    fun postTypes(list : List<String>) {
        _types.value = list
    }

    /**
     * Each call launches another collector in viewModelScope, so it should be called once. The
     * collector stops when the ViewModel is cleared.
     */
    fun startCombineLoggerList(){
        viewModelScope.launch {
            // Reload the log whenever the date range or the selected types change
            combine(startOfDay, endOfDay, types) { start, end, typeList ->
                Triple(start, end, typeList)
            }.collectLatest { (start, end, typeList) ->
                getLoggerForDateUseCase.invoke(start, end, typeList).collectLatest{ logger ->
                    _loggerList.value =  logger
                }
            }
        }
    }



}
