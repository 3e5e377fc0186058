/*
 * Shared constants: string keys for passing project and media parameters between screens, small
 * int codes for play state, practice type and slide layout, request and result codes, and the
 * capture route path.
 */
package com.pelnedex.business.constant;

public class Common {
    public static final String MEDIA_DATA = "media_data";

    //对应的获取项目参数的字段
    public static final String TIPS = "tips";
    public static final String TAGS = "tags";
    public static final String TYPE = "type";
    public static final String URL = "url";
    public static final String COVER_PATH = "cover_path";
    public static final String TitleFirst = "TitleFirst";
    public static final String TitleSecond = "TitleSecond";
    public static final String DURATION = "duration";
    public static final String PATH = "path";
    public static final String ID = "id";
    public static final String USER_NAME = "userName";
    public static final String CHOOSE = "choose";
    public static final String SINGLE_TAG = "single_tag";
    public static final String TYPES = "types";
    public static final String LIST = "list";
    public static final String TOKEN = "token";
    public static final String PASSWORD = "password";
    /**
     * Unlike the other keys, this value is uppercase; key lookups are case sensitive, so it must
     * be matched exactly.
     */
    public static final String DATA = "DATA";
    public static final String MUSIC_DATA = "musicData";
    public static final String TYPE1 = "type1";
    public static final String TYPE2 = "type2";
    public static final String CIRCLE_ID = "circle_id";
    public static final String USER = "user";
    public static final String IS_INVARIANT = "is_invariant";


    /**
     * Play states use 0 to 3, and choose takes 4; ChooseVideo and ppt_nothing are also 4, so
     * values are distinct only within their own group.
     */
    public  final static int choose =4;
    public  final static int play_no =0;
    public  final static int playAlready =1;
    public  final static int playing =2;
    public  final static int canNoPlay =3;

    //已练习
    public static final int TypeFollow = 1;
    //已完成
    public static final int TypeHomeWork = 2;

    public final static int ppt_title = 1;
    public final static int ppt_img = 2;
    public final static int ppt_all = 3;
    public final static int ppt_nothing = 4;
    //登录
    public static final int NeedLogin=10;
    /**
     * A result code value, kept apart from NeedLogin's 10.
     */
    public static final int RESULT_FINISH=64;   //结束
    //拍摄对应路由
    public static final String RECORD= "/activity/OnlyRecordVideoActivity";
    //导入视频
    public static final int ChooseVideo =4;
}
