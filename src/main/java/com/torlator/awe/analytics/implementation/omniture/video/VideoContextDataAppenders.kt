/*
 * A mutable, HashSet-backed set of video context data appenders; iteration order is unspecified.
 */
package com.torlator.awe.analytics.implementation.omniture.video

class VideoContextDataAppenders : MutableSet<VideoContextDataAppender> by HashSet()
