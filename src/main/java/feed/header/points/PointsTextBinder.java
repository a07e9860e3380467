/*
 * Renders a points message into a text view once the user context arrives. The stored format is
 * filled with the point count and the user's point unit, and the result is parsed as HTML.
 */
package feed.header.points;

import android.os.Build;
import android.text.Html;
import android.widget.TextView;

import com.zenvitec.buzzad.benefit.core.usercontext.domain.model.UserContext;

import io.reactivex.functions.Consumer;

public class PointsTextBinder implements Consumer {
    public final String format;
    public final int points;
    public final TextView textView;

    public PointsTextBinder(String format, int points, TextView textView) {
        this.format = format;
        this.points = points;
        this.textView = textView;
    }

    @Override
    public void accept(Object o) throws Exception {
        UserContext userContext = (UserContext) o;
        String unit = userContext.pointInfo.getUnit();
        // The point count fills the first format argument and the unit fills the second.
        String htmlString = String.format(this.format, new Object[]{Integer.valueOf(this.points), unit});
        // API 24 and up use the flagged fromHtml overload; older versions only have the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            this.textView.setText(Html.fromHtml(htmlString, Html.FROM_HTML_MODE_LEGACY));
        } else {
            this.textView.setText(Html.fromHtml(htmlString));
        }
    }
}
