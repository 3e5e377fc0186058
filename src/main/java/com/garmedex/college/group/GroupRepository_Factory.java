/*
 * Hands Dagger GroupRepository objects. create always returns one shared factory, while get and
 * newInstance build a new repository on every call.
 */
package com.garmedex.college.group;

import dagger.internal.Factory;

public final class GroupRepository_Factory implements Factory<GroupRepository> {
  @Override
  public GroupRepository get() {
    return newInstance();
  }

  public static GroupRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GroupRepository newInstance() {
    return new GroupRepository();
  }

  /**
   * The holder class delays building the shared factory until create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final GroupRepository_Factory INSTANCE = new GroupRepository_Factory();
  }
}
