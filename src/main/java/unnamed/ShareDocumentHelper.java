/*
 * Downloads one or more PDFs, given as comma-separated URLs, into a pdfdocs folder under the
 * public Downloads directory, then opens the system share chooser for them. The constructor
 * derives one file name per URL, creates the loading dialog and starts a DownloadTask at once.
 * doInBackground fetches each URL in order, writes it to disk and appends each finished file to
 * downloadedFiles. onPostExecute turns those files into FileProvider content URIs and sends them
 * as a single SEND or a SEND_MULTIPLE intent, depending on shareMode. The outer object and the
 * task share these fields.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.beltenor.winnre.larsentoubro.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;

public final class ShareDocumentHelper {
    public final Context context;
    public File currentFile;
    /**
     * Files that were fully copied, in URL order; these are what the share intent carries.
     */
    public final ArrayList<File> downloadedFiles = new ArrayList<>();
    /**
     * Comma-joined names built in the constructor, each starting with a slash, e.g. /x.pdf,/y.pdf,
     * with a trailing comma.
     */
    public String fileNames = "";
    public InputStream inputStream;
    /**
     * single sends only currentFile with SEND; any other value sends every downloaded file with
     * SEND_MULTIPLE. Read only when the downloads finish.
     */
    public String shareMode;
    /**
     * Optional message, added as EXTRA_TEXT only when non-null.
     */
    public String shareText;
    public FileOutputStream outputStream;
    public LoadingDialog progressDialog;
    /**
     * Raw comma-separated URL list; its Nth entry is paired with the Nth file name.
     */
    public String urls;

    public final class DownloadTask extends AsyncTask<Void, Void, Void> {
        public Uri fileUri;
        public File outputDir;

        public DownloadTask() {
            this.outputDir = null;
            this.fileUri = null;
        }

        @Override
        public final Void doInBackground(Void... params) {
            try {
                // The trailing comma in fileNames adds no empty last entry, because String.split
                // drops trailing empty strings.
                ArrayList<String> listFileName = new ArrayList<>(Arrays.asList(ShareDocumentHelper.this.fileNames.split(",")));
                ArrayList<String> listUrl = new ArrayList<>(Arrays.asList(ShareDocumentHelper.this.urls.split(",")));
                // The loop runs over the name count and indexes the URL list with the same i; both
                // lists come from splitting urls.
                for (int i = 0; i < listFileName.size(); i++) {
                    URL url2 = new URL(HttpClient.rebase(listUrl.get(i)));
                    HttpURLConnection httpURLConnection = (HttpURLConnection) url2.openConnection();
                    httpURLConnection.setRequestMethod("GET");
                    httpURLConnection.connect();
                    // The status code is read but not compared. For a status of 400 or above,
                    // getInputStream throws, which ends in the outer catch.
                    httpURLConnection.getResponseCode();
                    if (Environment.getExternalStorageState().equals("mounted")) {
                        // Recomputed for each file. The folder is created only when missing, and
                        // mkdir creates only that last level.
                        this.outputDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString(), "pdfdocs/");
                    } else {
                        Toast.makeText(ShareDocumentHelper.this.context, "Oops!! There is no SD Card.", Toast.LENGTH_SHORT).show();
                    }
                    if (!this.outputDir.exists()) {
                        this.outputDir.mkdir();
                    }
                    // A name's leading slash still resolves inside outputDir with File(parent,
                    // child), e.g. pdfdocs/x.pdf.
                    ShareDocumentHelper.this.currentFile = new File(this.outputDir, listFileName.get(i));
                    // An existing file of the same name is overwritten, because FileOutputStream
                    // truncates it.
                    if (!ShareDocumentHelper.this.currentFile.exists()) {
                        ShareDocumentHelper.this.currentFile.createNewFile();
                    }
                    ShareDocumentHelper.this.outputStream = new FileOutputStream(ShareDocumentHelper.this.currentFile);
                    try {
                        ShareDocumentHelper.this.inputStream = httpURLConnection.getInputStream();
                        // Copies in 1024-byte chunks. read returns -1 at end of stream and may
                        // fill fewer bytes, so the returned count bounds each write.
                        byte[] data = new byte[1024];
                        while (true) {
                            int readCount = ShareDocumentHelper.this.inputStream.read(data);
                            if (readCount == -1) {
                                break;
                            }
                            ShareDocumentHelper.this.outputStream.write(data, 0, readCount);
                        }
                    } finally {
                        // Runs on success or failure, so the file and connection are released
                        // before the next URL or the catch.
                        ShareDocumentHelper.this.outputStream.close();
                        if (ShareDocumentHelper.this.inputStream != null) {
                            ShareDocumentHelper.this.inputStream.close();
                        }
                        httpURLConnection.disconnect();
                    }
                    // Recorded once the copy has ended, so a file that fails midway is not shared.
                    ShareDocumentHelper.this.downloadedFiles.add(ShareDocumentHelper.this.currentFile);
                }
                return null;
            } catch (Exception e) {
                // Any failure stops the remaining downloads. Files already in downloadedFiles are
                // still shared by onPostExecute, which runs after this returns.
                ShareDocumentHelper.this.progressDialog.dismiss();
                e.printStackTrace();
                // Clearing currentFile keeps single mode from sharing the file that failed.
                ShareDocumentHelper.this.currentFile = null;
                return null;
            }
        }

        @Override
        public final void onPostExecute(Void result) {
            try {
                // With no finished file, the dialog is dismissed and no chooser is shown.
                if (ShareDocumentHelper.this.downloadedFiles.size() != 0) {
                    ArrayList<Uri> urls = new ArrayList<>();
                    for (int i = 0; i < ShareDocumentHelper.this.downloadedFiles.size(); i++) {
                        // URIs use the file_provider_name authority. getUriForFile throws
                        // IllegalArgumentException for a file outside the provider's configured
                        // paths, and the catch below handles it.
                        Uri fileUri = FileProvider.getUriForFile(ShareDocumentHelper.this.context, ShareDocumentHelper.this.context.getString(R.string.file_provider_name), (File) ShareDocumentHelper.this.downloadedFiles.get(i));
                        urls.add(fileUri);
                    }
                    Intent intent = new Intent();
                    if (ShareDocumentHelper.this.shareMode.equals("single")) {
                        intent.setAction("android.intent.action.SEND");
                        if (ShareDocumentHelper.this.currentFile != null) {
                            // Single mode uses the package name plus .fileprovider as authority
                            // and the last file handled; with currentFile null, the stream extra
                            // is null.
                            this.fileUri = FileProvider.getUriForFile(ShareDocumentHelper.this.context, ShareDocumentHelper.this.context.getPackageName() + ".fileprovider", ShareDocumentHelper.this.currentFile);
                        }
                        intent.putExtra("android.intent.extra.STREAM", this.fileUri);
                    } else {
                        intent.setAction("android.intent.action.SEND_MULTIPLE");
                        intent.putParcelableArrayListExtra("android.intent.extra.STREAM", urls);
                    }
                    // Lets the receiving app read the content URIs through this grant.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    if (ShareDocumentHelper.this.shareText != null) {
                        intent.putExtra("android.intent.extra.TEXT", ShareDocumentHelper.this.shareText);
                    }
                    intent.setType("application/pdf");
                    ShareDocumentHelper.this.progressDialog.dismiss();
                    ShareDocumentHelper.this.context.startActivity(Intent.createChooser(intent, "Share document using"));
                } else {
                    ShareDocumentHelper.this.progressDialog.dismiss();
                    new Handler().postDelayed(new NoOpRunnable(), 3000L);
                }
            } catch (Exception e) {
                ShareDocumentHelper.this.progressDialog.dismiss();
                new Handler().postDelayed(new NoOpRunnable(), 3000L);
            }
            super.onPostExecute(result);
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            // Not cancelable, so the dialog stays until onPostExecute or a failure dismisses it.
            ShareDocumentHelper.this.progressDialog.setCancelable(false);
            ShareDocumentHelper.this.progressDialog.show();
        }
    }

    public ShareDocumentHelper(Context context, String urls, String shareText) {
        this.urls = "";
        this.currentFile = null;
        this.outputStream = null;
        this.inputStream = null;
        this.progressDialog = null;
        this.context = context;
        this.urls = urls;
        this.shareText = shareText;
        this.shareMode = "multiple";
        String temp = urls.replace(context.getString(R.string.old_url), "");
        temp.substring(0, temp.indexOf("/"));
        // Each name is the part of a link from its last slash on, slash included, followed by a
        // comma: a/x.pdf,b/y.pdf gives /x.pdf,/y.pdf, with a trailing comma.
        for (String link : urls.split(",")) {
            this.fileNames += link.substring(link.lastIndexOf("/")) + ",";
        }
        this.progressDialog = new LoadingDialog(context);
        // Starts downloading at once. AsyncTask.execute has to be called on the main thread, which
        // then runs onPreExecute to show the dialog.
        new DownloadTask().execute(new Void[0]);
    }
}
