package app;

/**
 * Stand-in for the rain-alert service. The real one checks a weather service for the user's
 * location and notifies; this one only records that alerts were started.
 */
public final class RainAlerts {
    public boolean started;

    public void start() {
        started = true;
    }
}
