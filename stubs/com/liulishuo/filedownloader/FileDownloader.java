// Stand-in for liulishuo FileDownloader (com.liulishuo.filedownloader.FileDownloader): makes
// download tasks and keeps the paths being downloaded to.
package com.liulishuo.filedownloader;

import java.util.HashSet;
import java.util.Set;

public class FileDownloader {

    private static final FileDownloader IMPL = new FileDownloader();

    private final Set<String> runningPaths = new HashSet<>();

    public static FileDownloader getImpl() {
        return IMPL;
    }

    public BaseDownloadTask create(String url) {
        return new BaseDownloadTask(this, url);
    }

    /** Claims the path for a download; false while another task holds it. */
    synchronized boolean claim(String path) {
        return runningPaths.add(path);
    }

    synchronized void release(String path) {
        runningPaths.remove(path);
    }
}
