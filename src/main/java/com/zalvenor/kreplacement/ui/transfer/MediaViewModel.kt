package com.zalvenor.kreplacement.ui.transfer

/**
 * The media picker's view model is the transfer view model: transferMediaCollector reads it as one
 * (its uiState through TransferListLoader gives the picker's files of the loadType).
 */
typealias MediaViewModel = TransferViewModel
