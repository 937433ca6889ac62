/*
 * Deferred getter for a ConfigRepository value: invoke picks one of two static initializers by the
 * kind fixed at construction and returns its result.
 */
package unnamed;

import com.mivavan.chat.app.data.repository.ConfigRepository;

import kotlin.jvm.functions.Function0;

public final class ConfigRepositoryGetter implements Function0 {
    public final /* synthetic */ ConfigRepository repository;
    public final /* synthetic */ int kind;

    public /* synthetic */ ConfigRepositoryGetter(ConfigRepository configRepository, int kind) {
        this.kind = kind;
        this.repository = configRepository;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        ConfigRepository configRepository = this.repository;
        // Only kind 0 selects the primary value; every other kind, not just 1, yields the
        // secondary one.
        switch (kind) {
            case 0:
                return ConfigRepository.initPrimaryValue(configRepository);
            default:
                return ConfigRepository.initSecondaryValue(configRepository);
        }
    }
}
