package com.brimeto.base.present.ViewPersent;

import android.app.Activity;

import com.brimeto.base.https.LoadDataView;
import com.brimeto.base.present.ModelPresenter.AppPresenter;

/**
 * Gets the view and model wiring from AppPresenter; it reports to the view it is built with.
 */
public class AMFeaturedPersent extends AppPresenter{
    public AMFeaturedPersent(LoadDataView view, Activity activity) {
        super(view, activity);
    }

}
