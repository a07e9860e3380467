/*
 * Assembles a ConfigUseCase by hand from one ConfigModule and injects it into a RemoteConfig. The
 * builder must receive a module before build. Each inject call builds a new graph of remote data
 * source, local data source, repository and use case, and nothing is kept between calls.
 */
package com.zenvitec.lib.config.domain;

import com.zenvitec.lib.config.RemoteConfig;
import com.zenvitec.lib.config.RemoteConfig_MembersInjector;
import com.zenvitec.lib.config.data.ConfigLocalDataSource;
import com.zenvitec.lib.config.data.ConfigRemoteDataSource;
import com.zenvitec.lib.config.data.ConfigRepositoryImpl;

import dagger.internal.Preconditions;

public final class DaggerConfigComponent implements ConfigComponent {

    public static final class Builder {
        public ConfigModule configModule;

        public Builder() {
        }

        public Builder configModule(ConfigModule configModule) {
            // A null module throws NullPointerException at once instead of failing later in build.
            if (configModule == null) throw null;
            this.configModule = configModule;
            return this;
        }

        public ConfigComponent build() {
            // Fails if configModule was never set, so a component never exists without its module.
            Preconditions.checkBuilderRequirement(configModule, ConfigModule.class);
            return new DaggerConfigComponent(configModule);
        }
    }

    public final ConfigModule configModule;

    public DaggerConfigComponent(ConfigModule configModule) {
        this.configModule = configModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    private ConfigLocalDataSource getConfigLocalDataSource() {
        // The local data source and the repository get their preferences from separate calls for
        // the same file name, so they share one store.
        return new ConfigLocalDataSource(ConfigModule_ProvideSharedPrefsFactory.provideSharedPrefs(this.configModule));
    }

    private ConfigRemoteDataSource getConfigRemoteDataSource() {
        // The client, scheduler, request and mapper are all produced again here, so headers and
        // request fields reflect the module's params at the time of each injection.
        return new ConfigRemoteDataSource(ConfigModule_ProvideConfigServiceApiFactory.provideConfigServiceApi(this.configModule),
                ConfigModule_ProvideIoSchedulerFactory.provideIoScheduler(this.configModule),
                ConfigModule_ProvideConfigRequestFactory.provideConfigRequest(this.configModule),
                ConfigModule_ProvideMapperFactory.provideMapper(this.configModule)
        );
    }

    private ConfigRepositoryImpl getConfigRepositoryImpl() {
        // Remote comes first, then local, matching the constructor; both have the same type, so
        // the order is not checked by the compiler.
        return new ConfigRepositoryImpl(getConfigRemoteDataSource(),getConfigLocalDataSource(), ConfigModule_ProvideSharedPrefsFactory.provideSharedPrefs(this.configModule));
    }

    private ConfigUseCase getConfigUseCase() {
        return new ConfigUseCase(getConfigRepositoryImpl());
    }

    private RemoteConfig injectRemoteConfig(RemoteConfig remoteConfig) {
        // Sets a newly built use case on the given RemoteConfig and returns the same object.
        RemoteConfig_MembersInjector.injectUseCase(remoteConfig, getConfigUseCase());
        return remoteConfig;
    }

    @Override
    public void inject(RemoteConfig remoteConfig) {
        injectRemoteConfig(remoteConfig);
    }
}
