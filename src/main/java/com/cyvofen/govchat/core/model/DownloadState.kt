/*
 * Sealed download states, so an exhaustive when handles progress, success with URI and MIME type,
 * and error.
 */
package com.cyvofen.govchat.core.model

/**
 * 下载状态
 */
sealed class DownloadState {
    data class Progress(val progress: Float) : DownloadState()   // 下载进度
    data class Success(val uri: String, val mimeType: String) : DownloadState() // 下载完成，返回文件Uri和类型
    /**
     * A single object, so an error carries no cause or message.
     */
    data object Error : DownloadState()                          // 下载失败
}
