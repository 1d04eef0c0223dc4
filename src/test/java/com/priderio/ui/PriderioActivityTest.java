package com.priderio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;

import app.AppServices;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.priderio.R;
import com.priderio.ui.onboarding.OnboardingActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PriderioActivityTest {
    /**
     * JUnit makes a new instance per test, so each test gets a fresh controller.
     */
    private final ActivityController<PriderioActivity> controller = Robolectric.buildActivity(PriderioActivity.class,
            new Intent(Intent.ACTION_VIEW, Uri.parse("priderio://radar")));

    private PriderioActivity startAfterOnboarding() {
        // commit writes synchronously, so the flag is in place before onCreate reads it;
        // AppServices.from, keyed by the application, returns the same Settings the activity
        // reads.
        AppServices.from(RuntimeEnvironment.getApplication()).settings().preferences.edit().putBoolean("onboarding_done", true).commit();
        PriderioActivity activity = controller.setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static FloatingActionButton fab(PriderioActivity activity, int index) {
        // The map layout's buttons have no ids: layerFab is the root's 6th child, locateMeFab the 7th.
        return (FloatingActionButton) ((android.view.ViewGroup) activity.findViewById(R.id.webView).getParent()).getChildAt(index);
    }

    private static int icon(FloatingActionButton button) {
        // Identifies a drawable by the resource it was loaded from.
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void firstLaunchGoesToOnboarding() {
        // No flag is set, so onCreate takes the onboarding path.
        PriderioActivity activity = controller.setup().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals(Uri.parse("priderio://radar"), next.getData());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void laterLaunchShowsTheMapWhoseLocateMeIconFollowsLocationPermission() {
        PriderioActivity activity = startAfterOnboarding();
        assertEquals(R.drawable.ic_locate_me_disabled, icon(fab(activity, 6)));
        // Coarse alone is enough, as either location permission enables locate-me.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // The pause and resume run onResume, the path that rereads the permission.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.ic_locate_me, icon(fab(activity, 6)));
    }

    @Test
    public void locateMeAsksForLocation() {
        PriderioActivity activity = startAfterOnboarding();
        fab(activity, 6).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Captured by the shadow, since no system dialog runs.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                Arrays.asList(request.requestedPermissions));
        // Granted on the application first, because the result callback rereads the real
        // permission state rather than the answer array.
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        // Delivering the answer to the activity routes it to the launcher registered in
        // PriderioActivity.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.ic_locate_me, icon(fab(activity, 6)));
    }
}
