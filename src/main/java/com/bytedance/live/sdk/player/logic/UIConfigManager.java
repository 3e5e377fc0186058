/*
 * Keeps a UIConfigModel in step with polled room data and forwards each of its property changes to
 * an ObservableDataObserver. The constructor registers on the server's event bus. On each
 * POLLING_DATA message the font colour and colour-sync flag are read from the server's current
 * response, not from the message payload. destroy must be called to clear observers, detach the
 * model callback and unregister from the same bus.
 */
package com.bytedance.live.sdk.player.logic;

import androidx.databinding.Observable;

import com.bytedance.live.sdk.player.AbstractRoomServer;
import com.bytedance.live.sdk.player.listener.ObservableDataObserver;
import com.bytedance.live.sdk.player.logic.data.MessageWrapper;
import com.bytedance.live.sdk.player.model.UIConfigModel;
import com.bytedance.live.sdk.player.model.vo.generate.ActivityResult;
import com.bytedance.live.sdk.player.model.vo.generate.Basic;
import com.bytedance.live.sdk.util.ServerUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UIConfigManager {

    private UIConfigModel uiConfigModel;
    private ObservableDataObserver<UIConfigModel> dataObserver;
    /**
     * Forwards every change with its property id, so observers can tell which field of the model
     * changed.
     */
    private Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            dataObserver.onDataChanged(uiConfigModel,propertyId);
        }
    };
    private AbstractRoomServer server;
    private EventBus eventBus;


    public UIConfigManager(AbstractRoomServer server) {
        this.server = server;
        // The bus is captured once, so destroy unregisters from the same bus that was registered
        // here.
        this.eventBus = server.getEventBus();
        this.dataObserver = new ObservableDataObserver<>();
        uiConfigModel = new UIConfigModel();
        uiConfigModel.addOnPropertyChangedCallback(callback);
        BusHelper.register(eventBus,this);
    }

    @Subscribe
    public void onEvent(MessageWrapper message) {
        if (message.mCode == MessageWrapper.Code.POLLING_DATA) {
            // Relies on RoomDataLooper storing the new response on the server before posting this
            // message.
            ActivityResult activityResult = server.getActivityResponse().getResult();
            Basic basic = activityResult.getBasic();

            uiConfigModel.setCommonFontColor(ServerUtil.getConfigColor(basic.getFontColor(), 0));
            boolean isColorSync = ServerUtil.is(basic.getIsColorSync());
            uiConfigModel.setColorSync(isColorSync);
        }
    }

    public ObservableDataObserver<UIConfigModel> getDataObserver() {
        return dataObserver;
    }

    public UIConfigModel getUiConfigModel() {
        return uiConfigModel;
    }

    /**
     * Clearing listeners first stops callbacks reaching observers while the model and bus are
     * detached.
     */
    public void destroy(){
        dataObserver.clearListeners();
        uiConfigModel.removeOnPropertyChangedCallback(callback);
        BusHelper.unRegister(eventBus,this);
    }
}
