package com.bytedance.live.sdk.player.model.vo;

/** All text styles of one comment item: host tag, host comment, nickname and plain comment. */
public class CommentTextConfig {
    public boolean isPortrait;
    public CommentBaseConfig hostTagConfig;
    public CommentBaseConfig hostCommentConfig;
    public CommentBaseConfig nickNameConfig;
    public CommentBaseConfig commentConfig;

    public CommentTextConfig(boolean isPortrait, CommentBaseConfig hostTagConfig, CommentBaseConfig hostCommentConfig,
                             CommentBaseConfig nickNameConfig, CommentBaseConfig commentConfig) {
        this.isPortrait = isPortrait;
        this.hostTagConfig = hostTagConfig;
        this.hostCommentConfig = hostCommentConfig;
        this.nickNameConfig = nickNameConfig;
        this.commentConfig = commentConfig;
    }
}
