package com.lanbelix.features.solvalor

import com.lanbelix.features.solvalor.trymonad.Try
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * The breach lookup of the back end.
 */
interface SolvaLorApi {
    /**
     * The breaches the account (an email address) appears in; failures come back as Try.Failure.
     */
    @GET("solvalor/breaches")
    suspend fun getBreaches(
        @Header("client-app") packageName: String,
        @Query("account") account: String
    ): Try<List<Breach>>
}
