/*
 * Builds a new TimeLineUtils on each get(), with the CaseDao its provider returns at that moment.
 */
package com.garmedex.template.utils;

import com.garmedex.room.dao.CaseDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TimeLineUtils_Factory implements Factory<TimeLineUtils> {
  private final Provider<CaseDao> daoProvider;

  public TimeLineUtils_Factory(Provider<CaseDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public TimeLineUtils get() {
    // The provider is asked again on every call, so whether instances share a dao depends on how
    // that provider is bound.
    return newInstance(daoProvider.get());
  }

  public static TimeLineUtils_Factory create(Provider<CaseDao> daoProvider) {
    return new TimeLineUtils_Factory(daoProvider);
  }

  public static TimeLineUtils newInstance(CaseDao dao) {
    return new TimeLineUtils(dao);
  }
}
