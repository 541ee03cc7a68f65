/*
 * Registers MyApplication, the class annotated with HiltAndroidApp, as an aggregated Hilt root.
 * The class body is empty and only the annotation's values carry information.
 */
package dagger.hilt.internal.aggregatedroot.codegen;

import dagger.hilt.android.HiltAndroidApp;
import dagger.hilt.internal.aggregatedroot.AggregatedRoot;

@AggregatedRoot(
    root = "com.prilelor.uvnative.MyApplication",
    originatingRoot = "com.prilelor.uvnative.MyApplication",
    originatingRootPackage = "com.prilelor.uvnative",
    originatingRootSimpleNames = "MyApplication",
    rootPackage = "com.prilelor.uvnative",
    rootSimpleNames = "MyApplication",
    rootAnnotation = HiltAndroidApp.class
)
public class _com_prilelor_uvnative_MyApplication {
}
