/*
 * Shows the user's alarms as a list and lets them add, edit, switch on or off and remove alarms.
 * The in-memory alarms list is the working copy. refreshAlarms loads it and reconciles it with
 * AlarmStore entries. Each change rewrites the list, saves it with saveAlarms, passes the matching
 * store entity (found by requestCode) to the scheduler, then redraws the list through
 * setupRecyclerView. onCreateView must run before onViewCreated, because it creates the binding
 * and the scheduler that the later code reads. The dialog field keeps a second time picker from
 * opening while one is showing.
 */
package alarms

import alarms.AlarmItemMapper.AlarmItem
import alarms.AlarmsKt.createAlarmAdapter
import alarms.AlarmsKt.loadAlarms
import alarms.AlarmsKt.saveAlarms
import analytics.EventDispatcher
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.care.master.R
import com.lanbelix.features.alarms.AlarmStore
import app.ui.binding.ListButtonBinding
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import logging.AppLog
import scheduler.AlarmScheduler
import app.guard.AdsProvider

class AccAlarmFragment : Fragment() {

    /**
     * Set in onCreateView; requireBinding throws if it is read before then.
     */
    private var binding: ListButtonBinding? = null

    private val analytics: EventDispatcher = AdsProvider.getInstance().getDispatcher()

    /**
     * Created in onCreateView from the host activity; every add, remove and update path calls into
     * it.
     */
    private lateinit var alarmScheduler: AlarmScheduler
    /**
     * Filled by refreshAlarms and emptied in onDestroyView after being saved, so each new view
     * starts from persisted data.
     */
    private val alarms = mutableListOf<AlarmItem>()
    /**
     * While non-null, both the edit and add handlers skip opening a picker; the cancel and confirm
     * callbacks set it back to null.
     */
    private var dialog: TimePickerDialogFragment? = null // dialog currently open

    // ----------------- Fragment Lifecycle -----------------
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ListButtonBinding.inflate(inflater, container, false)
        alarmScheduler = AlarmScheduler(requireActivity())
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Saves before clearing, otherwise the clear below would drop unsaved edits.
        saveAlarms(requireActivity(), alarms)
        dialog = null
        alarms.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        alarmScheduler.stop()
        refreshAlarms()

        // The adapter gets three callbacks in this order: edit opens a picker prefilled with the
        // alarm's time and description, the second flips isEnabled, and the third removes the
        // alarm.
        requireBinding().alarmsList.addDelegate(
            createAlarmAdapter(
                requireActivity(),
                { alarm ->
                    if (dialog == null) {
                        dialog = TimePickerDialogFragment()
                        // On confirm, the date stays today and only hour and minute come from the
                        // picker, with seconds zeroed; updateState decides whether that moment
                        // moves to tomorrow.
                        dialog?.configure(
                            { dialog = null },
                            { h, m, description ->
                                val calendar = Calendar.getInstance().apply {
                                    set(Calendar.HOUR_OF_DAY, h)
                                    set(Calendar.MINUTE, m)
                                    set(Calendar.SECOND, 0)
                                }
                                // Keeps id, requestCode and isEnabled, so only time and
                                // description change.
                                updateState(
                                    alarm,
                                    AlarmItem(
                                        alarm.id,
                                        alarm.requestCode,
                                        calendar.timeInMillis,
                                        description,
                                        alarm.isEnabled
                                    )
                                )
                                dialog = null
                            },
                            alarm.time,
                            alarm.description
                        )
                        dialog?.show(childFragmentManager, "alarm_dialog")
                    }
                },
                { alarm ->
                    updateState(
                        alarm,
                        AlarmItem(
                            alarm.id,
                            alarm.requestCode,
                            alarm.time,
                            alarm.description,
                            !alarm.isEnabled
                        )
                    )
                },
                { alarm ->
                    removeAlarm(alarm)
                }
            )
        )

        setupRecyclerView()
        requireBinding().startButton.setOnClickListener { view -> onAddButtonClick(view) }
    }

    // ----------------- Alarm Management -----------------
    private fun addAlarm(newAlarm: AlarmItem) {
        var alarmTime = newAlarm.time
        var alarm = newAlarm

        // A picked time already in the past is moved one day ahead. For example, picking 09:00 at
        // 14:00 gives 09:00 tomorrow; a time equal to now is kept.
        if (System.currentTimeMillis() > alarmTime) {
            alarmTime += TimeUnit.DAYS.toMillis(1) // +1 day
            alarm = newAlarm.copy(newAlarm.id, newAlarm.requestCode, alarmTime, newAlarm.description, newAlarm.isEnabled)
        }

        alarms.add(alarm)
        analytics.logEventName("add_new_alarm")
        saveAlarms(requireActivity(), alarms)
        // The lookup uses the original item's requestCode, which the copy above keeps. If no store
        // entry matches, nothing is scheduled, but the list is still saved and the toast shown.
        val entity = AlarmStore.getAlarms(requireActivity()).find { it.requestCode == newAlarm.requestCode }
        if (entity != null) {
            alarmScheduler.onAlarmAdded(entity)
        }
        showTimeLeftToast(alarmTime)
        setupRecyclerView()
    }

    private fun removeAlarm(alarm: AlarmItem) {
        // Returns early when no equal item is present, so removing twice logs and unschedules only
        // once.
        if (!alarms.contains(alarm)) return
        alarms.remove(alarm)
        analytics.logEventName("remove_alarm")
        val entity = AlarmStore.getAlarms(requireActivity()).find { it.requestCode == alarm.requestCode }
        if (entity != null) {
            alarmScheduler.onAlarmRemoved(entity)
        }
        saveAlarms(requireActivity(), alarms)
        setupRecyclerView()
    }

    private fun refreshAlarms() {
        // Store entries are matched to loaded items by alarmId against the item's id; items
        // without a match are kept unchanged.
        val savedAlarms = AlarmStore.getAlarms(requireActivity())
        val currentAlarms = loadAlarms(requireActivity())

        // When loadAlarms returns nothing, the current list is left untouched rather than cleared.
        if (currentAlarms.isNotEmpty()) {
            val updatedAlarms = currentAlarms.map { alarm ->
                val saved = savedAlarms.find { it.alarmId == alarm.id }
                if (saved != null) {
                    // Only the first difference is taken from the store. If both time and
                    // requestCode differ, this pass copies just the stored time.
                    when {
                        alarm.time != saved.time -> alarm.copy(alarm.id, alarm.requestCode, saved.time, alarm.description, alarm.isEnabled)
                        alarm.requestCode != saved.requestCode -> alarm.copy(alarm.id, saved.requestCode, alarm.time, alarm.description, alarm.isEnabled)
                        else -> alarm
                    }
                } else alarm
            }
            alarms.clear()
            alarms.addAll(updatedAlarms)
        }
    }

    private fun updateState(alarm: AlarmItem, updated: AlarmItem) {
        // Runs in lifecycleScope; the item equal to the old alarm is replaced and every other item
        // is kept.
        lifecycleScope.launch {
            val newAlarms = alarms.map { a ->
                if (a == alarm) {
                    // If the picked time falls before the old alarm time or has already passed, it
                    // is moved a day ahead.
                    // For example, an old time of 22:00 edited to 06:00 on the same date becomes
                    // 06:00 the next day.
                    if(alarm.time > updated.time || System.currentTimeMillis() > updated.time){
                        updated.copy(updated.id, updated.requestCode, updated.time + TimeUnit.DAYS.toMillis(1), updated.description, updated.isEnabled)
                    } else{
                        updated
                    }

                } else a
            }.toMutableList()

            // Store entries are read before the list is replaced; the old entity is found by the
            // old alarm's requestCode.
            val currentAlarms = AlarmStore.getAlarms(requireActivity())
            alarms.clear()
            alarms.addAll(newAlarms)
            AppLog.tag("AlarmFrag").log("alarm after save + " + alarms )
            val oldEntity = currentAlarms.find { it.requestCode == alarm.requestCode }
            // Builds the entity from the stored one, keeping alarmId, requestCode and isLater, and
            // takes time, description and isEnabled from the updated list. Without a stored match
            // it stays null and no scheduling happens.
            val newEntity = alarms.find { it.requestCode == updated.requestCode }?.let { a ->
                oldEntity?.copy(oldEntity.alarmId, oldEntity.requestCode, a.time, a.description, a.isEnabled, oldEntity.isLater)
            }
            if(newEntity!= null ){
                alarmScheduler.onAlarmAdded(newEntity)
            }
            analytics.logEventName("update_alarm")
            saveAlarms(requireActivity(), alarms)
            // The toast appears for edits only; a toggle changes isEnabled and shows none.
            if(alarm.isEnabled == updated.isEnabled){
                showTimeLeftToast(alarms.find { it.requestCode == updated.requestCode }?.time ?: updated.time)
            }
            setupRecyclerView()
        }
    }

    // ----------------- Helpers -----------------
    private fun showTimeLeftToast(alarmTime: Long) {
        // Example: 5,400,000 ms left gives 1 hour and 30 minutes, since minutes are taken modulo
        // 60.
        val timeLeft = alarmTime - System.currentTimeMillis()
        val hours = TimeUnit.MILLISECONDS.toHours(timeLeft)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(timeLeft) % 60
        Toast.makeText(requireActivity(), getString(R.string.alarm_remaining_time, hours, minutes), Toast.LENGTH_SHORT).show()
    }

    /**
     * Keeps drawing from AlarmStore.generateId until the value differs from every existing
     * requestCode.
     */
    private fun nextAlarmId(existingAlarms: List<AlarmItem>): Int {
        val existingIds = existingAlarms.map { it.requestCode }
        var newId: Int
        do {
            newId = AlarmStore.generateId()
        } while (newId in existingIds)
        return newId
    }

    private fun onAddButtonClick(view: View) {

        // The picker opens inside the callback given to AlarmStore.pickNewAlarm.
        AlarmStore.pickNewAlarm(requireActivity()) {
            if (dialog == null) {
                dialog = TimePickerDialogFragment()
                dialog?.configure(
                    { dialog = null },
                    { h, m, description ->

                        val calendar = Calendar.getInstance().apply {
                            set(Calendar.HOUR_OF_DAY, h)
                            set(Calendar.MINUTE, m)
                            set(Calendar.SECOND, 0)
                        }

                        // The new id is the highest numeric id plus one, as a string; with ids "0"
                        // and "3" it is "4", and an empty list gives "0".
                        val alarmItem = AlarmItem(
                            (alarms.maxOfOrNull { it.id.toInt() + 1 } ?: 0).toString(),
                            nextAlarmId(alarms),
                            calendar.timeInMillis,
                            description,
                            true
                        )

                        // New alarms start enabled; addAlarm moves past times to the next day.
                        addAlarm(alarmItem)
                        dialog = null
                    },
                    null,
                    null
                )
                dialog?.show(childFragmentManager, "alarm_dialog")
            }
        }


    }

    private fun setupRecyclerView() {
        // Called after every change, so the list view always mirrors the working list through
        // AlarmItemMapper.
        requireBinding().alarmsList.setItems(AlarmItemMapper.INSTANCE.toEntities(alarms))
    }

    /**
     * The non-null assertion throws when the binding has not been created yet.
     */
    private fun requireBinding(): ListButtonBinding = binding!!
}
