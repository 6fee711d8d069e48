package com.brimeto.base.present.ViewPersent;

import android.app.Activity;

import com.brimeto.base.https.LoadDataView;
import com.brimeto.base.present.ModelPresenter.AppPresenter;

/**
 * Gets the shared static view and model wiring from AppPresenter; building one replaces the view
 * all presenters report to.
 */
public class AMFeaturedPersent extends AppPresenter{
    public AMFeaturedPersent(LoadDataView View, Activity mContent) {
        super(View, mContent);
    }

}
