/*
 * Declares the POST calls of the MeuBeat music service as a Retrofit interface, which
 * RetrofitClient builds under <base>meubeat/. Each call emits its parsed answer through an RxJava
 * Observable. Every call carries the caller's token as the Authorization header. The calls that
 * need an id send it as one form field, which is why those calls are @FormUrlEncoded. Bodies parse
 * into DataResponse or SongLinkResponse, so the raw JSON is also kept in getOriginal.
 */
package com.welvovel.app.network.api

import com.welvovel.app.model.MusicAlbum
import com.welvovel.app.model.MusicBanner
import com.welvovel.app.model.MusicNews
import com.welvovel.app.model.MusicTopic
import com.welvovel.app.model.PackageMeuBeat
import com.welvovel.app.model.Singer
import com.welvovel.app.model.Song
import com.welvovel.app.model.SongLink
import com.welvovel.app.network.api.response.DataResponse
import com.welvovel.app.network.api.response.SongLinkResponse
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The music service (MeuBeat). The protocol is the one written down in ApiService; [token] is the
 * stored "Bearer ..." value, sent as the Authorization header.
 */
interface MeuBeatApiService {

    /**
     * The home calls send no parameters of their own, only the header, so each is an empty POST.
     */
    @POST("getRecommendByEditor")
    fun getRecommendByEditor(@Header("Authorization") token: String?): Observable<DataResponse<ArrayList<MusicBanner>>>

    @POST("getHomeAlbums")
    fun getHomeAlbums(@Header("Authorization") token: String?): Observable<DataResponse<ArrayList<MusicAlbum>>>

    @POST("getHomeSingers")
    fun getHomeSingers(@Header("Authorization") token: String?): Observable<DataResponse<ArrayList<Singer>>>

    /**
     * Unlike most calls here, this one is wrapped in Response. The Observable then also delivers
     * non-2xx answers, with their HTTP status, and body() is null in that case, where the plain
     * calls would fail with an error.
     */
    @POST("findTopHit")
    fun findTopHit(@Header("Authorization") token: String?): Observable<Response<DataResponse<ArrayList<Song>>>>

    @POST("getHomeVideos")
    fun getHomeVideos(@Header("Authorization") token: String?): Observable<DataResponse<ArrayList<Song>>>

    @POST("getHomeTopics")
    fun getHomeTopics(@Header("Authorization") token: String?): Observable<DataResponse<ArrayList<MusicTopic>>>

    @POST("getHomeNews")
    fun getHomeNews(@Header("Authorization") token: String?): Observable<Response<DataResponse<ArrayList<MusicNews>>>>

    /**
     * A null songId leaves the field out of the form. The payload is SongLinkResponse rather than
     * a DataResponse, unlike getLinksOfVideo below.
     */
    @FormUrlEncoded
    @POST("getLinksOfSong")
    fun getLinksOfSong(
        @Header("Authorization") token: String?,
        @Field("songId") songId: String?
    ): Observable<Response<SongLinkResponse>>

    @FormUrlEncoded
    @POST("getAlbumSongs")
    fun getAlbumSongs(
        @Header("Authorization") token: String?,
        @Field("albumId") albumId: String?
    ): Observable<DataResponse<ArrayList<Song>>>

    @FormUrlEncoded
    @POST("getSingerSongs")
    fun getSingerSongs(
        @Header("Authorization") token: String?,
        @Field("singerId") singerId: String?
    ): Observable<DataResponse<ArrayList<Song>>>

    @FormUrlEncoded
    @POST("getTopicAlbums")
    fun getTopicAlbums(
        @Header("Authorization") token: String?,
        @Field("topicId") topicId: String?
    ): Observable<DataResponse<ArrayList<MusicAlbum>>>

    @POST("getListPackage")
    fun getListPackage(@Header("Authorization") token: String?): Observable<DataResponse<ArrayList<PackageMeuBeat>>>

    /**
     * Its data holds one SongLink, not a list.
     */
    @FormUrlEncoded
    @POST("getLinksOfVideo")
    fun getLinksOfVideo(
        @Header("Authorization") token: String?,
        @Field("videoId") videoId: String?
    ): Observable<DataResponse<SongLink>>

    @FormUrlEncoded
    @POST("getRelatedVideos")
    fun getRelatedVideos(
        @Header("Authorization") token: String?,
        @Field("videoId") videoId: String?
    ): Observable<DataResponse<ArrayList<Song>>>

    @FormUrlEncoded
    @POST("getRelatedNews")
    fun getRelatedNews(
        @Header("Authorization") token: String?,
        @Field("newsId") newsId: String?
    ): Observable<DataResponse<ArrayList<MusicNews>>>
}
