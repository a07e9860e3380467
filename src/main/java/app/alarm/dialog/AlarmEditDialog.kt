/*
 * Shows a bottom-sheet dialog for creating or editing an alarm, and keeps all of its state in an
 * AlarmViewModel shared with the host activity. LiveData observers push the view model's mode,
 * time, repeat days, snooze choice and ringtone into the layout. Click and switch listeners write
 * the user's changes back into the same LiveData, and the observers then redraw the views. Apply
 * and delete build an alarm from the view model and run the repository work on the io scheduler,
 * with results delivered on the main thread to the wiring callbacks. Delete, cancel and apply log
 * a "CLICKED" analytics event, and so does each true value of the repeat or snooze switch.
 */
package app.alarm.dialog

import android.app.Dialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.children
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.rentanex.arise.R
import com.rentanex.arise.presentation.view.SettingLinkItem
import com.rentanex.arise.presentation.view.SettingSwitchItem
import com.rentanex.arise.presentation.view.ToggleButton
import com.rentanex.arise.presentation.viewmodel.AlarmViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import app.alarm.model.AlarmAction
import app.alarm.model.Repeat
import app.alarm.model.DayOfWeek
import app.alarm.repository.AlarmRepositoryImpl
import app.alarm.repository.AlarmToDomainMapper
import app.alarm.datasource.local.DeleteAlarmCompletable
import app.alarm.datasource.local.InsertAlarmSingle
import app.alarm.datasource.local.RoomAlarmDataSource
import app.alarm.entity.AlarmEntity
import app.alarm.presentation.wiring.AlarmCreatedObserver
import app.alarm.presentation.wiring.AlarmDeleteAction
import app.alarm.presentation.wiring.AlarmUpdatedAction
import app.alarm.presentation.wiring.DiscardCreateErrorConsumer
import app.alarm.presentation.wiring.DiscardDeleteErrorConsumer
import app.alarm.presentation.wiring.DiscardUpdateErrorConsumer
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

class AlarmEditDialog : AlarmEditDialogBase() {

    /**
     * activityViewModels scopes the instance to the host activity, so the dialog and the activity
     * read and write the same LiveData. The values also outlive a recreation of the dialog.
     */
    val viewModel: AlarmViewModel by activityViewModels()

    /**
     * This is lateinit, so it must be injected before any click or switch handler that logs an
     * event runs. Reading it earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * onCreateDialog passes this style through `theme` to the BottomSheetDialog, so the two must
     * stay in step.
     */
    override fun getTheme(): Int {
        return R.style.RoundCornerBottomSheetDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Observed with the fragment's lifecycle rather than the view's. Any value posted to
        // closeResult, including CANCELED from the cancel button, dismisses the dialog, and
        // onDismiss then finishes the host activity.
        viewModel.closeResult.observe(this) { complete() }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The show listener is given the dialog itself, so it can work on that dialog once it is
        // shown.
        return BottomSheetDialog(requireContext(), theme).also { dialog ->
            dialog.setOnShowListener(BottomSheetShowListener(dialog))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_alarm, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Whatever dismisses the dialog, the host activity is finished as well. If the fragment is
     * already detached, activity is null and nothing is finished.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        activity?.finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.editMode.observe(viewLifecycleOwner) { mode ->
            when (mode) {
                AlarmViewModel.EditMode.CREATE -> {
                    applyCreateLayout()
                }
                AlarmViewModel.EditMode.EDIT -> {
                    applyEditLayout()
                }
                else -> Unit
            }
        }

        viewModel.selectedTime.observe(viewLifecycleOwner) { calendar ->
            updateTimeDisplay(calendar)
        }

        // repeatEnabled drives the repeat switch and repeatContainer visibility. snoozeEnabled,
        // below, drives the snooze switch and snoozeContainer.
        viewModel.repeatEnabled.observe(
            viewLifecycleOwner,
            SwitchCheckedListener(SwitchType.REPEAT)
        )

        // Day buttons are built only once, from the repeats value present when the view is
        // created. The observer below only updates existing buttons by position, so button i must
        // always stand for list entry i.
        viewModel.repeats.value?.let { list ->
            val repeatContainer = requireView().findViewById<LinearLayout>(R.id.repeatContainer)
            list.forEachIndexed { index, repeat ->
                val toggleButton = layoutInflater.inflate(
                    R.layout.item_repeat,
                    repeatContainer,
                    false
                ) as ToggleButton
                // If componentContext is null, the button keeps the text it was inflated with.
                toggleButton.text = componentContext?.getString(
                    when (repeat.dayOfWeek) {
                        DayOfWeek.MONDAY -> R.string.arise_day_of_week_mon_short
                        DayOfWeek.TUESDAY -> R.string.arise_day_of_week_tue_short
                        DayOfWeek.WEDNESDAY -> R.string.arise_day_of_week_wed_short
                        DayOfWeek.THURSDAY -> R.string.arise_day_of_week_thu_short
                        DayOfWeek.FRIDAY -> R.string.arise_day_of_week_fri_short
                        DayOfWeek.SATURDAY -> R.string.arise_day_of_week_sat_short
                        DayOfWeek.SUNDAY -> R.string.arise_day_of_week_sun_short
                    }
                )
                toggleButton.isChecked = repeat.enabled
                // The listener is given the list index as well as the button, so it can replace
                // that exact entry in repeats.
                toggleButton.setOnClickListener(RepeatDayClickListener(index, toggleButton))
                repeatContainer.addView(toggleButton)
            }
        }

        // This relies on the buttons built above being in the same order as the list. It only sets
        // checked states and never adds or removes buttons.
        viewModel.repeats.observe(viewLifecycleOwner) { repeats ->
            val repeatContainer = requireView().findViewById<LinearLayout>(R.id.repeatContainer)
            repeats.forEachIndexed { index, repeat ->
                repeatContainer.getChildAt(index).let { childView ->
                    (childView as ToggleButton).isChecked = repeat.enabled
                }
            }
        }

        viewModel.snoozeEnabled.observe(
            viewLifecycleOwner,
            SwitchCheckedListener(SwitchType.SNOOZE)
        )

        // One button is added per snooze option, in list order, so the child index in
        // snoozeContainer equals the option's index in snoozeOptions.
        viewModel.snoozeOptions.forEach { duration ->
            val toggleButton = layoutInflater.inflate(
                R.layout.item_snooze,
                requireView().findViewById<LinearLayout>(R.id.snoozeContainer),
                false
            ) as ToggleButton
            toggleButton.text = componentContext?.getString(
                R.string.arise_alarm_dialog_snooze_item,
                duration
            )
            toggleButton.setOnClickListener(SnoozeOptionClickListener(duration))
            requireView().findViewById<LinearLayout>(R.id.snoozeContainer).addView(toggleButton)
        }
        // Only the button of the selected snooze duration stays checked
        viewModel.snoozeMinutes.observe(viewLifecycleOwner) { minutes ->
            val selectedIndex = viewModel.snoozeOptions.indexOf(minutes)
            requireView().findViewById<LinearLayout>(R.id.snoozeContainer).children.forEachIndexed { index, view ->
                    view as ToggleButton
                    view.isChecked = index == selectedIndex
            }
        }

        viewModel.ringtone.observe(viewLifecycleOwner) { uri ->
            requireView().findViewById<SettingLinkItem>(R.id.ringtone).setDescription(uri?.name)
        }

        // repeatEnabled is written only when it differs from the switch, which stops the
        // SwitchCheckedListener observer from feeding the same value back again. Turning repeat
        // off clears every day but keeps the days: [MONDAY on, TUESDAY off] becomes [MONDAY off,
        // TUESDAY off].
        requireView().findViewById<SettingSwitchItem>(R.id.repeatSwitch)
            .setCheckedChangeListener { isChecked ->
                viewModel.run {
                    if (repeatEnabled.value != isChecked) {
                        repeatEnabled.value = isChecked
                    }
                    if (!isChecked) {
                        repeats.value?.run {
                            repeats.value = map {
                                Repeat(it.dayOfWeek, false)
                            }
                        }
                    }
                }
            }
        // This works like the repeat switch. Turning snooze off sets snoozeMinutes to 0, and the
        // snoozeMinutes observer then unchecks every button unless 0 is one of the options.
        requireView().findViewById<SettingSwitchItem>(R.id.snoozeSwitch)
            .setCheckedChangeListener { isChecked ->
                viewModel.run {
                    if (snoozeEnabled.value != isChecked) {
                        snoozeEnabled.value = isChecked
                    }
                    if (!isChecked) {
                        snoozeMinutes.value = 0
                    }
                }
            }

        // Every clickable view goes to one ActionOnClickListener, and the ActionType chooses the
        // branch.
        requireView().findViewById<SettingLinkItem>(R.id.ringtone).setOnClickListener(
            ActionOnClickListener(ActionType.RINGTONE)
        )
        requireView().findViewById<FrameLayout>(R.id.delete).setOnClickListener(
            ActionOnClickListener(ActionType.DELETE)
        )
        requireView().findViewById<Button>(R.id.cancel).setOnClickListener(
            ActionOnClickListener(ActionType.CANCEL)
        )
        requireView().findViewById<Button>(R.id.done).setOnClickListener(
            ActionOnClickListener(ActionType.APPLY)
        )
        requireView().findViewById<LinearLayout>(R.id.timeContainer).setOnClickListener(
            ActionOnClickListener(ActionType.TIME_PICKER)
        )
    }

    private fun applyCreateLayout() {
        requireView().findViewById<TextView>(R.id.title).text = getString(
            R.string.arise_alarm_dialog_title_create
        )
        requireView().findViewById<FrameLayout>(R.id.delete).visibility = View.GONE
        requireView().findViewById<Button>(R.id.done).text = getString(
            R.string.arise_alarm_dialog_done
        )
    }

    private fun applyEditLayout() {
        requireView().findViewById<TextView>(R.id.title).text = getString(
            R.string.arise_alarm_dialog_title_edit
        )
        requireView().findViewById<FrameLayout>(R.id.delete).visibility = View.VISIBLE
        requireView().findViewById<Button>(R.id.done).text = getString(
            R.string.arise_alarm_dialog_update
        )
    }

    private fun updateTimeDisplay(calendar: Calendar) {
        val locale = Locale.getDefault()
        // "hh" gives a 12-hour hour with a leading zero, and "a" gives the locale's AM/PM marker.
        // For example, 13:05 shows "01:05" with "PM".
        val hour = SimpleDateFormat("hh:mm", locale).format(calendar.time)
        val period = SimpleDateFormat("a", locale).format(calendar.time)

        requireView().findViewById<TextView>(R.id.time).text = hour
        requireView().findViewById<TextView>(R.id.period).text = period
    }

    private fun showTimePicker() {
        componentContext?.run {
            // The picker opens at the selected time, or at the current time if none is set yet.
            // Passing false for the 24-hour view matches the 12-hour display above.
            val calendar = (viewModel.selectedTime.value ?: Calendar.getInstance())
            TimePickerDialog(
                this,
                R.style.TimePickerTheme,
                TimeSetListener(),
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                false
            ).also {
                // A tap outside the picker does not dismiss it, so it closes only through its own
                // buttons. If componentContext is null, no picker is shown.
                it.setCanceledOnTouchOutside(false)
                it.show()
            }
        }
    }

    private fun complete() {
        // dismiss leads to onDismiss, which also finishes the host activity.
        dismiss()
    }

    private enum class ActionType {
        RINGTONE, DELETE, CANCEL, APPLY, TIME_PICKER
    }

    /**
     * One listener class handles all of the dialog's buttons. It branches on the ActionType it was
     * built with.
     */
    private inner class ActionOnClickListener(
        private val actionType: ActionType
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            when (actionType) {
                // This click only sets pickRingtone to true. Nothing in this class reacts to it.
                ActionType.RINGTONE -> viewModel.pickRingtone.value = true
                ActionType.DELETE -> {
                    viewModel.run {
                        // In CREATE mode delete does nothing, but the DELETE event is still logged
                        // below. In any other mode the alarm is built from the current view model
                        // fields and converted by the repository. It is then deleted through the
                        // Room data source on the io scheduler, and the outcome goes to
                        // AlarmDeleteAction or DiscardDeleteErrorConsumer on the main thread.
                        when (editMode.value) {
                            AlarmViewModel.EditMode.CREATE -> {}
                            else -> {
                                val alarm = buildAlarm()
                                // These casts need the use case's store to be AlarmRepositoryImpl
                                // and its data source to be RoomAlarmDataSource. Any other type
                                // throws ClassCastException here.
                                val repository = deleteAlarmUsecase.alarmStore as AlarmRepositoryImpl
                                val dataSource = repository.dataSource
                                val data = repository.toData(alarm)
                                val completable = Completable.create(
                                    DeleteAlarmCompletable(dataSource as RoomAlarmDataSource, data)
                                )
                                // The subscription is kept in the view model's disposables rather
                                // than in the fragment.
                                disposables.add(
                                    completable.subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(AlarmDeleteAction(this), DiscardDeleteErrorConsumer.INSTANCE)
                                )
                            }
                        }
                    }
                    Bundle().apply {
                        putString("name", "DELETE")
                    }.run {
                        firebaseAnalytics.logEvent("CLICKED", this)
                    }
                }

                ActionType.CANCEL -> {
                    // This value reaches the closeResult observer set up in onCreate, which
                    // dismisses the dialog.
                    viewModel.closeResult.value = AlarmAction.CANCELED

                    Bundle().apply {
                        putString("name", "CANCEL")
                    }.run {
                        firebaseAnalytics.logEvent("CLICKED", this)
                    }
                }

                ActionType.APPLY -> {
                    viewModel.run {
                        // alarmEnabled is set before buildAlarm, so the alarm that is saved is
                        // always enabled.
                        alarmEnabled.value = true
                        buildAlarm().let { alarm ->
                            when (editMode.value) {
                                // CREATE inserts a new row, maps the stored entity back to the
                                // domain through the repository, and hands it to
                                // AlarmCreatedObserver. EDIT saves through the update use case's
                                // repository instead. A null mode builds the alarm but saves
                                // nothing.
                                AlarmViewModel.EditMode.CREATE -> {
                                    val repository = storeAlarmUsecase.alarmStore as AlarmRepositoryImpl
                                    val dataSource = repository.dataSource
                                    val data = repository.toData(alarm)
                                    val single = Single.create(
                                        InsertAlarmSingle<AlarmEntity>(dataSource as RoomAlarmDataSource, data)
                                    ).map(AlarmToDomainMapper<AlarmEntity, Any>(repository))
                                    disposables.add(
                                        single.subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(AlarmCreatedObserver<Any>(this), DiscardCreateErrorConsumer.INSTANCE)
                                    )
                                }

                                AlarmViewModel.EditMode.EDIT ->
                                    disposables.add(
                                        (updateAlarmUsecase.alarmStore as AlarmRepositoryImpl)
                                            .saveAlarm(alarm)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(AlarmUpdatedAction(this), DiscardUpdateErrorConsumer.INSTANCE)
                                    )
                                else -> {}
                            }
                        }
                    }
                    // Any mode other than EDIT, including a null mode that saved nothing, is
                    // reported as "CREATE".
                    Bundle().apply {
                        putString(
                            "name",
                            if (viewModel.editMode.value == AlarmViewModel.EditMode.EDIT)
                                "UPDATE" else "CREATE"
                        )
                    }.run {
                        firebaseAnalytics.logEvent("CLICKED", this)
                    }
                }

                ActionType.TIME_PICKER -> {
                    showTimePicker()
                }
            }
        }
    }

    private inner class RepeatDayClickListener(
        private val index: Int,
        private val toggleButton: ToggleButton
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            viewModel.run {
                // The new state is the inverse of the button's checked value read here. The list
                // is replaced by a copy in which only this index changes, and the repeats observer
                // then sets the button from that list. If repeats is null, nothing changes.
                val checked = toggleButton.isChecked.not()
                repeats.value?.run {
                    repeats.value = toMutableList().apply {
                        set(index, Repeat(get(index).dayOfWeek, checked))
                    }.toList()
                }
            }
        }
    }

    // Selects the tapped duration, or clears the selection when it is tapped again
    private inner class SnoozeOptionClickListener(
        private val option: Int
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            viewModel.run {
                // With the selection at 5, a tap on 10 selects 10. A second tap on 10 sets 0, and
                // the observer then unchecks every button.
                val minutes = snoozeMinutes.value
                if (minutes == null || minutes != option) {
                    snoozeMinutes.value = option
                } else {
                    snoozeMinutes.value = 0
                }
            }
        }
    }

    private inner class TimeSetListener : TimePickerDialog.OnTimeSetListener {
        override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) =
            Calendar.getInstance().run {
                viewModel.selectedTime.value = apply {
                    set(Calendar.HOUR_OF_DAY, hourOfDay)
                    set(Calendar.MINUTE, minute)
                }
                Unit
            }
    }

    private enum class SwitchType {
        SNOOZE, REPEAT
    }

    /**
     * Mirrors a Boolean LiveData into its switch and into the visibility of the matching
     * container. setChecked is called only when the inner SwitchCompat differs, so that the switch
     * listeners above are not triggered again for the same value.
     */
    private inner class SwitchCheckedListener(
        private val type: SwitchType
    ) : Observer<Boolean> {
        override fun onChanged(isChecked: Boolean) {
            when (type) {
                SwitchType.REPEAT -> {
                    requireView().findViewById<SettingSwitchItem>(R.id.repeatSwitch)
                        .apply {
                            if (isChecked != findViewById<SwitchCompat>(R.id.switchView).isChecked) {
                                setChecked(isChecked)
                            }
                        }
                    // A true value logs an event each time it is delivered. That includes the
                    // current value LiveData replays when observation starts, so the event can
                    // fire without a click.
                    if (isChecked) {
                        requireView().findViewById<LinearLayout>(R.id.repeatContainer).visibility =
                            View.VISIBLE
                        Bundle().apply {
                            putString("name", "REPEAT")
                        }.run {
                            firebaseAnalytics.logEvent("CLICKED", this)
                        }
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.repeatContainer).visibility =
                            View.GONE
                    }
                }

                SwitchType.SNOOZE -> {
                    requireView().findViewById<SettingSwitchItem>(R.id.snoozeSwitch)
                        .apply {
                            if (isChecked != findViewById<SwitchCompat>(R.id.switchView).isChecked) {
                                setChecked(isChecked)
                            }
                        }
                    if (isChecked) {
                        requireView().findViewById<LinearLayout>(R.id.snoozeContainer).visibility =
                            View.VISIBLE
                        Bundle().apply {
                            putString("name", "SNOOZE")
                        }.run {
                            firebaseAnalytics.logEvent("CLICKED", this)
                        }
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.snoozeContainer).visibility =
                            View.GONE
                    }
                }
            }
        }
    }
}
