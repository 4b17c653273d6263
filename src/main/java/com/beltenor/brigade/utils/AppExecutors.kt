package com.beltenor.brigade.utils

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** Background executors of the app: networkIO runs downloads off the main thread. */
class AppExecutors private constructor() {
    private val network: Executor = Executors.newFixedThreadPool(3)

    fun networkIO(): Executor = network

    companion object {
        private val shared by lazy { AppExecutors() }

        @JvmStatic
        fun getInstance(): AppExecutors = shared
    }
}
