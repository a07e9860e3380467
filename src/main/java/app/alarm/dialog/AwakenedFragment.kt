/*
 * Shows the screen after waking: it slides a message block and a thumbnail container into place,
 * picks a greeting by the hour and sets up the embedded ad feed with the custom header adapter.
 * The transition state gets a lambda that starts observing welcomeFeedEnabled once that state
 * invokes it. showWelcomeFeed is a static entry taking the fragment as an argument; it opens the
 * welcome feed dialog, stores a false flag through the preferences source, and attaches a dismiss
 * callback.
 */
package app.alarm.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import app.animation.CloseAnimationListener
import app.animation.TransitionState
import app.animation.OpenAnimationListener
import app.animation.timing.AnimationTiming
import app.alarm.presentation.wiring.FeedErrorObserver
import app.alarm.presentation.wiring.FeedLoadingEndAction
import app.alarm.entity.ConfigEntity
import app.alarm.repository.AlarmConfigRepositoryImpl
import app.alarm.datasource.local.PreferencesConfigSource
import app.alarm.datasource.local.WelcomeFeedWriter
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.feed.FeedFragment
import com.zenvitec.buzzad.benefit.presentation.feed.FeedHandler
import com.rentanex.arise.R
import com.rentanex.arise.presentation.viewmodel.WakeUpViewModel
import com.rentanex.arise.presentation.viewmodel.WelcomeFeedViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.Completable
import java.util.Calendar

class AwakenedFragment : AwakenedFragmentBase() {


    /**
     * Both view models are scoped to the host activity, so their state is shared with that
     * activity and outlives this fragment's view.
     */
    private val wakeUpViewModelDelegate by activityViewModels<WakeUpViewModel>()
    private val welcomeFeedViewModelDelegate by activityViewModels<WelcomeFeedViewModel>()

    lateinit var analytics: FirebaseAnalytics

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_awakened, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner, so the padding updates stop once the view is destroyed.
        wakeUpViewModelDelegate.paddingForStatusBar.observe(viewLifecycleOwner) { paddingForStatusBar ->
            StatusBarOffset.apply(requireView().findViewById<ImageView>(R.id.sun), paddingForStatusBar)
            StatusBarOffset.apply(requireView().findViewById<LinearLayout>(R.id.messageContainer), paddingForStatusBar)
        }

        val textContainer = requireView().findViewById<LinearLayout>(R.id.messageContainer)
        val thumbnailContainer = requireView().findViewById<FrameLayout>(R.id.container)

        // The lambda is only stored here, so observation of welcomeFeedEnabled begins when
        // TransitionState calls it.
        val callback = TransitionState(
            textContainer,
            thumbnailContainer,
            {
                welcomeFeedViewModelDelegate.welcomeFeedEnabled.observe(
                    viewLifecycleOwner,
                    WelcomeFeedEnabledObserver<Any>(
                        this
                    )
                )
            }
        )


        val timing = AnimationTiming()

        // The text moves vertically from the timing.translation offset to its laid-out position,
        // and fillAfter keeps it at the end position afterwards.
        val inAnimation = TranslateAnimation(0F, 0F, timing.translation, 0F)

        inAnimation.duration = timing.duration
        inAnimation.fillAfter = true
        inAnimation.setAnimationListener(OpenAnimationListener(callback, timing))

        textContainer.startAnimation(inAnimation)

        // The thumbnail starts at timing.distance and runs for timing.delay, so its timing is set
        // apart from the text animation.
        val outAnimation = TranslateAnimation(0F, 0F, timing.distance, 0F)
        outAnimation.duration = timing.delay
        outAnimation.fillAfter = true
        outAnimation.setAnimationListener(CloseAnimationListener(callback, timing))
        thumbnailContainer.startAnimation(outAnimation)

        val now = Calendar.getInstance()
        val hour = now.get(Calendar.HOUR_OF_DAY)
        // HOUR_OF_DAY is 0 to 23 in the device time zone, so 11:59 gets the morning greeting while
        // 12:00 and 4:59 get the other message.
        if (hour in 5..11) {
            requireView().findViewById<TextView>(R.id.greetingMessage).text =
                getString(R.string.arise_awakened_message_1_morning)
        } else {
            requireView().findViewById<TextView>(R.id.greetingMessage).text =
                getString(R.string.arise_awakened_message_1_else)
        }
        // The same unit id string is used by the header's inquiry listener, and the header adapter
        // is given as a class, not an instance.
        val feedConfig = FeedConfig.Builder(requireContext(), getString(R.string.arise_feed_unit_id))
            .feedHeaderViewAdapterClass(AwakenedFeedHeaderAdapter::class.java)
            .articlesEnabled(true)
            .tabUiEnabled(true)
            .filterUiEnabled(true)
            .build()

        FeedHandler(feedConfig)
        // The cast needs a FeedFragment with id feed_fragment among this fragment's children; if
        // it is absent or of another type, the cast throws.
        val feedFragment = childFragmentManager.findFragmentById(R.id.feed_fragment) as FeedFragment
        feedFragment.init(feedConfig)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun showWelcomeFeed(self: AwakenedFragment) {
            val dialog = WelcomeFeedFragment()
            dialog.show(self.childFragmentManager, "welcome_feed_fragment")
            // Store the welcome feed flag as false
            val viewModel = self.welcomeFeedViewModelDelegate
            // The preferences source is reached by casting through the repository, so any other
            // repository or data source implementation throws ClassCastException.
            val configSource =
                (viewModel.saveConfigUsecase.settingsStore as AlarmConfigRepositoryImpl).dataSource as PreferencesConfigSource
            // The write is added to the view model's disposables, so it is tied to the view
            // model's lifetime and not to this view; both the end action and the error observer
            // get the view model.
            val completable = Completable.create(WelcomeFeedWriter(configSource, ConfigEntity(false)))
            viewModel.disposables.add(
                completable.subscribe(FeedLoadingEndAction(viewModel), FeedErrorObserver<Any>(viewModel))
            )
            // The callback is attached after show, with the fragment passed in.
            dialog.dismissCallback = AwakenedScreenTracker(self)
        }
    }
}
