/*
 * Marker interface so the HLS provider can be injected by its own type.
 */
package com.torlator.awe.video.player.exo.player.mediasource

interface HlsMediaSourceProvider : MediaSourceProvider
