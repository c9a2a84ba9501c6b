/*
 * Unchecked wrapper that lets a JSONException leave Converter.convert, which declares only
 * IOException.
 */
package com.syladex.awe.atc.v5.legacy.fetcher.converter;

public class AtcJsonException extends RuntimeException {
    public AtcJsonException(Throwable throwable) {
        super(throwable);
    }
}
