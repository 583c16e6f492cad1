/*
 * Creates the PromoApi Retrofit client with Gson conversion on first use, then hands the same
 * instance to every later caller.
 */
package app.customer.client.core.shared.util;

import com.yumapos.customer.core.common.application.Application;
import com.yumapos.customer.core.promo.network.PromoApi;
import com.yumasoft.ypos.evrokebab.customer.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The server APIs, on the base URL of the promo_api_url setting.
 */
public class ApiHolder {
    private static PromoApi promoApi;

    /**
     * synchronized so that two threads calling first cannot build two clients;
     * Application.onCreate must have run, because the base URL is read through the component.
     */
    public static synchronized PromoApi getPromoApi() {
        if (promoApi == null) {
            promoApi = new Retrofit.Builder()
                    .baseUrl(Application.getComponent().getContext().getString(R.string.promo_api_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(PromoApi.class);
        }
        return promoApi;
    }
}
