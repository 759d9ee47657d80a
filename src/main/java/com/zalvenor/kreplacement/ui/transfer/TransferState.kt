/*
 * Three states in declaration order, so their ordinals are Idle 0, Connected 1 and Completed 2.
 */
package com.zalvenor.kreplacement.ui.transfer

/**
 * Where the Wi-Fi Direct side of a transfer stands; Completed once the group is gone after a
 * transfer ended or was stopped.
 */
enum class TransferState {
    Idle,
    Connected,
    Completed
}
