package androidx.databinding;

/**
 * What the data-binding compiler writes for an app: the mapper DataBindingUtil loads, holding the
 * mappers of the modules in the build (each module's mapper adds its own dependencies).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        addMapper(new com.garmedex.bd_live.DataBinderMapperImpl());
        addMapper(new com.garmedex.base.DataBinderMapperImpl());
        addMapper(new com.garmedex.common.DataBinderMapperImpl());
        addMapper(new com.garmedex.aliyun_player.DataBinderMapperImpl());
        addMapper(new com.garmedex.video_photo_preview.DataBinderMapperImpl());
        addMapper(new com.garmedex.view_dialog.DataBinderMapperImpl());
        addMapper(new com.garmedex.douyin_share.DataBinderMapperImpl());
        addMapper(new com.garmedex.download_util.DataBinderMapperImpl());
        addMapper(new com.garmedex.user.DataBinderMapperImpl());
        addMapper(new com.garmedex.loadh5page.DataBinderMapperImpl());
        addMapper(new com.garmedex.rank.DataBinderMapperImpl());
        addMapper(new com.garmedex.marketing.DataBinderMapperImpl());
        addMapper(new com.garmedex.template.DataBinderMapperImpl());
        addMapper(new com.garmedex.aivideo.DataBinderMapperImpl());
    }
}
