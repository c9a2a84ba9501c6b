/*
 * Routes Glide's URL loading through an OkHttpClient taken from the IoC container, and falls back
 * to a default client when that lookup throws.
 */
package com.torlator.awe.glide

import android.content.Context

import com.syladex.awe.core.ioc.IocContainerManager
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.LibraryGlideModule

import java.io.InputStream

import okhttp3.OkHttpClient

import timber.log.Timber

/**
 * Makes Glide load URLs through the app's OkHttpClient, or a new one if none is available.
 */
class OkHttpGlideModule : LibraryGlideModule() {

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        Timber.v("[registerComponents] -> context: $context, glide: $glide, registry: $registry")

        // Any Exception from the container lookup is caught and logged, so a failed lookup does
        // not stop Glide from registering this loader.
        val httpClient = try {
            IocContainerManager.getInstance().iocContainer.get(OkHttpClient::class.java)
        } catch (e: Exception) {
            Timber.e(e, "[registerComponents] failed to get http client instance, construct a new one")
            OkHttpClient()
        }

        // replace removes the loaders already registered for GlideUrl to InputStream, so these
        // loads go through this client.
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(httpClient))
    }
}
