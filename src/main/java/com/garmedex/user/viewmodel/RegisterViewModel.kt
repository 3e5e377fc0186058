/*
 * Backs a registration flow: it checks a dealer store code, loads a dealer's principals, submits
 * the registration, then loads the linked media accounts and sets a default one. Each method
 * launches in viewModelScope, wraps one repository call in execute and collects its result,
 * sending success to a LiveData or callback and failure to showToast. Most failures also post null
 * or false, so observers can tell a failed call from one not yet made. dealerName and dealerId are
 * plain mutable fields that no method here reads.
 */
package com.garmedex.user.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garmedex.base.viewmodel.BaseViewModel
import com.garmedex.common.bean.AuthBean
import com.garmedex.common.bean.PrincipalListBean
import com.garmedex.common.net.execute
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess
import com.garmedex.user.bean.ConfirmMediaListBean
import com.garmedex.user.bean.DealerCheckBean
import com.garmedex.user.bean.RegisterBean
import com.garmedex.user.bean.RegisterRequest
import com.garmedex.user.bean.SetDefaultMediaAccountRequest
import javax.inject.Inject
import kotlinx.coroutines.launch

class RegisterViewModel @Inject constructor(
    private val repository: RegisterRepository,
    application: Application
) : BaseViewModel(application) {

    /**
     * Holds the result of the last store code check; null after a failed check.
     */
    val dealerStoreLiveData = MutableLiveData<DealerCheckBean?>()

    val registerLiveData = MutableLiveData<RegisterBean?>()

    /**
     * Grouped media accounts; null on failure, and an empty list when no account has origin "1" or
     * "2".
     */
    val mediaAccountLiveData = MutableLiveData<List<ConfirmMediaListBean?>?>()

    /**
     * True once the default account has been set, false when the call failed.
     */
    val setDefaultAccountLiveData = MutableLiveData<Boolean>()

    var dealerName: String? = null
    var dealerId: String? = null

    /**
     * callBack runs on both success and failure, right after the LiveData is posted, so the caller
     * is released whatever the outcome.
     */
    fun checkDealerStoreCode(dealerStoreCode: String, callBack: () -> Unit) {
        viewModelScope.launch {
            execute {
                repository.checkDealerStoreCode(dealerStoreCode)
            }.collect {
                it.onSuccess {
                    dealerStoreLiveData.postValue(it)
                    callBack.invoke()
                }
                it.onFailure {
                    showToast.postValue(it?.message.orEmpty())
                    dealerStoreLiveData.postValue(null)
                    callBack.invoke()
                }
            }
        }
    }

    fun register(
        dealerId: String,
        userName: String,
        phone: String,
        dealerName: String,
        verifyCode: String,
        principalId: String
    ) {
        // Set with value rather than postValue, so this must be called on the main thread; it is
        // cleared on the first collected result.
        isLoading.value = true
        viewModelScope.launch {
            execute {
                repository.register(
                    RegisterRequest(
                        dealerId,
                        dealerName,
                        phone,
                        userName,
                        verifyCode,
                        principalId
                    )
                )
            }.collect {
                isLoading.value = false
                it.onSuccess {
                    registerLiveData.postValue(it)
                }
                it.onFailure {
                    showToast.postValue(it?.message.orEmpty())
                    registerLiveData.postValue(null)
                }
            }
        }

    }

    /**
     * callBack runs only on success with a non-null list; on failure only a toast is shown and the
     * caller gets no callback.
     */
    fun principalList(dealerId: String, callBack: (List<PrincipalListBean>) -> Unit) {
        isLoading.value = true
        viewModelScope.launch {
            execute {
                repository.principalList(dealerId)
            }.collect {
                isLoading.value = false
                it.onSuccess {
                    if (it != null) {
                        callBack.invoke(it)
                    }
                }
                it.onFailure {
                    showToast.postValue(it?.message.orEmpty())
                }
            }
        }
    }

    fun getMediaList() {
        viewModelScope.launch {
            execute {
                repository.getMediaList()
            }.collect {
                it.onSuccess {
                    // Raw AuthBean items are grouped before posting, so observers only ever see
                    // the grouped form.
                    val convertMediaAccountList = convertMediaAccountList(it)
                    mediaAccountLiveData.postValue(convertMediaAccountList)
                }
                it.onFailure {
                    showToast.postValue(it?.message.orEmpty())
                    mediaAccountLiveData.postValue(null)
                }
            }
        }
    }

    // Groups the accounts by origin: "1" into type 1, "2" into type 2; other origins are skipped.
    private fun convertMediaAccountList(it: List<AuthBean>?): List<ConfirmMediaListBean?> {
        val mediaList = mutableListOf<ConfirmMediaListBean?>()
        // The first account of an origin creates its group; later accounts of that origin are
        // appended to the same list.
        var douyinBean: ConfirmMediaListBean? = null
        var ksBean: ConfirmMediaListBean? = null
        it?.forEach {
            when (it.origin) {
                "1" -> {
                    if (douyinBean == null) {
                        douyinBean = ConfirmMediaListBean(1, mutableListOf<AuthBean>().apply {
                            add(it)
                        })
                    } else {
                        douyinBean?.accountList?.add(it)
                    }
                }
                "2" -> {
                    if (ksBean == null) {
                        ksBean = ConfirmMediaListBean(2, mutableListOf<AuthBean>().apply {
                            add(it)
                        })
                    } else {
                        ksBean?.accountList?.add(it)
                    }
                }
            }
        }

        // Type 1 is always added before type 2, whatever order the accounts arrived in, and an
        // origin with no accounts adds no group.
        douyinBean?.let { mediaList.add(it) }
        ksBean?.let { mediaList.add(it) }
        return mediaList
    }

    /**
     * No loading state is shown for this call; the outcome is reported only as a boolean plus a
     * toast on failure.
     */
    fun setDefaultMediaAccount(request: SetDefaultMediaAccountRequest) {
        viewModelScope.launch {
            execute {
                repository.setDefaultMediaAccount(request)
            }.collect {
                it.onSuccess {
                    setDefaultAccountLiveData.postValue(true)
                }
                it.onFailure {
                    setDefaultAccountLiveData.postValue(false)
                    showToast.postValue(it?.message.orEmpty())
                }
            }
        }
    }

}
