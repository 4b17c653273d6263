/*
 * Creates the WingmanService that WingmanApp.getApi and ServiceLocator.headerService return. Its
 * client has 60-second timeouts, a HeaderInterceptor placed before the decrypting interceptor, and
 * an AuthTokenInterceptor as auth handler. The auth handler is built first, before any network
 * setup, so invoke fails at once if WingmanApp.onCreate has not yet set instance. Then a new
 * decrypting interceptor goes into NetworkHolder and Retrofit is built around the client.
 */
package com.beltenor.brigade.utils

import com.beltenor.brigade.data.WingmanService
import java.util.concurrent.TimeUnit
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.AuthTokenInterceptor
import unnamed.BooleanConstants
import unnamed.DecryptingInterceptor
import unnamed.HeaderInterceptor
import unnamed.HttpClient
import unnamed.HttpClientFactory
import unnamed.NetworkHolder
import unnamed.ResponseDecryptor
import unnamed.showToast

object HeaderServiceFactory : () -> WingmanService {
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
            // This interceptor is the only difference from PlainServiceFactory's chain.
            builder.addInterceptor(HeaderInterceptor())
            builder.addInterceptor(NetworkHolder.decryptingInterceptor)
        } else {
            WingmanApp.ServiceLocator.app().showToast("Unexpected server error occured")
        }
        // Uses the handler made at the top of invoke, assigned only after the interceptors are
        // added.
        builder.authHandler = authHandler
        val retrofit: Retrofit = Retrofit.Builder().baseUrl("https://api.example/").addConverterFactory(GsonConverterFactory.create()).client(HttpClient(builder)).build()
        return retrofit.create(WingmanService::class.java)
    }
}
