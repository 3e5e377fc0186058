package com.bytedance.live.sdk.player.logic.link;

/** What a transition of the state machine does with its event. */
public interface IAudienceLinkAction {
    void execute(IAudienceLinkEvent event);
}
