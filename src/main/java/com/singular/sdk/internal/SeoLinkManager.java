/*
 * Holds one static SeoLinkManager reference a, null until assigned.
 */
package com.singular.sdk.internal;

public class SeoLinkManager {
    public static SeoLinkManager a;
}
