/*
 * Retrofit interface for the promo endpoints, relative to the base URL set by ApiHolder;
 * PromoDataSource runs each returned Call with execute.
 */
package com.yumapos.customer.core.promo.network;

import com.yumapos.customer.core.promo.network.model.FilteredPromo;
import com.yumapos.customer.core.promo.network.model.PersonalPromo;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The promo server. Pages count from 1; no award type means every type.
 */
public interface PromoApi {

    @GET("promos")
    Call<List<FilteredPromo>> getPromos(@Query("awardType") List<String> awardTypes, @Query("page") int page, @Query("size") int size);

    @GET("promos/personal")
    Call<List<PersonalPromo>> getPersonalPromos(@Query("page") int page, @Query("size") int size);
}
