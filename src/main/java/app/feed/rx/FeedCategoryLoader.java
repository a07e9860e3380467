package app.feed.rx;

import com.zenvitec.buzzad.benefit.presentation.feed.FeedObjectsLoader;
import com.zenvitec.buzzad.benefit.presentation.feed.tab.FeedCpsListItem;
import com.zenvitec.buzzad.benefit.presentation.feed.viewmodel.FeedCpsViewModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import kotlin.collections.CollectionsKt;

/**
 * Loads the category list and rebuilds per-category state; the emitter completes on both success
 * and failure, never with an error.
 */
public final class FeedCategoryLoader implements CompletableOnSubscribe {
    public final FeedCpsViewModel viewModel;

    public FeedCategoryLoader(FeedCpsViewModel feedCpsViewModel) {
        this.viewModel = feedCpsViewModel;
    }

    @Override
    public final void subscribe(final CompletableEmitter emitter) {
        // Loading is set true here and reset to false on both result paths below.
        this.viewModel.getLoading().setValue(Boolean.TRUE);
        this.viewModel.fetchCpsCategoryUseCase.invoke().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<String>>() {
            @Override
            public void accept(List<String> list) {
                // allCategoryName always heads the list, ahead of the fetched categories.
                viewModel.getCategoryList().clear();
                viewModel.getCategoryList().add(viewModel.allCategoryName);
                viewModel.getCategoryList().addAll(list);
                // Every category, allCategoryName included, gets a fresh FeedObjectsLoader in
                // feedObjectsLoaders, replacing any earlier one. categoryItems gets a one-item list holding the category strings when
                // isFilterUiEnabled is true, otherwise an empty list.
                for (String category : viewModel.getCategoryList()) {
                    viewModel.feedObjectsLoaders.put(category, new FeedObjectsLoader(viewModel.feedConfig));
                    viewModel.categoryItems.put(category,
                            viewModel.feedConfig.isFilterUiEnabled()
                            ? CollectionsKt.mutableListOf(new FeedCpsListItem[]{new FeedCpsListItem.Builder()
                            .categories(new ArrayList<>(viewModel.getCategoryList())).build()})
                            : new ArrayList<>());
                }
                // The current category resets to allCategoryName, so the feed shows its categoryItems entry.
                viewModel.setCurrentCategory(viewModel.allCategoryName);
                viewModel.getFeedListItems().setValue(viewModel.categoryItems.get(viewModel.getCurrentCategory()));
                viewModel.getLoading().setValue(Boolean.FALSE);
                emitter.onComplete();
            }
        }, new Consumer<Throwable>() {
            // On failure only the default category is shown.
            @Override
            public void accept(Throwable throwable) {
                // Only allCategoryName's loader is replaced here; categoryItems is left as it was.
                viewModel.getCategoryList().clear();
                viewModel.getCategoryList().add(viewModel.allCategoryName);
                viewModel.setCurrentCategory(viewModel.allCategoryName);
                viewModel.feedObjectsLoaders.put(viewModel.getCurrentCategory(), new FeedObjectsLoader(viewModel.feedConfig));
                viewModel.getFeedListItems().setValue(viewModel.categoryItems.get(viewModel.getCurrentCategory()));
                viewModel.getLoading().setValue(Boolean.FALSE);
                emitter.onComplete();
            }
        });
    }
}
