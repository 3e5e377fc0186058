package com.bytedance.live.sdk.player.model.vo.server;

/** The "Result" part of a live-platform answer; each kind adds its own fields. */
public class BaseResult {
}
