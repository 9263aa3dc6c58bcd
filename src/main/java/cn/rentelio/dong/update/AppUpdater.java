/*
 * Downloads a new APK and hands it to the system installer. showUpdateDialog asks the user, then
 * on confirm starts a FileDownloader task writing to saveFile and shows a progress dialog that the
 * download callbacks update and close; on completion installFromPath opens that same file with an
 * ACTION_VIEW intent for the package-archive MIME type. The context is held weakly, so the updater
 * does not keep an activity alive, and installApk does nothing once the context is gone.
 */
package cn.rentelio.dong.update;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import cn.rentelio.dong.R;
import cn.rentelio.dong.util.ToastUtil;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * 用来进行APP的后台更新
 *
 */
public class AppUpdater {

    private WeakReference<Context> contextRef;

    public  AppUpdater(Context context) {
        this.contextRef = new WeakReference<Context>(context);
    }

    public static AppUpdater create(Context context) {
        return new AppUpdater(context);
    }

    /**
     * 直接传入下载路径就可以进行更新了
     *
     * @param path
     */
    public final void installFromPath(String path) {
        installApk(new File(path));
    }

    /**
     * 安装新的APK包
     *
     * @param updateFile APK文件
     */
    public final void installApk(File updateFile) {
        // Both checks matter: get() returns null once the context has been collected, and
        // startActivity needs a live one.
        if (contextRef != null && contextRef.get() != null) {
            Uri downloadFileUri = Uri.fromFile(updateFile);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(downloadFileUri, "application/vnd.android.package-archive");
            contextRef.get().startActivity(intent);
        }
    }

    /**
     * Shared between the confirm handler and the download listener; each confirmation replaces it
     * with a new dialog.
     */
    ProgressDialog progressDialog = null;

    /**
     * 显示APP的更新对话框
     *
     * @param uri
     */
    public void showUpdateDialog(final String uri, final String saveFile) {
        // Only the update button is offered and the dialog cannot be cancelled, so the user's
        // single way out is to start the update.
        AlertDialog.Builder builder = new AlertDialog.Builder(contextRef.get());
        builder.setMessage("发现新版本,马上更新!");
        builder.setPositiveButton(R.string.text_update, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //可以显示一空进度条，在后台下载文件
                progressDialog = new ProgressDialog(contextRef.get());
                progressDialog.setMax(100);
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

                // The download runs asynchronously; show() is called right after start(), and the
                // listener dismisses this same dialog on completed, error or warn.
                FileDownloader.getImpl().create(uri).setPath(saveFile).setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    /**
                     * 下载APP时的下载进度回调
                     * @param task
                     * @param soFarBytes
                     * @param totalBytes
                     */
                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // Percent is computed in float because soFarBytes * 100 in int would
                        // overflow past about 21 MB; e.g. 5,000,000 of 20,000,000 bytes gives 25.
                        progressDialog.setProgress((int) (soFarBytes * 100.0f / totalBytes));
                    }

                    /**
                     * 下载APP完成时的回调
                     * @param task
                     */
                    @Override
                    protected void completed(BaseDownloadTask task) {
                        progressDialog.dismiss();
                        //自动安装APK
                        installFromPath(saveFile);
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    /**
                     * 下载APP出错时的回调
                     * @param task
                     * @param e
                     */
                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        // A failed download only closes the progress dialog and shows a toast;
                        // nothing is installed and no retry is made.
                        progressDialog.dismiss();
                        ToastUtil.showResToast(contextRef.get(), R.string.prompt_request_failed);
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        // warn closes the dialog without a toast or an install.
                        progressDialog.dismiss();
                    }
                }).start();

                progressDialog.show();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


}
