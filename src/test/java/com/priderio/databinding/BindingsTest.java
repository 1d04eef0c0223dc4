/*
 * Inflates the app's layouts under its theme and wraps them in their generated data bindings,
 * checking that navigation variables reach the click handlers and that each binding's view fields
 * point at the right views. Navigation is observed through RecordingNavController rather than a
 * real graph.
 */
package com.priderio.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.navigation.NavController;

import com.priderio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    /**
     * The layouts are inflated under the app theme, since their Material widgets need it.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Priderio);

    // Records where it was sent instead of navigating.
    private static final class RecordingNavController extends NavController {
        Integer destination;

        RecordingNavController(Context context) {
            super(context);
        }

        @Override
        public void navigate(int resId) {
            // Overriding navigate(int) records the id without any navigation graph being needed.
            destination = resId;
        }
    }

    private View inflate(int layout) {
        // No parent and no attaching: the inflated root goes to the binding as is.
        return LayoutInflater.from(context).inflate(layout, null, false);
    }

    @Test
    public void buttonsTopClickNavigatesToTheSelectedIndex() {
        ButtonsTopBinding binding = new ButtonsTopBinding(null, inflate(R.layout.buttons_top));
        // Applies the initial bindings before any variable is set, so the later setters act on a
        // bound view.
        binding.executePendingBindings();
        binding.setSelectedIndex(3);
        // A click with no controller yet must go through without navigating or throwing.
        binding.button.performClick();
        RecordingNavController navController = new RecordingNavController(context);
        // Set after the first click, so the handler reads the controller at click time; the second
        // click sends index 3 as the destination id.
        binding.setNavController(navController);
        binding.button.performClick();
        assertEquals(Integer.valueOf(3), navController.destination);
    }

    @Test
    public void buttonsBottomVariablesReachTheClick() {
        ButtonsBottomBinding binding = new ButtonsBottomBinding(null, inflate(R.layout.buttons_bottom));
        binding.executePendingBindings();
        RecordingNavController navController = new RecordingNavController(context);
        // By the final assertion, id 2 takes the controller and id 3 the index 5.
        binding.setVariable(2, navController);
        binding.setVariable(3, 5);
        // false: id 4 is not accepted by this binding.
        assertFalse(binding.setVariable(4, null));
        binding.button.performClick();
        assertEquals(Integer.valueOf(5), navController.destination);
    }

    @Test
    public void otherBindingsMapTheirViews() {
        View drawer = inflate(R.layout.nav_drawer);
        NavDrawerContentBinding navDrawer = new NavDrawerContentBinding(null, drawer);
        // The drawer field is the inflated root itself.
        assertSame(drawer, navDrawer.drawer);
        assertSame(drawer.findViewById(R.id.nav_drawer_main), navDrawer.navigationView);

        View settingsRow = inflate(R.layout.settings_switch);
        assertSame(settingsRow.findViewById(R.id.switch1), new SettingsSwitchBinding(null, settingsRow).switchControl);

        View textRow = inflate(R.layout.text_row);
        assertSame(textRow.findViewById(R.id.description), new TextRowBinding(null, textRow).descriptionView);

        View map = inflate(R.layout.map_fab);
        MapFragmentBinding mapBinding = new MapFragmentBinding(null, map);
        mapBinding.executePendingBindings();
        assertSame(map.findViewById(R.id.webView), mapBinding.webView);
        // Found by position, as the floating buttons carry no ids: the layer button sixth,
        // locate-me seventh.
        assertSame(((ViewGroup) map).getChildAt(5), mapBinding.layerFab);
        assertSame(((ViewGroup) map).getChildAt(6), mapBinding.locateMeFab);
        // Before any value is set, locate-me shows its disabled icon.
        assertEquals(R.drawable.ic_locate_me_disabled, shadowOf(mapBinding.locateMeFab.getDrawable()).getCreatedFromResId());
    }
}
