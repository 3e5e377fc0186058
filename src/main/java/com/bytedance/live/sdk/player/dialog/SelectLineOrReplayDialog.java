/*
 * Shows a dialog listing the room's live lines or its replays so the viewer can switch between
 * them. The room server supplies the player view, its model, the event bus and the language
 * strings. The model's list for the current mode feeds a RecyclerView, and a tapped row asks the
 * model to select that line or replay. A player listener and a polling event keep the rows and the
 * title current. Both subscriptions are made while the dialog is built and removed when it leaves
 * the window.
 */
package com.bytedance.live.sdk.player.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.live.common.utils.SizeUtils;
import com.bytedance.live.common.utils.StringUtils;
import com.bytedance.live.common.utils.ToastUtil;
import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.AbstractRoomServer;
import com.bytedance.live.sdk.player.listener.PlayViewListener;
import com.bytedance.live.sdk.player.listener.PlayViewListenerAdapter;
import com.bytedance.live.sdk.player.logic.BusHelper;
import com.bytedance.live.sdk.player.logic.LanguageManager;
import com.bytedance.live.sdk.player.logic.data.MessageWrapper;
import com.bytedance.live.sdk.player.model.FusionPlayerModel;
import com.bytedance.live.sdk.player.model.vo.generate.Basic;
import com.bytedance.live.sdk.player.model.vo.generate.PullStreamUrl;
import com.bytedance.live.sdk.player.model.vo.generate.Replay;
import com.bytedance.live.sdk.player.view.PlayerView;
import com.bytedance.live.sdk.util.ClickUtil;
import com.bytedance.live.sdk.util.UIUtil;
import com.ss.ttvideoengine.utils.ScreenUtils;

import java.io.IOException;
import java.util.List;
import java.util.Properties;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class SelectLineOrReplayDialog extends Dialog {


    AbstractRoomServer server;
    FusionPlayerModel playerModel;
    PlayerView playerView;
    EventBus eventBus;
    Properties mProperties;
    boolean isLandMode;
    Context context;
    /**
     * Fixed for the dialog's life; it picks which model list is shown, which selection key marks a
     * row, and which player callbacks trigger a redraw.
     */
    boolean isReplay;
    View rootView;

    //views
    RecyclerView recyclerView;
    LineInfosAdapter lineInfosAdapter;
    View closeBtn;
    TextView switchLineTextTV;

    /**
     * Registered with the player view in initData and removed in onDetachedFromWindow, so it only
     * drives this dialog while it is attached.
     */
    PlayViewListener playViewListener = new PlayViewListenerAdapter() {
        @Override
        public void onReplayDataChanged(List<Replay> replayList) {
            // Tests the model's current replay list, not the argument, and only closes a replay
            // dialog. In live mode this branch falls through to a plain redraw.
            if (isReplay && playerModel.getReplayList().isEmpty()) {
                dismiss();
            } else {
                lineInfosAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onLiveDataChanged(List<PullStreamUrl> streamUrlList) {
            // A live dialog closes once the model has no pull-stream lines left; otherwise the
            // rows are redrawn so the highlight and names follow the new data.
            if (!isReplay && playerModel.getPullStreamUrlList().isEmpty()) {
                dismiss();
            } else {
                lineInfosAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onLineIdChanged() {
            // Only the live dialog highlights by line id, so a replay dialog ignores line changes.
            if (!isReplay) {
                lineInfosAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onVidChanged() {
            // Only the replay dialog highlights by vid, so a live dialog ignores vid changes.
            if (isReplay) {
                lineInfosAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * initData must run first: initView reads playerModel and mProperties that it sets. initView
     * must follow setContentView, because it looks up its views inside rootView.
     */
    public SelectLineOrReplayDialog(@NonNull Context context, boolean isReplay, boolean isLandMode) {
        super(context, R.style.TvuLiveBottomOverlapDialog);
        this.isLandMode = isLandMode;
        this.context = context;
        this.isReplay = isReplay;
        initData();
        // Landscape and portrait use different layouts, but both must contain close_btn,
        // recycler_view and switch_line_text for initView.
        if (isLandMode) {
            rootView = LayoutInflater.from(context).inflate(R.layout.tvu_dialog_select_line_land, new FrameLayout(context), false);
        } else {
            rootView = LayoutInflater.from(context).inflate(R.layout.tvu_dialog_select_line, new FrameLayout(context), false);
        }
        setContentView(rootView);
        configDialogStyle();
        initView();
    }

    /**
     * On each POLLING_DATA message the title is rebuilt from the latest activity response; all
     * other codes are ignored.
     */
    @Subscribe
    public void onEvent(MessageWrapper wrapper) {
        switch (wrapper.mCode) {
            case POLLING_DATA:
                updateTitleText();
                break;
        }
    }

    /**
     * Pulls everything from the shared room server holder and subscribes to both the event bus and
     * the player listener; each subscription is undone in onDetachedFromWindow.
     */
    private void initData() {
        server = AbstractRoomServer.Holder.getServer();
        eventBus = server.getEventBus();
        BusHelper.register(eventBus, this);
        mProperties = server.getLanguageManager().getCurProperties();
        playerView = server.getPlayerView();
        playerModel = playerView.getPlayerModel();
        playerView.getListenerObserver().addListener(playViewListener);
    }

    /**
     * Landscape docks a 320dp panel at the end edge with full height and its own animation.
     * Portrait spans the screen width at the bottom and wraps its content.
     */
    private void configDialogStyle() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        if (isLandMode) {
            window.setGravity(Gravity.END);
            window.setWindowAnimations(R.style.TVULandDialogAnimation);
            // A transparent window background lets the layout's own background and shape show.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            lp.x = 0;
            lp.y = 0;
            lp.width = SizeUtils.dp2px(320f);
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            //竖屏
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            lp.x = 0;
            lp.y = 0;
            lp.width = ScreenUtils.getScreenWidth();
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        window.setAttributes(lp);
    }

    private void initView() {
        closeBtn = rootView.findViewById(R.id.close_btn);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        switchLineTextTV = (TextView) rootView.findViewById(R.id.switch_line_text);
        // Closing only dismisses; the subscriptions are released later, when the window detaches.
        closeBtn.setOnClickListener(v -> {
            dismiss();
        });
        updateTitleText();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The replay adapter receives true for its isReplay flag. The live adapter's flag keeps
        // its default false.
        if (isReplay) {
            lineInfosAdapter = new LineInfosAdapter(context, playerModel.getReplayList(), playerModel, mProperties, true, isLandMode);
        } else {
            lineInfosAdapter = new LineInfosAdapter(context, playerModel.getPullStreamUrlList(), playerModel, mProperties, isLandMode);
        }
        recyclerView.setAdapter(lineInfosAdapter);
    }

    /**
     * Reads the basic info of the current activity response on every call. A status other than 1
     * or 3 leaves the current title text unchanged.
     */
    private void updateTitleText() {
        Basic basic = server.getActivityResponse().getResult().getBasic();
        // status 1: live, status 3: replay
        if (basic.getStatus() == 1) {
            switchLineTextTV.setText(LanguageManager.getLanguageString(basic.getShowLineName()));
        } else if (basic.getStatus() == 3) {
            switchLineTextTV.setText(LanguageManager.getLanguageString(basic.getShowReplayName()));
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Undoes both subscriptions from initData so later bus events and player callbacks stop
        // reaching this dismissed dialog.
        BusHelper.unRegister(eventBus, this);
        playerView.getListenerObserver().removeListener(playViewListener);
    }

    /**
     * Caches the row's child views once so binding does not search the tree again.
     */
    static class LineInfoViewHolder extends RecyclerView.ViewHolder {

        View selected_bg_view;
        CardView cover_cardview;
        ImageView cover_image;
        ImageView shade_image;
        TextView title_text;

        LinearLayout status_layout;
        GifImageView status_icon;
        TextView status_text;
        public LineInfoViewHolder(@NonNull View itemView) {
            super(itemView);
            selected_bg_view = itemView.findViewById(R.id.selected_bg_view);
            cover_cardview = (CardView) itemView.findViewById(R.id.cover_cardview);
            cover_image = (ImageView) itemView.findViewById(R.id.cover_image);
            shade_image = (ImageView) itemView.findViewById(R.id.shade_image);
            title_text = (TextView) itemView.findViewById(R.id.title_text);
            status_layout = (LinearLayout) itemView.findViewById(R.id.status_layout);
            status_icon = (GifImageView) itemView.findViewById(R.id.status_icon);
            status_text = (TextView) itemView.findViewById(R.id.status_text);
        }
    }

    /**
     * Serves one of two lists. Each constructor fills only one of pullStreamUrls and replays, and
     * isReplay decides which one every method reads.
     */
    static class LineInfosAdapter extends RecyclerView.Adapter<LineInfoViewHolder> {

        Context context;
        List<PullStreamUrl> pullStreamUrls;
        List<Replay> replays;
        FusionPlayerModel playerModel;
        LayoutInflater inflater;
        Properties properties;
        GifDrawable gifDrawable;
        boolean isReplay;
        boolean isLandMode;

        /**
         * Live-mode constructor. isReplay keeps its default false, and replays stays null.
         */
        public LineInfosAdapter(Context context, List<PullStreamUrl> pullStreamUrls, FusionPlayerModel playerModel, Properties properties, boolean isLandMode) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
            this.pullStreamUrls = pullStreamUrls;
            this.playerModel = playerModel;
            this.properties = properties;
            this.isLandMode = isLandMode;
            // gifDrawable is only used as a marker that the animated asset loaded. If loading
            // throws, it stays null and onCreateViewHolder falls back to the static icon.
            try {
                gifDrawable = new GifDrawable(context.getAssets(), "gifs/tvu_living.gif");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        /**
         * Replay-mode constructor; it loads no gif because replay rows use a static icon.
         */
        public LineInfosAdapter(Context context, List<Replay> replays, FusionPlayerModel playerModel, Properties properties, boolean isReplay, boolean isLandMode) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
            this.replays = replays;
            this.playerModel = playerModel;
            this.properties = properties;
            this.isReplay = isReplay;
            this.isLandMode = isLandMode;
        }

        /**
         * Shared by every row. Each row's data object is stored as the item view's tag in
         * onBindViewHolder, so the cast here matches the mode. A click counted as too fast by
         * ClickUtil (2000 ms window) shows the click_too_fast toast and selects nothing.
         */
        View.OnClickListener itemClickListener = v -> {
            if (ClickUtil.isFastClick(2000L)) {
                ToastUtil.displayToast(properties.getProperty("click_too_fast"));
                return;
            }
            if (isReplay) {
                Replay replay = (Replay) v.getTag();
                // The highlight is not changed here; it updates when the model reports the change
                // through onVidChanged or onLineIdChanged and the list is redrawn.
                playerModel.selectReplay(replay.getVid());
            } else {
                PullStreamUrl pullStreamUrl = (PullStreamUrl) v.getTag();
                playerModel.selectLive(pullStreamUrl.getLineId());
            }
        };

        /**
         * The status badge depends only on the mode, so it is set once per holder here rather than
         * on every bind.
         */
        @NonNull
        @Override
        public LineInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = inflater.inflate(R.layout.tvu_item_select_line_or_replay, parent, false);
            LineInfoViewHolder viewHolder = new LineInfoViewHolder(inflate);
            if (isReplay) {
                viewHolder.status_icon.setImageResource(R.drawable.switch_replay_icon);
                viewHolder.status_text.setText(properties.getProperty("play_back"));
            } else {
                // Each holder gets its own new GifDrawable rather than sharing one. If this load
                // throws, that row shows the static living icon.
                if (gifDrawable != null) {
                    try {
                        viewHolder.status_icon.setImageDrawable(new GifDrawable(context.getAssets(), "gifs/tvu_living.gif"));
                    } catch (IOException e) {
                        viewHolder.status_icon.setImageResource(R.mipmap.tvu_living_icon);
                    }
                } else {
                    viewHolder.status_icon.setImageResource(R.mipmap.tvu_living_icon);
                }
                viewHolder.status_text.setText(properties.getProperty("living"));
            }
            // Title colour depends only on orientation: light text on the landscape panel, dark
            // text on the portrait sheet.
            viewHolder.title_text.setTextColor(Color.parseColor(isLandMode ? "#FFFFFF" : "#1D2129"));
            return viewHolder;
        }

        /**
         * Both branches set every selection-dependent view property, either to the selected or the
         * plain state. Otherwise a recycled holder would keep a previous row's highlight, bold
         * title or hidden shade.
         */
        @Override
        public void onBindViewHolder(@NonNull LineInfoViewHolder holder, int position) {
            if (isReplay) {
                Replay replay = replays.get(position);
                holder.itemView.setTag(replay);
                holder.itemView.setOnClickListener(itemClickListener);
                // Replays are matched by vid string. The live branch compares line ids instead.
                boolean isSelected = StringUtils.equals(replay.getVid(), playerModel.getVid());
                if (isSelected) {
                    holder.selected_bg_view.setVisibility(View.VISIBLE);
                    holder.cover_cardview.setCardBackgroundColor(Color.parseColor("#4086FF"));
                    holder.shade_image.setVisibility(View.GONE);
                    holder.title_text.getPaint().setFakeBoldText(true);
                } else {
                    holder.selected_bg_view.setVisibility(View.GONE);
                    holder.cover_cardview.setCardBackgroundColor(Color.TRANSPARENT);
                    holder.shade_image.setVisibility(View.VISIBLE);
                    holder.title_text.getPaint().setFakeBoldText(false);
                }

                // A row with an empty cover image falls back to the model's room cover. For
                // example, a replay whose cover is empty shows getCoverImageUrl().
                String coverUrl;
                if (StringUtils.isEmpty(replay.getCoverImage())) {
                    coverUrl = playerModel.getCoverImageUrl();
                } else {
                    coverUrl = replay.getCoverImage();
                }
                UIUtil.loadImage(holder.cover_image, coverUrl);
                holder.title_text.setText(replay.getName());
            } else {
                PullStreamUrl pullStreamUrl = pullStreamUrls.get(position);
                holder.itemView.setTag(pullStreamUrl);
                holder.itemView.setOnClickListener(itemClickListener);
                // Exactly the row whose line id equals the model's current line id is drawn as
                // selected.
                boolean isSelected = pullStreamUrl.getLineId() == playerModel.getCurLineId();
                if (isSelected) {
                    holder.selected_bg_view.setVisibility(View.VISIBLE);
                    holder.cover_cardview.setCardBackgroundColor(Color.parseColor("#4086FF"));
                    holder.shade_image.setVisibility(View.GONE);
                    holder.title_text.getPaint().setFakeBoldText(true);
                } else {
                    holder.selected_bg_view.setVisibility(View.GONE);
                    holder.cover_cardview.setCardBackgroundColor(Color.TRANSPARENT);
                    holder.shade_image.setVisibility(View.VISIBLE);
                    holder.title_text.getPaint().setFakeBoldText(false);
                }

                String coverUrl;
                if (StringUtils.isEmpty(pullStreamUrl.getCoverImage())) {
                    coverUrl = playerModel.getCoverImageUrl();
                } else {
                    coverUrl = pullStreamUrl.getCoverImage();
                }
                UIUtil.loadImage(holder.cover_image, coverUrl);
                holder.title_text.setText(pullStreamUrl.getLineName());
            }

        }

        /**
         * Counts only the list for the current mode; the other list is null in this adapter.
         */
        @Override
        public int getItemCount() {
            if (isReplay) {
                return replays.size();
            } else {
                return pullStreamUrls.size();
            }
        }
    }
}
