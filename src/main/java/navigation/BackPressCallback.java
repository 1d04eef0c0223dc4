package navigation;

import androidx.activity.OnBackPressedCallback;

import com.priderio.ui.onboarding.OnboardingActivity;

/**
 * Back handling by kind; kind 2 shows the onboarding activity's previous page. Disabled until
 * its owner enables it.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    private final int kind;
    private final Object target;

    public BackPressCallback(int kind, Object target) {
        // false: the callback starts disabled, so back keeps its default behaviour until the owner
        // enables it.
        super(false);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void handleOnBackPressed() {
        if (kind == 2) {
            OnboardingActivity activity = (OnboardingActivity) target;
            // page is not bounded here. On page 0 this would ask for page -1, so the callback must
            // be disabled there.
            activity.showPage(activity.page - 1);
        }
    }
}
