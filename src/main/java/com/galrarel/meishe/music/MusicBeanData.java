/*
 * Plain track data holder; its string fields default to empty.
 */
package com.galrarel.meishe.music;

public class MusicBeanData {
    public String id = "";//歌曲标号
    public String music_name = "";//歌曲名称
    public String music_url = "";//歌曲地址
    public int time_length;//歌曲时间
    public String category_name = "";
}
