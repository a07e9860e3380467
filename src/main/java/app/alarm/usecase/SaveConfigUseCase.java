/*
 * Exposes a SettingsStore in a public final field and declares no methods of its own.
 */
package app.alarm.usecase;

import app.alarm.domain.repository.SettingsStore;

/**
 * Holds the settings store given at construction and nothing more.
 */
public final class SaveConfigUseCase {
   public final SettingsStore settingsStore;

   public SaveConfigUseCase(SettingsStore settingsStore) {
      this.settingsStore = settingsStore;
   }
}
