/*
 * Wraps an ImportDetailActivity in a final public field so it can be passed around as one value.
 */
package app.transfer2;

import com.zalvenor.kreplacement.ui.transfer.ImportDetailActivity;

public final class ImportDetailHolder {
    public final ImportDetailActivity activity;

    public ImportDetailHolder(ImportDetailActivity importDetailActivity) {
        activity = importDetailActivity;
    }
}
