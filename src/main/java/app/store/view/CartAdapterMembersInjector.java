/*
 * Sets the @Inject presenter field of CartAdapter from a Provider, asking the provider again on
 * each injectMembers call.
 */
package app.store.view;

import app.customer.client.core.order.cart.CartPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartAdapterMembersInjector implements MembersInjector<CartAdapter> {
  private final Provider<CartPresenter> presenterProvider;

  public CartAdapterMembersInjector(Provider<CartPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CartAdapter> create(
      Provider<CartPresenter> presenterProvider) {
    return new CartAdapterMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CartAdapter instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly. This works because the presenter field is package-private and this
   * class is in the same package.
   */
  public static void injectPresenter(CartAdapter instance, CartPresenter presenter) {
    instance.presenter = presenter;
  }
}
