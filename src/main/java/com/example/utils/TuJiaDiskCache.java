/*
 * Keeps a size-bounded PNG cache on disk, one per directory, each with a hidden JSON index that
 * lists file names newest first, plus the item count and byte total. savePic calls initIndexFile,
 * which empties any directory that has no index. It then checks free external storage and writes
 * the PNG. writeFileIndex puts the name at the front and, once a limit is passed, deleteTopFile
 * evicts from the back. tryGetBitmap decodes a cached file scaled by computeSampleSize. The
 * synchronized static methods all lock the class, so their index rewrites never interleave.
 */
package com.example.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.StatFs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.bind.DateTypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TuJiaDiskCache {
    /**
     * writeFileIndex evicts once the indexed item count goes above this, for example at the 201st
     * picture.
     */
    private static final int maxCacheItemSize = 200;
    /**
     * Computed in int as 209,715,200, which fits under Integer.MAX_VALUE before widening to long.
     * A byte total above this triggers eviction.
     */
    private static final long maxCacheByteSize = 200 * 1024 * 1024;
    /**
     * Index name inside each cache directory. Its presence is what keeps initIndexFile from
     * emptying the directory, and clearImageCacheDir deletes it along with the pictures.
     */
    private static final String CACHE_FILENAME_INDEX = ".tujia_merchant_file_index";
    /**
     * Number of the oldest entries removed by one eviction pass, whether space is low or the index
     * is over a limit.
     */
    private static final int DELETE_TOP_NUMBER = 2;
    /**
     * 52,428,800 bytes. savePic writes directly only when the external storage root has more free
     * space than this.
     */
    private static final long SD_MIN_AVAILABLE_SPACE = 50 * 1024 * 1024;

    /**
     * 增加一个图片到图片缓存目录
     * 
     * @param dir
     * @param picName
     * @param bitmap
     */
    private static synchronized void savePicToSdcard(String dir,
            String picName, Bitmap bitmap) {
        File file = new File(dir + File.separator + picName);
        // An existing file is left untouched and its index entry is not refreshed, so saving the
        // same name twice neither rewrites it nor moves it to the front.
        if (!file.exists()) {
            try {
                file.getParentFile().mkdirs();
                file.createNewFile();
                try (FileOutputStream outputStream = new FileOutputStream(file)) {
                    // PNG is lossless, so Android ignores the quality value of 100.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                }
                // The index is updated only after the picture is fully written, so a failed write
                // leaves no entry.
                writeFileIndex(file);
            } catch (Exception e) {
                // A half-written picture is not kept, so a later save writes it again.
                file.delete();
            }
        }
    }

    /**
     * 增加一个图片到图片缓存目录
     * 
     * @param _path
     * @param bitmap
     */
    private static synchronized void savePicToSdcard(String _path, Bitmap bitmap) {
        File file = new File(_path);
        if (!file.exists()) {
            try {
                file.getParentFile().mkdirs();
                file.createNewFile();
                try (FileOutputStream outputStream = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                }
                writeFileIndex(file);
            } catch (Exception e) {
                // A half-written picture is not kept, so a later save writes it again.
                file.delete();
            }
        }
    }

    public static synchronized void savePic(String dir, String picName,
            Bitmap bitmap) {
        // Runs before the space check, so a directory without an index is emptied first and this
        // save starts a fresh index.
        initIndexFile(dir);
        if (getSDAvailableSize() > SD_MIN_AVAILABLE_SPACE) {
            savePicToSdcard(dir, picName, bitmap);
        } else {
            // With low space the picture is saved only if old entries were evicted. deleteTopFile
            // refuses when the index holds two or fewer items, so a nearly empty cache on a full
            // disk skips the save without notice.
            if (deleteTopFile(dir, DELETE_TOP_NUMBER))
                savePicToSdcard(dir, picName, bitmap);
        }
    }

    public static synchronized void savePic(String _path, Bitmap bitmap) {
        File fileTest = new File(_path);
        initIndexFile(fileTest.getParent());
        if (getSDAvailableSize() > SD_MIN_AVAILABLE_SPACE) {
            savePicToSdcard(_path, bitmap);
        } else {
            if (deleteTopFile(fileTest.getParent(), DELETE_TOP_NUMBER))
                savePicToSdcard(_path, bitmap);
        }
    }

    /**
     * Checks the index first, so a directory without one is emptied and the read then returns
     * null. Reading never changes the index, so eviction order depends only on when pictures were
     * saved.
     */
    public static synchronized Bitmap tryGetBitmap(String imgFile,
            int minSideLength, int maxNumOfPixels) {
        if (imgFile == null || imgFile.length() == 0) {
            return null;
        }
        File fileTest = new File(imgFile);
        initIndexFile(fileTest.getParent());
        return decodeBitmap(imgFile, minSideLength, maxNumOfPixels);
    }

    /**
     * Decodes imgFile scaled by computeSampleSize, leaving its folder as it is.
     */
    public static Bitmap decodeBitmap(String imgFile,
            int minSideLength, int maxNumOfPixels) {
        Bitmap bmp = null;
        {
            if (imgFile != null && imgFile.length() != 0) {
                try {
                    FileInputStream fis = new FileInputStream(imgFile);
                    FileDescriptor fd = fis.getFD();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // This first pass decodes only the bounds, filling outWidth and outHeight
                    // without allocating pixels.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFileDescriptor(fd, null, options);
                    fis.close();
                    // The sample size comes from the real dimensions, so the second decode, which
                    // reopens the file by path, allocates an already scaled bitmap.
                    options.inSampleSize = computeSampleSize(options,
                            minSideLength, maxNumOfPixels);

                    try {
                        options.inJustDecodeBounds = false;
                        bmp = BitmapFactory.decodeFile(imgFile, options);
                        if (bmp == null) {
                            return null;
                        }
                    } catch (OutOfMemoryError e) {
                        return null;
                    }
                } catch (Exception e) {
                    // A missing file, undecodable data and running out of memory all yield null,
                    // so callers see every failure the same way.
                    return null;

                }
            }
        }
        return bmp;
    }

    public static synchronized void clearImageCacheDir(String dir) {
        File file = new File(dir);
        if (file == null || !file.exists() || !file.isDirectory()) {
            return;
        } else {
            // Deletes direct children only, the index included. File.delete fails on a
            // subdirectory that still holds files, so nested folders remain.
            for (File item : file.listFiles()) {
                item.delete();
            }
        }
    }

    public static synchronized double getImageSize(String dir) {
        // May empty the directory first when its index is missing, so the size reported afterwards
        // can be zero.
        initIndexFile(dir);
        Gson gson = new GsonBuilder().registerTypeAdapter(Date.class,
                new DateTypeAdapter()).create();
        File indexfile = new File(dir + File.separator
                + CACHE_FILENAME_INDEX);
        double size = 0;
        if (indexfile.exists()) {
            try {
                String dataIndex;
                try (FileInputStream fis = new FileInputStream(indexfile)) {
                    byte[] databytes = new byte[fis.available()];
                    fis.read(databytes);
                    dataIndex = new String(databytes, "utf-8");
                }
                DiskCacheIndex diskCacheIndex = gson.fromJson(dataIndex,
                        new TypeToken<DiskCacheIndex>() {
                        }.getType());
                if (diskCacheIndex != null) {
                    // Uses the byte total kept in the index rather than measuring the files, so it
                    // matches the disk only while every change goes through this class.
                    size = diskCacheIndex.currentItemSpace;
                }
            } catch (Exception e) {
            }
        } else {
            // Reached only without an index. After initIndexFile, that means the directory was
            // just cleared or does not exist, and available() is taken as each file's length.
            File file = new File(dir);
            if (file == null || !file.exists() || !file.isDirectory()) {

            } else {
                for (File item : file.listFiles()) {
                    try {
                        FileInputStream fis = new FileInputStream(item);
                        size = size + fis.available();
                        fis.close();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        }
        // 字节数换算为MB
        return size / 1024d / 1024d;
    }

    /**
     * Records a newly written picture. If no index exists, it creates one holding just this entry.
     * Otherwise it puts the name at the front and adds the file's length to the total. It then
     * evicts when a limit is exceeded.
     */
    public static synchronized void writeFileIndex(File file) {
        Gson gson = new GsonBuilder().registerTypeAdapter(Date.class,
                new DateTypeAdapter()).create();
        File indexfile = new File(file.getParent() + File.separator
                + CACHE_FILENAME_INDEX);
        if (!indexfile.exists()) {
            try {
                indexfile.createNewFile();
                DiskCacheIndex diskCacheIndex = new DiskCacheIndex();
                diskCacheIndex.currentItemSize = 1;
                diskCacheIndex.currentItemSpace = file.length();
                diskCacheIndex.items = new ArrayList<String>();
                diskCacheIndex.items.add(0, file.getName());
                String diskcache = gson.toJson(diskCacheIndex,
                        new TypeToken<DiskCacheIndex>() {
                        }.getType());
                FileOutputStream fos = new FileOutputStream(indexfile);
                fos.write(diskcache.getBytes("utf-8"));
                fos.flush();
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            try {
                String dataIndex;
                try (FileInputStream fis = new FileInputStream(indexfile)) {
                    byte[] databytes = new byte[fis.available()];
                    fis.read(databytes);
                    dataIndex = new String(databytes, "utf-8");
                }
                DiskCacheIndex diskCacheIndex = gson.fromJson(dataIndex,
                        new TypeToken<DiskCacheIndex>() {
                        }.getType());
                if (diskCacheIndex != null) {
                    // isListContain moves an existing name to the front as a side effect, so a
                    // repeat changes only the order; the count and bytes grow only for new names.
                    if (!isListContain(diskCacheIndex.items, file.getName())) {
                        diskCacheIndex.items.add(0, file.getName());
                        diskCacheIndex.currentItemSize += 1;
                        diskCacheIndex.currentItemSpace += file.length();
                    }

                    indexfile.delete();
                    indexfile.createNewFile();
                    String diskcache = gson.toJson(diskCacheIndex,
                            new TypeToken<DiskCacheIndex>() {
                            }.getType());
                    FileOutputStream fos = new FileOutputStream(indexfile);
                    fos.write(diskcache.getBytes("utf-8"));
                    fos.flush();
                    fos.close();

                    // Eviction runs after the new index is written, because deleteTopFile reads
                    // the index file again. It removes only two entries per call, so a cache at
                    // 205 items drops to 203 this time, still above the limit.
                    if ((diskCacheIndex.currentItemSize > maxCacheItemSize || diskCacheIndex.currentItemSpace > maxCacheByteSize)) {
                        deleteTopFile(file.getParent(), DELETE_TOP_NUMBER);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Despite its name, it moves a matching name to the front: [b, a, c] searched for c becomes
     * [c, b, a] and returns true. A null or empty list returns false.
     */
    public static synchronized boolean isListContain(List<String> itemList,
            String itemName) {
        if (itemList != null && itemList.size() > 0) {
            for (int i = 0, size = itemList.size(); i < size; i++) {
                if (itemList.get(i).equals(itemName)) {
                    itemList.remove(i);
                    itemList.add(0, itemName);
                    return true;
                }

            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * Evicts the top oldest entries from the end of the list, deleting their files and rewriting
     * the index. It acts only when the count exceeds top. With 3 items and top 2 it deletes two
     * and returns true; with 2 items it returns false, as it does for a missing or unreadable
     * index.
     */
    public static synchronized boolean deleteTopFile(String dir, int top) {
        Gson gson = new GsonBuilder().registerTypeAdapter(Date.class,
                new DateTypeAdapter()).create();
        File indexfile = new File(dir + File.separator
                + CACHE_FILENAME_INDEX);
        if (indexfile.exists()) {
            try {
                String dataIndex;
                try (FileInputStream fis = new FileInputStream(indexfile)) {
                    byte[] databytes = new byte[fis.available()];
                    fis.read(databytes);
                    dataIndex = new String(databytes, "utf-8");
                }
                DiskCacheIndex diskCacheIndex = gson.fromJson(dataIndex,
                        new TypeToken<DiskCacheIndex>() {
                        }.getType());
                if (diskCacheIndex != null
                        && diskCacheIndex.currentItemSize > top) {
                    for (int i = 0; i < top; i++) {
                        File itemfile = new File(dir + File.separator
                                + diskCacheIndex.items.get(diskCacheIndex.items
                                        .size() - 1));
                        diskCacheIndex.currentItemSize -= 1;
                        // The length is read before deletion. A file already gone reports 0, so
                        // the byte total stays the same for it.
                        diskCacheIndex.currentItemSpace -= itemfile.length();
                        diskCacheIndex.items.remove(diskCacheIndex.items.size() - 1);
                        itemfile.delete();
                    }

                    indexfile.delete();
                    indexfile.createNewFile();
                    String diskcache = gson.toJson(diskCacheIndex,
                            new TypeToken<DiskCacheIndex>() {
                            }.getType());
                    FileOutputStream fos = new FileOutputStream(indexfile);
                    fos.write(diskcache.getBytes("utf-8"));
                    fos.flush();
                    fos.close();
                    return true;
                } else {
                    return false;
                }
            } catch (Exception e) {
                return false;
            }
        } else {
            return false;
        }
    }

    public static synchronized boolean isFileIndexExit(String dir) {
        File file = new File(dir + File.separator
                + CACHE_FILENAME_INDEX);
        return file.exists();
    }

    /**
     * Without an index, every direct child of dir is deleted, so a cache directory must not hold
     * other files. The next save then creates a new index.
     */
    public static synchronized void initIndexFile(String dir) {
        if (!isFileIndexExit(dir)) {
            clearImageCacheDir(dir);
        }
    }

    /**
     * 获取SD卡总的存储空间
     */
    private static long getSDTotalSize() {
        File path = Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        return blockSize * totalBlocks;
    }

    /**
     * 获取SD卡可用的存储空间
     */
    private static long getSDAvailableSize() {
        // Measures the external storage root, not the volume holding the cache directory. The
        // block size is widened to long before multiplying, so 4,096-byte blocks times 20,000 free
        // gives 81,920,000, above SD_MIN_AVAILABLE_SPACE.
        File path = Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(path.getPath());
        // 获取单个数据块的大小(Byte)
        long blockSize = stat.getBlockSize();
        // 空闲的数据块的数量
        long availableBlocks = stat.getAvailableBlocks();
        // 返回SD卡空闲大小
        return blockSize * availableBlocks;
    }

    /**
     * Rounds the initial size up to a power of two while it is at most 8, and otherwise up to a
     * multiple of 8. For example, 3 becomes 4, 6 becomes 8, 9 becomes 16 and 17 becomes 24.
     */
    public static int computeSampleSize(BitmapFactory.Options options,
            int minSideLength, int maxNumOfPixels) {
        int initialSize = computeInitialSampleSize(options, minSideLength,
                maxNumOfPixels);
        int roundedSize = 1;
        if (initialSize <= 8) {
            roundedSize = 1;
            while (roundedSize < initialSize) {
                roundedSize <<= 1;
            }
        } else {
            roundedSize = (initialSize + 7) / 8 * 8;
        }
        return roundedSize;
    }

    /**
     * -1 switches a limit off. lowerBound keeps the pixel count within maxNumOfPixels; upperBound
     * keeps both sides at least minSideLength. For 4000 by 3000 with 1,000,000 pixels and side
     * 500, lowerBound is ceil(sqrt(12)) = 4 and upperBound is min(8, 6) = 6. So 6 is returned,
     * which computeSampleSize rounds to 8.
     */
    private static int computeInitialSampleSize(BitmapFactory.Options options,
            int minSideLength, int maxNumOfPixels) {
        double w = options.outWidth;
        double h = options.outHeight;
        int lowerBound = (maxNumOfPixels == -1) ? 1 : (int) Math.ceil(Math
                .sqrt(w * h / (double) maxNumOfPixels));
        int upperBound = (minSideLength == -1) ? 128 : (int) Math.min(Math
                .floor(w / (double) minSideLength), Math.floor(h
                / (double) minSideLength));

        // When the two limits conflict, the pixel limit wins, giving a picture smaller than
        // minSideLength asks for.
        if (upperBound < lowerBound) {
            // return the larger one when there is no overlapping zone.
            return lowerBound;
        }

        // With both limits off, lowerBound is 1 and upperBound is 128, and this returns 1, so the
        // picture is decoded at full size.
        if ((maxNumOfPixels == -1) && (minSideLength == -1)) {
            return 1;
        } else if (minSideLength == -1) {
            return lowerBound;
        } else {
            return upperBound;
        }
    }
}
