/*
 * invoke takes a FlowCollector of login responses but emits nothing to it and returns at once.
 */
package com.prilelor.uvnative.domain.use_case.auth

import com.syrania.library.network.utils.Resource
import com.prilelor.uvnative.data.remote.dto.login.LoginResponseDto
import kotlinx.coroutines.flow.FlowCollector

class AuthWithFaceBookUseCase {
    suspend operator fun invoke(response: FlowCollector<Resource<LoginResponseDto>>) {

    }
}
