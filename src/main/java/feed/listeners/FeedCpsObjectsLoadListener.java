/*
 * Receives the result of the CPS objects load for a feed handler: on success the loaded ads and
 * articles are stored in the shared CPS holder under the handler's unit id, on failure the error
 * is kept on the handler. In both cases the pending CPS request is cleared before
 * checkLoadCompleted runs.
 */
package feed.listeners;

import com.zenvitec.buzzad.benefit.core.ad.AdError;
import com.zenvitec.buzzad.benefit.presentation.article.NativeArticle;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedHandler;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedObjectsLoader;
import com.zenvitec.buzzad.benefit.presentation.feed.Injection;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;
import com.zenvitec.lib.BuzzLog;

import java.util.List;

public class FeedCpsObjectsLoadListener implements FeedObjectsLoader.OnFeedObjectsLoadedListener {
	public final FeedHandler handler;
	public final FeedObjectsLoader loader;

	public FeedCpsObjectsLoadListener(FeedHandler handler, FeedObjectsLoader loader) {
		this.handler = handler;
		this.loader = loader;
	}

	@Override
	public void onFeedObjectsLoaded(List<NativeAd> nativeAds, List<NativeArticle> nativeArticles) {
		handler.cpsRequest = null;
		// A successful load also clears any error left by an earlier failure before the completion
		// check.
		handler.cpsError = null;
		Injection.getFeedCpsHolder().update(handler.unitId, loader, nativeAds, nativeArticles);
		FeedHandler.checkLoadCompleted(handler);
	}

	@Override
	public void onError(AdError adError) {
		handler.cpsRequest = null;
		handler.cpsError = adError;
		FeedHandler.checkLoadCompleted(handler);
		// The warning is logged only after the completion check has run.
		BuzzLog.Companion.w("FeedHandler", "Fail to get cpsObjects:" + adError);
	}
}
