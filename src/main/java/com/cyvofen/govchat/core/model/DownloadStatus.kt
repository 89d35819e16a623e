package com.cyvofen.govchat.core.model

/**
 * 下载状态枚举
 */
enum class DownloadStatus {
    /**
     * Holds no progress value or result; DownloadState carries those.
     */
    IDLE,    // 空闲
    LOADING, // 加载中
    DONE,    // 完成
    ERROR    // 错误
}
