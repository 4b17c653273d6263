/*
 * Each call builds a new Retrofit instance with 60-second connect and read timeouts, a Gson
 * converter, a header interceptor and DecryptingInterceptor, which is given a ResponseDecryptor.
 */
package unnamed

import com.beltenor.brigade.utils.WingmanApp
import java.util.concurrent.TimeUnit
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Retrofit for the token refresh: the stored refresh_token goes as the Bearer token. */
object Retrofitter {
    @JvmStatic
    fun retrofitAuth(): Retrofit {
        val builder = HttpClient.Builder()
        builder.connectTimeout(60, TimeUnit.SECONDS)
        builder.readTimeout(60, TimeUnit.SECONDS)
        builder.addInterceptor { chain ->
            val refreshToken = UserPrefs.getRefreshToken(WingmanApp.ServiceLocator.getContext()) ?: ""
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $refreshToken").build())
        }
        builder.addInterceptor(DecryptingInterceptor(ResponseDecryptor()))
        return Retrofit.Builder().baseUrl("https://api.example/").addConverterFactory(GsonConverterFactory.create())
            .client(HttpClient(builder)).build()
    }
}
