/*
 * Declares the form-encoded POST calls of the MovTv service for films, TV channels and sport
 * videos, which RetrofitClient builds under <base>movtv/. Each call sends every entry of the given
 * map as a form field. It emits one parsed answer through an RxJava Observable and fails on a
 * non-2xx status. Category and list calls have their own list response types, while detail and
 * play calls wrap a single model in MovTvDataResponse.
 */
package com.welvovel.app.network.api

import com.welvovel.app.model.MovieModel
import com.welvovel.app.model.SportModel
import com.welvovel.app.model.TelevisionModel
import com.welvovel.app.network.api.response.ListMovieCategoryResponse
import com.welvovel.app.network.api.response.ListMovieResponse
import com.welvovel.app.network.api.response.ListSportCategoryResponse
import com.welvovel.app.network.api.response.ListSportResponse
import com.welvovel.app.network.api.response.ListTelevisionResponse
import com.welvovel.app.network.api.response.ListTvCategoryResponse
import com.welvovel.app.network.api.response.MovTvDataResponse
import io.reactivex.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Movies, TV and sport videos (MovTv). The protocol is the one written down in ApiService; every
 * call takes the map of BaseRequest.initDefaultMovie().
 */
interface MovTvApiService {

    @FormUrlEncoded
    @POST("getFilmCategoryList")
    fun getFilmCategoryList(@FieldMap params: Map<String, String>): Observable<ListMovieCategoryResponse>

    @FormUrlEncoded
    @POST("getAllFilms")
    fun getAllFilms(@FieldMap params: Map<String, String>): Observable<ListMovieResponse>

    @FormUrlEncoded
    @POST("getFilmDetail")
    fun getFilmDetail(@FieldMap params: Map<String, String>): Observable<MovTvDataResponse<MovieModel>>

    @FormUrlEncoded
    @POST("getFilmRelated")
    fun getFilmRelated(@FieldMap params: Map<String, String>): Observable<ListMovieResponse>

    @FormUrlEncoded
    @POST("getTVCategoryList")
    fun getTVCategoryList(@FieldMap params: Map<String, String>): Observable<ListTvCategoryResponse>

    @FormUrlEncoded
    @POST("getAllTV")
    fun getAllTV(@FieldMap params: Map<String, String>): Observable<ListTelevisionResponse>

    /**
     * Answers with one TelevisionModel rather than a list.
     */
    @FormUrlEncoded
    @POST("playTelevision")
    fun playTelevision(@FieldMap params: Map<String, String>): Observable<MovTvDataResponse<TelevisionModel>>

    @FormUrlEncoded
    @POST("getSportCategory")
    fun getSportCategory(@FieldMap params: Map<String, String>): Observable<ListSportCategoryResponse>

    @FormUrlEncoded
    @POST("getAllSportVideo")
    fun getAllSportVideo(@FieldMap params: Map<String, String>): Observable<ListSportResponse>

    @FormUrlEncoded
    @POST("getDetailSportVideo")
    fun getDetailSportVideo(@FieldMap params: Map<String, String>): Observable<MovTvDataResponse<SportModel>>
}
