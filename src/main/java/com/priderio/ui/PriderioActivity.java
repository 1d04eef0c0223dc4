/*
 * Routes the app's start: unless the "onboarding_done" preference is set, it forwards the launch
 * intent's action and data to OnboardingActivity and finishes; otherwise it binds the map layout
 * to a MapViewModel. The locate-me button asks for fine and coarse location, and both that
 * request's answer and every later resume refresh the view model's locateMeEnabled from the
 * permissions actually held.
 */
package com.priderio.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.AppServices;

import com.priderio.R;
import com.priderio.databinding.MapActivityBinding;
import com.priderio.ui.map.MapViewModel;
import com.priderio.ui.onboarding.OnboardingActivity;

import location.LocationPermissions;

/**
 * The launcher: onboarding on a first start, the map after it.
 */
public final class PriderioActivity extends AppCompatActivity {
    private MapViewModel viewModel;
    /**
     * Registered as a field so it exists before the activity starts, as the result API requires;
     * the callback ignores the granted map and rereads the real permission state instead.
     */
    private final ActivityResultLauncher<String[]> locationPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> updateLocateMe());

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (!AppServices.from(this).settings().preferences.getBoolean("onboarding_done", false)) {
            startActivity(new Intent(this, OnboardingActivity.class).setAction(getIntent().getAction()).setData(getIntent().getData()));
            finish();
            // Returning here leaves viewModel null, which onResume checks for before touching it.
            return;
        }
        viewModel = new ViewModelProvider(this).get(MapViewModel.class);
        // No binding component: the layout's adapters are static.
        MapActivityBinding binding = new MapActivityBinding(null, getLayoutInflater().inflate(R.layout.map_fab, null, false));
        setContentView(binding.getRoot());
        // Without a lifecycle owner the layout would not observe locateMeEnabled, so the button's
        // icon would not follow it.
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        binding.setClickHandler(() -> locationPermissionLauncher.launch(new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (viewModel != null) {
            updateLocateMe();
        }
    }

    private void updateLocateMe() {
        viewModel.getLocateMeEnabled().setValue(LocationPermissions.hasLocationPermission(this));
    }
}
