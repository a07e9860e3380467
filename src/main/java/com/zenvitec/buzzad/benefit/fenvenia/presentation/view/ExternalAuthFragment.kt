/*
 * Hosts the login flow in a bottom sheet. onCreate builds the view model scoped to this fragment,
 * so child contents reach the same instance through requireParentFragment; view-state changes go
 * to ViewStateObserver, which is given this fragment, and each new login URL opens in an
 * ACTION_VIEW intent. Every onResume is passed on to the view model, which is how the return from
 * the browser is noticed, and dismissing the sheet reports the close.
 */
package com.zenvitec.buzzad.benefit.fenvenia.presentation.view

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.fenvenia.fragment.ViewStateObserver
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenvitec.buzzad.benefit.fenvenia.R
import com.zenvitec.buzzad.benefit.fenvenia.presentation.viewmodel.ExternalAuthViewModel
import com.zenvitec.buzzad.benefit.fenvenia.presentation.viewmodel.ExternalAuthViewModelFactory

/**
 * Bottom-sheet login view for one unit id (setUnitId before it is shown). Its content follows the
 * view model's state; the chosen provider's login page opens in the browser.
 */
class ExternalAuthFragment : BottomSheetDialogFragment() {

    lateinit var viewModel: ExternalAuthViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if setUnitId was not called before the fragment was created, since
        // requireArguments and the !! both fail on a missing value.
        val unitId = requireArguments().getString(KEY_UNIT_ID)!!
        viewModel = ViewModelProvider(this, ExternalAuthViewModelFactory(unitId)).get(ExternalAuthViewModel::class.java)
        // After recreation the view model survives with its state, so init runs only on the first
        // creation; running it again would reset the session and track SHOW twice.
        if (savedInstanceState == null) {
            viewModel.init()
        }
        viewModel.getViewState().observe(this, ViewStateObserver(this))
        viewModel.getLoginUrl().observe(this, Observer { url ->
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bz_fenvenia_fragment, container, false)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResumed()
    }

    /**
     * Shows the given content; null means the login is done and closes the view.
     */
    fun changeView(fragment: Fragment?) {
        if (fragment == null) {
            dismiss()
        } else {
            childFragmentManager.beginTransaction().replace(R.id.externalAuthContent, fragment).commit()
        }
    }

    /**
     * The id goes into the arguments so it survives recreation; this must be called before show.
     */
    fun setUnitId(unitId: String) {
        arguments = Bundle().apply {
            putString(KEY_UNIT_ID, unitId)
        }
    }

    /**
     * Runs on every dismissal, including the one changeView makes when the login is done, so the
     * close event goes out whether or not the user signed in.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel.onDismiss()
    }

    companion object {
        private const val KEY_UNIT_ID = "KEY_UNIT_ID"
    }
}
