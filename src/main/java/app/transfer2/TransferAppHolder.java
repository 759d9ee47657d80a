/*
 * Keeps a TransferAppFragment in a final public field for code that needs to carry it.
 */
package app.transfer2;

import com.zalvenor.kreplacement.ui.transfer.TransferAppFragment;

public final class TransferAppHolder {
    public final TransferAppFragment fragment;

    public TransferAppHolder(TransferAppFragment transferAppFragment) {
        fragment = transferAppFragment;
    }
}
