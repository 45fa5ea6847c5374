package com.tencent.rtmp.liteavsdk;

public final class R {
   private R() {  }

   public static final class id {
      private id() {
      }

      public static final int fill = 2131296583;
      public static final int none = 2131296871;
   }

   public static final class string {
      private string() {
      }

      public static final int N_A = 2131689472;
      public static final int TrackType_audio = 2131689473;
      public static final int TrackType_metadata = 2131689474;
      public static final int TrackType_subtitle = 2131689475;
      public static final int TrackType_timedtext = 2131689476;
      public static final int TrackType_unknown = 2131689477;
      public static final int TrackType_video = 2131689478;
      public static final int VideoView_ar_16_9_fit_parent = 2131689479;
      public static final int VideoView_ar_4_3_fit_parent = 2131689480;
      public static final int VideoView_ar_aspect_fill_parent = 2131689481;
      public static final int VideoView_ar_aspect_fit_parent = 2131689482;
      public static final int VideoView_ar_aspect_wrap_content = 2131689483;
      public static final int VideoView_ar_match_parent = 2131689484;
      public static final int VideoView_error_button = 2131689485;
      public static final int VideoView_error_text_invalid_progressive_playback = 2131689486;
      public static final int VideoView_error_text_unknown = 2131689487;
      public static final int VideoView_player_AndroidMediaPlayer = 2131689488;
      public static final int VideoView_player_IjkExoMediaPlayer = 2131689489;
      public static final int VideoView_player_IjkMediaPlayer = 2131689490;
      public static final int VideoView_player_none = 2131689491;
      public static final int VideoView_render_none = 2131689492;
      public static final int VideoView_render_surface_view = 2131689493;
      public static final int VideoView_render_texture_view = 2131689494;
      public static final int a_cache = 2131689495;
      public static final int app_name = 2131689556;
      public static final int bit_rate = 2131689575;
      public static final int close = 2131689616;
      public static final int exit = 2131689700;
      public static final int fps = 2131689718;
      public static final int ijkplayer_dummy = 2131689753;
      public static final int load_cost = 2131689814;
      public static final int media_information = 2131689836;
      public static final int mi__selected_audio_track = 2131689839;
      public static final int mi__selected_subtitle_track = 2131689840;
      public static final int mi__selected_video_track = 2131689841;
      public static final int mi_bit_rate = 2131689842;
      public static final int mi_channels = 2131689843;
      public static final int mi_codec = 2131689844;
      public static final int mi_frame_rate = 2131689845;
      public static final int mi_language = 2131689846;
      public static final int mi_length = 2131689847;
      public static final int mi_media = 2131689848;
      public static final int mi_pixel_format = 2131689849;
      public static final int mi_player = 2131689850;
      public static final int mi_profile_level = 2131689851;
      public static final int mi_resolution = 2131689852;
      public static final int mi_sample_rate = 2131689853;
      public static final int mi_stream_fmt1 = 2131689854;
      public static final int mi_type = 2131689855;
      public static final int recent = 2131690120;
      public static final int sample = 2131690154;
      public static final int seek_cost = 2131690163;
      public static final int seek_load_cost = 2131690164;
      public static final int settings = 2131690173;
      public static final int show_info = 2131690179;
      public static final int tcp_speed = 2131690237;
      public static final int toggle_player = 2131690243;
      public static final int toggle_ratio = 2131690244;
      public static final int toggle_render = 2131690245;
      public static final int tracks = 2131690247;
      public static final int v_cache = 2131690261;
      public static final int vdec = 2131690262;
   }
}
