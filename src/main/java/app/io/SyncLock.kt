package app.io

/** The monitor object a release is serialized on (RecordEditListener index 6). */
interface SyncLock
