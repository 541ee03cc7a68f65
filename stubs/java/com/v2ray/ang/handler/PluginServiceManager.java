package com.v2ray.ang.handler;

import android.content.Context;

import com.prilelor.uvnative.services.vpn.dto.ProfileItem;
import com.prilelor.uvnative.services.vpn.service.ProcessService;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Stand-in for v2rayNG's plugin manager (com.v2ray.ang.handler.PluginServiceManager, not served by any registry),
 * which runs a plugin binary (libhysteria2.so) beside the core for the profile kinds that need one. It keeps the one
 * ProcessService the VPN service destroys on stop. None of the app's profile kinds (vmess, vless, trojan, wireguard,
 * custom) runs through a plugin, so starting one only ends a plugin process left from an earlier session.
 */
public final class PluginServiceManager {
    public static final Lazy<ProcessService> processService = LazyKt.lazy(ProcessService::new);

    private PluginServiceManager() {}

    public static void startPlugin(Context context, ProfileItem profile, Integer socksPort) {
        Process previous = processService.getValue().getProcess();
        if (previous != null) {
            previous.destroy();
            processService.getValue().setProcess(null);
        }
    }
}
