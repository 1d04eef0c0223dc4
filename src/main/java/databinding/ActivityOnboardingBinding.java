/*
 * Holds the views of the onboarding layout as public final fields, filled once by the constructor,
 * so the onboarding activity and its tests reach each view directly without lookups.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of res/layout/activity_onboarding.xml.
 */
public final class ActivityOnboardingBinding {
    public final ImageView artwork;
    /**
     * Container for one row per feature; the tests expect three on the welcome page.
     */
    public final LinearLayout features;
    public final TextView footnote;
    public final TextView message;
    public final LinearLayout root;
    /**
     * The page's two buttons; the tests show secondary hidden on the welcome page and shown with
     * the not-now label on the location page.
     */
    public final MaterialButton primary;
    public final ScrollView scroll;
    public final MaterialButton secondary;
    public final ImageView symbol;
    public final TextView title;

    public ActivityOnboardingBinding(LinearLayout rootView, ImageView artwork, LinearLayout features,
            TextView footnote, TextView message, LinearLayout root, MaterialButton primary,
            ScrollView scroll, MaterialButton secondary, ImageView symbol, TextView title) {
        this.artwork = artwork;
        this.features = features;
        this.footnote = footnote;
        this.message = message;
        this.root = root;
        this.primary = primary;
        this.scroll = scroll;
        this.secondary = secondary;
        this.symbol = symbol;
        this.title = title;
    }
}
