package onboarding;

import androidx.activity.result.ActivityResultCallback;

import com.priderio.ui.onboarding.OnboardingActivity;

/**
 * Permission results: 0 location, 1 background location, 2 notification.
 */
public final class OnboardingResultCallback implements ActivityResultCallback {
    /**
     * The callback is raw, so the result arrives as Object. It is never inspected.
     */
    private final OnboardingActivity activity;
    private final int request;

    public OnboardingResultCallback(OnboardingActivity activity, int request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void onActivityResult(Object result) {
        // Granted or not, onboarding goes on. No page of this version asks for notifications.
        if (request == 0) {
            activity.advance();
        } else if (request == 1) {
            activity.finishOnboarding();
        }
    }
}
