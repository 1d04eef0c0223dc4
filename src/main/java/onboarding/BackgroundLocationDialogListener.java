/*
 * Handles a click on the background-location dialog; the button index fixed at construction, not
 * the which argument, picks the action.
 */
package onboarding;

import android.Manifest;
import android.content.DialogInterface;

import com.priderio.ui.onboarding.OnboardingActivity;

/**
 * The background-location dialog's buttons: 0 continue, 1 not now.
 */
public final class BackgroundLocationDialogListener implements DialogInterface.OnClickListener {
    private final OnboardingActivity activity;
    private final int button;

    public BackgroundLocationDialogListener(OnboardingActivity activity, int button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (button == 0) {
            // Background location is requested alone; what follows is up to the launcher's
            // callback.
            activity.backgroundLocationLauncher.launch(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        } else {
            // Ends onboarding without asking for anything.
            activity.finishOnboarding();
        }
    }
}
