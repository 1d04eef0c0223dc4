/*
 * Abstract base for a navigation drawer layout. It exposes the drawer and its navigation view,
 * declares no variables, and so rejects every id in setVariable.
 */
package com.priderio.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public abstract class NavDrawerBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final NavigationView navigationView;

  protected NavDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawer, NavigationView navigationView, FrameLayout navDrawerContent) {
    // The content FrameLayout is accepted in the parameter list but not stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.drawer = drawer;
    this.navigationView = navigationView;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout has no variables.
    return false;
  }
}
