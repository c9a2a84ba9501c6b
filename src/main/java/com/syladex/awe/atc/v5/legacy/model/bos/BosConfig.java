package com.syladex.awe.atc.v5.legacy.model.bos;

/**
 * A marker-only interface to capture all kind of bos configs.
 */
public interface BosConfig {
}
