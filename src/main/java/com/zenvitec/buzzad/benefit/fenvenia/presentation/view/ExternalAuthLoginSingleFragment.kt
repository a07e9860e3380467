/*
 * Fills the login content for the first provider. It shares the parent sheet's view model and
 * takes its texts and button colour from the first BuzzAdBenefitFenveniaConfig among the feature
 * configs. When the provider list arrives, it labels the button with the first provider's name and
 * hands its clicks to LoginClickListener.
 */
package com.zenvitec.buzzad.benefit.fenvenia.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.fenvenia.fragment.LoginClickListener
import com.zenvitec.buzzad.benefit.BuzzAdBenefit
import com.zenvitec.buzzad.benefit.fenvenia.BuzzAdBenefitFenveniaConfig
import com.zenvitec.buzzad.benefit.fenvenia.R
import com.zenvitec.buzzad.benefit.fenvenia.presentation.viewmodel.ExternalAuthViewModel

/**
 * The login content for the first provider: the configured title and description and a button
 * in the theme colour.
 */
class ExternalAuthLoginSingleFragment : Fragment() {

    fun getViewModel(): ExternalAuthViewModel {
        // Must sit under ExternalAuthFragment: the parent's store already holds the view model its
        // factory built, so no factory is given here.
        return ViewModelProvider(requireParentFragment()).get(ExternalAuthViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bz_fenvenia_login_single_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a matching config, the layout's own texts and colour stay.
        BuzzAdBenefit.getInstance().config.featureConfigs.filterIsInstance<BuzzAdBenefitFenveniaConfig>().firstOrNull()?.let {
            view.findViewById<TextView>(R.id.loginTitle)!!.text = it.loginTitle
            view.findViewById<TextView>(R.id.loginDescription)!!.text = it.loginDescription
            view.findViewById<Button>(R.id.loginButton)!!.setBackgroundColor(it.themeColor)
        }
        // Observed with the view's lifecycle, so a recreated view registers anew; an empty list
        // leaves the button with no label and no click handler.
        getViewModel().getProviders().observe(viewLifecycleOwner, Observer { providers ->
            providers.firstOrNull()?.let { provider ->
                val loginButton = view.findViewById<Button>(R.id.loginButton)!!
                loginButton.text = getString(R.string.bz_fenvenia_login_button, provider.name)
                loginButton.setOnClickListener(LoginClickListener(this, provider))
            }
        })
    }
}
