package com.obtarel.framework.config

/**
 * What a view model asks of the loading dialog its screen shows.
 */
enum class ProgressStatus {
    SHOW_PROGRESS,
    CANCEL_PROGRESS
}
