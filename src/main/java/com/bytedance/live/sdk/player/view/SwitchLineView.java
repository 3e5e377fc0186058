/*
 * A line-switch button that stays hidden until the room's event bus delivers a POLLING_DATA
 * message. It then shows itself only when more than one stream URL or replay is available, and
 * labels itself with the localized line or replay name. Construction takes the shared room server
 * from AbstractRoomServer.Holder; without one, nothing is inflated. Tapping the button opens
 * SelectLineOrReplayDialog according to the player's status. After setFusionMode, the view
 * switches to a compact layout and follows the UI config's common font color for its text, icon
 * tint and a fading background.
 */
package com.bytedance.live.sdk.player.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.VectorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.bytedance.live.common.utils.SizeUtils;
import com.bytedance.live.sdk.BR;
import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.AbstractRoomServer;
import com.bytedance.live.sdk.player.dialog.SelectLineOrReplayDialog;
import com.bytedance.live.sdk.player.listener.ObservableDataListener;
import com.bytedance.live.sdk.player.logic.BusHelper;
import com.bytedance.live.sdk.player.logic.LanguageManager;
import com.bytedance.live.sdk.player.logic.UIConfigManager;
import com.bytedance.live.sdk.player.logic.data.MessageWrapper;
import com.bytedance.live.sdk.player.model.FusionPlayerModel;
import com.bytedance.live.sdk.player.model.UIConfigModel;
import com.bytedance.live.sdk.player.model.vo.generate.ActivityResult;
import com.bytedance.live.sdk.player.model.vo.generate.Basic;
import com.bytedance.live.sdk.util.ServerUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SwitchLineView extends FrameLayout {

    protected Context context;
    /**
     * Shared between init, which fixes its shape and corners, and the font-color listener, which
     * sets its colors; it becomes the background only once a font color arrives in fusion mode.
     */
    protected GradientDrawable gradientDrawable = new GradientDrawable();

    protected LinearLayout linearLayout;
    protected TextView switchLineTV;
    protected ImageView switchLineIcon;
    protected ImageView switchLineExpandIcon;

    protected EventBus eventBus;
    protected UIConfigManager uiConfigManager;
    /**
     * Set once by setFusionMode and never cleared; until then every font-color update is ignored.
     */
    private boolean isInFusionMode;
    /**
     * Tinted white at init and retinted with the font color later; stays null when init stopped
     * early.
     */
    private VectorDrawable vectorDrawable;
    protected AbstractRoomServer server;

    public SwitchLineView(Context context) {
        this(context, null);
    }

    public SwitchLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    @Subscribe
    public void onEvent(MessageWrapper event) {
        // Only POLLING_DATA is handled; any other code leaves the view unchanged.
        switch (event.mCode) {
            case POLLING_DATA: {
                // Assumes the server already holds an activity response with a result and basic
                // section.
                ActivityResult result = server.getActivityResponse().getResult();
                Basic basic = result.getBasic();
                // Status 1 shows the view when the player model holds two or more pull-stream
                // URLs, status 3 when the room data lists two or more replays, and any other
                // status hides it; with a single pull URL under status 1, the label is still
                // updated but the view is GONE.
                if (basic.getStatus() == 1) {
                    FusionPlayerModel fusionPlayerModel = server.getPlayerModel();
                    boolean isBackup = fusionPlayerModel != null && hasMultiElements(fusionPlayerModel.getPullStreamUrlList());
                    setVisibility(isBackup ? View.VISIBLE : View.GONE);
                    switchLineTV.setText(LanguageManager.getLanguageString(basic.getShowLineName()));
                } else if (basic.getStatus() == 3) {
                    boolean isBackup = hasMultiElements(basic.getReplays());
                    setVisibility(isBackup ? View.VISIBLE : View.GONE);
                    switchLineTV.setText(LanguageManager.getLanguageString(basic.getShowReplayName()));
                } else {
                    setVisibility(GONE);
                }
                break;
            }
        }
    }

    /**
     * Acts only in fusion mode and only on the commonFontColor property; text, background gradient
     * and icon all take the same color.
     */
    protected ObservableDataListener<UIConfigModel> uiDataListener = (data, propertyId) -> {
        if (!isInFusionMode) {
            return;
        }

        if (propertyId == BR.commonFontColor) {
            int commonFontColor = data.getCommonFontColor();
            switchLineTV.setTextColor(commonFontColor);
            // Starts at alpha 13 of 255 (about 5%) of the font color and fades left to right into
            // fully transparent 0.
            gradientDrawable.setColors(new int[]{ColorUtils.setAlphaComponent(commonFontColor, 13), 0});
            setBackground(gradientDrawable);
            if (vectorDrawable != null) {
                vectorDrawable.setTint(commonFontColor);
            }
        }
    };

    private void init() {
        // Hidden until the first POLLING_DATA event decides visibility.
        setVisibility(View.GONE);

        // Without a room server, the layout is not inflated and the child view fields stay null.
        if (!initByServer()) {
            return;
        }

        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        // The eight values are x/y radius pairs for top-left, top-right, bottom-right and
        // bottom-left, so the left corners get 6dp and the right side stays square.
        gradientDrawable.setCornerRadii(new float[]{SizeUtils.dp2px(6), SizeUtils.dp2px(6), 0, 0, 0, 0, SizeUtils.dp2px(6), SizeUtils.dp2px(6)});

        View view = LayoutInflater.from(context).inflate(R.layout.tvu_view_switch_line, this, true);

        linearLayout = view.findViewById(R.id.root_layout);
        switchLineTV = view.findViewById(R.id.switch_line_text);
        switchLineIcon = view.findViewById(R.id.switch_line_icon);
        switchLineExpandIcon = view.findViewById(R.id.switch_line_expand_icon);

        // The label is capped at 100dp here; setFusionMode narrows it to 70dp.
        switchLineTV.setMaxWidth(SizeUtils.dp2px(100));

        // The resource must inflate to a VectorDrawable or this cast throws.
        vectorDrawable = (VectorDrawable) ContextCompat.getDrawable(context, R.drawable.tvu_switch_line_icon);
        vectorDrawable.setTint(Color.WHITE);
        switchLineIcon.setImageDrawable(vectorDrawable);

        // LIVE status passes false as the dialog's second argument and PLAYBACK passes true; any
        // other status ignores the tap.
        setOnClickListener((v) -> {
            FusionPlayerModel playerModel = server.getPlayerModel();
            if (playerModel.getStatus() == FusionPlayerModel.PlayStatus.LIVE) {
                SelectLineOrReplayDialog lineDialog = new SelectLineOrReplayDialog(v.getRootView().getContext(), false, false);
                lineDialog.show();
            } else if (playerModel.getStatus() == FusionPlayerModel.PlayStatus.PLAYBACK) {
                SelectLineOrReplayDialog lineDialog = new SelectLineOrReplayDialog(v.getRootView().getContext(), true, false);
                lineDialog.show();
            }
        });

        // Hook for subclasses, run last so every child view already exists.
        onCustomUI();
    }

    /**
     * Returns false when the holder has no server, leaving eventBus and uiConfigManager null; the
     * same bus and listener are registered again on attach and removed on detach.
     */
    public boolean initByServer() {
        server = AbstractRoomServer.Holder.getServer();
        if (server == null) {
            return false;
        }
        eventBus = server.getEventBus();
        BusHelper.register(eventBus, this);
        uiConfigManager = server.getUiConfigManager();
        uiConfigManager.getDataObserver().addListener(uiDataListener);

        return true;
    }

    protected void onCustomUI(){

    }

    /**
     * True only for a non-empty list with at least two items, so two replays give true and one
     * gives false.
     */
    private boolean hasMultiElements(List list) {
        return !ServerUtil.isCollectionEmpty(list) && list.size() > 1;
    }

    /**
     * Requires a successful init, because it reads linearLayout and the other child views
     * directly.
     */
    public void setFusionMode() {
        isInFusionMode = true;
        ViewGroup.LayoutParams linearLP = linearLayout.getLayoutParams();
        linearLP.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        linearLP.height = ViewGroup.LayoutParams.MATCH_PARENT;
        linearLayout.setLayoutParams(linearLP);
        linearLayout.setBackground(null);

        switchLineExpandIcon.setVisibility(GONE);

        LinearLayout.LayoutParams lineTVLayoutParams = (LinearLayout.LayoutParams) switchLineTV.getLayoutParams();
        lineTVLayoutParams.rightMargin = 0;
        // The value 15 is in scaled pixels, the unit TextView uses by default.
        switchLineTV.setTextSize(15);
        switchLineTV.setLayoutParams(lineTVLayoutParams);

        switchLineTV.setMaxWidth(SizeUtils.dp2px(70));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Checked because uiConfigManager stays null when init found no server.
        if (uiConfigManager != null) {
            uiConfigManager.getDataObserver().addListener(uiDataListener);
        }
        BusHelper.register(eventBus, this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (uiConfigManager != null) {
            uiConfigManager.getDataObserver().removeListener(uiDataListener);
        }
        BusHelper.unRegister(eventBus, this);
    }
}
