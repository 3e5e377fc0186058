/*
 * Thin pass-through layer for registration screens: each suspend method forwards its argument to
 * UserService, or for the media list to CommonService. It returns the server's BaseResponse
 * unchanged, with no wrapping, caching or error handling here. It covers the dealer store code
 * check, registration, the dealer's principal list, the media list and setting the default media
 * account.
 */
package com.garmedex.user.viewmodel

import com.garmedex.common.bean.AuthBean
import com.garmedex.common.bean.PrincipalListBean
import com.garmedex.common.net.CommonService
import com.garmedex.network.bean.BaseResponse
import com.garmedex.user.bean.DealerCheckBean
import com.garmedex.user.bean.RegisterBean
import com.garmedex.user.bean.RegisterRequest
import com.garmedex.user.bean.SetDefaultMediaAccountRequest
import com.garmedex.user.net.UserService

import javax.inject.Inject

class RegisterRepository @Inject constructor(private val service: UserService,private val commonService: CommonService) {

    suspend fun checkDealerStoreCode(dealerStoreCode: String): BaseResponse<DealerCheckBean> {

        return service.checkDealerStoreCode(dealerStoreCode)
    }

    suspend fun register(registerRequest: RegisterRequest): BaseResponse<RegisterBean> {

        return service.register(registerRequest)

    }

    suspend fun principalList(dealerId: String): BaseResponse<List<PrincipalListBean>> {

        return service.principalList(dealerId)
    }

    /**
     * The only method that uses commonService; the media list comes from its auth-list call.
     */
    suspend fun getMediaList():BaseResponse<List<AuthBean>>{
        return commonService.getAuthList()
    }

    suspend fun setDefaultMediaAccount(request: SetDefaultMediaAccountRequest): BaseResponse<Any> {
        return service.setDefaultMediaAccount(request)
    }
}
