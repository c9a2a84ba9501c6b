package com.torlator.awe.cast.channel.responder;

/**
 * Component whose work starts when initialize is called.
 */
public interface CastChannelResponder {

    /**
     * Initialize the {@link CastChannelResponder}
     */
    void initialize();
}
