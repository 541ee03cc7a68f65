/*
 * Returns one of many ready-made objects from a single Function0, picked by the int selector fixed
 * at construction. Most selectors open an MMKV store by id. The rest return a date formatter, a
 * network request, a Gson, a scheduled executor, an okio Buffer, a ProcessService, a media type or
 * a fixed JSON request template. invoke keeps no cache of its own, so whether two calls share an
 * object depends only on the callee each case uses.
 */
package com.prilelor.uvnative.presentation.ui.interceptor;

import android.app.NotificationManager;
import android.icu.text.SimpleDateFormat;
import android.icu.util.TimeZone;
import android.net.NetworkRequest;

import androidx.compose.runtime.SnapshotStateKt;

import com.google.gson.Gson;
import com.prilelor.uvnative.presentation.ui.main.MainActivity;
import com.prilelor.uvnative.services.vpn.service.ProcessService;
import com.prilelor.uvnative.services.vpn.service.V2RayServiceManager;
import com.prilelor.uvnative.services.vpn.service.V2RayVpnService;
import com.prilelor.uvnative.services.vpn.stats.WeekStatsStore;
import com.prilelor.uvnative.services.vpn.util.AngConfigManager;
import com.prilelor.uvnative.services.vpn.util.MmkvManager;
import com.prilelor.uvnative.services.vpn.util.Utils;
import com.prilelor.uvnative.util.TimeUtilKt;
import com.brimelio.android.replay.BrimeLioReplayIntegration;
import com.brimelio.internal.BrimeLioGson;
import com.brimelio.internal.BrimeLioThreadFactory;
import com.tencent.mmkv.MMKV;
import com.v2ray.ang.handler.PluginServiceManager;

import io.soltarel.SoltaRelComponents.XrayController;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import okhttp3.MediaType;

import okio.Buffer;

public final class LazyProvider implements Function0 {

    /**
     * Picks the branch of invoke. Values 0 to 28 select a case, and any other value, negative or
     * 29 and above, falls to the default JSON template. Being final, one instance always yields
     * the same kind of object.
     */
    public final int selector;

    public LazyProvider(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        // Several store ids are reached from more than one selector. MAIN comes from 1, 4, 6, 15,
        // 18, 25 and 26, SETTING from 17, 24 and 27, and SERVER_RAW from 16 and 20. Changing the
        // id in one case affects only the callers of that selector.
        switch (selector) {
            case 0:
                return SnapshotStateKt.g(Boolean.FALSE);
            case 1: {
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                return MMKV.mmkvWithID("MAIN");
            }
            case 2:
                return SnapshotStateKt.g("");
            case 3:
                return SnapshotStateKt.g(Boolean.FALSE);
            case 4:
                return MMKV.mmkvWithID("MAIN");
            case 5:
                return SnapshotStateKt.g(Boolean.FALSE);
            case 6: {
                XrayController xrayController = V2RayServiceManager.xrayController;
                return MMKV.mmkvWithID("MAIN");
            }
            case 7: {
                int defaultFlag = V2RayVpnService.DEFAULT_FLAG;
                // The request lists two capabilities by numeric id, and a network must offer both
                // to match it.
                return new NetworkRequest.Builder().addCapability(12).addCapability(13).build();
            }
            case 8: {
                Lazy dateFormatLazy = TimeUtilKt.dateFormat;
                // Output has the shape year.month.day with dots between the parts. Locale and time
                // zone are read when invoke runs, so a formatter built earlier keeps the settings
                // that held at that moment.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
                simpleDateFormat.setTimeZone(TimeZone.getDefault());
                return simpleDateFormat;
            }
            case 9: {
                AtomicBoolean replayFlag = BrimeLioReplayIntegration.c2;
                return Boolean.TRUE;
            }
            case 10: {
                AtomicBoolean replayFlag = BrimeLioReplayIntegration.c2;
                // Each call builds a separate single-thread scheduled executor whose thread comes
                // from BrimeLioThreadFactory with the given name, and the caller owns it.
                return Executors.newSingleThreadScheduledExecutor(new BrimeLioThreadFactory("BrimeLioReplayThread"));
            }
            case 11: {
                // Starts as null so that any Throwable from the call below leaves this case
                // returning null instead of propagating, and callers must accept a null result.
                MediaType mediaType = null;
                try {
                    mediaType = MediaType.Companion.a("application/json; charset=utf-8");
                } catch (Throwable ignored) {
                }
                return mediaType;
            }
            case 12: {
                Lazy gsonLazy = BrimeLioGson.a;
                return new Gson();
            }
            case 13:
                // A new empty Buffer on every call.
                return new Buffer();
            case 14:
                return WeekStatsStore.storage();
            case 15: {
                Lazy configStore = AngConfigManager.mainStore;
                return MMKV.mmkvWithID("MAIN");
            }
            case 16: {
                Lazy configStore = AngConfigManager.mainStore;
                return MMKV.mmkvWithID("SERVER_RAW");
            }
            case 17: {
                Lazy configStore = AngConfigManager.mainStore;
                return MMKV.mmkvWithID("SETTING");
            }
            case 18: {
                Lazy storage = MmkvManager.mainStorage;
                return MMKV.mmkvWithID("MAIN");
            }
            case 19: {
                Lazy storage = MmkvManager.mainStorage;
                return MMKV.mmkvWithID("PROFILE_FULL_CONFIG");
            }
            case 20: {
                Lazy storage = MmkvManager.mainStorage;
                return MMKV.mmkvWithID("SERVER_RAW");
            }
            case 21: {
                Lazy storage = MmkvManager.mainStorage;
                return MMKV.mmkvWithID("SERVER_AFF");
            }
            case 22: {
                Lazy storage = MmkvManager.mainStorage;
                return MMKV.mmkvWithID("SUB");
            }
            case 23: {
                Lazy storage = MmkvManager.mainStorage;
                return MMKV.mmkvWithID("ASSET");
            }
            case 24: {
                Lazy storage = MmkvManager.mainStorage;
                return MMKV.mmkvWithID("SETTING");
            }
            case 25: {
                NotificationManager notificationManager = com.prilelor.uvnative.services.vpn.util.NotificationManager.notificationManager;
                return MMKV.mmkvWithID("MAIN");
            }
            case 26: {
                Lazy utilsStore = Utils.mainStorage;
                return MMKV.mmkvWithID("MAIN");
            }
            case 27: {
                Lazy utilsStore = Utils.mainStorage;
                return MMKV.mmkvWithID("SETTING");
            }
            case 28: {
                Lazy processServiceLazy = PluginServiceManager.processService;
                // A new ProcessService on every call.
                return new ProcessService();
            }
            default:
                return "{\"version\":\"1.1\",\"method\":\"GET\",\"headers\":{\"User-Agent\":[\"Mozilla/5.0 (Linux; Android 10; K) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/126.0.6478.122 Mobile Safari/537.36\"],\"Accept-Encoding\":[\"gzip, deflate\"],\"Connection\":[\"keep-alive\"],\"Pragma\":\"no-cache\"}}";
        }
    }

    // Provides the replay executor.
    public LazyProvider(BrimeLioReplayIntegration integration) {
        // The integration argument is not stored. The selector is fixed at 10, so invoke returns a
        // new replay scheduled executor.
        this.selector = 10;
    }
}
