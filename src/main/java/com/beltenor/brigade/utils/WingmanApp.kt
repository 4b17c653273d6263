/*
 * Holds the process-wide Application instance and exposes it, the WingmanService clients and
 * analytics handles through a companion object and ServiceLocator. Each service comes from one
 * factory object wrapped by UserPrefs.createDefaultLazy and read through its value. onCreate must
 * run before any ServiceLocator method that touches instance; it sets instance first, then reads
 * the stored config to decide whether to register WebEngage lifecycle callbacks.
 */
package com.beltenor.brigade.utils

import android.app.Application
import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.beltenor.brigade.data.WingmanService
import com.beltenor.brigade.data.models.About
import com.beltenor.winnre.larsentoubro.R
import com.webengage.sdk.android.WebEngageActivityLifeCycleCallbacks
import com.webengage.sdk.android.WebEngageConfig
import com.mixpanel.android.mpmetrics.MixpanelAPI
import unnamed.UserPrefs

class WingmanApp : Application() {

    companion object {
        /**
         * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException, which
         * also affects app(), getContext() and the factories that build an AuthTokenInterceptor.
         */
        lateinit var instance: WingmanApp
        var about: About? = null
        /**
         * Private lazies are reached only through ServiceLocator; the public ones below can be
         * read directly.
         */
        private val headerLazy = UserPrefs.createDefaultLazy(HeaderServiceFactory)
        private val retryLazy = UserPrefs.createDefaultLazy(RetryServiceFactory)
        private val cacheLazy = UserPrefs.createDefaultLazy(CacheServiceFactory)
        val userAgentLazy = UserPrefs.createDefaultLazy(UserAgentServiceFactory)
        val altAuthLazy = UserPrefs.createDefaultLazy(AltAuthServiceFactory)
        // Created but never read
        private val dummyLazy = UserPrefs.createDefaultLazy(PlainServiceFactory)
        val tokenLazy = UserPrefs.createDefaultLazy(TokenServiceFactory)
        var lastMessage: String = ""
        var termsState: String = ""
        /** The CP id of the last registration; "0" when it had none. */
        @JvmField var cpId: String = "0"

        /** The service most screens call: the client that adds the auth header. */
        fun getApi(): WingmanService = ServiceLocator.headerService()

        @JvmStatic
        fun getMixPanel(): MixpanelAPI? = ServiceLocator.mixpanel()
    }

    override fun onCreate() {
        super.onCreate()
        // Any exception from the config read or the WebEngage setup is caught and dropped, so
        // startup continues without the callbacks; instance is assigned first and stays set.
        try {
            instance = this
            // False unless the config, its jsonConfig and webengageEnabled are all non-null and
            // webengageEnabled is true; a config whose jsonConfig is null, for example, gives
            // false.
            val webengageStatus = UserPrefs.getConfig(this)?.let { appConfig ->
                appConfig.jsonConfig?.let { jsonConfig ->
                    jsonConfig.webengageEnabled ?: false
                } ?: false
            } ?: false
            if (webengageStatus) {
                val config = WebEngageConfig.Builder()
                    .setWebEngageKey("YOUR_WEBENGAGE_LICENSE_CODE")
                    .setDebugMode(false)
                    .setPushSmallIcon(R.mipmap.ic_launcher) // Your notification icon
                    .setPushLargeIcon(R.mipmap.ic_launcher)
                    .setPushAccentColor(getColor(R.color.toolbar_color)) // Set notification color
                    .build()
                // Registered only when the flag above is true.
                registerActivityLifecycleCallbacks(WebEngageActivityLifeCycleCallbacks(this, config))
            }
        } catch (ignore: Exception) {
        }
    }

    object ServiceLocator {
        fun headerService(): WingmanService = headerLazy.value
        fun retryService(): WingmanService = retryLazy.value
        fun cacheService(): WingmanService = cacheLazy.value
        /**
         * app, getAppInstance and getContext all return the same object, and getApiService matches
         * headerService.
         */
        fun app(): WingmanApp = instance
        fun getAppInstance(): WingmanApp = instance
        fun getApiService(): WingmanService = headerService()
        @JvmStatic
        fun getContext(): Context = instance
        /**
         * Asks FirebaseAnalytics for its instance on every call instead of keeping one here.
         */
        fun analytics(): FirebaseAnalytics = FirebaseAnalytics.getInstance(app())
        /**
         * The token is read on every call from the SharedPreferences file named by
         * R.string.user_data under key "capm", using the given default when that key is absent.
         */
        fun mixpanel(): MixpanelAPI? = MixpanelAPI.getInstance(app(), app().getSharedPreferences(app().getString(R.string.user_data), Context.MODE_PRIVATE).getString("capm", ""), false)
    }
}
