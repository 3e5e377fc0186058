/*
 * Holds a single map of string keys to string values, stored and returned as the same reference.
 */
package com.bytedance.live.sdk.player.model.vo.generate;

import java.util.Map;

public class Band
{
    private Map<String, String> RichText;

    public void setRichText(Map<String, String> RichText) {
         this.RichText = RichText;
     }
     public Map<String, String> getRichText() {
         return this.RichText;
     }

}
