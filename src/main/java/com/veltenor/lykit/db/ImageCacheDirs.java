/*
 * Resolves three storage paths once per init call and keeps them in a shared singleton. The files
 * directory prefers the app's external files folder, the cache directory prefers the external
 * cache, and an "image" folder is created under the files directory. clearImageCache deletes that
 * folder and runs init again, so it needs a context and rebuilds every path.
 */
package com.veltenor.lykit.db;

import android.content.Context;
import android.os.Environment;

import cn.trinea.android.common.util.FileUtils;
import cn.trinea.android.common.util.StringUtils;

import java.io.File;

/**
 * 初始化缓存目录。
 */
public class ImageCacheDirs {
	private static final Object lock = new Object();
	/**
	 * Created lazily by getInstance with a double null check around lock, so concurrent first
	 * calls build only one instance.
	 */
	private static ImageCacheDirs instance;

	private String filesDir;
	private String cacheDir;
	private String imageCacheDir;

	public static ImageCacheDirs getInstance() {
		if (instance == null) {
			synchronized (lock) {
				if (instance == null) {
					instance = new ImageCacheDirs();
				}
			}
		}
		return instance;
	}

	public boolean init(Context context) {
		// 获取外部文件存储目录。
		File filesDirFile = context.getExternalFilesDir(null);
		// getExternalFilesDir returns null when shared storage is unavailable, so the code falls
		// back to the storage root.
		if (filesDirFile == null) {
			filesDirFile = Environment.getExternalStorageDirectory();
		}
		filesDir = filesDirFile.getAbsolutePath();
		// 获取外部缓存目录。
		File cacheDirFile = context.getExternalCacheDir();
		if (cacheDirFile == null) {
			cacheDirFile = context.getCacheDir();
		}
		cacheDir = cacheDirFile.getAbsolutePath();
		// 初始化图片存储目录。
		File imageCacheDirFile = new File(this.filesDir.concat("/image"));
		if (!FileUtils.isFolderExist(imageCacheDirFile.getAbsolutePath())) {
			FileUtils.makeFolders(imageCacheDirFile.getAbsolutePath());
		}
		imageCacheDir = imageCacheDirFile.getAbsolutePath();
		// True only when all three paths came out non-empty.
		return !StringUtils.isEmpty(filesDir) && !StringUtils.isEmpty(cacheDir) && !StringUtils.isEmpty(imageCacheDir);
	}

	public String getFilesDir() {
		return filesDir;
	}

	public void clearImageCache(Context context) {
		// Deletes the image folder only, and then init recreates it.
		FileUtils.deleteFile(imageCacheDir);
		init(context);
	}

	public String getCacheDir() {
		return cacheDir;
	}
}
