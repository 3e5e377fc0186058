/*
 * Lazily fills a shared static table that maps numeric error codes to Chinese message strings, and
 * looks up entries in it. generateHashMap must run before getMessage, since the table starts empty
 * and getMessage only reads it.
 */
package com.pelnedex.business.bean.ai;

import java.util.HashMap;

public class AliErrorMessage {

    /**
     * Shared by all callers and filled only by generateHashMap.
     */
    private static HashMap<Integer,String> messageHashMap = new HashMap<>();

    public  static void generateHashMap(){
        // The size check makes repeat calls do nothing, so each code is inserted once however
        // often this runs.
        if(messageHashMap.size() == 0){
            messageHashMap.put(240080,"初始化引擎超时");
            messageHashMap.put(240081,"设置参数超时");
            messageHashMap.put(240082,"设置唤醒词超时");
            messageHashMap.put(240083,"选择录音设备超时");
            messageHashMap.put(240084,"结束对话超时");
            messageHashMap.put(240085,"结束引擎超时");
            messageHashMap.put(240086,"取消动态唤醒词超时");
            messageHashMap.put(240087,"增加动态唤醒词超时");
            messageHashMap.put(240100,"引擎接口调用超时");
            messageHashMap.put(240101,"API层接口调用超时");
            messageHashMap.put(240060,"创建对话助手实例失败");
            messageHashMap.put(240061,"发起对话助手请求失败");
            messageHashMap.put(240062,"服务端发生错误");
            messageHashMap.put(240063,"创建ssl实例错误");
            messageHashMap.put(240064,"ssl连接失败");
            messageHashMap.put(240065,"HTTP连接失败");
            messageHashMap.put(240066,"DNS解析失败");
            messageHashMap.put(240067,"socket连接失败");
            messageHashMap.put(240068,"服务端无法访问");
            messageHashMap.put(240069,"socket已关闭");
            messageHashMap.put(240070,"鉴权失败");
            messageHashMap.put(240071,"使用客户端传入的IP连接失败");
            messageHashMap.put(240072,"文件转写HTTP发送失败");
            messageHashMap.put(240073,"文件转写HTTP接收失败");
            messageHashMap.put(240074,"文件转写接收内容解析失败");
            messageHashMap.put(240075,"文件转写服务错误");
            messageHashMap.put(240090,"更新客户端信息超时");
            messageHashMap.put(240091,"网络连接超时");
            messageHashMap.put(240092,"获取中间识别结果超时");
            messageHashMap.put(240093,"获取最终识别结果超时");
            messageHashMap.put(240094,"获取对话理解结果超时");
            messageHashMap.put(240095,"获取云端唤醒确认结果超时");
        }
    }

    /**
     * Returns null for a code not in the table, and for every code when generateHashMap has not
     * run; the int key is autoboxed to Integer for the lookup.
     */
    public static String getMessage(int key){
        return  messageHashMap.get(key);
    }
}
