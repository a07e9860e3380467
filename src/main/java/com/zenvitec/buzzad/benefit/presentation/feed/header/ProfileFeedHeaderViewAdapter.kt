/*
 * Supplies the feed's profile header: it inflates the banner layout and, on bind, makes the banner
 * open the profile form and log a click event. When the form opens, ProfileUpdateCallback
 * subscribes on the main thread to the form's close result through ProfileResetConsumer. The
 * subscription is kept in profileFormClosedDisposable so that resetWhenProfileIsSufficient or
 * onDestroyView can dispose it. A reset refreshes the feed through FeedRefresher only when
 * BuzzUserProfileUtil no longer asks for more information.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.header

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zenvitec.buzzad.benefit.presentation.bi.FeedEventTracker
import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.buzzad.benefit.profile.presentation.ProfileFormViewManager
import com.zenvitec.buzzad.benefit.profile.util.BuzzUserProfileUtil
import com.zenvitec.lib.BuzzLog
import feed.header.points.ProfileResetConsumer
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class ProfileFeedHeaderViewAdapter(private val unitId: String, private val refresher: FeedRefresher) : FeedHeaderViewAdapter {
    private val eventTracker = FeedEventTracker(unitId)
    /**
     * Holds the latest close-result subscription; it is null until the form first opens and again
     * after a reset that refreshes.
     */
    private var profileFormClosedDisposable: Disposable? = null
    private var profileBannerView: ViewGroup? = null

    interface FeedRefresher {
        fun refresh()
    }

    override fun onCreateView(context: Context, parent: ViewGroup?): View {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        return layoutInflater.inflate(R.layout.bz_view_feed_profile_header, parent, false)
    }

    override fun onBindView(view: View, reward: Int) {
        // Replaced on every bind, so only the most recently bound view keeps the click listener
        // set below.
        profileBannerView = view.findViewById(R.id.profileBanner)
        val profileBannerTextView = view.findViewById<TextView>(R.id.profileBannerText)
        val profileBannerDescriptionTextView = view.findViewById<TextView>(R.id.profileBannerDescription)

        profileBannerView?.apply {
            setOnClickListener {
                ProfileFormViewManager(it.context, unitId)
                    .launchProfileForm(ProfileUpdateCallback())
                eventTracker.trackEvent(FeedEventTracker.EventType.FEED, FeedEventTracker.EventName.PROFILE_BANNER_CLICK)
            }
        }
    }

    // Given the profile form's close events when the form opens.
    inner class ProfileUpdateCallback : (Single<Boolean>) -> Unit {
        /**
         * Public field that lets code holding only this callback, such as the consumer built
         * below, reach the outer adapter.
         */
        @JvmField val adapter = this@ProfileFeedHeaderViewAdapter

        override fun invoke(it: Single<Boolean>) {
            // observeOn moves the close result to the main thread before ProfileResetConsumer
            // handles it.
            profileFormClosedDisposable = it.observeOn(AndroidSchedulers.mainThread()).subscribe(ProfileResetConsumer<Boolean, Throwable>(this))
        }
    }

    // Refreshes the feed once the profile form has supplied enough information.
    fun resetWhenProfileIsSufficient() {
        if (!BuzzUserProfileUtil().needMoreInformation()) {
            // The subscription ends before the refresh, so a later onDestroyView finds null and
            // does nothing.
            profileFormClosedDisposable?.dispose()
            profileFormClosedDisposable = null
            BuzzLog.d("ProfileFeedHeaderViewAdapter", "refreshFeed()")
            refresher.refresh()
        }
    }

    override fun onDestroyView() {
        profileFormClosedDisposable?.dispose()
    }

    companion object
}
