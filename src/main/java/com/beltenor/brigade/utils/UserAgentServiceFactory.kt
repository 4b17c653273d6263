/*
 * Creates the WingmanService held in WingmanApp.userAgentLazy, over a client with 60-second
 * timeouts and a UserAgentInterceptor added before the decrypting interceptor. Like the other
 * factories, invoke first overwrites NetworkHolder.decryptingInterceptor, then configures the
 * builder, then attaches an AuthTokenInterceptor as auth handler. That last step reads
 * WingmanApp.instance, so it needs onCreate to have run, and Retrofit then generates the service
 * proxy.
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
import unnamed.UserAgentInterceptor
import unnamed.showToast

object UserAgentServiceFactory : () -> WingmanService {
    override fun invoke(): WingmanService {
        NetworkHolder.decryptingInterceptor = DecryptingInterceptor(ResponseDecryptor())
        // Without SSL_ENABLED the builder comes from HttpClientFactory
        val builder = if (BooleanConstants.SSL_ENABLED) HttpClient.Builder() else HttpClientFactory.createHttpClient()
        if (NetworkHolder.decryptingInterceptor != null) {
            builder.connectTimeout(60, TimeUnit.SECONDS)
            builder.readTimeout(60, TimeUnit.SECONDS)
            builder.writeTimeout(60, TimeUnit.SECONDS)
            // Goes in ahead of the decrypting interceptor.
            builder.addInterceptor(UserAgentInterceptor())
            builder.addInterceptor(NetworkHolder.decryptingInterceptor)
        } else {
            WingmanApp.ServiceLocator.app().showToast("Unexpected server error occured")
        }
        // AuthTokenInterceptor gets the app from ServiceLocator
        builder.authHandler = AuthTokenInterceptor(WingmanApp.ServiceLocator.app())
        // A new Retrofit instance is created on every call, so the proxy and client from an
        // earlier call are not shared.
        val retrofit: Retrofit = Retrofit.Builder().baseUrl("https://api.example/").addConverterFactory(GsonConverterFactory.create()).client(HttpClient(builder)).build()
        return retrofit.create(WingmanService::class.java)
    }
}
