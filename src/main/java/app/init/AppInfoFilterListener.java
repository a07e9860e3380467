/*
 * On app init success, builds a JSONArray from the AppInfo's filter and hands it to the event
 * filter as its filtering words.
 */
package app.init;

import com.zenvitec.bi.BI;
import com.zenvitec.bi.entity.AppInfo;
import com.zenvitec.bi.presentation.AppInfoHandler;

import org.json.JSONArray;

/**
 * Updates filtering words
 */
public class AppInfoFilterListener implements AppInfoHandler.OnAppInitListener {
    public final BI bi;

    public AppInfoFilterListener(BI bi) {
        this.bi = bi;
    }

    @Override
    public void onInitSuccess(AppInfo appInfo) {
        // A missing AppInfo or filter leaves the current filtering words unchanged.
        if (appInfo != null && appInfo.getFilter() != null) {
            bi.eventsDataRepository.getEventFilter().updateFilteringWords(new JSONArray(appInfo.getFilter()));
        }
    }
}
