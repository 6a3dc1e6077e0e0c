/*
 * Runs one of three playback tasks on a controller, chosen by an integer type. Type 0 reports the
 * position every 500 ms and type 1 polls the buffer file every 1500 ms, each by reposting the
 * controller's own runnable. Any other type starts the media player.
 */
package app.ads3

import org.json.JSONObject

class PlaybackRunnable(val video: PlaybackController, val type : Int) : Runnable {
    override fun run() {
        when(type){
            // With no player, nothing is reposted and the progress loop stops. A failing
            // currentPosition read counts as 0.
            0 -> video.mediaPlayer?.let { mediaPlayer ->
                val currentPosMs = try {
                    mediaPlayer.currentPosition
                } catch (exc : Exception){
                    0
                }

                video.position = currentPosMs

                video.listener?.let {
                    // Milliseconds become float seconds, so 2500 gives 2.5, sent as playbackTime.
                    val currentPos = currentPosMs / 1000f
                    val duration = it.duration / 1000f

                    val json = JSONObject()
                    json.put("seconds", currentPos)
                    it.eventSender.send(
                        "playbackTime",
                        json.toString(),
                        it.tracker?.trackingContext
                    )

                    it.updateProgress(duration, currentPos)
                }

                video.handler.postDelayed(video.progressRunnable, 500)
            }
            1 -> {
                // A missing file counts as length 1. With length 600, bufferPosition 100 and
                // bufferSize 1000, percent is 0.5.
                val length = video.randomAccessFile?.length() ?: 1L
                val remaining = length - video.bufferPosition
                val percent = remaining / video.bufferSize.toFloat()

                // The buffer is ready when the file is exactly bufferSize long or percent exceeds
                // bufferThreshold. Each case resets bufferPosition before onBufferReady.
                if(length == video.bufferSize){
                    video.bufferPosition = 0
                    video.onBufferReady()
                }
                else if (percent > video.bufferThreshold) {
                    video.bufferPosition = 0
                    video.onBufferReady()
                }
                else {
                    // Not enough data yet, so check again in 1.5 seconds.
                    video.handler.postDelayed(video.bufferRunnable, 1500)
                }
            }
            else -> {
                video.startMediaPlayer()
            }
        }
    }

    override fun toString(): String {
        return when(type) {
            0 -> "progress"
            1 -> "runCalculateBufferStatus"
            else -> "startMediaPlayerWithDelayRunnable"
        }
    }
}
