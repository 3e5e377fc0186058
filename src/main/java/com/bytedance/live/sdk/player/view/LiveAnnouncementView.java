/*
 * Banner that shows a live announcement from a JSON config in the chosen language and font color,
 * hidden unless the announcement is enabled and non-empty. setData picks the text and color, then
 * posts the UI update so the view's width can be compared with the text width. When the text does
 * not fit, an arrow appears and a click opens a dialog with the full text. Language changes store
 * the new index and strings and rerun setData on the last data.
 */
package com.bytedance.live.sdk.player.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.live.common.utils.SizeUtils;
import com.bytedance.live.common.utils.StringUtils;
import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.consts.LiveTheme;
import com.bytedance.live.sdk.player.dialog.CommonTextDialog;
import com.bytedance.live.sdk.player.logic.LanguageManager;

import java.util.Properties;

import org.json.JSONObject;

public class LiveAnnouncementView extends LinearLayout implements LanguageManager.LanguageManagerListener {


    TextView announcementTV;
    ImageView arrowIV;

    String announcement;

    /**
     * True only when IsAnnouncementEnable is 1 and the Announcement string is non-empty.
     */
    boolean isAnnouncementEnable;

    // 处于选中状态的语言索引
    int mCurLanguageIdx;

    JSONObject data;

    /**
     * Localized strings from the last language change; while null, the dialog gets no title.
     */
    Properties properties;

    /**
     * Last applied color, starting at 0, used to skip reapplying an unchanged color.
     */
    int fontColorValue;

    private Context context;

    public LiveAnnouncementView(Context context) {
        super(context);
        init(context);
    }

    public LiveAnnouncementView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;

        LayoutInflater.from(context).inflate(R.layout.tvu_view_live_announcement, this);

        announcementTV = (TextView) findViewById(R.id.announcement_tv);
        announcementTV.setSelected(true);
        announcementTV.setSingleLine();

        arrowIV = (ImageView) findViewById(R.id.arrow_tv);
        // Tinting this mutated copy in setData keeps the change from reaching the shared drawable
        // state used by other views.
        Drawable d = arrowIV.getDrawable().getConstantState().newDrawable().mutate();
        arrowIV.setImageDrawable(d);

        setVisibility(GONE);
    }

    public void setData(JSONObject data) {
        this.data = data;
        String allAnnouncement = data.optString("Announcement");
        
        isAnnouncementEnable = data.optInt("IsAnnouncementEnable") == 1 && !StringUtils.isEmpty(allAnnouncement);

        String announcement = null;
        // Languages are separated by "|". With "Hello|Hola", index 1 gives "Hola", and index 2 is
        // out of range so it falls back to "Hello".
        if (!StringUtils.isEmpty(allAnnouncement)) {
            String[] announcementArray = allAnnouncement.split("\\|");
            if (mCurLanguageIdx < announcementArray.length) {
                announcement = announcementArray[mCurLanguageIdx];
            } else {
                announcement = announcementArray[0];
            }
        }

        String fontColor = data.optString("FontColor");
        // A missing or unparseable color defaults to white. Color.parseColor throws on a value it cannot parse.
        int parsedColor;
        try {
            parsedColor = Color.parseColor(StringUtils.isEmpty(fontColor) ? "#FFFFFF" : fontColor);
        } catch (IllegalArgumentException e) {
            parsedColor = Color.WHITE;
        }
        int fontColorValue = parsedColor;

        if (isAnnouncementEnable) {
            setVisibility(VISIBLE);
            String finalAnnouncement = announcement;
            // Runs later on the UI thread, after the visibility change has been queued, so
            // getWidth can reflect a laid-out view; the lambda uses the captured locals, not
            // fields that a newer call may change.
            post(() -> {
                // 颜色未变化时不重复设置
                if (this.fontColorValue != fontColorValue) {
                    this.fontColorValue = fontColorValue;
                    announcementTV.setTextColor(fontColorValue);
                    Drawable d = arrowIV.getDrawable();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        d.setTint(fontColorValue);
                    }
                }

                if (!StringUtils.equals(this.announcement, finalAnnouncement)) {
                    // 内容未变化时不重复设置
                    this.announcement = finalAnnouncement;

                    announcementTV.setText(finalAnnouncement);
                    int textWidth = getTextWidth(finalAnnouncement);
                    // The text is measured at a 15dp size against the whole view width, and equal
                    // widths also count as not fitting.
                    if (textWidth >= getWidth()) {
                        arrowIV.setVisibility(VISIBLE);
                        // The listener reads the announcement and data fields at click time, so it
                        // shows the latest text and theme. A ColorThemeIndex of CLASSIC or LIGHT,
                        // or a missing one, gives the light dialog.
                        setOnClickListener(v -> {
                            CommonTextDialog dialog = new CommonTextDialog(v.getContext());
                            dialog.setContent(this.announcement);
                            JSONObject currentData = this.data;
                            if (currentData != null) {
                                String ColorThemeIndex = currentData.optString("ColorThemeIndex", LiveTheme.CLASSIC);
                                dialog.setLightTheme(ColorThemeIndex.equals(LiveTheme.CLASSIC) || ColorThemeIndex.equals(LiveTheme.LIGHT));
                            }
                            if (properties != null) {
                                dialog.setTitle(properties.getProperty("live_description"));
                            }

                            dialog.show();
                        });
                    } else {
                        arrowIV.setVisibility(GONE);
                        setOnClickListener(null);
                    }
                }
            });

        } else {
            setVisibility(GONE);
        }
    }

    private int getTextWidth(String text) {
        if (StringUtils.isEmpty(text)) {
            return 0;
        }
        Paint paint = new Paint();
        paint.setTextSize(SizeUtils.dp2px(15.0F));
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.width();
    }

    @Override
    public void onLanguageChanged(LanguageManager.LANGUAGE language, int languageIdx, Properties properties) {
        // Reapplying setData changes the shown text only if the newly selected language yields a
        // different string.
        mCurLanguageIdx = languageIdx;
        this.properties = properties;
        if (data != null) {
            setData(data);
        }
    }
}
