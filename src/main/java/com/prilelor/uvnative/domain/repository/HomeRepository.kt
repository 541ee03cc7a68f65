package com.prilelor.uvnative.domain.repository

import com.syrania.library.network.utils.Resource
import com.prilelor.uvnative.data.remote.dto.home.HomeDataDto
import com.prilelor.uvnative.data.remote.dto.search.SearchDataDto

interface HomeRepository {
    /**
     * The Resource itself may be null here; the other methods also allow null data inside it.
     */
    suspend fun getHome(): Resource<HomeDataDto>?
    suspend fun getHomeByPage(id: String, page: Int): Resource<HomeDataDto?>?
    suspend fun getHomeByName(
        genres: String?,
        ratings: String?
    ): Resource<HomeDataDto?>?
    suspend fun searchHome(search: String?, genres: String?): Resource<SearchDataDto?>?
}
