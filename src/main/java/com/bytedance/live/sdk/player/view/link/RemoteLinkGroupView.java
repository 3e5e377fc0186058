/*
 * Lays out one remote link view per user from the link manager's layout results, placing each by
 * its region as percentages of this black container. A layout result marked as changed removes
 * every child and rebuilds them. Otherwise only children matched to a user by user id and stream
 * type are refreshed and moved. The container becomes visible when the first layout data arrives
 * while LINKED, and leaving LINKED empties and hides it.
 */
package com.bytedance.live.sdk.player.view.link;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.percentlayout.widget.PercentFrameLayout;
import androidx.percentlayout.widget.PercentLayoutHelper;

import com.bytedance.live.sdk.player.AbstractRoomServer;
import com.bytedance.live.sdk.player.logic.link.AudienceLinkEventListenerAdapter;
import com.bytedance.live.sdk.player.logic.link.AudienceLinkState;
import com.bytedance.live.sdk.player.logic.link.IAudienceLinkEventListener;
import com.bytedance.live.sdk.player.logic.link.IAudienceLinkManager;
import com.bytedance.live.sdk.player.model.vo.server.LayoutUser;
import com.bytedance.live.sdk.player.model.vo.server.LinkRegion;

import java.util.List;

public class RemoteLinkGroupView extends PercentFrameLayout {
    IAudienceLinkManager audienceLinkManager;

    public RemoteLinkGroupView(Context context) {
        super(context);
        init();
    }

    public RemoteLinkGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RemoteLinkGroupView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Every constructor ends here, so the manager is fetched however the view is created; black
     * shows wherever no region covers the container.
     */
    private void init() {
        AbstractRoomServer roomServer = AbstractRoomServer.Holder.getServer();
        audienceLinkManager = roomServer.getAudienceLinkManager();
        setBackgroundColor(Color.BLACK);
    }

    /**
     * With isReset false, users without a matching child are skipped, so new users appear only on
     * a reset; children whose user is missing from the list stay as they are.
     */
    private void update(int layoutType, List<LayoutUser> userList, boolean isReset) {
        if (isReset) {
            clear();
            drawViews(layoutType, userList);
        } else {
            for (LayoutUser user : userList) {
                SingleRemoteLinkView view = findChildView(user);
                if (view == null) {
                    continue;
                }

                view.updateByLayoutUser(user);
                view.setLayoutParams(generatePercentLP(user.getRegion()));
            }
        }
    }

    private void drawViews(int layoutType, List<LayoutUser> userList) {
        for (LayoutUser user : userList) {
            SingleRemoteLinkView view = new SingleRemoteLinkView(getContext());
            LinkRegion region = user.getRegion();
            view.setLayoutType(layoutType);
            view.updateByLayoutUser(user);
            // The layout user is stored as the tag so that findChildView can match later updates
            // to this view.
            view.setTag(user);

            ViewGroup.LayoutParams lp = generatePercentLP(region);
            addView(view, lp);
        }
    }

    private PercentFrameLayout.LayoutParams generatePercentLP(LinkRegion region) {
        // Width and height come from the percent info rather than the constructor arguments.
        // PercentLayoutHelper reads these values as fractions of the parent, so a region at x 0.5,
        // y 0 with width 0.5 and height 1 fills the right half.
        PercentFrameLayout.LayoutParams lp = new PercentFrameLayout.LayoutParams(0, 0);
        PercentLayoutHelper.PercentLayoutInfo info = lp.getPercentLayoutInfo();
        info.leftMarginPercent = region.getLocationX();
        info.topMarginPercent = region.getLocationY();
        info.widthPercent = region.getWidthProportion();
        info.heightPercent = region.getHeightProportion();
        return lp;
    }

    private SingleRemoteLinkView findChildView(LayoutUser user) {
        SingleRemoteLinkView findView = null;
        // Returns the first child whose stored layout user has the same user id and stream type,
        // or null; children of another type or without a tag are skipped.
        for (int i = 0; i < getChildCount(); i++) {
            View curChild = getChildAt(i);
            if (curChild instanceof SingleRemoteLinkView) {
                if (curChild.getTag() == null) {
                    continue;
                }

                LayoutUser curLayoutUser = (LayoutUser) curChild.getTag();
                if ((curLayoutUser.getUserId() == user.getUserId()) && (curLayoutUser.getStreamType() == user.getStreamType())) {
                    findView = (SingleRemoteLinkView) curChild;
                    break;
                }
            }
        }
        return findView;
    }

    private void clear() {
        removeAllViews();
    }

    IAudienceLinkEventListener audienceLinkEventListener = new AudienceLinkEventListenerAdapter() {
        @Override
        public void onAudienceLinkStateChanged(AudienceLinkState lastState, AudienceLinkState nowState) {
            super.onAudienceLinkStateChanged(lastState, nowState);
            // Leaving LINKED drops every remote view and hides the container, which stays hidden
            // until first layout data arrives while linked.
            if (nowState != AudienceLinkState.LINKED) {
                clear();
                setVisibility(GONE);
            }
        }

        @Override
        public void onLinkLayoutResultChanged(int type, List<LayoutUser> layoutUsers, boolean hasChanged) {
            super.onLinkLayoutResultChanged(type, layoutUsers, hasChanged);
            // The changed flag chooses between a full rebuild and an in-place update of matched
            // children.
            RemoteLinkGroupView.this.update(type, layoutUsers, hasChanged);
        }

        @Override
        public void onFirstGetLayoutData() {
            // This handler only ever makes the container visible; hiding is left to the state
            // change handler.
            if (audienceLinkManager.getCurAudienceLinkState() == AudienceLinkState.LINKED) {
                setVisibility(VISIBLE);
            }
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration follows attach and detach, so a detached container receives no layout
        // results.
        audienceLinkManager.addListener(audienceLinkEventListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        audienceLinkManager.removeListener(audienceLinkEventListener);
    }
}
