/*
 * Exposes the AckPurchaseWorkerDeps methods as a Hilt entry point on the singleton component, so
 * classes that are not injected can fetch those dependencies.
 */
package com.prilelor.uvnative.data.repository.inAppBilling;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@EntryPoint
@InstallIn({SingletonComponent.class})
@OriginatingElement(
    topLevelClass = AckPurchaseWorkerDeps.class
)
public interface HiltWrapper_AckPurchaseWorkerDeps extends AckPurchaseWorkerDeps {
}
