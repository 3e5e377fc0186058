/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.bytedance.live.sdk.player.model.vo.generate;

public class EmbeddedWebUrls {

}
