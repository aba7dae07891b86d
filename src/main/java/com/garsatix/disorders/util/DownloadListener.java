package com.garsatix.disorders.util;

/**
 * Answer of a download, called on the main thread.
 */
public interface DownloadListener {
    /**
     * Gets the absolute path of the file written.
     */
    void success(String destAddr);

    void fail();
}
