package com.priderio.ui.map;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class MapViewModel extends ViewModel {
    // Whether location may be used; the map's locate-me button shows it.
    private final MutableLiveData<Boolean> locateMeEnabled = new MutableLiveData<>();

    /**
     * This holds no value until PriderioActivity sets it on resume or after a permission result.
     */
    public MutableLiveData<Boolean> getLocateMeEnabled() {
        return locateMeEnabled;
    }
}
