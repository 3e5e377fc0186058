/*
 * Holds one hot-list comment: the base comment model plus a rank, with like taps applied
 * optimistically. onThumb changes the like count and posts an event at once. Comments without a
 * server id then just flip the thumbed flag locally; others ask the helper to like or unlike,
 * flipping the flag only on success and undoing the count and event on failure. Equality compares
 * rank, counts, flags, nickname and content, while the hash uses only rank and like count, so
 * equal objects still hash alike.
 */
package com.bytedance.live.sdk.player.model;

import android.content.Context;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import com.bytedance.live.sdk.BR;
import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.ServiceApi;
import com.bytedance.live.sdk.player.logic.data.MessageWrapper;
import com.bytedance.live.sdk.util.ToastUtil;

import java.util.Objects;

public class SingleHotCommentModel extends SingleCommentModel {
    private int mRank;

    public int getRank() {
        return mRank;
    }

    public void setRank(int rank) {
        this.mRank = rank;
    }

    @Override
    public void onThumb(View v) {
        final Context context = v.getContext();
        // Unregistered users get no change at all: count, flag and event are all left as they
        // were.
        if (!mHelper.checkHasRegistered(context)) {
            return;
        }
        // mThumbed still holds the old state here, so an unliked comment with 5 likes shows 6
        // before any request is made.
        setLikeNum(mLikeNum + ((!mThumbed) ? 1 : -1));
        if (mEventBus != null) {
            // The event carries the intended new state, not the current flag.
            mEventBus.post(new MessageWrapper(MessageWrapper.Code.ON_THUMB_HOT_COMMENT, new Pair<Long, Boolean>(mMsgId, !mThumbed)));
        }

        // Comments without a server id are only toggled locally
        if (mMsgId <= 0) {
            mThumbed = !mThumbed;
            notifyPropertyChanged(BR.thumbed);
            return;
        }

        // Sends 1 to like and 0 to unlike; the flag itself changes only in the callbacks below.
        mHelper.likeComment(mMsgId, (!mThumbed ? 1 : 0), new ServiceApi.ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                Log.d("likeComment", "onSuccess: like hot comment success");
                mThumbed = !mThumbed;
                notifyPropertyChanged(BR.thumbed);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                Log.d("likeComment", "onFailed: like hot comment failed errCode: "+errCode +" errMsg: "+errMsg);
                // The sign is the reverse of the earlier change because mThumbed was never
                // flipped, so the 6 goes back to 5.
                setLikeNum(mLikeNum + ((!mThumbed) ? -1 : 1));
                if (mEventBus != null) {
                    // Posts the unchanged state so listeners undo their optimistic update too.
                    mEventBus.post(new MessageWrapper(MessageWrapper.Code.ON_THUMB_HOT_COMMENT, new Pair<Long, Boolean>(mMsgId, mThumbed)));
                }
                ToastUtil.displayToast(context, context.getString(R.string.tvu_network_error_comment));
            }
        });
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SingleHotCommentModel that = (SingleHotCommentModel) o;
        return mRank == that.mRank && mLikeNum == that.mLikeNum && mIsPresenter == that.mIsPresenter &&
                mThumbed == that.mThumbed && mNickname.equals(that.mNickname) && mContent.equals(that.mContent) && mShowLikeNum == that.mShowLikeNum;
    }

    @Override
    public int hashCode() {
        return Objects.hash(mRank, mLikeNum);
    }
}
