package onboarding;

// OnboardingActivity.showPage switches on these ordinals.
public enum OnboardingPage {
    /**
     * Reordering or inserting constants changes which page each ordinal selects.
     */
    WELCOME,
    LOCATION,
    ALERTS
}
