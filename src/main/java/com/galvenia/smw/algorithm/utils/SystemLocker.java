package com.galvenia.smw.algorithm.utils;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;

/**
 * A lock shared between processes (a file lock on Util.homeDir() + "libs.lock"), held while the
 * native libraries are extracted. lock() waits at most about 10 seconds, then goes on without it.
 */
class SystemLocker {
    private final RandomAccessFile file;
    private final FileLock lock;

    private SystemLocker(RandomAccessFile file, FileLock lock) {
        this.file = file;
        this.lock = lock;
    }

    static SystemLocker lock() throws IOException {
        RandomAccessFile file = new RandomAccessFile(Util.homeDir() + "libs.lock", "rw");
        FileLock lock = null;
        for (int i = 0; i < 100 && lock == null; i++) {
            try {
                lock = file.getChannel().tryLock();
            } catch (OverlappingFileLockException e) {
                // held by this JVM
            }
            if (lock == null) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    break;
                }
            }
        }
        return new SystemLocker(file, lock);
    }

    void release() throws IOException {
        if (lock != null) {
            lock.release();
        }
        file.close();
    }
}
