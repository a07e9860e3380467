/*
 * Wraps the feed SDK's default header inside a custom layout and shows an inquiry button only when
 * the current user profile has both a user id and an ad id. onCreateView builds the wrapper and
 * nests the default header in it, and onBindView then looks up the button in that wrapper, so both
 * must use the same layout. Every button click goes to one shared listener that opens the SDK
 * inquiry page.
 */
package app.alarm.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.zenvitec.buzzad.benefit.BuzzAdBenefit
import com.zenvitec.buzzad.benefit.presentation.feed.header.DefaultFeedHeaderViewAdapter
import com.rentanex.arise.R

class AwakenedFeedHeaderAdapter : DefaultFeedHeaderViewAdapter() {

    override fun onCreateView(context: Context, viewGroup: ViewGroup): View {
        // The default header is built first and then added as a child of the wrapper's container,
        // so anything the base binding expects stays inside the returned view.
        val headerView = super.onCreateView(context, viewGroup)
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.view_awakened_header, viewGroup, false)
        view.findViewById<FrameLayout>(R.id.defaultFeedHeaderViewContainer).addView(
            headerView
        )
        return view
    }

    override fun onBindView(view: View, position: Int) {
        super.onBindView(view, position)

        val inquiryButton =  view.findViewById<ImageView>(R.id.inquiryButton)

        // The button is visible only when both userId and adId are non-null; a null profile or
        // null user id reaches the run branch and hides it.
        BuzzAdBenefit.getUserProfile()?.userId?.let {
            val adId = BuzzAdBenefit.getUserProfile()?.adId
            if (adId != null) {
                inquiryButton.visibility = View.VISIBLE
            } else {
                inquiryButton.visibility = View.GONE
            }
        } ?: run {
            inquiryButton.visibility = View.GONE
        }
        inquiryButton.setOnClickListener(InquiryClickListener)
    }

    /**
     * Being an object, one listener serves every bound header and holds no state; it takes the
     * context from the clicked view.
     */
    object InquiryClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            BuzzAdBenefit.getInstance().showInquiryPage(v.context, v.context.getString(R.string.arise_feed_unit_id))
        }
    }
}
