package de.brirevio.radioapp.presentation.presenter.impl;

import androidx.appcompat.app.AppCompatActivity;

import de.brirevio.radioapp.presentation.presenter.SplashPresenter;

/**
 * This no operation implementation is for clients where a splash screen is not required.
 */
public class NoOpSplashPresenter implements SplashPresenter {
  /**
   * This leaves the activity untouched, and onAppIsReadyToUse has nothing to hide.
   */
  @Override
  public void showSplash(final AppCompatActivity activity) {
    // NOOP
  }

  @Override
  public void onAppIsReadyToUse() {
    // NOOP
  }
}
