/*
 * Checks the profile form reached from the feed's banner, and how the form activity handles a new
 * launch. The first test signs in a user, hosts the feed as the awakened layout does, clicks the
 * banner and builds the form activity from the started intent. It then submits invalid and valid
 * input; a valid submit must post the birth year and gender to /sessions, renew the session key,
 * close the form and hide the banner. The second test relaunches the form activity with another
 * unit id and checks the arguments of the dialog fragment it shows.
 */
package com.zenvitec.buzzad.benefit.profile;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.rentanex.arise.R;
import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.buzzad.benefit.StandInServerTest;
import com.zenvitec.buzzad.benefit.core.models.UserProfile;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedFragment;
import com.zenvitec.buzzad.benefit.presentation.feed.Injection;
import com.zenvitec.buzzad.benefit.profile.presentation.view.ProfileFormDummyActivity;
import com.zenvitec.buzzad.benefit.profile.presentation.viewmodel.ProfileFormViewModel;
import com.zenvitec.standin.StandInAdServer;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileFormTest extends StandInServerTest {
    @Test
    public void bannerUserFillsTheFormAndTheBannerGoesAwayWithTheNewSession() throws Exception {
        // The builder copies the current profile and adds a user id; the session key for it
        // arrives asynchronously, hence the await.
        BuzzAdBenefit.setUserProfile(new UserProfile.Builder(BuzzAdBenefit.getUserProfile()).userId("user-9").build());
        await(() -> BuzzAdBenefit.getUserProfile().getSessionKey() != null);
        // Kept so that the end of the test can show the valid submit brought a new session.
        String firstSession = BuzzAdBenefit.getUserProfile().getSessionKey();
        // the feed as the awakened screen hosts it shows the banner; its click opens the form
        Injection.getPrivacyPolicyUseCase().updateAcceptedStatus(true);
        // Only create() runs here, so the layout can be set and the feed initialised before start
        // and resume.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).create();
        host.get().setContentView(R.layout.fragment_awakened);
        FeedFragment feed = (FeedFragment) host.get().getSupportFragmentManager().findFragmentById(R.id.feed_fragment);
        // init gives the layout's FeedFragment its config before the host starts, so the fragment
        // has it by the time it is shown.
        feed.init(new FeedConfig.Builder(host.get(), "1001").build());
        host.start().resume().visible();
        View banner = feed.requireView().findViewById(R.id.profileBanner);
        assertTrue("banner shown", banner.isShown());
        banner.performClick();
        // The intent is read from the application's shadow, which is where the banner's start of
        // the form was recorded.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ProfileFormDummyActivity activity = Robolectric.buildActivity(ProfileFormDummyActivity.class, intent).setup().get();
        // Lets the activity add its dialog fragment, which is then found by its tag.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        View form = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("external_auth_fragment")).requireView();
        TextView birthYearGuide = form.findViewById(R.id.birthYearGuide);
        TextView genderGuide = form.findViewById(R.id.genderGuide);
        int error = ContextCompat.getColor(context, R.color.bz_profile_guide_error);

        form.findViewById(R.id.radioWoman).performClick();
        form.findViewById(R.id.submitButton).performClick();
        // With a gender chosen but no birth year, the birth-year guide must take the error colour
        // while the gender guide must not.
        assertEquals("empty birth year", error, birthYearGuide.getCurrentTextColor());
        assertFalse(error == genderGuide.getCurrentTextColor());

        ProfileFormViewModel viewModel = new ViewModelProvider(activity).get(ProfileFormViewModel.class);
        // The colour is reset to 0 so the next assertion shows that this submit set the error
        // colour again.
        birthYearGuide.setTextColor(0);
        // Setting the year through the view model bypasses the spinner, so a value the spinner may
        // not offer can be submitted.
        viewModel.setBirthYear("1850");
        form.findViewById(R.id.submitButton).performClick();
        assertEquals("out-of-range birth year", error, birthYearGuide.getCurrentTextColor());
        // A birth year of 0 in the profile shows the invalid submit left the profile unchanged.
        assertEquals("not applied", 0, BuzzAdBenefit.getUserProfile().getBirthYear());

        Spinner birthYear = form.findViewById(R.id.birthYear);
        int position = 0;
        // Walks the spinner's items until one equals "1990"; if none does, the lookup runs past
        // the end and throws.
        while (!"1990".equals(birthYear.getAdapter().getItem(position))) {
            position++;
        }
        // Passing false turns off the selection animation; the idle below then delivers the
        // selection, which the next line checks reached the view model.
        birthYear.setSelection(position, false);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals("1990", viewModel.getBirthYear());
        form.findViewById(R.id.submitButton).performClick();

        await(() -> !banner.isShown());
        assertTrue(activity.isFinishing());
        JSONObject update = null;
        // Keeps the last /sessions request whose body mentions birth_year, which is the profile
        // update; other session requests lack the field.
        for (StandInAdServer.Recorded session : server.requests("/sessions")) {
            if (session.body.contains("birth_year")) {
                update = new JSONObject(session.body);
            }
        }
        assertEquals(1990, update.getInt("birth_year"));
        assertEquals("FEMALE", update.getString("gender"));
        assertEquals(UserProfile.Gender.FEMALE, BuzzAdBenefit.getUserProfile().getGender());
        // A key different from the one saved at the start shows the update produced a new session.
        assertNotEquals(firstSession, BuzzAdBenefit.getUserProfile().getSessionKey());
    }

    @Test
    public void aNewLaunchOpensTheFormForItsOwnUnit() {
        // setup() runs with unit 1001, then newIntent delivers unit 1002 to the same activity, as
        // a second launch reaching the running activity would.
        ActivityController<ProfileFormDummyActivity> form = Robolectric.buildActivity(ProfileFormDummyActivity.class,
                new Intent(context, ProfileFormDummyActivity.class).putExtra(ProfileFormDummyActivity.KEY_UNIT_ID, "1001")).setup();
        form.newIntent(new Intent(context, ProfileFormDummyActivity.class).putExtra(ProfileFormDummyActivity.KEY_UNIT_ID, "1002"));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        DialogFragment shown = (DialogFragment) form.get().getSupportFragmentManager().findFragmentByTag("external_auth_fragment");
        // The dialog shown must carry the new intent's unit, not the first one's.
        assertEquals("1002", shown.requireArguments().getString("KEY_UNIT_ID"));
    }
}
