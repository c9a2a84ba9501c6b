/*
 * Selects which event data field becomes the analytics label and which suffix is added to the
 * action.
 */
package com.torlator.awe.analytics.implementation.google

enum class LabelIdentifier {
    EPISODE,
    CLIP,
    MOVIE,
    LINEAR,
    RELATIVE,
    SHARE,
    ERROR,
    ASSET,
    AD,
    MVPD
}
