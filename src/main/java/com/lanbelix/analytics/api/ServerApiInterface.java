/*
 * Retrofit endpoint that POSTs an AppEventList body to the relative path events and suspends until
 * a Response wrapping a ServerResponse arrives.
 */
package com.lanbelix.analytics.api;

import retrofit2.http.Body;
import retrofit2.http.POST;

import kotlin.coroutines.Continuation;

import app.analytics.room.AppEventList;

import app.analytics.backend.ServerResponse;

import retrofit2.Response;

public interface ServerApiInterface {

    @POST("events")
    Object postEvents(@Body AppEventList eventsRequest, Continuation<? super Response<ServerResponse>> continuation);
}
