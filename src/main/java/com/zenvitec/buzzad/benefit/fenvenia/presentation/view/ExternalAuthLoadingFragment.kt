/*
 * The loading content the login sheet swaps in while providers, the account id or the session are
 * awaited; it only inflates its layout, which the parent's transaction attaches.
 */
package com.zenvitec.buzzad.benefit.fenvenia.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zenvitec.buzzad.benefit.fenvenia.R

class ExternalAuthLoadingFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bz_fenvenia_loading_fragment, container, false)
    }
}
