/*
 * Shows a bottom-sheet form for picking a birth year and a gender, and forwards each choice, skip
 * and submit to ProfileFormViewModel. The view model is scoped to the host activity and built from
 * the unit id that setUnitId puts in the arguments, so setUnitId must run before the fragment is
 * created. Observed validity flags recolor guide text and dividers, a true close value dismisses
 * the sheet, and dismissal notifies the view model.
 */
package com.zenvitec.buzzad.benefit.profile.presentation.view

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.zenvitec.buzzad.benefit.base.R
import com.zenvitec.buzzad.benefit.profile.presentation.viewmodel.ProfileFormViewModel
import com.zenvitec.buzzad.benefit.profile.presentation.viewmodel.ProfileFormViewModelFactory
import com.zenvitec.lib.BuzzLog

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

internal class ProfileFormFragment : BottomSheetDialogFragment() {

    private lateinit var viewModel: ProfileFormViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BuzzLog.d(TAG, "onCreate")

        val unitId = arguments?.getString(KEY_UNIT_ID)
        if (unitId == null) {
            dismiss()
            return // 유효하지 않은 unitId 로는 프로파일을 업데이트할 수 없다.
        }
        // Throws when not attached, since the view model is obtained at activity scope and its
        // factory also receives the activity.
        val hostActivity = activity ?: throw Exception("Invalid Activity")
        viewModel = ViewModelProvider(hostActivity, ProfileFormViewModelFactory(hostActivity, unitId)).get(
            ProfileFormViewModel::class.java)

        // Called on every onCreate, including when the provider hands back an existing view model
        // for the same activity.
        viewModel.init()

        // The fragment is the lifecycle owner, so these observers stop when it is destroyed.
        viewModel.isBirthYearInvalid().observe(this, Observer { invalid ->
            if (invalid) {
                showBirthYearError()
            } else {
                hideBirthYearError()
            }
        })
        viewModel.isGenderInvalid().observe(this, Observer { invalid ->
            if (invalid) {
                showGenderError()
            } else {
                hideGenderError()
            }
        })
        // Only true dismisses; false is ignored.
        viewModel.getClose().observe(this, Observer { close ->
            if (close) {
                dismiss()
            }
        })
    }

    override fun getTheme(): Int {
        return R.style.RoundCornerBottomSheetDialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bz_profile_form_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let {
            // One item or fewer is kept as is; longer lists are reversed, e.g. 1990, 1991, 1992
            // shows as 1992, 1991, 1990.
            val birthYearList = viewModel.getBirthYears().run {
                if (size <= 1) {
                    this
                } else {
                    reversed()
                }
            }
            // The prompt string takes position 0, so the first year sits at position 1.
            val birthYears = arrayOf(getString(R.string.bz_profile_select_birth_year)).plus(birthYearList)
            val birthYearsAdapter = ArrayAdapter(
                it,
                R.layout.bz_profile_form_birth_year_spinner_item,
                birthYears
            )
            birthYearsAdapter.setDropDownViewResource(R.layout.bz_profile_form_birth_year_spinner_dropdown_item)
            // The adapter is set only when a context exists, while the listener below is attached
            // regardless.
            requireView().findViewById<Spinner>(R.id.birthYear).adapter = birthYearsAdapter
        }
        requireView().findViewById<Spinner>(R.id.birthYear).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Passes the shown text of the selected row, so picking the prompt row sends the
            // prompt string; a Spinner also reports its initial selection once laid out.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val birthYearView = (view as TextView)
                viewModel.setBirthYear(birthYearView.text.toString())
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        // Only the two known radio ids set a gender; any other id, such as -1 when the check is
        // cleared, changes nothing.
        requireView().findViewById<RadioGroup>(R.id.gender).setOnCheckedChangeListener { group, id ->
            when (id) {
                R.id.radioMan -> {
                    viewModel.setGender(ProfileFormViewModel.Gender.MALE)
                }
                R.id.radioWoman -> {
                    viewModel.setGender(ProfileFormViewModel.Gender.FEMALE)
                }
            }
        }

        // Neither tap dismisses here; the sheet closes only when the close value observed in
        // onCreate becomes true.
        requireView().findViewById<Button>(R.id.skipButton).setOnClickListener {
            viewModel.skip()
        }

        requireView().findViewById<LinearLayout>(R.id.submitButton).setOnClickListener {
            viewModel.submit()
        }
    }

    /**
     * Replaces the whole arguments bundle, dropping any arguments set earlier; onCreate reads the
     * id back under KEY_UNIT_ID.
     */
    fun setUnitId(unitId: String) {
        arguments = Bundle().apply {
            putString(KEY_UNIT_ID, unitId)
        }
    }

    /**
     * This and the three methods below swap guide and divider colors between error and normal, and
     * do nothing while no context is attached.
     */
    fun showBirthYearError() {
        context?.let {
            requireView().findViewById<TextView>(R.id.birthYearGuide)
                .setTextColor(ContextCompat.getColor(it, R.color.bz_profile_guide_error))
            requireView().findViewById<View>(R.id.birthYearDivider)
                .setBackgroundColor(ContextCompat.getColor(it, R.color.bz_profile_divider_error))
        }
    }

    fun hideBirthYearError() {
        context?.let {
            requireView().findViewById<TextView>(R.id.birthYearGuide)
                .setTextColor(ContextCompat.getColor(it, R.color.bz_profile_guide_normal))
            requireView().findViewById<View>(R.id.birthYearDivider)
                .setBackgroundColor(ContextCompat.getColor(it, R.color.bz_profile_divider_normal))
        }
    }

    fun showGenderError() {
        context?.let {
            requireView().findViewById<TextView>(R.id.genderGuide)
                .setTextColor(ContextCompat.getColor(it, R.color.bz_profile_guide_error))
            requireView().findViewById<View>(R.id.genderDivider)
                .setBackgroundColor(ContextCompat.getColor(it, R.color.bz_profile_divider_error))
        }
    }

    fun hideGenderError() {
        context?.let {
            requireView().findViewById<TextView>(R.id.genderGuide)
                .setTextColor(ContextCompat.getColor(it, R.color.bz_profile_guide_normal))
            requireView().findViewById<View>(R.id.genderDivider)
                .setBackgroundColor(ContextCompat.getColor(it, R.color.bz_profile_divider_normal))
        }
    }

    /**
     * Only a ProfileFormDummyActivity host is finished; any other host activity stays open.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel.onDismiss()

        val hostActivity = activity
        if (hostActivity is ProfileFormDummyActivity) {
            hostActivity.finish()
        }
    }

    interface OnDismissListener {
        fun onDismiss()
    }

    companion object {
        private const val TAG = "ProfileFormFragment"
        private const val KEY_UNIT_ID = "KEY_UNIT_ID"
    }
}
