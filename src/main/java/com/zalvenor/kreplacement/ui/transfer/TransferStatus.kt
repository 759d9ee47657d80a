/*
 * Each constant holds one mutable progress, shared by every place that reads that constant.
 */
package com.zalvenor.kreplacement.ui.transfer

/**
 * A step of the transfer as the receive screen shows it; progress in percent while LOADING.
 */
enum class TransferStatus {
    IDLE,
    LOADING,
    DONE;

    var progress = 0
}
