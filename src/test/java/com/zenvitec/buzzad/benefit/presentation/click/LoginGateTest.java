package com.zenvitec.buzzad.benefit.presentation.click;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.rentanex.arise.R;
import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.buzzad.benefit.StandInServerTest;
import com.zenvitec.buzzad.benefit.anonymous.IsAnonymousUsecase;
import com.zenvitec.buzzad.benefit.fenvenia.presentation.view.ExternalAuthFragment;
import com.zenvitec.buzzad.benefit.fenvenia.presentation.viewmodel.ExternalAuthViewModel.ExternalAuthViewState;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.net.URL;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginGateTest extends StandInServerTest {
    private ActivityController<AppCompatActivity> controller;
    private final AtomicInteger continued = new AtomicInteger();
    private ExternalAuthFragment loginView;
    private LoginCommand command;

    /** An anonymous user's ad click: the factory gives the login command, which opens the login view. */
    @Before
    public void anonymousClick() throws Exception {
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        command = (LoginCommand) new ExternalAuthClickCommandFactory(new IsAnonymousUsecase(BuzzAdBenefit.getInstance().getCore().getAuthManager()))
                .with(controller.get(), "unit-1")
                .getClickCommand(continued::incrementAndGet);
        command.execute();
        ShadowLooper.idleMainLooper();
        loginView = (ExternalAuthFragment) controller.get().getSupportFragmentManager().findFragmentByTag("external_auth_fragment");
        await(() -> loginView.viewModel.getViewState().getValue() == ExternalAuthViewState.LOGIN);
    }

    @Test
    public void clickGoesOnAfterTheLogin() throws Exception {
        loginView.requireView().findViewById(R.id.loginButton).performClick();
        Intent loginPage = shadowOf(controller.get()).getNextStartedActivity();
        new URL(loginPage.getDataString()).openStream().close();
        controller.pause().resume();

        awaitWithTimers(() -> continued.get() == 1);
        assertEquals("toss-account-42", BuzzAdBenefit.getUserProfile().getUserId());
        assertTrue(loginView.isRemoving() || !loginView.isAdded());
    }

    @Test
    public void clickStopsWhenTheLoginViewIsClosedWithoutASession() throws Exception {
        loginView.dismiss();
        await(() -> command.disposable.isDisposed());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertEquals(0, continued.get());
        assertNull(BuzzAdBenefit.getUserProfile().getUserId());
    }

    /** Like await, with the main looper's clock moving on for the 500 ms continue timer. */
    private static void awaitWithTimers(java.util.function.BooleanSupplier condition) throws InterruptedException {
        await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return condition.getAsBoolean();
        });
    }
}
