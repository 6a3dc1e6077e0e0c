// Stand-in for androidx.media3's MediaCodecUtil.MediaCodecListCompat (not served), with only the members svg.SvgTranscoder uses.
// Does nothing real: no media, no ads, no tracking.
package codec;

public interface CodecListener {
    int getCodecCount();
    android.media.MediaCodecInfo getCodecInfoAt(int index);
    boolean secureDecodersExplicit();
    boolean isFormatSupported(String name, android.media.MediaCodecInfo.CodecCapabilities capabilities);
    boolean supportsSecurePlayback(String codecName, String mimeType, android.media.MediaCodecInfo.CodecCapabilities capabilities);
}
