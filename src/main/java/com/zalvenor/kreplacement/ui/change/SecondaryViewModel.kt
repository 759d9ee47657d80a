package com.zalvenor.kreplacement.ui.change

/** The pickers' second view model is the transfer view model (installed apps and contacts lists). */
typealias SecondaryViewModel = com.zalvenor.kreplacement.ui.transfer.TransferViewModel
