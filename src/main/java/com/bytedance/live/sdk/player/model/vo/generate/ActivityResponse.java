/*
 * Wraps one response as two parts held side by side, the response metadata and an ActivityResult,
 * each stored and returned by a plain setter and getter with no checks.
 */
package com.bytedance.live.sdk.player.model.vo.generate;

public class ActivityResponse
{
    private ResponseMetadata ResponseMetadata;

    private ActivityResult Result;

    public void setResponseMetadata(ResponseMetadata ResponseMetadata) {
         this.ResponseMetadata = ResponseMetadata;
     }
     public ResponseMetadata getResponseMetadata() {
         return this.ResponseMetadata;
     }

    public void setResult(ActivityResult Result) {
         this.Result = Result;
     }
     public ActivityResult getResult() {
         return this.Result;
     }

}
