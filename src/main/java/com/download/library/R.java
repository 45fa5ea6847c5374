package com.download.library;

public final class R {

    private R() {
    }

    public static final class string {

        private string() {
        }

        public static final int download_click_open = 0x7f0f00c9;
        public static final int download_coming_soon_download = 0x7f0f00ca;
        public static final int download_current_downloaded_length = 0x7f0f00cb;
        public static final int download_current_downloading_progress = 0x7f0f00cc;
        public static final int download_download_fail = 0x7f0f00cd;
        public static final int download_file_download = 0x7f0f00ce;
        public static final int download_paused = 0x7f0f00d0;
        public static final int download_tips = 0x7f0f00d1;
        public static final int download_trickter = 0x7f0f00d2;
    }

    public static final class xml {

        private xml() {
        }

        public static final int download_files_public = 0x7f120000;
    }
}
