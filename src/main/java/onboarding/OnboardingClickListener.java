package onboarding;

import android.Manifest;
import android.view.View;

import com.priderio.ui.onboarding.OnboardingActivity;

/**
 * The onboarding buttons: 0 primary, 1 secondary.
 */
public final class OnboardingClickListener implements View.OnClickListener {
    private final OnboardingActivity activity;
    private final int button;

    /**
     * button is fixed for the listener's life: 0 for primary, anything else acts as secondary.
     */
    public OnboardingClickListener(OnboardingActivity activity, int button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        // The primary button on the location page asks for location; the result moves on. Every
        // other click moves on at once.
        if (button == 0 && activity.pages.get(activity.page) == OnboardingPage.LOCATION) {
            activity.locationPermissionLauncher.launch(new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
        } else {
            activity.advance();
        }
    }
}
