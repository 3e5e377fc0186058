/*
 * Combines a countdown to the live start with a booking button. When tapped, the button asks for
 * calendar read and write permission, adds a 30-minute calendar event for the current activity,
 * and records the activity id on the device. Booked ids are kept in one comma-joined preference
 * string. The button's look is redrawn from that list when the language changes or a CLEAR_CACHE
 * message arrives on the room server's event bus. Button labels and toast texts come from the
 * Properties passed to onLanguageChanged, so until that first call the button keeps its initial
 * colors and no toast is shown. Countdown calls are passed straight to the inner
 * CountDownTextView.
 */
package com.bytedance.live.sdk.player.view;

import android.Manifest;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.live.common.utils.CalendarUtils;
import com.bytedance.live.common.utils.PermissionUtils;
import com.bytedance.live.common.utils.SizeUtils;
import com.bytedance.live.common.utils.ToastUtil;
import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.AbstractRoomServer;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.logic.LanguageManager;
import com.bytedance.live.sdk.player.logic.data.MessageWrapper;
import com.bytedance.live.sdk.player.model.FusionPlayerModel;
import com.bytedance.live.sdk.util.PrefUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Properties;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CountDownBookView extends LinearLayout implements LanguageManager.LanguageManagerListener {

    private CountDownTextView countDownTextView;
    private RoundTextView bookTextView;
    private Context context;

    private LanguageManager.LANGUAGE mCurrentLanguage;
    private AbstractRoomServer server;
    private Properties mProperties;
    private EventBus mEventBus;

    private boolean reservationEnable; //是否预约模式
    /**
     * Read once in init from the server; it stays 0 when no server is available at construction
     * time.
     */
    private long activityId;

    public CountDownBookView(Context context) {
        this(context, null);
    }

    public CountDownBookView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownBookView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        init();
    }

    private void init() {
        // The server is fetched only once, so later calls in this view use whatever server existed
        // at construction.
        server = AbstractRoomServer.Holder.getServer();
        if (server != null) {
            activityId = server.getActivityId();
        }
        LayoutInflater.from(context).inflate(R.layout.tvu_view_countdown_book, this, true);
        countDownTextView = (CountDownTextView) findViewById(R.id.countdown_textview);
        bookTextView = (RoundTextView) findViewById(R.id.book_textview);

        // Sets the unbooked look up front so the button has colors before any language arrives;
        // updateBookTextView repeats these values for the unbooked case.
        bookTextView.setBackGroundColor(Color.WHITE);
        bookTextView.setRadius(SizeUtils.dp2px(12));
        bookTextView.setTextColor(Color.parseColor("#3370FF"));
        bookTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on an already booked activity are ignored, so this view never adds a second
                // calendar event for the same id.
                if (isActivityBooked()) {
                    return;
                }
                String[] perms = new String[]{
                        Manifest.permission.READ_CALENDAR,
                        Manifest.permission.WRITE_CALENDAR};
                // If both permissions are granted, the event is written; if not, the fail text is
                // shown, but only once language properties are loaded.
                PermissionUtils.permission(perms)
                        .callback(new PermissionUtils.SimpleCallback() {
                            @Override
                            public void onGranted() {
                                addCalendarEvent();
                            }

                            @Override
                            public void onDenied() {

                                String msg = getBookFailText();
                                if (msg != null) {
                                    ToastUtil.displayToast(msg);
                                }
                            }
                        }).request();
            }
        });
    }

    public void setDeadLineTime(long deadLineTimeInMills) {
        countDownTextView.setDeadLineTime(deadLineTimeInMills);
    }

    public void stopCountTime() {
        countDownTextView.stopCountTime();
    }

    public void setUnits(String units) {
        countDownTextView.setUnits(units);
    }


    public void setReservationEnable(boolean enable) {
        this.reservationEnable = enable;
        countDownTextView.setReservationEnable(enable);
    }

    /**
     * Returns silently, with no toast, when there is no server or the activity has no title.
     */
    private void addCalendarEvent() {
        if (server == null) {
            return;
        }
        String msg;

        FusionPlayerModel playerModel = server.getPlayerModel();
        String title = playerModel.getName();
        long startTime = playerModel.getStartTime();
        if (title == null) {
            return;
        }
        // The event lasts 30 minutes: 30 * 60 * 1000 = 1,800,000 ms is added to the start, so a
        // start of 5,000,000 ms ends at 6,800,000 ms.
        long endTime = startTime + 30 * 60 * 1000L;
        if (CalendarUtils.addCalendarEvent(context, title, startTime, endTime)) {
            //保存预约状态到本地
            saveActivityBookStatus();
            updateBookTextView(true);
            msg = getBookSuccessText();
        } else {
            msg = getBookFailText();
        }
        if (msg != null) {
            ToastUtil.displayToast(msg);
        }
    }

    /**
     * Compares the decimal string of activityId against each stored token, so an id counts as
     * booked only on an exact token match.
     */
    private boolean isActivityBooked() {
        String[] bookedActivities = loadBookedActivities();
        if (bookedActivities == null) {
            return false;
        }
        return Arrays.asList(bookedActivities).contains(String.valueOf(activityId));
    }

    /**
     * A first save creates a one-element list; afterwards the id is appended only if absent, so
     * the stored string never holds duplicates.
     */
    private void saveActivityBookStatus() {
        String[] bookedActivities = loadBookedActivities();
        if (bookedActivities == null) {
            bookedActivities = new String[]{String.valueOf(activityId)};
            saveBookedActivities(bookedActivities);
        } else {
            ArrayList<String> activities = new ArrayList<>();
            for (String act : bookedActivities) {
                activities.add(act);
            }
            if (activities.contains(String.valueOf(activityId))) {
                return;
            }
            activities.add(String.valueOf(activityId));
            bookedActivities = activities.toArray(new String[0]);
            saveBookedActivities(bookedActivities);
        }
    }

    /**
     * Splits the stored value on commas, for example "12,34" becomes ["12","34"]. It returns null
     * when nothing has been stored yet.
     */
    private String[] loadBookedActivities() {
        String result = PrefUtil.getCacheValue(context, "key_booked_activities");
        return result != null ? result.split(",") : null;
    }

    /**
     * Joins the ids with commas and no trailing comma, so ["12","34"] is stored as "12,34". This
     * matches the split in loadBookedActivities. A null array writes nothing.
     */
    private void saveBookedActivities(String[] array) {

        if (array == null) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < array.length; i++) {
            sb.append(array[i]);
            if (i != array.length - 1) {
                sb.append(",");
            }
        }
        PrefUtil.setCacheValue(context, "key_booked_activities", sb.toString());
    }

    /**
     * The custom text holds one entry per language, separated by "|", and the current language
     * index picks the entry. For example, "A|B" at index 1 gives "B". An index past the last
     * entry, or no custom text, falls back to the "reservation_success" property. Returns null
     * while properties are unset, so callers then show no toast.
     */
    private String getBookSuccessText() {
        if (mProperties == null) {
            return null;
        }
        String msgStr = null;
        String custom = CustomSettings.Holder.mSettings.getBookSuccessText();
        if (custom != null) {
            String[] customBook = custom.split("\\|");
            int idx = CustomSettings.Holder.mSettings.getCurLanguageIdx(mCurrentLanguage.value);
            if (idx < customBook.length) {
                msgStr = customBook[idx];
            }

        }
        if (msgStr == null) {
            msgStr = mProperties.getProperty("reservation_success");
        }
        return msgStr;
    }

    /**
     * Works the same way as getBookSuccessText, using the custom fail text and the
     * "reservation_fail" property as the fallback.
     */
    private String getBookFailText() {
        if (mProperties == null) {
            return null;
        }
        String msgStr = null;
        String custom = CustomSettings.Holder.mSettings.getBookFailText();
        if (custom != null) {
            String[] customBook = custom.split("\\|");
            int idx = CustomSettings.Holder.mSettings.getCurLanguageIdx(mCurrentLanguage.value);
            if (idx < customBook.length) {
                msgStr = customBook[idx];
            }

        }
        if (msgStr == null) {
            msgStr = mProperties.getProperty("reservation_fail");

        }
        return msgStr;
    }


    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (server != null) {
            // The bus is kept in a field so onDetachedFromWindow unregisters the same instance
            // that was registered here.
            mEventBus = server.getEventBus();
            if (mEventBus != null) {
                mEventBus.register(this);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering on detach stops the bus from keeping a reference to the view and
        // delivering messages to it.
        if (mEventBus != null) {
            mEventBus.unregister(this);
        }
    }

    /**
     * Delivered on the main thread because it changes views; only CLEAR_CACHE is handled, and it
     * re-reads the stored list to redraw the button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(MessageWrapper message) {
        switch (message.mCode) {
            case CLEAR_CACHE:
                updateBookTextView(isActivityBooked());
                break;
        }
    }

    @Override
    public void onLanguageChanged(LanguageManager.LANGUAGE language, int idx, Properties properties) {
        // Both fields are set before the redraw, because updateBookTextView and the text getters
        // return early while mProperties is null and read mCurrentLanguage otherwise.
        mCurrentLanguage = language;
        mProperties = properties;
        updateBookTextView(isActivityBooked());
    }

    /**
     * Booked shows a transparent fill, a 1-wide border and text in translucent white, with the
     * "reservationed" label. Unbooked restores the white fill, a zero-width border and blue text,
     * with the "reservation_now" label. Does nothing until properties are loaded.
     */
    private void updateBookTextView(boolean booked) {
        if (mProperties == null) {
            return;
        }
        int color = Color.parseColor("#CCFFFFFF");
        if (booked) {
            bookTextView.setBackGroundColor(Color.TRANSPARENT);
            bookTextView.setBorderColor(1, color);
            bookTextView.setText(mProperties.getProperty("reservationed"));
            bookTextView.setTextColor(color);
        } else {
            bookTextView.setBackGroundColor(Color.WHITE);
            bookTextView.setBorderColor(0, color);
            bookTextView.setText(mProperties.getProperty("reservation_now"));
            bookTextView.setTextColor(Color.parseColor("#3370FF"));
        }
    }
}
