/*
 * Produces a WingmanService whose client has 60-second connect, read and write timeouts, a
 * CacheInterceptor followed by the decrypting interceptor stored in NetworkHolder, and an
 * AuthTokenInterceptor as its auth handler. The auth handler is made after the builder is
 * configured and reads WingmanApp.instance through ServiceLocator, so invoke throws
 * UninitializedPropertyAccessException if it runs before onCreate.
 */
package com.beltenor.brigade.utils

import com.beltenor.brigade.data.WingmanService
import java.util.concurrent.TimeUnit
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.AuthTokenInterceptor
import unnamed.BooleanConstants
import unnamed.CacheInterceptor
import unnamed.DecryptingInterceptor
import unnamed.HttpClient
import unnamed.HttpClientFactory
import unnamed.NetworkHolder
import unnamed.ResponseDecryptor
import unnamed.showToast

object CacheServiceFactory : () -> WingmanService {
    override fun invoke(): WingmanService {
        NetworkHolder.decryptingInterceptor = DecryptingInterceptor(ResponseDecryptor())
        // Without SSL_ENABLED the builder comes from HttpClientFactory
        val builder = if (BooleanConstants.SSL_ENABLED) HttpClient.Builder() else HttpClientFactory.createHttpClient()
        // Reads the shared NetworkHolder field assigned just above, not a local value.
        if (NetworkHolder.decryptingInterceptor != null) {
            builder.connectTimeout(60, TimeUnit.SECONDS)
            builder.readTimeout(60, TimeUnit.SECONDS)
            builder.writeTimeout(60, TimeUnit.SECONDS)
            // Added ahead of the decrypting interceptor, in the order listed.
            builder.addInterceptor(CacheInterceptor())
            builder.addInterceptor(NetworkHolder.decryptingInterceptor)
        } else {
            WingmanApp.ServiceLocator.app().showToast("Unexpected server error occured")
        }
        // AuthTokenInterceptor gets the app from ServiceLocator
        builder.authHandler = AuthTokenInterceptor(WingmanApp.ServiceLocator.app())
        // A new Retrofit, converter and client are made on every invoke; nothing from an earlier
        // call is reused.
        val retrofit: Retrofit = Retrofit.Builder().baseUrl("https://api.example/").addConverterFactory(GsonConverterFactory.create()).client(HttpClient(builder)).build()
        // Retrofit returns a generated proxy whose interface methods become HTTP calls on this
        // client.
        return retrofit.create(WingmanService::class.java)
    }
}
