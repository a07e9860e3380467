/*
 * Passes a click on a login button to the fragment's view model as a login request for the
 * provider bound at construction. Each provider button needs its own listener instance, because
 * the provider is fixed per listener.
 */
package app.fenvenia.fragment;

import android.view.View;

import com.zenvitec.buzzad.benefit.fenvenia.presentation.model.ExternalAuthProvider;
import com.zenvitec.buzzad.benefit.fenvenia.presentation.view.ExternalAuthLoginSingleFragment;

public final class LoginClickListener implements View.OnClickListener {
    public final ExternalAuthLoginSingleFragment fragment;
    public final ExternalAuthProvider provider;

    @Override
    public final void onClick(View view) {
        fragment.getViewModel().onLoginClicked(provider);
    }

    public LoginClickListener(ExternalAuthLoginSingleFragment fragment, ExternalAuthProvider provider) {
        this.fragment = fragment;
        this.provider = provider;
    }
}
