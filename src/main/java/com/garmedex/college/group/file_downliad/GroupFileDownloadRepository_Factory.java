/*
 * Gives Dagger GroupFileDownloadRepository objects through a no-argument factory. create returns
 * the single shared factory, and get or newInstance construct a separate repository each time they
 * are called.
 */
package com.garmedex.college.group.file_downliad;

import dagger.internal.Factory;

public final class GroupFileDownloadRepository_Factory implements Factory<GroupFileDownloadRepository> {
  @Override
  public GroupFileDownloadRepository get() {
    return newInstance();
  }

  public static GroupFileDownloadRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GroupFileDownloadRepository newInstance() {
    return new GroupFileDownloadRepository();
  }

  private static final class InstanceHolder {
    private static final GroupFileDownloadRepository_Factory INSTANCE = new GroupFileDownloadRepository_Factory();
  }
}
