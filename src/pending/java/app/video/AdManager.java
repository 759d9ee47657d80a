/*
 * Coordinates ad work around one target object, whose kind depends on the constructor: a loader, a
 * main-thread Handler, a map, a SourceOwner, or nothing. Lazily created static singletons supply
 * the shared AdConfig and a default AdManager. loadNativeAd builds a native ad request from slot
 * settings and gives the results to a NativeAdLoadListener bound to this manager. releaseSafely
 * recycles a resource inline when it is idle, and otherwise posts the resource to the target,
 * which must then be the Handler.
 */
package app.video;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import callbacks.DefaultAdCallback;

import com.bytedance.msdk.adapter.gdt.GdtDrawLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.qq.e.ads.nativ.NativeUnifiedAD;

import common.NativeAdLoadListener;

import java.util.LinkedHashMap;

import resource.RecyclableResource;
import resource.RecycleCallback;

import source.SourceOwner;

import strategy.DefaultViewStrategy;

public final class AdManager {

    public static AdConfig config;

    public static AdManager instance;

    public boolean busy;
    
    public final Object target;

    public AdManager(GdtDrawLoader loader) {
        target = loader;
    }

    /**
     * Double-checked lazy creation under the AdConfig class lock, with defaults enabled, preload
     * and allowed true, debug and logging off, and mode 0.
     */
    public static AdConfig getConfig() {
        if (config == null) {
            synchronized (AdConfig.class) {
                if (config == null) {
                    AdConfig created = new AdConfig();
                    created.logEnabled = false;
                    created.debug = false;
                    created.enabled = true;
                    created.preload = true;
                    created.mode = 0;
                    created.callback = new DefaultAdCallback(1);
                    created.strategy = new DefaultViewStrategy();
                    created.allowed = true;
                    config = created;
                }
            }
        }
        return config;
    }

    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    // Type 0 gives the default instance a map as its target.
                    instance = new AdManager(0);
                }
            }
        }
        return instance;
    }

    public final void loadNativeAd(Context context, MediationAdSlotValueSet slotValueSet) {
        NativeUnifiedAD adManager = new NativeUnifiedAD(context, slotValueSet.getADNId(), new NativeAdLoadListener(context, slotValueSet, this));
        int maxDuration = slotValueSet.getGdtMaxVideoDuration();
        int minDuration = slotValueSet.getGdtMinVideoDuration();
        // Durations are set only when they are positive, so 0 or less leaves them unset.
        if (minDuration > 0) {
            adManager.setMinVideoDuration(minDuration);
        }
        if (maxDuration > 0) {
            adManager.setMaxVideoDuration(maxDuration);
        }
        int adCount = slotValueSet.getAdCount();
        adManager.loadData(adCount);
    }

    public final synchronized void releaseSafely(RecyclableResource cleaner, boolean force) {
        // While a recycle is running, or when force is set, the resource is sent as message 1 to
        // the Handler target; otherwise it is recycled inline with busy set around the call, and a
        // throw from recycle leaves busy true.
        if (busy || force) {
            ((Handler) target).obtainMessage(1, cleaner).sendToTarget();
            return;
        }
        busy = true;
        cleaner.recycle();
        busy = false;
    }

    // type 2 wraps a main-thread handler, type 3 holds nothing, any other type keeps a map
    public AdManager(int type) {
        if (type == 2) {
            target = new Handler(Looper.getMainLooper(), new RecycleCallback());
        } else if (type == 3) {
            this.busy = false;
            target = null;
        } else {
            target = new LinkedHashMap<>();
            // busy starts as the config's enabled flag, which is true by default.
            busy = getConfig().enabled;
        }
    }

    public AdManager(SourceOwner owner, boolean busy) {
        this.busy = busy;
        target = owner;
    }
}
