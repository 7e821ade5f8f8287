/*
 * Shows log entries filtered by a time window and a set of logger types, with all three filter
 * values kept in LoggerViewModel. onCreate wires the toolbar, the RecyclerView adapter and a
 * collector of viewModel.loggerList. It then posts a default window and type, and only after that
 * starts the combined query. The calendar menu item runs a chain of three dialogs (date, then
 * start time, then end time), and the last one sends both bounds plus the current types to
 * updateParameters. The type menu item edits a copy of viewModel.types in a multi-choice dialog
 * and posts the result only when OK is pressed.
 */
package ua.ixrorex.mbezpeka.presentation.home.account.logger

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.databinding.ActivityLoggerBinding
import ua.ixrorex.mbezpeka.domain.logger.enums.ELoggerType
import ua.ixrorex.mbezpeka.presentation.base.BaseActivity
import java.util.Calendar
import java.util.Date

class LoggerActivity : BaseActivity() {
    private val binding by lazy { ActivityLoggerBinding.inflate(layoutInflater) }
    /**
     * Assigned in onCreate before setObservers and setDefaultValues, which both read it.
     */
    private lateinit var viewModel: LoggerViewModel
    private val adapterLogger = LoggerListAdapter()
    private val toolBarClickListener = View.OnClickListener { finish() }
    private var itemMenuCalendar: MenuItem? = null
    private var itemMenuType: MenuItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this).get(LoggerViewModel::class.java)

        setToolbar()
        setAdapter()
        setObservers()
        setDefaultValues()
    }

    /**
     * Posts the start bound, end bound and types, and only then calls startCombineLoggerList, so
     * the first query sees all three defaults.
     */
    private fun setDefaultValues() {
        // Despite its name the value is epoch milliseconds.
        val currentTimeInSeconds: Long = System.currentTimeMillis()
        // 5 * 60 * 1000 = 300000 ms. Opened at 14:30:00, the window starts at 14:25:00. Opened at
        // 00:02, it starts at 23:57 on the previous day, so the default window can cross midnight.
        val fiveMinutesAgo: Long = currentTimeInSeconds - 5 * 60 * 1000
        viewModel.postStartOfDay(fiveMinutesAgo)
        // Same instant moved to the last millisecond of today (23:59:59.999) in the device time
        // zone.
        val calendar = Calendar.getInstance().apply {
            timeInMillis = currentTimeInSeconds
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
            set(Calendar.MILLISECOND, 999)
        }
        viewModel.postEndOfDay(calendar.timeInMillis)
        val list = arrayListOf<String>()
        list.add(ELoggerType.ACTIVITY_RECOGNITION.value)
        viewModel.postTypes(list)
        viewModel.startCombineLoggerList()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.logger_view_menu, menu)
        itemMenuCalendar = menu?.findItem(R.id.calendar)
        itemMenuType = menu?.findItem(R.id.type)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.calendar -> {
                showDatePickerDialog()
            }

            R.id.type -> {
                // Local mutable copy of the current types. The dialog edits only this copy, so
                // Cancel leaves the view model unchanged.
                val types = arrayListOf<ELoggerType>()
                viewModel.types.value.forEach {
                    types.add(ELoggerType.fromString(it))
                }
                val typesArray = ELoggerType.entries.map {
                    it.value
                }.toTypedArray()

                // Index i lines up with typesArray because both come from ELoggerType.entries in
                // the same order.
                val checkedItems = BooleanArray(typesArray.size) { i ->
                    types.contains(ELoggerType.entries[i])
                }

                AlertDialog.Builder(this)
                    .setTitle("Pick Logger Types: ")
                    .setMultiChoiceItems(typesArray, checkedItems) { _, which, isChecked ->
                        val type = ELoggerType.entries[which]
                        if (isChecked) {
                            types.add(type)
                        } else {
                            types.remove(type)
                        }
                    }
                    .setPositiveButton(
                        getString(R.string.button_ok)
                    ) { _, _ ->
                        viewModel.postTypes(types.map {
                            it.value
                        }.toList())
                    }
                    .setNegativeButton(getString(R.string.button_cancel), null)
                    .show()
            }

        }
        // Both menu branches fall through here, so the superclass result is returned.
        return super.onOptionsItemSelected(item)
    }

    private fun setToolbar() {
        setSupportActionBar(binding.toolbar)
        binding.appbar.elevation = 0f
        binding.appbar.outlineProvider = null
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.toolbar.setNavigationIcon(R.drawable.ic_round_keyboard_backspace_dark_24)

        binding.toolbar.run {
            setNavigationOnClickListener(toolBarClickListener)
        }
    }

    private fun setAdapter() {
        binding.rvList.apply {
            adapter = adapterLogger
            recycledViewPool.setMaxRecycledViews(
                LoggerListAdapter.VIEW_TYPE,
                LoggerListAdapter.MAX_VIEWS_SIZE
            )
        }
    }

    private fun setObservers() {
        // Each emission replaces the whole displayed list, sorted newest first by createdAt.
        // Collection is tied to lifecycleScope and ends with the activity.
        viewModel.loggerList.onEach { value ->
            if (value.isEmpty()) {
                adapterLogger.submitList(emptyList())
            } else {
                val map = value.sortedByDescending {
                    it.createdAt
                }
                adapterLogger.submitList(map)
            }
        }.launchIn(lifecycleScope)
    }

    private fun showDatePickerDialog() {
        // The same Calendar supplies the dialog's initial date (today) and is later overwritten
        // with the picked date.
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(
            this,
            { _, year, monthOfYear, dayOfMonth ->
                calendar.set(year, monthOfYear, dayOfMonth)
                // set(year, month, day) keeps the current time of day. getStartAndEndOfDay
                // normalises it, so that leftover time does not matter.
                val selectedDate = calendar.time
                val startAndEndOfDay = getStartAndEndOfDay(selectedDate)
                showStartTimePickerDialog(startAndEndOfDay)
                Log.d(TAG, "Выбранная дата: ${calendar.time}")
            },
            year,
            month,
            day
        )
        datePickerDialog.show()
    }

    /**
     * Any moment on a day maps to that day's 00:00:00.000 and 23:59:59.999 in the device time
     * zone. The second value is derived from the same Calendar after the first is read.
     */
    private fun getStartAndEndOfDay(date: Date): Pair<Long, Long> {
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        val startOfDay = calendar.timeInMillis

        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        calendar.set(Calendar.MILLISECOND, 999)
        val endOfDay = calendar.timeInMillis

        return Pair(startOfDay, endOfDay)
    }

    /**
     * The start picker opens at the current hour and minute in 24-hour mode.
     */
    private fun showStartTimePickerDialog(startAndEndOfDay: Pair<Long, Long>) {
        val currentTime = Calendar.getInstance()
        currentTime.timeInMillis = System.currentTimeMillis()
        val currentHour = currentTime.get(Calendar.HOUR_OF_DAY)
        val currentMinute = currentTime.get(Calendar.MINUTE)

        val timePickerDialog = TimePickerDialog(
            this,
            { _, hourOfDay, minute ->
                val selectedTime = Calendar.getInstance().apply {
                    // Starting from the day's midnight keeps seconds and milliseconds at zero.
                    // Picking 08:15 gives 08:15:00.000 on the chosen day.
                    timeInMillis = startAndEndOfDay.first
                    set(Calendar.HOUR_OF_DAY, hourOfDay)
                    set(Calendar.MINUTE, minute)
                }
                showEndTimePickerDialog(startAndEndOfDay, selectedTime.timeInMillis)
            },
            currentHour,
            currentMinute,
            true
        )
        timePickerDialog.show()
    }

    private fun showEndTimePickerDialog(startAndEndOfDay: Pair<Long, Long>, startTimeMillis: Long) {
        // The end picker opens at 23:59, taken from the end-of-day bound.
        val currentTime = Calendar.getInstance().apply {
            timeInMillis = startAndEndOfDay.second
        }
        val currentHour = currentTime.get(Calendar.HOUR_OF_DAY)
        val currentMinute = currentTime.get(Calendar.MINUTE)

        val timePickerDialog = TimePickerDialog(
            this,
            { _, hourOfDay, minute ->
                val selectedTime = Calendar.getInstance().apply {
                    // Starting from the end-of-day bound keeps seconds and milliseconds at 59.999.
                    // Picking 18:30 gives 18:30:59.999, so the whole last minute is included.
                    timeInMillis = startAndEndOfDay.second
                    set(Calendar.HOUR_OF_DAY, hourOfDay)
                    set(Calendar.MINUTE, minute)
                }

                val endTimeMillis = selectedTime.timeInMillis
                // The existing type selection is passed back unchanged, so picking a new time
                // range keeps the type filter.
                viewModel.updateParameters(
                    startTimeMillis, endTimeMillis, viewModel.types.value
                )
                Log.d(
                    TAG,
                    "Выбрано время начала: $startTimeMillis, выбрано время конца: $endTimeMillis"
                )
            },
            currentHour,
            currentMinute,
            true
        )
        timePickerDialog.show()
    }

    companion object {
        private const val TAG = "LoggerActivity"

        fun newIntent(context: Context): Intent {
            return Intent(context, LoggerActivity::class.java)
        }
    }

    override fun onDestroy() {
        viewModelStore.clear()
        super.onDestroy()
    }
}
