package app.interstitial.sheet.ui;

import android.view.View;

import com.zenvitec.buzzad.benefit.presentation.interstitial.sheet.InterstitialAdBottomSheet;
import com.zenvitec.buzzad.benefit.presentation.navigation.NavigateCommand;

public class SheetCommandClickListener implements View.OnClickListener {
    public final InterstitialAdBottomSheet sheet;

    public SheetCommandClickListener(InterstitialAdBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        // navigateCommand is read at click time, not at construction, so a later assignment takes effect; null
        // makes the click do nothing.
        NavigateCommand command = this.sheet.navigateCommand;
        if (command != null) {
            command.execute();
        }
    }
}
