/*
 * Shows a small card pinned to the bottom of the screen, in one of two modes. When the intent
 * carries from_alarm, the card shows a ringing alarm read from the intent's alarm_item. Otherwise
 * it shows whatever icon, title, button text and description PopupViewModel publishes. onCreate
 * fills the card, logs push_show analytics and wires both buttons. In alarm mode either button
 * stops TerraAlarmService and reschedules the alarm through AlarmScheduler. Outside alarm mode the
 * main button opens AccMainActivity. Every button press reaches dismissNotification, which
 * finishes the activity and cancels the notification whose id came in the intent.
 */
package app.care.master.acc_activities

import activitypopup.IntentViewModelFactory
import activitypopup.PopupViewModel
import app.guard.AdsProvider
import app.guard.TriggerEvent
import app.care.master.R
import app.ui.binding.ActionCardBinding
import logging.AppLog
import popup.PopupState
import app.extras.Extras
import scheduler.AlarmScheduler
import utils.ScreenUtils
import com.lanbelix.features.alarms.TerraAlarmItem
import com.lanbelix.features.alarms.TerraAlarmService
import com.lanbelix.features.alarms.mergeAlarm
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.content.res.ColorStateList
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

class AccBottomActivity : AppCompatActivity() {
    private lateinit var binding: ActionCardBinding

    private var uiState: PopupState? = null
    private lateinit var viewModel: PopupViewModel
    private var alarmScheduler: AlarmScheduler? = null
    private var alarmItem: TerraAlarmItem? = null
    /**
     * Read from the intent on each access, so it is false when the intent or the extra is missing.
     */
    private val isFromAlarm: Boolean
        get() = intent?.getBooleanExtra("from_alarm", false) == true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActionCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel =
            ViewModelProvider(this, IntentViewModelFactory(application, intent)).get(
                PopupViewModel::class.java
            )
        viewModel.state.observe(this) { state ->
            uiState = state
        }
        AppLog.tag("AlarmFrag").log(
            "Activity intent ${intent.extras}"
        )

        configureWindow()

        // Alarm mode logs an alarm-typed push_show here, in addition to the big_trigger push_show
        // logged further down for every launch.
        if (isFromAlarm) {
            AdsProvider.get().events().logBundleEvent(
                "push_show", bundleOf(
                    "push_type" to "alarm"
                )
            )
            alarmScheduler = AlarmScheduler(this)
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.CREATED) {
                    // On API 33 and above the typed getter is used. On older releases a parcelable
                    // of any other type becomes null through the safe cast.
                    alarmItem =
                        intent?.let {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                it.getParcelableExtra("alarm_item", TerraAlarmItem::class.java)
                            } else {
                                it.getParcelableExtra<Parcelable>("alarm_item") as? TerraAlarmItem
                            }
                        }

                    binding.icon.setImageResource(R.drawable.acc_alarm)

                    // A missing alarm falls back to time 0, which formats as the epoch in the
                    // device time zone, for example 00:00 under UTC.
                    binding.title.text =
                        SimpleDateFormat("HH:mm", Locale.getDefault()).format(
                            Date(
                                alarmItem?.time ?: 0L
                            )
                        )
                    binding.button.text = getString(R.string.alarm_stop)
                    binding.button.backgroundTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                this@AccBottomActivity, R.color.alarm_button_color
                            )
                        )

                    binding.button.isAllCaps = true
                    binding.description.text = alarmItem?.description
                }
            }
        } else {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.CREATED) {
                    // The icon may be a Drawable or a resource id. Any other value, including
                    // null, shows the default notification icon.
                    viewModel.state.observe(this@AccBottomActivity) { uiState ->
                        when (val icon = uiState.icon) {
                            is Drawable -> binding.icon.setImageDrawable(icon)
                            is Int -> binding.icon.setImageResource(icon)
                            else -> binding.icon.setImageResource(R.drawable.acc_ic_notification)
                        }
                        binding.title.text = uiState.title
                        binding.button.text = uiState.message
                        showDescription(uiState.description)
                    }
                }
            }
        }


        // Copies the launch extras for analytics and forces push_type to big_trigger, whatever the
        // sender put there.
        val bundle = Extras.toBundle(intent)

        bundle.remove("push_type")
        bundle.putString("push_type", "big_trigger")
        AdsProvider.get().events().logBundleEvent("push_show", bundle)


        binding.button.setOnClickListener {
            openMainScreen()
        }

        binding.actionButton.setOnClickListener {
            snoozeAlarm()
        }


    }

    /**
     * Anchors the card to the bottom edge. FLAG_NOT_TOUCH_MODAL lets touches outside the card
     * reach the windows behind it.
     */
    private fun configureWindow() {
        val params = window.attributes
        params.gravity = Gravity.BOTTOM
        params.width =
            ScreenUtils.getScreenWidth(this) - ScreenUtils.dpToPx(
                18
            )
        window.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        window.attributes = params
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        )
    }

    /**
     * The back key returns false without calling super, so the default back handling does not run
     * for it. Crashlytics records an UnsupportedOperationException from super and the event is
     * reported as unhandled.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean = try {
        if (keyCode == KeyEvent.KEYCODE_BACK) false
        else super.onKeyDown(keyCode, event)
    } catch (e: UnsupportedOperationException) {
        FirebaseCrashlytics.getInstance().recordException(e)
        false
    }


    private fun openMainScreen() {
        dismissNotification()

        // The new intent carries the incoming extras and action, so AccMainActivity sees the same
        // payload with push_type replaced.
        val mainScreenIntent = Intent(this, AccMainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtras(intent)
            action = intent.action
            removeExtra("push_type")
            putExtra("push_type", "big_trigger")

        }

        val params = Extras.toBundle(mainScreenIntent)
        params.remove("push_type")
        if (isFromAlarm) {
            stopService(Intent(this, TerraAlarmService::class.java))
            alarmItem?.let { alarm ->
                alarmScheduler?.deleteAlarm(alarm)

                // Builds the replacement with the same id, request code, description and enabled
                // flag. It puts one day (86,400,000 ms) in the third argument and false in the
                // last. mergeAlarm then combines it with the original before updateAlarm.
                val disabledAlarm = TerraAlarmItem(
                    alarm.alarmId,
                    alarm.requestCode,
                    TimeUnit.DAYS.toMillis(1),
                    alarm.description,
                    alarm.isEnabled,
                    false
                )

                alarmScheduler?.updateAlarm(mergeAlarm(this, alarm, disabledAlarm))

            }
            params.putString("push_alarm", "stop")
        }
        params.putString("push_type", "big_trigger")
        params.putString("click_btn", "success")

        AdsProvider.get().events().logBundleEvent("push_click", params)

        // In alarm mode the main screen is not opened and dismissNotification runs a second time.
        // It already ran at the start of this method.
        if (!isFromAlarm) startActivity(mainScreenIntent)
        else dismissNotification()
    }


    private fun snoozeAlarm() {
        val bundle = Extras.toBundle(intent)
        if (isFromAlarm) {
            stopService(Intent(this, TerraAlarmService::class.java))
            alarmItem?.let { alarm ->
                alarmScheduler?.deleteAlarm(alarm)
                // The snooze copy raises the request code by one, puts 3 minutes (180,000 ms) in
                // the third argument and true in the last. Unlike the stop path, it is passed to
                // setAlarm rather than updateAlarm.
                val newAlarm = TerraAlarmItem(
                    alarm.alarmId,
                    alarm.requestCode + 1,
                    1000L * 60L * 3L,
                    alarm.description,
                    alarm.isEnabled,
                    true
                )
                alarmScheduler?.setAlarm(mergeAlarm(this, alarm, newAlarm))
            }
            // Analytics mark the alarm as postponed, and click_btn below records this button as
            // ignore.
            bundle.putString("push_alarm", "later")
        }

        bundle.remove("push_type")
        bundle.putString("push_type", "big_trigger")
        bundle.putString("click_btn", "ignore")
        AdsProvider.get().events().logBundleEvent("push_click", bundle)

        dismissNotification()
    }

    /**
     * Finishes first, then cancels the notification only if notifyID is positive. The default -1
     * and 0 are skipped, as are API 28 and below. A null appContext also skips the cancel.
     */
    private fun dismissNotification() {
        finish()
        val notifyId = intent.getIntExtra("notifyID", -1)
        if (notifyId > 0 && Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            AdsProvider.get().appContext?.let {
                NotificationManagerCompat.from(it).cancel(notifyId)
            }
        }
    }


    /**
     * Red highlighting applies only to install-triggered pushes whose PUSH_ID is 2 or 3. Every
     * other push shows the text unchanged.
     */
    private fun showDescription(description: String) {
        if (intent.getStringExtra("DEVICE_EVENT") == TriggerEvent.INSTALL.name && (intent.getIntExtra(
                "PUSH_ID", -1
            ) == 2 || intent.getIntExtra("PUSH_ID", -1) == 3)
        ) try {
            val string = SpannableString(description)
            val split = description.split(" ")
            // Highlights the second-to-last word in red
            val lastIndexOf = description.indexOf(split[split.lastIndex - 1])
            string.setSpan(
                ForegroundColorSpan(Color.parseColor("#E63B2A")),
                lastIndexOf,
                lastIndexOf + split[split.lastIndex - 1].length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.description.text = string
        } catch (exception: IndexOutOfBoundsException) {
            FirebaseCrashlytics.getInstance().recordException(exception)
        } else {
            binding.description.text = description
        }
        // Visibility follows the raw description in both branches, so a blank description hides
        // the view even when no text was set.
        binding.description.visibility = if (description.isBlank()) View.GONE else View.VISIBLE
    }
}
