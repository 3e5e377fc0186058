/*
 * Describes a redirect: the entrance it came from and its target. The target is either URL data or
 * a comment. The constructor used fixes contentType and sets only the matching field; the other
 * stays null, since there are no setters.
 */
package com.bytedance.live.sdk.player.model.vo;

import com.bytedance.live.sdk.player.model.SingleCommentModel;

public class RedirectInfo {

    public static final int CONTENT_TYPE_URL = 1;
    public static final int CONTENT_TYPE_COMMENT = 2;

    private final String entrance;
    private UrlRedirectInfo urlRedirectInfo;
    private SingleCommentModel commentModel;
    private final int contentType;

    public RedirectInfo(String entrance, UrlRedirectInfo urlRedirectInfo) {
        this.contentType = CONTENT_TYPE_URL;
        this.entrance = entrance;
        this.urlRedirectInfo = urlRedirectInfo;
    }

    public RedirectInfo(String entrance, SingleCommentModel commentModel) {
        this.contentType = CONTENT_TYPE_COMMENT;
        this.entrance = entrance;
        this.commentModel = commentModel;
    }

    public String getEntrance() {
        return entrance;
    }

    public UrlRedirectInfo getUrlRedirectInfo() {
        return urlRedirectInfo;
    }

    public SingleCommentModel getCommentModel() {
        return commentModel;
    }

    public int getContentType() {
        return contentType;
    }
}
