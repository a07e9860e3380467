/*
 * Click handler that opens the consent dialog through a PrivacyPolicyManager built from the
 * injected privacy-policy use case, using the Context it was constructed with.
 */
package sdk.internal.feed.ui.privacy.banner.listener;

import android.content.Context;
import android.view.View;

import com.zenvitec.buzzad.benefit.presentation.feed.Injection;
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyManager;

/**
 * The privacy banner's link: shows the privacy-policy consent dialog again, so the user can
 * change the answer.
 */
public final class PrivacyPolicyClickListener implements View.OnClickListener {
    private final Context context;

    public PrivacyPolicyClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        // A new manager is made on every click. The callback ignores isConsentGranted, so this
        // listener does nothing with the answer itself.
        new PrivacyPolicyManager(Injection.getPrivacyPolicyUseCase()).showConsentUI(context, isConsentGranted -> {
        });
    }
}
