package transfer

/** The completion callback of the transfer manager's jobs (0: the receive server job). */
typealias ManagerCallback = app.transfer.ProgressResetCallback
