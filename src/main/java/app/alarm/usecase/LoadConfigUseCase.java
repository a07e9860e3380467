/*
 * Carries a SettingsStore for readers of its public final field and adds no behaviour.
 */
package app.alarm.usecase;

import app.alarm.domain.repository.SettingsStore;

/**
 * Only keeps the settings store, fixed for this object's lifetime.
 */
public final class LoadConfigUseCase {
   public final SettingsStore settingsStore;

   public LoadConfigUseCase(SettingsStore settingsStore) {
      this.settingsStore = settingsStore;
   }
}
