/*
 * deleteRecursively keeps going after a failure and returns false if anything was left.
 */
package storage

import java.io.File

object FileDeleter {
    /** Deletes a folder with everything in it. */
    @JvmStatic
    fun deleteDir(dir: File): Boolean = dir.deleteRecursively()
}
