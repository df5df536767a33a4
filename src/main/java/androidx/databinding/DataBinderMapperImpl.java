package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.obvovan.main.DataBinderMapperImpl());
    addMapper("com.obvovan.home.DataBinderMapperImpl");
    addMapper("com.obvovan.search.DataBinderMapperImpl");
    addMapper("com.obvovan.profile.DataBinderMapperImpl");
    addMapper("com.obvovan.detail.DataBinderMapperImpl");
    addMapper("com.taldavik.module_videodialog.DataBinderMapperImpl");
    addMapper("com.evnora.module_videoinfo.DataBinderMapperImpl");
  }
}
