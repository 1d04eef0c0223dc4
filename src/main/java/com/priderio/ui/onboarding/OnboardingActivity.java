/*
 * Runs a first-launch walkthrough as one paged screen: onCreate inflates and checks the layout,
 * then showPage changes which views are visible and what they say for the current entry of pages.
 * The primary and secondary buttons and the back callback are handed to listener objects that
 * receive this activity, while advance moves forward and, past the last page, either finishes or
 * asks about background location. The page index is the shared state; onSaveInstanceState saves it
 * and onCreate restores it. finishOnboarding records completion in shared preferences, may start
 * alerts, and passes the launching intent's action and data on to PriderioActivity.
 */
package com.priderio.ui.onboarding;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.math.MathUtils;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.viewbinding.ViewBindings;

import app.AppServices;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.priderio.R;
import com.priderio.ui.PriderioActivity;

import databinding.ActivityOnboardingBinding;

import insets.InsetsListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import location.LocationPermissions;

import navigation.BackPressCallback;

import onboarding.BackgroundLocationDialogListener;
import onboarding.OnboardingClickListener;
import onboarding.OnboardingFeature;
import onboarding.OnboardingPage;
import onboarding.OnboardingResultCallback;

public final class OnboardingActivity extends AppCompatActivity {
    // Features listed on the welcome page.
    public static final List<OnboardingFeature> FEATURES = CollectionsKt.listOf(new OnboardingFeature[]{new OnboardingFeature(R.drawable.ic_feature_radar, R.string.onboarding_feature_radar_title, R.string.onboarding_feature_radar_text), new OnboardingFeature(R.drawable.ic_feature_wind, R.string.onboarding_feature_nowcast_title, R.string.onboarding_feature_nowcast_text), new OnboardingFeature(R.drawable.ic_feature_bell, R.string.rain_alerts, R.string.onboarding_feature_alerts_text), new OnboardingFeature(R.drawable.ic_feature_heart, R.string.onboarding_feature_free_title, R.string.onboarding_feature_free_text)});
    /**
     * Assigned in onCreate and read by showPage, so showPage must not run before onCreate has
     * built it.
     */
    public ActivityOnboardingBinding binding;
    /**
     * List order sets the page indices: WELCOME is 0 and LOCATION is 1, so getLastIndex(pages) is
     * 1 and advance leaves the pages from LOCATION.
     */
    public final List<OnboardingPage> pages = CollectionsKt.listOf(new OnboardingPage[]{OnboardingPage.WELCOME, OnboardingPage.LOCATION});
    /**
     * Index into pages; showPage clamps it, so after the first showPage it stays between 0 and
     * getLastIndex(pages).
     */
    public int page;
    public final ActivityResultLauncher locationPermissionLauncher;
    public final ActivityResultLauncher backgroundLocationLauncher;
    public final ActivityResultLauncher notificationPermissionLauncher;
    public final BackPressCallback backCallback;

    public OnboardingActivity() {
        // Launchers are registered while the activity is constructed, because the Activity Result
        // API requires registration before the activity is started; each has its own callback
        // instance, told apart by the integer 0, 1 or 2.
        ActivityResultLauncher register = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new OnboardingResultCallback(this, 0));
        this.locationPermissionLauncher = register;
        ActivityResultLauncher register2 = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new OnboardingResultCallback(this, 1));
        this.backgroundLocationLauncher = register2;
        ActivityResultLauncher register3 = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new OnboardingResultCallback(this, 2));
        this.notificationPermissionLauncher = register3;
        // Created here so showPage can enable or disable it; onCreate registers it with the back
        // dispatcher.
        BackPressCallback callback = new BackPressCallback(2, this);
        this.backCallback = callback;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Called before super.onCreate so the window draws behind the system bars from the start,
        // leaving the insets listener set below to handle the bar areas.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        super.onCreate(bundle);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated without a parent; setContentView attaches the root later.
        View view = layoutInflater.inflate(R.layout.activity_onboarding, null, false);
        // Look up every required view; the first missing one is reported below.
        int missingId = R.id.artwork;
        ImageView artwork = (ImageView) ViewBindings.findChildViewById(view, R.id.artwork);
        if (artwork != null) {
            missingId = R.id.features;
            LinearLayout features = (LinearLayout) ViewBindings.findChildViewById(view, R.id.features);
            if (features != null) {
                missingId = R.id.footnote;
                TextView footnote = (TextView) ViewBindings.findChildViewById(view, R.id.footnote);
                if (footnote != null) {
                    missingId = R.id.message;
                    TextView message = (TextView) ViewBindings.findChildViewById(view, R.id.message);
                    if (message != null) {
                        LinearLayout root = (LinearLayout) view;
                        missingId = R.id.primary;
                        MaterialButton primary = (MaterialButton) ViewBindings.findChildViewById(view, R.id.primary);
                        if (primary != null) {
                            missingId = R.id.scroll;
                            ScrollView scroll = (ScrollView) ViewBindings.findChildViewById(view, R.id.scroll);
                            if (scroll != null) {
                                missingId = R.id.secondary;
                                MaterialButton secondary = (MaterialButton) ViewBindings.findChildViewById(view, R.id.secondary);
                                if (secondary != null) {
                                    missingId = R.id.symbol;
                                    ImageView symbol = (ImageView) ViewBindings.findChildViewById(view, R.id.symbol);
                                    if (symbol != null) {
                                        missingId = R.id.title;
                                        TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                                        if (title != null) {
                                            this.binding = new ActivityOnboardingBinding(root, artwork, features, footnote, message, root, primary, scroll, secondary, symbol, title);
                                            setContentView(root);
                                            LinearLayout linearLayout = this.binding.root;
                                            ViewCompat.setOnApplyWindowInsetsListener(linearLayout, new InsetsListener(18));
                                            // Passing this as lifecycle owner ties the callback to
                                            // the activity's lifecycle, so it is removed when the
                                            // activity is destroyed.
                                            getOnBackPressedDispatcher().addCallback(this, this.backCallback);
                                            this.binding.primary.setOnClickListener(new OnboardingClickListener(this, 0));
                                            this.binding.secondary.setOnClickListener(new OnboardingClickListener(this, 1));
                                            // On a first launch there is no bundle and the flow
                                            // starts at page 0; after recreation getInt reads the
                                            // saved index, giving 0 if the key is absent, and
                                            // showPage clamps it.
                                            showPage(bundle != null ? bundle.getInt("page") : 0);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry name, so the message names the id
        // that was not found.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Same key that onCreate reads, so a rotation keeps the user on the same page.
        bundle.putInt("page", this.page);
    }

    public final void advance() {
        // The last page is index getLastIndex(pages), the same upper bound showPage clamps to; only there
        // does the flow leave the pages and run the permission checks below.
        if (this.page < CollectionsKt.getLastIndex(this.pages)) {
            // Example: on page 0 this shows page 1; on page 1 the condition fails because 1 is not
            // below 1.
            showPage(this.page + 1);
        } else if (!AppServices.from(this).settings().alertsEnabled() || !LocationPermissions.hasLocationPermission(this)) {
            finishOnboarding();
        } else if (Build.VERSION.SDK_INT < 29 || LocationPermissions.hasBackgroundLocationPermission(this)) {
            finishOnboarding();
        } else if (Build.VERSION.SDK_INT >= 29) {
            // Alerts need background location; explain before asking for it.
            MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(this);
            dialogBuilder.setTitle(R.string.background_location_title);
            dialogBuilder.setMessage(R.string.background_location_rationale);
            // The listener decides what each button does; it is created with 0 for continue and 1
            // for not now.
            dialogBuilder.setPositiveButton(R.string.action_continue, new BackgroundLocationDialogListener(this, 0));
            dialogBuilder.setNegativeButton(R.string.action_not_now, new BackgroundLocationDialogListener(this, 1));
            // Not cancelable.
            dialogBuilder.setCancelable(false);
            dialogBuilder.show();
        }
    }

    public final void finishOnboarding() {
        // apply changes the in-memory value at once and queues the disk write.
        SharedPreferences.Editor edit = AppServices.from(this).settings().preferences.edit();
        edit.putBoolean("onboarding_done", true);
        edit.apply();
        // Alerts are started only if the setting is enabled at the moment onboarding ends.
        if (AppServices.from(this).settings().alertsEnabled()) {
            AppServices.from(this).alerts().start();
        }
        // Copying the launching intent's action and data carries whatever opened onboarding on to
        // the main screen; finish then removes onboarding from the back stack so back does not
        // return to it.
        startActivity(new Intent(this, PriderioActivity.class).setAction(getIntent().getAction()).setData(getIntent().getData()));
        finish();
    }

    public final void showPage(int index) {
        // Clamping keeps any input inside the list: with two pages, 5 becomes 1 and -1 becomes 0.
        this.page = MathUtils.clamp(index, 0, CollectionsKt.getLastIndex(this.pages));
        // Back is intercepted only past the first page; on page 0 the dispatcher falls through to
        // its default behaviour.
        this.backCallback.setEnabled(this.page > 0);
        OnboardingPage current = this.pages.get(this.page);
        ActivityOnboardingBinding views = this.binding;
        OnboardingPage welcome = OnboardingPage.WELCOME;
        // The welcome page shows artwork and the features list; every other page shows symbol,
        // message and secondary button instead, and only ALERTS shows the footnote.
        views.artwork.setVisibility(current == welcome ? View.VISIBLE : View.GONE);
        views.symbol.setVisibility(current != welcome ? View.VISIBLE : View.GONE);
        views.features.setVisibility(current == welcome ? View.VISIBLE : View.GONE);
        views.message.setVisibility(current != welcome ? View.VISIBLE : View.GONE);
        views.footnote.setVisibility(current == OnboardingPage.ALERTS ? View.VISIBLE : View.GONE);
        views.secondary.setVisibility(current != welcome ? View.VISIBLE : View.GONE);
        // Cases follow OnboardingPage's declaration order through ordinal, so reordering that enum
        // would swap the content shown here.
        switch (current.ordinal()) {
            case 0:
                views.title.setText(R.string.onboarding_welcome_title);
                views.primary.setText(R.string.action_continue);
                // Cleared first so returning to the welcome page does not append a second set of
                // rows.
                views.features.removeAllViews();
                ArrayList arrayList = new ArrayList();
                Iterator it = FEATURES.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    // Drops the entry whose icon is the bell: of the four FEATURES, three rows are
                    // built.
                    if (((OnboardingFeature) next).icon != R.drawable.ic_feature_bell) {
                        arrayList.add(next);
                    }
                }
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    OnboardingFeature feature = (OnboardingFeature) it2.next();
                    // Inflating with the parent but without attaching gives the row the parent's
                    // layout params; addView then attaches it.
                    View item = getLayoutInflater().inflate(R.layout.item_onboarding_feature, views.features, false);
                    views.features.addView(item);
                    int missingId = R.id.featureIcon;
                    ImageView featureIcon = (ImageView) ViewBindings.findChildViewById(item, R.id.featureIcon);
                    if (featureIcon != null) {
                        missingId = R.id.featureText;
                        TextView featureText = (TextView) ViewBindings.findChildViewById(item, R.id.featureText);
                        if (featureText != null) {
                            missingId = R.id.featureTitle;
                            TextView featureTitle = (TextView) ViewBindings.findChildViewById(item, R.id.featureTitle);
                            if (featureTitle != null) {
                                featureIcon.setImageResource(feature.icon);
                                featureTitle.setText(feature.title);
                                featureText.setText(feature.text);
                                continue;
                            }
                        }
                    }
                    // Same first-missing-view report as in onCreate, applied to one feature row.
                    String resourceName = item.getResources().getResourceName(missingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                break;
            case 1:
                views.symbol.setImageResource(R.drawable.ic_location_active);
                views.title.setText(R.string.location_access);
                views.message.setText(R.string.onboarding_location_permission);
                views.primary.setText(R.string.allow_location_access);
                break;
            case 2:
                views.symbol.setImageResource(R.drawable.ic_feature_bell);
                views.title.setText(R.string.rain_alerts);
                views.message.setText(R.string.onboarding_notification_text);
                views.footnote.setText(R.string.onboarding_settings_footnote);
                views.primary.setText(R.string.tell_me_before_it_rains);
                break;
        }
        // Resets scroll so each page starts at the top even if the previous page was scrolled
        // down.
        views.scroll.scrollTo(0, 0);
    }
}
