/*
 * Builds MigrationService around a SettingsMigrator. The constructor and create only store the
 * provider, so no migrator is made until get() runs. At that point get() resolves the migrator and
 * passes it to the constructor through newInstance.
 */
package ch.admin.viam.vaccess.services.migration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MigrationService_Factory implements Factory<MigrationService> {
  private final Provider<SettingsMigrator> settingsMigratorProvider;

  public MigrationService_Factory(Provider<SettingsMigrator> settingsMigratorProvider) {
    this.settingsMigratorProvider = settingsMigratorProvider;
  }

  @Override
  public MigrationService get() {
    return newInstance(settingsMigratorProvider.get());
  }

  public static MigrationService_Factory create(
      Provider<SettingsMigrator> settingsMigratorProvider) {
    return new MigrationService_Factory(settingsMigratorProvider);
  }

  public static MigrationService newInstance(SettingsMigrator settingsMigrator) {
    return new MigrationService(settingsMigrator);
  }
}
