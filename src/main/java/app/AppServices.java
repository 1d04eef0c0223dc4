package app;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The app's services, one set for each Application: its settings and the rain alerts.
 */
public final class AppServices {
    // Weakly keyed by the Application, so a set lives no longer than its Application.
    private static final Map<Context, AppServices> SERVICES = new WeakHashMap<>();

    private final Settings settings;
    private final RainAlerts alerts = new RainAlerts();

    private AppServices(Context context) {
        // The private "settings" file holds the onboarding and alert flags that the activities and
        // tests read.
        this.settings = new Settings(context.getSharedPreferences("settings", Context.MODE_PRIVATE));
    }

    /**
     * Synchronized so that two threads asking at once still share one set. Keying by the
     * application context means every Activity or Service of one Application gets the same
     * Settings and RainAlerts.
     */
    public static synchronized AppServices from(Context context) {
        Context application = context.getApplicationContext();
        AppServices services = SERVICES.get(application);
        if (services == null) {
            services = new AppServices(application);
            SERVICES.put(application, services);
        }
        return services;
    }

    public Settings settings() {
        return settings;
    }

    public RainAlerts alerts() {
        return alerts;
    }

    public static final class Settings {
        public final SharedPreferences preferences;

        Settings(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        // Off unless the user turned rain alerts on.
        public boolean alertsEnabled() {
            return preferences.getBoolean("alerts_enabled", false);
        }
    }
}
