/*
 * Holds one prize draw sent by the server and turns its raw fields into display strings for data
 * binding, in the current language. fillInfoByJson copies the JSON through the setters. setName,
 * setTotalCount, setStatus and setJoinAwardStatus each rebuild one @Bindable string and call
 * notifyPropertyChanged with its BR id. The language index and Properties are read from
 * LanguageManager at construction and replaced by onLanguageChanged, which rebuilds all three
 * strings. While curProperties is null, every update method returns early and leaves its string as
 * it was. The participant details a winner must give are kept as bits in a FlagSwitch.
 */
package com.bytedance.live.sdk.player.model.vo;

import androidx.databinding.Bindable;

import com.bytedance.live.common.utils.StringUtils;
import com.bytedance.live.sdk.BR;
import com.bytedance.live.sdk.player.logic.AwardManager;
import com.bytedance.live.sdk.player.logic.LanguageManager;

import java.util.Properties;

import org.json.JSONObject;

public class Award extends BaseVO implements LanguageManager.LanguageManagerListener {
    public final static int AwardTypeAuto = 1;
    public final static int AwardTypeManual = 2;
    public final static int AwardStatusIng = 2;

    /**
     * These bit values match what resolveWinnerInfoType stores for each type: type 1 becomes 1<<0
     * = 1 (address) and type 2 becomes 1<<1 = 2 (phone).
     */
    public final static int AwardContactFlagAddress = 1;
    public final static int AwardContactFlagPhone = 2;
    //开奖
    public final static int StatusOpened = 4;
    public final static int StatusWithdraw = 7;
    //id
    private long id;
    //相对时间，这个用于倒计时，因为不同用户设备和服务器时间可能会出入很大
    private long stayTime;
    //绝对时间
    private long localDeadLineTime;

    private String name;
    //参与者信息
    private final FlagSwitch winnerInfoType = new FlagSwitch();

    @Bindable
    private String nameStr;
    //口令
    private String barragePwd;
    @Bindable
    private String joinCountStr;
    @Bindable
    private String statusStr;
    //开奖类型
    private int awardType;
    //参与人数
    private int totalCount;
    //活动状态
    private int status;
    //抽奖数量
    private int awardNum;
    //抽奖版本
    private int awardVersion;
    // 当前用户是否已参与，1=未参加，2=参加
    private int joinAwardStatus;

    private long sendTime;

    /**
     * A snapshot of the language table and index. Each display string is built from it, so both
     * must be replaced together when the language changes.
     */
    private Properties curProperties;
    private int curLanguageIdx;

    /**
     * Read by updateJoinCountStr only. Changing it alone does not rebuild joinCountStr; a later
     * setTotalCount or language change does.
     */
    private boolean showPeopleNumber;

    /**
     * Captures LanguageManager's current table and index. Without them, the display strings would
     * stay unset until onLanguageChanged is called.
     */
    public Award() {
        curProperties = LanguageManager.curProperties;
        curLanguageIdx = LanguageManager.curLanguageIdx;
    }

    public Award(long awardId) {
        this.id = awardId;
        curProperties = LanguageManager.curProperties;
        curLanguageIdx = LanguageManager.curLanguageIdx;
    }

    //奖品id
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getStayTime() {
        return stayTime;
    }

    public void setStayTime(long stayTime) {
        this.stayTime = stayTime;
    }

    public long getLocalDeadLineTime() {
        return localDeadLineTime;
    }

    public void setLocalDeadLineTime(long localDeadLineTime) {
        this.localDeadLineTime = localDeadLineTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        // nameStr is rebuilt at once, so a bound view sees the new name without a further call.
        updateNameStr();
    }

    public int getAwardType() {
        return awardType;
    }

    public void setAwardType(int awardType) {
        this.awardType = awardType;
    }

    public String getBarragePwd() {
        return barragePwd;
    }

    public void setBarragePwd(String barragePwd) {
        this.barragePwd = barragePwd;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
        //因为join count str里面包含一些文本信息
        updateJoinCountStr();
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
        updateStatusStr();
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public boolean isShowPeopleNumber() {
        return showPeopleNumber;
    }

    public void setShowPeopleNumber(boolean showPeopleNumber) {
        this.showPeopleNumber = showPeopleNumber;
    }

    public int getAwardNum() {
        return awardNum;
    }

    public void setAwardNum(int awardNum) {
        this.awardNum = awardNum;
    }

    public int getAwardVersion() {
        return awardVersion;
    }

    public void setAwardVersion(int awardVersion) {
        this.awardVersion = awardVersion;
    }

    public int getJoinAwardStatus() {
        return joinAwardStatus;
    }

    public void setJoinAwardStatus(int joinAwardStatus) {
        this.joinAwardStatus = joinAwardStatus;
        // The status text depends on both status and joinAwardStatus, so changing either one
        // rebuilds it.
        updateStatusStr();
    }

    /********************************************
     * 用于界面显示的一些字符串
     *********************************************/
    @Bindable
    public String getNameStr() {
        return nameStr;
    }

    @Bindable
    public String getJoinCountStr() {
        return joinCountStr;
    }

    @Bindable
    public String getStatusStr() {
        return statusStr;
    }

    /**
     * The name holds one entry per language, separated by "|", and is indexed by curLanguageIdx.
     * For example, "A|B" with index 1 gives "B", and with index 2 it falls back to "A". An empty
     * name leaves nameStr unchanged and sends no notification.
     */
    private void updateNameStr() {
        if (StringUtils.isEmpty(getName()) || curProperties == null) {
            return;
        }
        String name = getName();
        String[] names  = name.split("\\|");
        if (curLanguageIdx < names.length) {
            nameStr = names[curLanguageIdx];
        } else {
            nameStr = names[0];
        }
        notifyPropertyChanged(BR.nameStr);
    }

    private void updateJoinCountStr() {
        if (curProperties == null) {
            return;
        }
        if (showPeopleNumber) {
            // Fills the "participated_count" pattern with totalCount. When the count is hidden,
            // the string becomes empty rather than null, so a bound view shows no text.
            joinCountStr = String.format(curProperties.getProperty("participated_count"), totalCount);
        } else {
            joinCountStr = "";
        }
        notifyPropertyChanged(BR.joinCountStr);
    }

    /**
     * Public so callers can refresh the text after changing state directly. A status of 0 or less,
     * which is the default before any JSON arrives, leaves statusStr untouched. A drawn award
     * (status 4) shows "award_result". Otherwise a join status of 2 shows "participated", and 1, 0
     * or any other value shows "participation".
     */
    public void updateStatusStr() {
        if (status <= 0 || curProperties == null) {
            return;
        }

        if (status == Award.StatusOpened) {
            statusStr = curProperties.getProperty("award_result");
        } else {
            if (joinAwardStatus == AwardResultInfo.Status_Not_Participate) {
                statusStr = curProperties.getProperty("participation");
            } else if (joinAwardStatus == AwardResultInfo.Status_Participated) {
                statusStr = curProperties.getProperty("participated");
            } else {
                statusStr = curProperties.getProperty("participation");
            }
        }
        notifyPropertyChanged(BR.statusStr);
    }

    /******************************
     * STRING 语言变动监听
     *****************************/
    @Override
    public void onLanguageChanged(LanguageManager.LANGUAGE language, int languageIdx, Properties properties) {
        // Both values are stored before the rebuilds, because each update method reads these
        // fields.
        this.curLanguageIdx = languageIdx;
        this.curProperties = properties;
        updateNameStr();
        updateStatusStr();
        updateJoinCountStr();
    }

    /**
     * 服务器返回的消息对象转化为本地的Award对象
     */
    public void fillInfoByJson(JSONObject object) {
        // Server messages carry the id under either "ID" or "AwardID"; "ID" wins when both are
        // present. If neither key is present, the id stays as it was.
        if (object.has("ID")) {
            setId(object.optLong("ID"));
        } else if (object.has("AwardID")) {
            setId(object.optLong("AwardID"));
        }
        setAwardType(object.optInt("AwardType"));
        if (awardType == Award.AwardTypeAuto) {
            // DeadLine is multiplied into milliseconds, so DeadLine 5 gives 5 * 60 * 1000 =
            // 300000. Manual awards leave stayTime as it was.
            setStayTime(object.optLong("DeadLine") * 60 * 1000);
        }
        setName(object.optString("Name"));
        setBarragePwd(object.optString("BarragePwd"));
        // A ShowPeopleNumber of 0, or a missing key (optInt gives 0), means the count is shown.
        // Any other value hides it.
        boolean show = object.optInt("ShowPeopleNumber") == 0 ? true : false;
        // This must come before setTotalCount, because that call builds joinCountStr from
        // showPeopleNumber.
        setShowPeopleNumber(show);
        setTotalCount(object.optInt("TotalCount"));
        // The status text uses whatever joinAwardStatus already holds, because the JSON does not
        // set it here.
        setStatus(object.optInt("Status"));
        // SendTime is multiplied by 1000, so a value of 1 becomes 1000 in the stored field.
        setSendTime(object.optLong("SendTime") * 1000);
        setAwardNum(object.optInt("AwardNum"));
        setAwardVersion(object.optInt("AwardVersion"));
        resolveWinnerInfoType(object.optString("WinnerInfoType"));
    }

    /**
     * Copies the join status from the copy of this award that AwardManager finds by id. It does
     * nothing when no copy is found or the status is the same, which avoids an extra notification.
     */
    public void updateJoinStatus(AwardManager awardManager) {
        Award newAward = awardManager.findAwardById(this.getId());
        if (newAward == null || newAward.getJoinAwardStatus() == joinAwardStatus) {
            return;
        }
        setJoinAwardStatus(newAward.getJoinAwardStatus());
    }

    // winner_info_type 为空则认为无需填写参与者信息
    // winner_info_type = 1, 填写收获地址
    // winner_info_type = 2, 填写联系方式
    // winner_info_type = 1,2 , 填写收获地址，和联系方式
    private void resolveWinnerInfoType(String winner_info_type) {
        // Each comma-separated number n sets bit 1<<(n-1), so "1,2" gives 1 | 2 = 3. Bits are only
        // ever added, never cleared, across calls. A part that is not an integer makes
        // Integer.parseInt throw NumberFormatException.
        if (StringUtils.isEmpty(winner_info_type)) {
            return;
        }
        String[] types = winner_info_type.split(",");
        for (int i = 0; i < types.length; i++) {
            int type = Integer.parseInt(types[i]);
            winnerInfoType.addFlag(1 << (type - 1));
        }
    }

    /**
     * Every bit in type must be set. Passing 3 requires both address and phone; passing 1 checks
     * only the address.
     */
    public boolean containerWinnerInfoFlag(int type) {
        return winnerInfoType.hasFlag(type);
    }
}
