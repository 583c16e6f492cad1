/*
 * Fills NavDrawerAdapter's menuBuilder from a Dagger provider. injectMembers asks the provider for
 * a NavMenuBuilder, and the static helper writes it directly into the adapter's package-private
 * field.
 */
package app.ui.lists;

import com.yumapos.customer.core.common.application.navigation.drawer.menu.NavMenuBuilder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavDrawerAdapterMembersInjector implements MembersInjector<NavDrawerAdapter> {
    private final Provider<NavMenuBuilder> provider;

    public NavDrawerAdapterMembersInjector(Provider<NavMenuBuilder> provider) {
        this.provider = provider;
    }

    public static MembersInjector<NavDrawerAdapter> create(Provider<NavMenuBuilder> provider) {
        return new NavDrawerAdapterMembersInjector(provider);
    }

    @Override
    public void injectMembers(NavDrawerAdapter instance) {
        // Calls get() once per injected adapter. Whether instances are shared depends on how the
        // NavMenuBuilder binding is scoped.
        injectMenuBuilder(instance, provider.get());
    }

    public static void injectMenuBuilder(
            NavDrawerAdapter instance, NavMenuBuilder menuBuilder) {
        instance.menuBuilder = menuBuilder;
    }
}
