/*
 * Holds one process-wide config in a static field, built from system properties when the class
 * first loads; a missing property gives an empty id. setConfig swaps the whole object, so only
 * getConfig calls made after it see the new ids.
 */
package ad;

/**
 * The ad set-up the loaders read: the SDK code ids of each ad spot. The ids come from settings
 * (system properties ad.insertCodeId, ad.feedCodeId) unless the app sets another config.
 */
public final class AdConfig {
    private static AdConfig config = new AdConfig(new CodeIds(
            System.getProperty("ad.insertCodeId", ""), System.getProperty("ad.feedCodeId", "")));

    public final CodeIds codeIds;

    public AdConfig(CodeIds codeIds) {
        this.codeIds = codeIds;
    }

    public static AdConfig getConfig() {
        return config;
    }

    public static void setConfig(AdConfig adConfig) {
        config = adConfig;
    }

    public static final class CodeIds {
        public final String insertCodeId;
        public final String feedCodeId;

        public CodeIds(String insertCodeId, String feedCodeId) {
            this.insertCodeId = insertCodeId;
            this.feedCodeId = feedCodeId;
        }
    }
}
