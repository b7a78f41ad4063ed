package com.welvovel.app.view.tabrelax.music.model

/**
 * EventBus messages posted by MusicService (and by logout for TrackFinish).
 */
class Events {
    class TrackChanged(val track: Track?)
    class TrackStateChanged(val status: MusicStatus)
    class ProgressUpdated(val track: Track?, val progress: Int)
    class TrackPrepared(val track: Track?)
    class QueueUpdated(val tracks: ArrayList<Track>)
    class NextTrackChanged(val track: Track?)
    class TrackFinish
    class RequestRegisterPackage
    class NoStoragePermission
}
