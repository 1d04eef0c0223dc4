/*
 * Walks OnboardingActivity through Robolectric: the welcome page and its three features, insets
 * padding, moving to the location page, back, recreation, and every way onboarding ends.
 * Permission dialogs are answered by hand through answer, and the alerts preference decides
 * whether a granted location leads to a non-cancelable background-location dialog; each end is
 * checked by assertFinishedOnboarding for the saved flag, a PriderioActivity start keeping the
 * deep link, and finishing.
 */
package com.priderio.ui.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import app.AppServices;

import com.priderio.R;
import com.priderio.ui.PriderioActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OnboardingActivityTest {
    /**
     * Short names for the permission strings compared against what each request asked.
     */
    private static final String FINE = Manifest.permission.ACCESS_FINE_LOCATION;
    private static final String COARSE = Manifest.permission.ACCESS_COARSE_LOCATION;
    private static final String BACKGROUND = Manifest.permission.ACCESS_BACKGROUND_LOCATION;

    /**
     * A deep-link intent, so the finishing checks can see its action and data passed on.
     */
    private final ActivityController<OnboardingActivity> controller = Robolectric.buildActivity(OnboardingActivity.class,
            new Intent(Intent.ACTION_VIEW, Uri.parse("priderio://radar")));

    private OnboardingActivity start() {
        // setup runs creation through resume, leaving the welcome page shown.
        return controller.setup().get();
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * commit writes at once; backgroundDialog calls this after start, so the flow reads the
     * setting only when the location answer arrives.
     */
    private static void setAlerts(boolean on) {
        AppServices.from(RuntimeEnvironment.getApplication()).settings().preferences.edit().putBoolean("alerts_enabled", on).commit();
    }

    // Answers the last permission request as the system would, and returns what was asked.
    private static String[] answer(Activity activity, boolean granted) {
        // Only the latest request is answered; earlier ones are left as they were.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        // Every permission in the request gets the same answer.
        Arrays.fill(results, granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (granted) {
            // Granting on the application makes later checkSelfPermission calls agree with the
            // answer; a denial grants nothing and revokes nothing.
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        // Lets posted work, such as showing the background dialog, run before the caller looks.
        idle();
        return request.requestedPermissions;
    }

    private static void assertFinishedOnboarding(OnboardingActivity activity) {
        assertTrue(AppServices.from(activity).settings().preferences.getBoolean("onboarding_done", false));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PriderioActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals(Uri.parse("priderio://radar"), next.getData());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void welcomePageShowsTitleContinueAndThreeFeatures() {
        OnboardingActivity activity = start();
        assertEquals(text(R.string.onboarding_welcome_title), activity.binding.title.getText().toString());
        assertEquals(text(R.string.action_continue), activity.binding.primary.getText().toString());
        assertEquals(View.GONE, activity.binding.secondary.getVisibility());
        assertEquals(3, activity.binding.features.getChildCount());
        // None of the three rows is the rain-alerts feature.
        for (int i = 0; i < 3; i++) {
            View row = activity.binding.features.getChildAt(i);
            String title = ((android.widget.TextView) row.findViewById(R.id.featureTitle)).getText().toString();
            assertFalse(title.equals(text(R.string.rain_alerts)));
        }
    }

    @Test
    public void rootIsPaddedBySystemBars() {
        OnboardingActivity activity = start();
        // Insets.of takes left, top, right, bottom, so top 24 and bottom 48 can only have come
        // from the system-bar insets.
        ViewCompat.dispatchApplyWindowInsets(activity.binding.root, new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(1, 24, 3, 48)).build());
        assertEquals(24, activity.binding.root.getPaddingTop());
        assertEquals(48, activity.binding.root.getPaddingBottom());
    }

    @Test
    public void continueShowsLocationPage() {
        OnboardingActivity activity = start();
        // On the welcome page the primary button moves straight to page 1, the location page.
        activity.binding.primary.performClick();
        assertEquals(1, activity.page);
        assertEquals(View.VISIBLE, activity.binding.symbol.getVisibility());
        assertEquals(R.drawable.ic_location_active, shadowOf(activity.binding.symbol.getDrawable()).getCreatedFromResId());
        assertEquals(text(R.string.location_access), activity.binding.title.getText().toString());
        assertEquals(text(R.string.onboarding_location_permission), activity.binding.message.getText().toString());
        assertEquals(text(R.string.allow_location_access), activity.binding.primary.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.secondary.getVisibility());
        assertEquals(text(R.string.action_not_now), activity.binding.secondary.getText().toString());
        // Moving between pages starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void locationButtonAsksForLocationAndItsResultFinishesOnboarding() {
        OnboardingActivity activity = start();
        activity.binding.primary.performClick();
        // The second click is on the location page, so it launches the fine and coarse request
        // instead of moving on.
        activity.binding.primary.performClick();
        // Nothing finishes while the request is unanswered.
        assertFalse(activity.isFinishing());
        assertEquals(Arrays.asList(FINE, COARSE), Arrays.asList(answer(activity, true)));
        // Alerts are off, so no background request and no alerts.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(AppServices.from(activity).alerts().started);
        assertFinishedOnboarding(activity);
    }

    @Test
    public void notNowSkipsTheRequest() {
        OnboardingActivity activity = start();
        activity.binding.primary.performClick();
        // On the location page the secondary button moves on at once, which here ends onboarding
        // with no request made.
        activity.binding.secondary.performClick();
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertFinishedOnboarding(activity);
    }

    @Test
    public void backShowsThePreviousPageAndLeavesFromTheFirst() {
        OnboardingActivity activity = start();
        activity.binding.primary.performClick();
        // Page 1's back press is taken by the page callback and shows page 0; on page 0 the press
        // is left to the default, which finishes the activity.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(0, activity.page);
        assertEquals(text(R.string.onboarding_welcome_title), activity.binding.title.getText().toString());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pageSurvivesRecreation() {
        start().binding.primary.performClick();
        // recreate destroys the activity and builds a new one from its saved state, which must
        // bring back page 1.
        OnboardingActivity recreated = controller.recreate().get();
        assertEquals(1, recreated.page);
        assertEquals(text(R.string.location_access), recreated.binding.title.getText().toString());
    }

    @Test
    public void alertsWithoutLocationFinishAndStartAlerts() {
        setAlerts(true);
        OnboardingActivity activity = start();
        activity.binding.primary.performClick();
        activity.binding.primary.performClick();
        // A denied location skips the background dialog.
        answer(activity, false);
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(AppServices.from(activity).alerts().started);
        assertFinishedOnboarding(activity);
    }

    /**
     * Reaches the background-location dialog: alerts on, the location page's request made and
     * granted, leaving onboarding open until a dialog button is picked.
     */
    private static AlertDialog backgroundDialog(OnboardingActivity activity) {
        setAlerts(true);
        activity.binding.primary.performClick();
        activity.binding.primary.performClick();
        answer(activity, true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Not cancelable, so only its buttons can move onboarding on.
        assertFalse(shadowOf(dialog).isCancelable());
        assertFalse(activity.isFinishing());
        return (AlertDialog) dialog;
    }

    @Test
    public void alertsWithLocationAskForBackgroundLocation() {
        OnboardingActivity activity = start();
        backgroundDialog(activity).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Even a denied background request ends onboarding, with alerts started.
        assertEquals(Arrays.asList(BACKGROUND), Arrays.asList(answer(activity, false)));
        assertTrue(AppServices.from(activity).alerts().started);
        assertFinishedOnboarding(activity);
    }

    @Test
    public void notNowOnTheBackgroundDialogFinishes() {
        OnboardingActivity activity = start();
        // The negative button ends onboarding without a new request.
        backgroundDialog(activity).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // The last request is still the fine and coarse one, showing no background request was
        // made.
        assertEquals(Arrays.asList(FINE, COARSE), Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
        assertFinishedOnboarding(activity);
    }

    @Test
    public void grantedBackgroundLocationFinishesWithoutTheDialog() {
        setAlerts(true);
        // Background location is already held before start, so a granted location leads straight
        // to the end with no dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(BACKGROUND);
        OnboardingActivity activity = start();
        activity.binding.primary.performClick();
        activity.binding.primary.performClick();
        answer(activity, true);
        assertNull(ShadowDialog.getLatestDialog());
        assertFinishedOnboarding(activity);
    }
}
