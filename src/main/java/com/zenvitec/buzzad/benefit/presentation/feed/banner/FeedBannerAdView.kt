/*
 * A FrameLayout that forwards loading and lifecycle calls to its presenter and shows the banner
 * view the presenter hands back. The host must call onResume, onPause and onDestroy itself.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.banner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class FeedBannerAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), FeedBannerAdContract.View {

    private val presenter = FeedBannerAdPresenter(this)

    fun load(unitId: String, listener: FeedBannerAdEventListener? = null) {
        presenter.load(unitId, listener)
    }

    /**
     * Clears any previous banner first, so the layout holds at most one child.
     */
    override fun onBannerViewLoaded(view: View) {
        removeAllViews()
        addView(view)
    }

    fun onResume() {
        presenter.resume()
    }

    fun onPause() {
        presenter.pause()
    }

    fun onDestroy() {
        presenter.destroy()
    }

    override val view: View
        get() = this
}
