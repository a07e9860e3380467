package app.alarm.usecase;

import app.alarm.domain.repository.SettingsStore;

/**
 * Holds the settings store given at construction and nothing more.
 */
public final class SettingsUpdateUseCase {
   public final SettingsStore settingsStore;

   public SettingsUpdateUseCase(SettingsStore settingsStore) {
      this.settingsStore = settingsStore;
   }
}
