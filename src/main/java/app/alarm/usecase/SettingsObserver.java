package app.alarm.usecase;

import app.alarm.domain.repository.SettingsStore;

/**
 * Only keeps the settings store, fixed for this object's lifetime.
 */
public final class SettingsObserver {
   public final SettingsStore settingsStore;

   public SettingsObserver(SettingsStore settingsStore) {
      this.settingsStore = settingsStore;
   }
}
