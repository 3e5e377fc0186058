package com.bytedance.live.sdk.player.logic;

import com.ss.videoarch.liveplayer.INetworkClient;

/** The network client the room hands to the live player (the player asks nothing of it here). */
public class ByteLiveHttpClient implements INetworkClient {
}
