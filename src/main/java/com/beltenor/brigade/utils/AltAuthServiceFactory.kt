/*
 * Builds a Retrofit implementation of WingmanService over an HttpClient whose builder gets
 * 60-second timeouts, a CacheInterceptor and then the decrypting interceptor, with OkHttp's
 * Authenticator.NONE as its auth handler instead of an AuthTokenInterceptor. The application
 * instance is read only in the error branch, so this factory does not depend on
 * WingmanApp.onCreate elsewhere.
 */
package com.beltenor.brigade.utils

import com.beltenor.brigade.data.WingmanService
import java.util.concurrent.TimeUnit
import okhttp3.Authenticator
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.BooleanConstants
import unnamed.CacheInterceptor
import unnamed.DecryptingInterceptor
import unnamed.HttpClient
import unnamed.HttpClientFactory
import unnamed.NetworkHolder
import unnamed.ResponseDecryptor
import unnamed.showToast

object AltAuthServiceFactory : () -> WingmanService {
    override fun invoke(): WingmanService {
        // Each call replaces whatever NetworkHolder held, including an instance set by another
        // factory; the check below reads this shared field.
        NetworkHolder.decryptingInterceptor = DecryptingInterceptor(ResponseDecryptor())
        // Without SSL_ENABLED the builder comes from HttpClientFactory
        val builder = if (BooleanConstants.SSL_ENABLED) HttpClient.Builder() else HttpClientFactory.createHttpClient()
        if (NetworkHolder.decryptingInterceptor != null) {
            builder.connectTimeout(60, TimeUnit.SECONDS)
            builder.readTimeout(60, TimeUnit.SECONDS)
            builder.writeTimeout(60, TimeUnit.SECONDS)
            builder.addInterceptor(CacheInterceptor())
            builder.addInterceptor(NetworkHolder.decryptingInterceptor)
        } else {
            WingmanApp.ServiceLocator.app().showToast("Unexpected server error occured")
        }
        // The other factories here assign an AuthTokenInterceptor at this point.
        builder.authHandler = Authenticator.NONE
        // Retrofit rejects a base URL whose path does not end in "/".
        val retrofit: Retrofit = Retrofit.Builder().baseUrl("https://api.example/").addConverterFactory(GsonConverterFactory.create()).client(HttpClient(builder)).build()
        return retrofit.create(WingmanService::class.java)
    }
}
