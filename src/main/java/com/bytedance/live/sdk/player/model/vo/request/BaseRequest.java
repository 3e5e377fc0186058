package com.bytedance.live.sdk.player.model.vo.request;

/** A request body sent to the live platform; each kind adds its own fields. */
public class BaseRequest {
}
