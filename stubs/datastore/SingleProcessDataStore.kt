// Stand-in for androidx.datastore's SingleProcessDataStore: only its file producer and the shared set of active files.
package datastore

import java.io.File

class SingleProcessDataStore<T>(val produceFile: () -> File) {
    companion object {
        val activeFiles = mutableSetOf<String>()
        val activeFilesLock = Any()
    }
}
