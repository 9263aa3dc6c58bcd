// Stand-in for liulishuo FileDownloader (com.liulishuo.filedownloader.FileDownloadListener):
// what a BaseDownloadTask reports, on the main thread. The obfuscated names are kept:
// a(task, soFar, total) pending, b(task, soFar, total) progress, a(task) completed,
// c(task, soFar, total) paused, error(task, e), b(task) warn (the same path is already being
// downloaded).
package com.liulishuo.filedownloader;

public abstract class FileDownloadListener {

    /** Pending: the task is queued, nothing is read yet. */
    protected abstract void a(BaseDownloadTask task, int soFarBytes, int totalBytes);

    /** Progress: bytes written so far, of the total (-1 when the server doesn't say). */
    protected abstract void b(BaseDownloadTask task, int soFarBytes, int totalBytes);

    /** Completed: the file is whole at the task's path. */
    protected abstract void a(BaseDownloadTask task);

    /** Paused. */
    protected abstract void c(BaseDownloadTask task, int soFarBytes, int totalBytes);

    protected abstract void error(BaseDownloadTask task, Throwable e);

    /** Warn: another task is already downloading to the same path; this one does nothing. */
    protected abstract void b(BaseDownloadTask task);
}
