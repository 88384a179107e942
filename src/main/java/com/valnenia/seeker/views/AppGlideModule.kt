/*
 * Marks this class as the app's Glide module, so Glide's annotation processor generates the app's
 * Glide API.
 */
package com.valnenia.seeker.views

import com.bumptech.glide.annotation.GlideModule

@GlideModule
class AppGlideModule : com.bumptech.glide.module.AppGlideModule()
