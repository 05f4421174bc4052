/*
 * Builds a new InstallInfoProvider on every get call from the Context that the wrapped provider
 * returns; a value that is not a Context makes the cast throw.
 */
package install;

import android.content.Context;

import common.InstanceProvider;

public final class InstallInfoProviderFactory implements InstanceProvider {

    private final InstanceProvider delegate;

    public InstallInfoProviderFactory(InstanceProvider appContext) {
        this.delegate = appContext;
    }

    @Override
    public final Object get() {
        Context appContext = (Context) this.delegate.get();
        return new InstallInfoProvider(appContext);
    }
}
