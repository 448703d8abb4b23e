/*
 * Connects a unified interstitial ad to a bridge-driven mediation layer. Requests arrive through
 * call() with a ValueSet or applyFunction() with a SparseArray, and both dispatch on an integer
 * type to create the ad, set video options or durations, set extra user data, or load. createAd
 * has to succeed first, because loadAd and every setter do nothing while ad is null. loadAd stores
 * the caller's bridge as callback, and the listener reports load success or failure to it. Later
 * display events go only to the callback on the shared InterstitialAdHolder, which the first
 * successful receive creates.
 */
package gdt.ad;

import logging.AdLog;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.gdt.base.proto.BaseFunction;
import com.bytedance.msdk.adapter.gdt.base.proto.BridgeWrapper;
import com.bytedance.msdk.adapter.gdt.base.utils.MediationValueUtil;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.util.AdError;

import java.util.Map;
import java.util.function.Function;

import threading.ThreadChecker;

public final class GdtInterstitialAdapter extends BaseFunction implements Bridge {
    /**
     * Assigned only by createAd when it is given an Activity; while it is null, loadAd and every
     * setter return without effect.
     */
    public UnifiedInterstitialAD ad;

    /**
     * Built on the first onADReceive and reused on later receives, so repeated loads hand out the
     * same holder; its callback field is where display events are sent.
     */
    public InterstitialAdHolder wrapper;

    /**
     * Set by loadAd from the caller's bridge, and used only for load outcomes (onADReceive and
     * onNoAD).
     */
    public Function<SparseArray<Object>, Object> callback;

    /**
     * Reads arguments from the ValueSet by integer key and dispatches on type; unknown types do
     * nothing, and every path returns null. For example, type 40018 reads the map at key 50010 and
     * passes it to setVideoOption.
     */
    @Override
    public <T> T call(int type, ValueSet obj, Class<T> valueType) {
        if (type == 40017) {
            String adnId = obj.objectValue(50000, String.class);
            createAd(obj.objectValue(10000, Context.class), adnId);
        } else if (type == 40018) {
            setVideoOption(obj.objectValue(50010, Map.class));
        } else if (type == 40019) {
            setMaxVideoDuration(obj.objectValue(50010, Map.class));
        } else if (type == 40020) {
            setMinVideoDuration(obj.objectValue(50010, Map.class));
        } else if (type == 40002) {
            // The argument is typed as Bridge here, while applyFunction passes a plain Object;
            // loadAd converts either one through BridgeWrapper.
            loadAd(obj.objectValue(10004, Bridge.class));
        } else if (type == 40025) {
            Map map = obj.objectValue(50010, Map.class);
            AdLog.log("setExtraUserData map = " + map);
            // A null map is skipped, so the global extra user data is left as it was.
            if (map != null) {
                GlobalSetting.setExtraUserData(map);
            }
        }
        return null;
    }

    @Override
    public ValueSet values() {
        return null;
    }

    // Same dispatch as call(), for SparseArray-based bridges.
    @Override
    public <T> T applyFunction(int type, SparseArray<Object> obj, Class<T> valueType) {
        if (type == 40017) {
            String adnId = MediationValueUtil.objectValue(obj.get(50000), String.class, null);
            createAd(MediationValueUtil.objectValue(obj.get(10000), Context.class, null), adnId);
        } else if (type == 40018) {
            setVideoOption(MediationValueUtil.objectValue(obj.get(50010), Map.class, null));
        } else if (type == 40019) {
            setMaxVideoDuration(MediationValueUtil.objectValue(obj.get(50010), Map.class, null));
        } else if (type == 40020) {
            setMinVideoDuration(MediationValueUtil.objectValue(obj.get(50010), Map.class, null));
        } else if (type == 40002) {
            // Reading as Object.class keeps whatever is stored at key 10004, so covertToFunction
            // decides how to wrap it.
            loadAd(MediationValueUtil.objectValue(obj.get(10004), Object.class, null));
        } else if (type == 40025) {
            Map map = MediationValueUtil.objectValue(obj.get(50010), Map.class, null);
            AdLog.log("setExtraUserData map = " + map);
            if (map != null) {
                GlobalSetting.setExtraUserData(map);
            }
        }
        return null;
    }

    public final void loadAd(Object obj) {
        AdLog.log("load ad bridge = " + obj);
        // Without a created ad, the new bridge is not stored and nothing is loaded.
        if (ad == null) {
            return;
        }
        // Stored before loadAD starts, so the listener's result callbacks find it set.
        callback = BridgeWrapper.covertToFunction(obj);
        ad.loadAD();
    }

    public final void setVideoOption(Map<String, Object> map) {
        AdLog.log("setVideoOption map = " + map);
        // Starts from a default-built option, so a null map or a missing or non-VideoOption entry
        // still applies the defaults to the ad.
        VideoOption option = new VideoOption.Builder().build();
        if (map != null) {
            Object valueOption = map.get("key_gdt_video_option");
            if (valueOption instanceof VideoOption) {
                option = (VideoOption) valueOption;
            }
        }
        if (ad != null) {
            ad.setVideoOption(option);
        }
    }

    public final void setMinVideoDuration(Map<String, Object> map) {
        AdLog.log("setMinVideoDuration map = " + map);
        // One check rejects a null map, a missing key, a null value and non-Integer values such as
        // Long or String, so the unboxing below cannot fail.
        if (map == null || !(map.get("key_gdt_min_video_duration") instanceof Integer)) {
            return;
        }
        int duration = (Integer) map.get("key_gdt_min_video_duration");
        // Zero and negative durations are ignored: for example, 5 is applied, while 0 leaves the
        // ad's setting unchanged.
        if (duration > 0 && ad != null) {
            ad.setMinVideoDuration(duration);
        }
    }

    public final void setMaxVideoDuration(Map<String, Object> map) {
        AdLog.log("setMaxVideoDuration map = " + map);
        // Same rules as setMinVideoDuration, applied to the maximum duration.
        if (map == null || !(map.get("key_gdt_max_video_duration") instanceof Integer)) {
            return;
        }
        int duration = (Integer) map.get("key_gdt_max_video_duration");
        if (duration > 0 && ad != null) {
            ad.setMaxVideoDuration(duration);
        }
    }

    public final void createAd(Context context, String tag) {
        AdLog.log("createUnifiedInterstitialAD context = " + context + " adnId = " + tag);
        // A context that is not an Activity, including null, creates nothing and leaves ad as it
        // was.
        if (context instanceof Activity) {
            ad = new UnifiedInterstitialAD((Activity) context, tag, listener);
            // The check runs after the ad is already constructed, so it does not prevent
            // construction on another thread.
            if (!Thread.currentThread().getName().equals("gm_t_main")) {
                ThreadChecker.checkThread(context, GdtInterstitialAdapter.class.getName());
            }
        }
    }

    /**
     * Every event sends a SparseArray with its event code at key -99999987 and null at key
     * -99999985. Load results go to callback, and display events go to wrapper.callback.
     */
    public final UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
        @Override
        public void onADReceive() {
            AdLog.log("adn onADReceive");
            if (callback != null) {
                // The holder is created only while a load callback exists, so display events
                // before a successful load have nowhere to go.
                if (wrapper == null) {
                    InterstitialAdHolder holder = new InterstitialAdHolder();
                    holder.ad = ad;
                    wrapper = holder;
                }
                SparseArray<Object> obj = new SparseArray<>();
                obj.put(-99999987, 60008);
                obj.put(-99999985, null);
                // The receiver reaches the ad through this holder, sent with code 60008.
                obj.put(50005, wrapper);
                callback.apply(obj);
            }
        }

        @Override
        public void onVideoCached() {
        }

        @Override
        public void onNoAD(AdError adError) {
            AdLog.log("adnOnError adError = " + adError);
            if (callback != null) {
                SparseArray<Object> obj = new SparseArray<>();
                obj.put(-99999987, 60001);
                obj.put(-99999985, null);
                // The failure is wrapped in an AdErrorHolder under key 50006 and sent with code
                // 60001.
                obj.put(50006, new AdErrorHolder(adError));
                callback.apply(obj);
            }
        }

        @Override
        public void onADOpened() {
            AdLog.log("onADOpened");
            // Read once into a local so the null check and the apply use the same holder; events
            // arrive silently dropped when there is no holder or no holder callback.
            InterstitialAdHolder holder = wrapper;
            if (holder == null || holder.callback == null) {
                return;
            }
            SparseArray<Object> obj = new SparseArray<>();
            obj.put(-99999987, 60011);
            obj.put(-99999985, null);
            holder.callback.apply(obj);
        }

        @Override
        public void onADExposure() {
            AdLog.log("onADExposure");
            InterstitialAdHolder holder = wrapper;
            if (holder == null || holder.callback == null) {
                return;
            }
            SparseArray<Object> obj = new SparseArray<>();
            obj.put(-99999987, 60009);
            obj.put(-99999985, null);
            holder.callback.apply(obj);
        }

        @Override
        public void onADClicked() {
            AdLog.log("onADClicked");
            InterstitialAdHolder holder = wrapper;
            if (holder == null || holder.callback == null) {
                return;
            }
            SparseArray<Object> obj = new SparseArray<>();
            obj.put(-99999987, 60004);
            obj.put(-99999985, null);
            holder.callback.apply(obj);
        }

        @Override
        public void onADLeftApplication() {
            AdLog.log("onADLeftApplication");
            InterstitialAdHolder holder = wrapper;
            if (holder == null || holder.callback == null) {
                return;
            }
            SparseArray<Object> obj = new SparseArray<>();
            obj.put(-99999987, 60012);
            obj.put(-99999985, null);
            holder.callback.apply(obj);
        }

        @Override
        public void onADClosed() {
            AdLog.log("onADClose");
            InterstitialAdHolder holder = wrapper;
            if (holder == null || holder.callback == null) {
                return;
            }
            SparseArray<Object> obj = new SparseArray<>();
            obj.put(-99999987, 60006);
            obj.put(-99999985, null);
            holder.callback.apply(obj);
        }

        // Render and video-cache callbacks forward nothing.
        @Override
        public void onRenderSuccess() {
        }

        @Override
        public void onRenderFail() {
        }
    };
}
