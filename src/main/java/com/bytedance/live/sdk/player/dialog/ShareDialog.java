/*
 * Shows a full-screen share sheet where the viewer can copy the room's share link, open a poster
 * panel or open a QR-code panel, and save the poster or QR code to the album by long-pressing it.
 * The constructor reads share data, poster info, the service API, an invite flag and the current
 * localized strings from the room server holder. onCreate builds a root frame with three buttons
 * and stacks the poster and QR panels over it. One click handler stores the tapped view id in
 * selectedId, and updateViewVisible shows at most one panel based on that id.
 */
package com.bytedance.live.sdk.player.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.bytedance.live.common.utils.ImageUtils;
import com.bytedance.live.common.utils.PermissionUtils;
import com.bytedance.live.common.utils.QRCodeUtil.QRCodeUtil;
import com.bytedance.live.common.utils.SizeUtils;
import com.bytedance.live.common.utils.StringUtils;
import com.bytedance.live.common.utils.ToastUtil;
import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.databinding.TvuDialogPosterBinding;
import com.bytedance.live.sdk.player.AbstractRoomServer;
import com.bytedance.live.sdk.player.ServiceApi;
import com.bytedance.live.sdk.player.logic.LanguageManager;
import com.bytedance.live.sdk.player.model.ShareModel;
import com.bytedance.live.sdk.player.model.vo.server.PosterInfoResult;
import com.bytedance.live.sdk.util.DateUtil;
import com.bytedance.live.sdk.util.UIUtil;

import java.io.File;
import java.util.Properties;

public class ShareDialog extends Dialog implements View.OnClickListener {

    private Context mContext;

    FrameLayout rootView;

    private ShareModel shareModel;
    private PosterInfoResult posterInfo;
    private ServiceApi serviceApi;

    /**
     * True only when the activity's basic canInvite value equals 2; it decides whether the poster
     * button is shown and whether the poster opens by itself.
     */
    private boolean canInvite;
    private ViewGroup qrCodeLayout;
    private TvuDialogPosterBinding binding;

    Properties mProperties;

    public ShareDialog(Context context) {
        super(context, R.style.TvuLiveBottomDialog);

        this.mContext = context;

        AbstractRoomServer server = AbstractRoomServer.Holder.getServer();
        shareModel = server.getShareModel();
        posterInfo = shareModel.getPosterInfo();

        serviceApi = server.getServiceApi();

        canInvite = server.getActivityResponse().getResult().getBasic().getCanInvite() == 2;

        mProperties = server.getLanguageManager().getCurProperties();
    }

    /**
     * Id of the last clicked view; it starts at 0, which matches neither panel button, so both
     * panels stay hidden until a button is tapped.
     */
    int selectedId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent because this frame becomes the content view; children added to
        // it later are drawn over the button row.
        rootView = (FrameLayout) View.inflate(getContext(), R.layout.tvu_share_dialog, null);
        ((TextView) rootView.findViewById(R.id.copy_link_text)).setText(mProperties.getProperty("copy_link"));
        ((TextView) rootView.findViewById(R.id.save_poster_text)).setText(mProperties.getProperty("save_poster"));
        ((TextView) rootView.findViewById(R.id.save_qrcode_text)).setText(mProperties.getProperty("save_qrcode"));

        // Taps on the backdrop reach onClick and dismiss the dialog.
        rootView.findViewById(R.id.root_layout).setOnClickListener(this);

        rootView.findViewById(R.id.copy_link_btn).setOnClickListener(this);
        rootView.findViewById(R.id.save_poster_btn).setOnClickListener(this);
        rootView.findViewById(R.id.save_qrcode_btn).setOnClickListener(this);

        rootView.findViewById(R.id.save_poster_layout).setVisibility(canInvite ? View.VISIBLE : View.GONE);

        // Both panels are inflated against rootView so they get its layout params, but they are
        // not attached; addView below adds them after the buttons so they sit on top.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.tvu_dialog_poster, rootView, false);
        qrCodeLayout = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.tvu_dialog_qrcode, rootView, false);

        rootView.addView(binding.getRoot());
        rootView.addView(qrCodeLayout);

        initPosterView(binding);
        initQRCodeView(qrCodeLayout);
        // selectedId is still 0 here, so both panels start hidden.
        updateViewVisible();

        setContentView(rootView);
        configDialogStyle();
    }

    /**
     * Runs after onCreate, so rootView already exists; it simulates a poster-button tap so the
     * poster panel opens first when invites are allowed.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (canInvite) {
            onClick(rootView.findViewById(R.id.save_poster_btn));
        }
    }

    /**
     * The transparent background and match-parent size let the root frame cover the whole screen,
     * so taps outside the panels land on root_layout.
     */
    private void configDialogStyle() {
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT; // 高度
        window.setAttributes(lp);
    }

    /**
     * The copy button copies and dismisses; a close button or the backdrop dismisses; any other
     * clicked id, the poster or QR button, only switches panels. For example, tapping
     * save_qrcode_btn hides the poster and shows the QR panel.
     */
    @Override
    public void onClick(View v) {
        selectedId = v.getId();

        if (selectedId == R.id.copy_link_btn) {
            copyLink();
        }

        else if (selectedId == R.id.close_btn || selectedId == R.id.root_layout) {
            dismiss();
        }

        else {
            updateViewVisible();
        }
    }

    private void updateViewVisible() {
        binding.getRoot().setVisibility(selectedId == R.id.save_poster_btn ? View.VISIBLE : View.GONE);
        qrCodeLayout.setVisibility(selectedId == R.id.save_qrcode_btn ? View.VISIBLE : View.GONE);
    }

    /**
     * Long-press saving of the poster card is set up only inside the cover image's load callback,
     * so a saved capture includes the cover.
     */
    private void initPosterView(TvuDialogPosterBinding binding) {
        binding.closeBtn.setOnClickListener(this);
        binding.savePosterTip.setText(mProperties.getProperty("long_click_save_picture"));

        UIUtil.loadImage(binding.coverImage, posterInfo.getCoverImage(), 0, null, null, pair -> {
            binding.centerCardview.setLongClickable(true);

            binding.centerCardview.setOnLongClickListener(v -> {
                PermissionUtils.permission("android.permission.WRITE_EXTERNAL_STORAGE")
                        .callback(new PermissionUtils.SimpleCallback() {
                    public void onGranted() {
                        // The card view is rendered to a one-off bitmap that is recycled after
                        // saving; if the save returns null, no toast is shown.
                        Bitmap bitmap = ImageUtils.view2Bitmap(binding.centerCardview);

                        File file = ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG);
                        if (file != null) {
                            ToastUtil.displayToast(mProperties.getProperty("save_picture_success"));
                        }
                        if (bitmap != null) bitmap.recycle();
                    }

                    public void onDenied() {
                        ToastUtil.displayToast(mProperties.getProperty("save_album_picture_failed"));
                    }
                }).request();

                return true;
            });
        });

        // INVISIBLE rather than GONE keeps the invite row's space, so the poster layout does not
        // shift when there is no nickname.
        if (StringUtils.isEmpty(serviceApi.getNickName())) {
            binding.inviteLayout.setVisibility(View.INVISIBLE);

        } else {
            binding.inviteLayout.setVisibility(View.VISIBLE);
            binding.inviteUserName.setText(String.format("%s %s", mProperties.getProperty("your_friend"), serviceApi.getNickName()));
            binding.inviteTip.setText(mProperties.getProperty("invite_watch_live"));
        }

        binding.title.setText(LanguageManager.getLanguageString(posterInfo.getTitle()));

        String descString = LanguageManager.getLanguageString(posterInfo.getActivityDesc());
        binding.desc.setText(descString);

        binding.sponsorName.setText(LanguageManager.getLanguageString(posterInfo.getSponsor()));
        // The start time is in seconds and is turned into milliseconds; the 1000L operand makes
        // the product long, so a value such as 1,700,000,000 seconds does not overflow int.
        binding.liveTimeText.setText(DateUtil.longToDate(posterInfo.getLiveStartTime() * 1000L));

        String addressString = LanguageManager.getLanguageString(posterInfo.getActivityAddress());
        if (StringUtils.isEmpty(addressString)) {
            binding.sponsorAddressLayout.setVisibility(View.GONE);
        } else {
            binding.sponsorAddressLayout.setVisibility(View.VISIBLE);
            binding.sponsorAddressText.setText(addressString);
        }

        // The localized string holds a literal backslash-n, which is replaced with a real line
        // break for display.
        String scan_join_liveroom = mProperties.getProperty("scan_join_liveroom").replace("\\n", "\n");
        binding.scanJoinTip.setText(scan_join_liveroom);

        // An 80dp QR code of the share URL is embedded in the poster and is saved with it as part
        // of the card capture.
        Bitmap qrCodeBitmap = QRCodeUtil.createQRCodeBitmap(shareModel.getShareUrl(), SizeUtils.dp2px(80));
        binding.qrcodeIcon.setImageBitmap(qrCodeBitmap);
    }

    private void initQRCodeView(ViewGroup mRootView) {
        mRootView.findViewById(R.id.close_btn).setOnClickListener(this);

        ((TextView)mRootView.findViewById(R.id.title)).setText(mProperties.getProperty("liveroom_qrcode"));
        ((TextView)mRootView.findViewById(R.id.tip)).setText(mProperties.getProperty("long_click_save_qrcode"));

        ImageView qrCodeIV = mRootView.findViewById(R.id.qrcode_icon);
        // The standalone panel gets its own 120dp QR code; the long-press listener saves this same
        // bitmap directly and does not recycle it because the ImageView still shows it.
        Bitmap qrCodeBitmap = QRCodeUtil.createQRCodeBitmap(shareModel.getShareUrl(), SizeUtils.dp2px(120));
        qrCodeIV.setImageBitmap(qrCodeBitmap);
        qrCodeIV.setLongClickable(true);
        qrCodeIV.setOnLongClickListener(v -> {
            PermissionUtils.permission("android.permission.WRITE_EXTERNAL_STORAGE").callback(new PermissionUtils.SimpleCallback() {
                public void onGranted() {
                    File file = ImageUtils.save2Album(qrCodeBitmap, Bitmap.CompressFormat.JPEG);
                    if (file != null) {
                        ToastUtil.displayToast(mProperties.getProperty("save_picture_success"));
                    }
                }

                public void onDenied() {
                    ToastUtil.displayToast(mProperties.getProperty("save_album_picture_failed"));
                }
            }).request();
            return true;
        });
    }

    /**
     * Copies the share URL as a plain-text clip labelled "ShareUrl", confirms with a localized
     * toast, then closes the dialog.
     */
    private void copyLink() {
        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("ShareUrl", shareModel.getShareUrl());
        cm.setPrimaryClip(mClipData);
        ToastUtil.displayToast(mProperties.getProperty("copy_link_success"));
        dismiss();
    }

}
