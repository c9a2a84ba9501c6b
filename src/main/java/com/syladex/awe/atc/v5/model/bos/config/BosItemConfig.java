/*
 * Memberless base type that bounds the payload type BosVersionData may carry.
 */
package com.syladex.awe.atc.v5.model.bos.config;

public abstract class BosItemConfig {
}
