/*
 * Application subclass that runs process-wide setup once in onCreate and keeps itself in a static
 * field, so other code can get a Context and build storage folder paths. The static instance must
 * be set before any path helper runs, because getAlbumDir reads it directly. Each public-directory
 * helper appends the app name, or "Screenshots", to a standard shared folder and asks FileUtils to
 * create it before returning the path.
 */
package com.garsatix.disorders;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import androidx.multidex.MultiDex;

import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.quexin.pickmedialib.FileUtils;
import com.garsatix.disorders.ad.AdConfig;
import com.garsatix.disorders.util.RxHttpManager;
import com.garsatix.disorders.util.SQLdm;
import com.umeng.commonsdk.UMConfigure;

import java.io.File;

import org.litepal.LitePal;

public class App extends Application {

    /**
     * Assigned only in onCreate, so getContext and getAlbumDir see null if called before the
     * Application is created.
     */
    private static App context;

    public static App getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the setup calls below, since openDatabase is handed this static field and
        // would get null otherwise.
        context = this;

        XXPermissions.setScopedStorage(true);
        //数据库初始化
        LitePal.initialize(this);
        QMUISwipeBackActivityManager.init(this);
        RxHttpManager.init(this);
        new SQLdm().openDatabase(context);

        // Only pre-initialises analytics, using the channel string resource as the channel tag.
        UMConfigure.preInit(this, AdConfig.UmengId, getString(R.string.channel));

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here rather than in onCreate so classes from secondary dex files can load
        // before onCreate runs.
        MultiDex.install(this);
    }

    /**
     * Returns the internal files directory plus "/album/", creating it if absent; the trailing
     * slash lets callers append a file name directly.
     */
    public static String getAlbumDir() {
        String albumPath = context.getFilesDir() + "/album/";
        File dir = new File(albumPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return albumPath;
    }

    public String getImgPath(){
        String originPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + getText(R.string.app_name);
        // The createFolder result is only printed to standard output; the path is returned either
        // way.
        System.out.println(FileUtils.createFolder(originPath));
        return originPath;
    }

    public String getVideoPath(){
        String originPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsolutePath() + "/" + getText(R.string.app_name);
        System.out.println(FileUtils.createFolder(originPath));
        return originPath;
    }

    public String getDownloadPath(){
        String originPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/" + getText(R.string.app_name);
        System.out.println(FileUtils.createFolder(originPath));
        return originPath;
    }

    public String getSystemScreenshotPath(int type){
        // type 1 gives DCIM/Screenshots; any other value, such as 0 or 2, gives
        // Pictures/Screenshots.
        String publicDirectory = (type == 1) ? Environment.DIRECTORY_DCIM : Environment.DIRECTORY_PICTURES;
        String originPath = Environment.getExternalStoragePublicDirectory(publicDirectory).getAbsolutePath() + "/Screenshots";
        System.out.println("getSystemScreenshotPath: " + originPath);
        FileUtils.createFolder(originPath);
        return originPath;
    }

    public String getAudioPath1(){
        // App-specific external folder named "ringtones", with a slash appended, so no app-name
        // subfolder is made.
        File audioFilesDir = getExternalFilesDir("ringtones");
        return audioFilesDir.getPath() + "/";
    }

    public String getAudioPath(){
        // Same pattern as getImgPath but under the Music folder, and without printing.
        String originPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getAbsolutePath() + "/" + getText(R.string.app_name);
        FileUtils.createFolder(originPath);
        return originPath;
    }
}
