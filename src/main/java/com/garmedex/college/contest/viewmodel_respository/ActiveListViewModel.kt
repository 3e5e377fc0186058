/*
 * Receives an injected repository but exposes no state or methods of its own.
 */
package com.garmedex.college.contest.viewmodel_respository

import android.app.Application
import com.garmedex.base.viewmodel.BaseViewModel
import javax.inject.Inject

class ActiveListViewModel @Inject constructor(
    private val repository: EventCompetitionRepository,
    application: Application
) : BaseViewModel(application) {

    companion object

}
