// Stand-in for androidx.media3's ExtractorOutput (not served), with only the members svg.SvgTranscoder uses.
// Does nothing real: no media, no ads, no tracking.
package app.fileio;

public interface ExtractorOutput {
    void endTracks();
    media.TrackOutput track(int trackType, int trackId);
    void setSeekMap(media.SeekMap seekMap);
}
