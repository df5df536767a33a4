/*
 * Builds the app's merged data-binding mapper: the main module's mapper is added as an instance,
 * and the feature modules' mappers are added by package name.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.obvovan.main.DataBinderMapperImpl());
    addMapper("com.obvovan.home");
    addMapper("com.obvovan.search");
    addMapper("com.obvovan.profile");
    addMapper("com.obvovan.detail");
    addMapper("com.taldavik.module_videodialog");
    addMapper("com.evnora.module_videoinfo");
  }
}
