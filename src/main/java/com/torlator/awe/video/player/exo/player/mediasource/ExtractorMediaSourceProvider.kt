/*
 * Marker interface so the extractor-based provider can be injected by its own type.
 */
package com.torlator.awe.video.player.exo.player.mediasource

interface ExtractorMediaSourceProvider : MediaSourceProvider
