/*
 * Gathers shared string keys and int codes in one place, so code that writes a value and code that
 * reads it use the same literal. The strings are dotted or underscored names. The ints fall into
 * separate groups of request codes, source-page codes and type codes, and their values overlap
 * across groups.
 */
package com.galrarel.meishe.logic.constant;

public class PagerConstants {
    public static final String USER_NAME = "user_name";
    /**
     * Request codes run from 1 to 5 with no gaps, and the same numbers appear in other groups
     * below, so a code is unique only within its own group.
     */
    public static final int REQUEST_CODE_1 = 1;
    public static final int REQUEST_CODE_2 = 2;
    public static final int REQUEST_CODE_3 = 3;
    public static final int REQUEST_CODE_4 = 4;
    public static final int REQUEST_CODE_REPLACE = 5;

    public static final String TEMPLATE_RATIO = "template.ratio";
    public static final String TEMPLATE_PATH = "template.path";
    public static final String BUNDLE_DATA = "bundle.data";
    public static final String BUNDLE_PUBLISH_DATA = "BUNDLE_PUBLISH_DATA";
    public static final String ASSET_TYPE = "asset.type";
    public static final String TITLE_ID = "title.id";
    public static final String MEDIA_PATH = "media.path";
    public static final String MEDIA_TYPE = "media.type";
    public static final String SELECTED_TYPE = "selected.type";
    public static final String CATEGORY_ID = "category.id";
    public static final String NEXT_PAGE_ACTION = "next.action";
    public static final String DATA_TEMPLATE = "template";
    public static final String TEMPLATE_ID = "template.id";
    public static final String TEMPLATE_CLIP = "template.clip";
    public static final String TEMPLATE_CLIP_LIST = "template.clip.list";
    public static final String TEMPLATE_CLIP_DATA = "clip.data";
    public static final String TEMPLATE_IS_FROM_MINE = "template.is.from.mine";
    public static final String ROUND_MUSIC_PATH = "round_music";
    public static final String ROUND_MUSIC_LIST = "round_music_list";
    public static final String ROUND_MUSIC_NAME = "round_music_name";
    public static final String IN_TRIM = "in_trim";
    public static final String OUT_TRIM = "out_trim";
    /**
     * Source-page values run from 0 to 4, and FROM_MAIN_PAGE shares the value 0 with TYPE_DEFAULT.
     */
    public static final int FROM_MAIN_PAGE = 0;
    public static final int FROM_MATERIAL_SELECTED = 1;
    public static final int FROM_DRAFT_EDIT = 2;
    public static final int FROM_FEED_BACK_PAGE = 3;
    public static final int FROM_DRAFT_EDIT_REPLACE = 4;
    public static final String FROM_PAGE = "from_page";
    public static final String BUNDLE_SAVE_DRAFT = "save_draft";
    /**
     * The value is "uri", not "url", so a lookup must go through this constant and not through the
     * spelling of its name.
     */
    public static final String URL = "uri";
    public static final String FILE_PATH = "file.path";
    public static final String START_TIME = "start.time";
    /**
     * TYPE_DEFAULT is declared last but holds 0, below the other two types, which take 1 and 2.
     */
    public static final int TYPE_ONE_FINISH = 1;
    public static final int TYPE_ADD_SOME = 2;
    public static final int TYPE_DEFAULT = 0;
    public static final String DRAFT_PATH = "draft_path";
    public static final String DEALER_NAME = "dealerName";
}
