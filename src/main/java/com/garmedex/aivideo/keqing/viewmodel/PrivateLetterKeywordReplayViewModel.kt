/*
 * Exposes KeQingRepository's keyword auto-reply operations to the UI, with one LiveData per
 * operation. Each public method starts a coroutine in viewModelScope, runs one repository call
 * through executeReturnCommonBean and assigns the resulting CommonPageStatusBean to its matching
 * LiveData. No method returns a value, so results reach the screen only through the LiveData it
 * observes. The methods share no state and need no call order.
 */
package com.garmedex.aivideo.keqing.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garmedex.aivideo.keqing.data.KeQingRepository
import com.garmedex.base.viewmodel.BaseViewModel
import com.garmedex.common.bean.dto.KeywordRule
import com.garmedex.common.bean.dto.KeywordRuleStatistics
import com.garmedex.common.bean.params_body.KeywordCreate
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.net.executeReturnCommonBean
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Built by injection with the repository and the Application passed up to BaseViewModel.
 */
class PrivateLetterKeywordReplayViewModel @Inject constructor(
    private val repository: KeQingRepository,
    application: Application
) : BaseViewModel(application) {

    //创建关键字
    var keywordCreateLiveData: MutableLiveData<CommonPageStatusBean<String>> = MutableLiveData()
        /**
         * private set keeps each LiveData instance fixed for the ViewModel's lifetime, so
         * observers registered once keep receiving every later result.
         */
        private set

    //删除关键字
    var deleteKeywordRuleLiveData: MutableLiveData<CommonPageStatusBean<String>> = MutableLiveData()
        private set

    //一键放弃自动回复
    var giveUpKeywordRuleLiveData: MutableLiveData<CommonPageStatusBean<String>> = MutableLiveData()
        private set

    //是否弹窗
    var isPopupWindowKeywordRuleLiveData: MutableLiveData<CommonPageStatusBean<Boolean>> =
        MutableLiveData()
        /**
         * Carries a Boolean result, unlike the String results of the create, delete and toggle
         * calls.
         */
        private set

    // 一键配置自动回复
    var oneClickConfigKeywordRuleLiveData: MutableLiveData<CommonPageStatusBean<String>> =
        MutableLiveData()
        private set

    //获取关键字列表
    var keywordRuleListLiveData: MutableLiveData<CommonPageStatusBean<KeywordRule>> =
        MutableLiveData()
        /**
         * The list result is typed as a single KeywordRule bean, the same type used for the
         * template list and the single-rule lookup below.
         */
        private set

    //获取关键字模板列表
    var keywordModelListLiveData: MutableLiveData<CommonPageStatusBean<KeywordRule>> =
        MutableLiveData()
        private set

    //获取关键字统计数
    var keyWordRuleStatisticsLiveData: MutableLiveData<CommonPageStatusBean<KeywordRuleStatistics>> =
        MutableLiveData()
        private set

    //编辑关键字
    var editKeywordRuleLiveData: MutableLiveData<CommonPageStatusBean<String>> = MutableLiveData()
        private set

    //切换全部自动回复开关
    var switchKeywordRuleAllLiveData: MutableLiveData<CommonPageStatusBean<String>> =
        MutableLiveData()
        private set

    //查询自动回复开关
    var keywordRuleSwitchLiveData: MutableLiveData<CommonPageStatusBean<Boolean>> =
        MutableLiveData()
        private set

    //切换自动回复开关
    var switchKeywordRuleLiveData: MutableLiveData<CommonPageStatusBean<String>> =
        MutableLiveData()
        private set

    //获取单条关键字
    var keywordRuleLiveData: MutableLiveData<CommonPageStatusBean<KeywordRule>> = MutableLiveData()
        private set

    /**
     * 创建关键字
     */
    fun keywordCreate(entity: KeywordCreate) {
        // viewModelScope dispatches on the main thread, so assigning value directly is allowed.
        // The job is cancelled when the ViewModel is cleared, and in that case no result is
        // posted.
        viewModelScope.launch {
            // Only the bean returned by executeReturnCommonBean is stored, so observers learn the
            // outcome solely from its contents.
            keywordCreateLiveData.value = executeReturnCommonBean {
                repository.keywordCreate(entity)
            }
        }
    }


    /**
     * 删除关键字
     */
    fun deleteKeywordRule(ruleId: String) {
        // Calls are not deduplicated. Two quick deletes launch two coroutines, and the LiveData
        // keeps whichever result finishes last.
        viewModelScope.launch {
            deleteKeywordRuleLiveData.value = executeReturnCommonBean {
                repository.deleteKeywordRule(ruleId)
            }
        }
    }

    /**
     * 一键放弃自动回复
     */
    fun giveUpKeywordRule() {
        viewModelScope.launch {
            giveUpKeywordRuleLiveData.value = executeReturnCommonBean {
                repository.giveUpKeywordRule()
            }
        }
    }

    /**
     * 是否弹窗
     */
    fun isPopupWindowKeywordRule() {
        viewModelScope.launch {
            isPopupWindowKeywordRuleLiveData.value = executeReturnCommonBean {
                repository.isPopupWindowKeywordRule()
            }
        }
    }

    /**
     * 一键配置自动回复
     */
    fun oneClickConfigKeywordRule() {
        viewModelScope.launch {
            oneClickConfigKeywordRuleLiveData.value = executeReturnCommonBean {
                repository.oneClickConfigKeywordRule()
            }
        }
    }

    /**
     * 获取关键字列表
     */
    fun getKeywordRuleList() {
        // None of the mutating methods reload this list, so getKeywordRuleList must be called
        // again to see their effect.
        viewModelScope.launch {
            keywordRuleListLiveData.value = executeReturnCommonBean {
                repository.getKeywordRuleList()
            }
        }
    }

    /**
     * 关键字模板列表
     */
    fun getKeywordModelList() {
        viewModelScope.launch {
            keywordModelListLiveData.value = executeReturnCommonBean {
                repository.getKeywordModelList()
            }
        }
    }

    /**
     * 关键字统计数
     */
    fun getKeyWordRuleStatistics() {
        viewModelScope.launch {
            keyWordRuleStatisticsLiveData.value = executeReturnCommonBean {
                repository.getKeyWordRuleStatistics()
            }
        }
    }

    /**
     * 编辑关键字
     */
    fun editKeywordRule(entity: KeywordCreate) {
        // Takes the same KeywordCreate body as keywordCreate; only the repository method differs.
        viewModelScope.launch {
            editKeywordRuleLiveData.value = executeReturnCommonBean {
                repository.editKeywordRule(entity)
            }
        }
    }

    /**
     * 切换全部自动回复开关
     */
    fun switchKeywordRuleAll() {
        // Takes no argument, so the state the toggle moves to is decided by the repository call
        // rather than passed from here. getKeywordRuleSwitch reads that state back into
        // keywordRuleSwitchLiveData.
        viewModelScope.launch {
            switchKeywordRuleAllLiveData.value = executeReturnCommonBean {
                repository.switchKeywordRuleAll()
            }
        }
    }

    /**
     * 查询自动回复开关
     */
    fun getKeywordRuleSwitch() {
        viewModelScope.launch {
            keywordRuleSwitchLiveData.value = executeReturnCommonBean {
                repository.getKeywordRuleSwitch()
            }
        }
    }

    /**
     * 切换自动回复开关
     */
    fun switchKeywordRule(ruleId: String) {
        // Toggles one rule by id and posts to switchKeywordRuleLiveData, which is separate from
        // the all-rules switch LiveData.
        viewModelScope.launch {
            switchKeywordRuleLiveData.value = executeReturnCommonBean {
                repository.switchKeywordRule(ruleId)
            }
        }
    }

    /**
     * 获取单条关键自动回复
     */
    fun getKeywordRule(ruleId: String) {
        // A single rule fetched by ruleId lands in keywordRuleLiveData, apart from the list
        // LiveData, so list and detail observers do not overwrite each other.
        viewModelScope.launch {
            keywordRuleLiveData.value = executeReturnCommonBean {
                repository.getKeywordRule(ruleId)
            }
        }
    }
}
