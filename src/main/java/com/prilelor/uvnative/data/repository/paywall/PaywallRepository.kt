/*
 * Loads the paywall from the remote datasource and converts its DTO into a PaywallScreen of up to
 * three optional pages. Each page present in the DTO is mapped with defaults for its null fields.
 * A page absent from the DTO stays null on the screen, so callers must check which pages exist.
 * Error results pass through with a non-null message.
 */
package com.prilelor.uvnative.data.repository.paywall

import javax.inject.Inject

import com.syrania.library.network.utils.Resource
import com.prilelor.uvnative.data.datasource.paywall.PaywallRemoteDatasource
import com.prilelor.uvnative.data.entity.paywall.DynamicButton
import com.prilelor.uvnative.data.entity.paywall.DynamicPage
import com.prilelor.uvnative.data.entity.paywall.FeatureItem
import com.prilelor.uvnative.data.entity.paywall.FeatureListPage
import com.prilelor.uvnative.data.entity.paywall.PaywallScreen
import com.prilelor.uvnative.data.entity.paywall.RatedPage
import com.prilelor.uvnative.presentation.ui.paywall.PaywallTypes

class PaywallRepository @Inject constructor(
    private val remoteDatasource: PaywallRemoteDatasource
) {
    /**
     * The types argument, which may be null, is handed unchanged to the datasource, which decides
     * what a null selection fetches.
     */
    suspend fun getPaywall(types: PaywallTypes?): Resource<PaywallScreen> {
        return when (val resource = remoteDatasource.getPaywall(types)) {
            is Resource.Success -> {
                // From here each nullable DTO field gets a fallback: text becomes "", flags become
                // false, and a missing index becomes priority 0.
                val dto = resource.data!!
                // A null features list becomes an empty list. The dynamic page name falls back to
                // "default". Button titles fall back to "", but button urls stay nullable. For
                // example, a feature with index null, title "Ads" and premium true maps to
                // priority 0, title "Ads", isFreeIncluded false and isProIncluded true.
                val screen = PaywallScreen(
                    featureListPage = dto.featureListPage?.let { featureDto ->
                        FeatureListPage(
                            features = featureDto.features?.map { item ->
                                FeatureItem(
                                    priority = item.index ?: 0,
                                    title = item.title ?: "",
                                    isFreeIncluded = item.basic ?: false,
                                    isProIncluded = item.premium ?: false
                                )
                            } ?: emptyList()
                        )
                    },
                    ratedPage = dto.ratedPage?.let { ratedDto ->
                        RatedPage(
                            appStoreRate = ratedDto.appStoreRate ?: "",
                            playStoreRate = ratedDto.playStoreRate ?: "",
                            content = ratedDto.content ?: ""
                        )
                    },
                    dynamicPage = dto.dynamicPage?.let { dynamicDto ->
                        DynamicPage(
                            title = dynamicDto.title ?: "",
                            subTitle = dynamicDto.subTitle ?: "",
                            imageUrl = dynamicDto.imageUrl ?: "",
                            name = dynamicDto.name ?: "default",
                            caption = dynamicDto.caption ?: "",
                            primaryButton = dynamicDto.primaryButton?.let { it ->
                                DynamicButton(title = it.title ?: "", url = it.url)
                            },
                            secondaryButton = dynamicDto.secondaryButton?.let { it ->
                                DynamicButton(title = it.title ?: "", url = it.url)
                            }
                        )
                    }
                )
                // Only the Success branch builds a PaywallScreen. An Error is rebuilt with a null
                // message replaced by "", and Loading is passed on without data.
                Resource.Success(data = screen)
            }
            is Resource.Error   -> Resource.Error(resource.code, message = resource.message ?: "", description = resource.description)
            is Resource.Loading -> Resource.Loading()
        }
    }
}
