// Stand-in for liulishuo FileDownloader (com.liulishuo.filedownloader.FileDownloadListener):
// what a BaseDownloadTask reports, on the main thread.
package com.liulishuo.filedownloader;

public abstract class FileDownloadListener {

    /** Pending: the task is queued, nothing is read yet. */
    protected abstract void pending(BaseDownloadTask task, int soFarBytes, int totalBytes);

    /** Progress: bytes written so far, of the total (-1 when the server doesn't say). */
    protected abstract void progress(BaseDownloadTask task, int soFarBytes, int totalBytes);

    /** Completed: the file is whole at the task's path. */
    protected abstract void completed(BaseDownloadTask task);

    /** Paused. */
    protected abstract void paused(BaseDownloadTask task, int soFarBytes, int totalBytes);

    protected abstract void error(BaseDownloadTask task, Throwable e);

    /** Warn: another task is already downloading to the same path; this one does nothing. */
    protected abstract void warn(BaseDownloadTask task);
}
