/*
 * Builds a new EventCompetitionRepository around a CollegeService taken from a Dagger Provider;
 * get() asks the Provider afresh each time, and newInstance builds one directly from a service
 * already in hand.
 */
package com.garmedex.college.contest.viewmodel_respository;

import com.garmedex.college.net.CollegeService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventCompetitionRepository_Factory implements Factory<EventCompetitionRepository> {
  private final Provider<CollegeService> serviceProvider;

  public EventCompetitionRepository_Factory(Provider<CollegeService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  /**
   * This factory keeps no instance, so each get() constructs another repository.
   */
  @Override
  public EventCompetitionRepository get() {
    return newInstance(serviceProvider.get());
  }

  public static EventCompetitionRepository_Factory create(
      Provider<CollegeService> serviceProvider) {
    return new EventCompetitionRepository_Factory(serviceProvider);
  }

  public static EventCompetitionRepository newInstance(CollegeService service) {
    return new EventCompetitionRepository(service);
  }
}
