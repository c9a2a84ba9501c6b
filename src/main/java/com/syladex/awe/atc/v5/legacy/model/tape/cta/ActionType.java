/*
 * Names the kinds of CTA action as shared constants. Each Action class here returns one of them
 * from getActionType, so a client can check the type before casting to the concrete action.
 */
package com.syladex.awe.atc.v5.legacy.model.tape.cta;

import com.syladex.awe.atc.v5.legacy.model.util.ExtendableEnum;

/**
 * Type of action.
 *
 */
public class ActionType extends ExtendableEnum<String>{

    public final static ActionType PLAY = new ActionType("play");
    public final static ActionType WEB =new ActionType("web");
    public final static ActionType SHOW_DETAIL =new ActionType("showDetail");
    public final static ActionType WATCH_LIST =new ActionType("watchList");
    public final static ActionType VIDEO_DETAIL =new ActionType("videoDetail");

    /**
     * Protected, so new action types can only be added from this package or a subclass.
     */
    protected ActionType(String value) {
        super(value);
    }
}
