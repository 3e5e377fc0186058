/*
 * Sets up and runs two MQTT client connections over TCP, keyed "LIVE" and "CHAT", and keeps each
 * client and its connect options in maps so that subscribe, disconnect and release calls can find
 * them later. initLiveMqtt and initChatMqtt build the options from a MqttBean, install a callback
 * and connect; when the connect succeeds, the topics named in the bean are subscribed at QoS 1.
 * Live messages go straight to onMessageArrived. Chat payloads are parsed as JSON and routed by
 * mq_type to the chat callbacks and RxBus events. isChatConnected and isChatConnecting follow the
 * chat connection through connect, failure and loss.
 */
package com.garmedex.mqtt.util

import android.content.Context
import android.util.Log

import com.garmedex.common.bean.MqttBean
import com.garmedex.common.rx_bus.RxBean
import com.garmedex.common.rx_bus.RxBus

import org.eclipse.paho.android.service.MqttAndroidClient
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.json.JSONObject

class MqttUtil {
    companion object {
        /**
         * These keys select an entry in both maps; FANS is not used by any method here.
         */
        const val MAP_KEY_LIVE = "LIVE"
        const val MAP_KEY_CHAT = "CHAT"
        const val MAP_KEY_FANS = "FANS"
        /**
         * One shared instance, created on first access under a lock, so both connections and all
         * callbacks live in a single object.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MqttUtil() }
    }

    /**
     * Holds at most one client per key; calling an init method again replaces the earlier client
     * without disconnecting it.
     */
    private val mqttAndroidClientMap by lazy { mutableMapOf<String, MqttAndroidClient>() }
    private val mqttConnectOptionsMap by lazy { mutableMapOf<String, MqttConnectOptions>() }
    /**
     * Set true only in chatConnect's onSuccess, and set false on connect failure, on a thrown
     * connect error and on connection loss.
     */
    var isChatConnected = false
    var isChatConnecting = false

    /**
     * The lateinit callbacks are optional: each call site checks isInitialized first, so leaving
     * one unset just skips that delivery.
     */
    lateinit var onChatArrived: ((String) -> Unit)
    lateinit var onMessageArrived: ((String?, MqttMessage?) -> Unit)
    lateinit var onMainChatArrived: ((String) -> Unit)
    lateinit var onFansToShopArrived: ((String) -> Unit)
    var onChatManagerArrived: ((String) -> Unit)? = null

    /**
     * Builds fresh options for each connection: a 90 second keep-alive, automatic reconnect, and a
     * persistent session (clean session off), so the broker keeps subscriptions across reconnects.
     */
    private fun getMqttConnectOptions(mqttBean: MqttBean): MqttConnectOptions {
        val mqttConnectOptions = MqttConnectOptions()
        mqttConnectOptions.connectionTimeout=MqttConnectOptions.CONNECTION_TIMEOUT_DEFAULT
        mqttConnectOptions.keepAliveInterval=90
        mqttConnectOptions.isAutomaticReconnect=true
        mqttConnectOptions.isCleanSession=false
        // A failure while setting the credentials is only logged, and the options are returned
        // without them.
        try {
            Log.e("mqtt", "user_name->${mqttBean.user_name}")
            mqttConnectOptions.userName = mqttBean.user_name
            mqttConnectOptions.password = mqttBean.password.toCharArray()
        } catch (e: Exception) {
            Log.e("mqtt", "subscribe->setPassword", e)
        }
        return mqttConnectOptions
    }

    fun initLiveMqtt(context: Context, mqttBean: MqttBean) {
        val mqttConnectOptions = getMqttConnectOptions(mqttBean)
        val mqttAndroidClient = MqttAndroidClient(context, "tcp://${mqttBean.end_point}", mqttBean.client_id)
        mqttAndroidClientMap[MAP_KEY_LIVE] = mqttAndroidClient
        mqttConnectOptionsMap[MAP_KEY_LIVE] = mqttConnectOptions
        mqttAndroidClient.setCallback(object : MqttCallback {
            override fun connectionLost(cause: Throwable?) {
                Log.e("mqtt", "connectionLost")
                if (!mqttConnectOptions.isAutomaticReconnect) while(true){
                    try {
                        Thread.sleep(1000)
                        this@MqttUtil.crmConnect(mqttAndroidClient,mqttConnectOptions,mqttBean)
                        break
                    }catch (e:Exception){
                        continue
                    }
                }
            }

            override fun messageArrived(topic: String?, message: MqttMessage?) {
                // The isInitialized check avoids an UninitializedPropertyAccessException when no
                // handler has been set.
                if (this@MqttUtil::onMessageArrived.isInitialized) {
                    onMessageArrived.invoke(topic, message)
                }
            }

            override fun deliveryComplete(token: IMqttDeliveryToken?) {
                Log.e("mqtt", "deliveryComplete")
            }
        })
        // The callback is installed before connecting so that no early message or loss event is
        // missed.
        crmConnect(mqttAndroidClient, mqttConnectOptions, mqttBean)
    }

    /**
     * The connect is asynchronous: subscriptions happen only in onSuccess, and both an async
     * failure and a synchronous exception are only logged.
     */
    private fun crmConnect(mqttAndroidClient: MqttAndroidClient, mqttConnectOptions: MqttConnectOptions, mqttBean: MqttBean) {
        try {
            mqttAndroidClient.connect(mqttConnectOptions, null, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken) {
                    Log.w("mqtt", "connect->onSuccess")
                    // A missing live config gives an empty topic string, which is still passed to
                    // subscribeToTopic.
                    subscribeToTopic(MAP_KEY_LIVE, mqttBean.client_subscribe?.live?.rootTopic ?: "")
                    subscribeToTopic(MAP_KEY_LIVE, mqttBean.client_subscribe?.live?.bulletTopic ?: "")
                }

                override fun onFailure(asyncActionToken: IMqttToken, exception: Throwable) {
                    Log.e("mqtt", "connect->onFailure", exception)
                }
            })
        } catch (e: Exception) {
            Log.e("mqtt", "connect->exception", e)
        }
    }


    /**
     * Stores the chat client and options under CHAT, installs a callback that decodes JSON chat
     * messages, then connects; exceptions rethrown by chatConnect are caught here and printed.
     */
    fun initChatMqtt(context: Context, mqttBean: MqttBean) {
        Log.e("mqtt", "tcp://${mqttBean.end_point}")
        Log.e("mqtt", "client_id->${mqttBean.client_id}")
        val mqttAndroidClient = MqttAndroidClient(context, "tcp://${mqttBean.end_point}", mqttBean.client_id)
        mqttAndroidClientMap[MAP_KEY_CHAT] = mqttAndroidClient
        val mqttConnectOptions = getMqttConnectOptions(mqttBean)
        mqttConnectOptionsMap[MAP_KEY_CHAT] = mqttConnectOptions
        mqttAndroidClient.setCallback(object : MqttCallback {
            override fun connectionLost(cause: Throwable?) {
                Log.e("mqtt", "connectionLost Chat")
                // On loss, the chat client's resources are unregistered and a "mqtt_connect_lost"
                // event is posted, so listeners must call initChatMqtt again to reconnect.
                this@MqttUtil.isChatConnected = false
                this@MqttUtil.release(MAP_KEY_CHAT)
                RxBus.getIntanceBus().post(RxBean<Any>("mqtt_connect_lost"))
            }

            override fun messageArrived(topic: String?, messageParam: MqttMessage?) {
                if (messageParam != null) {
                    try {
                        // The payload is decoded as UTF-8, and an empty payload is ignored.
                        var strMsg = String(messageParam.payload, Charsets.UTF_8)
                        if (strMsg.isNotEmpty()) {
                            Log.e("mqtt", strMsg)
                            val jsonObject = JSONObject(strMsg)
                            if (jsonObject.has("mq_type")) {
                                // optInt returns 0 for a non-numeric value; any type other than 1
                                // or 2 matches no branch and the message is dropped.
                                val mqType = jsonObject.optInt("mq_type")
                                when (mqType) {
                                    //普通消息
                                    1 -> {
                                        // For type 1 only the "chat" field is forwarded, e.g.
                                        // {"mq_type":1,"chat":"hi"} delivers "hi"; optString gives
                                        // an empty string if the field is absent.
                                        strMsg = jsonObject.optString("chat")
                                        if (this@MqttUtil::onMainChatArrived.isInitialized) {
                                            this@MqttUtil.onMainChatArrived.invoke(strMsg)
                                        }
                                        if (this@MqttUtil::onChatArrived.isInitialized) {
                                            this@MqttUtil.onChatArrived.invoke(strMsg)
                                        }
                                        this@MqttUtil.onChatManagerArrived?.invoke(strMsg)
                                        RxBus.getIntanceBus().post(RxBean("chat_mqtt_message", strMsg))
                                    }
                                    //给门店的消息
                                    2 -> {
                                        strMsg = jsonObject.optString("fans_to_shop")
                                        if (this@MqttUtil::onFansToShopArrived.isInitialized) {
                                            this@MqttUtil.onFansToShopArrived.invoke(strMsg)
                                        }
                                        RxBus.getIntanceBus().post(RxBean("fans_to_shop_mqtt_message", strMsg))
                                    }
                                }
                            } else {
                                if (this@MqttUtil::onChatArrived.isInitialized) {
                                    this@MqttUtil.onChatArrived.invoke(strMsg)
                                }
                                this@MqttUtil.onChatManagerArrived?.invoke(strMsg)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun deliveryComplete(token: IMqttDeliveryToken?) {
            }
        })
        try {
            chatConnect(mqttAndroidClient, mqttConnectOptions, mqttBean)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Throws(MqttException::class)
    private fun chatConnect(mqttAndroidClient: MqttAndroidClient, mqttConnectOptions: MqttConnectOptions, mqttBean: MqttBean) {
        try {
            // isChatConnecting stays true until one of the listener callbacks or the catch block
            // below clears it.
            this@MqttUtil.isChatConnecting = true
            mqttAndroidClient.connect(mqttConnectOptions, null, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken?) {
                    Log.e("mqtt", "connect->onSuccess")
                    // The chat topic is subscribed before the connected flag is set, and the
                    // subscribe itself completes asynchronously.
                    subscribeToTopic(MAP_KEY_CHAT, mqttBean.client_subscribe.chat?.subTopic ?: "")
                    this@MqttUtil.isChatConnected = true
                    this@MqttUtil.isChatConnecting = false
                }

                override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                    Log.e("mqtt", "connect->onFailure chat")
                    Log.e("mqtt", "connect->onFailure chat--${exception?.message}")
                    this@MqttUtil.isChatConnected = false
                    this@MqttUtil.isChatConnecting = false
                }
            })
        } catch (e: Exception) {
            Log.e("mqtt", "connect->exception")
            this@MqttUtil.isChatConnected = false
            this@MqttUtil.isChatConnecting = false
            RxBus.getIntanceBus().post(RxBean<Any>("mqtt_connect_lost"))
            e.printStackTrace()
            throw e
        }
    }


    /**
     * 订阅Topic的主题
     *
     * @param topic
     */
    private fun subscribeToTopic(mapKey: String, topic: String) {
        try {
            val topicFilter = arrayOf(topic)
            val qos = intArrayOf(1)
            mqttAndroidClientMap[mapKey]?.subscribe(topicFilter, qos, null, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken?) {
                    Log.w("mqtt", "subscribe->$topic-success")
                }

                override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                    Log.e("mqtt", "subscribe->$topic-failed")
                }
            })
        } catch (ex: Exception) {
            Log.e("mqtt", "subscribe->exception", ex)
            // If the subscribe call throws and the client reports not connected, a reconnect with
            // the stored options is attempted; this does not subscribe again.
            val client = mqttAndroidClientMap[mapKey]
            mqttConnectOptionsMap[mapKey]?.let { if (client?.isConnected == false) client.connect(it) }
        }
    }

    /**
     * Disconnects only the chat client; a client that is not connected is logged but still asked
     * to disconnect, and a missing client is a no-op.
     */
    @Throws(MqttException::class)
    fun disconnect() {
        val mqttAndroidClient = mqttAndroidClientMap[MAP_KEY_CHAT]
        if(mqttAndroidClient?.isConnected!=true){
            Log.e("mqtt","disconnect--isConnected-${mqttAndroidClient?.isConnected}")
        }
        mqttAndroidClient?.disconnect()
    }

    /**
     * Unregisters the client's Android resources but leaves its map entry and options in place;
     * errors are printed.
     */
    fun release(mapKey: String) {
        try {
            mqttAndroidClientMap[mapKey]?.unregisterResources()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun releaseAll() {
        try {
            // One exception stops the loop, so clients later in the map are left registered.
            mqttAndroidClientMap.forEach {
                it.value.unregisterResources()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
