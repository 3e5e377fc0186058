/*
 * Result whose only own field is a success flag, false until setSuccess(true) is called.
 */
package com.bytedance.live.sdk.player.model.vo.server;

public class SuccessResult extends BaseResult{
    private boolean Success;

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean success) {
        Success = success;
    }
}
