/*
 * Carries MQTT connection settings: endpoint, instance id, access credentials, client id,
 * per-channel group ids, and the topics each client subscribes to.
 */
package com.garmedex.common.bean

data class MqttBean(
    val instance_id: String,//阿里云MQTT服务的实例id
    val end_point: String,//阿里云MQTT客户端对应的需要接入的EndPoint
    val access_key: String,
    val secret_key: String,//阿里云接入连接的账户密码AK.和Sk
    val client_id: String,//阿里云MQTT所需要的ClientId
    val user_name: String,
    val password: String,//用户名和密码身份鉴权
    val aliyun_notice: Any?,//阿里云通知消息模板
    val gid: GidBean,//各个环节的gid,用于订阅使用
    val client_subscribe: ClientSubscribeBean
) {
    /**
     * chat is Any?, so callers must cast it before use.
     */
    data class GidBean(
        val h5Live: String,//直播客户端监听的gid
        val chat: Any?
    )

    /**
     * Any channel, and any topic or QoS field inside it, may be null.
     */
    data class ClientSubscribeBean(
        val chat: ChatBean?,//聊天客户端需要订阅的消息
        val live: LiveBean?,//直播弹幕客户端需要订阅的消息
        val fansToShop: FansToShopBean?
    ) {
        data class ChatBean(
            val rootTopic: String?,
            val subTopic: String?,
            val qosLevel: Int?
        )

        /**
         * Live names its second topic bulletTopic where the other channels use subTopic.
         */
        data class LiveBean(
            val rootTopic: String?,
            val bulletTopic: String?,//订阅的消息子主题
            val qosLevel: Int?
        )

        data class FansToShopBean(
            val qosLevel: Int?,
            val rootTopic: String?,
            val subTopic: String?
        )
    }
}
