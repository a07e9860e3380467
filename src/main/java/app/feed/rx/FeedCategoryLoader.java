package app.feed.rx;

import com.zenvitec.buzzad.benefit.presentation.feed.FeedObjectsLoader;
import com.zenvitec.buzzad.benefit.presentation.feed.tab.FeedCpsListItem;
import com.zenvitec.buzzad.benefit.presentation.feed.viewmodel.FeedCpsViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the category list and rebuilds per-category state; the emitter completes on both success
 * and failure, never with an error.
 */
public final class FeedCategoryLoader implements l.b.e {
    public final FeedCpsViewModel viewModel;

    public FeedCategoryLoader(FeedCpsViewModel feedCpsViewModel) {
        this.viewModel = feedCpsViewModel;
    }

    @Override
    public final void a(final l.b.c emitter) {
        // Loading is set true here and reset to false on both result paths below.
        this.viewModel.getLoading().j(Boolean.TRUE);
        this.viewModel.r.invoke().n(l.b.e0.a.c).i(l.b.y.a.a.a()).l(new l.b.b0.d<List<String>>() {
            @Override
            public void a(List<String> list) {
                // f_3 always heads the list, ahead of the fetched categories.
                viewModel.getCategoryList().clear();
                viewModel.getCategoryList().add(viewModel.f_3);
                List<String> categoryList = viewModel.getCategoryList();
                categoryList.addAll(list);
                // Every category, f_3 included, gets a fresh FeedObjectsLoader in c, replacing any
                // earlier one. d gets a one-item list holding the category strings when
                // isFilterUiEnabled is true, otherwise an empty list.
                for (String category : viewModel.getCategoryList()) {
                    viewModel.c.put(category, new FeedObjectsLoader(viewModel.p));
                    viewModel.d.put(category,
                            viewModel.p.isFilterUiEnabled()
                            ? n.m.b.e(new FeedCpsListItem[]{new FeedCpsListItem.Builder()
                            .categories(FeedCpsViewModel._access$getStringCategoryList(viewModel)).build()})
                            : new ArrayList<>());
                }
                // The current category resets to f_3, so the feed shows d's entry for it.
                viewModel.setCurrentCategory(viewModel.f_3);
                viewModel.getFeedListItems().j(viewModel.d.get(viewModel.getCurrentCategory()));
                viewModel.getLoading().j(Boolean.FALSE);
                ((l.b.c0.e.a.a.a_2) emitter).a();
            }
        }, new l.b.b0.d<Throwable>() {
            // On failure only the default category is shown.
            @Override
            public void a(Throwable throwable) {
                // Only f_3's loader in c is replaced here; d is left as it was.
                viewModel.getCategoryList().clear();
                viewModel.getCategoryList().add(viewModel.f_3);
                viewModel.setCurrentCategory(viewModel.f_3);
                viewModel.c.put(viewModel.getCurrentCategory(), new FeedObjectsLoader(viewModel.p));
                viewModel.getFeedListItems().j(viewModel.d.get(viewModel.getCurrentCategory()));
                viewModel.getLoading().j(Boolean.FALSE);
                ((l.b.c0.e.a.a.a_2) emitter).a();
            }
        });
    }
}
