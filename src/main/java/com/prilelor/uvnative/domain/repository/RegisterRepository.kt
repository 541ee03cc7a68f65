package com.prilelor.uvnative.domain.repository

import com.syrania.library.network.utils.Resource
import com.prilelor.uvnative.data.remote.dto.register.RegisterRequestDto
import com.prilelor.uvnative.data.remote.dto.user.UserDto

interface RegisterRepository {
    /**
     * Takes language alongside the request DTO; the outcome is wrapped in Resource.
     */
    suspend fun register(registerRequestDto: RegisterRequestDto, language: String): Resource<UserDto>
}
