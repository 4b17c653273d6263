/*
 * Builds a WingmanService over a client with 60-second timeouts, the decrypting interceptor from
 * NetworkHolder as its only added interceptor, and an AuthTokenInterceptor as auth handler.
 * WingmanApp wraps it in dummyLazy. The auth handler is created at the very start of invoke, so
 * WingmanApp.instance must be set first. Each call also overwrites
 * NetworkHolder.decryptingInterceptor with a new instance, state shared with every factory here.
 */
package com.beltenor.brigade.utils

import com.beltenor.brigade.data.WingmanService
import java.util.concurrent.TimeUnit
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.AuthTokenInterceptor
import unnamed.BooleanConstants
import unnamed.DecryptingInterceptor
import unnamed.HttpClient
import unnamed.HttpClientFactory
import unnamed.NetworkHolder
import unnamed.ResponseDecryptor
import unnamed.showToast

object PlainServiceFactory : () -> WingmanService {
    override fun invoke(): WingmanService {
        // AuthTokenInterceptor gets the app from ServiceLocator
        val authHandler = AuthTokenInterceptor(WingmanApp.ServiceLocator.app())
        NetworkHolder.decryptingInterceptor = DecryptingInterceptor(ResponseDecryptor())
        // Without SSL_ENABLED the builder comes from HttpClientFactory
        val builder = if (BooleanConstants.SSL_ENABLED) HttpClient.Builder() else HttpClientFactory.createHttpClient()
        if (NetworkHolder.decryptingInterceptor != null) {
            builder.connectTimeout(60, TimeUnit.SECONDS)
            builder.readTimeout(60, TimeUnit.SECONDS)
            builder.writeTimeout(60, TimeUnit.SECONDS)
            // The other factories add one more interceptor before this one.
            builder.addInterceptor(NetworkHolder.decryptingInterceptor)
        } else {
            // Showing the toast reads instance too, so this branch also needs onCreate to have
            // run.
            WingmanApp.ServiceLocator.app().showToast("Unexpected server error occured")
        }
        builder.authHandler = authHandler
        val retrofit: Retrofit = Retrofit.Builder().baseUrl("https://api.example/").addConverterFactory(GsonConverterFactory.create()).client(HttpClient(builder)).build()
        return retrofit.create(WingmanService::class.java)
    }
}
