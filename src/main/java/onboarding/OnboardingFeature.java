package onboarding;

/**
 * A row on the welcome page: drawable, title and text resources.
 */
public final class OnboardingFeature {
    public final int icon;
    public final int title;
    public final int text;

    /**
     * All three are Android resource ids, not text or drawables.
     */
    public OnboardingFeature(int icon, int title, int text) {
        this.icon = icon;
        this.title = title;
        this.text = text;
    }
}
