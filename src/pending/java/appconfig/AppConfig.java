/*
 * Bundles app info, ad ids, a channel source, a splash view, optional extra info and an app key
 * into one value. The constructor fills in a fixed helper, accessPem name and market-link flag.
 * equals and hashCode cover all nine fields. toString renders a multi-line text summary, reading
 * the app name from resources and the channel names from the channel source.
 */
package appconfig;

import appsetup.AdParamsProvider;
import appsetup.AppInfoProvider;
import appsetup.ExtraInfo;
import appsetup.SplashAdView;

import channel.ConfigProvider;

import com.whymkj.swapout.R;

import o.Intrinsics;

public final class AppConfig {
    public final AppInfoProvider appInfo;
    public final AdParamsProvider adParams;
    public final Helper helper;
    public final ConfigSource channelInfo;
    public final SplashAdView splashAdView;
    public final ExtraInfo extraInfo;
    public final String accessPem;
    public final String umengAppKey;
    public final boolean marketLinkForceUseChannel;

    public AppConfig(AppInfoProvider appInfoProvider, AdParamsProvider adParamsProvider, ConfigSource configSource, SplashAdView splashAdView, ExtraInfo extraInfo, String umengAppKey) {
        // Every config shares the single Providers.instance helper; it is not a constructor
        // argument.
        Helper helper = Providers.instance;
        // extraInfo is the one argument not passed to Intrinsics.p, and hashCode maps a null
        // extraInfo to 0.
        Intrinsics.p(appInfoProvider, "appInfoProvider");
        Intrinsics.p(adParamsProvider, "adParamsProvider");
        Intrinsics.p(configSource, "channelInfoProvider");
        Intrinsics.p(splashAdView, "splashAdView");
        Intrinsics.p(umengAppKey, "umengAppKey");
        this.appInfo = appInfoProvider;
        this.adParams = adParamsProvider;
        this.helper = helper;
        this.channelInfo = configSource;
        this.splashAdView = splashAdView;
        this.extraInfo = extraInfo;
        // Fixed for every instance, as is marketLinkForceUseChannel below.
        this.accessPem = "com.whymkj.swapout.cert.pem";
        this.umengAppKey = umengAppKey;
        this.marketLinkForceUseChannel = false;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AppConfig)) {
            return false;
        }
        AppConfig otherAppConfig = (AppConfig) object;
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (!Intrinsics.areEqual(this.appInfo, otherAppConfig.appInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.adParams, otherAppConfig.adParams)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.helper, otherAppConfig.helper)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelInfo, otherAppConfig.channelInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.splashAdView, otherAppConfig.splashAdView)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.extraInfo, otherAppConfig.extraInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accessPem, otherAppConfig.accessPem)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.umengAppKey, otherAppConfig.umengAppKey)) {
            return false;
        }
        return this.marketLinkForceUseChannel == otherAppConfig.marketLinkForceUseChannel;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier chain over the fields in declaration order, the same fields equals
        // compares.
        int hashCode = (this.splashAdView.hashCode() + ((this.channelInfo.hashCode() + ((this.helper.hashCode() + ((this.adParams.hashCode() + (this.appInfo.hashCode() * 31)) * 31)) * 31)) * 31)) * 31;
        ExtraInfo extraInfo = this.extraInfo;
        return Boolean.hashCode(this.marketLinkForceUseChannel) + androidx.recyclerview.widget.a_2.e(this.umengAppKey, androidx.recyclerview.widget.a_2.e(this.accessPem, (hashCode + (extraInfo == null ? 0 : extraInfo.hashCode())) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        AppConfig appConfig = this;
        // appInfo.context must be a usable Context, because the name is read from app resources on
        // each call.
        String appName = appConfig.appInfo.context.getResources().getString(R.string.app_name);
        Intrinsics.o(appName, "resources.getString(stringResId)");
        // The version text is written into the string, not read from the package.
        String appInfo = "appInfo ==>  appName: " + appName + ", version : 1.0.3, appClient: " + appConfig.appInfo.appClient + ", projectId: " + appConfig.appInfo.projectId;
        String adParams = "adParams ==> appId: " + appConfig.adParams.appId + ", splashAdId, " + appConfig.adParams.splashAdId + ", rewardAdId: " + appConfig.adParams.rewardAdId + ", insertAdId: " + appConfig.adParams.insertAdId + ", feedAdId: " + appConfig.adParams.feedAdId + ", fullAdId: " + appConfig.adParams.insertAdId + "{}";
        // channelInfo must be a ConfigProvider here, or the cast throws ClassCastException.
        ConfigProvider channelProvider = (ConfigProvider) appConfig.channelInfo;
        String channelInfo = "channelInfo ==> channel: " + channelProvider.getChannel() + ", realChannel: " + channelProvider.getRealChannel();
        String accessPem = "accessPem ==> " + appConfig.accessPem;
        String marketLinkForceUseChannel = "marketLinkForceUseChannel ==> " + appConfig.marketLinkForceUseChannel;
        String umengAppKey = "umengAppKey ==> " + appConfig.umengAppKey;
        // Six sections joined by newlines, one per line of output.
        String txt = appInfo + "\n" + adParams + "\n" + channelInfo + "\n" + accessPem + "\n" + marketLinkForceUseChannel + "\n" + umengAppKey;
        Intrinsics.o(txt, "toString(...)");
        return txt;
    }
}
