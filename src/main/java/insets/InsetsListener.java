package insets;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Applies window insets to a view; kind 18 pads the view by the system bars.
 */
public final class InsetsListener implements OnApplyWindowInsetsListener {
    private final int kind;

    public InsetsListener(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Any other kind leaves the view untouched.
        if (kind == 18) {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            // This replaces the view's own padding rather than adding to it.
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        }
        // The insets are returned unconsumed, so child views still receive them.
        return insets;
    }
}
